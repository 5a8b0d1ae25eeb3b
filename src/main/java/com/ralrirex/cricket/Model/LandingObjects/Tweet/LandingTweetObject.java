package com.ralrirex.cricket.Model.LandingObjects.Tweet;

import com.ralrirex.cricket.Model.LandingObjects.LandingSection;

/**
 * Landing section "tweet".
 */
public class LandingTweetObject extends LandingSection<Datum> {
}
