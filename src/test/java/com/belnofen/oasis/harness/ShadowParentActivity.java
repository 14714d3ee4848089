/*
 * Robolectric shadow over Activity that swaps ShadowActivity's getParent for a reflective read of
 * the wrapped activity's own field.
 */
package com.belnofen.oasis.harness;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Host fix: getParent() answers the parent that LocalActivityManager attached (Activity.mParent). */
@Implements(Activity.class)
public class ShadowParentActivity extends ShadowActivity {
	/**
	 * Robolectric fills this with the shadowed activity, so getParent reads that instance's field
	 * and not shadow state.
	 */
	@RealObject
	private Activity real;

	@Implementation
	public final Activity getParent() {
		return ReflectionHelpers.getField(real, "mParent");
	}
}
