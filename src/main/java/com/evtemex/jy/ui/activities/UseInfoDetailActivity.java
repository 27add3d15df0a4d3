/*
 * Shows another user's profile by observing UserViewModel.loadUserDetail for the id in
 * EXTRA_PARAM1, and redraws every section each time an entity arrives. Three sections come from
 * JSON text inside the entity and go through fromJson, which turns blank or bad text into null so
 * that each section falls back to empty. Follow, unfollow and say-hi are started through
 * view-model argument setters, and their results come back on LiveData observed once in onCreate.
 * A successful follow result is written into the held entity, so the button and the next tap agree
 * without a reload.
 */
package com.evtemex.jy.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.UserInfoDetailEntity;
import com.evtemex.jy.dto.DTOLastActive;
import com.evtemex.jy.dto.DTOPhoto;
import com.evtemex.jy.dto.DTOUserGift;
import com.evtemex.jy.dto.ErrorResult;
import com.evtemex.jy.types.GalleryType;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.view.UserDetailGiftListView;
import com.evtemex.jy.ui.view.UserDetailPrivatePhotosLayout;
import com.evtemex.jy.ui.view.UserDetailPublicPhotosLayout;
import com.evtemex.jy.ui.view.UserInfoImagesActiveLayout;
import com.evtemex.jy.ui.viewcallback.HiTextInputCallback;
import com.evtemex.jy.ui.viewmodel.FollowingViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.ui.widget.dialog.HiTextInputDialogFragment;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.UIHelper;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.apache.commons.lang3.StringUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Another user's profile. The detail keeps the album, the received gifts and the last active as
 * JSON text (DTOPhoto list, DTOUserGift list, one DTOLastActive), parsed here for the grids.
 * From here: follow / unfollow, say hi, send a gift, chat, the user's actives, album, videos and
 * the avatar / active pictures in full size.
 */
public class UseInfoDetailActivity extends BaseActivity implements HiTextInputCallback {

    /**
     * Read from the launching intent. Every navigation and request on this screen uses this id,
     * not any id inside the loaded entity.
     */
    private String userId;
    /**
     * Null until the first detail arrives, so the avatar, chat and follow taps do nothing before
     * then. onFollowResourceChanged changes isFollowing on this object in place.
     */
    private UserInfoDetailEntity mEntity;

    private UserViewModel userViewModel;
    private FollowingViewModel followingViewModel;
    /**
     * One dialog is reused for loading, following and saying hi, and each caller sets its own
     * message before show.
     */
    private ProgressDialog dialog;

    private TextView tvTitle;
    private ImageView ivAvatar;
    private ImageView ivVip;
    private TextView tvNickname, tvAge, tvBodyHeight, tvDist, tvLastTime, tvTags, tvSignText;
    private TextView tvFollowerCount, tvLikedCount, tvHiCount;
    private TextView itemPhotos, itemActives, tvActiveText;
    private UserDetailPublicPhotosLayout vPublicPhotos;
    private UserDetailPrivatePhotosLayout vPrivatePhotos;
    private UserInfoImagesActiveLayout vActiveImages;
    private UserDetailGiftListView vGifts;
    private Button btnFollow;

