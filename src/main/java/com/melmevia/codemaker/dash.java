/*
 * Runs a full-screen dashboard screen that lists router profiles in a table, gives each row an
 * options button, and offers a pop-up menu panel. Android lifecycle callbacks pass into a
 * process-wide BA and a per-activity BA, which raise the lowercase subs defined here (_globals,
 * _activity_create, _activity_resume, _activity_keypress and others). None of these subs run until
 * WaitForLayout sees a measured layout. _activity_create loads the layout and calls
 * _loadtabledata, which builds rows from the lists in mikrotikdata. Each table update gives every
 * filled row a button tagged with the profile name and kind, and a tap on it runs a resumable sub
 * that opens the design, generate or details screen and finishes this one.
 */
package com.melmevia.codemaker;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class dash extends Activity implements B4AActivity{
	/**
	 * Instance that lifecycle code and every static sub use. onResume sets it, onPause clears it
	 * unless dontPause is set, and each deferred step checks it so that a replaced instance does
	 * nothing.
	 */
	public static dash mostCurrent;
	/**
	 * Set by WaitForLayout once the first layout is measured, so that afterFirstLayout runs only
	 * once for each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag and cleared after that event, so only the
	 * first creation in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to an instance that paused without finishing; a later onCreate finishes it so
     * that no two live instances share the static state.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process marked active and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
    
public Common __c = null;
public b4xtable _b4xtable1 = null;
public uihelper _uihelper = null;
/**
 * Table column positions shared by row building and cell lookup; _globals sets the left-to-right
 * order 0..3 and _loadtabledata reverses it for right-to-left.
 */
public static int _namecolumn = 0;
public static int _labelcolumn = 0;
public static int _pricecolumn = 0;
public static int _kindcolumn = 0;
public hexmenu _hexmenu1 = null;
public PanelWrapper _pnlhexmenu = null;
public PanelWrapper _pnlshowhexmenu = null;
public dateutils _dateutils = null;
public main _main = null;
public login _login = null;
public mikrotikdata _mikrotikdata = null;
public carddesign _carddesign = null;
public starter _starter = null;
public contact _contact = null;
public generatecard _generatecard = null;
public lang _lang = null;
public details _details = null;
public setting _setting = null;
public settingactivity _settingactivity = null;
public sizesize _sizesize = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Caches whether an activity_keypress sub exists; null means onKeyDown has not looked yet.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process BA is static, so it is built only for the first instance in the process;
        // later instances reuse it and instead finish the one recorded by onPause.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.melmevia.codemaker", "com.melmevia.codemaker.dash");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (dash).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout raises the resume event, so events do not reach the
        // subs before creation has finished.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Drops the old activity BA link until afterFirstLayout sets one for this instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the helper returns true the layout poll starts here after 5 ms; otherwise this
        // method does not schedule wl.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was waiting; only the
        // current instance goes on.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.melmevia.codemaker", "com.melmevia.codemaker.dash");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets view id numbering for the views this activity's layout will create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.melmevia.codemaker.dash", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must be set before _globals and activity_create, because the subs read
        // the static fields they set.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (dash) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may finish this activity or start another, and onPause then clears
        // mostCurrent; in that case the resume step is skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dash) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 on, so it is called by reflection and any
        // failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

public static String _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout is loaded before the table data because _loadtabledata uses the table, panels and
// menu that this layout sets up.
mostCurrent._activity.LoadLayout("Dash",mostCurrent.activityBA);
_loadtabledata();
return "";
}
/**
 * Every key code gets true, not only menu and back, so HandleKeyDelayed.runDirectly treats each
 * key as handled and the back key never finishes this activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// the menu and back keys show the hex menu; both are consumed
switch (BA.switchObjectToInt(_keycode,Common.KeyCodes.KEYCODE_MENU,Common.KeyCodes.KEYCODE_BACK)) {
case 0:
case 1: {
mostCurrent._pnlhexmenu.SetVisibleAnimated((int) (500),Common.True);
 break; }
}
;
return Common.True;
}
public static String  _activity_resume() throws Exception{
// _setuphexmenu clears the entries before adding them, so rebuilding on each resume does not
// duplicate them.
_setuphexmenu();
return "";
}
/**
 * Runs after each table data update. It adds an options button to every filled visible row in the
 * kind column and hides that column's views in empty row slots.
 */
