/*
 * Shows the signed-in user's own profile tab. It has avatar, nickname, VIP and verification
 * badges, age, height, tags, follower, following and visitor counts, and dots that mark new items,
 * plus entries that open other screens. onViewCreated binds the views, wires the clicks and
 * subscribes to five live sources from UserViewModel, VipViewModel and AppViewModel; each observer
 * stores its latest value in a field and redraws only its own part of the screen. Most click
 * handlers ignore taps until the profile detail has loaded, and several gate access on VIP state
 * and gender. Opening an entry that carries a dot clears that flag in the shared status entity and
 * saves it through userViewModel.
 */
package com.evtemex.jy.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.content.VipHelper;
import com.evtemex.jy.db.entity.ClientParamItemEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.MyStatEntity;
import com.evtemex.jy.db.entity.MyStatusEntity;
import com.evtemex.jy.db.entity.VipEntity;
import com.evtemex.jy.ui.activities.FeedbackActivity;
import com.evtemex.jy.ui.activities.FollowersActivity;
import com.evtemex.jy.ui.activities.FollowingActivity;
import com.evtemex.jy.ui.activities.KLEditActivity;
import com.evtemex.jy.ui.activities.LwArticlesActivity;
import com.evtemex.jy.ui.activities.MyActiveListActivity;
import com.evtemex.jy.ui.activities.MyGiftListActivity;
import com.evtemex.jy.ui.activities.MyInfoDetailActivity;
import com.evtemex.jy.ui.activities.MyPhotoListActivity;
import com.evtemex.jy.ui.activities.NearbyUserListActivity;
import com.evtemex.jy.ui.activities.RankCharmActivity;
import com.evtemex.jy.ui.activities.RankRichActivity;
import com.evtemex.jy.ui.activities.SettingsActivity;
import com.evtemex.jy.ui.activities.ShakeActivity;
import com.evtemex.jy.ui.activities.ShareActivity;
import com.evtemex.jy.ui.activities.UserVerificationActivity;
import com.evtemex.jy.ui.activities.VideoAuthActivity;
import com.evtemex.jy.ui.activities.VipActivity;
import com.evtemex.jy.ui.activities.VisitorListActivity;
import com.evtemex.jy.ui.activities.WalletActivity;
import com.evtemex.jy.ui.activities.WebActivity;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.MainCallback;
import com.evtemex.jy.ui.viewmodel.AppViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.viewmodel.VipViewModel;
import com.evtemex.jy.ui.widget.dialog.PromptBuyVipDialog;
import com.evtemex.jy.utils.DateDisplayUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.UIHelper;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import org.apache.commons.lang3.StringUtils;

public class MainTabMyFragment extends BaseFragment {

    /**
     * Host activity seen through its callback interface; set in onAttach and set back to null in
     * onDetach.
     */
    private MainCallback mListener;

    private UserViewModel userViewModel;

    /**
     * Latest results from the observers; each stays null until its first delivery, which is why
     * the click handlers test them before acting.
     */
    private VipEntity myVipEntity;
    private MyInfoDetailEntity mMyInfoDetailEntity;
    private MyStatusEntity myStatusEntity;
    private MyStatEntity myStatEntity;

    /**
     * Address read from the client parameter ACTIVITY_PAGE_URL; while it is blank,
     * onClickActivityItem opens a fixed fallback address instead.
     */
    private String mActivityUrl;

    private ImageView iv_avatar;
    private TextView tv_nickname;
    private ImageView ivVip;
    private ImageView ivVerified;
    private TextView tvAge;
    private TextView tvHeight;
    private TextView tvTags;

    /**
     * Dots for new items; onMyStatusChanged shows each one only while its flag in MyStatusEntity
     * equals 1.
     */
    private ImageView iv_version_status;
    private ImageView iv_photo_status;
    private ImageView iv_active_status;
    private ImageView ivNewGift;

