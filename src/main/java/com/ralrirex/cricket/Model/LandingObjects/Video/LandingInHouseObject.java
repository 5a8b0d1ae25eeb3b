package com.ralrirex.cricket.Model.LandingObjects.Video;

import com.ralrirex.cricket.Model.LandingObjects.LandingSection;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;

/**
 * Landing section "in_house_content".
 */
public class LandingInHouseObject extends LandingSection<DatumVideoObject> {
}
