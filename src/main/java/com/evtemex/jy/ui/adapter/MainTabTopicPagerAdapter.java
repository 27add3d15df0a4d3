/*
 * Drives a two-tab pager: page 0 holds a TopicActiveListFragment and page 1 a
 * FollowingActivesFragment, with tab titles read once from string resources in the constructor.
 * getCount is the length of that two-entry titles array, so the pager asks getItem and
 * getPageTitle for positions 0 and 1.
 */
package com.evtemex.jy.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.fragment.FollowingActivesFragment;
import com.evtemex.jy.ui.fragment.TopicActiveListFragment;
import com.evtemex.jy.ui.fragment.UsersPhotoFragment;

public class MainTabTopicPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public MainTabTopicPagerAdapter(Context context, FragmentManager fm) {
        // With this behavior only the visible page's fragment is resumed; the other page is held
        // at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        titles = new String[2];
        titles[0] = context.getString(R.string.main_tab_title_all_user_active);
        titles[1] = context.getString(R.string.main_tab_title_following_user_active);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment per call; FragmentPagerAdapter calls this only when no fragment
        // for that position is already attached.
        return position == 0 ? new TopicActiveListFragment() :
                1 == position ? new FollowingActivesFragment() :
                        2 == position ? new UsersPhotoFragment() : new UsersPhotoFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the titles array directly, so a position outside 0 to 1 throws.
        return titles[position];
    }
}
