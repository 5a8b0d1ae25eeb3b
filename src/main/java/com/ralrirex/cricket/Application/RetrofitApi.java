/*
 * Declares a Retrofit service: each method describes one HTTP request and returns a Call that
 * sends nothing until the caller runs execute() or enqueue(). Most methods send a telco query
 * value built from TelcoEnum. Paths that start with "/" resolve from the host root, and the rest
 * are appended to the base URL's own path. The Retrofit instance's converter turns replies into
 * the listed model classes. ResponseBody results come back unparsed. The interface holds no state,
 * so any paging counters or tokens live with whoever calls it.
 */
package com.ralrirex.cricket.Application;

import com.ralrirex.cricket.Model.AppStart.AppStartModel;
import com.ralrirex.cricket.Model.AppStart.UnsubModel;
import com.ralrirex.cricket.Model.ArticlesData;
import com.ralrirex.cricket.Model.ArticlesFragmentData;
import com.ralrirex.cricket.Model.CountrySearchByIP.IPModel;
import com.ralrirex.cricket.Model.FaqModel;
import com.ralrirex.cricket.Model.FormatRankingFragmentData;
import com.ralrirex.cricket.Model.GenericCallResp;
import com.ralrirex.cricket.Model.HeaderEnrichment.OperaterZain;
import com.ralrirex.cricket.Model.HeaderEnrichment.OperatorMobily;
import com.ralrirex.cricket.Model.LandingObjects.Series.SeriesModel;
import com.ralrirex.cricket.Model.LiveMatchModels.HomeMatchesObject;
import com.ralrirex.cricket.Model.MatchDetails.Summary.OversPaginationData;
import com.ralrirex.cricket.Model.MatchDetails.Videos.MatchDetailVideos;
import com.ralrirex.cricket.Model.MatchDetails.Videos.MatchTimeLineObject;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Model.MatchesListData;
import com.ralrirex.cricket.Model.NewsData;
import com.ralrirex.cricket.Model.NewsFragmentData;
import com.ralrirex.cricket.Model.PlayingXIModel;
import com.ralrirex.cricket.Model.SendPinModel;
import com.ralrirex.cricket.Model.SeriesListingModel;
import com.ralrirex.cricket.Model.SeriesScheduleFragmentData;
import com.ralrirex.cricket.Model.SeriesVideos.SeriesSubVideos;
import com.ralrirex.cricket.Model.SeriesVideos.SeriesVideos;
import com.ralrirex.cricket.Model.TeamModel;
import com.ralrirex.cricket.Model.TelcoCheck.CheckTelcoModel;
import com.ralrirex.cricket.Model.TimeLine.PointsTableFragmentData;
import com.ralrirex.cricket.Model.TimeLine.TimeLineModel;
import com.ralrirex.cricket.Model.VideoFilterModel;
import com.ralrirex.cricket.Model.VivaSubscriptionModel;
import com.ralrirex.cricket.Model.pinmodel.ConfirmPinModel;
import com.ralrirex.cricket.Subscription.TelcoEnum;
import com.ralrirex.cricket.Trivia.Models.LeaderBoard.LeaderBoardModel;
import com.ralrirex.cricket.Trivia.Models.QuizModels.FanQuizMainModel;
import com.ralrirex.cricket.Trivia.Models.QuizModels.QuizHelp;
import com.ralrirex.cricket.Trivia.Models.QuizModels.QuizUserMainModel;
import com.ralrirex.cricket.Trivia.Models.Trivia.PostAnswer;
import com.ralrirex.cricket.Trivia.Models.Trivia.TriviaObject;
import com.ralrirex.cricket.Xuptrivia.datamodels.UserObj;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit generates the implementation through Retrofit.create. Each method therefore needs
 * exactly one HTTP method annotation, and each parameter needs a Retrofit annotation; otherwise
 * validation throws when the method is first used. A Call can run only once, so a retry needs
 * call.clone().
 */
public interface RetrofitApi {

    /**
     * Retrofit writes TelcoEnum query values using the enum's string form (toString). Renaming a
     * constant therefore changes what the server receives.
     */
    @GET("/userapi/home_videos")
    Call<TimeLineModel> getTimeLineVideos(@Query("telco") TelcoEnum telco);

