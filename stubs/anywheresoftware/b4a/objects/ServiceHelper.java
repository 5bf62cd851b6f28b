// Stand-in for the B4A runtime's ServiceHelper: service start-up plumbing and the starter-service gate.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) { this.service = service; }
	public static void init() { }
	public void StopAutomaticForeground() { service.stopForeground(true); }

	public static class StarterHelper {
		public static boolean starterCreated;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> baClass) {
			if (!BA.isEnded())
				context.startService(intent);
		}

		/** True when the starter service is already created; otherwise starts it and runs wl once it is. */
		public static boolean startFromActivity(Activity act, BA ba, Runnable wl, boolean b) {
			if (BA.isEnded())
				return false;
			BA.track(act);
			if (starterCreated)
				return true;
			String pkg = act.getPackageName();
			act.startService(new Intent().setClassName(pkg, pkg + ".starter"));
			addWaitForLayout(wl);
			return false;
		}

		public static void runWaitForLayouts() {
			starterCreated = true;
			ArrayList<Runnable> rs;
			synchronized (waiting) {
				rs = new ArrayList<Runnable>(waiting);
				waiting.clear();
			}
			if (!BA.isEnded())
				for (Runnable r : rs)
					BA.handler.post(r);
		}

		public static boolean onStartCommand(BA ba, Runnable r) {
			if (!starterCreated)
				return false;
			if (!BA.isEnded())
				r.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			synchronized (waiting) {
				waiting.add(r);
			}
		}

		public static void removeWaitForLayout() {
			synchronized (waiting) {
				if (!waiting.isEmpty())
					waiting.remove(0);
			}
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper sh, BA ba) {
			IntentWrapper w = new IntentWrapper();
			Intent inner = intent == null ? null : (Intent) intent.getParcelableExtra("b4a_internal_intent");
			w.setObject(inner != null ? inner : intent);
			return w;
		}
	}
}
