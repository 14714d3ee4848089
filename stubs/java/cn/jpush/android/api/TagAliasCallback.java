/*
 * Stand-in for the JPush push client (an outside push service, not rebuilt here):
 * the callback the client calls once an alias and tags are set.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
