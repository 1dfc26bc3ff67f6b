/*
 * Carries one detail record: descriptive strings, three pro_rank_item pairs, several tables stored
 * as lists of string lists, and two lists of job-count records, one per year and one per month.
 * The outer class does not implement Serializable, while its two nested classes do. Every accessor
 * reads or writes a field directly, with no copying or checks.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

public class MajorDetailBean {

    /**
     * Primitive int, so it reads 0 until setId is called.
     */
    private int id;
    private String pro_name;
    private String pro_des_xuewei;
    private String pro_des_kecheng;
    private String pro_des_nianxian;
    private String cate1;
    private String cate2;
    private String cate3;
    private String relate_job_des;
    private String job_need_year_des;
    private String job_need_month_des;
    private String job_need_growth_name;
    private String job_need_growth_times;
    /**
     * The average is kept as a String, apart from job_money_list; nothing computes it from the
     * list, so the two can disagree.
     */
    private String job_money_avg;
    /**
     * A table as a list of rows, each row a list of strings; row and column counts are whatever
     * the setter receives, and rows may differ in length.
     */
    private List<List<String>> job_money_list;

    /**
     * Three fixed item and description pairs rather than a list, so adding a fourth means a new
     * field pair plus accessors.
     */
    private String pro_rank_item1;
    private String pro_rank_item1_des;
    private String pro_rank_item2;
    private String pro_rank_item2_des;
    private String pro_rank_item3;
    private String pro_rank_item3_des;

    /**
     * Same list-of-rows shape as job_money_list; inner lists may be null or empty, so callers
     * indexing into a row must check its size.
     */
    private List<List<String>> hr_xueli;
    private List<List<String>> job_a;
    private List<List<String>> job_b;
    /**
     * A single flat list of strings, unlike the nested tables around it.
     */
    private List<String> job_need_year_speed;
    private List<List<String>> hr_gongzi;
    private List<List<String>> hr_jingyan;
    /**
     * Yearly records with an int year; the monthly list below stores year as a String, so matching
     * a month's year to a yearly entry needs a conversion.
     */
    private List<JobNeedYearJobBean> job_need_year_job;
    private List<JobNeedMonthJobBean> job_need_month_job;


    /**
     * List companion to the relate_job_des string; nothing keeps the two in step.
     */
    private List<String> relate_job_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getPro_des_xuewei() {
        return pro_des_xuewei;
    }

    public void setPro_des_xuewei(String pro_des_xuewei) {
        this.pro_des_xuewei = pro_des_xuewei;
    }

    public String getPro_des_kecheng() {
        return pro_des_kecheng;
    }

    public void setPro_des_kecheng(String pro_des_kecheng) {
        this.pro_des_kecheng = pro_des_kecheng;
    }

    public String getPro_des_nianxian() {
        return pro_des_nianxian;
    }

    public void setPro_des_nianxian(String pro_des_nianxian) {
        this.pro_des_nianxian = pro_des_nianxian;
    }

    public String getCate1() {
        return cate1;
    }

    public void setCate1(String cate1) {
        this.cate1 = cate1;
    }

    public String getCate2() {
        return cate2;
    }

    public void setCate2(String cate2) {
        this.cate2 = cate2;
    }

    public String getCate3() {
        return cate3;
    }

    public void setCate3(String cate3) {
        this.cate3 = cate3;
    }

    public String getRelate_job_des() {
        return relate_job_des;
    }

    public void setRelate_job_des(String relate_job_des) {
        this.relate_job_des = relate_job_des;
    }

    public List<String> getRelate_job_list() {
        return relate_job_list;
    }

    public void setRelate_job_list(List<String> relate_job_list) {
        this.relate_job_list = relate_job_list;
    }

    public List<List<String>> getJob_a() {
        return job_a;
    }

    public void setJob_a(List<List<String>> job_a) {
        this.job_a = job_a;
    }

    public String getJob_need_year_des() {
        return job_need_year_des;
    }

    public void setJob_need_year_des(String job_need_year_des) {
        this.job_need_year_des = job_need_year_des;
    }

    public String getJob_need_month_des() {
        return job_need_month_des;
    }

    public void setJob_need_month_des(String job_need_month_des) {
        this.job_need_month_des = job_need_month_des;
    }

    public String getJob_need_growth_name() {
        return job_need_growth_name;
    }

    public void setJob_need_growth_name(String job_need_growth_name) {
        this.job_need_growth_name = job_need_growth_name;
    }

    public String getJob_need_growth_times() {
        return job_need_growth_times;
    }

    public void setJob_need_growth_times(String job_need_growth_times) {
        this.job_need_growth_times = job_need_growth_times;
    }

    /**
     * Returns the stored outer list, and through it the row lists, so edits made by the caller
     * reach this bean.
     */
    public List<List<String>> getJob_money_list() {
        return job_money_list;
    }

    public void setJob_money_list(List<List<String>> job_money_list) {
        this.job_money_list = job_money_list;
    }

    public String getJob_money_avg() {
        return job_money_avg;
    }

    public void setJob_money_avg(String job_money_avg) {
        this.job_money_avg = job_money_avg;
    }

    public String getPro_rank_item1() {
        return pro_rank_item1;
    }

    public void setPro_rank_item1(String pro_rank_item1) {
        this.pro_rank_item1 = pro_rank_item1;
    }

    public String getPro_rank_item1_des() {
        return pro_rank_item1_des;
    }

    public void setPro_rank_item1_des(String pro_rank_item1_des) {
        this.pro_rank_item1_des = pro_rank_item1_des;
    }

    public String getPro_rank_item2() {
        return pro_rank_item2;
    }

    public void setPro_rank_item2(String pro_rank_item2) {
        this.pro_rank_item2 = pro_rank_item2;
    }

    public String getPro_rank_item2_des() {
        return pro_rank_item2_des;
    }

    public void setPro_rank_item2_des(String pro_rank_item2_des) {
        this.pro_rank_item2_des = pro_rank_item2_des;
    }

    public String getPro_rank_item3() {
        return pro_rank_item3;
    }

    public void setPro_rank_item3(String pro_rank_item3) {
        this.pro_rank_item3 = pro_rank_item3;
    }

    public String getPro_rank_item3_des() {
        return pro_rank_item3_des;
    }

    public void setPro_rank_item3_des(String pro_rank_item3_des) {
        this.pro_rank_item3_des = pro_rank_item3_des;
    }

    public List<List<String>> getHr_xueli() {
        return hr_xueli;
    }

    public void setHr_xueli(List<List<String>> hr_xueli) {
        this.hr_xueli = hr_xueli;
    }

    public List<List<String>> getJob_b() {
        return job_b;
    }

    public void setJob_b(List<List<String>> job_b) {
        this.job_b = job_b;
    }

    public List<String> getJob_need_year_speed() {
        return job_need_year_speed;
    }

    public void setJob_need_year_speed(List<String> job_need_year_speed) {
        this.job_need_year_speed = job_need_year_speed;
    }

    public List<List<String>> getHr_gongzi() {
        return hr_gongzi;
    }

    public void setHr_gongzi(List<List<String>> hr_gongzi) {
        this.hr_gongzi = hr_gongzi;
    }

    public List<List<String>> getHr_jingyan() {
        return hr_jingyan;
    }

    public void setHr_jingyan(List<List<String>> hr_jingyan) {
        this.hr_jingyan = hr_jingyan;
    }

    public List<JobNeedYearJobBean> getJob_need_year_job() {
        return job_need_year_job;
    }

    public void setJob_need_year_job(List<JobNeedYearJobBean> job_need_year_job) {
        this.job_need_year_job = job_need_year_job;
    }

    /**
     * Returns the stored list reference, which is null until setJob_need_month_job runs.
     */
    public List<JobNeedMonthJobBean> getJob_need_month_job() {
        return job_need_month_job;
    }

    public void setJob_need_month_job(List<JobNeedMonthJobBean> job_need_month_job) {
        this.job_need_month_job = job_need_month_job;
    }

    /**
     * Serializable by itself, so a list of these can be written with Java serialization apart from
     * the enclosing bean.
     */
    public static class JobNeedYearJobBean implements Serializable {

        private int year;
        /**
         * jobNum and formatJobNum are set separately; no code derives the string from the number,
         * so a caller must set both to keep them matched.
         */
        private int jobNum;
        /**
         * Stays null until set, even when jobNum is non-zero.
         */
        private String formatJobNum;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getJobNum() {
            return jobNum;
        }

        public void setJobNum(int jobNum) {
            this.jobNum = jobNum;
        }

        public String getFormatJobNum() {
            return formatJobNum;
        }

        public void setFormatJobNum(String formatJobNum) {
            this.formatJobNum = formatJobNum;
        }
    }

    /**
     * Same count fields as JobNeedYearJobBean plus a month, with both month and year held as
     * strings.
     */
    public static class JobNeedMonthJobBean implements Serializable {

        /**
         * As a String the month keeps whatever text was set; comparing these as text would put
         * "10" before "9".
         */
        private String month;
        /**
         * Defaults to 0, so an unset count reads as 0.
         */
        private int jobNum;
        private String formatJobNum;
        /**
         * A String here but an int in JobNeedYearJobBean, so it must be parsed with
         * Integer.parseInt to match a yearly entry, and non-numeric text makes that throw
         * NumberFormatException.
         */
        private String year;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public int getJobNum() {
            return jobNum;
        }

        public void setJobNum(int jobNum) {
            this.jobNum = jobNum;
        }

        public String getFormatJobNum() {
            return formatJobNum;
        }

        public void setFormatJobNum(String formatJobNum) {
            this.formatJobNum = formatJobNum;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

}
