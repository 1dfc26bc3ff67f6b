/*
 * Models a three-level tree: a named root holds a list of DataBeanX groups, and each group holds a
 * list of DataBean leaves. Each leaf carries an id, a major_id, three level names and its own
 * name. Every class in the tree implements Serializable, so the whole structure can be written
 * with Java serialization in one step.
 */
package com.alvabex.treasy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * field makes previously serialized trees unreadable.
 */
public class AllMajorBean implements Serializable {

    private String name;
    /**
     * Serialization succeeds only if the stored List implementation is itself serializable, as
     * ArrayList is; a list that is not serializable throws NotSerializableException.
     */
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Static, so serializing a group does not also write an enclosing AllMajorBean.
     */
    public static class DataBeanX implements Serializable {

        private String name;
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getName() {
            return name;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class DataBean implements Serializable {

            /**
             * id and major_id are separate ints, and both read as 0 when unset.
             */
            private int id;
            private int major_id;
            private String level1_name;
            private String level2_name;
            private String level3_name;
            private String name;

            public int getId() {
                return id;
            }

            public String getLevel1_name() {
                return level1_name;
            }

            public String getLevel2_name() {
                return level2_name;
            }

            public String getLevel3_name() {
                return level3_name;
            }

            public int getMajor_id() {
                return major_id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLevel1_name(String level1_name) {
                this.level1_name = level1_name;
            }

            public void setLevel2_name(String level2_name) {
                this.level2_name = level2_name;
            }

            public void setLevel3_name(String level3_name) {
                this.level3_name = level3_name;
            }

            public void setMajor_id(int major_id) {
                this.major_id = major_id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
