package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.BleDevice;

public class j1 implements Parcelable.Creator<o0> {
    /**
     * Address 1, device 2 (with the caller's flags), callback 3 (null allowed), version 1000.
     */
    public static void a(o0 request, Parcel parcel, int flags) {
        int start = d.b.b.a.r.j.a.c_2.a(parcel);
        d.b.b.a.r.j.a.c_2.a(parcel, 1, request.b, false);
        d.b.b.a.r.j.a.c_2.a(parcel, 2, request.c, flags, false);
        d.b.b.a.r.j.a.c_2.a(parcel, 3, request.d_4 == null ? null : request.d_4.asBinder(), false);
        d.b.b.a.r.j.a.c_2.b(parcel, 1000, request.a);
        d.b.b.a.r.j.a.c_2.b(parcel, start);
    }

    @Override
    public o0 createFromParcel(Parcel source) {
        int version = 0;
        String address = null;
        BleDevice device = null;
        IBinder iBinder = null;
        int end = d.b.b.a.r.j.a.b_2.a(source);
        while (source.dataPosition() < end) {
            int header = source.readInt();
            switch (0xffff & header) {
                case 1:
                    address = d.b.b.a.r.j.a.b_2.r(source, header);
                    break;
                case 2:
                    device = d.b.b.a.r.j.a.b_2.a(source, header, BleDevice.CREATOR);
                    break;
                case 3:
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
        if (source.dataPosition() == end) {
            return new o0(version, address, device, iBinder);
        }
        throw new d.b.b.a.r.j.a.b_2.a("Overread allowed size end=" + end, source);
    }

    @Override
    public o0[] newArray(int size) {
        return new o0[size];
    }
}
