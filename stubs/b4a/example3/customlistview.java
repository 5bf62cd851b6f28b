// Stand-in for the xCustomListView library class (b4a.example3): item panels stacked in a ScrollView's inner panel.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

public class customlistview {
	public B4XViewWrapper _sv;
	private final ArrayList<_clvitem> items = new ArrayList<_clvitem>();
	private float dividerSize;

	public static class _clvitem {
		public B4XViewWrapper Panel;
		public int Offset;
		public Object Value;
	}

	/**
	 * The callback and eventName are ignored, so this stub never raises ItemClick or any other
	 * event, unlike xCustomListView, which raises ItemClick when an item is tapped.
	 */
	public String _initialize(BA ba, Object callback, String eventName) {
		ScrollViewWrapper s = new ScrollViewWrapper();
		s.Initialize(ba, 0);
		_sv = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), s.getObject());
		dividerSize = Common.DipToCurrent(2);
		return "";
	}

	public B4XViewWrapper _asview() {
		return _sv;
	}

	public int _getsize() {
		return items.size();
	}

	public _clvitem _getrawlistitem(int index) {
		return items.get(index);
	}

	public float _getdividersize() {
		return dividerSize;
	}

	/** Adds the panel below the last item, as wide as the list, followed by a divider gap. */
	public String _add(B4XViewWrapper pnl, Object value) {
		_clvitem it = new _clvitem();
		it.Panel = pnl;
		it.Value = value;
		it.Offset = _sv.getScrollViewContentHeight();
		ViewGroup inner = (ViewGroup) ((ScrollView) _sv.getObject()).getChildAt(0);
		int h = pnl.getHeight();
		inner.addView((View) pnl.getObject(), new BALayout.LayoutParams(0, it.Offset, _sv.getWidth(), h));
		_sv.setScrollViewContentHeight(it.Offset + h + (int) dividerSize);
		items.add(it);
		return "";
	}
}
