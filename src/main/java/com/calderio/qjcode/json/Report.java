/*
 * Mutable holder of seven String fields. Six of its setters take a CharSequence and store the
 * String form, while setContent takes a String.
 */
package com.calderio.qjcode.json;

public class Report {

    String name;
    String linkPhone;
    String accountPhone;
    String email;
    String postcode;
    String address;
    String content;

    public String getName() {
        return name;
    }

    /**
     * Calls toString on the input, so an Editable can be passed straight in. A null input stays
     * null.
     */
    public void setName(CharSequence name) {
        this.name = name == null ? null : name.toString();
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(CharSequence linkPhone) {
        this.linkPhone = linkPhone == null ? null : linkPhone.toString();
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public void setAccountPhone(CharSequence accountPhone) {
        this.accountPhone = accountPhone == null ? null : accountPhone.toString();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(CharSequence email) {
        this.email = email == null ? null : email.toString();
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(CharSequence postcode) {
        this.postcode = postcode == null ? null : postcode.toString();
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

    /**
     * Unlike the other setters here, this one takes only a String, so a caller holding an Editable
     * must convert it first.
     */
    public void setContent(String content) {
        this.content = content;
    }

}
