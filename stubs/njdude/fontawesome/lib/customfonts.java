// Stand-in for the customfonts library (njdude.fontawesome.lib): puts one asset font on every TextView of a panel tree, icons (FontAwesome) kept.
package njdude.fontawesome.lib;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class customfonts {
	private Typeface font;

	public String _initialize(BA ba, String fontFile) {
		font = TypefaceWrapper.LoadFromAssets(fontFile);
		return "";
	}

	public String _setcustomfontstoallviews(PanelWrapper panel) {
		apply(panel.getObject());
		return "";
	}

	private void apply(View v) {
		if (v instanceof TextView) {
			if (((TextView) v).getTypeface() != TypefaceWrapper.getFONTAWESOME())
				((TextView) v).setTypeface(font);
		}
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				apply(((ViewGroup) v).getChildAt(i));
	}
}
