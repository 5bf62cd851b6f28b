package com.melmevia.codemaker;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import host.AppHost;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import routeros.RouterStandIn;

/** After a login dash lists the router's profiles; each row's options reach design, generate (design first) and manage, on any page. */
@RunWith(RobolectricTestRunner.class)
public class DashTest {
	@Test
	public void profilesAreListedAndEachRowsOptionsOpenItsScreens() throws Exception {
		RouterStandIn r = router();
		try {
			TestApp.startBehindInstallerCheck();
			Activity a = TestApp.login(r, "secret", false, false);
			assertTrue("dash showing, not " + a, a instanceof dash);
			b4xtable t = dash.mostCurrent._b4xtable1;
			// Two user-manager and two hotspot profiles give four rows.
			assertEquals(4, t._getsize());
			String um = lang._user_manager(null, setting._mylang), hs = lang._hotspotlabel(null, setting._mylang);
			List<String> rows = new ArrayList<>();
			for (int k = 1; k <= 4; k++)
				rows.add(t._getrow(k).GetValueAt(0) + "|" + t._getrow(k).GetValueAt(1) + "|" + t._getrow(k).GetValueAt(2) + "|" + t._getrow(k).GetValueAt(3));
			// Each row reads name, kind label, price and type: user-manager rows carry the price
			// from --um-profile and type 1, hotspot rows have no price and type 2.
			assertEquals(List.of("Day|" + um + "|10|1", "Week|" + um + "|50|1", "1h|" + hs + "||2", "2h|" + hs + "||2"), rows);

			// Row 2 is Week; with no card design stored yet, generate must stay on dash and show
			// the design-first message.
			options(2);
			TestApp.find(lang._designlabel(null, setting._mylang));
			TestApp.find(lang._managelabel(null, setting._mylang));
			TestApp.tap(TestApp.find(lang._generate_scratchcards(null, setting._mylang)));
			String s = AppHost.describe(AppHost.current());
			assertTrue(s, AppHost.current() instanceof dash && s.contains(lang._you_have_to_create_a_design_first(null, setting._mylang)));

			options(2);
			TestApp.tap(TestApp.find(lang._designlabel(null, setting._mylang)));
			assertTrue(String.valueOf(AppHost.current()), AppHost.current() instanceof carddesign);
			// Design receives Week, its type 1 and Dash as the screen to return to.
			assertEquals("Week|1|Dash", carddesign._profilename + "|" + carddesign._profiletype + "|" + carddesign._backtarget);

			// carddesign is on top, so dash is relaunched and settled before its table is used
			// again.
			AppHost.launch(dash.class);
			AppHost.settle(5000);
			options(4);
			TestApp.tap(TestApp.find(lang._managelabel(null, setting._mylang)));
			assertTrue(String.valueOf(AppHost.current()), AppHost.current() instanceof details);
			assertEquals("2h|2|Dash", details._profilename + "|" + details._profiletype + "|" + details._backtarget);
		} finally {
			r.stop();
		}
		// more profiles than a page: a row's options on the next page act on that row's profile
		List<String> args = new ArrayList<>(List.of("--port", "0", "--ssl-port", "0", "--password", "secret", "--um-profile", "Day=10", "--um-profile", "Week=50", "--no-discovery"));
		// Two user-manager profiles plus 30 hotspot profiles give 32 rows, more than one page.
		for (int k = 1; k <= 30; k++) args.addAll(List.of("--hs-profile", "p" + k));
		r = RouterStandIn.start(args.toArray(new String[0]));
		try {
			LoginTest.restart();
			assertTrue(TestApp.login(r, "secret", false, false) instanceof dash);
			int rows = dash.mostCurrent._b4xtable1._visiblerowids.getSize();
			assertTrue(rows < 32);
			TestApp.tap((View) dash.mostCurrent._b4xtable1._lblnext.getObject());
			options(1);
			TestApp.tap(TestApp.find(lang._designlabel(null, setting._mylang)));
			// Page two's first row is overall row rows+1; minus the two user-manager rows that is
			// hotspot p(rows-1), e.g. a 20-row page gives p19.
			assertEquals("p" + (rows - 1) + "|2", carddesign._profilename + "|" + carddesign._profiletype);
		} finally {
			r.stop();
		}
	}

	/** The router stand-in with two user-manager and two hotspot profiles. */
	static RouterStandIn router() {
		return RouterStandIn.start("--port", "0", "--ssl-port", "0", "--password", "secret", "--um-profile", "Day=10",
				"--um-profile", "Week=50", "--hs-profile", "1h", "--hs-profile", "2h", "--no-discovery");
	}

	/** Taps the options button of dash's table row. */
	static void options(int row) {
		b4xtable t = dash.mostCurrent._b4xtable1;
		// Cells are looked up in the kind column by row position on the current page, not by row
		// id.
		ViewGroup cell = (ViewGroup) ((b4xtable._b4xtablecolumn) t._columns.Get(dash._kindcolumn)).CellsLayouts.Get(row);
		TestApp.tap(topButton(cell));
	}

	/** The options button a user taps: each data update adds one to the cell, over those before. */
	static View topButton(ViewGroup cell) {
		// Keeps the last Button child, since later children lie on top; the result is null when
		// the cell holds no Button.
		View b = null;
		for (int k = 0; k < cell.getChildCount(); k++)
			if (cell.getChildAt(k) instanceof Button) b = cell.getChildAt(k);
		return b;
	}
}
