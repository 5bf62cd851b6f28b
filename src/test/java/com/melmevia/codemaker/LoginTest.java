/*
 * Logs in to a RouterStandIn several times in a fixed order and checks the result of each step.
 * The order matters. A wrong password must add exactly one error dialog. A plain login with the
 * save box unchecked must leave the fields empty after a restart. A TLS login with the box checked
 * must refill every field after the next restart. loginOpensDash and restart hold the checks these
 * steps share, and the router is always stopped in finally.
 */
package com.melmevia.codemaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import host.AppHost;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import routeros.RouterStandIn;

/** Logging in to the router stand-in (plain, TLS, old auth), a wrong password, and the save box across starts. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/** Logs in with fresh profile lists; asserts dash opened with the stand-in's profiles and the connection used. */
	private static void loginOpensDash(RouterStandIn r, boolean ssl, boolean oldAuth) throws Exception {
		// Both lists are cleared first, so the checks below can pass only on lists that this login
		// fetched.
		mikrotikdata._usermanagerprofiles = null;
		mikrotikdata._hotspotprofiles = null;
		Activity a = TestApp.login(r, "secret", ssl, oldAuth);
		assertTrue("dash showing, not " + a, a instanceof dash);
		List<Object> um = mikrotikdata._usermanagerprofiles.getObject(), hs = mikrotikdata._hotspotprofiles.getObject();
		for (String w : new String[] {"=name=Day", "=price=10", "=name=Week", "=price=50"}) assertTrue(w + " in " + um, um.contains(w));
		for (String w : new String[] {"=name=1h", "=name=2h"}) assertTrue(w + " in " + hs, hs.contains(w));
		// The stored port is a string: the TLS port when ssl is set, else the plain port.
		assertEquals(String.valueOf(ssl ? r.sslPort() : r.port()), mikrotikdata._routerport);
		assertEquals(ssl, mikrotikdata._usessl);
		// Old authentication shows up as _newapi being false.
		assertEquals(!oldAuth, mikrotikdata._newapi);
		assertEquals("secret", mikrotikdata._password);
	}

	/** The next start of the app: the launcher opens main again, which opens login. */
	static login restart() {
		AppHost.launch(main.class);
		AppHost.settle(5000);
		assertTrue(AppHost.current() instanceof login);
		return login.mostCurrent;
	}

	@Test
	public void loginsAndSaveBox() throws Exception {
		RouterStandIn r = RouterStandIn.start("--port", "0", "--ssl-port", "0", "--password", "secret", "--um-profile", "Day=10",
				"--um-profile", "Week=50", "--hs-profile", "1h", "--hs-profile", "2h", "--no-discovery");
		try {
			assertTrue(TestApp.startBehindInstallerCheck() instanceof login);
			// The count is taken before the failed login, so the check below proves that exactly
			// one dialog was added.
			int shown = ShadowDialog.getShownDialogs().size();
			assertTrue(TestApp.login(r, "wrong", false, false) instanceof login);
			assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals(lang._unable_to_login(null, setting._mylang), shadowOf(d).getMessage().toString());
			d.dismiss();

			// The save box is still unchecked here, so nothing should be kept for the restart that
			// follows.
			loginOpensDash(r, false, false);
			login l = restart();
			assertEquals("unsaved login not restored", "", l._edittext1.getText());
			assertEquals("", l._edittext3.getText());

			TestApp.tap((View) l._ascheckboxsave._checkbox.getObject());
			assertTrue(l._ascheckboxsave._getchecked());
			loginOpensDash(r, true, false);
			// The stored password must not contain the plain text.
			String stored = starter._sql.ExecQuerySingleResult("SELECT Password FROM LoginData");
			assertFalse("password stored encrypted", stored.contains("secret"));
			l = restart();
			assertEquals("127.0.0.1", l._edittext1.getText());
			assertEquals("admin", l._edittext2.getText());
			assertEquals("secret", l._edittext3.getText());
			assertEquals(String.valueOf(r.port()), l._edittext4.getText());
			assertEquals(String.valueOf(r.sslPort()), l._edittext5.getText());
			// The SSL box checked and the old-auth box unchecked match the TLS login saved just
			// before.
			assertTrue(l._ascheckbox1._getchecked() && l._ascheckboxsave._getchecked() && !l._ascheckbox2._getchecked());

			loginOpensDash(r, false, true);
		} finally {
			r.stop();
		}
	}
}
