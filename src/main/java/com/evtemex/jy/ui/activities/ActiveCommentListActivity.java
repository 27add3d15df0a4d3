/*
 * Shows the comments on one post. open() passes the post id as an intent extra, and onCreate reads
 * it, attaches observers to two ActiveViewModel streams, then sets the load argument to fetch the
 * list. A successful result fills the adapter; an empty result or an error shows a message in
 * place of the list. A long press offers a menu whose choice sets the delete argument, and the
 * delete stream reports progress and failures through the same progress dialog. Tapping a comment
 * opens the commenter's detail page.
 */
package com.evtemex.jy.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.ActiveCommentItemEntity;
import com.evtemex.jy.ui.adapter.MyActiveCommentListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.MyActiveCommentItemCallback;
import com.evtemex.jy.ui.viewmodel.ActiveViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;
import java.util.Objects;

public class ActiveCommentListActivity extends BaseActivity implements MyActiveCommentItemCallback {

    private static final String TAG = "ActiveCommentListActivity";

    /**
     * The extra key here must match the one read in onCreate; change both together.
     */
    public static void open(BaseActivity activity, String activeId) {

        final Intent intent = new Intent(activity, ActiveCommentListActivity.class);
        intent.putExtra("com.evtemex.jy.extra.PARAM1", activeId);
        activity.startActivity(intent);
    }


    /**
     * Null when the activity starts without the extra; it is still passed to
     * setLoadCommentListArgs.
     */
    private String mActiveId;

    private ProgressDialog dialog;

    private TextView tv_error;
    private RecyclerView recyclerView;
    private MyActiveCommentListAdapter mListAdapter;

    private ActiveViewModel activeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_comment_list);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_error = findViewById(R.id.tv_message);
        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal_1);
        // requireNonNull makes a missing divider drawable fail at once with an exception, instead
        // of passing null to setDrawable.
        itemDecoration.setDrawable(Objects.requireNonNull(drawable));
        recyclerView.addItemDecoration(itemDecoration);

        mListAdapter = new MyActiveCommentListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        final Intent intent = getIntent();
        if (null != intent) {
            mActiveId = intent.getStringExtra("com.evtemex.jy.extra.PARAM1");
        }

        activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        // Both observers are attached before the argument is set; setting the argument below
        // starts the first load.
        activeViewModel.loadActiveCommentList().observe(this, this::onLoadActiveCommentListResourceChanged);
        activeViewModel.deleteComment().observe(this, this::onDeleteActiveCommentResourceChanged);

        activeViewModel.setLoadCommentListArgs(mActiveId);
    }

    public void onLoadActiveCommentListResourceChanged(Resource<List<ActiveCommentItemEntity>> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            onLoadDataFailed(resource.message);
        }
    }

    public void onLoadDataCompleted(List<ActiveCommentItemEntity> result) {

        // Null and empty results both show the fixed "no comments" text and hide the list; the
        // adapter keeps whatever data it held before.
        if (result == null || result.isEmpty()) {
            //显示错误内容
            String message = "无评论~";
            tv_error.setText(message);

            tv_error.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else {
            tv_error.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            mListAdapter.setData(result);
        }
    }

    /**
     * The error message takes the list's place; a null message leaves the text view blank.
     */
    public void onLoadDataFailed(String message) {
        tv_error.setText(message);
        tv_error.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void onDeleteActiveCommentResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A SUCCESS with null or false data still counts as a failed delete and shows a toast;
            // true shows nothing here.
            if (resource.data == null || !resource.data) {
                ToastMessage.showText(this, "删除失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, resource);
            // Errors are also sent to ReportHelper with the same message shown to the user.
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * 点击评论列表项，显示评论人员的详细信息
     */
    @Override
    public void onClickCommentItem(ActiveCommentItemEntity e) {
        // The commenter's userId is passed on unchanged to the detail page.
        UseInfoDetailActivity.open(this, e.userId);
    }

    @Override
    public boolean onLongClickActiveCommentItem(View v, ActiveCommentItemEntity item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The chosen index is not checked, so every entry in the menu array leads to a delete
        // request for this item's commentId.
        builder.setItems(R.array.my_active_comment_item_menu, (dialog, which) -> {

            //删除评论
            activeViewModel.setDeleteCommentArgs(item.commentId);
        });
        builder.show();

        // Returning true tells the caller that this long press was handled.
        return true;
    }
}
