/*
 * Hosts the series list in the shared container layout, sets the title bar's text and closes the
 * screen from its back button.
 */
package com.ralrirex.cricket.Home.Fragments.SeriesPackage.View;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.ralrirex.cricket.R;

/**
 * The series tab's screen: SeriesFragment under a title bar with back.
 */
public class SeriesHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_fragment_container);
        ((TextView) findViewById(R.id.containerTitle)).setText(R.string.stringSeries);
        findViewById(R.id.containerBack).setOnClickListener(v -> finish());
        // The fragment is added only on first creation; on recreation the fragment manager
        // restores it, so adding it again would stack a second list.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, SeriesFragment.newInstance()).commit();
    }
}
