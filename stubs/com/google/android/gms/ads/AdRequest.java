/* Stand-in for the Google Mobile Ads SDK request: built and handed on, it holds nothing, since no ad ever loads. */
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        /**
         * The device id is dropped.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
