/*
 * Lists LPUInfo entries as rows with name, address and an optional phone. Tapping the phone opens
 * the dialer, and tapping a row hands the entry's id, hid and an ItemReferenceInformation to the
 * Callback. The base adapter reads the list through getData and fills rows through
 * onBindDefaultViewHolder, and mContext is used to start the dial activity.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import ru.obvevex.registraturealania.models.LPUInfo;
import ru.obvevex.registraturealania.models.items.ItemReferenceInformation;

public class DoctorScheduleLpuAdapter extends BaseRecyclerViewAdapter{
    private ArrayList<LPUInfo> mLPUsInfo;
    private Callback mCallback;
    /**
     * Used to start the dial Intent from a click listener.
     */
    private Context mContext;

    public DoctorScheduleLpuAdapter(ArrayList<LPUInfo> LPUsInfo, Callback callback, Context context) {
        mLPUsInfo = LPUsInfo;
        mCallback = callback;
        mContext = context;
    }

    @Override
    protected List getData() {
        return mLPUsInfo;
    }

    @Override
    public void setData(List data) {
        // The list must be an ArrayList of LPUInfo, otherwise this cast or a later get fails.
        mLPUsInfo = (ArrayList<LPUInfo>) data;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChooseLpuViewHolder) {
            final LPUInfo lpuInfo = mLPUsInfo.get(position);
            final ChooseLpuViewHolder lpuHolder = (ChooseLpuViewHolder) holder;
            lpuHolder.mTvHospitalName.setText(lpuInfo.getFullName());
            lpuHolder.mTvHospitalAddress.setText(lpuInfo.getAddress());
            // A null or empty phone hides the view. Because holders are reused, the else branch
            // sets the view VISIBLE again for rows that have a number.
            if (lpuInfo.getPhone() == null || lpuInfo.getPhone().isEmpty()) {
                lpuHolder.mHospitalPhone.setVisibility(View.GONE);
            } else {
                lpuHolder.mHospitalPhone.setVisibility(View.VISIBLE);
                lpuHolder.mHospitalPhone.setText(lpuInfo.getPhone());
                lpuHolder.mHospitalPhone.setTextColor(Color.BLUE);
                lpuHolder.mHospitalPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // For example, phone "123" gives the URI "tel:123", which ACTION_DIAL
                            // opens in a dialer without placing the call.
                            String uri = "tel:" + lpuInfo.getPhone();
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                            // NEW_TASK is set because mContext need not be an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            // ignore
                        }
                    }
                });
            }
            // The click handler copies the entry's fields into a new ItemReferenceInformation on
            // each tap, so the callback gets a fresh object every time.
            lpuHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemReferenceInformation infoItem = new ItemReferenceInformation();
                    infoItem.setExSystem(lpuInfo.getExSystem());
                    infoItem.setName(lpuInfo.getFullName());
                    infoItem.setPhone(lpuInfo.getPhone());
                    infoItem.setAddress(lpuInfo.getAddress());
                    infoItem.setAdditionalInfo(lpuInfo.getInfo());
                    // The entry's id goes to lpuId and its hid goes to memberId.
                    mCallback.onItemSelected(lpuInfo.getId(), lpuInfo.getHid(), infoItem);
                }
            });
        }
    }

    @Override
    protected String getNoDataText() {
        return App.context.getString(R.string.subdivision_adapter_no_data);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_hospital, parent, false);
        return new ChooseLpuViewHolder(view);
    }

    public interface Callback {
        /**
         * The first argument is the entry's id and the second its hid, with infoItem holding its
         * name, phone, address, info and exSystem.
         */
        void onItemSelected(long lpuId, long memberId, ItemReferenceInformation infoItem);
    }

    public class ChooseLpuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hospital_name)
        TextView mTvHospitalName;
        @BindView(R.id.tv_hospital_address)
        TextView mTvHospitalAddress;
        @BindView(R.id.tv_hospital_phone)
        TextView mHospitalPhone;

        public ChooseLpuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
