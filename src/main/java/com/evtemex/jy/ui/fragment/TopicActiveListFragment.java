/*
 * Shows a pull-to-refresh list of user posts and sends taps on a post, avatar, like, comment,
 * photo or audio strip to the matching screen or action. ActiveViewModel supplies the list and the
 * like and cancel-like results as Resource values. Their LOADING, SUCCESS and ERROR states drive
 * the refresh spinner and one shared progress dialog. UserViewModel supplies the user's status: a
 * userActiveStatus of 1 is passed to the host through MainCallback and is reset to 0 after each
 * successful list load. At most one post's audio plays at a time; the adapter reads that post back
 * through getAudioPlayingItem, so each change to it is followed by notifyDataSetChanged.
 */
package com.evtemex.jy.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.MyStatusEntity;
import com.evtemex.jy.db.entity.UserActiveItemEntity;
import com.evtemex.jy.media.audio.AudioPlayer;
import com.evtemex.jy.media.audio.AudioPlayerListener;
import com.evtemex.jy.services.MyIntentService;
import com.evtemex.jy.ui.activities.ActiveEditActivity;
import com.evtemex.jy.ui.activities.ImagePreviewActivity;
import com.evtemex.jy.ui.activities.UseInfoDetailActivity;
import com.evtemex.jy.ui.activities.UserActiveDetailActivity;
import com.evtemex.jy.ui.adapter.TopicActiveListAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.MainCallback;
import com.evtemex.jy.ui.viewcallback.UserActiveItemCallback;
import com.evtemex.jy.ui.viewmodel.ActiveViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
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

