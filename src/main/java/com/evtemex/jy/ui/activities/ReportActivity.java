package com.evtemex.jy.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class ReportActivity extends BaseActivity {

    public static void open(Activity activity, String userId, String nickname) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, userId);
        intent.putExtra(Intents.EXTRA_PARAM2, nickname);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        setupBackButton();
        setupTitle();
    }
}
