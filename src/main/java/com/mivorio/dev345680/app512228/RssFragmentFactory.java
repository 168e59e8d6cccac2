/*
 * Pager adapter that turns the cursor's current row into an RSSContentFragment, passing title,
 * link, the content chosen by RSSClassicContentActivity.extractContent, a relative publication
 * date and the activity's contentOptions.
 */
package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RssFragmentFactory extends CursorPagerAdapter {
  final RSSClassicContentActivity activity;

  public RssFragmentFactory(RSSClassicContentActivity activity, final Context context, final FragmentManager fragmentManager, final Cursor initialCursor) {
    super(context, fragmentManager, initialCursor);
    this.activity = activity;
  }

  @Override
  public final Fragment createFragment(final Cursor cursor) {
    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
    String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
    String content = RSSClassicContentActivity.extractContent(cursor);

    String dateString = "";
    String pubDate = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));
    // A missing, empty or unparseable pubdate gives an empty date string rather than failing; the
    // relative text is fixed at the moment the fragment is created.
    if ((pubDate != null) && !pubDate.equals("")) {
      Date date = DateHelper.parseDate(pubDate);
      Date nowDate = new Date();
      if (date != null) {
        dateString = DateHelper.formatRelativeDate(date, nowDate);
      }
    }

    return RSSContentFragment.newInstance(title, link, content, dateString, activity.contentOptions);
  }
}
