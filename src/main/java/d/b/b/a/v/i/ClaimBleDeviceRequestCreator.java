/*
 * Writes a ClaimBleDeviceRequest into a Parcel as a header-framed set of numbered fields and reads
 * one back. write opens a header, emits each field with its id, then closes the header.
 * createFromParcel reads field headers up to the end offset from validateObjectHeader and
 * dispatches on each id. It builds the request only when the position lands exactly on that end.
 */
package d.b.b.a.v.i;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import com.google.android.gms.fitness.data.BleDevice;

public class ClaimBleDeviceRequestCreator implements Parcelable.Creator<ClaimBleDeviceRequest> {
    /**
     * Address 1, device 2 (with the caller's flags), callback 3 (null allowed), version 1000.
     */
    public static void write(ClaimBleDeviceRequest request, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, request.b, false);
        ParcelWriter.writeParcelable(parcel, 2, request.c, flags, false);
        // A null d_4 is written as a null binder, so asBinder is never called on null.
        ParcelWriter.writeIBinder(parcel, 3, request.d_4 == null ? null : request.d_4.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, request.a);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public ClaimBleDeviceRequest createFromParcel(Parcel source) {
        // These are the values kept when a field is absent: version 0, and null address, device
        // and binder.
        int version = 0;
        String address = null;
        BleDevice device = null;
        IBinder iBinder = null;
        // end is the offset just past this object's data, and every read in the loop must stay
        // before it.
        int end = ParcelReader.validateObjectHeader(source);
        while (source.dataPosition() < end) {
            int header = source.readInt();
            // The low 16 bits of each header hold the field id. For example, a header whose low
            // bits are 0x03E8 is id 1000, the version.
            switch (0xffff & header) {
                case 1:
                    address = ParcelReader.createString(source, header);
                    break;
                case 2:
                    device = ParcelReader.createParcelable(source, header, BleDevice.CREATOR);
                    break;
                case 3:
                    iBinder = ParcelReader.readIBinder(source, header);
                    break;
                case 1000:
                    version = ParcelReader.readInt(source, header);
                    break;
                default:
                    // Ids not listed here go to skipUnknownField, and the loop then continues with
                    // the next header.
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Any position other than exactly end, such as a field reading past the frame, throws
        // ParseException instead of returning a request.
        if (source.dataPosition() == end) {
            return new ClaimBleDeviceRequest(version, address, device, iBinder);
        }
        throw new ParcelReader.ParseException("Overread allowed size end=" + end, source);
    }

    @Override
    public ClaimBleDeviceRequest[] newArray(int size) {
        return new ClaimBleDeviceRequest[size];
    }
}
