package com.melmevia.codemaker;

import static org.junit.Assert.*;

import android.view.View;
import host.AppHost;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import routeros.RouterStandIn;

/** generatecard makes a batch only after the ad, adds it to the router as users of the profile and stores it. */
@RunWith(RobolectricTestRunner.class)
public class GenerateCardTest {
	@Test
	public void generatedBatchIsAddedToTheRouterAndStored() throws Exception {
		RouterStandIn r = RouterStandIn.start("--port", "0", "--ssl-port", "0", "--password", "secret", "--um-profile", "Day=10",
				"--um-profile", "Week=50", "--hs-profile", "1h", "--no-discovery");
		try {
			TestApp.startBehindInstallerCheck();
			assertTrue(TestApp.login(r, "secret", false, false) instanceof dash);
			// Generate refuses to run without a stored design, so both profiles get one first.
			design("1h");
			design("Day");

			CardDesignTest.option("1h", lang._generate_scratchcards(null, 1));
			generatecard g = generatecard.mostCurrent;
			assertTrue(AppHost.current() instanceof generatecard);
			// A batch starts at 57 cards; one plus step makes 114, and the minus step returns it
			// to 57.
			assertTrue(g._label1.getText(), g._label1.getText().contains("57"));
			TestApp.tap((View) g._b4xplusminus1._lblplus.getObject());
			assertTrue(g._label1.getText(), g._label1.getText().contains("114"));
			TestApp.tap((View) g._b4xplusminus1._lblminus.getObject());
			// The prefix A gives codes that match A followed by five digits.
			g._edittext1.setText("A");
			// Remove ads and cancel both end the prompt without making a batch.
			for (String answer : new String[] {lang._remove_ads(null, 1), lang._cancellabel(null, 1)}) {
				TestApp.tap((View) g._button1.getObject());
				TestApp.tap(TestApp.find(answer));
			}
			assertEquals("no batch without the ad", "0", starter._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM Codes"));
			assertTrue(r.hotspotUsers().isEmpty());
			String date = generate(g);
			// 1h is a hotspot profile, stored as type 2, and only hotspot users are added.
			assertBatch(date, "2", r.hotspotUsers(), "1h");
			assertTrue(r.userManagerUsers().isEmpty());

			// The first back only hides the preview panel; the second leaves generatecard for
			// dash.
			CardDesignTest.back();
			assertTrue("preview hidden first", AppHost.current() instanceof generatecard);
			CardDesignTest.back();
			assertTrue(AppHost.current() instanceof dash);
			CardDesignTest.option("1h", lang._managelabel(null, 1));
			assertTrue(AppHost.current() instanceof details);
			// The new batch's count of 57 shows on 1h's details screen.
			TestApp.find("57");
			CardDesignTest.back();

			CardDesignTest.option("Day", lang._generate_scratchcards(null, 1));
			generatecard.mostCurrent._edittext1.setText("A");
			// Day is a user-manager profile, type 1, so its users go to user manager.
			assertBatch(generate(generatecard.mostCurrent), "1", r.userManagerUsers(), "Day");
		} finally {
			r.stop();
		}
	}

	private static void design(String profile) throws Exception {
		CardDesignTest.option(profile, lang._designlabel(null, 1));
		TestApp.tap((View) carddesign.mostCurrent._button1.getObject());
		ShadowDialog.getLatestDialog().dismiss();
		CardDesignTest.back();
	}

	/** Taps generate, answers the ad question with OK and waits for the preview; returns the batch's GeneratedDate. */
	private static String generate(generatecard g) throws Exception {
		TestApp.tap((View) g._button1.getObject());
		TestApp.tap(TestApp.find(lang._oklabel(null, 1)));
		// The preview appears once generation and router adds finish, polled for up to about 30
		// seconds.
		for (int k = 0; k < 30 && !g._panel1.getVisible(); k++) AppHost.settle(1000);
		assertTrue("preview shown", g._panel1.getVisible());
		return generatecard._generateddate;
	}

	private static void assertBatch(String date, String type, Map<String, String> users, String profile) throws Exception {
		// Selects exactly this batch by date, type and profile; the values come from the test
		// itself and are pasted into the SQL.
		String q = " FROM Codes WHERE GeneratedDate='" + date + "' AND ProfileType='" + type + "' AND ProfileName='" + profile + "'";
		assertEquals("57", starter._sql.ExecQuerySingleResult("SELECT COUNT(*)" + q));
		assertEquals("57", starter._sql.ExecQuerySingleResult("SELECT COUNT(DISTINCT Code1)" + q));
		// Only one batch date may exist for the profile, so the refused attempts stored nothing.
		assertEquals("1", starter._sql.ExecQuerySingleResult("SELECT COUNT(DISTINCT GeneratedDate) FROM Codes WHERE ProfileName='" + profile + "'"));
		Set<String> codes = new HashSet<>();
		for (String c : starter._sql.ExecQuerySingleResult("SELECT GROUP_CONCAT(Code1)" + q).split(",")) {
			assertTrue(c, c.matches("A[0-9]{5}"));
			codes.add(c);
		}
		// The router's users are exactly the stored codes, each assigned to this profile.
		assertEquals(codes, users.keySet());
		assertEquals(Set.of(profile), new HashSet<>(users.values()));
	}
}
