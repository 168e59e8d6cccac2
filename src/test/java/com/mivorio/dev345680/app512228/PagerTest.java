/*
 * Tests the entry pager on entries fetched before each test. It checks which entry each page
 * shows, the home button, loading the link when asked, how the web view client routes URLs, and
 * the share sub-menu. Pages are fragments found by the tag FragmentPagerAdapter gives them, which
 * is built from the pager id and an item id. So storeFeed first records the stored rows' ids in
 * order.
 */
package com.mivorio.dev345680.app512228;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PagerTest {

	/**
	 * Row ids in the order stored() returns them, so index i matches pager position i.
	 */
	private long[] ids = new long[4];

	@Before
	public void storeFeed() throws Exception {
		TestSupport.fetch(TestSupport.RSS_URL, 4);
		Cursor cursor = TestSupport.stored(TestSupport.RSS_URL);
		// Starting before the first row, moveToNext visits every row, and getPosition gives the
		// index to store each id under.
		while (cursor.moveToNext()) {
			ids[cursor.getPosition()] = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
		}
		cursor.close();
	}

	/**
	 * Starts the content screen at a position with the given content options and runs it through
	 * setup, so its pages exist before the test reads them.
	 */
	private static RSSClassicContentActivity open(int position, int contentOptions) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RSSClassicContentActivity.class);
		intent.putExtra(RSSClassicContentActivity.EXTRA_FEED_URL, TestSupport.RSS_URL);
		intent.putExtra(RSSClassicContentActivity.EXTRA_POSITION, position);
		intent.putExtra(RSSClassicContentActivity.EXTRA_CONTENT_OPTIONS, contentOptions);
		return Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().get();
	}

	private WebView page(RSSClassicContentActivity activity, int position) {
		// The tag follows android:switcher:<pager id>:<item id>, and the item id is the entry's
		// row id, so a page is found by entry rather than by position.
		return (WebView) activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + ids[position]).getView()
				.findViewById(R.id.web_view);
	}

	@Test
	public void swipingShowsTheNextEntry() {
		RSSClassicContentActivity activity = open(0, 0);
		// The entry is shown as HTML loaded with its link as the base URL, so relative references
		// in the content resolve against the article.
		ShadowWebView.LoadDataWithBaseURL shown = shadowOf(page(activity, 0)).getLastLoadDataWithBaseURL();
		assertTrue(shown.data.contains("Harbour bridge reopens"));
		assertEquals("http://localhost:8765/news/bridge.html", shown.baseUrl);

		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		shown = shadowOf(page(activity, 1)).getLastLoadDataWithBaseURL();
		assertTrue(shown.data.contains("<h2>New library wing</h2>"));
		assertTrue(shown.data.contains("<b>ten thousand</b>"));

		// Home finishes this screen rather than starting another.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void openLinkInAppPagesLoadTheLink() {
		// LOAD_LINK makes the page at position 3 load the entry's link instead of the stored HTML.
		RSSClassicContentActivity activity = open(3, RSSContentFragment.LOAD_LINK);
		assertEquals("http://localhost:8765/news/rain.html", shadowOf(page(activity, 3)).getLastLoadedUrl());
	}

	@Test
	public void webViewSendsOtherSchemesAndTapsOutAndKeepsRedirects() {
		RSSClassicContentActivity activity = open(0, 0);
		WebView webView = page(activity, 0);
		WebViewClient client = shadowOf(webView).getWebViewClient();
		View progress = ((View) webView.getParent()).findViewById(R.id.progress);

		// The progress view follows page loads: it is shown when a page starts and gone when it
		// finishes.
		client.onPageStarted(webView, "http://localhost:8765/", null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		client.onPageFinished(webView, "http://localhost:8765/");
		assertEquals(View.GONE, progress.getVisibility());

		// Non-web schemes leave the app: tel opens the dialer, and mailto is handed on with its
		// URI kept.
		client.shouldOverrideUrlLoading(webView, "tel:5550100");
		assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
		client.shouldOverrideUrlLoading(webView, "mailto:desk@example.org");
		assertEquals("mailto:desk@example.org", shadowOf(activity).getNextStartedActivity().getDataString());

		// a script redirect has no hit result and stays in the web view
		shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.UNKNOWN_TYPE, null));
		// True means the client handled the URL by loading it into the same view, so no outside
		// intent starts.
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://localhost:8765/next.html"));
		assertEquals("http://localhost:8765/next.html", shadowOf(webView).getLastLoadedUrl());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// a tapped link opens outside
		shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, null));
		client.shouldOverrideUrlLoading(webView, "http://localhost:8765/other.html");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://localhost:8765/other.html", intent.getDataString());
	}

	@Test
	public void shareStartsThePickedAppWithTheEntryLink() {
		// Registers a single activity for text/plain ACTION_SEND, so the share model resolves
		// exactly one target.
		ResolveInfo target = new ResolveInfo();
		target.activityInfo = new ActivityInfo();
		target.activityInfo.packageName = "org.example.mail";
		target.activityInfo.name = "org.example.mail.Compose";
		target.activityInfo.applicationInfo = new ApplicationInfo();
		target.activityInfo.applicationInfo.packageName = "org.example.mail";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);
		// Position 1 is the entry whose link the shared text must carry.
		RSSClassicContentActivity activity = open(1, 0);

		// The menu is created and prepared by hand, as the framework would do it, so the share
		// item's visibility gets computed.
		MenuBuilder menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.menu_share).isVisible());
		// Performing the share item prepares its sub-menu from the model's targets.
		menu.performIdentifierAction(R.id.menu_share, 0);
		SubMenu targets = menu.findItem(R.id.menu_share).getSubMenu();
		assertEquals(1, targets.size());
		// Item id 0 is the target's index in the model, so this picks the only registered
		// activity.
		targets.performIdentifierAction(0, 0);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		// The started intent is the share intent pinned to the picked component, with the entry
		// link as its text.
		assertEquals(new ComponentName("org.example.mail", "org.example.mail.Compose"), intent.getComponent());
		assertEquals("http://localhost:8765/news/library.html", intent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareIsHiddenWithNoTarget() {
		// No target is registered here, so the model's target list is empty and the item stays
		// hidden.
		RSSClassicContentActivity activity = open(0, 0);
		MenuBuilder menu = new MenuBuilder(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		assertFalse(menu.findItem(R.id.menu_share).isVisible());
	}
}
