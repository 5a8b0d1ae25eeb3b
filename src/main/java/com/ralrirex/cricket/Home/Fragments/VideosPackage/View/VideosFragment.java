/*
 * Feeds the shared list base with series videos. Each request passes the page number and PER_PAGE,
 * the response's data list becomes the rows, and each row shows the video's title and thumbnail.
 */
package com.ralrirex.cricket.Home.Fragments.VideosPackage.View;

import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Home.Fragments.PagedListFragment;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import com.ralrirex.cricket.Model.LandingObjects.Series.SeriesModel;
import com.ralrirex.cricket.Utils.CricStrings;

import java.util.List;

import retrofit2.Call;

/**
 * The videos list, paged; a tap posts the video.
 */
public class VideosFragment extends PagedListFragment<SeriesModel, DatumVideoObject> {

    public static VideosFragment newInstance() {
        return new VideosFragment();
    }

    @Override
    protected Call<SeriesModel> call(RetrofitApi api, int page) {
        // Unlike the series list, which leaves it out, this request passes the page argument
        // through.
        return api.getSeriesVideos(page, PER_PAGE, CricStrings.GLOBAL_TELCO);
    }

    @Override
    protected List<DatumVideoObject> items(SeriesModel body) {
        return body.getData();
    }

    @Override
    protected String title(DatumVideoObject item) {
        return item.getTitle();
    }

    @Override
    protected String image(DatumVideoObject item) {
        // The thumbnail is the picture shown for each row.
        return item.getThumbnail();
    }
}
