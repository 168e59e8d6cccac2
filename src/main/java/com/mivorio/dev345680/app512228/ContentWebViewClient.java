package com.mivorio.dev345680.app512228;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContentWebViewClient extends WebViewClient {

  final RSSContentFragment fragment;

  private ContentWebViewClient(RSSContentFragment fragment) {
    this.fragment = fragment;
  }

  ContentWebViewClient(RSSContentFragment fragment, byte unused) {
    this(fragment);
  }

  @Override
  public final void onPageFinished(WebView webView, String url) {
    // The flag is set before the callback so onLoadFinished already sees the load as over.
    fragment.loading = false;
    fragment.onLoadFinished();
  }

  @Override
  public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
    fragment.loading = true;
    fragment.onLoadStarted();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
    if (url.startsWith("tel:")) {
      try {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        fragment.startActivity(intent);
      } catch (Exception e) {
        webView.loadUrl(url);
      }
    } else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        fragment.startActivity(intent);
      } catch (Exception e) {
        webView.loadUrl(url);
      }
    } else {
      boolean userInitiated = false;
      // A hit-test type other than UNKNOWN_TYPE means the last touch landed on a link, image or
      // similar element, which is taken as a user tap; a null result or UNKNOWN_TYPE counts as a
      // load started by the page.
      WebView.HitTestResult result = webView.getHitTestResult();
      if (result != null) {
        if (result.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
          userInitiated = true;
        }
      }
      if (userInitiated) {
        try {
          if (!URLUtil.isAssetUrl(url)) {
            // open links that are not local assets outside the web view
            try {
              LinkHelper.openLink(webView.getContext(), url);
            } catch (ActivityNotFoundException e) {
              webView.loadUrl(url);
            }
          } else {
            webView.loadUrl(url);
          }
        } catch (Exception e) {
          webView.loadUrl(url);
        }
      } else {
        // if the request is not user-initiated but by the web page itself, just open in web view
        webView.loadUrl(url);
      }
    }
    // Returning true tells the web view not to load the URL itself, so staying in the view depends
    // on the explicit loadUrl calls above.
    return true;
  }
}
