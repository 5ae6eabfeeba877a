package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class q implements Parcelable.Creator<p> {
    /**
     * Callback 1 (null allowed), version 1000.
     */
    public static void a(p request, Parcel parcel) {
        int start = d.b.b.a.r.j.a.c_2.a(parcel);
        d.b.b.a.r.j.a.c_2.a(parcel, 1, request.b == null ? null : request.b.asBinder(), false);
        d.b.b.a.r.j.a.c_2.b(parcel, 1000, request.a);
        d.b.b.a.r.j.a.c_2.b(parcel, start);
    }

    @Override
    public p createFromParcel(Parcel parcel) {
        int version = 0;
        IBinder iBinder = null;
        int end = d.b.b.a.r.j.a.b_2.a(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (0xffff & header) {
                case 1:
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
            return new p(version, iBinder);
        }
        throw new d.b.b.a.r.j.a.b_2.a("Overread allowed size end=" + end, parcel);
    }

    @Override
    public p[] newArray(int size) {
        return new p[size];
    }
}
