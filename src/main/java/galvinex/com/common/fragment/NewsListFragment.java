package galvinex.com.common.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import galvinex.com.common.R;
import galvinex.com.common.base.BaseFragment;

import java.util.List;

/**
 * A list screen of items T loaded by query Q: what is kept locally shows first, then the first
 * page; pulling down loads what is newer (on top), reaching the end loads the next page.
 * Subclasses give the adapter and load (loadData(query, isRefresh)), and hand each answer to
 * onDataLoaded.
 */
public abstract class NewsListFragment<T, Q> extends BaseFragment {
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout swipeRefreshLyt;
    private BaseQuickAdapter<T, ?> mAdapter;
    private View loadingLyt;
    private View nothingView;

    public abstract BaseQuickAdapter<?, ?> getAdapter();

    public abstract void loadData(Q query, boolean isRefresh);

    public BaseQuickAdapter<T, ?> getMAdapter() {
        return mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** How the list lays out its rows: one under the other by default. */
    public RecyclerView.LayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    public View getLoadingLyt() {
        return loadingLyt;
    }

    public View getNothingView() {
        return nothingView;
    }

    /** Items kept on the device, shown before the first answer; none by default. */
    public List<T> loadFromLocal() {
        return null;
    }

    public void onLocalDataEmpty() {
        loadingLyt.setVisibility(View.VISIBLE);
    }

    public boolean enableLoadMore() {
        return true;
    }

    public void onRefreshRequested() {
        loadData(null, true);
    }

    public void reload() {
        loadData(null, true);
    }

    public void applyTheme(boolean night) {
    }

    /** Shows or hides the "nothing yet" view. */
    public void nothing(boolean show) {
        View view = getNothingView();
        if (view != null) view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** A refresh brings the latest items; otherwise the page goes at the end. */
    public void onDataLoaded(boolean isRefresh, List<T> data) {
        if (data != null) {
            if (isRefresh) {
                onLatestDataLoaded(data);
            } else {
                mAdapter.addData(data);
            }
        }
        nothing(mAdapter.getData().isEmpty());
    }

    public void onLatestDataLoaded(List<T> data) {
        if (mAdapter.getData().isEmpty()) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(0, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_list, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.news_list_recycler);
        swipeRefreshLyt = view.findViewById(R.id.news_list_refresh);
        loadingLyt = view.findViewById(R.id.news_list_loading);
        nothingView = view.findViewById(R.id.news_list_nothing);
        mAdapter = (BaseQuickAdapter<T, ?>) getAdapter();
        recyclerView.setLayoutManager(getLinearLayoutManager());
        recyclerView.setAdapter(mAdapter);
        swipeRefreshLyt.setOnRefreshListener(this::onRefreshRequested);
        if (enableLoadMore()) {
            mAdapter.setOnLoadMoreListener(() -> loadData(null, false));
        }
        applyTheme((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        List<T> local = loadFromLocal();
        if (local != null && !local.isEmpty()) {
            mAdapter.setNewData(local);
        } else {
            onLocalDataEmpty();
        }
        loadData(null, true);
    }
}
