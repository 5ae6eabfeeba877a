/*
 * Stand-in for the Google Play services DriveId (the library version this code was written against is
 * not served): names one Drive resource, a file or a folder, parcelled through app.common.internal.parcel.
 */
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;

/**
 * This stub does not override equals or hashCode, so two DriveIds are equal only when they are the
 * same object. It also has no getters, while the library's DriveId compares ids in equals and
 * offers getResourceId and getResourceType.
 */
public final class DriveId extends BaseParcelable {
    public static final int RESOURCE_TYPE_FILE = 0;
    public static final int RESOURCE_TYPE_FOLDER = 1;

    public static final Parcelable.Creator<DriveId> CREATOR = new Parcelable.Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            String resourceId = null;
            int resourceType = RESOURCE_TYPE_FILE;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch (ParcelReader.getFieldId(header)) {
                    case 1:
                        resourceId = ParcelReader.createString(parcel, header);
                        break;
                    case 2:
                        resourceType = ParcelReader.readInt(parcel, header);
                        break;
                    default:
                        ParcelReader.skipUnknownField(parcel, header);
                }
            }
            if (parcel.dataPosition() != end) {
                throw new ParcelReader.ParseException("Overread allowed size end=" + end, parcel);
            }
            return new DriveId(resourceId, resourceType);
        }

        @Override
        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };

    private final String resourceId;
    private final int resourceType;

    public DriveId(String resourceId, int resourceType) {
        this.resourceId = resourceId;
        this.resourceType = resourceType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeString(parcel, 1, resourceId, false);
        ParcelWriter.writeInt(parcel, 2, resourceType);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public String toString() {
        return (resourceType == RESOURCE_TYPE_FOLDER ? "DriveFolder:" : "DriveFile:") + resourceId;
    }
}
