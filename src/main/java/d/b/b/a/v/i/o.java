package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class o implements Parcelable.Creator {
    /**
     * request.b must not be null, since asBinder is called on it without a check.
     */
    public static void a(g2 request, Parcel parcel) {
        int start = d.b.b.a.r.j.a.c_2.a(parcel);
        d.b.b.a.r.j.a.c_2.a(parcel, 1, request.b.asBinder(), false);
        d.b.b.a.r.j.a.c_2.b(parcel, 1000, request.a);
        d.b.b.a.r.j.a.c_2.b(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int version = 0;
        // Without field 1 the binder stays null, and without field 1000 the version stays 0.
        int end = d.b.b.a.r.j.a.b_2.a(parcel);
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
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
        // Any position past end throws rather than returning a partial request.
        if (parcel.dataPosition() == end) {
            return new g2(version, iBinder);
        }
        throw new d.b.b.a.r.j.a.b_2.a("Overread allowed size end=" + end, parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new g2[size];
    }
}
