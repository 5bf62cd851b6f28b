/*
 * Drives the contact screen end to end under Robolectric, first from the login button and then
 * from dash's hex menu. While WhatsApp and Gmail are absent, each way only shows its install
 * message. Once both packages are registered with the shadow package manager, each way starts its
 * intent. Those intents are read from AppHost.unhandled in the order they were started. The back
 * key is expected to return to whichever screen opened contact.
 */
package com.melmevia.codemaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import host.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import routeros.RouterStandIn;

/** Contact opens from login and dash; each way checks its app, then starts its intent; back returns to dash. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
	@Test
	public void contactWaysFromLoginAndDash() throws Exception {
		TestApp.startBehindInstallerCheck();
		TestApp.tap(login.mostCurrent._btncontactus.getObject());
		assertTrue(AppHost.current() instanceof contact);
		// With neither package installed the tap shows an alert; message() reads and dismisses it,
		// so the next tap starts from no open dialog.
		tapWay(lang._click_here_to_contact_us_via_whatsapp(null, 1));
		assertEquals(lang._you_must_install_whatsapp_first(null, 1), message());
		tapWay(lang._click_here_to_contact_us_via_email(null, 1));
		assertEquals(lang._you_must_install_gmail_first(null, 1), message());
		// Neither failed tap may have started an intent, so the first intent started later sits at
		// index 0 and the second at index 1.
		assertTrue(AppHost.unhandled.isEmpty());
		install("com.whatsapp");
		install("com.google.android.gm");
		tapWay(lang._click_here_to_contact_us_via_whatsapp(null, 1));
		Intent w = AppHost.unhandled.get(0);
		assertEquals(Intent.ACTION_VIEW, w.getAction());
		// The expected address comes from the app's own decode function, so the check follows
		// whatever it yields: no data URI when it is empty, otherwise the intent's data string
		// must equal it.
		String a = starter._decodestring("");
		assertTrue("address from decodeString", a.isEmpty() ? w.getData() == null : a.equals(w.getDataString()));
		tapWay(lang._click_here_to_contact_us_via_email(null, 1));
		Intent m = AppHost.unhandled.get(1);
		assertEquals("com.google.android.gm", m.getPackage());
		// The Gmail intent is pinned to the Gmail package and carries the same decoded address as
		// its first EXTRA_EMAIL entry.
		assertTrue("address from decodeString", a.equals(m.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]));
		assertEquals(lang._helplabel(null, 1), m.getStringExtra(Intent.EXTRA_SUBJECT));
		back();
		assertTrue(AppHost.current() instanceof login);
		RouterStandIn r = RouterStandIn.start("--port", "0", "--ssl-port", "0", "--password", "secret", "--um-profile", "Day=10", "--no-discovery");
		try {
			assertTrue(TestApp.login(r, "secret", false, false) instanceof dash);
			TestApp.tap(dash.mostCurrent._pnlshowhexmenu.getObject());
			// Entry 2 of the hex menu is the one that opens contact; HexMenuTest checks the same
			// index.
			TestApp.tap((View) dash.mostCurrent._hexmenu1.entryViews.Get(2));
			assertTrue(AppHost.current() instanceof contact);
			back();
			assertTrue(AppHost.current() instanceof dash);
		} finally {
			r.stop();
		}
	}

	static void tapWay(String text) {
		TestApp.tap(TestApp.find(text));
	}

	static String message() {
		// The newest alert is the one raised by the last tap; it must still be showing, or no
		// message was raised.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		String s = String.valueOf(shadowOf(d).getMessage());
		d.dismiss();
		return s;
	}

	static void install(String pkg) {
		PackageInfo p = new PackageInfo();
		p.packageName = pkg;
		// Registering a PackageInfo with only a package name is enough for the app's install check
		// to see the app as present.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
	}

	static void back() {
		AppHost.current().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		// Settling lets the finish and any screen start run before the caller checks
		// AppHost.current().
		AppHost.settle(3000);
	}
}
