/*
 * Holds three strings: kplx, a PDF URL and a PDF as Base64 text. Each is stored as given, and this
 * class neither fetches the URL nor decodes the Base64.
 */
package com.calderio.qjcode.ui.model;

public class InvoiceDetailModel {

    private String kplx;
    private String pdf_url;
    private String pdf_Base64;

    public String getKplx() {
        return kplx;
    }

    public void setKplx(String kplx) {
        this.kplx = kplx;
    }

    public String getPdf_url() {
        return pdf_url;
    }

    public void setPdf_url(String pdf_url) {
        this.pdf_url = pdf_url;
    }

    public String getPdf_Base64() {
        return pdf_Base64;
    }

    public void setPdf_Base64(String pdf_Base64) {
        this.pdf_Base64 = pdf_Base64;
    }

}
