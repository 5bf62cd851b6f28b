// Stand-in for the B4XImageView library class compiled into the app package: an ImageView filling its base panel.
package com.melmevia.codemaker;

import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4ximageview {
	public BA ba;
	public Object _mcallback;
	public String _meventname = "";
	public B4XViewWrapper _mbase;
	public ImageView _iv;

	public String _initialize(BA ba, Object callback, String eventName) {
		this.ba = ba;
		_mcallback = callback;
		_meventname = eventName;
		return "";
	}

	/** base is the base panel's view or its PanelWrapper. Props used: ResizeMode (FIT, FILL, FILL_NO_DISTORTIONS, NONE), BackgroundColor. */
	public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
		_mbase = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
		_iv = new ImageView(((View) _mbase.getObject()).getContext());
		String mode = String.valueOf(props.GetDefault("ResizeMode", "FIT"));
		_iv.setScaleType(mode.equals("FILL") ? ImageView.ScaleType.FIT_XY : mode.equals("FILL_NO_DISTORTIONS") ? ImageView.ScaleType.CENTER_CROP
				: mode.equals("NONE") ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
		Object bg = props.GetDefault("BackgroundColor", null);
		if (bg instanceof Number)
			_iv.setBackgroundColor(((Number) bg).intValue());
		_mbase.AddView(_iv, 0, 0, _mbase.getWidth(), _mbase.getHeight());
		return "";
	}
}
