package com.ralrirex.cricket.Model.LandingObjects.Rankings;

import com.ralrirex.cricket.Model.FormatRankingFragmentData;
import com.ralrirex.cricket.Model.LandingObjects.LandingSection;

/**
 * Landing section "ranking": one ranking per format.
 */
public class LandingRankingsObject extends LandingSection<FormatRankingFragmentData> {
}
