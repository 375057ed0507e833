/*
 * Shows one visit, whose id arrives as a long extra. onCreate sets up four lists, registers on the
 * EventBus and starts five ServiceHelper actions for the active user's ids, each narrowed to that
 * visit. Results come back as main-thread events. The visit event fills the header fields and the
 * price. Each list gets either a success event with its data or an is-empty event, and both go
 * through showBlock, which sets the adapter's data and hides the block when the list is empty.
 * Registration lasts from onCreate to onDestroy, so results that arrive while the activity is
 * stopped still update it.
 */
package ru.obvevex.registraturealania.business.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.adapters.BaseRecyclerViewAdapter;
import ru.obvevex.registraturealania.business.adapters.AnalysisResultAdapter;
import ru.obvevex.registraturealania.business.adapters.DirectionsInfoAdapter;
import ru.obvevex.registraturealania.business.adapters.RecipesAdapter;
import ru.obvevex.registraturealania.business.adapters.SickNoteAdapter;
import ru.obvevex.registraturealania.models.ActiveUserSingleton;
import ru.obvevex.registraturealania.models.VisitInfo;
import ru.obvevex.registraturealania.network.ServiceHelper;
import ru.obvevex.registraturealania.network.actions.ActionGetDirectionsInfo;
import ru.obvevex.registraturealania.network.actions.ActionGetRecentVisitsInfo;
import ru.obvevex.registraturealania.network.actions.ActionGetRecipesInfo;
import ru.obvevex.registraturealania.network.actions.ActionGetResearchesInfo;
import ru.obvevex.registraturealania.network.actions.ActionGetSickNotesList;
import ru.obvevex.registraturealania.network.events.directionsinfo.DirectionInfoListIsEmptyEvent;
import ru.obvevex.registraturealania.network.events.directionsinfo.GetDirectionsInfoIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.reciepsinfo.GetRecipesInfoIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.reciepsinfo.RecipesInfoIsEmptyListEvent;
import ru.obvevex.registraturealania.network.events.researchesinfo.GetResearchesInfoIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.researchesinfo.ResearchesInfoListIsEmptyEvent;
import ru.obvevex.registraturealania.network.events.sicknotes.GetSickNotesListIsSuccessEvent;
import ru.obvevex.registraturealania.network.events.sicknotes.SickNotesListIsEmptyEvent;
import ru.obvevex.registraturealania.network.events.visitsinfo.GetRecentVisitsInfoSuccessEvent;
import ru.obvevex.registraturealania.utils.WrappingLinearLayoutManager;

/**
 * One visit: its place, service and doctor, with the referrals, prescriptions, lab results and sick notes
 * given at it; a block with nothing in it is hidden.
 */
public class VisitDetailsActivity extends AppCompatActivity {

    /**
     * This key is read as a long, and a missing extra gives 0.
     */
    public static final String EXTRA_VISIT_ID = "visit_id";

    /**
     * The adapters live as long as the activity; showBlock only replaces their data.
     */
    private final DirectionsInfoAdapter mDirectionsAdapter = new DirectionsInfoAdapter();
    private final RecipesAdapter mRecipesAdapter = new RecipesAdapter();
    private final AnalysisResultAdapter mResearchesAdapter = new AnalysisResultAdapter(new ArrayList(), null);
    private final SickNoteAdapter mSickNotesAdapter = new SickNoteAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_visit_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(R.string.fragment_visit_details_title_toolbar);

        // The buttons are turned off before initList attaches each adapter, so the setting is
        // already in place when rows are first bound.
        mDirectionsAdapter.setIsButtonVisible(false);
        mRecipesAdapter.setIsButtonVisible(false);
        mResearchesAdapter.setIsButtonVisible(false);
        mSickNotesAdapter.setIsButtonVisible(false);
        initList(R.id.directions_recycler_view, mDirectionsAdapter);
        initList(R.id.recipes_recycler_view, mRecipesAdapter);
        initList(R.id.researches_recycler_view, mResearchesAdapter);
        initList(R.id.sick_notes_recycler_view, mSickNotesAdapter);

