/*
 * Lists the code batches stored in the Codes table for one profile name and type, one table row
 * per GeneratedDate, and lets the user print, export as text, PDF or HTML, preview, or delete a
 * batch. Creation loads the layout, builds the three-column table and fills it from the database;
 * the table's data-updated handler then puts an options button into each filled row, tagged with
 * that row's GeneratedDate. A click runs a resumable sub that waits for the chosen option and
 * hands the GeneratedDate to the matching flow. Print, PDF, HTML and preview read the batch rows,
 * pass them to designhelper and wait for its generatehtml_result event. The statics _profilename,
 * _profiletype and _backtarget are read here but only reset, never set, so they must hold the
 * wanted values before the activity is created.
 */
package com.melmevia.codemaker;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.palmosoft.palmohtmltopdf.HtmlToPdf;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Android activity whose UI logic lives in static methods; these reach views and helpers through
 * the single instance held in mostCurrent, and the runtime object processBA raises them as events
 * by lower-case name.
 */
public class details extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * handlers dereference it, so they must only run while an instance is current.
	 */
	public static details mostCurrent; 
	private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by later instances; it raises the
	 * subs below by name and resumes the waiting resumable subs.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout builds it, which onResume checks to skip the resume
	 * message during creation.
	 */
	BA activityBA;
     ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds the last instance paused without finishing; the next onCreate finishes it, so only one
     * instance of this activity stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Passed to activity_create as its first-time flag and cleared after the first create in this
     * process.
     */
    static boolean isFirst = true;
    /**
     * Reset by each onCreate; WaitForLayout sets it before running the create sequence so that
     * sequence runs once per instance.
     */
    static boolean afterFirstLayout;
    /**
     * Looked up on the first key press and cached, so subExists is asked only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Filters _loadcodedates together with _profiletype and is passed to designhelper when a batch is
 * rendered.
 */
public static String _profilename = "";
/**
 * Besides filtering the batch list, the delete flow compares it with "1" to choose the user
 * removal command; any other value selects the hotspot command.
 */
public static String _profiletype = "";
/**
 * Only the value "Dash" makes the back key open the dash activity; with any other value the back
 * key is consumed and does nothing.
 */
public static String _backtarget = "";
public Common __c = null;
public b4xtable _b4xtable1 = null;
public uihelper _uihelper = null;
public PanelWrapper _panel1 = null;
public WebViewWrapper _webview1 = null;
public ButtonWrapper _button1 = null;
/**
 * Index of each display column in the row arrays and the table, set by _setupviews: 0, 1, 2 left
 * to right, reversed for language 4. The slot at _thirdcolumn holds the raw GeneratedDate, which
 * is the batch key.
 */
public static int _firstcolumn;
public static int _secondcolumn;
public static int _thirdcolumn;
public RuntimePermissions _permissions = null;
/**
 * Removal command templates: CHR34 becomes a double quote and [numbers] becomes the
 * comma-separated codes of the batch in the delete flow.
 */
public static String _usermikrotikcommand = "";
public static String _hotspotmikrotikcommand = "";
public dateutils _dateutils = null;
public main _main = null;
public login _login = null;
public mikrotikdata _mikrotikdata = null;
public dash _dash = null;
public carddesign _carddesign = null;
public starter _starter = null;
public contact _contact = null;
public generatecard _generatecard = null;
public lang _lang = null;
public setting _setting = null;
public settingactivity _settingactivity = null;
public sizesize _sizesize = null;
public xuiviewsutils _xuiviewsutils = null;

/**
 * The order matters: _setupviews must add the columns and fix the column indices before
 * _loadcodedates fills rows by those indices, and fonts are applied after the layout has been
 * loaded.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("Details",mostCurrent.activityBA);
_setupviews();
_loadcodedates();
mostCurrent._uihelper._applycustomfonts((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
return "";
}
/**
 * Always returns true, so HandleKeyDelayed treats every key as consumed and never finishes the
 * activity itself; only the "Dash" back target leaves, by starting dash and finishing here.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK && BA.switchObjectToInt(_backtarget,"Dash")==0) {
Common.StartActivity(processBA,dash.getObject());
mostCurrent._activity.Finish();
}
return true;
}
/**
 * The column taken at _thirdcolumn is the options column in both layouts, because _setupviews adds
 * the options header last for left-to-right and first for language 4.
 */
public static String  _b4xtable1_dataupdated() throws Exception{
mostCurrent._uihelper._styletable(mostCurrent._b4xtable1);
b4xtable._b4xtablecolumn _lastcolumn = (b4xtable._b4xtablecolumn)(mostCurrent._b4xtable1._columns.Get(_thirdcolumn));
ColorDrawable _cd = new ColorDrawable();
// Each page slot _i reads the row of its visible row id. The loop stops at the first slot whose row
// holds no values.
int _rowcount = mostCurrent._b4xtable1._visiblerowids.getSize();
// Adds an options button to every filled cell of the last column
for (int _i = 1; _i <= _rowcount; _i++) {
anywheresoftware.b4a.objects.collections.Map _rowdata = mostCurrent._b4xtable1._getrow((long) BA.ObjectToNumber(mostCurrent._b4xtable1._visiblerowids.Get(_i-1)));
if (_rowdata.getSize()==0) {
break;
}
// Cell layouts are read from index 1 while visible ids are read at _i-1, so layout _i belongs to
// visible row _i-1.
B4XViewWrapper _cell = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lastcolumn.CellsLayouts.Get(_i));
// A new button is made for each filled row on every data update; its event prefix routes clicks to
// _btnoption_click.
ButtonWrapper _b = new ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,"btnOption");
// Tag payload: slot 0 is the row slot number, slot 1 the row's GeneratedDate text, which is the
// only part the option flow reads.
String[] _data = new String[2];
Arrays.fill(_data,"");
_data[0] = BA.NumberToString(_i);
_data[1] = BA.ObjectToString(_rowdata.GetValueAt(_thirdcolumn));
_b.setTextColor(mostCurrent._uihelper._textcolor);
_b.setText(BA.ObjectToCharSequence(lang._optionslabel(mostCurrent.activityBA,setting._mylang)));
_b.setTypeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename));
_b.setPadding(new int[]{0,0,0,0});
// Example: a 150 by 60 cell gives a 100 by 40 button with 50 by 20 of spare room, so it is placed
// at 25, 10 and is centered; the drawable's corner radius of half the height, 20, rounds the ends.
int _cellwidth = (int) (_cell.getWidth()/1.5);
int _cellheight = (int) (_cell.getHeight()/1.5);
double _borderwidth = _cell.getWidth()-_cellwidth;
double _borderheight = _cell.getHeight()-_cellheight;
_b.setWidth(_cellwidth);
_b.setHeight(_cellheight);
_cd.Initialize(mostCurrent._uihelper._accentcolor,(int) (_cellheight/2.0));
_b.setBackground(_cd.getObject());
_cell.AddView(_b.getObject(),(int) (_borderwidth/2.0),(int) (_borderheight/2.0),_cellwidth,_cellheight);
sizesize._fittexttobutton(mostCurrent.activityBA,_b,_b.getText(),0.6F);
// The tag is set last, after sizing and text fitting, and carries the batch key to the click
// handler.
_b.setTag(_data);
}
int _rowcount2 = mostCurrent._b4xtable1._visiblerowids.getSize();
// Empty rows get their views hidden, filled rows get the cell text cleared
for (int _j = 1; _j <= _rowcount2; _j++) {
B4XViewWrapper _cellx = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _lastcolumn.CellsLayouts.Get(_j));
// A visible row id of 0 marks a page slot without a row; every view in that cell is hidden,
// including any button added there on an earlier update.
if ((int) BA.ObjectToNumber(mostCurrent._b4xtable1._visiblerowids.Get(_j-1))==0) {
BA.IterableList _views = _cellx.GetAllViewsRecursive();
int _viewcount = _views.getSize();
for (int _k = 0; _k < _viewcount; _k++) {
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(_k))).setVisible(false);
}
}else {
// The stored GeneratedDate value would show as cell text under the button; only the first view
// found is blanked, and the value stays in the table data and the button tag.
BA.IterableList _views = _cellx.GetAllViewsRecursive();
if (_views.getSize() > 0) {
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _views.Get(0))).setText(BA.ObjectToCharSequence(""));
}
}
}
return "";
}
/**
 * Starts the option flow; state 0 reads the clicked button through Sender before the first wait,
 * while the click event is still current.
 */
