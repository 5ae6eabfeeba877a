/*
 * Turns a DataSetResult into a sized parcel object of id-tagged fields and back. writeToParcel
 * wraps status, data set and version between beginObjectHeader and finishObjectHeader.
 * createFromParcel reads the object end from the header and reads fields until it reaches that
 * end. Only then does it build the result.
 */
package app.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;

import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

/**
 * Field ids read here (1 status, 2 dataSet, 1000 version) must match those written by
 * writeToParcel.
 */
public class DataSetResultCreator implements Parcelable.Creator {
    public DataSetResultCreator() {
    }

    @Override
    public DataSetResult createFromParcel(Parcel parcel) {
        // End position of this object; both the loop bound and the final position check depend on
        // it.
        int end = ParcelReader.readObjectHeader(parcel);
        DataSet dataSet = null;
        Status status = null;
        int version = 0;

        // Fields may come in any order; absent ones keep their defaults, so status and dataSet may
        // be null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & header) {
                case 1:
                    status = ParcelReader.readParcelable(parcel, header, Status.CREATOR);
                    break;
                case 2:
                    dataSet = ParcelReader.readParcelable(parcel, header, DataSet.CREATOR);
                    break;
                default:
                    // Ids other than 1 and 2 arrive here; 1000 is the version, and anything else
                    // is skipped.
                    switch (65535 & header) {
                        case 1000:
                            version = ParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // Unknown ids are skipped by length, so fields added by a newer writer
                            // are tolerated.
                            ParcelReader.skipField(parcel, header);
                    }
            }
        }

        // Ending past the header's end means a field overran its size; that is an error, not a
        // result.
        if (parcel.dataPosition() != end) {
            // The message carries the end position, for example Overread allowed size end=120 for
            // an object ending at 120.
            StringBuilder message = new StringBuilder(37);
            message.append("Overread allowed size end=");
            message.append(end);
            throw new ParcelReader.ParseException(message.toString(), parcel);
        } else {
            return new DataSetResult(version, status, dataSet);
        }
    }

    @Override
    public DataSetResult[] newArray(int size) {
        return new DataSetResult[size];
    }

    public static void writeToParcel(DataSetResult result, Parcel parcel, int flags) {
        // The returned start must be handed to finishObjectHeader after the last field, so every
        // field written in between lies inside the object.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, result.status, flags, false);
        ParcelWriter.writeParcelable(parcel, 2, result.dataSet, flags, false);
        // The version id must stay 1000 to match the reader's inner switch.
        ParcelWriter.writeInt(parcel, 1000, result.version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