    /**
     * The x-auth token travels as a request header, not in the URL. Retrofit leaves the header out
     * when the value is null, but a null id for the path segment throws IllegalArgumentException.
     */
    @GET("/users/{id}")
    Call<UserObj> getUSer(@Path("id") String id, @Header("x-auth") String xAuthToken);

    /**
     * Form-encoded PUT to the same path as getUSer, carrying only fcm_token in the body. The id
     * path and x-auth header behave as they do there.
     */
    @FormUrlEncoded
    @PUT("/users/{id}")
    Call<UserObj> updateFcmToken_XUP(@Path("id") String id, @Field("fcm_token") String fcmToken, @Header("x-auth") String xAuthToken);


    /**
     * This path has no leading slash, so it is appended to the base URL's path instead of
     * replacing it. A null field is dropped from the form body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("api/v1/cpi_logs")
    Call<JSONObject> hitCPILogs(@Field("utm_source") String utmSource, @Field("utm_medium") String utmMedium, @Field("utm_content") String utmContent, @Field("utm_campaign") String utmCampaign, @Field("operator") String operator);

    /**
     * AUTH SCREEN
     */

    @GET("/main/find_sub_by_udid")
    Call<AppStartModel> appStart(@Query("udid") String udid, @Query("timeStmp") String timeStmp, @Query("telco") TelcoEnum telco);

    /**
     * Unlike appStart, this sends the phone number under the and_user key and sends no timestamp.
     * Both decode into AppStartModel, so one handler can read either reply.
     */
    @GET("/userapi/appstart")
    Call<AppStartModel> appStartKSA(@Query("udid") String udid, @Query("and_user") String msisdn, @Query("telco") TelcoEnum telco);

    /**
     * sendPinToUser and sendPinToKSAUser both return SendPinModel, but they use different paths.
     * The first sends sub_type and app_name, and the second sends service_id instead.
     */
    @GET("/main/send_pin")
    Call<SendPinModel> sendPinToUser(@Query("phone") String mobileMsisdn, @Query("udid") String udid, @Query("sub_type") String subType, @Query("telco") TelcoEnum telco, @Query("app_name") String appName);

    @GET("/userapi/send_pin_sms")
    Call<SendPinModel> sendPinToKSAUser(@Query("phone") String mobileMsisdn, @Query("udid") String udid, @Query("service_id") String serviceId, @Query("telco") TelcoEnum telco);

    /**
     * Only phone and udid are sent; this request carries no telco value.
     */
    @GET("/userapi/resend_pin_du")
    Call<SendPinModel> resendPinToDuUser(@Query("phone") String mobileMsisdn, @Query("udid") String udid);

    /**
     * confirmPinUfone targets this same endpoint and adds a type query. That extra value is the
     * only difference on the wire.
     */
    @GET("/main/confirm_pin_n_sub")
    Call<ConfirmPinModel> confirmPin(@Query("phone") String mobileMsisdn, @Query("pin") String pinCode, @Query("udid") String udid, @Query("sub_type") String subType, @Query("telco") TelcoEnum telco);

    /**
     * custom_pin is a primitive int, so it is always in the query, even as 0. The PIN goes under
     * pincode here, not the pin key used by confirmPin.
     */
    @GET("/userapi/confirm/pin")
    Call<ConfirmPinModel> confirmPinKSA(@Query("phone") String mobileMsisdn, @Query("pincode") String pinCode, @Query("udid") String udid, @Query("service_id") String serviceId, @Query("telco") TelcoEnum telco, @Query("custom_pin") int customPin);

    @GET("/main/confirm_pin_n_sub")
    Call<ConfirmPinModel> confirmPinUfone(@Query("phone") String mobileMsisdn, @Query("pin") String pinCode, @Query("udid") String udid, @Query("sub_type") String subType, @Query("telco") TelcoEnum telco, @Query("type") String type);

