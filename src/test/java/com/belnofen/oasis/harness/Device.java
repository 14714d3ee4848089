/*
 * Plays device and launcher for the app in Robolectric, around a list of ActivityControllers that
 * stands for the back stack. start() resets the app's static state, starts the backend, routes
 * AsyncTask work through a counting executor, optionally seeds a logged-in member, and launches
 * Act_welcome. Each user action works on views, then calls step(). step() waits in settle() until
 * the looper, tasks and app threads are quiet, launches the app's started activities, records
 * outside intents, destroys finishing activities and starts the selected tab's content. The query
 * methods read the top activity's window and the windows opened over it, so they need a started
 * Device.
 */
package com.belnofen.oasis.harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.belnofen.oasis.Act_home;
import com.belnofen.oasis.Act_tab;
import com.belnofen.oasis.Act_welcome;
import com.belnofen.oasis.GroupAct_about;
import com.belnofen.oasis.GroupAct_home;
import com.belnofen.oasis.GroupAct_member;
import com.belnofen.oasis.util.Utils;

import backend.BackendServer;

import java.time.Duration;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Drives the app in Robolectric as a device would: launches the launcher activity, follows the
 * activities it starts, starts the selected tab's group as the real TabHost does, records outside
 * intents, and prints what the screen shows.
 */
public class Device {
	/**
	 * The last entry is the top activity; launch adds entries and step removes finishing ones.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The latest started intent aimed outside the app's package; result() and pick() answer it.
	 */
	private Intent outside;
	/**
	 * Tag of the tab whose content showTab last started; launch sets it to null, so a newly
	 * launched TabActivity gets its tab started on the next step.
	 */
	private String shownTab;
	/**
	 * Toast count at the last screen() print, so each toast is printed once.
	 */
	private int toastsShown;
	private Intent outsideShown;
	/**
	 * Static, so it is shared by every Device; startVoice compares against it so each speech
	 * engine gets onInit only once.
	 */
	private static TextToSpeech voiceStarted;
	private TextToSpeech voiceShown;
	/**
	 * Spoken texts already printed for voiceShown.
	 */
	private int spokenShown;
	/** Tasks handed to AsyncTask's executor and not yet done. */
	private static final AtomicInteger tasks = new AtomicInteger();

	public static Device start() {
		// With no user, nothing is seeded and the app starts logged out.
		return start(null, null);
	}

