/*
 * Plays a single user video from a URL in a PLDroid PLVideoTextureView, with the uploader's
 * profile, the play count and the like count shown around it. open puts the user id, file id and
 * URL into the intent. onCreate binds the views, configures the player, reads the extras and sets
 * the URI. It then attaches handlers to five ViewModel streams before it passes the file id to the
 * video-detail and play-count requests. Each handler stores the loaded entity in a field and
 * redraws from it. The follow, like and avatar clicks read userPhotoItemEntity and do nothing
 * until it has loaded. Playback follows the lifecycle: it starts on resume, pauses on pause and
 * stops on destroy.
 */
package com.evtemex.jy.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.UserInfoDetailEntity;
import com.evtemex.jy.db.entity.UserPhotoItemEntity;
import com.evtemex.jy.media.video.MediaController2;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.FollowingViewModel;
import com.evtemex.jy.ui.viewmodel.PhotoViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class UserVideoPlayerNewActivity extends BaseActivity {

    private static final String TAG = "UserVideoPlayerNewActivity";

    /**
     * Intent extra keys. open writes them and onCreate reads them back.
     */
    private static final String ARG_VIDEO_USER_ID = "ARG_VIDEO_USER_ID";
    private static final String ARG_VIDEO_ID = "ARG_VIDEO_ID";
    private static final String ARG_VIDEO_URL = "ARG_VIDEO_URL";

    private String videoUrl;
    private String userId;
    private String fileId;
    /**
     * Filled only by a successful video-detail load with non-null data; the click handlers check
     * it before they do anything.
     */
    private UserPhotoItemEntity userPhotoItemEntity;
    /**
     * Filled by the user-detail load; after a successful follow, isFollowing is changed locally so
     * the button hides without a reload.
     */
    private UserInfoDetailEntity userInfoDetailEntity;
    private PhotoViewModel photoViewModel;
    private FollowingViewModel followingViewModel;
    private PLVideoTextureView mVideoView;
    private TextView tvNickname;
    private ImageView ivGender;
    private ImageView ivAvatar;
    private View btnFollow;
    private TextView tvPlayCount;
    private TextView tvLikeCount;

    /**
     * With a source view, the new screen scales up from that view's bounds, from (0,0) to its
     * width and height; with a null view it fades in instead.
     */
    public static void open(Context context, View view, String userId, String fileId, String videoUrl) {
        Intent intent = new Intent(context, UserVideoPlayerNewActivity.class);
        intent.putExtra(ARG_VIDEO_USER_ID, userId);
        intent.putExtra(ARG_VIDEO_ID, fileId);
        intent.putExtra(ARG_VIDEO_URL, videoUrl);

        if (view != null) {
            ActivityOptionsCompat optionsCompat =
                    ActivityOptionsCompat.makeScaleUpAnimation(
                            view, 0, 0, view.getWidth(), view.getHeight());
            ActivityCompat.startActivity(context, intent, optionsCompat.toBundle());
        } else {
            ActivityOptionsCompat optionsCompat =
                    ActivityOptionsCompat.makeCustomAnimation(
                            context,
                            android.R.anim.fade_in,
                            android.R.anim.fade_out
                    );
            ActivityCompat.startActivity(context, intent, optionsCompat.toBundle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_video_player_new);

        // The back button goes through onBackPressed, so it uses the same fade override as the
        // system back key.
        findViewById(R.id.button_back).setOnClickListener(v -> onBackPressed());
        ivAvatar = findViewById(R.id.iv_avatar);
        ivGender = findViewById(R.id.iv_gender);
        tvNickname = findViewById(R.id.tv_nickname);
        tvPlayCount = findViewById(R.id.tv_play_count);
        btnFollow = findViewById(R.id.btn_follow);
        tvLikeCount = findViewById(R.id.tv_like_count);

        btnFollow.setOnClickListener(v -> onClickFollowingItem());
        tvLikeCount.setOnClickListener(v -> onClickLikeButton());
        ivAvatar.setOnClickListener(v -> onClickAvatarView());

        mVideoView = findViewById(R.id.VideoView);
        // Options and listeners are attached here, before the URI is set below.
        initVideoPlayer();

        // Without an intent, userId, fileId and videoUrl all stay null.
        if (getIntent() != null) {
            userId = getIntent().getStringExtra(ARG_VIDEO_USER_ID);
            fileId = getIntent().getStringExtra(ARG_VIDEO_ID);
            videoUrl = getIntent().getStringExtra(ARG_VIDEO_URL);
        }
        Uri uri = Uri.parse(videoUrl);
        mVideoView.setVideoURI(uri);

        photoViewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        followingViewModel = new ViewModelProvider(this).get(FollowingViewModel.class);

        photoViewModel.loadUserPhoto().observe(this, this::onLoadUserVideoDetailResourceChanged);
        // The user detail gets userId directly from the extra; the video requests get fileId
        // through the args calls below.
        userViewModel.loadUserDetail(userId).observe(this, this::onLoadUserInfoDetailResourceChanged);
        photoViewModel.addPhotoLike().observe(this, this::onUpdateVideoLikeResourceChanged);
        photoViewModel.updateVideoPlayCount().observe(this, this::onUpdateVideoPlayCountResourceChanged);
        followingViewModel.addFollowing().observe(this, this::onAddFollowChanged);

        // 配置
        photoViewModel.setLoadUserPhotoArgs(fileId);
        // Both requests share one fileId. These calls come after every observe above, so each
        // result already has a handler when the ids are supplied.
        photoViewModel.setUpdateVideoPlayCountArgs(fileId);
    }

    private void initVideoPlayer() {
        AVOptions options = new AVOptions();
        // 解码加速，软解硬解
        // 1 -> 硬解
        // 0 -> 软解
        options.setInteger("mediacodec", 0);

        // 超时时间
        options.setInteger("timeout", 10000);
        options.setInteger("live-streaming", 0);

        //设置日志等级
        options.setInteger("log-level", 5);
        // The options take effect only once they are passed to the view here: software decoding, a
        // timeout of 10000, live-streaming 0 and log-level 5.
        mVideoView.setAVOptions(options);

        MediaController2 controller = new MediaController2(this, true, false);
        // The controller's speed buttons call mOnClickSpeedAdjustListener, which encodes the speed
        // ratios.
        controller.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);

        mVideoView.setMediaController(controller);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        // When the video reaches the end, playback starts again instead of stopping.
        mVideoView.setLooping(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the closing transition is a fade, matching what open
        // uses when no view is given.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so playback starts without user action and
        // resumes after each pause.
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }

    private final PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            XLog.d(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            // Info events are only logged and change no state. The codes listed are named by their
            // log text, and any other code falls to the default branch.
            switch (what) {
                case 200:
                    XLog.d(TAG, "Connected !");
                    break;
                case 340:
                    XLog.d(TAG, mVideoView.getMetadata().toString());
                    break;
                case 802:
                    XLog.d(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 10001:
                    XLog.d(TAG, "Rotation changed: " + extra);
                    break;
                case 10002:
                    XLog.d(TAG, "First audio render time: " + extra + "ms");
                    break;
                case 10003:
                    XLog.d(TAG, "Gop Time: " + extra);
                    break;
                case 10004:
                    XLog.d(TAG, "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    XLog.d(TAG, "audio frame rendering, ts = " + extra);
                    break;
                default:
                    break;
            }
        }
    };

    private final PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            XLog.d(TAG, "Error happened, errorCode = " + errorCode);
            // A toast is shown for every code. Only -3 returns false; every other code reaches the
            // final return true.
            switch (errorCode) {
                case -3:
                    ToastMessage.showText(getApplicationContext(), "IO Error !");

                    return false;
                case -2:
                    ToastMessage.showText(getApplicationContext(), "failed to open player !");
                    break;
                case -4:
                    ToastMessage.showText(getApplicationContext(), "failed to seek !");
                    break;
                default:
                    ToastMessage.showText(getApplicationContext(), "unknown error !");
                    break;
            }
            return true;
        }
    };

    private final PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            XLog.d(TAG, "Play Completed !");
        }
    };

    private final PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            XLog.d(TAG, "onBufferingUpdate: " + percent);
        }
    };

    private final PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            XLog.d(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };

    // 播放速度：高16位为分子，低16位为分母
    private final MediaController2.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController2.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // Using the encoding above, 65537 is (1 << 16) | 1, a ratio of 1/1.
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            // 131073 is (2 << 16) | 1, a ratio of 2/1.
            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            // 65538 is (1 << 16) | 2, a ratio of 1/2.
            mVideoView.setPlaySpeed(65538);
        }
    };

    public void onUpdateVideoLikeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS == resource.status) {
            // data is a Boolean, so the null check comes before unboxing. A successful true only
            // logs, and the like icon and count stay as they were drawn.
            if (resource.data != null && resource.data) {
                XLog.d(TAG, "点赞成功");
            }
        } else if (Status.ERROR == resource.status) {
            ToastMessage.showErrorText(this, String.format(Locale.CHINA, "出现错误: %s", resource.message));
        }
    }

    public void onUpdateVideoPlayCountResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS == resource.status) {
            // Only logs. The play count on screen comes from the video-detail load, not from this
            // result.
            if (resource.data != null && resource.data) {
                XLog.d(TAG, "更新播放次数成功");
            }
        } else if (Status.ERROR == resource.status) {
            ToastMessage.showErrorText(this, String.format(Locale.CHINA, "出现错误: %s", resource.message));
        }
    }

    public void onLoadUserVideoDetailResourceChanged(Resource<UserPhotoItemEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS == resource.status) {
            // A successful load with null data is ignored without any message, unlike the
            // user-detail handler, which shows a toast in that case.
            if (resource.data != null) {
                userPhotoItemEntity = resource.data;
                updateVideoDetailView();
            }
        } else if (Status.ERROR == resource.status) {
            ToastMessage.showErrorText(this, resource);
        }
    }

    public void onLoadUserInfoDetailResourceChanged(Resource<UserInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS == resource.status) {
            if (resource.data != null) {
                userInfoDetailEntity = resource.data;
                updateUserInfoView();
            } else {
                ToastMessage.showText(this, "加载用户信息失败");
            }
        } else if (Status.ERROR == resource.status) {
            ToastMessage.showErrorText(this, resource);
        }
    }

    /**
     * On success it marks the cached userInfoDetailEntity as followed and redraws from it,
     * so the follow button is hidden.
     */
    public void onAddFollowChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS == resource.status) {
            if (resource.data != null && resource.data) {
                ToastMessage.showText(this, "关注成功");
                // If the user detail has not loaded yet, only the toast appears, and
                // updateUserInfoView returns at its null check.
                if (userInfoDetailEntity != null) {
                    userInfoDetailEntity.isFollowing = true;
                }
                updateUserInfoView();
            } else {
                ToastMessage.showText(this, "关注失败");
            }
        } else if (Status.ERROR == resource.status) {
            ToastMessage.showErrorText(this, String.format(Locale.CHINA, "出现错误: %s", resource.message));
        }
    }

    private void updateUserInfoView() {
        if (userInfoDetailEntity == null) {
            return;
        }
        tvNickname.setText(userInfoDetailEntity.nickname);
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this)
                .load(userInfoDetailEntity.avatarThumb)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(ivAvatar);

        // StringUtils.equals accepts null. "1" shows the male icon, "2" shows the female icon, and
        // null or any other value hides the gender view.
        if (StringUtils.equals("1", userInfoDetailEntity.gender)) {
            ivGender.setImageResource(R.drawable.ic_male);
        } else if (StringUtils.equals("2", userInfoDetailEntity.gender)) {
            ivGender.setImageResource(R.drawable.ic_female);
        } else {
            ivGender.setVisibility(View.GONE);
        }

        // isFollowing true hides the follow button; false shows it.
        btnFollow.setVisibility(userInfoDetailEntity.isFollowing ? View.GONE : View.VISIBLE);
    }

    private void updateVideoDetailView() {
        if (userPhotoItemEntity == null) {
            return;
        }
        // For example, a playCount of 12 shows as "12次播放".
        tvPlayCount.setText(String.format(Locale.CHINA, "%d次播放", userPhotoItemEntity.playCount));
        Drawable placeholder = ActivityCompat.getDrawable(this, R.drawable.hot_video_unlike);
        // A liked video uses the liked drawable; otherwise it uses the unliked one loaded just
        // above.
        Drawable drawable = userPhotoItemEntity.liked ? ActivityCompat.getDrawable(this, R.drawable.hot_video_like) : placeholder;
        tvLikeCount.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.user_video_like_drawable_padding));
        tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvLikeCount.setText(String.valueOf(userPhotoItemEntity.likeCount));
    }

    public void onClickFollowingItem() {
        if (userPhotoItemEntity == null) {
            return;
        }

        // Follows the video's owner as given in the loaded detail, not the userId extra.
        followingViewModel.setAddFollowingArgs(userPhotoItemEntity.userId);
    }

    private void onClickLikeButton() {
        if (userPhotoItemEntity == null) {
            return;
        }

        // Likes the fileId from the loaded detail rather than from the fileId extra.
        photoViewModel.setAddPhotoLikeArgs(userPhotoItemEntity.fileId);
    }

    private void onClickAvatarView() {
        if (userPhotoItemEntity != null) {
            // Opens the owner's profile screen with the userId from the loaded video detail.
            UseInfoDetailActivity.open(this, userPhotoItemEntity.userId);
        }
    }
}
