/*
 * Supplies PagedListFragment with news. Each page is requested with PER_PAGE items, and rows show
 * the item's title and image. Since detail isn't overridden, the detail line stays hidden, and the
 * default tap posts the Datum on EventBus.
 */
package com.ralrirex.cricket.Home.Fragments.NewsPackage.view;

import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Home.Fragments.PagedListFragment;
import com.ralrirex.cricket.Model.LandingObjects.News.Datum;
import com.ralrirex.cricket.Model.NewsFragmentData;
import com.ralrirex.cricket.Utils.CricStrings;

import java.util.List;

import retrofit2.Call;

/**
 * The news list, paged; a tap posts the news item.
 */
public class NewsFragment extends PagedListFragment<NewsFragmentData, Datum> {

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    protected Call<NewsFragmentData> call(RetrofitApi api, int page) {
        // page comes from the base class, which starts it at 1 and advances it after each
        // successful response.
        return api.fetchNews(page, PER_PAGE, CricStrings.GLOBAL_TELCO);
    }

    @Override
    protected List<Datum> items(NewsFragmentData body) {
        return body.getData();
    }

    @Override
    protected String title(Datum item) {
        return item.getTitle();
    }

    @Override
    protected String image(Datum item) {
        return item.getImage();
    }
}
