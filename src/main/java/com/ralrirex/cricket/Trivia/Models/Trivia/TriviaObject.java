package com.ralrirex.cricket.Trivia.Models.Trivia;

import com.google.gson.annotations.SerializedName;

/**
 * The old trivia list answer (fetchTrivia); no screen reads it.
 */
public class TriviaObject {

    @SerializedName("status")
    private int status;
}
