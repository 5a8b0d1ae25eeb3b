/*
 * Serves two screens from one class: fetchArticlesData pages through the articles list and
 * fetchSingleArticle loads one article. Each constructor fills only its own view field, so an
 * instance may only use the fetch method that matches how it was built. List calls share the page
 * counter and the adapter: each successful call moves on one page and reuses the adapter built by
 * the first call. Retrofit runs each request in the background and, on Android, calls back on the
 * main thread, where the view is updated.
 */
package com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.Presenter;

import android.content.Context;

import com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.ArticleDetailContractor;
import com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.ArticlesContractor;
import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Model.ArticlesData;
import com.ralrirex.cricket.Model.ArticlesFragmentData;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Views.ItemOffsetDecoration;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the articles list page by page (the first page builds the adapter, later pages are added
 * to it; more pages are asked for while a page comes back full) and a single article.
 */
public class ArticlesPresenter implements ArticlesContractor.ArticlesPresenterContract, ArticleDetailContractor.ArticleDetailPresenterContract {

    /**
     * Page size sent to the server; a page holding exactly this many articles is taken to mean
     * another may follow.
     */
    public static final int PER_PAGE = 10;

    private ArticlesContractor.ArticlesViewContract view;
    private ArticleDetailContractor.ArticleDetailViewContract detailView;
    private RetrofitApi api;
    private ArticlesAdapter adapter;
    /**
     * Next page to ask for, starting at 1; it advances only after a successful response, so after
     * an error the next call asks for the same page again.
     */
    private int page = 1;

    public ArticlesPresenter(ArticlesContractor.ArticlesViewContract view, RetrofitApi api) {
        this.view = view;
        this.api = api;
    }

    public ArticlesPresenter(ArticleDetailContractor.ArticleDetailViewContract detailView, RetrofitApi api) {
        this.detailView = detailView;
        this.api = api;
    }

    @Override
    public void fetchArticlesData(final Context context) {
        api.fetchArticles(page, PER_PAGE, CricStrings.GLOBAL_TELCO).enqueue(new Callback<ArticlesFragmentData>() {
            @Override
            public void onResponse(Call<ArticlesFragmentData> call, Response<ArticlesFragmentData> response) {
                // An HTTP error status is reported as an error and leaves the page and the adapter
                // unchanged.
                if (!response.isSuccessful()) {
                    view.onError();
                    return;
                }
                ArrayList<ArticlesData> articles = response.body().getData();
                // Example with PER_PAGE 10: 10 articles give true, while 7 or 0 give false.
                boolean moreData = articles.size() == PER_PAGE;
                // The first successful page builds the adapter and hands it to the view with the
                // item spacing; noArticles is true only when that first page is empty.
                if (adapter == null) {
                    adapter = new ArticlesAdapter(articles, context);
                    view.setResponse(adapter, new ItemOffsetDecoration(context, R.dimen.section_space), moreData, articles.isEmpty());
                } else {
                    // Later pages are appended to the same adapter and the whole list is redrawn;
                    // only the more-data flag goes to the view.
                    adapter.addArticles(articles);
                    adapter.notifyDataSetChanged();
                    view.setMoreData(moreData);
                }
                page++;
            }

            @Override
            public void onFailure(Call<ArticlesFragmentData> call, Throwable t) {
                view.onError();
            }
        });
    }

    @Override
    public void fetchSingleArticle(int id) {
        api.fetchSingleArticle(id, CricStrings.GLOBAL_TELCO).enqueue(new Callback<ArticlesData>() {
            @Override
            public void onResponse(Call<ArticlesData> call, Response<ArticlesData> response) {
                // An HTTP error status and a network failure both end in onError on the detail
                // view.
                if (response.isSuccessful())
                    detailView.setResponse(response.body());
                else
                    detailView.onError();
            }

            @Override
            public void onFailure(Call<ArticlesData> call, Throwable t) {
                detailView.onError();
            }
        });
    }
}
