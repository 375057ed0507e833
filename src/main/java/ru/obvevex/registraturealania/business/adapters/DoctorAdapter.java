/*
 * Shows doctors by name in a RecyclerView through BaseRecyclerViewAdapter's hooks. A tap on a row
 * is reported as an EventBus DoctorChooseEvent carrying that doctor. The list is held by reference
 * and replaced whole by setData. Row views come from item_doctor and are bound through ButterKnife
 * in ChooseDoctorViewHolder.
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
import ru.obvevex.registraturealania.business.events.DoctorChooseEvent;
import ru.obvevex.registraturealania.models.DoctorInfo;

public class DoctorAdapter extends BaseRecyclerViewAdapter {

    private ArrayList<DoctorInfo> mDoctors;

    public DoctorAdapter(ArrayList<DoctorInfo> doctors) {
        this.mDoctors = doctors;
    }

    @Override
    protected List getData() {
        return mDoctors;
    }

    @Override
    public void setData(List data) {
        // The cast needs an ArrayList, and any other List type throws ClassCastException.
        mDoctors = (ArrayList<DoctorInfo>) data;
    }

    @Override
    protected String getNoDataText() {
        // Message handed to the base adapter for an empty doctor list.
        return App.context.getString(R.string.doctor_adapter_no_data);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ChooseDoctorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor, parent, false));
    }


    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only rows of this adapter's own holder type are filled in.
        if (holder instanceof ChooseDoctorViewHolder) {
            final DoctorInfo doctor = mDoctors.get(position);
            ChooseDoctorViewHolder chooseDoctorViewHolder = (ChooseDoctorViewHolder) holder;
            chooseDoctorViewHolder.mTvDoctorName.setText(doctor.getName());
            // The listener is replaced on every bind, so a recycled row posts the doctor it shows
            // now, not the one it showed before.
            chooseDoctorViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new DoctorChooseEvent(doctor));
                }
            });
        }
    }

    public class ChooseDoctorViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_doctor_name)
        TextView mTvDoctorName;

        public ChooseDoctorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
