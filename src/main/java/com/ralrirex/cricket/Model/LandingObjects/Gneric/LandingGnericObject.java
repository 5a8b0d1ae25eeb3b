package com.ralrirex.cricket.Model.LandingObjects.Gneric;

import com.ralrirex.cricket.Model.LandingObjects.LandingSection;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;

/**
 * Landing section "generic-home": a titled strip of videos.
 */
public class LandingGnericObject extends LandingSection<DatumVideoObject> {
}