public static void  _btnoption_click() throws Exception{
new ResumableSub_btnOption_Click(null).resume(processBA, null);
}
/**
 * Resumable state machine: each WaitFor returns from resume, and the runtime calls resume again
 * when the named event arrives from the given object, with its parameters in result. States 81 to
 * 98 copy those results into fields, which keep the sub's locals across waits.
 */
public static class ResumableSub_btnOption_Click extends BA.ResumableSub {
public ResumableSub_btnOption_Click(details parent) {
this.parent = parent;
}
details parent;
ButtonWrapper _b = null;
String[] _tag = null;
List _buttontexts = null;
int _option = 0;
InputDialog.FileDialog _fd = null;
CSBuilder _cs1 = null;
CSBuilder _cs2 = null;
CSBuilder _cs3 = null;
Object _sf = null;
int _result = 0;
String _ill = "";
ByteConverter _bc = null;
char _c = '\0';
CSBuilder _cs = null;
mikrotikapi _mk = null;
boolean _success = false;
byte[] _buffer = null;
SQL.CursorWrapper _cursor = null;
String _codes = "";
int _i = 0;
String _delete = "";
/**
 * Three copies of the forbidden-character scan, one each for the text, PDF and HTML branches, each
 * with its own array, index and length.
 */
char[] group33;
int index33;
int groupLen33;
char[] group58;
int index58;
int groupLen58;
char[] group83;
int index83;
int groupLen83;
/**
 * Loop bounds for collecting the batch's codes in the delete flow; step is always 1.
 */
int step121;
int limit121;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_b = new ButtonWrapper();
_b = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
_tag = (String[]) _b.getTag();
// Option order fixes the numbers used in state 1: 1 print, 2 text, 3 PDF, 4 HTML, 5 preview, 6
// delete.
_buttontexts = new List();
_buttontexts.Initialize();
_buttontexts.Add(lang._printlabel(mostCurrent.activityBA,setting._mylang));
_buttontexts.Add(lang._save_as_text(mostCurrent.activityBA,setting._mylang));
_buttontexts.Add(lang._save_as_pdf(mostCurrent.activityBA,setting._mylang));
_buttontexts.Add(lang._save_as_html(mostCurrent.activityBA,setting._mylang));
_buttontexts.Add(lang._previewlabel(mostCurrent.activityBA,setting._mylang));
_buttontexts.Add(lang._deletelabel(mostCurrent.activityBA,setting._mylang));
mostCurrent._uihelper._showoptions(mostCurrent._activity.getObject(),lang._optionslabel(mostCurrent.activityBA,setting._mylang),_buttontexts);
// Waits for uihelper's selected_option event; state 81 stores its integer, and any value outside 1
// to 6 falls to the default and ends the sub through state 80.
Common.WaitFor("selected_option", processBA, this, mostCurrent._uihelper);
this.state = 81;
return;

case 1:
this.state = 80;
// Example: choosing the third entry gives 3, which jumps to state 23 and opens the PDF save
// dialog.
switch (_option) {
case 1:
this.state = 3;
continue;
case 2:
this.state = 5;
continue;
case 3:
this.state = 23;
continue;
case 4:
this.state = 41;
continue;
case 5:
this.state = 59;
continue;
case 6:
this.state = 61;
continue;
default:
continue;
}

case 3:
this.state = 80;
// Printing runs as its own resumable sub, so this sub ends right after starting it.
_printcodes(_tag[1]);
continue;

// Text export: a save dialog opening in the app's external directory with localized title, OK and
// Cancel labels; its result arrives as dialog_result from the ShowAsync object.
case 5:
this.state = 6;
_fd = new InputDialog.FileDialog();
_fd.setFilePath(mostCurrent._permissions.GetSafeDirDefaultExternal(""));
_fd.TextColor = Colors.Black;
_cs1 = new CSBuilder();
_cs2 = new CSBuilder();
_cs3 = new CSBuilder();
_cs1.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._save_as_text(mostCurrent.activityBA,setting._mylang))).PopAll();
_cs2.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._oklabel(mostCurrent.activityBA,setting._mylang))).PopAll();
_cs3.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._cancellabel(mostCurrent.activityBA,setting._mylang))).PopAll();
_sf = _fd.ShowAsync(BA.ObjectToCharSequence(_cs1.getObject()),BA.ObjectToString(_cs2),BA.ObjectToString(_cs3),"",mostCurrent.activityBA,(Bitmap) Common.Null,false);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 82;
return;

case 6:
this.state = 21;
// Any response other than POSITIVE skips to state 21 and ends without writing.
if (_result==DialogResponse.POSITIVE) { 
this.state = 8;
}
continue;

case 8:
this.state = 9;
continue;

case 9:
this.state = 12;
// A blank or whitespace-only name shows a message and returns, ending the sub; the user has to
// open the options again.
if (_fd.getChosenName().trim().equals("")) { 
this.state = 11;
}
continue;

case 11:
this.state = 12;
mostCurrent._uihelper._showcoloredmessagebox(lang._you_must_type_file_name(mostCurrent.activityBA,setting._mylang),"",mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._accentcolor);
return;

case 12:
this.state = 13;
// Forbidden file-name characters / \ : * ? " < > |, with the double quote put in through the CHR34
// placeholder.
_ill = "/\\:*?CHR34<>|".replace("CHR34",BA.ObjectToString(Character.valueOf(Common.Chr(34))));
_bc = new ByteConverter();
continue;

case 13:
this.state = 20;
// States 83 and 84 form the loop head and increment, states 15 to 19 the body; the first forbidden
// character found shows the list and ends the sub, and a clean name reaches state 20.
group33 = _bc.ToChars(_ill);
index33 = 0;
groupLen33 = group33.length;
this.state = 83;
continue;

case 15:
this.state = 16;
continue;

case 16:
this.state = 19;
// Example: the name "a?b" matches on '?' and is rejected, while "batch1" passes every check.
if (_fd.getChosenName().contains(BA.ObjectToString(_c))) { 
this.state = 18;
}
continue;

case 18:
this.state = 19;
mostCurrent._uihelper._showcoloredmessagebox(lang._file_name_cannot_contain_any_of_these_characters(mostCurrent.activityBA,setting._mylang)+"\n\n"+_ill,"",mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._accentcolor);
return;

case 19:
this.state = 84;
continue;

case 20:
this.state = 21;
// Adds .txt unless the name already ends with it, ignoring case: "codes" becomes "codes.txt",
// "Codes.TXT" is kept.
_savetext(_tag[1],_fd.getFilePath(),BA.ObjectToString((_fd.getChosenName().toLowerCase().endsWith(".txt")) ? (_fd.getChosenName()) : (_fd.getChosenName()+".txt")));
continue;

case 21:
this.state = 80;
continue;

// PDF export runs the same dialog and checks as the text branch, through states 23 to 39 with 85
// to 87 for its waits and loop.
case 23:
this.state = 24;
_fd = new InputDialog.FileDialog();
_fd.setFilePath(mostCurrent._permissions.GetSafeDirDefaultExternal(""));
_fd.TextColor = Colors.Black;
_cs1 = new CSBuilder();
_cs2 = new CSBuilder();
_cs3 = new CSBuilder();
_cs1.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._save_as_pdf(mostCurrent.activityBA,setting._mylang))).PopAll();
_cs2.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._oklabel(mostCurrent.activityBA,setting._mylang))).PopAll();
_cs3.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._cancellabel(mostCurrent.activityBA,setting._mylang))).PopAll();
_sf = _fd.ShowAsync(BA.ObjectToCharSequence(_cs1.getObject()),BA.ObjectToString(_cs2),BA.ObjectToString(_cs3),"",mostCurrent.activityBA,(Bitmap) Common.Null,false);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 85;
return;

case 24:
this.state = 39;
if (_result==DialogResponse.POSITIVE) { 
this.state = 26;
}
continue;

case 26:
this.state = 27;
continue;

case 27:
this.state = 30;
if (_fd.getChosenName().trim().equals("")) { 
this.state = 29;
}
continue;

case 29:
this.state = 30;
mostCurrent._uihelper._showcoloredmessagebox(lang._you_must_type_file_name(mostCurrent.activityBA,setting._mylang),"",mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._accentcolor);
return;

case 30:
this.state = 31;
_ill = "/\\:*?CHR34<>|".replace("CHR34",BA.ObjectToString(Character.valueOf(Common.Chr(34))));
_bc = new ByteConverter();
continue;

case 31:
this.state = 38;
group58 = _bc.ToChars(_ill);
index58 = 0;
groupLen58 = group58.length;
this.state = 86;
continue;

