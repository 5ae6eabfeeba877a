/*
 * Stand-in for the Google Play services Nearby Update (the library version this code was written against
 * is not served): one update for a message, its kinds a bit mask (1 found, 2 lost, 4 event, 8 setting,
 * 16 response type), with the payload of each kind.
 */
package com.google.android.gms.nearby.messages.internal;

import com.google.android.gms.internal.zzayd;
import com.google.android.gms.nearby.messages.Message;

import app.nearby.messages.UpdateEvent;
import app.nearby.messages.UpdateSetting;

public class Update {
    public final int types;
    public final Message message;
    public UpdateEvent event;
    public UpdateSetting setting;
    public zzayd responseType;

    public Update(int types, Message message) {
        this.types = types;
        this.message = message;
    }

    /** Whether this update is of the given kind. */
    public boolean hasType(int type) {
        return (types & type) != 0;
    }
}
