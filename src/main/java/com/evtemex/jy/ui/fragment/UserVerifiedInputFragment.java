/*
 * Collects a name, an ID card number and three card photos, uploading each photo as soon as it is
 * picked and later submitting all of them through UserViewModel. Tapping one of the three image
 * views records its slot in pickIndex (1 to 3), checks the storage permission and opens
 * PhotoPickerActivity. The returned path becomes that slot's local file and is uploaded; a
 * successful upload stores the server filename in card_1..card_3 and shows the local image. submit
 * sends the data only once all five values are non-blank, and a true result is passed to the
 * host's OnInputActionListener.
 */
package com.evtemex.jy.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.evtemex.jy.R;
import com.evtemex.jy.content.ReportHelper;
import com.evtemex.jy.dto.UploadVerificationFileResult;
import com.evtemex.jy.ui.activities.PhotoPickerActivity;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class UserVerifiedInputFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks,
  View.OnClickListener {
  private static final String TAG = "UserVerifiedInputFragment";

  /**
   * Separate request codes let onActivityResult and the permission callbacks tell the picker
   * result apart from the storage permission request.
   */
  private static final int RC_SELECT_PHOTO = 101;
  private static final int RC_PERMISSION_READ_EXTERNAL_STORAGE = 201;

  private EditText et_username;
  private EditText et_card_id;

  private ImageView iv_card_1;
  private ImageView iv_card_2;
  private ImageView iv_card_3;

  /**
   * Server-side filenames from successful uploads; these, not the local paths, are what submit
   * sends, and a null value means the slot has not been uploaded yet.
   */
  private String card_1;
  private String card_2;
  private String card_3;

  private ProgressDialog dialog;

  private UserViewModel viewModel;

  // 选择的照片
  private int pickIndex;
  /**
   * Local paths of the picked images, used only to show the preview once the matching upload
   * succeeds.
   */
  private String card1File;
  private String card2File;
  private String card3File;

  private OnInputActionListener mListener;

  public UserVerifiedInputFragment() {
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores the slot state after recreation, for example while the picker activity is in front.
    // On first creation pickIndex stays 0, which matches no slot, so an upload result that arrives
    // before any tap fills nothing.
    if (savedInstanceState != null) {
      pickIndex = savedInstanceState.getInt("pickIndex");
      card_1 = savedInstanceState.getString("card_1");
      card_2 = savedInstanceState.getString("card_2");
      card_3 = savedInstanceState.getString("card_3");
      card1File = savedInstanceState.getString("card1File");
      card2File = savedInstanceState.getString("card2File");
      card3File = savedInstanceState.getString("card3File");
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt("pickIndex", pickIndex);
    outState.putString("card_1", card_1);
    outState.putString("card_2", card_2);
    outState.putString("card_3", card_3);
    outState.putString("card1File", card1File);
    outState.putString("card2File", card2File);
    outState.putString("card3File", card3File);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_user_verified_input, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    et_username = view.findViewById(R.id.et_username);
    et_card_id = view.findViewById(R.id.et_card_id);

    iv_card_1 = view.findViewById(R.id.iv_card_1);
    iv_card_2 = view.findViewById(R.id.iv_card_2);
    iv_card_3 = view.findViewById(R.id.iv_card_3);

    view.findViewById(R.id.iv_card_1).setOnClickListener(this);
    view.findViewById(R.id.iv_card_2).setOnClickListener(this);
    view.findViewById(R.id.iv_card_3).setOnClickListener(this);

    // The submit button has its own lambda, so onClick only has to handle the three image views.
    view.findViewById(R.id.button_submit).setOnClickListener(v -> submit());

    // One dialog serves both the upload and the submit observers, each setting its own message. It
    // cannot be dismissed by touching outside, so it stays up until a SUCCESS or ERROR status
    // dismisses it.
    dialog = new ProgressDialog(getActivity());
    dialog.setCanceledOnTouchOutside(false);

    ViewModelProvider provider = new ViewModelProvider(this);
    viewModel = provider.get(UserViewModel.class);
    // Both observers are tied to the view lifecycle, so they are removed when the view is
    // destroyed and registered again with the new view.
    viewModel.addVerification().observe(getViewLifecycleOwner(),
      this::onAddVerificationResourceChanged);
    viewModel.uploadVerificationFile().observe(getViewLifecycleOwner(),
      this::onUploadVerificationFileResourceChanged);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof OnInputActionListener) {
      mListener = (OnInputActionListener) context;
    } else {
      throw new RuntimeException(context.toString()
        + " must implement OnInputActionListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  private void onInputSubmitted() {
    if (mListener != null) {
      mListener.onVerification();
    }
  }

  private void onUploadVerificationFileResourceChanged(Resource<UploadVerificationFileResult> resource) {
    if (resource == null) {
      return;
    }
    if (Status.SUCCESS.equals(resource.status)) {
      dialog.dismiss();
      // A SUCCESS status with null data or a false isResult counts as a failed upload. A toast is
      // shown, and the slot keeps its earlier filename and image.
      if (resource.data == null || !resource.data.isResult()) {
        ToastMessage.showText(getContext(), "保存照片失败");
        return;
      }
      onUploadFileCompleted(resource.data);
    } else if (Status.LOADING.equals(resource.status)) {
      dialog.setMessage(R.string.progress_message_photo_uploading);
      dialog.show();
    } else if (Status.ERROR.equals(resource.status)) {
      dialog.dismiss();
      ToastMessage.showText(getContext(), R.string.error_msg_format, resource.message);
      // Upload errors are also sent to ReportHelper; submit errors below only show a toast.
      ReportHelper.reportException(resource.message);
    }
  }

  /**
   * The slot is chosen by pickIndex at the moment the result arrives. For example, after tapping
   * iv_card_2 (pickIndex 2) and picking /x.jpg, a result with filename f sets card_2 to f and
   * loads /x.jpg into iv_card_2. If another image is tapped before an upload finishes, the result
   * goes to the newer slot.
   */
  private void onUploadFileCompleted(UploadVerificationFileResult result) {
    if (1 == pickIndex) {
      card_1 = result.getFilename();
      Glide.with(this).load(card1File).into(iv_card_1);
    } else if (2 == pickIndex) {
      card_2 = result.getFilename();
      Glide.with(this).load(card2File).into(iv_card_2);
    } else if (3 == pickIndex) {
      card_3 = result.getFilename();
      Glide.with(this).load(card3File).into(iv_card_3);
    }
  }

  private void onAddVerificationResourceChanged(Resource<Boolean> resource) {
    if (resource == null) {
      return;
    }

    if (Status.SUCCESS.equals(resource.status)) {
      dialog.dismiss();
      // data is a Boolean, so it is checked for null before unboxing; null and false both give the
      // failure toast.
      if (resource.data != null && resource.data) {
        // 提交成功，不给错误提示
        onInputSubmitted();
      } else {
        ToastMessage.showText(getActivity(), "认证材料提交失败");
      }
    } else if (Status.LOADING.equals(resource.status)) {
      dialog.setMessage(R.string.progress_message_submitting);
      dialog.show();
    } else if (Status.ERROR.equals(resource.status)) {
      dialog.dismiss();
      ToastMessage.showText(getActivity(), resource.message);
    }
  }

  /**
   * Checks run in order: name, card number, then the front, back and hand-held photos. The first
   * blank value shows its toast and stops the submit. isBlank treats null, empty and whitespace
   * alike, so a slot that was never uploaded fails. Passing every check only sets the ViewModel
   * arguments; the outcome arrives in onAddVerificationResourceChanged.
   */
  private void submit() {
    String username = et_username.getText().toString();
    if (StringUtils.isBlank(username)) {
      ToastMessage.showText(getContext(), "请输入姓名");
      return;
    }
    String cardId = et_card_id.getText().toString();
    if (StringUtils.isBlank(cardId)) {
      ToastMessage.showText(getContext(), "请输入身份证号");
      return;
    }
    if (StringUtils.isBlank(card_1)) {
      ToastMessage.showText(getContext(), "请上传身份证正面照片");
      return;
    }
    if (StringUtils.isBlank(card_2)) {
      ToastMessage.showText(getContext(), "请上传身份证背面照片");
      return;
    }
    if (StringUtils.isBlank(card_3)) {
      ToastMessage.showText(getContext(), "请上传手持身份证照片");
      return;
    }
    // The name and card number are passed as typed, without trimming.
    viewModel.setAddVerificationArgs(username, cardId,
      card_1, card_2, card_3);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    // Only the storage request code opens the picker; grants for other codes are ignored.
    if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {
      doPhotoSelection();
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    // A denial that is not permanent shows nothing, so the next tap on an image asks again. A
    // permanent denial sends the user to the app settings screen instead, because the system will
    // no longer prompt.
    if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode
      && EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
      new AppSettingsDialog.Builder(this)
        .setTitle(R.string.app_name)
        .setRationale("缺少[存储]权限会导致无法选择本地照片，去开启授权？")
        .build()
        .show();
    }
  }

  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (R.id.iv_card_1 == id) {
      // pickIndex must be set before the picker opens, because the result and upload callbacks
      // read it to choose the slot.
      pickIndex = 1;
      onPhotoSelection();
    } else if (R.id.iv_card_2 == id) {
      pickIndex = 2;
      onPhotoSelection();
    } else if (R.id.iv_card_3 == id) {
      pickIndex = 3;
      onPhotoSelection();
    }
  }

  /**
   * 从本地选择照片并上传。
   *
   */
  private void onPhotoSelection() {
    // With the permission already granted the picker opens at once. Otherwise the answer comes
    // back through onRequestPermissionsResult and continues in onPermissionsGranted or
    // onPermissionsDenied.
    if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
      doPhotoSelection();
    } else {
      EasyPermissions.requestPermissions(this,
        "需要先授权[存储]权限才能选择本地照片",
        RC_PERMISSION_READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE);
    }
  }

  private void doPhotoSelection() {
    PhotoPickerActivity.open(this, RC_SELECT_PHOTO);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker, or any other result, leaves every slot unchanged.
    if (RC_SELECT_PHOTO == requestCode && Activity.RESULT_OK == resultCode) {
      // 返回就一张照片
      XLog.d(TAG, "返回图片选择结果");
      String imagePath = PhotoPickerActivity.getImagePath(data);
      onPhotosCallback(imagePath);
    }
  }

  private void onPhotosCallback(String imagePath) {
    // The local path is stored before the upload starts so onUploadFileCompleted can show it
    // afterwards. A blank path is only logged, and nothing is uploaded.
    if (StringUtils.isNotBlank(imagePath)) {
      // 赋值
      if (1 == pickIndex) {
        card1File = imagePath;
      } else if (2 == pickIndex) {
        card2File = imagePath;
      } else if (3 == pickIndex) {
        card3File = imagePath;
      }
      XLog.d(TAG, "上传认证文件：{}", imagePath);
      viewModel.setVerificationFile(new File(imagePath));
    } else {
      XLog.e(TAG, "选择图片返回结果错误");
    }
  }

  /**
   * Called on the host only after the add-verification result is SUCCESS with data true.
   */
  public interface OnInputActionListener {
    void onVerification();
  }
}
