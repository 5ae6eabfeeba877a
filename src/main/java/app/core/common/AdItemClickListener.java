/*
 * Handles a tap on the local-ad grid by opening, from the given activity, an ACTION_VIEW intent
 * for the appUrl of the ad at that position in MyApplication.adList.
 */
package app.core.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlafen.lockapps.MyApplication;

/** Opens the tapped local ad's appUrl. */
public class AdItemClickListener implements ItemClickHelper.OnItemClickListener {
    private final Activity activity;

    public AdItemClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View view) {
        // The position indexes adList directly, so the grid must list ads in the same order as
        // adList.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.adList.get(position).appUrl)));
    }
}
