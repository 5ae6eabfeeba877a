/*
 * Shows each string of the given array as one text row of the platform's simple list item.
 */
package applock.common.util;

import android.content.Context;
import android.widget.ArrayAdapter;

/** One row per log line. */
public class LogListAdapter extends ArrayAdapter<String> {
    public LogListAdapter(Context context, String[] logs) {
        super(context, android.R.layout.simple_list_item_1, logs);
    }
}
