/*
 * Combines the caller's own seating entry with a list of rows, each holding num, score and total.
 * Every value is a string, and both the entry and the list stay null until their setters run.
 */
package com.alvabex.treasy.bean;

import java.util.List;

public class SeatBean {

    private MySeatingBean my_seating;
    private List<ArrBean> arr;

    public MySeatingBean getMy_seating() {
        return my_seating;
    }

    public List<ArrBean> getArr() {
        return arr;
    }

    public void setMy_seating(MySeatingBean my_seating) {
        this.my_seating = my_seating;
    }

    public void setArr(List<ArrBean> arr) {
        this.arr = arr;
    }

    public static class MySeatingBean {

        /**
         * seating_sec and even_num are strings, so callers that compare them as numbers must parse
         * them first; Integer.parseInt throws NumberFormatException on null or non-digit text.
         */
        private String seating_sec;
        private String even_num;

        public String getSeating_sec() {
            return seating_sec;
        }

        public String getEven_num() {
            return even_num;
        }

        public void setSeating_sec(String seating_sec) {
            this.seating_sec = seating_sec;
        }

        public void setEven_num(String even_num) {
            this.even_num = even_num;
        }
    }

    public static class ArrBean {

        /**
         * num, score and total are strings, so sorting rows by score as text puts "95" after
         * "100"; parse them before comparing.
         */
        private String num;
        private String score;
        private String total;

        public String getNum() {
            return num;
        }

        public String getScore() {
            return score;
        }

        public String getTotal() {
            return total;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
