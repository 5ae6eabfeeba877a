/*
 * Lets callers read any result's Status without knowing its concrete type.
 */
package app.common.api;

import com.google.android.gms.common.api.Status;

/** A result that carries the Status of the call that made it. */
public interface StatusResult {
    Status getStatus();
}
