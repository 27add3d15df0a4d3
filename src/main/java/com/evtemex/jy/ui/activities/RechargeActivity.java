package com.evtemex.jy.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class RechargeActivity extends BaseActivity {

    public static void open(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        setupBackButton();
        setupTitle();
    }
}