case 33:
this.state = 34;
continue;

case 34:
this.state = 37;
if (_fd.getChosenName().contains(BA.ObjectToString(_c))) { 
this.state = 36;
}
continue;

case 36:
this.state = 37;
mostCurrent._uihelper._showcoloredmessagebox(lang._file_name_cannot_contain_any_of_these_characters(mostCurrent.activityBA,setting._mylang)+"\n\n"+_ill,"",mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._accentcolor);
return;

case 37:
this.state = 87;
continue;

case 38:
this.state = 39;
// Writes nothing here: _generatepdf works asynchronously and reports the outcome through
// _pdf_finished.
_generatepdf(_tag[1],_fd.getFilePath(),BA.ObjectToString((_fd.getChosenName().toLowerCase().endsWith(".pdf")) ? (_fd.getChosenName()) : (_fd.getChosenName()+".pdf")));
continue;

case 39:
this.state = 80;
continue;

// HTML export repeats the same steps through states 41 to 57 with 88 to 90, ending in
// _generatehtml with a .html name.
case 41:
this.state = 42;
_fd = new InputDialog.FileDialog();
_fd.setFilePath(mostCurrent._permissions.GetSafeDirDefaultExternal(""));
_fd.TextColor = Colors.Black;
_cs1 = new CSBuilder();
_cs2 = new CSBuilder();
_cs3 = new CSBuilder();
_cs1.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._save_as_html(mostCurrent.activityBA,setting._mylang))).PopAll();
_cs2.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._oklabel(mostCurrent.activityBA,setting._mylang))).PopAll();
_cs3.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._cancellabel(mostCurrent.activityBA,setting._mylang))).PopAll();
_sf = _fd.ShowAsync(BA.ObjectToCharSequence(_cs1.getObject()),BA.ObjectToString(_cs2),BA.ObjectToString(_cs3),"",mostCurrent.activityBA,(Bitmap) Common.Null,false);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 88;
return;

case 42:
this.state = 57;
if (_result==DialogResponse.POSITIVE) { 
this.state = 44;
}
continue;

case 44:
this.state = 45;
continue;

case 45:
this.state = 48;
if (_fd.getChosenName().trim().equals("")) { 
this.state = 47;
}
continue;

case 47:
this.state = 48;
mostCurrent._uihelper._showcoloredmessagebox(lang._you_must_type_file_name(mostCurrent.activityBA,setting._mylang),"",mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._accentcolor);
return;

case 48:
this.state = 49;
_ill = "/\\:*?CHR34<>|".replace("CHR34",BA.ObjectToString(Character.valueOf(Common.Chr(34))));
_bc = new ByteConverter();
continue;

case 49:
this.state = 56;
group83 = _bc.ToChars(_ill);
index83 = 0;
groupLen83 = group83.length;
this.state = 89;
continue;

case 51:
this.state = 52;
continue;

case 52:
this.state = 55;
if (_fd.getChosenName().contains(BA.ObjectToString(_c))) { 
this.state = 54;
}
continue;

case 54:
this.state = 55;
mostCurrent._uihelper._showcoloredmessagebox(lang._file_name_cannot_contain_any_of_these_characters(mostCurrent.activityBA,setting._mylang)+"\n\n"+_ill,"",mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._accentcolor);
return;

case 55:
this.state = 90;
continue;

case 56:
this.state = 57;
_generatehtml(_tag[1],_fd.getFilePath(),BA.ObjectToString((_fd.getChosenName().toLowerCase().endsWith(".html")) ? (_fd.getChosenName()) : (_fd.getChosenName()+".html")));
continue;

case 57:
this.state = 80;
continue;

case 59:
this.state = 80;
// Preview runs as its own resumable sub and ends this one.
_preview(_tag[1]);
continue;

case 61:
this.state = 62;
// Asks for confirmation before deleting; the answer arrives as uihelper's selected_result event.
mostCurrent._uihelper._showmessage(mostCurrent._activity.getObject(),lang._alertlabel(mostCurrent.activityBA,setting._mylang),lang._the_cards_will_be_completely_deleted_from_the_app_as_well_as_from_the_mikrotik_router(mostCurrent.activityBA,setting._mylang));
Common.WaitFor("selected_result", processBA, this, mostCurrent._uihelper);
this.state = 91;
return;

case 62:
this.state = 67;
// Any answer other than POSITIVE goes to state 64 and ends without touching the router or the
// database.
if (_result!=DialogResponse.POSITIVE) { 
this.state = 64;
}
continue;

case 64:
this.state = 67;
return;

case 67:
// Removes the cards from the router through a temporary script, then from the database
this.state = 68;
_cs = new CSBuilder();
_cs.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._please_wait(mostCurrent.activityBA,setting._mylang))).PopAll();
// The progress dialog cannot be cancelled; each failure path below hides it, and the last step
// hides it after the database delete.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(_cs.getObject()),false);
_mk = new mikrotikapi();
_mk._initialize(processBA,details.getObject());
// The stored port text is parsed as a double and truncated, so "8728" gives 8728; a non-numeric
// value throws before any connection starts.
_mk._connect(mikrotikdata._routerip,mikrotikdata._usessl,(int) Double.parseDouble(mikrotikdata._routerport));
Common.WaitFor("mk_connected", processBA, this, _mk);
this.state = 92;
return;

case 68:
this.state = 71;
// On a failed connection nothing is deleted anywhere.
if (!_success) { 
this.state = 70;
}
continue;

case 70:
this.state = 71;
Common.ProgressDialogHide();
mostCurrent._uihelper._showcoloredmessagebox(lang._unable_to_connect(mostCurrent.activityBA,setting._mylang),lang._alertlabel(mostCurrent.activityBA,setting._mylang),mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._textcolor);
return;

case 71:
this.state = 72;
// Signs in with the stored credentials; a failed login disconnects before stopping.
_mk._signin(mikrotikdata._username,mikrotikdata._password,mikrotikdata._newapi);
Common.WaitFor("login_result", processBA, this, _mk);
this.state = 93;
return;

case 72:
this.state = 75;
if (!_success) { 
this.state = 74;
}
continue;

case 74:
this.state = 75;
Common.ProgressDialogHide();
mostCurrent._uihelper._showcoloredmessagebox(lang._unable_to_login(mostCurrent.activityBA,setting._mylang),lang._alertlabel(mostCurrent.activityBA,setting._mylang),mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._textcolor);
_mk._disconnect();
return;

case 75:
this.state = 76;
// Each router command is sent as a command word followed by its attribute words; this first
// removes any script named mkgen, and the reply is awaited but not inspected.
_mk._send("/system/script/remove",false,false);
_mk._send("=numbers=mkgen",true,true);
Common.WaitFor("data_back", processBA, this, _mk);
this.state = 94;
return;

case 76:
this.state = 79;
this.step121 = 1;
// With zero rows the body never runs and _codes stays empty.
this.limit121 = _cursor.getRowCount()-1;
_i = 0;
this.state = 95;
continue;

case 78:
this.state = 96;
// Example: rows A1 and B2 build "A1,B2,", and state 79 trims the trailing comma to "A1,B2".
_codes = _codes+_cursor.GetString("Code1")+",";
_cursor.setPosition(_cursor.getPosition()+1);
continue;

case 79:
this.state = 80;
_codes = _codes.substring(0,_codes.length()-1);
// Example: type "1" with codes A1,B2 sends =source={/tool user-manager user remove
// numbers="A1,B2"}, completing the script add begun in state 94.
if (_profiletype.equals(BA.NumberToString(1))) { 
_delete = BA.ObjectToString(_usermikrotikcommand);
}else {
_delete = BA.ObjectToString(_hotspotmikrotikcommand);
}
_delete = _delete.replace("CHR34",BA.ObjectToString(Character.valueOf(Common.Chr(34))));
_mk._send("=source={"+_delete.replace("[numbers]",_codes)+"}",true,true);
Common.WaitFor("data_back", processBA, this, _mk);
this.state = 97;
return;

case 80:
this.state = -1;
continue;

case 81:
this.state = 1;
_option = (Integer) result[0];
continue;

case 82:
this.state = 6;
_result = (Integer) result[0];
continue;

case 83:
this.state = 20;
if (index33 < groupLen33) {
this.state = 15;
_c = group33[index33];
}
continue;

case 84:
this.state = 83;
index33++;
continue;

case 85:
this.state = 24;
_result = (Integer) result[0];
continue;

case 86:
this.state = 38;
if (index58 < groupLen58) {
this.state = 33;
_c = group58[index58];
}
continue;

