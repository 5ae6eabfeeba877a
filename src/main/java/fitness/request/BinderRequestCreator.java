/*
 * Frames a FileUriRequest in a Parcel. writeToParcel opens an object header, writes the fields and
 * closes it. createFromParcel reads field headers up to the end offset from validateObjectHeader,
 * then builds the request from what it found.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

/**
 * Creator for FileUriRequest: the callback binder under id 1 and the version under id 1000.
 */
public class BinderRequestCreator implements Parcelable.Creator<FileUriRequest> {

    public static void writeToParcel(FileUriRequest request, Parcel parcel) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        // callback must be non-null: asBinder() is called without a check.
        ParcelWriter.writeIBinder(parcel, 1, request.callback.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, request.versionCode);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public FileUriRequest createFromParcel(Parcel parcel) {
        // end marks where this object's data stops, and the data after it belongs to the enclosing
        // parcel.
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header select the field, and 65535 is 0xffff.
            switch (65535 & header) {
                case 1:
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unrecognised ids go to skipUnknownField, and the loop resumes with the next
                    // header.
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // A position past end means a field overran the frame, so ParseException is thrown. Absent
        // fields leave versionCode 0 and binder null.
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new FileUriRequest(versionCode, binder);
    }

    @Override
    public FileUriRequest[] newArray(int size) {
        return new FileUriRequest[size];
    }
}
