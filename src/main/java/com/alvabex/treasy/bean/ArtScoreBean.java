/*
 * Carries two parallel lists, school_formula and province_formula, whose entries share one shape:
 * a formula string, a title and a score. Neither class here implements Serializable, unlike
 * several other beans in this package.
 */
package com.alvabex.treasy.bean;

import java.util.List;

public class ArtScoreBean {


    private List<SchoolFormulaBean> school_formula;
    private List<ProvinceFormulaBean> province_formula;

    public List<ProvinceFormulaBean> getProvince_formula() {
        return province_formula;
    }

    public List<SchoolFormulaBean> getSchool_formula() {
        return school_formula;
    }

    public void setProvince_formula(List<ProvinceFormulaBean> province_formula) {
        this.province_formula = province_formula;
    }

    public void setSchool_formula(List<SchoolFormulaBean> school_formula) {
        this.school_formula = school_formula;
    }

    public static class SchoolFormulaBean {

        private String formula;
        /**
         * score is a boxed Integer, so it is null when unset, and unboxing it into an int without
         * a null check throws NullPointerException.
         */
        private Integer score;
        private String title;

        public String getFormula() {
            return formula;
        }

        public Integer getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public void setFormula(String formula) {
            this.formula = formula;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Has the same three fields and types as SchoolFormulaBean but is an unrelated class, so one
     * cannot stand in for the other.
     */
    public static class ProvinceFormulaBean {

        private String formula;

        public String getFormula() {
            return formula;
        }

        public void setFormula(String formula) {
            this.formula = formula;
        }

        /**
         * Declared after formula's accessors; the order does not matter to Java.
         */
        private Integer score;
        private String title;

        public Integer getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
