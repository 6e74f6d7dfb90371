/*
 * Receives the configuration lists through the Gson converter. A data object holds three lists,
 * one each for states, categories and qualifications. Each entry pairs an id with a display name,
 * both as Strings. Screens show the names and send the ids back as request parts.
 */
package com.peltalor.model;

import java.util.List;

/**
 * The answer to getConfigVar: the states, categories and qualifications the lists and filters
 * offer.
 */
public class StateListModel extends SuccessModel {

    /**
     * Stays null when the JSON has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each list may be null if its key is missing. List order is the server's, and screens
         * pick entries by position: the registration test's position 2 is expected to give "Tamil
         * Nadu".
         */
        private List<StateArrayBean> state_array;
        private List<CategoryArrayBean> category_array;
        private List<QualificationArrayBean> qualification_array;

        public List<StateArrayBean> getState_array() {
            return state_array;
        }

        public List<CategoryArrayBean> getCategory_array() {
            return category_array;
        }

        public List<QualificationArrayBean> getQualification_array() {
            return qualification_array;
        }

        /**
         * The state_id chosen here is what attemptToRegister and EditProfile send as their
         * state_id part.
         */
        public static class StateArrayBean {
            private String state_id;
            private String state_name;

            public String getState_id() {
                return state_id;
            }

            public String getState_name() {
                return state_name;
            }
        }

        /**
         * category_id goes out as the category_id part of getJobList.
         */
        public static class CategoryArrayBean {
            private String category_id;
            private String category_name;

            public String getCategory_id() {
                return category_id;
            }

            public String getCategory_name() {
                return category_name;
            }
        }

        /**
         * qualification_id goes out as the qualification_id part of getJobList.
         */
        public static class QualificationArrayBean {
            private String qualification_id;
            private String qualification_name;

            public String getQualification_id() {
                return qualification_id;
            }

            public String getQualification_name() {
                return qualification_name;
            }
        }
    }
}
