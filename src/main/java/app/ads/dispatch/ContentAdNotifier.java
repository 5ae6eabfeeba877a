/*
 * Hands a loaded content ad to the content listener in the manager's ad state when run() is
 * called, skipping delivery if no listener is set.
 */
package app.ads.dispatch;

import android.os.RemoteException;

import com.google.android.gms.internal.zzgw;
import com.google.android.gms.internal.zzqf;

public class ContentAdNotifier implements Runnable
{
	public final NativeAdManager manager;
	public final zzgw contentAd;

	public ContentAdNotifier(NativeAdManager manager, zzgw contentAd)
	{
		this.manager = manager;
		this.contentAd = contentAd;
	}

	@Override
	public void run()
	{
		try
		{
			if(manager.adState.contentAdLoadedListener != null)
			{
				manager.adState.contentAdLoadedListener.zza(contentAd);
			}
		}
		catch (RemoteException e)
		{
			zzqf.zzc("Could not call OnContentAdLoadedListener.onContentAdLoaded().", e);
		}
	}
}
