/*
 * Keeps its position as currentItem plus a pixel scrollingOffset, which touch handling, the scroll
 * handler and onDraw all share. A drag goes through applyScrollDelta, which moves whole items into
 * currentItem and keeps the remainder as offset. A fling starts the Scroller and sends
 * MESSAGE_SCROLL to a WheelScrollHandler. A touch that ends without a fling calls onScrollSettled,
 * which starts a 400 ms snap and sends MESSAGE_JUSTIFY, or stops at once when already aligned.
 */
package com.belnofen.oasis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：上下拖动或甩动选择一项，停下时对齐到最近的一项；当前项右边显示标签（如“年”、“月”）。
 * 循环滚轮越过最后一项回到第一项；非循环滚轮停在两端。
 */
public class WheelView extends View {
	/** 可见的项数 */
	private static final int VISIBLE_ITEMS = 5;
	/** 对齐动画时长 */
	private static final int SCROLLING_DURATION = 400;
	/** 甩动结束后对齐的消息；对齐结束后停止的消息 */
	static final int MESSAGE_SCROLL = 0;
	private static final int MESSAGE_JUSTIFY = 1;
	private static final int ITEM_COLOR = 0xFF9E9E9E;
	private static final int CURRENT_COLOR = 0xFF212121;
	private static final int CENTER_COLOR = 0x2000695C;

	private NumericWheelAdapter adapter;
	private String label;
	private boolean isCyclic;
	/**
	 * Index into the adapter, kept within 0..count−1 by setCurrentItem.
	 */
	private int currentItem;
	/** 当前项相对中间位置的偏移（像素），拖动时不足一项的部分 */
	private int scrollingOffset;
	private final List<WheelChangedListener> changingListeners = new ArrayList<WheelChangedListener>();

	private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint centerPaint = new Paint();
	private final int itemHeight;
	private final int padding;
	private final GestureDetector gestureDetector;

