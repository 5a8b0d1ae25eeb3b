/*
 * Shows the FAQ page in a WebView, with a back button that closes the activity and a snackbar for
 * errors. onCreate inflates the layout, then binds views and loads the page. setFAQ ignores its
 * argument and loads one fixed address with JavaScript enabled and built-in zoom controls off.
 */
package com.ralrirex.cricket.Home.Activity.FAQ.View;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrirex.cricket.Home.Activity.FAQ.FAQContractor;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.SnakbarHandler;

public class FaqActivity extends AppCompatActivity implements FAQContractor.FaqView {
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.webView)
    WebView webView;
    private FAQContractor.FaqPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        initilization();
    }

    private void initilization() {
        // Must run after setContentView and before setFAQ: the ids exist only in the inflated
        // layout, and setFAQ uses webView.
        ButterKnife.bind(this);
        setFAQ("");
    }

    @Override
    public void setFAQ(String faq) {
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://app.example/help/faqs.html");
    }

    @Override
    public void someThingWentWrong() {
        // The error message is anchored on the root layout bound as parent.
        SnakbarHandler.ErrorSnakbar(parent, this, getString(R.string.something));
    }

    @OnClick(R.id.backButton)
    void onBack() {
        finish();
    }
}
