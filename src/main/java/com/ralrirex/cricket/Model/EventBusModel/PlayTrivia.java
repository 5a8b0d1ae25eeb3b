package com.ralrirex.cricket.Model.EventBusModel;

/**
 * The trivia card of the home feed; posted on EventBus, it opens trivia.
 */
public class PlayTrivia {

    private String image;

    public PlayTrivia(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
