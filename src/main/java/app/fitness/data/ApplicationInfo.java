/*
 * Identifies an application by package and process name, and is parcelled through
 * ApplicationInfoCreator, which CREATOR also uses to read it back. equals and hashCode use
 * packageName, label and processName but never versionCode, so instances that differ only in
 * version are equal and hash alike.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.internal.parcel.ParcelWriter;
import app.common.internal.parcel.BaseParcelable;

import java.util.Arrays;

/**
 * Package name, label and process name of an application. The label is always empty.
 */
public final class ApplicationInfo extends BaseParcelable {
	/**
	 * Fixed entry for the package named here, with version 1 and no process name.
	 */
	public static final ApplicationInfo GMS = new ApplicationInfo(1, "com.google.android.gms", null);
	public static final Parcelable.Creator<ApplicationInfo> CREATOR = new ApplicationInfoCreator();
	
	public final int versionCode;
	public final String packageName;
	public final String label;
	public final String processName;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ApplicationInfo)) {
			return false;
		}
		ApplicationInfo application = (ApplicationInfo) obj;
		// packageName is never null after construction, so equals is called on it directly. label
		// is always "", so it never decides the result.
		return this.packageName.equals(application.packageName) && ParcelWriter.objectsEqual(this.label, application.label) && ParcelWriter.objectsEqual(this.processName, application.processName);
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal objects always get equal hashes.
		return Arrays.hashCode(new Object[]{this.packageName, this.label, this.processName});
	}

	/**
	 * There is no label parameter, so label is always "" whatever a parcel held. packageName must
	 * be non-null.
	 */
	public ApplicationInfo(int versionCode, String packageName, String processName) {
		this.versionCode = versionCode;
		// Throws NullPointerException("null reference") before packageName is assigned, so no
		// instance ever holds a null package.
		ParcelWriter.checkNotNull(packageName);
        this.packageName = packageName;
        this.label = "";
        this.processName = processName;
	}

	@Override
	public String toString() {
		// For GMS, the label part is empty and the process part prints as null, giving
		// Application{<package>::null}.
		return String.format("Application{%s:%s:%s}", new Object[]{this.packageName, this.label, this.processName});
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		ApplicationInfoCreator.write(this, parcel);
	}
}
