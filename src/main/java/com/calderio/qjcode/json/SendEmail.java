/*
 * Holds three strings, emailAddr, type and pdfimg. None is validated, so each starts null and is
 * stored exactly as given.
 */
package com.calderio.qjcode.json;

public class SendEmail {
    String emailAddr;
    String type;
    String pdfimg;

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getPdfimg() {
        return pdfimg;
    }

    public void setPdfimg(String pdfimg) {
        this.pdfimg = pdfimg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
