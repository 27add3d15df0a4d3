/*
 * Supplies the five community tabs to a ViewPager. The constructor resolves the tab titles from
 * string resources, getCount takes its count from that array, and getItem builds a fresh fragment
 * for the position.
 */
package com.evtemex.jy.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.fragment.FeaturedUsersFragment;
import com.evtemex.jy.ui.fragment.NewUsersFragment;
import com.evtemex.jy.ui.fragment.RecommendUsersFragment;
import com.evtemex.jy.ui.fragment.SameCityUsersFragment;
import com.evtemex.jy.ui.fragment.UsersPhotoFragment;

public class CommunityTabPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;

    public CommunityTabPagerAdapter(Context context, FragmentManager fragmentManager) {
        // With this behavior only the visible fragment is resumed; the others stop at STARTED.
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        // Title order must match the fragment order in getItem, since both are indexed by the same
        // position.
        titles = new String[]{
                context.getString(R.string.main_tab_title_photo_wall),
                context.getString(R.string.main_tab_title_featured_users),
                context.getString(R.string.main_tab_title_user_recommend),
                context.getString(R.string.main_tab_title_user_new),
                context.getString(R.string.main_tab_title_same_city)};
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 4 and any position outside 0 to 4 get a SameCityUsersFragment.
        return (position == 0) ? new UsersPhotoFragment()
                : (1 == position ? new FeaturedUsersFragment()
                : (2 == position ? new RecommendUsersFragment()
                : (3 == position ? new NewUsersFragment()
                : (4 == position ? new SameCityUsersFragment() : new SameCityUsersFragment()))));
    }

    @Override
    public int getCount() {
        // Five, the length of titles.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
