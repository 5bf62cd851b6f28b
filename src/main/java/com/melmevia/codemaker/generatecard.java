/*
 * Makes a batch of access codes for one router profile, lets the user choose how many pages to
 * make, creates the codes on the router and stores them. _activity_create reads the profile's card
 * design and sets up three pickers: pages, code length and character set. _updatecount keeps the
 * summary label in step with them. Generate runs as a resumable chain: dialog, rewarded ad, HTML
 * and codes from designhelper, router connect, sign-in and one add per code. _storebatch then
 * writes the accepted codes and panel1 shows the HTML. The print and save buttons reuse _html and
 * _generateddate from the last batch.
 */
package com.melmevia.codemaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.PdfDocumentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.palmosoft.palmohtmltopdf.HtmlToPdf;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Screen lifecycle follows the shared pattern: onCreate, then WaitForLayout, then
 * afterFirstLayout, with mostCurrent giving the static subs their views.
 */
public class generatecard extends Activity implements B4AActivity{
	/**
	 * Live instance used by every static sub and by the generate chain; it is null while the
	 * screen is paused, unless dontPause is set.
	 */
	public static generatecard mostCurrent;
	static boolean afterFirstLayout;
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
     * Weak link to an instance that paused without finishing; the next onCreate finishes it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    
/**
 * Keys the CardDesign lookups and the Codes rows, and names the profile given to each new router
 * user.
 */
public static String _profilename = "";
/**
 * The value "1" selects user manager; any other value is treated as hotspot.
 */
public static String _profiletype = "";
/**
 * When it holds "Dash", back with the code panel hidden goes to dash and closes this screen.
 */
public static String _pendingvalue = "";
/**
 * True when the design row has a non-empty Photo. It chooses the photo layout, SelectedDesign 2
 * and the stored label places.
 */
public static boolean _usephoto = false;
/**
 * Set by _rewardedad_rewarded. The generate chain clears it before the ad and reads it after the
 * ad closes.
 */
public static boolean _adrewarded = false;
/**
 * Time of the last stored batch as a number string. It keys that batch in Codes and names the
 * saved .txt, .pdf and .html files.
 */
public static String _generateddate = "";
/**
 * HTML of the last batch, used by the web view, by printing and by saving.
 */
public static String _html = "";
public Common __c = null;
public uihelper _uihelper = null;
public PanelWrapper _panel1 = null;
public WebViewWrapper _webview1 = null;
public ButtonWrapper _button1 = null;
public ButtonWrapper _button2 = null;
public ButtonWrapper _button3 = null;
public ButtonWrapper _button4 = null;
public ButtonWrapper _button5 = null;
public ButtonWrapper _button6 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label5 = null;
public LabelWrapper _label6 = null;
/**
 * Pickers: 1 sets pages, 2 sets code length and 3 sets the character set; their ranges are set in
 * _activity_create.
 */
public b4xplusminus _b4xplusminus1 = null;
public b4xplusminus _b4xplusminus2 = null;
public b4xplusminus _b4xplusminus3 = null;
public EditTextWrapper _edittext1 = null;
public PanelWrapper _panel2 = null;
public ascheckbox _ascheckbox1 = null;
public RuntimePermissions _permissions = null;
public dateutils _dateutils = null;
public main _main = null;
public login _login = null;
public mikrotikdata _mikrotikdata = null;
public dash _dash = null;
public carddesign _carddesign = null;
public starter _starter = null;
public contact _contact = null;
public lang _lang = null;
public details _details = null;
public setting _setting = null;
public settingactivity _settingactivity = null;
public sizesize _sizesize = null;
public xuiviewsutils _xuiviewsutils = null;
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

