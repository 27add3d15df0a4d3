package com.evtemex.jy.ui.activities;

import android.os.Bundle;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class MyPhotoListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo_list);
        setupBackButton();
        setupTitle();
    }
}