public static String  _b4xtable1_dataupdated() throws Exception{
b4xtable._b4xtablecolumn _clm;
int _r = 0;
B4XViewWrapper _mypanel = null;
ButtonWrapper _b = null;
int _bwidth = 0;
int _bheight = 0;
double _availablewidth = 0;
double _availableheight = 0;
ColorDrawable _cd = null;
String[] _p = null;
anywheresoftware.b4a.objects.collections.Map _rowdata = null;
B4XViewWrapper _mypan = null;
BA.IterableList group17;
int index17;
int groupLen17;
mostCurrent._uihelper._styletable(mostCurrent._b4xtable1);
// The buttons go in the cells of the column at _kindcolumn, whose position depends on the layout
// direction chosen in _loadtabledata.
_clm = (b4xtable._b4xtablecolumn)(mostCurrent._b4xtable1._columns.Get(_kindcolumn));
_cd = new ColorDrawable();
{
final int step11 = 1;
// Visible row ids are read at index _r-1 while the cell layouts are read at index _r, so the cell
// list runs one place ahead of the row id list.
final int limit11 = mostCurrent._b4xtable1._visiblerowids.getSize();
_r = (int) (1) ;
for (;(step11 > 0 && _r <= limit11) || (step11 < 0 && _r >= limit11) ;_r = ((int)(0 + _r + step11)) ) {
// an empty row ends the filled rows
_rowdata = mostCurrent._b4xtable1._getrow((long)(BA.ObjectToNumber(mostCurrent._b4xtable1._visiblerowids.Get((int) (_r-1)))));
if (_rowdata.getSize()==0) { 
break;}
_mypanel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_clm.CellsLayouts.Get(_r)));
_b = new ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,"btnOption");
_b.setTextColor(mostCurrent._uihelper._oddrowcolor);
_b.setText(BA.ObjectToCharSequence(mostCurrent._lang._optionslabel(mostCurrent.activityBA,mostCurrent._setting._mylang)));
_b.setTypeface(Common.Typeface.LoadFromAssets(mostCurrent._uihelper._fontfilename));
_b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
// The button takes two thirds of the cell on each axis. A 300x90 cell gives a 200x60 button,
// 100x30 spare space, an offset of 50,15, and a corner radius of 30 so the ends are fully rounded.
_bwidth = (int) (_mypanel.getWidth()/(double)1.5);
_bheight = (int) (_mypanel.getHeight()/(double)1.5);
_availablewidth = _mypanel.getWidth()-_bwidth;
_availableheight = _mypanel.getHeight()-_bheight;
_b.setWidth(_bwidth);
_b.setHeight(_bheight);
// One ColorDrawable is reused for every row, and each Initialize call sets the radius from that
// row's button height.
_cd.Initialize(mostCurrent._uihelper._textcolor,(int) (_bheight/(double)2));
_b.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// centre the button inside its cell
_mypanel.AddView((android.view.View)(_b.getObject()),(int) (_availablewidth/(double)2),(int) (_availableheight/(double)2),_bwidth,_bheight);
// Shrinks the label to fit; the 0.6 factor is handed to sizesize._fittexttobutton.
mostCurrent._sizesize._fittexttobutton(mostCurrent.activityBA,_b,_b.getText(),(float) (0.6));
_p = new String[(int) (2)];
{
int d0 = _p.length;
for (int i0 = 0;i0 < d0;i0++) {
_p[i0] = "";
}
}
;
// The tag holds [profile name, kind], read back as _info in ResumableSub_btnOption_Click. Kind is
// "1" for user manager rows and "2" for hotspot rows.
_p[(int) (0)] = BA.ObjectToString(_rowdata.GetValueAt(_namecolumn));
_p[(int) (1)] = BA.ObjectToString(_rowdata.GetValueAt(_kindcolumn));
_b.setTag((Object)(_p));
 }
};
{
final int step38 = 1;
final int limit38 = mostCurrent._b4xtable1._visiblerowids.getSize();
_r = (int) (1) ;
for (;(step38 > 0 && _r <= limit38) || (step38 < 0 && _r >= limit38) ;_r = ((int)(0 + _r + step38)) ) {
// hide the option button on rows without data
if ((int)(BA.ObjectToNumber(mostCurrent._b4xtable1._visiblerowids.Get((int) (_r-1))))==0) { 
_mypan = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_clm.CellsLayouts.Get(_r)));
group17 = _mypan.GetAllViewsRecursive();
index17 = 0;
groupLen17 = group17.getSize();
for (;index17 < groupLen17;index17++){
((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), group17.Get(index17))).setVisible(Common.False);
 }
};
 }
};
return "";
}
/**
 * Starts the resumable sub; it is created with a null parent and uses only the static mostCurrent.
 */
