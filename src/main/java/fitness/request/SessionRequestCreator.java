/*
 * Writes and reads a DataTypeRequest as tagged fields: name (id 1), a typed list of DataField (id
 * 2), callback binder (id 3) and version (id 1000). createFromParcel loops over tags until the
 * header's end, building the DataField list through DataField.CREATOR and skipping unknown ids. It
 * rejects a record that was read past its end.
 */
package fitness.request;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.fitness.data.DataField;

import java.util.ArrayList;

public class SessionRequestCreator implements Parcelable.Creator {

    public static void write(DataTypeRequest data, Parcel parcel) {
        int i = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 1, data.name, false);
        ParcelWriter.writeTypedList(parcel, 2, data.fields, false);
        IInterface iInterface = data.callback;
        // A null callback is written as a null binder rather than dereferenced.
        ParcelWriter.writeBinder(parcel, 3, iInterface == null ? null : iInterface.asBinder(), false);
        ParcelWriter.writeInt(parcel, 1000, data.versionCode);
        ParcelWriter.finishObject(parcel, i);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int i = ParcelReader.readHeader(parcel);
        IBinder iBinder = null;
        int j = 0;
        // fields is assigned from readTypedList's return value, so it stays null unless id 2 is
        // present.
        ArrayList fields = null;
        String name = null;
        while (parcel.dataPosition() < i) {
            int k = parcel.readInt();
            switch ((char) k) {
                case 1:
                    name = ParcelReader.readString(parcel, k);
                    break;
                case 2:
                    fields = ParcelReader.readTypedList(parcel, k, DataField.CREATOR);
                    break;
                case 3:
                    iBinder = ParcelReader.readBinder(parcel, k);
                    break;
                case 1000:
                    j = ParcelReader.readInt(parcel, k);
                    break;
                default:
                    ParcelReader.skipField(parcel, k);
                    break;
            }
        }
        // An exact match with end is required; name and binder default to null and the version to
        // 0.
        if (parcel.dataPosition() == i) {
            return new DataTypeRequest(j, name, fields, iBinder);
        }
        StringBuilder sb = new StringBuilder(37);
        sb.append("Overread allowed size end=");
        sb.append(i);
        throw new ParcelReader.ParseException(sb.toString(), parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return new DataTypeRequest[i];
    }
}