case 87:
this.state = 86;
index58++;
continue;

case 88:
this.state = 42;
_result = (Integer) result[0];
continue;

case 89:
this.state = 56;
if (index83 < groupLen83) {
this.state = 51;
_c = group83[index83];
}
continue;

case 90:
this.state = 89;
index83++;
continue;

case 91:
this.state = 62;
_result = (Integer) result[0];
continue;

case 92:
this.state = 68;
_success = (Boolean) result[0];
continue;

case 93:
this.state = 72;
_success = (Boolean) result[0];
continue;

case 94:
this.state = 76;
_buffer = (byte[]) result[0];
// Starts the script add, which stays open while the database is read; its source attribute is sent
// in state 79.
_mk._send("/system/script/add",false,false);
_mk._send("=name=mkgen",false,false);
_cursor = new SQL.CursorWrapper();
// Selects codes by GeneratedDate alone, not by profile, matching the delete in state 98.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._sql.ExecQuery2("SELECT Code1 FROM Codes WHERE GeneratedDate=?",new String[]{_tag[1]}));
_codes = "";
_cursor.setPosition(0);
continue;

case 95:
this.state = 79;
if ((step121 > 0 && _i <= limit121) || (step121 < 0 && _i >= limit121)) this.state = 78;
continue;

case 96:
this.state = 95;
_i = _i + 0 + step121;
continue;

case 97:
this.state = 80;
_buffer = (byte[]) result[0];
// Runs the script that was just added, then waits for its reply.
_mk._send("/system/script/run",false,false);
_mk._send("=number=mkgen",true,true);
Common.WaitFor("data_back", processBA, this, _mk);
this.state = 98;
return;

case 98:
this.state = 80;
_buffer = (byte[]) result[0];
// Removes the temporary script; no reply is awaited for this command.
_mk._send("/system/script/remove",false,false);
_mk._send("=numbers=mkgen",true,false);
// Deletes every stored row of the batch; the following reload drops its row from the table.
starter._sql.ExecNonQuery2("DELETE FROM Codes WHERE GeneratedDate=?",Common.ArrayToList(new String[]{_tag[1]}));
_loadcodedates();
Common.ProgressDialogHide();
continue;

default:
continue;
            }
        }
    }
}
/**
 * Empty handlers whose parameter lists match the events awaited with WaitFor; the values reach the
 * waiting resumable subs as result arrays.
 */
public static void  _data_back(byte[] _buffer) throws Exception{
}
public static void  _dialog_result(int _result) throws Exception{
}
public static void  _generatehtml_result(String _html,List _codes) throws Exception{
}
public static void  _login_result(boolean _success) throws Exception{
}
public static void  _mk_connected(boolean _success) throws Exception{
}
public static void  _selected_option(int _option) throws Exception{
}
public static void  _selected_result(int _result) throws Exception{
}
/**
 * Closes the preview: blanks the web view, then hides the panel that _preview shows.
 */
public static String  _button1_click() throws Exception{
mostCurrent._webview1.LoadHtml("");
mostCurrent._panel1.setVisible(false);
return "";
}
/**
 * Maps a display header to the table's internal column c0, c1 or c2 through the current column
 * indices, then updates that cell by rowid and refreshes. Example: left to right, the date header
 * gives c0; for language 4 it gives c2.
 */
public static String _updatecell(String _columnname,long _itemid,String _value) throws Exception{
String _code = "";
switch (BA.switchObjectToInt(_columnname,lang._datelabel(mostCurrent.activityBA,setting._mylang),lang._codeslabel(mostCurrent.activityBA,setting._mylang),lang._optionslabel(mostCurrent.activityBA,setting._mylang))) {
case 0: {
_code = "c"+BA.NumberToString(_firstcolumn);
 break; }
case 1: {
_code = "c"+BA.NumberToString(_secondcolumn);
 break; }
case 2: {
_code = "c"+BA.NumberToString(_thirdcolumn);
 break; }
}
// Only the column name is put into the SQL text; the value and rowid go in as parameters.
mostCurrent._b4xtable1._sql1.ExecNonQuery2("UPDATE data SET "+Common.SmartStringFormatter("",_code)+" = ? WHERE rowid = ?",Common.ArrayToList(new String[]{_value,BA.NumberToString(_itemid)}));
mostCurrent._b4xtable1._refresh();
return "";
}
/**
 * Returns as soon as the sub first waits; the file is written later when designhelper's result
 * arrives.
 */
public static void  _generatehtml(String _generatedate,String _dir,String _filename) throws Exception{
new ResumableSub_GenerateHTML(null,_generatedate,_dir,_filename).resume(processBA, null);
}
/**
 * Renders a batch to an HTML file: shows progress, reads the batch rows ordered by ID, takes the
 * layout from the first row, builds the code list, has designhelper render it, then writes the
 * result to the chosen path.
 */
public static class ResumableSub_GenerateHTML extends BA.ResumableSub {
public ResumableSub_GenerateHTML(details parent,String _generatedate,String _dir,String _filename) {
this.parent = parent;
this._generatedate = _generatedate;
this._dir = _dir;
this._filename = _filename;
}
details parent;
String _generatedate;
String _dir;
String _filename;
CSBuilder _cs = null;
String _q = "";
int _screenw = 0;
int _codecolor = 0;
int _labelleft = 0;
int _labeltop = 0;
int _labelw = 0;
int _labelh = 0;
int _label2left = 0;
int _label2top = 0;
int _label2w = 0;
int _label2h = 0;
int _selecteddesign = 0;
float _fontsize = 0f;
String _photo = "";
List _codes = null;
SQL.CursorWrapper _cursor = null;
int _i = 0;
String[] _row = null;
designhelper _dh = null;
PanelWrapper _l1 = null;
PanelWrapper _l2 = null;
String _html = "";
int step12;
int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cs = new CSBuilder();
_cs.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._please_wait(mostCurrent.activityBA,setting._mylang))).PopAll();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(_cs.getObject()),false);
// The four rendering subs use this same query, so changes to the Codes columns must be made in all
// of them.
_q = "SELECT ID ,ProfileName, ProfileType, Code1, Code2, Photo, SelectedDesign, ScreenW, TextColor, FontSize, LabelLeft, LabelTop, LabelW, LabelH, Label2Left, Label2Top, Label2W, Label2H FROM Codes WHERE GeneratedDate = ? ORDER BY ID ASC";
_screenw = 0;
_codecolor = 0;
_labelleft = 0;
_labeltop = 0;
_labelw = 0;
_labelh = 0;
_label2left = 0;
_label2top = 0;
_label2w = 0;
_label2h = 0;
_selecteddesign = 0;
_fontsize = 0f;
_photo = "";
_codes = new List();
_codes.Initialize();
_cursor = new SQL.CursorWrapper();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._sql.ExecQuery2(_q,new String[]{_generatedate}));
_cursor.setPosition(0);
continue;

case 1:
this.state = 8;
this.step12 = 1;
// Rows are walked by index; only row 0 supplies the layout fields in state 6, so the batch is
// rendered with the first row's settings.
this.limit12 = _cursor.getRowCount()-1;
_i = 0;
this.state = 18;
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 7;
if (_i==0) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_screenw = _cursor.GetInt("ScreenW");
_codecolor = _cursor.GetInt("TextColor");
_labelleft = _cursor.GetInt("LabelLeft");
_labeltop = _cursor.GetInt("LabelTop");
_labelw = _cursor.GetInt("LabelW");
_labelh = _cursor.GetInt("LabelH");
_label2left = _cursor.GetInt("Label2Left");
_label2top = _cursor.GetInt("Label2Top");
_label2w = _cursor.GetInt("Label2W");
_label2h = _cursor.GetInt("Label2H");
// FontSize is read as text and parsed; a non-numeric value throws here.
_fontsize = (float) Double.parseDouble(_cursor.GetString("FontSize"));
_photo = _cursor.GetString("Photo");
_selecteddesign = _cursor.GetInt("SelectedDesign");
continue;

case 7:
this.state = 19;
// Each entry pairs Code1 with Code2; designhelper gets the whole list.
_row = new String[2];
Arrays.fill(_row,"");
_row[0] = _cursor.GetString("Code1");
_row[1] = _cursor.GetString("Code2");
_codes.Add(_row);
_cursor.setPosition(_cursor.getPosition()+1);
continue;

case 8:
this.state = 11;
// An empty batch hides the progress dialog and ends; without this check state 16 would read entry
// 0 of an empty list.
if (_cursor.getRowCount()==0) { 
this.state = 10;
}
continue;