    /**
     * The first instance creates processBA; later instances reuse it and finish any instance
     * recorded in previousOne.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.melmevia.codemaker", "com.melmevia.codemaker.generatecard");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (generatecard).");
                p.finish();
            }
        }
        // The screen stays marked paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted here only when startFromActivity returns true; otherwise only the helper
        // holds it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Called once per instance after the first measure. It creates activityBA, then raises
     * globals, activity_create and activity_resume.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.melmevia.codemaker", "com.melmevia.codemaker.generatecard");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.melmevia.codemaker.generatecard", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals, set up through main, must exist before the screen globals and
        // activity_create run.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (generatecard) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have started another screen; resume is then skipped for this one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (generatecard) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Clears the batch state; _usephoto and _adrewarded keep their values here.
 */
public static String _process_globals() throws Exception{
_profilename = "";
_profiletype = "";
_pendingvalue = "";
_generateddate = "";
_html = "";
return "";
}
/**
 * Fresh helper and permissions objects for each new instance, made before _activity_create uses
 * them.
 */
public static String  _globals() throws Exception{
mostCurrent._uihelper = new uihelper();
mostCurrent._permissions = new RuntimePermissions();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
String _p = "";
ButtonWrapper[] _buttons = null;
LabelWrapper[] _labels = null;
// The layout is loaded first, so its views exist before the styling and label texts below.
mostCurrent._activity.LoadLayout("GenerateCard",mostCurrent.activityBA);
mostCurrent._uihelper._initialize(mostCurrent.activityBA,getObject());
mostCurrent._activity.setColor(mostCurrent._uihelper._backcolor);
// a design with a photo makes photo cards
_p = starter._sql.ExecQuerySingleResult2("SELECT Photo FROM CardDesign WHERE ProfileName=? AND ProfileType=?",new String[]{_profilename,_profiletype});
// A null result, meaning no matching design row, counts as no photo.
_usephoto = _p!=null && _p.length()>0;
mostCurrent._label3.setText(BA.ObjectToCharSequence(lang._code_length(mostCurrent.activityBA,setting._mylang)));
mostCurrent._label4.setText(BA.ObjectToCharSequence(lang._prefixlabel(mostCurrent.activityBA,setting._mylang)));
mostCurrent._label6.setText(BA.ObjectToCharSequence(lang._pageslabel(mostCurrent.activityBA,setting._mylang)));
mostCurrent._label2.setText(BA.ObjectToCharSequence(lang._bind_on_first_use(mostCurrent.activityBA,setting._mylang)));
// binding on first use is a user manager setting
mostCurrent._panel2.setVisible((_profiletype).equals("1"));
mostCurrent._edittext1.setHint(lang._prefixlabel(mostCurrent.activityBA,setting._mylang));
mostCurrent._uihelper._styleedittext(mostCurrent._edittext1);
// Code length runs from 4 to 16 in steps of 1 and starts at 6.
mostCurrent._b4xplusminus2._setnumericrange(4,16,1);
mostCurrent._b4xplusminus2._setselectedvalue((Object)(6));
// Character set: 1 shows the digits caption and 2 the digits-and-letters caption; it starts at 1.
mostCurrent._b4xplusminus3._setnumericrange(1,2,1);
mostCurrent._b4xplusminus3._setselectedvalue((Object)(1));
// Pages run from 1 to 20 and start at 1; each page holds 57 codes.
mostCurrent._b4xplusminus1._setnumericrange(1,20,1);
mostCurrent._b4xplusminus1._setselectedvalue((Object)(1));
// Buttons and captions pair by index: generate, print, text, PDF, HTML and hide.
_buttons = new ButtonWrapper[]{mostCurrent._button1,mostCurrent._button2,mostCurrent._button3,mostCurrent._button4,mostCurrent._button5,mostCurrent._button6};
String[] _texts = new String[]{lang._generatelabel(mostCurrent.activityBA,setting._mylang),lang._printlabel(mostCurrent.activityBA,setting._mylang),lang._save_as_text(mostCurrent.activityBA,setting._mylang),lang._save_as_pdf(mostCurrent.activityBA,setting._mylang),lang._save_as_html(mostCurrent.activityBA,setting._mylang),lang._hidelabel(mostCurrent.activityBA,setting._mylang)};
for (int _i = 0; _i < _buttons.length; _i++) {
_buttons[_i].setText(BA.ObjectToCharSequence(_texts[_i]));
mostCurrent._uihelper._stylebutton(_buttons[_i]);
}
// label2 is left out of the styling loop and only recoloured below, as is the checkbox text.
_labels = new LabelWrapper[]{mostCurrent._label1,mostCurrent._label3,mostCurrent._label4,mostCurrent._label5,mostCurrent._label6};
for (int _i = 0; _i < _labels.length; _i++) {
mostCurrent._uihelper._stylelabel(_labels[_i]);
}
mostCurrent._label2.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._ascheckbox1._settextcolor(mostCurrent._uihelper._textcolor);
// Sets the summary once here; later updates come through _pm_valuechanged.
_updatecount();
mostCurrent._uihelper._applycustomfonts((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) mostCurrent._activity.getObject()));
return "";
}
/**
 * Back hides the code panel when it is showing; otherwise it goes to dash only when _pendingvalue
 * is "Dash". True is returned for every key, so HandleKeyDelayed counts each key as handled and
 * never finishes the screen itself.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) {
if (mostCurrent._panel1.getVisible()) {
_button6_click();
}else if (BA.switchObjectToInt(_pendingvalue,"Dash")==0) {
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
 * The selected value arrives as an object and is converted to a whole number. It is read afresh on
 * each call, so a change shows in the next count and the next batch.
 */
