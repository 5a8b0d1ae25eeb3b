package com.ralrirex.cricket.Trivia.Models.QuizModels;

import com.google.gson.annotations.SerializedName;

/**
 * The old fan quiz answer (fetchFanQuiz); no screen reads it.
 */
public class FanQuizMainModel {

    @SerializedName("status")
    private int status;
}
