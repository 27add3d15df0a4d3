package com.evtemex.jy.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

public class LwArticleDetailActivity extends BaseActivity {

    public static void open(Fragment fragment, String articleId) {
        Intent intent = new Intent(fragment.requireContext(), LwArticleDetailActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, articleId);
        fragment.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lw_article_detail);
        setupBackButton();
        setupTitle();
    }
}
