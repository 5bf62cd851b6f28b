// Stand-in for the B4A runtime's BA: per-module event dispatch (subs by reflection), Wait For registry, process state.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public Context context;
	public Activity activity;
	public BALayout vg;
	public BA processBA;
	public Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public Service service;
	public SharedProcessBA sharedProcessBA;
	public String className;
	public boolean activityPaused;
	/** Events from another thread that came while the activity was paused: {the activity's BA, the event}. */
	private final ArrayList<Object[]> whilePaused = new ArrayList<Object[]>();

	public static Context applicationContext;
	public static Handler handler = newHandler();
	public static Locale cul = Locale.US;
	public static ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public static Exception lastException;

	private static boolean ended;
	private static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
	/** Wait For registrations in order: {event, sender, ba, resumable sub}. */
	private static final ArrayList<Object[]> waits = new ArrayList<Object[]>();
	private static final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<Integer, IOnActivityResult>();
	private static int nextRequestCode = 1;

	private static Handler newHandler() {
		Looper l = Looper.getMainLooper();
		return l == null ? null : new Handler(l);
	}

	public BA(Context ctx, BALayout vg, BA processBA, String packageName, String className) {
		if (ctx != null)
			applicationContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		if (handler == null || handler.getLooper() != Looper.getMainLooper())
			handler = newHandler();
		this.context = ctx;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		if (processBA == null) {
			htSubs = new HashMap<String, Method>();
			sharedProcessBA = new SharedProcessBA();
		} else {
			htSubs = processBA.htSubs;
			sharedProcessBA = processBA.sharedProcessBA;
		}
		if (ctx instanceof Activity) {
			activity = (Activity) ctx;
			track(activity);
		}
		if (ctx instanceof Service)
			service = (Service) ctx;
	}

	/** A B4X class instance's BA: events go to the owner object. */
	public BA(BA parent, Object owner, HashMap<String, Method> htSubs, String className) {
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.eventsTarget = owner;
		this.htSubs = htSubs;
		this.className = className;
		this.context = parent.context;
		this.vg = parent.vg;
		this.activity = parent.activity;
		this.sharedProcessBA = parent.sharedProcessBA;
	}

	public static boolean isEnded() { return ended; }

	/** Counts the activity as one of the process's, to be finished when the process ends. */
	public static void track(Activity a) {
		synchronized (activities) {
			activities.add(new WeakReference<Activity>(a));
		}
	}

	/** Ends the process: finishes every activity with a BA, stops the starter service, drops pending work. */
	public static void endProcess() {
		ended = true;
		synchronized (activities) {
			for (WeakReference<Activity> w : activities) {
				Activity a = w.get();
				if (a != null && !a.isFinishing())
					a.finish();
			}
			activities.clear();
		}
		synchronized (waits) {
			waits.clear();
		}
		if (applicationContext != null) {
			String pkg = applicationContext.getPackageName();
			applicationContext.stopService(new Intent().setClassName(pkg, pkg + ".starter"));
		}
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
	}

	public void loadHtSubs(Class<?> c) {
		if (htSubs == null)
			htSubs = new HashMap<String, Method>();
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		if (ended)
			return null;
		// allowDuringPause is ignored in this stub, so events run even while the activity is
		// paused. The B4A runtime skips such events unless the flag is set.
		event = event.toLowerCase(cul);
		Object[] w = takeWait(event, sender);
		if (w != null) {
			resumeSub((ResumableSub) w[3], (BA) w[2], params);
			return null;
		}
		Method m = htSubs == null ? null : htSubs.get(event);
		if (m == null) {
			if (throwIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw rethrow(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(old);
		}
	}

	public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
		if (!ended)
			handler.post(new Runnable() {
				public void run() { raiseEvent2(sender, false, event, false, params); }
			});
		return null;
	}

	/**
	 * An event from a library's thread. While the activity is paused it waits for that activity to resume, and is dropped
	 * if the activity is finishing or another instance takes its place.
	 */
	public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwIfMissing, final Object[] params) {
		if (!ended)
			handler.post(new Runnable() {
				public void run() {
					BA p = processBA != null ? processBA : BA.this;
					if (!p.activityPaused) {
						raiseEvent2(sender, false, event, throwIfMissing, params);
						return;
					}
					BA a = p.activityBA();
					if (a != null && a.activity != null && !a.activity.isFinishing())
						p.whilePaused.add(new Object[] { a, this });
				}
			});
		return null;
	}

	static RuntimeException rethrow(Throwable t) {
		if (t instanceof Exception)
			lastException = (Exception) t;
		if (t instanceof Error)
			throw (Error) t;
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	/** Resumes a resumable sub unless the process has ended; an exception is reported like a sub error. */
	public static void resumeSub(ResumableSub rs, BA ba, Object[] result) {
		if (ended)
			return;
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	public static void addWaitFor(String event, Object sender, BA ba, ResumableSub rs) {
		synchronized (waits) {
			waits.add(new Object[] { event.toLowerCase(cul), sender, ba, rs });
		}
	}

	private static Object[] takeWait(String event, Object sender) {
		synchronized (waits) {
			for (Iterator<Object[]> it = waits.iterator(); it.hasNext();) {
				Object[] w = it.next();
				if (w[0].equals(event) && (w[1] == null || w[1] == sender)) {
					it.remove();
					return w;
				}
			}
		}
		return null;
	}

	public boolean runHook(String hook, Object target, Object[] args) { return false; }
	public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
	/** Runs the events that waited for this activity to resume; those of an activity that has been replaced are dropped. */
	public void setActivityPaused(boolean paused) {
		activityPaused = paused;
		if (paused || whilePaused.isEmpty())
			return;
		ArrayList<Object[]> q = new ArrayList<Object[]>(whilePaused);
		whilePaused.clear();
		BA current = activityBA();
		for (Object[] e : q)
			if (e[0] == current)
				((Runnable) e[1]).run();
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent data);
	}

	/** The activity that shows UI for this BA: its own, else the current activity of its process. */
	public Activity findActivity() {
		if (activity != null)
			return activity;
		BA a = activityBA();
		return a == null ? null : a.activity;
	}

	/** The BA of the process's current activity, or null. */
	private BA activityBA() {
		return sharedProcessBA == null || sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
	}

	public void startActivityForResult(IOnActivityResult cb, Intent i) {
		Activity a = findActivity();
		if (a == null)
			throw new RuntimeException("No activity to start the intent from.");
		int code;
		synchronized (resultCallbacks) {
			code = nextRequestCode++;
			resultCallbacks.put(code, cb);
		}
		a.startActivityForResult(i, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult cb;
		synchronized (resultCallbacks) {
			cb = resultCallbacks.remove(requestCode);
		}
		if (cb != null && !ended)
			cb.ResultArrived(resultCode, data);
	}

	/**
	 * This stub prints to standard output, unlike the B4A runtime, which writes to the Android
	 * log.
	 */
	public static void LogInfo(String s) { System.out.println(s); }

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float)
			return NumberToString(((Number) o).doubleValue());
		return String.valueOf(o);
	}

	public static String NumberToString(int i) { return Integer.toString(i); }
	public static String NumberToString(long l) { return Long.toString(l); }
	public static String NumberToString(float f) {
		return Float.isNaN(f) || Float.isInfinite(f) ? String.valueOf(f) : new BigDecimal(Float.toString(f)).stripTrailingZeros().toPlainString();
	}
	public static String NumberToString(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d))
			return String.valueOf(d);
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return new BigDecimal(d, new MathContext(15)).stripTrailingZeros().toPlainString();
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue() : String.valueOf(test).equals(String.valueOf(v)))
				return i;
		}
		return -1;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> T getEnumFromString(Class<T> c, String s) {
		return (T) Enum.valueOf((Class) c, s);
	}

	public static boolean parseBoolean(String s) {
		if (s.equalsIgnoreCase("true"))
			return true;
		if (s.equalsIgnoreCase("false"))
			return false;
		throw new RuntimeException("Cannot parse: " + s + " as boolean");
	}

	public static abstract class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}
}
