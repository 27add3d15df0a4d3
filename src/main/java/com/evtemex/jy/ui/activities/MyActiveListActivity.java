/*
 * Shows a pull-to-refresh list of activity items from ActiveViewModel and lets the user delete an
 * item, open its comments or photos, and play its voice clip. Load results go to
 * onLoadResourceChanged, which switches between the list and a message view. Delete results come
 * through a second stream that drives a progress dialog. The shared field mAudioPlayingItem marks
 * the item whose clip is playing, and each change to it is followed by notifyDataSetChanged so the
 * rows redraw. A clip plays only if its file is already in the local activity folder; otherwise a
 * download is requested and that click plays nothing.
 */
package com.evtemex.jy.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.ActiveItemEntity;
import com.evtemex.jy.media.audio.AudioPlayer;
import com.evtemex.jy.media.audio.AudioPlayerListener;
import com.evtemex.jy.services.MyIntentService;
import com.evtemex.jy.ui.adapter.MyActiveListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewcallback.MyActiveItemCallback;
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

public class MyActiveListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        MyActiveItemCallback, AudioPlayerListener {

    private static final String TAG = "MyActiveListActivity";

    /**
     * Shown only while a delete is LOADING, and it cannot be dismissed by touching outside it.
     */
    private ProgressDialog dialog;
    private TextView tv_error;
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private MyActiveListAdapter mListAdapter;
    /**
     * Supplies both the list stream and the delete stream; a delete starts when
     * setDeleteMyActiveItem is given an activeId.
     */
    private ActiveViewModel activeViewModel;

