/*
 * Binds RSS entry rows from a cursor to list item views. newView inflates the row layout and
 * caches its child views in a ViewHolder tag; bindView fills title, summary, date and, when
 * enabled, a thumbnail taken from a static soft-reference cache or fetched by a ThumbnailLoader
 * through ThumbnailProvider. When the cursor content changes, onContentChanged refreshes and
 * scrolls so the entry that was at the top stays there. Column indexes are looked up once, in the
 * constructor.
 */
package com.mivorio.dev345680.app512228;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

public final class RssEntryAdapter extends CursorAdapter {

  protected Context context;
  protected final LayoutInflater inflater;
  protected int layoutId;

  protected int idColumn;
  protected int titleColumn;
  protected int summaryColumn;
  protected int linkColumn;
  protected int contentColumn;
  protected int pubDateColumn;
  protected int thumbColumn;
  protected int mediaLinkColumn;

  protected int titleViewId;
  protected int descriptionViewId;
  protected int dateViewId;

  protected boolean preferMediaLink = false;
  protected boolean showThumbnails = false;
  protected int thumbnailViewId;
  
  protected int thumbWidth = 0;
  protected int thumbHeight = 0;
  protected int gravity = Gravity.CENTER;

  protected ListView listView;
  /**
   * hasHeader marks a header row before the entries, so list positions are one ahead of cursor
   * rows.
   */
  protected boolean hasHeader;
  protected boolean hideDate;

  /**
   * The true flag asks CursorAdapter to requery on content changes, which is what leads to
   * onContentChanged. Each getColumnIndexOrThrow throws IllegalArgumentException if its column is
   * missing, and a null cursor fails here too. This constructor leaves thumbnails off.
   */
  public RssEntryAdapter(Context context, Cursor c, ListView listView, int listItemLayoutId) {
    super(context, c, true);

    this.context = context;
    inflater = LayoutInflater.from(context);
    layoutId = listItemLayoutId;

    idColumn = c.getColumnIndexOrThrow("_id");
    titleColumn = c.getColumnIndexOrThrow("title");
    summaryColumn = c.getColumnIndexOrThrow("summary");
    linkColumn = c.getColumnIndexOrThrow("link");
    contentColumn = c.getColumnIndexOrThrow("content");
    pubDateColumn = c.getColumnIndexOrThrow("pubdate");
    thumbColumn = c.getColumnIndexOrThrow("thumb");
    mediaLinkColumn = c.getColumnIndexOrThrow("media_link");

    titleViewId = R.id.entry_title;
    descriptionViewId = R.id.entry_description;
    dateViewId = R.id.entry_date;
    
    this.listView = listView;
    this.hasHeader = false;
    this.hideDate = false;
  }

  /**
   * Same setup as the four-argument constructor, but thumbnails are on and read from
   * R.id.thumbnail; the byte argument only selects this overload and is never read.
   */
  public RssEntryAdapter(Context context, Cursor c, ListView listView, int listItemLayoutId, byte dummyParameter) {
    super(context, c, true);

    this.context = context;
    inflater = LayoutInflater.from(context);
    layoutId = listItemLayoutId;

    idColumn = c.getColumnIndexOrThrow("_id");
    titleColumn = c.getColumnIndexOrThrow("title");
    summaryColumn = c.getColumnIndexOrThrow("summary");
    linkColumn = c.getColumnIndexOrThrow("link");
    contentColumn = c.getColumnIndexOrThrow("content");
    pubDateColumn = c.getColumnIndexOrThrow("pubdate");
    thumbColumn = c.getColumnIndexOrThrow("thumb");
    mediaLinkColumn = c.getColumnIndexOrThrow("media_link");

    titleViewId = R.id.entry_title;
    descriptionViewId = R.id.entry_description;
    dateViewId = R.id.entry_date;
    thumbnailViewId = R.id.thumbnail;
    showThumbnails = true;
    
    this.listView = listView;
    this.hasHeader = false;
    this.hideDate = false;
  }

  /**
   * Cache for previously loaded preview images. Static, so every adapter in the process shares the
   * cache. Soft references let the collector drop bitmaps under memory pressure.
   */
  protected static final ConcurrentHashMap<String, SoftReference<Bitmap>> imageCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(15);
  protected static ColorDrawable emptyDrawable = new ColorDrawable(Color.TRANSPARENT);
  // Replaces images inside titles with an empty drawable.
  static Html.ImageGetter imageGetter = new PlaceholderImageGetter();

