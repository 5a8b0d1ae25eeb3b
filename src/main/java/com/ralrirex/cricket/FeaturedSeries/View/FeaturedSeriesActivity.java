/*
 * Shows a series passed in the SERIES extra, with its videos split into tabs. initView fills the
 * header from the series, then asks videoScreenApi for page 1 of the series. Each group in that
 * response becomes a tab whose VideosPage starts with the group's videos and fetches further pages
 * itself. Taps call back into play, which opens the player for subscribers and otherwise shows low
 * balance or the subscription screen, so VideosPage works only inside this activity.
 */
package com.ralrirex.cricket.FeaturedSeries.View;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.CustomPlayer.CustomPlayerActivity;
import com.ralrirex.cricket.Home.Fragments.PagedListFragment;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import com.ralrirex.cricket.Model.LandingObjects.Series.SeriesModel;
import com.ralrirex.cricket.Model.SeriesVideos.SeriesSubVideos;
import com.ralrirex.cricket.Model.SeriesVideos.SeriesVideos;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.SnakbarHandler;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A series (extra SERIES): its image, title and brand, and one tab per group of its videos from
 * videoScreenApi. A video tap plays it for a subscriber, else shows low balance (status 3) or
 * the subscription.
 */
public class FeaturedSeriesActivity extends BaseActivity {

    /**
     * Key of the series extra, and also of the series id argument of each VideosPage.
     */
    public static final String SERIES = "series";

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_videos)
    ViewPager videosVP;
    @BindView(R.id.img_series)
    ImageView seriesIMG;
    @BindView(R.id.img_back)
    ImageView backIMG;
    @BindView(R.id.img_brand)
    ImageView img_brand;
    @BindView(R.id.tv_title)
    TextView titleTV;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_featured_series;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The extra must be present; a missing one makes the next line throw.
        final SeriesModel series = (SeriesModel) getIntent().getSerializableExtra(SERIES);
        titleTV.setText(series.getTitle());
        // The same drawable serves as placeholder while loading and as the image on failure.
        RequestManager glide = ((CricketApp) getApplication()).provideGlide(R.drawable.placeholder_16_9, R.drawable.placeholder_16_9);
        glide.load(series.getImage()).into(seriesIMG);
        glide.load(series.getBrand_image()).into(img_brand);
        ((CricketApp) getApplication()).providePerRetrofit().videoScreenApi(series.getId(), 1, PagedListFragment.PER_PAGE, CricStrings.GLOBAL_TELCO)
                .enqueue(new Callback<SeriesVideos>() {
                    @Override
                    public void onResponse(Call<SeriesVideos> call, Response<SeriesVideos> response) {
                        // Null marks a failed call, or a success without data, and shows the
                        // generic error; an empty list shows the pages_empty text instead.
                        final List<SeriesSubVideos> tabs = response.isSuccessful() ? response.body().getData() : null;
                        if (tabs == null || tabs.isEmpty()) {
                            SnakbarHandler.ErrorSnakbar(videosVP, FeaturedSeriesActivity.this,
                                    tabs == null ? CricStrings.SOME_THING_WENT_WRONG : getString(R.string.pages_empty));
                            return;
                        }
                        // FragmentPagerAdapter calls getItem only when the manager has no fragment
                        // for a position yet, so each tab receives its first videos once.
                        videosVP.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                            @Override
                            public Fragment getItem(int position) {
                                // Example: position 1 builds a page for group 1 with that group's
                                // videos from page 1.
                                return VideosPage.of(series.getId(), position, tabs.get(position).getData());
                            }

                            @Override
                            public int getCount() {
                                return tabs.size();
                            }

                            @Override
                            public CharSequence getPageTitle(int position) {
                                return tabs.get(position).getTitle();
                            }
                        });
                        // Called after the adapter is set, so the tabs take their titles from
                        // getPageTitle.
                        tabLayout.setupWithViewPager(videosVP);
                    }

                    @Override
                    public void onFailure(Call<SeriesVideos> call, Throwable t) {
                        SnakbarHandler.ErrorSnakbar(videosVP, FeaturedSeriesActivity.this, CricStrings.SOME_THING_WENT_WRONG);
                    }
                });
    }

    @OnClick(R.id.img_back)
    void onBackImgClick() {
        finish();
    }

    void play(DatumVideoObject video) {
        // Only the subscription is checked here; status 3 gets low balance and any other status
        // gets the subscription screen.
        if (isSubscribed())
            startActivity(new Intent(this, CustomPlayerActivity.class).putExtra(CricStrings.INTENT_VIDEO, video));
        else if (getAppStart().getUser().getStatus() == 3)
            CommonUtils.showLowBalance(this);
        else
            goToSubscription();
    }

    /**
     * One tab: the videos of the series' group at index "tab", paged.
     */
    public static class VideosPage extends PagedListFragment<SeriesVideos, DatumVideoObject> {

        /**
         * Stores the series id and the tab index as arguments and passes the first-page videos
         * already fetched to add.
         */
        static VideosPage of(int seriesId, int tab, List<DatumVideoObject> first) {
            Bundle args = new Bundle();
            args.putInt(SERIES, seriesId);
            args.putInt("tab", tab);
            VideosPage page = new VideosPage();
            page.setArguments(args);
            page.add(first);
            return page;
        }

        @Override
        protected Call<SeriesVideos> call(RetrofitApi api, int page) {
            // Each later page requests the whole series again; items picks out this tab's videos.
            return api.videoScreenApi(getArguments().getInt(SERIES), page, PER_PAGE, CricStrings.GLOBAL_TELCO);
        }

        @Override
        protected List<DatumVideoObject> items(SeriesVideos body) {
            // Every response holds all groups, and this tab keeps the group at its stored index;
            // for example, tab 2 takes body.getData().get(2).
            return body.getData().get(getArguments().getInt("tab")).getData();
        }

        @Override
        protected String title(DatumVideoObject item) {
            return item.getTitle();
        }

        @Override
        protected String image(DatumVideoObject item) {
            return item.getThumbnail();
        }

        /**
         * Hands the tap to the hosting FeaturedSeriesActivity, which decides whether the video
         * plays.
         */
        @Override
        protected void onItemClick(DatumVideoObject item) {
            ((FeaturedSeriesActivity) getActivity()).play(item);
        }
    }
}