public static int  _pages() throws Exception{
return (int) (BA.ObjectToNumber(mostCurrent._b4xplusminus1._getselectedvalue()));
}
public static int  _chartype() throws Exception{
return (int) (BA.ObjectToNumber(mostCurrent._b4xplusminus3._getselectedvalue()));
}
public static int  _codelength() throws Exception{
return (int) (BA.ObjectToNumber(mostCurrent._b4xplusminus2._getselectedvalue()));
}
/**
 * A page holds 19 rows of 3 cards. The second line tells whether the design carries a user and
 * a password or the code only.
 */
public static String  _updatecount() throws Exception{
// _two chooses the second line of the summary; it is decided by the photo design or by the
// DesignType column.
boolean _two = false;
if (_usephoto) {
carddesign._photolayout(_profilename,_profiletype);
// Photo design 2 is the case that carries two texts per card.
_two = carddesign._photodesign==2;
}else {
_two = (starter._sql.ExecQuerySingleResult2("SELECT DesignType FROM CardDesign WHERE ProfileName=? AND ProfileType=?",new String[]{_profilename,_profiletype})+"").equals("1");
}
mostCurrent._label5.setText(BA.ObjectToCharSequence(_chartype()==1 ? lang._digitslabel(mostCurrent.activityBA,setting._mylang) : lang._digits_and_chars(mostCurrent.activityBA,setting._mylang)));
// Every "0" in the localized text becomes pages × 57; 3 pages gives 171.
mostCurrent._label1.setText(BA.ObjectToCharSequence(lang._a0_codes_will_be_generated(mostCurrent.activityBA,setting._mylang).replace("0",BA.NumberToString(_pages()*57))+"\n"+(_two ? lang._user_and_password(mostCurrent.activityBA,setting._mylang) : lang._code_only(mostCurrent.activityBA,setting._mylang))));
return "";
}
/**
 * Refreshes the summary when a picker value changes.
 */
public static String  _pm_valuechanged(Object _value) throws Exception{
_updatecount();
return "";
}
/**
 * Starts the generate chain. No parent is passed, so the chain reaches the screen through
 * mostCurrent.
 */
public static void  _button1_click() throws Exception{
new ResumableSub_Button1_Click(null).resume(processBA, null);
}
/**
 * Generate: the ad question, the rewarded ad, the batch from designhelper, each code added to the
 * router as a user of the profile, then the batch stored in Codes and shown.
 */
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(generatecard parent) {
this.parent = parent;
}
generatecard parent;
/**
 * Locals kept across the waits. Each Common.WaitFor is followed by a return, and the next call to
 * resume continues at the saved state.
 */
int _result = 0;
String _prefix = "";
int _bind = 0;
designhelper _dh = null;
List _codes = null;
mikrotikapi _mk = null;
boolean _success = false;
byte[] _buffer = null;
int _i = 0;
java.util.List<Object> _code = null;
java.util.ArrayList<java.util.List<Object>> _added = null;
String _photo = "";
CSBuilder _cs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each state runs in turn. A return suspends the chain until the awaited event calls resume
    // with its values in result, and state -1 ends it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
