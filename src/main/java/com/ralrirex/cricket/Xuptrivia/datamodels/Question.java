package com.ralrirex.cricket.Xuptrivia.datamodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One question of a show: its text, the options and the index of the right one.
 */
public class Question {

    @SerializedName("question")
    private String question;
    @SerializedName("options")
    private List<String> options;
    @SerializedName("answer")
    private int answer;

    public String getQuestion() {
        return question;
    }

    public List<String> getOptions() {
        return options;
    }

    public int getAnswer() {
        return answer;
    }
}
