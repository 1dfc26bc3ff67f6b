/*
 * Pages a list of Fragments through FragmentStatePagerAdapter, taking the count and each page
 * straight from the fragments list, which must be set before the pager asks for items.
 */
package com.alvabex.treasy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonPageAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> fragments;


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning a fragment's current index, or POSITION_NONE once it has left the list, lets
        // notifyDataSetChanged move or drop pages; other objects get the default answer.
        if (object instanceof Fragment) {
            if (fragments.contains(object)) {
                return fragments.indexOf(object);
            } else {
                return POSITION_NONE;
            }
        }
        return super.getItemPosition(object);
    }

    protected CommonPageAdapter() {
        super(null);
    }

    protected CommonPageAdapter(FragmentManager fm) {
        super(fm);
    }

}
