/*
 * Shows the blacklist in a RecyclerView and lets entries be removed. BlackListViewModel exposes
 * two LiveData streams: the list load, which switches between the list and a message view, and the
 * delete operation, which drives the progress dialog and failure toasts. The adapter calls back
 * through BlackListItemCallback: a tap opens the user's detail screen, and a long press shows a
 * menu whose choice asks the view model to delete the entry.
 */
package com.evtemex.jy.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.BlackListItemEntity;
import com.evtemex.jy.ui.adapter.BlackListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.BlackListItemCallback;
import com.evtemex.jy.ui.viewmodel.BlackListViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;
import java.util.Objects;

/**
 * The adapter is built with this activity as its BlackListItemCallback, so taps and long presses
 * land in the two overrides below.
 */
public class BlackListActivity
        extends BaseActivity
        implements BlackListItemCallback {

    /**
     * Shared by load and delete states: shown on LOADING, dismissed on SUCCESS or ERROR.
     */
    private ProgressDialog dialog;

    /**
     * Holds either the empty-list text or the load error; it and recyclerView are toggled together
     * so one is visible and the other gone.
     */
    private TextView tv_error;
    private RecyclerView recyclerView;

    private BlackListViewModel viewModel;

    private BlackListAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        setupBackButton();
        setupTitle();
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        // 隐藏/显示控件
        tv_error = findViewById(R.id.tv_message);
        recyclerView = findViewById(R.id.recyclerView);

        // 黑名单列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        // requireNonNull makes a missing divider drawable throw a NullPointerException here rather
        // than passing null to the decoration.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal)));
        recyclerView.addItemDecoration(dividerItemDecoration);
        mListAdapter = new BlackListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        // 初始化View Model
        viewModel = new ViewModelProvider(this).get(BlackListViewModel.class);
        // 加载黑名单监听
        viewModel.loadBlackList().observe(this, this::onLoadBlackListResourceChanged);
        // 删除黑名单监听
        viewModel.deleteBlack().observe(this, this::onDeleteBlackListItemResourceChanged);

    }


    /**
     * 黑名单数据项删除状态变化
     *
     * @param resource 资源数据
     */
    public void onDeleteBlackListItemResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A SUCCESS with null or false data counts as a failed delete; on true nothing is
            // shown, and this method does not reload the list.
            if (resource.data == null || !resource.data) {
                // 提示删除失败
                ToastMessage.showText(this, "\u5220\u9664\u5931\u8d25");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, resource);
        }
    }

    /**
     * 黑名单加载状态变化
     *
     * @param resource 数据请求状态
     */
    public void onLoadBlackListResourceChanged(Resource<List<BlackListItemEntity>> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // Null data is passed on as is; onLoadDataCompleted treats it like an empty list.
            onLoadDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            onLoadDataFailed(resource.message);
        }
    }

    public void onLoadDataCompleted(List<BlackListItemEntity> data) {
        // Null or empty data shows the empty message and hides the list; the adapter keeps
        // whatever data it held before.
        if (data == null || data.isEmpty()) {
            tv_error.setText("\u9ed1\u540d\u5355\u662f\u7a7a\u7684~");
            tv_error.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tv_error.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mListAdapter.setData(data);
        }
    }

    /**
     * The error text replaces the list, which stays hidden until a later successful load with
     * entries.
     */
    public void onLoadDataFailed(String errorMsg) {
        tv_error.setText(errorMsg);
        tv_error.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }


    @Override
    public void onClickBlackListItem(BlackListItemEntity data) {
        // Opens the detail screen for the entry's userId.
        UseInfoDetailActivity.open(this, data.userId);
    }

    @Override
    public boolean onLongClickBlackItem(View view, BlackListItemEntity data) {
        final int menuRes = R.array.black_list_item_menu;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Every menu item triggers deletion because which is not checked; the lambda's dialog
        // parameter shadows the progress dialog field.
        builder.setItems(menuRes, (dialog, which) -> viewModel.setDeleteBlackItem(data));
        builder.show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
