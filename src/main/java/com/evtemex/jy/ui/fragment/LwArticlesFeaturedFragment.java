/*
 * Shows the featured article summaries in a pull-to-refresh list and decides, when an article is
 * tapped, whether to open it or show a VIP or top-up prompt. onViewCreated builds the list, then
 * observes four view models: articles, user info, VIP and wallet. The last three only cache their
 * latest successful data in fields. A tap is handled only once all three fields are loaded. It
 * then checks, in this order, gender, VIP validity, whether the article needs VIP, and whether its
 * point cost is covered.
 */
package com.evtemex.jy.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.jy.R;
import com.evtemex.jy.content.VipHelper;
import com.evtemex.jy.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.VipEntity;
import com.evtemex.jy.db.entity.WalletEntity;
import com.evtemex.jy.ui.activities.LwArticleDetailActivity;
import com.evtemex.jy.ui.adapter.LwChoiceArticleSummaryListAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.LwChoiceArticleSummaryCallback;
import com.evtemex.jy.ui.viewmodel.LwArticlesViewModel;
import com.evtemex.jy.ui.viewmodel.UserViewModel;
import com.evtemex.jy.ui.viewmodel.VipViewModel;
import com.evtemex.jy.ui.viewmodel.WalletViewModel;
import com.evtemex.jy.ui.widget.dialog.PromptBuyVipDialog;
import com.evtemex.jy.ui.widget.dialog.PromptChargeDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 精选文章
 */
public class LwArticlesFeaturedFragment extends BaseFragment implements LwChoiceArticleSummaryCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag passed to the XLog calls in this class.
     */
    private static final String TAG = "LwChoiceArticlesFragment";

    private SwipeRefreshLayout mSwipeRefreshWidget;
    private LwChoiceArticleSummaryListAdapter mListAdapter;

    private LwArticlesViewModel articlesViewModel;

    /**
     * These three fields stay null until their first successful load; a later SUCCESS with null
     * data keeps the previous value.
     */
    private MyInfoDetailEntity mMyInfoDetailEntity;
    private VipEntity mMyVipEntity;
    private WalletEntity mWalletEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lw_choice_articles, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // swipe refresh widget
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        // init recycler view
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Divider between article rows, drawn with the list's own divider drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_lw_article_summary_list);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(drawable));
        recyclerView.addItemDecoration(dividerItemDecoration);
        mListAdapter = new LwChoiceArticleSummaryListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        // Only the articles view model is kept in a field, because onRefresh needs it again; the
        // other three are used only here.
        articlesViewModel = new ViewModelProvider(this).get(LwArticlesViewModel.class);

        UserViewModel myViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        VipViewModel vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);
        WalletViewModel walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);

        articlesViewModel.loadChoiceArticlesSummaryList().observe(getViewLifecycleOwner(), this::onLoadListResourceChanged);
        // The current time is passed as the load argument, so every request, including each
        // refresh, uses a new value.
        articlesViewModel.setLoadChoiceArticleListArgs(System.currentTimeMillis());

        myViewModel.loadMyInfo().observe(getViewLifecycleOwner(), this::onMyInfoResourceChanged);
        vipViewModel.loadMyVip().observe(getViewLifecycleOwner(), this::onLoadMyVipResourceChanged);
        walletViewModel.loadMyWallet().observe(this.getViewLifecycleOwner(), this::onLoadWalletResourceChanged);

        // VIP and wallet are reloaded explicitly after their observers are set; user info comes
        // only from loadMyInfo.
        vipViewModel.reloadMyVip();
        walletViewModel.reloadMyWallet();
    }

    private void onLoadListResourceChanged(Resource<List<LwChoiceArticleSummaryEntity>> resource) {
        if (resource == null) return;
        if (Status.SUCCESS.equals(resource.status)) {
            // The spinner follows the list status; ERROR stops it and keeps the rows already
            // shown.
            mSwipeRefreshWidget.setRefreshing(false);
            onDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    private void onDataCompleted(List<LwChoiceArticleSummaryEntity> data) {
        // A null list leaves the current rows in place, while an empty list is passed to the
        // adapter.
        if (data == null) return;
        mListAdapter.setData(data);
    }

    public void onMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) return;
        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null) {
                mMyInfoDetailEntity = resource.data;
            }
        } else if (Status.LOADING.equals(resource.status)) {
            XLog.d(TAG, "正在加载我的信息");
        } else if (Status.ERROR.equals(resource.status)) {
            // Errors are shown as a toast and the cached field keeps its old value.
            ToastMessage.showErrorText(this, resource);
        }
    }

    public void onLoadMyVipResourceChanged(Resource<VipEntity> resource) {
        if (resource == null) return;
        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null) {
                mMyVipEntity = resource.data;
            }
        } else if (Status.LOADING.equals(resource.status)) {
            XLog.d(TAG, "正在加载vip信息");
        } else if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showErrorText(this, resource);
        }
    }

    public void onLoadWalletResourceChanged(Resource<WalletEntity> resource) {
        if (resource == null) return;
        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null) {
                mWalletEntity = resource.data;
            }
        } else if (Status.LOADING.equals(resource.status)) {
            XLog.d(TAG, "正在加载vip信息");
        } else if (Status.ERROR.equals(resource.status)) {
            // The wallet error toast shows resource.message directly instead of using
            // showErrorText.
            ToastMessage.showText(this, resource.message);
        }
    }


    @Override
    public void onRefresh() {
        // A fresh timestamp makes this refresh a new request.
        articlesViewModel.setLoadChoiceArticleListArgs(System.currentTimeMillis());
    }

    @Override
    public void onClickLwArticleSummary(LwChoiceArticleSummaryEntity item) {
        // If any of the three caches is still missing, the user sees a toast and nothing opens.
        if (mMyInfoDetailEntity == null || mMyVipEntity == null || mWalletEntity == null) {
            ToastMessage.showText(this, "加载用户信息失败");
            return;
        }

        // Users with gender "2" open every article without the VIP or point checks.
        if (StringUtils.equals("2", mMyInfoDetailEntity.gender)) {
            LwArticleDetailActivity.open(this, item.articleId);
            return;
        }

        // A valid VIP opens any article, including paid ones.
        if (VipHelper.isValidateVip(mMyVipEntity)) {
            LwArticleDetailActivity.open(this, item.articleId);
            return;
        }

        // A non-VIP user who taps a VIP-only article gets the buy-VIP prompt, whatever the
        // article's charge.
        if (item.requiredVip) {
            // 文章是vip文章，需要进行开通vip
            PromptBuyVipDialog.open(this);
            return;
        }

        // The charge is compared with sysVal plus val. For example, with sysVal 10 and val 15 the
        // total is 25: a charge of 30 shows the top-up prompt, and a charge of 25 opens the
        // article. No points are deducted here, and a charge of 0 skips the check.
        if (item.charge > 0) {
            // 收费文章，判断用户的积分是否够
            int total = mWalletEntity.sysVal + mWalletEntity.val;
            if (item.charge > total) {
                // 积分不够，提示充值
                PromptChargeDialog.open(this);
                return;
            }
        }

        // 到这里，说明文章所需要的vip和积分都满足了
        LwArticleDetailActivity.open(this, item.articleId);
    }

}
