/*
 * Shows a pull-to-refresh list of recommended users, and opens a user's detail screen on tap or
 * offers a long-press menu that adds the user to the blacklist. onViewCreated builds the list with
 * its divider, a modal progress dialog and two fragment-scoped view models, subscribes to their
 * LiveData, and then asks for the first load. Recommended-list status controls the swipe spinner,
 * and blacklist status controls the dialog and result toasts. CommunityRecommendAdapter receives
 * this fragment as its RecommendUserItemCallback, so row clicks land in onClickUserItem and
 * onLongClickUserItem.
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
import com.evtemex.jy.db.entity.RecommendUserItemEntity;
import com.evtemex.jy.ui.activities.UseInfoDetailActivity;
import com.evtemex.jy.ui.adapter.CommunityRecommendAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.RecommendUserItemCallback;
import com.evtemex.jy.ui.viewmodel.BlackListViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;
import java.util.Objects;

public class RecommendUsersFragment extends BaseFragment implements RecommendUserItemCallback, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshWidget;

    /**
     * Shown only while a blacklist request is loading and dismissed on success or error. Touching
     * outside does not close it.
     */
    private ProgressDialog dialog;


    private CommunityRecommendAdapter mListAdapter;

    private UserViewModel userViewModel;
    private BlackListViewModel blackListViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend_users, container, false);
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
        // Throws at once if the divider drawable is missing, rather than letting a null drawable
        // reach the decoration.
        Objects.requireNonNull(divider);
        dividerItemDecoration.setDrawable(divider);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mListAdapter = new CommunityRecommendAdapter(this);
        mRecyclerView.setAdapter(mListAdapter);

        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        // Using this fragment as the ViewModelProvider owner keeps both view models tied to this
        // fragment rather than to the activity.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        blackListViewModel = new ViewModelProvider(this).get(BlackListViewModel.class);
        // The view lifecycle owner makes these observers stop when the view is destroyed, so a
        // recreated view does not receive duplicate callbacks.
        userViewModel.loadRecommendUserList().observe(getViewLifecycleOwner(), this::onLoadUserListResourceChanged);
        blackListViewModel.addBlackList().observe(getViewLifecycleOwner(), this::onAddBlackResourceChanged);

        // 加载数据
        userViewModel.setLoadRecommendUserListArg(false);
    }


    /**
     * Success hides the spinner and forwards the rows, and loading shows the spinner. Error only
     * hides it, leaving the existing rows untouched. Null resources and other statuses change
     * nothing.
     */
    private void onLoadUserListResourceChanged(Resource<List<RecommendUserItemEntity>> resource) {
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
     * Null data is skipped so the current rows stay visible, but an empty list still reaches the
     * adapter.
     */
    private void onDataCompleted(List<RecommendUserItemEntity> data) {
        if (data == null)
            return;
        mListAdapter.setData(data);

    }

    /**
     * Only data equal to true is reported as a successful add. Null or false shows the failure
     * toast, and an error shows resource.message after the error text.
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
            // The message is set before every show because the dialog instance is shared across
            // requests.
            dialog.setMessage(R.string.progress_message_black_list_adding);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "加入黑名单出错" + resource.message);
        }
    }


    @Override
    public void onClickUserItem(RecommendUserItemEntity userItemEntity) {
        UseInfoDetailActivity.open(requireActivity(), userItemEntity.userId);
    }

    @Override
    public boolean onLongClickUserItem(@NonNull View view, RecommendUserItemEntity userItemEntity) {
        AlertDialog.Builder dia = new AlertDialog.Builder(requireActivity());
        // Whichever menu entry is chosen, the same blacklist request is issued with the row's
        // userId, nickname and headImg. Its outcome is handled by onAddBlackResourceChanged.
        dia.setItems(R.array.user_list_menu, (dialog1, which) -> blackListViewModel.setAddBlackListArgs(userItemEntity.userId, userItemEntity.nickname, userItemEntity.headImg));
        dia.show();
        // Reports the long press as consumed to the caller.
        return true;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes true, unlike the false sent from onViewCreated. Its meaning is up
        // to the view model, and the results return through onLoadUserListResourceChanged.
        userViewModel.setLoadRecommendUserListArg(true);
    }
}
