/*
 * Binds the user's booked TicketInfo list to appointment cards. Each bind fills the title,
 * hospital, division, service, doctor, room and address, then sets two button listeners. The
 * adapter does no work for a tap itself. It hands the ticket's id and exSystem to the Callback
 * given at construction; for cancel it also passes the inform flag, the record Date and the
 * service. The Callback decides what follows.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.models.TicketInfo;

/**
 * Lists the user's booked tickets. Each card has a cancel button and a bar-code button, both
 * reported through the Callback.
 */
public class AppointmentsAdapter extends BaseRecyclerViewAdapter {

    /**
     * Both methods identify a ticket by the pair of slotId and exSystem, never by list position.
     */
    public interface Callback {
        /**
         * ticketDate and ticketTitle are the ticket's time and service, the start and title of its
         * calendar event.
         */
        void onCancelClicked(String slotId, String exSystem, boolean isInformBeforeCancel, Date ticketDate, String ticketTitle);

        void onBarcodeClicked(String slotId, String exSystem);
    }

    private ArrayList<TicketInfo> mTickets;
    private Callback mCallback;

    /**
     * The list is kept by reference, so the caller may change it and then notify the adapter.
     */
    public AppointmentsAdapter(ArrayList<TicketInfo> tickets, Callback callback) {
        mTickets = tickets;
        mCallback = callback;
    }

    @Override
    protected List getData() {
        return mTickets;
    }

    @Override
    public void setData(List data) {
        // Only the reference is swapped, with no notification. The cast throws ClassCastException
        // unless data is an ArrayList.
        mTickets = (ArrayList<TicketInfo>) data;
    }

    @Override
    protected String getNoDataText() {
        // This text is what the base adapter's no-data state shows when the list is empty.
        return App.context.getString(R.string.fragment_aapointment_empty_data_message);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new AppointmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TicketInfo ticket = mTickets.get(position);
        AppointmentViewHolder viewHolder = (AppointmentViewHolder) holder;
        // The display text comes from getShowingTime, which is separate from the Date that cancel
        // passes through getRecDate. If the ticket's time source changes, check both.
        viewHolder.mTvTitle.setText(String.format("%s %s",
                App.context.getString(R.string.content_appointment_on),
                ticket.getShowingTime().getDateTime()));
        viewHolder.mTvHospital.setText(ticket.getLpu());
        viewHolder.mTvSubdivision.setText(ticket.getDivision());
        viewHolder.mTvService.setText(ticket.getService());
        viewHolder.mTvDoctor.setText(ticket.getDoctorFIO());
        viewHolder.mTvRoom.setText(ticket.getCablab());
        viewHolder.mTvAddress.setText(ticket.getAddress());

        // Listeners are set on every bind, so a recycled holder reports its current ticket,
        // captured through the final local.
        viewHolder.mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ticket.getId() becomes slotId. isInformBeforeCancel is passed on unchanged, and
                // the receiver acts on it.
                mCallback.onCancelClicked(ticket.getId(), ticket.getExSystem(), ticket.isInformBeforeCancel(),
                        ticket.getRecDate(), ticket.getService());
            }
        });
        viewHolder.mBtnBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same id pair as cancel, so the receiver can find the ticket the same way.
                mCallback.onBarcodeClicked(ticket.getId(), ticket.getExSystem());
            }
        });
    }

    /**
     * Each card view is found once, when the holder is created.
     */
    public class AppointmentViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvHospital;
        TextView mTvSubdivision;
        TextView mTvService;
        TextView mTvDoctor;
        TextView mTvRoom;
        TextView mTvAddress;
        Button mBtnBarcode;
        Button mBtnCancel;

        public AppointmentViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvHospital = (TextView) itemView.findViewById(R.id.tv_hospital_name);
            mTvSubdivision = (TextView) itemView.findViewById(R.id.tv_subdivision);
            mTvService = (TextView) itemView.findViewById(R.id.tv_service);
            mTvDoctor = (TextView) itemView.findViewById(R.id.tv_doctor);
            mTvRoom = (TextView) itemView.findViewById(R.id.tv_room);
            mTvAddress = (TextView) itemView.findViewById(R.id.tv_hospital_address);
            mBtnBarcode = (Button) itemView.findViewById(R.id.barcode_item);
            mBtnCancel = (Button) itemView.findViewById(R.id.btn_cancel);
        }
    }
}
