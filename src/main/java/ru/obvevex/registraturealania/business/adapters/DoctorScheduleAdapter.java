/*
 * Lists a doctor's schedule as one row per entry of a DoctorScheduleDate array, labelling row n
 * with a DayOfWeek value and its time ranges. BaseRecyclerViewAdapter reads the rows through
 * getData, builds holders with onCreateDefaultViewHolder and fills them with
 * onBindDefaultViewHolder. The array is replaced only through setDoctorScheduleDates or the
 * constructor, and setData has no effect.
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
import java.util.Arrays;
import java.util.List;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.models.DayOfWeek;
import ru.obvevex.registraturealania.models.DoctorScheduleDate;
import ru.obvevex.registraturealania.models.DoctorScheduleTime;

public class DoctorScheduleAdapter extends BaseRecyclerViewAdapter {
    private DoctorScheduleDate[] mDoctorScheduleDates;

    public DoctorScheduleAdapter() {
        // An empty array makes getData return an empty list, so the base adapter can show the
        // no-data text.
        mDoctorScheduleDates = new DoctorScheduleDate[0];
    }

    public DoctorScheduleAdapter(DoctorScheduleDate[] doctorScheduleDates) {
        mDoctorScheduleDates = doctorScheduleDates;
    }

    @Override
    protected List getData() {
        // Wraps the array in a new list on each call.
        return new ArrayList<>(Arrays.asList(mDoctorScheduleDates));
    }

    @Override
    public void setData(List data) {
        // intentionally empty; dates are set through setDoctorScheduleDates
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows of other holder types are left untouched.
        if (holder instanceof DoctorScheduleViewHolder) {
            // The position indexes the array directly, so it must stay within the array's length.
            DoctorScheduleDate date = mDoctorScheduleDates[position];
            DoctorScheduleViewHolder doctorHolder = (DoctorScheduleViewHolder) holder;
            // Position 0 asks DayOfWeek for value 1, position 1 for value 2, and so on.
            doctorHolder.mDayOfWeekTextView.setText(DayOfWeek.getEnum(position + 1).toString());

            // A null entry still gets a day label but shows "-" for its times.
            if (date != null) {
                StringBuilder sb = new StringBuilder();
                // Ranges are joined with the platform line separator, for example "08:00 - 12:00"
                // on one line and "13:00 - 17:00" on the next. An empty or missing list gives "-".
                for (int i = 0; date.getTimes() != null && i < date.getTimes().size(); i++) {
                    DoctorScheduleTime time = date.getTimes().get(i);
                    if (i != 0) {
                        sb.append(System.getProperty("line.separator"));
                    }
                    sb.append(String.format("%s - %s", time.getStart(), time.getEnd()));
                }
                doctorHolder.mTimeTextView.setText((sb.length() != 0) ? sb.toString() : "-");
            } else {
                doctorHolder.mTimeTextView.setText("-");
            }
        }
    }

    @Override
    protected String getNoDataText() {
        return App.context.getString(R.string.adapter_doctor_schedule_empty_list_message);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.doctor_schedule_list_item, parent, false);
        return new DoctorScheduleViewHolder(view);
    }

    /**
     * Only swaps the array; the list is not refreshed here, so the caller has to trigger a redraw.
     */
    public void setDoctorScheduleDates(DoctorScheduleDate[] doctorScheduleDates) {
        mDoctorScheduleDates = doctorScheduleDates;
    }

    public class DoctorScheduleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_day_of_week)
        TextView mDayOfWeekTextView;
        @BindView(R.id.time)
        TextView mTimeTextView;

        public DoctorScheduleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
