/*
 * Runs a card design screen with two tabs. The first tab is a drawn card whose texts, shape, sizes
 * and colour are edited in fields and a colour palette. The second is a photo card on which one or
 * two sample codes are placed by percentage. Android callbacks are passed to BA event subs:
 * onCreate builds the process BA, WaitForLayout polls until the layout is measured, then
 * afterFirstLayout raises globals, activity_create and activity_resume in that order. Edits flow
 * through _readfields and _readphotolayout into designhelper and the static photo fields, and
 * _redraw repaints the preview. _save replaces the profile's CardDesign row, and _button2_click
 * shows the finished card in a WebView.
 */
package com.melmevia.codemaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import simplysoftware.base64image.base64image;

/**
 * Every static sub reaches views and helpers through mostCurrent, so they must only run while an
 * instance is current.
 */
public class carddesign extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. The static subs
	 * dereference it without a null check.
	 */
	public static carddesign mostCurrent;
	/**
	 * Reset to false in every onCreate and set by WaitForLayout once the layout has a width, so
	 * each new instance initializes exactly once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as firsttime and cleared right after, so it is true only for the
	 * first creation in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process, the first time onCreate finds it null. Later instances reuse it, so
	 * event subs and static state outlive recreation of the activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Stored in onPause when the activity is not finishing. The next onCreate finishes that
     * instance if it is still alive and is not itself.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    
/**
 * Together with _profiletype, this is the key for the CardDesign and Codes queries and for
 * _layouts. This class only resets it, in _process_globals.
 */
public static String _profilename = "";
public static String _profiletype = "";
/**
 * Only the value "Dash" makes the back key open dash and finish. Any other value leaves back
 * consumed with nothing done once the preview is hidden.
 */
public static String _backtarget = "";
/**
 * Base64 text of the chosen photo; "" means there is no photo. _usephoto decides whether _save
 * stores the photo, and _button4_click never lets it be true while this is empty.
 */
public static String _photo = "";
public static boolean _usephoto = false;
/**
 * Stays false while activity_create loads layouts and fills controls, so change events raised
 * during setup neither read fields nor redraw.
 */
public static boolean _ready = false;
/**
 * "name|type" of the profile whose values the photo statics currently hold. An empty string means
 * no profile has been loaded yet, so nothing is stored in _layouts on the next switch.
 */
public static String _layoutkey = "";
/**
 * For each key, the twelve photo values in a fixed order: photodesign, screenw, textcolor,
 * fontsize, then left, top, w and h of the first code and of the second. Entries last as long as
 * the process, because _process_globals does not clear this map.
 */
public static java.util.HashMap<String,double[]> _layouts = new java.util.HashMap<String,double[]>();
/**
 * 1 shows one code on the photo and 2 shows two; _placelabels hides label3 for anything but 2.
 */
public static int _photodesign = 0;
/**
 * Width in pixels that the label sizes refer to. _placelabels overwrites it with panel4's current
 * width.
 */
public static int _screenw = 0;
public static int _textcolor = 0;
public static float _fontsize = 0f;
/**
 * Left and top fields are percentages of the card (0..100) giving the centre of each code, as
 * _placelabels uses them. The w and h fields are pixel sizes read back from the labels.
 */
public static int _labelleft = 0;
public static int _labeltop = 0;
public static int _labelw = 0;
public static int _labelh = 0;
public static int _label2left = 0;
public static int _label2top = 0;
public static int _label2w = 0;
public static int _label2h = 0;
/**
 * Which code a touch on panel4 moves, 1 or 2. It is chosen on the down action and kept for the
 * rest of the gesture.
 */
public static int _drag = 0;
public Common __c = null;
public uihelper _uihelper = null;
public designhelper _dh = null;
public Phone.ContentChooser _chooser = null;
public TabStripViewPager _tabstrip1 = null;
/**
 * Overlay holding webview1; it is shown by _button2_click and hidden by the back key or
 * btnpreviewhide.
 */
public PanelWrapper _pnlpreview = null;
public WebViewWrapper _webview1 = null;
public ButtonWrapper _btnpreviewhide = null;
public PanelWrapper _panel1 = null;
/**
 * Only its measured size is used, as the drawing size for designhelper's canvas.
 */
public PanelWrapper _pnlfinaldraw = null;
public ScrollViewWrapper _scrollview1 = null;
public SeekBarWrapper _seekbar1 = null;
public SeekBarWrapper _seekbar2 = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public PanelWrapper _panel2 = null;
/**
 * Moved into scrollview1's inner panel by _setupfields.
 */
