// Stand-in for the B4A TabStripViewPager: a row of tab titles (TextViews) over one page panel per loaded layout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabStripViewPager extends ViewWrapper<BALayout> {
	/** The strip's view keeps the state, so any wrapper of it works. */
	public static class Strip extends BALayout {
		final LinearLayout tabRow;
		final View divider, indicator;
		final ArrayList<TextView> tabs = new ArrayList<TextView>();
		final ArrayList<BALayout> pages = new ArrayList<BALayout>();
		final int barHeight, line;
		int current;
		BA ba;
		String eventName;

		public Strip(Context context) {
			super(context);
			float d = context.getResources().getDisplayMetrics().density;
			barHeight = (int) (48 * d);
			line = (int) (3 * d);
			tabRow = new LinearLayout(context);
			divider = new View(context);
			indicator = new View(context);
			addView(tabRow, new BALayout.LayoutParams(0, 0, 0, barHeight));
			addView(divider, new BALayout.LayoutParams(0, barHeight - line / 3, 0, Math.max(1, line / 3)));
			addView(indicator, new BALayout.LayoutParams(0, barHeight - line, 0, line));
		}

		/** Places the tab row, the divider line under it and the indicator under the current tab. */
		void layoutBar(int w) {
			place(tabRow, 0, 0, w, barHeight);
			place(divider, 0, Integer.MIN_VALUE, w, Integer.MIN_VALUE);
			int tw = tabs.isEmpty() ? 0 : w / tabs.size();
			place(indicator, current * tw, Integer.MIN_VALUE, tw, Integer.MIN_VALUE);
			for (int i = 0; i < tabs.size(); i++)
				tabs.get(i).setSelected(i == current);
		}

		void select(int index) {
			if (index == current || index < 0 || index >= pages.size())
				return;
			pages.get(current).setVisibility(View.GONE);
			pages.get(index).setVisibility(View.VISIBLE);
			current = index;
			layoutBar(width(tabRow));
			if (eventName.length() > 0)
				ba.raiseEvent(this, eventName + "_pageselected", index);
		}
	}

	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Strip(ba.context));
		this.ba = ba;
		this.eventName = eventName;
		strip().ba = ba;
		strip().eventName = eventName;
	}

	private Strip strip() {
		return (Strip) getObject();
	}

	/** Adds a page sized to the strip below the tab row, with a tab titled title, and loads the layout into it. */
	public void LoadLayout(String layoutFile, CharSequence title) throws Exception {
		final Strip s = strip();
		int w = width(s), h = height(s);
		BALayout page = new BALayout(s.getContext());
		page.setVisibility(s.pages.size() == s.current ? View.VISIBLE : View.GONE);
		s.addView(page, new BALayout.LayoutParams(0, s.barHeight, w, Math.max(0, h - s.barHeight)));
		s.pages.add(page);
		final int index = s.pages.size() - 1;
		TextView t = new TextView(s.getContext());
		t.setText(title);
		t.setGravity(Gravity.CENTER);
		t.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				s.select(index);
			}
		});
		s.tabRow.addView(t, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
		s.tabs.add(t);
		s.layoutBar(w);
		LayoutBuilder.LoadLayout(layoutFile, s.ba, page);
	}

	/** The row holding the tab titles. */
	public ViewGroup getTabRow() {
		return strip().tabRow;
	}

	/** The tab titles, in page order; the current one is setSelected(true). */
	public java.util.List<TextView> getTabViews() {
		return strip().tabs;
	}

	/** The line under the tab row. */
	public View getDivider() {
		return strip().divider;
	}

	/** The marker under the current tab. */
	public View getIndicator() {
		return strip().indicator;
	}

	public int getCurrentPage() {
		return strip().current;
	}

	public void setCurrentPage(int index) {
		strip().select(index);
	}

	/**
	 * In this stub, smooth is ignored and the page switches at once, while the library's ScrollTo
	 * animates to the page when smooth is true.
	 */
	public void ScrollTo(int index, boolean smooth) {
		strip().select(index);
	}
}
