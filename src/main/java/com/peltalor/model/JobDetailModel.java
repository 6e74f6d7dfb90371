/*
 * Models a response with an integer success value, a message, and a data section that wraps a list
 * of job detail entries. Each entry is a flat set of string fields covering a job's titles, place,
 * category, posts, dates, pay, age range, up to nine titled links and three named files. Nothing
 * is computed or checked here: every getter returns exactly what the matching setter last stored,
 * or the Java default if that setter was never called.
 */
package com.peltalor.model;

import java.util.List;

/**
 * Top-level holder whose three fields are independent; none is filled in unless its setter is
 * called.
 */
public class JobDetailModel {

    /**
     * This is a primitive int, so it reads 0 rather than null until setSuccess runs; the class
     * gives no meaning to any particular value.
     */
    private int success;
    /**
     * Stays null until setMessage is called; no default text is supplied.
     */
    private String message;
    /**
     * Nested holder for the job list; it is null until setData runs, so getData().getJob_detail()
     * throws a NullPointerException when no data was stored.
     */
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is, including null, and replaces any earlier data section.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances need no enclosing JobDetailModel and can be created on
     * their own.
     */
    public static class DataBean {
        /**
         * This is the only field here, and it holds a list of entries rather than one object, so a
         * caller that wants a single job must pick an element; the list may be null or empty.
         */
        private List<JobDetailBean> job_detail;

        public List<JobDetailBean> getJob_detail() {
            return job_detail;
        }

        /**
         * The list object itself is kept, not copied, so later changes the caller makes to it show
         * through getJob_detail.
         */
        public void setJob_detail(List<JobDetailBean> job_detail) {
            this.job_detail = job_detail;
        }

        /**
         * Static nested class of DataBean with one instance per job entry; every field is a String
         * that defaults to null.
         */
        public static class JobDetailBean {

            /**
             * Kept as a String, so comparing ids needs equals rather than ==, and any numeric use
             * needs parsing by the caller.
             */
            private String job_id;
            private String job_title;
            private String job_long_title;
            private String state_name;
            private String category_name;
            private String qualification_name;
            /**
             * Held as text alongside no_of_post; nothing here checks that the two agree or that
             * either is numeric.
             */
            private String total_no_post;
            /**
             * Start and end dates are raw strings with no format or order enforced, so a caller
             * comparing them must parse them first.
             */
            private String job_start_date;
            private String job_end_date;
            private String job_desc;
            private String post_name;
            private String no_of_post;
            /**
             * Stored as free text rather than a numeric type, so any arithmetic on it needs
             * parsing by the caller.
             */
            private String pay_scale;
            private String hiring_process;
            /**
             * Ages are strings as well; age_from is not checked to be below age_to, and either one
             * may be null on its own.
             */
            private String age_from;
            private String age_to;
            /**
             * Titles and links come in nine numbered pairs, link_title_N with job_link_N; each
             * half is set separately, so one can be present while its partner is null.
             */
            private String link_title_1;
            private String job_link_1;
            private String link_title_2;
            private String job_link_2;
            private String link_title_3;
            private String job_link_3;
            private String link_title_4;
            private String job_link_4;
            private String link_title_5;
            private String job_link_5;
            private String link_title_6;
            private String job_link_6;
            private String link_title_7;
            private String job_link_7;
            private String link_title_8;
            private String job_link_8;
            private String link_title_9;
            private String job_link_9;
            /**
             * File entries pair a link with a name; the first pair has no numeric suffix and the
             * next two end in _1 and _2, giving three pairs in all.
             */
            private String job_file_link;
            private String job_file_name;
            private String job_file_link_1;
            private String job_file_name_1;
            private String job_file_link_2;
            private String job_file_name_2;

            /**
             * Accessors for link pairs 4 to 9 come first and pairs 1 to 3 come near the end; their
             * order in the source has no effect on behaviour.
             */
            public String getLink_title_4() {
                return link_title_4;
            }

            public void setLink_title_4(String link_title_4) {
                this.link_title_4 = link_title_4;
            }

            public String getJob_link_4() {
                return job_link_4;
            }

            public void setJob_link_4(String job_link_4) {
                this.job_link_4 = job_link_4;
            }

            public String getLink_title_5() {
                return link_title_5;
            }

            public void setLink_title_5(String link_title_5) {
                this.link_title_5 = link_title_5;
            }

            public String getJob_link_5() {
                return job_link_5;
            }

            public void setJob_link_5(String job_link_5) {
                this.job_link_5 = job_link_5;
            }

            public String getLink_title_6() {
                return link_title_6;
            }

            public void setLink_title_6(String link_title_6) {
                this.link_title_6 = link_title_6;
            }

            public String getJob_link_6() {
                return job_link_6;
            }

            public void setJob_link_6(String job_link_6) {
                this.job_link_6 = job_link_6;
            }

            public String getLink_title_7() {
                return link_title_7;
            }

            public void setLink_title_7(String link_title_7) {
                this.link_title_7 = link_title_7;
            }

            public String getJob_link_7() {
                return job_link_7;
            }

            public void setJob_link_7(String job_link_7) {
                this.job_link_7 = job_link_7;
            }

            public String getLink_title_8() {
                return link_title_8;
            }

            public void setLink_title_8(String link_title_8) {
                this.link_title_8 = link_title_8;
            }

            public String getJob_link_8() {
                return job_link_8;
            }

            public void setJob_link_8(String job_link_8) {
                this.job_link_8 = job_link_8;
            }

