/*
 * Shows a list of gift items from GiftViewModel's loadMyGiftList stream. While the stream reports
 * LOADING, a progress dialog is shown that cannot be dismissed by touching outside it. On success
 * the list is shown, or an empty-list message if there are no items; on error the error text
 * replaces the list. Showing the list and showing the message are mutually exclusive, handled by
 * onLoadCompleted and onLoadFailed.
 */
package com.evtemex.jy.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.MyGiftItemEntity;
import com.evtemex.jy.ui.adapter.MyGiftListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.MyGiftItemCallback;
import com.evtemex.jy.ui.viewmodel.GiftViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;
import java.util.Objects;

public class MyGiftListActivity extends BaseActivity implements MyGiftItemCallback {

    private ProgressDialog dialog;
    private RecyclerView recyclerView;
    private TextView tv_error;
    private MyGiftListAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift_list);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_error = findViewById(R.id.tv_message);
        recyclerView =findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal)));
        recyclerView.addItemDecoration(itemDecoration);
        mListAdapter = new MyGiftListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        // The list comes only from what this stream emits; the activity never asks for a reload.
        GiftViewModel giftViewModel = new ViewModelProvider(this).get(GiftViewModel.class);
        giftViewModel.loadMyGiftList().observe(this, this::onLoadMyGiftListResourceChanged);
    }

    /**
     * A null resource is ignored; each status first updates the dialog, then the list or message.
     */
    public void onLoadMyGiftListResourceChanged(Resource<List<MyGiftItemEntity>> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            onLoadFailed(resource.message);
        }
    }

    public void onLoadFailed(String message) {
        // A null message leaves the text view empty but still visible in place of the list.
        recyclerView.setVisibility(View.GONE);
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(message);
    }

    public void onLoadCompleted(List<MyGiftItemEntity> data) {
        // Null and empty lists are treated the same and show the empty-list string resource.
        if (data == null || data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tv_error.setText(R.string.error_my_gift_list_empty);
            tv_error.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // Clears any earlier error or empty text so it cannot reappear when the view is shown
            // again.
            tv_error.setText(null);
            tv_error.setVisibility(View.GONE);
            mListAdapter.setData(data);
        }
    }

    @Override
    public void onClickMyGiftItem(MyGiftItemEntity item) {
    }
}
