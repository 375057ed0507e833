/*
 * Shows a list of UserLPUInfo entries on top of the shared base adapter, which reads the list
 * through getData. Each row shows the entry's name and address. Tapping a row posts a
 * HospitalChooseEvent carrying that entry on the default EventBus, so whoever handles the choice
 * subscribes to the bus rather than passing a callback in. The phone view exists in the row layout
 * but is hidden on every bind.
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

import java.util.List;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.business.events.HospitalChooseEvent;
import ru.obvevex.registraturealania.models.UserLPUInfo;

public class HospitalAdapter extends BaseRecyclerViewAdapter {
    private List<UserLPUInfo> mUserLPUInfos;

    public HospitalAdapter(List<UserLPUInfo> userLPUInfos) {
        mUserLPUInfos = userLPUInfos;

    }

    @Override
    protected List getData() {
        return mUserLPUInfos;
    }

    @Override
    public void setData(List data) {
        // Replaces only the reference and makes no copy; later binds read positions from the new
        // list.
        this.mUserLPUInfos = data;
    }

    @Override
    protected String getNoDataText() {
        return App.context.getString(R.string.hospital_adapter_no_data);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int i) {
        return new HospitalViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_hospital, viewGroup, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof HospitalViewHolder) {
            // Position i comes from the base adapter and must be within mUserLPUInfos, since get
            // throws for an out-of-range index.
            final UserLPUInfo userLpuInfo = mUserLPUInfos.get(i);
            HospitalViewHolder holder = ((HospitalViewHolder) viewHolder);
            holder.mTvHospitalName.setText(userLpuInfo.getName());
            holder.mTvHospitalAddress.setText(userLpuInfo.getAddress());
            // Hidden on each bind, so a recycled row never shows a phone line even though the
            // layout has one.
            holder.mTvHospitalPhone.setVisibility(View.GONE);
            // A new listener replaces the previous one on every bind, so a recycled row always
            // posts its current entry. That entry is captured as final for the anonymous class.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new HospitalChooseEvent(userLpuInfo));
                }
            });
        }
    }

    public class HospitalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hospital_name)
        TextView mTvHospitalName;
        @BindView(R.id.tv_hospital_address)
        TextView mTvHospitalAddress;
        @BindView(R.id.tv_hospital_phone)
        TextView mTvHospitalPhone;

        public HospitalViewHolder(View itemView) {
            super(itemView);
            // Finds this holder's binding class and fills the three annotated fields from
            // itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
