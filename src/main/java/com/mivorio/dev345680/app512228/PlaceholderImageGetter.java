/*
 * Html.ImageGetter that answers every image source with RssEntryAdapter's shared transparent
 * ColorDrawable.
 */
package com.mivorio.dev345680.app512228;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class PlaceholderImageGetter implements Html.ImageGetter {
  @Override
  public final Drawable getDrawable(String source) {
    return RssEntryAdapter.emptyDrawable;
  }
}
