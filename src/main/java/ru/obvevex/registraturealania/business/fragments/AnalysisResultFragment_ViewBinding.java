/*
 * Fills AnalysisResultFragment's search hint from resources once the base binding has done its own
 * view lookups.
 */
package ru.obvevex.registraturealania.business.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import ru.obvevex.registraturealania.R;
import ru.obvevex.registraturealania.base.fragments.BaseRecyclerViewFragment_ViewBinding;

public class AnalysisResultFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {


    public AnalysisResultFragment_ViewBinding(AnalysisResultFragment target, View source) {
        super(target, source);
        Context context = source.getContext();
        Resources res = context.getResources();
        // The resource is read through the source view's context, so the hint is in that context's
        // current language.
        target.mSearchQueryHint = res.getString(R.string.menu_search_hint_analysis);
    }
}
