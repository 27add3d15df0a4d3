/*
 * Loads the article sub-categories through LwArticlesViewModel and turns them into a tabbed
 * ViewPager. Every resource emission goes to onLoadSubCategoryResourceChanged. That method shows
 * errors and builds a new pager adapter only on the first emission, or when the number of
 * sub-categories differs from the last one built. mSubCategoryCount carries that count from one
 * emission to the next.
 */
package com.evtemex.jy.ui.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.LwSubCategoryEntity;
import com.evtemex.jy.ui.adapter.LwArticlesTabPagerAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.LwArticlesViewModel;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The article channel: tabs for the hot and featured articles, then one per sub-category. The
 * pages gate paid and VIP-only articles themselves (they need this BaseActivity host for the
 * prompts).
 */
public class LwArticlesActivity extends BaseActivity {

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    /**
     * -1 marks that no pager has been built yet. The first emission therefore always builds one: a
     * LOADING emission with null data becomes an empty list, the count turns from -1 to 0, and the
     * pager gets only its fixed tabs.
     */
    private int mSubCategoryCount = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lw_articles);
        setupBackButton();
        setupTitle("文章");

        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);

        LwArticlesViewModel viewModel = new ViewModelProvider(this).get(LwArticlesViewModel.class);
        // true: the repository fetches the sub-categories even when some are cached.
        viewModel.loadSubCategoryList(true).observe(this, this::onLoadSubCategoryResourceChanged);
    }

    private void onLoadSubCategoryResourceChanged(Resource<List<LwSubCategoryEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.ERROR.equals(resource.status)) {
            // After the toast the method goes on, so whatever cached data the error carries can
            // still build or resize the tabs.
            ToastMessage.showErrorText(this, resource);
        }
        // The hot and featured tabs show at once; the pager is rebuilt only when the number of
        // sub-categories changes.
        List<LwSubCategoryEntity> data = resource.data == null ? new ArrayList<>() : resource.data;
        // Once a pager exists, LOADING emissions are skipped, so part-loaded data never rebuilds
        // it; only SUCCESS or ERROR can change the tabs after that.
        if (Status.LOADING.equals(resource.status) && mSubCategoryCount >= 0) {
            return;
        }
        // Only the size is compared, not the entries. An equal count keeps the current adapter,
        // its pages and the selected tab.
        if (data.size() == mSubCategoryCount) {
            return;
        }
        mSubCategoryCount = data.size();
        // The adapter inserts its two fixed pages into the list it is given, so it gets a copy.
        mViewPager.setAdapter(new LwArticlesTabPagerAdapter(getSupportFragmentManager(), new ArrayList<>(data)));
        // Called again after every new adapter so the tabs are rebuilt from that adapter's page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
