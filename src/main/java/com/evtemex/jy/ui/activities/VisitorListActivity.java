/*
 * Shows the list of users who visited the current user, loaded once through VisitorsViewModel when
 * the activity is created. While loading, a progress dialog is shown. On success either the list
 * or a "no records" message appears, and on error the message text replaces the list. The activity
 * acts as the adapter's item callback, so tapping a row opens that user's detail page by userId.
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
import com.evtemex.jy.db.entity.VisitorItemEntity;
import com.evtemex.jy.ui.adapter.VisitorsAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.VisitorItemCallback;
import com.evtemex.jy.ui.viewmodel.VisitorsViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;
import java.util.Objects;

/**
 * 功能：VisitorListActivity
 * 描述：VisitorListActivity - 访问列表
 */
public class VisitorListActivity extends BaseActivity
        implements VisitorItemCallback {
    private ProgressDialog dialog;
    private RecyclerView recyclerView;
    private VisitorsAdapter mListAdapter;
    private TextView tv_error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_list);
        setupBackButton();
        setupTitle();
        this.dialog = new ProgressDialog(this);
        this.dialog.setCanceledOnTouchOutside(false);
        this.tv_error = findViewById(R.id.tv_message);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull fails immediately at creation if the divider drawable cannot be resolved.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal)));
        this.recyclerView.addItemDecoration(dividerItemDecoration);
        //set adapter
        this.mListAdapter = new VisitorsAdapter(this);
        this.recyclerView.setAdapter(this.mListAdapter);
        //viewModel
        VisitorsViewModel viewModel = new ViewModelProvider(this).get(VisitorsViewModel.class);
        viewModel.loadVisitorItems().observe(this, this::onLoadVisitorItemsResourceChanged);
    }

    /**
     * Dispatches on status: LOADING shows the dialog, and SUCCESS and ERROR dismiss it before
     * updating the list or the message.
     */
    public void onLoadVisitorItemsResourceChanged(Resource<List<VisitorItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            this.dialog.dismiss();
            onLoadDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            this.dialog.setMessage(R.string.progress_message_loading);
            this.dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            this.dialog.dismiss();
            onLoadDataFailed(resource.message);
        }
    }

    public void onLoadDataCompleted(List<VisitorItemEntity> entities) {
        // Null and empty lists are treated alike, hiding the list behind the message.
        if (entities == null || entities.isEmpty()) {
            //显示信息
            this.tv_error.setText("无访问记录");
            this.tv_error.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);

        } else {
            //隐藏信息
            this.tv_error.setVisibility(View.GONE);
            this.recyclerView.setVisibility(View.VISIBLE);
            //设置数据
            this.mListAdapter.setData(entities);
        }
    }

    public void onLoadDataFailed(String errTxt) {
        // The error text replaces the list in the same message view used for the empty case.
        this.tv_error.setText(errTxt);
        this.tv_error.setVisibility(View.VISIBLE);
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClickVisitorItem(VisitorItemEntity entity) {
        UseInfoDetailActivity.open(this, entity.userId);
    }
}
