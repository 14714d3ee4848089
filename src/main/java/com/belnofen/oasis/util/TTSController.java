/*
 * Speaks navigation prompts only while two flags are both set: ready, which the speech engine sets
 * asynchronously in onInit after init(), and speaking, which startSpeaking() sets. destroy() shuts
 * the engine down and clears both flags, so init() and startSpeaking() must both run again before
 * anything more is spoken. Every navigation callback except onGetNavigationText is empty.
 */
package com.belnofen.oasis.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

import java.util.Locale;

/**
 * 导航语音播报：registered as a navigation listener, it speaks each navigation text through
 * Android's TextToSpeech once init() and startSpeaking() were called; destroy() releases the engine.
 */
public class TTSController implements AMapNaviListener, TextToSpeech.OnInitListener {
	private static TTSController instance;
	private final Context context;
	private TextToSpeech tts;
	private boolean ready;
	private boolean speaking;

	private TTSController(Context context) {
		this.context = context;
	}

	public static synchronized TTSController getInstance(Context context) {
		if (instance == null) {
			// The instance keeps the application context, so this long-lived object holds no
			// reference to the calling activity.
			instance = new TTSController(context.getApplicationContext());
		}
		return instance;
	}

	public void init() {
		// This guard stops repeated calls from creating a second engine, and ready stays false
		// until the engine reports back.
		if (tts == null) {
			ready = false;
			tts = new TextToSpeech(context, this);
		}
	}

	@Override
	public void onInit(int status) {
		// tts is already null if destroy() ran before this callback arrived, and then ready stays
		// false.
		if (status == TextToSpeech.SUCCESS && tts != null) {
			tts.setLanguage(Locale.CHINESE);
			ready = true;
		}
	}

	public void startSpeaking() {
		speaking = true;
	}

	public void destroy() {
		speaking = false;
		ready = false;
		if (tts != null) {
			tts.stop();
			tts.shutdown();
			tts = null;
		}
	}

	@Override
	public void onGetNavigationText(int type, String text) {
		if (speaking && ready) {
			// QUEUE_ADD places each prompt after those still playing instead of cutting them off.
			tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
		}
	}

	@Override
	public void onInitNaviFailure() {
	}

	@Override
	public void onInitNaviSuccess() {
	}

	@Override
	public void onStartNavi(int type) {
	}

	@Override
	public void onTrafficStatusUpdate() {
	}

	@Override
	public void onLocationChange(AMapNaviLocation location) {
	}

	@Override
	public void onEndEmulatorNavi() {
	}

	@Override
	public void onArriveDestination() {
	}

	@Override
	public void onCalculateRouteSuccess() {
	}

	@Override
	public void onCalculateRouteFailure(int errorInfo) {
	}

	@Override
	public void onReCalculateRouteForYaw() {
	}

	@Override
	public void onReCalculateRouteForTrafficJam() {
	}

	@Override
	public void onArrivedWayPoint(int index) {
	}

	@Override
	public void onGpsOpenStatus(boolean enabled) {
	}

	@Override
	public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
	}

	@Override
	public void onNaviInfoUpdate(NaviInfo naviInfo) {
	}
}
