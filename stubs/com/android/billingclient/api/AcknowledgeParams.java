package com.android.billingclient.api;

/** Stand-in for Google Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge. */
public class AcknowledgeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final AcknowledgeParams params = new AcknowledgeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public AcknowledgeParams build() {
            return params;
        }
    }
}