public PanelWrapper _pnlfields = null;
public LabelWrapper _lblf1 = null;
public LabelWrapper _lblf2 = null;
public LabelWrapper _lblf3 = null;
public LabelWrapper _lblf4 = null;
public LabelWrapper _lblf5 = null;
public LabelWrapper _lblf6 = null;
public LabelWrapper _lblf7 = null;
public LabelWrapper _lblf8 = null;
public LabelWrapper _lblf9 = null;
public LabelWrapper _lblf10 = null;
public LabelWrapper _lblf11 = null;
public EditTextWrapper _etnetworkname = null;
public EditTextWrapper _eturl = null;
public EditTextWrapper _etphone = null;
public EditTextWrapper _etprice = null;
public EditTextWrapper _etcurrency = null;
public EditTextWrapper _etdays = null;
public EditTextWrapper _ettimes = null;
public b4xplusminus _pmshape = null;
public b4xplusminus _pms1 = null;
public b4xplusminus _pms2 = null;
public b4xplusminus _pmtype = null;
public PanelWrapper _panel4 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public ButtonWrapper _button3 = null;
public ButtonWrapper _button4 = null;
public ButtonWrapper _button5 = null;
public b4xplusminus _b4xplusminus1 = null;
public b4xplusminus _b4xplusminus2 = null;
public b4xplusminus _b4xplusminus3 = null;
public b4xplusminus _b4xplusminus4 = null;
public b4xplusminus _b4xplusminus5 = null;
public b4xplusminus _b4xplusminus6 = null;
public b4xplusminus _b4xplusminus7 = null;
public dateutils _dateutils = null;
public main _main = null;
public login _login = null;
public mikrotikdata _mikrotikdata = null;
public dash _dash = null;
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
 * Cache of processBA.subExists("activity_keypress"), filled on the first key down so the lookup
 * runs only once per instance.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else so the static subs and WaitForLayout see this instance.
        mostCurrent = this;
        // The first instance in the process creates the shared BA and loads its event subs. Later
        // instances only finish a stale earlier one.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.melmevia.codemaker", "com.melmevia.codemaker.carddesign");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (carddesign).");
                p.finish();
            }
        }
        // Kept paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Cleared until afterFirstLayout builds a fresh activity BA, so nothing reaches the old
        // instance's BA in between.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The starter helper is given wl; only when it returns true is wl posted from here, to
        // begin polling after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for its layout; the stale
        // one then does nothing.
        if (this != mostCurrent)
            return;
        // The activity BA is bound to the measured layout, so views loaded in activity_create get
        // real sizes.
        activityBA = new BA(this, layout, processBA, "com.melmevia.codemaker", "com.melmevia.codemaker.carddesign");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each created activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.melmevia.codemaker.carddesign", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then globals must run before activity_create, because _globals
        // creates the uihelper, designhelper and chooser that activity_create uses at once.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (carddesign) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create can start another activity, in which case the resume steps are skipped.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (carddesign) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the menu is rebuilt after activity_create has had a chance
        // to add items.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Resets only the profile strings, the photo and the layout key. The numeric photo statics and
 * _layouts keep their values.
 */
public static String _process_globals() throws Exception{
_profilename = "";
_profiletype = "";
_backtarget = "";
_photo = "";
_usephoto = false;
_layoutkey = "";
return "";
}
/**
 * Raised through the "globals" event on every creation, so each instance gets new helpers.
 */
public static String  _globals() throws Exception{
mostCurrent._uihelper = new uihelper();
mostCurrent._dh = new designhelper();
mostCurrent._chooser = new Phone.ContentChooser();
return "";
}
/**
 * The designhelper is initialized after both tab layouts are loaded, because it needs
 * pnlfinaldraw's measured size and the profile key. _setupfields reads values from it, and
 * _setupphoto needs the photo tab's views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Set false first in case the activity is being created again while the flag is still true from
// before.
_ready = false;
mostCurrent._activity.LoadLayout("CardDesign",mostCurrent.activityBA);
mostCurrent._uihelper._initialize(mostCurrent.activityBA,getObject());
mostCurrent._activity.setColor(mostCurrent._uihelper._backcolor);
mostCurrent._tabstrip1.LoadLayout("CardDesignTab1",BA.ObjectToCharSequence(lang._designlabel(mostCurrent.activityBA,setting._mylang)));
mostCurrent._tabstrip1.LoadLayout("CardDesignTab2",BA.ObjectToCharSequence(lang._use_photo(mostCurrent.activityBA,setting._mylang)));
mostCurrent._uihelper._styletabstrip(mostCurrent._tabstrip1);
// the card is drawn off screen at the size of pnlfinaldraw and shown scaled on panel1
mostCurrent._dh._initialize(mostCurrent.activityBA,mostCurrent._activity,mostCurrent._pnlfinaldraw.getWidth(),mostCurrent._pnlfinaldraw.getHeight(),_profilename,_profiletype,(float) (1),(int) (0),getObject());
_setupfields();
_setupphoto();
mostCurrent._btnpreviewhide.setText(BA.ObjectToCharSequence(lang._hidelabel(mostCurrent.activityBA,setting._mylang)));
mostCurrent._uihelper._stylebutton(mostCurrent._btnpreviewhide);
mostCurrent._uihelper._applycustomfonts((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
_ready = true;
// One redraw after setup replaces the many redraws the setup events would otherwise have caused.
_redraw();
return "";
}
/**
 * Always returns true, so HandleKeyDelayed never finishes the activity itself. Back either hides
 * the preview panel or, with _backtarget "Dash", switches to dash.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) {
if (mostCurrent._pnlpreview.getVisible()) {
mostCurrent._pnlpreview.setVisible(Common.False);
}else if (BA.switchObjectToInt(_backtarget,"Dash")==0) {
Common.StartActivity(processBA,dash.getObject());
mostCurrent._activity.Finish();
}
}
return Common.True;
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Lays out eleven rows: seven text fields and then four plus-minus controls, each row 50 dip high,
 * with labels in the same order. Fields are seeded from designhelper and read straight back
 * through _readfields.
 */
