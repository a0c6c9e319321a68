package com.dratanor.temanhaji.appbase.viewpager.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter over plain views. Each page's view is created the first time the pager asks for
 * it, then kept and reused, so a page has one view for the adapter's whole life.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private final List<Page> pages = new ArrayList<>();

    public interface OnCreateViewListener {
        View onCreateView();
    }

    public void addPage(String title, OnCreateViewListener listener) {
        // A page added after the adapter is set needs notifyDataSetChanged before the pager sees
        // it.
        pages.add(new Page(title, listener));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key object instantiateItem returns is the page's view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Page page = pages.get(position);
        if (page.view == null) {
            page.view = page.listener.onCreateView();
        }
        // A kept view may still hang on a former parent, which addView does not allow.
        if (page.view.getParent() != null) {
            ((ViewGroup) page.view.getParent()).removeView(page.view);
        }
        container.addView(page.view);
        return page.view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // This only detaches the view. Page keeps it for the next instantiateItem, so its state
        // survives.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null when the page was added without a title.
        return pages.get(position).title;
    }

    private static class Page {
        final String title;
        final OnCreateViewListener listener;
        View view;

        Page(String title, OnCreateViewListener listener) {
            this.title = title;
            this.listener = listener;
        }
    }
}
