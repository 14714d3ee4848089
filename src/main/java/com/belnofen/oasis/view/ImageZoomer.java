/*
 * Lets the user zoom and pan a picture in an ImageView by keeping two matrices: baseMatrix fits
 * the drawable into the padded view and is rebuilt by update() or by onGlobalLayout when the
 * view's bounds change, and suppMatrix holds the user's zoom and pan in view pixels. onTouch feeds
 * every event to a GestureDetector and to the scale/drag detector, whose onDrag, onScale and
 * onFling callbacks change suppMatrix; ZoomAnimation writes it too from posted runnables. After a
 * change, checkMatrixBounds pulls the picture back into place and records scrollEdge, which onDrag
 * reads to decide whether the parent may take the drag.
 */
package com.belnofen.oasis.view;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * 图片缩放：attached to an ImageView, it fits the picture in the view (base matrix) and applies
 * the user's zoom and pan on top (supp matrix). Double tap steps min → mid → max (GestureTapListener),
 * pinch scales, drag pans and fling scrolls (ScaleTouchGestureDetector), a single tap goes to the
 * tap listeners. At the picture's edge a drag is left to the parent, so a pager can still page.
 */
public class ImageZoomer implements OnGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
	static final String LOG_TAG = "ImageZoomer";
	/**
	 * Milliseconds: ZoomAnimation divides the elapsed uptime by this value to get its progress
	 * from 0 to 1.
	 */
	static final int ZOOM_DURATION = 200;

	/**
	 * Written only by checkMatrixBounds and read by onDrag: EDGE_LEFT means the picture's left
	 * edge sits on the view's left edge, EDGE_RIGHT the same on the right, EDGE_BOTH means the
	 * picture is no wider than the view, EDGE_NONE means neither edge is reached.
	 */
	static final int EDGE_NONE = -1;
	static final int EDGE_LEFT = 0;
	static final int EDGE_RIGHT = 1;
	static final int EDGE_BOTH = 2;

	/**
	 * All three are relative to the fitted picture (getScale() is 1 when fitted); zoomTo ignores
	 * any request outside minScale..maxScale.
	 */
	private float minScale = 1.0f;
	private float midScale = 1.75f;
	private float maxScale = 3.0f;

	private final ImageView imageView;
	private final GestureDetector gestureDetector;
	private final TouchGestureDetector scaleDragDetector;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	/**
	 * Left package-visible so ZoomAnimation can post-scale it directly before calling
	 * checkAndDisplayMatrix.
	 */
	final Matrix suppMatrix = new Matrix();
	/**
	 * Reused on every call, so getDisplayRect hands back the same object and the next call
	 * overwrites what a caller still holds.
	 */
	private final RectF displayRect = new RectF();
	private final float[] matrixValues = new float[9];

	private OnTapListener photoTapListener;
	private OnViewTapListener viewTapListener;

	/**
	 * The last laid-out bounds; they start at 0, so the first layout with real bounds triggers a
	 * refit in onGlobalLayout.
	 */
	private int ivTop, ivRight, ivBottom, ivLeft;
	private FlingAnimation currentFling;
	private int scrollEdge = EDGE_BOTH;

	public ImageZoomer(ImageView imageView) {
		this.imageView = imageView;
		// Takes over the view's only touch listener slot, so every touch goes through onTouch
		// below.
		imageView.setOnTouchListener(this);
		ViewTreeObserver observer = imageView.getViewTreeObserver();
		if (null != observer) {
			observer.addOnGlobalLayoutListener(this);
		}
		// setImageMatrix only has an effect with the MATRIX scale type.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);

		scaleDragDetector = new ScaleTouchGestureDetector(imageView.getContext());
		scaleDragDetector.setListener(this);
		gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener());
		gestureDetector.setOnDoubleTapListener(new GestureTapListener(this));

		// Before layout the padded width and height can be zero or negative; onGlobalLayout fits
		// the picture again once the bounds change.
		update();
	}

	public void setOnTapListener(OnTapListener listener) {
		photoTapListener = listener;
	}

	public OnTapListener getPhotoTapListener() {
		return photoTapListener;
	}

	public OnViewTapListener getViewTapListener() {
		return viewTapListener;
	}

	public ImageView getImageView() {
		return imageView;
	}

	public float getMinScale() {
		return minScale;
	}

	public float getMidScale() {
		return midScale;
	}

	public float getMaxScale() {
		return maxScale;
	}

	/** The user's zoom on top of the fitted picture: 1 = fitted. */
	public float getScale() {
		// Length of the matrix's mapped x axis, sqrt(scaleX² + skewY²): after
		// suppMatrix.setScale(1.75, ...) the values are 1.75 and 0, giving 1.75.
		suppMatrix.getValues(matrixValues);
		return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
				+ matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
	}

	/** Where the picture shows now, in view pixels; null without a picture. */
	public RectF getDisplayRect() {
		// Clamping first folds any correction into suppMatrix, so the rectangle below describes
		// the corrected position.
		checkMatrixBounds();
		return getDisplayRect(getDrawMatrix());
	}

	/** Zooms to scale (between min and max scale) around the focal point. */
	public void zoomTo(float scale, float focalX, float focalY, boolean animate) {
		// Out-of-range requests are logged and dropped, not clamped to the nearest limit.
		if (scale < minScale || scale > maxScale) {
			LogManager.getLogger().i(LOG_TAG, "Scale must be within the minimum and maximum scale");
			return;
		}
		if (animate) {
			imageView.post(new ZoomAnimation(this, getScale(), scale, focalX, focalY));
		} else {
			// setScale replaces the whole supplementary matrix, so any pan is dropped;
			// checkAndDisplayMatrix then centres or pins the result.
			suppMatrix.setScale(scale, scale, focalX, focalY);
			checkAndDisplayMatrix();
		}
	}

	/** Fits the (new) picture again and drops the user's zoom. */
	public void update() {
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		updateBaseMatrix(imageView.getDrawable());
	}

	@Override
	public void onDrag(float dx, float dy) {
		// While two fingers pinch, the moving focus would otherwise also pan the picture.
		if (scaleDragDetector.isScaling()) {
			return;
		}
		suppMatrix.postTranslate(dx, dy);
		// Besides showing the result, this updates scrollEdge, which the test below depends on.
		checkAndDisplayMatrix();

		// 到了图片边缘就把拖动交给父 View（如 ViewPager 翻页）
		ViewParent parent = imageView.getParent();
		// Example: a zoomed picture whose left edge is pinned (EDGE_LEFT) and a 5 px drag to the
		// right; the translate is undone by the clamp and the parent is allowed to intercept, so a
		// pager can turn back a page. The 1 px threshold ignores jitter; a picture no wider than
		// the view releases every drag.
		if (scrollEdge == EDGE_BOTH || (scrollEdge == EDGE_LEFT && dx >= 1f) || (scrollEdge == EDGE_RIGHT && dx <= -1f)) {
			if (null != parent) {
				parent.requestDisallowInterceptTouchEvent(false);
			}
		}
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
		LogManager.getLogger().d(LOG_TAG, "onFling vX: " + velocityX + " vY: " + velocityY);
		// Kept in currentFling so the next ACTION_DOWN can stop it.
		currentFling = new FlingAnimation(this, FlingScroller.getScroller(imageView.getContext()));
		// The fling gets the padded content size and the velocities truncated to whole pixels per
		// second.
		currentFling.fling(getImageViewWidth(), getImageViewHeight(), (int) velocityX, (int) velocityY);
		imageView.post(currentFling);
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		// Growth stops once the scale reaches maxScale, but shrinking is always applied; a scale
		// left below minScale is animated back in onTouch on ACTION_UP or ACTION_CANCEL. Example:
		// at scale 3.0, a factor 1.1 is ignored and 0.9 is applied.
		if (getScale() < maxScale || scaleFactor < 1f) {
			suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
			checkAndDisplayMatrix();
		}
	}

	@Override
	public void onGlobalLayout() {
		// 视图位置或大小变了就重新适配图片
		int top = imageView.getTop(), right = imageView.getRight(), bottom = imageView.getBottom(), left = imageView.getLeft();
		// Refits only on a real move or resize; updateBaseMatrix also resets suppMatrix, so the
		// user's zoom is lost at that point.
		if (top != ivTop || bottom != ivBottom || left != ivLeft || right != ivRight) {
			updateBaseMatrix(imageView.getDrawable());
			ivTop = top;
			ivRight = right;
			ivBottom = bottom;
			ivLeft = left;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		boolean handled = false;
		// Without a drawable nothing is consumed and handled stays false.
		if (imageView.getDrawable() != null) {
			ViewParent parent = v.getParent();
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// 先不让父 View 拦截，拖到边缘时 onDrag 再放开
					if (null != parent) {
						parent.requestDisallowInterceptTouchEvent(true);
					}
					// A new touch stops a running fling so the picture stays under the finger.
					cancelFling();
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					// 缩得比最小还小时，松手后回到最小比例
					if (getScale() < minScale) {
						RectF rect = getDisplayRect();
						if (null != rect) {
							// Zooms back around the picture's centre rather than the touch point.
							v.post(new ZoomAnimation(this, getScale(), minScale, rect.centerX(), rect.centerY()));
							handled = true;
						}
					}
					break;
			}
			// Both detectors see every event regardless of the other's result; either one
			// reporting it handled makes the whole event handled.
			if (gestureDetector.onTouchEvent(ev)) {
				handled = true;
			}
			if (scaleDragDetector.onTouchEvent(ev)) {
				handled = true;
			}
		}
		return handled;
	}

	Matrix getDrawMatrix() {
		// postConcat applies suppMatrix after baseMatrix, so its translations and focal points are
		// in view pixels, not picture pixels.
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		return drawMatrix;
	}

	void checkAndDisplayMatrix() {
		// Nothing is shown when there is no drawable, because checkMatrixBounds then returns
		// false.
		if (checkMatrixBounds()) {
			imageView.setImageMatrix(getDrawMatrix());
		}
	}

	void setImageViewMatrix() {
		// Shows base followed by supp as it stands, with no clamping.
		imageView.setImageMatrix(getDrawMatrix());
	}

	int getImageViewWidth() {
		// The content width excluding padding; the padded height below follows the same rule.
		return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
	}

	int getImageViewHeight() {
		return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
	}

	private void cancelFling() {
		if (null != currentFling) {
			currentFling.cancelFling();
			currentFling = null;
		}
	}

	/** Keeps the picture centred when smaller than the view and its edges on the view's when larger. */
	private boolean checkMatrixBounds() {
		RectF rect = getDisplayRect(getDrawMatrix());
		if (null == rect) {
			return false;
		}
		float height = rect.height(), width = rect.width();
		float deltaX = 0, deltaY = 0;

		int viewHeight = getImageViewHeight();
		// Vertical: a picture no taller than the view is centred, otherwise a gap at the top or
		// bottom is closed. Example: view 1000 px, picture 600 px with top at 100 gives deltaY =
		// (1000 − 600) / 2 − 100 = 100, moving the top to 200.
		if (height <= viewHeight) {
			deltaY = (viewHeight - height) / 2 - rect.top;
		} else if (rect.top > 0) {
			deltaY = -rect.top;
		} else if (rect.bottom < viewHeight) {
			deltaY = viewHeight - rect.bottom;
		}

		int viewWidth = getImageViewWidth();
		// Horizontal follows the same rule and also records which edge is pinned; a top-left gap
		// is checked before a bottom-right one, so a picture with gaps on both sides is pinned
		// left.
		if (width <= viewWidth) {
			deltaX = (viewWidth - width) / 2 - rect.left;
			scrollEdge = EDGE_BOTH;
		} else if (rect.left > 0) {
			scrollEdge = EDGE_LEFT;
			deltaX = -rect.left;
		} else if (rect.right < viewWidth) {
			deltaX = viewWidth - rect.right;
			scrollEdge = EDGE_RIGHT;
		} else {
			scrollEdge = EDGE_NONE;
		}

		// The correction goes into suppMatrix, so later getDrawMatrix calls include it; this
		// method does not push the matrix to the view.
		suppMatrix.postTranslate(deltaX, deltaY);
		return true;
	}

	private RectF getDisplayRect(Matrix matrix) {
		Drawable d = imageView.getDrawable();
		if (null == d) {
			return null;
		}
		displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// Maps the drawable's own bounds through the matrix, giving where it lands in view pixels.
		matrix.mapRect(displayRect);
		return displayRect;
	}

	/** Base matrix: the whole picture fitted and centred in the view. */
	private void updateBaseMatrix(Drawable d) {
		if (null == d) {
			return;
		}
		baseMatrix.reset();
		// CENTER scales uniformly so the whole picture fits and centres it. Example: a 2000×1000
		// picture in a 1000×1000 view is scaled by 0.5 to 1000×500 and moved down by 250.
		baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getImageViewWidth(), getImageViewHeight()), Matrix.ScaleToFit.CENTER);
		// Resetting supp drops the user's zoom and pan; the fitted matrix is shown first, then
		// checkMatrixBounds folds any centring correction into suppMatrix.
		suppMatrix.reset();
		setImageViewMatrix();
		checkMatrixBounds();
	}
}
