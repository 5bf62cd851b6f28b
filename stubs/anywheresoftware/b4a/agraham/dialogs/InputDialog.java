// Stand-in for agraham's Dialogs library: the file dialog (folder browser with a file-name box).
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import java.io.File;
import java.util.Arrays;

public class InputDialog {
	public static class FileDialog {
		public int TextColor = 0xFF000000;
		private String filePath = "/", chosenName = "";

		public void setFilePath(String p) { filePath = p; }
		public String getFilePath() { return filePath; }
		public String getChosenName() { return chosenName; }

		/** Shows the dialog; raises dialog_result(Integer DialogResponse) through ba with this object as sender. */
		public Object ShowAsync(CharSequence title, String positive, String cancel, String negative, final BA ba, Bitmap icon, boolean cancelable) {
			Activity act = ba.findActivity();
			if (act == null)
				throw new RuntimeException("No activity to show the dialog on.");
			final LinearLayout entries = new LinearLayout(act);
			entries.setOrientation(LinearLayout.VERTICAL);
			ScrollView sv = new ScrollView(act);
			sv.addView(entries);
			final EditText name = new EditText(act);
			name.setSingleLine(true);
			name.setTextColor(TextColor);
			name.setText(chosenName);
			LinearLayout root = new LinearLayout(act);
			root.setOrientation(LinearLayout.VERTICAL);
			root.addView(sv, new LinearLayout.LayoutParams(-1, 0, 1));
			root.addView(name, new LinearLayout.LayoutParams(-1, -2));
			fill(entries, name);
			DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) { finish(ba, name, which); }
			};
			AlertDialog.Builder b = new AlertDialog.Builder(act).setTitle(title).setView(root).setCancelable(cancelable)
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface d) { finish(ba, name, DialogResponse.CANCEL); }
					});
			if (positive.length() > 0)
				b.setPositiveButton(positive, click);
			if (cancel.length() > 0)
				b.setNeutralButton(cancel, click);
			if (negative.length() > 0)
				b.setNegativeButton(negative, click);
			if (icon != null)
				b.setIcon(new BitmapDrawable(act.getResources(), icon));
			Msgbox.show(b.create());
			return this;
		}

		private void finish(BA ba, EditText name, int which) {
			chosenName = name.getText().toString();
			ba.raiseEvent(this, "dialog_result", which);
		}

		/** Lists the folder: ".." first, then folders (ending with "/") and files; a folder tap enters it, a file tap picks its name. */
		private void fill(final LinearLayout entries, final EditText name) {
			entries.removeAllViews();
			final File dir = new File(filePath);
			String[] names = dir.list();
			if (names == null)
				names = new String[0];
			Arrays.sort(names, String.CASE_INSENSITIVE_ORDER);
			String[] all = new String[names.length + 1];
			all[0] = "..";
			System.arraycopy(names, 0, all, 1, names.length);
			for (final String n : all) {
				final File f = n.equals("..") ? dir.getParentFile() : new File(dir, n);
				if (f == null)
					continue;
				TextView tv = new TextView(entries.getContext());
				tv.setText(f.isDirectory() ? n + "/" : n);
				tv.setTextColor(TextColor);
				tv.setPadding(16, 16, 16, 16);
				tv.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (f.isDirectory()) {
							filePath = f.getPath();
							fill(entries, name);
						} else
							name.setText(n);
					}
				});
				entries.addView(tv);
			}
		}
	}
}
