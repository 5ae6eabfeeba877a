/*
 * Converts ListResult to and from a parcel in a tagged-field layout. writeResult emits data
 * sources as field 1, sessions as field 2, status as field 3 and version as field 1000, bracketed
 * by begin and finish. createFromParcel walks the fields until the end offset, dispatching on
 * field id. It builds the ListResult only if reading stopped exactly at that offset.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataSourceDescriptor;
import app.fitness.data.SessionDataSet;
import lib.text.StringConcat;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public class ListResultCreator implements Parcelable.Creator {
    public ListResultCreator() {
    }

    public static void writeResult(ListResult listResult, Parcel parcel, int flags) {
        // begin returns the position that finish later takes, so every field must be written
        // between the two calls.
        int headerPosition = ParcelWriter.begin(parcel);
        ParcelWriter.writeTypedList(parcel, 1, listResult.dataSources, false);
        ParcelWriter.writeTypedList(parcel, 2, listResult.sessions, false);
        ParcelWriter.writeParcelable(parcel, 3, listResult.status, flags, false);
        ParcelWriter.writeInt(parcel, 1000, listResult.version);
        ParcelWriter.finish(parcel, headerPosition);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The returned offset marks where this object's data ends and bounds the loop below.
        int start = ParcelReader.readHeader(parcel);
        // Fields missing from the parcel stay null or 0 in the built result.
        ArrayList dataSources = null;
        int version = 0;
        ArrayList sessions = null;
        Status status = null;
        while(parcel.dataPosition() < start) {
            int header = parcel.readInt();
            // The low 16 bits of each header give the field id; ids not listed fall to the default
            // and are skipped.
            switch (65535 & header) {
                case 1:
                    dataSources = ParcelReader.createTypedList(parcel, header, DataSourceDescriptor.CREATOR);
                    break;
                case 2:
                    sessions = ParcelReader.createTypedList(parcel, header, SessionDataSet.CREATOR);
                    break;
                case 3:
                    status = ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }

        if(parcel.dataPosition() == start) {
            return new ListResult(version, dataSources, sessions, status);
        } else {
            throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", start), parcel);
        }
    }

    @Override
    public Object[] newArray(int i) {
        return new ListResult[i];
    }
}