    /**
     * Three methods share this unsubscribe path. This one adds type, unSubUser sends only phone,
     * reason and telco, and unSubZongUser replaces telco with udid.
     */
    @GET("/main/unsubscribe")
    Call<AppStartModel> unSubUfoneUser(@Query("phone") String mobileMsisdn, @Query("unsub_reason") int unsubReason, @Query("telco") TelcoEnum telco, @Query("type") String type);

    @GET("/main/unsubscribe")
    Call<AppStartModel> unSubUser(@Query("phone") String mobileMsisdn, @Query("unsub_reason") int unsubReason, @Query("telco") TelcoEnum telco);

    @GET("/main/unsubscribe")
    Call<AppStartModel> unSubZongUser(@Query("phone") String mobileMsisdn, @Query("unsub_reason") int unsubReason, @Query("udid") String udid);

    /**
     * Decodes into UnsubModel rather than AppStartModel. It also takes service_id as an int, while
     * sendPinToKSAUser passes it as a String.
     */
    @GET("/userapi/api_unsubscribe")
    Call<UnsubModel> unSubKSAUser(@Query("phone") String mobileMsisdn, @Query("service_id") int service_id, @Query("telco") TelcoEnum telco, @Query("udid") String udid);

    @GET("/main/purchase_match_live_stream")
    Call<GenericCallResp> purchaseMatch(@Query("match_id") int matchId, @Query("phone") String phone, @Query("telco") TelcoEnum telco);


    /**
     * LIVE MATCH SCREEN
     */

    @GET("/api/v2/main/live_matches")
    Call<HomeMatchesObject> liveMatchContent(@Query("telco") TelcoEnum telco);

    /**
     * The season id is a path segment under a relative path. Upcoming and recent matches both
     * decode into MatchesListData.
     */
    @GET("api/v1/main/upcoming/{id}")
    Call<MatchesListData> fetchUpcomingMatches(@Path("id") int seasonId, @Query("telco") TelcoEnum telco);

    @GET("api/v1/main/recent_matches/{id}")
    Call<MatchesListData> fetchRecentMatches(@Path("id") int seasonId, @Query("telco") TelcoEnum telco);

    @GET("/api/following/user")
    Call<TeamModel> fetchUserFollowings(@Query("msisdn") String msisdn, @Query("telco") TelcoEnum telco);

    @GET("/api/following/follow/team")
    Call<ResponseBody> followTeam(@Query("msisdn") String msisdn, @Query("id") int team_id, @Query("telco") TelcoEnum telco);

    @GET("/api/following/unfollow/team")
    Call<ResponseBody> unFollowTeam(@Query("msisdn") String msisdn, @Query("id") int team_id, @Query("telco") TelcoEnum telco);

    /**
     * Paging uses page and per_page query values passed on each call. Both are primitive ints, so
     * they are always sent.
     */
    @GET("/api/v1/teams/{id}")
    Call<MatchesListData> fetchTeamUpcomingMatches(@Path("id") int team_id, @Query("page") int current_page, @Query("per_page") int page_size, @Query("telco") TelcoEnum telco);

    @GET("/api/teams")
    Call<TeamModel> fetchTeams(@Query("msisdn") String msisdn, @Query("page") int current_page, @Query("per_page") int page_size, @Query("telco") TelcoEnum telco);

    /**
     * Each alert choice is an int flag, so all four appear in every request, together with msisdn
     * and telco.
     */
    @GET("/api/follow/match")
    Call<ResponseBody> follow(@Query("msisdn") String msisdn, @Query("match_start") int matchStart, @Query("match_end") int matchEnd, @Query("inning_alert") int inningBreakAlert, @Query("match_highlights") int matchHighlights, @Query("telco") TelcoEnum telco);

    /**
     * MATCH DETAIL SCREEN
     */

    @GET("/api/{match_id}/graph_data")
    Call<MatchModel> getChartData(@Path("match_id") int match_id, @Query("telco") TelcoEnum telco);

    /**
     * getChartData and getScorecardData use different paths but both decode into MatchModel. The
     * first path is absolute and this one is relative.
     */
    @GET("api/v1/matches/match_scorecards/{match_id}")
    Call<MatchModel> getScorecardData(@Path("match_id") int match_id, @Query("telco") TelcoEnum telco);

