/*
 * Puts a header above a subclass's scrollable view and hides it with a negative top padding equal
 * to the header's measured height. Touch handling runs a three-state machine. A drag starts only
 * once the finger passes the touch slop while isReadyForPull holds. The header then follows the
 * finger at half the distance, and crossing the header's height arms a release. Lifting the finger
 * either starts a refresh or scrolls the header back out. A refresh lasts until the owner calls
 * onRefreshComplete.
 */
package com.mivorio.dev345680.app512228;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A refreshable view under a PullToRefreshHeader. A drag down while the view is at its top pulls
 * the header in; letting go past the header's height starts a refresh.
 */
public abstract class PullToRefreshBase extends LinearLayout {

	static final int PULL_TO_REFRESH = 0;
	static final int RELEASE_TO_REFRESH = 1;
	static final int REFRESHING = 2;
	// pulled distance per dragged distance
	static final float FRICTION = 2.0f;

	final PullToRefreshHeader header;
	final View refreshableView;
	private final Handler handler = new Handler();
	/**
	 * The distance a finger must move down before a drag begins, so taps and small jitters still
	 * reach the child view.
	 */
	private final int touchSlop;
	/**
	 * Measured once in the constructor; it is also the pull distance that arms a refresh.
	 */
	private int headerHeight;
	int state = PULL_TO_REFRESH;
	/**
	 * True from the move that passes the slop until the finger lifts. onInterceptTouchEvent
	 * returns it to take the gesture from the child.
	 */
	private boolean dragging = false;
	private float initialY;
	private HeaderScroller scroller;
	private OnRefreshListener onRefreshListener;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// The header is given its release, pull and refreshing labels and starts on the pull
		// label.
		header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release_label),
				context.getString(R.string.pull_to_refresh_pull_label),
				context.getString(R.string.pull_to_refresh_refreshing_label));
		header.showPullLabel();
		addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		refreshableView = createRefreshableView(context, attrs);
		addView(refreshableView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The header sits above the top edge until it is pulled in.
		header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = header.getMeasuredHeight();
		// Example: a 60px header gives a top padding of -60, which places it just above the view.
		// Scrolling to -60 brings it fully into sight.
		setPadding(0, -headerHeight, 0, 0);
	}

	protected abstract View createRefreshableView(Context context, AttributeSet attrs);

	/**
	 * Whether the refreshable view shows its top, so that a drag down pulls the header.
	 */
	protected abstract boolean isReadyForPull();

	public final void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public final boolean isRefreshing() {
		return state == REFRESHING;
	}

	/**
	 * Ends a refresh: the header scrolls back out of sight.
	 */
	public final void onRefreshComplete() {
		// Has no effect when no pull or refresh is under way.
		if (state != PULL_TO_REFRESH) {
			state = PULL_TO_REFRESH;
			header.showPullLabel();
			smoothScrollTo(0);
		}
	}

	final void setHeaderScroll(int y) {
		scrollTo(0, y);
	}

	private void smoothScrollTo(int y) {
		// Any running scroll is stopped first, so two animations never drive scrollY at once. No
		// new scroll starts when the view is already at the target.
		if (scroller != null) {
			scroller.stop();
		}
		if (getScrollY() != y) {
			scroller = new HeaderScroller(this, handler, getScrollY(), y);
			handler.post(scroller);
		}
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// ACTION_DOWN only records the starting point; the child keeps the touch until a move
			// crosses the slop.
			initialY = event.getY();
			dragging = false;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			startDrag(event);
		}
		// Returning true moves the rest of the gesture from the child into onTouchEvent.
		return dragging;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// reached when no child takes the touch, as over an empty list
				initialY = event.getY();
				// Claims the gesture only when a pull could begin, so the later moves arrive here.
				return state != REFRESHING && isReadyForPull();
			case MotionEvent.ACTION_MOVE:
				startDrag(event);
				if (dragging) {
					pull(event.getY());
				}
				return dragging;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (!dragging) {
					return false;
				}
				dragging = false;
				// Lifting past the header height starts a refresh. The header scrolls to
				// -headerHeight so it stays fully visible while the listener runs.
				if (state == RELEASE_TO_REFRESH) {
					state = REFRESHING;
					header.showRefreshingLabel();
					smoothScrollTo(-headerHeight);
					if (onRefreshListener != null) {
						// Nothing else leaves REFRESHING, so the listener's work must end with a
						// call to onRefreshComplete.
						onRefreshListener.onRefresh();
					}
				} else {
					smoothScrollTo(0);
				}
				return true;
		}
		return false;
	}

	private void startDrag(MotionEvent event) {
		// Only downward movement counts: the event's Y must exceed the starting Y by more than the
		// slop, so an upward move never starts a drag.
		if (!dragging && state != REFRESHING && isReadyForPull() && event.getY() - initialY > touchSlop) {
			dragging = true;
		}
	}

	private void pull(float y) {
		// Example: with initialY 100 and y 280, min(-180, 0) / 2 gives -90, so the view scrolls to
		// -90 and shows 90px of header. Upward movement is clamped to 0.
		int scroll = Math.round(Math.min(initialY - y, 0) / FRICTION);
		setHeaderScroll(scroll);
		// With a 60px header, a scroll of -90 gives 90 > 60 and arms the release. Dragging back
		// until the scroll is -60 or less disarms it, because that test uses <=.
		if (state == PULL_TO_REFRESH && -scroll > headerHeight) {
			state = RELEASE_TO_REFRESH;
			header.showReleaseLabel();
		} else if (state == RELEASE_TO_REFRESH && -scroll <= headerHeight) {
			state = PULL_TO_REFRESH;
			header.flipToPull();
		}
	}
}
