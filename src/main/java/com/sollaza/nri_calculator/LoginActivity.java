/*
 * Runs a two-step sign-in over the web service. sendOtp checks both fields and asks for a code.
 * When the answer has status "1", it reveals the code layout, registers an SmsBroadcastReceiver
 * that reports back through onOtpReceived or onOtpTimeout, and starts the SMS Retriever. verifyOtp
 * posts the mobile and code, saves the returned id where SplaceActivity and MainActivity read it,
 * and replaces this screen with MainActivity. The receiver field links sendOtp to onDestroy, which
 * unregisters it.
 */
package com.sollaza.nri_calculator;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.sollaza.nri_calculator.Model.NRI_Responce;
import com.sollaza.nri_calculator.Rest.ApiCallback;
import com.sollaza.nri_calculator.Rest.ApiClient;
import com.sollaza.nri_calculator.interfaces.OtpReceivedInterface;

/**
 * Name and mobile, then the code sent by SMS. The verified user id is saved and the year screen
 * opens.
 */
public class LoginActivity extends AppCompatActivity implements OtpReceivedInterface {

    EditText etName, etMobile, etOtp;
    SmsBroadcastReceiver smsReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etName = findViewById(R.id.etName);
        etMobile = findViewById(R.id.etMobile);
        etOtp = findViewById(R.id.etOtp);
        findViewById(R.id.btnSendOtp).setOnClickListener(view -> sendOtp());
        findViewById(R.id.btnVerify).setOnClickListener(view -> verifyOtp());
    }

    private void sendOtp() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        // Both values are trimmed first, so fields holding only spaces count as empty and no
        // request is sent.
        if (name.isEmpty() || mobile.isEmpty()) {
            toast("Please enter name and mobile number");
            return;
        }
        ApiClient.getClient(this).send_otp(name, mobile).enqueue(new ApiCallback(this) {
            @Override
            public void onSuccess(NRI_Responce body) {
                findViewById(R.id.layoutOtp).setVisibility(View.VISIBLE);
                // Registered only on the first successful send, so sending again reuses the same
                // receiver.
                if (smsReceiver == null) {
                    smsReceiver = new SmsBroadcastReceiver();
                    smsReceiver.setOnOtpListeners(LoginActivity.this);
                    ContextCompat.registerReceiver(LoginActivity.this, smsReceiver,
                            new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), ContextCompat.RECEIVER_EXPORTED);
                }
                // Called on every successful send, after the receiver exists, so a repeated send
                // starts listening again.
                SmsRetriever.getClient(LoginActivity.this).startSmsRetriever();
                toast(body.getMessage());
            }
        });
    }

    private void verifyOtp() {
        String otp = etOtp.getText().toString().trim();
        if (otp.isEmpty()) {
            toast("Please enter the code");
            return;
        }
        // The mobile is read from the field again here, so it must still hold the number the code
        // was sent to.
        ApiClient.getClient(this).verifyOtp(etMobile.getText().toString().trim(), otp).enqueue(new ApiCallback(this) {
            @Override
            public void onSuccess(NRI_Responce body) {
                // apply writes in the background; MainActivity reads this id and sends it when
                // loading and adding dates.
                getSharedPreferences("login", MODE_PRIVATE).edit().putString("user_id", body.getUserId()).apply();
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onOtpReceived(String otp) {
        etOtp.setText(otp);
    }

    @Override
    public void onOtpTimeout() {
        toast("Code not received, please type it");
    }

    @Override
    protected void onDestroy() {
        // Null when no send ever succeeded; unregistering a receiver that was never registered
        // would throw.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        super.onDestroy();
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }
}
