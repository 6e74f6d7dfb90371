package com.peltalor.model;

/**
 * The answer to enableNotification: both flags as the server stored them, "1" on and "0" off.
 */
public class NotificationEnableModel {

    private int success;
    private String message;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String app_notification;
        private String email_notification;

        public String getApp_notification() {
            return app_notification;
        }

        public String getEmail_notification() {
            return email_notification;
        }
    }
}
