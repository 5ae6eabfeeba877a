package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Google Mobile Ads SDK request: it only holds what the callers put in it. */
public class AdRequest {
    public final Data a;

    AdRequest(Data data) {
        a = data;
    }

    /** The request's contents, reached through the field a as the callers do. */
    public static class Data {
        public final List<String> testDevices = new ArrayList<>();

        public void zzM(String testDevice) {
            testDevices.add(testDevice);
        }
    }

    public static class Builder {
        public final Data a = new Data();

        public AdRequest build() {
            return new AdRequest(a);
        }
    }
}
