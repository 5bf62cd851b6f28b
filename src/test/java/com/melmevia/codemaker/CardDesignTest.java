package com.melmevia.codemaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import host.AppHost;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import routeros.RouterStandIn;

/** From dash a profile's design opens carddesign; edits redraw the card; save stores the CardDesign row; photos. */
@RunWith(RobolectricTestRunner.class)
public class CardDesignTest {
	@Test
	public void designFromDashIsDrawnSavedAndTakesAPhoto() throws Exception {
		RouterStandIn r = RouterStandIn.start("--port", "0", "--ssl-port", "0", "--password", "secret", "--hs-profile", "1h", "--no-discovery");
		try {
			TestApp.startBehindInstallerCheck();
			assertTrue(TestApp.login(r, "secret", false, false) instanceof dash);
			// Before any design exists, generating cards must show the create-a-design message,
			// whose dialog is dismissed before the next tap.
			option("1h", lang._generate_scratchcards(null, 1));
			assertTrue(AppHost.describe(AppHost.current()), AppHost.describe(AppHost.current()).contains(lang._you_have_to_create_a_design_first(null, 1)));
			ShadowDialog.getLatestDialog().dismiss();
			option("1h", lang._designlabel(null, 1));
			designSaveAndPhoto();
			back();
			assertTrue(AppHost.current() instanceof dash);
			// Now that the design is saved, the same option opens generatecard.
			option("1h", lang._generate_scratchcards(null, 1));
			assertTrue(AppHost.current() instanceof generatecard);
		} finally {
			r.stop();
		}
	}

	private static void designSaveAndPhoto() throws Exception {
		Activity a = AppHost.current();
		assertTrue("carddesign showing, not " + a, a instanceof carddesign);
		// The profile type is held as the string "2", which the saved row is matched on below.
		assertEquals("2", carddesign._profiletype);
		carddesign c = carddesign.mostCurrent;

		// Each preview is a copy, so comparing before and after shows whether the card was
		// redrawn.
		Bitmap before = preview(c);
		c._etnetworkname.setText("MyNet");
		AppHost.settle(1000);
		Bitmap named = preview(c);
		assertFalse("network name redraws", named.sameAs(before));
		// Touches panel2 at 5% of its width and half its height, then reads the colour that touch
		// selected for the saved-row check.
		touch(c._panel2.getObject(), 0.05f, 0.5f);
		int color = c._dh._color;
		Bitmap coloured = preview(c);
		assertFalse("colour redraws", coloured.sameAs(named));
		TestApp.tap((View) c._pmshape._lblminus.getObject());
		// One tap on the shape's minus label must give shape 4.
		assertEquals(4, c._dh._shape);
		assertFalse("shape redraws", preview(c).sameAs(coloured));

		TestApp.tap(c._button1.getObject());
		assertEquals("1", starter._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM CardDesign WHERE ProfileName='1h' AND ProfileType='2'"));
		// The row ends in "|" because no photo has been chosen yet, so Photo is empty.
		assertEquals("MyNet|" + color + "|4|", starter._sql.ExecQuerySingleResult(
				"SELECT NetworkName || '|' || Color || '|' || Shape || '|' || Photo FROM CardDesign WHERE ProfileName='1h'"));
		// DesignPhoto holds the rendered card, which is expected to exceed 1000 bytes.
		assertTrue(Integer.parseInt(starter._sql.ExecQuerySingleResult("SELECT LENGTH(DesignPhoto) FROM CardDesign")) > 1000);
		assertTrue(AppHost.describe(a).contains(lang._successfuly_saved(null, 1)));
		ShadowDialog.getLatestDialog().dismiss();

		// 501 KiB is one KiB over the 500 KB limit, so the photo is refused and _photo stays
		// empty.
		byte[] big = new byte[501 * 1024];
		choosePhoto(a, big);
		assertTrue(AppHost.describe(a), AppHost.describe(a).contains(lang._maximum_photo_size_is_500kb(null, 1)));
		ShadowDialog.getLatestDialog().dismiss();
		assertEquals("", carddesign._photo);

		Bitmap photo = Bitmap.createBitmap(40, 10, Bitmap.Config.ARGB_8888);
		photo.eraseColor(0xff3366cc);
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.PNG, 100, png);
		// A small valid PNG is accepted; after button5 saves, the Photo column holds Base64 text
		// that decodes to the same bytes.
		choosePhoto(a, png.toByteArray());
		TestApp.tap(c._button5.getObject());
		String stored = starter._sql.ExecQuerySingleResult("SELECT Photo FROM CardDesign WHERE ProfileName='1h'");
		assertArrayEquals(png.toByteArray(), android.util.Base64.decode(stored, 0));
		// Saving again updates the existing row rather than adding a second one.
		assertEquals("1", starter._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM CardDesign"));
	}

	/** Taps the option button of the profile's row in dash, then the option named label. */
	static void option(String profile, String label) {
		TestApp.tap(tagged(AppHost.current().getWindow().getDecorView(), profile));
		TestApp.tap(TestApp.find(label));
	}

	/**
	 * Depth-first search from v for the first view tagged with a String array whose first element
	 * is the profile name; returns null when nothing matches.
	 */
	static View tagged(View v, String profile) {
		if (v.getTag() instanceof String[] && profile.equals(((String[]) v.getTag())[0])) return v;
		if (v instanceof ViewGroup)
			for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
				View f = tagged(((ViewGroup) v).getChildAt(k), profile);
				if (f != null) return f;
			}
		return null;
	}

	static void back() {
		// Only the key-down is sent; settle then lets the posted back handling and the next
		// activity run.
		AppHost.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHost.settle(3000);
	}

	private static Bitmap preview(carddesign c) {
		return ((BitmapDrawable) c._panel1.getObject().getBackground()).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
	}

	private static void touch(View v, float fx, float fy) {
		long t = SystemClock.uptimeMillis();
		// Down and up share one timestamp at the given fractions of the view's size, which makes a
		// tap at that point.
		for (int act : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, act, v.getWidth() * fx, v.getHeight() * fy, 0));
		AppHost.settle(1000);
	}

	/** Taps "choose a photo"; the picker Android would show answers with a file the user picked. */
	private static void choosePhoto(Activity a, byte[] data) throws Exception {
		// Putting the length in the name keeps the two payloads in separate files.
		java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "pick" + data.length + ".png");
		try (FileOutputStream o = new FileOutputStream(f)) {
			o.write(data);
		}
		TestApp.tap(carddesign.mostCurrent._button3.getObject());
		// The tap must ask for ACTION_GET_CONTENT; the test then answers RESULT_OK with the file's
		// Uri as the user's pick.
		Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
		shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
		AppHost.settle(2000);
	}
}
