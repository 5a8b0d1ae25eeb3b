package com.ralrirex.cricket.Trivia.Models.Trivia;

import com.google.gson.annotations.SerializedName;

/**
 * The old trivia answer check (postAnswer); no screen reads it.
 */
public class PostAnswer {

    @SerializedName("is_correct")
    private boolean correct;
}