            public String getLink_title_9() {
                return link_title_9;
            }

            public void setLink_title_9(String link_title_9) {
                this.link_title_9 = link_title_9;
            }

            /**
             * Pair 9 is the last link slot; there is no field for a tenth link, so this class
             * cannot hold one.
             */
            public String getJob_link_9() {
                return job_link_9;
            }

            public void setJob_link_9(String job_link_9) {
                this.job_link_9 = job_link_9;
            }

            /**
             * Returns the stored id text unchanged, or null if setJob_id was never called.
             */
            public String getJob_id() {
                return job_id;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }

            public String getJob_title() {
                return job_title;
            }

            public void setJob_title(String job_title) {
                this.job_title = job_title;
            }

            public String getJob_long_title() {
                return job_long_title;
            }

            public void setJob_long_title(String job_long_title) {
                this.job_long_title = job_long_title;
            }

            public String getState_name() {
                return state_name;
            }

            public void setState_name(String state_name) {
                this.state_name = state_name;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getQualification_name() {
                return qualification_name;
            }

            public void setQualification_name(String qualification_name) {
                this.qualification_name = qualification_name;
            }

            /**
             * Returns text, not an int; for example "25" must be parsed with Integer.parseInt
             * before post counts can be summed across jobs.
             */
            public String getTotal_no_post() {
                return total_no_post;
            }

            public void setTotal_no_post(String total_no_post) {
                this.total_no_post = total_no_post;
            }

            /**
             * Returns the stored date string exactly as set, with no parsing or time zone applied.
             */
            public String getJob_start_date() {
                return job_start_date;
            }

            public void setJob_start_date(String job_start_date) {
                this.job_start_date = job_start_date;
            }

            public String getJob_end_date() {
                return job_end_date;
            }

            public void setJob_end_date(String job_end_date) {
                this.job_end_date = job_end_date;
            }

            public String getJob_desc() {
                return job_desc;
            }

            public void setJob_desc(String job_desc) {
                this.job_desc = job_desc;
            }

            public String getPost_name() {
                return post_name;
            }

            public void setPost_name(String post_name) {
                this.post_name = post_name;
            }

            public String getNo_of_post() {
                return no_of_post;
            }

            public void setNo_of_post(String no_of_post) {
                this.no_of_post = no_of_post;
            }

            public String getPay_scale() {
                return pay_scale;
            }

            public void setPay_scale(String pay_scale) {
                this.pay_scale = pay_scale;
            }

            public String getHiring_process() {
                return hiring_process;
            }

            public void setHiring_process(String hiring_process) {
                this.hiring_process = hiring_process;
            }

            /**
             * Returns the lower age bound as stored; an empty or non-numeric value is passed
             * through unchanged.
             */
            public String getAge_from() {
                return age_from;
            }

            public void setAge_from(String age_from) {
                this.age_from = age_from;
            }

            public String getAge_to() {
                return age_to;
            }

            public void setAge_to(String age_to) {
                this.age_to = age_to;
            }

            /**
             * Accessors for link pair 1; together with pairs 2 and 3 below, they complete the nine
             * slots that started earlier.
             */
            public String getLink_title_1() {
                return link_title_1;
            }

            public void setLink_title_1(String link_title_1) {
                this.link_title_1 = link_title_1;
            }

            public String getJob_link_1() {
                return job_link_1;
            }

            public void setJob_link_1(String job_link_1) {
                this.job_link_1 = job_link_1;
            }

            public String getLink_title_2() {
                return link_title_2;
            }

            public void setLink_title_2(String link_title_2) {
                this.link_title_2 = link_title_2;
            }

            public String getJob_link_2() {
                return job_link_2;
            }

            public void setJob_link_2(String job_link_2) {
                this.job_link_2 = job_link_2;
            }

            public String getLink_title_3() {
                return link_title_3;
            }

            public void setLink_title_3(String link_title_3) {
                this.link_title_3 = link_title_3;
            }

            public String getJob_link_3() {
                return job_link_3;
            }

            public void setJob_link_3(String job_link_3) {
                this.job_link_3 = job_link_3;
            }

            /**
             * The unsuffixed file link and name form the first of the three file pairs.
             */
            public String getJob_file_link() {
                return job_file_link;
            }

            public void setJob_file_link(String job_file_link) {
                this.job_file_link = job_file_link;
            }

            public String getJob_file_name() {
                return job_file_name;
            }

            public void setJob_file_name(String job_file_name) {
                this.job_file_name = job_file_name;
            }

            /**
             * The suffix _1 marks the second file pair, not the first.
             */
            public String getJob_file_link_1() {
                return job_file_link_1;
            }

            public void setJob_file_link_1(String job_file_link_1) {
                this.job_file_link_1 = job_file_link_1;
            }

            public String getJob_file_name_1() {
                return job_file_name_1;
            }

            public void setJob_file_name_1(String job_file_name_1) {
                this.job_file_name_1 = job_file_name_1;
            }

            /**
             * The suffix _2 marks the third and last file pair; no further file slots exist.
             */
            public String getJob_file_link_2() {
                return job_file_link_2;
            }

            public void setJob_file_link_2(String job_file_link_2) {
                this.job_file_link_2 = job_file_link_2;
            }

            public String getJob_file_name_2() {
                return job_file_name_2;
            }

            public void setJob_file_name_2(String job_file_name_2) {
                this.job_file_name_2 = job_file_name_2;
            }
        }
    }
}
