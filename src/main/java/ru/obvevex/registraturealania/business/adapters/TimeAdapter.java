/*
 * Lists a doctor's time slots in a RecyclerView by overriding the hooks of
 * BaseRecyclerViewAdapter. Each bind styles the row by slot status: busy slots get the busy color
 * with the arrow hidden, others get the free color with the arrow shown. A tap on a free slot
 * posts a TimeChooseEvent on the default EventBus with the slot's time, plus the date given to
 * setDate if one was set; a tap on a busy slot only shows a long toast. setDate may be called
 * after rows are bound, since the date is read when a row is tapped.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.business.events.TimeChooseEvent;
import ru.obvevex.registraturealania.models.DoctorScheduleDate;
import ru.obvevex.registraturealania.models.DoctorScheduleTimeSlot;
import ru.obvevex.registraturealania.models.ScheduleSlotStatus;

public class TimeAdapter extends BaseRecyclerViewAdapter {

    private ArrayList<DoctorScheduleTimeSlot> mTimeSlots;
    /**
     * Optional date sent along with the chosen time; while null the event carries the time alone.
     */
    private DoctorScheduleDate mDate;

    public TimeAdapter(ArrayList<DoctorScheduleTimeSlot> timeSlots) {
        mTimeSlots = timeSlots;
    }

    public void setDate(DoctorScheduleDate date) {
        this.mDate = date;
    }

    @Override
    protected List getData() {
        return mTimeSlots;
    }

    @Override
    public void setData(List data) {
        // Casts to ArrayList, so a List of another class throws ClassCastException.
        mTimeSlots = (ArrayList<DoctorScheduleTimeSlot>) data;
    }

    @Override
    protected String getNoDataText() {
        // Text shown in place of rows when there are no slots.
        return App.context.getString(R.string.adapter_time_no_date);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new TimeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TimeViewHolder) {
            final DoctorScheduleTimeSlot time = mTimeSlots.get(position);
            TimeViewHolder timeHolder = (TimeViewHolder) holder;
            timeHolder.mTvTime.setText(time.getTime());
            // Both branches set color and arrow visibility, because a recycled holder otherwise
            // keeps the previous slot's look.
            if (time.getBusy() == ScheduleSlotStatus.BUSY) {
                initBusyTime(timeHolder);
            } else {
                initFreeTime(timeHolder);
            }
            // Rebound on every bind so a recycled row acts on the slot it now shows.
            timeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status is read from the slot object when the row is tapped, not when it was
                    // bound.
                    if (time.getBusy() == ScheduleSlotStatus.FREE) {
                        // mDate is read at tap time, so a date set after binding is still
                        // included.
                        if (mDate == null)
                            EventBus.getDefault().post(new TimeChooseEvent(time.getTime()));
                        else
                            EventBus.getDefault().post(new TimeChooseEvent(time.getTime(), mDate));
                    } else {
                        // Uses the application context, so the toast does not depend on a
                        // particular screen.
                        Toast.makeText(App.context,
                                R.string.fragment_choose_date_content_time_busy, Toast.LENGTH_LONG).show();
                    }
                }
            });

        }
    }


    /**
     * Greys out a busy slot and hides its arrow without removing the arrow's space.
     */
    private void initBusyTime(TimeViewHolder holder) {
        holder.mTvTime.setTextColor(ContextCompat.getColor(App.context, R.color.time_adapter_tv_busy));
        holder.mBtnArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores the free color and shows the arrow, undoing initBusyTime on a recycled row.
     */
    private void initFreeTime(TimeViewHolder holder) {
        holder.mTvTime.setTextColor(ContextCompat.getColor(App.context, R.color.fragment_choose_date_free));
        holder.mBtnArrow.setVisibility(View.VISIBLE);
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.btn_arrow)
        ImageButton mBtnArrow;

        public TimeViewHolder(View itemView) {
            super(itemView);
            // Fills the time text view and arrow button from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
