package com.peltalor.model;

/**
 * A server answer that carries only a status and a message.
 */
public class SuccessModel {

    private int success;
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
