package d.b.b.a.r.j.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelWriter;
import d.b.b.a.r.j.d_2;

import java.util.List;

/** Obfuscated name of {@link ParcelWriter}: each overload hands on to it. */
public final class c_2 {
    private c_2() {
    }

    public static int a(Parcel parcel) { return ParcelWriter.beginObjectHeader(parcel); }

    public static void b(Parcel parcel, int start) { ParcelWriter.finishObjectHeader(parcel, start); }

    public static void b(Parcel parcel, int id, int value) { ParcelWriter.writeInt(parcel, id, value); }

    public static void a(Parcel parcel, int id, long value) { ParcelWriter.writeLong(parcel, id, value); }

    public static void a(Parcel parcel, int id, boolean value) { ParcelWriter.writeBoolean(parcel, id, value); }

    public static void a(Parcel parcel, int id, String value, boolean writeNull) { ParcelWriter.writeString(parcel, id, value, writeNull); }

    public static void b(Parcel parcel, int id, List<String> value, boolean writeNull) { ParcelWriter.writeStringList(parcel, id, value, writeNull); }

    public static void a(Parcel parcel, int id, IBinder value, boolean writeNull) { ParcelWriter.writeIBinder(parcel, id, value, writeNull); }

    public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) { ParcelWriter.writeParcelable(parcel, id, value, flags, writeNull); }

    public static <T extends Parcelable> void c(Parcel parcel, int id, List<T> value, boolean writeNull) { ParcelWriter.writeTypedList(parcel, id, value, writeNull); }

    public static boolean a(Object a, Object b) { return ParcelWriter.equal(a, b); }

    public static d_2 f(Object object) { return new d_2(ParcelWriter.toStringHelper(object)); }

    public static <T> T g(T value) { return ParcelWriter.checkNotNull(value); }
}
