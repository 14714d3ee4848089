/*
 * Lists stations as stacked text rows and draws a vertical line to their left, with a dot at each
 * row's centre. The rows are built once in the constructor, while the line and dots are recomputed
 * from the rows' laid-out positions on every draw.
 */
package com.belnofen.oasis.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.oasis.R;
import com.belnofen.oasis.bean.Bustimeson_classTable;

import java.util.List;

// 行驶路线：各站名依次排开，左边一条竖线把各站的圆点连起来
public class BustimeLineView extends LinearLayout {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;

	public BustimeLineView(Context context, List<Bustimeson_classTable> stations) {
		super(context);
		density = getResources().getDisplayMetrics().density;
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		paint.setColor(getResources().getColor(R.color.tvColor2));
		paint.setStrokeWidth(3 * density);
		for (int i = 0; i < stations.size(); i++) {
			TextView stationView = new TextView(context);
			stationView.setText(stations.get(i).getStation());
			stationView.setTextColor(getResources().getColor(R.color.text_dark));
			// The 32dp left padding leaves room for the line at 12dp and for dots with a 6dp
			// radius.
			stationView.setPadding((int) (32 * density), (int) (8 * density), 0,
					(int) (8 * density));
			addView(stationView);
		}
	}

	/**
	 * Drawing here rather than in onDraw still works even though a LinearLayout skips onDraw by
	 * default. The shapes come first so the text draws over them.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		float x = 12 * density;
		// A single station gets only its dot, and no stations draw nothing.
		if (getChildCount() > 1) {
			canvas.drawLine(x, centerY(0), x, centerY(getChildCount() - 1), paint);
		}
		for (int i = 0; i < getChildCount(); i++) {
			canvas.drawCircle(x, centerY(i), 6 * density, paint);
		}
		super.dispatchDraw(canvas);
	}

	private float centerY(int index) {
		// Returns the midpoint of the row's top and bottom, so 40 and 80 give 60; it is only valid
		// after layout.
		return (getChildAt(index).getTop() + getChildAt(index).getBottom()) / 2f;
	}
}
