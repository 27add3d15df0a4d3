/*
 * Lists the article summaries for one category and decides, on each tap, whether to open the
 * article, ask the user to buy VIP or ask the user to top up. onViewCreated attaches observers to
 * four fragment-scoped view models. It then sets the category argument that starts the list load
 * and asks for the VIP and wallet data to reload. Each user-data observer copies the latest
 * successful value into a field, and onClickLwArticleSummary reads all three fields together.
 * Pull-to-refresh sends the category code again, and the list observer drives the spinner from the
 * LOADING, SUCCESS and ERROR states.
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
import com.evtemex.jy.db.entity.LwArticleSummaryEntity;
import com.evtemex.jy.db.entity.MyInfoDetailEntity;
import com.evtemex.jy.db.entity.VipEntity;
import com.evtemex.jy.db.entity.WalletEntity;
import com.evtemex.jy.ui.activities.LwArticleDetailActivity;
import com.evtemex.jy.ui.adapter.LwArticleSummaryListAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.LwArticleSummaryCallback;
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
 * Shows the article summaries for the category passed as categoryCode. Opening an article depends
 * on the user's gender field, VIP state and wallet balance, so all three are loaded next to the
 * list.
 */
public class LwArticlesFragment extends BaseFragment implements LwArticleSummaryCallback, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "LwArticlesFragment";

    // the fragment initialization parameters
    private static final String ARG_CATEGORY_CODE = "param1";
    private static final String ARG_CATEGORY_NAME = "param2";

    private SwipeRefreshLayout mSwipeRefreshWidget;
    /**
     * Created in onViewCreated with this fragment as its click callback; onDataCompleted replaces
     * its whole data set on every successful load.
     */
    private LwArticleSummaryListAdapter mListAdapter;
    private LwArticlesViewModel articlesViewModel;

    private String mCategoryCode;

    /**
     * These three user fields start null and are only written by their observers on a SUCCESS with
     * non-null data. They therefore keep the last good value through later LOADING or ERROR
     * states, and onClickLwArticleSummary refuses to act until all three are set.
     */
    private MyInfoDetailEntity mMyInfoDetailEntity;
    private VipEntity mMyVipEntity;
    private WalletEntity mWalletEntity;

    public LwArticlesFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param categoryCode the category's code.
     * @param categoryName the category's name.
     * @return A new instance of fragment LwArticlesFragment.
     */
    public static LwArticlesFragment newInstance(String categoryCode, String categoryName) {
        // Arguments travel in the Bundle rather than in constructor parameters, because the
        // framework recreates fragments through the empty constructor and restores only their
        // arguments.
        LwArticlesFragment fragment = new LwArticlesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_CODE, categoryCode);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the public constructor is used directly. mCategoryCode then
        // stays null and null is sent as the list argument.
        if (getArguments() != null) {
            mCategoryCode = getArguments().getString(ARG_CATEGORY_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lw_articles, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        // Pull gestures on the widget call onRefresh on this fragment.
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        // requireNonNull throws if the divider drawable cannot be resolved, so view creation fails
        // instead of drawing the list without separators.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.divider_lw_article_summary_list)));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mListAdapter = new LwArticleSummaryListAdapter(this));

        // Providers keyed on this fragment keep the view models across view recreation. The
        // observers below use the view lifecycle owner, so they are removed when the view is
        // destroyed and attached again on the next onViewCreated.
        articlesViewModel = new ViewModelProvider(this).get(LwArticlesViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        VipViewModel vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);
        WalletViewModel walletViewModel = new ViewModelProvider(this).get(WalletViewModel.class);

        // 发起加载操作
        LiveData<Resource<List<LwArticleSummaryEntity>>> loadListLiveData = articlesViewModel.loadArticlesSummaryList();
        loadListLiveData.observe(getViewLifecycleOwner(), listResource -> onLoadListResourceChanged(listResource));
        // The observer is attached before the argument is set, so the load started by this call is
        // delivered to onLoadListResourceChanged.
        articlesViewModel.setLoadArticleListArgs(mCategoryCode);

        // 加载用户注册域为非男性用户，视为vip用户
        LiveData<Resource<MyInfoDetailEntity>> loadMyInfoLiveData = userViewModel.loadMyInfo();
        // My info is obtained only through loadMyInfo. The VIP and wallet data are also reloaded
        // explicitly below, after their observers are attached.
        loadMyInfoLiveData.observe(getViewLifecycleOwner(), this::onMyInfoResourceChanged);
        LiveData<Resource<VipEntity>> loadMyVipLiveData = vipViewModel.loadMyVip();
        loadMyVipLiveData.observe(getViewLifecycleOwner(), this::onLoadMyVipResourceChanged);
        LiveData<Resource<WalletEntity>> loadWalletLiveData = walletViewModel.loadMyWallet();
        loadWalletLiveData.observe(getViewLifecycleOwner(), this::onLoadWalletResourceChanged);
        vipViewModel.reloadMyVip();
        walletViewModel.reloadMyWallet();
    }

    private void onLoadListResourceChanged(Resource<List<LwArticleSummaryEntity>> listResource) {
        if (listResource == null) {
            return;
        }
        // SUCCESS and ERROR both stop the spinner, and LOADING starts it, which also covers loads
        // that a pull did not start. An ERROR leaves the adapter showing whatever list it already
        // had.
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

    private void onDataCompleted(List<LwArticleSummaryEntity> data) {
        // A SUCCESS that carries null data keeps the current list instead of clearing it.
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
     * Unlike the info and VIP handlers, an ERROR here toasts the resource's message text directly
     * instead of passing the whole resource.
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
        // A pull-to-refresh sends the same categoryCode again to trigger another list load.
        articlesViewModel.setLoadArticleListArgs(mCategoryCode);
    }

    @Override
    public void onClickLwArticleSummary(LwArticleSummaryEntity entity) {
        // Until all three user loads have succeeded at least once, or if one keeps failing, a tap
        // only shows a toast and no gate is evaluated.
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

        // The gates run in order. A gender value of "2" opens the article directly, and so does a
        // valid VIP. Only when both fail do the article's own flags apply: an article flagged
        // requiredVip prompts for VIP even if the balance would cover its charge.
        if (entity.requiredVip) {
            PromptBuyVipDialog.open(this);
        } else if (entity.charge > 0 && (mWalletEntity.val + mWalletEntity.sysVal) < entity.charge) {
            // The balance is val plus sysVal. For example, val 3 and sysVal 2 against a charge of
            // 10 gives 5 < 10, so this top-up prompt shows. A charge of 5 gives 5 < 5, which is
            // false, so the article opens. A charge of 0 skips the balance test entirely.
            PromptChargeDialog.open(this);
        }else {
            // 跳转
            LwArticleDetailActivity.open(this, entity.articleId);
        }
    }
}
