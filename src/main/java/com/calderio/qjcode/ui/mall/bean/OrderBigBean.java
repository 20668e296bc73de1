/*
 * Wraps a list of BuyNowBean orders under content; the list is stored as given and may be null.
 */
package com.calderio.qjcode.ui.mall.bean;

import java.util.List;

public class OrderBigBean {

    private List<BuyNowBean> content;

    public List<BuyNowBean> getContent() {
        return content;
    }

    public void setContent(List<BuyNowBean> content) {
        this.content = content;
    }

}
