/*
 * Turns taps on a RecyclerView's children into item clicks. As each child attaches, it gets a
 * click listener that finds the child's holder and passes its adapter position to the helper's
 * single listener; when the child detaches, that listener is cleared. attach is the only way to
 * build a helper, and the listener can be set or replaced afterwards.
 */
package app.core.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Tells a listener which item of a RecyclerView was tapped. */
public class ItemClickHelper {
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    private ItemClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RecyclerView.ViewHolder holder = ItemClickHelper.this.recyclerView.getChildViewHolder(v);
                        // The listener is read at click time, so one set after attach still gets
                        // clicks; with none set, taps are ignored.
                        if (listener != null) listener.onItemClicked(ItemClickHelper.this.recyclerView, holder.getAdapterPosition(), v);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Removes the click listener while the view is off the window; it is set again if
                // the view reattaches.
                view.setOnClickListener(null);
            }
        });
    }

    public static ItemClickHelper attach(RecyclerView recyclerView) {
        return new ItemClickHelper(recyclerView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
