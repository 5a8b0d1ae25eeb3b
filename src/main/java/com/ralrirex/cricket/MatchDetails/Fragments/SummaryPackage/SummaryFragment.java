package com.ralrirex.cricket.MatchDetails.Fragments.SummaryPackage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.CustomParser.SummaryParser;
import com.ralrirex.cricket.Model.ArticlesData;
import com.ralrirex.cricket.Model.LandingObjects.Tweet.Datum;
import com.ralrirex.cricket.Model.MatchDetails.Summary.Overs;
import com.ralrirex.cricket.Model.MatchDetails.Videos.MatchDetailVideos;
import com.ralrirex.cricket.Model.MatchDetails.Videos.TimeLine;
import com.ralrirex.cricket.Model.MatchModelObjects.MatchModel;
import com.ralrirex.cricket.Model.MatchStateEnum;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.SnakbarHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The summary tab: one row for each section of the match summary that SummaryParser keeps, in
 * its order.
 */
public class SummaryFragment extends Fragment {

    /**
     * This is the Bundle key for the match id; TITLE and DETAIL are the row map keys that the
     * SimpleAdapter maps onto the row's two text views.
     */
    private static final String PARAM = "param";
    private static final String TITLE = "title";
    private static final String DETAIL = "detail";

    public static SummaryFragment newInstance(int matchId) {
        Bundle args = new Bundle();
        args.putInt(PARAM, matchId);
        SummaryFragment fragment = new SummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shows the match summary in a ListView built in code. It requests the raw summary body,
        // lets SummaryParser split it into typed sections, and turns each section into a title and
        // detail row with getRow. The rows are bound through a SimpleAdapter, and a failure shows
        // an error snackbar while the view still exists.
        final ListView listView = new ListView(getContext());
        ((CricketApp) getActivity().getApplication()).providePerRetrofit().fetchMatchSummary(getArguments().getInt(PARAM), CricStrings.GLOBAL_TELCO).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The reply can arrive after the fragment's view is gone; in that case nothing is
                // updated.
                if (getView() == null) return;
                List<Map<String, String>> rows = new ArrayList<>();
                try {
                    // A null body on an unsuccessful reply throws here and is caught below, so it
                    // ends in the same snackbar as a network failure.
                    for (Map.Entry<String, Object> section : new SummaryParser(getContext()).parseSummaryObject(response.body().string()).entrySet()) {
                        rows.add(getRow(section.getKey(), section.getValue()));
                    }
                } catch (Exception e) {
                    // Parse and cast errors are routed to onFailure so that every failure shows
                    // the one snackbar.
                    onFailure(call, e);
                    return;
                }
                listView.setAdapter(new SimpleAdapter(getContext(), rows, R.layout.row_simple_list,
                        new String[]{TITLE, DETAIL}, new int[]{R.id.rowTitle, R.id.rowDetail}));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) return;
                SnakbarHandler.ErrorSnakbar(listView, getContext(), CricStrings.SOME_THING_WENT_WRONG);
            }
        });
        return listView;
    }

    /**
     * Builds one row map from a section key and its value. The value's type depends on the key, so
     * each case casts it to the type that case expects.
     */
    private Map<String, String> getRow(String type, Object section) {
        Map<String, String> row = new HashMap<>();
        StringBuilder detail = new StringBuilder();
        switch (type) {
            case SummaryParser.TYPE_LIVE_MATCH:
                MatchModel match = (MatchModel) section;
                row.put(TITLE, "Match");
                // Finished matches show their result under the title, and other matches show their
                // current status.
                detail.append(match.getTitle()).append('\n')
                        .append(match.getMatch_state() == MatchStateEnum.Over ? match.getMatch_result() : match.getMatchStatus());
                break;
            case SummaryParser.TYPE_TIMELINE:
            case SummaryParser.TYPE_VIDEO:
                row.put(TITLE, type.equals(SummaryParser.TYPE_VIDEO) ? "Videos" : "Timeline");
                for (TimeLine timeLine : ((MatchDetailVideos) section).getTimeLines()) {
                    // Each entry gives the ball title, then the video title, or the ball's
                    // commentary when the entry has no video.
                    detail.append(timeLine.getBall().getTitle()).append("  ")
                            .append(timeLine.getVideo() != null ? timeLine.getVideo().getTitle() : timeLine.getBall().getCommentary()).append('\n');
                }
                break;
            case SummaryParser.TYPE_OVERS:
                row.put(TITLE, "Overs");
                for (Overs over : (List<Overs>) section) {
                    // An over line reads, for example, Over 12: 9 runs, 1 wickets.
                    detail.append("Over ").append(over.getOver_number()).append(": ").append(over.getRuns()).append(" runs, ")
                            .append(over.getWickets()).append(" wickets\n");
                }
                break;
            case SummaryParser.TYPE_TWEET:
                row.put(TITLE, "Tweet");
                // The row shows a web address built from the tweet id rather than the tweet text.
                detail.append("https://twitter.com/i/web/status/").append(((Datum) section).getTweet_id());
                break;
            // Any other key is treated as a list of articles, with one title per line.
            default:
                row.put(TITLE, "Articles");
                for (ArticlesData article : (List<ArticlesData>) section) {
                    detail.append(article.getTitle()).append('\n');
                }
        }
        // Trimming drops the newline left after the last line.
        row.put(DETAIL, detail.toString().trim());
        return row;
    }
}