public static void  _btnoption_click() throws Exception{
ResumableSub_btnOption_Click rsub = new ResumableSub_btnOption_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the options dialog: state 0 shows the choices and waits, state 13 takes the
 * result, state 1 branches on it, and state 12 ends the sub. The fields keep values across the
 * wait.
 */
public static class ResumableSub_btnOption_Click extends BA.ResumableSub {
public ResumableSub_btnOption_Click(dash parent) {
this.parent = parent;
}
dash parent;
ButtonWrapper _btnsender = null;
List _buttontext = null;
int _option = 0;
String[] _info = null;
boolean _nodesign = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_btnsender = new ButtonWrapper();
// The sender must be captured before the wait because the tag is read from this button after the
// dialog returns.
_btnsender.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
_buttontext = new List();
_buttontext.Initialize();
_buttontext.Add((Object)(mostCurrent._lang._designlabel(mostCurrent.activityBA,mostCurrent._setting._mylang)));
_buttontext.Add((Object)(mostCurrent._lang._generate_scratchcards(mostCurrent.activityBA,mostCurrent._setting._mylang)));
_buttontext.Add((Object)(mostCurrent._lang._managelabel(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._uihelper._showoptions(mostCurrent._activity.getObject(),mostCurrent._lang._optionslabel(mostCurrent.activityBA,mostCurrent._setting._mylang),_buttontext);
// continues in state 13 with the chosen option
Common.WaitFor("selected_option", processBA, this, mostCurrent._uihelper);
this.state = 13;
return;
case 13:
this.state = 1;
// result[0] is the option number; 1, 2 and 3 follow the order of the three labels added above. Any
// other value goes to state 12 and ends the sub.
_option = (Integer) result[0];
_info = (String[])(_btnsender.getTag());
_nodesign = Common.False;
break;

case 1:
this.state = 12;
switch (BA.switchObjectToInt(_option,(int) (1),(int) (2),(int) (3))) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 11;
break;
}
break;

// Option 1 opens card design for the tagged profile, with "Dash" as the screen to go back to.
case 3:
this.state = 12;
mostCurrent._carddesign._profilename = _info[(int) (0)];
mostCurrent._carddesign._profiletype = _info[(int) (1)];
mostCurrent._carddesign._backtarget = "Dash";
Common.StartActivity(processBA,(Object)(mostCurrent._carddesign.getObject()));
mostCurrent._activity.Finish();
break;

case 5:
this.state = 6;
// Option 2 first counts saved designs for this name and type; the single result is compared as
// text, so only the string "0" sets _nodesign.
_nodesign = mostCurrent._starter._sql.ExecQuerySingleResult2("SELECT COUNT(ID) FROM CardDesign WHERE ProfileName=? AND ProfileType=?",new String[]{_info[(int) (0)],_info[(int) (1)]}).equals("0");
break;

case 6:
this.state = 9;
if (_nodesign) { 
this.state = 8;
}
break;

case 8:
this.state = 9;
// With no design a message is shown and resume returns in state 9; nothing here resumes the sub,
// so the generate screen is not opened.
mostCurrent._uihelper._showcoloredmessagebox(mostCurrent._lang._you_have_to_create_a_design_first(mostCurrent.activityBA,mostCurrent._setting._mylang),"",mostCurrent._uihelper._accentcolor,mostCurrent._uihelper._oddrowcolor);
return;

case 9:
this.state = 12;
// The generate screen gets the tagged profile and "Dash" in _pendingvalue before this activity
// finishes.
mostCurrent._generatecard._profilename = _info[(int) (0)];
mostCurrent._generatecard._profiletype = _info[(int) (1)];
mostCurrent._generatecard._pendingvalue = "Dash";
Common.StartActivity(processBA,(Object)(mostCurrent._generatecard.getObject()));
mostCurrent._activity.Finish();
break;

// Option 3 opens the details screen for the tagged profile, with "Dash" as the back target.
case 11:
this.state = 12;
mostCurrent._details._profilename = _info[(int) (0)];
mostCurrent._details._profiletype = _info[(int) (1)];
mostCurrent._details._backtarget = "Dash";
Common.StartActivity(processBA,(Object)(mostCurrent._details.getObject()));
mostCurrent._activity.Finish();
break;

case 12:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Raised by initializeGlobals before activity_create. It creates the activity-level objects and
 * sets the default left-to-right column order.
 */
public static String  _globals() throws Exception{
mostCurrent._b4xtable1 = new b4xtable();
mostCurrent._uihelper = new uihelper();
_namecolumn = (int) (0);
_labelcolumn = (int) (1);
_pricecolumn = (int) (2);
_kindcolumn = (int) (3);
mostCurrent._hexmenu1 = new hexmenu();
mostCurrent._pnlhexmenu = new PanelWrapper();
mostCurrent._pnlshowhexmenu = new PanelWrapper();
return "";
}
/**
 * Holds the signature for the selected_option event awaited in ResumableSub_btnOption_Click; the
 * result reaches the sub through WaitFor, so the body stays empty.
 */
public static void  _selected_option(int _option) throws Exception{
}
public static String  _hexmenu1_click(int _position,String _text) throws Exception{
// The panel is hidden first for every position. The cases for positions 1 to 6 follow the order of
// entries 1 to 6 added in _setuphexmenu, and any other position, such as 0 for the hide entry,
// does nothing more.
mostCurrent._pnlhexmenu.SetVisibleAnimated((int) (500),Common.False);
switch (BA.switchObjectToInt(_position,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6))) {
case 0: {
// Shows the number of rows in the CODES table, followed by a localized label.
mostCurrent._uihelper._showcoloredmessagebox(mostCurrent._starter._sql.ExecQuerySingleResult("SELECT COUNT(ID) FROM CODES")+" "+mostCurrent._lang._codeslabel(mostCurrent.activityBA,mostCurrent._setting._mylang),"",mostCurrent._uihelper._accentcolor,mostCurrent._uihelper._oddrowcolor);
 break; }
case 1: {
mostCurrent._contact._backtarget = "Dash";
Common.StartActivity(processBA,(Object)(mostCurrent._contact.getObject()));
mostCurrent._activity.Finish();
 break; }
case 2: {
mostCurrent._settingactivity._targetscreen = "Dash";
Common.StartActivity(processBA,(Object)(mostCurrent._settingactivity.getObject()));
mostCurrent._activity.Finish();
 break; }
case 3: {
// Shows the table's row count, which is the number of profiles loaded by _loadtabledata.
mostCurrent._uihelper._showcoloredmessagebox(BA.NumberToString(mostCurrent._b4xtable1._getsize())+" "+mostCurrent._lang._profilelabel(mostCurrent.activityBA,mostCurrent._setting._mylang),"",mostCurrent._uihelper._accentcolor,mostCurrent._uihelper._oddrowcolor);
 break; }
case 4: {
mostCurrent._starter._openurl(mostCurrent._starter._decodestring(""));
 break; }
case 5: {
mostCurrent._starter._openurl(mostCurrent._starter._decodestring(""));
 break; }
}
;
return "";
}
/**
 * Sets up the table and its columns for the current language, builds the rows from both profile
 * lists, and then sizes and places the button that opens the menu.
 */
public static String  _loadtabledata() throws Exception{
List _data = null;
String _item = "";
String _namevalue = "";
String _pricevalue = "";
Object[] _row = null;
List _parts = null;
stringfunctions _stringfuncs = null;
ColorDrawable _cd = null;
BA.IterableList group48;
int index48;
int groupLen48;
BA.IterableList group67;
int index67;
int groupLen67;
mostCurrent._uihelper._initialize(mostCurrent.activityBA,getObject());
mostCurrent._uihelper._inittable(mostCurrent._b4xtable1,Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// Language 4 selects right-to-left, so both the column positions and the order of addcolumn calls
// are reversed. Row arrays use the same indices, so each value still lands under its header.
if (mostCurrent._setting._mylang==4) { 
// right-to-left layout: the columns are added in reverse order
mostCurrent._uihelper._setlayoutrtl();
_namecolumn = (int) (3);
_labelcolumn = (int) (2);
_pricecolumn = (int) (1);
_kindcolumn = (int) (0);
mostCurrent._b4xtable1._addcolumn(mostCurrent._lang._optionslabel(mostCurrent.activityBA,mostCurrent._setting._mylang),mostCurrent._b4xtable1._column_type_text);
mostCurrent._b4xtable1._addcolumn(mostCurrent._lang._pricelabel(mostCurrent.activityBA,mostCurrent._setting._mylang),mostCurrent._b4xtable1._column_type_text);
mostCurrent._b4xtable1._addcolumn(mostCurrent._lang._typelabel(mostCurrent.activityBA,mostCurrent._setting._mylang),mostCurrent._b4xtable1._column_type_text);
mostCurrent._b4xtable1._addcolumn(mostCurrent._lang._profilelabel(mostCurrent.activityBA,mostCurrent._setting._mylang),mostCurrent._b4xtable1._column_type_text);
 }else {
mostCurrent._uihelper._setlayoutltr();
_namecolumn = (int) (0);
_labelcolumn = (int) (1);
_pricecolumn = (int) (2);
_kindcolumn = (int) (3);
mostCurrent._b4xtable1._addcolumn(mostCurrent._lang._profilelabel(mostCurrent.activityBA,mostCurrent._setting._mylang),mostCurrent._b4xtable1._column_type_text);
mostCurrent._b4xtable1._addcolumn(mostCurrent._lang._typelabel(mostCurrent.activityBA,mostCurrent._setting._mylang),mostCurrent._b4xtable1._column_type_text);
mostCurrent._b4xtable1._addcolumn(mostCurrent._lang._pricelabel(mostCurrent.activityBA,mostCurrent._setting._mylang),mostCurrent._b4xtable1._column_type_text);
mostCurrent._b4xtable1._addcolumn(mostCurrent._lang._optionslabel(mostCurrent.activityBA,mostCurrent._setting._mylang),mostCurrent._b4xtable1._column_type_text);
 };
_stringfuncs = new stringfunctions();
_stringfuncs._initialize(processBA);
_data = new List();
_data.Initialize();
// user manager profiles: a row is added once both name and price are known
group48 = mostCurrent._mikrotikdata._usermanagerprofiles;
index48 = 0;
groupLen48 = group48.getSize();
_namevalue = "";
_pricevalue = "";
for (;index48 < groupLen48;index48++) {
_item = BA.ObjectToString(group48.Get(index48));
// "done!" ends the scan even if more items follow.
if ((_item.equals("done!"))) { 
break;
 }
if (!_namevalue.equals("") && !_pricevalue.equals("")) { 
// Each slot is filled with a placeholder object first, then overwritten at the four column
// positions.
_row = new Object[(int) (4)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
;
_row[_namecolumn] = (Object)(_namevalue);
_row[_labelcolumn] = (Object)(mostCurrent._lang._user_manager(mostCurrent.activityBA,mostCurrent._setting._mylang));
_row[_pricecolumn] = (Object)(_pricevalue);
_row[_kindcolumn] = (Object)("1");
_data.Add((Object)(_row));
_namevalue = "";
_pricevalue = "";
 };
if (_item.startsWith("=name=")) { 
_parts = _stringfuncs._split(_item,"=");
_namevalue = BA.ObjectToString(_parts.Get((int) (_parts.getSize()-1)));
 }else if(_item.startsWith("=price=")) { 
_parts = _stringfuncs._split(_item,"=");
_pricevalue = BA.ObjectToString(_parts.Get((int) (_parts.getSize()-1)));
 };
 }
;
// hotspot profiles
group67 = mostCurrent._mikrotikdata._hotspotprofiles;
index67 = 0;
groupLen67 = group67.getSize();
for (;index67 < groupLen67;index67++) {
_item = BA.ObjectToString(group67.Get(index67));
if ((_item.equals("done!"))) { 
break;
 }
if (_item.startsWith("=name=")) { 
_parts = _stringfuncs._split(_item,"=");
_namevalue = BA.ObjectToString(_parts.Get((int) (_parts.getSize()-1)));
_row = new Object[(int) (4)];
{
int d0 = _row.length;
for (int i0 = 0;i0 < d0;i0++) {
_row[i0] = new Object();
}
}
;
_row[_namecolumn] = (Object)(_namevalue);
_row[_labelcolumn] = (Object)(mostCurrent._lang._hotspotlabel(mostCurrent.activityBA,mostCurrent._setting._mylang));
_row[_pricecolumn] = (Object)("");
_row[_kindcolumn] = (Object)("2");
_data.Add((Object)(_row));
 };
 }
;
// Setting the data triggers the table's update event, which leads to _b4xtable1_dataupdated adding
// the row buttons.
mostCurrent._b4xtable1._setdata(_data);
_setuphexmenu();
mostCurrent._pnlhexmenu.setVisible(Common.False);
// in landscape the button is scaled down by the height/width ratio
mostCurrent._pnlshowhexmenu.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)*(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)>1 ? anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)/(double)anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA) : (double)(1))));
mostCurrent._pnlshowhexmenu.setHeight(mostCurrent._pnlshowhexmenu.getWidth());
// In landscape the button sits half below the bottom edge and half past the side edge: the left
// edge for right-to-left, the right edge otherwise.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
mostCurrent._pnlshowhexmenu.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlshowhexmenu.getHeight()/(double)2));
if (mostCurrent._setting._mylang==4) { 
mostCurrent._pnlshowhexmenu.setLeft((int) (-mostCurrent._pnlshowhexmenu.getWidth()/(double)2));
 }else {
mostCurrent._pnlshowhexmenu.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlshowhexmenu.getWidth()/(double)2));
 };
 }else {
// In portrait it is centred horizontally with a quarter of its height below the bottom. With
// 1080x1920 and size 129, top is 1887 and left is 475.
mostCurrent._pnlshowhexmenu.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlshowhexmenu.getHeight()/(double)4));
mostCurrent._pnlshowhexmenu.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)2-mostCurrent._pnlshowhexmenu.getWidth()/(double)2));
 };
