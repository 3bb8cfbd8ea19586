// Stands in for Google Mobile Ads' FullScreenContentCallback (ads are not rebuilt): a full-screen
// ad's events.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
