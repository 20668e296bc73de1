/*
 * Holds serviceStatus as a String rather than a number; it is null until set.
 */
package com.calderio.qjcode.json;

public class ServiceStatus {
    String serviceStatus;

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
