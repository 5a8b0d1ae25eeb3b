package com.ralrirex.cricket;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.Ralrirex.CricWick.TelenorZong";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cricketTelenorZong";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "1.5";
  public static final String APP_NAME = "TelenorZong";
  public static final String APP_SHARE_URL = "https://play.google.com/store/apps/details?id=com.Ralrirex.CricWick.TelenorZong&hl=en";
  public static final String BASE_URL = "http://back.scoreline.example/";
  public static final String CONTENT_BASE_URL = "http://contentserver.scoreline.example/";
  public static final String HEADER_URL = "http://cricket.carrier-a.example/test/get_header_phone";
  public static final String HOME_CONTENT_BASE_URL = "http://203.0.113.7:8080/";
  public static final String SUBSCRIPTION_URL = "http://mobisub.scoreline-sub.example/";
  public static final Boolean IN_PAK = true;
  public static final String MATCH_SHARE_URL = "/live/%s/%s";
  public static final String SHARE_BASE_BATELCO = "http://scoreline.example";
  public static final String SHARE_BASE_DU = "http://partner-b.scoreline.example";
  public static final String SHARE_BASE_ETISALAT = "http://partner-c.scoreline.example";
  public static final String SHARE_BASE_MOBILY = "http://partner-d.scoreline.example";
  public static final String SHARE_BASE_OOREDOO = "http://partner-e.scoreline.example";
  public static final String SHARE_BASE_STC = "http://partner-f.scoreline.example";
  public static final String SHARE_BASE_URL = "http://scoreline.example";
  public static final String SHARE_BASE_VIRGIN = "http://partner-g.scoreline.example";
  public static final String SHARE_BASE_VIVA = "http://partner-h.scoreline.example";
  public static final String SHARE_BASE_ZAIN = "http://cric.sa.partner-k.example";
  public static final String SHARE_BASE_ZAIN_BH = "http://partner-i.scoreline.example";
  public static final String SHARE_BASE_ZAIN_KW = "http://partner-j.scoreline.example";
  public static final String Telco = "mobilink";
  public static final String serviceID = "65";
}
