/*
 * Stores the armed flag as a string under "armed" in the private "lock_state" preferences. Only
 * the exact string "false" counts as disarmed, so a missing value or any other string reads as
 * armed.
 */
package app.core.common;

import android.content.Context;

/**
 * Whether the lock is armed. A right PIN or pattern disarms it ("false") so the unlocked app can
 * open; LockService arms it again ("true") once another app comes to the front.
 */
public class LockStateStore {
    private final Context context;

    public LockStateStore(Context context) {
        this.context = context;
    }

    public boolean isLockArmed() {
        return !"false".equals(context.getSharedPreferences("lock_state", Context.MODE_PRIVATE).getString("armed", "true"));
    }

    public void setLockArmed(String armed) {
        // apply saves in the background, but the next read through these preferences sees the new
        // value at once.
        context.getSharedPreferences("lock_state", Context.MODE_PRIVATE).edit().putString("armed", armed).apply();
    }
}
