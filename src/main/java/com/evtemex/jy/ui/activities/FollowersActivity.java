/*
 * Lists the users who follow the current user, loaded through FollowersViewModel. onCreate builds
 * the RecyclerView, gives the adapter this activity as its item callback, and observes
 * loadFollowers(). Each emitted Resource shows a progress dialog while loading, fills the list on
 * success, or shows a message in place of the list on error. Tapping a row opens that user's
 * detail screen.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.FollowerItemEntity;
import com.evtemex.jy.ui.adapter.FollowersAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.FollowerItemCallback;
import com.evtemex.jy.ui.viewmodel.FollowersViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;
import java.util.Objects;

public class FollowersActivity extends BaseActivity implements FollowerItemCallback {
  private RecyclerView recyclerView;
  private FollowersAdapter mListAdapter;
  private ProgressDialog dialog;
  private TextView tv_error;

  /**
   * Does nothing when the fragment has no activity, for example when it is not attached.
   */
  public static void open(Fragment fragment) {
    if (fragment.getActivity() != null) {
      FollowersActivity.open(fragment.getActivity());
    }
  }

  public static void open(Activity activity) {
    Intent intent = new Intent(activity, FollowersActivity.class);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_followers);

    setupBackButton();
    setupTitle();
    dialog = new ProgressDialog(this);
    dialog.setCanceledOnTouchOutside(false);

    tv_error = findViewById(R.id.tv_message);
    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));

    DividerItemDecoration divider = new DividerItemDecoration(this,
        DividerItemDecoration.VERTICAL);
    // requireNonNull makes a missing divider drawable fail here at once, instead of passing null
    // to the decoration.
    divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(),
        R.drawable.item_divider_horizontal)));
    recyclerView.addItemDecoration(divider);
    // Passing this makes the adapter's row clicks arrive at onClickUserItem.
    mListAdapter = new FollowersAdapter(this);
    recyclerView.setAdapter(mListAdapter);

    FollowersViewModel viewModel = new ViewModelProvider(this).get(FollowersViewModel.class);
    viewModel.loadFollowers().observe(this, this::onLoadFollowersResourceChanged);
  }

  public void onLoadFollowersResourceChanged(Resource<List<FollowerItemEntity>> resource) {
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

  public void onLoadDataCompleted(List<FollowerItemEntity> dataList) {
    // A null or empty list swaps the RecyclerView for the empty-list message, so only one of the
    // two views is visible at a time.
    if (dataList == null || dataList.isEmpty()) {
      tv_error.setText(R.string.follower_list_empty);
      tv_error.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    } else {
      tv_error.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      mListAdapter.setData(dataList);
    }
  }

  /**
   * The error text reuses the same message view and hides the list.
   */
  public void onLoadDataFailed(String message) {
    tv_error.setText(message);
    tv_error.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
  }

  @Override
  public void onClickUserItem(FollowerItemEntity item) {
    // Opens the detail screen with the userId of the tapped row.
    UseInfoDetailActivity.open(this, item.userId);
  }
}
