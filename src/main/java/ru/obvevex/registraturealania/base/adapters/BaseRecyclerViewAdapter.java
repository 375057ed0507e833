package ru.obvevex.registraturealania.base.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.obvevex.registraturealania.R;

/**
 * Base of the list adapters. Data rows have view type 0 and sit at the list's own indices. A state
 * (progress, empty, network error) replaces all data rows with one row; only one state is shown
 * at a time, and each change refreshes the list itself.
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types of the rows this base draws. Subclasses give their own data rows other values.
     */
    protected static final int TYPE_PROGRESS = 1;
    protected static final int TYPE_EMPTY = 2;
    protected static final int TYPE_NETWORK_ERROR = 3;
    /**
     * The base never sets these two as a state; only the download-more subclass returns them, for
     * its footer row.
     */
    protected static final int TYPE_DOWNLOAD_MORE = 4;
    protected static final int TYPE_FOOTER_PROGRESS = 5;

    /**
     * Null whenever the adapter is not attached to a RecyclerView.
     */
    protected RecyclerView mRecyclerView;

    /**
     * 0 while the data rows are shown, otherwise the type of the state row shown instead.
     */
    private int mStateViewType;

    protected abstract List getData();

    public abstract void setData(List data);

    /**
     * May be null: the empty row then keeps its layout's own text.
     */
    protected abstract String getNoDataText();

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int position);

    public void showProgressView() {
        setStateViewType(TYPE_PROGRESS);
    }

    public void hideProgressView() {
        // Clears only the progress row; an empty or error row set in the meantime stays.
        setStateViewType(mStateViewType == TYPE_PROGRESS ? 0 : mStateViewType);
    }

    public void showEmptyDataView() {
        setStateViewType(TYPE_EMPTY);
    }

    public void showNetworkErrorView() {
        setStateViewType(TYPE_NETWORK_ERROR);
    }

    public void showEmptyPaginationDataView() {
        showEmptyDataView();
    }

    public void removeStateViews() {
        setStateViewType(0);
    }

    /**
     * Shows the data rows just set, or the empty row when there are none.
     */
    public void onNewDataAppeared() {
        // Call after setData, since the choice rests on the new count.
        setStateViewType(getDataCount() == 0 ? TYPE_EMPTY : 0);
    }

    protected void setStateViewType(int stateViewType) {
        mStateViewType = stateViewType;
        // A full refresh, because the row count jumps between the data size and one.
        notifyDataSetChanged();
    }

    protected int getStateViewType() {
        return mStateViewType;
    }

    /**
     * A null list counts as empty.
     */
    protected int getDataCount() {
        return getData() == null ? 0 : getData().size();
    }

    @Override
    public int getItemCount() {
        // Any state shows exactly one row, whatever the data holds.
        return mStateViewType == 0 ? getDataCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // All data rows report type 0, which is what reaches onCreateDefaultViewHolder.
        return mStateViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_PROGRESS:
                return createStateViewHolder(parent, R.layout.item_progress_bar);
            case TYPE_EMPTY:
                return createStateViewHolder(parent, R.layout.item_empty_list);
            case TYPE_NETWORK_ERROR:
                return createStateViewHolder(parent, R.layout.item_network_error);
            case TYPE_DOWNLOAD_MORE:
                return createStateViewHolder(parent, R.layout.item_download_more);
            case TYPE_FOOTER_PROGRESS:
                return createStateViewHolder(parent, R.layout.item_footer_progress_bar);
            default:
                return onCreateDefaultViewHolder(parent, viewType);
        }
    }

    /**
     * Inflated against parent for its layout params but not attached; RecyclerView adds the view
     * itself.
     */
    private RecyclerView.ViewHolder createStateViewHolder(ViewGroup parent, int layoutId) {
        return new StateViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Asked again rather than taken from the holder, so a subclass's override of the type
        // applies.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_EMPTY) {
            if (getNoDataText() != null) {
                ((TextView) holder.itemView.findViewById(R.id.tv_empty_list_message)).setText(getNoDataText());
            }
        } else if (!(holder instanceof StateViewHolder)) {
            // Progress, error and footer rows have nothing to bind; only non-state holders reach
            // the subclass.
            onBindDefaultViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    protected static class StateViewHolder extends RecyclerView.ViewHolder {
        public StateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
