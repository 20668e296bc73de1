package com.calderio.qjcode.event;

/**
 * Login state change. res asks the main screen to reload its resources as well.
 */
public class LoginStatusEvent {
    private final boolean login;
    private final boolean res;

    public LoginStatusEvent(boolean login) {
        this(login, false);
    }

    public LoginStatusEvent(boolean login, boolean res) {
        this.login = login;
        this.res = res;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isRes() {
        return res;
    }
}
