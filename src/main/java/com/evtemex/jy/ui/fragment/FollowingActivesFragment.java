/*
 * Shows the activity posts of followed users in a pull-to-refresh list and handles likes,
 * navigation and inline audio playback. onViewCreated registers LiveData observers on
 * ActiveViewModel and UserViewModel and only then requests the first load, so no result is missed.
 * List results drive the refresh spinner and the empty view, and like or cancel-like results drive
 * a shared progress dialog and toasts. The mAudioPlayingItem field is the only playback state: the
 * adapter reads it through getAudioPlayingItem, and every change is followed by a full adapter
 * refresh. After each successful list load, a user status flag of 1 is reset to 0 and saved.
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
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.db.entity.FollowingActiveItemEntity;
import com.evtemex.jy.db.entity.MyStatusEntity;
import com.evtemex.jy.media.audio.AudioPlayer;
import com.evtemex.jy.media.audio.AudioPlayerListener;
import com.evtemex.jy.services.MyIntentService;
import com.evtemex.jy.ui.activities.ActiveEditActivity;
import com.evtemex.jy.ui.activities.ImagePreviewActivity;
import com.evtemex.jy.ui.activities.UseInfoDetailActivity;
import com.evtemex.jy.ui.activities.UserActiveDetailActivity;
import com.evtemex.jy.ui.adapter.FateFollowingActivesAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.FollowingActiveItemCallback;
import com.evtemex.jy.ui.viewcallback.MainCallback;
import com.evtemex.jy.ui.viewmodel.ActiveViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

public class FollowingActivesFragment extends BaseFragment implements FollowingActiveItemCallback, SwipeRefreshLayout.OnRefreshListener, AudioPlayerListener {

    /**
     * Log tag passed to every XLog call in this class.
     */
    private static final String TAG = "FollowingActivesFragment";

    private SwipeRefreshLayout mSwipeRefreshWidget;
    private RecyclerView recyclerView;
    private TextView tv_error;

    /**
     * Item whose audio is playing, or null when nothing plays; the adapter reads it through
     * getAudioPlayingItem to draw the playing row.
     */
    private FollowingActiveItemEntity mAudioPlayingItem;
    /**
     * Created in onViewCreated and released in onDestroy.
     */
    private AudioPlayer mAudioPlayer;

    /**
     * Latest status from UserViewModel, null until the first emission; onLoadDataCompleted reads
     * and clears its userActiveStatus flag.
     */
    private MyStatusEntity myStatusEntity;

    private FateFollowingActivesAdapter mListAdapter;

    private ProgressDialog dialog;

    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is only usable while the
     * fragment is attached.
     */
    private MainCallback callback;

    private ActiveViewModel activeViewModel;
    private UserViewModel myViewModel;

    public FollowingActivesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the options menu callbacks below are not invoked for this fragment.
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
        // The player outlives individual views, so it is released here when the fragment itself is
        // destroyed.
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails fast when the host does not implement MainCallback, which keeps callback non-null
        // between onAttach and onDetach.
        if (context instanceof MainCallback) {
            callback = (MainCallback) context;
        } else {
            throw new RuntimeException(context + " must implement MainCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the detached fragment from holding on to the activity.
        callback = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_following_actives, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        // init recycler view
        recyclerView = view.findViewById(R.id.recyclerView);
        // This TextView shows both the empty-list message and the load-failure message.
        tv_error = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.active_item_divider_horizontal);
        // requireNonNull throws at once if the divider drawable cannot be loaded, instead of
        // failing later inside the decoration.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(drawable));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The adapter receives this fragment as its FollowingActiveItemCallback, so row clicks and
        // getAudioPlayingItem calls come back here.
        mListAdapter = new FateFollowingActivesAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        // One dialog is shared by the like and cancel-like flows; touches outside it do not close
        // it while a request runs.
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        // view model
        activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        this.myViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // A recreated view calls this method again, and without this release the previous player
        // would be replaced while still holding its resources.
        if (mAudioPlayer != null) {
            mAudioPlayer.releasePlayer();
        }
        mAudioPlayer = new AudioPlayer(this.getContext(), this);

        // observers
        myViewModel.loadMyStatus().observe(getViewLifecycleOwner(), this::onMyStatusChanged);
        // Observers are bound to the view lifecycle, so they are dropped with the view and
        // registered afresh the next time onViewCreated runs.
        activeViewModel.loadFollowingActiveList().observe(getViewLifecycleOwner(), this::onLoadActiveItemsResourceChanged);
        activeViewModel.addLike().observe(getViewLifecycleOwner(), this::onAddLikeResourceChanged);
        activeViewModel.cancelLike().observe(getViewLifecycleOwner(), this::onCancelLikeResourceChanged);

        // The first load is requested only after all observers exist; onRefresh passes true for
        // the same request.
        activeViewModel.setLoadFollowingActiveListArgs(false);
    }

    private void onMyStatusChanged(MyStatusEntity status) {
        // The field is stored even when it is null, so a later list load skips the flag reset.
        this.myStatusEntity = status;
        if (status == null) {
            return;
        }
        // Tells the host whether userActiveStatus is 1; any other value reports false.
        callback.onActivesStatusChanged(1 == status.userActiveStatus);
    }

    private void onAddLikeResourceChanged(Resource<Boolean> resource) {
        // A null emission is ignored, and any status other than the three handled ones is ignored
        // too.
        if (resource == null) return;
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A SUCCESS whose data is null or false still produces the failure toast; only a true
            // result counts as liked.
            if (resource.data != null && resource.data) {
                ToastMessage.showText(getActivity(), "点赞成功");
            } else {
                ToastMessage.showText(getActivity(), "点赞失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // LOADING shows the modal dialog, and SUCCESS or ERROR dismisses it.
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "点赞失败，原因：" + resource.message);
        }
    }

    private void onCancelLikeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) return;
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                ToastMessage.showText(getActivity(), "取消成功");
            } else {
                ToastMessage.showText(getActivity(), "取消失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "取消失败，原因：" + resource.message);
            // Unlike add-like, a cancel-like error is also sent to ReportHelper.
            ReportHelper.reportException(resource.message);
        }
    }

    private void onLoadActiveItemsResourceChanged(Resource<List<FollowingActiveItemEntity>> resource) {
        if (resource == null) return;
        if (Status.SUCCESS.equals(resource.status)) {
            // The spinner follows the resource status; ERROR only stops the spinner and leaves the
            // current rows and views as they are.
            mSwipeRefreshWidget.setRefreshing(false);
            onLoadDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    private void onLoadDataCompleted(List<FollowingActiveItemEntity> data) {
        // On a null or empty list the adapter keeps its old rows, and the list is hidden behind
        // the empty message.
        if (data == null || data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText("暂无动态信息");
        } else {
            tv_error.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mListAdapter.setData(data);
        }

        // Runs after every successful load: a flag of 1 is set to 0 on the cached entity and saved
        // through the view model. For example, if status 1 was reported to the host, the next load
        // writes 0.
        if (this.myStatusEntity != null && 1 == this.myStatusEntity.userActiveStatus) {
            this.myStatusEntity.userActiveStatus = 0;
            myViewModel.updateMyStatus(this.myStatusEntity);
        }

    }

    /**
     * Shows the failure text and logs msg, but leaves the list's visibility unchanged.
     */
    public void onLoadDataFailed(String msg) {
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText("加载数据失败");
        XLog.e(TAG, "数据加载失败：{}", msg);
    }

    @Override
    public void onRefresh() {
        // Playback stops before reloading, so mAudioPlayingItem never points at an item from a
        // replaced list.
        if (mAudioPlayingItem != null) {
            stopPlayAudio();
        }
        activeViewModel.setLoadFollowingActiveListArgs(true);
    }

    @Override
    public void onClickActiveItem(FollowingActiveItemEntity item) {
        // Row, comment and watch clicks all open the same detail screen with the post's user and
        // active ids.
        UserActiveDetailActivity.open(this, item.userId, item.activeId);
    }

    @Override
    public void onClickAvatar(FollowingActiveItemEntity item) {
        UseInfoDetailActivity.open(this, item.userId);
    }

    @Override
    public void onClickLike(FollowingActiveItemEntity item) {
        // The item's current liked flag picks the request; this method does not change the flag
        // itself.
        if (item.liked) {
            activeViewModel.setCancelLikeArgs(item.activeId);
        } else {
            activeViewModel.setAddLikeArgs(item.activeId);
        }
    }

    @Override
    public void onClickComment(FollowingActiveItemEntity item) {
        UserActiveDetailActivity.open(this, item.userId, item.activeId);
    }

    @Override
    public void onClickWatch(FollowingActiveItemEntity item) {
        UserActiveDetailActivity.open(this, item.userId, item.activeId);
    }

    @Override
    public void onClickNinePhotoItem(View view, int position, String[] urls) {
        ImagePreviewActivity.open(requireActivity(), view, urls, position);
    }

    @Override
    public void onClickAudioStripView(FollowingActiveItemEntity item) {
        // Tapping the playing item stops it. Tapping another item stops the current one and then
        // starts the new one. For example, with A playing, a tap on A only stops A, and a tap on B
        // stops A and plays B.
        this.onClickActiveAudioItem(item);
    }

    private void onClickActiveAudioItem(FollowingActiveItemEntity item) {
        XLog.d(TAG, "onClickActiveAudioItem - " + item.activeId);
        if (mAudioPlayingItem != null) {
            String activeId = mAudioPlayingItem.activeId;
            stopPlayAudio();
            // The id is read before stopPlayAudio runs, because stopping clears mAudioPlayingItem.
            if (TextUtils.equals(activeId, item.activeId)) {
                return;
            }
        }

        XLog.d(TAG, "on click audio item");
        // Items with a blank URL or a duration of zero or less are ignored.
        if (StringUtils.isNotBlank(item.audioUrl) && item.audioDuration > 0) {
            String fileName = FilenameUtils.getName(item.audioUrl);
            // The local copy is named after the last path segment of the URL inside the active
            // file directory. If that file is missing, a download is started and no playback
            // starts in this call.
            File targetFile = new File(LocalFileUtils.getActiveFileDirectory(getContext()), fileName);
            if (!targetFile.exists()) {
                MyIntentService.startActionDownloadActiveFile(getContext(), item.activeId, item.audioUrl);
            } else {
                startPlayAudio(item);
            }
        }
    }


    @Override
    public FollowingActiveItemEntity getAudioPlayingItem() {
        return mAudioPlayingItem;
    }

    @Override
    public void onAudioPlayCompleted() {
        XLog.d(TAG, "语音播放完毕");
        // When the player finishes on its own it needs no stop call, so only the UI state is
        // reset.
        stopPlayAudioUi();
    }

    private void startPlayAudio(FollowingActiveItemEntity item) {
        // The field is set before the refresh so that rebinding shows the new row as playing.
        mAudioPlayingItem = item;
        mListAdapter.notifyDataSetChanged();
        audioPlayerStart(item);
    }


    public void audioPlayerStart(FollowingActiveItemEntity item) {
        // Builds the same file path as onClickActiveAudioItem, so the file checked for existence
        // is the file that gets played.
        if (StringUtils.isNotBlank(item.audioUrl) && item.audioDuration > 0) {
            String fileName = FilenameUtils.getName(item.audioUrl);
            File targetFile = new File(LocalFileUtils.getActiveFileDirectory(getContext()), fileName);
            mAudioPlayer.start(targetFile.getAbsolutePath());
        }
    }

    public void stopPlayAudio() {
        // Stops the player and then clears the playing item; stopPlayAudioUi alone is used when
        // playback has already ended.
        mAudioPlayer.stopPlayer();
        stopPlayAudioUi();
    }

    public void stopPlayAudioUi() {
        mAudioPlayingItem = null;
        // The whole list is refreshed because the playing row's position is not tracked.
        mListAdapter.notifyDataSetChanged();
    }
}
