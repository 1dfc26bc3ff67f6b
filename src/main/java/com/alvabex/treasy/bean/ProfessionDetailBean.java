/*
 * Holds one record made of scalar text fields, two lists of nested holders (MajorBean and
 * SchoolsBean entries) and two untyped values, with a toString on each class for readable output.
 * Data enters only through the setters and leaves through the getters unchanged. toString is the
 * one method that derives anything: it concatenates field values and, for the lists, delegates to
 * each element's own toString. All three classes implement Serializable, so the lists and the two
 * Object fields must hold serializable objects for an instance to be written.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

public class ProfessionDetailBean implements Serializable {

    /**
     * id and work_id are separate ints, each 0 until set, and nothing here relates one to the
     * other.
     */
    private int id;
    private String cat1;
    private String name;
    /**
     * salary is a String, so whatever text is set is kept verbatim and never parsed as a number.
     */
    private String salary;
    private String summary;
    private String occIntro;
    private String qualifications;
    private int work_id;
    private String content;
    /**
     * majorList is a single String, separate from the major list below; setting one does not
     * change the other.
     */
    private String majorList;
    private String development;
    /**
     * rate and icon are typed Object, so any value can be stored and callers must check its
     * runtime type before casting. toString prints them through string conversion, which gives
     * null when they are unset.
     */
    private Object rate;
    private Object icon;
    /**
     * Both lists are stored by reference and stay null until set, so getMajor and getSchools can
     * return null and callers that iterate must guard for that.
     */
    private List<MajorBean> major;
    private List<SchoolsBean> schools;

    public String getCat1() {
        return cat1;
    }

    public String getContent() {
        return content;
    }

    public String getDevelopment() {
        return development;
    }

    public Object getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public List<MajorBean> getMajor() {
        return major;
    }

    public String getMajorList() {
        return majorList;
    }

    public String getName() {
        return name;
    }

    public String getOccIntro() {
        return occIntro;
    }

    public String getQualifications() {
        return qualifications;
    }

    public Object getRate() {
        return rate;
    }

    public String getSalary() {
        return salary;
    }

    public List<SchoolsBean> getSchools() {
        return schools;
    }

    public String getSummary() {
        return summary;
    }

    public int getWork_id() {
        return work_id;
    }

    public void setCat1(String cat1) {
        this.cat1 = cat1;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDevelopment(String development) {
        this.development = development;
    }

    public void setIcon(Object icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMajor(List<MajorBean> major) {
        this.major = major;
    }

    public void setMajorList(String majorList) {
        this.majorList = majorList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccIntro(String occIntro) {
        this.occIntro = occIntro;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public void setRate(Object rate) {
        this.rate = rate;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSchools(List<SchoolsBean> schools) {
        this.schools = schools;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setWork_id(int work_id) {
        this.work_id = work_id;
    }

    @Override
    public String toString() {
        // Concatenation turns a null String field into the text null inside the quotes, so an
        // unset name gives name='null', which cannot be told apart from a stored "null" string.
        // Lists print through their own toString, so a standard list with two schools reads
        // schools=[SchoolsBean{...}, SchoolsBean{...}].
        return "ProfessionDetailBean{" +
                "id=" + id +
                ", cat1='" + cat1 + '\'' +
                ", name='" + name + '\'' +
                ", salary='" + salary + '\'' +
                ", summary='" + summary + '\'' +
                ", occIntro='" + occIntro + '\'' +
                ", qualifications='" + qualifications + '\'' +
                ", work_id=" + work_id +
                ", content='" + content + '\'' +
                ", majorList='" + majorList + '\'' +
                ", development='" + development + '\'' +
                ", rate=" + rate +
                ", icon=" + icon +
                ", major=" + major +
                ", schools=" + schools +
                '}';
    }

    /**
     * percent is a String rather than a number, so a value such as "12%" is stored verbatim and
     * cannot be compared numerically without parsing.
     */
    public static class MajorBean implements Serializable {

        private int majorId;
        private String majorName;
        private String percent;
        private int trend;

        public int getMajorId() {
            return majorId;
        }

        public String getMajorName() {
            return majorName;
        }

        public String getPercent() {
            return percent;
        }

        public int getTrend() {
            return trend;
        }

        public void setMajorId(int majorId) {
            this.majorId = majorId;
        }

        public void setMajorName(String majorName) {
            this.majorName = majorName;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setTrend(int trend) {
            this.trend = trend;
        }

        @Override
        public String toString() {
            // For example, majorId 7, majorName "Math", percent "12%" and trend 1 give
            // MajorBean{majorId=7, majorName='Math', percent='12%', trend=1}.
            return "MajorBean{" +
                    "majorId=" + majorId +
                    ", majorName='" + majorName + '\'' +
                    ", percent='" + percent + '\'' +
                    ", trend=" + trend +
                    '}';
        }
    }

    /**
     * Repeats the school fields of MajorToCollegesBean.RecommendBean without year and adds zybw,
     * qjjh, sgjh and nature_name. The two types are unrelated, so one cannot be passed where the
     * other is expected.
     */
    public static class SchoolsBean implements Serializable {

        private int sid;
        private int hot;
        private String name;
        private String province;
        private String city;
        private String f985;
        private String f211;
        private String dual_class_name;
        private String type_name;
        private String level_name;
        private String logo;
        /**
         * zybw, qjjh and sgjh are ints that read 0 when never set, unlike the String fields f985
         * and f211 above, which read null.
         */
        private int zybw;
        private int qjjh;
        private int sgjh;
        private String nature_name;

        public String getCity() {
            return city;
        }

        public String getDual_class_name() {
            return dual_class_name;
        }

        public String getF211() {
            return f211;
        }

        public String getF985() {
            return f985;
        }

        public int getHot() {
            return hot;
        }

        public String getLevel_name() {
            return level_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getNature_name() {
            return nature_name;
        }

        public String getProvince() {
            return province;
        }

        public int getQjjh() {
            return qjjh;
        }

        public int getSgjh() {
            return sgjh;
        }

        public int getSid() {
            return sid;
        }

        public String getType_name() {
            return type_name;
        }

        public int getZybw() {
            return zybw;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDual_class_name(String dual_class_name) {
            this.dual_class_name = dual_class_name;
        }

        public void setF211(String f211) {
            this.f211 = f211;
        }

        public void setF985(String f985) {
            this.f985 = f985;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNature_name(String nature_name) {
            this.nature_name = nature_name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setQjjh(int qjjh) {
            this.qjjh = qjjh;
        }

        public void setSgjh(int sgjh) {
            this.sgjh = sgjh;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public void setZybw(int zybw) {
            this.zybw = zybw;
        }

        @Override
        public String toString() {
            // Ints print bare and Strings inside single quotes, in declaration order. For sid 12
            // and hot 5 with all Strings unset, the output starts SchoolsBean{sid=12, hot=5,
            // name='null', and continues the same way.
            return "SchoolsBean{" +
                    "sid=" + sid +
                    ", hot=" + hot +
                    ", name='" + name + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", f985='" + f985 + '\'' +
                    ", f211='" + f211 + '\'' +
                    ", dual_class_name='" + dual_class_name + '\'' +
                    ", type_name='" + type_name + '\'' +
                    ", level_name='" + level_name + '\'' +
                    ", logo='" + logo + '\'' +
                    ", zybw=" + zybw +
                    ", qjjh=" + qjjh +
                    ", sgjh=" + sgjh +
                    ", nature_name='" + nature_name + '\'' +
                    '}';
        }
    }
}
