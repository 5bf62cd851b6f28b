// Stand-in for the base64image library (simplysoftware): bitmaps from base64 text and base64 text of image files.
package simplysoftware.base64image;

import android.graphics.BitmapFactory;

import java.nio.file.Files;
import java.util.Base64;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class base64image {
	public String _initialize(BA ba) {
		return "";
	}

	public CanvasWrapper.BitmapWrapper _decodetoimage(String base64) {
		byte[] b = Base64.getMimeDecoder().decode(base64);
		return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeByteArray(b, 0, b.length));
	}

	public String _encodefromimage(String dir, String fileName) throws java.io.IOException {
		return Base64.getEncoder().encodeToString(Files.readAllBytes(new java.io.File(dir, fileName).toPath()));
	}
}
