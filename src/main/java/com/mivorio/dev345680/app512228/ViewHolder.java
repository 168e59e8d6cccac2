/*
 * Per-row cache of the title, summary, date and thumbnail views plus the entry id, stored as the
 * row view's tag.
 */
package com.mivorio.dev345680.app512228;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
    TextView titleView = null;
    TextView summaryView = null;
    TextView dateView = null;
    ImageView thumbnailView = null;
    int entryId = 0;

    protected ViewHolder()
    {
    }

}
