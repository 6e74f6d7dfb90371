package com.peltalor.model;

/**
 * The answer to enableNotification: both flags as the server stored them, "1" on and "0" off.
 */
public class NotificationEnableModel extends SuccessModel {

    private DataBean data;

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
