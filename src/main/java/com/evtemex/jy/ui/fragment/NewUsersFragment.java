/*
 * Shows a pull-to-refresh list of new users and lets the user open a user's detail screen or add a
 * user to the blacklist from a long-press menu. onViewCreated sets up the list, divider, progress
 * dialog and two view models, and subscribes to the user-list and blacklist LiveData before asking
 * for the first load. User-list status drives the swipe spinner, while blacklist status drives a
 * modal progress dialog and result toasts. Item taps and long presses come back through
 * NewUserItemCallback, because the adapter is given this fragment as its callback.
 */
package com.evtemex.jy.ui.fragment;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.NewUserItemEntity;
import com.evtemex.jy.ui.activities.UseInfoDetailActivity;
import com.evtemex.jy.ui.adapter.NewUserListAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.NewUserItemCallback;
import com.evtemex.jy.ui.viewmodel.BlackListViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Objects;

public class NewUsersFragment extends BaseFragment implements NewUserItemCallback, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag used by XLog in onDataCompleted.
     */
    private static final String tag = "NewUsersFragment";
    private SwipeRefreshLayout mSwipeRefreshWidget;

    /**
     * Modal progress dialog shown only while a blacklist add is loading. It is created in
     * onViewCreated and cannot be dismissed by touching outside it.
     */
    private ProgressDialog dialog;


    private NewUserListAdapter mListAdapter;

    private UserViewModel userViewModel;
    private BlackListViewModel blackListViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_users, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_user_list);
        // Fails fast with a NullPointerException if the divider drawable cannot be resolved,
        // instead of passing null to the decoration.
        Objects.requireNonNull(divider);
        dividerItemDecoration.setDrawable(divider);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mListAdapter = new NewUserListAdapter(this);
        mRecyclerView.setAdapter(mListAdapter);

        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        // Both view models are scoped to this fragment, so they survive configuration changes for
        // as long as the fragment instance lives.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        blackListViewModel = new ViewModelProvider(this).get(BlackListViewModel.class);
        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and attached again on the next onViewCreated without piling up.
        userViewModel.loadNewUserList().observe(getViewLifecycleOwner(), this::onLoadUserListResourceChanged);
        blackListViewModel.addBlackList().observe(getViewLifecycleOwner(), this::onAddBlackResourceChanged);

        // 加载数据
        userViewModel.setLoadNewUserListArg(false);
    }

    /**
     * Maps each load status onto the refresh spinner. Loading shows it, and success hides it and
     * passes the rows on. Error only hides it, so the list keeps the rows it already had. A null
     * resource or any other status is ignored.
     */
    private void onLoadUserListResourceChanged(Resource<List<NewUserItemEntity>> resource) {
        if (resource == null)
            return;
        if (Status.SUCCESS.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            onDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    /**
     * A null list is ignored and leaves the adapter's current rows in place, but an empty list is
     * still handed to the adapter.
     */
    private void onDataCompleted(List<NewUserItemEntity> data) {
        if (data == null)
            return;
        XLog.d(tag, "data size - {}", data.size());
        mListAdapter.setData(data);
    }

    /**
     * A success only counts as added when its data is exactly true. Null or false data gets the
     * failure toast. An error appends resource.message to the error toast.
     */
    private void onAddBlackResourceChanged(Resource<Boolean> resource) {
        if (resource == null)
            return;
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data == null || !resource.data) {
                ToastMessage.showText(getActivity(), "加入黑名单失败");
            } else {
                ToastMessage.showText(getActivity(), "已成功加入黑名单");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // The same dialog instance is reused for every add, so its message is set each time
            // before it is shown.
            dialog.setMessage(R.string.progress_message_black_list_adding);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "加入黑名单出错" + resource.message);
        }
    }

    @Override
    public void onClickUserItem(NewUserItemEntity userItemEntity) {
        UseInfoDetailActivity.open(requireActivity(), userItemEntity.userId);
    }

    @Override
    public boolean onLongClickUserItem(@NonNull View view, NewUserItemEntity userItemEntity) {
        // Any entry of user_list_menu, whatever its index, sends the same blacklist request with
        // the item's userId, nickname and headImg. The result comes back through
        // onAddBlackResourceChanged.
        AlertDialog.Builder dia = new AlertDialog.Builder(requireActivity());
        dia.setItems(R.array.user_list_menu, (dialog1, which) -> {
            blackListViewModel.setAddBlackListArgs(userItemEntity.userId, userItemEntity.nickname, userItemEntity.headImg);
        });
        dia.show();
        // Returning true tells the caller that the long press was handled.
        return true;
    }

    @Override
    public void onRefresh() {
        // Refresh passes true where the first load passed false. The view model decides what the
        // flag changes, and the LOADING and SUCCESS updates that follow arrive in
        // onLoadUserListResourceChanged.
        userViewModel.setLoadNewUserListArg(true);
    }
}
