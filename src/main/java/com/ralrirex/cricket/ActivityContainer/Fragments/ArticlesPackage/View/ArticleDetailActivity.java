/*
 * Shows one article in full: the title, the byline, a wide image and the HTML body in a WebView.
 * The article either arrives whole as a serialized intent extra or is fetched by id through
 * ArticlesPresenter. The presenter answers with setResponse on success or onError on failure.
 * onError offers a Retry snackbar that fetches again using articleId. Pressing back when this is
 * the task root opens HomeActivity instead of leaving the task empty.
 */
package com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.View;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.ArticleDetailContractor;
import com.ralrirex.cricket.ActivityContainer.Fragments.ArticlesPackage.Presenter.ArticlesPresenter;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
import com.ralrirex.cricket.Model.ArticlesData;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.DisplayScreen;
import com.ralrirex.cricket.Utils.SnakbarHandler;

public class ArticleDetailActivity extends AppCompatActivity implements ArticleDetailContractor.ArticleDetailViewContract {

    @BindView(R.id.descriptionWV)
    WebView descriptionWV;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.articleTitle)
    TextView articleTitle;
    @BindView(R.id.articleBy)
    TextView articleBy;
    @BindView(R.id.detailArticleLayout)
    LinearLayout articleLayout;

    private Unbinder unbinder;
    private ArticleDetailContractor.ArticleDetailPresenterContract presenter;
    private ArticlesData articlesData;

    /**
     * -1 means no id is known yet. It is set from the id extra or the link URL before fetching,
     * and from the loaded article when Retry is tapped.
     */
    private int articleId=-1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        initiization();
        FirebaseAnalytics.getInstance(this);
    }

    //Initialize default varibales here
    private void initiization() {
        // Binding must happen first, because the next lines use image and the presenter's replies
        // write to bound views.
        unbinder = ButterKnife.bind(this);
        presenter = new ArticlesPresenter(this, ((CricketApp) getApplication()).providePerRetrofit());
        // The height is the screen width times 0.563, close to 16:9. For example, a width of 1080
        // px gives 608 px.
        image.getLayoutParams().height= (int) (DisplayScreen.getWidth(ArticleDetailActivity.this)*0.563);
        getIntentData();
    }

    //Get the data received from Intent
    private void getIntentData() {
        if (getIntent().hasExtra(CricStrings.INTENT_ARTICLE)){
            articlesData = (ArticlesData) getIntent().getSerializableExtra(CricStrings.INTENT_ARTICLE);
            setDataInArticle(articlesData);
        }else {
            fetchDataFromServer();
        }
    }

    private void fetchDataFromServer() {
        Intent intentData = getIntent();
        String id = intentData.getStringExtra(CricStrings.INTENT_ARTICLE_ID);
        final Uri data = intentData.getData();

        if (data !=null) {
            try {
                // The id extra is parsed first so that articleId has a value even if the URL
                // branch does not set one. A missing or non-numeric extra leaves it at -1 and only
                // logs.
                articleId = Integer.parseInt(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String[] url = data.toString().split(("/"));
            if (url.length > 5) {
                if (url[4].matches("-?\\d+")){
                    presenter.fetchSingleArticle(articleId = Integer.valueOf(url[4]));
                }else {
                    presenter.fetchSingleArticle(articleId = Integer.valueOf(url[5]));
                }
            } else {
                // A link with fewer segments falls back to the id extra. In that case articleId
                // keeps whatever the earlier parse gave it.
                presenter.fetchSingleArticle(Integer.valueOf(id));
            }
        }else {
            // With no link, the id extra is the only source and is also recorded for Retry.
            presenter.fetchSingleArticle(articleId = Integer.valueOf(id));
        }
    }

    private void setDataInArticle(ArticlesData articlesData) {
        // This checks the field, not the parameter. Every caller assigns the field just before
        // passing the same object, so a null article leaves the screen empty.
        if (this.articlesData == null) return;
        articleTitle.setText(articlesData.getTitle());
        articleBy.setText("By " + articlesData.getBy());
        ((CricketApp)getApplication()).provideGlide(R.drawable.placeholder_16_9, R.drawable.placeholder_16_9)
                .load(articlesData.getFull_image()).into(image);
        descriptionWV.getSettings().setJavaScriptEnabled(true);
        // The body is rendered as UTF-8 HTML with JavaScript enabled by the line above.
        descriptionWV.loadDataWithBaseURL(null, articlesData.getBody(), "text/html; charset=utf-8", "UTF-8", null);
        descriptionWV.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        descriptionWV.setLayerType(View.LAYER_TYPE_NONE, null);
        // Analytics are sent only once an article is actually displayed, whether it came from the
        // intent or from the server.
        sendArticleAnalytics(articlesData);
    }

    //Handle data of article for analytics
    private void sendArticleAnalytics(ArticlesData articlesData) {
        String artcleScreen = "article : ";
        // If building the label throws, it stays "article : " and the event is still sent.
        try {
            artcleScreen += articlesData.getTitle() + "- id=" + articlesData.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((CricketApp) getApplication()).sendAnalytics("article", artcleScreen, "article", true);
    }

    @OnClick({R.id.shareButton, R.id.backButton})
    void onClick(View view) {

        switch (view.getId()) {
            case R.id.shareButton:
                // Share does nothing until an article has loaded.
                if (articlesData != null)
                    CommonUtils.shareArticle(articlesData, ArticleDetailActivity.this);
                break;
            case R.id.backButton:
                onBackPressed();
                break;
        }

    }

    //Getting ArticleResponse from presenter
    @Override
    public void setResponse(ArticlesData articlesData) {
        this.articlesData = articlesData;
                setDataInArticle(this.articlesData);
    }

    @Override
    public void onError() {
        showSnackBar();
    }

    void showSnackBar() {
        try {
            final Snackbar snackBar = SnakbarHandler.ErrorSnakbarWithAction(articleLayout,
                    ArticleDetailActivity.this, CricStrings.NO_INTERNET);
            snackBar.setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    snackBar.dismiss();
                    // If no id was ever recorded but an article is present, that article's id is
                    // used. Otherwise the request goes out with -1.
                    if (articleId == -1 && articlesData != null) {
                        articleId = articlesData.getId();
                    }
                    presenter.fetchSingleArticle(articleId);
                }

            });
            snackBar.show();
        } catch (Exception e) {
            Log.e("SnakBar", "View not fined for snak bar");
        }
    }

    @Override
    public void onBackPressed() {
        // When no activity sits below this one, for example after opening a link, back opens
        // HomeActivity and finishes this screen.
        if (isTaskRoot()){
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }else
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
