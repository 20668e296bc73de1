/*
 * Request that holds only an address id, which reads 0 when unset.
 */
package com.calderio.qjcode.ui.mall.requestbean;

public class DefaultAddressParams {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
