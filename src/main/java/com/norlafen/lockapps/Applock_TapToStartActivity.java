/*
 * Shows the app's start screen: banner and interstitial ads, a StartAppAd ad, a start button, a
 * more-apps button, a rate button and a grid of promoted apps. onCreate wires it all.
 * MyApplication.loadAds calls back with the promoted-app list, which goes into the static ads list
 * read by AdAdapter, the more-apps button and the policy dialog; a failed load shows the same
 * dialog with fixed policy addresses instead. Both the start button and closing the interstitial
 * lead to Applock_EnterActivity, and the interstitial is requested again after each close. A flag
 * in default shared preferences makes sendDownloadCount run only the first time this screen is
 * created, and an "ACTION_CLOSE" broadcast finishes the screen until onDestroy unregisters the
 * receiver.
 */
package com.norlafen.lockapps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.appsupport.common.AdConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import cz.msebera.android.httpclient.Header;

import app.core.common.AdItemClickListener;
import app.core.common.AdViewHolder;
import app.core.common.ItemClickHelper;

import f.a.a.a.PolicyDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Applock_TapToStartActivity extends AppCompatActivity {


    Context context;
    Activity activity;
    ImageView startButton, moreAppsButton, rateButton;
    /**
     * Holds the promoted-apps grid; it starts hidden in onCreate and is shown only from
     * onAdsLoaded.
     */
    RelativeLayout localAdLayout;
    private CloseReceiver closeReceiver;


    RecyclerView adRecyclerView;
    /**
     * Static, so every instance of this activity shares it and it outlives each one; onAdsLoaded
     * points it at MyApplication.adList itself, not a copy, and index 0 is the entry that the
     * more-apps button and showAdPolicyDialog use.
     */
    public static ArrayList<MyApplication.AdItem> ads = new ArrayList<MyApplication.AdItem>();
    InterstitialAd interstitialAd;

    private AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Last "success" value read from the install report response; it is only shown in a toast.
     */
    private int downloadCount = 0;

    /**
     * Back never calls super, so this screen is not finished by it; AdViewExitActivity is started
     * with FLAG_ACTIVITY_CLEAR_TOP, so if it is already in the task the activities above it are
     * removed.
     */
    @Override
    public void onBackPressed() {
        Intent exit = new Intent(this, AdViewExitActivity.class);
        exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; requesting a window feature after content has been added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.applock_taptostartactivity);

        // StartAppAd.showAd runs outside the AdConfig.adsEnabled check, so this ad appears even
        // with ads turned off.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showAd(this);
        try {
            // Both banners are built only when AdConfig.adsEnabled is set; any exception here is
            // swallowed so the screen still opens.
            if (AdConfig.adsEnabled) {
                AdView mAdView = new AdView(getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();

                mAdView.setAdUnitId(AdConfig.bannerAdUnitId);
                mAdView.setAdSize(AdSize.BANNER);

                mAdView.loadAd(adRequest);

                LinearLayout mAdViewLayout = findViewById(R.id.l_adview);
                mAdViewLayout.addView(mAdView);

                // A second banner with the same unit id and its own request goes into the
                // l_adview1 container.
                AdView mAdView1 = new AdView(getApplicationContext());
                AdRequest adRequest1 = new AdRequest.Builder().build();

                mAdView1.setAdUnitId(AdConfig.bannerAdUnitId);
                mAdView1.setAdSize(AdSize.BANNER);

                mAdView1.loadAd(adRequest1);

                LinearLayout mAdViewLayout1 = findViewById(R.id.l_adview1);
                mAdViewLayout1.addView(mAdView1);
            }
        } catch (Exception e) {
        }


        //Interstitial add

        interstitialAd = new InterstitialAd(this);
        // The unit id and listener are set before the first load in loadInterstitialAd.
        interstitialAd.setAdUnitId(AdConfig.interstitialAdUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            // Closing the ad leads to Applock_EnterActivity, as the start button's no-ad path does.
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Applock_TapToStartActivity.this, Applock_EnterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                loadInterstitialAd(); // Reload ad.
            }
        });
        // First request, made at creation so that an ad may be ready by the first start tap.
        loadInterstitialAd();


        startButton = findViewById(R.id.btn_taptostart);
        moreAppsButton = findViewById(R.id.btn_moreapp);
        rateButton = findViewById(R.id.rate);

        // Both fields are set here, ahead of the permission check, the ad callback, AdAdapter and
        // sendDownloadCount, which all read them.
        context = this;
        activity = this;


        try {
            // Runs only above Lollipop, so from API 22 up; request code 1 is the one
            // onRequestPermissionsResult matches.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                int storagePermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int cameraPermission = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA);
                // Asks when either permission has not been granted.
                if (!(storagePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED))
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA}, 1);
            }
        } catch (Exception e) {
        }

        try {
            // Registration shares a try with loadAds, so if it throws, the ads are not loaded
            // either.
            IntentFilter filter = new IntentFilter("ACTION_CLOSE");
            closeReceiver = new CloseReceiver();
            registerReceiver(closeReceiver, filter);
            ((MyApplication) getApplication()).loadAds(new MyApplication.AdsCallback() {
                        @Override
                        public void onAdsLoaded() {
                            ads = MyApplication.adList;
                            // The dialog is shown before the size check, so an empty or null list
                            // makes get(0) throw inside showAdPolicyDialog, whose catch leaves the
                            // screen without a dialog.
                            showAdPolicyDialog();

                            // The area is made visible even when the list is empty; in that case
                            // the grid gets no adapter.
                            localAdLayout.setVisibility(View.VISIBLE);
                            if (ads != null && ads.size() > 0) {
                                adRecyclerView = findViewById(R.id.ad_recycle_view);
                                adRecyclerView.setHasFixedSize(true);
                                adRecyclerView.setLayoutFrozen(true);
                                // Four columns per row, filled row by row from the top.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(Applock_TapToStartActivity.this, 4);
                                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                                adRecyclerView.setLayoutManager(gridLayoutManager);
                                AdAdapter adAdapter = new AdAdapter(context);
                                adRecyclerView.setAdapter(adAdapter);

                                ItemClickHelper.attach(adRecyclerView).setOnItemClickListener(new AdItemClickListener(Applock_TapToStartActivity.this));
                            }
                        }
                        @Override
                        public void onAdsFailed() {
                            // The fallback dialog uses fixed policy addresses instead of the first
                            // ad's policyUrl.
                            showDefaultPolicyDialog();
                        }
                    }
            );
        } catch (Exception e) {
        }

        //Button listeners

        localAdLayout = findViewById(R.id.ll_localad);
        // onAdsLoaded makes this layout visible, so that callback has to run after the lookup just
        // above; the layout starts hidden so the area stays empty until ads arrive.
        localAdLayout.setVisibility(View.GONE);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With ads on, the interstitial is shown when interstitialAd.isLoaded() returns true.
                // Otherwise, or with ads off, the user goes straight to Applock_EnterActivity.
                if (AdConfig.adsEnabled) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        Intent intent = new Intent(Applock_TapToStartActivity.this, Applock_EnterActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(Applock_TapToStartActivity.this, Applock_EnterActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The link is the first promoted app's appUrl; an empty or null ads list, or
                    // no app able to open the link, throws into the catch and only the toast
                    // shows. FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the
                    // application context.
                    intent.setData(Uri.parse(ads.get(0).appUrl));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market scheme is tried first, for this app's own package.
                Uri uri = Uri.parse("market://details?id=com.norlafen.lockapps");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack once the user leaves it;
                // NEW_DOCUMENT together with MULTIPLE_TASK opens it as a task of its own.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // When no app handles the market scheme, the same store page opens as a web
                    // address.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.norlafen.lockapps")));
                }
            }
        });

        // Reports the install once.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean installReported = prefs.getBoolean("install_pref_vd", false);
        if (!installReported) {
            sendDownloadCount();
            // The flag is set as soon as the request starts, not when it succeeds, so a failed
            // report is not retried on later launches.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("install_pref_vd", true);
            editor.apply();
        }

    }

    /**
     * Builds the policy dialog with the same fixed address passed as both address arguments, adds
     * the policy paragraphs, sets colours, title and terms text, then shows it. The text matches
     * showAdPolicyDialog's, so any wording change has to be made in both. Any exception while
     * building or showing is swallowed and no dialog appears.
     */
    private void showDefaultPolicyDialog()
    {
        try
        {
            PolicyDialog adPolicy = new PolicyDialog(this, "http:\\/\\/cdn.example\\/policy\\/privacy.htm", "http:\\/\\/cdn.example\\/policy\\/privacy.htm");

            // Only onCancel acts, by finishing this activity; onAccept does nothing.
            adPolicy.listener = new PolicyDialog.Listener()
            {
                @Override
                public void onAccept(boolean isFirstRun)
                {
                }
                @Override
                public void onCancel()
                {
                    finish();
                }
            };

            adPolicy.addParagraph
                    (
                            "We DO NOT collect or gather any personal information while you visit, download or upgrade any application, " +
                                    "your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers " +
                                    "and information stored within your device. We will not collect or store your Personal Information and we will not use, " +
                                    "transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create " +
                                    "a user account, send an error report or participate in online surveys and other activities. In the following circumstances, " +
                                    "we may disclose your personal information according to your wish or regulations by law:"
                    );


            adPolicy.addParagraph
                    (
                            "Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals " +
                                    "with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)"
                    );


            // Items 1 to 3 are the cases that the first paragraph's closing colon introduces.
            adPolicy.addParagraph("1. Your prior permission.");

            adPolicy.addParagraph("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");

            adPolicy.addParagraph("3. By requests from public and governmental authorities.");

            adPolicy.addParagraph("2. Ad Networks and Cross Promotion Ads\n" +
                    "\n" +
                    "We welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc…). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n" +
                    "\n" +
                    "We promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a different games or apps of ours.\n" +
                    "\n" +
                    "We display ads to cross promote apps and games of third parties.\n" +
                    "\n" +
                    "We do not gather or share any of your personal identification information to display ads.");

            adPolicy.addParagraph("Privacy Policy Changes.");

            adPolicy.addParagraph("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");

            // Text colour is parsed from a hex string; the button colour comes from the
            // colorAccent resource.
            adPolicy.textColor = Color.parseColor("#222222");

            adPolicy.buttonColor = ContextCompat.getColor(this, R.color.colorAccent);

            adPolicy.title = "Terms of Service";

            // The brace markers are passed unchanged for PolicyDialog to handle.
            adPolicy.termsText = "If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{privacy}.";

            adPolicy.show();
        }
        catch (Exception e)
        {
        }
    }


    //Interstitial add
    private void loadInterstitialAd() {
        // Builds a new request on every call, with one test device id registered, and starts a
        // load. The start button's isLoaded() check reflects the outcome, and onAdClosed calls
        // this again so that a later tap can show another ad.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
        AdRequest adRequest = adRequestBuilder.build();
        interstitialAd.loadAd(adRequest);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate so the receiver does not stay registered after
        // this activity is gone.
        unregisterReceiver(closeReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Request code 1 is the storage and camera request from onCreate; grantResults follows
            // that order, with storage at 0 and camera at 1.
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int cameraResult = grantResults[1];
                }
                return;
            }
        }
    }

    /**
     * Shows each entry of the static ads list in one adview_listitem cell; the constructor ignores
     * its argument, and binding uses the activity's context field.
     */
    public class AdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        AdAdapter(Context context) {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem, parent, false);
            return new AdViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only makes AdViewHolder instances.
            AdViewHolder adHolder = (AdViewHolder) holder;
            try {

                // Picasso fetches the icon from the entry's icon URL with no callback; any
                // exception while filling this cell is swallowed, leaving the cell partly filled.
                Picasso.with(context).load(ads.get(position).getIconUrl()).into(adHolder.icon, null);
                adHolder.name.setText(ads.get(position).name);
                adHolder.name.setTextSize(11);
                adHolder.name.setSelected(true);
                // Float.toString shows the rating, e.g. 4.5 as "4.5" and 4 as "4.0".
                adHolder.rating.setText(Float.toString(ads.get(position).getRating()));
                adHolder.rating.setSelected(true);
            } catch (Exception e) {
            }
        }

        @Override
        public int getItemCount() {
            // Reads the static list on each call; onAdsLoaded assigns it before this adapter is
            // created.
            return ads.size();
        }

    }

    /**
     * Finishes this screen on an "ACTION_CLOSE" broadcast; the action check repeats what the
     * IntentFilter in onCreate already requires.
     */
    private class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_CLOSE")) finish();
        }
    }

    /**
     * Posts this app's package name as "packagename" to the download-count service through
     * AsyncHttpClient, whose handler runs when the reply arrives; a failed request does nothing.
     */
    void sendDownloadCount() {
        RequestParams params = new RequestParams();
        params.put("packagename", context.getPackageName());
        httpClient.post("http://ads.example/localadservice/updatedownloadcount.php", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The reply is turned back into text and parsed again, giving a separate
                // JSONObject with the same fields.
                String responseStr = response.toString();
                try {
                    JSONObject jsonResponse = new JSONObject(responseStr);
                    // A reply of {"success":1} sets downloadCount to 1 and shows "updatecounter =
                    // 1"; a reply without an integer "success" throws JSONException, which is only
                    // printed.
                    downloadCount = jsonResponse.getInt("success");
                    Toast.makeText(Applock_TapToStartActivity.this.getApplicationContext(), "updatecounter = " + downloadCount, Toast.LENGTH_LONG).show();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
            }
        });
    }

    /**
     * Opens the store page for the given package through the market scheme, falling back to the
     * web address when no app handles it; both starts use the activity's context field.
     */
    private void openPlayStore(String appPackage) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackage)));
        }
    }

    /**
     * Builds the same dialog as showDefaultPolicyDialog, but both address arguments come from the
     * first ad's policyUrl; with an empty or null ads list get(0) throws, the catch swallows it
     * and no dialog is shown.
     */
    private void showAdPolicyDialog() {
        try {
            PolicyDialog adPolicy = new PolicyDialog(this, ads.get(0).policyUrl, ads.get(0).policyUrl);

            adPolicy.listener = new PolicyDialog.Listener() {
                @Override
                public void onAccept(boolean isFirstRun) {
                }

                @Override
                public void onCancel() {

                    finish();
                }
            };

            adPolicy.addParagraph("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, " +
                    "your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers " +
                    "and information stored within your device. We will not collect or store your Personal Information and we will not use, " +
                    "transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create " +
                    "a user account, send an error report or participate in online surveys and other activities. In the following circumstances, " +
                    "we may disclose your personal information according to your wish or regulations by law:");

            adPolicy.addParagraph("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals " +
                    "with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");


            adPolicy.addParagraph("1. Your prior permission.");

            adPolicy.addParagraph("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");

            adPolicy.addParagraph("3. By requests from public and governmental authorities.");

            adPolicy.addParagraph("2. Ad Networks and Cross Promotion Ads\n" +
                    "\n" +
                    "We welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc…). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n" +
                    "\n" +
                    "We promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a different games or apps of ours.\n" +
                    "\n" +
                    "We display ads to cross promote apps and games of third parties.\n" +
                    "\n" +
                    "We do not gather or share any of your personal identification information to display ads.");

            adPolicy.addParagraph("Privacy Policy Changes.");

            adPolicy.addParagraph("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");


            adPolicy.textColor = Color.parseColor("#222222");

            adPolicy.buttonColor = ContextCompat.getColor(this, R.color.colorAccent);

            adPolicy.title = "Terms of Service";

            adPolicy.termsText = "If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{privacy}.";

            adPolicy.show();
        } catch (Exception e) {
        }
    }

}