  @Override
  public final void bindView(View view, Context context, Cursor cursor) {
    if ((view != null) && (cursor != null)) {
      // Only views built by newView carry a ViewHolder; any other view is left untouched.
      ViewHolder holder = (ViewHolder) view.getTag();
      if (holder != null) {
        // Stored so onContentChanged can tell which entry the top row shows.
        holder.entryId = cursor.getInt(this.idColumn);

        if (this.showThumbnails && (holder.thumbnailView != null)) {
          ImageView imageView = holder.thumbnailView;
          if ((imageView != null) && (cursor != null)) {
            // Clearing the tag detaches any ThumbnailLoader started earlier for this recycled
            // view; that loader checks that the tag equals itself before setting its bitmap, so
            // its result is dropped.
            imageView.setTag(null);
            try {
              // The cache key is the provider URI with the row id appended, the same string
              // ThumbnailLoader uses when it stores a bitmap.
              Uri uri = ContentUris.withAppendedId(ThumbnailProvider.CONTENT_URI, cursor.getInt(idColumn));
              if (uri != null) {
                String key = uri.toString();
                Bitmap returnedBitmap = null;

                // try to load cached image preview
                SoftReference<Bitmap> softReference = imageCache.get(key);
                if (softReference != null) {
                  returnedBitmap = softReference.get();
                  // The collector has cleared this bitmap, so the stale entry is removed and the
                  // thumbnail is loaded again.
                  if (returnedBitmap == null) {
                    imageCache.remove(key);
                  }
                }
                if (returnedBitmap != null) {
                  // if the preview could be loaded from cache, apply it
                  imageView.setImageBitmap(returnedBitmap);
                  imageView.setTag(null);
                } else {
                  String pathToImage = null;
                  // The path only decides whether the entry has a preview; the loader is given the
                  // provider URI, not the path. With preferMediaLink, a null or empty media_link
                  // falls back to thumb, and if that is empty too the default image is shown.
                  if (preferMediaLink) {
                    pathToImage = cursor.getString(mediaLinkColumn);
                    if ((pathToImage == null) || pathToImage.equals("")) {
                      // if unsuccessful and media link is preferred, fall back to conventional thumb link
                      pathToImage = cursor.getString(thumbColumn);
                    }
                  } else {
                    pathToImage = cursor.getString(thumbColumn);
                  }
                  if (pathToImage == null || pathToImage.equals("")) {
                    // if there is no preview for the current item, simply load default image
                    imageView.setImageResource(R.drawable.rss_feed_default);
                  } else {
                    // Blank the recycled view's old image until the loader finishes, and tag the
                    // view with the loader so only this loader may fill it.
                    imageView.setImageBitmap(null);
                    ThumbnailLoader loader = new ThumbnailLoader(this, imageView);
                    imageView.setTag(loader);
                    loader.execute(new Uri[]{uri});
                  }
                }
              }
            } catch (Exception nothingToLoad) {
              // do nothing
            }
          }
        }

        if (holder.titleView != null) {
          String title = cursor.getString(titleColumn);
          if (title != null) {
            // Title text is parsed as HTML; img tags get the transparent placeholder through
            // imageGetter.
            holder.titleView.setText(Html.fromHtml(title, imageGetter, null));
          } else {
            holder.titleView.setText("");
          }
        }
        if (holder.summaryView != null) {
          String summary = cursor.getString(summaryColumn);
          if (summary != null) {
            // The summary is hidden when null, empty or equal to the title. The comparison uses
            // the raw text, before leading whitespace is stripped, so summary " News" with title
            // "News" is still shown, as "News".
            String title = cursor.getString(titleColumn);
            // hide summaries if it's empty or the same as the corresponding title
            if (!summary.equals(title) && !summary.equals("")) {
              // remove leading whitespace
              summary = summary.replaceAll("^\\s+", "");
              holder.summaryView.setText(summary);
              if (holder.summaryView.getVisibility() != View.VISIBLE) {
                holder.summaryView.setVisibility(View.VISIBLE);
              }
            } else {
              holder.summaryView.setVisibility(View.GONE);
            }
          } else {
            holder.summaryView.setVisibility(View.GONE);
          }
        }

        if (holder.dateView != null) {
          String pubDate = cursor.getString(pubDateColumn);
          if ((pubDate == null) || pubDate.equals("")) {
            holder.dateView.setText("");
          } else {
            // A date that fails to parse leaves empty text; the relative text is computed against
            // the time of binding, so it changes only when the row is bound again. An empty
            // pubdate clears the text without changing visibility.
            Date date = DateHelper.parseDate(pubDate);
            Date nowDate = new Date();
            if (date != null) {
              holder.dateView.setText(DateHelper.formatRelativeDate(date, nowDate));
              holder.dateView.setVisibility(View.VISIBLE);
            } else {
              holder.dateView.setText("");
            }
          }
        }
      }
    }
  }

