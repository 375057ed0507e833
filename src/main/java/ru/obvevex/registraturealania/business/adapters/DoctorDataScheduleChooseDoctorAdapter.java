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

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.models.items.DoctorInfoItem;
import ru.obvevex.registraturealania.models.items.ItemHeader;
import ru.obvevex.registraturealania.models.items.ItemTyped;

/**
 * Shows a doctor list mixed with group headers. Each item's getType() picks the row kind: TYPE_ITEM is a
 * doctor row and TYPE_HEADER is a header row. Clicking a doctor row passes its DoctorInfoItem to the
 * Callback.
 */
public class DoctorDataScheduleChooseDoctorAdapter extends BaseRecyclerViewAdapter {
    private ArrayList<ItemTyped> mItemDoctors;
    public Callback mCallback;

    public DoctorDataScheduleChooseDoctorAdapter(ArrayList<ItemTyped> itemDoctors, Callback callback) {
        mItemDoctors = itemDoctors;
        mCallback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // 0 means a regular data row; other values are the base adapter's own rows
        if (type == 0) {
            // The position indexes mItemDoctors directly, so a data row at position 3 reads
            // element 3 of the list.
            return mItemDoctors.get(position).getType();
        }
        return type;
    }

    @Override
    protected List getData() {
        return mItemDoctors;
    }

    @Override
    public void setData(List data) {
        // The list is kept by reference and is not copied, so later changes by the caller show up
        // here. Anything passed in that is not an ArrayList fails this cast.
        mItemDoctors = (ArrayList<ItemTyped>) data;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ItemTyped.TYPE_ITEM) {
            ItemDoctorViewHolder itemDoctorViewHolder = (ItemDoctorViewHolder) holder;
            // This cast holds only if every item of TYPE_ITEM is a DoctorInfoItem.
            final DoctorInfoItem doctorInfoItem = (DoctorInfoItem) mItemDoctors.get(position);
            itemDoctorViewHolder.mTvName.setText(doctorInfoItem.getName());
            // Rows get recycled, so the listener is set again on every bind to capture the item
            // now shown.
            itemDoctorViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onItemSelected(doctorInfoItem);
                }
            });
        } else if (getItemViewType(position) == ItemTyped.TYPE_HEADER) {
            DoctorTypeViewHolder doctorTypeViewHolder = (DoctorTypeViewHolder) holder;
            // This cast holds only if every item of TYPE_HEADER is an ItemHeader.
            ItemHeader itemHeader = (ItemHeader) mItemDoctors.get(position);
            doctorTypeViewHolder.mTvDoctorType.setText(itemHeader.getHeaderName());
        }
    }

    @Override
    protected String getNoDataText() {
        return App.context.getString(R.string.doctor_adapter_no_data);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets a header row, including types that
        // onBindDefaultViewHolder leaves unbound.
        if (viewType == ItemTyped.TYPE_ITEM) {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_doctor, parent, false);
            return new ItemDoctorViewHolder(view);
        } else {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_header, parent, false);
            return new DoctorTypeViewHolder(view);
        }
    }

    public interface Callback {
        void onItemSelected(DoctorInfoItem infoItem);
    }

    public class ItemDoctorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_doctor_name)
        TextView mTvName;

        public ItemDoctorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class DoctorTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_header)
        TextView mTvDoctorType;

        public DoctorTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
