/*
 * Presenter for the home screen. It builds the bottom-tab pager, keeps the bottom tabs and the
 * side menu in step, and sends side-menu and landing-screen "more" clicks either to a tab or to
 * another activity. The unsubscribe flow shows a confirmation dialog, picks a request by the
 * IN_PAK build flag and GLOBAL_TELCO, and on success shows a notice dialog and fetches the
 * app-start model again, saving it as JSON in shared preferences. Separate XUP calls, made through
 * the application's XUP Retrofit client, register or refresh a push token and load the stored XUP
 * user into the view. All network work goes through Retrofit enqueue, so results reach the view or
 * preferences only from callbacks.
 */
package com.ralrirex.cricket.Home.Activity.Presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.ralrirex.cricket.ActivityContainer.View.HomeFragmentContainerActivity;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.CustomPlayer.CustomPlayerActivity;
import com.ralrirex.cricket.Home.Activity.Adapters.HomeViewPagerAdapter;
import com.ralrirex.cricket.Home.Activity.HomeContractor;
import com.ralrirex.cricket.Home.Activity.SideMenuEnum;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;
import com.ralrirex.cricket.Model.AppStart.AppStartModel;
import com.ralrirex.cricket.Model.AppStart.UnsubModel;
import com.ralrirex.cricket.Model.AppStart.User;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Subscription.TelcoEnum;
import com.ralrirex.cricket.Subscription.View.SubscriptionScreen;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.CustomAlertView;
import com.ralrirex.cricket.Utils.GetMyDefinedUDID;
import com.ralrirex.cricket.Utils.SharedPrefs;
import com.ralrirex.cricket.Xuptrivia.datamodels.UserObj;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresenterClass implements HomeContractor.HomePresenterContract, LandingScreenCallBacks {

    /**
     * View that receives every UI instruction; the XUP user callbacks also call it asynchronously.
     */
    HomeContractor.HomeViewContract mView;
    FragmentManager fragmentManager;
    ViewPager viewPager;
    /**
     * Cast to BaseActivity in the unsubscribe paths for the loader and the current app-start
     * model, so it must be a BaseActivity.
     */
    Activity activity;
    /**
     * Set by the constructor, then replaced with the activity's current app-start model by the
     * Zong and KSA unsubscribe paths before they read the user from it.
     */
    AppStartModel appStartModel;
    /**
     * Client for the unsubscribe and app-start requests; the XUP calls use a different client
     * taken from the application.
     */
    RetrofitApi subscriotionApi;


    public HomePresenterClass(Activity context, HomeContractor.HomeViewContract homeViewContract, FragmentManager fragmentManager, ViewPager viewPager,
                              AppStartModel appStartModel, RetrofitApi subscriotionApi) {
        this.mView = homeViewContract;
        this.fragmentManager = fragmentManager;
        this.viewPager = viewPager;
        this.activity = context;
        this.appStartModel = appStartModel;
        this.subscriotionApi = subscriotionApi;
    }

    @Override
    public void setUp() {
        // The tab count is read back from the pager, so setHomePagerAdapter must attach the
        // adapter to viewPager before getAdapter() is called, or it returns null.
        mView.setHomePagerAdapter(getAdapter());
        int count = viewPager.getAdapter().getCount();
        mView.setUpBottomTabs(viewPager, R.layout.tab_view_bottom, count);
        mView.createTabIcons(count);
    }

    @Override
    public void onTabSelection(TabLayout.Tab tab) {

        // Map the bottom tab position to the matching side menu index
        int index = tab.getPosition();
        // Positions outside 0 to 4 fall through the switch and are passed on unchanged. For
        // example, tab 1 becomes side-menu index 7 and tab 4 shares index 3 with tab 3.
        switch (index) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 7;
                break;
            case 2:
                index = 2;
                break;
            case 3:
            case 4:
                index = 3;
                break;
        }
        mView.updateSideMenuIconState(index);
    }

    @Override
    public void onTabUnSelection(TabLayout.Tab tab) {
    }

    @Override
    public void sideMenuClick(SideMenuEnum sideMenuEnum) {
        // The menu collapses before any branch runs, including the unsubscribe dialog and activity
        // launches.
        mView.collapseSideMenu();
        // Four entries only switch the bottom tab (HOME 0, SERIES 1, VIDEOS 2, NEWS 3),
        // UNSUBSCRIBE opens the confirmation dialog, and every other entry becomes an Intent from
        // getIntent.
        if (sideMenuEnum == SideMenuEnum.HOME) {
            mView.selectBottomTab(0);
        } else if (sideMenuEnum == SideMenuEnum.SERIES) {
            mView.selectBottomTab(1);
        } else if (sideMenuEnum == SideMenuEnum.VIDEOS) {
            mView.selectBottomTab(2);
        } else if (sideMenuEnum == SideMenuEnum.NEWS) {
            mView.selectBottomTab(3);
        } else if (sideMenuEnum == SideMenuEnum.UNSUBSCRIBE) {
            unSubscribeUser("Are you sure you want to unsubscribe the service?", 0);
        } else {
            mView.gotoActivity(getIntent(sideMenuEnum));

        }
    }

    @Override
    public void sendTokenForFirstTime_XUP(String token, Context context) {
        // The context's application must be a CricketApp, or this cast throws.
        CricketApp dcApp = (CricketApp) context.getApplicationContext();
        RetrofitApi xuptriviaApi = dcApp.provideXupRetrofit();
        xuptriviaApi.hitFCMTokenWithoutParameter_XUP(token).enqueue(new Callback<UserObj>() {
            @Override
            public void onResponse(Call<UserObj> call, Response<UserObj> response) {
                // A reply counts as success only if HTTP succeeds, status is 1 and a user is
                // present. The x-auth header is copied onto the parsed user, and the raw response
                // is then logged.
                if (response.isSuccessful() && (response.body().status == 1) && response.body().user!=null) {
                    response.body().user.x_auth = response.headers().get("x-auth");
                    Log.e("Xup", "HOME_FCM: " + response.raw());
                }

            }


            @Override
            public void onFailure(Call<UserObj> call, Throwable t) {
                Log.e("Xup", "HOME_FCM: " + t.getMessage());
            }
        });
    }

    @Override
    public void sendTokenOfAlreadySubscribedUser_XUP(String token, final Context context, AppStartModel appStart) {
        User appUser = appStart.getUser();
        CricketApp dcApp = (CricketApp) context.getApplicationContext();
        RetrofitApi xuptriviaApi = dcApp.provideXupRetrofit();
        // The telco sent is the user's own telco when IN_PAK is false and GLOBAL_TELCO when it is
        // true; .name() sends the enum constant's name.
        xuptriviaApi.hitFCMToken_XUP(token, (!BuildConfig.IN_PAK ? appUser.getTelco() : CricStrings.GLOBAL_TELCO).name(), appUser.getPhone(), "1").enqueue(new Callback<UserObj>() {
            @Override
            public void onResponse(Call<UserObj> call, Response<UserObj> response) {
                if (response.isSuccessful() && (response.body().status == 1) && response.body().user!=null) {
                    response.body().user.x_auth = response.headers().get("x-auth");
                    // Only here is the returned user, carrying the x-auth header value, saved. The
                    // cast requires the context passed in to be an Activity.
                    CommonUtils.saveXUPUser((Activity) context, response.body().user);
                    Log.e("XUP", "HOME_SUB_FCM: " + response.raw());

                }
            }

            @Override
            public void onFailure(Call<UserObj> call, Throwable t) {
                Log.e("XUP", "HOME_SUB_FCM: error");
            }
        });
    }

    @Override
    public void updateXupTriviaUser(String token, Context context) {


        CricketApp dcApp = (CricketApp) context.getApplicationContext();
        RetrofitApi xuptriviaApi = dcApp.provideXupRetrofit();
        // The stored XUP user supplies the id and auth value for the token update; without one no
        // request is made.
        com.ralrirex.cricket.Xuptrivia.datamodels.User xupTriviaUser = CommonUtils.getXUPUser((Activity) context);
        if (xupTriviaUser == null) {
            return;
        }

        xuptriviaApi.updateFcmToken_XUP(xupTriviaUser.getId(), token, xupTriviaUser.getX_auth()).enqueue(new Callback<UserObj>() {
            @Override
            public void onResponse(Call<UserObj> call, Response<UserObj> response) {
                if (response.isSuccessful() && (response.body().status == 1) && response.body().user!=null) {
                    response.body().user.x_auth = response.headers().get("x-auth");
                }

            }

            @Override
            public void onFailure(Call<UserObj> call, Throwable t) {

            }
        });
    }

    @Override
    public void getXupUser(final Context context) {
        CricketApp dcApp = (CricketApp) context.getApplicationContext();
        RetrofitApi xuptriviaApi = dcApp.provideXupRetrofit();
        com.ralrirex.cricket.Xuptrivia.datamodels.User xupTriviaUser = CommonUtils.getXUPUser((Activity) context);
        // Without a stored XUP user there is no id or auth value to send.
        if (xupTriviaUser == null) {
            return;
        }
        // This success check does not test status: any successful HTTP reply with a user updates
        // the view.
        xuptriviaApi.getUSer(xupTriviaUser.getId(), xupTriviaUser.getX_auth()).enqueue(new Callback<UserObj>() {
            @Override
            public void onResponse(Call<UserObj> call, Response<UserObj> response) {
                if (response.isSuccessful() && response.body().user!=null) {
                    response.body().user.x_auth = response.headers().get("x-auth");
                    // The x-auth header is copied onto the user before the user is handed to the
                    // view.
                    mView.setXupUser(response.body().user);
                }
            }

            @Override
            public void onFailure(Call<UserObj> call, Throwable t) {
                // A network failure passes null so the view can clear its XUP user. A
                // non-successful HTTP reply leaves the view unchanged.
                mView.setXupUser(null);
            }
        });
    }

    /**
     * Receives only the entries sideMenuClick did not handle itself. SUBSCRIBE opens the
     * subscription screen; any other value, such as RANKINGS or ARTICLES, opens the container
     * activity with the enum as the "fragType" extra.
     */
    private Intent getIntent(SideMenuEnum e) {
        Intent intent = null;
        switch (e) {
            case SUBSCRIBE:
                intent = new Intent(activity, SubscriptionScreen.class);
                break;
            default:
                intent = new Intent(activity, HomeFragmentContainerActivity.class);
                intent.putExtra("fragType", e);
                break;
        }
        return intent;
    }

    private HomeViewPagerAdapter getAdapter() {
        // Passes this presenter as the landing-screen callbacks, so "more" and video clicks inside
        // the pager pages come back here.
        return new HomeViewPagerAdapter(fragmentManager, this);
    }

    @Override
    public void onRankingMoreClick() {
        sideMenuClick(SideMenuEnum.RANKINGS);
    }

    @Override
    public void onNewsMoreClick() {
        // Goes through sideMenuClick, so news only switches to bottom tab 3; no activity is
        // started.
        sideMenuClick(SideMenuEnum.NEWS);
    }

    @Override
    public void onArticleMoreClick() {
        sideMenuClick(SideMenuEnum.ARTICLES);
    }

    @Override
    public void onTimelineMoreClick() {
        // The timeline "more" click maps to VIDEOS, which selects bottom tab 2.
        sideMenuClick(SideMenuEnum.VIDEOS);
    }

    @Override
    public void onSeriesMoreClick() {
        sideMenuClick(SideMenuEnum.SERIES);
    }

    @Override
    public void onSeriesVideoClick(DatumVideoObject object) {

        // The clicked video object is passed whole as an extra, so DatumVideoObject must be
        // storable in an Intent.
        Intent intent = new Intent(activity, CustomPlayerActivity.class);
        intent.putExtra(CricStrings.INTENT_VIDEO, object);
        activity.startActivity(intent);
    }

    /**
     * action 0 is the confirmation, whose positive button starts the request; action 1 is the
     * success notice, whose positive button only dismisses.
     */
    private void unSubscribeUser(String msg, final int action) {

        final CustomAlertView alertViewCustomeMobilink = new CustomAlertView(activity);
        alertViewCustomeMobilink.initDialog("Unsubscribe " + activity.getResources().getString(R.string.app_name), msg);
        alertViewCustomeMobilink.positiveIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action == 0) {
                    // Each IN_PAK branch compares GLOBAL_TELCO with one telco constant. When
                    // IN_PAK is false, or no constant matches, control reaches the KSA request.
                    if(BuildConfig.IN_PAK && CricStrings.GLOBAL_TELCO.equals(TelcoEnum.mobilink))
                    {
                        doGetAppUnSubscribe(((BaseActivity) activity).getAppStart().getUser().getPhone());

                    }

                    else if(BuildConfig.IN_PAK && CricStrings.GLOBAL_TELCO.equals(TelcoEnum.zong))
                    {
                        doGetAppUnSubscribeZong(((BaseActivity) activity).getAppStart().getUser().getPhone());
                    }
                    else if(BuildConfig.IN_PAK && CricStrings.GLOBAL_TELCO.equals(TelcoEnum.ufone))
                    {
                        doGetAppUnSubscribeUfone(((BaseActivity) activity).getAppStart().getUser().getPhone());
                    }
                    else
                    {

                        // The model is refreshed from the activity here because the KSA call needs
                        // the service id and udid as well as the phone.
                        appStartModel = ((BaseActivity) activity).getAppStart();
                        doGetAppUnSubscribeKSA(appStartModel.getUser().getPhone(),appStartModel.getUser().getServiceID(),appStartModel.getUser().getUdid());
                    }


                }

                // Runs for both actions, after any request has been queued.
                alertViewCustomeMobilink.dialog.dismiss();
            }
        });
        alertViewCustomeMobilink.nagativeIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertViewCustomeMobilink.dialog.dismiss();

            }
        });


        // Hiding the negative button leaves a single button on the success notice.
        if (action == 1) {
            alertViewCustomeMobilink.nagativeIB.setVisibility(View.GONE);

        }

    }



    private void doGetAppUnSubscribe(String msisdn) {
        ((BaseActivity) activity).showLoader();
        // The loader is hidden on both success and failure. A failure shows no message and leaves
        // the user subscribed in the UI.
        subscriotionApi.unSubUser(msisdn, 1, CricStrings.GLOBAL_TELCO).enqueue(new Callback<AppStartModel>() {
            @Override
            public void onResponse(Call<AppStartModel> call, Response<AppStartModel> response) {
                ((BaseActivity) activity).hideLoader();
                if (response.isSuccessful() && response.body().getUser() != null) {
                    // Success here means the returned user's status is 0. A notice dialog follows,
                    // and the app-start model is fetched again so the saved state reflects the
                    // unsubscribe.
                    if (response.body().getUser().getStatus() == 0) {

                        unSubscribeUser("You have successfully unsubscribed the service.", 1);
                        // The IN_PAK flag chooses which app-start request refreshes the
                        // preferences.
                        if(BuildConfig.IN_PAK)
                        {
                        makeAppStart();

                        }
                        else
                        {
                         makeAppStartKSA();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AppStartModel> call, Throwable t) {
                ((BaseActivity) activity).hideLoader();

            }
        });
    }


    private void doGetAppUnSubscribeZong(String msisdn) {
        ((BaseActivity) activity).showLoader();
        appStartModel = ((BaseActivity) activity).getAppStart();
        // Unlike the other requests, the Zong request sends the udid from the activity's current
        // app-start model instead of GLOBAL_TELCO.
        subscriotionApi.unSubZongUser(msisdn, 1,appStartModel.getUser().getUdid()).enqueue(new Callback<AppStartModel>() {
            @Override
            public void onResponse(Call<AppStartModel> call, Response<AppStartModel> response) {
                ((BaseActivity) activity).hideLoader();
                if (response.isSuccessful() && response.body().getUser() != null) {
                    if (response.body().getUser().getStatus() == 0) {

                        unSubscribeUser("You have successfully unsubscribed the service.", 1);
                        if(BuildConfig.IN_PAK)
                        {
                            makeAppStart();

                        }
                        else
                        {
                            makeAppStartKSA();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AppStartModel> call, Throwable t) {
                ((BaseActivity) activity).hideLoader();

            }
        });
    }


    private void doGetAppUnSubscribeUfone(String msisdn) {
        ((BaseActivity) activity).showLoader();

        // Adds the package chosen earlier, read from shared preferences under
        // PREF_SELECTED_PACKAGE.
        subscriotionApi.unSubUfoneUser(msisdn, 1, CricStrings.GLOBAL_TELCO,SharedPrefs.getString(activity,SharedPrefs.PREF_SELECTED_PACKAGE)).enqueue(new Callback<AppStartModel>() {
            @Override
            public void onResponse(Call<AppStartModel> call, Response<AppStartModel> response) {
                ((BaseActivity) activity).hideLoader();
                if (response.isSuccessful() && response.body().getUser() != null) {
                    if (response.body().getUser().getStatus() == 0) {

                        unSubscribeUser("You have successfully unsubscribed the service.", 1);

                        if(BuildConfig.IN_PAK)
                        {
                            makeAppStart();

                        }
                        else
                        {
                            makeAppStartKSA();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AppStartModel> call, Throwable t) {
                ((BaseActivity) activity).hideLoader();

            }
        });
    }

    private void doGetAppUnSubscribeKSA(String msisdn,int serviceID,String udid) {
        ((BaseActivity) activity).showLoader();
        subscriotionApi.unSubKSAUser(msisdn, serviceID,CricStrings.GLOBAL_TELCO,udid).enqueue(new Callback<UnsubModel>() {
            @Override
            public void onResponse(Call<UnsubModel> call, Response<UnsubModel> response) {
                ((BaseActivity) activity).hideLoader();
                if (response.isSuccessful() ) {
                    // This reply type signals success with status_code 1, unlike the user status 0
                    // checked in the other three unsubscribe callbacks.
                    if (response.body().getStatus_code() == 1) {
                    unSubscribeUser("You have successfully unsubscribed the service.", 1);

                    if(BuildConfig.IN_PAK)
                    {
                        makeAppStart();
                    }
                    else
                    {
                        makeAppStartKSA();
                    }
                }
            }
            }

            @Override
            public void onFailure(Call<UnsubModel> call, Throwable t) {
                ((BaseActivity) activity).hideLoader();

            }
        });
    }


    public void makeAppStart() {
        // Sends the device's UDID, the current time in milliseconds as a string and GLOBAL_TELCO.
        // Preferences are updated only when status is 1; otherwise the saved model stays as it
        // was.
        subscriotionApi.appStart(GetMyDefinedUDID.getMyDefinedUDID(activity), String.valueOf(System.currentTimeMillis()),CricStrings.GLOBAL_TELCO).enqueue(new Callback<AppStartModel>() {
            @Override
            public void onResponse(Call<AppStartModel> call, Response<AppStartModel> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    String appStart = new Gson().toJson(response.body());
                    saveAppStartToPrefs(appStart);

                }
            }

            @Override
            public void onFailure(Call<AppStartModel> call, Throwable t) {
            }
        });
    }

    public void makeAppStartKSA() {
        // Same as makeAppStart except that the fixed string "1" is sent where makeAppStart sends
        // the timestamp.
        subscriotionApi.appStartKSA(GetMyDefinedUDID.getMyDefinedUDID(activity), "1",CricStrings.GLOBAL_TELCO).enqueue(new Callback<AppStartModel>() {
            @Override
            public void onResponse(Call<AppStartModel> call, Response<AppStartModel> response) {
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    String appStart = new Gson().toJson(response.body());
                    saveAppStartToPrefs(appStart);

                }
            }

            @Override
            public void onFailure(Call<AppStartModel> call, Throwable t) {
            }
        });
    }


    private void saveAppStartToPrefs(String appStart) {
        // Overwrites any model saved earlier under PREF_KEY_APPSTART with the new JSON.
        SharedPrefs.save(activity, SharedPrefs.PREF_KEY_APPSTART, appStart);
    }



}
