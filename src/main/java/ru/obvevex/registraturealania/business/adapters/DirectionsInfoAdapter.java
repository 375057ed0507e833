/*
 * Lists directions in a RecyclerView on top of a base adapter that takes a Callback. Each row
 * shows a heading with the direction's date, its agency and service, a details button and an
 * appointment button. Taps are passed on as EventBus events: the details tap carries the visit id,
 * and the appointment tap carries the direction, service and agency ids. The details button needs
 * both a non-zero visit id and the isButtonVisible switch, while the appointment button is always
 * shown.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewDownloadMoreAdapter;
import ru.obvevex.registraturealania.business.events.AppointmentButtonPressedEvent;
import ru.obvevex.registraturealania.business.events.StartVisitDetailActivityEvent;
import ru.obvevex.registraturealania.models.DirectionInfo;

public class DirectionsInfoAdapter extends BaseRecyclerViewDownloadMoreAdapter {

    private ArrayList<DirectionInfo> mDirectionsInfo;
    /**
     * Day.month.four-digit-year pattern used for the heading date.
     */
    private DateTimeFormatter mOutTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy");
    /**
     * Read only for the details button. It stays true unless setIsButtonVisible changes it.
     */
    private boolean isButtonVisible = true;

    public DirectionsInfoAdapter(Callback callback) {
        super(callback);
        mDirectionsInfo = new ArrayList<>();
    }

    public DirectionsInfoAdapter(ArrayList<DirectionInfo> directionInfoList, Callback callback) {
        super(callback);
        mDirectionsInfo = directionInfoList;
    }

    /**
     * Passes no callback and sets no list, so setData must supply one before any rows are read.
     */
    public DirectionsInfoAdapter() {
        super(null);
    }


    public void setIsButtonVisible(boolean isButtonVisible) {
        // Takes effect at the next bind. Rows already on screen keep their state until they are
        // rebound.
        this.isButtonVisible = isButtonVisible;
    }

    @Override
    protected List getData() {
        return mDirectionsInfo;
    }

    @Override
    public void setData(List data) {
        // The cast needs an ArrayList, and any other List type throws ClassCastException.
        mDirectionsInfo = (ArrayList<DirectionInfo>) data;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DirectionInfoViewHolder) {
            final DirectionInfo directionInfo = mDirectionsInfo.get(position);
            final DirectionInfoViewHolder directionInfoViewHolder = (DirectionInfoViewHolder) holder;
            // The heading is the resource text, a space, then the date in the pattern above.
            directionInfoViewHolder.mTvTitle.setText(
                    String.format("%s %s",
                            App.context.getString(R.string.content_direction_info),
                            mOutTimeFormatter.print(directionInfo.getDate())));
            directionInfoViewHolder.mAgencyTextView.setText(directionInfo.getLpu());
            directionInfoViewHolder.mServiceTextView.setText(directionInfo.getService());

            if (directionInfo.getVisitId() == 0L)
                directionInfoViewHolder.mDetailsButton.setVisibility(View.GONE);
            else
                directionInfoViewHolder.mDetailsButton.setVisibility(View.VISIBLE);

            // The result is that the button shows only when the visit id is non-zero and buttons
            // are enabled. For example, visit id 7 with isButtonVisible false hides it. The click
            // listener is set only on this path and posts this row's visit id.
            if (directionInfo.getVisitId() != 0L && isButtonVisible) {
                directionInfoViewHolder.mDetailsButton.setVisibility(View.VISIBLE);
                directionInfoViewHolder.mDetailsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new StartVisitDetailActivityEvent(directionInfo.getVisitId()));
                    }
                });
            } else {
                directionInfoViewHolder.mDetailsButton.setVisibility(View.GONE);
            }

            // Set back to visible on every bind, and its listener is replaced so a recycled row
            // posts this direction's ids.
            directionInfoViewHolder.mAppointmentButton.setVisibility(View.VISIBLE);
            directionInfoViewHolder.mAppointmentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The three ids are sent as strings.
                    EventBus.getDefault().post(new AppointmentButtonPressedEvent(String.valueOf(directionInfo.getId()), String.valueOf(directionInfo.getServiceId()), String.valueOf(directionInfo.getLpuId())));
                }
            });
        }
    }

    @Override
    protected String getNoDataText() {
        // Message text for an empty list, read from resources each time it is asked for.
        return App.context.getString(R.string.item_direction_info_empty_message);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_direction_info, parent, false);
        return new DirectionInfoViewHolder(view);
    }

    public class DirectionInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_agency)
        TextView mAgencyTextView;

        @BindView(R.id.tv_service)
        TextView mServiceTextView;

        @BindView(R.id.btn_details)
        Button mDetailsButton;

        @BindView(R.id.btn_appointment)
        Button mAppointmentButton;

        public DirectionInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
