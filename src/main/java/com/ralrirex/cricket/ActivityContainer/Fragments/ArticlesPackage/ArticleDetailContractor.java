/*
 * Contract for the article detail screen: the presenter fetches one article by id and hands it, or
 * an error, to the view.
 */
package com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage;

import com.ralrirex.cricket.Model.ArticlesData;

public interface ArticleDetailContractor {
    interface ArticleDetailViewContract {
        void setResponse(ArticlesData articlesData);

        void onError();
    }

    interface ArticleDetailPresenterContract {
        void fetchSingleArticle(int id);
    }
}