    /**
     * Both open overloads put the user id under EXTRA_PARAM1, the key that onCreate reads back.
     */
    public static void open(Fragment fragment, String userId) {
        Intent intent = new Intent(fragment.requireContext(), UseInfoDetailActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        fragment.startActivity(intent);
    }

    public static void open(Context context, String userId) {
        Intent intent = new Intent(context, UseInfoDetailActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_info_detail);
        setupBackButton();
        tvTitle = setupTitle("个人资料");

        userId = getIntent().getStringExtra(Intents.EXTRA_PARAM1);

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        ivAvatar = findViewById(R.id.iv_avatar);
        ivVip = findViewById(R.id.iv_vip);
        tvNickname = findViewById(R.id.tv_nickname);
        tvAge = findViewById(R.id.tv_age);
        tvBodyHeight = findViewById(R.id.tv_body_height);
        tvDist = findViewById(R.id.tv_dist);
        tvLastTime = findViewById(R.id.tv_last_time);
        tvTags = findViewById(R.id.tv_tags);
        tvSignText = findViewById(R.id.tv_sign_text);
        tvFollowerCount = findViewById(R.id.tv_follower_count);
        tvLikedCount = findViewById(R.id.tv_liked_count);
        tvHiCount = findViewById(R.id.tv_hi_count);
        itemPhotos = findViewById(R.id.item_photos);
        itemActives = findViewById(R.id.item_actives);
        tvActiveText = findViewById(R.id.tv_active_text);
        vPublicPhotos = findViewById(R.id.v_public_photos);
        vPrivatePhotos = findViewById(R.id.v_private_photos);
        vActiveImages = findViewById(R.id.v_active_images);
        vGifts = findViewById(R.id.v_gifts);
        btnFollow = findViewById(R.id.btn_follow);

        ivAvatar.setOnClickListener(v -> {
            if (mEntity != null && StringUtils.isNotBlank(mEntity.avatar)) {
                ImagePreviewActivity.open(this, v, mEntity.avatar);
            }
        });
        itemPhotos.setOnClickListener(v -> UserPhotoPreviewActivity.openPhotoAlbum(this, userId, null));
        vPrivatePhotos.setOnClickListener(v -> UserPhotoPreviewActivity.openPrivateAlbum(this, userId, v));
        itemActives.setOnClickListener(v -> UserActiveListActivity.open(this, userId));
        btnFollow.setOnClickListener(v -> onClickFollow());
        // The entered text comes back through onHiTextInputCompleted, which this activity
        // implements as HiTextInputCallback.
        findViewById(R.id.btn_hi).setOnClickListener(v ->
                new HiTextInputDialogFragment().show(getSupportFragmentManager(), "hi_text_input"));
        findViewById(R.id.btn_gift).setOnClickListener(v -> GiftPickerActivity.open(this, userId));
        findViewById(R.id.btn_chat).setOnClickListener(v -> {
            if (mEntity != null) {
                ChatActivity.open(this, userId, mEntity.nickname, mEntity.avatarThumb);
            }
        });

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        followingViewModel = new ViewModelProvider(this).get(FollowingViewModel.class);
        userViewModel.sayHi().observe(this, this::onSayHiResourceChanged);
        // One handler serves both requests; the boolean tells it whether the result belongs to
        // following or unfollowing.
        followingViewModel.addFollowing().observe(this, r -> onFollowResourceChanged(r, true));
        followingViewModel.cancelFollowing().observe(this, r -> onFollowResourceChanged(r, false));
        // loadUserDetail makes a new source per call: observed once.
        userViewModel.loadUserDetail(userId).observe(this, this::onLoadUserDetailResourceChanged);
    }

    private void onLoadUserDetailResourceChanged(Resource<UserInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }
        // Data may arrive together with LOADING. It is drawn at once, and the dialog is shown only
        // while there is no data to show.
        if (resource.data != null) {
            updateUserView(resource.data);
        }
        if (Status.LOADING.equals(resource.status)) {
            if (resource.data == null) {
                dialog.setMessage(R.string.progress_message_loading);
                dialog.show();
            }
        } else {
            // Any settled status closes the dialog; only ERROR also shows a toast.
            dialog.dismiss();
            if (Status.ERROR.equals(resource.status)) {
                ToastMessage.showErrorText(this, resource);
            }
        }
    }

    private void updateUserView(UserInfoDetailEntity entity) {
        // Kept so that the click handlers and onFollowResourceChanged work on the latest entity.
        mEntity = entity;
        tvTitle.setText(entity.nickname);
        tvNickname.setText(entity.nickname);
        ivVip.setVisibility(entity.isVip ? View.VISIBLE : View.GONE);
        Glide.with(this).load(entity.avatarThumb).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_user_avatar_default).into(ivAvatar);

