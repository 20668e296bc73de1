/*
 * Banner entry that pairs an image URL with a fromUrl string; both are plain properties with no
 * checks.
 */
package com.calderio.qjcode.ui.mall.bean;

public class MallBannerBean {

    private String imgUrl;
    private String fromUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFromUrl() {
        return fromUrl;
    }

    public void setFromUrl(String fromUrl) {
        this.fromUrl = fromUrl;
    }

}