        // Registration comes before any action starts, so no result event can be posted before
        // this activity listens.
        EventBus.getDefault().register(this);
        // getAllIds gives the id string sent with every request. Each request is narrowed by
        // visitId, with its other filters left null.
        String ids = ActiveUserSingleton.getInstance().getAllIds();
        // A missing extra gives 0, and that is still sent as the visit filter.
        long visitId = getIntent().getLongExtra(EXTRA_VISIT_ID, 0);
        ServiceHelper helper = ServiceHelper.getInstance();
        // Each handler touches only its own views, so the five result events can be handled in any
        // order.
        helper.startActionService(this, new ActionGetRecentVisitsInfo(ids, visitId));
        helper.startActionService(this, new ActionGetDirectionsInfo(ids, null, null, visitId, null, null));
        helper.startActionService(this, new ActionGetRecipesInfo(ids, null, null, visitId, null, null));
        helper.startActionService(this, new ActionGetResearchesInfo(ids, null, null, visitId, null, null, null, null));
        helper.startActionService(this, new ActionGetSickNotesList(ids, visitId, null, null, null, null));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Looks up the RecyclerView by id in the activity layout, then gives it a new
     * WrappingLinearLayoutManager and the adapter.
     */
    private void initList(int recyclerViewId, BaseRecyclerViewAdapter adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(recyclerViewId);
        recyclerView.setLayoutManager(new WrappingLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Success and empty events share this path. The data replaces the adapter's list, and the
     * block is hidden when the list is empty. For example, an is-empty event passes a new
     * ArrayList of size 0, which sets the block to GONE. data must not be null, because isEmpty is
     * called on it.
     */
    private void showBlock(int blockId, BaseRecyclerViewAdapter adapter, List data) {
        adapter.setData(data);
        // No state method of the adapter is called, so an empty list shows up as a hidden block,
        // not as the adapter's empty row.
        adapter.notifyDataSetChanged();
        findViewById(blockId).setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void onEventMainThread(GetRecentVisitsInfoSuccessEvent event) {
        // Only the first entry is read, since the request asked for one visit id.
        VisitInfo visit = event.getVisitsInfo().get(0);
        ((TextView) findViewById(R.id.tv_hospital_name)).setText(visit.getLpu());
        ((TextView) findViewById(R.id.tv_subdivision)).setText(visit.getDivision());
        ((TextView) findViewById(R.id.tv_service)).setText(visit.getService());
        ((TextView) findViewById(R.id.tv_doctor)).setText(visit.getDoctorFIO());
        // The price is shown only for a non-null, non-zero cost. A cost of null or 0.0 hides
        // ll_price, while 150.0 appears as the text "150.0".
        if (visit.getCost() != null && visit.getCost() != 0.0) {
            ((TextView) findViewById(R.id.tv_price)).setText(String.valueOf(visit.getCost()));
        } else {
            findViewById(R.id.ll_price).setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(GetDirectionsInfoIsSuccessEvent event) {
        showBlock(R.id.directions_block, mDirectionsAdapter, event.getDirectionsInfo());
    }

    /**
     * A new empty list clears any rows set before and hides the directions block.
     */
    public void onEventMainThread(DirectionInfoListIsEmptyEvent event) {
        showBlock(R.id.directions_block, mDirectionsAdapter, new ArrayList());
    }

    public void onEventMainThread(GetRecipesInfoIsSuccessEvent event) {
        showBlock(R.id.recipes_block, mRecipesAdapter, event.getRecipesInfo());
    }

    public void onEventMainThread(RecipesInfoIsEmptyListEvent event) {
        showBlock(R.id.recipes_block, mRecipesAdapter, new ArrayList());
    }

    public void onEventMainThread(GetResearchesInfoIsSuccessEvent event) {
        showBlock(R.id.researches_block, mResearchesAdapter, event.getResearchesInfo());
    }

    public void onEventMainThread(ResearchesInfoListIsEmptyEvent event) {
        showBlock(R.id.researches_block, mResearchesAdapter, new ArrayList());
    }

    public void onEventMainThread(GetSickNotesListIsSuccessEvent event) {
        showBlock(R.id.sick_notes_block, mSickNotesAdapter, event.getSickNotesList());
    }

    public void onEventMainThread(SickNotesListIsEmptyEvent event) {
        showBlock(R.id.sick_notes_block, mSickNotesAdapter, new ArrayList());
    }
}