_prefix = mostCurrent._edittext1.getText().trim();
// The prefix must leave room in the code. With length 6, a prefix of up to 5 characters passes,
// and "ABCDEF" is refused with an alert.
if (_prefix.length()>=_codelength()) {
mostCurrent._uihelper._showcoloredmessagebox(lang._code_length(mostCurrent.activityBA,setting._mylang),lang._alertlabel(mostCurrent.activityBA,setting._mylang),mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._accentcolor);
return;
}
// Bind on first use only counts for user manager, where panel2 is shown.
_bind = (int) (mostCurrent._panel2.getVisible() && mostCurrent._ascheckbox1._getchecked() ? 1 : 0);
mostCurrent._uihelper._showbuymessage(mostCurrent._activity.getObject(),lang._watch_video_ad_to_continue(mostCurrent.activityBA,setting._mylang),lang._once_you_have_finished_watching_the_video_the_generation_process_will_begin(mostCurrent.activityBA,setting._mylang));
Common.WaitFor("selected_result", processBA, this, mostCurrent._uihelper);
// state is set after WaitFor and before the return, so the next resume continues in case 1.
this.state = 1;
return;

case 1:
_result = (Integer) result[0];
// "remove ads" or cancel: no batch
if (_result!=DialogResponse.POSITIVE) {
return;
}
// Cleared before the ad is shown, so only a reward for this ad counts.
_adrewarded = Common.False;
starter._adswrapper.ShowRewardedAd(processBA,"rewardedad");
Common.WaitFor("rewardedad_adclosed", processBA, this, starter._adswrapper);
this.state = 2;
return;

case 2:
// If the ad closes without the reward event, the chain ends with nothing made.
if (!_adrewarded) {
return;
}
_cs = new CSBuilder();
_cs.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)).Color(mostCurrent._uihelper._secondarycolor).Append(BA.ObjectToCharSequence(lang._please_wait(mostCurrent.activityBA,setting._mylang))).PopAll();
// false makes the progress dialog impossible to cancel while the batch is made.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(_cs.getObject()),Common.False);
_dh = new designhelper();
_dh._initialize(mostCurrent.activityBA,mostCurrent._activity,(int) (1),(int) (1),_profilename,_profiletype,(float) (1),(int) (0),generatecard.getObject());
if (_usephoto) {
carddesign._photolayout(_profilename,_profiletype);
_photo = starter._sql.ExecQuerySingleResult2("SELECT Photo FROM CardDesign WHERE ProfileName=? AND ProfileType=?",new String[]{_profilename,_profiletype});
// Photo cards place their texts in the two label rectangles that carddesign._photolayout has just
// loaded; 19 rows per page are passed, as in the drawn case.
_dh._generatehtmlfromdatabaseforphoto(carddesign._labelpanel(mostCurrent.activityBA,carddesign._labelleft,carddesign._labeltop,carddesign._labelw,carddesign._labelh),carddesign._labelpanel(mostCurrent.activityBA,carddesign._label2left,carddesign._label2top,carddesign._label2w,carddesign._label2h),carddesign._photodesign,_chartype(),_prefix,_pages(),(int) (19),carddesign._screenw,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(mostCurrent._uihelper._fontfilename)),carddesign._textcolor,carddesign._fontsize,_codelength(),_bind);
}else {
// Drawn cards store the DesignPhoto column, not Photo, in each Codes row.
_photo = starter._sql.ExecQuerySingleResult2("SELECT DesignPhoto FROM CardDesign WHERE ProfileName=? AND ProfileType=?",new String[]{_profilename,_profiletype});
_dh._generatehtmlfromdatabase((int) (19),_pages(),_chartype(),_prefix,"",_codelength(),_bind);
}
Common.WaitFor("generatehtml_result", processBA, this, _dh);
this.state = 3;
return;

case 3:
// generatehtml_result returns the full HTML and the code list. In each code item, index 0 is sent
// as the user name and index 1 as the password.
_html = (String) result[0];
_codes = (List) result[1];
// An empty list stops the chain before any router connection is made.
if (_codes.getSize()==0) {
Common.ProgressDialogHide();
return;
}
_mk = new mikrotikapi();
_mk._initialize(processBA,generatecard.getObject());
// The port text is parsed as a double and then truncated, so "8728" gives 8728; non-numeric text
// throws here.
_mk._connect(mikrotikdata._routerip,mikrotikdata._usessl,(int) Double.parseDouble(mikrotikdata._routerport));
Common.WaitFor("mk_connected", processBA, this, _mk);
this.state = 4;
return;

