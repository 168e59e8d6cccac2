/*
 * A FrameLayout whose hide() slides it down by its own full height over 300 ms. A
 * HidePanelAnimationListener is attached to that animation. SavedState only carries the base view
 * state.
 */
package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A panel that slides out of view and is gone once its hide animation ends.
 */
public class SlidingPanel extends FrameLayout {

	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void hide() {
		// Y moves from 0 to 1.0 of the panel's own height, so the panel leaves its bounds exactly,
		// whatever its size.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		animation.setDuration(300);
		animation.setAnimationListener(new HidePanelAnimationListener(this));
		startAnimation(animation);
	}

	static class SavedState extends View.BaseSavedState {

		public static final Parcelable.Creator CREATOR = new SlidingPanelSavedStateCreator();

		SavedState(Parcel in, byte unused) {
			super(in);
		}
	}
}
