/*
 * Copies a BleDevice into a Parcel and back. write emits the address, the name, the profile list,
 * the data type list and the version under ids 1 to 4 and 1000 inside one object header.
 * createFromParcel walks the field headers up to the object's end, keeps each value in a local by
 * id and passes them all to the BleDevice constructor once the end is reached exactly.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.data.DataType;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

import java.util.ArrayList;

public class BleDeviceCreator implements Parcelable.Creator {
    public static void write(BleDevice bleDevice, Parcel parcel) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, bleDevice.address, false);
        ParcelWriter.writeString(parcel, 2, bleDevice.name, false);
        ParcelWriter.writeStringList(parcel, 3, bleDevice.profiles, false);
        ParcelWriter.writeTypedList(parcel, 4, bleDevice.dataTypes, false);
        ParcelWriter.writeInt(parcel, 1000, bleDevice.versionCode);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // readObjectHeader holds the end position of this object in the parcel, not a count of
        // fields.
        int readObjectHeader = ParcelReader.readObjectHeader(parcel);
        String str = null;
        String str2 = null;
        // arrayList collects the profile strings (id 3) and arrayList2 the data types (id 4); str
        // is the address (id 1), str2 the name (id 2) and i the version (id 1000).
        ArrayList arrayList = null;
        ArrayList arrayList2 = null;
        int i = 0;
        while (parcel.dataPosition() < readObjectHeader) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    str = ParcelReader.readString(parcel, readInt);
                    break;
                case 2:
                    str2 = ParcelReader.readString(parcel, readInt);
                    break;
                case 3:
                    arrayList = ParcelReader.readStringList(parcel, readInt);
                    break;
                case 4:
                    // A typed list needs the element creator, so each element is rebuilt through
                    // DataType.CREATOR.
                    arrayList2 = ParcelReader.readTypedList(parcel, readInt, DataType.CREATOR);
                    break;
                case 1000:
                    i = ParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        if (parcel.dataPosition() == readObjectHeader) {
            // Arguments go in the order version, address, name, profiles, data types; a field
            // absent from the stream arrives as null, or 0 for the version.
            return new BleDevice(i, str, str2, arrayList, arrayList2);
        }
        // Reached only when the last field read ran past the end recorded in the object header.
        throw new ParcelReader.ParseException(new StringBuilder("Overread allowed size end=").append(readObjectHeader).toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new BleDevice[i];
    }
}
