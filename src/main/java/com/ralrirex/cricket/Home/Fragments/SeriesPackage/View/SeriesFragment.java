/*
 * Feeds the shared list base with the series listing. One request fetches PER_PAGE entries for the
 * global telco. Each entry shows its title and image, and a tap starts the featured series screen
 * with the tapped SeriesModel as its extra.
 */
package com.ralrirex.cricket.Home.Fragments.SeriesPackage.View;

import android.content.Intent;

import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.FeaturedSeries.View.FeaturedSeriesActivity;
import com.ralrirex.cricket.Home.Fragments.PagedListFragment;
import com.ralrirex.cricket.Model.LandingObjects.Series.SeriesModel;
import com.ralrirex.cricket.Model.SeriesListingModel;
import com.ralrirex.cricket.Utils.CricStrings;

import java.util.List;

import retrofit2.Call;

/**
 * The series list (one call, not paged); a tap opens the featured series screen.
 */
public class SeriesFragment extends PagedListFragment<SeriesListingModel, SeriesModel> {

    public static SeriesFragment newInstance() {
        return new SeriesFragment();
    }

    @Override
    protected Call<SeriesListingModel> call(RetrofitApi api, int page) {
        // The page number is not sent, so every load asks for the same PER_PAGE series.
        return api.fetchSeriesListing(PER_PAGE, CricStrings.GLOBAL_TELCO);
    }

    @Override
    protected boolean paged() {
        // Returning false marks this list as a single request with no further pages.
        return false;
    }

    @Override
    protected List<SeriesModel> items(SeriesListingModel body) {
        return body.getData();
    }

    @Override
    protected String title(SeriesModel item) {
        return item.getTitle();
    }

    @Override
    protected String image(SeriesModel item) {
        return item.getImage();
    }

    @Override
    protected void onItemClick(SeriesModel item) {
        startActivity(new Intent(getContext(), FeaturedSeriesActivity.class).putExtra(FeaturedSeriesActivity.SERIES, item));
    }
}
