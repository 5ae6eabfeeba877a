/*
 * Looks up a grid cell's icon, name and rating views once, when the holder is built, so binding
 * can fill them without repeated searches.
 */
package app.core.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlafen.lockapps.R;

/** A cell of the local-ad grid. */
public class AdViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView name, rating;

    public AdViewHolder(View view) {
        super(view);
        icon = view.findViewById(R.id.ad_icon);
        name = view.findViewById(R.id.ad_name);
        rating = view.findViewById(R.id.ad_rating);
    }
}
