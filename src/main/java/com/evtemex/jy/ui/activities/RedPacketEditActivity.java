package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class RedPacketEditActivity extends BaseActivity {

    public static void open(Activity activity, String userId, int requestCode) {
        Intent intent = new Intent(activity, RedPacketEditActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_edit);
        setupBackButton();
        setupTitle();
    }
}
