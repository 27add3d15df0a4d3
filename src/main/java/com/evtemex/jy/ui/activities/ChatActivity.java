/*
 * Runs a one-to-one chat screen. It reads the peer's id, nickname and avatar from the launch
 * intent, then wires a message list, a bottom input bar, an audio recorder and an audio player. It
 * observes view-model streams for messages, deletions, the conversation row and chat attributes.
 * Every outgoing message (text, image, audio, short video, red packet) passes the same gates: own
 * profile loaded, non-empty input, and buyReminder false; otherwise a non-cancelable buy dialog
 * appears instead. After each send the chat attributes are reloaded, which can switch buyReminder
 * on for the next send. mPlayingItem is shared between list clicks, the player callbacks and
 * getPlayingItemId, and voice recording is driven by bottom-bar touch callbacks whose flags the
 * recorder's file callback reads.
 */
package com.evtemex.jy.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.jy.R;
import com.evtemex.jy.beans.AudioMsgContent;
import com.evtemex.jy.beans.ImageMsgContent;
import com.evtemex.jy.beans.RedPacketMsgContent;
import com.evtemex.jy.beans.ShortVideoMsgContent;
import com.evtemex.jy.beans.TextMsgContent;
import com.evtemex.jy.beans.WebPageMsgContent;
import com.evtemex.jy.content.ChatHelper;
import com.evtemex.jy.content.ChatSoundHelper;
import com.evtemex.jy.db.entity.ChatAttrEntity;
import com.evtemex.jy.db.entity.ChatItemEntity;
import com.evtemex.jy.db.entity.ConversationItemEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.media.audio.AudioPlayer;
import com.evtemex.jy.media.audio.AudioPlayerListener;
import com.evtemex.jy.media.audio.recorder.AudioRecorder;
import com.evtemex.jy.media.audio.recorder.AudioRecorderListener;
import com.evtemex.jy.media.emoji.EmojiIcon;
import com.evtemex.jy.services.ChatIntentService;
import com.evtemex.jy.services.ChatWorkerIntentService;
import com.evtemex.jy.ui.adapter.ChatListAdapter;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.cameraview.camera.CameraViewActivity;
import com.evtemex.jy.ui.listeners.ChatBuyDialogListener;
import com.evtemex.jy.ui.view.ChatAudioRecordView;
import com.evtemex.jy.ui.view.ChatBottomActionView;
import com.evtemex.jy.ui.viewcallback.ChatCallback;
import com.evtemex.jy.ui.viewcallback.EmojiItemCallback;
import com.evtemex.jy.ui.viewmodel.ChatViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.ui.widget.dialog.ChatBuyDialogFragment;
import com.evtemex.jy.utils.ClipboardUtils;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is the callback target for the permission library, emoji panel, bottom bar,
 * recorder, player, list adapter and buy dialog, so all their events land on this one instance and
 * share its fields.
 */
