// Stand-in for the B4A runtime's RuntimePermissions: the app's own external folder.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import java.io.File;

public class RuntimePermissions {
	public String GetSafeDirDefaultExternal(String sub) {
		File base = BA.applicationContext.getExternalFilesDir(null);
		if (base == null)
			base = BA.applicationContext.getFilesDir();
		File d = sub == null || sub.length() == 0 ? base : new File(base, sub);
		d.mkdirs();
		return d.toString();
	}
}
