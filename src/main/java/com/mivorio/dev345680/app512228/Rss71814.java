/*
 * Binds RssFeedActivity to the feed_url_71814 string and the OPEN_LINK_IN_APP click action, with a
 * forcing refresh listener.
 */
package com.mivorio.dev345680.app512228;

public final class Rss71814 extends RssFeedActivity {

	public Rss71814() {
		super(R.string.feed_url_71814, ClickAction.OPEN_LINK_IN_APP);
	}

	@Override
	protected OnRefreshListener createRefreshListener() {
		return new Rss71814RefreshListener(this);
	}
}
