/*
 * Shows a doctor's schedule days in a RecyclerView and lets the user pick one free day. Each bind
 * paints the row from the date's busy flag, then repaints it as highlighted if it holds the chosen
 * date. A tap on a busy day only shows a toast. A tap on a free day highlights the row, posts two
 * EventBus events with the day, its times, the whole list and the position, and resets the row
 * highlighted before. mChoosedDate and mChoosedItem carry the selection between binds and taps.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import ru.obvevex.registraturealania.business.events.DateChooseEvent;
import ru.obvevex.registraturealania.business.events.DateChooseTelephoneEvent;
import ru.obvevex.registraturealania.models.DoctorScheduleDate;
import ru.obvevex.registraturealania.models.DoctorScheduleTime;
import ru.obvevex.registraturealania.widget.Dot;

public class DateAdapter extends BaseRecyclerViewAdapter {

    private ArrayList<DoctorScheduleDate> mDateArrayList;
    /**
     * The holder that was highlighted last, while it still shows the chosen date; a holder
     * recycled for another date is rebound with the base look.
     */
    private DateViewHolder mChoosedItem;
    /**
     * Compared by reference during binds, so after setData with new date objects no row is
     * highlighted until the next tap.
     */
    private DoctorScheduleDate mChoosedDate;

    public DateAdapter(ArrayList<DoctorScheduleDate> dateArrayList) {
        this.mDateArrayList = dateArrayList;
    }


    @Override
    protected List getData() {
        return mDateArrayList;
    }

    @Override
    public void setData(List data) {
        // The cast needs an ArrayList, and any other List type throws ClassCastException.
        mDateArrayList = (ArrayList<DoctorScheduleDate>) data;
    }


    @Override
    protected String getNoDataText() {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DateViewHolder) {
            final DoctorScheduleDate date = mDateArrayList.get(position);
            final DateViewHolder dateViewHolder = (DateViewHolder) holder;
            dateViewHolder.mTvDate.setText(date.getStringDate());
            dateViewHolder.mTvDayOfWeek.setText(date.getDayOfWeek());
            // The listener is replaced on every bind, so a recycled row acts on the date it shows
            // now.
            dateViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (date.isBusy()) {
                        Toast.makeText(App.context, R.string.date_adapter_content_date_is_busy, Toast.LENGTH_LONG).show();
                    } else {
                        // The new row is highlighted before the old one is reset; the reset
                        // skips it when the same row is tapped again.
                        setSelectedItemFree(dateViewHolder);
                        ArrayList<DoctorScheduleTime> times = date.getTimes();
                        EventBus.getDefault().post(new DateChooseEvent(date, times));
                        // The position is the one captured when the row was bound.
                        EventBus.getDefault().post(new DateChooseTelephoneEvent(mDateArrayList, position));
                        if (mChoosedItem != null && mChoosedItem != dateViewHolder) {
                            mChoosedItem.itemView.setBackgroundColor(ContextCompat.getColor(App.context, R.color.fragment_base_appointment_bg));
                            // The new date's flag is used for the old row. Both dates are free,
                            // since only a non-busy date can be chosen, so the old row gets free
                            // colours.
                            initDateView(mChoosedItem, date);
                        }
                        mChoosedItem = dateViewHolder;
                        mChoosedDate = date;
                    }
                }
            });
            // Colours come from the busy flag on every bind. Without this, a recycled view could
            // keep another date's busy or chosen look.
            dateViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(App.context, R.color.fragment_base_appointment_bg));
            initDateView(dateViewHolder, date);
            // After scrolling, the chosen date may be bound into a different holder. That holder
            // then becomes the selected one and is highlighted again.
            if (date == mChoosedDate) {
                setSelectedItemFree(dateViewHolder);
                mChoosedItem = dateViewHolder;
            } else if (mChoosedItem == dateViewHolder) {
                // This holder last showed the chosen date but now shows another one, so it is
                // forgotten and a later tap will not reset it.
                mChoosedItem = null;
            }
        }
    }

    /**
     * Picks busy or free colours for the two texts and the dot. The background is left as set by
     * the caller.
     */
    private void initDateView(DateViewHolder dateViewHolder, DoctorScheduleDate date) {
        if (date.isBusy()) {
            initBusyDateView(dateViewHolder);
        } else {
            initFreeDateView(dateViewHolder);
        }
    }

    private void initBusyDateView(DateViewHolder dateViewHolder) {
        dateViewHolder.mTvDate.setTextColor(ContextCompat.getColor(App.context, R.color.fragment_choose_date_tv_busy));
        dateViewHolder.mTvDayOfWeek.setTextColor(ContextCompat.getColor(App.context, R.color.fragment_choose_date_tv_busy));
        dateViewHolder.mDot.setBackgroundColor(ContextCompat.getColor(App.context, R.color.fragment_choose_date_busy));

    }

    private void initFreeDateView(DateViewHolder dateViewHolder) {
        dateViewHolder.mTvDate.setTextColor(ContextCompat.getColor(App.context, R.color.fragment_choose_date_free));
        dateViewHolder.mTvDayOfWeek.setTextColor(ContextCompat.getColor(App.context, R.color.fragment_choose_date_free));
        dateViewHolder.mDot.setBackgroundColor(ContextCompat.getColor(App.context, R.color.fragment_choose_date_free));
    }

    /**
     * The highlight is a free-colour background with white text. The dot keeps the colour
     * initDateView gave it.
     */
    private void setSelectedItemFree(DateViewHolder dateViewHolder) {
        dateViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(App.context, R.color.fragment_choose_date_free));
        dateViewHolder.mTvDate.setTextColor(ContextCompat.getColor(App.context, android.R.color.white));
        dateViewHolder.mTvDayOfWeek.setTextColor(ContextCompat.getColor(App.context, android.R.color.white));
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.dot)
        Dot mDot;

        @BindView(R.id.tv_date)
        TextView mTvDate;

        @BindView(R.id.tv_day_of_week)
        TextView mTvDayOfWeek;

        public DateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
