package d.b.b.a.v.i;

import java.util.HashMap;
import java.util.Map;

public class n extends fitness.request.BleScanCallback.Stub {
    public final d.b.b.a.v.i.a a;

    public static class b_2 {
        /**
         * This is the shared instance, and every lookup on it holds the map's lock.
         */
        public static final b_2 b = new b_2();
        public final Map<d.b.b.a.v.i.a, n> a = new HashMap<>();

        public n a(d.b.b.a.v.i.a key) {
            synchronized (a) {
                n adapter = a.get(key);
                if (adapter != null) {
                    return adapter;
                }
                // an adapter made here is kept in the map under its key
                adapter = new n(key);
                a.put(key, adapter);
                return adapter;
            }
        }
    }

    /**
     * The constructor is private, so only b_2 in this file can create adapters.
     */
    private n(d.b.b.a.v.i.a key) {
        d.b.b.a.r.j.a.c_2.g(key);
        this.a = key;
    }
}