        // An age or height of zero or less counts as not set and shows the unknown string instead
        // of a number.
        tvAge.setText(entity.age > 0 ? getString(R.string.age_format_zh, entity.age) : getString(R.string.age_unknown));
        tvAge.setCompoundDrawablesWithIntrinsicBounds(UIHelper.getGenderDrawable2(this, entity.gender), null, null, null);
        tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(entity.gender));
        tvBodyHeight.setText(entity.bodyHeight > 0 ? getString(R.string.body_height_format, entity.bodyHeight)
                : getString(R.string.body_height_unknown));
        tvBodyHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(entity.gender));
        tvDist.setText(UIHelper.toDistText(entity.dist));
        tvLastTime.setText(UIHelper.toLastTimeDisplayText(entity.lastLoginTime));
        tvTags.setText(UIHelper.toTagsDisplayText(entity.tags));
        tvSignText.setText(entity.signText);
        tvSignText.setVisibility(StringUtils.isBlank(entity.signText) ? View.GONE : View.VISIBLE);
        // Counts are concatenated as they are, so a followerCount of 12 shows 粉丝 12.
        tvFollowerCount.setText("粉丝 " + entity.followerCount);
        tvLikedCount.setText("获赞 " + entity.likedCount);
        tvHiCount.setText("招呼 " + entity.hiCount);
        btnFollow.setText(entity.isFollowing ? "已关注" : "关注");

        updatePhotosView(entity);
        updateLastActiveView(entity);
        // Blank or unparseable gift JSON yields null, which becomes an empty list, so the gift
        // view is always given a list and earlier gifts are replaced.
        List<DTOUserGift> gifts = fromJson(entity.giftListJson, new TypeToken<List<DTOUserGift>>() {}.getType());
        vGifts.updateData(gifts != null ? gifts : new ArrayList<>());
    }

    /**
     * Album files of type GalleryType.PRIVATE go to the blurred grid (a tap opens the private album),
     * the others to the public grid: a video opens the video player, a photo the public album.
     */
    private void updatePhotosView(UserInfoDetailEntity entity) {
        itemPhotos.setText("相册 (" + entity.photoCount + ")");
        List<DTOPhoto> photos = fromJson(entity.photoListJson, new TypeToken<List<DTOPhoto>>() {}.getType());
        List<DTOPhoto> publicPhotos = new ArrayList<>();
        List<String> privateUrls = new ArrayList<>();
        if (photos != null) {
            for (DTOPhoto photo : photos) {
                // For example, a list of [photo, PRIVATE, video] sends the PRIVATE entry's
                // thumbUrl to the private grid and the other two, in order, to the public grid.
                if (GalleryType.PRIVATE.equals(photo.fileType)) {
                    privateUrls.add(photo.thumbUrl);
                } else {
                    publicPhotos.add(photo);
                }
            }
        }
        vPublicPhotos.setData(publicPhotos, R.dimen.user_detail_photo_size, R.dimen.user_detail_photo_size,
                R.dimen.user_detail_photo_margin);
        // Relies on setData having made one child per public entry, in list order, so that child i
        // belongs to publicPhotos.get(i). Each pass declares a new photo local, so each listener
        // keeps its own entry.
        for (int i = 0; i < publicPhotos.size(); i++) {
            DTOPhoto photo = publicPhotos.get(i);
            vPublicPhotos.getChildAt(i).setOnClickListener(v -> {
                // The literal video is compared with fileType, next to the GalleryType.PRIVATE
                // check above.
                if ("video".equals(photo.fileType)) {
                    UserVideoPlayerNewActivity.open(this, v, userId, photo.fileId, photo.url);
                } else {
                    UserPhotoPreviewActivity.openPublicAlbum(this, userId, v);
                }
            });
        }
        vPrivatePhotos.setData(privateUrls.toArray(new String[0]), R.dimen.user_detail_photo_size,
                R.dimen.user_detail_photo_size, R.dimen.user_detail_photo_margin);
        // Hidden when there are no private entries, so its tap that opens the private album is
        // reachable only when the grid has pictures.
        vPrivatePhotos.setVisibility(privateUrls.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void updateLastActiveView(UserInfoDetailEntity entity) {
        itemActives.setText("动态 (" + entity.activeCount + ")");
        // Null covers both a missing last active and unreadable JSON; in that case the text is
        // hidden and the picture grid is emptied.
        DTOLastActive active = fromJson(entity.lastActiveJson, DTOLastActive.class);
        if (active == null) {
            tvActiveText.setVisibility(View.GONE);
            vActiveImages.setPaths(new String[0], new String[0]);
            return;
        }
        tvActiveText.setText(active.text);
        tvActiveText.setVisibility(StringUtils.isBlank(active.text) ? View.GONE : View.VISIBLE);
        if (StringUtils.isNotBlank(active.imgUrls)) {
            // StringUtils.split drops empty tokens, so a,,b gives two URLs. Thumbnails fall back
            // to the full URLs when their text is blank, and a tap opens the preview on the
            // full-size list.
            String[] big = StringUtils.split(active.imgUrls, ",");
            String[] small = StringUtils.isNotBlank(active.imgThumbUrls) ? StringUtils.split(active.imgThumbUrls, ",") : big;
            vActiveImages.setPaths(big, small);
            vActiveImages.setOnClickNineLayoutItemListener((view, paths, index) ->
                    ImagePreviewActivity.open(this, view, paths, index));
        } else if (StringUtils.isNotBlank(active.videoThumbUrl)) {
            // A video active shows its picture; the actives list plays it.
            vActiveImages.setPaths(new String[]{active.videoThumbUrl}, new String[]{active.videoThumbUrl});
            vActiveImages.setOnClickNineLayoutItemListener((view, paths, index) -> UserActiveListActivity.open(this, userId));
        } else {
            // Emptied so that pictures from an earlier entity do not stay on screen.
            vActiveImages.setPaths(new String[0], new String[0]);
        }
    }

    /**
     * Blank or unreadable JSON gives null.
     */
    private static <T> T fromJson(String json, Type type) {
        if (StringUtils.isBlank(json)) {
            return null;
        }
        try {
            // The Type argument lets the same helper return a list of DTOs or a single object.
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void onClickFollow() {
        if (mEntity == null) {
            return;
        }
        // The held flag chooses which request to send. It changes only when
        // onFollowResourceChanged sees a successful result.
        if (mEntity.isFollowing) {
            followingViewModel.setCancelFollowingArgs(userId);
        } else {
            followingViewModel.setAddFollowingArgs(userId);
        }
    }

    private void onFollowResourceChanged(Resource<Boolean> resource, boolean follow) {
        if (resource == null) {
            return;
        }
        if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(follow ? R.string.progress_message_submitting : R.string.progress_message_attention_cancel);
            dialog.show();
            return;
        }
        dialog.dismiss();
        // Success needs data that is exactly true; SUCCESS with false or null falls to the last
        // branch and shows a failure toast.
        if (Status.SUCCESS.equals(resource.status) && resource.data != null && resource.data) {
            ToastMessage.showText(this, follow ? "关注成功" : "已取消关注");
            if (mEntity != null) {
                // Updating the held entity keeps onClickFollow's next choice in step with the
                // button text.
                mEntity.isFollowing = follow;
                btnFollow.setText(follow ? "已关注" : "关注");
            }
        } else if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showErrorText(this, resource);
        } else {
            ToastMessage.showText(this, follow ? "关注失败" : "取消关注失败");
        }
    }

    @Override
    public void onHiTextInputCompleted(String hiText) {
        // Setting the arguments starts the say-hi request, and its outcome arrives in
        // onSayHiResourceChanged.
        userViewModel.setSayHiArgs(userId, hiText);
    }

    private void onSayHiResourceChanged(Resource<ErrorResult> resource) {
        if (resource == null) {
            return;
        }
        if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
            return;
        }
        dialog.dismiss();
        // SUCCESS with result false means the server refused. Its msg is shown when not blank, and
        // a default failure text otherwise.
        if (Status.SUCCESS.equals(resource.status) && resource.data != null && resource.data.result) {
            ToastMessage.showText(this, "打招呼已发出");
        } else if (Status.SUCCESS.equals(resource.status)) {
            ToastMessage.showText(this, resource.data != null && StringUtils.isNotBlank(resource.data.msg)
                    ? resource.data.msg : "打招呼失败");
        } else {
            // Covers ERROR and any other status that is not LOADING or SUCCESS.
            ToastMessage.showErrorText(this, resource);
        }
    }
}