case 4:
_success = (Boolean) result[0];
if (!_success) {
Common.ProgressDialogHide();
mostCurrent._uihelper._showcoloredmessagebox(lang._unable_to_connect(mostCurrent.activityBA,setting._mylang),lang._alertlabel(mostCurrent.activityBA,setting._mylang),mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._textcolor);
return;
}
_mk._signin(mikrotikdata._username,mikrotikdata._password,mikrotikdata._newapi);
Common.WaitFor("login_result", processBA, this, _mk);
this.state = 5;
return;

case 5:
_success = (Boolean) result[0];
if (!_success) {
Common.ProgressDialogHide();
mostCurrent._uihelper._showcoloredmessagebox(lang._unable_to_login(mostCurrent.activityBA,setting._mylang),lang._alertlabel(mostCurrent.activityBA,setting._mylang),mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._textcolor);
// The open connection is closed before giving up.
_mk._disconnect();
return;
}
_added = new java.util.ArrayList<java.util.List<Object>>();
_i = 0;
this.state = 6;
continue;

case 6:
// one add per code; profile type "1" is user manager, anything else hotspot
if (_i>=_codes.getSize()) {
this.state = 9;
continue;
}
_code = (java.util.List<Object>) _codes.Get(_i);
// User manager needs the customer and an optional bind flag; hotspot names the profile directly in
// the add sentence.
if ((_profiletype).equals(BA.NumberToString(1))) {
_mk._send("/tool/user-manager/user/add",Common.False,Common.False);
_mk._send("=customer=admin",Common.False,Common.False);
_mk._send("=username="+BA.ObjectToString(_code.get(0)),Common.False,Common.False);
if (_bind==1) {
_mk._send("=caller-id-bind-on-first-use=yes",Common.False,Common.False);
}
// Only the last word of a sentence is sent with both flags true; the reply to the whole sentence
// comes back as data_back.
_mk._send("=password="+BA.ObjectToString(_code.get(1)),Common.True,Common.True);
}else {
_mk._send("/ip/hotspot/user/add",Common.False,Common.False);
_mk._send("=name="+BA.ObjectToString(_code.get(0)),Common.False,Common.False);
_mk._send("=password="+BA.ObjectToString(_code.get(1)),Common.False,Common.False);
_mk._send("=profile="+_profilename,Common.True,Common.True);
}
Common.WaitFor("data_back", processBA, this, _mk);
this.state = 7;
return;

case 7:
_buffer = (byte[]) result[0];
// _i moves on and state goes back to 6 before the reply is judged, so each continue below goes
// straight to the next code.
_i = _i+1;
this.state = 6;
// a refused user is left out of the batch
if (!BA.ObjectToString(_mk._parsesentences(_buffer).Get(0)).equals("!done")) {
continue;
}
_added.add(_code);
// Hotspot users need no second step; user manager users also get the profile created and
// activated.
if (!(_profiletype).equals(BA.NumberToString(1))) {
continue;
}
_mk._send("/tool/user-manager/user/create-and-activate-profile",Common.False,Common.False);
_mk._send("=numbers="+BA.ObjectToString(_code.get(0)),Common.False,Common.False);
_mk._send("=customer=admin",Common.False,Common.False);
_mk._send("=profile="+_profilename,Common.True,Common.True);
Common.WaitFor("data_back", processBA, this, _mk);
this.state = 8;
return;

case 8:
// The reply to create-and-activate is not checked; the user is already in _added.
_buffer = (byte[]) result[0];
this.state = 6;
continue;

case 9:
// state -1 is set first, so the continue below leaves the loop once this last step is done.
this.state = -1;
_mk._disconnect();
// Only codes the router accepted are stored; the HTML shown below is still the full batch from
// designhelper.
_storebatch(_added,_photo);
Common.ProgressDialogHide();
mostCurrent._webview1.LoadHtml(_html);
mostCurrent._panel1.setVisible(Common.True);
mostCurrent._panel1.BringToFront();
continue;
            }
        }
    }
}
/**
 * Stores the batch in Codes under one GeneratedDate, in one transaction. Photo cards also keep the
 * label places, text colour and size that details needs to render them again.
 */
