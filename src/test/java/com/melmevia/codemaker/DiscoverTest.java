package com.melmevia.codemaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import routeros.RouterStandIn;

/** Discover broadcasts on the loopback network; the stand-in's reply is offered once and fills the address, also on a login screen after a login. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
	@Test
	public void discoverOffersTheRouter() throws Exception {
		TestApp.useLoopbackNetwork();
		RouterStandIn r = RouterStandIn.start("--port", "0", "--ssl-port", "0");
		try {
			login l = (login) TestApp.startBehindInstallerCheck();
			discoverFillsTheAddress(l);
			// a login closes the discovery socket; the next login screen binds it again
			assertTrue(TestApp.login(r, "", false, false) instanceof dash);
			discoverFillsTheAddress(LoginTest.restart());
		} finally {
			r.stop();
		}
	}

	static void discoverFillsTheAddress(login l) {
		// The progress dialog the tap opens is the next one recorded, at this index.
		int shown = ShadowDialog.getShownDialogs().size();
		TestApp.tap(l._btndiscover.getObject());
		host.AppHost.settle(8000);
		assertFalse("progress dialog hidden", ShadowDialog.getShownDialogs().get(shown).isShowing());
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue("hosts offered", d.isShowing());
		ShadowAlertDialog s = shadowOf(d);
		// The reply is offered exactly once, as 127.0.0.1.
		assertEquals("[127.0.0.1]", Arrays.toString(s.getItems()));
		s.clickOnItem(0);
		host.AppHost.settle(2000);
		assertFalse(d.isShowing());
		assertEquals("127.0.0.1", l._edittext1.getText());
	}
}
