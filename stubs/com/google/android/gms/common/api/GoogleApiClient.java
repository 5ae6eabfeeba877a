/* Stand-in for the Google Play services GoogleApiClient: only its connection callback types. */
package com.google.android.gms.common.api;

/**
 * Its interfaces lack the library's callback methods.
 */
public abstract class GoogleApiClient {
    /** Told when the client connects. */
    public interface ConnectionCallbacks {
    }

    /** Told when the client fails to connect. */
    public interface OnConnectionFailedListener {
    }
}
