/*
 * Shows one user's activity posts in a pull-to-refresh list, with like and unlike actions and
 * voice clips that play inside the list. onCreate builds the views and subscribes to the list,
 * like and cancel-like results of ActiveViewModel; setting the load args then starts the list
 * load. Each status handler maps LOADING, SUCCESS and ERROR either to the refresh spinner or to a
 * progress dialog plus a toast. Item clicks from the adapter callback open detail screens or set
 * like arguments. Audio state lives in mAudioPlayingItem, which is set when a clip starts and
 * cleared when it stops or finishes; each change is followed by notifyDataSetChanged, and
 * getAudioPlayingItem exposes the field through the callback interface.
 */
package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.TopicActiveItemEntity;
import com.evtemex.jy.media.audio.AudioPlayer;
import com.evtemex.jy.media.audio.AudioPlayerListener;
import com.evtemex.jy.services.MyIntentService;
import com.evtemex.jy.ui.adapter.UserActiveListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.TaActiveItemCallback;
import com.evtemex.jy.ui.viewmodel.ActiveViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.ViewUtils;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 用户动态列表
 */
public class UserActiveListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TaActiveItemCallback, AudioPlayerListener {

    private static final String TAG = "UserActiveListActivity";

    private SwipeRefreshLayout mSwipeRefreshWidget;

    private TextView tv_error;

    private ActiveViewModel activeViewModel;
    private ProgressDialog dialog;
    private UserActiveListAdapter mListAdapter;
    private String mUserId;

    /**
     * Non-null only while a clip plays. startPlayAudio sets it and stopPlayAudioUi clears it; its
     * activeId is how a second click on the same item is recognised.
     */
    private TopicActiveItemEntity mAudioPlayingItem;
    /**
     * Built with the application context and this activity as listener, so completion arrives in
     * onAudioPlayCompleted; onDestroy releases it.
     */
    private AudioPlayer mAudioPlayer;

    /**
     * The user id travels in extra "com.evtemex.jy.extra.PARAM1"; onCreate reads that same key, so
     * a rename must change both places.
     */
    public static void open(Activity context, String userId) {
        Intent intent = new Intent(context, UserActiveListActivity.class);
        intent.putExtra("com.evtemex.jy.extra.PARAM1", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_active_list);

        setupBackButton();
        setupTitle();
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        tv_error = findViewById(R.id.tv_message);
        mSwipeRefreshWidget = findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here in onCreate instead of later
        // during drawing.
        divider.setDrawable(Objects.requireNonNull(
                ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.item_divider_horizontal_1)));
        recyclerView.addItemDecoration(divider);
        mListAdapter = new UserActiveListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        Intent intent = getIntent();
        // Without an intent, mUserId stays null and is passed on unchanged to
        // setLoadTaActiveListArgs.
        if (intent != null) {
            mUserId = intent.getStringExtra("com.evtemex.jy.extra.PARAM1");
        }

        activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        activeViewModel.loadTaActiveList().observe(this, this::onLoadActiveItemsResourceChanged);
        activeViewModel.addLike().observe(this, this::onAddLikeResourceChanged);
        activeViewModel.cancelLike().observe(this, this::onCancelLikeResourceChanged);

        // Setting the args is what requests the list; onRefresh repeats this same call with the
        // same id.
        activeViewModel.setLoadTaActiveListArgs(mUserId);

