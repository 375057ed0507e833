/*
 * A base list screen that inflates a layout holding a RecyclerView, an optional title and an
 * optional swipe-refresh layout, binds them, and lays the items out in a vertical list. Subclasses
 * supply the adapter and the backing list. Progress and error states are drawn by that adapter
 * inside the list. Swipe-to-refresh is disabled while the adapter's progress view is showing and
 * enabled once it hides. Every load failure, including each NetworkErrorEvent received, goes
 * through onLoadingError, which picks an in-list placeholder or a toast depending on whether any
 * data is already shown.
 */
package ru.obvevex.registraturealania.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.network.events.NetworkErrorEvent;

public abstract class BaseRecyclerViewFragment<T> extends BaseLoadableFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Error codes for onLoadingError, where EMPTY_LIST and GET_DATA_ERROR are handled the same
     * way.
     */
    protected final int EMPTY_LIST = 0;
    protected final int GET_DATA_ERROR = 1;
    protected final int NETWORK_ERROR = 2;

    protected boolean isPagination;
    /**
     * cancelRefreshing does anything only while this is true, so whatever starts a refresh must
     * set it for the spinner to be stopped.
     */
    protected boolean isRefreshing = false;
    protected boolean isProgressBarShowing;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * The binding looks up this view and the swipe layout as optional, so either may be null when
     * the layout lacks it, hence the null checks on the swipe layout.
     */
    @BindView(R.id.twTitleAll)
    TextView mTextView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentRoot = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        ButterKnife.bind(this, fragmentRoot);
        // Swipe starts disabled and is turned on only by hideProgressBar, so a refresh cannot
        // begin before the first load ends.
        if(getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setEnabled(false);
        }
        return fragmentRoot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two setup methods are overridable hooks and run after binding, so the views they get
        // are already assigned.
        setupRecyclerView(mRecyclerView);
        if (mSwipeRefreshLayout != null) {
            setupSwipeRefreshLayout(mSwipeRefreshLayout);
        }
    }

    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    protected void setupSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
    }

    protected abstract BaseRecyclerViewAdapter getAdapter();

    protected abstract ArrayList<T> getDataList();

    protected void cancelRefreshing() {
        if (isRefreshing) {
            isRefreshing = false;
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected void showProgressBar() {
        // The progress indicator is a view inside the list, and swipe is disabled so a refresh
        // cannot overlap a running load.
        getAdapter().showProgressView();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    protected void hideProgressBar() {
        getAdapter().hideProgressView();
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * With a load in progress and an empty list, NETWORK_ERROR shows the network-error view and
     * returns without a toast, while EMPTY_LIST or GET_DATA_ERROR shows the empty view and then
     * still reaches the generic toast; when data is already shown, only a toast appears.
     */
    protected void onLoadingError(int errorType) {
        cancelRefreshing();
        if (loadingDataInProcess) {
            hideProgressBar();
            loadingDataInProcess = false;
            if (getDataList() == null || getDataList().size() == 0) {
                switch (errorType) {
                    case EMPTY_LIST:
                    case GET_DATA_ERROR:
                        getAdapter().showEmptyDataView();
                        break;
                    case NETWORK_ERROR:
                        getAdapter().showNetworkErrorView();
                        return;
                }
            }
        }
        if (errorType == NETWORK_ERROR) {
            Toast.makeText(getActivity(), R.string.content_network_error, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), R.string.content_get_info_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Any NetworkErrorEvent delivered here is treated as a NETWORK_ERROR failure.
     */
    public void onEventMainThread(NetworkErrorEvent errorEvent) {
        onLoadingError(NETWORK_ERROR);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setTitle(String title) {
        mTextView.setText(title);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout(){
        return mSwipeRefreshLayout;
    }
}
