/*
 * Shows the wallet log as a vertical list with dividers, loaded once through WalletViewModel. Each
 * resource emission goes to onLoadWalletLogResourceChanged. That method drives the progress dialog
 * and switches between tv_message, which shows the empty or error text, and the RecyclerView
 * holding the rows. The activity itself is the adapter's row callback.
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
import com.evtemex.jy.dto.WalletLogItem;
import com.evtemex.jy.ui.adapter.WalletLogListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.WalletLogItemCallback;
import com.evtemex.jy.ui.viewmodel.WalletViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ViewUtils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;
import java.util.Objects;

/**
 * 功能：WalletLogActivity
 * 描述：WalletLogActivity - 钱包明细
 */
public class WalletLogActivity extends BaseActivity implements WalletLogItemCallback {
    private ProgressDialog dialog;
    private RecyclerView recyclerView;
    private TextView tv_message;
    private WalletLogListAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_log);
        setupBackButton();
        setupTitle();

        this.dialog = new ProgressDialog(this);
        // Touching outside does not close the loading dialog; only a SUCCESS or ERROR emission
        // dismisses it.
        this.dialog.setCanceledOnTouchOutside(false);
        this.tv_message = findViewById(R.id.tv_message);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull throws at startup if the divider drawable cannot be resolved, rather than
        // handing null to the decoration.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal)));
        this.recyclerView.addItemDecoration(dividerItemDecoration);
        // Row events reach this activity through WalletLogItemCallback.
        this.mListAdapter = new WalletLogListAdapter(this);
        this.recyclerView.setAdapter(this.mListAdapter);

        // A new source per call: loaded once for the life of the screen.
        WalletViewModel viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        viewModel.loadWalletLogList().observe(this, this::onLoadWalletLogResourceChanged);
    }

    /**
     * Null and empty data both lead to the "暂无明细" message; an error shows resource.message through
     * the same ViewUtils.showErrorView call.
     */
    public void onLoadWalletLogResourceChanged(Resource<List<WalletLogItem>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            if (resource.data == null || resource.data.isEmpty()) {
                ViewUtils.showErrorView(this.tv_message, "暂无明细", this.recyclerView);
            } else {
                ViewUtils.showContentView(this.tv_message, this.recyclerView);
                // Data is set only for a non-empty result, so the adapter keeps any earlier rows
                // when an empty or error result follows them.
                this.mListAdapter.setData(resource.data);
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // LOADING reuses the shared dialog with the loading text.
            this.dialog.setMessage(R.string.progress_message_loading);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            ViewUtils.showErrorView(this.tv_message, resource.message, this.recyclerView);
        }
    }

    /**
     * A log entry has nothing more to show than its row.
     */
    @Override
    public void onClickVisitorItem(WalletLogItem item) {
    }
}
