/*
 * Binds RssFeedActivity to the feed_url_71820 string and the SHOW_RSS_CONTENT click action, with a
 * forcing refresh listener.
 */
package com.mivorio.dev345680.app512228;

public final class Rss71820 extends RssFeedActivity {

	public Rss71820() {
		super(R.string.feed_url_71820, ClickAction.SHOW_RSS_CONTENT);
	}

	@Override
	protected OnRefreshListener createRefreshListener() {
		return new Rss71820RefreshListener(this);
	}
}
