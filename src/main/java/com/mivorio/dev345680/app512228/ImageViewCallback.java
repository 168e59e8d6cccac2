package com.mivorio.dev345680.app512228;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * <p>Implementation of {@link DrawableCallback} that sets the received 
 * {@link Drawable} as the image of an {@link ImageView}, 
 * but only while the view's tag still equals the given id.</p>
 * 
 */
public final class ImageViewCallback implements DrawableCallback {

	private final SoftReference viewRef;
	private final int tagId;
	
	public ImageViewCallback(ImageView view, int iconId) {
		viewRef = new SoftReference(view);
		tagId = iconId;
	}
	
	/* (non-Javadoc)
	 * @see com.mivorio.dev345680.app512228.DrawableCallback#onDrawableLoaded(android.graphics.drawable.Drawable)
	 */
	@Override
	public final void onDrawableLoaded(Drawable icon) {
		// Applies the icon only while the view is reachable and its tag is an Integer equal to
		// tagId. The tag is then cleared, so a repeated delivery for the same id does nothing. A
		// view retagged for another id keeps its newer image.
		ImageView view = (ImageView)viewRef.get();
		if (view != null) {
			Object tag = view.getTag();
			if (tag != null) {
				if (tag instanceof Integer) {
					int id = (Integer)tag;
					if (id == tagId) {
						view.setTag(null);
						view.setImageDrawable(icon);
					}
				}
			}
		}
	}
}
