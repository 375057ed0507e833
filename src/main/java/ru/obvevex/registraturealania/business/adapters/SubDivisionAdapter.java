/*
 * Shows subdivisions, each with name and address, in a RecyclerView by overriding the hooks of
 * BaseRecyclerViewAdapter: getData and setData expose the list, onCreateDefaultViewHolder inflates
 * item_subdivider, and onBindDefaultViewHolder fills the row. Tapping a row posts a
 * SubdivisionChooseEvent carrying that subdivision's id, name and address on the default EventBus,
 * so the choice reaches whatever subscribes to it rather than a callback held here.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.business.events.SubdivisionChooseEvent;
import ru.obvevex.registraturealania.models.DivisionInfo;

public class SubDivisionAdapter extends BaseRecyclerViewAdapter {


    /**
     * The caller's list object itself, with no empty default; whatever the constructor receives is
     * what getData returns.
     */
    private ArrayList<DivisionInfo> mSubDivisions;

    public SubDivisionAdapter(ArrayList<DivisionInfo> subDivisions) {
        mSubDivisions = subDivisions;
    }

    @Override
    protected List getData() {
        return mSubDivisions;
    }

    @Override
    public void setData(List data) {
        // Casts to ArrayList, so a List of another class throws ClassCastException.
        mSubDivisions = (ArrayList<DivisionInfo>) data;
    }

    @Override
    protected String getNoDataText() {
        // Text shown instead of rows when there are no subdivisions.
        return App.context.getString(R.string.subdivision_adapter_no_data);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new SubdivisionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subdivider, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only view type 0 is bound as a subdivision row; the cast below relies on type 0 always
        // being a SubdivisionViewHolder.
        if (getItemViewType(position) == 0) {
            final DivisionInfo subDivision = mSubDivisions.get(position);
            SubdivisionViewHolder subHolder = (SubdivisionViewHolder) holder;
            subHolder.mTvSubdividerName.setText(subDivision.getName());
            subHolder.mTvSubDividerAddress.setText(subDivision.getAddress());

            // The whole row is clickable; a new listener on each bind makes a recycled row post
            // the subdivision now shown, not the one it held before.
            subHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new SubdivisionChooseEvent(subDivision.getId(),
                            subDivision.getName(), subDivision.getAddress()));
                }
            });
        }
    }

    public class SubdivisionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subdivider_name)
        public TextView mTvSubdividerName;
        @BindView(R.id.tv_subdivider_address)
        public TextView mTvSubDividerAddress;

        /**
         * Keeps the row's root view so the adapter can attach the click listener to it.
         */
        View view;

        public SubdivisionViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            // Fills the two annotated text views from itemView.
            ButterKnife.bind(this, itemView);
        }
    }


}
