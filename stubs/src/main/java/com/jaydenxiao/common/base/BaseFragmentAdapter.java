package com.jaydenxiao.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Stand-in for the jaydenxiao common library's BaseFragmentAdapter (not served by any registry):
 * pages over a list of fragments, titled by the matching entry of a list of titles.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;
    private List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    /** Replaces the pages; old fragments that are not in the new list leave the manager. */
    public void setFragments(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fragmentList) {
            if (!fragments.contains(f)) {
                ft.remove(f);
            }
        }
        ft.commitNowAllowingStateLoss();
        this.fragmentList = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
