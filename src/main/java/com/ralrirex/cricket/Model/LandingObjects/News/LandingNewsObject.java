package com.ralrirex.cricket.Model.LandingObjects.News;

import com.ralrirex.cricket.Model.LandingObjects.LandingSection;

/**
 * Landing section "news".
 */
public class LandingNewsObject extends LandingSection<Datum> {
}
