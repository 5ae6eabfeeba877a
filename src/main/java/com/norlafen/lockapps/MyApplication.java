/*
 * Keeps the application context at startup for static getters elsewhere. It also fetches a JSON ad
 * list over HTTP into the static adList and reports the outcome to a callback. The address comes
 * from the default shared preferences under AD_LIST_URL and falls back to DEFAULT_AD_LIST_URL.
 * Only an object reply whose "ads" array parses completely counts as success; every other outcome
 * calls onAdsFailed.
 */
package com.norlafen.lockapps;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The application: keeps its context for the static lock-data getters and loads the local-ad
 * list, a JSON object {"ads": [{name, appUrl, policyUrl, iconUrl, rating}, ...]}, from the address
 * in the "ad_list_url" setting.
 */
public class MyApplication extends Application {
    public static final String AD_LIST_URL = "ad_list_url";
    static final String DEFAULT_AD_LIST_URL = "http://ads.example/localadservice/getads.php";

    /**
     * Null until a load succeeds, and each success replaces it with a new list.
     */
    public static ArrayList<AdItem> adList;
    /**
     * Set in onCreate, so getContext returns null if it is called before that.
     */
    private static Context appContext;
    /**
     * One HTTP client per application instance, reused by every loadAds call.
     */
    private final AsyncHttpClient httpClient = new AsyncHttpClient();

    public interface AdsCallback {
        void onAdsLoaded();

        void onAdsFailed();
    }

    public static class AdItem {
        public String name, appUrl, policyUrl;
        private String iconUrl;
        private float rating;

        /**
         * name, appUrl and policyUrl are required, and a missing one throws JSONException, which
         * fails the whole load. iconUrl and rating are optional, and rating defaults to 0.
         */
        AdItem(JSONObject o) throws JSONException {
            name = o.getString("name");
            appUrl = o.getString("appUrl");
            policyUrl = o.getString("policyUrl");
            iconUrl = o.optString("iconUrl");
            rating = (float) o.optDouble("rating", 0);
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public float getRating() {
            return rating;
        }
    }

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    /** Fetches the ad list into adList; the callback runs on the caller's thread. */
    public void loadAds(final AdsCallback callback) {
        String url = PreferenceManager.getDefaultSharedPreferences(this).getString(AD_LIST_URL, DEFAULT_AD_LIST_URL);
        httpClient.get(url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONArray items = response.getJSONArray("ads");
                    ArrayList<AdItem> list = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) list.add(new AdItem(items.getJSONObject(i)));
                    // adList is assigned only after every item has parsed, so a bad item leaves
                    // the previous list in place.
                    adList = list;
                } catch (JSONException e) {
                    callback.onAdsFailed();
                    // The return stops onAdsLoaded from running after onAdsFailed.
                    return;
                }
                callback.onAdsLoaded();
            }

            // Each failure form the handler offers ends in onAdsFailed, so the callback gets
            // exactly one outcome per load.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject response) {
                callback.onAdsFailed();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable t) {
                callback.onAdsFailed();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray response) {
                callback.onAdsFailed();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // A top-level array has no "ads" key, so it is treated as a failure.
                callback.onAdsFailed();
            }
        });
    }
}
