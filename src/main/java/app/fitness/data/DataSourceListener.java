/*
 * Binder interface for receiving data points from another process. Stub decodes transaction 1 into
 * an optional DataPoint and hands it to the listener of its DataSourceEventSink subclass.
 * asInterface gives callers either the local object or a Proxy around a remote binder. The
 * descriptor string attached in the constructor is the one checked in onTransact and returned for
 * interface queries.
 */
package app.fitness.data;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.data.DataPoint;

import fitness.request.DataSourceEventSink;

public interface DataSourceListener extends IInterface {
    abstract class Stub extends Binder implements DataSourceListener {
        public static class Proxy implements DataSourceListener {

            /**
             * The remote binder that asBinder returns.
             */
            public IBinder remote;

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            DataPoint dataPoint = null;
            switch (code) {
                default:
                    return super.onTransact(code, data, reply, flags);

                case 1: // '\001'
                    data.enforceInterface("com.google.android.gms.fitness.data.IDataSourceListener");


                    // A leading int marks whether a DataPoint follows: 0 delivers null to
                    // onDataPoint, any other value parses a DataPoint from the rest of the data.
                    boolean recievedData = false;
                    if (data.readInt() != 0)
                        recievedData = true;
                    // The delivery casts this to DataSourceEventSink, so a Stub subclass that is
                    // not one throws ClassCastException on transaction 1; nothing is written to
                    // reply.
                    if (recievedData)
                        dataPoint = DataPoint.CREATOR.createFromParcel(data);

                    ((DataSourceEventSink) this).listener.onDataPoint(dataPoint);
                    return true;

                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.gms.fitness.data.IDataSourceListener");
                    return true;
            }
        }

        /**
         * Returns null for null; when the binder lives in this process, queryLocalInterface yields
         * the Stub itself, and any other binder is wrapped in a Proxy.
         */
        public static DataSourceListener asInterface(IBinder iBinder) {
            if (iBinder == null)
                return null;
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.fitness.data.IDataSourceListener");
            if (iInterface instanceof DataSourceListener)
                return (DataSourceListener)iInterface;
            else
                return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Registering under the descriptor is what lets queryLocalInterface in asInterface find
         * this object.
         */
        public Stub() {
            attachInterface(this, "com.google.android.gms.fitness.data.IDataSourceListener");
        }
    }
}
