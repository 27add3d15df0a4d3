/*
 * Entry-point tab that routes clicks to shake, activity page, ranking, nearby users, QR scan and
 * articles screens, choosing each destination from cached state. Four fragment-scoped view models
 * feed that cache through LiveData observers: profile info, VIP record, status flags and the
 * client parameter that holds the activity page URL. The host activity must implement
 * MainCallback; it handles QR scanning and is told whether the activity badge is showing. Clicking
 * the activity item clears its status flag and writes the change back through UserViewModel, which
 * hides the badge.
 */
package com.evtemex.jy.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.content.VipHelper;
import com.evtemex.jy.db.entity.ClientParamItemEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.MyStatusEntity;
import com.evtemex.jy.db.entity.VipEntity;
import com.evtemex.jy.ui.activities.LwArticlesActivity;
import com.evtemex.jy.ui.activities.NearbyUserListActivity;
import com.evtemex.jy.ui.activities.RankCharmActivity;
import com.evtemex.jy.ui.activities.RankRichActivity;
import com.evtemex.jy.ui.activities.ShakeActivity;
import com.evtemex.jy.ui.activities.WebActivity;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.MainCallback;
import com.evtemex.jy.ui.viewmodel.AppViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.viewmodel.VipViewModel;
import com.evtemex.jy.ui.widget.dialog.PromptBuyVipDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.apache.commons.lang3.StringUtils;

public class MainTabComplexFragment extends BaseFragment {

    private MainCallback callback;
    private UserViewModel myViewModel;
    private MyStatusEntity myStatusEntity;
    private ImageView iv_activity_status;
    private MyInfoDetailEntity mMyInfoDetailEntity;
    private VipEntity mMyVipEntity;
    private String mActivityUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and menu_complex is not added to the
        // toolbar.
        setHasOptionsMenu(true); // 必须
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The host must implement MainCallback, or attaching fails with a RuntimeException;
        // callback is therefore non-null from attach until detach.
        if (context instanceof MainCallback) {
            callback = (MainCallback) context;
        } else {
            throw new RuntimeException(context + " must implement MainCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        callback = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab_complex, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        iv_activity_status = view.findViewById(R.id.iv_activity_status);
        view.findViewById(R.id.item_shake)
                .setOnClickListener(v -> onClickShakeItem());
        view.findViewById(R.id.item_activity)
                .setOnClickListener(v -> onClickActivityItem());
        view.findViewById(R.id.item_rank)
                .setOnClickListener(v -> onClickRankItem());
        view.findViewById(R.id.item_user_nearby)
                .setOnClickListener(v -> onClickUserNearbyItem());
        view.findViewById(R.id.item_qr_scan)
                .setOnClickListener(v -> onClickQrScanItem());
        view.findViewById(R.id.item_lw_articles)
                .setOnClickListener(v -> onClickLwArticleItem());

        // The view models are scoped to this fragment, not the activity; the field keeps
        // UserViewModel so onClickActivityItem can call updateMyStatus later.
        UserViewModel myViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        this.myViewModel = myViewModel;
        VipViewModel vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);
        AppViewModel mAppViewModel = new ViewModelProvider(this).get(AppViewModel.class);

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again for each new view.
        myViewModel.loadMyInfo()
                .observe(getViewLifecycleOwner(), this::onLoadMyInfoResourceChanged);
        myViewModel.loadMyStatus()
                .observe(getViewLifecycleOwner(), this::onMyStatusChanged);
        vipViewModel.myVip(false)
                .observe(getViewLifecycleOwner(), this::onLoadMyVipResourceChanged);
        mAppViewModel.loadClientParam()
                .observe(getViewLifecycleOwner(), this::onLoadAppClientParamChanged);

        // Asks for the ACTIVITY_PAGE_URL parameter; the result reaches onLoadAppClientParamChanged
        // through the observer registered above.
        mAppViewModel.setLoadClientParamArgs("ACTIVITY_PAGE_URL");
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_complex, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // No item is handled here, so every selection falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void onClickQrScanItem() {
        callback.openQrScanUI();
    }

    private void onClickLwArticleItem() {
        startActivity(new Intent(getActivity(), LwArticlesActivity.class));
    }

