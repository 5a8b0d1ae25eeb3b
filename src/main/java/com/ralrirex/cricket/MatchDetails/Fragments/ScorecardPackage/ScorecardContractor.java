/*
 * Connects the scorecard view and presenter. The presenter loads a match's scorecard and answers
 * with an adapter plus its group heading views, or with onError for a failed request or
 * onResponsFailed for an unusable reply.
 */
package com.ralrirex.cricket.MatchDetails.Fragments.ScorecardPackage;

import android.content.Context;
import android.view.View;

import com.ralrirex.cricket.MatchDetails.Fragments.ScorecardPackage.Adapter.ScorecardExpandableListAdapter;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;

import java.util.ArrayList;

public interface ScorecardContractor {

    interface ScorecardViewContractor {

        void setExpandableListAdapter(ScorecardExpandableListAdapter scorecardExpandableListAdapter, ArrayList<View> groupHeadingViews);

        void onError();

        void onResponsFailed();
    }

    interface ScorecardPresenterContractor {

        void fetchDataFromServer(int id, MatchModel matchModel, Context context);
    }
}
