package com.evtemex.jy.ui.activities;

import android.os.Bundle;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class PasswordResetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        setupBackButton();
        setupTitle();
    }
}
