package com.melmevia.codemaker;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import host.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import routeros.RouterStandIn;

/** Dash's hex menu opens from the menu key and the round button; its entries count codes and profiles and open screens. */
@RunWith(RobolectricTestRunner.class)
public class HexMenuTest {
	@Test
	public void hexMenuShowsAndItsEntriesWork() throws Exception {
		RouterStandIn r = DashTest.router();
		try {
			TestApp.startBehindInstallerCheck();
			// Three stored codes for Day, for entry 1 to count.
			for (String c : new String[] {"K1", "K2", "K3"})
				starter._sql.ExecNonQuery2("INSERT INTO Codes (ProfileName, ProfileType, Code1, Code2, GeneratedDate) VALUES ('Day', '1', ?, '', 5)",
						anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {c}));
			assertTrue(TestApp.login(r, "secret", false, false) instanceof dash);
			dash d = dash.mostCurrent;
			assertFalse(d._pnlhexmenu.getVisible());
			// Both back and menu open the menu on dash instead of leaving it; entry 0 closes it.
			for (int k : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU}) {
				key(k);
				assertSame(d, AppHost.current());
				assertTrue(d._pnlhexmenu.getVisible());
				// The menu has seven entries, indexed 0 to 6.
				assertEquals(7, d._hexmenu1.entryViews.getSize());
				entry(0);
				assertFalse(d._pnlhexmenu.getVisible());
			}
			TestApp.tap(d._pnlshowhexmenu.getObject());
			assertTrue(d._pnlhexmenu.getVisible());

			entry(1);
			assertFalse(d._pnlhexmenu.getVisible());
			shown("3 " + lang._codeslabel(null, setting._mylang));
			entry(4);
			shown("4 " + lang._profilelabel(null, setting._mylang));
			for (int k = 5; k <= 6; k++) {
				int n = AppHost.unhandled.size();
				entry(k);
				// Each entry starts one ACTION_VIEW intent that nothing handles, so dash remains
				// current.
				assertEquals(n + 1, AppHost.unhandled.size());
				assertEquals(Intent.ACTION_VIEW, AppHost.unhandled.get(n).getAction());
				assertSame(d, AppHost.current());
			}
			entry(2);
			assertTrue(String.valueOf(AppHost.current()), AppHost.current() instanceof contact);
			assertEquals("Dash", contact._backtarget);
			AppHost.launch(dash.class);
			AppHost.settle(5000);
			entry(3);
			assertTrue(String.valueOf(AppHost.current()), AppHost.current() instanceof settingactivity);
			assertEquals("Dash", settingactivity._targetscreen);
		} finally {
			r.stop();
		}
	}

	static void key(int code) {
		AppHost.current().onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		AppHost.settle(3000);
	}

	static void entry(int i) {
		TestApp.tap((View) dash.mostCurrent._hexmenu1.entryViews.Get(i));
	}

	static void shown(String text) {
		String s = AppHost.describe(AppHost.current());
		assertTrue(text + " in\n" + s, s.contains(text));
	}
}
