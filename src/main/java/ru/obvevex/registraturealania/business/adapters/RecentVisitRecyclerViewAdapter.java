/*
 * Presents visits as cards. Each card shows a title with the visit date, the LPU, division and
 * service, plus a doctor and a cost when present. The adapter extends the base adapter that loads
 * more items and hands the constructor's Callback to it. It supplies rows through getData and an
 * empty-list message through getNoDataText. Pressing a card's details button posts a
 * StartVisitDetailActivityEvent with the visit id on the default EventBus.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewDownloadMoreAdapter;
import ru.obvevex.registraturealania.business.events.StartVisitDetailActivityEvent;
import ru.obvevex.registraturealania.models.VisitInfo;

public class RecentVisitRecyclerViewAdapter extends BaseRecyclerViewDownloadMoreAdapter {
    private ArrayList<VisitInfo> mVisitsInfo;
    /**
     * Two-digit day and month and a four-digit year, joined by dots. It uses the default locale
     * and time zone.
     */
    private SimpleDateFormat mOutTimeFormatter = new SimpleDateFormat("dd.MM.yyyy");

    public RecentVisitRecyclerViewAdapter(ArrayList<VisitInfo> visitsInfo, Callback callback) {
        // The callback goes to the superclass unchanged; this class keeps no reference to it.
        super(callback);
        mVisitsInfo = visitsInfo;
    }

    @Override
    protected List getData() {
        return mVisitsInfo;
    }

    @Override
    public void setData(List data) {
        // Requires an ArrayList; the cast throws ClassCastException for other List types.
        mVisitsInfo = (ArrayList<VisitInfo>) data;
    }

    @Override
    protected String getNoDataText() {
        return App.context.getString(R.string.recent_appointment_recycler_view_adapter_no_data);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int i) {
        return new RecentVisitViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recent_appointment, viewGroup, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RecentVisitViewHolder) {
            final VisitInfo visitInfo = mVisitsInfo.get(i);
            final RecentVisitViewHolder recentVisitHolder = (RecentVisitViewHolder) viewHolder;
            // The title is the localized prefix, a space, then the formatted date. A null visit
            // date makes format throw.
            recentVisitHolder.mTvTitle.setText(String.format("%s %s", App.context.getString(R.string.recent_visit_adapter_title), mOutTimeFormatter.format(visitInfo.getVisitDate())));
            recentVisitHolder.mTvAgency.setText(visitInfo.getLpu());
            recentVisitHolder.mTvSubDivision.setText(visitInfo.getDivision());
            recentVisitHolder.mTvService.setText(visitInfo.getService());
            // Both branches set visibility because holders are recycled: a row that showed a
            // doctor must hide the line again for a visit without one.
            if (visitInfo.getDoctorFIO() != null) {
                recentVisitHolder.mTvDoctor.setText(visitInfo.getDoctorFIO());
                recentVisitHolder.mLLDoctors.setVisibility(View.VISIBLE);
            } else {
                recentVisitHolder.mLLDoctors.setVisibility(View.GONE);
            }
            // Null and zero cost both hide the price block. For example, 0.0 hides it, while 350.5
            // is shown as "350.5" by String.valueOf.
            if (visitInfo.getCost() != null && visitInfo.getCost()!=0.0) {
                recentVisitHolder.mTvCost.setText(String.valueOf(visitInfo.getCost()));
                recentVisitHolder.mLLPrice.setVisibility(View.VISIBLE);
            }else {
                recentVisitHolder.mLLPrice.setVisibility(View.GONE);
            }
            // The listener sits on the details button, captures this bind's visitInfo and is
            // replaced on the next bind, so a recycled card opens the visit it currently shows.
            recentVisitHolder.mDetailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new
                            StartVisitDetailActivityEvent(visitInfo.getId()));
                }
            });

        }
    }

    /**
     * Holds the views of one visit card. The binding class fills them when ButterKnife.bind runs
     * in the constructor.
     */
    public class RecentVisitViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_agency)
        TextView mTvAgency;
        @BindView(R.id.tv_subdivision)
        TextView mTvSubDivision;
        @BindView(R.id.tv_service)
        TextView mTvService;
        @BindView(R.id.tv_doctor)
        TextView mTvDoctor;
        @BindView(R.id.tv_price)
        TextView mTvCost;
        @BindView(R.id.btn_details)
        Button mDetailsButton;
        @BindView(R.id.ll_doctors)
        LinearLayout mLLDoctors;
        @BindView(R.id.ll_price)
        LinearLayout mLLPrice;

        public RecentVisitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
