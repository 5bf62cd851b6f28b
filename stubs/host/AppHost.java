// Stand-in for the Android system's part (launcher, activity and service manager) under Robolectric; the start example.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
	static final List<ActivityController<?>> controllers = new ArrayList<>();
	static final Map<Class<?>, Service> services = new HashMap<>();
	static Application app;
	/** Intents the app started that no class of this process handles (browser, chooser, store...). */
	public static final List<Intent> unhandled = new ArrayList<>();

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		Result r = JUnitCore.runClasses(AppHost.class);
		for (Failure f : r.getFailures()) System.out.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		launch(Class.forName("com.melmevia.codemaker.main").asSubclass(Activity.class));
		settle(10000);
		Activity a = current();
		if (a == null) {
			System.out.println("The app has ended: no activity left (BA.isEnded() = " + anywheresoftware.b4a.BA.isEnded() + ")");
			return;
		}
		System.out.println("Showing: " + a.getClass().getName() + "\n" + describe(a));
		File png = new File("target/screen.png");
		screenshot(a, png);
		System.out.println("Screenshot: " + png.getAbsolutePath());
	}

	public static <T extends Activity> T launch(Class<T> c) {
		return launch(c, new Intent(RuntimeEnvironment.getApplication(), c));
	}

	/** Forgets the activities and services of an earlier test's application. */
	static void fresh() {
		if (app == RuntimeEnvironment.getApplication()) return;
		app = RuntimeEnvironment.getApplication();
		controllers.clear();
		services.clear();
		unhandled.clear();
	}

	static <T extends Activity> T launch(Class<T> c, Intent i) {
		fresh();
		ActivityController<T> ac = Robolectric.buildActivity(c, i).setup();
		controllers.add(ac);
		return ac.get();
	}

	static Class<?> target(Intent i) {
		try {
			return Class.forName(i.getComponent().getClassName(), true, AppHost.class.getClassLoader());
		} catch (ClassNotFoundException | NullPointerException e) {
			unhandled.add(i);
			return null;
		}
	}

	/** Runs what the app asked for (main looper tasks, started services and activities) until quiet or the budget ends. */
	@SuppressWarnings("unchecked")
	public static void settle(long millis) {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		fresh();
		ShadowApplication sa = shadowOf(app);
		long end = System.currentTimeMillis() + millis, quiet = 0;
		try {
			while (System.currentTimeMillis() < end) {
				looper.idle();
				for (ActivityController<?> ac : controllers) // a finished activity is taken down, as Android does
					if (ac.get().isFinishing() && !ac.get().isDestroyed()) ac.pause().stop().destroy();
				Intent i;
				Class<?> c;
				if ((i = sa.getNextStoppedService()) != null) {
					Service v = i.getComponent() == null ? null : services.remove(target(i));
					if (v != null) v.onDestroy();
				} else if ((i = sa.getNextStartedService()) != null) {
					if ((c = target(i)) == null) continue;
					if (!services.containsKey(c)) services.put(c, Robolectric.buildService((Class<Service>) c, i).create().get());
					// Every start passes flags 0 and startId 0, whereas Android gives each start
					// of a service a new positive startId.
					services.get(c).onStartCommand(i, 0, 0);
				} else if ((i = sa.getNextStartedActivity()) != null) {
					// Launching here leaves the activity already shown resumed, while Android
					// pauses and stops the previous foreground activity when another one starts.
					if ((c = target(i)) != null) launch((Class<Activity>) c, i);
				} else {
					Thread.sleep(20);
					quiet += 20;
					if (!looper.isIdle()) {
						quiet = 0;
						continue;
					}
					Duration next = looper.getNextScheduledTaskTime();
					// After 300 ms with only delayed tasks pending, the looper clock jumps to the
					// next scheduled task instead of waiting real time as a device would. For
					// example, a task due 5 seconds ahead runs after about 0.3 seconds of real
					// time.
					if (quiet >= 300 && !next.isZero()) looper.idleFor(next.minusMillis(SystemClock.uptimeMillis()));
					else if (quiet < 500) continue;
					else return;
				}
				quiet = 0;
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The foreground activity: the last launched one that is not finishing, or null. */
	public static Activity current() {
		fresh();
		for (int k = controllers.size() - 1; k >= 0; k--)
			if (!controllers.get(k).get().isFinishing() && !controllers.get(k).get().isDestroyed()) return controllers.get(k).get();
		return null;
	}

	/** The visible texts of the activity's views and of a dialog shown over it (an empty EditText shows its hint), one a line. */
	public static String describe(Activity a) {
		StringBuilder sb = new StringBuilder();
		describe(a.getWindow().getDecorView(), sb);
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) describe(d.getWindow().getDecorView(), sb.append("-- dialog --\n"));
		return sb.toString();
	}

	static void describe(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			CharSequence s = t instanceof EditText && t.getText().length() == 0 ? t.getHint() : t.getText();
			if (s != null && s.length() > 0) sb.append(v.getClass().getSimpleName()).append(": ").append(s).append('\n');
		}
		if (v instanceof ViewGroup)
			for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) describe(((ViewGroup) v).getChildAt(k), sb);
	}

	public static void screenshot(Activity a, File png) throws Exception {
		View d = a.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(Math.max(1, d.getWidth()), Math.max(1, d.getHeight()), Bitmap.Config.ARGB_8888);
		d.draw(new Canvas(b));
		png.getParentFile().mkdirs();
		try (FileOutputStream o = new FileOutputStream(png)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}
}
