// Stands in for Google Mobile Ads' AdRequest (ads are not rebuilt): a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** The error code of a request that no ad answered. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
