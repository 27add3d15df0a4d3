/*
 * Opens the URL handed to openPage in a WebView with JavaScript and DOM storage enabled, and keeps
 * the title bar in step with the page's own title. Only main-frame load errors swap in
 * Constants.WebViewConfig.network_warning. Back walks the WebView history before leaving the
 * screen, and the WebView is destroyed along with the activity.
 */
package com.evtemex.jy.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evtemex.jy.Constants;
import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.ui.base.BaseActivity;

/**
 * Shows a web page (agreements, the activity page, web-page chat messages) in a WebView. Links stay
 * in the page; a page that cannot be loaded is replaced by the bundled network warning.
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    /**
     * The URL travels under Intents.EXTRA_PARAM1, the same key onCreate reads.
     */
    public static void openPage(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, url);
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setupBackButton();
        // Starts empty and is filled when the page reports its title through onReceivedTitle.
        TextView titleView = setupTitle("");

        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A failed subresource, such as an image, leaves the page as it is; only a
                // main-frame failure replaces it.
                if (request.isForMainFrame()) {
                    view.loadUrl(Constants.WebViewConfig.network_warning);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });

        webView.loadUrl(getIntent().getStringExtra(Intents.EXTRA_PARAM1));
    }

    @Override
    public void onBackPressed() {
        // Back steps through in-page history first; the activity closes only when the WebView has
        // no page to return to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
