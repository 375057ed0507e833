/*
 * Feeds sick-note rows to a RecyclerView by overriding the hooks of
 * BaseRecyclerViewDownloadMoreAdapter: getData and setData expose the list,
 * onCreateDefaultViewHolder inflates item_sick_note, and onBindDefaultViewHolder copies one
 * SickNoteInfo into the row's text views. The details button posts a StartVisitDetailActivityEvent
 * with the note's visit id on the default EventBus, so whoever subscribes to that event opens the
 * visit. The button shows only when the note has a nonzero visit id and isButtonVisible is true at
 * the moment the row is bound.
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

import ru.obvevex.registraturealania.App;
import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewDownloadMoreAdapter;
import ru.obvevex.registraturealania.business.events.StartVisitDetailActivityEvent;
import ru.obvevex.registraturealania.models.SickNoteInfo;

public class SickNoteAdapter extends BaseRecyclerViewDownloadMoreAdapter {


    /**
     * Starts as an empty list so the constructors that take no list still bind against a non-null
     * list; the list-taking constructor and setData replace it with the caller's own object.
     */
    private ArrayList<SickNoteInfo> mSickNotes = new ArrayList<>();
    /**
     * Read during each bind, so changing it affects only rows bound afterwards.
     */
    private boolean isButtonVisible = true;

    public void setIsButtonVisible(boolean isButtonVisible) {
        this.isButtonVisible = isButtonVisible;
    }

    public SickNoteAdapter() {
        // No callback is handed to the base class.
        super(null);
    }

    public SickNoteAdapter(ArrayList<SickNoteInfo> sickNotes, Callback callback) {
        super(callback);
        mSickNotes = sickNotes;
    }

    public SickNoteAdapter(Callback callback) {
        super(callback);
    }

    @Override
    protected List getData() {
        return mSickNotes;
    }

    @Override
    public void setData(List data) {
        // The cast means any List that is not an ArrayList throws ClassCastException here.
        mSickNotes = (ArrayList<SickNoteInfo>) data;
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof SickNoteViewHolder) {
            // The position indexes mSickNotes directly, so it must be below the list's size.
            final SickNoteInfo sickNote = mSickNotes.get(position);
            SickNoteViewHolder sickNoteHolder = (SickNoteViewHolder) holder;
            // For number 12345 the title reads as the content_sick_note string, a space, then
            // 12345.
            sickNoteHolder.mTvTitle.setText(String.format("%s %s",
                    App.context.getString(R.string.content_sick_note), sickNote.getNumber()));
            sickNoteHolder.mTvLpu.setText(sickNote.getLpu());
            sickNoteHolder.mTvLnType.setText(sickNote.getType());
            sickNoteHolder.mTvDateBegin.setText(sickNote.getDateOfIssue());
            sickNoteHolder.mTvDoctorFIO.setText(sickNote.getDoctorInitials());
            sickNoteHolder.mTvDateFreeFrom.setText(sickNote.getDateFreeFrom());
            sickNoteHolder.mTvDateFreeTo.setText(sickNote.getDateFreeTo());

            // A visit id of 0 means the note has no linked visit, so the button stays hidden even
            // when isButtonVisible is true.
            if (sickNote.getVisitId() != 0 && isButtonVisible) {
                sickNoteHolder.mDetailsButton.setVisibility(View.VISIBLE);
                // A fresh listener is attached on every bind because recycled holders would
                // otherwise keep the previous note's visit id.
                sickNoteHolder.mDetailsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new StartVisitDetailActivityEvent(sickNote.getVisitId()));
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so rows with and without a
                // visit keep the same layout.
                sickNoteHolder.mDetailsButton.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    protected String getNoDataText() {
        // Text shown in place of rows when the list is empty.
        return App.context.getString(R.string.sick_notes_adapter_no_sick_notes);
    }

    @Override
    protected SickNoteViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params are resolved.
        return new SickNoteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sick_note, parent, false));
    }

    /**
     * Field names must match the ones assigned by the view binding class for this holder.
     */
    public class SickNoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_lpu)
        TextView mTvLpu;
        @BindView(R.id.tv_ln_type)
        TextView mTvLnType;
        @BindView(R.id.tv_date_begin)
        TextView mTvDateBegin;
        @BindView(R.id.tv_date_free_from)
        TextView mTvDateFreeFrom;
        @BindView(R.id.tv_date_free_to)
        TextView mTvDateFreeTo;
        @BindView(R.id.tv_doctor_fio)
        TextView mTvDoctorFIO;
        @BindView(R.id.btn_details)
        Button mDetailsButton;

        public SickNoteViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; the id lookups throw if the layout lacks
            // one of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
