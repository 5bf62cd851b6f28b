// Stand-in for the B4A runtime's B4XViewWrapper (B4XView) with its nested XUI, B4XFont and B4XBitmapWrapper.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	/** Wrappers given as the object are unwrapped to their view. */
	@Override
	public void setObject(Object o) {
		super.setObject(o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObjectOrNull() : o);
	}

	private View view() {
		return (View) getObject();
	}

	private TextView text() {
		return (TextView) getObject();
	}

	public int getLeft() { return ViewWrapper.left(view()); }
	public int getTop() { return ViewWrapper.top(view()); }
	public int getWidth() { return ViewWrapper.width(view()); }
	public int getHeight() { return ViewWrapper.height(view()); }
	public void setLeft(int v) { ViewWrapper.place(view(), v, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE); }
	public void setTop(int v) { ViewWrapper.place(view(), Integer.MIN_VALUE, v, Integer.MIN_VALUE, Integer.MIN_VALUE); }
	public void setWidth(int v) { ViewWrapper.place(view(), Integer.MIN_VALUE, Integer.MIN_VALUE, v, Integer.MIN_VALUE); }
	public void setHeight(int v) { ViewWrapper.place(view(), Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, v); }

	/**
	 * The duration is ignored here, so the view jumps straight to its new place and size; in B4A,
	 * B4XView.SetLayoutAnimated animates the change over that many milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		ViewWrapper.place(view(), left, top, width, height);
	}

	public boolean getVisible() {
		return view().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		view().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		view().setBackgroundColor(color);
	}

	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setStroke(borderWidth, borderColor);
		d.setCornerRadius(cornerRadius);
		view().setBackground(d);
	}

	public void AddView(View v, int left, int top, int width, int height) {
		((ViewGroup) getObject()).addView(v, new BALayout.LayoutParams(left, top, width, height));
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.LoadLayout(layoutFile, ba, (ViewGroup) getObject());
	}

	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<Object> all = new ArrayList<Object>();
		collect((ViewGroup) getObject(), all);
		return new BA.IterableList() {
			public int getSize() {
				return all.size();
			}

			public Object Get(int index) {
				return all.get(index);
			}
		};
	}

	private static void collect(ViewGroup g, ArrayList<Object> out) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View c = g.getChildAt(i);
			out.add(c);
			if (c instanceof ViewGroup)
				collect((ViewGroup) c, out);
		}
	}

	public String getText() {
		return String.valueOf(text().getText());
	}

	public void setText(CharSequence s) {
		text().setText(s);
	}

	public void setTextColor(int color) {
		text().setTextColor(color);
	}

	public B4XFont getFont() {
		return new B4XFont(text().getTypeface(), text().getTextSize() / text().getResources().getDisplayMetrics().scaledDensity);
	}

	public void setFont(B4XFont font) {
		text().setTypeface(font.ToNativeFont());
		text().setTextSize(TypedValue.COMPLEX_UNIT_SP, font.getSize());
	}

	/** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
	public void SetTextAlignment(String vertical, String horizontal) {
		int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
		int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
		text().setGravity(v | h);
	}

	public void SetBitmap(Bitmap bmp) {
		if (getObject() instanceof ImageView)
			((ImageView) getObject()).setImageBitmap(bmp);
		else
			view().setBackground(new BitmapDrawable(view().getResources(), bmp));
	}

	public int getScrollViewContentHeight() {
		return ViewWrapper.height(((ScrollView) getObject()).getChildAt(0));
	}

	public void setScrollViewContentHeight(int height) {
		ViewWrapper.place(((ScrollView) getObject()).getChildAt(0), Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, height);
	}

	public static class XUI {
		public static final int DialogResponse_Positive = -1, DialogResponse_Negative = -2, DialogResponse_Cancel = -3;

		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
		}

		public B4XFont CreateFont(Typeface typeface, float size) {
			return new B4XFont(typeface, size);
		}

		public boolean getIsB4J() {
			return false;
		}
	}

	public static class B4XFont {
		private final Typeface typeface;
		private final float size;

		public B4XFont(Typeface typeface, float size) {
			this.typeface = typeface;
			this.size = size;
		}

		public float getSize() {
			return size;
		}

		public Typeface ToNativeFont() {
			return typeface;
		}
	}

	public static class B4XBitmapWrapper extends CanvasWrapper.BitmapWrapper {
	}
}
