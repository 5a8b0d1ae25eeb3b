/*
 * Feeds a RecyclerView of mixed landing-page cards from one list of model objects. getViewType
 * maps each item's class to a number from 0 to 10, or -1 for an unknown class. onCreateViewHolder
 * inflates the layout and holder for that number, and onBindViewHolder casts the item back and
 * hands it to the holder. The list is shared state that every method reads through getData:
 * setHomeLandingContent appends pages to it, and updateWholeData swaps in a copy and redraws
 * everything. Glide's RequestManager and the LandingScreenCallBacks listener are passed to the
 * holders that take them.
 */
package com.ralrirex.cricket.Home.Fragments.HomePackage.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.ralrirex.cricket.Home.Fragments.HomePackage.View.LandingArticleViewHolder;
import com.ralrirex.cricket.Home.Fragments.HomePackage.View.LandingGnericViewHolder;
import com.ralrirex.cricket.Home.Fragments.HomePackage.View.LandingInHouseViewHolder;
import com.ralrirex.cricket.Home.Fragments.HomePackage.View.LandingLiveMatchViewHolder;
import com.ralrirex.cricket.Home.Fragments.HomePackage.View.LandingNewsViewHolder;
import com.ralrirex.cricket.Home.Fragments.HomePackage.View.LandingRankingViewHolder;
import com.ralrirex.cricket.Home.Fragments.HomePackage.View.LandingSeriesViewHolder;
import com.ralrirex.cricket.Home.Fragments.HomePackage.View.LandingTimeLineViewHolder;
import com.ralrirex.cricket.Home.Fragments.HomePackage.View.LandingVideosViewHolder;
import com.ralrirex.cricket.Home.Fragments.HomePackage.View.SeriesHolders.SeriesTweetSdkView;
import com.ralrirex.cricket.Home.Fragments.TriviaPackage.TriviaCard;
import com.ralrirex.cricket.Listeners.LandingScreenCallBacks;
import com.ralrirex.cricket.Model.EventBusModel.PlayTrivia;
import com.ralrirex.cricket.Model.LandingObjects.Articles.LandingArticlesObject;
import com.ralrirex.cricket.Model.LandingObjects.Gneric.LandingGnericObject;
import com.ralrirex.cricket.Model.LandingObjects.News.LandingNewsObject;
import com.ralrirex.cricket.Model.LandingObjects.Rankings.LandingRankingsObject;
import com.ralrirex.cricket.Model.LandingObjects.Series.LandingSeriesObject;
import com.ralrirex.cricket.Model.LandingObjects.Tweet.Datum;
import com.ralrirex.cricket.Model.LandingObjects.Tweet.LandingTweetObject;
import com.ralrirex.cricket.Model.LandingObjects.Video.LandingInHouseObject;
import com.ralrirex.cricket.Model.LandingObjects.Video.LandingVideoObject;
import com.ralrirex.cricket.Model.LiveMatchModels.HomeMatchesObject;
import com.ralrirex.cricket.Model.TimeLine.TimeLineModel;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Views.CirclePagerIndicatorDecoration;
import com.ralrirex.cricket.Views.VH_Default;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores this list by reference, so setHomeLandingContent appends into the
     * caller's own list until updateWholeData replaces it with a copy.
     */
    List<Object> landingItems;
    private Context context;
    RequestManager requestManager;
    Activity activity;
    LandingScreenCallBacks landingScreenCallBacks;
    RecyclerView recyclerView;

    public HomeFragmentAdapter(List<Object> landingItems, RequestManager requestManager, Activity activity, LandingScreenCallBacks landingScreenCallBacks) {
        this.landingItems = landingItems;
        this.requestManager = requestManager;
        this.activity = activity;
        this.landingScreenCallBacks = landingScreenCallBacks;

    }

    /**
     * Reads the old count before appending so that the insert notice covers only the new rows. For
     * example, with 5 items and 3 new ones it reports 3 rows inserted at position 5, so the first
     * 5 rows are not redrawn.
     */
    public void setHomeLandingContent(List<Object> data) {
        int position = getItemCount();
        landingItems.addAll(data);
        notifyItemRangeInserted(position, data.size());
    }

    /**
     * The argument must be an ArrayList, or the cast throws ClassCastException. ArrayList.clone
     * makes a shallow copy: adding to or removing from the caller's list no longer affects the
     * adapter, but the item objects themselves are still shared.
     */
    public void updateWholeData(List<Object> data){
        this.landingItems =(List<Object>)((ArrayList<Object>)data).clone();
        notifyDataSetChanged();

    }

    /**
     * These cases must stay in step with getViewType and onBindViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        try {
            this.context = viewGroup.getContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = null;

        RecyclerView.ViewHolder holder;

        // An item of an unrecognised class has type -1 and falls to default, where it gets an
        // empty layout inside a VH_Default.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.landing_video, viewGroup, false);
                holder = new LandingVideosViewHolder(view, requestManager, landingScreenCallBacks);
                break;
            case 1:
                view = inflater.inflate(R.layout.landing_live_match, viewGroup, false);
                holder = new LandingLiveMatchViewHolder(view, requestManager, landingScreenCallBacks);
                break;
            case 2:
                view = inflater.inflate(R.layout.landing_in_house, viewGroup, false);
                holder = new LandingInHouseViewHolder(view, requestManager, landingScreenCallBacks);
                break;
            case 3:
                view = inflater.inflate(R.layout.landing_gneric_viewholder, viewGroup, false);
                holder = new LandingGnericViewHolder(view, requestManager);
                break;
            case 4:
                view = inflater.inflate(R.layout.landing_timeline, viewGroup, false);
                holder = new LandingTimeLineViewHolder(view, requestManager, landingScreenCallBacks);
                break;
            case 5:
                view = inflater.inflate(R.layout.landing_series, viewGroup, false);
                holder = new LandingSeriesViewHolder(view, requestManager, landingScreenCallBacks);
                break;
            case 6:
                view = inflater.inflate(R.layout.landing_news, viewGroup, false);
                // The news holder gets no RequestManager at construction. It receives the activity
                // and RequestManager on each bind instead.
                holder = new LandingNewsViewHolder(view,  landingScreenCallBacks);
                break;
            case 7:
                view = inflater.inflate(R.layout.landing_article, viewGroup, false);
                // Each article holder gets its own CirclePagerIndicatorDecoration, built from the
                // activity and the section_space dimension.
                holder = new LandingArticleViewHolder(view,requestManager, landingScreenCallBacks , getArticleItemDecoration());
                break;
            case 8:
                view = inflater.inflate(R.layout.series_tweet_view, viewGroup, false);
                holder = new SeriesTweetSdkView(view);
                break;
            case 9:
                view = inflater.inflate(R.layout.landing_ranking, viewGroup, false);
                holder = new LandingRankingViewHolder(view, requestManager, landingScreenCallBacks);
                break;
            case 10:
                view = inflater.inflate(R.layout.trivia_home_card, viewGroup, false);
                holder = new TriviaCard(view, requestManager, true);
                break;

            default:
                view = inflater.inflate(R.layout.defulat_empty_layout, viewGroup, false);
                holder = new VH_Default(view);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Any exception from a cast or from a holder's bind is printed and swallowed. In that case
        // the row keeps whatever content its views already showed.
        try {
            // The type is recomputed from the item instead of read from the holder. Each case
            // checks the holder's class before casting, so a holder that does not match is left
            // unbound rather than throwing.
            switch (getViewType(position)) {

                case 0:
                    if (viewHolder instanceof LandingVideosViewHolder) {
                        ((LandingVideosViewHolder) viewHolder).bindData((LandingVideoObject) getData().get(position));
                    }
                    break;

                case 1:
                    if (viewHolder instanceof LandingLiveMatchViewHolder) {
                        HomeMatchesObject liveMatchesObject = (HomeMatchesObject) getData().get(position);
                        ((LandingLiveMatchViewHolder) viewHolder).bindData(liveMatchesObject);
                    }

                    break;

                case 2:
                    if (viewHolder instanceof LandingInHouseViewHolder) {
                        ((LandingInHouseViewHolder) viewHolder).bindData((LandingInHouseObject) getData().get(position));
                    }

                    break;

                case 3:
                    if (viewHolder instanceof LandingGnericViewHolder) {
                        ((LandingGnericViewHolder) viewHolder).bindData((LandingGnericObject) getData().get(position));
                    }

                    break;
                case 4:
                    if (viewHolder instanceof LandingTimeLineViewHolder) {
                        ((LandingTimeLineViewHolder) viewHolder).bindData((TimeLineModel) getData().get(position));
                    }

                    break;
                case 5:

                    if (viewHolder instanceof LandingSeriesViewHolder) {
                        ((LandingSeriesViewHolder) viewHolder).bindData((LandingSeriesObject) getData().get(position));
                    }

                    break;

                case 6:
                    if (viewHolder instanceof LandingNewsViewHolder) {
                        ((LandingNewsViewHolder) viewHolder).bindData((LandingNewsObject) getData().get(position),activity,requestManager);
                    }

                    break;

                case 7:
                    if (viewHolder instanceof LandingArticleViewHolder) {
                        ((LandingArticleViewHolder) viewHolder).bindData((LandingArticlesObject) getData().get(position));
                    }

                    break;
                case 8:
                    if (viewHolder instanceof SeriesTweetSdkView) {
                        LandingTweetObject tweetObject = (LandingTweetObject) getData().get(position);
                        // Only the first tweet in the object's data list is shown. An empty list
                        // throws here, and the catch below leaves the row unbound.
                        Datum datum = tweetObject.getData().get(0);
                        ((SeriesTweetSdkView) viewHolder).bindData(datum.getTweet_id());
                    }

                    break;

                case 9:
                    if (viewHolder instanceof LandingRankingViewHolder) {
                        // The rankings holder takes the data list and the title as separate
                        // arguments, not the whole object.
                        LandingRankingsObject rankingsObject = (LandingRankingsObject) getData().get(position);
                        ((LandingRankingViewHolder) viewHolder).bindData(rankingsObject.getData(), rankingsObject.getTitle());
                    }
                    break;

                    // This is the last case, so falling out of the switch needs no break.
                    case 10:
                        if(viewHolder instanceof TriviaCard){
                            ((TriviaCard) viewHolder).setImage((PlayTrivia) getData().get(position));
                        }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Count and type both go through getData, so they reflect whichever list is held now,
        // whether setHomeLandingContent or updateWholeData changed it last.
        return getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the class-derived number makes RecyclerView reuse a holder only for an item of
        // the same kind.
        return getViewType(position);
    }

    private RecyclerView.ItemDecoration getArticleItemDecoration(){
        return new CirclePagerIndicatorDecoration(activity,R.dimen.section_space);
    }

    public List<Object> getData() {
        return landingItems;
    }

    /**
     * Starts at -1 so that an unknown class gets the default holder. The first three checks are
     * separate ifs, and the fourth starts an else-if chain. For a LandingVideoObject, the first
     * check sets 0 and nothing later matches, so 0 is returned. If one item matched several
     * classes, a later match among the first four checks would override an earlier one, while
     * inside the chain the first match wins.
     */
    private int getViewType(int position){
        int viewType = -1;
        if(getData().get(position) instanceof LandingVideoObject)
            viewType = 0;
        if(getData().get(position) instanceof HomeMatchesObject)
            viewType = 1;
        if(getData().get(position) instanceof LandingInHouseObject)
            viewType = 2;
        if(getData().get(position) instanceof  LandingGnericObject)
            viewType = 3;
        else if(getData().get(position) instanceof TimeLineModel)
            viewType = 4;
        else if((getData().get(position) instanceof  LandingSeriesObject))
            viewType = 5;
        else if((getData().get(position) instanceof  LandingNewsObject))
            viewType = 6;
        else if((getData().get(position) instanceof  LandingArticlesObject))
            viewType = 7;
        else if((getData().get(position) instanceof  LandingTweetObject))
            viewType = 8;
        else if((getData().get(position) instanceof  LandingRankingsObject))
            viewType = 9;
        else if((getData().get(position) instanceof  PlayTrivia))
            viewType = 10;

        return viewType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Keeps the RecyclerView this adapter is attached to before passing the call on to the
        // base class.
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

}
