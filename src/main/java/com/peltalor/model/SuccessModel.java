package com.peltalor.model;

/**
 * A server answer's status (1 success, 0 refusal) and message; the answers that carry data
 * extend it.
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
