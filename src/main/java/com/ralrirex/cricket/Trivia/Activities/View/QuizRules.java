/*
 * Fetches the rules list for GLOBAL_TELCO once during view setup and shows it as numbered
 * paragraphs in one TextView, with the loader up until the call ends. Failures fall back to string
 * resources, choosing the no-internet text only when isConnectionAvailable is false.
 */
package com.ralrirex.cricket.Trivia.Activities.View;

import android.view.View;
import android.widget.TextView;

import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Trivia.Models.QuizModels.QuizHelp;
import com.ralrirex.cricket.Utils.CricStrings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The trivia rules of the app's telco, numbered, from getQuizRules.
 */
public class QuizRules extends BaseActivity {

    private TextView rulesText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quiz_rules;
    }

    @Override
    public void initView() {
        super.initView();
        rulesText = findViewById(R.id.rulesText);
        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shown before the call is queued; both callbacks hide it.
        showLoader();
        ((CricketApp) getApplication()).providePerRetrofit().getQuizRules(CricStrings.GLOBAL_TELCO).enqueue(new Callback<QuizHelp>() {
            @Override
            public void onResponse(Call<QuizHelp> call, Response<QuizHelp> response) {
                hideLoader();
                if (response.isSuccessful() && response.body().getRules() != null) {
                    StringBuilder rules = new StringBuilder();
                    for (int i = 0; i < response.body().getRules().size(); i++) {
                        // Numbers start at 1 with a blank line between rules; e.g. ["Answer
                        // fast","One try"] becomes "1. Answer fast\n\n2. One try" once trim drops
                        // the trailing newlines.
                        rules.append(i + 1).append(". ").append(response.body().getRules().get(i)).append("\n\n");
                    }
                    rulesText.setText(rules.toString().trim());
                } else {
                    // A non-2xx answer or a body without rules shows the generic text; an empty
                    // list leaves the view empty.
                    rulesText.setText(R.string.something);
                }
            }

            @Override
            public void onFailure(Call<QuizHelp> call, Throwable t) {
                hideLoader();
                rulesText.setText(isConnectionAvailable() ? R.string.something : R.string.no_internet);
            }
        });
    }
}
