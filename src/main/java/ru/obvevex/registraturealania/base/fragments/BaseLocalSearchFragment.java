package ru.obvevex.registraturealania.base.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import java.util.ArrayList;

import ru.obvevex.registraturealania.R;

/**
 * Adds a search over the list already loaded: a submitted query is matched by find() into
 * mSearchedData, and collapsing the search view shows the main list again.
 */
public abstract class BaseLocalSearchFragment<T> extends BaseRecyclerViewFragment<T> {

    /**
     * Null while no search is running.
     */
    protected String mSearchQuery;
    protected ArrayList<T> mSearchedData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is never called and no search item
        // appears.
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
        // Relies on menu_search declaring a SearchView as this item's action view; the cast fails
        // otherwise.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setQueryHint(getSearchQueryHint());

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mSearchQuery = query;
                // find() only appends, so each search starts from a fresh list; the adapter keeps
                // the old one until find() hands it the new one.
                mSearchedData = new ArrayList<>();
                find();
                // True marks the submit as handled, so the SearchView takes no default action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone does not search; only a submit does.
                return false;
            }
        });

        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                // True lets the item expand.
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Cleared first, so what follows runs with no search active.
                mSearchQuery = null;
                // Collapsing search returns to the main data, loading it only when there is
                // nothing to show.
                if (getDataList() == null || getDataList().size() == 0) {
                    loadData();
                } else {
                    setMainDataToAdapter();
                }
                // True lets the collapse go ahead.
                return true;
            }
        });
    }

    protected abstract void find();

    protected abstract void loadData();

    protected abstract void setMainDataToAdapter();

    protected abstract void setSearchDataToAdapter();

    protected abstract String getSearchQueryHint();
}
