/*
 * Runs one live trivia show for the stored player. initView loads the player and show from Room,
 * starts the video stream and shows the first question. showQuestion and onAnswer then step
 * through the questions using the index current, each step waiting on a ten-second timer or a tap.
 * The playing flag records whether the player is still in the game: a wrong or timed-out answer
 * opens the extra-life popup when lives remain and eliminates the player otherwise. Once the
 * player is out, every answer just advances, and the final text depends on that flag.
 */
package com.ralrirex.cricket.Xuptrivia.UI.liveshow.liveshowview;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Xuptrivia.UI.base.BaseActivity;
import com.ralrirex.cricket.Xuptrivia.datamodels.Question;
import com.ralrirex.cricket.Xuptrivia.datamodels.ShowObj;
import com.ralrirex.cricket.Xuptrivia.datamodels.User;
import com.ralrirex.cricket.Xuptrivia.datamodels.UserObj;

import java.text.NumberFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The live show: its stream, prize and questions one after another, each against the clock. A
 * wrong answer offers an extra life (used by itself after a countdown) or ends the game; an
 * eliminated player can watch the rest of the show or invite a friend with the referral code.
 */
public class LiveShowActivity extends BaseActivity implements QuestionView.OnAnswerListener {

    /**
     * Seconds allowed per question; also the progress bar's maximum.
     */
    private static final int QUESTION_SECONDS = 10;
    /**
     * Seconds the extra-life popup waits before using a life by itself.
     */
    private static final int LIFE_SECONDS = 5;

    QuestionView questionView;
    RelativeLayout eliminatedPopup, winnersView, consumeLife;
    RecyclerView recycleView;
    PlayerView player;
    TextView extraLivesCount, inviteFriend, notNowButton, useLife, noWinnerView, continueWatching, timeLeft, liveUsers, title, winningAmount;
    ImageView gameOverLay, currentUserImage;
    ProgressBar seekBar;
    LottieAnimationView noConnection, streamProgress;
    String prizePrefix, stringCongrats, stringBetter, consumeLifeSeconds;

    private User user;
    private List<Question> questions;
    /**
     * Index in questions of the question on screen; it equals the list's size once the show is
     * over.
     */
    private int current;
    /**
     * Starts true; only eliminate sets it to false, and nothing here sets it back.
     */
    private boolean playing = true;
    private CountDownTimer questionTimer;
    private CountDownTimer lifeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_show;
    }

    @Override
    public void initView() {
        super.initView();
        user = getComponent().appDataBase().userDao().getUser();
        ShowObj show = user.showObj;
        title.setText(show.getName());
        winningAmount.setText(prizePrefix + NumberFormat.getInstance().format(show.getWinningPrice()));
        extraLivesCount.setText(String.valueOf(user.lives));
        ((CricketApp) getApplication()).provideGlide(R.drawable.avator, R.drawable.avator).load(user.avatar).into(currentUserImage);
        noConnection.setVisibility(isConnectionAvailable() ? View.GONE : View.VISIBLE);
        VideoView stream = player.findViewById(R.id.stream);
        stream.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The stream's loading animation stays until the video is ready to play.
                streamProgress.setVisibility(View.GONE);
            }
        });
        stream.setVideoURI(Uri.parse(show.getLiveStreamUrl()));
        stream.start();
        questions = show.getQuestionsArray();
        showQuestion();
    }

    private void showQuestion() {
        // Past the last question, the overlay and result are shown and no timer starts. The
        // congratulations text appears only if the player was never eliminated.
        if (current == questions.size()) {
            gameOverLay.setVisibility(View.VISIBLE);
            winnersView.setVisibility(View.VISIBLE);
            noWinnerView.setText(playing ? stringCongrats : stringBetter);
            return;
        }
        questionView.setQuestion(questions.get(current), this);
        seekBar.setMax(QUESTION_SECONDS);
        questionTimer = new CountDownTimer(QUESTION_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 9001 ms left shows 10 and 8999 ms shows 9; the bar counts down
                // with the label.
                int seconds = (int) ((millisUntilFinished + 999) / 1000);
                timeLeft.setText(String.valueOf(seconds));
                seekBar.setProgress(seconds);
            }

            @Override
            public void onFinish() {
                // A timeout is handled as an answer of -1, an index no option button reports, so
                // it takes the wrong-answer path.
                onAnswer(-1);
            }
        }.start();
    }

    private void nextQuestion() {
        current++;
        showQuestion();
    }

    @Override
    public void onAnswer(int index) {
        // Stops the question clock so it cannot fire a second answer while the popup or the next
        // question is showing.
        questionTimer.cancel();
        // Players who are out skip the check and always move on, so they still see every question.
        if (!playing || index == questions.get(current).getAnswer()) {
            nextQuestion();
        } else if (user.lives > 0) {
            gameOverLay.setVisibility(View.VISIBLE);
            consumeLife.setVisibility(View.VISIBLE);
            final TextView consumeLifeText = findViewById(R.id.consumeLifeText);
            // The popup counts down five seconds, then acts as if Use Life had been tapped.
            lifeTimer = new CountDownTimer(LIFE_SECONDS * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    consumeLifeText.setText(String.format(consumeLifeSeconds, (millisUntilFinished + 999) / 1000));
                }

                @Override
                public void onFinish() {
                    onUseLifeClick();
                }
            }.start();
        } else {
            eliminate();
        }
    }

    private void eliminate() {
        playing = false;
        consumeLife.setVisibility(View.GONE);
        gameOverLay.setVisibility(View.VISIBLE);
        eliminatedPopup.setVisibility(View.VISIBLE);
    }

    public void onUseLifeClick() {
        // Precondition: lifeTimer was created by onAnswer's popup. It is cancelled so the
        // countdown cannot spend a life a second time.
        lifeTimer.cancel();
        consumeLife.setVisibility(View.GONE);
        // The life is spent on the server. The reply carries the updated player and a fresh token
        // in the x-auth header, which is saved with the player to Room. Any unsuccessful reply or
        // network failure eliminates the player.
        getComponent().profileService().useLife(user.id, user.x_auth).enqueue(new Callback<UserObj>() {
            @Override
            public void onResponse(Call<UserObj> call, Response<UserObj> response) {
                if (response.isSuccessful() && response.body().user != null) {
                    user = response.body().user;
                    user.x_auth = response.headers().get("x-auth");
                    getComponent().appDataBase().userDao().insert(user);
                    extraLivesCount.setText(String.valueOf(user.lives));
                    gameOverLay.setVisibility(View.GONE);
                    nextQuestion();
                } else {
                    eliminate();
                }
            }

            @Override
            public void onFailure(Call<UserObj> call, Throwable t) {
                eliminate();
            }
        });
    }

    public void onNotNowClick() {
        lifeTimer.cancel();
        eliminate();
    }

    public void onContinueWatching() {
        gameOverLay.setVisibility(View.GONE);
        eliminatedPopup.setVisibility(View.GONE);
        // playing stays false, so from here on onAnswer only advances.
        nextQuestion();
    }

    public void onInviteFriend() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The share text is built from the trivia_invite string and the player's promo code.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.trivia_invite, user.promo_code));
        startActivity(Intent.createChooser(intent, inviteFriend.getText()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers keeps their callbacks from touching views or starting requests
        // after the screen is gone.
        if (questionTimer != null) {
            questionTimer.cancel();
        }
        if (lifeTimer != null) {
            lifeTimer.cancel();
        }
    }
}
