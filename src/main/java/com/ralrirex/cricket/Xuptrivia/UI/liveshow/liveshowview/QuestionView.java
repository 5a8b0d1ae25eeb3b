/*
 * A vertical layout that rebuilds itself for each question. setQuestion clears the previous views,
 * adds the question text at 18 sp and one button per option in list order. A tap is reported to
 * the listener as the option's zero-based position.
 */
package com.ralrirex.cricket.Xuptrivia.UI.liveshow.liveshowview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrirex.cricket.Xuptrivia.datamodels.Question;

/**
 * A show's question with one button per option; a tap reports the option's index.
 */
public class QuestionView extends LinearLayout {

    public interface OnAnswerListener {
        void onAnswer(int index);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setQuestion(Question question, final OnAnswerListener listener) {
        // Without clearing, the buttons of earlier questions would stay and could still report
        // answers.
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText(question.getQuestion());
        text.setTextSize(18);
        addView(text);
        for (int i = 0; i < question.getOptions().size(); i++) {
            // A copy for each iteration, so each button reports its own index.
            final int index = i;
            Button option = new Button(getContext());
            option.setText(question.getOptions().get(i));
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAnswer(index);
                }
            });
            addView(option);
        }
    }
}
