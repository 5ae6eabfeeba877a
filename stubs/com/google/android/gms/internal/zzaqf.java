/* Stand-in for the Google Play services helper that runs a Callable and returns its result unchecked. */
package com.google.android.gms.internal;

import java.util.concurrent.Callable;

public final class zzaqf {
    public static <T> T zzb(Callable<T> callable) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
