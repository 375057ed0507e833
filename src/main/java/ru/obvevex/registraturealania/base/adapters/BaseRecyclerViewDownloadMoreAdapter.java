package ru.obvevex.registraturealania.base.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ru.obvevex.registraturealania.R;

/**
 * Adds a "download more" footer row for paged lists. While pagination is enabled the footer
 * follows the data rows or the empty row; its button calls the Callback. A progress request
 * while rows are shown puts a spinner in the footer instead of hiding the rows.
 */
public abstract class BaseRecyclerViewDownloadMoreAdapter extends BaseRecyclerViewAdapter {

    public interface Callback {
        void onDownloadMoreClicked();
    }

    /**
     * May be null, for lists that never page.
     */
    private Callback mCallback;
    private boolean isPaginationViewEnabled;
    private boolean isFooterProgressShown;

    public BaseRecyclerViewDownloadMoreAdapter(Callback callback) {
        mCallback = callback;
    }

    public void enablePaginationView(boolean enabled) {
        isPaginationViewEnabled = enabled;
        // The row count changes by the footer, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        // There is no footer under the progress or error row.
        return isPaginationViewEnabled && (getStateViewType() == 0 || getStateViewType() == TYPE_EMPTY);
    }

    @Override
    public void showProgressView() {
        // Without data rows, or under the empty row, the whole list becomes the progress row
        // instead.
        if (hasFooter() && getStateViewType() == 0 && getDataCount() > 0) {
            isFooterProgressShown = true;
            notifyDataSetChanged();
        } else {
            super.showProgressView();
        }
    }

    @Override
    protected void setStateViewType(int stateViewType) {
        // Any state change, hideProgressView included, turns the footer spinner back into the
        // button.
        isFooterProgressShown = false;
        super.setStateViewType(stateViewType);
    }

    @Override
    public int getItemCount() {
        return hasFooter() ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer follows the rows the base counts: 10 data rows put it at position 10; a lone
        // empty row puts it at 1.
        if (hasFooter() && position == super.getItemCount()) {
            return isFooterProgressShown ? TYPE_FOOTER_PROGRESS : TYPE_DOWNLOAD_MORE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_DOWNLOAD_MORE) {
            // Set on every bind, replacing the listener left from the holder's earlier use.
            holder.itemView.findViewById(R.id.btn_download_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCallback != null) {
                        mCallback.onDownloadMoreClicked();
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
