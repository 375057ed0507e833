/*
 * Lists LPU groups with name and hint, and reports the tapped row's group name to the Callback
 * given in the constructor rather than through an event bus. The base adapter reads rows through
 * getData. This adapter supplies no empty-list text and returns null from getNoDataText.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.models.LPUGroup;

public class LpuGroupAdapter extends BaseRecyclerViewAdapter {
    /**
     * Receives the selected group's name. Click handlers call it directly, so it must be non-null
     * by the time a row is tapped.
     */
    private LpuGroupAdapter.Callback mCallback;
    private ArrayList<LPUGroup> mLpuGroups;

    public LpuGroupAdapter(ArrayList<LPUGroup> LpuGroups, Callback callback) {
        this.mLpuGroups = LpuGroups;
        mCallback = callback;
    }

    @Override
    protected List getData() {
        return mLpuGroups;
    }

    @Override
    public void setData(List data) {
        // The cast requires an ArrayList; any other List type throws ClassCastException here.
        mLpuGroups = (ArrayList<LPUGroup>) data;
    }

    @Override
    protected String getNoDataText() {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int i) {
        return new LpuGroupViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lpu_groups, viewGroup, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof LpuGroupViewHolder) {
            final LPUGroup lpuGroup = mLpuGroups.get(i);
            LpuGroupViewHolder holder = (LpuGroupViewHolder) viewHolder;
            holder.mTvLpuGroupName.setText(lpuGroup.getName());
            holder.mTvLpuGroupHint.setText(lpuGroup.getHint());
            // Only the name is passed, so the callback cannot tell apart two groups that have the
            // same name.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.onItemSelected(lpuGroup.getName());
                }
            });
        }
    }

    /**
     * Implemented by the owner to react when a group is picked. It receives LPUGroup.getName() of
     * the tapped row.
     */
    public interface Callback {
        void onItemSelected(String lpuGroupName);
    }

    public class LpuGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lpu_group_name)
        TextView mTvLpuGroupName;
        @BindView(R.id.tv_lpu_group_hint)
        TextView mTvLpuGroupHint;

        public LpuGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
