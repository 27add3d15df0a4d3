/*
 * Lets the user edit their profile signature, which is a text plus an optional voice recording.
 * The profile is loaded through UserViewModel and fills the text field. If the profile has an
 * audio URL and a positive duration, the audio strip replaces the record input. The record button
 * toggles AudioRecorder once permissions are granted. The recorder's completion callback keeps a
 * take only if it lasted at least 1.5 s, and swaps the input and result views. Tapping the strip
 * plays either the new take or a local file named after the profile's audio URL. "Completed" runs
 * submit, which hands the text and either an audio path with its duration or a delete flag to the
 * view model. The update observer then finishes the screen on success.
 */
package com.evtemex.jy.ui.activities;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.dto.UpdateSignResult;
import com.evtemex.jy.media.audio.AudioPlayer;
import com.evtemex.jy.media.audio.AudioPlayerListener;
import com.evtemex.jy.media.audio.recorder.AudioRecorder;
import com.evtemex.jy.media.audio.recorder.AudioRecorderListener;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.view.AudioStripView;
import com.evtemex.jy.ui.view.WaveView;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.AudioUtils;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.utils.UIHelper;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class KLEditActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, AudioRecorderListener,
        AudioPlayerListener, AudioStripView.OnAudioStripViewListener {

    private static final String TAG = "KLEditActivity";

    // 申请录音权限
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    /**
     * Request code that links the permission requests to the checks in onPermissionsGranted and
     * onPermissionsDenied.
     */
    private static final int RC_PERMISSIONS = 301;

    /**
     * Null until the first successful load. The record button, the permission grant and checkEdit
     * all treat null as "not ready yet".
     */
    private MyInfoDetailEntity mMyInfoDetailEntity;
    private ProgressDialog dialog;

    private EditText etSignText;
    private AudioStripView mAudioStripView;
    private WaveView waveView;

    private View mSignAudioInput;
    private View mSignAudioResult;
    private Button btnRecord;

    // 个人签名
    private String mSignAudioFile;
    /**
     * True between startRecord and the stop (stopRecord or onStopRecording). submit refuses to run
     * while it is set, and onDestroy stops a take that is still running.
     */
    private boolean mRecordStarted = false;

    private AudioRecorder mAudioRecorder;
    /**
     * Last elapsed time reported by onRecordingTime. It is reset to 0 before each take and
     * compared with 1500 ms when the file completes.
     */
    private long currentMilliseconds = 0;

    /**
     * Set only by onClickDeleteAudioBtn. A new take without a delete is detected through
     * mSignAudioFile instead.
     */
    private boolean hasAudioEdit; // 签名是否有更改

    private UserViewModel myViewModel;

    /**
     * Set when playback starts, and cleared by stopAudioPlaying or by the player's completion
     * callback.
     */
    private boolean mAudioPlaying;
    private AudioPlayer mAudioPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_kl_edit);

        // The back button goes through backConfirm, so unsaved edits get a confirmation prompt.
        setupBackButton(view -> backConfirm());

        setupTitle();
        setMenu1Text(R.string.action_completed, view -> submit());

        // One dialog is shared by the load and update observers, each of which sets its own
        // message before showing it.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        etSignText = findViewById(R.id.et_sign);

        mSignAudioResult = findViewById(R.id.audioSignResult);
        mAudioStripView = findViewById(R.id.audioStripView);
        mSignAudioInput = findViewById(R.id.audioSignInput);

        btnRecord = findViewById(R.id.btn_audio_record);
        waveView = findViewById(R.id.wave_view);

        findViewById(R.id.tv_audio_delete).setOnClickListener(this::onClickDeleteAudioBtn);
        btnRecord.setOnClickListener(this::onClickRecordBtn);
        mAudioStripView.setOnAudioStripViewListener(this);

        myViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // Both observers are tied to this activity's lifecycle. The load result fills the form,
        // and the update result closes the screen when it succeeds.
        myViewModel.loadMyInfo(true).observe(this, this::onLoadMyInfoResourceChanged);
        myViewModel.updateSign().observe(this, this::onUpdateSignResourceChanged);

        // Permissions are requested up front; the grant callback then starts recording, or returns
        // early if the profile has not loaded yet.
        if (!EasyPermissions.hasPermissions(getApplicationContext(), PERMISSIONS)) {
            EasyPermissions.requestPermissions(this,
                    "录音需要开启以下权限：\n[存储]、[录音]",
                    RC_PERMISSIONS, PERMISSIONS);
        }

        // Audio Recorder
        mAudioRecorder = new AudioRecorder(getApplicationContext());

        // Audio Player
        mAudioPlayer = new AudioPlayer(getApplicationContext(), this);
    }

    @Override
    protected void onDestroy() {
        // Releases the player and stops any running recording when the screen is destroyed.
        if (mRecordStarted) {
            stopRecord();
        }
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    /**
     * Only asks when checkEdit reports a change. Cancel leaves the screen as it is, while OK and
     * the no-change path both go back.
     */
    private void backConfirm() {
        if (checkEdit()) {
            // build alert dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // 设置对话框的内容
            builder.setMessage("是否放弃编辑？");
            // 设置确定按钮的回调
            builder.setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> onBackPressed());
            // 设置取消按钮的回调
            builder.setNegativeButton(R.string.dialog_button_cancel, (dialog, which) -> {});

            builder.show();
        } else {
            onBackPressed();
        }
    }

    /**
     * Before the profile loads it reports no edit, so back leaves without a prompt. After that,
     * any delete counts as an edit, and so does a text that differs from the loaded signText
     * (StringUtils.equals also treats two nulls as equal).
     */
    private boolean checkEdit() { // 是否编辑过数据。
        if (null == mMyInfoDetailEntity) {
            return false;
        }

        String sign = etSignText.getText().toString();
        // 是否编辑过KL? 个人签名
        return hasAudioEdit ||
                !StringUtils.equals(mMyInfoDetailEntity.signText, sign);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Maps the resource status onto the shared dialog. LOADING shows it, SUCCESS dismisses it and
     * fills the form, and ERROR dismisses it and toasts the message. A null resource is ignored.
     */
    public void onLoadMyInfoResourceChanged(Resource<MyInfoDetailEntity> result) {
        if (null == result) {
            return;
        }

        if (Status.SUCCESS.equals(result.status)) {
            dialog.dismiss();
            updateSignView(result.data);

        } else if (Status.LOADING.equals(result.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(result.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, result.message);

        }
    }

    public void onUpdateSignResourceChanged(Resource<UpdateSignResult> result) {
        if (null == result) {
            return;
        }
        // Only success closes the screen. On ERROR the form stays as it is, so the user can submit
        // again.
        if (Status.SUCCESS.equals(result.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "签名修改成功");
            finish(); // 修改成功后，结束该页面
        } else if (Status.LOADING.equals(result.status)) {
            dialog.setMessage(R.string.progress_message_updating);
            dialog.show();
        } else if (Status.ERROR.equals(result.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(this, result);
        }
    }

    /**
     * Keeps the entity for checkEdit, recording and playback. The audio section switches to the
     * result view only when the URL is non-blank and the duration is above 0; otherwise the layout
     * is left unchanged.
     */
    public void updateSignView(MyInfoDetailEntity entity) {
        mMyInfoDetailEntity = entity;
        // 设置个人签名
        etSignText.setText(entity.signText);

        if (StringUtils.isNotBlank(mMyInfoDetailEntity.signAudioUrl) && mMyInfoDetailEntity.signAudioDur > 0) {
            mSignAudioInput.setVisibility(View.GONE);
            // 显示语音
            mSignAudioResult.setVisibility(View.VISIBLE);
            // 设置Audio时长
            mAudioStripView.setAudioDuration(mMyInfoDetailEntity.signAudioDur);
            mAudioStripView.setBarDrawable(UIHelper.getAudioBarDrawable(mMyInfoDetailEntity.gender));
        }
    }

    /**
     * Playback is stopped first. Submitting during a take is refused because the take's path only
     * arrives later, in onRecordFileCompleted.
     */
    private void submit() {
        if (mAudioPlaying) { // 停掉语音播放
            stopAudioPlaying();
        }

        if (mRecordStarted) { // 是否正在录音
            ToastMessage.showText(this, "正在录音，请先点击停止");
            return;
        }

        String sign = etSignText.getText().toString();

        String uploadAudioPath;
        int duration = 0;

        // There are four outcomes. A delete followed by a new take uploads the new file. A delete
        // with no new take sends the delete flag. A new take without a delete also uploads. With
        // neither, only the text is sent, with a null path and duration 0.
        if (hasAudioEdit) {
            // 更改了语音
            XLog.d(TAG, "Audio有变动");
            if (StringUtils.isNotBlank(mSignAudioFile)) {
                XLog.d(TAG, "上传新的Audio文件");
                uploadAudioPath = mSignAudioFile;
                // 计算录音时长
                duration = AudioUtils.getAudioDuration(new File(uploadAudioPath));
                XLog.d(TAG, "audio duration - {}", duration);

                // 向服务器发送编辑请求
                myViewModel.setUpdateSignArgs(sign, uploadAudioPath, duration);
            } else {
                // 删除签名
                XLog.d(TAG, "删除Audio文件");
                myViewModel.setUpdateSignArgs(sign, true);
            }
        } else {
            // 未更改语音
            XLog.d(TAG, "Audio有变动");
            if (StringUtils.isNotBlank(mSignAudioFile)) {
                XLog.d(TAG, "上传新Audio文件");
                uploadAudioPath = mSignAudioFile;
                // 计算录音时长
                duration = AudioUtils.getAudioDuration(new File(uploadAudioPath));
                XLog.d(TAG, "audio duration - {}", duration);

                myViewModel.setUpdateSignArgs(sign, uploadAudioPath, duration);

            } else {
                XLog.d(TAG, "无Audio文件");
                // duration is still 0 here because no file was measured.
                myViewModel.setUpdateSignArgs(sign, null, duration);
            }
        }
    }

    /**
     * Drops any pending take, shows the record input again and marks the audio as changed. A
     * submit with no new take will therefore send a delete.
     */
    public void onClickDeleteAudioBtn(View v) {
        if (mAudioPlaying) { // 停掉语音播放
            stopAudioPlaying();
        }

        mSignAudioFile = null;
        // 隐藏发音
        mSignAudioResult.setVisibility(View.GONE);
        mSignAudioInput.setVisibility(View.VISIBLE);
        // 标记为修改
        hasAudioEdit = true;
    }

    private void stopAudioPlaying() {
        mAudioPlaying = false;
        // 停止播放
        mAudioPlayer.stopPlayer();
        mAudioStripView.setPlaying(false);
    }

    /**
     * Ignored until the profile has loaded, because newAudioFile hashes the profile's uid.
     */
    public void onClickRecordBtn(View v) {
        if (null == mMyInfoDetailEntity) {
            // 数据还未加载成功
            return;
        }

        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            doRecord();
        } else {
            EasyPermissions.requestPermissions(this,
                    "需要先授权[存储]、[录音]权限才能正常使用该功能",
                    RC_PERMISSIONS, PERMISSIONS);
        }
    }

    /**
     * The same button starts and stops a take. The timer is reset so an earlier take's length
     * cannot pass the 1.5 s check.
     */
    private void doRecord() {
        if (mRecordStarted) {
            stopRecord();
        } else {
            currentMilliseconds = 0;
            startRecord();
        }
    }

    /**
     * The flag is cleared at once, and onStopRecording clears it again and restores the button
     * label.
     */
    private void stopRecord() {
        mRecordStarted = false;
        mAudioRecorder.stop();
    }

    /**
     * The name mixes an MD5 of the user id with a random UUID, so every recording goes to a fresh
     * file and never overwrites an earlier take. It needs the profile to be loaded, which
     * onClickRecordBtn and onPermissionsGranted check first.
     */
    private File newAudioFile() {
        String md5 = DigestUtils.md5Hex(mMyInfoDetailEntity.uid);
        return new File(LocalFileUtils.getSignFileDirectory(getApplicationContext()),
                String.format(Locale.CHINA, "stream_%s_%s-temp.m4a", md5, UUID.randomUUID().toString()));
    }

    private void startRecord() {

        File audioFile = newAudioFile();

        // The path has to be set before start. Each take is capped at 60 seconds.
        mAudioRecorder.setRecordFilePath(audioFile.getAbsolutePath());
        mAudioRecorder.setDefaultRecordConfig()
                .setMaxRecordTime(TimeUnit.SECONDS.toMillis(60 /*s*/))
                .setVolumeInterval(200L);

        mAudioRecorder.setAudioRecorderListener(this);
        mAudioRecorder.start();

        mRecordStarted = true;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant on this request code starts or stops recording right away, as if the record
        // button had been pressed (and, like it, only once the profile has loaded).
        if (RC_PERMISSIONS == requestCode && null != mMyInfoDetailEntity) {
            doRecord();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (RC_PERMISSIONS == requestCode &&
                EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setRationale("缺少[存储]、[录音]权限，会导致该功能无法正常使用， 去开启授权？")
                    .build().show();
        }
    }

    @Override
    public void onStartRecording() {
        XLog.d(TAG, "onStartRecording");
        btnRecord.setText("停止");
    }

    /**
     * Only every 60th sample is added to the wave view. A 1200-sample buffer adds 20 points, from
     * indices 0, 60, … 1140.
     */
    @Override
    public void onRecordingData(short[] data, int len) {
        for (int i = 0; i < len; i = i + 60) {
            waveView.addData(data[i]);
        }
    }

    @Override
    public void onRecordingDataOnWorkerThread(short[] data, int len) {
        XLog.d(TAG, "onRecordingDataOnWorkerThread");
    }

    @Override
    public void onRecordingTime(long time) {
        XLog.d(TAG, "onRecordingTime - {}", time);
        // The last value stored here decides, in onRecordFileCompleted, whether the take is long
        // enough.
        currentMilliseconds = time;
    }

    @Override
    public void onRecordingVolume(int volume) {
        XLog.d(TAG, "onRecordingVolume - {}", volume);
    }

    @Override
    public void onRecordError(int error, String message) {
        XLog.d(TAG, "onRecordError - {}", message);
    }

    @Override
    public void onRecordFileError(String message) {
        XLog.d(TAG, "onRecordFileError - {}", message);
    }

    /**
     * A blank path leaves the views untouched. For a kept take, the strip shows the duration
     * measured from the file.
     */
    @Override
    public void onRecordFileCompleted(String file) {
        XLog.d(TAG, "onRecordFileCompleted");
        mSignAudioFile = file;

        if (StringUtils.isNotBlank(mSignAudioFile)) {
            XLog.d(TAG, "currentMilliseconds - {}", currentMilliseconds);
            // Takes shorter than 1.5 s are dropped and bring the record input back, so submit()
            // does not upload them.
            if (currentMilliseconds < 1500 /*ms*/) {
                ToastMessage.showText(this, "录音太短");
                mSignAudioFile = null;
                mSignAudioInput.setVisibility(View.VISIBLE);
                mSignAudioResult.setVisibility(View.INVISIBLE);
            } else {
                // 隐藏发音
                mSignAudioInput.setVisibility(View.INVISIBLE);
                // 显示发音
                mSignAudioResult.setVisibility(View.VISIBLE);
                // 设置Audio时长
                int duration = AudioUtils.getAudioDuration(new File(mSignAudioFile));
                mAudioStripView.setAudioDuration(duration);
            }
        }
    }

    @Override
    public void onStopRecording() {
        XLog.d(TAG, "onStopRecording");
        // Clearing the flag here as well means a stop reported by the recorder, and not only one
        // requested through stopRecord, lets submit run again.
        mRecordStarted = false;
        btnRecord.setText("录音");
    }

    @Override
    public void onRecordDataCompleted(byte[] data) {
        XLog.d(TAG, "onRecordDataCompleted");
    }

    @Override
    public void onAudioPlayCompleted() {
        mAudioPlaying = false;
        mAudioStripView.setPlaying(false);
    }

    /**
     * Toggles playback. A new take is preferred. Otherwise it plays a file in the sign directory
     * named after the last segment of the profile's audio URL, so a URL ending in /x.m4a plays
     * x.m4a from there. Nothing is downloaded in this method.
     */
    @Override
    public void onClickAudioStripView() {
        if (mAudioPlaying) {
            stopAudioPlaying();
        } else {
            mAudioPlaying = true;
            if (StringUtils.isNotBlank(mSignAudioFile)) {
                mAudioPlayer.start(mSignAudioFile);
            } else {
                String name = FilenameUtils.getName(mMyInfoDetailEntity.signAudioUrl);
                File file = new File(LocalFileUtils.getSignFileDirectory(getApplicationContext()), name);
                mAudioPlayer.start(file.getAbsolutePath());
            }
            mAudioStripView.setPlaying(true);
        }
    }
}
