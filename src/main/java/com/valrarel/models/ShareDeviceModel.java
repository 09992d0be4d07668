/*
 * Holds an email address, set once by the constructor and read back with getEmail.
 */
package com.valrarel.models;

public class ShareDeviceModel {
    public ShareDeviceModel(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    String email;
}