    private void onClickShakeItem() {
        startActivity(new Intent(getActivity(), ShakeActivity.class));
    }

    private void onClickActivityItem() {
        // isNotBlank sends null, empty and whitespace-only URLs to the fixed default page.
        if (StringUtils.isNotBlank(mActivityUrl)) {
            WebActivity.openPage(requireActivity(), mActivityUrl);
        } else {
            WebActivity.openPage(requireActivity(), "http://portal.example/");
        }

        // Only a flag of 1 is cleared: the shared status object is set to 0 in place and then
        // saved through the view model.
        if (myStatusEntity != null && 1 == myStatusEntity.activityStatus) {
            myStatusEntity.activityStatus = 0;
            myViewModel.updateMyStatus(myStatusEntity);
        }
    }

    private void onClickRankItem() {
        // Taps before profile info has loaded successfully are ignored without feedback.
        if (mMyInfoDetailEntity == null) {
            return;
        }
        // Gender "1" opens the charm ranking, "2" the rich ranking; null or any other value shows
        // a toast asking the user to complete their profile.
        if (StringUtils.equals("1", mMyInfoDetailEntity.gender)) {
            startActivity(new Intent(requireActivity(), RankCharmActivity.class));
        } else if (StringUtils.equals("2", mMyInfoDetailEntity.gender)) {
            startActivity(new Intent(requireActivity(), RankRichActivity.class));
        } else {
            ToastMessage.showText(requireContext(), "请先完善个人信息");
        }
    }

    private void onClickUserNearbyItem() {
        // Both profile and VIP record must be loaded, otherwise the tap does nothing.
        if (mMyInfoDetailEntity == null || mMyVipEntity == null) return;

        // The buy-VIP prompt appears only when the VIP is not valid and gender is not "2"; e.g.
        // gender "1" without valid VIP gets the dialog, while gender "2" opens the list regardless
        // of VIP.
        if (VipHelper.isNotValidateVip(mMyVipEntity) && !StringUtils.equals("2", mMyInfoDetailEntity.gender)) {
            PromptBuyVipDialog.open(this);
        } else {
            NearbyUserListActivity.open(this);
        }
    }

    private void onLoadAppClientParamChanged(ClientParamItemEntity clientParamItemEntity) {
        // Null items and other parameter names are ignored, so mActivityUrl keeps its last
        // accepted value.
        if (clientParamItemEntity != null && StringUtils.equals("ACTIVITY_PAGE_URL", clientParamItemEntity.varName)) {
            mActivityUrl = clientParamItemEntity.varValue;
        }
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> myInfoDetailEntityResource) {
        if (myInfoDetailEntityResource == null) return;

        // LOADING and ERROR leave the last good profile in place; a SUCCESS with null data resets
        // it, which makes the click handlers ignore taps again.
        if (Status.SUCCESS.equals(myInfoDetailEntityResource.status)) {
            mMyInfoDetailEntity = myInfoDetailEntityResource.data;
        }
    }

    private void onLoadMyVipResourceChanged(Resource<VipEntity> vipEntityResource) {
        if (vipEntityResource == null) return;
        // Same rule as the profile cache: only SUCCESS replaces the stored VIP record.
        if (Status.SUCCESS.equals(vipEntityResource.status)) {
            this.mMyVipEntity = vipEntityResource.data;
        }
    }

    private void onMyStatusChanged(MyStatusEntity myStatusEntity) {
        // A null status is accepted here; updateView hides the badge in that case.
        this.myStatusEntity = myStatusEntity;
        updateView();
        // isShown is also false while the view or any ancestor is hidden or detached, so this
        // reports what is on screen, not just the flag.
        callback.onComplexStatusChanged(iv_activity_status.isShown());
    }

    private void updateView() {
        // With no status the host gets false here and again from onMyStatusChanged, since the
        // badge is then not shown.
        if (myStatusEntity == null) {
            iv_activity_status.setVisibility(View.INVISIBLE);
            callback.onComplexStatusChanged(false);
            return;
        }

        // INVISIBLE keeps the badge's layout space, so the item does not shift when the flag
        // changes.
        iv_activity_status.setVisibility((1 == myStatusEntity.activityStatus) ? View.VISIBLE : View.INVISIBLE);
    }
}