    /**
     * 录音播放器
     */
    private AudioPlayer mAudioPlayer;
    /**
     * 当前正在播放语音的item
     */
    private ActiveItemEntity mAudioPlayingItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_active_list);

        setupBackButton();
        setupTitle();
        setMenu1Text(R.string.action_publish_active, v -> openActiveEdit());

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_error = findViewById(R.id.tv_message);
        mSwipeRefreshWidget = findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal_1)));
        recyclerView.addItemDecoration(itemDecoration);
        mListAdapter = new MyActiveListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        // Both streams are observed with this activity as lifecycle owner, so no callbacks arrive
        // after it is destroyed; the first load is then started explicitly.
        activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        activeViewModel.loadMyActiveList().observe(this, this::onLoadResourceChanged);
        activeViewModel.deleteMyActive().observe(this, this::onDeleteResourceChanged);
        activeViewModel.reloadMyActiveList();

        // The activity registers itself as listener, so onAudioPlayCompleted is called when a clip
        // ends.
        mAudioPlayer = new AudioPlayer(getApplicationContext(), this);
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is torn down, whether or not anything is
        // playing.
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    /**
     * Maps delete status to UI: LOADING shows the dialog with the delete message, SUCCESS hides it
     * and warns if the result is not true, and ERROR hides it, shows the error and reports the
     * message.
     */
    public void onDeleteResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A null result counts as a failure, just like false.
            if (resource.data == null || !resource.data) {
                ToastMessage.showText(this, "删除失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, resource);
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * Drives the refresh spinner from the load status; any other status, or a null resource,
     * leaves the screen unchanged.
     */
    public void onLoadResourceChanged(Resource<List<ActiveItemEntity>> resource) {
        if (resource == null) {
            return;
        }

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

    /**
     * On a null or empty list the adapter is not updated, so rows from an earlier load stay in it,
     * hidden behind the prompt.
     */
    public void onLoadDataCompleted(List<ActiveItemEntity> data) {
        if (data == null || data.isEmpty()) {
            ViewUtils.showErrorView(tv_error, "赶紧发个动态吧~", mSwipeRefreshWidget);
        } else {
            ViewUtils.showContentView(tv_error, mSwipeRefreshWidget);
            mListAdapter.setData(data);
        }
    }

    public void onLoadDataFailed(String message) {
        // A null message is printed as the text null by String.format.
        ViewUtils.showErrorView(tv_error, String.format(Locale.CHINA, "加载数据失败，原因：%s", message), mSwipeRefreshWidget);
    }

    private void openActiveEdit() {
        ActiveEditActivity.open(this);
    }

    @Override
    public void onClickDeleteItem(ActiveItemEntity mActiveItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_message_delete_confirm_text);
        // Only the positive button deletes; the empty negative handler just lets the dialog close.
        builder.setPositiveButton(R.string.dialog_delete, (dialog, which) -> {
            activeViewModel.setDeleteMyActiveItem(mActiveItem.activeId);
        });
        builder.setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    public void onClickActiveCommentView(ActiveItemEntity mActiveItem) {
        ActiveCommentListActivity.open(this, mActiveItem.activeId);
    }

    @Override
    public void onClickNinePhotoItem(View view, int position, String[] photoUrls) {
        ImagePreviewActivity.open(this, view, photoUrls, position);
    }

    @Override
    public void onClickAudioStripView(ActiveItemEntity mActiveItem) {
        onClickActiveAudioItem(mActiveItem);
    }

    @Override
    public boolean onLongClickMyActiveItem(View view, ActiveItemEntity mActiveItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The chosen index is ignored, so picking any entry of my_active_item_menu deletes the
        // item straight away, with no confirmation. Returning true consumes the long click.
        builder.setItems(R.array.my_active_item_menu, (dialog, which) -> {
            activeViewModel.setDeleteMyActiveItem(mActiveItem.activeId);
        });
        builder.show();
        return true;
    }

    /**
     * Works as a toggle: if A is playing and A is tapped, A stops and nothing starts; if A is
     * playing and B is tapped, A stops and B is tried. The local file name is the last segment of
     * audioUrl, so a URL ending in /v/abc.amr maps to abc.amr in the activity folder.
     */
    private void onClickActiveAudioItem(ActiveItemEntity mActiveItem) {
        // 语音动态audio item被点击
        XLog.d(TAG, "onClickActiveAudioItem - " + mActiveItem.activeId);
        if (mAudioPlayingItem != null) {
            // 正在播放语音，停止上一个语音播放
            String oldAudioPlayingId = mAudioPlayingItem.activeId;
            stopPlayAudio();
            if (TextUtils.equals(oldAudioPlayingId, mActiveItem.activeId)) {
                // 点击的是同一个item，直接返回
                return;
            }
        }

        XLog.d(TAG, "on click audio item");
        // The double negative means the click is ignored when audioUrl is blank or the duration is
        // zero or less.
        if (!StringUtils.isNotBlank(mActiveItem.audioUrl) || mActiveItem.audioDuration <= 0) {
            return;
        }

        String audioFileName = FilenameUtils.getName(mActiveItem.audioUrl);
        File audioFile = new File(LocalFileUtils.getActiveFileDirectory(getApplicationContext()), audioFileName);
        if (audioFile.exists()) {
            startPlayAudio(mActiveItem);
        } else {
            // No playback follows the download; the user has to tap again once the file exists.
            MyIntentService.startActionDownloadActiveFile(getApplicationContext(), mActiveItem.activeId, mActiveItem.audioUrl);
        }
    }

    @Override
    public ActiveItemEntity getAudioPlayingItem() {
        return mAudioPlayingItem;
    }

    @Override
    public void onRefresh() {
        // Stops any playback first so the playing marker does not survive into the reloaded list.
        if (mAudioPlayingItem != null) {
            stopPlayAudio();
        }
        activeViewModel.reloadMyActiveList();
    }

    @Override
    public void onAudioPlayCompleted() {
        // The player has already finished, so only the marker and rows are reset.
        XLog.d(TAG, "语音播放完毕");
        // 停止语音播放ui
        stopPlayAudioUi();
    }

    private void startPlayAudio(ActiveItemEntity mActiveItem) {
        // The marker is set and the rows redrawn before playback starts, so the list shows the
        // playing state at once.
        this.mAudioPlayingItem = mActiveItem;
        mListAdapter.notifyDataSetChanged();

        audioPlayerStart(mActiveItem);
    }

    /**
     * Builds the path from mAudioPlayingItem, not from the argument, so it expects that field to
     * be set first, as startPlayAudio does.
     */
    public void audioPlayerStart(ActiveItemEntity mActiveItem) {
        if (!StringUtils.isNotBlank(mActiveItem.audioUrl) || mActiveItem.audioDuration <= 0) {
            return;
        }

        String audioFileName = FilenameUtils.getName(mAudioPlayingItem.audioUrl);
        File audioFile = new File(LocalFileUtils.getActiveFileDirectory(getApplicationContext()), audioFileName);
        mAudioPlayer.start(audioFile.getAbsolutePath());
    }

    public void stopPlayAudio() {
        mAudioPlayer.stopPlayer();
        stopPlayAudioUi();
    }

    /**
     * Clears the marker and redraws every row, so no item shows as playing.
     */
    public void stopPlayAudioUi() {
        mAudioPlayingItem = null;
        mListAdapter.notifyDataSetChanged();
    }
}