        // Created last, so the player exists before any list item can be clicked.
        mAudioPlayer = new AudioPlayer(this.getApplicationContext(), this);
    }

    @Override
    protected void onDestroy() {
        // 释放播放资源
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    /**
     * A SUCCESS whose data is null or false is shown as a failure. Only ERROR is also sent to
     * ReportHelper, with its message.
     */
    private void onAddLikeResourceChanged(Resource<Boolean> result) {
        if (result == null) {
            return;
        }
        if (Status.SUCCESS.equals(result.status)) {
            dialog.dismiss();
            if (result.data != null && result.data) {
                ToastMessage.showText(this, "点赞成功");
            } else {
                ToastMessage.showText(this, "点赞失败");
            }

        } else if (Status.LOADING.equals(result.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(result.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "点赞失败，原因：" + result.message);
            ReportHelper.reportException(result.message);
        }
    }

    /**
     * Mirrors onAddLikeResourceChanged for the cancel request, with its own toasts.
     */
    private void onCancelLikeResourceChanged(Resource<Boolean> result) {
        if (result == null) {
            return;
        }
        if (Status.SUCCESS.equals(result.status)) {
            dialog.dismiss();
            if (result.data != null && result.data) {
                ToastMessage.showText(this, "取消成功");
            } else {
                ToastMessage.showText(this, "取消失败");
            }

        } else if (Status.LOADING.equals(result.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(result.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "取消失败，原因：" + result.message);
            ReportHelper.reportException(result.message);
        }
    }

    /**
     * The list load drives only the swipe spinner, never the progress dialog, so a pull-to-refresh
     * shows no modal dialog.
     */
    public void onLoadActiveItemsResourceChanged(Resource<List<TopicActiveItemEntity>> result) {
        if (result == null) {
            return;
        }
        if (Status.SUCCESS.equals(result.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            onLoadDataCompleted(result.data);
        } else if (Status.LOADING.equals(result.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(result.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            onLoadDataFailed(result.message);
        }
    }

    public void onLoadDataCompleted(List<TopicActiveItemEntity> activeItems) {
        // Null and empty lists both show the empty-state text, and the adapter keeps whatever rows
        // it held before.
        if (activeItems == null || activeItems.isEmpty()) {
            ViewUtils.showErrorView(tv_error, "TA还没发动态~", mSwipeRefreshWidget);
            return;
        }
        ViewUtils.showContentView(tv_error, mSwipeRefreshWidget);
        mListAdapter.setData(activeItems);
    }

    public void onLoadDataFailed(String msg) {
        // A null msg is printed as "null" by String.format.
        ViewUtils.showErrorView(tv_error,
                String.format(Locale.CHINA, "加载数据失败，原因：%s", msg),
                mSwipeRefreshWidget);
    }

    @Override
    public void onClickActiveItem(TopicActiveItemEntity item) {
        UserActiveDetailActivity.open(this, item.userId, item.activeId);
    }

    @Override
    public void onClickAvatar(TopicActiveItemEntity item) {
        UseInfoDetailActivity.open(this, item.userId);
    }

    @Override
    public void onClickLike(TopicActiveItemEntity item) {
        // The item's liked flag only picks which request to send; it is not changed here.
        if (item.liked) {
            activeViewModel.setCancelLikeArgs(item.activeId);
        } else {
            activeViewModel.setAddLikeArgs(item.activeId);
        }
    }

    @Override
    public void onClickComment(TopicActiveItemEntity item) {
        // Comment, watch and whole-item clicks all open the same detail screen.
        UserActiveDetailActivity.open(this, item.userId, item.activeId);
    }

    @Override
    public void onClickWatch(TopicActiveItemEntity item) {
        UserActiveDetailActivity.open(this, item.userId, item.activeId);
    }

    /**
     * 查看大图
     *
     * @param view          图片View
     * @param imageIndex    图片集中位置
     * @param picUrls       图片地址列表
     */
    @Override
    public void onClickNinePhotoItem(View view, int imageIndex, String[] picUrls) {
        ImagePreviewActivity.open(this, view, picUrls, imageIndex);
    }

    /**
     * 播放语音回调
     *
     * @param item 语音item
     */
    @Override
    public void onClickAudioStripView(TopicActiveItemEntity item) {
        onClickActiveAudioItem(item);
    }

    /**
     * Works as a toggle. If A plays and A is clicked again, A stops and nothing else happens. If A
     * plays and B is clicked, A stops and B then goes through the checks below. With nothing
     * playing, the clicked item goes straight to the checks.
     */
    private void onClickActiveAudioItem(TopicActiveItemEntity item) {
        XLog.d(TAG, "onClickActiveAudioItem - " + item.activeId);
        String audioItemId = null;
        if (mAudioPlayingItem != null) {
            // 暂停当前语音播放
            audioItemId = mAudioPlayingItem.activeId;
            stopPlayAudio();
            if (TextUtils.equals(audioItemId, item.activeId)) {
                return;
            }
        }
        XLog.d(TAG, "on click audio item");
        // 播放语音
        if (StringUtils.isNotBlank(item.audioUrl) && item.audioDuration > 0) {
            // The cache file is named by the last path segment of the URL, so a URL ending in
            // /dir/clip.aac maps to clip.aac in the active-file directory.
            String audioUrlFileName = FilenameUtils.getName(item.audioUrl);
            File audioCacheDir = LocalFileUtils.getActiveFileDirectory(getApplicationContext());
            File audioFile = new File(audioCacheDir, audioUrlFileName);
            if (audioFile.exists()) {
                startPlayAudio(item);
            } else {
                // 下载语音文件
                MyIntentService.startActionDownloadActiveFile(getApplicationContext(), item.activeId, item.audioUrl);
            }
        }
    }

    /**
     * 获取当前播放的语音item
     *
     * @return 当前播放的语音item
     */
    @Override
    public TopicActiveItemEntity getAudioPlayingItem() {
        return mAudioPlayingItem;
    }

    @Override
    public void onRefresh() {
        // Stops any playing clip and clears its highlight before requesting the list again.
        if (mAudioPlayingItem != null) {
            stopPlayAudio();
        }
        activeViewModel.setLoadTaActiveListArgs(mUserId);
    }

    /**
     * 语音播放完毕后回调
     */
    @Override
    public void onAudioPlayCompleted() {
        XLog.d(TAG, "语音播放完毕");
        // Only the UI state is cleared here; stopPlayer is not called, unlike in stopPlayAudio.
        stopPlayAudioUi();
    }

    /**
     * The field is set and the list redrawn before playback starts, so the adapter can already see
     * the playing item.
     */
    private void startPlayAudio(TopicActiveItemEntity item) {
        mAudioPlayingItem = item;
        mListAdapter.notifyDataSetChanged();
        audioPlayerStart(mAudioPlayingItem);
    }

    /**
     * 播放语音
     *
     * @param item 语音item
     */
    public void audioPlayerStart(TopicActiveItemEntity item) {
        // The path is built from mAudioPlayingItem, which startPlayAudio has just set to this same
        // item. That rebuilds the same file that onClickActiveAudioItem found to exist.
        if (StringUtils.isNotBlank(item.audioUrl) && item.audioDuration > 0) {
            // 播放语音
            String audioFileName = FilenameUtils.getName(mAudioPlayingItem.audioUrl);
            File audioCacheDir = LocalFileUtils.getActiveFileDirectory(getApplicationContext());
            File audioFile = new File(audioCacheDir, audioFileName);
            mAudioPlayer.start(audioFile.getAbsolutePath());
        }
    }

    /**
     * 停止播放语音
     */
    public void stopPlayAudio() {
        // The player is stopped first, then the field is cleared and the rows redrawn.
        mAudioPlayer.stopPlayer();
        stopPlayAudioUi();
    }

    public void stopPlayAudioUi() {
        mAudioPlayingItem = null;
        mListAdapter.notifyDataSetChanged();
    }
}
