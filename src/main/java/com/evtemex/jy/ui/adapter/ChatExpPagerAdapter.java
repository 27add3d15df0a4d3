/*
 * Creates one ChatExpPageFragment per page of emoji icons, and only the visible page is resumed.
 */
package com.evtemex.jy.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evtemex.jy.media.emoji.EmojiIcon;
import com.evtemex.jy.ui.fragment.ChatExpPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One ChatExpPageFragment per page of emoji icons.
 */
public class ChatExpPagerAdapter extends FragmentStatePagerAdapter {

    private final List<List<EmojiIcon>> pages;

    public ChatExpPagerAdapter(FragmentManager fm, List<List<EmojiIcon>> pages) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps pages that are off screen below the RESUMED
        // state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each fragment receives an ArrayList copy of its page, so later changes to that page's
        // list do not reach fragments already created.
        return ChatExpPageFragment.newInstance(position, new ArrayList<>(pages.get(position)));
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
