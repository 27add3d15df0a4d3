/*
 * Shows the device's city after getting a location fix, then passes that fix to a view model and
 * reports whether the upload worked. onCreate builds a progress dialog and subscribes to the view
 * model's update-location LiveData. It then creates the location helper with this activity as its
 * listener and starts locating, first asking for permissions through EasyPermissions if any are
 * missing. The helper's callbacks drive the dialog and the text view. onLocationCompleted keeps
 * the fix and hands it to the view model, whose Resource states show, dismiss or report through
 * that same shared dialog.
 */
package com.evtemex.jy.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.R;
import com.evtemex.jy.content.LocationHelper;
import com.evtemex.jy.dto.LocationObject;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.AppViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LocationActivity extends BaseActivity implements
        EasyPermissions.PermissionCallbacks, LocationHelper.LocationListener {

    private static final String tag = LocationActivity.class.getSimpleName();
    /**
     * Ties the request made in startLocation to the permission callbacks, which do nothing for any
     * other request code.
     */
    private static final int RC_PERMISSION_LOCATION = 202;
    /**
     * hasPermissions passes only when all three are granted; otherwise the whole array is
     * requested again.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Opens this screen with a custom enter/exit animation pair; finish plays the matching close
     * pair on the way out.
     */
    public static void open(Activity activity) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity,
                R.anim.image_selection_open_enter, R.anim.image_selection_open_exit);
        Intent intent = new Intent(activity, LocationActivity.class);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the close animation applies to this exit.
        overridePendingTransition(R.anim.image_selection_close_enter,
                R.anim.image_selection_close_exit);
    }

    private LocationHelper locationHelper;
    /**
     * Last fix from onLocationCompleted; it stays null until the helper delivers one, so
     * onLocationUpdateCompleted leaves the text unchanged before then.
     */
    private LocationObject locationInfo;
    private ProgressDialog dialog;
    private TextView tv_location;

    private AppViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_location = findViewById(R.id.tv_location);

        viewModel = new ViewModelProvider(LocationActivity.this).get(AppViewModel.class);
        // Bound to this activity's lifecycle, so results reach the handler only while the activity
        // is active.
        viewModel.updateDeviceLocation().observe(LocationActivity.this,
                this::onUpdateLocationResourceChanged);

        // The helper gets the application context, while this activity receives its start, stop,
        // result and error callbacks.
        locationHelper = new LocationHelper(getApplicationContext(), this);
        startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception thrown while stopping the helper is only printed, so destruction is never
        // interrupted.
        try {
            locationHelper.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LOADING shows the dialog; SUCCESS with data true refreshes the city; SUCCESS with false or
     * null data, and ERROR, dismiss the dialog and show a toast. A null resource is ignored.
     */
    public void onUpdateLocationResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // data is a Boolean, so it is null-checked before unboxing.
            if (resource.data != null && resource.data) {
                onLocationUpdateCompleted();
            } else {
                ToastMessage.showText(LocationActivity.this, "位置信息更新失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_update_location);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showErrorText(LocationActivity.this, resource);
        }
    }

    public void onLocationUpdateCompleted() {
        if (locationInfo != null) {
            tv_location.setText(locationInfo.city);
        }
    }

    /**
     * Shared by onCreate and the location button. With permissions it starts the helper at once;
     * otherwise the outcome arrives later through onPermissionsGranted or onPermissionsDenied.
     */
    public void startLocation() {
        if (EasyPermissions.hasPermissions(getApplicationContext(), PERMISSIONS)) {
            locationHelper.start();
        } else {
            EasyPermissions.requestPermissions(LocationActivity.this,
                    "需要先授权[位置]权限才能使用定位", RC_PERMISSION_LOCATION, PERMISSIONS);
        }
    }

    /**
     * Takes a View to fit the click-handler signature and simply repeats the permission check and
     * start.
     */
    public void onClickLocationButton(View v) {
        startLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //通过EasyPermissions将权限申请结果回传
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (RC_PERMISSION_LOCATION == requestCode) {
            // Locating begins as soon as the request made by startLocation is granted.
            locationHelper.start();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (RC_PERMISSION_LOCATION == requestCode) {
            // An ordinary denial shows nothing here, and pressing the location button asks again.
            if (EasyPermissions.somePermissionPermanentlyDenied(LocationActivity.this, perms)) {
                //在点击拒绝并且不再提示的时候执行AppSettingsDialog
                new AppSettingsDialog.Builder(LocationActivity.this)
                        .setTitle(R.string.app_name)
                        .setRationale("缺少[位置]权限会导致无法正常定位，去开启授权？")
                        .build().show();
            }
        }
    }

    @Override
    public void onLocationStart() {
        // The view model observer later reuses this same dialog with its own message.
        dialog.setMessage("正在定位");
        dialog.show();
    }

    @Override
    public void onLocationStop() {
        dialog.setMessage("停止定位");
        dialog.dismiss();
    }

    @Override
    public void onLocationCompleted(LocationObject locationInfo) {
        // Kept so onLocationUpdateCompleted can show the city again once the view model reports
        // success.
        this.locationInfo = locationInfo;
        tv_location.setText(locationInfo.city);

        viewModel.setUpdateLocationArgs(locationInfo);
    }

    @Override
    public void onLocationError(String reason) {
        // The reason is both logged and shown to the user.
        XLog.d(tag, "获取用户位置信息失败: reason - " + reason);
        dialog.dismiss();
        ToastMessage.showText(this, "定位失败,原因：" + reason);
    }
}