case 10:
this.state = 11;
Common.ProgressDialogHide();
return;

case 11:
this.state = 12;
_dh = new designhelper();
continue;

case 12:
this.state = 17;
// SelectedDesign 1 renders from the code list and photo alone; any other value builds two label
// rectangles from the stored positions and sizes.
if (_selecteddesign==1) { 
this.state = 14;
continue;
}
this.state = 16;
continue;

case 14:
this.state = 17;
_dh._initialize(mostCurrent.activityBA,mostCurrent._activity,1,1,_profilename,_profiletype,1.0F,1,details.getObject());
_dh._generatehtmlusingcodelist(_codes,_photo);
continue;

case 16:
this.state = 17;
_dh._initialize(mostCurrent.activityBA,mostCurrent._activity,_screenw,0,_profilename,_profiletype,1.0F,100,details.getObject());
_l1 = new PanelWrapper();
_l2 = new PanelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
_l2.Initialize(mostCurrent.activityBA,"");
_l1.setLeft(_labelleft);
_l1.setTop(_labeltop);
_l1.setWidth(_labelw);
_l1.setHeight(_labelh);
_l2.setLeft(_label2left);
_l2.setTop(_label2top);
_l2.setWidth(_label2w);
_l2.setHeight(_label2h);
_row = (String[]) _codes.Get(0);
// The label count is 1 when the first row's Code2 is empty, otherwise 2.
_dh._generatehtmlforphotousingcodelist(_l1,_l2,_row[1].equals("") ? 1 : 2,_screenw,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)),_codecolor,_fontsize,_codes,_photo);
continue;

case 17:
this.state = -1;
// Waits for designhelper's generatehtml_result; result[0] is the HTML text and result[1] the code
// list.
Common.WaitFor("generatehtml_result", processBA, this, _dh);
this.state = 20;
return;

case 18:
this.state = 8;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 3;
continue;

case 19:
this.state = 18;
_i = _i + 0 + step12;
continue;

case 20:
this.state = -1;
_html = (String) result[0];
_codes = (List) result[1];
// Writes the HTML text to the chosen directory and file, then hides the progress dialog and
// confirms.
File.WriteString(_dir,_filename,_html);
Common.ProgressDialogHide();
mostCurrent._uihelper._showcoloredmessagebox(lang._successfuly_saved(mostCurrent.activityBA,setting._mylang),"",mostCurrent._uihelper._accentcolor,mostCurrent._uihelper._textcolor);
continue;

default:
continue;
            }
        }
    }
}
/**
 * Runs synchronously: one line per row, Code1 followed by a space and Code2 when Code2 is not
 * empty. Example: A1 and B2 give "A1 B2\n", A1 with an empty Code2 gives "A1\n". The query has no
 * ORDER BY.
 */
public static String _savetext(String _generatedate,String _dir,String _filename) throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cursor, starter._sql.ExecQuery2("SELECT Code1, Code2 FROM Codes WHERE GeneratedDate = ?",new String[]{_generatedate}));
_cursor.setPosition(0);
List _lines = new List();
_lines.Initialize();
int _last = _cursor.getRowCount()-1;
for (int _i = 0; _i <= _last; _i++) {
String _code1 = _cursor.GetString("Code1");
String _code2 = _cursor.GetString("Code2");
_lines.Add(_code1+BA.ObjectToString(_code2.equals("") ? "" : " "+_code2)+"\n");
_cursor.setPosition(_cursor.getPosition()+1);
}
_cursor.Close();
stringfunctions _sf = new stringfunctions();
_sf._initialize(processBA);
// The lines already end in newlines and are joined by stringfunctions before the file is written.
File.WriteString(_dir,_filename,_sf._join(_lines,false,false));
mostCurrent._uihelper._showcoloredmessagebox(lang._successfuly_saved(mostCurrent.activityBA,setting._mylang),"",mostCurrent._uihelper._accentcolor,mostCurrent._uihelper._textcolor);
return "";
}
/**
 * Raised as "globals" from afterFirstLayout before activity_create, so the helpers and view
 * wrappers exist when activity_create loads the layout.
 */
public static String  _globals() throws Exception{
mostCurrent._b4xtable1 = new b4xtable();
mostCurrent._uihelper = new uihelper();
_firstcolumn = 0;
_secondcolumn = 1;
_thirdcolumn = 2;
_usermikrotikcommand = "/tool user-manager user remove numbers=CHR34[numbers]CHR34";
_hotspotmikrotikcommand = "/ip hotspot user remove numbers=CHR34[numbers]CHR34";
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._permissions = new RuntimePermissions();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _setupviews() throws Exception{
// uihelper must be initialized before the table is set up and before any of its styling calls.
mostCurrent._uihelper._initialize(mostCurrent.activityBA,getObject());
// The height passed is 7% of the activity height.
mostCurrent._uihelper._inittable(mostCurrent._b4xtable1,Common.PerYToCurrent(7.0F,mostCurrent.activityBA));
// Language 4 is laid out right to left, so the columns are reversed
if (setting._mylang==4) { 
mostCurrent._uihelper._setlayoutrtl();
_firstcolumn = 2;
_secondcolumn = 1;
_thirdcolumn = 0;
// Columns are added in the same order as the column indices, so header position, row array slot
// and internal cN column agree.
mostCurrent._b4xtable1._addcolumn(lang._optionslabel(mostCurrent.activityBA,setting._mylang),mostCurrent._b4xtable1._column_type_text);
mostCurrent._b4xtable1._addcolumn(lang._codeslabel(mostCurrent.activityBA,setting._mylang),mostCurrent._b4xtable1._column_type_text);
mostCurrent._b4xtable1._addcolumn(lang._datelabel(mostCurrent.activityBA,setting._mylang),mostCurrent._b4xtable1._column_type_text);
 }else {
mostCurrent._uihelper._setlayoutltr();
_firstcolumn = 0;
_secondcolumn = 1;
_thirdcolumn = 2;
mostCurrent._b4xtable1._addcolumn(lang._datelabel(mostCurrent.activityBA,setting._mylang),mostCurrent._b4xtable1._column_type_text);
mostCurrent._b4xtable1._addcolumn(lang._codeslabel(mostCurrent.activityBA,setting._mylang),mostCurrent._b4xtable1._column_type_text);
mostCurrent._b4xtable1._addcolumn(lang._optionslabel(mostCurrent.activityBA,setting._mylang),mostCurrent._b4xtable1._column_type_text);
 }
// button1 is the preview's hide button; panel1 holds the preview and stays hidden until _preview
// shows it.
mostCurrent._uihelper._stylebutton(mostCurrent._button1);
mostCurrent._button1.setText(BA.ObjectToCharSequence(lang._hidelabel(mostCurrent.activityBA,setting._mylang)));
mostCurrent._panel1.setColor(Colors.White);
mostCurrent._panel1.setVisible(false);
return "";
}
/**
 * One row per batch of the current profile, newest GeneratedDate first, with its code count.
 */
public static String  _loadcodedates() throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(_cursor, starter._sql.ExecQuery2("SELECT COUNT(GeneratedDate) As CodeCount, GeneratedDate FROM Codes WHERE ProfileName=? AND ProfileType=? GROUP BY GeneratedDate ORDER BY GeneratedDate DESC",new String[]{_profilename,_profiletype}));
List _codedates = new List();
_codedates.Initialize();
// These setters change the process-wide DateTime formats, not just this table.
DateTime.setDateFormat("dd/MMM/yyyy");
DateTime.setTimeFormat("HH:mm:ss");
_cursor.setPosition(0);
int _last = _cursor.getRowCount()-1;
for (int _i = 0; _i <= _last; _i++) {
Object[] _row = new Object[3];
// The placeholders are all replaced below, since the three column indices are always 0, 1 and 2 in
// some order.
for (int _k = 0; _k < 3; _k++) {
_row[_k] = new Object();
}
// Date and time share a line in landscape, otherwise the time goes below
_row[_firstcolumn] = DateTime.Date(_cursor.GetLong("GeneratedDate").longValue())+BA.ObjectToString((Common.PerXToCurrent(100.0F,mostCurrent.activityBA)>Common.PerYToCurrent(100.0F,mostCurrent.activityBA)) ? " " : "\n")+DateTime.Time(_cursor.GetLong("GeneratedDate").longValue());
// Row count of the batch, taken from the grouped COUNT.
_row[_secondcolumn] = _cursor.GetString("CodeCount");
// The raw GeneratedDate number is kept as the batch key; it reaches the button tag and then the
// query parameters of every option flow.
_row[_thirdcolumn] = _cursor.GetString("GeneratedDate");
_codedates.Add(_row);
_cursor.setPosition(_cursor.getPosition()+1);
}
_cursor.Close();
// Replaces the table contents; the options buttons are added in _b4xtable1_dataupdated.
mostCurrent._b4xtable1._setdata(_codedates);
return "";
}
/**
 * Returns at the first wait; the outcome is reported through _pdf_finished.
 */
