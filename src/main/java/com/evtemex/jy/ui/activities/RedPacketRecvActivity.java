package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class RedPacketRecvActivity extends BaseActivity {

    public static void open(Activity activity, String userId, String msgId, String redPacketId, String text) {
        Intent intent = new Intent(activity, RedPacketRecvActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        intent.putExtra(Intents.EXTRA_PARAM2, msgId);
        intent.putExtra(Intents.EXTRA_PARAM3, redPacketId);
        intent.putExtra(Intents.EXTRA_PARAM4, text);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet_recv);
        setupBackButton();
        setupTitle();
    }
}
