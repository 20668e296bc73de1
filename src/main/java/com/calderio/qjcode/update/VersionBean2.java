/*
 * Holds the server's offered update: VersionHelper shows version in its dialog and notification
 * title, and downloads from url.
 */
package com.calderio.qjcode.update;

public class VersionBean2 {

    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