_cd = new ColorDrawable();
// A radius of half the height makes the square panel a circle.
_cd.Initialize(mostCurrent._uihelper._textcolor,(int) (mostCurrent._pnlshowhexmenu.getHeight()/(double)2));
mostCurrent._pnlshowhexmenu.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._uihelper._applycustomfonts((PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
return "";
}
/**
 * Compares names case-insensitively by lowercasing both sides, and returns true on the first match
 * in the installed package list.
 */
public static boolean  _isPackageInstalled(String _packagename) throws Exception{
PackageManagerWrapper _pm = null;
List _packages = null;
String _pkg = "";
BA.IterableList group180;
int index180;
int groupLen180;
_pm = new PackageManagerWrapper();
_packages = _pm.GetInstalledPackages();
group180 = _packages;
index180 = 0;
groupLen180 = group180.getSize();
for (;index180 < groupLen180;index180++) {
_pkg = BA.ObjectToString(group180.Get(index180));
// The argument is lowercased on every pass, so a null name fails here only if the list is not
// empty.
if ((_pkg.toLowerCase().equals(_packagename.toLowerCase()))) { 
return Common.True;
 };
 }
;
return Common.False;
}
public static String  _pnlshowhexmenu_click() throws Exception{
mostCurrent._pnlhexmenu.SetVisibleAnimated((int) (500),Common.True);
return "";
}
/**
 * Builds an email intent with the help label as subject, limits it to the package named below, and
 * starts it.
 */
public static String  _sendemail() throws Exception{
Phone.Email _mailer = null;
IntentWrapper _emailintent = null;
_mailer = new Phone.Email();
_mailer.To.Add((Object)(mostCurrent._starter._decodestring("")));
_mailer.Subject = mostCurrent._lang._helplabel(mostCurrent.activityBA,mostCurrent._setting._mylang);
_emailintent = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), _mailer.GetIntent());
_emailintent.SetPackage("com.google.android.gm");
Common.StartActivity(processBA,(Object)(_emailintent.getObject()));
return "";
}
/**
 * Resets the menu colours and entries and rebuilds its views. entryViews follow the order the
 * entries were added, with the hide entry first.
 */