  @Override
  public final View newView(Context context, Cursor cursor, ViewGroup parent) {
    View view = inflater.inflate(layoutId, parent, false);
    if (view != null) {
      ViewHolder holder = new ViewHolder();
      holder.titleView = (TextView) view.findViewById(titleViewId);
      holder.summaryView = (TextView) view.findViewById(descriptionViewId);
      holder.dateView = (TextView) view.findViewById(dateViewId);
      // hideDate hides the date view and drops it from the holder, so bindView never fills it.
      if (this.hideDate) {
        if (holder.dateView != null) {
          holder.dateView.setVisibility(View.GONE);
        }
        holder.dateView = null;
      }

      if (showThumbnails) {
        holder.thumbnailView = (ImageView) view.findViewById(thumbnailViewId);
      } else {
        holder.thumbnailView = null;
      }
      
      // Both sizes must be nonzero to override the layout; the centered FrameLayout params also go
      // to an optional thumbnail_selector view so it matches the thumbnail.
      if ((thumbWidth != 0) && (thumbHeight != 0) && (holder.thumbnailView != null)) {
        holder.thumbnailView.setLayoutParams(new FrameLayout.LayoutParams(thumbWidth, thumbHeight, Gravity.CENTER));
        ImageView imageView = (ImageView) view.findViewById(R.id.thumbnail_selector);
        if (imageView != null) {
          imageView.setLayoutParams(new FrameLayout.LayoutParams(thumbWidth, thumbHeight, Gravity.CENTER));
        }
      }

      view.setTag(holder);
    }
    return (view);
  }

  @Override
  protected final void onContentChanged() {
    // Keeps the same entry at the top across a refresh. Example: with a header and first visible
    // position 5, currentPos is 4; if the top row's entry id 42 is now at cursor row 7, the
    // selection becomes (7 - 4) + 5 = 8 with the old top offset, so the row stays put on screen.
    // If the header is at the top, the top view has no holder, or the id is not found, the list
    // just refreshes.
    int currentPos = -1;
    if (listView != null) {
      // get id of the uppermost item currently visible in list and save it for later 
      int listItemId = -1;
      currentPos = listView.getFirstVisiblePosition();
      if (hasHeader) {
        currentPos--;
      }
      if (currentPos >= 0) {
        View listItemView = listView.getChildAt(0);
        if (listItemView != null) {
          ViewHolder holder = (ViewHolder) listItemView.getTag();
          if (holder != null) {
            listItemId = holder.entryId;
          }
        }
      }
      if (listItemId != -1) {
        // The refresh must run before the cursor is scanned, so the scan sees the new rows.
        super.onContentChanged();
        Cursor cursor = getCursor();
        if ((cursor != null) && !cursor.isClosed()) {
          // move the list view back to the item that was visible before the refresh
          if (cursor.moveToFirst()) {
            int restoredPos = 0;
            do {
              if (cursor.getInt(idColumn) == listItemId) {
                // If the entry kept its cursor position, nothing is scrolled.
                if (restoredPos != currentPos) {
                  int offsetY = 0;
                  View childView = listView.getChildAt(0);
                  if (childView != null) {
                    offsetY = childView.getTop();
                  }
                  int selection = (restoredPos - currentPos) + listView.getFirstVisiblePosition();
                  listView.setSelectionFromTop(selection, offsetY);
                }
                break;
              }
              restoredPos++;
            } while (cursor.moveToNext());
          }
        }
      } else {
        super.onContentChanged();
      }
    } else {
      super.onContentChanged();
    }
  }
}
