/*
 * Runs a photo card batch from design to preview. It places two code labels on a picked picture
 * for profile 1h, generates codes with that design, and checks that every stored row keeps the
 * same placement and that the router received the same users. It then exports to text, HTML, print
 * and PDF. Last, it reopens the batch from the manage screen, whose preview must show exactly the
 * HTML that generatecard built. The later steps read generatecard's static _generateddate and
 * _html, so they must run after the generation.
 */
package com.melmevia.codemaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import host.AppHost;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import routeros.RouterStandIn;

/** A photo card with placed codes is generated, stored with its placement, exported and previewed again in details. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCardTest {
	@Test
	public void photoCardBatchKeepsItsPlacement() throws Exception {
		RouterStandIn r = RouterStandIn.start("--port", "0", "--ssl-port", "0", "--password", "secret", "--hs-profile", "1h", "--hs-profile", "2h", "--no-discovery");
		try {
			TestApp.startBehindInstallerCheck();
			assertTrue(TestApp.login(r, "secret", false, false) instanceof dash);
			CardDesignTest.option("1h", lang._designlabel(null, 1));
			carddesign c = carddesign.mostCurrent;
			Activity a = AppHost.current();
			// Switches carddesign to its second tab before the picture and placement controls are
			// used.
			TestApp.tap(c._tabstrip1.getTabViews().get(1));
			// Writes a small solid-colour PNG into the cache directory so there is a file to
			// return as the chosen picture.
			Bitmap photo = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
			photo.eraseColor(0xff3366cc);
			File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
			try (FileOutputStream o = new FileOutputStream(f)) {
				photo.compress(Bitmap.CompressFormat.PNG, 100, o);
			}
			TestApp.tap(c._button3.getObject());
			// button3 asks for a picture through an activity started for a result. The test
			// answers that request with the file's URI.
			Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
			shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
			AppHost.settle(1000);
			TestApp.tap((View) c._b4xplusminus1._lblplus.getObject());
			View p4 = c._panel4.getObject();
			// The touches below are scaled by panel4's size, so a zero size would make the drag go
			// nowhere.
			assertTrue("panel4 laid out", p4.getWidth() > 0 && p4.getHeight() > 0);
			long t = SystemClock.uptimeMillis();
			float[][] path = {{0.5f, 0.5f}, {0.4f, 0.45f}, {0.3f, 0.4f}};
			// Actions 0, 2 and 1 are ACTION_DOWN, ACTION_MOVE and ACTION_UP. They drag from the
			// panel centre to 30% across and 40% down.
			for (int k = 0; k < 3; k++)
				p4.dispatchTouchEvent(MotionEvent.obtain(t, t, k == 0 ? 0 : k == 1 ? 2 : 1, p4.getWidth() * path[k][0], p4.getHeight() * path[k][1], 0));
			TestApp.tap((View) c._b4xplusminus5._lblminus.getObject());
			assertTrue(c._button4.getText(), c._button4.getText().startsWith("\u2713"));
			TestApp.tap(c._button5.getObject());
			ShadowDialog.getLatestDialog().dismiss();
			CardDesignTest.back();
			// opening another profile's design leaves this profile's placement as it was
			CardDesignTest.option("2h", lang._designlabel(null, 1));
			CardDesignTest.back();

			// With the 2h design opened and closed in between, the batch must still use the 1h
			// placement set above.
			CardDesignTest.option("1h", lang._generate_scratchcards(null, 1));
			generatecard g = generatecard.mostCurrent;
			assertTrue(g._label1.getText(), g._label1.getText().contains(lang._user_and_password(null, 1)));
			TestApp.tap((View) g._button1.getObject());
			TestApp.tap(TestApp.find(lang._oklabel(null, 1)));
			// Generation ends by showing panel1. The test waits up to 60 settles of a second each
			// for it.
			for (int k = 0; k < 60 && !g._panel1.getVisible(); k++) AppHost.settle(1000);
			assertTrue("preview shown", g._panel1.getVisible());
			// Limits every check to this batch by its generated date and profile.
			String q = " FROM Codes WHERE GeneratedDate='" + generatecard._generateddate + "' AND ProfileName='1h'";
			// All 57 codes of the batch must carry design 2, a second code, the photo, the same
			// label positions and the panel width at design time.
			assertEquals("57", starter._sql.ExecQuerySingleResult("SELECT COUNT(*)" + q + " AND SelectedDesign=2 AND Code2<>'' AND Photo<>''"
					+ " AND LabelLeft=30 AND LabelTop=40 AND Label2Left=50 AND Label2Top=79 AND LabelW>0 AND ScreenW=" + p4.getWidth()));
			// The router must hold one hotspot user for each stored code.
			assertEquals(57, r.hotspotUsers().size());

			File dir = new File(g._permissions.GetSafeDirDefaultExternal(""));
			TestApp.tap(g._button3.getObject());
			// The text export writes one line for each code.
			assertEquals(57, DetailsTest.read(new File(dir, generatecard._generateddate + ".txt")).split("\n").length);
			DetailsTest.assertShown(lang._successfuly_saved(null, 1));
			ShadowDialog.getLatestDialog().dismiss();
			TestApp.tap(g._button5.getObject());
			assertEquals(generatecard._html, DetailsTest.read(new File(dir, generatecard._generateddate + ".html")));
			ShadowDialog.getLatestDialog().dismiss();
			TestApp.tap(g._button2.getObject());
			// Printing must hand the same HTML to the print job.
			assertEquals(generatecard._html, PdfDocumentWrapper.Printer.jobs.get(0)[1]);
			// save as PDF, then leave at once (back twice: the preview, then the screen); the late pdf_finished runs nothing on generatecard
			g._button4.getObject().performClick();
			// Two back presses: the first closes the preview panel, the second leaves
			// generatecard.
			for (int k = 0; k < 2; k++) AppHost.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			AppHost.settle(3000);
			assertFalse(g._panel1.getVisible());
			for (int k = 0; k < 120 && converting(); k++) AppHost.settle(1000);
			// The conversion posts its event before its thread ends, so one more settle lets that
			// event run before the file is checked.
			AppHost.settle(1000);
			assertTrue(DetailsTest.read(new File(dir, generatecard._generateddate + ".pdf")).startsWith("%PDF"));
			assertTrue(AppHost.current() instanceof dash);

			CardDesignTest.option("1h", lang._managelabel(null, 1));
			DetailsTest.option(1, lang._previewlabel(null, 1));
			// The details preview is loaded with a base URL. Its data must equal the generated
			// HTML, so the preview is rebuilt from the stored placement.
			String html = shadowOf(details.mostCurrent._webview1.getObject()).getLastLoadDataWithBaseURL().data;
			assertTrue(details.mostCurrent._panel1.getVisible());
			assertEquals(generatecard._html, html);
		} finally {
			r.stop();
		}
	}

	/** Whether the HTML to PDF conversion's thread still runs (its event is posted before it ends). */
	static boolean converting() {
		// Scans every live thread by name, so the answer is true only while a thread named
		// html-to-pdf still runs.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().equals("html-to-pdf")) return true;
		return false;
	}
}
