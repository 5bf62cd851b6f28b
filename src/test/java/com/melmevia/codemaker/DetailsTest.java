/*
 * Checks the details screen for one profile. Batches are seeded straight into the Codes table and
 * must be listed newest first with their code counts. Each row's options button leads to text,
 * HTML and PDF export, print and preview, with the files written to the screen's safe directory.
 * The HTML captured from the print job serves as the reference for the HTML export and the
 * preview. The file-name dialog must reject a blank name and a name containing a slash. A paged
 * list of 30 batches checks that options on page two act on the batch shown there.
 */
package com.melmevia.codemaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import host.AppHost;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A profile's batches listed newest first, exported as text, HTML and PDF, previewed, printed; the file-name checks; a later page's options. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
	/**
	 * Two GeneratedDate values in milliseconds; NEW is later, so its batch must be listed first.
	 */
	static final String OLD = "1700000000000", NEW = "1800000000000";

	@Test
	public void batchesAreListedExportedPreviewedAndPrinted() throws Exception {
		TestApp.startBehindInstallerCheck();
		seed("Day", "1", OLD, "A1", "");
		seed("Day", "1", OLD, "A2", "P2");
		seed("Day", "1", NEW, "B1", "");
		seed("Week", "1", NEW, "W1", "");
		details._profilename = "Day";
		details._profiletype = "1";
		details._backtarget = "Dash";
		login.mostCurrent.finish();
		AppHost.launch(details.class);
		AppHost.settle(5000);
		b4xtable t = details.mostCurrent._b4xtable1;
		// Only Day's two dates count as batches; the Week row belongs to another profile.
		assertEquals(2, t._getsize());
		assertEquals(NEW, t._getrow(1).GetValueAt(2));
		// Column 1 is the code count: the NEW batch has B1, the OLD batch A1 and A2.
		assertEquals("1", t._getrow(1).GetValueAt(1));
		assertEquals(OLD, t._getrow(2).GetValueAt(2));
		assertEquals("2", t._getrow(2).GetValueAt(1));

		File dir = new File(details.mostCurrent._permissions.GetSafeDirDefaultExternal(""));
		option(2, lang._save_as_text(null, setting._mylang));
		fileName("codes");
		// One line per code, with Code2 after a space only when it is not empty.
		assertEquals("A1\nA2 P2\n", read(new File(dir, "codes.txt")));
		assertShown(lang._successfuly_saved(null, setting._mylang));

		option(2, lang._save_as_text(null, setting._mylang));
		// A blank name is refused with its message, and no file is written.
		fileName(" ");
		assertShown(lang._you_must_type_file_name(null, setting._mylang));
		option(2, lang._save_as_html(null, setting._mylang));
		fileName("a/b");
		assertShown(lang._file_name_cannot_contain_any_of_these_characters(null, setting._mylang));
		// A slash is refused before any file is created.
		assertFalse(new File(dir, "a/b.html").exists());

		option(2, lang._printlabel(null, setting._mylang));
		// Printing records one job whose second element is the printed HTML, kept to compare with
		// the HTML file and the preview.
		assertEquals(1, PdfDocumentWrapper.Printer.jobs.size());
		String html = PdfDocumentWrapper.Printer.jobs.get(0)[1];
		assertEquals("print", PdfDocumentWrapper.Printer.jobs.get(0)[0]);

		option(2, lang._save_as_html(null, setting._mylang));
		// A name that already ends in the extension, in any case, is used as given, with no second
		// .html added.
		fileName("cards.HTML");
		assertEquals(html, read(new File(dir, "cards.HTML")));

		option(2, lang._save_as_pdf(null, setting._mylang));
		fileName("cards");
		String saved = lang._successfuly_saved(null, setting._mylang);
		// The PDF is written in the background, so the screen is polled for the saved message for
		// up to about 120 seconds.
		for (int k = 0; k < 120 && !AppHost.describe(AppHost.current()).contains(saved); k++) AppHost.settle(1000);
		assertShown(saved);
		assertTrue(read(new File(dir, "cards.pdf")).startsWith("%PDF"));

		option(2, lang._previewlabel(null, setting._mylang));
		assertTrue(details.mostCurrent._panel1.getVisible());
		WebView w = details.mostCurrent._webview1.getObject();
		// The preview panel loads the same HTML into its WebView, and button1 hides the panel
		// again.
		assertEquals(html, shadowOf(w).getLastLoadDataWithBaseURL().data);
		TestApp.tap(details.mostCurrent._button1.getObject());
		assertFalse(details.mostCurrent._panel1.getVisible());

		// more batches than a page: a row's options on the next page act on that row's batch
		for (int k = 1; k <= 30; k++) seed("Month", "1", String.valueOf(1900000000000L + k * 1000L), "M" + k, "");
		details._profilename = "Month";
		details.mostCurrent.finish();
		AppHost.launch(details.class);
		AppHost.settle(5000);
		int rows = details.mostCurrent._b4xtable1._visiblerowids.getSize();
		assertTrue(rows < 30);
		TestApp.tap((View) details.mostCurrent._b4xtable1._lblnext.getObject());
		option(1, lang._save_as_text(null, setting._mylang));
		fileName("month");
		// Row i holds M(31-i), so page two's first row, overall row rows+1, is M(30-rows).
		assertEquals("M" + (30 - rows) + "\n", read(new File(dir, "month.txt")));
	}

	static void seed(String name, String type, String date, String c1, String c2) {
		// Design and label fields get fixed values so every seeded row is complete; only the
		// profile, type, codes and date vary.
		starter._sql.ExecNonQuery2("INSERT INTO Codes (ProfileName, ProfileType, Code1, Code2, Photo, SelectedDesign, ScreenW, TextColor, FontSize,"
				+ " LabelLeft, LabelTop, LabelW, LabelH, Label2Left, Label2Top, Label2W, Label2H, GeneratedDate) VALUES (?,?,?,?,'',1,400,0,12,0,0,100,40,0,50,100,40,?)",
				anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {name, type, c1, c2, date}));
	}

	/** Taps the options button of a table row, then the option with this label. */
	static void option(int row, String label) {
		// Clearing the shadow's dialog record makes getLatestAlertDialog in fileName return the
		// dialog this option opens.
		ShadowAlertDialog.reset();
		b4xtable t = details.mostCurrent._b4xtable1;
		ViewGroup cell = (ViewGroup) ((b4xtable._b4xtablecolumn) t._columns.Get(details._thirdcolumn)).CellsLayouts.Get(row);
		TestApp.tap(DashTest.topButton(cell));
		TestApp.tap(TestApp.find(label));
		AppHost.settle(5000);
	}

	/** Types the name in the file dialog and presses OK. */
	static void fileName(String name) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		editText(d.getWindow().getDecorView()).setText(name);
		// AppHost.settle gives up to 10 seconds for the write and its message.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.settle(10000);
	}

	static EditText editText(View v) {
		// Depth-first, returns the first EditText under v, or null if there is none.
		if (v instanceof EditText) return (EditText) v;
		if (v instanceof ViewGroup)
			for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
				EditText e = editText(((ViewGroup) v).getChildAt(k));
				if (e != null) return e;
			}
		return null;
	}

	static void assertShown(String text) {
		String s = AppHost.describe(AppHost.current());
		assertTrue(text + " in\n" + s, s.contains(text));
	}

	static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}
}
