package com.app.gift.Entity;

/**
 * Version response envelope; data stays null until setData runs.
 */
public class VersionDetails {
    private VersionDetails$VersionDetail data;
    private int error_code;
    private String error_message;

    public VersionDetails$VersionDetail getData() {
        return this.data;
    }

    public int getError_code() {
        return this.error_code;
    }

    public String getError_message() {
        return this.error_message;
    }

    public void setData(VersionDetails$VersionDetail data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

}
