/*
 * Hands a loaded app install ad to the app install listener in the manager's ad state when run()
 * is called, skipping delivery if no listener is set.
 */
package app.ads.dispatch;

import android.os.RemoteException;

import com.google.android.gms.internal.zzgv;
import com.google.android.gms.internal.zzqf;

public class AppInstallAdNotifier implements Runnable
{
	public final NativeAdManager manager;
	public final zzgv appInstallAd;

	public AppInstallAdNotifier(NativeAdManager manager, zzgv appInstallAd)
	{
		this.manager = manager;
		this.appInstallAd = appInstallAd;
	}

	@Override
	public void run()
	{
		try
		{
			// The listener is read when run() executes, so one cleared after construction means
			// the ad is not delivered.
			if(manager.adState.appInstallAdLoadedListener != null)
			{
				manager.adState.appInstallAdLoadedListener.zza(appInstallAd);
			}
		}
		catch(RemoteException e)
		{
			zzqf.zzc("Could not call OnAppInstallAdLoadedListener.onAppInstallAdLoaded().", e);
		}
	}
}
