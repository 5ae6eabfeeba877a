package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import d.b.b.a.r.j.a.b_2;
import d.b.b.a.r.j.a.c_2;
import app.fitness.data.DataSource;
import app.fitness.result.g_2;

import java.util.ArrayList;

/**
 * Field ids written by write must match those read in createFromParcel: 1 is the list, 2 the
 * Status, 1000 the version.
 */
public class StatusListResultCreator2 implements Parcelable.Creator<g_2> {
    public static void write(g_2 dataSourcesResult, Parcel dest, int flags) {
        int header = c_2.a(dest);
        c_2.c(dest, 1, dataSourcesResult.b, false);
        c_2.a(dest, 2, dataSourcesResult.c, flags, false);
        c_2.b(dest, 1000, dataSourcesResult.a);
        c_2.b(dest, header);
    }


    public g_2 createFromParcel(Parcel parcel) {
        int objectLimit = b_2.a(parcel);
        ArrayList<DataSource> dataSources = null;
        Status status = null;
        int version = 0;
        while (parcel.dataPosition() < objectLimit) {
            int header = parcel.readInt();
            // The low 16 bits of the header carry the field id; for example, 0x001003E8 & 0xFFFF
            // gives 1000.
            int field = 65535 & header;
            if (field != 1) {
                if (field != 2) {
                    if (field != 1000) {
                        b_2.f(parcel, header);
                    } else {
                        version = b_2.j(parcel, header);
                    }
                } else {
                    status = b_2.a(parcel, header, Status.CREATOR);
                }
            } else {
                dataSources = b_2.c(parcel, header, DataSource.CREATOR);
            }
        }
        // Reading must end exactly at objectLimit; stopping short or running past it throws.
        // Fields never seen stay null or 0.
        if (parcel.dataPosition() == objectLimit) {
            return new g_2(version, dataSources, status);
        }
        throw new b_2.a("Overread allowed size end=" + objectLimit, parcel);
    }

    public g_2[] newArray(int size) {
        return new g_2[size];
    }
}
