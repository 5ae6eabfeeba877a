/*
 * Bundles what a nearby-messages client is built from: the context and looper, the connection and
 * failure callbacks, the client settings and the API options. It only keeps them in public final
 * fields for other code to read. It opens no connection and holds no other state.
 */
package app.nearby.messages;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import app.common.api.ApiSpec;
import app.common.internal.ClientSettings;
import app.nearby.MessagesOptions;

/** The client of the nearby-messages API, with what it was built from. */
public class NearbyMessagesClient implements ApiSpec.Client {
    public final Context context;
    public final Looper looper;
    public final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    public final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
    public final ClientSettings clientSettings;
    public final MessagesOptions options;

    /**
     * Every argument is stored exactly as given, with no null checks.
     */
    public NearbyMessagesClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener, ClientSettings clientSettings,
            MessagesOptions options) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
        this.clientSettings = clientSettings;
        this.options = options;
    }
}