public static String  _setupfields() throws Exception{
LabelWrapper[] _labels = null;
String[] _texts = null;
EditTextWrapper[] _edits = null;
String[] _values = null;
b4xplusminus[] _pms = null;
int _w = 0;
int _h = 0;
int _i = 0;
designhelper _d = mostCurrent._dh;
_w = mostCurrent._scrollview1.getWidth();
// For example, at density 3 a row is 150 px, so eleven rows need 1650 px of scroll height.
_h = Common.DipToCurrent((int) (50));
_labels = new LabelWrapper[]{mostCurrent._lblf1,mostCurrent._lblf2,mostCurrent._lblf3,mostCurrent._lblf4,mostCurrent._lblf5,mostCurrent._lblf6,mostCurrent._lblf7,mostCurrent._lblf8,mostCurrent._lblf9,mostCurrent._lblf10,mostCurrent._lblf11};
_texts = new String[]{lang._network_name(mostCurrent.activityBA,setting._mylang),"URL",lang._phone_numbers(mostCurrent.activityBA,setting._mylang),lang._pricelabel(mostCurrent.activityBA,setting._mylang),lang._currencylabel(mostCurrent.activityBA,setting._mylang),lang._validitylabel(mostCurrent.activityBA,setting._mylang),lang._timelabel(mostCurrent.activityBA,setting._mylang),lang._designlabel(mostCurrent.activityBA,setting._mylang),lang._sizelabel(mostCurrent.activityBA,setting._mylang)+" 1",lang._sizelabel(mostCurrent.activityBA,setting._mylang)+" 2",lang._typelabel(mostCurrent.activityBA,setting._mylang)};
_edits = new EditTextWrapper[]{mostCurrent._etnetworkname,mostCurrent._eturl,mostCurrent._etphone,mostCurrent._etprice,mostCurrent._etcurrency,mostCurrent._etdays,mostCurrent._ettimes};
_values = new String[]{_d._networkname,_d._url,_d._phone,_d._price,_d._currencies,_d._days,_d._times};
_pms = new b4xplusminus[]{mostCurrent._pmshape,mostCurrent._pms1,mostCurrent._pms2,mostCurrent._pmtype};
// one row per value: the name on the left 35%, the field on the right
for (_i = 0; _i < _labels.length; _i++) {
// With a width of 400 px, each label is 140 px wide at left 0 and the field next to it is 260 px
// wide at left 140. Row i starts at i*h.
_labels[_i].SetLayoutAnimated((int) (0),(int) (0),_i*_h,(int) (_w*0.35),_h);
_labels[_i].setText(BA.ObjectToCharSequence(_texts[_i]));
mostCurrent._uihelper._stylelabel(_labels[_i]);
}
for (_i = 0; _i < _edits.length; _i++) {
_edits[_i].SetLayoutAnimated((int) (0),(int) (_w*0.35),_i*_h,(int) (_w*0.65),_h);
_edits[_i].setText(BA.ObjectToCharSequence(_values[_i]));
mostCurrent._uihelper._styleedittext(_edits[_i]);
}
for (_i = 0; _i < _pms.length; _i++) {
// Plus-minus rows continue below the seven edits, so pmshape is in row 7 and pmtype is in row 10.
_pms[_i]._mbase.SetLayoutAnimated((int) (0),(int) (_w*0.35),(_edits.length+_i)*_h,(int) (_w*0.65),_h);
_pms[_i]._base_resize(_w*0.65,_h);
}
// Ranges: shape 1..5, size1 -100..100 in steps of 5, size2 -10..20, and type 0 or 1.
mostCurrent._pmshape._setnumericrange(1,5,1);
mostCurrent._pmshape._setselectedvalue((Object)(_d._shape));
mostCurrent._pms1._setnumericrange(-100,100,5);
mostCurrent._pms1._setselectedvalue((Object)(_d._size1));
mostCurrent._pms2._setnumericrange(-10,20,1);
mostCurrent._pms2._setselectedvalue((Object)(_d._size2));
mostCurrent._pmtype._setnumericrange(0,1,1);
mostCurrent._pmtype._setselectedvalue((Object)(_d._designtype));
// Detached from its place in the loaded layout and re-added as the scroll content, sized to the
// rows, e.g. 11 * 150 = 1650 px.
mostCurrent._pnlfields.RemoveView();
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._pnlfields.getObject()),(int) (0),(int) (0),_w,_labels.length*_h);
mostCurrent._scrollview1.getPanel().setHeight(_labels.length*_h);
// the colour palette: hue from left to right, white at the top to black at the bottom
int[] _px = new int[360];
// The bitmap is 36 columns by 10 rows; i%36 is the column and i/36 is the row. Each cell samples
// its centre: for i = 37, column 1 and row 1 give fx = 1.5/36 (hue 15°) and fy = 0.15 (saturation
// 0.3, value 1).
for (_i = 0; _i < 360; _i++) {
_px[_i] = _paletteat(((_i%36)+0.5)/36,((_i/36)+0.5)/10);
}
// Android stretches the 36x10 bitmap over panel2, so _panel2_touch maps a touch by the same
// fractions to the colour shown under the finger.
mostCurrent._panel2.setBackground(new BitmapDrawable(mostCurrent.getResources(),Bitmap.createBitmap(_px,36,10,Bitmap.Config.ARGB_8888)));
mostCurrent._button1.setText(BA.ObjectToCharSequence(lang._savelabel(mostCurrent.activityBA,setting._mylang)));
mostCurrent._button2.setText(BA.ObjectToCharSequence(lang._previewlabel(mostCurrent.activityBA,setting._mylang)));
mostCurrent._uihelper._stylebutton(mostCurrent._button1);
mostCurrent._uihelper._stylebutton(mostCurrent._button2);
_readfields();
return "";
}
/**
 * Hue is fx*360. Saturation rises from 0 at the top to 1 at the middle, and value falls from 1 at
 * the middle to 0 at the bottom: fy = 0.5 is the full colour and fy = 0.75 has saturation 1 with
 * value 0.5.
 */
