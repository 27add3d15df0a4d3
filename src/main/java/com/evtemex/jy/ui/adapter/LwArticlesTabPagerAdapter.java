/*
 * Builds a tab pager in which the first two tabs always show fixed fragments and every later tab
 * shows a LwArticlesFragment for one subcategory. The constructor inserts two empty entries at the
 * front of the caller's list, so page positions and list indexes line up. getCount, getItem and
 * getPageTitle all read that shared list.
 */
package com.evtemex.jy.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evtemex.jy.db.entity.LwSubCategoryEntity;
import com.evtemex.jy.ui.fragment.LwArticlesFeaturedFragment;
import com.evtemex.jy.ui.fragment.LwArticlesFragment;
import com.evtemex.jy.ui.fragment.LwArticlesHotFragment;

import java.util.List;

public class LwArticlesTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * This is the caller's own list, changed in place by the constructor.
     */
    private final List<LwSubCategoryEntity> data;

    /**
     * The list must be mutable and non-null because two entries are added to it; 3 subcategories
     * become 5 entries and therefore 5 pages.
     */
    public LwArticlesTabPagerAdapter(FragmentManager fm, List<LwSubCategoryEntity> data) {
        // With this behaviour only the current page's fragment reaches the resumed state, and the
        // others are held at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.data = data;
        // placeholders for the fixed hot and featured tabs at positions 0 and 1
        data.add(0, new LwSubCategoryEntity());
        data.add(0, new LwSubCategoryEntity());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so a
        // new fragment is built once per page.
        if (position == 0) {
            return new LwArticlesHotFragment();
        }
        if (1 == position) {
            return new LwArticlesFeaturedFragment();
        }
        // For positions from 2 onward the real subcategory sits at the same index, thanks to the
        // two inserted entries.
        LwSubCategoryEntity item = data.get(position);
        return LwArticlesFragment.newInstance(item.code, item.name);
    }

    @Override
    public int getCount() {
        // Counts the two inserted entries as pages.
        return data.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The first two titles are fixed literals because their entries are empty placeholders
        // without names.
        if (position == 0) {
            return "热门";
        }
        if (1 == position) {
            return "精选";
        }
        return data.get(position).name;
    }

}
