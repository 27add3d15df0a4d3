/*
 * Runs a search from the keyboard's search action or from the search button. Either one hides the
 * soft keyboard and replaces the fragment container with a SearchFragment for the trimmed text. No
 * result fragment is shown until the first search.
 */
package com.evtemex.jy.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.fragment.SearchFragment;

/**
 * 搜索 (community tab's search icon): each query replaces the result area with a new
 * SearchFragment for that keyword, since the fragment searches only for the keyword it was made with.
 */
public class SearchActivity extends BaseActivity {

    private EditText etQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setupBackButton();
        setupTitle("搜索");

        etQuery = findViewById(R.id.et_query);
        // Only the IME search action is consumed here; other actions return false, so the editor
        // handles them as usual.
        etQuery.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch();
                return true;
            }
            return false;
        });
        findViewById(R.id.btn_search).setOnClickListener(v -> onSearch());
    }

    private void onSearch() {
        // The trimmed text is passed on even when it is empty.
        String queryText = etQuery.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etQuery.getWindowToken(), 0);
        }
        // Each search replaces the previous result fragment without adding to the back stack, so
        // Back leaves the screen instead of going to an earlier query.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, SearchFragment.newInstance(queryText))
                .commit();
    }
}
