/*
 * Stand-in for the Google Play services fitness OnDataPointListener (the library version this code was
 * written against is not served): what a caller implements to hear live data points.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;

public interface OnDataPointListener {
    void onDataPoint(DataPoint dataPoint);
}