public static String  _setuphexmenu() throws Exception{
LabelWrapper _label = null;
mostCurrent._hexmenu1.entries.Clear();
mostCurrent._hexmenu1.backColor = mostCurrent._uihelper._oddrowcolor;
mostCurrent._hexmenu1.textColor = mostCurrent._uihelper._textcolor;
mostCurrent._hexmenu1.iconColor = mostCurrent._uihelper._textcolor;
mostCurrent._hexmenu1.selectedColor = mostCurrent._uihelper._oddrowcolor;
mostCurrent._hexmenu1.fillColor = mostCurrent._uihelper._textcolor;
mostCurrent._hexmenu1.accentColor = mostCurrent._uihelper._accentcolor;
mostCurrent._hexmenu1.entries.Add((Object)(mostCurrent._lang._hidelabel(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._hexmenu1.entries.Add((Object)(mostCurrent._lang._cards_count(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._hexmenu1.entries.Add((Object)(mostCurrent._lang._contact_us(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._hexmenu1.entries.Add((Object)(mostCurrent._lang._optionslabel(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._hexmenu1.entries.Add((Object)(mostCurrent._lang._profiles_count(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._hexmenu1.entries.Add((Object)(mostCurrent._lang._more_apps(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._hexmenu1.entries.Add((Object)(mostCurrent._lang._privacy_policy(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._hexmenu1.buildMenu();
// the first entry gets the accent color, the others the text color
{
final int step174 = 1;
final int limit174 = (int) (mostCurrent._hexmenu1.entryViews.getSize()-1);
for (int _i = (int) (0) ; (step174 > 0 && _i <= limit174) || (step174 < 0 && _i >= limit174); _i = ((int)(0 + _i + step174))  ) {
_label = new LabelWrapper();
_label.setObject((TextView)(mostCurrent._hexmenu1.entryViews.Get(_i)));
// Only view 0 gets the accent colour; the line after the loop sets it again, and the loop assumes
// at least one entry view exists.
if (_i==0) { 
_label.setTextColor(mostCurrent._uihelper._accentcolor);
 }else {
_label.setTextColor(mostCurrent._uihelper._textcolor);
 };
 }
};
_label = new LabelWrapper();
_label.setObject((TextView)(mostCurrent._hexmenu1.entryViews.Get((int) (0))));
_label.setTextColor(mostCurrent._uihelper._accentcolor);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

/**
 * Raises activity_resume on the next handler pass. It does so only if the instance it was made for
 * is still mostCurrent, so a resume posted for a replaced instance is dropped.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;

    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    @Override
    public void run() {
        final dash t = mostCurrent;
        if (t != null && t == activity.get()) {
             processBA.setActivityPaused(false);
             BA.LogInfo("** Activity (dash) Resume **");
             if (t != mostCurrent)
                 return;
             processBA.raiseEvent(t._activity, "activity_resume", (Object[]) null);
        }
    }
}
public static void initializeProcessGlobals() {
    try {
        // Process globals are set up by the main class's static method, found by reflection from
        // the package name; any failure is rethrown unchecked.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
@Override
public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // A grant result of 0 is PERMISSION_GRANTED. One activity_permissionresult event is raised
        // for each permission, with its name and a granted flag.
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
}

/**
 * Passes a key to activity_keypress. Only an explicit false counts as not handled: for the back
 * key that finishes the activity, and other keys fall back to the default handling.
 */
private class HandleKeyDelayed implements Runnable {
    int keyCode;
	public void run() {
        runDirectly(keyCode);
    }

    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(dash.this._activity, false, "activity_keypress", false, keyCode);
        if (res != null && !res) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        return true;
    }
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
        // From API 18 the back key is deferred to a handler post and reported as handled at once,
        // so the sub runs outside the key dispatch.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
            // the back key is processed later on the main handler
            HandleKeyDelayed hdk = new HandleKeyDelayed();
            hdk.keyCode = keyCode;
            BA.handler.post(hdk);
            return true;
        }
        if (new HandleKeyDelayed().runDirectly(keyCode))
            return true;
	}
	return super.onKeyDown(keyCode, event);
}
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
	    onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		// A null result and true both consume the key; only false passes it to the default
		// handling.
		if (res == null || res == true)
		    return true;
    }
    return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Replaces the stored intent so later getIntent calls see the new one.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    @Override
    public void onPause() {
        super.onPause();
        // _activity is still null while onCreate waits for the first layout, so a pause in that
        // window raises no event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (dash) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (dash) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered so that the next onCreate can finish it.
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
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume afterFirstLayout raises the resume event itself; later resumes post
        // a ResumeMessage for it.
        if (activityBA != null) { //will be null during activity create (which waits for the first layout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu item title is passed as the event sender, and the event name is the item's
            // event name plus "_click".
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists; failures are printed and menu building goes
            // on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returns false, so no menu is shown, until addMenuItem has added at least one item.
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        // Value 1 is SHOW_AS_ACTION_IF_ROOM, applied only to items marked for the
				        // bar.
				        m.invoke(mi, 1);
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
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
       public static Class<?> getObject() {
		return dash.class;
	}

    /**
     * Polls every 5 ms until the layout has a width, then fixes the layout parameters to the
     * measured size and runs afterFirstLayout once for the current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // wait until the layout has been measured
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixing width and height to the measured size keeps the layout at these dimensions
            // from here on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