public class ChatActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EmojiItemCallback,
        ChatBottomActionView.OnBottomBarListener, AudioRecorderListener, AudioPlayerListener, ChatCallback,
        ChatBuyDialogListener {
    private static final String tag = "ChatActivity";

    /**
     * Permission request codes. RC_PERMISSIONS tags the bulk request made in onCreate; the others
     * let onPermissionsGranted and onPermissionsDenied tell which feature a result belongs to.
     */
    private static final int RC_PERMISSIONS = 301;
    private static final int RC_PERMISSION_READ_EXTERNAL_STORAGE = 201;
    private static final int RC_PERMISSION_CAMERA = 202;
    private static final int RC_PERMISSION_RECORD_AUDIO = 203;

    /**
     * Activity result codes; onActivityResult matches each together with RESULT_OK, so cancelled
     * pickers or editors are ignored.
     */
    private static final int RC_CAPTURE = 102;
    private static final int RC_SELECT_PHOTO = 100;
    private static final int RC_SENT_RED_PACKET = 401;

    /**
     * Requested together in onCreate when any one is missing; READ_EXTERNAL_STORAGE is not here
     * and is checked separately before photo selection.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    private ChatSoundHelper chatSoundHelper;

    private RecyclerView mContentRyv;
    private ChatAudioRecordView mAudioRecordView;
    private ChatBottomActionView mBottomActionView;
    private String userId;
    private String userNickname;
    private String userAvatar;

    private ChatListAdapter mListAdapter;
    private ProgressDialog dialog;
    private AudioPlayer mAudioPlayer;
    private ChatViewModel chatViewModel;
    private MyInfoDetailEntity mMyInfoDetailEntity;
    /**
     * Message whose audio is currently playing, or null when nothing plays; clicks compare against
     * its msgId to treat a second tap as stop.
     */
    private ChatItemEntity mPlayingItem;

    private AudioRecorder mAudioRecorder;
    /**
     * Set from the bottom bar's effective flag when recording stops and read in
     * onRecordFileCompleted to drop a cancelled recording.
     */
    private boolean mAudioRecordCancel;
    /**
     * Latest elapsed recording time reported by the recorder, reset to 0 on each start; recordings
     * under 1500 ms are rejected as too short.
     */
    private long currentMilliseconds = 0;

    /**
     * Latest value from a successful chat-attribute load, false until then; while true every send
     * method shows the buy dialog instead of sending.
     */
    private boolean buyReminder;

    /**
     * Returns silently when the fragment is not attached to an activity, since there is no context
     * to start from.
     */
    public static void open(Fragment fragment, String userId, String userNickname, String userAvatar) {
        if (fragment.getActivity() == null) {
            return;
        }

        open(fragment.getActivity(), userId, userNickname, userAvatar);
    }

    /**
     * The three extra keys must match the ones read back in onCreate; nickname and avatar are also
     * handed on to the profile screen.
     */
    public static void open(Activity activity, String userId, String userNickname, String userAvatar) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("com.evtemex.jy.extra.PARAM1", userId);
        intent.putExtra("com.evtemex.jy.extra.PARAM2", userNickname);
        intent.putExtra("com.evtemex.jy.extra.PARAM3", userAvatar);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        setupBackButton();
        setMenuMore(v -> openChatProfile());

        // When the intent or an extra is absent the fields stay null, and a null userId is still
        // passed to the view model and helpers below.
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("com.evtemex.jy.extra.PARAM1");
            userNickname = intent.getStringExtra("com.evtemex.jy.extra.PARAM2");
            userAvatar = intent.getStringExtra("com.evtemex.jy.extra.PARAM3");
        }
        // With an empty nickname the title is left as the layout's default.
        if (!TextUtils.isEmpty(userNickname)) {
            setupTitle(userNickname);
        }

        chatSoundHelper = new ChatSoundHelper(getApplicationContext());
        // The sent sound is loaded up front so it is ready when the first message goes out.
        chatSoundHelper.loadSentSound();

        dialog = new ProgressDialog(this);
        // This dialog only shows delete progress; touching outside cannot dismiss it, so only the
        // delete result closes it.
        dialog.setCanceledOnTouchOutside(false);

        mContentRyv = findViewById(R.id.content_ryv);
        mBottomActionView = findViewById(R.id.bottomBarLayout);
        mAudioRecordView = findViewById(R.id.voice_record_view);

        mBottomActionView.bind(this, this);
        // Restores this peer's input mode and draft text, saved per userId in onStop.
        mBottomActionView.setDefault(ChatHelper.getChatBottomSwitcherState(this, userId),
                ChatHelper.getChatBottomTextInputValue(this, userId));

        mAudioPlayer = new AudioPlayer(getApplicationContext(), this);
        mContentRyv.setLayoutManager(new LinearLayoutManager(this));
        // Releasing a touch on the list collapses the bottom bar; returning false lets the list
        // still scroll and deliver item clicks.
        mContentRyv.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                mBottomActionView.onTouchOutSide();
            }
            return false;
        });
        mListAdapter = new ChatListAdapter(this);
        mContentRyv.setAdapter(mListAdapter);

        // Scoped to this activity, so the view model and its streams survive configuration
        // changes.
        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);

        UserViewModel mUserViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        mUserViewModel.loadMyInfo().observe(this, this::onMyInfoResourceChanged);

        chatViewModel.loadChatItemEntities(userId).observe(this, this::onChatMsgItemsChanged);
        chatViewModel.deleteChatMessage().observe(this, this::onDeleteChatMessageItemResourceChanged);
        chatViewModel.loadConversationItem(userId).observe(this, this::onConversationItemEntityChanged);
        chatViewModel.loadChatAttrs().observe(this, this::onChatAttrEntityChanged);

        // Asks only when at least one of the three is missing; denial is routed to
        // onPermissionsDenied under RC_PERMISSIONS.
        if (!EasyPermissions.hasPermissions(getApplicationContext(), PERMISSIONS)) {
            EasyPermissions.requestPermissions(this,
                    "聊天功能需要开启以下权限：\n"
                            + "[存储]、[录音]、[麦克风]、[相机]", RC_PERMISSIONS, PERMISSIONS);
        }

        mAudioRecorder = new AudioRecorder(getApplicationContext());

        // Triggers the chat-attribute stream observed above; passing the current time gives each
        // call distinct arguments, and the same call follows every send.
        chatViewModel.setLoadChatAttrsArgs(userId, System.currentTimeMillis(), true);
    }

    /**
     * A null resource is ignored, but a resource with null data clears the cached profile, which
     * blocks every send method until a non-null profile arrives.
     */
    public void onMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }

        mMyInfoDetailEntity = resource.data;
        // A full refresh lets rows re-read getMyAvatar; skipped when the list is empty because no
        // rows would change.
        if (mMyInfoDetailEntity != null && mListAdapter.getItemCount() > 0) {
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * LOADING shows the progress dialog; SUCCESS and ERROR dismiss it. A success whose data is
     * null or false still counts as a failed delete and shows a toast.
     */
    public void onDeleteChatMessageItemResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data == null || !resource.data) {
                ToastMessage.showText(ChatActivity.this, "删除失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, resource);
            XLog.e(tag, "error errorMessage - " + resource.message);
        }
    }

    /**
     * Scrolls to the last row only when the list grew; for example 10 to 11 items scrolls to
     * position 10, the first load from 0 scrolls to the bottom, and a shrink after a delete keeps
     * the position.
     */
    public void onChatMsgItemsChanged(List<ChatItemEntity> chatItemEntityList) {
        if (chatItemEntityList == null) {
            return;
        }

        int orgCount = mListAdapter.getItemCount();
        mListAdapter.setData(chatItemEntityList);
        if (chatItemEntityList.size() > orgCount) {
            mContentRyv.scrollToPosition(mListAdapter.getItemCount() - 1);
        }
    }

    public void onConversationItemEntityChanged(ConversationItemEntity conversationItemEntity) {
        // Starts a background service action to update this peer's unread count whenever the
        // observed conversation reports unread messages.
        if (conversationItemEntity != null && conversationItemEntity.unReadCount > 0) {
            ChatIntentService.startActionUpdateConversationUnReadCount(getApplicationContext(), userId);
        }
    }

    public void onChatAttrEntityChanged(Resource<ChatAttrEntity> resource) {
        if (resource == null) {
            return;
        }
        // Loading and error states leave the previous buyReminder value in place.
        if (Status.SUCCESS.equals(resource.status) && resource.data != null) {
            buyReminder = resource.data.buyReminder;
            XLog.d(tag, "buy reminder - {}", buyReminder);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key release is checked; while the panel is open the back release hides panel
        // and keyboard and is consumed instead of reaching the default back handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (mBottomActionView.isPanelShowing()) {
                    mBottomActionView.hidePanelAndKeyboard();
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus, for example to a dialog or another window, resets the bottom bar.
        if (!hasFocus) {
            mBottomActionView.reset();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        XLog.d(tag, "onPause");
        mBottomActionView.reset();
        // Stops playback when the screen pauses so a clip does not keep playing in the background.
        if (mPlayingItem != null) {
            stopPlayAudio();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        XLog.d(tag, "onStop");
        mBottomActionView.hidePanelAndKeyboard();
        // Saves input mode and draft per userId; onCreate restores them through setDefault.
        ChatHelper.saveChatBottomState(this, userId, mBottomActionView.getInputWhich(), mBottomActionView.getTextInputContent());
    }

    @Override
    protected void onDestroy() {
        // Releases the sound helper and player before the base class tears down.
        chatSoundHelper.release();
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    /**
     * Created while the activity is constructed on the main thread, so delayed hides of the record
     * view run on the UI thread.
     */
    private final Handler handler = new Handler();

    private void openChatProfile() {
        ChatProfileActivity.open(this, userId, userNickname, userAvatar);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void onPhotoSelection() {
        // When granted already, the picker opens immediately; otherwise the dedicated request code
        // lets onPermissionsGranted open it after the user agrees.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            doPhotoSelection();
        } else {
            EasyPermissions.requestPermissions(this, "需要先授权[存储]权限才能选择本地照片",
                    RC_PERMISSION_READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void doPhotoSelection() {
        PhotoPickerActivity.open(this, RC_SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RC_SELECT_PHOTO == requestCode && Activity.RESULT_OK == resultCode) {
            String imagePath = PhotoPickerActivity.getImagePath(data);
            XLog.d(tag, "RC_PHOTO_SELECTION_GALLERY: path - " + imagePath);
            // The picked image is copied into the cache under a random UUID name, and that copy is
            // what gets sent; a null or missing copy shows a toast instead.
            File image = LocalFileUtils.copyToCacheDirectory(getApplicationContext(), new File(imagePath), UUID.randomUUID().toString());
            if (image == null || !image.exists()) {
                ToastMessage.showText(this, "选择的图片无法使用");
                return;
            }
            sendImageMessage(image);
        } else if (requestCode == RC_CAPTURE && Activity.RESULT_OK == resultCode) {
            String resultType = CameraViewActivity.getResultType(data);
            String resultFilePath = CameraViewActivity.getResultFilePath(data);
            if ("result_type_picture".equals(resultType)) {
                XLog.d(tag, "image file - " + resultFilePath);
                // The camera file is checked before copying, and the copy is checked again, each
                // failure showing the same toast.
                if (TextUtils.isEmpty(resultFilePath) || !new File(resultFilePath).exists()) {
                    ToastMessage.showText(this, "拍摄的图片无法使用");
                    return;
                }
                File image = LocalFileUtils.copyToCacheDirectory(getApplicationContext(), new File(resultFilePath), UUID.randomUUID().toString());
                if (image == null || !image.exists()) {
                    ToastMessage.showText(this, "拍摄的图片无法使用");
                    return;
                }
                // The camera's own file is deleted only after a successful copy, leaving the cache
                // copy as the single file sent.
                FileUtils.deleteQuietly(new File(resultFilePath));

                sendImageMessage(image);
            } else if ("result_type_video".equals(resultType)) {
                XLog.d(tag, "video file - " + resultFilePath);
                if (TextUtils.isEmpty(resultFilePath) || !new File(resultFilePath).exists()) {
                    ToastMessage.showText(this, "拍摄的视频无法使用");
                    return;
                }


                // Unlike images, the recorded video is sent from its original path without a copy.
                sendVideoMessage(resultFilePath);

            }
        } else if (RC_SENT_RED_PACKET == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            // The red packet editor returns the packet id in PARAM1 and its text in PARAM2.
            sendRedPacket(data.getStringExtra("com.evtemex.jy.extra.PARAM1"), data.getStringExtra("com.evtemex.jy.extra.PARAM2"));
        }
    }

    /**
     * Gates in order: profile loaded, non-empty text, then buyReminder.
     */
    private void sendTextMessage(String text) {
        if (mMyInfoDetailEntity == null) {
            return;
        }

        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The input is cleared before the buy check, so text typed while buyReminder is true is
        // discarded when the dialog appears.
        mBottomActionView.clearTextInputContent();

        if (buyReminder) {
            showBuyDialog();
            return;
        }

        XLog.d(tag, "发送文本消息 ...");
        chatViewModel.sendTextMsg(userId, text);
        // Reloads chat attributes after each send so buyReminder reflects the new state before the
        // next message.
        chatViewModel.setLoadChatAttrsArgs(userId, System.currentTimeMillis(), true);
    }

    /**
     * Same gates as text: profile, non-null file, then buyReminder; the file handed in is the
     * cache copy made in onActivityResult.
     */
    private void sendImageMessage(File imageFile) {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        if (imageFile == null) {
            return;
        }

        if (buyReminder) {
            showBuyDialog();
            return;
        }

        XLog.d(tag, "发送图片消息 ...");
        XLog.d(tag, "图片文件: " + imageFile.getAbsolutePath());
        chatViewModel.sendImageMsg(userId, imageFile);
        chatViewModel.setLoadChatAttrsArgs(userId, System.currentTimeMillis(), true);
    }

    /**
     * Same gates; an empty path is ignored before a File is built from it.
     */
    private void sendAudioMessage(String audioFile) {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(audioFile)) {
            return;
        }

        if (buyReminder) {
            showBuyDialog();
            return;
        }

        XLog.d(tag, "发送语音消息 ...");
        XLog.d(tag, "语音文件：" + audioFile);
        chatViewModel.sendAudioMsg(userId, new File(audioFile));
        chatViewModel.setLoadChatAttrsArgs(userId, System.currentTimeMillis(), true);
    }

    /**
     * Same gates; the path comes straight from the camera result.
     */
    private void sendVideoMessage(String videoFile) {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(videoFile)) {
            return;
        }

        if (buyReminder) {
            showBuyDialog();
            return;
        }

        XLog.d(tag, "发送小视频消息 ...");
        XLog.d(tag, "视频文件：" + videoFile);
        chatViewModel.sendShortVideoMsg(userId, new File(videoFile));
        chatViewModel.setLoadChatAttrsArgs(userId, System.currentTimeMillis(), true);
    }

    private void sendRedPacket(String redPacketId, String text) {
        if (mMyInfoDetailEntity == null) {
            return;
        }
        // A blank packet id drops the send; the accompanying text may be null and is passed on as
        // is.
        if (StringUtils.isBlank(redPacketId)) {
            return;
        }

        if (buyReminder) {
            showBuyDialog();
            return;
        }

        XLog.d(tag, "发送红包消息 ...");
        XLog.d(tag, "红包ID：" + redPacketId);
        chatViewModel.sendRedPacketMsg(userId, redPacketId, text);
        chatViewModel.setLoadChatAttrsArgs(userId, System.currentTimeMillis(), true);
    }

    private void showBuyDialog() {
        ChatBuyDialogFragment dialogFragment = new ChatBuyDialogFragment();
        // Non-cancelable, so back or outside touches cannot close it; each of its buttons finishes
        // this activity through the listener methods at the end.
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "chat_buy_dialog");
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the storage request resumes an action after approval; grants from the bulk request
        // need nothing further.
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
            doPhotoSelection();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // For each request code the settings dialog appears only when a permission is permanently
        // denied; an ordinary denial does nothing.
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
            // 用户勾选了不再提示权限
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).setTitle(R.string.app_name)
                        .setRationale("缺少[存储]权限会导致无法选择本地照片，去开启授权？").build().show();
            }
        } else if (RC_PERMISSION_RECORD_AUDIO == requestCode) {
            // 用户勾选了不再提示权限
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).setTitle(R.string.app_name)
                        .setRationale("缺少[录音]、[麦克风]权限会导致无法录音发送语音消息，去开启授权？").build().show();
            }
        } else if (RC_PERMISSION_CAMERA == requestCode) {
            // 用户勾选了不再提示权限
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).setTitle(R.string.app_name)
                        .setRationale("缺少[相机]权限会导致无法拍摄照片，去开启授权？").build().show();
            }
        } else if (RC_PERMISSIONS == requestCode) {
            // 用户勾选了不再提示权限
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).setTitle(R.string.app_name)
                        .setRationale("缺少[存储]、[录音]、[麦克风]、[相机]权限会导致部分聊天功能无法使用， 去开启授权？").build().show();
            }
        }
    }


    @Override
    public String getUserAvatar() {
        // Returns the intent value, which may be null.
        return userAvatar;
    }

    @Override
    public String getMyAvatar() {
        // Null until the profile has been loaded.
        if (mMyInfoDetailEntity != null) {
            return mMyInfoDetailEntity.avatarThumb;
        }
        return null;
    }

    @Override
    public String getPlayingItemId() {
        // The msgId of the clip now playing, or null when nothing plays.
        if (mPlayingItem != null) {
            return mPlayingItem.msgId;
        }
        return null;
    }

    @Override
    public void onClickUserAvatar(ChatItemEntity chatItemEntity) {
        UseInfoDetailActivity.open(this, chatItemEntity.userId);
    }

    @Override
    public void onClickMyAvatar(ChatItemEntity chatItemEntity) {
        MyInfoDetailActivity.open(this);
    }

    @Override
    public void onClickFailedReSend(ChatItemEntity chatItemEntity) {
        // Resending happens only after confirmation; the cancel button does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.chat_dialog_send_failed_resend);
        builder.setPositiveButton(R.string.dialog_button_resend, (dialog, which) -> chatViewModel.reSend(chatItemEntity));
        builder.setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    public void onClickChatItem(View view, ChatItemEntity chatItemEntity) {
        // Dispatches on msgType; unknown or null types fall through with no action.
        if ("text".equals(chatItemEntity.msgType)) {
            onClickChatTextMsgItem(chatItemEntity);
        } else if ("image".equals(chatItemEntity.msgType)) {
            onClickChatImageMsgItem(view, chatItemEntity);
        } else if ("audio".equals(chatItemEntity.msgType)) {
            onClickChatAudioMsgItem(chatItemEntity);
        } else if ("webpage".equals(chatItemEntity.msgType)) {
            onClickChatWebPageMsgItem(chatItemEntity);
        } else if ("short_video".equals(chatItemEntity.msgType)) {
            onClickChatShortVideoMsgItem(view, chatItemEntity);
        } else if ("red_packet".equals(chatItemEntity.msgType)) {
            onClickChatRedPacketMsgItem(chatItemEntity);
        }
    }

    private void onClickChatTextMsgItem(ChatItemEntity chatItemEntity) {
        XLog.d(tag, "onClickChatItem - " + chatItemEntity.msgId);
        // If a clip is playing it is stopped first; when the tapped row is that same message the
        // tap only stops it.
        if (mPlayingItem != null) {
            String playItemId = mPlayingItem.msgId;
            stopPlayAudio();
            if (TextUtils.equals(playItemId, chatItemEntity.msgId)) return;
        }
        XLog.d(tag, "on click text msg item");
    }

    /**
     * Opens a preview of the remote image URL; if a thumbnail path is recorded but the file is
     * gone, it also requests a download of the message file.
     */
    private void onClickChatImageMsgItem(View view, ChatItemEntity chatItemEntity) {
        XLog.d(tag, "onClickChatImageMsgItem - " + chatItemEntity.msgId);
        if (mPlayingItem != null) {
            String playItemId = mPlayingItem.msgId;
            stopPlayAudio();
            if (TextUtils.equals(playItemId, chatItemEntity.msgId)) return;
        }

        XLog.d(tag, "on click image msg item");
        if (!TextUtils.isEmpty(chatItemEntity.msgContent)) {
            ImageMsgContent imageMsgContent = ImageMsgContent.fromJson(chatItemEntity.msgContent);
            if (imageMsgContent == null) {
                return;
            }

            ImagePreviewActivity.open(this, view, imageMsgContent.getUrl());

            if (!TextUtils.isEmpty(chatItemEntity.imgThumbFile) && !new File(chatItemEntity.imgThumbFile).exists()) {
                ChatWorkerIntentService.startActionDownloadMsgFile(getApplicationContext(), chatItemEntity.userId, chatItemEntity.msgId);
            }
        }
    }

    /**
     * Plays the local file when present; otherwise it requests a download, and this tap does not
     * start playback after it.
     */
    private void onClickChatAudioMsgItem(ChatItemEntity chatItemEntity) {
        XLog.d(tag, "onClickChatItem - " + chatItemEntity.msgId);
        if (mPlayingItem != null) {
            String playItemId = mPlayingItem.msgId;
            stopPlayAudio();
            if (TextUtils.equals(playItemId, chatItemEntity.msgId)) return;
        }

        XLog.d(tag, "on click audio msg item");

        // audio not yet played
        if (chatItemEntity.audioState == 0) {
            ChatWorkerIntentService.startActionUpdateMsgAudioState(getApplicationContext(), chatItemEntity.userId, chatItemEntity.msgId);
        }

        if (!TextUtils.isEmpty(chatItemEntity.msgContent)) {
            AudioMsgContent msgContent = AudioMsgContent.fromJson(chatItemEntity.msgContent);
            if (msgContent == null) {
                return;
            }

            if (!TextUtils.isEmpty(chatItemEntity.audioFile) && new File(chatItemEntity.audioFile).exists()) {
                startPlayAudio(chatItemEntity);
            } else {
                ChatWorkerIntentService.startActionDownloadMsgFile(getApplicationContext(), chatItemEntity.userId, chatItemEntity.msgId);
            }

        }
    }

    private void onClickChatWebPageMsgItem(ChatItemEntity chatItemEntity) {
        XLog.d(tag, "onClickChatItem - " + chatItemEntity.msgId);
        if (mPlayingItem != null) {
            String playItemId = mPlayingItem.msgId;
            stopPlayAudio();
            if (TextUtils.equals(playItemId, chatItemEntity.msgId)) return;
        }

        XLog.d(tag, "on click web page msg item");
        // No empty-content check here; a null parse result simply opens nothing.
        WebPageMsgContent webPageMsgContent = WebPageMsgContent.fromJson(chatItemEntity.msgContent);
        if (webPageMsgContent != null) {
            WebActivity.openPage(this, webPageMsgContent.url);
        }
    }

    private void onClickChatShortVideoMsgItem(View view, ChatItemEntity chatItemEntity) {
        XLog.d(tag, "onClickChatItem - " + chatItemEntity.msgId);
        if (mPlayingItem != null) {
            String playItemId = mPlayingItem.msgId;
            stopPlayAudio();
            if (TextUtils.equals(playItemId, chatItemEntity.msgId)) return;
        }

        XLog.d(tag, "on click short video msg item");

        // Prefers the local video file and falls back to the remote URL; with neither, nothing
        // opens.
        if (!TextUtils.isEmpty(chatItemEntity.videoFile) && new File(chatItemEntity.videoFile).exists()) {
            FullscreenVideoPlayerActivity.open(this, view, chatItemEntity.videoFile);
        } else {
            ShortVideoMsgContent shortVideoMsgContent = ShortVideoMsgContent.fromJson(chatItemEntity.msgContent);
            if (shortVideoMsgContent != null && !TextUtils.isEmpty(shortVideoMsgContent.getUrl())) {
                FullscreenVideoPlayerActivity.open(this, view, shortVideoMsgContent.getUrl());
            }
        }
    }

    private void onClickChatRedPacketMsgItem(ChatItemEntity chatItemEntity) {
        XLog.d(tag, "onClickChatRedPacketMsgItem - " + chatItemEntity.msgId);
        if (mPlayingItem != null) {
            String playItemId = mPlayingItem.msgId;
            stopPlayAudio();
            if (TextUtils.equals(playItemId, chatItemEntity.msgId)) return;
        }

        XLog.d(tag, "on click red packet msg item");
        if (!TextUtils.isEmpty(chatItemEntity.msgContent)) {
            RedPacketMsgContent redPacketMsgContent = RedPacketMsgContent.fromJson(chatItemEntity.msgContent);
            if (redPacketMsgContent == null) {
                return;
            }

            String redPacketId = redPacketMsgContent.getRedPacketId();
            String text = redPacketMsgContent.getText();
            String msgId = chatItemEntity.msgId;
            XLog.d(tag, "red packet id - " + redPacketId + ", text - " + text);

            XLog.d(tag, "direction - " + chatItemEntity.direction);
            // Outgoing packets open the detail screen and incoming ones the receive screen; any
            // other direction value does nothing.
            if ("Out".equals(chatItemEntity.direction)) {
                RedPacketDetailActivity.open(this, userId, msgId, redPacketId, text);
            } else if ("In".equals(chatItemEntity.direction)) {
                RedPacketRecvActivity.open(this, userId, msgId, redPacketId, text);
            }
        }
    }

    @Override
    public boolean onLongClickChatItem(View view, ChatItemEntity chatItemEntity) {
        // Any playing clip is stopped regardless of which row was long-pressed.
        if (mPlayingItem != null) {
            stopPlayAudio();
        }

        if (StringUtils.equals(chatItemEntity.msgType, "text")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Text rows get a two-entry menu: index 0 copies, index 1 deletes.
            builder.setItems(R.array.chat_item_menu_text, (dialog, which) -> {
                if (which == 0) {
                    onClipCopyText(chatItemEntity);
                } else if (1 == which) {
                    onDeleteChatItem(chatItemEntity);
                }
            });
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // For other types every menu entry leads to delete.
            builder.setItems(R.array.chat_item_menu, (dialog, which) -> onDeleteChatItem(chatItemEntity));
            builder.show();
        }

        // Returning true consumes the long press so no click follows.
        return true;
    }

    private void onClipCopyText(ChatItemEntity chatItemEntity) {
        TextMsgContent textMsgContent = TextMsgContent.fromJson(chatItemEntity.msgContent);
        if (textMsgContent != null) {
            // The toast appears only when the copy reports success.
            if (ClipboardUtils.copy(getApplicationContext(), textMsgContent.getText())) {
                ToastMessage.showText(getApplicationContext(), "消息已复制到剪切板");
            }
        }
    }

    private void onDeleteChatItem(ChatItemEntity chatItemEntity) {
        // Deletion runs through the view model; its progress and result come back through the
        // deleteChatMessage observer registered in onCreate.
        chatViewModel.setDeleteChatItemArgs(chatItemEntity);
    }

    private void startPlayAudio(ChatItemEntity chatItemEntity) {
        // mPlayingItem is set and rows refreshed before the player starts, so the row shows its
        // playing state at once.
        mPlayingItem = chatItemEntity;
        mListAdapter.notifyDataSetChanged();

        audioPlayerStart(chatItemEntity);
    }

    /**
     * Starts the player only after checking in turn: non-null item, non-blank content that parses,
     * a non-blank audio path, and an existing file; any failure returns silently.
     */
    public void audioPlayerStart(ChatItemEntity chatItemEntity) {
        if (chatItemEntity == null) {
            return;
        }
        if (StringUtils.isBlank(chatItemEntity.msgContent)) {
            return;
        }
        AudioMsgContent msgContent = AudioMsgContent.fromJson(chatItemEntity.msgContent);
        if (msgContent == null) {
            return;
        }

        if (StringUtils.isBlank(chatItemEntity.audioFile)) {
            return;
        }
        File audioFile = new File(chatItemEntity.audioFile);
        if (!audioFile.exists()) {
            return;
        }

        XLog.d(tag, "audio file - {}", audioFile.getAbsolutePath());
        mAudioPlayer.start(audioFile.getAbsolutePath());
    }

    public void stopPlayAudio() {
        // Stops the player and then resets the UI; stopPlayAudioUi alone is used when the player
        // ended by itself.
        mAudioPlayer.stopPlayer();
        stopPlayAudioUi();
    }

    public void stopPlayAudioUi() {
        mPlayingItem = null;
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAudioPlayCompleted() {
        XLog.d(tag, "语音播放完毕");
        stopPlayAudioUi();
    }

    @Override
    public void onClickChatBottomPanelPlusItem(View view, int i) {
        // Plus panel positions: 0 picks a photo, 1 opens the camera, 2 opens the red packet
        // editor, 3 only logs.
        if (i == 0) {
            onPhotoSelection();
        } else if (1 == i) {
            CameraViewActivity.openForResult(this, RC_CAPTURE);
        } else if (2 == i) {
            RedPacketEditActivity.open(this, userId, RC_SENT_RED_PACKET);
        } else if (3 == i) {
            XLog.d(tag, "position - {}", i);
        }
    }

    @Override
    public void onClickEmojiItem(EmojiIcon emojiIcon) {
        mBottomActionView.appendTextInputContent(emojiIcon);
    }

    @Override
    public void onClickSendButton() {
        sendTextMessage(mBottomActionView.getTextInputContent());
    }

    @Override
    public void onAudioRecordCompleted(File audioFile) {
        // Sends the finished file and plays the sent sound.
        sendAudioMessage(audioFile.getAbsolutePath());
        chatSoundHelper.playSentSound();
    }

    @Override
    public void onBottomBarStartRecord() {
        // Resets the cancel flag and elapsed time, cancels any pending delayed hide, and clears a
        // leftover error view before recording.
        mAudioRecordCancel = false;
        currentMilliseconds = 0;
        handler.removeCallbacks(runnableAudioRecordViewDismiss);
        mAudioRecordView.hide();
        startRecord();
    }

    @Override
    public void onBottomBarStopRecord(boolean effective) {
        XLog.d(tag, "onBottomBarStopRecord - {}", effective);
        // An ineffective release, for example after sliding away, marks the recording as
        // cancelled.
        mAudioRecordCancel = !effective;
        stopRecord();
    }

    @Override
    public void onBottomBarTouchMoved(boolean effective) {
        mAudioRecordView.updateTouchMoving(effective);
        XLog.d(tag, "onBottomBarTouchMoved: effective - {}, mAudioRecordCancel - {}", effective, mAudioRecordCancel);
    }

    private File newAudioFile() {
        File audioDir = LocalFileUtils.getChatAudioDirectory(getApplicationContext());
        // Each recording gets a fresh stream_<uuid>.m4a name in the chat audio directory; the
        // locale only affects formatting.
        return new File(audioDir, String.format(Locale.CHINA, "stream_%s.m4a", UUID.randomUUID().toString()));
    }

    private void startRecord() {
        File audioFile = newAudioFile();
        mAudioRecorder.setRecordFilePath(audioFile.getAbsolutePath());
        // Recording stops at 60 s, which is 60000 ms, and volume is reported every 200 ms.
        mAudioRecorder.setDefaultRecordConfig().setMaxRecordTime(TimeUnit.SECONDS.toMillis(60)).setVolumeInterval(200);
        mAudioRecorder.setAudioRecorderListener(this);
        mAudioRecorder.start();
    }

    private void stopRecord() {
        mAudioRecorder.stop();
        mAudioRecordView.hide();
    }

    /**
     * Posted 1500 ms after an error so the error view stays readable before disappearing.
     */
    private final Runnable runnableAudioRecordViewDismiss = new Runnable() {
        @Override
        public void run() {
            mAudioRecordView.hide();
        }
    };

    @Override
    public void onStartRecording() {
        mAudioRecordView.onInitializing();
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            // A 50 ms vibration marks the start, between the initializing and recording states.
            vibrator.vibrate(50L);
        }
        mAudioRecordView.onRecording();
    }

    @Override
    public void onStopRecording() {

    }

    @Override
    public void onRecordingTime(long milliseconds) {
        XLog.d(tag, "onRecordingTime - {}", milliseconds);
        currentMilliseconds = milliseconds;
        // Past 50 s a countdown is shown; at 52000 ms it gets 60000 - 52000 = 8000 ms left.
        if (milliseconds > 50000) {
            mAudioRecordView.updateRecordingCountdown(60000 - milliseconds);
        }
    }

    @Override
    public void onRecordingVolume(int volume) {
        XLog.d(tag, "onRecordingVolume - {}", volume);
        mAudioRecordView.updateVolumeValue2(volume);
    }

    @Override
    public void onRecordError(int error, String message) {
        mAudioRecordView.showErrorView("录音出错");
        // Removing first keeps only one pending hide, so a second error restarts the 1500 ms
        // delay.
        handler.removeCallbacks(runnableAudioRecordViewDismiss);
        handler.postDelayed(runnableAudioRecordViewDismiss, 1500);
    }

    @Override
    public void onRecordingData(short[] rawAudioData, int length) {

    }

    @Override
    public void onRecordingDataOnWorkerThread(short[] rawAudioData, int length) {

    }

    @Override
    public void onRecordFileError(String filePath) {
        mAudioRecordView.showErrorView("保存录音文件出错");
        handler.removeCallbacks(runnableAudioRecordViewDismiss);
        handler.postDelayed(runnableAudioRecordViewDismiss, 1500);
    }

    @Override
    public void onRecordDataCompleted(byte[] data) {

    }

    /**
     * Cancelled recordings are dropped; otherwise a length under 1500 ms shows the too-short error
     * and anything longer is sent. For example 1200 ms is rejected and 3000 ms is sent with the
     * sent sound.
     */
    @Override
    public void onRecordFileCompleted(String filePath) {
        mAudioRecordView.hide();
        if (mAudioRecordCancel) {
            XLog.d(tag, "语音取消了");
            mAudioRecordView.hide();
        } else {
            XLog.d(tag, "currentMilliseconds - {}", currentMilliseconds);
            if (currentMilliseconds < 1500) {
                XLog.w(tag, "录制音频文件太短");
                mAudioRecordView.showErrorView(R.string.chat_recording_error_too_short);
                handler.removeCallbacks(runnableAudioRecordViewDismiss);
                handler.postDelayed(runnableAudioRecordViewDismiss, 1500);
            } else {
                mAudioRecordView.hide();
                sendAudioMessage(filePath);
                chatSoundHelper.playSentSound();
            }
        }
    }

    @Override
    public void onClickCloseChatBuyDialog() {
        // Closing the buy dialog leaves the chat entirely.
        finish();
    }

    @Override
    public void onClickBuyVipButton() {
        // Opens the VIP screen and closes the chat, so returning does not land on the blocked
        // conversation.
        VipActivity.open(this);
        finish();
    }

    @Override
    public void onClickBuyBK() {
        // Same as the VIP button, but opens the recharge screen.
        RechargeActivity.open(this);
        finish();
    }
}
