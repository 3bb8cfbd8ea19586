// Stands in for Google Mobile Ads' LoadAdError (ads are not rebuilt): why a load gave no ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** What every load answers here: no ad network is linked. */
    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill");
    }
}
