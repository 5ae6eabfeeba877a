/*
 * Writes and reads a SubscribeRequest as a header-framed record. The callback binder goes under id
 * 1, the subscription list under id 3, the flush and server flags under ids 4 and 5, and the
 * version under id 1000. No field uses id 2. Reading walks field headers up to the recorded end,
 * skips unknown ids and then builds the request from what it found.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import java.util.ArrayList;

public class SubscribeRequestCreator implements Parcelable.Creator {
    public static void write(SubscribeRequest request, Parcel parcel) {
        // headerStart must be passed to finishObjectHeader only after every field has been
        // written.
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeIBinder(parcel, 1, request.callback == null?null:request.callback.asBinder(),false);
        // Params are written as a typed list. The reader rebuilds them with
        // DataTypeSubscription.CREATOR, so both sides must use that type.
        ParcelWriter.writeTypedList(parcel, 3, request.params, false);
        ParcelWriter.writeBoolean(parcel, 4, request.flush);
        ParcelWriter.writeBoolean(parcel, 5, request.server);
        ParcelWriter.writeInt(parcel, 1000, request.versionCode);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // When their ids are missing, the flags default to false, params to null and versionCode
        // to 0.
        boolean server = false;
        boolean flush = false;
        ArrayList params = null;
        IBinder binder = null;
        int versionCode = 0;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch(65535 & header) {
            case 1:
                binder = ParcelReader.readIBinder(parcel, header);
                break;
            case 3:
                params = ParcelReader.createTypedList(parcel, header, DataTypeSubscription.CREATOR);
                break;
            // Id 4 feeds flush and id 5 feeds server, matching the order in write. Swapping these
            // cases would silently exchange the two flags.
            case 4:
                flush = ParcelReader.readBoolean(parcel, header);
                break;
            case 5:
                server = ParcelReader.readBoolean(parcel, header);
                break;
            case 1000:
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            default:
                ParcelReader.skipUnknownField(parcel, header);
            }
        }

        // The loop stops only at or past end, so a mismatch here means the last field read went
        // beyond the record.
        if(parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        } else {
            return new SubscribeRequest(versionCode, binder, params, flush, server);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new SubscribeRequest[size];
    }
}
