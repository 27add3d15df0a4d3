/*
 * Shows the hot article summaries in a pull-to-refresh list and gates opening an article on the
 * user's info, VIP state and wallet balance. onViewCreated attaches observers to four
 * fragment-scoped view models and passes the current time as the hot-list argument to start a
 * load. It also asks for the VIP and wallet data to reload. The three user observers keep the last
 * successful data in fields, and onClickLwArticleSummary checks those fields before opening an
 * article or showing a VIP or top-up prompt. The fragment reads no arguments, and each refresh
 * sends a new timestamp.
 */
package com.evtemex.jy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.jy.R;
import com.evtemex.jy.content.VipHelper;
import com.evtemex.jy.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.VipEntity;
import com.evtemex.jy.db.entity.WalletEntity;
import com.evtemex.jy.ui.activities.LwArticleDetailActivity;
import com.evtemex.jy.ui.adapter.LwHotArticleSummaryListAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.LwHotArticleSummaryCallback;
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

public class LwArticlesHotFragment extends BaseFragment implements LwHotArticleSummaryCallback, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "LwHotArticlesFragment";

    private SwipeRefreshLayout mSwipeRefreshWidget;
    private LwHotArticleSummaryListAdapter mListAdapter;
    private LwArticlesViewModel articlesViewModel;

    /**
     * These fields start null and are only replaced on a SUCCESS with non-null data, so an ERROR
     * keeps the previous value. The click handler needs all three to be set before it does
     * anything beyond a toast.
     */
    private MyInfoDetailEntity mMyInfoDetailEntity;
    private VipEntity mMyVipEntity;
    private WalletEntity mWalletEntity;

    public LwArticlesHotFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No arguments are read here because the hot list is not tied to a category.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lw_hot_articles, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        // requireNonNull makes view creation fail if the divider drawable cannot be resolved.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.divider_lw_article_summary_list)));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mListAdapter = new LwHotArticleSummaryListAdapter(this));

        // The view models are scoped to this fragment and outlive its view. Each observer below is
        // bound to the view lifecycle, so a recreated view registers fresh observers.
        articlesViewModel = new ViewModelProvider(this).get(LwArticlesViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        VipViewModel vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);
        WalletViewModel walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);

        LiveData<Resource<List<LwHotArticleSummaryEntity>>> loadListLiveData = articlesViewModel.loadHotArticlesSummaryList();
        loadListLiveData.observe(getViewLifecycleOwner(), listResource -> onLoadListResourceChanged(listResource));
        // The hot list takes the current time in milliseconds instead of a category. The value
        // normally differs from the one set by the previous call, so each call sets a new argument
        // even though nothing else changed.
        articlesViewModel.setLoadHotArticleListArgs(System.currentTimeMillis());

        // 加载用户注册域为非男性用户，视为vip用户
        LiveData<Resource<MyInfoDetailEntity>> loadMyInfoLiveData = userViewModel.loadMyInfo();
        // My info is loaded only through loadMyInfo. VIP and wallet are additionally reloaded
        // after their observers are in place.
        loadMyInfoLiveData.observe(getViewLifecycleOwner(), this::onMyInfoResourceChanged);
        LiveData<Resource<VipEntity>> loadMyVipLiveData = vipViewModel.loadMyVip();
        loadMyVipLiveData.observe(getViewLifecycleOwner(), this::onLoadMyVipResourceChanged);
        LiveData<Resource<WalletEntity>> loadWalletLiveData = walletViewModel.loadMyWallet();
        loadWalletLiveData.observe(getViewLifecycleOwner(), this::onLoadWalletResourceChanged);
        vipViewModel.reloadMyVip();
        walletViewModel.reloadMyWallet();
    }

    private void onLoadListResourceChanged(Resource<List<LwHotArticleSummaryEntity>> listResource) {
        if (listResource == null) {
            return;
        }
        // LOADING shows the spinner, and SUCCESS and ERROR hide it. An ERROR does not touch the
        // adapter, so the last loaded list stays visible.
        if (Status.SUCCESS.equals(listResource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            // 加载数据完毕
            onDataCompleted(listResource.data);
        } else if (Status.LOADING.equals(listResource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
            // 加载数据中
        } else if (Status.ERROR.equals(listResource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            // 加载错误
        }
    }

    private void onDataCompleted(List<LwHotArticleSummaryEntity> data) {
        // A successful result with null data leaves the current list unchanged.
        if (data == null) {
            return;
        }
        mListAdapter.setData(data);
    }

    public void onMyInfoResourceChanged(Resource<MyInfoDetailEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            // 加载数据完毕
            if (resource.data != null) {
                mMyInfoDetailEntity = resource.data;
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // 加载数据中
            XLog.d(TAG, "正在加载我的信息");
        } else if (Status.ERROR.equals(resource.status)) {
            // 加载错误
            ToastMessage.showErrorText(this, resource);
        }
    }

    public void onLoadMyVipResourceChanged(Resource<VipEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            // 加载数据完毕
            if (resource.data != null) {
                mMyVipEntity = resource.data;
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // 加载数据中
            XLog.d(TAG, "正在加载vip信息");
        } else if (Status.ERROR.equals(resource.status)) {
            // 加载错误
            ToastMessage.showErrorText(this, resource);
        }
    }

    /**
     * An ERROR here toasts the message string directly, whereas the info and VIP handlers pass the
     * whole resource.
     */
    public void onLoadWalletResourceChanged(Resource<WalletEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            // 加载数据完毕
            if (resource.data != null) {
                mWalletEntity = resource.data;
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // 加载数据中
            XLog.d(TAG, "正在加载vip信息");
        } else if (Status.ERROR.equals(resource.status)) {
            // 加载错误
            ToastMessage.showText(this, resource.message);
        }
    }

    @Override
    public void onRefresh() {
        // A pull sends a fresh timestamp as the list argument, and onLoadListResourceChanged then
        // turns the spinner on and off from the load's status.
        articlesViewModel.setLoadHotArticleListArgs(System.currentTimeMillis());
    }

    @Override
    public void onClickLwArticleSummary(LwHotArticleSummaryEntity entity) {
        // Until every user load has succeeded once, taps only produce a toast.
        if (mMyInfoDetailEntity == null || mMyVipEntity == null || mWalletEntity == null) {
            ToastMessage.showText(this, "加载用户信息失败");
            return;
        }
        // 登录用户为非男性用户，则无需vip
        if (StringUtils.equals("2", mMyInfoDetailEntity.gender)) {
            LwArticleDetailActivity.open(this, entity.articleId);
            return;
        }

        // vip用户无需vip
        if (VipHelper.isValidateVip(mMyVipEntity)) {
            LwArticleDetailActivity.open(this, entity.articleId);
            return;
        }

        // Order matters: a gender value of "2" and a valid VIP each open the article before these
        // checks run. A requiredVip article always prompts for VIP, even when the wallet could pay
        // its charge.
        if (entity.requiredVip) {
            PromptBuyVipDialog.open(this);
        } else if (entity.charge > 0 && (mWalletEntity.val + mWalletEntity.sysVal) < entity.charge) {
            // The wallet test sums val and sysVal. For example, val 1 and sysVal 4 against a
            // charge of 6 gives 5 < 6, so this top-up prompt shows. A charge of 5 opens the
            // article, and a charge of 0 never checks the wallet.
            PromptChargeDialog.open(this);
        } else {
            // 跳转
            LwArticleDetailActivity.open(this, entity.articleId);
        }
    }
}
