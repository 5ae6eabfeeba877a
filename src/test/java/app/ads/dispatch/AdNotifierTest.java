/*
 * Tests that the three ad notifiers deliver a loaded ad, when run, to the matching listener stored
 * in the manager's adState. The listener is looked up only when run is called. A missing app
 * install or content listener silently drops the ad, while a missing custom template listener
 * throws. A RemoteException from any listener is logged as a warning under the tag Ads.
 */
package app.ads.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.zzgv;
import com.google.android.gms.internal.zzgw;
import com.google.android.gms.internal.zzgx;
import com.google.android.gms.internal.zzpb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdNotifierTest {
    private final NativeAdManager manager = new NativeAdManager();
    private final List<Object> delivered = new ArrayList<>();

    @Test
    public void eachNotifierHandsItsAdToItsListener() {
        zzgv appInstall = new zzgv();
        zzgw content = new zzgw();
        zzgx custom = new zzgx();
        manager.adState.appInstallAdLoadedListener = ad -> delivered.add(ad);
        manager.adState.contentAdLoadedListener = ad -> delivered.add(ad);
        // This listener fails the test if it is called, so the custom notifier must choose its
        // listener by template name.
        manager.adState.customTemplateAdLoadedListeners.put("other", ad -> fail("wrong template"));
        manager.adState.customTemplateAdLoadedListeners.put("promo", ad -> delivered.add(ad));
        new AppInstallAdNotifier(manager, appInstall).run();
        new ContentAdNotifier(manager, content).run();
        new CustomTemplateAdNotifier(manager, "promo", new zzpb(custom)).run();
        assertEquals(3, delivered.size());
        assertSame(appInstall, delivered.get(0));
        assertSame(content, delivered.get(1));
        // The custom notifier hands on the zzgx inside the zzpb, not the zzpb wrapper itself.
        assertSame(custom, delivered.get(2));
    }

    @Test
    public void listenerSetAfterBuildingIsUsedAndNoListenerDropsTheAd() {
        AppInstallAdNotifier appInstall = new AppInstallAdNotifier(manager, new zzgv());
        ContentAdNotifier content = new ContentAdNotifier(manager, new zzgw());
        // Neither listener is set yet, so both runs drop their ads without throwing.
        appInstall.run();
        content.run();
        manager.adState.contentAdLoadedListener = ad -> delivered.add(ad);
        content.run();
        // Only the content run made after its listener was set delivers, so the listener is read
        // at run time, not at construction.
        assertEquals(1, delivered.size());
    }

    @Test
    public void remoteExceptionFromListenerIsLogged() {
        ShadowLog.clear();
        manager.adState.appInstallAdLoadedListener = ad -> { throw new RemoteException("gone"); };
        manager.adState.contentAdLoadedListener = ad -> { throw new RemoteException("gone"); };
        manager.adState.customTemplateAdLoadedListeners.put("promo", ad -> { throw new RemoteException("gone"); });
        new AppInstallAdNotifier(manager, new zzgv()).run();
        new ContentAdNotifier(manager, new zzgw()).run();
        new CustomTemplateAdNotifier(manager, "promo", new zzpb(new zzgx())).run();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertEquals(3, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("Could not call OnAppInstallAdLoadedListener.onAppInstallAdLoaded().", logs.get(0).msg);
        // The third log entry, from the custom notifier, carries the thrown exception itself.
        assertEquals("gone", logs.get(2).throwable.getMessage());
    }

    @Test(expected = NullPointerException.class)
    public void customTemplateWithoutListenerThrows() {
        new CustomTemplateAdNotifier(manager, "missing", new zzpb(new zzgx())).run();
    }
}
