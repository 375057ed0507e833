/*
 * Binds a paged list of AnalysisInfo to result cards through the overrides its base class calls:
 * getData, setData, getNoDataText and the two default holder hooks. Binding writes a title of a
 * fixed prefix plus the date, then the LPU, the analysis name, and a text block built by
 * formatResearches. That block joins each research's name, value, unit, norm and result into one
 * line. The details button does not call the screen directly; it posts
 * StartVisitDetailActivityEvent with the visit id on the default EventBus, so any subscriber can
 * open the visit.
 */
package ru.obvevex.registraturealania.business.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewDownloadMoreAdapter;
import ru.obvevex.registraturealania.business.events.StartVisitDetailActivityEvent;
import ru.obvevex.registraturealania.models.AnalysisInfo;
import ru.obvevex.registraturealania.models.ResearchInfo;

/**
 * Paged list of lab analyses. Each card lists the analysis's results one per line, marked normal
 * or pathological, and has a details button when a visit exists.
 */
public class AnalysisResultAdapter extends BaseRecyclerViewDownloadMoreAdapter {

    private ArrayList<AnalysisInfo> mAnalysisInfo;
    /**
     * Prints the date as day.month.year; for example, 5 March 2020 becomes 05.03.2020.
     */
    private DateTimeFormatter mOutTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy");
    /**
     * When this is false, the details button is hidden on every card whatever the visit id. The
     * setter sends no notification, so cards that are already bound change only when they are
     * bound again.
     */
    private boolean isButtonVisible = true;

    public AnalysisResultAdapter(ArrayList<AnalysisInfo> analysisInfo, Callback callback) {
        super(callback);
        mAnalysisInfo = analysisInfo;
    }

    public void setIsButtonVisible(boolean isButtonVisible) {
        this.isButtonVisible = isButtonVisible;
    }

    @Override
    protected List getData() {
        return mAnalysisInfo;
    }

    @Override
    public void setData(List data) {
        // Only the reference is swapped, with no change notification. The cast throws
        // ClassCastException unless data is an ArrayList.
        mAnalysisInfo = (ArrayList<AnalysisInfo>) data;
    }

    @Override
    protected String getNoDataText() {
        return App.context.getString(R.string.adapter_research_result_no_data);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new AnalysisResultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_analysis_result, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AnalysisInfo analysisInfo = mAnalysisInfo.get(position);
        AnalysisResultViewHolder viewHolder = (AnalysisResultViewHolder) holder;
        viewHolder.mTvTitle.setText(String.format("%s %s",
                App.context.getString(R.string.adapter_research_result_title),
                mOutTimeFormatter.print(analysisInfo.getDate())));
        viewHolder.mTvLpu.setText(analysisInfo.getLpu());
        viewHolder.mTvAnalysis.setText(analysisInfo.getName());
        viewHolder.mTvResult.setText(formatResearches(analysisInfo.getResearches()));

        // A visit id of 0 means there is no visit. The else branch is needed because holders are
        // recycled: a holder that showed the button for an earlier row must hide it again.
        if (analysisInfo.getVisitId() != 0 && isButtonVisible) {
            viewHolder.mBtnDetails.setVisibility(View.VISIBLE);
            viewHolder.mBtnDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // analysisInfo is final, so the listener captures this row's item rather than
                    // a position that may later point elsewhere.
                    EventBus.getDefault().post(new StartVisitDetailActivityEvent(analysisInfo.getVisitId()));
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the card layout stays the
            // same with or without a visit.
            viewHolder.mBtnDetails.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * One line per result: "name: value unit (norm) (норма)", the mark being the result's own
     * label. Missing parts are left out.
     */
    private String formatResearches(List<ResearchInfo> researches) {
        // A null research list gives an empty result block instead of failing.
        if (researches == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (ResearchInfo research : researches) {
            // A newline goes only between entries, so the text has no leading or trailing blank
            // line.
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(research.getName()).append(':');
            appendPart(builder, research.getValue());
            appendPart(builder, research.getUnit());
            // For example, name "Hb", value "130", unit "g/l" and norm "120-160" give "Hb: 130 g/l
            // (120-160)", followed by the result's text when present.
            if (research.getNorm() != null) {
                appendPart(builder, "(" + research.getNorm() + ")");
            }
            if (research.getResult() != null) {
                appendPart(builder, research.getResult().toString());
            }
        }
        return builder.toString();
    }

    private void appendPart(StringBuilder builder, String part) {
        // Null and empty parts are both skipped, together with their leading space.
        if (part != null && !part.isEmpty()) {
            builder.append(' ').append(part);
        }
    }

    /**
     * The card's views are found once per holder, so binding only sets values.
     */
    public class AnalysisResultViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvLpu;
        TextView mTvAnalysis;
        TextView mTvResult;
        Button mBtnDetails;

        public AnalysisResultViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mTvLpu = (TextView) itemView.findViewById(R.id.tv_lpu);
            mTvAnalysis = (TextView) itemView.findViewById(R.id.tv_analysis);
            mTvResult = (TextView) itemView.findViewById(R.id.tv_result);
            mBtnDetails = (Button) itemView.findViewById(R.id.btn_details);
        }
    }
}
