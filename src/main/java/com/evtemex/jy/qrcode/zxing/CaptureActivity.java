package com.evtemex.jy.qrcode.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class CaptureActivity extends BaseActivity {

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, CaptureActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        setupBackButton();
        setupTitle();
    }
}
