package com.ralrirex.cricket.Trivia.Models.QuizModels;

import com.google.gson.annotations.SerializedName;

/**
 * The old quiz player answer (fetchUser, postUser); no screen reads it.
 */
public class QuizUserMainModel {

    @SerializedName("status")
    private int status;
}