public static void  _generatepdf(String _generatedate,String _dir,String _filename) throws Exception{
new ResumableSub_GeneratePDF(null,_generatedate,_dir,_filename).resume(processBA, null);
}
/**
 * Same steps as the HTML sub up to state 20, where the HTML is converted to a PDF file instead of
 * being written as text.
 */
public static class ResumableSub_GeneratePDF extends BA.ResumableSub {
public ResumableSub_GeneratePDF(details parent,String _generatedate,String _dir,String _filename) {
this.parent = parent;
this._generatedate = _generatedate;
this._dir = _dir;
this._filename = _filename;
}
details parent;
String _generatedate;
String _dir;
String _filename;
CSBuilder _cs = null;
String _q = "";
int _screenw = 0;
int _codecolor = 0;
int _labelleft = 0;
int _labeltop = 0;
int _labelw = 0;
int _labelh = 0;
int _label2left = 0;
int _label2top = 0;
int _label2w = 0;
int _label2h = 0;
int _selecteddesign = 0;
float _fontsize = 0f;
String _photo = "";
List _codes = null;
SQL.CursorWrapper _cursor = null;
int _i = 0;
String[] _row = null;
designhelper _dh = null;
PanelWrapper _l1 = null;
PanelWrapper _l2 = null;
String _html = "";
HtmlToPdf _pdf = null;
int step12;
int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cs = new CSBuilder();
_cs.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._please_wait(mostCurrent.activityBA,setting._mylang))).PopAll();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(_cs.getObject()),false);
_q = "SELECT ID ,ProfileName, ProfileType, Code1, Code2, Photo, SelectedDesign, ScreenW, TextColor, FontSize, LabelLeft, LabelTop, LabelW, LabelH, Label2Left, Label2Top, Label2W, Label2H FROM Codes WHERE GeneratedDate = ? ORDER BY ID ASC";
_screenw = 0;
_codecolor = 0;
_labelleft = 0;
_labeltop = 0;
_labelw = 0;
_labelh = 0;
_label2left = 0;
_label2top = 0;
_label2w = 0;
_label2h = 0;
_selecteddesign = 0;
_fontsize = 0f;
_photo = "";
_codes = new List();
_codes.Initialize();
_cursor = new SQL.CursorWrapper();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._sql.ExecQuery2(_q,new String[]{_generatedate}));
_cursor.setPosition(0);
continue;

case 1:
this.state = 8;
this.step12 = 1;
this.limit12 = _cursor.getRowCount()-1;
_i = 0;
this.state = 18;
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 7;
if (_i==0) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_screenw = _cursor.GetInt("ScreenW");
_codecolor = _cursor.GetInt("TextColor");
_labelleft = _cursor.GetInt("LabelLeft");
_labeltop = _cursor.GetInt("LabelTop");
_labelw = _cursor.GetInt("LabelW");
_labelh = _cursor.GetInt("LabelH");
_label2left = _cursor.GetInt("Label2Left");
_label2top = _cursor.GetInt("Label2Top");
_label2w = _cursor.GetInt("Label2W");
_label2h = _cursor.GetInt("Label2H");
_fontsize = (float) Double.parseDouble(_cursor.GetString("FontSize"));
_photo = _cursor.GetString("Photo");
_selecteddesign = _cursor.GetInt("SelectedDesign");
continue;

case 7:
this.state = 19;
_row = new String[2];
Arrays.fill(_row,"");
_row[0] = _cursor.GetString("Code1");
_row[1] = _cursor.GetString("Code2");
_codes.Add(_row);
_cursor.setPosition(_cursor.getPosition()+1);
continue;

case 8:
this.state = 11;
if (_cursor.getRowCount()==0) { 
this.state = 10;
}
continue;

case 10:
this.state = 11;
Common.ProgressDialogHide();
return;

case 11:
this.state = 12;
_dh = new designhelper();
continue;

case 12:
this.state = 17;
if (_selecteddesign==1) { 
this.state = 14;
continue;
}
this.state = 16;
continue;

case 14:
this.state = 17;
_dh._initialize(mostCurrent.activityBA,mostCurrent._activity,1,1,_profilename,_profiletype,1.0F,1,details.getObject());
_dh._generatehtmlusingcodelist(_codes,_photo);
continue;

case 16:
this.state = 17;
_dh._initialize(mostCurrent.activityBA,mostCurrent._activity,_screenw,0,_profilename,_profiletype,1.0F,100,details.getObject());
_l1 = new PanelWrapper();
_l2 = new PanelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
_l2.Initialize(mostCurrent.activityBA,"");
_l1.setLeft(_labelleft);
_l1.setTop(_labeltop);
_l1.setWidth(_labelw);
_l1.setHeight(_labelh);
_l2.setLeft(_label2left);
_l2.setTop(_label2top);
_l2.setWidth(_label2w);
_l2.setHeight(_label2h);
_row = (String[]) _codes.Get(0);
_dh._generatehtmlforphotousingcodelist(_l1,_l2,_row[1].equals("") ? 1 : 2,_screenw,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)),_codecolor,_fontsize,_codes,_photo);
continue;

case 17:
this.state = -1;
Common.WaitFor("generatehtml_result", processBA, this, _dh);
this.state = 20;
return;

case 18:
this.state = 8;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 3;
continue;

case 19:
this.state = 18;
_i = _i + 0 + step12;
continue;

case 20:
this.state = -1;
_html = (String) result[0];
_codes = (List) result[1];
_pdf = new HtmlToPdf();
// The event name "pdf" routes the conversion result to _pdf_finished, which also hides the
// progress dialog, so it stays visible until conversion ends.
_pdf.Initialize(mostCurrent.activityBA,"pdf");
_pdf.ConvertFromString(_html,_dir,_filename);
continue;

default:
continue;
            }
        }
    }
}
/**
 * Hides the progress dialog left open by the PDF sub, then shows a success or an alert message.
 */
public static String  _pdf_finished(boolean _success) throws Exception{
Common.ProgressDialogHide();
if (_success) { 
mostCurrent._uihelper._showcoloredmessagebox(lang._successfuly_saved(mostCurrent.activityBA,setting._mylang),"",mostCurrent._uihelper._accentcolor,mostCurrent._uihelper._textcolor);
 }else {
mostCurrent._uihelper._showcoloredmessagebox(lang._oklabel(mostCurrent.activityBA,setting._mylang),lang._alertlabel(mostCurrent.activityBA,setting._mylang),mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._secondarycolor);
 }
return "";
}
/**
 * Returns at the first wait; the preview panel appears once designhelper's result arrives.
 */
public static void  _preview(String _generatedate) throws Exception{
new ResumableSub_Preview(null,_generatedate).resume(processBA, null);
}
/**
 * Same steps as the HTML sub, but the HTML is shown in the web view instead of being saved.
 */
public static class ResumableSub_Preview extends BA.ResumableSub {
public ResumableSub_Preview(details parent,String _generatedate) {
this.parent = parent;
this._generatedate = _generatedate;
}
details parent;
String _generatedate;
CSBuilder _cs = null;
String _q = "";
int _screenw = 0;
int _codecolor = 0;
int _labelleft = 0;
int _labeltop = 0;
int _labelw = 0;
int _labelh = 0;
int _label2left = 0;
int _label2top = 0;
int _label2w = 0;
int _label2h = 0;
int _selecteddesign = 0;
float _fontsize = 0f;
String _photo = "";
List _codes = null;
SQL.CursorWrapper _cursor = null;
int _i = 0;
String[] _row = null;
designhelper _dh = null;
PanelWrapper _l1 = null;
PanelWrapper _l2 = null;
String _html = "";
int step12;
int limit12;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_cs = new CSBuilder();
_cs.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._please_wait(mostCurrent.activityBA,setting._mylang))).PopAll();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(_cs.getObject()),false);
_q = "SELECT ID ,ProfileName, ProfileType, Code1, Code2, Photo, SelectedDesign, ScreenW, TextColor, FontSize, LabelLeft, LabelTop, LabelW, LabelH, Label2Left, Label2Top, Label2W, Label2H FROM Codes WHERE GeneratedDate = ? ORDER BY ID ASC";
_screenw = 0;
_codecolor = 0;
_labelleft = 0;
_labeltop = 0;
_labelw = 0;
_labelh = 0;
_label2left = 0;
_label2top = 0;
_label2w = 0;
_label2h = 0;
_selecteddesign = 0;
_fontsize = 0f;
_photo = "";
_codes = new List();
_codes.Initialize();
_cursor = new SQL.CursorWrapper();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._sql.ExecQuery2(_q,new String[]{_generatedate}));
_cursor.setPosition(0);
continue;

