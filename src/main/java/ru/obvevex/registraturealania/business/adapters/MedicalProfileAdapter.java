/*
 * Lists ServiceProfile entries by name. When a row is tapped, it posts a
 * MedicalProfileChoosedEvent with that profile's name on the default EventBus. The base adapter
 * pulls rows through getData and the empty-list message through getNoDataText. Each bind reads the
 * profile at the given position and attaches a fresh click listener to the holder's root view.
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
import ru.obvevex.registraturealania.business.events.MedicalProfileChoosedEvent;
import ru.obvevex.registraturealania.models.ServiceProfile;

public class MedicalProfileAdapter extends BaseRecyclerViewAdapter {
    private ArrayList<ServiceProfile> mMedicalProfiles;

    public MedicalProfileAdapter(ArrayList<ServiceProfile> medicalProfiles) {
        this.mMedicalProfiles = medicalProfiles;

    }

    @Override
    protected List getData() {
        return mMedicalProfiles;
    }

    @Override
    public void setData(List data) {
        // Only an ArrayList is accepted; another List implementation fails the cast with
        // ClassCastException.
        this.mMedicalProfiles = (ArrayList<ServiceProfile>) data;
    }

    @Override
    protected String getNoDataText() {
        return App.context.getString(R.string.medical_profile_adapter_no_data);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int i) {
        return new MedicalProfileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_medical_profile, viewGroup, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MedicalProfileViewHolder) {
            MedicalProfileViewHolder holder = ((MedicalProfileViewHolder) viewHolder);
            final ServiceProfile serviceProfile = mMedicalProfiles.get(i);
            holder.mTvMedicalProfileName.setText(serviceProfile.getName());
            // mView is the same root view as itemView. A new listener on each bind keeps a
            // recycled row tied to the profile it currently shows.
            holder.mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the name travels in the event, so subscribers identify the profile by
                    // name alone.
                    EventBus.getDefault().post(new
                            MedicalProfileChoosedEvent(serviceProfile.getName()));
                }
            });
        }
    }

    public class MedicalProfileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_medical_profile_name)
        TextView mTvMedicalProfileName;
        /**
         * Root view of the row, kept to attach the click listener.
         */
        View mView;

        public MedicalProfileViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set after binding to the view passed into the constructor.
            this.mView = view;
        }
    }
}
