package com.ralrirex.cricket.Model.LandingObjects.Articles;

import com.ralrirex.cricket.Model.ArticlesData;
import com.ralrirex.cricket.Model.LandingObjects.LandingSection;

/**
 * Landing section "article".
 */
public class LandingArticlesObject extends LandingSection<ArticlesData> {
}
