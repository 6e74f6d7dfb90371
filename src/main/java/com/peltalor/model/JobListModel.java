/*
 * Receives one page of job search results from getJobList through the Gson converter. It carries
 * the inherited status and message plus a data object with the paging value and the rows. The
 * screens read the rows only through getters.
 */
package com.peltalor.model;

import java.util.List;

/**
 * One page of jobs. next_page is the page to ask for next, or -1 after the last page.
 */
public class JobListModel extends SuccessModel {

    /**
     * Stays null when the answer's JSON has no data object, so readers must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int next_page;
        /**
         * Field names equal the JSON keys because Gson maps by field name here. Renaming a field
         * silently leaves it null.
         */
        private List<JobListBean> job_list;

        public int getNext_page() {
            return next_page;
        }

        public List<JobListBean> getJob_list() {
            return job_list;
        }

        public static class JobListBean {
            /**
             * Every id in a row is a String as sent, not a number.
             */
            private String job_id;
            private String job_title;
            private String state_name;
            private String category_name;
            private String qualification_name;

            public String getJob_id() {
                return job_id;
            }

            public String getJob_title() {
                return job_title;
            }

            public String getState_name() {
                return state_name;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getQualification_name() {
                return qualification_name;
            }
        }
    }
}
