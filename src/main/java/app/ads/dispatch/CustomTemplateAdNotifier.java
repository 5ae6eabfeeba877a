/*
 * Delivers a loaded custom template ad when run() is called, by looking up the listener stored
 * under templateId in the manager's ad state and passing it the ad's zzWi field.
 */
package app.ads.dispatch;

import android.os.RemoteException;

import com.google.android.gms.internal.zzpb;
import com.google.android.gms.internal.zzqf;

public class CustomTemplateAdNotifier implements Runnable
{
	public final NativeAdManager manager;
	public final zzpb customTemplateAd;
	/**
	 * Key that selects which of the registered custom template listeners receives the ad.
	 */
	public final String templateId;

	public CustomTemplateAdNotifier(NativeAdManager manager, String templateId, zzpb customTemplateAd)
	{
		this.manager = manager;
		this.templateId = templateId;
		this.customTemplateAd = customTemplateAd;
	}

	@Override
	public void run()
	{
		try
		{
			// listeners are registered per template id
			manager.adState.customTemplateAdLoadedListeners.get(templateId).zza(customTemplateAd.zzWi);
		}
		catch(RemoteException e)
		{
			zzqf.zzc("Could not call onCustomTemplateAdLoadedListener.onCustomTemplateAdLoaded().", e);
		}
	}
}
