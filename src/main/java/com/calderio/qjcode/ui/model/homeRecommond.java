/*
 * Holds a name, a description string and a list of ImgsBean entries, each wrapping one url string.
 * getImgs returns whatever list was set, or null if none was. ImgsBean is static nested, so it can
 * be created without an outer instance.
 */
package com.calderio.qjcode.ui.model;

import java.util.List;

public class homeRecommond {

    private String name;
    private String descript;
    private List<ImgsBean> imgs;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImgsBean> imgs) {
        this.imgs = imgs;
    }

    public static class ImgsBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
