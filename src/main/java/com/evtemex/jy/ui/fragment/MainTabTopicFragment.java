/*
 * Hosts a tabbed pager of topic pages: a ViewPager filled by MainTabTopicPagerAdapter and linked
 * to a TabLayout, so tab taps and swipes stay in step. The fragment registers itself for page
 * changes, but all three callbacks have empty bodies.
 */
package com.evtemex.jy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.adapter.MainTabTopicPagerAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

public class MainTabTopicFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    public MainTabTopicFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab_topic, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewPager viewPager = view.findViewById(R.id.view_pager_active);
        // The adapter uses the child fragment manager, so its page fragments are owned by this
        // fragment rather than by the host.
        MainTabTopicPagerAdapter pagerAdapter = new MainTabTopicPagerAdapter(requireContext(), getChildFragmentManager());
        // The offscreen limit equals the page count, so once a page is created it is kept rather
        // than destroyed when the user swipes away from it.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        TabLayout tabLayout = view.findViewById(R.id.main_tab_active);
        // Called after the adapter is set, so the tabs are built from the adapter's pages and
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