public static String  _storebatch(java.util.List<java.util.List<Object>> _codes,String _photo) throws Exception{
// Eleven layout values, ScreenW through Label2H, in the column order of the INSERT.
Object[] _layout = new Object[]{carddesign._screenw,carddesign._textcolor,carddesign._fontsize,carddesign._labelleft,carddesign._labeltop,carddesign._labelw,carddesign._labelh,carddesign._label2left,carddesign._label2top,carddesign._label2w,carddesign._label2h};
Object[] _row = null;
// drawn cards keep no label places
if (!_usephoto) {
// All eleven layout columns are stored as 0.
java.util.Arrays.fill(_layout,(Object)(0));
}
// One timestamp for the whole batch, so all its rows share one GeneratedDate.
_generateddate = BA.NumberToString(DateTime.getNow());
// EndTransaction in finally rolls back if any insert throws before TransactionSuccessful, so a
// batch is stored whole or not at all.
starter._sql.BeginTransaction();
try {
for (java.util.List<Object> _code : _codes) {
_row = new Object[18];
// Slots 0–5 hold the names, the two codes, the photo and SelectedDesign (2 for photo cards, 1 for
// drawn). Slots 6–16 take the layout and slot 17 the date, which fills the 18 placeholders.
System.arraycopy(new Object[]{_profilename,_profiletype,_code.get(0),_code.get(1),_photo,(_usephoto ? 2 : 1)},0,_row,0,6);
System.arraycopy(_layout,0,_row,6,11);
_row[17] = _generateddate;
starter._sql.ExecNonQuery2("INSERT INTO Codes (ProfileName, ProfileType, Code1, Code2, Photo, SelectedDesign, ScreenW, TextColor, FontSize, LabelLeft, LabelTop, LabelW, LabelH, Label2Left, Label2Top, Label2W, Label2H, GeneratedDate) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",Common.ArrayToList(_row));
}
starter._sql.TransactionSuccessful();
} finally {
starter._sql.EndTransaction();
}
return "";
}
/**
 * Sets the flag that case 2 of the generate chain reads; the type and amount are ignored.
 */
public static String  _rewardedad_rewarded(String _type,int _amount) throws Exception{
_adrewarded = Common.True;
return "";
}
/**
 * These event subs are empty; the values of their events reach the generate chain through its
 * WaitFor calls.
 */
public static void  _rewardedad_adclosed() throws Exception{
}
public static void  _selected_result(int _result) throws Exception{
}
public static void  _generatehtml_result(String _html,List _codes) throws Exception{
}
public static void  _mk_connected(boolean _success) throws Exception{
}
public static void  _login_result(boolean _success) throws Exception{
}
public static void  _data_back(byte[] _buffer) throws Exception{
}
public static String  _savedmessage() throws Exception{
mostCurrent._uihelper._showcoloredmessagebox(lang._successfuly_saved(mostCurrent.activityBA,setting._mylang),"",mostCurrent._uihelper._accentcolor,mostCurrent._uihelper._textcolor);
return "";
}
/**
 * Prints _html through the platform print service; when printing is unsupported, a localized alert
 * is shown instead.
 */
