package com.ralrirex.cricket.Trivia.Models.QuizModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The quiz rules of a telco (getQuizRules), shown by QuizRules.
 */
public class QuizHelp {

    @SerializedName("rules")
    private List<String> rules;

    public List<String> getRules() {
        return rules;
    }
}