public static int  _paletteat(double _fx,double _fy) throws Exception{
return Color.HSVToColor(new float[]{(float) (_fx*360),(float) (Math.min(1,_fy*2)),(float) (Math.min(1,(1-_fy)*2))});
}
/**
 * Copies every field of the drawn-card tab into designhelper; the plus-minus values are truncated
 * to int.
 */
public static String  _readfields() throws Exception{
designhelper _d = mostCurrent._dh;
_d._networkname = mostCurrent._etnetworkname.getText();
_d._url = mostCurrent._eturl.getText();
_d._phone = mostCurrent._etphone.getText();
_d._price = mostCurrent._etprice.getText();
_d._currencies = mostCurrent._etcurrency.getText();
_d._days = mostCurrent._etdays.getText();
_d._times = mostCurrent._ettimes.getText();
_d._shape = (int) (BA.ObjectToNumber(mostCurrent._pmshape._getselectedvalue()));
_d._size1 = (int) (BA.ObjectToNumber(mostCurrent._pms1._getselectedvalue()));
_d._size2 = (int) (BA.ObjectToNumber(mostCurrent._pms2._getselectedvalue()));
_d._designtype = (int) (BA.ObjectToNumber(mostCurrent._pmtype._getselectedvalue()));
// design type 1 draws a second box for the password
mostCurrent._lblf11.setText(BA.ObjectToCharSequence(lang._typelabel(mostCurrent.activityBA,setting._mylang)+": "+(_d._designtype==1 ? lang._user_and_password(mostCurrent.activityBA,setting._mylang) : lang._code_only(mostCurrent.activityBA,setting._mylang))));
return "";
}
/**
 * Has no effect until activity_create has finished. Each call repaints designhelper's canvas and
 * sets a new drawable from its bitmap as panel1's background.
 */
public static String  _redraw() throws Exception{
if (!_ready) return "";
mostCurrent._dh._redrawcanvas();
mostCurrent._panel1.setBackground(new BitmapDrawable(mostCurrent.getResources(),mostCurrent._dh._canvas.getBitmap().getObject()));
return "";
}
/**
 * Text edits and plus-minus changes both take the same path: read every field, then redraw.
 */
public static String  _et_textchanged(String _old,String _new) throws Exception{
if (!_ready) return "";
_readfields();
_redraw();
return "";
}
public static String  _pmd_valuechanged(Object _value) throws Exception{
if (!_ready) return "";
_readfields();
_redraw();
return "";
}
/**
 * Every touch action sets the colour, so dragging across panel2 updates the card continuously.
 * Fractions are clamped to 0..0.999: a touch at x = 200 on a 400 px panel gives hue 180, and one
 * past the right edge stays just under 360.
 */
public static String  _panel2_touch(int _action,float _x,float _y) throws Exception{
mostCurrent._dh._color = _paletteat(Math.max(0,Math.min(0.999,_x/(double)mostCurrent._panel2.getWidth())),Math.max(0,Math.min(0.999,_y/(double)mostCurrent._panel2.getHeight())));
_redraw();
return "";
}
/**
 * Makes sure the photo-card layout statics hold this profile's values: kept when they were set
 * for it, else taken from its newest photo batch in Codes, else the defaults.
 */
