/*
 * Shows a user's album photos in a full-screen pager, with a position label and a like toggle for
 * the photo on screen. The three open methods put the user id and an optional album type into the
 * intent, then launch with a scale-up from a shared view or with a fade. onCreate wires the pager
 * and four view-model observers, then requests the photo list. When the list arrives it is
 * filtered by album type and given to the pager, and the current page goes through
 * onGalleryPageChanged. Every page change stores photoItemEntity and requests that photo's
 * details, whose result replaces photoItemEntity and redraws the like bar; like clicks read its
 * liked flag to pick add or delete.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.UserPhotoItemEntity;
import com.evtemex.jy.types.GalleryType;
import com.evtemex.jy.ui.adapter.UserPhotoListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.PhotoViewModel;
import com.evtemex.jy.ui.widget.DepthPageTransformer;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 相册照片预览界面
 */
public class UserPhotoPreviewActivity extends BaseActivity {
    private static final String tag = "UserPhotoPreviewActivity";

    private ViewPager mViewPager;
    private TextView tvIndex;
    private TextView tv_like;

    private PhotoViewModel photoViewModel;
    private ProgressDialog dialog;
    private String userId;
    private String albumType;
    private UserPhotoListAdapter mPagerAdapter;
    /**
     * The photo on screen. It is set on each page change and then replaced by the item that
     * loadUserPhotoItem delivers, which can be null.
     */
    private UserPhotoItemEntity photoItemEntity;

    public static void openPublicAlbum(Activity context, String userId, View sharedView) {
        Intent intent = new Intent(context, UserPhotoPreviewActivity.class);
        intent.putExtra("com.evtemex.jy.extra.PARAM1", userId);
        intent.putExtra("com.evtemex.jy.extra.PARAM2", "public");
        startActivity(context, sharedView, intent);
    }

    public static void openPrivateAlbum(Activity context, String userId, View sharedView) {
        Intent intent = new Intent(context, UserPhotoPreviewActivity.class);
        intent.putExtra("com.evtemex.jy.extra.PARAM1", userId);
        intent.putExtra("com.evtemex.jy.extra.PARAM2", "private");
        startActivity(context, sharedView, intent);
    }

    /**
     * No PARAM2 is sent, so albumType stays null and onLoadDataCompleted shows every photo
     * unfiltered.
     */
    public static void openPhotoAlbum(Activity context, String userId, View sharedView) {
        Intent intent = new Intent(context, UserPhotoPreviewActivity.class);
        intent.putExtra("com.evtemex.jy.extra.PARAM1", userId);
        startActivity(context, sharedView, intent);
    }

    /**
     * With a shared view, the new screen scales up from that view's full bounds, from offset 0,0
     * to its width and height. With null, it fades in instead.
     */
    private static void startActivity(Activity context, View sharedView, Intent intent) {
        if (sharedView != null) {
            ActivityCompat.startActivity(context, intent,
                    ActivityOptionsCompat.makeScaleUpAnimation(sharedView,
                            0,
                            0,
                            sharedView.getWidth(),
                            sharedView.getHeight()).toBundle());
        } else {
            ActivityCompat.startActivity(context, intent,
                    ActivityOptionsCompat.makeCustomAnimation(context,
                            android.R.anim.fade_in,
                            android.R.anim.fade_out).toBundle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_photo_preview);

        View viewBack = findViewById(R.id.action_back);
        viewBack.setOnClickListener(view -> onBackPressed());

        tvIndex = findViewById(R.id.tv_index);
        tv_like = findViewById(R.id.tv_like);
        mPagerAdapter = new UserPhotoListAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.photo_container);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        mViewPager.addOnPageChangeListener(onPageChangeListener);

        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("com.evtemex.jy.extra.PARAM1");
            albumType = intent.getStringExtra("com.evtemex.jy.extra.PARAM2");
        }

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_like.setOnClickListener(this::onClickAddLike);

        photoViewModel = new ViewModelProvider(this).get(PhotoViewModel.class);
        photoViewModel.loadUserPhotoList().observe(this, this::onLoadUserPhotoListResourceChanged);
        photoViewModel.loadUserPhotoItem().observe(this, this::onLoadUserPhotoItemChanged);
        photoViewModel.addPhotoLike().observe(this, this::onAddPhotoLikeResourceChanged);
        photoViewModel.deletePhotoLike().observe(this, this::onDeletePhotoLikeResourceChanged);

