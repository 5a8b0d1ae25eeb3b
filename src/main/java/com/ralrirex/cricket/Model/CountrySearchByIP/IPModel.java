package com.ralrirex.cricket.Model.CountrySearchByIP;

/** The country-by-IP answer (getCountryByIP); nothing reads it. */
public class IPModel {
}
