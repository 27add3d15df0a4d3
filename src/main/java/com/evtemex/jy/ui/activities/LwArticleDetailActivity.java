package com.evtemex.jy.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.jy.Intents;
import com.evtemex.jy.R;
import com.evtemex.jy.db.entity.LwArticleDetailEntity;
import com.evtemex.jy.ui.base.BaseActivity;
import com.evtemex.jy.ui.viewmodel.LwArticlesViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * One article: title, source and date, and its content (HTML) in a WebView. The article list
 * pages open it only after their VIP and paid-article checks.
 */
public class LwArticleDetailActivity extends BaseActivity {

    public static void open(Fragment fragment, String articleId) {
        Intent intent = new Intent(fragment.requireContext(), LwArticleDetailActivity.class);
        intent.putExtra(Intents.EXTRA_PARAM1, articleId);
        fragment.startActivity(intent);
    }

    private TextView tvTitle, tvSource, tvTime;
    private WebView webView;
    private ProgressDialog dialog;
    private String mShownContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lw_article_detail);
        setupBackButton();
        setupTitle("文章详情");

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        tvTitle = findViewById(R.id.tv_title);
        tvSource = findViewById(R.id.tv_source);
        tvTime = findViewById(R.id.tv_time);
        webView = findViewById(R.id.web_view);

        LwArticlesViewModel viewModel = new ViewModelProvider(this).get(LwArticlesViewModel.class);
        viewModel.loadArticleDetail().observe(this, this::onLoadArticleResourceChanged);
        viewModel.setLoadArticleDetailArgs(getIntent().getStringExtra(Intents.EXTRA_PARAM1));
    }

    private void onLoadArticleResourceChanged(Resource<LwArticleDetailEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.LOADING.equals(resource.status) && resource.data == null) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else {
            dialog.dismiss();
        }
        if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showErrorText(this, resource);
        }
        if (resource.data != null) {
            showArticle(resource.data);
        }
    }

    private void showArticle(LwArticleDetailEntity article) {
        tvTitle.setText(article.title);
        List<String> source = new ArrayList<>();
        if (StringUtils.isNotBlank(article.source)) {
            source.add(article.source);
        }
        if (StringUtils.isNotBlank(article.editUser)) {
            source.add(article.editUser);
        }
        tvSource.setText(StringUtils.join(source, " · "));
        tvTime.setText(article.articleTime > 0 ? DateFormatUtils.format(article.articleTime, "yyyy-MM-dd") : "");
        // The content is reloaded only when it changed, so a refresh keeps the reading position.
        String content = StringUtils.isNotBlank(article.content) ? article.content : article.url;
        if (StringUtils.equals(content, mShownContent)) {
            return;
        }
        mShownContent = content;
        if (StringUtils.isNotBlank(article.content)) {
            webView.loadDataWithBaseURL(null, article.content, "text/html", "utf-8", null);
        } else if (StringUtils.isNotBlank(article.url)) {
            webView.loadUrl(article.url);
        }
    }
}
