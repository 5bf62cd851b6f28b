/*
 * Helpers shared by the tests. startBehindInstallerCheck builds starter's process BA by hand and
 * launches main. It must run first, because login reads the login.mostCurrent that main opens. tap
 * and login let the app settle after each action, so the activity they return is the one showing
 * once pending work has run. find walks the view tree for a label's text.
 */
package com.melmevia.codemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import host.AppHost;
import org.robolectric.RuntimeEnvironment;

/** Test support: begins the app behind starter's installer check and drives it as a user would. */
public class TestApp {
	/**
	 * The state starter is in once its create has passed: its process globals run and the service is counted as created.
	 * service_create (the installer check, the hidden assets) is not run. Then main is launched as the launcher would.
	 */
	public static Activity startBehindInstallerCheck() {
		// With no layout and no parent BA, this BA makes its own sub table and shared process
		// state, which later BAs of the process can share.
		starter.processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.melmevia.codemaker", "com.melmevia.codemaker.starter");
		// Registers starter's methods whose names start with an underscore, keyed by the
		// lower-case name without it, so events can reach them.
		starter.processBA.loadHtSubs(starter.class);
		// Process globals are set up before main launches, because main's code may read them.
		main.initializeProcessGlobals();
		ServiceHelper.StarterHelper.starterCreated = true;
		AppHost.launch(main.class);
		AppHost.settle(5000);
		return AppHost.current();
	}

	/**
	 * Fills login's form for the router stand-in at 127.0.0.1 (user admin) and taps the login button; returns the activity
	 * showing afterwards (dash when the login worked).
	 */
	public static Activity login(routeros.RouterStandIn r, String password, boolean ssl, boolean oldAuth) throws Exception {
		login l = login.mostCurrent;
		l._edittext1.setText("127.0.0.1");
		l._edittext2.setText("admin");
		l._edittext3.setText(password);
		l._edittext4.setText(String.valueOf(r.port()));
		l._edittext5.setText(String.valueOf(r.sslPort()));
		// Box 1 is the SSL choice and box 2 is old authentication.
		l._ascheckbox1._setchecked(ssl);
		l._ascheckbox2._setchecked(oldAuth);
		tap(l._button1.getObject());
		// A longer settle than tap's gives the router exchange and the move to dash time to
		// finish.
		AppHost.settle(8000);
		return AppHost.current();
	}

	/** The device's network settings point at loopback, so the broadcast address is 127.255.255.255. */
	public static void useLoopbackNetwork() {
		// The loopback address with an 8-bit prefix gives the broadcast address named above.
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		LinkProperties lp = new LinkProperties();
		lp.addLinkAddress(new LinkAddress("127.0.0.1/8"));
		shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), lp);
	}

	/** Taps the view (as a user's click) and lets the app settle. */
	public static void tap(View v) {
		// The click runs at once; the settle lets the work it posts run before the caller checks
		// anything.
		v.performClick();
		AppHost.settle(3000);
	}

	/** The first visible view whose text is t, in the current activity (or the dialog over it). */
	public static TextView find(String t) {
		TextView r = find(AppHost.current().getWindow().getDecorView(), t);
		if (r == null) throw new AssertionError("no view shows \"" + t + "\" in\n" + AppHost.describe(AppHost.current()));
		return r;
	}

	static TextView find(View v, String t) {
		// A view that is not visible cuts off its whole subtree, so hidden text never matches.
		if (v.getVisibility() != View.VISIBLE) return null;
		// The whole text must be equal; a view that only contains t does not match.
		if (v instanceof TextView && t.equals(((TextView) v).getText().toString())) return (TextView) v;
		if (v instanceof ViewGroup)
			for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
				TextView r = find(((ViewGroup) v).getChildAt(k), t);
				if (r != null) return r;
			}
		return null;
	}
}
