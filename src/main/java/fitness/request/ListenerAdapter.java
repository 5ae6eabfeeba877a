/*
 * Maps each ListenerKey to a single ListenerAdapter, a BleScanCallback.Stub that remembers its
 * key. Callers go through ListenerRegistry.instance.getListener. It returns the adapter already
 * stored for a key, or makes, stores and returns a new one. So repeated calls with the same key
 * give the same object.
 */
package fitness.request;

import app.common.internal.parcel.ParcelWriter;

import java.util.HashMap;
import java.util.Map;

public class ListenerAdapter extends BleScanCallback.Stub {
    public final ListenerKey key;

    public static class ListenerRegistry {
        /**
         * This is the shared instance, and every lookup on it holds the map's lock.
         */
        public static final ListenerRegistry instance = new ListenerRegistry();
        /**
         * Keys are matched by ListenerKey's equals and hashCode.
         */
        public final Map<ListenerKey, ListenerAdapter> adapters = new HashMap<>();

        public ListenerAdapter getListener(ListenerKey key) {
            synchronized (adapters) {
                ListenerAdapter adapter = adapters.get(key);
                if (adapter != null) {
                    return adapter;
                }
                // an adapter made here is kept in the map under its key
                adapter = new ListenerAdapter(key);
                adapters.put(key, adapter);
                return adapter;
            }
        }
    }

    /**
     * The constructor is private, so only ListenerRegistry in this file can create adapters.
     */
    private ListenerAdapter(ListenerKey key) {
        ParcelWriter.checkNotNull(key);
        this.key = key;
    }
}
