package d.b.b.a.r.j.a;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;

import java.util.ArrayList;

/** Obfuscated name of {@link ParcelReader}: each overload hands on to it. */
public final class b_2 {

    /** Obfuscated name of {@link ParcelReader.ParseException}. */
    public static class a extends ParcelReader.ParseException {
        public a(String message, Parcel parcel) {
            super(message, parcel);
        }
    }

    private b_2() {
    }

    public static int a(Parcel parcel) { return ParcelReader.validateObjectHeader(parcel); }

    public static void f(Parcel parcel, int header) { ParcelReader.skipUnknownField(parcel, header); }

    public static int j(Parcel parcel, int header) { return ParcelReader.readInt(parcel, header); }

    public static long l(Parcel parcel, int header) { return ParcelReader.readLong(parcel, header); }

    public static boolean g(Parcel parcel, int header) { return ParcelReader.readBoolean(parcel, header); }

    public static String r(Parcel parcel, int header) { return ParcelReader.createString(parcel, header); }

    public static ArrayList<String> c(Parcel parcel, int header) { return ParcelReader.createStringList(parcel, header); }

    public static IBinder s(Parcel parcel, int header) { return ParcelReader.readIBinder(parcel, header); }

    public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) { return ParcelReader.createParcelable(parcel, header, creator); }

    public static <T> ArrayList<T> c(Parcel parcel, int header, Parcelable.Creator<T> creator) { return ParcelReader.createTypedList(parcel, header, creator); }
}
