/*
 * Hosts the community tabs: a ViewPager filled by CommunityTabPagerAdapter, linked to a TabLayout,
 * plus a search icon that starts SearchActivity. The pager keeps every page alive once created,
 * and the page-change callbacks are registered but do nothing.
 */
package com.evtemex.jy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.activities.SearchActivity;
import com.evtemex.jy.ui.adapter.CommunityTabPagerAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

public class MainTabCommunityFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab_community, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The offscreen limit below equals the adapter's page count, so every tab fragment is
        // created together with the pager. Each one starts its own loads at once rather than when
        // its tab is first shown.
        ViewPager viewPager = view.findViewById(R.id.view_pager_community);
        // The adapter uses the child fragment manager of this fragment.
        CommunityTabPagerAdapter adapter = new CommunityTabPagerAdapter(requireContext(), getChildFragmentManager());
        // 设置预加载tab的数量
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // This fragment is registered as a page-change listener, but all three callbacks are
        // empty, so page changes have no effect here.
        viewPager.addOnPageChangeListener(this);
        TabLayout tabs = view.findViewById(R.id.main_community_tab);
        // setupWithViewPager builds one tab per adapter page, titled from the adapter. It keeps
        // tab selection and swiping in step.
        tabs.setupWithViewPager(viewPager);

        view.findViewById(R.id.ivSearch).setOnClickListener(v -> onClickSearchBtn());
    }

    private void onClickSearchBtn() {
        // Starts the search screen with no extras.
        Intent intent = new Intent(requireActivity(), SearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