public static String  _photolayout(String _pn,String _pt) throws Exception{
SQL.CursorWrapper _cr = null;
// Calling again for the loaded profile keeps its current edits.
if ((_pn+"|"+_pt).equals(_layoutkey)) return "";
// the placement of the profile left is kept for when it comes back
if (_layoutkey.length()>0) _layouts.put(_layoutkey,new double[]{_photodesign,_screenw,_textcolor,_fontsize,_labelleft,_labeltop,_labelw,_labelh,_label2left,_label2top,_label2w,_label2h});
_layoutkey = _pn+"|"+_pt;
// A profile visited earlier in this process gets its remembered values back before the database is
// read.
double[] _k = _layouts.get(_layoutkey);
if (_k!=null) {
_photodesign = (int) _k[0]; _screenw = (int) _k[1]; _textcolor = (int) _k[2]; _fontsize = (float) _k[3];
_labelleft = (int) _k[4]; _labeltop = (int) _k[5]; _labelw = (int) _k[6]; _labelh = (int) _k[7];
_label2left = (int) _k[8]; _label2top = (int) _k[9]; _label2w = (int) _k[10]; _label2h = (int) _k[11];
return "";
}
// Defaults for a profile that has neither remembered values nor a photo batch: one code, 320 dip
// wide, black 16-size text, codes centred at 50/50 and 50/80 percent.
_photodesign = (int) (1);
_screenw = Common.DipToCurrent((int) (320));
_textcolor = Colors.Black;
_fontsize = (float) (16);
_labelleft = (int) (50);
_labeltop = (int) (50);
_label2left = (int) (50);
_label2top = (int) (80);
// the labels' size as LS_carddesigntab2 gives it on a card of that width
_labelw = _label2w = (int) (_screenw*0.35);
_labelh = _label2h = (int) (_screenw/4.5897/3);
// The newest Codes row (highest ID) with SelectedDesign 2 for this profile; if there is none, the
// defaults stay.
_cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._sql.ExecQuery2("SELECT Code2, ScreenW, TextColor, FontSize, LabelLeft, LabelTop, LabelW, LabelH, Label2Left, Label2Top, Label2W, Label2H FROM Codes WHERE ProfileName=? AND ProfileType=? AND SelectedDesign=2 ORDER BY ID DESC LIMIT 1",new String[]{_pn,_pt}));
if (_cr.getRowCount()>0) {
_cr.setPosition((int) (0));
// An empty Code2 means the batch had one code per card, otherwise two.
_photodesign = (int) ((_cr.GetString("Code2")).equals("") ? 1 : 2);
_screenw = _cr.GetInt("ScreenW");
_textcolor = _cr.GetInt("TextColor");
// FontSize is read as text and parsed. Double.parseDouble throws for text that is not a number,
// which ends this sub with an exception.
_fontsize = (float) (Double.parseDouble(_cr.GetString("FontSize")));
_labelleft = _cr.GetInt("LabelLeft");
_labeltop = _cr.GetInt("LabelTop");
_labelw = _cr.GetInt("LabelW");
_labelh = _cr.GetInt("LabelH");
_label2left = _cr.GetInt("Label2Left");
_label2top = _cr.GetInt("Label2Top");
_label2w = _cr.GetInt("Label2W");
_label2h = _cr.GetInt("Label2H");
}
// The cursor is closed whether or not a row was found.
_cr.Close();
return "";
}
/**
 * A panel holding one code label's place: Left and Top are percentages of the card, as
 * designhelper._rendercardtobase64 reads them.
 */
