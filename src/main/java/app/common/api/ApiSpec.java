/*
 * Declares the types an API gives the client framework: a marker Client interface, a ClientKey
 * typed by the client it identifies, and a ClientBuilder that makes that client from a context, a
 * looper, settings and options.
 */
package app.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import app.common.internal.ClientSettings;

/** What an API hands to the client framework: the key its client is found under and the factory that builds it. */
public final class ApiSpec {
    /** A connection to a service, built by a {@link ClientBuilder}. */
    public interface Client {
    }

    /** Identifies the client of one API. */
    public static final class ClientKey<C extends Client> {
    }

    /** Builds the client of one API from its options. */
    public interface ClientBuilder<C extends Client, O> {
        /**
         * Both GoogleApiClient listeners are passed in so the built client can be wired to the
         * caller's connection and failure callbacks.
         */
        C buildClient(Context context, Looper looper, ClientSettings clientSettings, O options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener);

        /** Order among the APIs of one framework client; the highest value comes first. */
        int getPriority();
    }
}
