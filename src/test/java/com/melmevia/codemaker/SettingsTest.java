/*
 * Picks a language and theme in settingactivity through dash's hex menu. It checks the stored
 * Setting row, dash's table headings, layout direction and colours, and then login after a new
 * start. newStart clears setting's process values, so login must take the choice from the database
 * and not from memory. Language 4 is expected to lay dash out right to left. Language 2 is checked
 * for its Spanish contact tab.
 */
package com.melmevia.codemaker;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.streams.File;
import host.AppHost;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import routeros.RouterStandIn;

/** settingactivity stores the language and theme; dash and, after a new start, login show them (Arabic, Spanish, English). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void arabicAndThemeTwoThenEnglish() throws Exception {
		TestApp.startBehindInstallerCheck();
		RouterStandIn r = RouterStandIn.start("--port", "0", "--ssl-port", "0", "--password", "secret", "--um-profile", "Day=10", "--hs-profile", "1h", "--no-discovery");
		try {
			choose(r, 4, 2);
			// The Setting row stores language and theme, so the concatenation for language 4 and
			// theme 2 reads "4 2".
			assertEquals("4 2", starter._sql.ExecQuerySingleResult("SELECT Lang || ' ' || Theme FROM Setting"));
			dash d = dashShows(4);
			assertEquals(View.LAYOUT_DIRECTION_RTL, d.getWindow().getDecorView().getLayoutDirection());
			// Theme 2's colour must show both on a hex menu entry and on the table's number label.
			assertEquals(Colors.RGB(247, 202, 24), ((TextView) d._hexmenu1.entryViews.Get(1)).getCurrentTextColor());
			assertEquals(Colors.RGB(247, 202, 24), ((TextView) d._b4xtable1._lblnumber.getObject()).getCurrentTextColor());
			loginShows(newStart(), 4);
			choose(r, 2, 2);
			Activity es = newStart();
			loginShows(es, 2);
			assertTrue("Spanish contact tab", AppHost.describe(es).contains("Cont\u00e1ctenos"));
			choose(r, 1, 2);
			dashShows(1);
			loginShows(newStart(), 1);
		} finally {
			r.stop();
		}
	}

	/** Logs in, opens the options entry of dash's hex menu, taps the language and theme buttons, then the corner button. */
	static void choose(RouterStandIn r, int language, int theme) throws Exception {
		assertTrue(TestApp.login(r, "secret", false, false) instanceof dash);
		TestApp.tap(dash.mostCurrent._pnlshowhexmenu.getObject());
		TestApp.tap((View) dash.mostCurrent._hexmenu1.entryViews.Get(3));
		settingactivity s = (settingactivity) AppHost.current();
		// _buttons() is indexed from 0. Language n is at index n - 1, and theme t is at index t +
		// 5, so theme 2 uses index 7.
		TestApp.tap(s._buttons()[language - 1].getObject());
		TestApp.tap(settingactivity.mostCurrent._buttons()[theme + 5].getObject());
		TestApp.tap(settingactivity.mostCurrent._button11.getObject());
	}

	/**
	 * Reads the titles of dash's table columns and compares them with lang's four labels for the
	 * language.
	 */
	static dash dashShows(int language) throws Exception {
		dash d = (dash) AppHost.current();
		List<String> titles = new ArrayList<>();
		for (Object c : d._b4xtable1._columns.getObject()) titles.add(((b4xtable._b4xtablecolumn) c).Title);
		List<String> want = Arrays.asList(lang._profilelabel(null, language), lang._typelabel(null, language), lang._pricelabel(null, language), lang._optionslabel(null, language));
		// For language 4 the expected order is reversed, because that table lays out right to
		// left.
		if (language == 4) java.util.Collections.reverse(want);
		assertEquals(want, titles);
		return d;
	}

	/** A new start as far as the stored choice goes: the process values reset, main launched by the launcher. */
	static Activity newStart() throws Exception {
		AppHost.current().finish();
		// Resetting setting's process values drops the language held in memory, so the next
		// screens can only show the stored one.
		setting._process_globals();
		AppHost.launch(main.class);
		AppHost.settle(5000);
		return AppHost.current();
	}

	static void loginShows(Activity a, int language) throws Exception {
		assertTrue(a instanceof login);
		String screen = AppHost.describe(a);
		for (String t : new String[] {lang._router_ip_address(null, language), lang._passwordlabel(null, language), lang._contact_us(null, language)})
			assertTrue(t + " in\n" + screen, screen.contains(t));
		// The help label must match the asset file named after the language number, for example
		// 4.txt for language 4.
		assertTrue("help text of language " + language, File.ReadString(File.getDirAssets(), language + ".txt").equals(login.mostCurrent._lblhelp.getText()));
	}
}