public static PanelWrapper  _labelpanel(BA _ba,int _left,int _top,int _w,int _h) throws Exception{
PanelWrapper _p = new PanelWrapper();
_p.Initialize(_ba,"");
// Left and top are stored unchanged as view coordinates, although they hold percentages, and the
// panel is never added to a parent.
_p.setLeft(_left);
_p.setTop(_top);
_p.setWidth(_w);
_p.setHeight(_h);
return _p;
}
public static String  _setupphoto() throws Exception{
String _p = "";
int _i = 0;
b4xplusminus[] _pms = new b4xplusminus[]{mostCurrent._b4xplusminus1,mostCurrent._b4xplusminus2,mostCurrent._b4xplusminus3,mostCurrent._b4xplusminus4,mostCurrent._b4xplusminus5,mostCurrent._b4xplusminus6,mostCurrent._b4xplusminus7};
ButtonWrapper[] _buttons = new ButtonWrapper[]{mostCurrent._button3,mostCurrent._button4,mostCurrent._button5};
mostCurrent._button3.setText(BA.ObjectToCharSequence(lang._choose_a_photo(mostCurrent.activityBA,setting._mylang)));
mostCurrent._button5.setText(BA.ObjectToCharSequence(lang._savelabel(mostCurrent.activityBA,setting._mylang)));
for (_i = 0; _i < _buttons.length; _i++) {
mostCurrent._uihelper._stylebutton(_buttons[_i]);
}
mostCurrent._uihelper._stylelabel(mostCurrent._label1);
// The second text comes with #CRLF#CRLF# markers, which are turned into a blank line here.
mostCurrent._label1.setText(BA.ObjectToCharSequence(lang._it_is_preferable_to_choose_a_photo_size_of_1366_x_298_pixels(mostCurrent.activityBA,setting._mylang)+"\n"+"\n"+lang._you_can_touch_and_move_code_or_you_can_change_numbers_above(mostCurrent.activityBA,setting._mylang).replace("#CRLF#CRLF#","\n\n")));
mostCurrent._label2.setText(BA.ObjectToCharSequence("123456"));
mostCurrent._label3.setText(BA.ObjectToCharSequence("654321"));
// The photo statics must hold this profile's values before the plus-minus controls below are
// seeded from them.
_photolayout(_profilename,_profiletype);
// No matching row gives null, which becomes "", so _usephoto starts false.
_p = starter._sql.ExecQuerySingleResult2("SELECT Photo FROM CardDesign WHERE ProfileName=? AND ProfileType=?",new String[]{_profilename,_profiletype});
_photo = (_p==null ? "" : _p);
_usephoto = _photo.length()>0;
// 1: codes on the photo (1 code, 2 user and password), 2-5: left and top of each code in percent,
// 6: text size, 7: text colour (0 black, 1 white)
_pms[0]._setnumericrange(1,2,1);
_pms[0]._setselectedvalue((Object)(_photodesign));
for (_i = 1; _i <= 4; _i++) {
_pms[_i]._setnumericrange(0,100,1);
}
_pms[1]._setselectedvalue((Object)(_labelleft));
_pms[2]._setselectedvalue((Object)(_labeltop));
_pms[3]._setselectedvalue((Object)(_label2left));
_pms[4]._setselectedvalue((Object)(_label2top));
_pms[5]._setnumericrange(6,60,1);
_pms[5]._setselectedvalue((Object)(_fontsize));
_pms[6]._setnumericrange(0,1,1);
// Only White maps to 1; any other stored colour shows as 0 (black), and the next _readphotolayout
// turns it into Black.
_pms[6]._setselectedvalue((Object)(_textcolor==Colors.White ? 1 : 0));
// The photo is shown first and the labels are then placed against panel4's size.
_showphoto();
_placelabels();
return "";
}
/**
 * An empty photo turns panel4 gray; otherwise the base64 photo is decoded and set as its
 * background. In both cases the check mark on button4 follows _usephoto.
 */
public static String  _showphoto() throws Exception{
base64image _b64 = null;
if (_photo.length()==0) {
mostCurrent._panel4.setColor(Colors.Gray);
}else {
_b64 = new base64image();
_b64._initialize(processBA);
mostCurrent._panel4.setBackground(new BitmapDrawable(mostCurrent.getResources(),_b64._decodetoimage(_photo).getObject()));
}
mostCurrent._button4.setText(BA.ObjectToCharSequence((_usephoto ? "\u2713 " : "")+lang._use_photo(mostCurrent.activityBA,setting._mylang)));
return "";
}
/**
 * Centres each code on its percentage point of panel4. For a 1000x220 panel with left 50 and a 200
 * px wide label, left is 500 - 100 = 400; top 50 with a 60 px label gives 110 - 30 = 80.
 */
public static String  _placelabels() throws Exception{
LabelWrapper[] _ls = new LabelWrapper[]{mostCurrent._label2,mostCurrent._label3};
int[] _xs = new int[]{_labelleft,_label2left};
int[] _ys = new int[]{_labeltop,_label2top};
int _w = mostCurrent._panel4.getWidth();
int _h = mostCurrent._panel4.getHeight();
// The card width recorded with the layout is always panel4's width at the time of placing.
_screenw = _w;
for (int _i = 0; _i < 2; _i++) {
_ls[_i].setTextSize(_fontsize);
_ls[_i].setTextColor(_textcolor);
_ls[_i].setGravity(Gravity.CENTER);
_ls[_i].setLeft((int) (_w*_xs[_i]/100.0-_ls[_i].getWidth()/2.0));
_ls[_i].setTop((int) (_h*_ys[_i]/100.0-_ls[_i].getHeight()/2.0));
}
mostCurrent._label3.setVisible(_photodesign==2);
// The stored sizes are the labels' current view sizes, which are not changed here.
_labelw = mostCurrent._label2.getWidth();
_labelh = mostCurrent._label2.getHeight();
_label2w = mostCurrent._label3.getWidth();
_label2h = mostCurrent._label3.getHeight();
return "";
}
/**
 * Claims the layout key for the current profile so a later _photolayout call keeps these edits
 * instead of reloading. Then it takes all seven photo values from the controls and replaces the
 * labels.
 */
