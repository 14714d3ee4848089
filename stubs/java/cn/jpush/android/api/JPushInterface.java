/*
 * Stand-in for the JPush push client (an outside push service, not rebuilt here).
 * It keeps the registration state on this device only; no push message is ever received.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;
import java.util.UUID;

public class JPushInterface {
	private static String registrationId;
	public static String alias;
	public static Set<String> tags;

	public static void init(Context context) {
		if (registrationId == null) {
			registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
		}
	}

	public static void setDebugMode(boolean debug) {
	}

	public static String getRegistrationID(Context context) {
		return registrationId == null ? "" : registrationId;
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	/** The alias and tags are kept locally and the callback is told they were set (code 0). */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
		JPushInterface.alias = alias;
		JPushInterface.tags = tags;
		if (callback != null) {
			callback.gotResult(0, alias, tags);
		}
	}
}
