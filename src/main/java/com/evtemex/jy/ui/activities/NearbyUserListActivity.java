/*
 * Lists users near my stored location. AppViewModel's location row drives it: each change of that
 * row goes to onLocationInfoChanged. There, a missing or zero coordinate shows an error text that
 * opens LocationActivity when tapped. A new position is passed to UserViewModel, whose nearby-user
 * resource fills the list or shows an empty or error message.
 */
package com.evtemex.jy.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.LocationInfoEntity;
import com.evtemex.jy.db.entity.NearbyUserItemEntity;
import com.evtemex.jy.ui.adapter.NearbyUserListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.NearbyUserItemCallback;
import com.evtemex.jy.ui.viewmodel.AppViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ViewUtils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.List;
import java.util.Objects;

/**
 * 附近的人: users near my stored location (the VIP rule is checked by the caller). Without a usable
 * stored location the error text shows, and a tap on it opens the location screen; a new location
 * stored there reloads the list.
 */
public class NearbyUserListActivity extends BaseActivity implements NearbyUserItemCallback {

    private ProgressDialog dialog;
    private RecyclerView recyclerView;
    private TextView tvMessage;
    private NearbyUserListAdapter mListAdapter;
    private UserViewModel userViewModel;

    /**
     * The last position sent to the view model; both are null until the first usable location, so
     * that first location always triggers a load.
     */
    private Double mLatitude;
    private Double mLongitude;

    public static void open(Fragment fragment) {
        // requireContext throws if the fragment is not attached.
        Intent intent = new Intent(fragment.requireContext(), NearbyUserListActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_user_list);
        setupBackButton();
        setupTitle("附近的人");

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_message);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Fails fast with an exception if the divider drawable can't be found, instead of adding a
        // divider with nothing to draw.
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.divider_user_list)));
        recyclerView.addItemDecoration(decoration);
        mListAdapter = new NearbyUserListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        AppViewModel appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        userViewModel.loadNearbyUserItems().observe(this, this::onLoadNearbyUsersResourceChanged);
        // The location observer is what starts the first load, so nothing is requested until a
        // location row arrives.
        appViewModel.loadLocationInfo().observe(this, this::onLocationInfoChanged);
    }

    private void onLocationInfoChanged(LocationInfoEntity entity) {
        // As on the same-city page, a zero coordinate counts as no position.
        if (entity == null || entity.latitude == null || entity.longitude == null
                || entity.latitude == 0 || entity.longitude == 0) {
            ViewUtils.showErrorView(tvMessage, getString(R.string.nearby_user_location_error_text), recyclerView);
            // The tap opens the location screen; a location stored there reaches this observer
            // again and reloads the list.
            tvMessage.setOnClickListener(v -> LocationActivity.open(this));
            return;
        }
        // Removed so that the empty or error text shown later does not open the location screen.
        tvMessage.setOnClickListener(null);
        // The location row is observed, so the list reloads only when the position changed.
        if (!entity.latitude.equals(mLatitude) || !entity.longitude.equals(mLongitude)) {
            mLatitude = entity.latitude;
            mLongitude = entity.longitude;
            userViewModel.setLoadNearbyUsersArgs(mLatitude, mLongitude);
        }
    }

    private void onLoadNearbyUsersResourceChanged(Resource<List<NearbyUserItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // Null and empty data both show the no-users text instead of the list.
            if (resource.data == null || resource.data.isEmpty()) {
                ViewUtils.showErrorView(tvMessage, "附近暂无用户", recyclerView);
            } else {
                ViewUtils.showContentView(tvMessage, recyclerView);
                // The list is handed over as it is, without copying.
                mListAdapter.setData(resource.data);
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            // The server's message is shown as it is in place of the list; unlike the location
            // error, it has no tap action.
            ViewUtils.showErrorView(tvMessage, resource.message, recyclerView);
        }
    }

    @Override
    public void onClickNearbyUserItem(NearbyUserItemEntity item) {
        // Opens the tapped user's profile by their userId.
        UseInfoDetailActivity.open(this, item.userId);
    }
}
