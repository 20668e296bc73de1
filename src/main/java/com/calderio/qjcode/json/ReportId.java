/*
 * Wraps a primitive int reportId, which reads 0 until it is set.
 */
package com.calderio.qjcode.json;

public class ReportId {
    int reportId;

    public int getReportId() {
        return reportId;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }
}
