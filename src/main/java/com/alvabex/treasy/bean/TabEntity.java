/*
 * Stores a tab title and two icon resource ids as given and hands them back unchanged through the
 * tab-layout interface.
 */
package com.alvabex.treasy.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One bottom tab for the tab layout, built in code. The two icons are drawable resource ids.
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    /**
     * Neither icon id is checked against real drawables here; a wrong id shows up only when the
     * tab layout draws the tab.
     */
    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
