/*
 * Writes and reads a DataTypeSubscription as a header-framed record. The data type goes under id
 * 1, the data source under id 2, the callback binder under id 3 and the version under id 1000.
 * createFromParcel walks field headers up to the recorded end and uses each nested type's own
 * CREATOR for ids 1 and 2. It skips unknown ids and builds the subscription from whatever fields
 * it found.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;
import app.fitness.data.DataSource;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

public class DataTypeSubscriptionCreator implements Parcelable.Creator {
    public static void write(DataTypeSubscription subscription, Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        // The caller's flags are passed on to the nested parcelables.
        ParcelWriter.writeParcelable(parcel, 1, subscription.dataType, flags,false);
        ParcelWriter.writeParcelable(parcel, 2, subscription.dataSource, flags,false);
        // A null callback is written as a null binder, so reading it back gives a null binder for
        // field 3.
        ParcelWriter.writeIBinder(parcel, 3, subscription.callback == null?null:subscription.callback.asBinder(),false);
        ParcelWriter.writeInt(parcel, 1000, subscription.versionCode);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps its default here: versionCode is 0 and the
        // others are null.
        int versionCode = 0;
        IBinder binder = null;
        DataSource source = null;
        DataType type = null;

        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch(65535 & header) {
            case 1:
                type = ParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                break;
            case 2:
                source = ParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                break;
            case 3:
                binder = ParcelReader.readIBinder(parcel, header);
                break;
            case 1000:
                // For example, a header whose low 16 bits are 0x03E8 (1000) lands here whatever
                // its upper bits hold.
                versionCode = ParcelReader.readInt(parcel, header);
                break;
            default:
                ParcelReader.skipUnknownField(parcel, header);
            }
        }

        // The loop exits only at or beyond end, so a mismatch means a field read crossed the
        // record's end.
        if(parcel.dataPosition() != end) {
            throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        } else {
            return new DataTypeSubscription(versionCode, type, source, binder);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new DataTypeSubscription[size];
    }
}
