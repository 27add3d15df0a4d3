/*
 * Collects a new user's registration profile (avatar, nickname, gender, body height and birthday)
 * and hands it to the hosting activity. Values arrive pre-filled through the fragment arguments
 * and are shown once the view is created. The avatar comes from the camera or the photo picker, is
 * copied into the cache and cropped in place, then shown with Glide; both file fields are saved in
 * the instance state so the result handlers still find them if the fragment is recreated.
 * Submitting validates each field in turn, asks for confirmation and then calls the
 * RegistrationCallback that the host must implement before attach.
 */
package com.evtemex.jy.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.ui.activities.PhotoPickerActivity;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.RegistrationCallback;
import com.evtemex.jy.ui.widget.TextWatcherAdapter;
import com.evtemex.jy.utils.CropUtils;
import com.evtemex.jy.utils.LocalFileUtils;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.commons.lang3.time.DateUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class RegistrationUserInfoFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "RegistrationUserInfo";

    /**
     * Argument keys only need to match between newInstance and onCreate; their text carries no
     * other meaning.
     */
    private static final String ARG_AVATAR_FILE_PATH = "param1";
    private static final String ARG_NICKNAME = "param2";
    private static final String ARG_GENDER = "param3";
    private static final String ARG_BODY_HEIGHT = "param4";
    private static final String ARG_BIRTHDAY = "param5";
    /**
     * Keys for the two pending image files, so the camera and crop results can still be handled
     * after the fragment is recreated.
     */
    private static final String STATE_CAMERA_FILE = "state_camera_file";
    private static final String STATE_TAKE_PICTURE_FILE = "state_take_picture_file";

    /**
     * Request codes keep the photo picker, camera, crop and the two permission requests apart in
     * the shared result callbacks.
     */
    private static final int RC_SELECT_PHOTO = 700;
    private static final int RC_TAKE_PHOTO = 701;
    private static final int RC_PERMISSION_READ_EXTERNAL_STORAGE = 801;
    private static final int RC_PERMISSION_CAMERA = 802;

    /**
     * Absolute path of the avatar currently shown; a blank value blocks submission.
     */
    private String mAvatarFilePath;
    private String mNickname;
    /**
     * Holds "1" or "2" as set by the gender radio group, or the argument value; blank blocks
     * submission.
     */
    private String mGender;
    /**
     * Zero means unset; the field is only overwritten on submit, after the value has passed the 50
     * to 400 range check.
     */
    private int bodyHeight;
    /**
     * Epoch milliseconds of the chosen birthday; zero means none has been picked yet and blocks
     * submission.
     */
    private long birthday;

    private View itemNickname;
    private View itemBodyHeight;
    private EditText etBodyHeight;
    private View v_clean_body_height;

    private ImageView ivAvatar;
    private EditText etNickname;
    private View v_clear_nickname;
    private TextView etBirthday;

    private RegistrationCallback mListener;

    public RegistrationUserInfoFragment() { }

    /**
     * Target file that the camera app writes into; it is deleted once copied into the cache.
     */
    private File mCameraFile;
    /**
     * Cache copy of the chosen or captured image, used as both the crop source and the crop
     * destination.
     */
    private File mTakePictureFile;

    /**
     * Pass 0 for bodyHeight or birthday to leave those fields empty, and null or blank for the
     * avatar path to show no avatar.
     */
    public static RegistrationUserInfoFragment newInstance(String avatarFilePath, String nickname, String gender, int bodyHeight, long birthday) {
        RegistrationUserInfoFragment fragment = new RegistrationUserInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_AVATAR_FILE_PATH, avatarFilePath);
        args.putString(ARG_NICKNAME, nickname);
        args.putString(ARG_GENDER, gender);
        args.putInt(ARG_BODY_HEIGHT, bodyHeight);
        args.putLong(ARG_BIRTHDAY, birthday);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAvatarFilePath = getArguments().getString(ARG_AVATAR_FILE_PATH);
            mNickname = getArguments().getString(ARG_NICKNAME);
            mGender = getArguments().getString(ARG_GENDER);
            // Missing height or birthday values read as 0, which the rest of the code treats as
            // "not set".
            bodyHeight = getArguments().getInt(ARG_BODY_HEIGHT, 0);
            birthday = getArguments().getLong(ARG_BIRTHDAY, 0);
        }
        // Restores the pending file paths so onActivityResult can reach the captured or cropped
        // image after recreation.
        if (savedInstanceState != null) {
            String cameraPath = savedInstanceState.getString(STATE_CAMERA_FILE);
            if (cameraPath != null) {
                mCameraFile = new File(cameraPath);
            }
            String takePicturePath = savedInstanceState.getString(STATE_TAKE_PICTURE_FILE);
            if (takePicturePath != null) {
                mTakePictureFile = new File(takePicturePath);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mCameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, mCameraFile.getAbsolutePath());
        }
        if (mTakePictureFile != null) {
            outState.putString(STATE_TAKE_PICTURE_FILE, mTakePictureFile.getAbsolutePath());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_user_info, container, false);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        itemNickname = view.findViewById(R.id.item_nickname);
        itemBodyHeight = view.findViewById(R.id.item_body_height);

        ivAvatar = view.findViewById(R.id.iv_avatar);

        etNickname = view.findViewById(R.id.et_nickname);
        etBodyHeight = view.findViewById(R.id.et_body_height);
        etBirthday = view.findViewById(R.id.tv_birthday);
        v_clear_nickname = view.findViewById(R.id.iv_clear_nickname);
        v_clean_body_height = view.findViewById(R.id.iv_clear_body_height);

        ivAvatar.setOnClickListener(v -> onClickAvatarView());

        // The clear button shows only while the field has focus and holds text; the item's
        // activated flag mirrors focus so the text watcher can apply the same rule.
        etNickname.setOnFocusChangeListener((v, hasFocus) -> {
            EditText et = (EditText) v;
            String str = et.getText().toString();
            v_clear_nickname.setVisibility((str.length() > 0 && hasFocus) ? View.VISIBLE : View.INVISIBLE);
            itemNickname.setActivated(hasFocus);
        });
        etNickname.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String str = editable.toString();
                v_clear_nickname.setVisibility((itemNickname.isActivated() && str.length() > 0) ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // Setting null text fires afterTextChanged with an empty string, which hides the clear
        // button again.
        v_clear_nickname.setOnClickListener(v -> etNickname.setText(null));

        etBodyHeight.setOnFocusChangeListener((v, hasFocus) -> {
            EditText et = (EditText) v;
            String str = et.getText().toString();
            v_clean_body_height.setVisibility((str.length() > 0 && hasFocus) ? View.VISIBLE : View.INVISIBLE);
            itemBodyHeight.setActivated(hasFocus);
        });
        etBodyHeight.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String str = editable.toString();
                v_clean_body_height.setVisibility((itemBodyHeight.isActivated() && str.length() > 0) ? View.VISIBLE : View.INVISIBLE);
            }
        });
        v_clean_body_height.setOnClickListener(v -> etBodyHeight.setText(null));

        etBirthday.setOnClickListener(v -> onClickBirthdayView());

        // The submit button only starts validation; data reaches the host solely through next().
        view.findViewById(R.id.button).setOnClickListener(v -> {
            onClickSubmit();
        });

        ((RadioGroup) view.findViewById(R.id.rg_gender)).setOnCheckedChangeListener((group, checkedId) -> {
            // gender codes: "1" male, "2" female
            if (R.id.rb_female == checkedId) {
                mGender = "2";
            } else if (R.id.rb_male == checkedId) {
                mGender = "1";
            }
        });
        // Pre-fill happens after the listeners are attached, so the watchers fire; the items are
        // not activated yet, so the clear buttons stay hidden.
        if (mNickname != null) {
            etNickname.setText(mNickname);
        }
        if (bodyHeight > 0) {
            etBodyHeight.setText(String.valueOf(bodyHeight));
        }
        if (birthday > 0) {
            etBirthday.setText(DateFormatUtils.format(birthday, "yyyy-MM-dd"));
        }
        // Checking the button programmatically triggers the change listener, which writes the same
        // code back into mGender.
        if ("2".equals(mGender)) {
            ((RadioGroup) view.findViewById(R.id.rg_gender)).check(R.id.rb_female);
        } else if ("1".equals(mGender)) {
            ((RadioGroup) view.findViewById(R.id.rg_gender)).check(R.id.rb_male);
        }
        // Reloads the avatar through the normal display path, which also re-stores the same path
        // into mAvatarFilePath.
        if (StringUtils.isNotBlank(mAvatarFilePath)) {
            onPortraitFileSelected(new File(mAvatarFilePath));
        }
    }

    /**
     * Stores the picked date and shows it as yyyy-MM-dd; the stored millis also carry the time of
     * day at which the date was picked.
     */
    private void onSelectedBirthday(Date date) {
        XLog.d(TAG, "选择的时间: " + date);
        this.birthday = date.getTime();
        String birthTxt = DateFormatUtils.format(this.birthday, "yyyy-MM-dd");
        etBirthday.setText(birthTxt);
    }

    private void onClickAvatarView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setItems(R.array.photo_selections, (dialogInterface, which) -> onSelectPhotoPicker(which));
        builder.show();
    }

    private void onSelectPhotoPicker(int which) {
        switch (which) {
            case 0:
                onTakePhoto();
                break;
            case 1:
                onPhotoSelection();
                break;
            default:
        }
    }

    /**
     * Opens the picker at the stored birthday, or twenty years before today when birthday is 0;
     * that value is only a starting date, since the picker is given no bounds.
     */
    private void onClickBirthdayView() {
        // without a chosen birthday, the picker starts twenty years back
        long maxValue = DateUtils.addYears(new Date(), -20).getTime();
        long defaultValue = 0L < birthday ? birthday : maxValue;

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(defaultValue);
        new DatePickerDialog(requireContext(), android.app.AlertDialog.THEME_HOLO_LIGHT,
                (view, year, month, dayOfMonth) -> {
                    Log.d(TAG, "year - " + year + ", month - " + month + ", day - " + dayOfMonth);
                    // Calendar.set takes the same zero-based month the picker reports, so month 0
                    // from the dialog stays January; the hour and minute remain the current time.
                    Calendar dc = Calendar.getInstance();
                    dc.set(year, month, dayOfMonth);
                    onSelectedBirthday(dc.getTime());
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Checks run in a fixed order (avatar, gender, nickname, height, birthday), and the first
     * failure shows a toast and returns, so the user sees one message at a time.
     */
    public void onClickSubmit() {
        if (StringUtils.isBlank(mAvatarFilePath)) {
            ToastMessage.showText(requireActivity(), "请上传头像");
            return;
        }

        if (StringUtils.isBlank(mGender)) {
            ToastMessage.showText(requireActivity(), "请选择性别");
            return;
        }

        String nickname = StringUtils.trimToNull(etNickname.getText().toString());
        if (StringUtils.isBlank(nickname)) {
            ToastMessage.showText(requireActivity(), "请填写昵称");
            return;
        }
        // The trimmed nickname is stored before the later checks; if one of them fails, the field
        // keeps this value anyway.
        mNickname = nickname;

        // NumberUtils.toInt returns 0 for empty or non-numeric text, so "" and "abc" both hit the
        // missing-height message, "30" hits the range message and "175" passes.
        int bodyHeight = NumberUtils.toInt(StringUtils.trimToNull(etBodyHeight.getText().toString()), 0);
        if (0 == bodyHeight) {
            ToastMessage.showText(requireActivity(), "请填写身高");
            return;
        }
        if (50 > bodyHeight || 400 < bodyHeight) {
            ToastMessage.showText(requireActivity(), "请填写正确的身高");
            return;
        }
        this.bodyHeight = bodyHeight;

        if (0 == this.birthday) {
            ToastMessage.showText(requireActivity(), "请选择出生日期");
            return;
        }

        // Only the positive button continues to next(); the dialog text warns that gender cannot
        // be changed after registration.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("确认提交");
        builder.setMessage("性别一旦注册成功后不可更改，确认提交？");
        builder.setPositiveButton("确定", (dialog, which) -> next());
        builder.setNegativeButton("取消", (dialog, which) -> {});
        builder.show();
    }

    /**
     * Does nothing once the fragment is detached, because onDetach clears the listener.
     */
    private void next() {
        if (mListener != null) {
            mListener.onUserInfoCompleted(mAvatarFilePath, mNickname, mGender, bodyHeight, new Date(birthday));
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement RegistrationCallback; otherwise attaching fails at once
        // with a RuntimeException.
        if (context instanceof RegistrationCallback) {
            mListener = (RegistrationCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement RegistrationCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * When permission is missing, the request result goes through EasyPermissions to
     * onPermissionsGranted, which then calls doTakePhoto.
     */
    private void onTakePhoto() {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
            doTakePhoto();
        } else {
            EasyPermissions.requestPermissions(this,
                    "需要先授权[相机]权限才能拍摄照片",
                    RC_PERMISSION_CAMERA,
                    Manifest.permission.CAMERA);
        }
    }

    /**
     * The camera writes the full image into mCameraFile through the EXTRA_OUTPUT uri, so the
     * result handler reads that file and not the intent data.
     */
    private void doTakePhoto() {
        mCameraFile = LocalFileUtils.createCameraPictureFile(requireContext());
        if (mCameraFile == null) {
            ToastMessage.showText(requireActivity(), "无法创建图片临时文件");
            ReportHelper.reportException("无法创建图片临时文件");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an activity able to handle image capture, the flow stops here with a toast.
        if (intent.resolveActivity(requireActivity().getPackageManager()) == null) {
            ToastMessage.showText(requireActivity(), "未检测到相机程序");
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, LocalFileUtils.createCameraPictureUri(requireContext(), mCameraFile));
        startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    private void onPhotoSelection() {
        if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            doPhotoSelection();
        } else {
            EasyPermissions.requestPermissions(this,
                    "需要先授权[存储]权限才能选择本地照片",
                    RC_PERMISSION_READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /**
     * The picker's result comes back to onActivityResult under RC_SELECT_PHOTO.
     */
    private void doPhotoSelection() {
        PhotoPickerActivity.open(this, RC_SELECT_PHOTO);
    }

    /**
     * Forwarding to EasyPermissions is what dispatches to onPermissionsGranted and
     * onPermissionsDenied below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three result sources are handled: picked photo, captured photo and crop; any other
        // request code or a non-OK pick or capture is ignored.
        if (RC_SELECT_PHOTO == requestCode && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                String filePath = PhotoPickerActivity.getImagePath(data);
                XLog.d(TAG, "RC_GALLERY_PHOTO: path - " + filePath);

                // The picked image is copied under a random UUID name, so cropping in place
                // overwrites only this cache copy and never the user's original.
                mTakePictureFile = LocalFileUtils.copyToCacheDirectory(requireContext(), new File(filePath),
                        UUID.randomUUID().toString());
                if (mTakePictureFile == null || !mTakePictureFile.exists()) {
                    ToastMessage.showText(requireActivity(), "选择的图片无法使用");
                    return;
                }

                CropUtils.startCropAvatarImage(this, mTakePictureFile, mTakePictureFile);
            } else {
                // An OK result that carries no intent data is treated as a failed pick.
                ToastMessage.showText(requireActivity(), "无法选择图片，请检查是否已授权访问图片库");
            }
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // Relies on mCameraFile, set in doTakePhoto or restored from saved state; a missing
            // file means the capture produced nothing usable.
            if (mCameraFile == null || !mCameraFile.exists()) {
                ToastMessage.showText(requireActivity(), "拍摄的图片无法使用");
                return;
            }

            XLog.d(TAG, "RC_TAKE_PHOTO: path - {}", mCameraFile.getAbsolutePath());
            mTakePictureFile = LocalFileUtils.copyToCacheDirectory(getContext(), mCameraFile, UUID.randomUUID().toString());
            if (mTakePictureFile == null || !mTakePictureFile.exists()) {
                ToastMessage.showText(requireActivity(), "拍摄的图片无法使用");
                return;
            }

            // The camera file is removed only after a successful copy, leaving the cache copy as
            // the single working file.
            FileUtils.deleteQuietly(mCameraFile);
            CropUtils.startCropAvatarImage(this, mTakePictureFile, mTakePictureFile);
        } else if (requestCode == CropUtils.RC_CROP) {
            if (Activity.RESULT_OK == resultCode) {
                // The cropped image lands in mTakePictureFile, which was set before the crop was
                // launched. If the fragment is recreated in between, this field is restored from
                // the saved instance state.
                onPortraitFileSelected(mTakePictureFile);
            } else if (CropUtils.CROP_RESULT_ERROR == resultCode) {
                if (data != null) {
                    ReportHelper.reportException(CropUtils.getCropError(data));
                }
            }
        }
    }

    /**
     * Records the path before loading, so a later submit uses whatever image is displayed; Glide
     * ties the load to this fragment's lifecycle and shows a circular crop with a default
     * placeholder while loading.
     */
    @SuppressLint("CheckResult")
    private void onPortraitFileSelected(File file) {
        mAvatarFilePath = file.getAbsolutePath();

        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this)
                .load(mAvatarFilePath)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(ivAvatar);
    }

    /**
     * Maps the permission request code back to the action the user first chose.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
            doPhotoSelection();
        } else if (RC_PERMISSION_CAMERA == requestCode) {
            doTakePhoto();
        }
    }

    /**
     * An ordinary denial does nothing; only a permanent denial offers the settings dialog, with a
     * rationale matching the denied permission.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setRationale("缺少[存储]权限会导致无法选择本地照片，去开启授权？")
                        .build()
                        .show();
            }
        } else if (RC_PERMISSION_CAMERA == requestCode) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this)
                        .setRationale("缺少[相机]权限会导致无法拍摄照片，去开启授权？")
                        .build()
                        .show();
            }
        }
    }

}
