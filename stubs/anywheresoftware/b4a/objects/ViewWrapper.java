// Stand-in for the B4A runtime's ViewWrapper: base of the view wrappers; position and size live in BALayout.LayoutParams (pixels).
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;
	protected String eventName;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Subclasses create their view when keepOldObject is false, then call this with true. */
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		if (eventName.length() == 0)
			return;
		getObject().setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(v, eventName + "_click");
			}
		});
		if (ba.subExists(eventName + "_longclick"))
			getObject().setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					ba.raiseEvent(v, eventName + "_longclick");
					return true;
				}
			});
	}

	// Layout helpers shared with B4XViewWrapper, LayoutBuilder and the drawing classes.
	public static int width(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		return p != null && p.width >= 0 ? p.width : v.getWidth();
	}

	public static int height(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		return p != null && p.height >= 0 ? p.height : v.getHeight();
	}

	public static int left(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : v.getLeft();
	}

	public static int top(View v) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : v.getTop();
	}

	/** Sets the given values; Integer.MIN_VALUE keeps the current one. */
	public static void place(View v, int left, int top, int width, int height) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		if (!(p instanceof BALayout.LayoutParams) && (p == null || v.getParent() == null || v.getParent() instanceof BALayout))
			p = new BALayout.LayoutParams(left(v), top(v), width(v), height(v));
		if (p instanceof BALayout.LayoutParams) {
			BALayout.LayoutParams b = (BALayout.LayoutParams) p;
			if (left != Integer.MIN_VALUE) b.left = left;
			if (top != Integer.MIN_VALUE) b.top = top;
		} else if (p instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) p;
			if (left != Integer.MIN_VALUE) m.leftMargin = left;
			if (top != Integer.MIN_VALUE) m.topMargin = top;
		}
		if (width != Integer.MIN_VALUE) p.width = width;
		if (height != Integer.MIN_VALUE) p.height = height;
		v.setLayoutParams(p);
	}

	public int getLeft() { return left(getObject()); }
	public int getTop() { return top(getObject()); }
	public int getWidth() { return width(getObject()); }
	public int getHeight() { return height(getObject()); }
	public void setLeft(int v) { place(getObject(), v, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE); }
	public void setTop(int v) { place(getObject(), Integer.MIN_VALUE, v, Integer.MIN_VALUE, Integer.MIN_VALUE); }
	public void setWidth(int v) { place(getObject(), Integer.MIN_VALUE, Integer.MIN_VALUE, v, Integer.MIN_VALUE); }
	public void setHeight(int v) { place(getObject(), Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, v); }

	/**
	 * In this stub, duration is ignored and the view jumps straight to the new position and size,
	 * unlike B4A, where SetLayoutAnimated animates the change over duration milliseconds.
	 */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		place(getObject(), left, top, width, height);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * In this stub, duration is ignored and visibility changes at once, unlike B4A, where
	 * SetVisibleAnimated fades the view in or out over duration milliseconds.
	 */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setPadding(int[] p) {
		getObject().setPadding(p[0], p[1], p[2], p[3]);
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
