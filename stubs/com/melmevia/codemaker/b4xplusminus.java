// Stand-in for XUI Views' B4XPlusMinus (compiled into the app package): a number between min and max with - and + buttons.
package com.melmevia.codemaker;

import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xplusminus {
public B4XViewWrapper _mbase, _mainlabel, _lblminus, _lblplus;
private BA ba;
private String event;
private double start, end = 100, interval = 1, value;

public String _initialize(BA ba, Object callback, String eventName) {
this.ba = ba;
event = eventName.toLowerCase(BA.cul);
return "";
}
/**
 * Designer props are ignored, so the range stays at 0 to 100 in steps of 1 until _setnumericrange
 * is called. The XUI Views B4XPlusMinus reads its range from designer properties and can also show
 * string items.
 */
public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
_mbase = wrap(base);
_lblminus = label("-", -1);
_mainlabel = label("", 0);
_lblplus = label("+", 1);
_base_resize(_mbase.getWidth(), _mbase.getHeight());
show();
return "";
}
public String _base_resize(double w, double h) {
int bw = (int) Math.min(h, w / 4);
_lblminus.SetLayoutAnimated(0, 0, 0, bw, (int) h);
_mainlabel.SetLayoutAnimated(0, bw, 0, (int) w - 2 * bw, (int) h);
_lblplus.SetLayoutAnimated(0, (int) w - bw, 0, bw, (int) h);
return "";
}
public String _setnumericrange(double start, double end, double interval) {
this.start = start;
this.end = end;
this.interval = interval > 0 ? interval : 1;
value = clamp(value);
show();
return "";
}
public Object _getselectedvalue() {
return value;
}
public String _setselectedvalue(Object v) {
value = clamp(BA.ObjectToNumber(v));
show();
return "";
}
private double clamp(double v) {
v = Math.max(start, Math.min(end, v));
return start + Math.round((v - start) / interval) * interval;
}
private B4XViewWrapper label(String text, int step) {
TextView tv = new TextView(ba.context);
tv.setGravity(Gravity.CENTER);
tv.setText(text);
_mbase.AddView(tv, 0, 0, 1, 1);
if (step != 0) tv.setOnClickListener(x -> {
double v = clamp(value + step * interval);
if (v == value) return;
value = v;
show();
ba.raiseEvent(this, event + "_valuechanged", value);
});
return wrap(tv);
}
private void show() {
if (_mainlabel != null) _mainlabel.setText(value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value));
}
private static B4XViewWrapper wrap(Object v) {
return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
}
}
