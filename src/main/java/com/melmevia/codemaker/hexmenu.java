/*
 * Builds a menu of hexagonal labels inside the designer's panel, with entry 0 at the centre and
 * the rest spaced evenly on a ring that starts straight above it. _initialize and
 * DesignerCreateView store the BA, the event prefix and the panel. buildMenu reads entries and the
 * panel size once, so it must run after both and after entries is filled.
 */
package com.melmevia.codemaker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.Shape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DesignerCustomView;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

// The dash menu: one hexagon per entry, the first in the centre and the others in a ring around it.
// A tap on entry i raises <eventname>_click(i, text).
public class hexmenu implements DesignerCustomView {
public List entries = new List();
public List entryViews = new List();
public int backColor, textColor, iconColor, selectedColor, fillColor, accentColor;
private BA ba;
private String eventName = "";
private PanelWrapper base;

public hexmenu() {
entries.Initialize();
entryViews.Initialize();
}
@Override
public void _initialize(BA ba, Object activityClass, String eventName) {
this.ba = ba;
// Lowercased, so the raised event is always the lowercase prefix plus _click.
this.eventName = eventName.toLowerCase(BA.cul);
}
@Override
public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
this.base = base;
}
public void buildMenu() {
entryViews.Initialize();
if (base == null)
return;
ViewGroup g = (ViewGroup) base.getObject();
g.removeAllViews();
int n = entries.getSize();
float cx = base.getWidth() / 2f, cy = base.getHeight() / 2f;
// circumradius r: seven flat-top hexagons span 5r x 5.2r, kept inside the square with a margin
float r = Math.min(cx, cy) * 2 / 5.4f, h = (float) Math.sqrt(3) * r;
for (int i = 0; i < n; i++) {
final int idx = i;
final String text = String.valueOf(entries.Get(i));
// Entry 1 sits at -90 degrees (the top), then the angle steps by 360/(n-1); with n = 7, entries 1
// to 6 are 60 degrees apart. The max keeps the divisor nonzero when only the centre exists.
double a = Math.toRadians(-90 + 360.0 * (i - 1) / Math.max(1, n - 1));
// Ring centres are h from the middle, so neighbours touch. For a 540 x 540 panel, r = 100, h ≈
// 173.2, and entry 1 lands at (270, 96.8).
float x = i == 0 ? cx : cx + h * (float) Math.cos(a), y = i == 0 ? cy : cy + h * (float) Math.sin(a);
TextView tv = new TextView(g.getContext());
tv.setText(text);
tv.setGravity(Gravity.CENTER);
tv.setTextColor(textColor);
tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, r * 0.26f);
tv.setMaxLines(3);
tv.setPadding((int) (r * 0.3f), 0, (int) (r * 0.3f), 0);
StateListDrawable sd = new StateListDrawable();
// The pressed state is added first because the first matching state wins; the empty array matches
// every state.
sd.addState(new int[] {android.R.attr.state_pressed}, hex(accentColor));
sd.addState(new int[0], hex(i == 0 ? selectedColor : backColor));
tv.setBackground(sd);
tv.setOnClickListener(v -> {
if (ba != null)
ba.raiseEvent(hexmenu.this, eventName + "_click", idx, text);
});
g.addView(tv, new BALayout.LayoutParams((int) (x - r), (int) (y - h / 2), (int) (2 * r), (int) h));
entryViews.Add(tv);
}
}
private Drawable hex(final int fill) {
Path p = new Path();
// The 100 x 87 box matches the 2r by √3r label ratio. PathShape scales the path to the label
// bounds.
p.moveTo(2, 43.5f);
p.lineTo(26, 2);
p.lineTo(74, 2);
p.lineTo(98, 43.5f);
p.lineTo(74, 85);
p.lineTo(26, 85);
p.close();
return new ShapeDrawable(new PathShape(p, 100, 87)) {
@Override
protected void onDraw(Shape shape, Canvas canvas, Paint paint) {
// Filled with the colour for the state, then outlined in fillColor.
paint.setStyle(Paint.Style.FILL);
paint.setColor(fill);
shape.draw(canvas, paint);
paint.setStyle(Paint.Style.STROKE);
paint.setStrokeWidth(3);
paint.setColor(fillColor);
shape.draw(canvas, paint);
}
};
}
}
