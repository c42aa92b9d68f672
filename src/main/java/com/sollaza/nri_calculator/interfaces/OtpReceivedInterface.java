package com.sollaza.nri_calculator.interfaces;

/**
 * Interface for receiving sms otp
 */
public interface OtpReceivedInterface {
    /**
     * Called with the code taken from the received SMS.
     */
    void onOtpReceived(String otp);

    /**
     * Called when waiting for the SMS ends without a code.
     */
    void onOtpTimeout();
}
