/*
 * Plays one video with its title. A video object in the INTENT_VIDEO extra plays at once.
 * Otherwise the video is fetched by the id taken from the intent's data URI, and the first
 * returned item plays. Errors and empty results put the generic error text in the title instead.
 */
package com.ralrirex.cricket.CustomPlayer;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import com.ralrirex.cricket.Model.SeriesVideos.SeriesSubVideos;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.CricStrings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays the given video (extra INTENT_VIDEO), or the video whose id its link names, in a VideoView.
 */
public class CustomPlayerActivity extends AppCompatActivity {

    TextView title;
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        title = findViewById(R.id.playerTitle);
        videoView = findViewById(R.id.videoView);
        // Runs after the views are found, because play and the callbacks write to them.
        load();
    }

    protected void load() {
        DatumVideoObject video = (DatumVideoObject) getIntent().getSerializableExtra(CricStrings.INTENT_VIDEO);
        if (video != null) {
            play(video.getTitle(), video.getVideo_url());
            return;
        }
        ((CricketApp) getApplication()).providePerRetrofit().getSingleVideoData(CommonUtils.linkId(getIntent().getData()), CricStrings.GLOBAL_TELCO)
                .enqueue(new Callback<SeriesSubVideos>() {
                    @Override
                    public void onResponse(Call<SeriesSubVideos> call, Response<SeriesSubVideos> response) {
                        // An unsuccessful response or an empty list shows the error text; only the
                        // first video of a list plays.
                        if (response.isSuccessful() && !response.body().getData().isEmpty()) {
                            DatumVideoObject video = response.body().getData().get(0);
                            play(video.getTitle(), video.getVideo_url());
                        } else
                            title.setText(CricStrings.SOME_THING_WENT_WRONG);
                    }

                    @Override
                    public void onFailure(Call<SeriesSubVideos> call, Throwable t) {
                        title.setText(CricStrings.SOME_THING_WENT_WRONG);
                    }
                });
    }

    protected void play(String name, String url) {
        title.setText(name);
        // VideoView prepares the stream asynchronously, and calling start straight after
        // setVideoURI makes it play once it is ready.
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
