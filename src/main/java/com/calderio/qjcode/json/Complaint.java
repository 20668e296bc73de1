/*
 * Mutable holder with getters and setters. The four text setters take a CharSequence, while typeId
 * and typeCode take their own types.
 */
package com.calderio.qjcode.json;

public class Complaint {

    /**
     * Reads 0 until setTypeId is called.
     */
    int typeId;
    String typeCode;
    String name;
    String phone;
    String address;
    String content;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the toString of its input, so a text field's Editable can be passed directly. A null
     * input is kept as null.
     */
    public void setName(CharSequence name) {
        this.name = name == null ? null : name.toString();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(CharSequence phone) {
        this.phone = phone == null ? null : phone.toString();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(CharSequence address) {
        this.address = address == null ? null : address.toString();
    }

    public String getContent() {
        return content;
    }

    public void setContent(CharSequence content) {
        this.content = content == null ? null : content.toString();
    }

}
