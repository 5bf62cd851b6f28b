/*
 * Starts the app behind the installer check and checks what a first start must leave: the five
 * tables in the SQLite database, a Setting row whose language is 1, four login tabs led by Login,
 * the English field hints, and the help text from asset 1.txt.
 */
package com.melmevia.codemaker;

import static org.junit.Assert.*;

import android.app.Activity;
import anywheresoftware.b4a.objects.streams.File;
import host.AppHost;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Behind the installer check, main creates the database and the login screen opens with its layouts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void mainCreatesTheDatabaseAndOpensLogin() throws Exception {
		Activity a = TestApp.startBehindInstallerCheck();
		assertTrue("login showing, not " + a, a instanceof login);
		// Each table is counted in sqlite_master, so a missing table gives 0 instead of 1.
		for (String t : new String[] {"Codes", "CardDesign", "LoginData", "LoginOptions", "Setting"})
			assertEquals(t, "1", starter._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name='" + t + "'"));
		// Only the first character is checked, which is the language. The theme is left unchecked.
		assertEquals("1", starter._sql.ExecQuerySingleResult("SELECT Lang || Theme FROM Setting").substring(0, 1));
		List<String> titles = new ArrayList<>();
		for (android.widget.TextView t : login.mostCurrent._tabstrip1.getTabViews()) titles.add(t.getText().toString());
		assertEquals(4, titles.size());
		assertEquals("Login", titles.get(0));
		String screen = AppHost.describe(a);
		for (String hint : new String[] {lang._router_ip_address(null, 1), lang._winbox_username(null, 1), lang._passwordlabel(null, 1)})
			assertTrue(hint + " in\n" + screen, screen.contains(hint));
		assertEquals(File.ReadString(File.getDirAssets(), "1.txt"), login.mostCurrent._lblhelp.getText());
	}
}