public static String  _readphotolayout() throws Exception{
_layoutkey = _profilename+"|"+_profiletype;
_photodesign = (int) (BA.ObjectToNumber(mostCurrent._b4xplusminus1._getselectedvalue()));
_labelleft = (int) (BA.ObjectToNumber(mostCurrent._b4xplusminus2._getselectedvalue()));
_labeltop = (int) (BA.ObjectToNumber(mostCurrent._b4xplusminus3._getselectedvalue()));
_label2left = (int) (BA.ObjectToNumber(mostCurrent._b4xplusminus4._getselectedvalue()));
_label2top = (int) (BA.ObjectToNumber(mostCurrent._b4xplusminus5._getselectedvalue()));
_fontsize = (float) (BA.ObjectToNumber(mostCurrent._b4xplusminus6._getselectedvalue()));
// A control value of 1 means white text and anything else means black.
_textcolor = (BA.ObjectToNumber(mostCurrent._b4xplusminus7._getselectedvalue())==1 ? Colors.White : Colors.Black);
_placelabels();
return "";
}
/**
 * Does nothing until setup has finished, because setting the ranges and values in _setupphoto
 * could otherwise overwrite the statics half-way.
 */
public static String  _pm_valuechanged(Object _value) throws Exception{
if (!_ready) return "";
_readphotolayout();
return "";
}
public static String  _panel4_touch(int _action,float _x,float _y) throws Exception{
// Touch position as a whole percentage of panel4, clamped to 0..100: x = 300 on a 1000 px panel
// gives 30.
int _px = (int) (Math.max(0,Math.min(100,Math.round(_x*100.0/mostCurrent._panel4.getWidth()))));
int _py = (int) (Math.max(0,Math.min(100,Math.round(_y*100.0/mostCurrent._panel4.getHeight()))));
// the touched code is the nearer one; the second only when it is shown
if (_action==0) {
// Distance is the sum of the x and y percentage differences, and a tie picks the first code. With
// one code shown, it is always the first.
_drag = (_photodesign==2 && Math.abs(_px-_label2left)+Math.abs(_py-_label2top)<Math.abs(_px-_labelleft)+Math.abs(_py-_labeltop)) ? 2 : 1;
}
if (_drag==1) {
mostCurrent._b4xplusminus2._setselectedvalue((Object)(_px));
mostCurrent._b4xplusminus3._setselectedvalue((Object)(_py));
}else {
mostCurrent._b4xplusminus4._setselectedvalue((Object)(_px));
mostCurrent._b4xplusminus5._setselectedvalue((Object)(_py));
}
// The controls now hold the touched point, so rereading them moves the label and updates the
// statics.
_readphotolayout();
return "";
}
public static String  _button3_click() throws Exception{
// The event name "chooser" routes the chosen file to _chooser_result.
mostCurrent._chooser.Initialize("chooser");
mostCurrent._chooser.Show(processBA,"image/*",lang._choose_a_photo(mostCurrent.activityBA,setting._mylang));
return "";
}
public static String  _chooser_result(boolean _success,String _dir,String _filename) throws Exception{
byte[] _data = null;
if (!_success) return "";
_data = Common.File.ReadBytes(_dir,_filename);
// Files over 512000 bytes are rejected with a message, and the previous photo and _usephoto stay
// as they were.
if (_data.length>500*1024) {
mostCurrent._uihelper._showcoloredmessagebox(lang._maximum_photo_size_is_500kb(mostCurrent.activityBA,setting._mylang),"",mostCurrent._uihelper._accentcolor,mostCurrent._uihelper._textcolor);
return "";
}
_photo = new StringUtils().EncodeBase64(_data);
_usephoto = Common.True;
_showphoto();
return "";
}
public static String  _button4_click() throws Exception{
// Toggles use of the photo, but it stays false when no photo exists: with _photo "" the result is
// false whatever _usephoto was.
_usephoto = !_usephoto && _photo.length()>0;
_showphoto();
return "";
}
public static String  _button1_click() throws Exception{
_save();
return "";
}
public static String  _button5_click() throws Exception{
_save();
return "";
}
/**
 * Replaces the profile's one CardDesign row. DesignPhoto is the drawn card as base64 PNG, Photo
 * the chosen photo when it is in use, else "".
 */
