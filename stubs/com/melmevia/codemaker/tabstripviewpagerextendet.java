// Stand-in for the TabStripViewPager styling helper class (compiled into the app package): colours and typeface of the tab row.
package com.melmevia.codemaker;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;

public class tabstripviewpagerextendet {
public String _initialize(BA ba) {
return "";
}
public String _setpanelcolor(TabStripViewPager t, int color) {
t.getTabRow().setBackgroundColor(color);
return "";
}
public String _settextcolors(TabStripViewPager t, int selected, int unselected, int currentPage) {
ColorStateList csl = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selected, unselected});
java.util.List<TextView> tabs = t.getTabViews();
for (int i = 0; i < tabs.size(); i++) {
tabs.get(i).setTextColor(csl);
tabs.get(i).setSelected(i == currentPage);
}
return "";
}
public String _setdividercolor(TabStripViewPager t, int color) {
color(t.getDivider(), color);
return "";
}
public String _setbackcolor(TabStripViewPager t, int color) {
((View) t.getObject()).setBackgroundColor(color);
return "";
}
public String _setselectedcolor(TabStripViewPager t, int color) {
color(t.getIndicator(), color);
return "";
}
public String _settypeface(TabStripViewPager t, TypefaceWrapper tf) {
for (TextView tv : t.getTabViews()) tv.setTypeface(tf.getObject());
return "";
}
private static void color(View v, int color) {
if (v != null) v.setBackgroundColor(color);
}
}
