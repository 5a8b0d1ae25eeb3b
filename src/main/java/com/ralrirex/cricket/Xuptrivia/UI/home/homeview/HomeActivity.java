/*
 * Trivia home screen, reached once the splash has stored the player in Room. Every onResume
 * re-reads that player, so changes to the name, lives or show made on other screens appear when
 * the user returns here. The play button starts the live show on top of this screen; the profile
 * button replaces this screen with the profile.
 */
package com.ralrirex.cricket.Xuptrivia.UI.home.homeview;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Xuptrivia.UI.base.BaseActivity;
import com.ralrirex.cricket.Xuptrivia.UI.liveshow.liveshowview.LiveShowActivity;
import com.ralrirex.cricket.Xuptrivia.UI.profile.profileview.ProfileActivity;
import com.ralrirex.cricket.Xuptrivia.datamodels.ShowObj;
import com.ralrirex.cricket.Xuptrivia.datamodels.User;

import java.text.NumberFormat;

/**
 * Trivia home: the stored player's name and extra lives and the coming show; opens the profile
 * and the live show.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.trivia_home;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.playShow).setOnClickListener(this);
        findViewById(R.id.openProfile).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Precondition: a user row must exist; a null row would fail on the next line.
        User user = getComponent().appDataBase().userDao().getUser();
        ((TextView) findViewById(R.id.triviaUserName)).setText(user.userName);
        ((TextView) findViewById(R.id.triviaLives)).setText(getString(R.string.trivia_lives, user.lives));
        ShowObj show = user.showObj;
        View playShow = findViewById(R.id.playShow);
        // With no show, the play button is hidden, so the live show, which reads the show's name
        // as it starts, cannot be opened from here.
        if (show == null) {
            ((TextView) findViewById(R.id.showName)).setText(R.string.trivia_no_show);
            playShow.setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.showName)).setText(show.getName());
            ((TextView) findViewById(R.id.showPrize)).setText(getString(R.string.prize_won) + NumberFormat.getInstance().format(show.getWinningPrice()));
            ((TextView) findViewById(R.id.showStart)).setText(show.getStartDate());
        }
    }

    @Override
    public void onClick(View view) {
        // Only two views have this listener, so anything other than the play button is the profile
        // button.
        if (view.getId() == R.id.playShow) {
            startActivity(new Intent(this, LiveShowActivity.class));
        } else {
            startActivity(new Intent(this, ProfileActivity.class));
            finish();
        }
    }
}