public static String  _save() throws Exception{
designhelper _d = mostCurrent._dh;
String _designphoto = "";
// Both tabs are read first so the exported canvas and the stored photo layout match what is on
// screen.
_readfields();
_readphotolayout();
_designphoto = _d._exportcanvasasbase64();
// Delete and then insert, so this sub leaves at most one row per name and type. The sixteen values
// follow the column list order.
starter._sql.ExecNonQuery2("DELETE FROM CardDesign WHERE ProfileName=? AND ProfileType=?",Common.ArrayToList(new String[]{_profilename,_profiletype}));
starter._sql.ExecNonQuery2("INSERT INTO CardDesign (ProfileName, ProfileType, Color, Shape, NetworkName, Url, Phone, Price, Currencys, Days, Times, DesignType, S1, S2, Photo, DesignPhoto) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(new Object[]{_profilename,_profiletype,_d._color,_d._shape,_d._networkname,_d._url,_d._phone,_d._price,_d._currencies,_d._days,_d._times,_d._designtype,_d._size1,_d._size2,(_usephoto ? _photo : ""),_designphoto}));
// Redrawn after the export so panel1 again shows the current canvas.
_redraw();
mostCurrent._uihelper._showcoloredmessagebox(lang._successfuly_saved(mostCurrent.activityBA,setting._mylang),"",mostCurrent._uihelper._accentcolor,mostCurrent._uihelper._textcolor);
return "";
}
public static String  _button2_click() throws Exception{
designhelper _d = mostCurrent._dh;
String _img = "";
_readfields();
_readphotolayout();
// the photo card is rendered with two sample codes, the drawn card exported as it is
if (_usephoto) {
_img = "data:image/jpeg;base64,"+_d._rendercardtobase64(_photo,_labelpanel(mostCurrent.activityBA,_labelleft,_labeltop,_labelw,_labelh),_labelpanel(mostCurrent.activityBA,_label2left,_label2top,_label2w,_label2h),_d._generaterandomcode((int) (1),"","",(int) (6)),_d._generaterandomcode((int) (1),"","",(int) (6)),_photodesign,_screenw,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)),_textcolor,_fontsize);
}else {
// The canvas is exported, then redrawn so panel1 again shows the current canvas.
_img = "data:image/png;base64,"+_d._exportcanvasasbase64();
_redraw();
}
// The image is inlined as a data URL and scaled to the WebView's width with no page margin.
mostCurrent._webview1.LoadHtml("<html><body style=\"margin:0\"><img style=\"width:100%\" src=\""+_img+"\"></body></html>");
mostCurrent._pnlpreview.setVisible(Common.True);
// Brought to the front so the overlay covers both tabs.
mostCurrent._pnlpreview.BringToFront();
return "";
}
public static String  _btnpreviewhide_click() throws Exception{
// Loading an empty page drops the large data URL from the WebView.
mostCurrent._webview1.LoadHtml("");
mostCurrent._pnlpreview.setVisible(Common.False);
return "";
}

/**
 * Posted from onResume. It raises activity_resume only if the activity it was made for is still
 * mostCurrent when it runs, and checks again after logging.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;

    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    @Override
    public void run() {
        final carddesign t = mostCurrent;
        if (t != null && t == activity.get()) {
             processBA.setActivityPaused(false);
             BA.LogInfo("** Activity (carddesign) Resume **");
             if (t != mostCurrent)
                 return;
             processBA.raiseEvent(t._activity, "activity_resume", (Object[]) null);
        }
    }
}
/**
 * Delegates to the main module through reflection; any failure is rethrown unchecked and stops
 * creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
@Override
public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    // One activity_permissionresult event per permission, each with its name and whether its
    // result was 0, which is treated as granted.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
}

private class HandleKeyDelayed implements Runnable {
    int keyCode;
	public void run() {
        runDirectly(keyCode);
    }

    /**
     * Returns true when the key is treated as handled. Only an explicit false from
     * activity_keypress lets the key through, and for back that finishes the activity here.
     */
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(carddesign.this._activity, false, "activity_keypress", false, keyCode);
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
    // A hook that returns true takes the key before any event sub sees it.
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
            // the back key is processed later on the main handler
            HandleKeyDelayed hdk = new HandleKeyDelayed();
            hdk.keyCode = keyCode;
            BA.handler.post(hdk);
            return true;
        }
        // Keys other than back, and back on older APIs, are raised at once; unhandled keys go to
        // the default handling.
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
		// A null result counts as handled, so the key never reaches the default handling.
		if (res == null || res == true)
		    return true;
    }
    return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	// Replaces the intent so getIntent returns the newest one.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    @Override
    public void onPause() {
        super.onPause();
        // Nothing to pause before afterFirstLayout has created _activity, nor when a newer
        // instance is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (carddesign) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (carddesign) Pause event (activity is not paused). **");
        // activity_pause is given whether the activity is finishing, as the userclosed flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An activity that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped so a finished activity is not kept for the next onCreate to act on.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During the first creation activity_resume is raised by afterFirstLayout instead, so only
        // later resumes post a ResumeMessage.
        if (activityBA != null) { //will be null during activity create (which waits for the first layout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Results are handed to processBA, which routes them to whatever is waiting for that
        // request code.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises the "globals" event, which runs _globals on mostCurrent.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a matching sub exists.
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
            // The item's title is passed as the sender of the eventName_click event.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a sub is waiting for its click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // No items were added, so no menu is shown.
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
				        m.invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased so they match the lower-case sub lookup.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
        return true;
    }  
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button is only enabled when activity_actionbarhomeclick exists, so its click is
    // routed there.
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
	// The list is created on the first item; onCreateOptionsMenu reads it.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
       /**
        * Used as this module's reference by StartActivity callers and by uihelper._initialize.
        */
       public static Class<?> getObject() {
		return carddesign.class;
	}

    /**
     * Polls every 5 ms until the layout has a width, then fixes the layout parameters to the
     * measured size and runs afterFirstLayout exactly once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            // Stops polling when onPause has cleared mostCurrent.
            if (mostCurrent == null)
                return;
            // wait until the layout has been measured
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // The measured size is frozen into the layout parameters so views placed in
            // activity_create keep the same frame.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
