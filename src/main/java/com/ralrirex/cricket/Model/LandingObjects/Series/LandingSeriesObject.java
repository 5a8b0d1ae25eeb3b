package com.ralrirex.cricket.Model.LandingObjects.Series;

import com.ralrirex.cricket.Model.LandingObjects.LandingSection;

/**
 * Landing section "series": series, each with its latest videos.
 */
public class LandingSeriesObject extends LandingSection<SeriesModel> {
}
