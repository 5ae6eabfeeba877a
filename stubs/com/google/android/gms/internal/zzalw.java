/*
 * Stand-in for the Google Play services registry zzalw of Drive date fields (the library version this
 * code was written against is not served).
 */
package com.google.android.gms.internal;

import java.util.Date;

public final class zzalw {
    public static final class zzb extends zzalu.ValueField<Date> { zzb(String name, int id) { super(name, id); } }

    public static final class zzd extends zzalu.ValueField<Date> { zzd(String name, int id) { super(name, id); } }

    public static final class zzf extends zzalu.ValueField<Date> { zzf(String name, int id) { super(name, id); } }

    public static final zzb zzaPQ = new zzb("lastViewedByMeDate", 8);
    public static final zzd zzaPR = new zzd("firstViewedByMeDate", 9);
    public static final zzf zzaPT = new zzf("modifiedDate", 10);

    private zzalw() {
    }
}
