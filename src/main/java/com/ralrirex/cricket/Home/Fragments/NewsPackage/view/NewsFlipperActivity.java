/*
 * Shows one news item in the article layout: the title, the creation time in the byline, the image
 * and the HTML description. An item passed in the intent is shown at once. Otherwise the item is
 * fetched by the id that CommonUtils.linkId reads from the intent's data URI. An unsuccessful or
 * failed call puts the error text in the title and leaves the other views unfilled.
 */
package com.ralrirex.cricket.Home.Fragments.NewsPackage.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Model.LandingObjects.News.Datum;
import com.ralrirex.cricket.Model.NewsData;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.CricStrings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A news item: the one given (extra INTENT_NEWS_OBJECT), or the one whose id its link names.
 * It shares the article screen's layout.
 */
public class NewsFlipperActivity extends AppCompatActivity {

    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        title = findViewById(R.id.articleTitle);
        // Only the share button of the shared layout is hidden; back just finishes the activity.
        findViewById(R.id.shareButton).setVisibility(View.GONE);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        // When this extra is present the network is skipped entirely.
        Datum news = (Datum) getIntent().getSerializableExtra(CricStrings.INTENT_NEWS_OBJECT);
        if (news != null) {
            show(news);
            return;
        }
        ((CricketApp) getApplication()).providePerRetrofit().fetchSingleNews(CommonUtils.linkId(getIntent().getData()), CricStrings.GLOBAL_TELCO)
                .enqueue(new Callback<NewsData>() {
                    @Override
                    public void onResponse(Call<NewsData> call, Response<NewsData> response) {
                        if (response.isSuccessful())
                            show(response.body().getData());
                        else
                            title.setText(CricStrings.SOME_THING_WENT_WRONG);
                    }

                    @Override
                    public void onFailure(Call<NewsData> call, Throwable t) {
                        title.setText(CricStrings.SOME_THING_WENT_WRONG);
                    }
                });
    }

    /**
     * Fills the views from the item, looking each one up on every call because only the title is
     * kept as a field; the description goes into the WebView as UTF-8 HTML.
     */
    void show(Datum news) {
        title.setText(news.getTitle());
        ((TextView) findViewById(R.id.articleBy)).setText(news.getCreated_at());
        ((CricketApp) getApplication()).provideGlide(R.drawable.placeholder_16_9, R.drawable.placeholder_16_9)
                .load(news.getImage()).into((ImageView) findViewById(R.id.image));
        ((WebView) findViewById(R.id.descriptionWV)).loadDataWithBaseURL(null, news.getDescription(), "text/html; charset=utf-8", "UTF-8", null);
    }
}
