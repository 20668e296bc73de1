/*
 * Holds three strings, an area code, an area name and a city name, each stored as given and null
 * until its setter runs. Nothing here ties the code to either name.
 */
package com.calderio.qjcode.ui.model;

public class HotCityModel {

    private String areaCode;
    private String areaName;
    private String cityName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

}
