/*
 * Converts BleDevicesResult to and from a sized parcel object of id-tagged fields. writeResult
 * wraps the fields between begin and finish. createFromParcel reads the header to find the
 * object's end and reads field headers until it gets there. It rejects a parcel that ran past that
 * end.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import lib.text.StringConcat;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;

import java.util.ArrayList;

/**
 * Creator for BleDevicesResult: 1 bleDevices, 2 status, 1000 version.
 */
public class BleDevicesResultCreator implements Parcelable.Creator<BleDevicesResult> {
    public static void writeResult(BleDevicesResult result, Parcel parcel, int flags) {
        // The position returned here must be handed to finish once every field is written.
        int headerPosition = ParcelWriter.begin(parcel);
        ParcelWriter.writeTypedList(parcel, 1, result.bleDevices, false);
        ParcelWriter.writeParcelable(parcel, 2, result.status, flags, false);
        ParcelWriter.writeInt(parcel, 1000, result.version);
        ParcelWriter.finish(parcel, headerPosition);
    }

    @Override
    public BleDevicesResult createFromParcel(Parcel parcel) {
        // End position of this object, used both as the loop bound and for the overread check
        // after it.
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        ArrayList<BleDevice> bleDevices = null;
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; the whole header is passed on to the
            // readers.
            switch (65535 & header) {
                case 1:
                    bleDevices = ParcelReader.createTypedList(parcel, header, BleDevice.CREATOR);
                    break;
                case 2:
                    status = ParcelReader.createParcelable(parcel, header, Status.CREATOR);
                    break;
                case 1000:
                    version = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped and the defaults stay in place, so a parcel missing
                    // a field yields null bleDevices or status, or version 0.
                    ParcelReader.skipField(parcel, header);
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException(StringConcat.concat(37, "Overread allowed size end=", end), parcel);
        }
        return new BleDevicesResult(version, bleDevices, status);
    }

    @Override
    public BleDevicesResult[] newArray(int size) {
        return new BleDevicesResult[size];
    }
}
