package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;

public class l1 implements Parcelable.Creator {
    /**
     * Field ids written here must match the cases in createFromParcel. The reader matches by id,
     * so the write order does not matter to it.
     */
    public static void a(k1 request, Parcel parcel, int flags) {
        int start = d.b.b.a.r.j.a.c_2.a(parcel);
        // request.b must not be null, since asBinder is called on it without a check.
        d.b.b.a.r.j.a.c_2.a(parcel, 1, request.b.asBinder(), false);
        d.b.b.a.r.j.a.c_2.a(parcel, 2, request.c, flags, false);
        d.b.b.a.r.j.a.c_2.a(parcel, 4, request.d_4);
        d.b.b.a.r.j.a.c_2.b(parcel, 1000, request.a);
        d.b.b.a.r.j.a.c_2.b(parcel, start);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Fields absent from the parcel keep these defaults of 0, null or false.
        int version = 0;
        DataType dataType = null;
        boolean includeZeroTotal = false;
        int end = d.b.b.a.r.j.a.b_2.a(source);
        IBinder iBinder = null;
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & header) {
                case 1:
                    iBinder = d.b.b.a.r.j.a.b_2.s(source, header);
                    break;
                case 2:
                    dataType = d.b.b.a.r.j.a.b_2.a(source, header, DataType.CREATOR);
                    break;
                case 4:
                    includeZeroTotal = d.b.b.a.r.j.a.b_2.g(source, header);
                    break;
                case 1000:
                    version = d.b.b.a.r.j.a.b_2.j(source, header);
                    break;
                default:
                    d.b.b.a.r.j.a.b_2.f(source, header);
                    break;
            }
        }
        // The loop stops once the position reaches end, so any other position here is past end,
        // and no request is built.
        if (source.dataPosition() == end) {
            return new k1(version, iBinder, dataType, includeZeroTotal);
        }
        throw new d.b.b.a.r.j.a.b_2.a("Overread allowed size end=" + end, source);
    }

    @Override
    public Object[] newArray(int size) {
        return new k1[size];
    }
}