case 1:
this.state = 8;
this.step12 = 1;
this.limit12 = _cursor.getRowCount()-1;
_i = 0;
this.state = 18;
continue;

case 3:
this.state = 4;
continue;

case 4:
this.state = 7;
if (_i==0) { 
this.state = 6;
}
continue;

case 6:
this.state = 7;
_screenw = _cursor.GetInt("ScreenW");
_codecolor = _cursor.GetInt("TextColor");
_labelleft = _cursor.GetInt("LabelLeft");
_labeltop = _cursor.GetInt("LabelTop");
_labelw = _cursor.GetInt("LabelW");
_labelh = _cursor.GetInt("LabelH");
_label2left = _cursor.GetInt("Label2Left");
_label2top = _cursor.GetInt("Label2Top");
_label2w = _cursor.GetInt("Label2W");
_label2h = _cursor.GetInt("Label2H");
_fontsize = (float) Double.parseDouble(_cursor.GetString("FontSize"));
_photo = _cursor.GetString("Photo");
_selecteddesign = _cursor.GetInt("SelectedDesign");
continue;

case 7:
this.state = 19;
_row = new String[2];
Arrays.fill(_row,"");
_row[0] = _cursor.GetString("Code1");
_row[1] = _cursor.GetString("Code2");
_codes.Add(_row);
_cursor.setPosition(_cursor.getPosition()+1);
continue;

case 8:
this.state = 11;
if (_cursor.getRowCount()==0) { 
this.state = 10;
}
continue;

case 10:
this.state = 11;
Common.ProgressDialogHide();
return;

case 11:
this.state = 12;
_dh = new designhelper();
continue;

case 12:
this.state = 17;
if (_selecteddesign==1) { 
this.state = 14;
continue;
}
this.state = 16;
continue;

case 14:
this.state = 17;
_dh._initialize(mostCurrent.activityBA,mostCurrent._activity,1,1,_profilename,_profiletype,1.0F,1,details.getObject());
_dh._generatehtmlusingcodelist(_codes,_photo);
continue;

case 16:
this.state = 17;
_dh._initialize(mostCurrent.activityBA,mostCurrent._activity,_screenw,0,_profilename,_profiletype,1.0F,100,details.getObject());
_l1 = new PanelWrapper();
_l2 = new PanelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
_l2.Initialize(mostCurrent.activityBA,"");
_l1.setLeft(_labelleft);
_l1.setTop(_labeltop);
_l1.setWidth(_labelw);
_l1.setHeight(_labelh);
_l2.setLeft(_label2left);
_l2.setTop(_label2top);
_l2.setWidth(_label2w);
_l2.setHeight(_label2h);
_row = (String[]) _codes.Get(0);
_dh._generatehtmlforphotousingcodelist(_l1,_l2,_row[1].equals("") ? 1 : 2,_screenw,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)),_codecolor,_fontsize,_codes,_photo);
continue;

case 17:
this.state = -1;
Common.WaitFor("generatehtml_result", processBA, this, _dh);
this.state = 20;
return;

case 18:
this.state = 8;
if ((step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12)) this.state = 3;
continue;

case 19:
this.state = 18;
_i = _i + 0 + step12;
continue;

case 20:
this.state = -1;
_html = (String) result[0];
_codes = (List) result[1];
// Loads the HTML, then shows the panel; button1_click reverses both steps.
mostCurrent._webview1.LoadHtml(_html);
mostCurrent._panel1.setVisible(true);
Common.ProgressDialogHide();
continue;

default:
continue;
            }
        }
    }
}
/**
 * Printing is checked first, so no query runs where it is not supported.
 */
public static void  _printcodes(String _generatedate) throws Exception{
new ResumableSub_PrintCodes(null,_generatedate).resume(processBA, null);
}
/**
 * Same rendering steps as the HTML sub, after a print-support check, ending in a print job for the
 * HTML.
 */
public static class ResumableSub_PrintCodes extends BA.ResumableSub {
public ResumableSub_PrintCodes(details parent,String _generatedate) {
this.parent = parent;
this._generatedate = _generatedate;
}
details parent;
String _generatedate;
PdfDocumentWrapper.Printer _pr = null;
CSBuilder _cs = null;
String _q = "";
int _screenw = 0;
int _codecolor = 0;
int _labelleft = 0;
int _labeltop = 0;
int _labelw = 0;
int _labelh = 0;
int _label2left = 0;
int _label2top = 0;
int _label2w = 0;
int _label2h = 0;
int _selecteddesign = 0;
float _fontsize = 0f;
String _photo = "";
List _codes = null;
SQL.CursorWrapper _cursor = null;
int _i = 0;
String[] _row = null;
designhelper _dh = null;
PanelWrapper _l1 = null;
PanelWrapper _l2 = null;
String _html = "";
int step18;
int limit18;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pr = new PdfDocumentWrapper.Printer();
_pr.Initialize(mostCurrent.activityBA,"pr");
continue;

case 1:
this.state = 4;
// Where printing is unsupported, an alert is shown and the sub ends before any progress dialog
// appears.
if (!_pr.getPrintSupported()) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
mostCurrent._uihelper._showcoloredmessagebox(lang._printlabel(mostCurrent.activityBA,setting._mylang),lang._alertlabel(mostCurrent.activityBA,setting._mylang),mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._accentcolor);
return;

case 4:
this.state = 5;
_cs = new CSBuilder();
_cs.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._please_wait(mostCurrent.activityBA,setting._mylang))).PopAll();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(_cs.getObject()),false);
_q = "SELECT ID ,ProfileName, ProfileType, Code1, Code2, Photo, SelectedDesign, ScreenW, TextColor, FontSize, LabelLeft, LabelTop, LabelW, LabelH, Label2Left, Label2Top, Label2W, Label2H FROM Codes WHERE GeneratedDate = ? ORDER BY ID ASC";
_screenw = 0;
_codecolor = 0;
_labelleft = 0;
_labeltop = 0;
_labelw = 0;
_labelh = 0;
_label2left = 0;
_label2top = 0;
_label2w = 0;
_label2h = 0;
_selecteddesign = 0;
_fontsize = 0f;
_photo = "";
_codes = new List();
_codes.Initialize();
_cursor = new SQL.CursorWrapper();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._sql.ExecQuery2(_q,new String[]{_generatedate}));
_cursor.setPosition(0);
continue;

case 5:
this.state = 12;
this.step18 = 1;
this.limit18 = _cursor.getRowCount()-1;
_i = 0;
this.state = 22;
continue;

case 7:
this.state = 8;
continue;

case 8:
this.state = 11;
if (_i==0) { 
this.state = 10;
}
continue;

case 10:
this.state = 11;
_screenw = _cursor.GetInt("ScreenW");
_codecolor = _cursor.GetInt("TextColor");
_labelleft = _cursor.GetInt("LabelLeft");
_labeltop = _cursor.GetInt("LabelTop");
_labelw = _cursor.GetInt("LabelW");
_labelh = _cursor.GetInt("LabelH");
_label2left = _cursor.GetInt("Label2Left");
_label2top = _cursor.GetInt("Label2Top");
_label2w = _cursor.GetInt("Label2W");
_label2h = _cursor.GetInt("Label2H");
_fontsize = (float) Double.parseDouble(_cursor.GetString("FontSize"));
_photo = _cursor.GetString("Photo");
_selecteddesign = _cursor.GetInt("SelectedDesign");
continue;

case 11:
this.state = 23;
_row = new String[2];
Arrays.fill(_row,"");
_row[0] = _cursor.GetString("Code1");
_row[1] = _cursor.GetString("Code2");
_codes.Add(_row);
_cursor.setPosition(_cursor.getPosition()+1);
continue;

case 12:
this.state = 15;
if (_cursor.getRowCount()==0) { 
this.state = 14;
}
continue;

