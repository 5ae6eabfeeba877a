/*
 * Pairs a session descriptor with a data set so the pair can cross a Parcel. equals and hashCode
 * look only at the pair, and the version code plays no part in them. Parceling goes through
 * SessionDataSetCreator, which writes the two members as nested parcelables and reads them back
 * through their own creators.
 */
package app.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSet;

import common.internal.ToStringHelper;
import app.common.internal.parcel.ParcelWriter;
import app.common.internal.parcel.BaseParcelable;

import java.util.Arrays;

/**
 * Data set associated with a session.
 */
public class SessionDataSet extends BaseParcelable {
	public static final Parcelable.Creator<SessionDataSet> CREATOR = new SessionDataSetCreator();

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SessionDataSet)) {
			return false;
		}
		SessionDataSet sessionDataSet = (SessionDataSet) obj;
		// versionCode is not compared, so two instances that differ only in version are equal.
		return ParcelWriter.objectsEqual(this.session, sessionDataSet.session) && ParcelWriter.objectsEqual(this.dataSet, sessionDataSet.dataSet);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the two fields that equals compares, so equal instances get equal hashes.
		return Arrays.hashCode(new Object[]{this.session, this.dataSet});
	}

	/**
	 * Written as parcel field 1 and read back through DataSourceDescriptor.CREATOR.
	 */
	public final DataSourceDescriptor session;
	public final DataSet dataSet;
	public final int versionCode;

	public SessionDataSet(int versionCode, DataSourceDescriptor session, DataSet dataSet) {
		this.versionCode = versionCode;
		this.session = session;
		this.dataSet = dataSet;
	}

	@Override
	public String toString() {
		ToStringHelper toStringHelper = ParcelWriter.toStringHelper(this);
		toStringHelper.add("session", this.session);
		toStringHelper.add("dataSet", this.dataSet);
		return toStringHelper.toString();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
        // The flags are forwarded so that the nested session and data set are written with the
        // caller's flags.
        SessionDataSetCreator.write(this, parcel, i);
	}
}
