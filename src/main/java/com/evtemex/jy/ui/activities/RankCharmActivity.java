/*
 * Loads the charm ranking once through RankViewModel and lists it with CharmRankListAdapter,
 * separated by a horizontal divider drawable. The single observer shows a progress dialog while
 * loading, then hands either the list or a message to ViewUtils. The activity is the adapter's
 * click callback and opens the tapped user's detail screen.
 */
package com.evtemex.jy.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.RankCharmEntity;
import com.evtemex.jy.ui.adapter.CharmRankListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.CharmRankItemCallback;
import com.evtemex.jy.ui.viewmodel.RankViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ViewUtils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;
import java.util.Objects;

/**
 * 魅力榜 (opened from the rank item when my gender is "1"); a row opens that user's profile.
 */
public class RankCharmActivity extends BaseActivity implements CharmRankItemCallback {

    private ProgressDialog dialog;
    private RecyclerView recyclerView;
    private TextView tvMessage;
    private CharmRankListAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_charm);
        setupBackButton();
        setupTitle("魅力榜");

        dialog = new ProgressDialog(this);
        // The loading dialog cannot be hidden by tapping outside; the SUCCESS and ERROR branches
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_message);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here with an exception, rather than
        // handing null to the decoration.
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.item_divider_horizontal)));
        recyclerView.addItemDecoration(decoration);
        // Passing this registers the activity as the CharmRankItemCallback that receives row taps.
        mListAdapter = new CharmRankListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        // loadCharmRankList makes a new source per call: observed once.
        RankViewModel viewModel = new ViewModelProvider(this).get(RankViewModel.class);
        viewModel.loadCharmRankList().observe(this, this::onLoadRankListResourceChanged);
    }

    private void onLoadRankListResourceChanged(Resource<List<RankCharmEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // Null and empty data both end up as the "暂无排名" message instead of an empty list.
            if (resource.data == null || resource.data.isEmpty()) {
                ViewUtils.showErrorView(tvMessage, "暂无排名", recyclerView);
            } else {
                ViewUtils.showContentView(tvMessage, recyclerView);
                // The adapter is filled only on a non-empty success. An ERROR never clears it;
                // ViewUtils only switches what is shown.
                mListAdapter.setData(resource.data);
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            // The same dialog instance is reused for each LOADING, so repeated loading states show
            // one dialog.
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ViewUtils.showErrorView(tvMessage, resource.message, recyclerView);
        }
    }

    @Override
    public void onClickCharmRankItem(RankCharmEntity item) {
        // Only the row's userId is passed to the detail screen.
        UseInfoDetailActivity.open(this, item.userId);
    }
}
