/*
 * Robolectric tests for the dashboard. They cover the section list and the icons its loader
 * fetches on a background thread, opening a section by tap, and how ActivityLauncher handles
 * unknown and non-activity class names.
 */
package com.mivorio.dev345680.app512228;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	@Test
	public void startListsTheSectionsAndTheirIconsArrive() throws Exception {
		DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
		ListView list = activity.list;
		BaseListAdapter adapter = (BaseListAdapter) list.getAdapter();
		String[] names = { "Top Stories", "Technology", "Science", "Sports", "Business", "Culture", "Travel" };
		assertEquals(names.length, list.getCount());
		// Joining the loader thread, then idling the main looper, lets the icon results posted to
		// the main thread reach the rows before they are checked.
		adapter.loader.thread.join();
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < list.getChildCount(); i++) {
			assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.row_label)).getText().toString());
			ImageView icon = (ImageView) list.getChildAt(i).findViewById(R.id.row_icon);
			assertNotNull(icon.getDrawable());
			// Each row's tag is expected to be cleared once its icon has been set.
			assertNull(icon.getTag());
		}
		// a second request is served from the cache
		assertEquals(true, adapter.loader.cache.get(0) instanceof BitmapDrawable);
		// the loader keeps its icon array through a collection
		System.gc();
		assertNotNull(adapter.loader.iconsRef.get());
	}

	@Test
	public void tapOpensTheSection() {
		DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
		// Position 2 is the third section, which is expected to open Rss71815.
		shadowOf(activity.list).performItemClick(2);
		assertEquals(Rss71815.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void launcherSkipsUnknownClassesAndRunsNonActivities() {
		DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
		// An unknown class name starts nothing, and the launcher throws nothing out.
		ActivityLauncher.launchByName(activity, "NoSuchSection", "Nothing");
		assertNull(shadowOf(activity).getNextStartedActivity());
		// LaunchProbe is not an activity, so the launcher calls its runIntent with the activity
		// instead of starting it.
		ActivityLauncher.launchByName(activity, "LaunchProbe", "Probe");
		assertSame(activity, LaunchProbe.ranWith);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
