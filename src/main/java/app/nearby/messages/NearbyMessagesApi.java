/*
 * Acts as the Messages API entry point. It exposes a key and a builder for creating a
 * NearbyMessagesClient, plus a shared singleton instance. A static helper, dispatchUpdates, fans a
 * batch of updates out to a MessageListener by mapping each update's type checks to listener
 * calls.
 */
package app.nearby.messages;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.zzayd;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.internal.Update;

import app.common.api.ApiSpec;
import app.common.internal.ClientSettings;
import app.nearby.MessageListener;
import app.nearby.Messages;
import app.nearby.MessagesOptions;

public class NearbyMessagesApi implements Messages {
    /**
     * Key that identifies the NearbyMessagesClient that CLIENT_BUILDER produces.
     */
    public static final ApiSpec.ClientKey<NearbyMessagesClient> CLIENT_KEY = new ApiSpec.ClientKey<>();
    public static final ApiSpec.ClientBuilder<NearbyMessagesClient, MessagesOptions> CLIENT_BUILDER = new ApiSpec.ClientBuilder() {
        @Override
        public ApiSpec.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
                GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
            // The untyped options argument is cast to MessagesOptions, so options of any other
            // type throw ClassCastException here.
            return new NearbyMessagesClient(context, looper, connectionCallbacks, connectionFailedListener, clientSettings, (MessagesOptions) options);
        }

        @Override
        public int getPriority() {
            // Reports the largest possible int as this builder's priority.
            return Integer.MAX_VALUE;
        }
    };
    public static final NearbyMessagesApi INSTANCE = new NearbyMessagesApi();

    public static void dispatchUpdates(Iterable<Update> updates, MessageListener listener) {
        // Each type check is independent, so one update that matches several types triggers
        // several calls, in the order found, lost, event, setting.
        for (Update update : updates) {
            if (update.hasType(1)) {
                Message message = update.message;
                listener.onFound();
            }
            if (update.hasType(2)) {
                Message message2 = update.message;
                listener.onLost();
            }
            if (update.hasType(4)) {
                Message message3 = update.message;
                UpdateEvent event = update.event;
                listener.onEvent();
            }
            if (update.hasType(8)) {
                Message message4 = update.message;
                UpdateSetting setting = update.setting;
                listener.onSetting();
            }
            if (update.hasType(16)) {
                Message message5 = update.message;
                zzayd responseType = update.responseType;
            }
        }
    }
}
