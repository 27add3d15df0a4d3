/*
 * Shows a refreshable list of featured users under a scrolling broadcast bar, and routes taps to
 * chat, profile and blacklist actions. onViewCreated wires up the views and subscribes to four
 * LiveData streams from three view models, and only after that sets the featured-list argument to
 * false; a pull-to-refresh sets it to true. Resource statuses drive the refresh spinner and a
 * shared ProgressDialog, while a successful own-profile result is cached in mMyInfoDetailEntity,
 * which the chat action requires. A long press feeds the chosen user into the blacklist view
 * model, and its observer reports the outcome.
 */
package com.evtemex.jy.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.BroadcastItemEntity;
import com.evtemex.jy.db.entity.FeaturedUserItemEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.ui.activities.ChatActivity;
import com.evtemex.jy.ui.activities.UseInfoDetailActivity;
import com.evtemex.jy.ui.adapter.FeaturedUsersAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.FeaturedUserItemCallback;
import com.evtemex.jy.ui.viewmodel.AppViewModel;
import com.evtemex.jy.ui.viewmodel.BlackListViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FeaturedUsersFragment extends BaseFragment implements FeaturedUserItemCallback, SwipeRefreshLayout.OnRefreshListener {
    private static final String tag = FeaturedUsersFragment.class.getSimpleName();

    private ViewFlipper viewFlipper;
    private View marqueeViewBar;

    private FeaturedUsersAdapter mListAdapter;
    private SwipeRefreshLayout mSwipeRefreshWidget;

    /**
     * Holds the own profile from the last successful load; it is null until then, and chat taps
     * are ignored while it is null.
     */
    private MyInfoDetailEntity mMyInfoDetailEntity;

    private UserViewModel userViewModel;
    private BlackListViewModel blackListViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_featured_users, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        marqueeViewBar = view.findViewById(R.id.marqueeview_bar);
        viewFlipper = view.findViewById(R.id.viewFlipper);

        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView mListView = view.findViewById(R.id.recyclerView);
        mListView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mListAdapter = new FeaturedUsersAdapter(this);
        mListView.setAdapter(mListAdapter);

        // Created before the observers below are attached, because the blacklist observer shows
        // and dismisses this same dialog.
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        // All three view models are scoped to this fragment through ViewModelProvider(this), not
        // to the activity.
        AppViewModel appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        blackListViewModel = new ViewModelProvider(this).get(BlackListViewModel.class);

        userViewModel.loadMyInfo().observe(getViewLifecycleOwner(), this::onLoadMyInfoResourceChanged);

        userViewModel.loadFeaturedUserList().observe(getViewLifecycleOwner(), this::onLoadUserListResourceChanged);

        blackListViewModel.addBlackList().observe(getViewLifecycleOwner(), this::onAddBlackResourceChanged);

        appViewModel.loadBroadcastList().observe(getViewLifecycleOwner(), this::onLoadBroadcastListChanged);

        // The argument is set only after every observer is attached, so whatever states follow
        // from it reach onLoadUserListResourceChanged; onRefresh sets it again with true.
        userViewModel.setLoadFeaturedUserListArg(false);
    }

    private void onLoadBroadcastListChanged(List<BroadcastItemEntity> broadcastItemEntities) {
        // A null list leaves the bar exactly as it was, while an empty list hides it.
        if (broadcastItemEntities == null) {
            return;
        }

        if (broadcastItemEntities.isEmpty()) {
            marqueeViewBar.setVisibility(View.GONE);
            return;
        } else {
            marqueeViewBar.setVisibility(View.VISIBLE);
        }

        // 清除数据源
        if (viewFlipper.getChildCount() > 0) {
            // Old views are removed first so that each new emission replaces the flipper's pages
            // instead of adding to them.
            viewFlipper.removeAllViews();
        }

        // 重新获取数据
        for (BroadcastItemEntity item : broadcastItemEntities) {
            TextView textView = new TextView(requireContext());
            // 是否单行显示
            textView.setSingleLine(true);
            // 长度溢出, 自动转换为省略号
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The text is parsed as HTML, so tags in a broadcast render as styling rather than
            // showing up literally.
            textView.setText(Html.fromHtml(item.text));
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.broadcast_text));
            viewFlipper.addView(textView);
        }
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            // Only SUCCESS updates the cache; LOADING and ERROR keep the previous value, and a
            // SUCCESS carrying null data sets it back to null.
            this.mMyInfoDetailEntity = resource.data;
        }
    }

    private void onLoadUserListResourceChanged(Resource<List<FeaturedUserItemEntity>> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            // The spinner follows the status: on for LOADING and off for SUCCESS and ERROR, and
            // any other status leaves it unchanged.
            mSwipeRefreshWidget.setRefreshing(false);
            onDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    private void onDataCompleted(List<FeaturedUserItemEntity> users) {
        // Null data leaves the adapter's current list in place.
        if (users == null) {
            return;
        }

        XLog.d(tag, "data size - {}", users.size());
        mListAdapter.setData(users);
    }

    private ProgressDialog dialog;

    private void onAddBlackResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            // The result is a nullable Boolean, and both false and null count as failure.
            if (resource.data != null && resource.data) {
                ToastMessage.showText(getActivity(), "已成功加入黑名单");
            } else {
                ToastMessage.showText(getActivity(), "加入黑名单失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_black_list_adding);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            // The message from the resource is appended to the error toast.
            ToastMessage.showText(getActivity(), "加入黑名单出错" + resource.message);
        }
    }

    @Override
    public void onRefresh() {
        userViewModel.setLoadFeaturedUserListArg(true);
    }

    @Override
    public void onClickUserChat(FeaturedUserItemEntity item) {
        // Chat opens only when the own profile is loaded with a non-blank nickname and the target
        // has a non-blank id, nickname and thumbnail; a blank own nickname shows a tip, while the
        // other gaps return silently.
        if (this.mMyInfoDetailEntity == null) {
            return;
        }

        if (StringUtils.isBlank(this.mMyInfoDetailEntity.nickname)) {
            ToastMessage.showText(requireContext(), R.string.user_nickname_empty_tip);
            return;
        }

        String userId = item.userId;
        String nickname = item.nickname;
        String headImg = item.headThumbImg;
        if (StringUtils.isAnyBlank(userId, nickname, headImg)) {
            return;
        }

        ChatActivity.open(this, userId, nickname, headImg);
    }

    @Override
    public void onClickUserItem(FeaturedUserItemEntity item) {
        // There are no checks here: the profile opens with whatever userId the item carries.
        UseInfoDetailActivity.open(requireActivity(), item.userId);
    }

    @Override
    public boolean onLongClickUserItem(View v, FeaturedUserItemEntity item) {
        // 弹出对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Whichever menu entry is chosen, the same blacklist request is made. It passes headImg
        // rather than the headThumbImg used for chat, and onAddBlackResourceChanged shows the
        // progress and the result.
        builder.setItems(R.array.user_list_menu, (dialog, which) -> blackListViewModel.setAddBlackListArgs(item.userId, item.nickname, item.headImg));
        builder.show();
        // Returns true to report the long press as handled.
        return true;
    }
}
