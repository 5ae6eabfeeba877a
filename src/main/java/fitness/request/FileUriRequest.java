/*
 * Wraps a version code and a zzaoq callback built from a binder, and is written through
 * BinderRequestCreator.
 */
package fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.zzaoq;

import app.common.internal.parcel.BaseParcelable;

import java.util.Locale;

public class FileUriRequest extends BaseParcelable {
    public static final Parcelable.Creator<FileUriRequest> CREATOR = new BinderRequestCreator();
    public final int versionCode;
    public final zzaoq callback;

    public FileUriRequest(int version, IBinder binder) {
        this.versionCode = version;
        this.callback = zzaoq.zza.zzcu(binder);
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps the %d output the same on every device locale. For example, version
        // 1 gives "GetFileUriRequest {1, " followed by the callback's text.
        return String.format(Locale.ENGLISH, "GetFileUriRequest {%d, %s}", new Object[]{versionCode, callback});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        BinderRequestCreator.writeToParcel(this, parcel);
    }
}
