/*
 * Shows a full-screen splash for a fixed delay, then opens MainActivity and finishes itself.
 * onCreate hides the action bar and schedules both the system-UI hiding and the launch on one
 * handler. onDestroy clears that handler so neither task runs after the activity is gone.
 */
package com.tordara.kidstudies.books.math.numbers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.appsnest.kidstudies.books.math.numbers.R;

public class SplashActivity extends AppCompatActivity {

    private View rootView;
    private final Handler handler = new Handler();
    /**
     * The launch runs 4000 ms after onCreate, independently of the 300 ms UI-hiding task.
     */
    private static int splashDelayMs = 4000;


    /**
     * The system bars are hidden later by hideSystemUiTask, which dereferences rootView, so
     * rootView must be set before this is called.
     */
    private void hideActionBar() {
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        handler.postDelayed(hideSystemUiTask, 300); // auto hide system Ui 300ms after app is shown.
    }

    private final Runnable hideSystemUiTask = new Runnable() {
        @SuppressLint("InlinedApi")
        @Override
        public void run() {
            // Hide the system bars in sticky immersive mode
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        rootView = findViewById(R.id.rootView);

        hideActionBar(); // Full screen mode.

        // Posted on the activity's handler, so leaving early removes it in onDestroy.
        handler.postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // finish removes the splash from the back stack, so pressing back in MainActivity does
            // not return here.
            finish();
        }, splashDelayMs);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback on this handler, both the UI-hiding task and
        // the delayed launch.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
