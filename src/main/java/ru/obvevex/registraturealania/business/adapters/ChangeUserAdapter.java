package ru.obvevex.registraturealania.business.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.models.Relative;

/**
 * RecyclerView form of ChangeUserArrayAdapter: the rows (name and check mark on the active user)
 * are made and filled by that adapter.
 */
public class ChangeUserAdapter extends BaseRecyclerViewAdapter {

    private ArrayList<Relative> mRelatives;
    private ChangeUserArrayAdapter mRowAdapter;

    public ChangeUserAdapter(ArrayList<Relative> relatives) {
        // Goes through setData so the row adapter is always built together with the list.
        setData(relatives);
    }

    @Override
    protected List getData() {
        return mRelatives;
    }

    @Override
    public void setData(List data) {
        mRelatives = (ArrayList<Relative>) data;
        // The row adapter is rebuilt with every new list, so rows always come from the list given
        // last.
        mRowAdapter = new ChangeUserArrayAdapter(mRelatives);
    }

    @Override
    protected String getNoDataText() {
        return App.context.getString(R.string.adapter_change_user_content_no_data);
    }

    /**
     * Only called while there are data rows, so row 0 exists; the holder is filled again in
     * onBindDefaultViewHolder.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mRowAdapter.getView(0, null, parent)) {
        };
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view is passed as convertView for the row adapter to fill. No parent is
        // given.
        mRowAdapter.getView(position, holder.itemView, null);
    }
}