    /**
     * Counts filled by updateMyStatView from MyStatEntity.
     */
    private TextView tvFollowerCount;
    private TextView tvFollowingCount;
    private TextView tvVisitorCount;

    private ImageView iv_activity_status;

    public MainTabMyFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment to take part in the host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement MainCallback fails at attach time with a
        // RuntimeException, not later on the first callback.
        if (context instanceof MainCallback) {
            mListener = (MainCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement MainCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment framework adds the returned view
        // to container itself.
        return inflater.inflate(R.layout.fragment_main_tab_my, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Alias used for the method references below; it is the same instance as this.
        MainTabMyFragment owner = this;

        iv_avatar = view.findViewById(R.id.iv_img);
        tv_nickname = view.findViewById(R.id.tv_nickname);
        ivVip = view.findViewById(R.id.iv_vip);
        ivVerified = view.findViewById(R.id.iv_verified);
        tvAge = view.findViewById(R.id.tv_age);
        tvHeight = view.findViewById(R.id.tv_body_height);
        tvTags = view.findViewById(R.id.tv_tags);

        iv_version_status = view.findViewById(R.id.iv_new);
        iv_photo_status = view.findViewById(R.id.iv_new_photo_comment);
        iv_active_status = view.findViewById(R.id.iv_new_active);
        ivNewGift = view.findViewById(R.id.iv_new_gift);

        tvFollowerCount = view.findViewById(R.id.tv_follower_count);
        tvFollowingCount = view.findViewById(R.id.tv_following_count);
        tvVisitorCount = view.findViewById(R.id.tv_visitor_count);

        iv_activity_status = view.findViewById(R.id.iv_activity_status);

        // Click wiring for the menu entries; item_setting and btn_my_setting both lead to
        // onClickSettingItem.
        view.findViewById(R.id.item_my_info).setOnClickListener(v -> onClickMyInfoItem());
        view.findViewById(R.id.item_photo).setOnClickListener(v -> onClickPhotoItem());
        view.findViewById(R.id.item_setting).setOnClickListener(v -> onClickSettingItem());
        view.findViewById(R.id.item_feedback).setOnClickListener(v -> onClickFeedbackItem());
        view.findViewById(R.id.item_active).setOnClickListener(v -> onClickActiveItem());
        view.findViewById(R.id.item_wallet).setOnClickListener(v -> onClickWalletItem());
        view.findViewById(R.id.item_vip).setOnClickListener(v -> onClickVipItem());
        view.findViewById(R.id.item_gift).setOnClickListener(v -> onClickGiftItem());
        view.findViewById(R.id.item_share).setOnClickListener(v -> onClickShareItem());
        view.findViewById(R.id.item_smrz).setOnClickListener(v -> onClickSmrzItem());

        view.findViewById(R.id.item_following_count).setOnClickListener(v -> onClickFollowingItem());
        view.findViewById(R.id.item_follower_count).setOnClickListener(v -> onClickFollowerCountItem());
        view.findViewById(R.id.item_visitor_count).setOnClickListener(v -> onClickVisitorItem());

        view.findViewById(R.id.btn_my_setting).setOnClickListener(v -> onClickSettingItem());
        view.findViewById(R.id.action_sign_in).setOnClickListener(v -> onClickSignInBtn());
        view.findViewById(R.id.tv_video_auth).setOnClickListener(v -> onClickVideoAuth());
        view.findViewById(R.id.tv_edit_sign).setOnClickListener(v -> onClickAudioSignFlagView());

        view.findViewById(R.id.item_shake).setOnClickListener(v -> onClickShakeItem());
        view.findViewById(R.id.item_activity).setOnClickListener(v -> onClickActivityItem());
        view.findViewById(R.id.item_rank).setOnClickListener(v -> onClickRankItem());
        view.findViewById(R.id.item_user_nearby).setOnClickListener(v -> onClickUserNearbyItem());
        view.findViewById(R.id.item_qr_scan).setOnClickListener(v -> onClickQrScanItem());
        view.findViewById(R.id.item_lw_articles).setOnClickListener(v -> onClickLwArticleItem());

        // ViewModelProvider(this) scopes all three ViewModels to this fragment rather than to the
        // host activity.
        AppViewModel appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        VipViewModel vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);

        // Observers are bound to the view lifecycle, so they stop at onDestroyView and are added
        // again whenever the view is rebuilt.
        userViewModel.loadMyInfo(false).observe(getViewLifecycleOwner(), this::onLoadMyInfoResourceChanged);
        // Status arrives as a bare entity, not wrapped in a Resource like the profile, stat and
        // VIP results.
        userViewModel.loadMyStatus().observe(getViewLifecycleOwner(), owner::onMyStatusChanged);
        userViewModel.loadMyStat().observe(getViewLifecycleOwner(), owner::onLoadMyStatResourceChanged);
        vipViewModel.myVip(true).observe(getViewLifecycleOwner(), owner::onLoadMyVipResourceChanged);

        //请求活动页面地址参数
        appViewModel.loadClientParam().observe(getViewLifecycleOwner(), owner::onLoadAppClientParamChanged);
        // Setting the key starts the parameter lookup; onLoadAppClientParamChanged keeps only an
        // item whose varName is this same key.
        appViewModel.setLoadClientParamArgs("ACTIVITY_PAGE_URL");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The current time differs on every resume, so the stat load receives a new argument each
        // time the tab comes back into view.
        userViewModel.setLoadMyStatArgs(System.currentTimeMillis());
    }

    /**
     * 显示签到界面
     */
    private void onClickSignInBtn() {
        // Sign-in is handed to the host, and only while a host is attached.
        if (null != mListener) {
            mListener.openSignInUI();
        }
    }

    /**
     * 查看有谁关注我
     */
    private void onClickFollowerCountItem() {
        // Needs both profile and VIP state; if either has not arrived the tap is ignored.
        if (mMyInfoDetailEntity == null || myVipEntity == null) {
            return;
        }
        // The buy-VIP prompt appears only when VIP is not valid and gender is not "2". For
        // example, a non-VIP user with gender "1" gets the prompt, while gender "2" opens the
        // followers list whatever the VIP state.
        if (VipHelper.isNotValidateVip(myVipEntity) && !StringUtils.equals("2", mMyInfoDetailEntity.gender)) {
            PromptBuyVipDialog.open(this);
        } else {
            FollowersActivity.open(this);
        }
    }

    /**
     * 完善个人信息
     */
    private void onClickMyInfoItem() {
        // Like most entries here, this does nothing until a successful profile load has set
        // mMyInfoDetailEntity.
        if (mMyInfoDetailEntity == null) {
            return;
        }
        // getActivity is used here, while several later handlers use requireActivity, which throws
        // instead of returning null when the fragment is detached.
        Intent intent = new Intent(getActivity(), MyInfoDetailActivity.class);
        startActivity(intent);
    }

    /**
     * 录制语音签名
     */
    private void onClickAudioSignFlagView() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), KLEditActivity.class);
        startActivity(intent);
    }

    /**
     * 实名认证
     */
    private void onClickSmrzItem() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), UserVerificationActivity.class);
        startActivity(intent);
    }

    /**
     * 分享
     */
    private void onClickShareItem() {
        // Share opens without waiting for profile data.
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        startActivity(intent);
    }

    /**
     * 打开设置界面
     */
    private void onClickSettingItem() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * 意见反馈
     */
    private void onClickFeedbackItem() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        Intent intent = new Intent(requireActivity(), FeedbackActivity.class);
        startActivity(intent);
    }

    /**
     * 显示关注的用户
     */
    private void onClickFollowingItem() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        Intent intent = new Intent(requireActivity(), FollowingActivity.class);
        startActivity(intent);
    }

    /**
     * 我的相册
     */
    private void onClickPhotoItem() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        Intent intent = new Intent(requireActivity(), MyPhotoListActivity.class);
        startActivity(intent);
        // The photo-comment flag is cleared after launching, and only when it is 1. Setting it to
        // 0 on the shared entity and saving it through updateMyStatus spares a write when nothing
        // changed.
        if (myStatusEntity != null && 1 == myStatusEntity.photoCommentStatus) {
            myStatusEntity.photoCommentStatus = 0;
            userViewModel.updateMyStatus(myStatusEntity);
        }
    }

    /**
     * 视频认证
     */
    private void onClickVideoAuth() {
        // Video authentication opens with no profile or VIP check.
        Intent intent = new Intent(requireActivity(), VideoAuthActivity.class);
        startActivity(intent);
    }

    /**
     * 谁看过我
     */
    private void onClickVisitorItem() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        // Same VIP and gender gate as the followers entry; the visitor dot is cleared only when
        // the list really opens, not when the prompt is shown instead.
        if (VipHelper.isNotValidateVip(myVipEntity) && !StringUtils.equals("2", mMyInfoDetailEntity.gender)) {
            PromptBuyVipDialog.open(this);
        } else {
            Intent intent = new Intent(getActivity(), VisitorListActivity.class);
            startActivity(intent);
            if (myStatusEntity != null && 1 == myStatusEntity.visitorStatus) {
                myStatusEntity.visitorStatus = 0;
                userViewModel.updateMyStatus(myStatusEntity);
            }
        }
    }

    /**
     * 我的礼物
     */
    private void onClickGiftItem() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), MyGiftListActivity.class);
        startActivity(intent);
        // Same clear-and-save step as the photo entry, applied to the gift flag.
        if (myStatusEntity != null && 1 == myStatusEntity.giftStatus) {
            myStatusEntity.giftStatus = 0;
            userViewModel.updateMyStatus(myStatusEntity);
        }
    }

    /**
     * 我的动态
     */
    private void onClickActiveItem() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), MyActiveListActivity.class);
        startActivity(intent);
        // Same clear-and-save step, applied to the my-active flag.
        if (myStatusEntity != null && 1 == myStatusEntity.myActiveStatus) {
            myStatusEntity.myActiveStatus = 0;
            userViewModel.updateMyStatus(myStatusEntity);
        }
    }

    /**
     * 钱包
     */
    private void onClickWalletItem() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), WalletActivity.class);
        startActivity(intent);
    }

    /**
     * 打开VIP界面
     */
    private void onClickVipItem() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), VipActivity.class);
        startActivity(intent);
    }

    /**
     * 二维码扫描
     */
    private void onClickQrScanItem() {
        // The scan screen is opened by the host through MainCallback rather than by an intent from
        // here.
        mListener.openQrScanUI();
    }

    /**
     * 文章列表
     */
    private void onClickLwArticleItem() {
        // Articles and shake both open with no profile or VIP check.
        Intent intent = new Intent(getActivity(), LwArticlesActivity.class);
        startActivity(intent);
    }

    /**
     * 摇一摇
     */
    private void onClickShakeItem() {
        Intent intent = new Intent(getActivity(), ShakeActivity.class);
        startActivity(intent);
    }

    /**
     * 打开活动页面
     */
    private void onClickActivityItem() {
        // Uses the loaded address when it is not blank, otherwise the fixed fallback; the page
        // opens in either case.
        if (StringUtils.isNotBlank(mActivityUrl)) {
            WebActivity.openPage(requireActivity(), mActivityUrl);
        } else {
            WebActivity.openPage(requireActivity(), "http://activity.example/");
        }
        // This entry has no profile guard, so the activity flag can be cleared even before the
        // profile has loaded.
        if (myStatusEntity != null && 1 == myStatusEntity.activityStatus) {
            myStatusEntity.activityStatus = 0;
            userViewModel.updateMyStatus(myStatusEntity);
        }
    }

    /**
     * 查看排行
     */
    private void onClickRankItem() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        // Gender "1" opens the charm ranking and "2" the rich ranking; any other value, null
        // included, shows a toast asking the user to complete their profile first.
        if (StringUtils.equals("1", mMyInfoDetailEntity.gender)) {
            Intent intent = new Intent(requireActivity(), RankCharmActivity.class);
            startActivity(intent);
        } else if (StringUtils.equals("2", mMyInfoDetailEntity.gender)) {
            Intent intent = new Intent(requireActivity(), RankRichActivity.class);
            startActivity(intent);
        } else {
            ToastMessage.showText(requireContext(), "请先完善个人信息");
        }
    }

    /**
     * 附近的人
     */
    private void onClickUserNearbyItem() {
        if (mMyInfoDetailEntity == null || userViewModel == null) {
            return;
        }
        // Same VIP and gender gate as the follower and visitor entries.
        if (VipHelper.isNotValidateVip(myVipEntity) && !StringUtils.equals("2", mMyInfoDetailEntity.gender)) {
            PromptBuyVipDialog.open(this);
        } else {
            NearbyUserListActivity.open(this);
        }
    }

    private void onLoadAppClientParamChanged(ClientParamItemEntity clientParam) {
        // A null item, or one with any other varName, is ignored and leaves the stored address
        // unchanged.
        if (clientParam != null && StringUtils.equals("ACTIVITY_PAGE_URL", clientParam.varName)) {
            mActivityUrl = clientParam.varValue;
        }
    }

    private void onLoadMyVipResourceChanged(Resource<VipEntity> resource) {
        if (resource == null) {
            return;
        }
        // Only SUCCESS results are applied; other states keep the previous VIP value and badge.
        if (Status.SUCCESS.equals(resource.status)) {
            myVipEntity = resource.data;
            updateVipView();
        }
    }

    private void onLoadMyStatResourceChanged(Resource<MyStatEntity> resource) {
        if (resource == null) {
            return;
        }
        // Only SUCCESS results replace the stored stats and redraw the counts.
        if (Status.SUCCESS.equals(resource.status)) {
            myStatEntity = resource.data;
            updateMyStatView();
        }
    }

    private void onMyStatusChanged(MyStatusEntity newValue) {
        // Unlike the Resource observers, this one stores the value even when it is null, so later
        // clicks see null and skip clearing flags.
        myStatusEntity = newValue;
        if (null == myStatusEntity) {
            // With no status entity every dot is hidden and the host is told false.
            iv_photo_status.setVisibility(View.INVISIBLE);
            iv_active_status.setVisibility(View.INVISIBLE);
            iv_version_status.setVisibility(View.INVISIBLE);
            iv_activity_status.setVisibility(View.INVISIBLE);
            ivNewGift.setVisibility(View.INVISIBLE);

            mListener.onMyStatusChanged(false);
        } else {
            // A dot shows only when its flag equals exactly 1; 0 or any other value hides it. For
            // example, versionStatus 1 with all other flags 0 leaves only iv_version_status
            // visible, and the host receives true.
            iv_photo_status.setVisibility(1 == myStatusEntity.photoCommentStatus ? View.VISIBLE : View.INVISIBLE);
            iv_active_status.setVisibility(1 == myStatusEntity.myActiveStatus ? View.VISIBLE : View.INVISIBLE);
            iv_version_status.setVisibility(1 == myStatusEntity.versionStatus ? View.VISIBLE : View.INVISIBLE);
            iv_activity_status.setVisibility(1 == myStatusEntity.activityStatus ? View.VISIBLE : View.INVISIBLE);
            ivNewGift.setVisibility(1 == myStatusEntity.giftStatus ? View.VISIBLE : View.INVISIBLE);

            // The flag is read back from the views after they are set, so it is true only while at
            // least one dot is visible. Only each dot's own visibility is read, so a hidden parent
            // does not hide new items.
            boolean flag = iv_photo_status.getVisibility() == View.VISIBLE
                    || iv_active_status.getVisibility() == View.VISIBLE
                    || iv_version_status.getVisibility() == View.VISIBLE
                    || iv_activity_status.getVisibility() == View.VISIBLE
                    || ivNewGift.getVisibility() == View.VISIBLE;
            mListener.onMyStatusChanged(flag);
        }
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }
        // Only SUCCESS stores the profile and redraws; other states keep the previous profile and
        // views.
        if (Status.SUCCESS.equals(resource.status)) {
            mMyInfoDetailEntity = resource.data;
            updateView();
        }
    }

    public void updateView() {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        // Circle-crop makes the avatar round, and the default avatar drawable shows until the
        // image loads.
        RequestOptions options = RequestOptions.circleCropTransform();

        Glide.with(this)
                .load(mMyInfoDetailEntity.avatarThumb)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);
        tv_nickname.setText(mMyInfoDetailEntity.nickname);

        // This badge is set both here from the profile's vip field and in updateVipView from the
        // VIP entity, so whichever result arrives last decides whether it shows.
        ivVip.setVisibility(mMyInfoDetailEntity.vip ? View.VISIBLE : View.GONE);

        // The verified badge shows only when verification is exactly "2".
        boolean verified = StringUtils.isNotBlank(mMyInfoDetailEntity.verification) && StringUtils.equals(mMyInfoDetailEntity.verification, "2");
        ivVerified.setVisibility(verified ? View.VISIBLE : View.GONE);

        // A birthday of 0 or less counts as unknown; a positive value is turned into an age by
        // DateDisplayUtils.getAge and formatted with age_format.
        if (0L < mMyInfoDetailEntity.birthday) {
            tvAge.setText(getString(R.string.age_format, DateDisplayUtils.getAge(mMyInfoDetailEntity.birthday)));
        } else {
            tvAge.setText(getString(R.string.age_unknown));
        }
        // Gender picks both the icon drawn to the left of the age text and the age badge
        // background.
        Drawable genderIcon = UIHelper.getGenderDrawable2(getContext(), mMyInfoDetailEntity.gender);
        tvAge.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.item_age_gender_drawable_padding));
        tvAge.setCompoundDrawablesWithIntrinsicBounds(genderIcon, null, null, null);
        tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(mMyInfoDetailEntity.gender));

        // A null or non-positive height shows the unknown text; a value such as 170 is formatted
        // through body_height_format.
        if (mMyInfoDetailEntity.bodyHeight != null && 0 < mMyInfoDetailEntity.bodyHeight) {
            tvHeight.setText(getString(R.string.body_height_format, mMyInfoDetailEntity.bodyHeight));
        } else {
            tvHeight.setText(getString(R.string.body_height_unknown));
        }
        tvHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(mMyInfoDetailEntity.gender));

        // Blank tags leave whatever text the view already held, since nothing clears it in that
        // case.
        if (StringUtils.isNotBlank(mMyInfoDetailEntity.tags)) {
            String tags = UIHelper.toTagsDisplayText(mMyInfoDetailEntity.tags);
            tvTags.setText(tags);
        }
    }

    private void updateMyStatView() {
        if (myStatEntity == null) {
            return;
        }
        // Each count is shown through String.valueOf with no grouping; for example, 1200 displays
        // as 1200.
        tvFollowingCount.setText(String.valueOf(myStatEntity.followingCount));
        tvFollowerCount.setText(String.valueOf(myStatEntity.followerCount));
        tvVisitorCount.setText(String.valueOf(myStatEntity.visitorCount));

    }

    private void updateVipView() {
        // The badge follows VipHelper.isValidateVip; updateView is the other method that writes
        // this badge.
        if (VipHelper.isValidateVip(myVipEntity)) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
    }
}
