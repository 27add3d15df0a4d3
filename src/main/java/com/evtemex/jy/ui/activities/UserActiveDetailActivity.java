/*
 * Shows one active and its comment list, both observed from ActiveViewModel. The active comes
 * through loadUserActiveDetail for the id in EXTRA_PARAM2, and the comments through a list
 * LiveData that setLoadCommentListArgs starts. Likes and comments are sent by setting view-model
 * arguments, and their results only drive the progress dialog and toasts. A comment input dialog
 * opens either for a new comment or for a reply to a tapped comment, and returns its text through
 * onSubmitActiveComment.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.ActiveCommentItemEntity;
import com.evtemex.jy.db.entity.UserActiveItemEntity;
import com.evtemex.jy.dto.ActiveCommentItem;
import com.evtemex.jy.ui.adapter.ActiveCommentListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.view.ActiveNineLayout;
import com.evtemex.jy.ui.viewcallback.ActiveCommentInputCallback;
import com.evtemex.jy.ui.viewcallback.ActiveCommentItemCallback;
import com.evtemex.jy.ui.viewmodel.ActiveViewModel;
import com.evtemex.jy.ui.widget.ActiveCommentInputDialogFragment;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ActiveUtils;
import com.evtemex.jy.utils.DateDisplayUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.UIHelper;
import com.evtemex.jy.utils.Utils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * One active (post) with its comments: like or unlike it, comment on it, or reply to a comment.
 * The post and its comments come from the database rows the repository keeps up to date, so a
 * like or a new comment shows without a reload.
 */
public class UserActiveDetailActivity extends BaseActivity implements ActiveCommentInputCallback, ActiveCommentItemCallback {

    /**
     * The same tag is used for new comments and for replies.
     */
    private static final String TAG_COMMENT_INPUT = "dialog_active_comment_input";

    /**
     * EXTRA_PARAM1 carries the author's id and EXTRA_PARAM2 the active id; onCreate reads them
     * back under the same keys.
     */
    public static void open(Fragment fragment, String userId, String activeId) {
        Intent intent = new Intent(fragment.requireContext(), UserActiveDetailActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        intent.putExtra(Intents.EXTRA_PARAM2, activeId);
        fragment.startActivity(intent);
    }

    public static void open(Activity activity, String userId, String activeId) {
        Intent intent = new Intent(activity, UserActiveDetailActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        intent.putExtra(Intents.EXTRA_PARAM2, activeId);
        activity.startActivity(intent);
    }

    /**
     * Starts as the intent's id and is replaced by the loaded active's userId when that is not
     * blank; the avatar tap uses whichever value is current.
     */
    private String mUserId;
    private String mActiveId;
    /**
     * Null until the first detail arrives, so like and video taps are ignored before then.
     */
    private UserActiveItemEntity mActive;

    private ImageView ivAvatar, ivVideoThumb;
    private TextView tvNickname, tvUserInfo, tvTime, tvText, tvLocation, tvScanCount, tvLikeCount, tvCommentCount, tvMessage;
    private ActiveNineLayout glPhotos;
    private View flVideo;

    private ActiveCommentListAdapter mListAdapter;
    private ActiveViewModel activeViewModel;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_active_detail);
        setupBackButton();
        setupTitle("动态详情");

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        mUserId = getIntent().getStringExtra(Intents.EXTRA_PARAM1);
        mActiveId = getIntent().getStringExtra(Intents.EXTRA_PARAM2);

        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvUserInfo = findViewById(R.id.tv_user_info);
        tvTime = findViewById(R.id.tv_time);
        tvText = findViewById(R.id.tv_text);
        glPhotos = findViewById(R.id.gl_photos);
        flVideo = findViewById(R.id.fl_video);
        ivVideoThumb = findViewById(R.id.iv_video_thumb);
        tvLocation = findViewById(R.id.tv_location);
        tvScanCount = findViewById(R.id.tv_scan_count);
        tvLikeCount = findViewById(R.id.tv_like_count);
        tvCommentCount = findViewById(R.id.tv_comment_count);
        tvMessage = findViewById(R.id.tv_message);

        ivAvatar.setOnClickListener(v -> UseInfoDetailActivity.open(this, mUserId));
        tvLikeCount.setOnClickListener(v -> onClickLike());
        // A null target and nickname make the dialog a plain comment rather than a reply.
        findViewById(R.id.tv_write_comment).setOnClickListener(v -> showCommentInput(null, null));
        glPhotos.setOnClickNineLayoutItemListener((view, paths, position) -> ImagePreviewActivity.open(this, view, paths, position));
        flVideo.setOnClickListener(v -> {
            if (mActive != null && StringUtils.isNotBlank(mActive.videoUrl)) {
                FullscreenVideoPlayerActivity.open(this, v, mActive.videoUrl);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mListAdapter = new ActiveCommentListAdapter(this));

        activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        // loadUserActiveDetail returns a new LiveData per call, so it is called once here.
        activeViewModel.loadUserActiveDetail(mActiveId).observe(this, this::onLoadActiveResourceChanged);
        activeViewModel.loadActiveCommentList().observe(this, this::onLoadCommentListResourceChanged);
        activeViewModel.addComment().observe(this, this::onAddCommentResourceChanged);
        activeViewModel.addLike().observe(this, r -> onLikeResourceChanged(r, "点赞"));
        activeViewModel.cancelLike().observe(this, r -> onLikeResourceChanged(r, "取消点赞"));

        // Starts the comment request. Every observer is attached above, so its results reach
        // onLoadCommentListResourceChanged.
        activeViewModel.setLoadCommentListArgs(mActiveId);
    }

    private void onLoadActiveResourceChanged(Resource<UserActiveItemEntity> resource) {
        if (resource == null) {
            return;
        }
        if (resource.data != null) {
            showActive(resource.data);
        }
        if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showErrorText(this, resource);
        }
    }

    private void showActive(UserActiveItemEntity e) {
        mActive = e;
        if (StringUtils.isNotBlank(e.userId)) {
            // The entity's author id wins over the intent extra, so the avatar tap opens the
            // profile of the user who posted.
            mUserId = e.userId;
        }
        Glide.with(this).load(e.avatar).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_user_avatar_default).into(ivAvatar);
        tvNickname.setText(e.nickname);
        List<String> info = new ArrayList<>();
        if (StringUtils.isNotBlank(e.gender)) {
            info.add(UIHelper.getGenderText(this, e.gender));
        }
        // A birthday of zero or less means not set; otherwise DateDisplayUtils works out the age
        // from it.
        info.add(e.birthday > 0 ? getString(R.string.age_format_zh, DateDisplayUtils.getAge(e.birthday)) : getString(R.string.age_unknown));
        if (e.bodyHeight > 0) {
            info.add(e.bodyHeight + "cm");
        }
        // Parts the entity lacks are left out, so the line holds one to three items, such as A · B
        // · 170cm.
        tvUserInfo.setText(StringUtils.join(info, " · "));
        tvTime.setText(Utils.toDynamicItemTimeDisplay(e.logTime));
        tvText.setText(e.text);
        tvText.setVisibility(StringUtils.isBlank(e.text) ? View.GONE : View.VISIBLE);
        tvLocation.setText(e.location);

        String[] images = ActiveUtils.toArray(e.imgUrls);
        if (images.length > 0) {
            String[] thumbs = ActiveUtils.toArray(e.imgThumbUrls);
            glPhotos.setVisibility(View.VISIBLE);
            // Thumbnails are used only when they match the images one for one; with 3 images and 2
            // thumbnails, the full images serve as both.
            glPhotos.setPaths(images, thumbs.length == images.length ? thumbs : images);
        } else {
            glPhotos.setVisibility(View.GONE);
        }
        if (StringUtils.isNotBlank(e.videoUrl)) {
            flVideo.setVisibility(View.VISIBLE);
            Glide.with(this).load(e.videoThumbUrl).into(ivVideoThumb);
        } else {
            flVideo.setVisibility(View.GONE);
        }

        tvScanCount.setText(String.format(Locale.CHINA, "浏览 %d", e.scanCount));
        tvLikeCount.setText(String.valueOf(e.likeCount));
        // The icon and the selected state both follow liked, so each redraw of the entity shows
        // its current like state.
        tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(e.liked ? R.drawable.ic_active_liked : R.drawable.ic_active_like, 0, 0, 0);
        tvLikeCount.setSelected(e.liked);
        tvCommentCount.setText(String.format(Locale.CHINA, "评论 %d", e.commentCount));
    }

