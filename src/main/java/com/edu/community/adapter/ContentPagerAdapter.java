/*
 * Supplies a pager with fragments and tab titles. The page count and titles come from the title
 * list, and the fragment list grows on demand to match it.
 */
package com.edu.community.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ContentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Fragment
     */
    private List<Fragment> tabFragments;
    /**
     * 标题
     */
    private List<String> tabIndicators;

    public ContentPagerAdapter(FragmentManager fm, List<Fragment> tabFragments, List<String> tabIndicators) {
        super(fm);
        this.tabFragments = tabFragments;
        this.tabIndicators = tabIndicators;
    }

    @Override
    public Fragment getItem(int i) {
        // 已有非空的Fragment时直接返回，避免返回null
        if (tabFragments.size() > i) {
            final Fragment fragment = tabFragments.get(i);
            if (fragment != null) {
                return fragment;
            }
        }
        // 确保i索引数字够，不要把前面正确的导致为null的fragment也重新指向一个新的Fragment
        while (i >= tabFragments.size())
            tabFragments.add(null);

        // When index i holds no fragment, an empty Fragment is created and stored there, so later
        // calls return the same instance. For example, with two fragments and three titles, page 2
        // gets a blank Fragment.
        Fragment frag = new Fragment();
        tabFragments.set(i, frag);
        return frag;
    }

    @Override
    public int getCount() {
        // The title list decides the count, and getPageTitle reads the same list, so every
        // position below the count has a title.
        return tabIndicators.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabIndicators.get(position);
    }
}
