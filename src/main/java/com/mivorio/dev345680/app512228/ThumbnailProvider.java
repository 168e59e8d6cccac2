/*
 * Serves read-only thumbnail files keyed by entry id. openFile reads the entry's thumb and
 * media_link through the entries provider and downloads the chosen URL into a .part file in the
 * cache dir. It then renames that file to thumb_<id>, so later opens read the cached file with no
 * query or download. The other provider methods only return null or 0.
 */
package com.mivorio.dev345680.app512228;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Serves each entry's thumbnail as CONTENT_URI/<entry id>: the entry's thumb link, else its media
 * link, fetched once into the cache dir.
 */
public final class ThumbnailProvider extends ContentProvider {

	public static final Uri CONTENT_URI = Uri.parse("content://com.mivorio.dev345680.app512228.thumbnails");

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// parseId takes the last path segment: CONTENT_URI/12 gives 12 and the file thumb_12.
		long id = ContentUris.parseId(uri);
		File file = new File(getContext().getCacheDir(), "thumb_" + id);
		if (!file.exists()) {
			String link = null;
			Cursor cursor = getContext().getContentResolver().query(
					ContentUris.withAppendedId(RSSFeed.Entries.CONTENT_URI, id),
					new String[] { "thumb", "media_link" }, null, null, null);
			if (cursor.moveToFirst()) {
				// A non-empty thumb wins even when media_link is set, and only an empty thumb
				// falls back to media_link. A null thumb is not treated as empty and leaves link
				// null.
				link = "".equals(cursor.getString(0)) ? cursor.getString(1) : cursor.getString(0);
			}
			cursor.close();
			// An entry with no row, or with no usable link, ends as FileNotFoundException, the one
			// checked exception openFile declares.
			if (link == null || link.equals("")) {
				throw new FileNotFoundException("No thumbnail for entry " + id);
			}
			// Writing to a side file means thumb_<id> appears only when the download is complete,
			// so the exists() check never serves a partial download.
			File part = new File(file.getPath() + ".part");
			try {
				InputStream in = new URL(link).openStream();
				OutputStream out = new FileOutputStream(part);
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) != -1;) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
			} catch (Exception e) {
				// The partial file is removed so the next open starts the download again.
				part.delete();
				throw new FileNotFoundException("Thumbnail fetch failed: " + link);
			}
			part.renameTo(file);
		}
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
