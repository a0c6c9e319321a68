/*
 * Keeps the same ordered page list as the plain pager adapter, but on top of the state-saving base
 * class, which can destroy off-screen fragments and keep only their saved state. When a page comes
 * back, getItem hands over the same stored Fragment instance from the list. addPage does not
 * notify the pager, so pages added after attaching need notifyDataSetChanged from the caller.
 */
package com.dratanor.temanhaji.appbase.viewpager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class FragmentStatePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {

    private List<Entity> data = new ArrayList<>();

    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance kept in the list, not a new one, so the list holds a reference to
        // every page fragment, including pages the base class has removed.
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
