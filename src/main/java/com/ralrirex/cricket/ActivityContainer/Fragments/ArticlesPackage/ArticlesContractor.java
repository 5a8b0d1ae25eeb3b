package com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage;

import android.content.Context;

import com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.Presenter.ArticlesAdapter;
import com.ralrirex.cricket.Views.ItemOffsetDecoration;

/**
 * Articles list: the presenter loads pages; the view gets the adapter with the first page
 * (noArticles is true when that page is empty) and whether more pages follow.
 */
public interface ArticlesContractor {
    interface ArticlesViewContract {
        void setResponse(ArticlesAdapter adapter, ItemOffsetDecoration itemDecoration, Boolean moreData, Boolean noArticles);

        void setMoreData(Boolean moreData);

        void onError();
    }

    interface ArticlesPresenterContract {
        void fetchArticlesData(Context context);
    }
}
