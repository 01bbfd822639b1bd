/*
 * Serializable address record, filled from the server's JSON and passed between screens as an
 * intent extra. Gson maps JSON keys to fields by their exact names, so renaming a field leaves it
 * null after parsing. Every value, flags included, stays as the text the server sent.
 */
package com.cyveZa.models;

import java.io.Serializable;

public class UserAddressInfo implements Serializable {

    /**
     * Identifies the address in edit calls; the add call sends no id, so a new record gets it from
     * the server's reply.
     */
    private String userAddressId;
    private String firstName;
    /**
     * Its underscore name matches the JSON key. With a setter and no getter, its value leaves the
     * object only through serialization.
     */
    private String country_code;
    private String countryShortName;
    private String mobileNo;
    private String emailId;
    private String address;
    private String zipcode;
    private String city;
    private String state;
    /**
     * Text rather than boolean; this code's test uses "1" in a stored record and sends "0" for a
     * new address.
     */
    private String primaryAddress;

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public void setCountryShortName(String countryShortName) {
        this.countryShortName = countryShortName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPrimaryAddress() {
        return primaryAddress;
    }

    public void setPrimaryAddress(String primaryAddress) {
        this.primaryAddress = primaryAddress;
    }
}
