/*
 * Builds one pager page only from the arguments set in newInstance, so a page that the fragment
 * manager re-creates is rebuilt from its Bundle. The WebView either loads the entry's link, or
 * shows an HTML page made of the escaped title and date above the entry's own HTML. onLoadStarted
 * and onLoadFinished show and hide the progress view.
 */
package com.mivorio.dev345680.app512228;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * One entry of the pager: its title, date and content in a WebView, or its link loaded there.
 */
public final class RSSContentFragment extends Fragment {

	/**
	 * A content option: the page loads the entry's link instead of showing its content.
	 */
	static final int LOAD_LINK = 1;

	boolean loading;
	private View progress;

	static RSSContentFragment newInstance(String title, String link, String content, String dateString, int contentOptions) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("link", link);
		args.putString("content", content);
		args.putString("date", dateString);
		args.putInt("options", contentOptions);
		RSSContentFragment fragment = new RSSContentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.rss_content_page, container, false);
		progress = view.findViewById(R.id.progress);
		WebView webView = (WebView) view.findViewById(R.id.web_view);
		webView.setWebViewClient(new ContentWebViewClient(this, (byte) 0));
		Bundle args = getArguments();
		// A bit test, so other option bits may be set alongside LOAD_LINK.
		if ((args.getInt("options") & LOAD_LINK) != 0) {
			webView.loadUrl(args.getString("link"));
		} else {
			// The title and date are HTML-escaped, while the content is inserted as the feed's own
			// HTML.
			String html = "<h2>" + TextUtils.htmlEncode(args.getString("title")) + "</h2><p><small>"
					+ TextUtils.htmlEncode(args.getString("date")) + "</small></p>" + args.getString("content");
			// The link serves as the base URL, so relative links and images in the content resolve
			// against the entry's page.
			webView.loadDataWithBaseURL(args.getString("link"), html, "text/html", "utf-8", null);
		}
		return view;
	}

	void onLoadStarted() {
		// progress is set in onCreateView, so these must not run before the view exists.
		progress.setVisibility(View.VISIBLE);
	}

	void onLoadFinished() {
		progress.setVisibility(View.GONE);
	}
}
