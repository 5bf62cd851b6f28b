// Stand-in for XUI Views' B4XDialog (compiled into the app package): a modal panel with title bar and up to three buttons.
package com.melmevia.codemaker;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog {
public B4XViewWrapper.B4XFont _buttonsfont, _titlebarfont;
public Object _title = "";
public int _backgroundcolor = 0xFF555555, _titlebarcolor = 0xFF303030, _titlebartextcolor = 0xFFFFFFFF,
 _buttonscolor = 0xFF555555, _buttonstextcolor = 0xFFFFFFFF, _margin;
private BA ba;
private B4XViewWrapper parent, overlay;
private Object sender;
private final B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
private final HashMap<Integer, B4XViewWrapper> buttons = new HashMap<>();

public String _initialize(BA ba, B4XViewWrapper parent) {
this.ba = ba;
this.parent = parent;
_buttonsfont = xui.CreateFont(Typeface.DEFAULT_BOLD, 15);
_titlebarfont = xui.CreateFont(Typeface.DEFAULT_BOLD, 16);
_margin = Common.DipToCurrent(4);
return "";
}
// shows content centred over the parent; returns the sender of the "complete" event
public Object _showcustom(B4XViewWrapper content, Object positive, Object negative, Object cancel) {
close();
View pv = (View) parent.getObject();
int pw = size(pv, true), ph = size(pv, false), m = _margin;
String title = String.valueOf(_title);
int cw = content.getWidth(), ch = content.getHeight(), th = title.length() > 0 ? Common.DipToCurrent(40) : 0, bh = Common.DipToCurrent(48);
overlay = xui.CreatePanel(ba, "");
overlay.setColor(0x80000000);
((View) overlay.getObject()).setOnClickListener(v -> _close(xui.DialogResponse_Cancel));
parent.AddView((View) overlay.getObject(), 0, 0, pw, ph);
B4XViewWrapper dlg = xui.CreatePanel(ba, "");
dlg.setColor(_backgroundcolor);
((View) dlg.getObject()).setClickable(true);
overlay.AddView((View) dlg.getObject(), (pw - cw) / 2, (ph - th - ch - bh) / 2, cw, th + ch + bh);
if (th > 0) label(dlg, title, 0, 0, cw, th, _titlebarcolor, _titlebartextcolor, _titlebarfont);
View cv = (View) content.getObject();
if (cv.getParent() != null) ((ViewGroup) cv.getParent()).removeView(cv);
dlg.AddView(cv, 0, th, cw, ch);
buttons.clear();
int bw = Common.DipToCurrent(90), x = cw;
Object[] texts = {positive, negative, cancel};
int[] codes = {xui.DialogResponse_Positive, xui.DialogResponse_Negative, xui.DialogResponse_Cancel};
for (int i = 0; i < 3; i++) {
String t = String.valueOf(texts[i]);
if (t.length() == 0) continue;
x -= bw + m;
int code = codes[i];
B4XViewWrapper b = label(dlg, t, x, th + ch + m, bw, bh - 2 * m, _buttonscolor, _buttonstextcolor, _buttonsfont);
((View) b.getObject()).setOnClickListener(v -> _close(code));
buttons.put(code, b);
}
// A plain new object stands in for the ResumableSub that B4XDialog.ShowCustom returns. The
// complete event is later raised with this object as sender, so code waiting for complete on the
// returned value receives it.
sender = new Object();
return sender;
}
public B4XViewWrapper _getbutton(int response) {
B4XViewWrapper b = buttons.get(response);
return b != null ? b : new B4XViewWrapper();
}
// closes the dialog and raises "complete" with the response
public String _close(int response) {
Object s = sender;
if (!close()) return "";
BA.handler.post(() -> ba.raiseEvent(s, "complete", response));
return "";
}
private boolean close() {
if (overlay == null) return false;
View o = (View) overlay.getObject();
if (o.getParent() != null) ((ViewGroup) o.getParent()).removeView(o);
overlay = null;
sender = null;
return true;
}
private B4XViewWrapper label(B4XViewWrapper p, String text, int l, int t, int w, int h, int color, int textColor, B4XViewWrapper.B4XFont font) {
TextView tv = new TextView(ba.context);
tv.setGravity(Gravity.CENTER);
p.AddView(tv, l, t, w, h);
B4XViewWrapper b = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), tv);
b.setText(text);
b.setColor(color);
b.setTextColor(textColor);
b.setFont(font);
return b;
}
private static int size(View v, boolean w) {
int s = w ? v.getWidth() : v.getHeight();
ViewGroup.LayoutParams lp = v.getLayoutParams();
if (s <= 0 && lp != null) s = w ? lp.width : lp.height;
return s > 0 ? s : w ? v.getResources().getDisplayMetrics().widthPixels : v.getResources().getDisplayMetrics().heightPixels;
}
}
