/*
 * Runs a search for the query text passed to newInstance and lists the results, opening a user's
 * detail screen when a user result is tapped. The query travels through the fragment arguments
 * into kw in onCreate. onViewCreated then subscribes to SearchViewModel.search() and submits kw.
 * Each LOADING, SUCCESS or ERROR result shows or dismisses a progress dialog and switches between
 * the list and a message view.
 */
package com.evtemex.jy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.jy.R;
import com.evtemex.jy.dto.SearchResultItem;
import com.evtemex.jy.ui.activities.UseInfoDetailActivity;
import com.evtemex.jy.ui.adapter.SearchListAdapter;
import com.evtemex.jy.ui.base.BaseFragment;
import com.evtemex.jy.ui.viewcallback.SearchItemCallback;
import com.evtemex.jy.ui.viewmodel.SearchViewModel;
import com.evtemex.jy.ui.widget.ProgressDialog;
import com.evtemex.jy.utils.ToastMessage;
import com.evtemex.jy.vo.Resource;
import com.evtemex.jy.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Objects;

public class SearchFragment extends BaseFragment implements SearchItemCallback, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "SearchFragment";

    private RecyclerView recyclerView;
    private SearchListAdapter mListAdapter;
    private TextView tv_empty;

    private SearchViewModel viewModel;

    private ProgressDialog dialog;

    /**
     * Query read from the arguments in onCreate. It stays null if no arguments were set.
     */
    private String kw;

    /**
     * Using this factory puts the query under the "queryText" key that onCreate reads back;
     * creating the fragment directly leaves kw null.
     */
    public static SearchFragment newInstance(String queryText) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("queryText", queryText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts this fragment into options-menu callbacks from its host.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            this.kw = getArguments().getString("queryText");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.recyclerView = view.findViewById(R.id.recyclerView);
        this.tv_empty = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(requireContext(), R.drawable.item_divider_horizontal)));
        recyclerView.addItemDecoration(decoration);
        mListAdapter = new SearchListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        dialog = new ProgressDialog(requireActivity());
        dialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        viewModel.search().observe(getViewLifecycleOwner(), this::onSearchResourceChanged);
        // The search is submitted each time the view is created, so recreating the view repeats
        // the same query.
        this.viewModel.setSearchArgs(this.kw);
    }

    @Override
    public void onRefresh() {
        // Refresh resubmits the original kw; the query never changes during this fragment's life.
        this.viewModel.setSearchArgs(this.kw);
    }

    private void onSearchResourceChanged(Resource<List<SearchResultItem>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            // SUCCESS and ERROR both dismiss the dialog shown during LOADING, and any other status
            // is ignored.
            dialog.dismiss();
            onDataChanged(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_searching);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            onLoadDataFailed(resource.message);
        }
    }

    private void onDataChanged(List<SearchResultItem> data) {
        // A null or empty result hides the list and shows the empty-search text; the adapter's
        // previous rows are left as they were.
        if (data == null || data.isEmpty()) {
            this.recyclerView.setVisibility(View.GONE);
            this.tv_empty.setText(R.string.error_search_empty);
            this.tv_empty.setVisibility(View.VISIBLE);
            return;
        }
        XLog.d(TAG, "列表数据个数：{}", data.size());
        this.recyclerView.setVisibility(View.VISIBLE);
        this.tv_empty.setText(null);
        this.tv_empty.setVisibility(View.GONE);

        mListAdapter.setData(data);
    }

    public void onLoadDataFailed(String message) {
        this.recyclerView.setVisibility(View.GONE);
        this.tv_empty.setVisibility(View.VISIBLE);
        this.tv_empty.setText(message);
    }

    @Override
    public void onClickSearchItem(SearchResultItem itemData) {
        // Only the "user" and "article" types are handled. "article" shows a toast instead of
        // opening anything, and any other type does nothing.
        if ("user".equals(itemData.type)) {
            UseInfoDetailActivity.open(this, itemData.userId);
        } else if ("article".equals(itemData.type)) {
            ToastMessage.showText(this, "请升级到最新版本客户端");
        }
    }
}
