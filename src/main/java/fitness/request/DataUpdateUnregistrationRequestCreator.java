/*
 * Serialises a DataUpdateUnregistrationRequest into a header-framed Parcel and rebuilds one from
 * it. writeRequest opens the frame with begin and writes the PendingIntent, the callback binder
 * and the version. It then closes the frame with finish. createFromParcel reads fields until the
 * offset from readHeader and builds the request from whatever it collected.
 */
package fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

/**
 * Creator for DataUpdateUnregistrationRequest. Ids 1, 2 and 1000 must match between writeRequest
 * and createFromParcel.
 */
public class DataUpdateUnregistrationRequestCreator implements Parcelable.Creator {
    public DataUpdateUnregistrationRequestCreator() {
    }

    public static void writeRequest(DataUpdateUnregistrationRequest unregistrationRequest, Parcel parcel, int flags) {
        int headerPosition = ParcelWriter.begin(parcel);
        // flags pass through to the PendingIntent's own write.
        ParcelWriter.writeParcelable(parcel, 1, unregistrationRequest.pendingIntent, flags, false);
        IInterface callback = unregistrationRequest.callback;
        // callback is optional and is written as a null binder when absent.
        ParcelWriter.writeBinder(parcel, 2, callback == null ? null : callback.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, unregistrationRequest.versionCode);
        ParcelWriter.finish(parcel, headerPosition);
    }

    /**
     * The return type is Object because the Creator is used raw, so callers cast the result to
     * DataUpdateUnregistrationRequest.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Despite its name, start holds the end offset of this object's data, and both the loop
        // and the final check compare against it.
        int start = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        IBinder callBackBinder = null;
        PendingIntent pendingIntent = null;
        // Reads until the end offset held in start. Unknown ids are skipped. Missing ones leave
        // pendingIntent and the callback null and versionCode 0.
        while (parcel.dataPosition() < start) {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field.
            switch (65535 & header) {
                case 1:
                    pendingIntent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 2:
                    callBackBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        // Landing anywhere but exactly on the end offset throws ParseException.
        if (parcel.dataPosition() != start) {
            throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", start), parcel);
        } else {
            return new DataUpdateUnregistrationRequest(versionCode, pendingIntent, callBackBinder);
        }
    }

    /**
     * Although declared as Object[], the array is a DataUpdateUnregistrationRequest[], so storing
     * any other type in it throws ArrayStoreException.
     */
    @Override
    public Object[] newArray(int size) {
        return new DataUpdateUnregistrationRequest[size];
    }
}
