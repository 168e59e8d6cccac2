package com.mivorio.dev345680.app512228;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

/**
 * Decodes a thumbnail off the UI thread, caches it, and shows it only if the view still belongs to
 * this task.
 */
final class ThumbnailLoader extends AsyncTask {
  /**
   * Weak, so a pending task does not keep a discarded row view alive.
   */
  private final WeakReference imageViewRef;
  private Uri uri;
  final RssEntryAdapter adapter;
  
  public ThumbnailLoader(RssEntryAdapter adapter, ImageView imageView) {
    this.adapter = adapter;
    imageViewRef = new WeakReference(imageView);
  }

  private Bitmap loadBitmap(Uri... theUri) {
    // Kept for onPostExecute, which uses it as the cache key.
    uri = theUri[0];
    Bitmap retval = null;
    try {
      InputStream input = adapter.context.getContentResolver().openInputStream(uri);
      BufferedInputStream stream = new BufferedInputStream(input, 4096);
      // Returns null when the stream does not decode to a bitmap.
      retval = BitmapFactory.decodeStream(stream);
      stream.close();
      input.close();
    } catch (Exception loadFailed) {
      // a failed load leaves the result null
    }
    return retval;
  }

  @Override
  protected final Object doInBackground(Object[] parameter) {
    return loadBitmap((Uri[]) parameter);
  }

  @Override
  protected final void onPostExecute(Object result) {
    Bitmap bitmap = (Bitmap) result;
    // Caches the bitmap even when the view was reused, so a later bind of this entry finds it.
    if (bitmap != null) {
      // add bitmap of successfully loaded thumbnail to cache image
      RssEntryAdapter.imageCache.put(uri.toString(), new SoftReference<Bitmap>(bitmap));
    }
    if (imageViewRef != null) {
      ImageView imageView = (ImageView) imageViewRef.get();
      if (imageView != null) {
        // The tag holds the most recent loader for this view. A mismatch means the row was
        // rebound, so the result is not shown.
        if (this == imageView.getTag()) {
          // display loaded image on the current view if it has not been used elsewhere. If it was reused, don't do anything.
          if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
          } else {
            // no preview could be loaded, present image that states this fact
            imageView.setImageResource(R.drawable.rss_feed_default);
          }
          // Clears the tag so the finished task is not kept by the view.
          imageView.setTag(null);
        }
      }
    }
  }
}