public static String  _button2_click() throws Exception{
PdfDocumentWrapper.Printer _pr = new PdfDocumentWrapper.Printer();
_pr.Initialize(mostCurrent.activityBA,"pr");
if (!_pr.getPrintSupported()) {
mostCurrent._uihelper._showcoloredmessagebox(lang._printlabel(mostCurrent.activityBA,setting._mylang),lang._alertlabel(mostCurrent.activityBA,setting._mylang),mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._accentcolor);
return "";
}
_pr.PrintHtml("print",_html);
return "";
}
public static String  _button3_click() throws Exception{
SQL.CursorWrapper _cursor = null;
StringBuilder _sb = new StringBuilder();
// Rows of the last batch, in insert order, selected by its GeneratedDate.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), starter._sql.ExecQuery2("SELECT Code1, Code2 FROM Codes WHERE GeneratedDate = ? ORDER BY ID ASC",new String[]{_generateddate}));
for (int _i = 0; _i < _cursor.getRowCount(); _i++) {
_cursor.setPosition(_i);
// One code per line, with Code2 after a space; when Code2 is empty, the line holds only Code1.
_sb.append(_cursor.GetString("Code1")).append(_cursor.GetString("Code2").equals("") ? "" : " "+_cursor.GetString("Code2")).append("\n");
}
_cursor.Close();
// Written to the app's default external folder as <date>.txt, then confirmed with a message.
File.WriteString(mostCurrent._permissions.GetSafeDirDefaultExternal(""),_generateddate+".txt",_sb.toString());
_savedmessage();
return "";
}
/**
 * The conversion finishes later; its result arrives in _pdf_finished through the "pdf" event
 * prefix.
 */
public static String  _button4_click() throws Exception{
HtmlToPdf _pdf = new HtmlToPdf();
_pdf.Initialize(mostCurrent.activityBA,"pdf");
_pdf.ConvertFromString(_html,mostCurrent._permissions.GetSafeDirDefaultExternal(""),_generateddate+".pdf");
return "";
}
public static String  _pdf_finished(boolean _success) throws Exception{
if (_success) {
_savedmessage();
}else {
mostCurrent._uihelper._showcoloredmessagebox(lang._unable_to_create_pdf_file(mostCurrent.activityBA,setting._mylang),lang._alertlabel(mostCurrent.activityBA,setting._mylang),mostCurrent._uihelper._secondarycolor,mostCurrent._uihelper._accentcolor);
}
return "";
}
public static String  _button5_click() throws Exception{
File.WriteString(mostCurrent._permissions.GetSafeDirDefaultExternal(""),_generateddate+".html",_html);
_savedmessage();
return "";
}
/**
 * Clears the web view and hides the code panel; back calls this while the panel is showing.
 */
public static String  _button6_click() throws Exception{
mostCurrent._webview1.LoadHtml("");
mostCurrent._panel1.setVisible(Common.False);
return "";
}

/**
 * Posted from onResume. It raises activity_resume only if its instance is still mostCurrent when
 * it runs.
 */
private static class ResumeMessage implements Runnable {
    private final WeakReference<Activity> activity;

    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    @Override
    public void run() {
        final generatecard t = mostCurrent;
        if (t != null && t == activity.get()) {
             processBA.setActivityPaused(false);
             BA.LogInfo("** Activity (generatecard) Resume **");
             if (t != mostCurrent)
                 return;
             processBA.raiseEvent(t._activity, "activity_resume", (Object[]) null);
        }
    }
}
/**
 * Uses reflection to run main's process-global setup; any failure becomes a RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Raises one activity_permissionresult event per permission; a result of 0 counts as granted.
 */
@Override
public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
}

/**
 * A false reply to activity_keypress on back finishes the screen; no reply or true counts as
 * handled.
 */
private class HandleKeyDelayed implements Runnable {
    int keyCode;
	public void run() {
        runDirectly(keyCode);
    }

    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(generatecard.this._activity, false, "activity_keypress", false, keyCode);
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
/**
 * Back on API 18 and later is posted to the handler and reported as handled at once; other keys
 * are dispatched in place.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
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
		if (res == null || res == true)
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
     * Returns early before the first layout and for a replaced instance. Otherwise it raises
     * activity_pause and, unless dontPause is set, clears mostCurrent.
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
            BA.LogInfo("** Activity (generatecard) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (generatecard) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A pause that is not a finish records this instance for the next onCreate to finish.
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
     * Marks this instance current. The resume event is posted only once activityBA exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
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
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    /**
     * The home button is enabled by reflection only when its click handler exists; each item from
     * addMenuItem gets its icon, bar placement and a lower-cased click event name.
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
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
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
/**
 * Items collected here become menu entries in onCreateOptionsMenu.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
       public static Class<?> getObject() {
		return generatecard.class;
	}

    /**
     * Re-posts itself every 5 ms until the layout is measured. It then fixes the size in the
     * layout params and runs afterFirstLayout once.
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
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