	/**
	 * lastY holds the Scroller's start Y: the absolute position in onFling, 0 when a snap starts.
	 */
	Scroller scroller;
	int lastY;
	Handler handler;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 20 sp converted to pixels for this display.
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
		itemPaint.setTextSize(textSize);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		centerPaint.setColor(CENTER_COLOR);
		// Example: text size 40 px gives rows 80 px tall and 20 px padding.
		itemHeight = (int) (textSize * 2);
		padding = (int) (textSize / 2);
		scroller = new Scroller(context);
		handler = new WheelScrollHandler(this);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// A new touch stops any running fling or snap and drops their pending messages.
				scroller.forceFinished(true);
				handler.removeMessages(MESSAGE_SCROLL);
				handler.removeMessages(MESSAGE_JUSTIFY);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY is previous minus current position, so a finger moving down yields a
				// positive delta.
				applyScrollDelta((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// The wheel's absolute position in pixels: item index times row height plus the
				// partial offset.
				lastY = currentItem * itemHeight + scrollingOffset;
				// Cyclic wheels are given an effectively unbounded range in both directions;
				// non-cyclic ones run from 0 to count × itemHeight.
				int maxY = isCyclic ? Integer.MAX_VALUE : adapter.getItemsCount() * itemHeight;
				int minY = isCyclic ? -maxY : 0;
				// The velocity is negated and halved; for example an upward −1000 px/s becomes
				// 500.
				scroller.fling(0, lastY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
				handler.sendEmptyMessage(MESSAGE_SCROLL);
				return true;
			}
		});
		// Disabled so that holding a finger still keeps delivering scroll events.
		gestureDetector.setIsLongpressEnabled(false);
	}

	public void setAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		scrollingOffset = 0;
		describe();
		requestLayout();
		invalidate();
	}

	public void setLabel(String newLabel) {
		// Skips relayout when the label text is unchanged.
		if (label == null || !label.equals(newLabel)) {
			label = newLabel;
			describe();
			requestLayout();
			invalidate();
		}
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	/**
	 * Makes index the current item. Outside 0..count-1 a cyclic wheel wraps the index round and
	 * any other wheel keeps its item. Listeners hear of every change.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			// Example with 5 items: −7 becomes −2, then 3; 12 becomes 2.
			while (index < 0) {
				index += count;
			}
			index %= count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			// Listeners run before the redraw, with the old and the new index.
			for (WheelChangedListener listener : changingListeners) {
				listener.onWheelChanged(this, old, currentItem);
			}
			describe();
			invalidate();
		}
	}

	public void addChangingListener(WheelChangedListener listener) {
		changingListeners.add(listener);
	}

	/** 读屏时读出的内容：当前项和标签 */
	private void describe() {
		String text = adapter == null ? null : adapter.getItem(currentItem);
		// Either part missing leaves the plain item text (or null); otherwise the label is
		// appended, e.g. "05" and "月" give "05月".
		setContentDescription(text == null || label == null ? text : text + label);
	}

	/** 移动 delta 像素（正数向下，露出前面的项）；每满一项换一次当前项 */
	void applyScrollDelta(int delta) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int items = adapter.getItemsCount();
		scrollingOffset += delta;
		// Integer division truncates toward zero. Example: itemHeight 80, currentItem 3, offset 0
		// and delta +170 give count 2 and pos 1, so item 1 becomes current and the offset becomes
		// 170 − 160 = 10.
		int count = scrollingOffset / itemHeight;
		int pos = currentItem - count;
		if (isCyclic) {
			while (pos < 0) {
				pos += items;
			}
			pos %= items;
		} else if (pos < 0) {
			// A non-cyclic wheel stops at an end: only the items actually passed are subtracted,
			// and the rest stays as overscroll.
			count = currentItem;
			pos = 0;
		} else if (pos >= items) {
			count = currentItem - items + 1;
			pos = items - 1;
		}
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos);
		} else {
			invalidate();
		}
		// 两端之外最多拖出半屏
		int limit = itemHeight * (VISIBLE_ITEMS / 2);
		// The remainder is held within two rows either way, e.g. ±160 px with 80 px rows.
		scrollingOffset = Math.max(-limit, Math.min(limit, offset - count * itemHeight));
	}

	/** 甩动结束：滚到最近的一项 */
	void onScrollSettled() {
		if (adapter == null) {
			return;
		}
		lastY = 0;
		int offset = scrollingOffset;
		// Past half a row the offset is moved one row toward the neighbour, e.g. 50 with 80 px
		// rows becomes −30; a non-cyclic wheel at its end has no neighbour and keeps the offset.
		if (offset > itemHeight / 2 && (isCyclic || currentItem > 0)) {
			offset -= itemHeight;
		} else if (offset < -itemHeight / 2 && (isCyclic || currentItem < adapter.getItemsCount() - 1)) {
			offset += itemHeight;
		}
		if (offset != 0) {
			// The snap scroll starts at Y 0 and moves by offset over SCROLLING_DURATION ms.
			scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
			handler.sendEmptyMessage(MESSAGE_JUSTIFY);
		} else {
			onScrollStopped();
		}
	}

	/** 对齐结束 */
	void onScrollStopped() {
		scroller.forceFinished(true);
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			// Without an adapter, touches are swallowed and nothing moves.
			return true;
		}
		// The detector returns false for an ACTION_UP that ends a drag or tap, so those snap here;
		// after a fling onFling returned true and the snap is left to the fling's end.
		if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
			onScrollSettled();
		}
		// Always consumed, so this view keeps the whole gesture.
		return true;
	}

	private int itemsWidth() {
		float width = 0;
		if (adapter != null && adapter.getItemsCount() > 0) {
			// Only the first and last items are measured.
			width = Math.max(itemPaint.measureText(adapter.getItem(0)),
					itemPaint.measureText(adapter.getItem(adapter.getItemsCount() - 1)));
		}
		return (int) width + padding;
	}

	private int labelWidth() {
		return label == null ? 0 : (int) itemPaint.measureText(label) + padding;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Layout across: padding, item column plus padding, label plus padding, padding.
		int width = itemsWidth() + labelWidth() + 2 * padding;
		// Height asks for exactly VISIBLE_ITEMS rows.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int centerY = getHeight() / 2;
		// A highlight band one row tall, centred on the view.
		canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2, centerPaint);
		Paint.FontMetrics metrics = itemPaint.getFontMetrics();
		// Offset that centres the text vertically on a given y.
		float baseline = -(metrics.ascent + metrics.descent) / 2;
		float itemX = padding + itemsWidth() / 2f;
		int items = adapter.getItemsCount();
		// One row beyond the visible two on each side is drawn, so rows sliding in during a scroll
		// already show.
		for (int i = -(VISIBLE_ITEMS / 2 + 1); i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = currentItem + i;
			if (isCyclic) {
				// Double modulo wraps negatives: with 10 items, −1 becomes 9.
				index = ((index % items) + items) % items;
			}
			String text = adapter.getItem(index);
			// Off the ends of a non-cyclic wheel getItem returns null and the row stays empty.
			if (text != null) {
				itemPaint.setColor(i == 0 ? CURRENT_COLOR : ITEM_COLOR);
				canvas.drawText(text, itemX, centerY + i * itemHeight + scrollingOffset + baseline, itemPaint);
			}
		}
		if (label != null) {
			itemPaint.setColor(CURRENT_COLOR);
			// The label is drawn on the centre row and does not scroll with the items.
			canvas.drawText(label, padding + itemsWidth() + labelWidth() / 2f, centerY + baseline, itemPaint);
		}
	}
}
