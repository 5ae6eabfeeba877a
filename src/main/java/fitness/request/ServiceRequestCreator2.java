/*
 * Writes a ServiceRequest as three tagged parcel fields, two binders and a version, and reads them
 * back. writeRequest wraps the fields in a sized object header. createFromParcel walks the fields
 * by id up to that size, leaving absent fields at null or 0 and skipping ids it does not know. It
 * then builds the request from the raw binders.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

/**
 * Creator for ServiceRequest: the BLE listener under id 1, the status listener under id 2 and the
 * version under id 1000.
 */
public class ServiceRequestCreator2 implements Parcelable.Creator<ServiceRequest> {

    public static void writeRequest(ServiceRequest request, Parcel parcel) {
        // headerPosition is handed back to finish, which fills in the object's size once all the
        // fields are written.
        int headerPosition = ParcelWriter.begin(parcel);
        // listener must be non-null; a missing status listener is written as a null binder.
        ParcelWriter.writeBinder(parcel, 1, request.listener.asBinder(), false);
        IInterface statusListener = request.statusListener;
        ParcelWriter.writeBinder(parcel, 2, statusListener == null ? null : statusListener.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, request.version);
        ParcelWriter.finish(parcel, headerPosition);
    }

    @Override
    public ServiceRequest createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        IBinder listener = null;
        IBinder statusListener = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header choose the case, so the bits above them never
            // change which field is read.
            switch (65535 & header) {
                case 1:
                    listener = ParcelReader.readBinder(parcel, header);
                    break;
                case 2:
                    statusListener = ParcelReader.readBinder(parcel, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
            }
        }
        if (parcel.dataPosition() != end) {
            // Capacity 37 is the 26 characters of the prefix plus the 11 characters of the longest
            // int, -2147483648, so the builder never has to grow.
            throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", end), parcel);
        }
        return new ServiceRequest(version, listener, statusListener);
    }

    @Override
    public ServiceRequest[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