	/** Starts the app; with a user, as a member who logged in on an earlier run. */
	public static Device start(String user, String password) {
		try {
			BackendServer.start();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// These statics outlive a test in the same JVM, so each start puts back launch defaults
		// before the app reads them.
		Act_tab.currentTab = 0;
		Act_tab.language = "CN";
		Act_tab.isLoggedIn = false;
		Act_home.serverDatetime = "";
		GroupAct_home.resumeSkipped = false;
		GroupAct_about.resumeSkipped = false;
		GroupAct_member.resumeSkipped = false;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// pick() later serves gallery files through this provider.
		MediaProvider.install();
		// AsyncTask's default executor is replaced with one that counts tasks in flight and runs
		// them one at a time on SERIAL_EXECUTOR. busy() reads the count. The decrement sits in
		// finally, so a task that throws still counts as done.
		ReflectionHelpers.callStaticMethod(AsyncTask.class, "setDefaultExecutor", ClassParameter.from(Executor.class, new Executor() {
			@Override
			public void execute(final Runnable task) {
				tasks.incrementAndGet();
				AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
					@Override
					public void run() {
						try {
							task.run();
						} finally {
							tasks.decrementAndGet();
						}
					}
				});
			}
		}));
		Device device = new Device();
		// Seeded before launch so the app finds the member at start-up; commit() writes
		// synchronously.
		if (user != null) {
			device.app.getSharedPreferences("userInfo", 0).edit().putString("userName", user)
					.putString("password", Utils.passwordDigest(user, password)).putBoolean("isLoadIn", true).commit();
		}
		device.launch(new Intent(device.app, Act_welcome.class));
		// step follows the welcome screen's own starts, e.g. on to Act_tab.
		device.step();
		return device;
	}

	// ------------------------------------------------------------------ user actions

	public Device tap(String id) {
		View view = view(id);
		if (view == null) {
			throw new AssertionError("no visible view " + id + "\n" + screen());
		}
		click(view);
		return step();
	}

	/** Taps the n-th (from 0) visible view with that id, in screen order: a row of a list built in code. */
	public Device tap(String id, int n) {
		// Windows are searched newest first, and each window depth-first, so n counts overlays
		// before the screen underneath. An n of 2 with only 2 matches fails.
		List<View> found = new ArrayList<View>();
		List<View> roots = windows();
		for (int i = roots.size() - 1; i >= 0; i--) {
			findAll(roots.get(i), id(id), found);
		}
		if (n >= found.size()) {
			throw new AssertionError("no visible view " + id + " number " + n + "\n" + screen());
		}
		click(found.get(n));
		return step();
	}

	/** A tap goes to the view's click listener, else to the row of the list that holds it. */
	private static void click(View view) {
		// performClick is true only when a click listener ran. Otherwise the walk climbs to the
		// ancestor that is a direct child of an AdapterView and clicks that row. With no such
		// ancestor, the tap does nothing.
		if (view.performClick()) {
			return;
		}
		for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
			if (row.getParent() instanceof AdapterView) {
				AdapterView<?> list = (AdapterView<?>) row.getParent();
				int position = list.getPositionForView(row);
				list.performItemClick(row, position, list.getItemIdAtPosition(position));
				return;
			}
		}
	}

	/** The id of an id name: the app's own, or Android's as "android:NAME". */
	private int id(String name) {
		// getIdentifier reads an "android:" prefix as the package, so such names resolve to
		// Android's ids. An unknown name gives 0, which find and findAll never match.
		return app.getResources().getIdentifier(name, "id", app.getPackageName());
	}

	private static void findAll(View view, int id, List<View> found) {
		// Only a view's own visibility flag is checked; a hidden parent hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view.getId() == id && id != 0) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				findAll(((ViewGroup) view).getChildAt(i), id, found);
			}
		}
	}

	public Device type(String id, String text) {
		// A view that is not a TextView fails the cast with ClassCastException rather than the
		// assertion below.
		TextView view = (TextView) view(id);
		if (view == null) {
			throw new AssertionError("no visible field " + id + "\n" + screen());
		}
		view.setText(text);
		return step();
	}

	public Device item(String id, int position) {
		AdapterView<?> list = (AdapterView<?>) view(id);
		if (list == null) {
			throw new AssertionError("no visible list " + id + "\n" + screen());
		}
		// Children are indexed from the first visible position, e.g. position 5 with 3 first
		// visible is child 2. A row that is not laid out is built by the adapter, detached from
		// the list.
		View child = list.getChildAt(position - list.getFirstVisiblePosition());
		if (child == null) {
			child = list.getAdapter().getView(position, null, list);
		}
		list.performItemClick(child, position, list.getItemIdAtPosition(position));
		return step();
	}

	public Device tab(int index) {
		// Only the selection changes here; step sees the new tag and starts the tab's content
		// through showTab.
		Act_tab.tabHost.setCurrentTab(index);
		return step();
	}

	/** Back goes to an open dialog first, which it cancels if it may be cancelled. */
	public Device back() {
		if (dialog() != null) {
			dialog().onBackPressed();
			return step();
		}
		Activity top = top();
		// In a TabActivity, back goes to the activity running in the selected tab, not to the
		// TabActivity itself.
		if (top instanceof TabActivity) {
			((TabActivity) top).getLocalActivityManager().getCurrentActivity().onBackPressed();
		} else {
			top.onBackPressed();
		}
		return step();
	}

	/** Drags a finger dy pixels down (up if negative) over the view and lifts it a second later. */
	public Device drag(String id, int dy) {
		View view = view(id);
		if (view == null) {
			throw new AssertionError("no visible view " + id + "\n" + screen());
		}
		long now = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		// All three events carry the same time; coordinates are in the view's own frame, starting
		// at its centre.
		for (int[] event : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, dy }, { MotionEvent.ACTION_UP, dy } }) {
			MotionEvent motion = MotionEvent.obtain(now, now, event[0], x, y + event[1], 0);
			view.dispatchTouchEvent(motion);
			motion.recycle();
		}
		// One second passes before step, so time-based handlers see the finger lifted a second
		// after the drag.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		return step();
	}

	/** Taps (taps = 1) or double-taps (2) the view with touch events, for views that react to touch only. */
	public Device touch(String id, int taps) {
		View view = view(id);
		if (view == null) {
			throw new AssertionError("no visible view " + id + "\n" + screen());
		}
		return touch(view, taps);
	}

	public Device touch(View view, int taps) {
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Each press is down at t and up at t+50, with presses 150 ms apart; a double tap is down
		// 0, up 50, down 150, up 200.
		for (int i = 0; i < taps; i++, t += 150) {
			for (int[] event : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_UP, 50 } }) {
				MotionEvent motion = MotionEvent.obtain(t, t + event[1], event[0], x, y, 0);
				view.dispatchTouchEvent(motion);
				motion.recycle();
			}
		}
		// 400 ms outlasts the standard 300 ms double-tap timeout, so a lone tap gets confirmed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		return step();
	}

	/** A location fix from the network provider, as the device's location service would give. */
	public Device locate(double latitude, double longitude) {
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		// The shadow delivers the location to the listeners registered with the location service.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		return step();
	}

	/** Answers the last outside intent the top screen started for a result (e.g. a picked picture). */
	public Device result(int resultCode, Intent data) {
		// outside must be set; the shadow matches it to the request code the top activity used.
		shadowOf(top()).receiveResult(outside, resultCode, data);
		return step();
	}

	/**
	 * Answers the last outside request for a result with the file, as the device does: the gallery
	 * gives a content URI of its media provider, the camera writes the file where it was told to.
	 */
	public Device pick(File file) throws IOException {
		// The camera writes the file to the EXTRA_OUTPUT path and returns no data intent. Any
		// other request gets a content URI in the data.
		if (MediaStore.ACTION_IMAGE_CAPTURE.equals(outside.getAction())) {
			Uri output = outside.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			Files.copy(file.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			return result(Activity.RESULT_OK, null);
		}
		return result(Activity.RESULT_OK, new Intent().setData(MediaProvider.serve(file)));
	}

	// ------------------------------------------------------------------ what the screen shows

	public Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	/** The screen shown now: the child of the selected tab's group, or the top started screen. */
	public Activity current() {
		// Looks up to three levels deep: TabActivity, then the tab's activity, then that group's
		// current child. It stops at the group when the group has no child, or when the tab's
		// activity is not an ActivityGroup.
		Activity top = top();
		if (!(top instanceof TabActivity)) {
			return top;
		}
		Activity group = ((TabActivity) top).getLocalActivityManager().getCurrentActivity();
		if (group instanceof ActivityGroup && ((ActivityGroup) group).getLocalActivityManager().getCurrentActivity() != null) {
			return ((ActivityGroup) group).getLocalActivityManager().getCurrentActivity();
		}
		return group;
	}

	public View view(String id) {
		int resId = id(id);
		List<View> roots = windows();
		// Newest window first, so a dialog's view hides one with the same id on the screen under
		// it.
		for (int i = roots.size() - 1; i >= 0; i--) {
			View found = find(roots.get(i), resId);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public String text(String id) {
		View view = view(id);
		return view instanceof TextView ? ((TextView) view).getText().toString() : null;
	}

	public String toast() {
		// This is the latest toast shown at any time, so an earlier toast stays the answer until a
		// new one appears.
		return ShadowToast.getTextOfLatestToast();
	}

	public Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog counts only while it is still showing.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	public Intent outside() {
		return outside;
	}

	/**
	 * A text picture of the screen, used in assertion messages; it also marks the toast, speech
	 * and outside intent as printed.
	 */
	public String screen() {
		StringBuilder out = new StringBuilder("== " + current().getClass().getSimpleName());
		if (top() instanceof TabActivity) {
			out.append(" (tab ").append(Act_tab.currentTab).append(")");
		}
		out.append(" ==\n");
		for (View root : windows()) {
			dump(root, out);
		}
		if (dialog() != null) {
			out.append("  dialog open\n");
		}
		if (ShadowToast.shownToastCount() > toastsShown) {
			toastsShown = ShadowToast.shownToastCount();
			out.append("  toast: ").append(toast()).append('\n');
		}
		TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// A new engine prints as soon as it has spoken once; the same engine prints only when its
		// count has grown.
		if (voice != null && shadowOf(voice).getSpokenTextList().size() > (voice == voiceShown ? spokenShown : 0)) {
			voiceShown = voice;
			spokenShown = shadowOf(voice).getSpokenTextList().size();
			out.append("  spoken: ").append(shadowOf(voice).getLastSpokenText()).append('\n');
		}
		// Compared by identity, so the same intent object is printed once.
		if (outside != null && outside != outsideShown) {
			outsideShown = outside;
			out.append("  outside: ").append(outside.getAction()).append(' ')
					.append(outside.getData() != null ? outside.getData() : outside.getExtras()).append('\n');
		}
		return out.toString();
	}

	// ------------------------------------------------------------------ the host's part

	/** Waits for the app's background work, then follows what it started. */
	public Device step() {
		// At most 20 rounds, ending at the first round that changes nothing; this bounds
		// activities that keep starting one another.
		for (int round = 0; round < 20; round++) {
			settle();
			boolean changed = false;
			Intent next;
			while ((next = shadowOf(app).getNextStartedActivity()) != null) {
				changed = true;
				// An intent with no component (implicit) or for another package counts as outside;
				// the top then pauses, stops and resumes as if back from the other app.
				if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
					launch(next);
				} else {
					outside = next;
					stack.get(stack.size() - 1).pause().stop().restart().resume();
				}
			}
			// Iterates over a copy because finishing controllers are removed from stack inside the
			// loop.
			for (ActivityController<? extends Activity> controller : new ArrayList<ActivityController<? extends Activity>>(stack)) {
				if (controller.get().isFinishing()) {
					changed = true;
					boolean wasTop = controller == stack.get(stack.size() - 1);
					stack.remove(controller);
					controller.pause().stop().destroy();
					if (wasTop && !stack.isEmpty()) {
						// Only when the removed activity was the top does the one below restart
						// and resume.
						stack.get(stack.size() - 1).restart().resume();
					}
				}
			}
			if (top() instanceof TabActivity) {
				TabHost host = ((TabActivity) top()).getTabHost();
				if (!host.getCurrentTabTag().equals(shownTab)) {
					changed = true;
					showTab((TabActivity) top());
				}
			}
			if (!changed) {
				break;
			}
		}
		return this;
	}

	public Device settle() {
		// Needs three quiet passes in a row, each idling 100 ms of looper time. A 30 second
		// wall-clock limit ends the wait even if work never stops.
		long deadline = System.currentTimeMillis() + 30000;
		int quiet = 0;
		while (System.currentTimeMillis() < deadline && quiet < 3) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			startVoice();
			if (busy()) {
				quiet = 0;
			} else {
				quiet++;
			}
			try {
				// The real sleep gives background threads time to run; it is longer while they are
				// busy.
				Thread.sleep(quiet == 0 ? 20 : 5);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		return this;
	}

	/** A speech engine the app created reports its start-up, as on a device. */
	private void startVoice() {
		TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
		if (voice != null && voice != voiceStarted) {
			voiceStarted = voice;
			shadowOf(voice).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		}
	}

	private boolean busy() {
		// Busy means counted tasks are pending, or another thread has an app frame outside the
		// harness or Universal Image Loader's LoadAndDisplay task on its stack. Here && binds
		// tighter than ||.
		if (tasks.get() > 0) {
			return true;
		}
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			if (entry.getKey() == Thread.currentThread()) {
				continue;
			}
			for (StackTraceElement frame : entry.getValue()) {
				String name = frame.getClassName();
				if (name.startsWith("com.belnofen.oasis.") && !name.startsWith("com.belnofen.oasis.harness")
						|| name.startsWith("com.nostra13.universalimageloader.core.LoadAndDisplay")) {
					return true;
				}
			}
		}
		return false;
	}

	private void launch(Intent intent) {
		Class<? extends Activity> type;
		try {
			type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		// A finishing top is left alone; step pauses, stops and destroys it when it removes it.
		if (!stack.isEmpty() && !top().isFinishing()) {
			stack.get(stack.size() - 1).pause().stop();
		}
		// setup() takes the new activity through create, start, resume and visible.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		stack.add(controller);
		shownTab = null;
	}

	/** What TabHost does for an intent tab: start it in the TabActivity's LocalActivityManager. */
	private void showTab(TabActivity tabActivity) {
		TabHost host = tabActivity.getTabHost();
		String tag = host.getCurrentTabTag();
		Intent content = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
		// startActivity with the tab's tag as id returns that activity's window; its decor view is
		// what the frame shows.
		View view = tabActivity.getLocalActivityManager().startActivity(tag, content).getDecorView();
		FrameLayout frame = (FrameLayout) tabActivity.findViewById(android.R.id.tabcontent);
		frame.removeAllViews();
		// A view that still has a parent cannot be added elsewhere, so it is detached from its old
		// parent first.
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		shownTab = tag;
		// Lets the tab's new activity finish its start-up work before step goes on.
		settle();
	}

	/** The top screen's window and the dialogs and popups opened over it, oldest first. */
	private List<View> windows() {
		// WindowManagerGlobal keeps every attached root view in order of adding; the list is taken
		// from the top activity's decor onward. If the decor is missing, indexOf gives -1, so all
		// roots are kept and the decor is put first.
		List<View> all = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
		View decor = top().getWindow().getDecorView();
		int from = Math.max(0, all.indexOf(decor));
		List<View> roots = new ArrayList<View>(all.subList(from, all.size()));
		if (!roots.contains(decor)) {
			roots.add(0, decor);
		}
		return roots;
	}

	/**
	 * Depth-first; the first visible match wins.
	 */
	private static View find(View view, int id) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view.getId() == id && id != 0) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private void dump(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = "-";
		// Resolved ids print by entry name, with "android:" for Android's, the same form id()
		// accepts; an id that does not resolve prints as "#" and its number.
		if (view.getId() > 0) {
			try {
				id = view.getResources().getResourceEntryName(view.getId());
				if ("android".equals(view.getResources().getResourcePackageName(view.getId()))) {
					id = "android:" + id;
				}
			} catch (RuntimeException e) {
				id = "#" + view.getId();
			}
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			// Text views print their text on one line; empty ones print only when clickable and
			// named.
			if (text.length() > 0) {
				out.append("  ").append(id).append(": ").append(text.toString().replace('\n', ' ')).append('\n');
			} else if (view.isClickable() && !"-".equals(id)) {
				out.append("  [").append(id).append("]\n");
			}
		} else if (view instanceof WebView) {
			ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) view).getLastLoadDataWithBaseURL();
			// Takes the HTML from loadDataWithBaseURL, else loadData, else empty; tags become
			// spaces and whitespace is collapsed.
			String html = data != null ? data.data : shadowOf((WebView) view).getLastLoadData() != null
					? shadowOf((WebView) view).getLastLoadData().data : "";
			out.append("  ").append(id).append(": <web> ").append(html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()).append('\n');
		} else if (view.getContentDescription() != null && !"-".equals(id)) {
			out.append("  ").append(id).append(": (").append(view.getContentDescription()).append(")\n");
		} else if (view.isClickable() && !"-".equals(id)) {
			out.append("  [").append(id).append("]\n");
		}
		// A WebView's children are not printed; its content was shown above.
		if (view instanceof ViewGroup && !(view instanceof WebView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				dump(group.getChildAt(i), out);
			}
		}
	}
}
