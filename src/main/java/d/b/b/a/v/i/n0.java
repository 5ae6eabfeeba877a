package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;

import java.util.ArrayList;

public class n0 implements Parcelable.Creator {
    /**
     * Only field 4 is guarded against null. Field ids must match the cases read in
     * createFromParcel.
     */
    public static void a(k request, Parcel parcel, int flags) {
        int start = d.b.b.a.r.j.a.c_2.a(parcel);
        d.b.b.a.r.j.a.c_2.a(parcel, 1, request.b, flags, false);
        d.b.b.a.r.j.a.c_2.c(parcel, 2, request.c, false);
        d.b.b.a.r.j.a.c_2.c(parcel, 3, request.d_4, false);
        d.b.b.a.r.j.a.c_2.a(parcel, 4, request.e == null ? null : request.e.asBinder(), false);
        d.b.b.a.r.j.a.c_2.b(parcel, 1000, request.a);
        d.b.b.a.r.j.a.c_2.b(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Absent fields keep these defaults, so a parcel without field 2 or 3 yields a null list
        // rather than an empty one.
        int version = 0;
        IBinder iBinder = null;
        int end = d.b.b.a.r.j.a.b_2.a(source);
        ArrayList list = null;
        ArrayList list2 = null;
        app.fitness.data.DataSourceDescriptor dataSourceDescriptor = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    dataSourceDescriptor = d.b.b.a.r.j.a.b_2.a(source, header, app.fitness.data.DataSourceDescriptor.CREATOR);
                    break;
                case 2:
                    list2 = d.b.b.a.r.j.a.b_2.c(source, header, DataSet.CREATOR);
                    break;
                case 3:
                    list = d.b.b.a.r.j.a.b_2.c(source, header, DataPoint.CREATOR);
                    break;
                case 4:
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
        // A position past end after the loop throws instead of returning a partial request.
        if (source.dataPosition() == end) {
            // list2 holds the field 2 data sets and list holds the field 3 data points, and
            // swapping them would mix the two element types.
            return new k(version, dataSourceDescriptor, list2, list, iBinder);
        }
        throw new d.b.b.a.r.j.a.b_2.a("Overread allowed size end=" + end, source);
    }

    @Override
    public Object[] newArray(int size) {
        return new k[size];
    }
}
