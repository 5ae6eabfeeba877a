/*
 * Immutable parcelable record of an id, name, time and content length. writeToParcel hands the
 * whole object to ResultCreator.write, and CREATOR, also a ResultCreator, rebuilds it, so the
 * field layout is defined in that one class.
 */
package app.field.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.BaseParcelable;

/**
 * A small named record: id, name, time and content length, parcelled by ResultCreator.
 */
public class Result extends BaseParcelable
{
    public static final Parcelable.Creator<Result> CREATOR = new ResultCreator();

    public final int id;
    public final String name;
    public final long time;
    public final int contentLength;

    public Result (int id, String name, long time, int contentLength)
    {
        this.id = id;
        this.name = name;
        this.time = time;
        this.contentLength = contentLength;
    }

    @Override
    public void writeToParcel (Parcel parcel, int flags)
    {
        ResultCreator.write (this, parcel);
    }
}
