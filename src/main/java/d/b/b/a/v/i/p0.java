package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

public class p0 implements Parcelable.Creator {
    /**
     * Fields 1000, 8, 9 and 10 are written out of numeric order. The reader matches by id, so only
     * each id's case below must stay in step.
     */
    public static void a(l request, Parcel parcel) {
        int start = d.b.b.a.r.j.a.c_2.a(parcel);
        d.b.b.a.r.j.a.c_2.a(parcel, 1, request.b, false);
        d.b.b.a.r.j.a.c_2.a(parcel, 2, request.c, false);
        d.b.b.a.r.j.a.c_2.a(parcel, 3, request.d_4);
        d.b.b.a.r.j.a.c_2.a(parcel, 4, request.e);
        d.b.b.a.r.j.a.c_2.c(parcel, 5, request.f, false);
        d.b.b.a.r.j.a.c_2.c(parcel, 6, request.g, false);
        d.b.b.a.r.j.a.c_2.a(parcel, 7, request.h);
        d.b.b.a.r.j.a.c_2.b(parcel, 1000, request.a);
        d.b.b.a.r.j.a.c_2.a(parcel, 8, request.i);
        d.b.b.a.r.j.a.c_2.b(parcel, 9, request.j, false);
        // Only field 10 is guarded against null, and the other fields go to the writer as they
        // are.
        d.b.b.a.r.j.a.c_2.a(parcel, 10, request.k == null ? null : request.k.asBinder(), false);
        d.b.b.a.r.j.a.c_2.b(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Absent fields keep these defaults: zero longs, false flags, and null strings, lists and
        // binder.
        IBinder iBinder = null;
        long maxDeliveryLatencyMicros = 0;
        int version = 0;
        boolean lowPower = false;
        ArrayList dataTypes = null;
        ArrayList dataSources = null;
        ArrayList<String> listenerTags = null;
        String packageName = null;
        String tag = null;
        long samplingRateMicros = 0;
        int end = d.b.b.a.r.j.a.b_2.a(parcel);
        boolean exclusive = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    packageName = d.b.b.a.r.j.a.b_2.r(parcel, header);
                    break;
                case 2:
                    tag = d.b.b.a.r.j.a.b_2.r(parcel, header);
                    break;
                case 3:
                    samplingRateMicros = d.b.b.a.r.j.a.b_2.l(parcel, header);
                    break;
                case 4:
                    maxDeliveryLatencyMicros = d.b.b.a.r.j.a.b_2.l(parcel, header);
                    break;
                case 5:
                    dataTypes = d.b.b.a.r.j.a.b_2.c(parcel, header, DataType.CREATOR);
                    break;
                case 6:
                    dataSources = d.b.b.a.r.j.a.b_2.c(parcel, header, app.fitness.data.DataSource.CREATOR);
                    break;
                case 7:
                    lowPower = d.b.b.a.r.j.a.b_2.g(parcel, header);
                    break;
                case 8:
                    exclusive = d.b.b.a.r.j.a.b_2.g(parcel, header);
                    break;
                case 9:
                    // Field 9 is read without a creator, unlike the lists in fields 5 and 6.
                    listenerTags = d.b.b.a.r.j.a.b_2.c(parcel, header);
                    break;
                case 10:
                    iBinder = d.b.b.a.r.j.a.b_2.s(parcel, header);
                    break;
                case 1000:
                    version = d.b.b.a.r.j.a.b_2.j(parcel, header);
                    break;
                default:
                    d.b.b.a.r.j.a.b_2.f(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() == end) {
            // Arguments follow field order 1 to 10, not the order the locals are declared in. A
            // swapped pair such as the two longs or the two flags would still compile.
            return new l(version, packageName, tag, samplingRateMicros, maxDeliveryLatencyMicros, dataTypes, dataSources, lowPower, exclusive, listenerTags, iBinder);
        }
        throw new d.b.b.a.r.j.a.b_2.a("Overread allowed size end=" + end, parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new l[size];
    }
}
