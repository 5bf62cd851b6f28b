// Stand-in for XUI Views' B4XTable (compiled into the app package): a paged table over an in-memory SQLite table "data".
package com.melmevia.codemaker;

import android.database.Cursor;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class b4xtable {
public static class _b4xtablecolumn {
public String Title = "", SQLID = "";
public int ColumnType, Width;
public List CellsLayouts = new List();
}
public final int _column_type_text = 1;
public List _columns = new List(), _visiblerowids = new List();
public SQL _sql1 = new SQL();
public B4XViewWrapper _mbase, _pnlheader, _lblfromto, _lblback, _lblnext, _lblfirst, _lbllast, _lblnumber;
// style, set by uihelper._inittable
public boolean _searchvisible;
public int _rowheight;
public String _outoftext, _totext, _moreavailabletext, _nomatchestext;
public int _evenrowcolor, _oddrowcolor, _textcolor, _headertextcolor, _bordercolor, _headercolor;
public B4XViewWrapper.B4XFont _headerfont, _labelsfont;
private BA ba;
private String event;
private final B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
private B4XViewWrapper body;
private int width, height, rows, first, total;

public String _initialize(BA ba, Object callback, String eventName) {
this.ba = ba;
event = eventName.toLowerCase(BA.cul);
_columns.Initialize();
_visiblerowids.Initialize();
_sql1.Initialize("", ":memory:", true);
_restoredefaultstyle();
return "";
}
// restores the default style
public String _restoredefaultstyle() {
_searchvisible = true;
_rowheight = Common.DipToCurrent(40);
_outoftext = "out of";
_totext = "to";
_moreavailabletext = "More available";
_nomatchestext = "No matches";
_evenrowcolor = 0xFFFFFFFF;
_oddrowcolor = 0xFFF0F0F0;
_textcolor = 0xFF000000;
_headertextcolor = 0xFFFFFFFF;
_bordercolor = 0xFFC0C0C0;
_headercolor = 0xFF606060;
_headerfont = xui.CreateFont(Typeface.DEFAULT_BOLD, 14);
_labelsfont = xui.CreateFont(Typeface.DEFAULT, 14);
return "";
}
public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
_mbase = wrap(base);
width = _mbase.getWidth();
height = _mbase.getHeight();
int h = Common.DipToCurrent(40), nw = Common.DipToCurrent(36);
_pnlheader = xui.CreatePanel(ba, "");
_mbase.AddView((View) _pnlheader.getObject(), 0, 0, width, h);
_pnlheader.setColor(0xFFFFFFFF);
_lblfirst = navLabel("|<", 0, nw, h);
_lblback = navLabel("<", nw, nw, h);
_lblnumber = navLabel("1", 2 * nw, nw, h);
_lblnext = navLabel(">", 3 * nw, nw, h);
_lbllast = navLabel(">|", 4 * nw, nw, h);
_lblfromto = navLabel("", 5 * nw, Math.max(0, width - 5 * nw), h);
_lblfromto.SetTextAlignment("CENTER", "RIGHT");
body = xui.CreatePanel(ba, "");
_mbase.AddView((View) body.getObject(), 0, h, width, Math.max(0, height - h));
return "";
}
public String _base_resize(double w, double h) {
if ((int) w == width && (int) h == height) return "";
width = (int) w;
height = (int) h;
_pnlheader.setWidth(width);
_lblfromto.setWidth(Math.max(0, width - _lblfromto.getLeft()));
body.setWidth(width);
body.setHeight(Math.max(0, height - _pnlheader.getHeight()));
if (rows > 0) { build(); fill(); }
return "";
}
public _b4xtablecolumn _addcolumn(String title, int type) {
_b4xtablecolumn c = new _b4xtablecolumn();
c.Title = title;
c.ColumnType = type;
c.SQLID = "c" + _columns.getSize();
c.CellsLayouts.Initialize();
_columns.Add(c);
return c;
}
/**
 * This runs synchronously and returns an empty string, while B4XTable.SetData returns a
 * ResumableSub. Every column is created as TEXT whatever its ColumnType, so numbers are stored and
 * compared as text.
 */
