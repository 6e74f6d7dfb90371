package com.peltalor.model;

/**
 * The change-password answer: a status and the server's message.
 */
public class ChangePasswordModel {

    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
