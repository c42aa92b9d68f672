/*
 * Shows the splash for two seconds, then opens login when the "login" preferences hold no user_id
 * and the year screen otherwise, finishing itself so back does not return to it. OneSignal is
 * initialised with a notification-opened handler that receives this activity and the running
 * timer.
 */
package com.sollaza.nri_calculator;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;
import com.sollaza.nri_calculator.Rest.ExampleNotificationOpenedHandler;

/**
 * The launcher: a splash that opens the login screen when no user id is saved, else the year
 * screen.
 */
public class SplaceActivity extends AppCompatActivity {

    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splace);
        // onTick is empty, so the one-second interval does nothing.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Read when the timer ends, not in onCreate.
                String user_id = getSharedPreferences("login", MODE_PRIVATE).getString("user_id", null);
                startActivity(new Intent(SplaceActivity.this,
                        user_id == null ? LoginActivity.class : MainActivity.class));
                finish();
            }
        }.start();
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new ExampleNotificationOpenedHandler(this, countDownTimer))
                .init();
    }
}
