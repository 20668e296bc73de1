package com.calderio.qjcode.base;

/**
 * Common view callbacks of every screen that a presenter drives.
 */
public interface BaseView {
    void showProgress();

    void showProgress(String msg);

    void hideProgress();

    /**
     * e is usually an ExceptionHandle.ResponeThrowable, and may be null.
     */
    void onError(Exception e);

    void onSuccess();
}