case 14:
this.state = 15;
Common.ProgressDialogHide();
return;

case 15:
this.state = 16;
_dh = new designhelper();
continue;

case 16:
this.state = 21;
if (_selecteddesign==1) { 
this.state = 18;
continue;
}
this.state = 20;
continue;

case 18:
this.state = 21;
_dh._initialize(mostCurrent.activityBA,mostCurrent._activity,1,1,_profilename,_profiletype,1.0F,1,details.getObject());
_dh._generatehtmlusingcodelist(_codes,_photo);
continue;

case 20:
this.state = 21;
_dh._initialize(mostCurrent.activityBA,mostCurrent._activity,_screenw,0,_profilename,_profiletype,1.0F,100,details.getObject());
_l1 = new PanelWrapper();
_l2 = new PanelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
_l2.Initialize(mostCurrent.activityBA,"");
_l1.setLeft(_labelleft);
_l1.setTop(_labeltop);
_l1.setWidth(_labelw);
_l1.setHeight(_labelh);
_l2.setLeft(_label2left);
_l2.setTop(_label2top);
_l2.setWidth(_label2w);
_l2.setHeight(_label2h);
_row = (String[]) _codes.Get(0);
_dh._generatehtmlforphotousingcodelist(_l1,_l2,_row[1].equals("") ? 1 : 2,_screenw,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)),_codecolor,_fontsize,_codes,_photo);
continue;

case 21:
this.state = -1;
Common.WaitFor("generatehtml_result", processBA, this, _dh);
this.state = 24;
return;

case 22:
this.state = 12;
if ((step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18)) this.state = 7;
continue;

case 23:
this.state = 22;
_i = _i + 0 + step18;
continue;

case 24:
this.state = -1;
_html = (String) result[0];
_codes = (List) result[1];
// The progress dialog is hidden before printing starts.
Common.ProgressDialogHide();
_pr.PrintHtml("print",_html);
continue;

default:
continue;
            }
        }
    }
}
/**
 * Resets the three profile statics to empty strings.
 */
public static String  _process_globals() throws Exception{
_profilename = "";
_profiletype = "";
_backtarget = "";
return "";
}

/**
 * Builds processBA once per process, finishes a previous paused instance, asks for a full-screen
 * window without title, and then waits for the first layout pass before raising any subs.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
    if (processBA == null) {
        processBA = new BA(this.getApplicationContext(), null, null, "com.melmevia.codemaker", "com.melmevia.codemaker.details");
        processBA.loadHtSubs(this.getClass());
        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
    }
    else if (previousOne != null) {
        Activity p = previousOne.get();
        if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (details).");
            p.finish();
        }
    }
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    // requestFeature has to come before setContentView, as Android requires.
    this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    // Clears the shared activity runtime until afterFirstLayout sets the new one.
    processBA.sharedProcessBA.activityBA = null;
    layout = new BALayout(this);
    setContentView(layout);
    afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // When startFromActivity returns true, the layout poll is started here after 5 ms.
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
        BA.handler.postDelayed(wl, 5L);
}
/**
 * Runs once the layout has a size: builds activityBA and _activity, raises process globals,
 * globals and activity_create in that order, then activity_resume.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
        return;
    activityBA = new BA(this, layout, processBA, "com.melmevia.codemaker", "com.melmevia.codemaker.details");
    processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
        if (isFirst)
            processBA.raiseEvent2(null, true, "SHELL", false);
        processBA.raiseEvent2(null, true, "CREATE", true, "com.melmevia.codemaker.details", processBA, activityBA, _activity, Common.Density, mostCurrent);
        _activity.reinitializeForShell(activityBA, "activity");
    }
    initializeProcessGlobals();
    initializeGlobals();
    BA.LogInfo("** Activity (details) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
    isFirst = false;
    // activity_create may have let another instance become current; in that case this one is not
    // marked as resumed.
    if (this != mostCurrent)
        return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (details) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Rebuilds the options menu so that items added during activity_create are shown.
    if (Build.VERSION.SDK_INT >= 11) {
        try {
            Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
/**
 * Collects items before the menu is built; onCreateOptionsMenu turns them into menu entries.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
    if (menuItems == null)
        menuItems = new ArrayList<B4AMenuItem>();
    menuItems.add(item);
}
/**
 * A hook may take over building the menu; otherwise each stored item becomes an entry whose click
 * raises its event name in lower case with _click appended.
 */
@Override
public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    try {
        if (processBA.subExists("activity_actionbarhomeclick")) {
            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                getClass().getMethod("getActionBar").invoke(this), true);
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
    if (menuItems == null)
        return false;
    for (B4AMenuItem bmi : menuItems) {
        MenuItem mi = menu.add(bmi.title);
        if (bmi.drawable != null)
            mi.setIcon(bmi.drawable);
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                if (bmi.addToBar) {
                    // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes into the action
                    // bar when there is space.
                    MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    }
    return true;
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // The action-bar home button raises activity_actionbarhomeclick; other items go to the base
    // class.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
}
@Override
protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (processBA.subExists("activity_windowfocuschanged"))
        processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
public static Class<?> getObject() {
    return details.class;
}
/**
 * On API 18 and later the back key is posted to the handler so activity_keypress runs after this
 * key event returns; other keys run directly, and a true result consumes the key.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
    if (onKeySubExist == null)
        onKeySubExist = processBA.subExists("activity_keypress");
    if (onKeySubExist) {
        if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.kc = keyCode;
            BA.handler.post(hk);
            return true;
        }
        if (new HandleKeyDelayed().runDirectly(keyCode))
            return true;
    }
    return super.onKeyDown(keyCode, event);
}
/**
 * A null or true result from activity_keyup consumes the key.
 */
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
    if (onKeyUpSubExist == null)
        onKeyUpSubExist = processBA.subExists("activity_keyup");
    if (onKeyUpSubExist) {
        Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        if (res == null || res)
            return true;
    }
    return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
/**
 * Does nothing before creation has finished or for an instance that is no longer current.
 */
@Override
public void onPause() {
    super.onPause();
    if (_activity == null)
        return;
    if (this != mostCurrent)
        return;
    Msgbox.dismiss(true);
    if (!dontPause)
        BA.LogInfo("** Activity (details) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
    else
        BA.LogInfo("** Activity (details) Pause event (activity is not paused). **");
    if (mostCurrent != null)
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
    if (!dontPause) {
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }
    // A paused instance that is not finishing is remembered so the next onCreate can finish it.
    if (!activityBA.activity.isFinishing())
        previousOne = new WeakReference<Activity>(this);
    Msgbox.isDismissing = false;
    processBA.runHook("onpause", this, null);
}
@Override
public void onDestroy() {
    super.onDestroy();
    previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
/**
 * While creation is still waiting for layout, activityBA is null and afterFirstLayout raises the
 * resume instead.
 */
@Override
public void onResume() {
    super.onResume();
    mostCurrent = this;
    Msgbox.isDismissing = false;
    if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        ResumeMessage rm = new ResumeMessage(mostCurrent);
        BA.handler.post(rm);
    }
    processBA.runHook("onresume", this, null);
}
/**
 * Results are handed to processBA for any waiting sub, then the hook gets the codes without the
 * intent.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    processBA.onActivityResult(requestCode, resultCode, data);
    processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
}
/**
 * Raises "globals", which runs _globals.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
}
/**
 * Raises one activity_permissionresult per permission; a grant result of 0 is
 * PackageManager.PERMISSION_GRANTED.
 */
@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    for (int i = 0; i < permissions.length; i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
    }
}
/**
 * Calls the main class's initializeProcessGlobals through reflection; any failure is rethrown as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Posted from onResume so activity_resume runs later, and only if the same instance is still
 * current then.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;
    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }
    @Override
    public void run() {
        details mc = mostCurrent;
        if (mc == null || mc != activity.get())
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (details) Resume **");
        if (mc != mostCurrent)
            return;
        processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
    }
}
/**
 * Turns the keypress result into an action: false on the back key finishes the activity, false on
 * another key lets the system handle it, and null or true consumes it.
 */
private class HandleKeyDelayed implements Runnable {
    int kc;
    @Override
    public void run() {
        runDirectly(kc);
    }
    public boolean runDirectly(int keyCode) {
        Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        if (res != null && !res) {
            if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        return true;
    }
}
/**
 * Raises the item's event with its title as the sender.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}
/**
 * Polls every 5 ms until the layout has a nonzero width, fixes the layout params to the measured
 * size, sets the flag, then starts the create sequence.
 */
static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5L);
            return;
        }
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}
}
