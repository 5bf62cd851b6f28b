// Stand-in for the B4A runtime's LayoutBuilder: loads the text layouts assets/<name>.bal (see CONTRACT.md), binds the views and runs the designer scripts.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.collections.Map;

public class LayoutBuilder {
	private static final String PKG = "com.melmevia.codemaker";
	private static double scaleRate = 0.3;
	private static int scriptWidth, scriptHeight;

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** B4A's AutoScaleAll: scale = 1 + rate * ((100%x + 100%y) / (320dip + 430dip) - 1) on place, size and text size. */
	public static void scaleAll(java.util.Map<String, ViewWrapperAndAnchor> views) {
		double s = 1 + scaleRate * ((scriptWidth + scriptHeight) / (750.0 * density()) - 1);
		for (ViewWrapperAndAnchor a : views.values()) {
			View v = a.vw.getObject();
			ViewWrapper.place(v, (int) (ViewWrapper.left(v) * s), (int) (ViewWrapper.top(v) * s), (int) (ViewWrapper.width(v) * s), (int) (ViewWrapper.height(v) * s));
			if (v instanceof TextView)
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v).getTextSize() * s));
		}
	}

	private static float density() {
		return BA.applicationContext.getResources().getDisplayMetrics().density;
	}

	public static void LoadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		String lname = name.toLowerCase(BA.cul);
		float d = density();
		int pw = ViewWrapper.width(parent), ph = ViewWrapper.height(parent);
		Object target = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
		Object callback = ba.eventsTarget != null ? ba.eventsTarget : ba.activity != null ? ba.activity.getClass() : null;
		HashMap<String, View> named = new HashMap<String, View>();
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		ArrayList<Object[]> customs = new ArrayList<Object[]>();
		BufferedReader r = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open(lname + ".bal"), "UTF-8"));
		try {
			for (String line; (line = r.readLine()) != null; ) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				// Each layout line here is plain text, name|type|event|parent|key=value;key=value,
				// with up to five fields and missing ones read as empty, whereas B4A's designer
				// writes .bal files in a binary format.
				String[] f = Arrays.copyOf(line.split("\\|", 5), 5);
				for (int i = 0; i < 5; i++)
					f[i] = f[i] == null ? "" : f[i].trim();
				String vname = f[0].toLowerCase(BA.cul), ev = f[2], par = f[3].toLowerCase(BA.cul);
				HashMap<String, String> p = new HashMap<String, String>();
				for (String kv : f[4].split(";")) {
					int i = kv.indexOf('=');
					if (i > 0)
						p.put(kv.substring(0, i).trim(), kv.substring(i + 1).trim().replace("\\n", "\n"));
				}
				View hv = par.length() == 0 ? parent : named.get(par);
				if (hv == null)
					throw new RuntimeException("Layout " + name + ": unknown parent " + par);
				ViewGroup host = hv instanceof ScrollView ? (ViewGroup) ((ScrollView) hv).getChildAt(0) : (ViewGroup) hv;
				int hw = hv == parent ? pw : ViewWrapper.width(hv), hh = hv == parent ? ph : ViewWrapper.height(hv);
				BALayout.LayoutParams lp = new BALayout.LayoutParams(dip(p, "left", 0, d), dip(p, "top", 0, d), dip(p, "width", hw, d), dip(p, "height", hh, d));
				ViewWrapper<?> w = create(f[1]);
				Object custom = null;
				if (w == null) {
					custom = Class.forName(PKG + "." + f[1]).getDeclaredConstructor().newInstance();
					w = new PanelWrapper();
					w.Initialize(ba, "");
				} else
					w.Initialize(ba, ev);
				View v = w.getObject();
				host.addView(v, lp);
				apply(v, p);
				named.put(vname, v);
				views.put(vname, new ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)));
				if (custom != null) {
					LabelWrapper lw = new LabelWrapper();
					lw.Initialize(ba, "");
					apply(lw.getObject(), p);
					Map m = new Map();
					m.Initialize();
					for (java.util.Map.Entry<String, String> e : p.entrySet())
						m.Put(e.getKey(), e.getValue());
					if (custom instanceof DesignerCustomView) {
						((DesignerCustomView) custom)._initialize(ba, callback, ev);
						((DesignerCustomView) custom).DesignerCreateView((PanelWrapper) w, lw, m);
					} else {
						call(custom, "_initialize", new Class<?>[]{BA.class, Object.class, String.class}, ba, callback, ev);
						call(custom, "_designercreateview", new Class<?>[]{Object.class, LabelWrapper.class, Map.class}, w, lw, m);
					}
					customs.add(new Object[]{custom, v});
				}
				bind(target, "_" + vname, custom != null ? custom : w, v);
			}
		} finally {
			r.close();
		}
		Class<?> script;
		try {
			script = Class.forName(PKG + ".designerscripts.LS_" + lname);
		} catch (ClassNotFoundException e) {
			script = null;
		}
		if (script != null) {
			scriptWidth = pw;
			scriptHeight = ph;
			call(null, script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class, int.class, int.class, float.class),
					ba, parent, null, new HashMap<Object, Object>(), views, pw, ph, d);
		}
		for (Object[] c : customs) {
			View base = (View) c[1];
			try {
				call(c[0], "_base_resize", new Class<?>[]{double.class, double.class}, (double) ViewWrapper.width(base), (double) ViewWrapper.height(base));
			} catch (NoSuchMethodException e) {
				// this custom view does not handle resizing
			}
		}
	}

	/**
	 * Only these nine view types are built in, and any other type name is loaded as a custom view
	 * class from PKG, while B4A's designer also offers views such as CheckBox, Spinner and
	 * ListView.
	 */
	private static ViewWrapper<?> create(String type) {
		switch (type.toLowerCase(BA.cul)) {
			case "panel": return new PanelWrapper();
			case "button": return new ButtonWrapper();
			case "label": return new LabelWrapper();
			case "edittext": return new EditTextWrapper();
			case "webview": return new WebViewWrapper();
			case "scrollview": return new ScrollViewWrapper();
			case "seekbar": return new SeekBarWrapper();
			case "imageview": return new ImageViewWrapper();
			case "tabstrip": return new TabStripViewPager();
			default: return null;
		}
	}

	private static int dip(HashMap<String, String> p, String key, int pixelsDefault, float density) {
		String v = p.get(key);
		return v == null ? pixelsDefault : (int) (Double.parseDouble(v) * density);
	}

	private static void apply(View v, HashMap<String, String> p) {
		if (p.containsKey("color"))
			v.setBackgroundColor(Color.parseColor(p.get("color")));
		if (p.containsKey("visible"))
			v.setVisibility(Boolean.parseBoolean(p.get("visible")) ? View.VISIBLE : View.GONE);
		if (!(v instanceof TextView))
			return;
		TextView t = (TextView) v;
		if (p.containsKey("singleLine"))
			t.setSingleLine(Boolean.parseBoolean(p.get("singleLine")));
		if (p.containsKey("text"))
			t.setText(p.get("text"));
		if (p.containsKey("hint"))
			t.setHint(p.get("hint"));
		if (p.containsKey("textSize"))
			t.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(p.get("textSize")));
		if (p.containsKey("textColor"))
			t.setTextColor(Color.parseColor(p.get("textColor")));
		if (p.containsKey("gravity")) {
			int g = 0;
			for (String s : p.get("gravity").split("\\+"))
				g |= gravity(s.trim().toLowerCase(BA.cul));
			t.setGravity(g);
		}
	}

	private static int gravity(String s) {
		switch (s) {
			case "center": return Gravity.CENTER;
			case "left": return Gravity.LEFT;
			case "right": return Gravity.RIGHT;
			case "top": return Gravity.TOP;
			case "bottom": return Gravity.BOTTOM;
			case "center_vertical": return Gravity.CENTER_VERTICAL;
			case "center_horizontal": return Gravity.CENTER_HORIZONTAL;
			case "fill": return Gravity.FILL;
			default: throw new IllegalArgumentException("Unknown gravity: " + s);
		}
	}

	/** Sets field name of the binding target: the custom view itself, the created wrapper, or a new wrapper of the field's type. */
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void bind(Object target, String name, Object created, View v) throws Exception {
		if (target == null)
			return;
		Field fld = null;
		for (Class<?> c = target.getClass(); c != null && fld == null; c = c.getSuperclass())
			try {
				fld = c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		if (fld == null)
			return;
		fld.setAccessible(true);
		Object value = created;
		if (!fld.getType().isInstance(created)) {
			AbsObjectWrapper w = (AbsObjectWrapper) fld.getType().getDeclaredConstructor().newInstance();
			w.setObject(v);
			value = w;
		}
		fld.set(target, value);
	}

	private static Object call(Object o, String method, Class<?>[] types, Object... args) throws Exception {
		return call(o, o.getClass().getMethod(method, types), args);
	}

	private static Object call(Object o, Method m, Object... args) throws Exception {
		try {
			return m.invoke(o, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof Exception)
				throw (Exception) t;
			throw (Error) t;
		}
	}
}
