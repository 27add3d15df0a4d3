/*
 * Turns accelerometer readings and button taps into requests to ShakeViewModel for one user, and
 * shows the result the view model posts back. onShake is the single gate for both sources: it
 * drops a request while one is loading, or when it comes within 1.5 s of the last accepted one.
 * The resource observer keeps the loading flag and switches the screen between searching text, the
 * found user's card, and an empty or error message. The sensor listener is registered only between
 * onResume and onPause.
 */
package com.evtemex.jy.ui.activities;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.jy.R;
import com.evtemex.jy.dto.ShakeItem;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.ShakeViewModel;
import com.evtemex.jy.utils.UIHelper;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

/**
 * 摇一摇: each shake of the phone (accelerometer) or tap on the button asks the server for one
 * user and shows it; a tap on that user opens the profile.
 */
public class ShakeActivity extends BaseActivity implements SensorEventListener {

    // A shake is an acceleration above 2.5 g; shakes closer than 1.5 s count once.
    private static final float SHAKE_G = 2.5f;
    private static final long SHAKE_INTERVAL_MS = 1500;

    private ShakeViewModel viewModel;
    private SensorManager sensorManager;
    /**
     * Starts one interval in the past so the very first shake passes the gap test: at
     * elapsedRealtime 200 ms, 200 - (-1500) = 1700, which is not below 1500.
     */
    private long lastShakeTime = -SHAKE_INTERVAL_MS;
    /**
     * True only while the latest resource is LOADING; onShake refuses new requests while it is
     * set.
     */
    private boolean loading;

    private TextView tvMessage;
    private View vUser;
    private ImageView ivAvatar;
    private TextView tvNickname;
    private TextView tvTags;

    /**
     * The user currently on the card, or null when there is none; the card's click handler does
     * nothing while it is null.
     */
    private ShakeItem mShakeItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);
        setupBackButton();
        setupTitle("摇一摇");

        tvMessage = findViewById(R.id.tv_message);
        vUser = findViewById(R.id.v_user);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tvTags = findViewById(R.id.tv_tags);
        vUser.setOnClickListener(v -> {
            if (mShakeItem != null) {
                UseInfoDetailActivity.open(this, mShakeItem.userId);
            }
        });
        findViewById(R.id.btn_shake).setOnClickListener(v -> onShake());

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        viewModel = new ViewModelProvider(this).get(ShakeViewModel.class);
        viewModel.loadShakeUserItem().observe(this, this::onShakeUserResourceChanged);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If there is no sensor service or no accelerometer, nothing is registered and only the
        // button can trigger a shake.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // Unregistering here stops readings, and so requests, while the screen is not in
            // front.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Magnitude of the acceleration vector in units of Earth gravity. At rest it is about 1
        // (9.81 / 9.81); a reading of 30 m/s² gives about 3.06, which is above SHAKE_G. One shake
        // yields many such readings in a row, and onShake collapses them into one request.
        double g = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        if (g > SHAKE_G) {
            onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void onShake() {
        long now = SystemClock.elapsedRealtime();
        if (loading || now - lastShakeTime < SHAKE_INTERVAL_MS) {
            return;
        }
        // The time is stored only for accepted shakes, so the 1.5 s gap is measured from the last
        // request sent, not from the last reading.
        lastShakeTime = now;
        viewModel.refreshShakeUser();
    }

    private void onShakeUserResourceChanged(Resource<ShakeItem> resource) {
        if (resource == null) {
            return;
        }
        // Set before the branches below, so any status other than LOADING frees onShake for the
        // next request.
        loading = Status.LOADING.equals(resource.status);
        if (Status.SUCCESS.equals(resource.status) && resource.data != null) {
            showShakeUser(resource.data);
        } else if (loading) {
            tvMessage.setText("正在寻找…");
        } else {
            // Reached on ERROR and on SUCCESS with null data; the second case is shown as 没有摇到人
            // rather than as an error.
            mShakeItem = null;
            vUser.setVisibility(View.GONE);
            tvMessage.setText(resource.status == Status.ERROR ? resource.message : "没有摇到人");
        }
    }

    private void showShakeUser(ShakeItem item) {
        mShakeItem = item;
        tvMessage.setText("摇到了一位朋友，点击查看");
        vUser.setVisibility(View.VISIBLE);
        tvNickname.setText(item.nickname);
        tvNickname.setCompoundDrawablesWithIntrinsicBounds(null, null, UIHelper.getGenderDrawable(this, item.gender), null);
        tvTags.setText(UIHelper.toTagsDisplayText(item.tags));
        Glide.with(this).load(item.portraitThumb).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_user_avatar_default).into(ivAvatar);
    }
}
