/*
 * Exercises the login form's checks in order: empty IP, malformed IP, blank username and a port
 * with no listener. Each failure must show exactly one message and keep login showing. The two
 * port fields must clamp or clear their input, and tab 3 must open contact.
 */
package com.melmevia.codemaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import java.net.ServerSocket;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Login's form checks, each showing its message and stopping; a closed port; the port fields' rules; the contact tab. */
@RunWith(RobolectricTestRunner.class)
public class LoginFormTest {
	/** Taps the login button; exactly one message box must show (a check that did not stop would show a second). */
	private static String tapLogin() {
		int before = ShadowDialog.getShownDialogs().size();
		TestApp.tap(login.mostCurrent._button1.getObject());
		host.AppHost.settle(4000);
		assertEquals("message boxes shown", before + 1, ShadowDialog.getShownDialogs().size());
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		String m = shadowOf(d).getMessage().toString();
		d.dismiss();
		assertTrue(host.AppHost.current() instanceof login);
		return m;
	}

	private static void form(String ip, String user, int port) {
		login l = login.mostCurrent;
		l._edittext1.setText(ip);
		l._edittext2.setText(user);
		l._edittext3.setText("secret");
		l._edittext4.setText(String.valueOf(port));
	}

	@Test
	public void formChecksAndPortRules() throws Exception {
		assertTrue(TestApp.startBehindInstallerCheck() instanceof login);
		int my = setting._mylang, closed;
		// Binding port 0 and closing the socket yields a port with nothing listening, so the last
		// check fails to connect.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		form("", "", closed);
		assertEquals(lang._you_must_enter_ip_address(null, my), tapLogin());
		// 300 is above 255, so the address is rejected.
		form("300.1.1.1", "", closed);
		assertEquals(lang._worng_ip_address(null, my), tapLogin());
		form("127.0.0.1", " ", closed);
		assertEquals(lang._you_must_enter_username(null, my), tapLogin());
		form("127.0.0.1", "admin", closed);
		assertEquals(lang._unable_to_connect(null, my), tapLogin());

		// Both port fields cap input at 65535 and clear 0, while a value in range is kept.
		for (EditText e : new EditText[] {login.mostCurrent._edittext4.getObject(), login.mostCurrent._edittext5.getObject()}) {
			e.setText("70000");
			assertEquals("65535", e.getText().toString());
			e.setText("0");
			assertEquals("", e.getText().toString());
			e.setText("8730");
			assertEquals("8730", e.getText().toString());
		}

		TestApp.tap(login.mostCurrent._tabstrip1.getTabViews().get(3));
		assertTrue("contact tab opens contact (the button: ContactTest)", host.AppHost.current() instanceof contact);
	}
}
