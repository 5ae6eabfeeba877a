/* Stand-in for the Google Mobile Ads SDK request: built and handed on, it holds nothing, since no ad ever loads. */
package com.google.android.gms.ads;

public class AdRequest {
    public final Data a;

    AdRequest(Data data) {
        a = data;
    }

    /** The request's contents, reached through the field a as the callers do. */
    public static class Data {
        public void zzM(String testDevice) {
        }
    }

    public static class Builder {
        public final Data a = new Data();

        public AdRequest build() {
            return new AdRequest(a);
        }
    }
}
