package com.evtemex.jy.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class NearbyUserListActivity extends BaseActivity {

    public static void open(Fragment fragment) {
        Intent intent = new Intent(fragment.requireContext(), NearbyUserListActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_user_list);
        setupBackButton();
        setupTitle();
    }
}