    @GET("api/series_points_table/{series_id}")
    Call<PointsTableFragmentData> getPointsTableData(@Path("series_id") int series_id, @Query("telco") TelcoEnum telco);

    /**
     * Here paging lives in the path rather than the query, so page and per_page become URL
     * segments after the series id.
     */
    @GET("api/v1/main/series_matches/{series_id}/{page}/{per_page}")
    Call<SeriesScheduleFragmentData> getSeriesScheduleData(@Path("series_id") int series_id, @Path("page") int page, @Path("per_page") int per_page, @Query("telco") TelcoEnum telco);

    /**
     * Returns raw JSON. viewable_type and viewable_id select which list is read, and page and
     * per_page page through it.
     */
    @GET("/api/v2/view_lists/get_list_items_from_viewable")
    Call<ResponseBody> getSeriesSummaryData(@Query("viewable_type") String viewable_type, @Query("viewable_id") int viewable_id, @Query("page") int page, @Query("per_page") int per_page, @Query("telco") TelcoEnum telco);


    /**
     * Same endpoint and query as fetchBallByBallData; only the target model differs. Both model
     * classes must therefore match the server's reply.
     */
    @GET("/api/v2/user_api/get_new_timeline_items")
    Call<MatchDetailVideos> fetchMatchVideos(@Query("match_id") int matchId, @Query("tag_id") int tagId, @Query("telco") TelcoEnum telco);

    @GET("/api/v2/user_api/get_new_timeline_items")
    Call<MatchTimeLineObject> fetchBallByBallData(@Query("match_id") int matchId, @Query("tag_id") int tagId, @Query("telco") TelcoEnum telco);

    /**
     * Adds timeline_id to the match and tag values. fetchBallByBallPreviousData calls this same
     * path without tag_id.
     */
    @GET("/api/v2/user_api/fetch_new_timeline_previous")
    Call<MatchDetailVideos> fetchMatchVideosPrevious(@Query("match_id") int matchId, @Query("tag_id") int tagId, @Query("timeline_id") int timeline_id, @Query("telco") TelcoEnum telco);

    @GET("/api/v2/user_api/fetch_new_timeline_previous")
    Call<MatchTimeLineObject> fetchBallByBallPreviousData(@Query("match_id") int matchId, @Query("timeline_id") int timeline_id, @Query("telco") TelcoEnum telco);


    @GET("/api/v2/user_api/get_tag_options_by_match")
    Call<VideoFilterModel> fetchMatchVideosFilters(@Query("match_id") int matchId, @Query("telco") TelcoEnum telco);

    @GET("/api/v3/matches/{id}/summary")
    Call<ResponseBody> fetchMatchSummary(@Path("id") int matchId, @Query("telco") TelcoEnum telco);

    /**
     * The path id sits under innings, so it is an innings id rather than a match id. over_number
     * selects the over to page from.
     */
    @GET("/api/v3/innings/{id}/get_previous_overs")
    Call<OversPaginationData> fetchPreviousOvers(@Path("id") int id, @Query("over_number") int over_number, @Query("telco") TelcoEnum telco);

    @GET("api/v1/matches/{id}/playing_eleven")
    Call<PlayingXIModel> fetchPlayingXI(@Path("id") int match_id, @Query("telco") TelcoEnum telco);


    /**
     * LANDING SCREEN
     */

    @GET("api/v2/series")
    Call<SeriesListingModel> fetchSeriesListing(@Query("per_page") int perPage, @Query("telco") TelcoEnum telco);

    /**
     * state is passed straight through as a string filter; a null state is omitted from the query.
     */
    @GET("/api/v2/series/get_more_series")
    Call<SeriesListingModel> fetchSelectedSeriesListing(@Query("state") String state, @Query("page") int current_page, @Query("per_page") int page_size, @Query("telco") TelcoEnum telco);

    /**
     * fetchFlipperNews uses this same relative path with page_size instead of per_page, plus udid.
     */
    @GET("api/news")
    Call<NewsFragmentData> fetchNews(@Query("page") int page, @Query("per_page") int per_page, @Query("telco") TelcoEnum telco);

