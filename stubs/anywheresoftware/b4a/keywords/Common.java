// Stand-in for the B4A runtime's Common: the static keywords (Wait For, Sleep, CallSubDelayed, dialogs, sizes...).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final Bit Bit = new Bit();
	public static final File File = new File();
	public static final Colors Colors = new Colors();
	public static final DateTime DateTime = new DateTime();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final Regex Regex = new Regex();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final android.view.Gravity Gravity = null;

	/**
	 * Writes to standard output here, whereas B4A's Log writes to the Android log that the IDE
	 * shows.
	 */
	public static void Log(String s) { System.out.println(s); }
	/**
	 * The id and color arguments are ignored here, while in B4A the color tints the line in the
	 * IDE log.
	 */
	public static void LogImpl(String id, String s, int color) { System.out.println(s); }
	public static boolean Not(boolean b) { return !b; }
	public static double Min(double a, double b) { return Math.min(a, b); }
	public static double Max(double a, double b) { return Math.max(a, b); }
	public static double Abs(double a) { return Math.abs(a); }
	public static double Ceil(double a) { return Math.ceil(a); }
	public static char Chr(int c) { return (char) c; }
	/**
	 * An empty body here, whereas B4A's DoEvents processes the messages waiting in the queue.
	 */
	public static void DoEvents() { }

	public static String BytesToString(byte[] data, int start, int length, String charset) throws java.io.UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	/**
	 * Only the numeric "minInt.maxFrac" format is handled here and any other format throws, while
	 * B4A's smart strings also accept the date, time, datetime and xml formatters.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		if (format.length() == 0)
			return BA.ObjectToString(value);
		String[] mn = format.split("\\.");
		if (mn.length == 2 && mn[0].matches("\\d+") && mn[1].matches("\\d+")) {
			NumberFormat nf = NumberFormat.getInstance(BA.cul);
			nf.setMinimumIntegerDigits(Integer.parseInt(mn[0]));
			nf.setMaximumFractionDigits(Integer.parseInt(mn[1]));
			return nf.format(BA.ObjectToNumber(value));
		}
		throw new RuntimeException("Unknown smart string format: " + format);
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(BA.lastException);
		return e;
	}

	public static Object Sender(BA ba) { return BA.senderHolder.get(); }

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.addWaitFor(event, sender, ba, rs);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		if (!BA.isEnded())
			BA.handler.postDelayed(new Runnable() {
				public void run() { BA.resumeSub(rs, ba, null); }
			}, Math.max(0, ms));
	}

	public static void CallSubDelayed(BA ba, Object target, String sub) { callSubDelayed(ba, target, sub); }
	public static void CallSubDelayed2(BA ba, Object target, String sub, Object a1) { callSubDelayed(ba, target, sub, a1); }
	public static void CallSubDelayed3(BA ba, Object target, String sub, Object a1, Object a2) { callSubDelayed(ba, target, sub, a1, a2); }

	/**
	 * Only posts the call to the target's BA and does nothing when none is found, whereas B4A's
	 * CallSubDelayed starts a target activity or service that is not running.
	 */
	private static void callSubDelayed(BA ba, final Object target, final String sub, final Object... args) {
		if (BA.isEnded())
			return;
		final Object sender = ba == null ? null : ba.eventsTarget;
		BA.handler.post(new Runnable() {
			public void run() {
				BA t = targetBA(target);
				if (t != null)
					t.raiseEvent2(sender, true, sub, false, args);
			}
		});
	}

	private static BA targetBA(Object target) {
		if (target instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) target).ba;
		if (target == null)
			return null;
		BA b = staticProcessBA(target instanceof Class ? (Class<?>) target : target.getClass());
		if (b == null && BA.applicationContext != null) {
			try {
				b = staticProcessBA(Class.forName(BA.applicationContext.getPackageName() + ".starter"));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		return b;
	}

	private static BA staticProcessBA(Class<?> c) {
		try {
			return (BA) c.getField("processBA").get(null);
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public static void StartActivity(BA ba, Object o) throws ClassNotFoundException {
		Activity a = ba == null ? null : ba.findActivity();
		Context ctx = a != null ? a : BA.applicationContext;
		Intent i;
		if (o instanceof Intent)
			i = (Intent) o;
		else {
			Class<?> c;
			if (o instanceof Class)
				c = (Class<?>) o;
			else {
				String n = String.valueOf(o);
				c = Class.forName(n.contains(".") ? n : BA.applicationContext.getPackageName() + "." + n.toLowerCase(BA.cul));
			}
			i = new Intent(ctx, c);
		}
		if (a == null)
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(i);
	}

	public static void ExitApplication() { BA.endProcess(); }

	public static int DipToCurrent(int d) {
		float den = BA.applicationContext != null ? BA.applicationContext.getResources().getDisplayMetrics().density : Density;
		return (int) (d * den);
	}

	public static int PerXToCurrent(float p, BA ba) { return (int) (size(ba, true) * p / 100); }
	public static int PerYToCurrent(float p, BA ba) { return (int) (size(ba, false) * p / 100); }

	private static int size(BA ba, boolean width) {
		ViewGroup vg = ba.vg;
		if (vg == null && ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			vg = ba.sharedProcessBA.activityBA.get().vg;
		if (vg == null) {
			android.util.DisplayMetrics dm = (BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem()).getDisplayMetrics();
			return width ? dm.widthPixels : dm.heightPixels;
		}
		ViewGroup.LayoutParams lp = vg.getLayoutParams();
		int s = lp == null ? 0 : width ? lp.width : lp.height;
		return s > 0 ? s : width ? vg.getWidth() : vg.getHeight();
	}

	private static Activity activity(BA ba) {
		Activity a = ba.findActivity();
		if (a == null)
			throw new RuntimeException("No activity to show the dialog on.");
		return a;
	}

	public static void InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
		CharSequence[] cs = new CharSequence[items.getSize()];
		for (int i = 0; i < cs.length; i++)
			cs[i] = BA.ObjectToCharSequence(items.Get(i));
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				d.dismiss();
				ba.raiseEvent(null, "inputlist_result", which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(activity(ba)).setTitle(title).setCancelable(cancelable);
		if (checkedItem >= 0)
			b.setSingleChoiceItems(cs, checkedItem, click);
		else
			b.setItems(cs, click);
		Msgbox.show(b.setOnCancelListener(cancelRaiser(ba, "inputlist_result")).create());
	}

	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			AbsObjectWrapper<?> icon, final BA ba, boolean cancelable) {
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				ba.raiseEvent(null, "msgbox_result", which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(activity(ba)).setMessage(message).setTitle(title).setCancelable(cancelable);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null && icon.getObjectOrNull() instanceof Bitmap)
			b.setIcon(new BitmapDrawable(activity(ba).getResources(), (Bitmap) icon.getObjectOrNull()));
		Msgbox.show(b.setOnCancelListener(cancelRaiser(ba, "msgbox_result")).create());
	}

	private static DialogInterface.OnCancelListener cancelRaiser(final BA ba, final String event) {
		return new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				ba.raiseEvent(null, event, anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
			}
		};
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		ProgressDialog pd = new ProgressDialog(activity(ba));
		pd.setMessage(text);
		pd.setCancelable(cancelable);
		Msgbox.progressDialog = pd;
		pd.show();
	}

	public static void ProgressDialogHide() {
		if (Msgbox.progressDialog != null)
			Msgbox.progressDialog.dismiss();
		Msgbox.progressDialog = null;
	}
}
