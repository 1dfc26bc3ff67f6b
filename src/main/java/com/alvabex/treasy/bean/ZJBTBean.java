/*
 * Holds one school record made of name fields and a list of ZyObjBean rows. Each row carries a
 * specialityName and five other Strings. Every value, including beckonNum and yearName, is a
 * String, so sorting or summing them needs parsing by the caller. Every field is null until set.
 */
package com.alvabex.treasy.bean;

import java.util.List;

public class ZJBTBean {
    private String schoolName;
    private String marketName;
    private String positionName;
    private String economizeName;
    private String divideName;
    private List<ZyObjBean> zyObj;

    public String getDivideName() {
        return divideName;
    }

    public String getEconomizeName() {
        return economizeName;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object; it is
     * null if setZyObj was never called.
     */
    public List<ZyObjBean> getZyObj() {
        return zyObj;
    }

    public void setDivideName(String divideName) {
        this.divideName = divideName;
    }

    public void setEconomizeName(String economizeName) {
        this.economizeName = economizeName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setZyObj(List<ZyObjBean> zyObj) {
        this.zyObj = zyObj;
    }

    /**
     * One row of zyObj: six String fields with plain accessors and no checks.
     */
    public static class ZyObjBean {
        /**
         * Kept as text, so a count such as "120" must be converted before any arithmetic, and a
         * null or blank value handled first.
         */
        private String beckonNum;
        private String firstName;
        private String againName;
        private String headName;
        private String specialityName;
        private String yearName;

        public String getAgainName() {
            return againName;
        }

        public String getBeckonNum() {
            return beckonNum;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getHeadName() {
            return headName;
        }

        public String getSpecialityName() {
            return specialityName;
        }

        public String getYearName() {
            return yearName;
        }

        public void setAgainName(String againName) {
            this.againName = againName;
        }

        public void setBeckonNum(String beckonNum) {
            this.beckonNum = beckonNum;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setHeadName(String headName) {
            this.headName = headName;
        }

        public void setSpecialityName(String specialityName) {
            this.specialityName = specialityName;
        }

        public void setYearName(String yearName) {
            this.yearName = yearName;
        }
    }
}
