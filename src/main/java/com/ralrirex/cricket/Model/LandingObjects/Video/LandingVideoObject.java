package com.ralrirex.cricket.Model.LandingObjects.Video;

import com.ralrirex.cricket.Model.LandingObjects.LandingSection;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;

/**
 * Landing section "video".
 */
public class LandingVideoObject extends LandingSection<DatumVideoObject> {
}
