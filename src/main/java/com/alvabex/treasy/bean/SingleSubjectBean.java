/*
 * Holds one subject's display name and a checked flag that setChecked changes in place, so every
 * holder of the same object sees the new state.
 */
package com.alvabex.treasy.bean;

/**
 * One subject cell of the subject pickers, built in code rather than parsed. id is kept but has
 * no getter.
 */
public class SingleSubjectBean {

    private int id;
    private String name;
    private boolean checked;

    public SingleSubjectBean(int id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