    @GET("api/articles")
    Call<ArticlesFragmentData> fetchArticles(@Query("page") int page, @Query("per_page") int per_page, @Query("telco") TelcoEnum telco);

    @GET("api/ranking")
    Call<FormatRankingFragmentData> fetchFormatRanking(@Query("type") String type, @Query("telco") TelcoEnum telco);

    @GET("api/news")
    Call<NewsFragmentData> fetchFlipperNews(@Query("udid") String udid, @Query("page") int page, @Query("page_size") int pageSize, @Query("telco") TelcoEnum telco);

    /**
     * The trailing 10 is a fixed path segment and cannot be changed per call.
     */
    @GET("api/series/{id}/10")
    Call<SeriesModel> fetchSeries(@Path("id") int seriesId, @Query("telco") TelcoEnum telco);

    @GET("/api/v2/landing_screen")
    Call<ResponseBody> landingScreenContent(@Query("page") int pageNo,
                                            @Query("per_page") int size, @Query("telco") TelcoEnum telco);

    @GET("/api/v1/user_api/get_new_series")
    Call<SeriesModel> getSeriesVideos(@Query("page") int page, @Query("per_page") int per_page, @Query("telco") TelcoEnum telco);

    /**
     * view=home is fixed in the path, and Retrofit appends page, per_page and telco after it.
     */
    @GET("/api/v3/view_lists/get_by_name?view=home")
    Call<ResponseBody> getHomeViewsList(@Query("page") int pageNo,
                                        @Query("per_page") int pageSize, @Query("telco") TelcoEnum telco);

    @GET("api/articles/{id}")
    Call<ArticlesData> fetchSingleArticle(@Path("id") int id, @Query("telco") TelcoEnum telco);

    @GET("api/news/{id}")
    Call<NewsData> fetchSingleNews(@Path("id") int id, @Query("telco") TelcoEnum telco);

    /**
     * Takes no parameters and no telco. The relative path resolves under the base URL's path.
     */
    @GET("clear_cache")
    Call<ResponseBody> clearCache();

    @GET
    Call<com.ralrirex.cricket.Model.Header> headerPhoneNumber(@Url String url);



    /**
     * others
     */
    @GET("/")
    Call<CheckTelcoModel> checkTelco(@Query("n") String n);

    /**
     * The status string is sent as given; null values among udid, phone and status are dropped
     * from the query.
     */
    @GET("userapi/update_phone_by_udid")
    Call<VivaSubscriptionModel> updatePhoneByUdid(@Query("udid") String udid, @Query("phone") String phone, @Query("status") String status, @Query("telco") TelcoEnum telco);

    /**
     * TRIVIA API
     */

    @GET("api/trivia/{current_millis}/questions")
    Call<FanQuizMainModel> fetchFanQuiz(@Path("current_millis") String milliseconds, @Query("msisdn") String msisdn, @Query("telco") TelcoEnum telco);

    /**
     * Answers are submitted with a GET. The question and answer are int ids, and milliseconds is a
     * long query value.
     */
    @GET("api/trivia/{question_id}/answer_new")
    Call<PostAnswer> postAnswer(@Path("question_id") int question_id, @Query("answer_id") int answer_id, @Query("msisdn") String msisdn, @Query("milliseconds") long milliseconds, @Query("telco") TelcoEnum telco);

    @GET("api/user/leader_board")
    Call<LeaderBoardModel> fetchLeaderBoardData(@Query("telco") TelcoEnum telco);

    @GET("api/user/{subnumber}")
    Call<QuizUserMainModel> fetchUser(@Path("subnumber") String phoneNumber, @Query("telco") TelcoEnum telco);

    @GET("/userapi/update_only_video_views")
    Call<ResponseBody> increaseVideoViews(@Query("id") int id, @Query("telco") TelcoEnum telco);

    /**
     * The part name embeds a filename into the Content-Disposition header, so the image part is
     * sent as pp.png. name is also a RequestBody, so the caller builds it along with its media
     * type.
     */
    @Multipart
    @PATCH("api/user/{subnumber}")
    Call<QuizUserMainModel> postUser(@Path("subnumber") String phoneNumber, @Part("Image\"; filename=pp.png\" ") RequestBody file, @Part("name") RequestBody name, @Query("telco") TelcoEnum telco);


