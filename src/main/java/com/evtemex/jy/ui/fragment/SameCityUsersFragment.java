/*
 * Shows users in the same city as the location reported by AppViewModel, with pull-to-refresh, tap
 * to open a user's detail screen and long-press to add that user to the blacklist. onViewCreated
 * wires the views and subscribes to three LiveData streams: location info, the same-city user list
 * and blacklist results. A usable location sets the city label and passes a flag to UserViewModel.
 * The list results it gets back then drive the refresh spinner, the adapter and the message view.
 * The one tv_error view shows both location and list messages, so whichever callback runs last
 * sets its text.
 */
package com.evtemex.jy.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.LocationInfoEntity;
import com.evtemex.jy.db.entity.SameCityUserItemEntity;
import com.evtemex.jy.ui.activities.LocationActivity;
import com.evtemex.jy.ui.activities.UseInfoDetailActivity;
import com.evtemex.jy.ui.adapter.CommunityCityListAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.SameCityUserItemCallback;
import com.evtemex.jy.ui.viewmodel.AppViewModel;
import com.evtemex.jy.ui.viewmodel.BlackListViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class SameCityUsersFragment extends BaseFragment implements SameCityUserItemCallback,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "SameCityUsersFragment";

    private TextView tvLocation;
    private UserViewModel userViewModel;
    private BlackListViewModel blackListViewModel;
    private RecyclerView recyclerView;
    private CommunityCityListAdapter mListAdapter;
    private TextView tv_error;
    private SwipeRefreshLayout mSwipeRefreshWidget;

    /**
     * City from the last usable location. It starts as null, so the first usable location always
     * counts as a change when compared in onLocationInfoChanged.
     */
    private String city;
    /**
     * Progress dialog used only while a blacklist add is in LOADING state.
     */
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_same_city_users, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        // Pull-to-refresh gestures call onRefresh below.
        mSwipeRefreshWidget.setOnRefreshListener(this);

        // Shared message view for location errors, list errors and the empty-list text.
        this.tv_error = view.findViewById(R.id.tv_message);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        // requireNonNull fails fast here if the divider drawable cannot be resolved, rather than
        // passing null to setDrawable.
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.divider_user_list)));
        recyclerView.addItemDecoration(decoration);
        mListAdapter = new CommunityCityListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        dialog = new ProgressDialog(requireActivity());
        // Touching outside does not close the dialog, so it stays up until a SUCCESS or ERROR
        // blacklist result dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        View locationBtn = view.findViewById(R.id.v_location);
        locationBtn.setOnClickListener(v -> onClickLocationBtn());
        tvLocation = view.findViewById(R.id.tv_location);

        // ViewModelProvider(this) scopes all three view models to this fragment, so they outlive
        // view recreation but are not shared with the activity.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        this.blackListViewModel = new ViewModelProvider(this).get(BlackListViewModel.class);
        AppViewModel appViewModel = new ViewModelProvider(this).get(AppViewModel.class);

        // Observers use the view lifecycle, so they stop with the view and are added again on the
        // next onViewCreated.
        userViewModel.loadSameCityUserList().observe(getViewLifecycleOwner(), this::onLoadUserListResourceChanged);
        appViewModel.loadLocationInfo().observe(getViewLifecycleOwner(), this::onLocationInfoChanged);
        blackListViewModel.addBlackList().observe(getViewLifecycleOwner(), this::onAddBlackResourceChanged);
    }

    private void onLocationInfoChanged(LocationInfoEntity locationInfoEntity) {
        if (locationInfoEntity == null) {
            onLoadLocationFailed(getString(R.string.nearby_user_location_error_text));
            return;
        }
        XLog.d(TAG, "longitude - " + locationInfoEntity.longitude + ", latitude - " + locationInfoEntity.latitude);
        // A zero in either coordinate counts as no location. For example, longitude 0 with
        // latitude 30 takes the failure branch.
        if (locationInfoEntity.longitude != 0 && locationInfoEntity.latitude != 0) {
            tvLocation.setText(locationInfoEntity.city);
            onLoadLocationSuccess();
            // 加载用户列表
            userViewModel.setLoadSameCityUserListArg(!StringUtils.equals(this.city, locationInfoEntity.city));
            this.city = locationInfoEntity.city;
        } else {
            onLoadLocationFailed(getString(R.string.nearby_user_location_error_text));
        }
    }

    private void onLoadLocationSuccess() {
        this.tv_error.setText("");
        this.tv_error.setVisibility(View.GONE);
        this.tv_error.setOnClickListener(null);
        // Shows the list container again after a location failure hid it. The RecyclerView's own
        // visibility is left as the list callbacks set it.
        this.mSwipeRefreshWidget.setVisibility(View.VISIBLE);
    }

    private void onLoadLocationFailed(String errorMessage) {
        this.mSwipeRefreshWidget.setVisibility(View.GONE);
        this.tv_error.setText(errorMessage);
        this.tv_error.setVisibility(View.VISIBLE);
        // Tapping the error text opens the location screen, the same as the location button.
        this.tv_error.setOnClickListener(v -> onClickLocationBtn());
    }

    private void onLoadUserListResourceChanged(Resource<List<SameCityUserItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        // SUCCESS and ERROR both stop the spinner. LOADING starts it, so a load begun by any
        // trigger shows progress. Any other status is ignored.
        if (Status.SUCCESS.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            onLoadDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            onLoadDataFailed(resource.message);
        }
    }

    public void onLoadDataCompleted(List<SameCityUserItemEntity> list) {
        // On an empty or null list, the adapter keeps whatever rows it held before; only the
        // RecyclerView is hidden.
        if (list == null || list.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tv_error.setText(R.string.same_city_user_empty);
            tv_error.setVisibility(View.VISIBLE);
            return;
        }
        tv_error.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mListAdapter.setData(list);
    }

    public void onLoadDataFailed(String message) {
        tv_error.setText(message);
        tv_error.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void onAddBlackResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // Checking for null first avoids unboxing a null Boolean. Only an explicit true shows
            // the success toast.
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
            ToastMessage.showText(getActivity(), "加入黑名单出错" + resource.message);
        }
    }

    @Override
    public void onClickUserItem(SameCityUserItemEntity callbackData) {
        UseInfoDetailActivity.open(requireActivity(), callbackData.userId);
    }

    @Override
    public boolean onLongClickUserItem(View itemView, SameCityUserItemEntity callbackData) {

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // The tapped entry index is not read, so choosing any entry of the menu sets the blacklist
        // arguments from this row's userId, nickname and headImg.
        builder.setItems(R.array.user_list_menu, (dialog, which) -> blackListViewModel.setAddBlackListArgs(
                callbackData.userId, callbackData.nickname, callbackData.headImg));
        builder.show();

        // Returning true consumes the long click, so the item's normal click does not also fire.
        return true;
    }

    @Override
    public void onRefresh() {
        // Refresh always passes true, unlike the location path, which passes true only when the
        // city changes.
        userViewModel.setLoadSameCityUserListArg(true);
    }

    private void onClickLocationBtn() {
        LocationActivity.open(requireActivity());
    }
}
