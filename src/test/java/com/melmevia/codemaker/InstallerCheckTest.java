/*
 * Starts main as the app ships, without TestApp's installer setup; starter must end the app before
 * any activity opens.
 */
package com.melmevia.codemaker;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import host.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Started as shipped, starter finds no accepted installer and the app ends before any screen. */
@RunWith(RobolectricTestRunner.class)
public class InstallerCheckTest {
	@Test
	public void withNoAcceptedInstallerTheAppEnds() {
		AppHost.launch(main.class);
		AppHost.settle(5000);
		// Ending leaves no current activity and never creates login.
		assertTrue(BA.isEnded());
		assertNull(AppHost.current());
		assertNull("login never opened", login.mostCurrent);
	}
}
