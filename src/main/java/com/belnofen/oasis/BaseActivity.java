/*
 * Base screen that removes the title bar, locks the orientation and then runs five empty init
 * hooks in a fixed order for subclasses to override. It also offers shared helpers for toasts,
 * phone and e-mail checks, and image cache paths.
 */
package com.belnofen.oasis;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.view.Window;

import com.belnofen.oasis.net.ApiTask;
import com.belnofen.oasis.net.GatewayTask;
import com.belnofen.oasis.util.StaticData;
import com.belnofen.oasis.util.Utils;

import java.util.regex.Pattern;

/**
 * 所有页面的基类：onCreate 之后调用子类各自的初始化方法（各自 setContentView）
 */
public abstract class BaseActivity extends Activity {
	Context context;
	ApiTask apiTask, httpTask, requestTask;
	GatewayTask gatewayTask, request;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this runs before the
		// hooks that call setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
		super.onCreate(savedInstanceState);
		context = this;
		// 每个子类只重写其中一个
		initView();
		initViews();
		initContent();
		initLayout();
		setUpViews();
	}

	protected void initView() {
	}

	protected void initViews() {
	}

	protected void initContent() {
	}

	protected void initLayout() {
	}

	protected void setUpViews() {
	}

	public String getStringById(int id) {
		return getResources().getString(id);
	}

	public void showMessage(String text) {
		// The same text fills all three language slots, so it shows unchanged whatever the
		// language.
		Utils.showToast(this, text, text, text);
	}

	public void showMessage(Message message) {
		showMessage(String.valueOf(message.obj));
	}

	public void showToast(String text) {
		showMessage(text);
	}

	public boolean isPhoneNumber(String text) {
		// After trimming, this needs an optional plus, a digit, then 5 to 19 digits, spaces or
		// hyphens: "+86 138-0000-0000" passes and "12345" fails.
		return text != null && Pattern.matches("\\+?[0-9][0-9 -]{5,19}", text.trim());
	}

	public boolean isEmail(String text) {
		return text != null && Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", text.trim());
	}

	/** 图片的本地缓存文件路径 */
	public static String imageKey(String url) {
		// The name is the hex of the url's String hash, so a hash of -1 gives "ffffffff.png"; a
		// null url is hashed as the text "null".
		return StaticData.ALBUM_PATH + Integer.toHexString(String.valueOf(url).hashCode()) + ".png";
	}

	public static String buildCacheKey(String url) {
		return imageKey(url);
	}
}
