/*
 * Shows a three-item settings list and, when Splace_Activity.adConfigs is not empty, loads a
 * native ad whose listener is built from this activity. onItemClick maps list positions to
 * actions: 0 opens lock-type selection, 1 opens a profile through createFacebookIntent, and 2
 * clears the locked apps through LockPreferences. bindNativeAd builds and fills the ad views from
 * a NativeAd and is not called from within this class.
 */
package com.norlafen.lockapps;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import libs.prefs.LockPreferences;
import libs.ads.config.SettingsNativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class Applock_SettingsActivity extends AppCompatActivity {
    public Context context;
    public NativeAd nativeAd;
    public LinearLayout adUnitView;
    public ListView settingsList;
    public LinearLayout nativeAdContainer;




    public Applock_SettingsActivity() {

    }

    /**
     * getPackageInfo throws when the Facebook app is not installed, and the catch then falls back
     * to a web profile, so an ACTION_VIEW intent is always returned.
     */
    public Intent createFacebookIntent(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/exampledev"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio"));
        }
    }

  @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applock_settings);

      if (Splace_Activity.adConfigs != null && Splace_Activity.adConfigs.size() > 0) {
          // Instantiate a NativeAd object.
          nativeAd = new NativeAd(this, Splace_Activity.adConfigs.get(0).nativePlacementId);
          nativeAd.setAdListener(new SettingsNativeAdListener(this));

          // Request an ad
          nativeAd.loadAd();
      }


        context = this;

        settingsList = findViewById(R.id.settings_list);

        // The order of these labels must match the position checks in onItemClick: index 0 resets
        // the password, 1 opens the profile and 2 resets the locked apps.
        String[] settings_list = {context.getString(R.string.reset_password),"Facebook",context.getString(R.string.reset_locked_apps)};
        String version="\nDeveloped By Jane Example\nSr. Software Engineer\nExample Studio";
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        version=getString(R.string.app_name)+" v"+packageInfo.versionName+version;

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.settings_list, R.id.settingsTV, settings_list);
        settingsList.setAdapter(arrayAdapter);

        settingsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 2 runs in place, while positions 0 and 1 start new activities and leave
                // this one on the back stack.
                if (position == 0) {
                    startActivity(new Intent(Applock_SettingsActivity.this, Applock_SetLockTypeActivity.class));
                }

                if (position == 2) {
                    LockPreferences.resetLockedApps(context);
                }

                if (position == 1) {
                    startActivity(createFacebookIntent(context));

                }
            }
        });

    }
    /**
     * Unregisters ad from any earlier views, then inflates a new fb_ad_unit view and appends it,
     * so each call adds one more ad unit to the container instead of replacing the old one.
     */
    public final void bindNativeAd(NativeAd ad) {
        // Unregister last ad
        ad.unregisterView();

        nativeAdContainer = findViewById(R.id.native_ad_container);

        LayoutInflater inflater = LayoutInflater.from(this);
        adUnitView = (LinearLayout) inflater.inflate(R.layout.fb_ad_unit, nativeAdContainer, false);

        nativeAdContainer.addView(adUnitView);

        // This is the same native_ad_container view; adding at index 0 puts the AdChoices view in
        // front of the ad unit.
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, ad, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // These lookups search the whole activity layout and find the views inside the ad unit
        // only because it was attached above.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);

        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);

        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView nativeAdSponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        nativeAdSponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button respond to taps; the body, social context
        // and sponsored label do not.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adUnitView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }
}
