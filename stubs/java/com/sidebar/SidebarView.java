/*
 * Stand-in for the sidebar library the app was built with (no package serves it): a small
 * sliding menu. The menu layout is put over the activity's content and slides in from the left.
 */
package com.sidebar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SidebarView {
	private final Activity activity;
	private View menu;
	private boolean open = false;
	private boolean animating = false;

	public SidebarView(Activity activity) {
		this.activity = activity;
	}

	public void setMenuLayout(int layoutId) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		menu = activity.getLayoutInflater().inflate(layoutId, content, false);
		int width = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
		content.addView(menu, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
		menu.setVisibility(View.GONE);
	}

	public View findViewById(int id) {
		return menu.findViewById(id);
	}

	public boolean isAnimating() {
		return animating;
	}

	public void toggle() {
		if (open) {
			close();
		} else {
			open();
		}
	}

	public void open() {
		if (open || menu == null) {
			return;
		}
		open = true;
		menu.setVisibility(View.VISIBLE);
		menu.bringToFront();
		slide(-menu.getLayoutParams().width, 0, false);
	}

	public void close() {
		if (!open || menu == null) {
			return;
		}
		open = false;
		slide(0, -menu.getLayoutParams().width, true);
	}

	private void slide(float from, float to, final boolean hideAtEnd) {
		animating = true;
		menu.setTranslationX(from);
		menu.animate().translationX(to).setDuration(250).withEndAction(new Runnable() {
			@Override
			public void run() {
				animating = false;
				if (hideAtEnd) {
					menu.setVisibility(View.GONE);
				}
			}
		}).start();
	}

	public boolean isOpen() {
		return open;
	}

	public boolean isClosed() {
		return !open;
	}

	public boolean isMenuClosed() {
		return !open;
	}

	public void closeMenu() {
		close();
	}

	public boolean isContentShowing() {
		return !open;
	}

	public void showContent() {
		close();
	}
}
