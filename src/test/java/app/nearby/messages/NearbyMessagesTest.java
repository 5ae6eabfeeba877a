/*
 * Exercises the nearby messages pieces. MessageWrapper's Parcel form must skip an unknown field id
 * and reject a size that ends inside a field. The client builder accepts only MessagesOptions.
 * dispatchUpdates turns update flag bits into listener calls. The callback and service stubs and
 * proxies are checked both in process and through transact. The last test shows that a transport
 * failure is swallowed by the callback proxy but thrown to the caller by the service proxy.
 */
package app.nearby.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.internal.Update;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.api.ApiSpec;
import app.common.internal.ClientSettings;
import app.common.internal.parcel.ParcelReader;
import app.common.internal.parcel.ParcelWriter;
import app.nearby.MessageListener;
import app.nearby.MessagesOptions;

@RunWith(RobolectricTestRunner.class)
public class NearbyMessagesTest {
    /**
     * The interface descriptor a callback stub is expected to return for an INTERFACE_TRANSACTION
     * query.
     */
    private static final String CALLBACK = "com.google.android.gms.nearby.messages.internal.INearbyMessagesCallback";
    private final Message message = new Message("hello".getBytes(), "greeting");

    /**
     * Rewinds to 0 before reading, so a caller can pass a parcel it has just written or patched.
     */
    private static MessageWrapper readBack(Parcel parcel) {
        parcel.setDataPosition(0);
        return (MessageWrapper) MessageWrapper.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void wrapperCrossesParcelEqual() {
        Parcel parcel = Parcel.obtain();
        new MessageWrapper(3, message).writeToParcel(parcel, 0);
        MessageWrapper back = readBack(parcel);
        assertEquals(new MessageWrapper(3, message), back);
        assertEquals(3, back.versionCode);
        assertEquals("MessageWrapper{message=" + message + "}", back.toString());
    }

    @Test
    public void wrapperSkipsUnknownFieldAndRejectsOverrun() {
        Parcel parcel = Parcel.obtain();
        // Field 7 is written first and is not part of the wrapper's layout, so the reader must
        // pass over it and still find field 1. Id 1000 carries the version.
        int start = ParcelWriter.beginObject(parcel);
        ParcelWriter.writeString(parcel, 7, "unknown", false);
        ParcelWriter.writeParcelable(parcel, 1, message, 0, false);
        ParcelWriter.writeInt(parcel, 1000, 2);
        ParcelWriter.finishObject(parcel, start);
        MessageWrapper back = readBack(parcel);
        assertEquals(message, back.message);
        assertEquals(2, back.versionCode);

        // the object's size is cut short by four bytes: the last field ends past it
        parcel.setDataPosition(4);
        // dataSize() - 8 is the content behind the two leading ints, so the extra - 4 is the cut.
        // readBack rewinds, which is why the position left after this write does not matter.
        parcel.writeInt(parcel.dataSize() - 8 - 4);
        try {
            readBack(parcel);
            fail("overrun accepted");
        } catch (ParcelReader.ParseException expected) {
            assertTrue(expected.getMessage().startsWith("Overread allowed size end="));
        }
    }

    @Test
    public void clientBuilderBuildsClientFromOptionsOnly() {
        MessagesOptions options = new MessagesOptions();
        ClientSettings settings = new ClientSettings();
        // The last two arguments are null. The client is expected to keep the very options and
        // settings objects it was given.
        NearbyMessagesClient client = NearbyMessagesApi.CLIENT_BUILDER.buildClient(
                RuntimeEnvironment.getApplication(), Looper.getMainLooper(), settings, options, null, null);
        assertSame(options, client.options);
        assertSame(settings, client.clientSettings);
        assertEquals(Integer.MAX_VALUE, NearbyMessagesApi.CLIENT_BUILDER.getPriority());
        // Casting to the raw ApiSpec.ClientBuilder lets a String reach the options parameter at
        // compile time. The ClassCastException is expected once the builder treats it as options.
        try {
            ((ApiSpec.ClientBuilder) NearbyMessagesApi.CLIENT_BUILDER)
                    .buildClient(null, null, settings, "not options", null, null);
            fail("options of another type accepted");
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void dispatchUpdatesCallsListenerAsFlagsSay() {
        final List<String> calls = new ArrayList<>();
        MessageListener listener = new MessageListener() {
            public void onFound() { calls.add("found"); }
            public void onLost() { calls.add("lost"); }
            public void onEvent() { calls.add("event"); }
            public void onSetting() { calls.add("setting"); }
        };
        // The four updates must give exactly found, setting, lost, event, in that order. The 1|8
        // update accounts for the first two calls and 2 for lost. The two updates carrying bit 16
        // together produce only one event.
        NearbyMessagesApi.dispatchUpdates(Arrays.asList(new Update(1 | 8, message), new Update(2, message),
                new Update(4 | 16, message), new Update(16, message)), listener);
        assertEquals(Arrays.asList("found", "setting", "lost", "event"), calls);
    }

    /**
     * Records every Status it receives, null included, so a test can see what crossed a proxy.
     */
    static class RecordingCallback extends NearbyMessagesCallback.NearbyMessagesCallbackStub {
        final List<Status> results = new ArrayList<>();

        @Override
        public void onResult(Status res) {
            results.add(res);
        }
    }

    @Test
    public void callbackDeliversStatusThroughProxy() throws RemoteException {
        RecordingCallback stub = new RecordingCallback();
        // asInterface maps null to null and hands back a local stub itself rather than wrapping
        // it.
        assertNull(NearbyMessagesCallback.NearbyMessagesCallbackStub.asInterface(null));
        assertSame(stub, NearbyMessagesCallback.NearbyMessagesCallbackStub.asInterface(stub));
        // A proxy built directly over the stub sends each call through transact, so the Status is
        // written to and read from a Parcel. A null Status must arrive as null.
        NearbyMessagesCallback proxy = new NearbyMessagesCallback.NearbyMessagesCallbackStub.NearbyMessagesCallbackProxy(stub);
        proxy.onResult(new Status(13));
        proxy.onResult(null);
        assertEquals(Arrays.asList(new Status(13), null), stub.results);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The stub is expected to answer the descriptor query by writing CALLBACK into reply.
        stub.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0);
        assertEquals(CALLBACK, reply.readString());
    }

    @Test
    public void serviceProxySendsRequestThatStubSideReceives() throws RemoteException {
        final List<MessagesRequest> received = new ArrayList<>();
        // This anonymous service replaces onTransact and reads the request by hand: first the
        // interface token, then a presence int, then the request. It then calls back through the
        // request's callback, which must still work after crossing the Parcel.
        NearbyMessagesService.NearbyMessagesServiceStub service = new NearbyMessagesService.NearbyMessagesServiceStub() {
            @Override
            public IBinder asBinder() {
                return this;
            }

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("com.google.android.gms.nearby.messages.internal.INearbyMessagesService");
                // 9 is the transaction code sendRequest is expected to use.
                assertEquals(9, code);
                MessagesRequest request = data.readInt() != 0 ? MessagesRequest.CREATOR.createFromParcel(data) : null;
                received.add(request);
                request.callback.onResult(new Status(0));
                return true;
            }
        };
        RecordingCallback callback = new RecordingCallback();
        // The cast needs asInterface to return a proxy for this service, so the request travels
        // through onTransact rather than a direct call.
        NearbyMessagesService.NearbyMessagesServiceStub.NearbyMessagesServiceProxy proxy =
                (NearbyMessagesService.NearbyMessagesServiceStub.NearbyMessagesServiceProxy)
                        NearbyMessagesService.NearbyMessagesServiceStub.asInterface(service);
        proxy.sendRequest(new MessagesRequest(1, new MessageWrapper(1, message), callback));
        assertEquals(new MessageWrapper(1, message), received.get(0).message);
        assertEquals(1, received.get(0).versionCode);
        assertEquals(Arrays.asList(new Status(0)), callback.results);
    }

    @Test
    public void remoteFailureReachesServiceCallerButNotCallbackCaller() {
        // Every transaction on this binder throws RemoteException.
        Binder dead = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                throw new RemoteException("dead");
            }
        };
        // The callback proxy is expected to swallow the failure: this call returning normally is
        // part of the test.
        new NearbyMessagesCallback.NearbyMessagesCallbackStub.NearbyMessagesCallbackProxy(dead).onResult(new Status(8));
        try {
            new NearbyMessagesService.NearbyMessagesServiceStub.NearbyMessagesServiceProxy(dead)
                    .sendRequest(new MessagesRequest(1, new MessageWrapper(1, message), null));
            fail("RemoteException swallowed");
        } catch (RemoteException expected) {
        }
    }
}
