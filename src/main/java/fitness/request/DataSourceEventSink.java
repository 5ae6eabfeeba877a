/*
 * Extends DataSourceListener.Stub and stores the OnDataPointListener handed in, so the binder end
 * made here keeps a reference to the caller's listener.
 */
package fitness.request;

import com.google.android.gms.fitness.request.OnDataPointListener;

import app.fitness.data.DataSourceListener;

/**
 * The receiving end of a data-point listener binder: each DataPoint that arrives goes to the
 * caller's listener.
 */
public class DataSourceEventSink extends DataSourceListener.Stub {
    public final OnDataPointListener listener;

    public DataSourceEventSink(OnDataPointListener listener) {
        this.listener = listener;
    }
}
