package com.evtemex.jy.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class WebActivity extends BaseActivity {

    public static void openPage(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setupBackButton();
        setupTitle();
    }
}
