// Stand-in for the B4A runtime's TypefaceWrapper: typefaces from assets, cached by file name.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

	public static Typeface LoadFromAssets(String fileName) {
		synchronized (cache) {
			Typeface tf = cache.get(fileName);
			if (tf == null) {
				tf = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
				cache.put(fileName, tf);
			}
			return tf;
		}
	}

	public static Typeface getFONTAWESOME() {
		return LoadFromAssets("fontawesome-webfont.ttf");
	}
}