    private void onLoadCommentListResourceChanged(Resource<List<ActiveCommentItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (resource.data != null) {
            // The adapter is given its own copy of the list.
            mListAdapter.setData(new ArrayList<>(resource.data));
        }
        if (Status.ERROR.equals(resource.status)) {
            // On error the reason is shown in the message line; any comment data that came with
            // the error has already been set above.
            tvMessage.setText(String.format(Locale.CHINA, "加载评论失败，原因：%s", resource.message));
            tvMessage.setVisibility(View.VISIBLE);
        } else if (resource.data != null) {
            tvMessage.setText("还没有评论，快来抢沙发~");
            // The placeholder text is set every time but shown only when the list is empty.
            tvMessage.setVisibility(resource.data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private void onAddCommentResourceChanged(Resource<ActiveCommentItem> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // SUCCESS without a comment object is still reported as a failure.
            ToastMessage.showText(this, resource.data != null ? "评论成功" : "评论失败");
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "评论失败，原因：" + resource.message);
            // Only this error branch sends the message to ReportHelper.
            ReportHelper.reportException(resource.message);
        }
    }

    private void onLikeResourceChanged(Resource<Boolean> resource, String what) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // what is the action label passed by the two observers, so one handler reports success
            // or failure for both like and unlike; success needs data that is exactly true.
            ToastMessage.showText(this, what + (resource.data != null && resource.data ? "成功" : "失败"));
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, what + "失败，原因：" + resource.message);
        }
    }

    /**
     * The current liked flag chooses the request, as in the active lists.
     */
    private void onClickLike() {
        if (mActive == null) {
            return;
        }
        if (mActive.liked) {
            activeViewModel.setCancelLikeArgs(mActiveId);
        } else {
            activeViewModel.setAddLikeArgs(mActiveId);
        }
    }

    private void showCommentInput(String atUserId, String nickname) {
        ActiveCommentInputDialogFragment.newInstance(mActiveId, atUserId, nickname)
                .show(getSupportFragmentManager(), TAG_COMMENT_INPUT);
    }

    /**
     * Tapping a comment replies to its author.
     */
    @Override
    public void onClickCommentItem(ActiveCommentItemEntity item) {
        showCommentInput(item.userId, item.nickname);
    }

    /**
     * The dialog passes (activeId, text, atUserId) in that order, whatever the interface calls the
     * parameters.
     */
    @Override
    public void onSubmitActiveComment(String activeId, String text, String atUserId) {
        activeViewModel.setAddCommentArgs(activeId, text, atUserId);
    }
}
