/*
 * Holds an ordered list of title-and-fragment pages for a ViewPager. addPage appends a page,
 * getCount reports the list size, and getItem returns the fragment at that index. addPage does not
 * call notifyDataSetChanged, so a caller that adds pages after the adapter is attached must call
 * it.
 */
package com.dratanor.temanhaji.appbase.viewpager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * Each list index is also the pager position, so pages appear in the order addPage was called.
     */
    private List<Entity> data = new ArrayList<>();

    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 throws IndexOutOfBoundsException from the list.
        return data.get(position).fragment;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public void addPage(String pTitle, Fragment pFragment) {
        data.add(new Entity(pTitle, pFragment));
    }

    private class Entity {
        private String title;
        private Fragment fragment;

        private Entity(String title, Fragment fragment) {
            this.fragment = fragment;
            this.title = title;
        }
    }
}
