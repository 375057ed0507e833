/*
 * Adds a search action and backward date-window loading to the list screen. Data is fetched in
 * three-month windows going back from a current date: the main list keeps its date through
 * subclass getters and setters, while a search keeps mSearchCurrentDate and its own accumulated
 * mSearchedData. startLoadFromNetwork (in-list progress) and startPaginationRequest (modal dialog)
 * record the request type, then loadData gets the date for the active mode. The subclass then
 * reports back through processResponse or processEmptyResponse, which draw the result and move
 * that mode's date back one window. A non-null mSearchQuery is what selects search mode in every
 * branch.
 */
package ru.obvevex.registraturealania.base.fragments;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.utils.AppSettings;

public abstract class BaseRecyclerViewSearchFragment<T> extends BaseRecyclerViewFragment<T> {

    /**
     * Stored in mRequestType, these decide how a later response or empty response is drawn.
     */
    protected static final int NETWORK = 0;
    protected static final int PAGINATION = 1;

    protected String mSearchQuery;
    private MaterialDialog mDialog;
    protected DateTime mSearchCurrentDate = DateTime.now();
    protected int mRequestType;
    protected ArrayList<T> mSearchedData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and the search action
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        setupSearchView(menu);
    }

    private void setupSearchView(Menu menu) {
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);

        // Configure the search info and add any event listeners
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryHint(getSearchQueryHint());

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new query restarts at now with an empty result list; resubmitting the same
                // query keeps both, so it asks for the next older window.
                if (mSearchQuery == null || !mSearchQuery.equals(query)) {
                    mSearchCurrentDate = DateTime.now();
                    mSearchedData = new ArrayList<>();
                    mSearchQuery = query;
                }
                startLoadFromNetwork();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the default handling, so a search runs only on
                // submit.
                return false;
            }
        });

        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                // Return true to allow the action view to expand
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // When the action view is collapsed, reset the query
                mSearchQuery = null;
                // Collapsing leaves search mode: an existing main list is shown again, otherwise
                // the main list is loaded.
                if(getDataList() == null || getDataList().size() == 0) {
                    startLoadFromNetwork();
                } else {
                    setMainDataToAdapter();
                }
                return true;
            }
        });
    }

    protected abstract String getEndDate();

    protected abstract String getStartDate();

    protected abstract String getSearchQueryHint();

    protected abstract void loadData(DateTime date);

    /**
     * Chooses the main date or the search date depending on whether a query is active.
     */
    private void loadFromNetwork() {
        if (mSearchQuery == null) {
            loadData(getMainCurrentDate());
        } else {
            loadData(mSearchCurrentDate);
        }
    }

    protected void startPaginationRequest() {
        // The type must be set before the request starts, because the response handlers read it to
        // choose their rendering.
        mRequestType = PAGINATION;
        showPaginationProgressBar();
        loadFromNetwork();
    }

    protected void startLoadFromNetwork() {
        mRequestType = NETWORK;
        showProgressBar();
        loadFromNetwork();
    }

    protected void processResponse(List<T> list) {
        if (mSearchQuery != null) {
            processSearchResponse(list);
        } else {
            processMainResponse(list);
        }
    }

    protected void processEmptyResponse() {
        if (mSearchQuery != null) {
            processSearchEmptyResponse();
        } else {
            processMainEmptyResponse();
        }
    }

    /**
     * The date is moved back even on an empty result, so the next request asks for the older
     * window; with date D the dialog covers D minus three months to D, and D becomes D minus three
     * months.
     */
    private void processSearchEmptyResponse() {
        if (mRequestType == PAGINATION) {
            hidePaginationProgressBar();
            showEmptyDataDialog(mSearchCurrentDate);
        } else if (mRequestType == NETWORK) {
            getAdapter().hideProgressView();
            getAdapter().showEmptyPaginationDataView();
        }
        mSearchCurrentDate = decreaseDate(mSearchCurrentDate);
    }

    private void processMainEmptyResponse() {
        if (mRequestType == PAGINATION) {
            hidePaginationProgressBar();
            showEmptyDataDialog(getMainCurrentDate());
        } else if (mRequestType == NETWORK) {
            getAdapter().hideProgressView();
            getAdapter().showEmptyPaginationDataView();
        }
        setMainCurrentDate(decreaseDate(getMainCurrentDate()));
    }

    /**
     * The message range ends at the given date and starts three months earlier, matching the
     * decreaseDate step.
     */
    private void showEmptyDataDialog(DateTime datetime) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(String.format("%s %s - %s %s",
                getString(R.string.dialog_empty_data_btn_message_begin),
                formatDate(datetime.minusMonths(3)),
                formatDate(datetime),
                getString(R.string.dialog_empty_data_btn_message_end)));
        builder.setNegativeButton(R.string.dialog_empty_data_btn_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Same dialog, but the range text comes from the subclass as ready-made strings.
     */
    private void showEmptyDataDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(String.format("%s %s - %s %s",
                getString(R.string.dialog_empty_data_btn_message_begin),
                getStartDate(),
                getEndDate(),
                getString(R.string.dialog_empty_data_btn_message_end)));
        builder.setNegativeButton(R.string.dialog_empty_data_btn_close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private String formatDate(DateTime dateTime) {
        // Gives the day, full month name and year in the locale from AppSettings.
        return dateTime.toString("dd MMMM yyyy", AppSettings.getLocale());
    }

    private void processSearchResponse(List<T> list) {
        // Checked before adding: during pagination the adapter is pointed at mSearchedData only
        // for the first non-empty page, and later pages rely on notifyDataSetChanged.
        boolean isFirstPage = mSearchedData.isEmpty();
        mSearchedData.addAll(list);
        if (mRequestType == PAGINATION) {
            getAdapter().notifyDataSetChanged();
            hidePaginationProgressBar();
            if (isFirstPage) {
                setSearchedDataToAdapter();
            }
        } else if (mRequestType == NETWORK) {
            setSearchedDataToAdapter();
        }
        mSearchCurrentDate = decreaseDate(mSearchCurrentDate);
    }

    private void setSearchedDataToAdapter() {
        getAdapter().setData(mSearchedData);
        getAdapter().onNewDataAppeared();
    }

    private void processMainResponse(List<T> list) {
        // New items are appended to the subclass's list, then the adapter is always re-pointed at
        // that list.
        getDataList().addAll(list);
        if (mRequestType == PAGINATION) {
            getAdapter().notifyDataSetChanged();
            hidePaginationProgressBar();
        }
        setMainDataToAdapter();
        setMainCurrentDate(decreaseDate(getMainCurrentDate()));
    }

    protected abstract void setMainCurrentDate(DateTime date);

    protected abstract DateTime getMainCurrentDate();

    /**
     * Also called on collapse to put the main list back after a search.
     */
    protected void setMainDataToAdapter() {
        getAdapter().setData(getDataList());
        getAdapter().onNewDataAppeared();
    }

    protected void showPaginationProgressBar() {
        // Marks a load as running, which onLoadingError checks; the dialog cannot be cancelled by
        // the user, is built once and is shown again on later requests.
        loadingDataInProcess = true;
        if (mDialog == null) {
            mDialog = new MaterialDialog.Builder(getContext())
                    .content(R.string.content_loading)
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
        } else {
            mDialog.show();
        }
    }

    protected void hidePaginationProgressBar() {
        // Clears the running-load flag together with the dialog, so a later error shows only a
        // toast.
        loadingDataInProcess = false;
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public DateTime decreaseDate(DateTime date) {
        // One window is three months, matching the range shown in the empty-data dialog.
        return date.minusMonths(3);
    }

    public DateTime increaseDate(DateTime date) {
        return date.plusMonths(3);
    }
}
