/*
 * City list entry; Gson fills cityName by field name, since there is no setter.
 */
package com.cyveZa.models;

public class CityInfo {

    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
