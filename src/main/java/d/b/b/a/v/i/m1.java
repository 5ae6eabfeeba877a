package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

public class m1 implements Parcelable.Creator {
    /**
     * Version field 1000 is written before field 8. The reader switches on id, so this order is
     * harmless, but each id must keep its case below.
     */
    public static void a(b_2 request, Parcel parcel) {
        int start = d.b.b.a.r.j.a.c_2.a(parcel);
        d.b.b.a.r.j.a.c_2.a(parcel, 1, request.b);
        d.b.b.a.r.j.a.c_2.a(parcel, 2, request.c);
        d.b.b.a.r.j.a.c_2.c(parcel, 3, request.d_4, false);
        d.b.b.a.r.j.a.c_2.c(parcel, 4, request.e, false);
        d.b.b.a.r.j.a.c_2.c(parcel, 5, request.f, false);
        d.b.b.a.r.j.a.c_2.a(parcel, 6, request.g);
        d.b.b.a.r.j.a.c_2.a(parcel, 7, request.h);
        d.b.b.a.r.j.a.c_2.b(parcel, 1000, request.a);
        d.b.b.a.r.j.a.c_2.a(parcel, 8, request.i == null ? null : request.i.asBinder(), false);
        d.b.b.a.r.j.a.c_2.b(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        int version = 0;
        // Absent fields keep these defaults: zero times, false flags, and null lists and binder.
        ArrayList list = null;
        boolean bucketByActivity = false;
        int end = d.b.b.a.r.j.a.b_2.a(source);
        IBinder iBinder = null;
        boolean bucketByTime = false;
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        long startTimeMillis = 0;
        long endTimeMillis = 0;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    startTimeMillis = d.b.b.a.r.j.a.b_2.l(source, header);
                    break;
                case 2:
                    endTimeMillis = d.b.b.a.r.j.a.b_2.l(source, header);
                    break;
                case 3:
                    // Field 3 fills arrayList2, field 4 fills arrayList and field 5 fills list, so
                    // the names do not follow field order.
                    arrayList2 = d.b.b.a.r.j.a.b_2.c(source, header, app.fitness.data.DataSource.CREATOR);
                    break;
                case 4:
                    arrayList = d.b.b.a.r.j.a.b_2.c(source, header, DataType.CREATOR);
                    break;
                case 5:
                    list = d.b.b.a.r.j.a.b_2.c(source, header, app.fitness.data.DataSourceDescriptor.CREATOR);
                    break;
                case 6:
                    bucketByActivity = d.b.b.a.r.j.a.b_2.g(source, header);
                    break;
                case 7:
                    bucketByTime = d.b.b.a.r.j.a.b_2.g(source, header);
                    break;
                case 8:
                    iBinder = d.b.b.a.r.j.a.b_2.s(source, header);
                    break;
                case 1000:
                    version = d.b.b.a.r.j.a.b_2.j(source, header);
                    break;
                default:
                    d.b.b.a.r.j.a.b_2.f(source, header);
                    break;
            }
        }
        // Only an exact stop at end yields a request, and a position past end throws.
        if (source.dataPosition() == end) {
            // Arguments follow field order: times 1 and 2, then lists 3, 4 and 5, flags 6 and 7,
            // and binder 8.
            return new b_2(version, startTimeMillis, endTimeMillis, arrayList2, arrayList, list, bucketByActivity, bucketByTime, iBinder);
        }
        throw new d.b.b.a.r.j.a.b_2.a("Overread allowed size end=" + end, source);
    }

    @Override
    public Object[] newArray(int size) {
        return new b_2[size];
    }
}
