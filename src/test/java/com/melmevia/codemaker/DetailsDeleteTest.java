package com.melmevia.codemaker;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.KeyEvent;
import host.AppHost;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import routeros.RouterStandIn;

/** Deleting a batch, once the warning is accepted, removes its users on the router (temporary script) and its rows, and nothing when the router can't be reached or refuses the login; back returns to dash. */
@RunWith(RobolectricTestRunner.class)
public class DetailsDeleteTest {
	@Test
	public void deleteRemovesTheBatchFromRouterAndDatabase() throws Exception {
		RouterStandIn r = DashTest.router();
		try {
			TestApp.startBehindInstallerCheck();
			// Two hotspot batches for 1h, dated 2000 (H1, H2) and 1000 (H3), and one user-manager
			// batch for Day (U1).
			DetailsTest.seed("1h", "2", "2000", "H1", "");
			DetailsTest.seed("1h", "2", "2000", "H2", "");
			DetailsTest.seed("1h", "2", "1000", "H3", "");
			DetailsTest.seed("Day", "1", "3000", "U1", "");
			for (String u : new String[] {"H1", "H2", "H3"}) api(r, "/ip/hotspot/user/add", "=name=" + u, "=profile=1h");
			api(r, "/tool/user-manager/user/add", "=username=U1", "=actual-profile=Day");
			assertTrue(TestApp.login(r, "secret", false, false) instanceof dash);

			// Dash rows run Day, Week, 1h, 2h, so row 3 is the 1h profile, with its two batches
			// listed newest first.
			manage(3);
			assertEquals(2, details.mostCurrent._b4xtable1._getsize());
			// Row 1 is the 2000 batch holding H1 and H2.
			DetailsTest.option(1, lang._deletelabel(null, setting._mylang));
			TestApp.tap(TestApp.find(lang._cancellabel(null, setting._mylang)));
			assertEquals(List.of("H1", "H2", "H3"), new ArrayList<>(r.hotspotUsers().keySet()));
			// a router that can't be reached, then one that refuses the login: the message, and nothing deleted
			String port = mikrotikdata._routerport;
			// Binding port 0 and closing the socket at once leaves a free port with nothing
			// listening, so the app's connect is refused.
			try (ServerSocket closed = new ServerSocket(0)) {
				mikrotikdata._routerport = String.valueOf(closed.getLocalPort());
			}
			deleteFails(r, lang._unable_to_connect(null, setting._mylang));
			mikrotikdata._routerport = port;
			mikrotikdata._password = "wrong";
			deleteFails(r, lang._unable_to_login(null, setting._mylang));
			mikrotikdata._password = "secret";
			DetailsTest.option(1, lang._deletelabel(null, setting._mylang));
			TestApp.tap(TestApp.find(lang._oklabel(null, setting._mylang)));
			AppHost.settle(5000);
			// Only H3, from the older 1000 batch, survives on the router.
			assertEquals(List.of("H3"), new ArrayList<>(r.hotspotUsers().keySet()));
			// The script the app adds to remove the users must be gone afterwards.
			assertEquals(Map.of(), r.scripts());
			assertEquals("1", starter._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM Codes WHERE ProfileName='1h'"));
			assertEquals(1, details.mostCurrent._b4xtable1._getsize());
			// The remaining row is the 1000 batch.
			assertEquals("1000", details.mostCurrent._b4xtable1._getrow(1).GetValueAt(2));

			details.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			AppHost.settle(5000);
			assertTrue(String.valueOf(AppHost.current()), AppHost.current() instanceof dash);
			// Row 1 on dash is Day, the user-manager profile, whose only batch holds U1.
			manage(1);
			DetailsTest.option(1, lang._deletelabel(null, setting._mylang));
			TestApp.tap(TestApp.find(lang._oklabel(null, setting._mylang)));
			AppHost.settle(5000);
			assertEquals(Map.of(), r.userManagerUsers());
			assertEquals(0, details.mostCurrent._b4xtable1._getsize());
		} finally {
			r.stop();
		}
	}

	static void deleteFails(RouterStandIn r, String message) throws Exception {
		DetailsTest.option(1, lang._deletelabel(null, setting._mylang));
		TestApp.tap(TestApp.find(lang._oklabel(null, setting._mylang)));
		AppHost.settle(5000);
		DetailsTest.assertShown(message);
		// After a failure the progress dialog must have been dismissed, not just covered by the
		// message.
		for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse("progress dialog hidden", d instanceof ProgressDialog && d.isShowing());
		assertEquals(List.of("H1", "H2", "H3"), new ArrayList<>(r.hotspotUsers().keySet()));
		// All three 1h codes are still stored.
		assertEquals("3", starter._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM Codes WHERE ProfileName='1h'"));
	}

	/** From dash, opens the management (details) of the profile in table row 'row'. */
	static void manage(int row) throws Exception {
		DashTest.options(row);
		TestApp.tap(TestApp.find(lang._managelabel(null, setting._mylang)));
		assertTrue(String.valueOf(AppHost.current()), AppHost.current() instanceof details);
	}

	/** Logs in to the stand-in's API as admin and sends one sentence; fails on a !trap. */
	static void api(RouterStandIn r, String... sentence) throws Exception {
		try (Socket s = new Socket("127.0.0.1", r.port())) {
			send(s, "/login", "=name=admin", "=password=secret");
			send(s, sentence);
		}
	}

	static void send(Socket s, String... words) throws Exception {
		OutputStream o = s.getOutputStream();
		// Each word goes out as one length byte and its bytes; the API reads a single byte as the
		// length only below 128, which the short words here stay under.
		for (String w : words) {
			o.write(w.length());
			o.write(w.getBytes(StandardCharsets.UTF_8));
		}
		// A zero-length word ends the sentence.
		o.write(0);
		InputStream in = s.getInputStream();
		String w, first = null;
		// Reads reply sentences word by word; the first word of each names the reply type and an
		// empty word ends the sentence. Any !trap word fails, and the loop returns once the
		// sentence that began with !done has ended.
		while (true) {
			w = new String(in.readNBytes(in.read()), StandardCharsets.UTF_8);
			if (first == null) first = w;
			assertNotEquals("!trap", w);
			if (w.isEmpty()) {
				if ("!done".equals(first)) return;
				first = null;
			}
		}
	}
}