public class TopicActiveListFragment extends BaseFragment implements
        UserActiveItemCallback, SwipeRefreshLayout.OnRefreshListener, AudioPlayerListener {

    private static final String TAG = "TopicActiveListFragment";

    /**
     * Host activity, set in onAttach and cleared in onDetach; it is only valid while the fragment
     * is attached.
     */
    private MainCallback callback;

    private UserViewModel myViewModel;
    private ActiveViewModel activeViewModel;

    /**
     * Last status received from UserViewModel; it stays null until the first emission, and while
     * it is null the status reset in onLoadDataCompleted is skipped.
     */
    private MyStatusEntity myStatusEntity;

    private SwipeRefreshLayout mSwipeRefreshWidget;
    private RecyclerView recyclerView;
    private TextView tv_error;
    private TopicActiveListAdapter mListAdapter;

    /**
     * One dialog shared by the like and cancel-like flows: each flow shows it on LOADING and
     * dismisses it on SUCCESS or ERROR.
     */
    private ProgressDialog dialog;

    //声音
    private AudioPlayer mAudioPlayer;
    /**
     * The post whose audio is playing, or null when nothing plays; the adapter reads it through
     * getAudioPlayingItem to mark the playing row.
     */
    private UserActiveItemEntity mAudioPlayingItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the add-post action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_active, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (R.id.action_add_active == item.getItemId()) {
            ActiveEditActivity.open(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Releases the player created in onViewCreated.
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement MainCallback, so a wrong host fails here at attach time rather
        // than on the first status update.
        if (context instanceof MainCallback) {
            callback = (MainCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement MainCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_topic_active_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置下拉刷新
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        recyclerView = view.findViewById(R.id.recyclerView);
        tv_error = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireActivity(),
                DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.active_item_divider_horizontal);
        // A missing divider drawable fails here at once, rather than being passed on as null.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(drawable));
        recyclerView.addItemDecoration(dividerItemDecoration);

        mListAdapter = new TopicActiveListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        // Both view models are scoped to this fragment through ViewModelProvider(this), so they
        // outlive a recreated view.
        activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        myViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // 声音播放
        if (mAudioPlayer != null) {
            mAudioPlayer.releasePlayer();
        }
        mAudioPlayer = new AudioPlayer(getContext(), this);

        // The observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and are not duplicated when onViewCreated runs again.
        myViewModel.loadMyStatus().observe(getViewLifecycleOwner(), this::onMyStatusChanged);
        activeViewModel.loadUserActiveList().observe(getViewLifecycleOwner(), this::onLoadActiveItemsResourceChanged);
        activeViewModel.addLike().observe(getViewLifecycleOwner(), this::onAddLikeResourceChanged);
        activeViewModel.cancelLike().observe(getViewLifecycleOwner(), this::onCancelLikeResourceChanged);

        // Starts the first load; the results reach onLoadActiveItemsResourceChanged through the
        // observer registered above.
        activeViewModel.reloadUserActiveList();
    }

    private void onMyStatusChanged(MyStatusEntity myStatusEntity) {
        // The field is stored even when null, so a later list load sees the current value.
        this.myStatusEntity = myStatusEntity;
        if (myStatusEntity == null) {
            return;
        }
        // 是否显示动态提醒
        callback.onActivesStatusChanged(1 == myStatusEntity.userActiveStatus);
    }

    /**
     * Only SUCCESS with data true counts as a successful like. SUCCESS with false or null data
     * shows a failure toast, and ERROR shows and reports the message.
     */
    private void onAddLikeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            // 点赞结束
            dialog.dismiss();
            // data is a Boolean, so it is checked for null before it is unboxed.
            if (resource.data != null && resource.data) {
                ToastMessage.showText(getActivity(), "点赞成功");
            } else {
                ToastMessage.showText(getActivity(), "点赞失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // 开始点赞
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            //点赞失败
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "点赞失败，原因：" + resource.message);
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * Same state handling as onAddLikeResourceChanged, applied to the cancel-like result.
     */
    private void onCancelLikeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            // 取消点赞结束
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                ToastMessage.showText(getActivity(), "取消成功");
            } else {
                ToastMessage.showText(getActivity(), "取消失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // 开始取消点赞
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            // 取消点赞失败
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "取消失败，原因：" + resource.message);
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * Only drives the spinner and hands SUCCESS data on; the ERROR branch just stops the spinner.
     */
    private void onLoadActiveItemsResourceChanged(Resource<List<UserActiveItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            // 刷新结束
            mSwipeRefreshWidget.setRefreshing(false);
            // 加载列表数据
            onLoadDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            // 开始刷新
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(resource.status)) {
            // 刷新失败
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    /**
     * A null or empty list shows the empty text instead of the list. On any successful load, the
     * status flag is then cleared.
     */
    private void onLoadDataCompleted(List<UserActiveItemEntity> activeItemEntities) {
        if (activeItemEntities == null || activeItemEntities.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tv_error.setText("暂时无动态信息");
            tv_error.setVisibility(View.VISIBLE);
        } else {
            tv_error.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mListAdapter.setData(activeItemEntities);
        }
        // 更新状态
        if (myStatusEntity != null && 1 == myStatusEntity.userActiveStatus) {
            myStatusEntity.userActiveStatus = 0;
            myViewModel.updateMyStatus(myStatusEntity);
        }
    }

    public void onLoadDataFailed(String message) {
        // Formats the failure reason into tv_error and hands the refresh widget to
        // ViewUtils.showErrorView.
        ViewUtils.showErrorView(tv_error, String.format(Locale.CHINA, "加载数据失败，原因：%s", message), mSwipeRefreshWidget);
    }

    @Override
    public void onRefresh() {
        // 停止播放声音
        if (mAudioPlayingItem != null) {
            stopPlayAudio();
        }
        activeViewModel.reloadUserActiveList();
    }

    @Override
    public void onClickActiveItem(UserActiveItemEntity entity) {
        UserActiveDetailActivity.open(this, entity.userId, entity.activeId);
    }

    @Override
    public void onClickAvatar(UserActiveItemEntity entity) {
        UseInfoDetailActivity.open(this, entity.userId);
    }

    @Override
    public void onClickLike(UserActiveItemEntity entity) {
        // Toggles the like: a liked post gets a cancel request, any other post an add request; the
        // results come back through the addLike and cancelLike observers.
        if (entity.liked) {
            activeViewModel.setCancelLikeArgs(entity.activeId);
        } else {
            activeViewModel.setAddLikeArgs(entity.activeId);
        }
    }

    @Override
    public void onClickComment(UserActiveItemEntity entity) {
        UserActiveDetailActivity.open(this, entity.userId, entity.activeId);
    }

    @Override
    public void onClickWatch(UserActiveItemEntity entity) {
        UserActiveDetailActivity.open(this, entity.userId, entity.activeId);
    }

    @Override
    public void onClickNinePhotoItem(View view, int position, String[] urls) {
        ImagePreviewActivity.open(requireActivity(), view, urls, position);
    }

    @Override
    public void onClickAudioStripView(UserActiveItemEntity entity) {
        onClickActiveAudioItem(entity);
    }

    /**
     * Works as a toggle. If post A is playing and A is tapped, playback stops and nothing else
     * happens. If B is tapped, A stops and B starts. A post plays only when its audioUrl is not
     * blank and its audioDuration is above 0. When the local file is missing, a download is
     * started instead and nothing plays on that tap.
     */
    private void onClickActiveAudioItem(UserActiveItemEntity entity) {
        XLog.d(TAG, "onClickActiveAudioItem - " + entity.activeId);
        if (mAudioPlayingItem != null) {
            // The id is read before stopPlayAudio, because stopPlayAudio clears mAudioPlayingItem.
            String playPath = mAudioPlayingItem.activeId;
            stopPlayAudio();
            if (TextUtils.equals(playPath, entity.activeId)) {
                return;
            }
        }
        XLog.d(TAG, "on click audio item");
        if (StringUtils.isNotBlank(entity.audioUrl) && entity.audioDuration > 0) {
            // 如果文件存在就播放 否则就下载
            String fileName = FilenameUtils.getName(entity.audioUrl);
            File file = new File(LocalFileUtils.getActiveFileDirectory(getContext()), fileName);
            if (file.exists()) {
                startPlayAudio(entity);
            } else {
                MyIntentService.startActionDownloadActiveFile(getContext(), entity.activeId, entity.audioUrl);
            }
        }
    }

    @Override
    public UserActiveItemEntity getAudioPlayingItem() {
        return mAudioPlayingItem;
    }

    /**
     * Called by AudioPlayer when a clip ends; the player has already stopped, so only the UI state
     * is reset.
     */
    @Override
    public void onAudioPlayCompleted() {
        XLog.d(TAG, "语音播放完毕");
        stopPlayAudioUi();
    }

    /**
     * The item is set and the list refreshed before playback starts, so the row shows its playing
     * state straight away.
     */
    private void startPlayAudio(UserActiveItemEntity entity) {
        mAudioPlayingItem = entity;
        mListAdapter.notifyDataSetChanged();
        audioPlayerStart(entity);
    }

    /**
     * Builds the path in the same way as onClickActiveAudioItem; both must stay in step, or the
     * file that is played differs from the file that was checked.
     */
    public void audioPlayerStart(UserActiveItemEntity entity) {
        if (StringUtils.isNotBlank(entity.audioUrl) && entity.audioDuration > 0) {
            String fileName = FilenameUtils.getName(entity.audioUrl);
            File file = new File(LocalFileUtils.getActiveFileDirectory(getContext()), fileName);
            mAudioPlayer.start(file.getAbsolutePath());
        }
    }

    /**
     * Stops the engine first and then resets the UI state.
     */
    public void stopPlayAudio() {
        mAudioPlayer.stopPlayer();
        stopPlayAudioUi();
    }

    /**
     * Resets only the UI state; the player is left as it is.
     */
    public void stopPlayAudioUi() {
        mAudioPlayingItem = null;
        mListAdapter.notifyDataSetChanged();
    }
}