public String _setdata(List data) {
List none = new List();
none.Initialize();
_sql1.ExecNonQuery2("DROP TABLE IF EXISTS data", none);
StringBuilder cols = new StringBuilder(), qs = new StringBuilder();
for (int i = 0; i < _columns.getSize(); i++) {
cols.append(i == 0 ? "" : ", ").append(col(i).SQLID).append(" TEXT");
qs.append(i == 0 ? "?" : ", ?");
}
_sql1.ExecNonQuery2("CREATE TABLE data (" + cols + ")", none);
for (int r = 0; r < data.getSize(); r++) {
Object[] row = (Object[]) data.Get(r);
List args = new List();
args.Initialize();
for (int i = 0; i < _columns.getSize(); i++) args.Add(i < row.length ? String.valueOf(row[i]) : "");
_sql1.ExecNonQuery2("INSERT INTO data VALUES (" + qs + ")", args);
}
first = 0;
build();
fill();
return "";
}
public String _refresh() {
if (rows > 0) fill();
return "";
}
public int _getsize() {
return rows > 0 ? Integer.parseInt(_sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM data")) : 0;
}
public Map _getrow(long id) {
Map m = new Map();
m.Initialize();
if (rows == 0) return m;
SQL.CursorWrapper c = query("SELECT * FROM data WHERE rowid = ?", String.valueOf(id));
if (c.getRowCount() > 0) {
c.setPosition(0);
for (int i = 0; i < _columns.getSize(); i++) m.Put(col(i).Title, c.GetString(col(i).SQLID));
}
((Cursor) c.getObject()).close();
return m;
}
private _b4xtablecolumn col(int i) {
return (_b4xtablecolumn) _columns.Get(i);
}
private SQL.CursorWrapper query(String sql, String... args) {
return (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql1.ExecQuery2(sql, args));
}
private static B4XViewWrapper wrap(Object v) {
return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
}
private B4XViewWrapper label(B4XViewWrapper parent, int l, int t, int w, int h) {
TextView tv = new TextView(ba.context);
tv.setGravity(Gravity.CENTER);
parent.AddView(tv, l, t, w, h);
return wrap(tv);
}
private B4XViewWrapper navLabel(String text, int l, int w, int h) {
B4XViewWrapper lb = label(_pnlheader, l, 0, w, h);
lb.setText(text);
lb.setTextColor(0xFF000000);
((View) lb.getObject()).setOnClickListener(v -> navigate(lb));
return lb;
}
private void navigate(B4XViewWrapper lb) {
if (rows == 0) return;
int last = total == 0 ? 0 : (total - 1) / rows * rows;
int target = lb == _lblfirst ? 0 : lb == _lbllast ? last : lb == _lblback ? first - rows : lb == _lblnext ? first + rows : first;
target = Math.max(0, Math.min(last, target));
if (target == first) return;
first = target;
fill();
}
// creates the header cells and one cell panel per visible row for each column
private void build() {
((ViewGroup) body.getObject()).removeAllViews();
int rh = Math.max(1, _rowheight), n = _columns.getSize(), x = 0, fixed = 0, free = 0;
rows = Math.max(1, body.getHeight() / rh - 1);
for (int i = 0; i < n; i++) { if (col(i).Width > 0) fixed += col(i).Width; else free++; }
for (int i = 0; i < n; i++) {
_b4xtablecolumn c = col(i);
int w = c.Width > 0 ? c.Width : Math.max(0, width - fixed) / Math.max(1, free);
c.CellsLayouts.Initialize();
for (int r = 0; r <= rows; r++) {
B4XViewWrapper cell = xui.CreatePanel(ba, "");
body.AddView((View) cell.getObject(), x, r * rh, w, rh);
B4XViewWrapper lb = label(cell, 0, 0, w, rh);
if (r == 0) {
cell.setColor(_headercolor);
lb.setText(c.Title);
lb.setTextColor(_headertextcolor);
lb.setFont(_headerfont);
} else {
lb.setTextColor(_textcolor);
lb.setFont(_labelsfont);
}
c.CellsLayouts.Add(cell.getObject());
}
x += w;
}
}
// shows the page starting at row index 'first' and raises DataUpdated
private void fill() {
total = _getsize();
SQL.CursorWrapper c = query("SELECT rowid AS b4xrowid, * FROM data ORDER BY rowid LIMIT ? OFFSET ?", String.valueOf(rows), String.valueOf(first));
int n = c.getRowCount();
_visiblerowids.Initialize();
for (int r = 0; r < rows; r++) {
if (r < n) c.setPosition(r);
_visiblerowids.Add(r < n ? Long.parseLong(c.GetString("b4xrowid")) : 0L);
for (int i = 0; i < _columns.getSize(); i++) {
B4XViewWrapper cell = wrap(col(i).CellsLayouts.Get(r + 1));
cell.SetColorAndBorder(r % 2 == 0 ? _evenrowcolor : _oddrowcolor, 1, _bordercolor, 0);
B4XViewWrapper lb = wrap(((ViewGroup) cell.getObject()).getChildAt(0));
lb.setVisible(true);
lb.setText(r < n ? c.GetString(col(i).SQLID) : "");
}
}
((Cursor) c.getObject()).close();
_lblnumber.setText(String.valueOf(first / rows + 1));
_lblfromto.setText(total == 0 ? _nomatchestext
 : (first + 1) + " " + _totext + " " + (first + n) + " " + _outoftext + " " + total);
BA.handler.post(() -> ba.raiseEvent(this, event + "_dataupdated"));
}
}
