/*
 * Keeps one AdState per manager, which holds the listeners that loaded native ads are handed to:
 * one app-install listener, one content listener, and a map of custom-template listeners. Each
 * listener interface takes its ad through a single method, and that method may throw
 * RemoteException.
 */
package app.ads.dispatch;

import android.os.RemoteException;

import com.google.android.gms.internal.zzgv;
import com.google.android.gms.internal.zzgw;
import com.google.android.gms.internal.zzgx;

import java.util.HashMap;
import java.util.Map;

/** The native-ad loader's state: the listeners its notifiers hand each loaded ad to. */
public class NativeAdManager
{
	/**
	 * Final and created with the manager, so it is never replaced; only its fields change.
	 */
	public final AdState adState = new AdState();

	public static class AdState
	{
		public AppInstallAdListener appInstallAdLoadedListener;
		public ContentAdListener contentAdLoadedListener;
		/** Keyed by template id. */
		public final Map<String, CustomTemplateAdListener> customTemplateAdLoadedListeners = new HashMap<>();
	}

	public interface AppInstallAdListener
	{
		void zza(zzgv ad) throws RemoteException;
	}

	public interface ContentAdListener
	{
		void zza(zzgw ad) throws RemoteException;
	}

	public interface CustomTemplateAdListener
	{
		void zza(zzgx ad) throws RemoteException;
	}
}
