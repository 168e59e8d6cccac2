/*
 * Launches the dashboard under Robolectric with the local feed server already listening, and
 * prints each visible row's label and whether its icon view holds a drawable. When the system
 * property "open" equals a row label, it clicks that row and builds the activity named by the
 * intent the click recorded. If that screen started RssService, it runs the service and waits for
 * the adapter to fill. It then prints each entry's title, date and description.
 */
package com.mivorio.dev345680.app512228;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the launcher activity under Robolectric, with the feeds of stubs/feeds
 * served on this machine. Prints the dashboard; with -Dopen=<section name> it taps that section
 * and prints its entries once its feed is fetched. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		TestSupport.serveFeeds();
		DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
		ListView rows = dashboard.list;
		((BaseListAdapter) rows.getAdapter()).loader.thread.join();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + dashboard.getTitle());
		// This stays -1 when "open" is unset, because getProperty gives null and equals(null) is
		// false, so the method stops after the dashboard. With duplicate labels the last matching
		// row wins.
		int open = -1;
		// getChildCount counts only the child views the ListView has laid out, so rows beyond the
		// visible area are not printed.
		for (int i = 0; i < rows.getChildCount(); i++) {
			String name = ((TextView) rows.getChildAt(i).findViewById(R.id.row_label)).getText().toString();
			boolean icon = ((android.widget.ImageView) rows.getChildAt(i).findViewById(R.id.row_icon)).getDrawable() != null;
			System.out.println((i + 1) + ". " + name + (icon ? " [icon]" : " [no icon]"));
			if (name.equals(System.getProperty("open"))) {
				open = i;
			}
		}
		if (open < 0) {
			return;
		}
		shadowOf(rows).performItemClick(open);
		// Robolectric records the started intent instead of launching it. The activity is
		// therefore built by hand from the intent's component class, and the cast fails if the row
		// leads to another activity.
		Intent intent = shadowOf(dashboard).getNextStartedActivity();
		RssFeedActivity screen = (RssFeedActivity) Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		// A started service is only recorded, so it is run here by hand. idleUntil fails the run
		// if no entries arrive within ten seconds.
		if (shadowOf(dashboard.getApplication()).peekNextStartedService() != null) {
			TestSupport.runNextService();
			TestSupport.idleUntil(() -> screen.adapter.getCount() > 0);
		}
		ListView entries = screen.list.getRefreshableView();
		System.out.println("== " + screen.getTitle() + " (" + screen.feedUrl + ")");
		for (int i = 0; i < entries.getChildCount(); i++) {
			View row = entries.getChildAt(i);
			System.out.println("- " + ((TextView) row.findViewById(R.id.entry_title)).getText() + " | "
					+ ((TextView) row.findViewById(R.id.entry_date)).getText() + " | "
					+ ((TextView) row.findViewById(R.id.entry_description)).getText());
		}
	}
}