        // This call starts the list load; the observers above receive its results.
        photoViewModel.setLoadUserPhotoListArgs(userId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the fade replaces the default exit animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * A null result leaves photoItemEntity null; updateBottomBarView then skips its work, and like
     * clicks are ignored.
     */
    public void onLoadUserPhotoItemChanged(UserPhotoItemEntity result) {
        photoItemEntity = result;
        updateBottomBarView();
    }

    public void onAddPhotoLikeResourceChanged(Resource<Boolean> result) {
        if (result == null) {
            return;
        }
        if (Status.LOADING.equals(result.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.SUCCESS.equals(result.status)) {
            dialog.dismiss();
            // A SUCCESS whose data is null or false is treated as a failure. A true result shows
            // no toast at all.
            if (result.data == null || !result.data) {
                ToastMessage.showText(this, "点赞失败");
            }
        } else if (Status.ERROR.equals(result.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, result);
            ReportHelper.reportException(result.message);
        }
    }

    public void onDeletePhotoLikeResourceChanged(Resource<Boolean> result) {
        if (result == null) {
            return;
        }
        if (Status.LOADING.equals(result.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.SUCCESS.equals(result.status)) {
            dialog.dismiss();
            if (result.data == null || !result.data) {
                ToastMessage.showText(this, "取消点赞失败");
            }
        } else if (Status.ERROR.equals(result.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "取消点赞失败，原因: " + result.message);
            ReportHelper.reportException(result.message);
        }
    }

    public void onLoadUserPhotoListResourceChanged(Resource<List<UserPhotoItemEntity>> result) {
        if (result == null) {
            return;
        }
        // The list load uses the loading message in the modal dialog, while the like requests use
        // the submitting message.
        if (Status.LOADING.equals(result.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.SUCCESS.equals(result.status)) {
            dialog.dismiss();
            onLoadDataCompleted(result.data);
        } else if (Status.ERROR.equals(result.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "加载相册失败，原因: " + result.message);
            ReportHelper.reportException(result.message);
        }
    }

    /**
     * The private album keeps only the private photos, the public album the others, and the photo
     * album all. The index label stays hidden when the album is null or empty; otherwise it is
     * shown again by onGalleryPageChanged.
     */
    private void onLoadDataCompleted(List<UserPhotoItemEntity> result) {
        tvIndex.setVisibility(View.INVISIBLE);
        if (result != null && albumType != null) {
            List<UserPhotoItemEntity> album = new ArrayList<>();
            for (UserPhotoItemEntity item : result) {
                // Compares two booleans. With albumType matching GalleryType.PRIVATE, true == true
                // keeps items whose fileType also matches. With any other album type, false ==
                // false keeps the items whose fileType does not match.
                if (GalleryType.PRIVATE.equals(albumType) == GalleryType.PRIVATE.equals(item.fileType)) {
                    album.add(item);
                }
            }
            result = album;
        }
        // An empty filtered list returns early, so the pager adapter keeps its previous data and
        // the index label stays hidden.
        if (result == null || result.isEmpty()) {
            return;
        }
        mPagerAdapter.setData(result);
        // 初始化BottomBar
        onGalleryPageChanged(mViewPager.getCurrentItem(), mPagerAdapter.get(mViewPager.getCurrentItem()));
    }

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            XLog.d(tag, "onPageSelected - " + position);
            // Each swipe both relabels the page and starts a detail request for the newly shown
            // photo.
            onGalleryPageChanged(position, mPagerAdapter.get(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public void onClickAddLike(View view) {
        // Ignored until a photo item is known; the liked flag then decides between delete and add.
        if (photoItemEntity != null) {
            if (photoItemEntity.liked) {
                // 取消点赞
                photoViewModel.setDeletePhotoLikeArgs(photoItemEntity.fileId);
            } else {
                // 添加点赞
                photoViewModel.setAddPhotoLikeArgs(photoItemEntity.fileId);
            }
        }
    }

    public void updateBottomBarView() {
        if (photoItemEntity != null) {
            tv_like.setText(photoItemEntity.liked ? R.string.user_gallery_like_cancel : R.string.user_gallery_like);
            Drawable drawable = ActivityCompat.getDrawable(getApplicationContext(),
                    photoItemEntity.liked ? R.drawable.photo_like : R.drawable.photo_unlike);
            // The padding is applied before the icon is attached on the left with its intrinsic
            // bounds.
            tv_like.setCompoundDrawablePadding(getResources()
                    .getDimensionPixelSize(R.dimen.user_photo_bottom_action_text_drawable_padding));
            tv_like.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            String likeCountText;
            // Counts of 100 or more collapse to "99+". For example, 150 shows "99+", while 99
            // shows "99".
            if (photoItemEntity.likeCount >= 100) {
                likeCountText = "99+";
            } else {
                likeCountText = String.valueOf(photoItemEntity.likeCount);
            }
            tv_like.setText(getString(R.string.user_album_like_count_format, likeCountText));
        }
    }

    public void onGalleryPageChanged(int position, UserPhotoItemEntity item) {
        photoItemEntity = item;
        tvIndex.setVisibility(View.VISIBLE);
        // position is zero-based, so the first of five photos reads "1/5".
        tvIndex.setText(String.format(Locale.CHINA, "%d/%d", position + 1, mPagerAdapter.getCount()));
        // The adapter may return null for a position; in that case no detail request is made and
        // photoItemEntity stays null.
        if (photoItemEntity != null) {
            photoViewModel.setLoadUserPhotoItemArgs(photoItemEntity.fileId);
        }
    }
}