    /**
     * Same PATCH path as postUser, but form-encoded with a plain name field and no image part.
     */
    @FormUrlEncoded
    @PATCH("api/user/{subnumber}")
    Call<QuizUserMainModel> postUserWithoutImage(@Path("subnumber") String phoneNumber, @Field("name") String name, @Query("telco") TelcoEnum telco);

    /**
     * Unlike fetchFanQuiz, the time here is a long path segment, and the request also carries page
     * and per_page.
     */
    @GET("api/trivia/{milliseconds}")
    Call<TriviaObject> fetchTrivia(@Path("milliseconds") long milliseconds, @Query("msisdn") String msisdn, @Query("page") int current_page, @Query("per_page") int page_size, @Query("telco") TelcoEnum telco);

    /**
     * No telco is sent. Null values among the three tracking strings are left out of the query.
     */
    @GET("/api/v3/trackings")
    Call<ResponseBody> installReferrer(@Query("campaign_id") String campaign_id, @Query("clickId") String clickId, @Query("source") String source);

    /**
     * Shares its path with hitFCMTokenWithoutParameter_XUP. This variant adds msisdn and and_user,
     * and passes telco as a plain string rather than TelcoEnum.
     */
    @FormUrlEncoded
    @POST("users/find-by-msisdn")
    Call<UserObj> hitFCMToken_XUP(@Field("fcm_token") String fcm_token, @Field("telco") String telco, @Field("msisdn") String msisdn, @Field("and_user") String and_user);

    @FormUrlEncoded
    @POST("users/find-by-msisdn")
    Call<UserObj> hitFCMTokenWithoutParameter_XUP(@Field("fcm_token") String fcm_token);

    /**
     * Type, id and page size all travel as path segments; only telco is a query value.
     */
    @GET("api/v1/video/get_by_video_type/{type}/{id}/{perpage}")
    Call<ResponseBody> archiveVideos(@Path("type") String type, @Path("id") int video_id, @Path("perpage") int perPage,@Query("telco") TelcoEnum telco);

    /**
     * Here the enum goes into the path, so its string form is percent-encoded as a URL segment
     * rather than sent as a query.
     */
    @GET("api/trivia_help/{telco}")
    Call<QuizHelp> getQuizRules(@Path("telco") TelcoEnum telco);

    /**
     * The caller formats trivia_date as a string. The reply type is org.json's JSONObject, so the
     * configured converter must be able to produce it, or Retrofit throws when creating the call.
     */
    @GET("api/user/{phone}/give_rewards")
    Call<JSONObject> claimReward(@Path("phone") String phone, @Query("trivia_date") String trivia_date, @Query("telco") TelcoEnum telco);

    /**
     * Series videos are paged through page and per_page queries for the given series_id.
     */
    @GET("/api/v1/user_api/get_videos_by_series")
    Call<SeriesVideos> videoScreenApi(@Query("series_id") int series_id,@Query("page") int pageNo,
                                        @Query("per_page") int pageSize, @Query("telco") TelcoEnum telco);

    @GET("api/v1/user_api/get_single_video")
    Call<SeriesSubVideos> getSingleVideoData(@Query("id") int id, @Query("telco") TelcoEnum telco);


    /**
     * Takes no parameters and sends no telco.
     */
    @GET("/api/faqs")
    Call<FaqModel> getFAQs();

    /**
     * Absolute path with the auth code as its only query value; the reply decodes into IPModel.
     */
    @GET("/me")
    Call<IPModel> getCountryByIP(@Query("auth") String code);

    /**
     * The return type is a List, so the server's reply must be a top-level JSON array.
     */
    @GET("/mobilyheader/msisdn.jsp")
    Call<List<OperatorMobily>> mobilyHeaderEnrichment();
    /**
     * Absolute path with no parameters. The reply decodes into a single model object, not the list
     * used just above.
     */
    @GET("/test/get_header_phone")
    Call<OperaterZain> zainHeaderEnrichment();



}
