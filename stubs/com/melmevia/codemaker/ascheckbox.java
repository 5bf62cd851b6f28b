// Stand-in for the ASCheckbox custom view (compiled into the app package): a tick box that toggles on tap.
package com.melmevia.codemaker;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class ascheckbox {
public B4XViewWrapper _checkbox;
private BA ba;
private String event;
private TextView box;
private boolean checked;
private int textColor = 0xFF000000;

public String _initialize(BA ba, Object callback, String eventName) {
this.ba = ba;
event = eventName.toLowerCase(BA.cul);
return "";
}
/**
 * The lbl and props arguments are ignored, so designer settings such as colours and the initial
 * checked state have no effect here, while the ASCheckbox view reads them from its designer
 * properties.
 */
public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
_checkbox = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
box = new TextView(ba.context);
box.setGravity(Gravity.CENTER);
_checkbox.AddView(box, 0, 0, 1, 1);
_base_resize(_checkbox.getWidth(), _checkbox.getHeight());
((View) _checkbox.getObject()).setOnClickListener(x -> {
_setchecked(!checked);
ba.raiseEvent(this, event + "_checkedchange", checked);
});
draw();
return "";
}
// keeps the box square and centred in the base
public String _base_resize(double w, double h) {
int s = (int) Math.min(w, h);
B4XViewWrapper b = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), box);
b.SetLayoutAnimated(0, (int) (w - s) / 2, (int) (h - s) / 2, s, s);
box.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, Math.max(1, s * 0.6f));
return "";
}
public boolean _getchecked() {
return checked;
}
public String _setchecked(boolean value) {
checked = value;
draw();
return "";
}
public String _settextcolor(int color) {
textColor = color;
draw();
return "";
}
private void draw() {
if (box == null) return;
GradientDrawable d = new GradientDrawable();
d.setStroke(Common.DipToCurrent(2), textColor);
d.setCornerRadius(Common.DipToCurrent(3));
box.setBackground(d);
box.setTextColor(textColor);
box.setText(checked ? "\u2713" : "");
}
}
