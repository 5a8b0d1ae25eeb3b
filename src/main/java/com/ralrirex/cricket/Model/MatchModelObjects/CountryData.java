package com.ralrirex.cricket.Model.MatchModelObjects;

import java.io.Serializable;

/**
 * A team's country: Team holds one, and nothing reads its fields, so it keeps none.
 */
public class CountryData implements Serializable {
}
