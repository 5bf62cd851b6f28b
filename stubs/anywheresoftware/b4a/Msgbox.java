// Stand-in for the B4A runtime's Msgbox: keeps the dialogs the runtime shows so a pausing activity can close them.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.app.ProgressDialog;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	public static ProgressDialog progressDialog;
	private static final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();

	public static void show(Dialog d) {
		dialogs.removeIf(x -> !x.isShowing());
		dialogs.add(d);
		d.show();
	}

	public static void dismiss(boolean includeProgress) {
		isDismissing = true;
		for (Dialog d : dialogs)
			if (d.isShowing())
				d.dismiss();
		dialogs.clear();
		if (includeProgress && progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
