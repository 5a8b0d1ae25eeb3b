/*
 * Pairs the interfaces that the home fragment's view and presenter use toward each other. The view
 * side takes list data in full or by page, a more-data flag, a paging failure and several card
 * click events. The presenter side fetches live matches and paged home content and builds a
 * HomeFragmentAdapter for a list.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage;

import com.ralrirex.cricket.Home.Fragments.HomePackage.Adapter.HomeFragmentAdapter;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;

import java.util.List;

public interface HomeFragmentContractor {
    interface HomeFragmentViewContract {
        void updateDataSet(List<Object> items);

        void addHomeContent(List<Object> items);

        void setMoreData(boolean moreDataAvailable);

        void onFailureLandingPaging();

        void onSeriesMoreClick();

        void onNewsMoreClick();

        void onArticleMoreClick();

        void onRankingMoreClick();

        void onTimelineMoreClick();

        void onSeriesVideoClick(DatumVideoObject videoObject);
    }

    interface HomeFragmentPresenterContract {
        void fetchLivematches();
        void refreshLivematches();
        HomeFragmentAdapter getAdapter(List<Object> data);

        void fetchHomeContent(int page);
    }
}
