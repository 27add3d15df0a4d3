/*
 * Lists the users the current user follows, and lets the user stop following one of them through
 * FollowingViewModel. onCreate observes two streams: loadAttentionItems() fills the list, and
 * cancelFollowing() reports unfollow requests. Both share one progress dialog, whose message
 * changes with the operation. A long press opens a menu, and choosing from it passes that row's
 * userId to setCancelFollowingArgs.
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
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.FollowingItemEntity;
import com.evtemex.jy.ui.adapter.FollowingListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.FollowingItemCallback;
import com.evtemex.jy.ui.viewmodel.FollowingViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;
import java.util.Objects;

public class FollowingActivity extends BaseActivity implements FollowingItemCallback {
  private RecyclerView recyclerView;
  private FollowingListAdapter mListAdapter;
  private ProgressDialog dialog;
  private TextView tv_error;

  /**
   * Kept as a field because the long-press handler needs it after onCreate to start an unfollow.
   */
  private FollowingViewModel followingViewModel;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_following);

    setupBackButton();
    setupTitle();
    dialog = new ProgressDialog(this);
    dialog.setCanceledOnTouchOutside(false);

    tv_error = findViewById(R.id.tv_message);
    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    DividerItemDecoration divider = new DividerItemDecoration(this,
        DividerItemDecoration.VERTICAL);
    divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(),
        R.drawable.item_divider_horizontal)));
    recyclerView.addItemDecoration(divider);
    mListAdapter = new FollowingListAdapter(this);
    recyclerView.setAdapter(mListAdapter);

    followingViewModel = new ViewModelProvider(this).get(FollowingViewModel.class);
    followingViewModel.loadAttentionItems().observe(this, this::onLoadResourceChanged);
    // Unfollow results are observed separately from loading, so a failed unfollow shows only a
    // toast and leaves the list as it is.
    followingViewModel.cancelFollowing().observe(this, this::onDeleteResourceChanged);
  }

  public void onLoadResourceChanged(Resource<List<FollowingItemEntity>> resource) {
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

  public void onDeleteResourceChanged(Resource<Boolean> resource) {
    if (resource == null) {
      return;
    }

    if (Status.SUCCESS.equals(resource.status)) {
      dialog.dismiss();
      // On a successful unfollow nothing is shown here; only a null or false result gets the
      // failure toast.
      if (resource.data == null || !resource.data) {
        ToastMessage.showText(this, "取消失败");
      }
    } else if (Status.LOADING.equals(resource.status)) {
      dialog.setMessage(R.string.progress_message_attention_cancel);
      dialog.show();
    } else if (Status.ERROR.equals(resource.status)) {
      // Errors are both shown to the user and passed to ReportHelper with the resource's message.
      dialog.dismiss();
      ToastMessage.showErrorText(this, resource);
      ReportHelper.reportException(resource.message);
    }
  }

  public void onLoadDataCompleted(List<FollowingItemEntity> dataList) {
    // An empty or null list shows the empty-following message in place of the RecyclerView.
    if (dataList == null || dataList.isEmpty()) {
      tv_error.setText(R.string.attention_empty);
      tv_error.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    } else {
      tv_error.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);

      mListAdapter.setData(dataList);
    }
  }

  public void onLoadDataFailed(String message) {
    tv_error.setText(message);
    tv_error.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
  }

  @Override
  public void onClickContactsItem(FollowingItemEntity item) {
    UseInfoDetailActivity.open(this, item.userId);
  }

  @Override
  public boolean onLongClickItem(View v, FollowingItemEntity item) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Whichever menu entry is chosen, the argument set is the same userId, because the selected
    // index is not read.
    builder.setItems(R.array.following_item_menu, (dialog, which) ->
        followingViewModel.setCancelFollowingArgs(item.userId));
    builder.show();
    // Returning true consumes the long press, so it does not also fire a normal click.
    return true;
  }
}
