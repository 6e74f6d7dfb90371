/*
 * Receives the account record that four endpoints answer with. It holds the inherited status and
 * message plus a data object of profile fields, all kept as the server's Strings and read through
 * getters.
 */
package com.peltalor.model;

/**
 * The account the server answers to sign-in, registration, view profile and edit profile.
 */
public class SignInModel extends SuccessModel {

    /**
     * Stays null if the answer has no data object, which a refusal may lack.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String full_name;
        private String email;
        private String mobile_no;
        /**
         * Sent back with user_id as the user_id and auth_token parts of the calls that need a
         * signed-in user, such as ViewProfile, EditProfile and getJobList.
         */
        private String auth_token;
        private String state_id;
        /**
         * Kept as one String, and sent back whole as the category_ids part of EditProfile; the
         * same holds for qualification_ids.
         */
        private String category_ids;
        private String qualification_ids;
        /**
         * Flag strings, not booleans. The registration test expects "1" to be stored for
         * app_notification.
         */
        private String app_notification;
        private String email_notification;

        public String getUser_id() {
            return user_id;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public String getAuth_token() {
            return auth_token;
        }

        public String getState_id() {
            return state_id;
        }

        public String getCategory_ids() {
            return category_ids;
        }

        public String getQualification_ids() {
            return qualification_ids;
        }

        public String getApp_notification() {
            return app_notification;
        }

        public String getEmail_notification() {
            return email_notification;
        }
    }
}
