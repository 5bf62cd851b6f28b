/*
 * Holds a colour palette and a font asset name and applies them to buttons, text fields, labels,
 * tables, tab strips and dialogs. _initialize must run before anything else. It sets up the
 * runtime context, picks one of four palettes from setting._mytheme and stores the callback
 * target. Every styling and dialog method then reads those colour fields and _fontfilename. The
 * dialog methods load a layout into the shared _panel field. They report the user's choice back
 * through delayed calls to "Selected_Option" or "Selected_Result" on the callback target. The two
 * message dialogs are resumable state machines that pause until the dialog completes and then
 * resume with its result.
 */
package com.melmevia.codemaker;

import android.graphics.Bitmap;
import android.text.Layout;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.TabStripViewPager;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

import njdude.fontawesome.lib.customfonts;

/**
 * Implements SubDelegator so the runtime can hand it sub calls by name; callSub below returns
 * SubNotFound for every name.
 */
public class uihelper extends B4AClass.ImplB4AClass implements BA.SubDelegator {
/**
 * Static table of this class's subs shared by all instances. The first instance to initialise
 * loads it, and later instances reuse it.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public B4XViewWrapper.XUI _xui = null;
public b4xdialog _optionsdialog = null;
public b4xdialog _messagedialog = null;
public B4XViewWrapper _panel = null;
/**
 * Message label that both message dialogs fill with text after loading the UIHelper_ShowMsg2
 * layout into _panel.
 */
public LabelWrapper _uihelper_showmsg2_label = null;
/**
 * Palette fields: _class_globals gives them light defaults, and _initialize then overwrites them
 * with the selected theme's colours.
 */
public int _backcolor = 0;
public int _accentcolor = 0;
public int _evenrowcolor = 0;
public int _oddrowcolor = 0;
public int _hintcolor = 0;
public int _textcolor = 0;
public int _secondarycolor = 0;
public String _fontfilename = "";
/**
 * Object that receives the delayed Selected_Option and Selected_Result calls; it is a placeholder
 * Object until _initialize stores the caller's instance.
 */
public Object _callbacktarget = null;
public dateutils _dateutils = null;
public com.melmevia.codemaker.main _main = null;
public com.melmevia.codemaker.login _login = null;
public com.melmevia.codemaker.mikrotikdata _mikrotikdata = null;
public com.melmevia.codemaker.dash _dash = null;
public com.melmevia.codemaker.carddesign _carddesign = null;
public com.melmevia.codemaker.starter _starter = null;
public com.melmevia.codemaker.contact _contact = null;
public com.melmevia.codemaker.generatecard _generatecard = null;
public com.melmevia.codemaker.lang _lang = null;
public com.melmevia.codemaker.details _details = null;
public com.melmevia.codemaker.setting _setting = null;
public com.melmevia.codemaker.settingactivity _settingactivity = null;
public com.melmevia.codemaker.sizesize _sizesize = null;
public com.melmevia.codemaker.xuiviewsutils _xuiviewsutils = null;
/**
 * Creates the BA context only once per instance; a second call with this.ba already set skips
 * straight to running the class globals again.
 */
private void innerInitialize(BA ba) throws Exception{
if (this.ba == null) {
this.ba = new BA(ba, this, htSubs, "com.melmevia.codemaker.uihelper");
if (htSubs == null) {
this.ba.loadHtSubs(getClass());
htSubs = this.ba.htSubs;
}
}
// Both branches aim to run the class globals, which reset every palette field; _initialize's theme
// switch runs afterwards, so its values win.
if (BA.isShellModeRuntimeCheck(this.ba)) {
getClass().getMethod("_class_globals", uihelper.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * Click handler for every option button built in _showoptions, which all use the event prefix
 * "btn". Sender is the clicked button, and its tag holds the 1-based option index. The index is
 * queued to Selected_Option before the options dialog closes with a Positive response, so the
 * callback runs only after this handler returns.
 */
public String  _btn_click() throws Exception{
ButtonWrapper _btn = null;
_btn = new ButtonWrapper();
_btn = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(__c.Sender(ba))));
__c.CallSubDelayed2(ba,_callbacktarget,"Selected_Option",(Object)(_btn.getTag()));
_optionsdialog._close(_xui.DialogResponse_Positive);
return "";
}
/**
 * Default palette, identical to theme 1 in _initialize. The font file is loaded from the app
 * assets by every styling method through LoadFromAssets.
 */
public String  _class_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
_optionsdialog = new b4xdialog();
_messagedialog = new b4xdialog();
_panel = new B4XViewWrapper();
_uihelper_showmsg2_label = new LabelWrapper();
_backcolor = Colors.RGB(255, 255, 255);
_accentcolor = Colors.RGB(246, 36, 89);
_evenrowcolor = Colors.RGB(240, 240, 240);
_oddrowcolor = Colors.RGB(202, 247, 24);
_hintcolor = Colors.RGB(190, 224, 207);
_textcolor = Colors.RGB(0, 128, 0);
_secondarycolor = Colors.RGB(0, 0, 0);
_fontfilename = "Tajawal.ttf";
_callbacktarget = new Object();
return "";
}
/**
 * Forces the activity's whole window to left-to-right layout. Build.VERSION.SDK_INT is read
 * through reflection, and setLayoutDirection is called only above API 16, where Android provides
 * it. On API 16 or lower the method does nothing. getWindow is called on the BA's context, so that
 * context must be an activity.
 */
public String  _setlayoutltr() throws Exception{
JavaObject _b = null;
JavaObject _v = null;
_b = new JavaObject();
_v = new JavaObject();
_v.InitializeStatic("android.view.View");
if (BA.ObjectToNumber(_b.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
_b.InitializeContext(ba).RunMethodJO("getWindow",(Object[])(__c.Null)).RunMethodJO("getDecorView",(Object[])(__c.Null)).RunMethod("setLayoutDirection",new Object[]{_v.GetField("LAYOUT_DIRECTION_LTR")});
 };
return "";
}
/**
 * Same version check as _setlayoutltr but applied to one view. The wrapper's underlying Android
 * view is rewrapped as a JavaObject so setLayoutDirection can be called on it directly.
 */
public String  _setviewlayoutltr(ConcreteViewWrapper _vw) throws Exception{
JavaObject _b = null;
JavaObject _v = null;
JavaObject _jo = null;
_b = new JavaObject();
_v = new JavaObject();
_v.InitializeStatic("android.view.View");
if (BA.ObjectToNumber(_b.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_jo, _vw.getObject());
_jo.RunMethod("setLayoutDirection",new Object[]{(Object)(_v.GetField("LAYOUT_DIRECTION_LTR"))});
 };
return "";
}
/**
 * Mirror of _setlayoutltr that sets the window's decor view to right-to-left, again only above API
 * 16.
 */
public String  _setlayoutrtl() throws Exception{
JavaObject _b = null;
JavaObject _v = null;
_b = new JavaObject();
_v = new JavaObject();
_v.InitializeStatic("android.view.View");
if (BA.ObjectToNumber(_b.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
_b.InitializeContext(ba).RunMethodJO("getWindow",(Object[])(__c.Null)).RunMethodJO("getDecorView",(Object[])(__c.Null)).RunMethod("setLayoutDirection",new Object[]{_v.GetField("LAYOUT_DIRECTION_RTL")});
 };
return "";
}
/**
 * Mirror of _setviewlayoutltr that sets one view to right-to-left when the API level is above 16.
 */
public String  _setviewlayoutrtl(ConcreteViewWrapper _vw) throws Exception{
JavaObject _b = null;
JavaObject _v = null;
JavaObject _jo = null;
_b = new JavaObject();
_v = new JavaObject();
_v.InitializeStatic("android.view.View");
if (BA.ObjectToNumber(_b.InitializeStatic("android.os.Build$VERSION").GetField("SDK_INT"))>16) { 
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(_jo, _vw.getObject());
_jo.RunMethod("setLayoutDirection",new Object[]{(Object)(_v.GetField("LAYOUT_DIRECTION_RTL"))});
 };
return "";
}
public String  _initialize(BA _ba,Object _targetinstance) throws Exception{
// Must come first: it creates ba and runs the class globals, whose defaults the switch below then
// replaces.
innerInitialize(_ba);
// Pick the colour palette of the selected theme
switch (BA.switchObjectToInt(setting._mytheme, 1, 2, 3, 4)) {
// switchObjectToInt returns the position of the matching value, so theme 1 selects case 0, theme 2
// case 1, and so on up to theme 4. Any other value matches no case and keeps the class-global
// defaults, which equal theme 1.
case 0:
_backcolor = Colors.RGB(255, 255, 255);
// The accent colour is the same in all four palettes; only the other six colours change between
// themes.
_accentcolor = Colors.RGB(246, 36, 89);
_evenrowcolor = Colors.RGB(240, 240, 240);
_oddrowcolor = Colors.RGB(202, 247, 24);
_hintcolor = Colors.RGB(190, 224, 207);
_textcolor = Colors.RGB(0, 128, 0);
_secondarycolor = Colors.RGB(0, 0, 0);
 break;
case 1:
_backcolor = Colors.RGB(16, 16, 16);
_accentcolor = Colors.RGB(246, 36, 89);
_evenrowcolor = Colors.RGB(32, 32, 32);
_oddrowcolor = Colors.RGB(48, 48, 48);
_hintcolor = Colors.RGB(64, 64, 64);
_textcolor = Colors.RGB(247, 202, 24);
_secondarycolor = Colors.RGB(255, 255, 255);
 break;
case 2:
_backcolor = Colors.RGB(38, 67, 72);
_accentcolor = Colors.RGB(246, 36, 89);
_evenrowcolor = Colors.RGB(4, 79, 103);
_oddrowcolor = Colors.RGB(25, 44, 48);
_hintcolor = Colors.RGB(77, 143, 172);
_textcolor = Colors.RGB(25, 181, 254);
_secondarycolor = Colors.RGB(137, 196, 244);
 break;
case 3:
_backcolor = Colors.RGB(245, 215, 110);
_accentcolor = Colors.RGB(246, 36, 89);
_evenrowcolor = Colors.RGB(245, 232, 183);
_oddrowcolor = Colors.RGB(247, 245, 187);
_hintcolor = Colors.RGB(221, 201, 131);
_textcolor = Colors.RGB(202, 105, 36);
_secondarycolor = Colors.RGB(161, 121, 23);
 break;
}
;
// Stored after the palette is chosen; the option buttons and the message dialogs post their
// results to this object by sub name.
_callbacktarget = _targetinstance;
return "";
}
/**
 * Styles a button with the palette and font, and narrows full-width buttons in landscape. If the
 * button spans 100%x and the screen is wider than tall, its width is halved and it is centred. For
 * example, on a 1920x1080 landscape screen a 1920-wide button becomes 960 wide with left 480.
 * Background, text colour, zero padding, centred gravity and the asset typeface follow.
 */
public String  _stylebutton(ButtonWrapper _btn) throws Exception{
ColorDrawable _cd = null;
int _col = 0;
int _r = 0;
if (_btn.getWidth()==__c.PerXToCurrent((float) (100),ba) && __c.PerXToCurrent((float) (100),ba)>__c.PerYToCurrent((float) (100),ba)) { 
_btn.setWidth((int) (_btn.getWidth()/(double)2));
_btn.setLeft((int) (__c.PerXToCurrent((float) (100),ba)/(double)2-_btn.getWidth()/(double)2));
 };
_cd = new ColorDrawable();
_col = _oddrowcolor;
// Corner radius: half the height in landscape, a sixth in portrait
_r = (int) (_btn.getHeight()/BA.ObjectToNumber((__c.PerXToCurrent((float) (100),ba)>__c.PerYToCurrent((float) (100),ba)?2:6)));
// Rounded background in the odd-row colour with a transparent border one eighth of the height
// thick. For example, a button 120 high gets a radius of 60 in landscape or 20 in portrait, and a
// 15-pixel border.
_cd.Initialize2(_col,_r,(int) (_btn.getHeight()/(double)8),__c.Colors.Transparent);
_btn.setBackground(_cd.getObject());
_btn.setTextColor(_textcolor);
// Padding is cleared so the centred text uses the whole button area.
_btn.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_btn.setGravity(__c.Gravity.CENTER);
_btn.setTypeface(TypefaceWrapper.LoadFromAssets(_fontfilename));
return "";
}
/**
 * Hands the panel to a new customfonts helper initialised with _fontfilename on each call; nothing
 * is cached between calls.
 */
public String  _applycustomfonts(PanelWrapper _panel1) throws Exception{
customfonts _cf = null;
_cf = new customfonts();
_cf._initialize(ba,_fontfilename);
_cf._setcustomfontstoallviews(_panel1);
return "";
}
/**
 * Styles a text field with a flat even-row background (radius 0), the palette's text and hint
 * colours, no padding, centred gravity and the asset font.
 */
public String  _styleedittext(EditTextWrapper _et) throws Exception{
ColorDrawable _cd = null;
_cd = new ColorDrawable();
_cd.Initialize(_evenrowcolor,(int) (0));
_et.setBackground(_cd.getObject());
_et.setTextColor(_textcolor);
_et.setHintColor(_hintcolor);
_et.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_et.setGravity(__c.Gravity.CENTER);
_et.setTypeface(TypefaceWrapper.LoadFromAssets(_fontfilename));
return "";
}
/**
 * Flat background in the back colour. Padding is set in the order left, top, right, bottom, so the
 * label gets 5dip on the left, right and bottom and none on top.
 */
public String  _stylelabel(LabelWrapper _lbl) throws Exception{
ColorDrawable _cd = null;
_cd = new ColorDrawable();
_cd.Initialize(_backcolor,(int) (0));
_lbl.setBackground(_cd.getObject());
_lbl.setTextColor(_textcolor);
_lbl.setPadding(new int[]{__c.DipToCurrent((int) (5)),(int) (0),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (5))});
_lbl.setGravity(__c.Gravity.CENTER);
_lbl.setTypeface(TypefaceWrapper.LoadFromAssets(_fontfilename));
return "";
}
/**
 * Recolours a table's header panel and its navigation and counter labels. Only the from-to label
 * gets the asset font, rebuilt at its current size. It is then stretched from the top to the full
 * header height and aligned bottom-right, which pins its text to the header's lower right corner.
 */
public String  _styletable(b4xtable _table) throws Exception{
_table._pnlheader.setColor(_backcolor);
_table._lblback.setTextColor(_textcolor);
_table._lblnext.setTextColor(_textcolor);
_table._lblfirst.setTextColor(_textcolor);
_table._lbllast.setTextColor(_textcolor);
_table._lblnumber.setTextColor(_textcolor);
_table._lblfromto.setTextColor(_textcolor);
_table._lblfromto.setFont(_xui.CreateFont(TypefaceWrapper.LoadFromAssets(_fontfilename),_table._lblfromto.getFont().getSize()));
_table._lblfromto.setTop((int) (0));
_table._lblfromto.setHeight(_table._pnlheader.getHeight());
_table._lblfromto.SetTextAlignment("BOTTOM","RIGHT");
return "";
}
/**
 * A new tab-strip helper is created on each call. Selected and unselected tab text both get
 * _textcolor, the divider gets the odd-row colour, and panel, back and selected colours all get
 * _backcolor.
 */
public String  _styletabstrip(TabStripViewPager _t) throws Exception{
com.melmevia.codemaker.tabstripviewpagerextendet _tpt = null;
_tpt = new com.melmevia.codemaker.tabstripviewpagerextendet();
_tpt._initialize(ba);
_tpt._setpanelcolor(_t,_backcolor);
_tpt._settextcolors(_t,_textcolor,_textcolor,_t.getCurrentPage());
_tpt._setdividercolor(_t,_oddrowcolor);
_tpt._setbackcolor(_t,_backcolor);
_tpt._setselectedcolor(_t,_backcolor);
_tpt._settypeface(_t,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets(_fontfilename))));
return "";
}
/**
 * The default style is restored first, so every setting below lands after whatever that call
 * resets. Search is hidden, and the given row height is applied.
 */
public String  _inittable(b4xtable _table,int _rowheight) throws Exception{
_table._restoredefaultstyle();
_table._searchvisible = false;
_table._rowheight = _rowheight;
// The localized texts follow setting._mylang at call time. A later language change needs another
// call.
_table._outoftext = lang._out_of(ba,setting._mylang);
_table._totext = lang._tolabel(ba,setting._mylang);
_table._moreavailabletext = lang._more_available(ba,setting._mylang);
_table._nomatchestext = lang._no_matches(ba,setting._mylang);
// Row, text, header and border colours all come from the current palette. A later theme change
// means this call must be made again.
_table._evenrowcolor = _evenrowcolor;
_table._oddrowcolor = _oddrowcolor;
_table._textcolor = _textcolor;
_table._headertextcolor = _textcolor;
_table._bordercolor = _textcolor;
_table._headercolor = _oddrowcolor;
// The chained assignment gives the labels and the header the same font object, sized from the
// labels font's current size.
_table._labelsfont = _table._headerfont = _xui.CreateFont(TypefaceWrapper.LoadFromAssets(_fontfilename),_table._labelsfont.getSize());
return "";
}
/**
 * Starts the buy-message state machine. It runs synchronously until it waits on the dialog, then
 * control returns to the caller. The choice arrives later through Selected_Result.
 */
public void  _showbuymessage(Object _activity,String _title,String _message) throws Exception{
ResumableSub_ShowBuyMessage rsub = new ResumableSub_ShowBuyMessage(this,_activity,_title,_message);
rsub.resume(ba, null);
}
/**
 * State machine for the three-button dialog. State 0 builds and shows it, then waits. State 9
 * reads the result, state 1 branches to 3, 5 or 7 to post it, and state 8 moves to -1, which ends
 * the loop. Locals are kept as fields so they survive between resume calls.
 */
public static class ResumableSub_ShowBuyMessage extends BA.ResumableSub {
public ResumableSub_ShowBuyMessage(com.melmevia.codemaker.uihelper parent,Object _activity,String _title,String _message) {
this.parent = parent;
this._activity = _activity;
this._title = _title;
this._message = _message;
}
com.melmevia.codemaker.uihelper parent;
Object _activity;
String _title;
String _message;
int _w = 0;
int _h = 0;
B4XViewWrapper.B4XFont _buttonsfont = null;
B4XViewWrapper.B4XFont _titlebarfont = null;
Object _rs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._xui = new B4XViewWrapper.XUI();
_w = (int) (0);
_h = (int) (0);
// Dialog size depends on orientation: 60%x by 50%y in landscape, 80%x by 20%y in portrait. For
// example, a 1080x1920 portrait screen gives w = 864 and h = 384.
_w = (int) (BA.ObjectToNumber((parent.__c.PerXToCurrent((float) (100),ba)>parent.__c.PerYToCurrent((float) (100),ba)?parent.__c.PerXToCurrent((float) (60),ba):parent.__c.PerXToCurrent((float) (80),ba))));
_h = (int) (BA.ObjectToNumber((parent.__c.PerXToCurrent((float) (100),ba)>parent.__c.PerYToCurrent((float) (100),ba)?parent.__c.PerYToCurrent((float) (50),ba):parent.__c.PerYToCurrent((float) (20),ba))));
// Reassigns the shared _panel field, which _showoptions also uses, so an open dialog's panel is no
// longer held by that field.
parent._panel = parent._xui.CreatePanel(ba,"");
parent._panel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_w,_h);
parent._panel.LoadLayout("UIHelper_ShowMsg2",ba);
// The dialog is initialised on the view passed as _activity.
parent._messagedialog._initialize(ba,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _activity)));
// Fonts are rebuilt from the asset typeface while keeping the dialog's current button and title
// sizes.
_buttonsfont = parent._xui.CreateFont(TypefaceWrapper.LoadFromAssets(parent._fontfilename),parent._messagedialog._buttonsfont.getSize());
_titlebarfont = parent._xui.CreateFont(TypefaceWrapper.LoadFromAssets(parent._fontfilename),parent._messagedialog._titlebarfont.getSize());
parent._messagedialog._buttonsfont = _buttonsfont;
parent._messagedialog._titlebarfont = _titlebarfont;
parent._messagedialog._backgroundcolor = parent._backcolor;
parent._messagedialog._title = _title;
parent._messagedialog._titlebarcolor = parent._oddrowcolor;
parent._messagedialog._titlebartextcolor = parent._textcolor;
parent._messagedialog._buttonscolor = parent._backcolor;
parent._messagedialog._buttonstextcolor = parent._textcolor;
parent._uihelper_showmsg2_label.setText(BA.ObjectToCharSequence(_message));
parent._uihelper_showmsg2_label.setTypeface(TypefaceWrapper.LoadFromAssets(parent._fontfilename));
parent._uihelper_showmsg2_label.setGravity(parent.__c.Gravity.CENTER);
parent._uihelper_showmsg2_label.setColor(parent.__c.Colors.Transparent);
parent._uihelper_showmsg2_label.setTextColor(parent._textcolor);
// The text size is raised by 7 over whatever size the label has at this moment.
parent._uihelper_showmsg2_label.setTextSize((float) (parent._uihelper_showmsg2_label.getTextSize()+7));
// Positive is the OK label, negative the remove-ads label and cancel the cancel label, all taken
// in setting._mylang. _rs is the object whose "complete" event carries the result.
_rs = parent._messagedialog._showcustom(parent._panel,lang._oklabel(ba,setting._mylang),lang._remove_ads(ba,setting._mylang),lang._cancellabel(ba,setting._mylang));
// Three buttons of equal width: positive right, negative centred, cancel left
parent._messagedialog._getbutton(parent._xui.DialogResponse_Positive).setWidth((int) (_w/(double)3.25));
parent._messagedialog._getbutton(parent._xui.DialogResponse_Negative).setWidth((int) (_w/(double)3.25));
parent._messagedialog._getbutton(parent._xui.DialogResponse_Cancel).setWidth((int) (_w/(double)3.25));
// Example with w = 864 and 1%x of about 10: each button is 265 wide (864/3.25 truncated). Positive
// gets left 864-265-10 = 589, negative gets 432-132.5, truncated to 299, and cancel gets left 10.
parent._messagedialog._getbutton(parent._xui.DialogResponse_Positive).setLeft((int) (_w-parent._messagedialog._getbutton(parent._xui.DialogResponse_Positive).getWidth()-parent.__c.PerXToCurrent((float) (1),ba)));
parent._messagedialog._getbutton(parent._xui.DialogResponse_Negative).setLeft((int) (_w/(double)2-parent._messagedialog._getbutton(parent._xui.DialogResponse_Negative).getWidth()/(double)2));
parent._messagedialog._getbutton(parent._xui.DialogResponse_Cancel).setLeft(parent.__c.PerXToCurrent((float) (1),ba));
// WaitFor registers this instance for the "complete" event of _rs and returns at once. The next
// resume enters state 9 with the dialog response in result[0].
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 9;
return;

case 9:
this.state = 1;
// The response is unboxed from the first event argument.
_result = (Integer) result[0];
break;

case 1:
this.state = 8;
// Positive and Negative are reported as themselves, and every other response goes to state 7 and
// is reported as Cancel.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
else if (_result==parent._xui.DialogResponse_Negative) { 
this.state = 5;
}
else {
this.state = 7;
}
break;

case 3:
this.state = 8;
// CallSubDelayed2 queues the call, so Selected_Result runs after this resume has finished.
parent.__c.CallSubDelayed2(ba,parent._callbacktarget,"Selected_Result",(Object)(parent._xui.DialogResponse_Positive));
break;

case 5:
this.state = 8;
parent.__c.CallSubDelayed2(ba,parent._callbacktarget,"Selected_Result",(Object)(parent._xui.DialogResponse_Negative));
break;

case 7:
this.state = 8;
parent.__c.CallSubDelayed2(ba,parent._callbacktarget,"Selected_Result",(Object)(parent._xui.DialogResponse_Cancel));
break;

case 8:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Shows a platform message box whose message and title are styled spans in the asset font, each
 * with its own colour and centred. PopAll closes every style opened on each builder. The icon is a
 * null bitmap, all three button texts are empty and the box is cancelable. The call returns at
 * once, and nothing is reported to the callback target.
 */
public String  _showcoloredmessagebox(String _message,String _title,int _messagecolor,int _titlecolor) throws Exception{
CSBuilder _msgcs = null;
CSBuilder _titlecs = null;
CanvasWrapper.BitmapWrapper _icon = null;
_msgcs = new CSBuilder();
_msgcs.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(_fontfilename)).Color(_messagecolor).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence(_message)).PopAll();
_titlecs = new CSBuilder();
_titlecs.Initialize().Typeface(TypefaceWrapper.LoadFromAssets(_fontfilename)).Color(_titlecolor).Alignment(BA.getEnumFromString(Layout.Alignment.class,"ALIGN_CENTER")).Append(BA.ObjectToCharSequence(_title)).PopAll();
_icon = (CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(__c.Null)));
__c.Msgbox2Async(BA.ObjectToCharSequence(_msgcs.getObject()),BA.ObjectToCharSequence(_titlecs.getObject()),"","","",_icon,ba,true);
return "";
}
/**
 * Starts the two-button message state machine, which returns to the caller at its first wait. The
 * result arrives through Selected_Result.
 */
public void  _showmessage(Object _activity,String _title,String _message) throws Exception{
ResumableSub_ShowMessage rsub = new ResumableSub_ShowMessage(this,_activity,_title,_message);
rsub.resume(ba, null);
}
/**
 * Same flow as the buy-message machine with fewer branches. State 0 shows the dialog and waits,
 * state 7 reads the result, state 1 branches to 3 or 5, and state 6 ends the machine.
 */
public static class ResumableSub_ShowMessage extends BA.ResumableSub {
public ResumableSub_ShowMessage(com.melmevia.codemaker.uihelper parent,Object _activity,String _title,String _message) {
this.parent = parent;
this._activity = _activity;
this._title = _title;
this._message = _message;
}
com.melmevia.codemaker.uihelper parent;
Object _activity;
String _title;
String _message;
int _w = 0;
int _h = 0;
B4XViewWrapper.B4XFont _buttonsfont = null;
B4XViewWrapper.B4XFont _titlebarfont = null;
Object _rs = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._xui = new B4XViewWrapper.XUI();
_w = (int) (0);
_h = (int) (0);
// Same orientation-based size as the buy dialog: 60%x by 50%y in landscape, 80%x by 20%y in
// portrait.
_w = (int) (BA.ObjectToNumber((parent.__c.PerXToCurrent((float) (100),ba)>parent.__c.PerYToCurrent((float) (100),ba)?parent.__c.PerXToCurrent((float) (60),ba):parent.__c.PerXToCurrent((float) (80),ba))));
_h = (int) (BA.ObjectToNumber((parent.__c.PerXToCurrent((float) (100),ba)>parent.__c.PerYToCurrent((float) (100),ba)?parent.__c.PerYToCurrent((float) (50),ba):parent.__c.PerYToCurrent((float) (20),ba))));
parent._panel = parent._xui.CreatePanel(ba,"");
parent._panel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_w,_h);
parent._panel.LoadLayout("UIHelper_ShowMsg2",ba);
parent._messagedialog._initialize(ba,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _activity)));
_buttonsfont = parent._xui.CreateFont(TypefaceWrapper.LoadFromAssets(parent._fontfilename),parent._messagedialog._buttonsfont.getSize());
_titlebarfont = parent._xui.CreateFont(TypefaceWrapper.LoadFromAssets(parent._fontfilename),parent._messagedialog._titlebarfont.getSize());
parent._messagedialog._buttonsfont = _buttonsfont;
parent._messagedialog._titlebarfont = _titlebarfont;
parent._messagedialog._backgroundcolor = parent._backcolor;
parent._messagedialog._title = _title;
parent._messagedialog._titlebarcolor = parent._oddrowcolor;
parent._messagedialog._titlebartextcolor = parent._textcolor;
parent._messagedialog._buttonscolor = parent._backcolor;
parent._messagedialog._buttonstextcolor = parent._textcolor;
parent._uihelper_showmsg2_label.setText(BA.ObjectToCharSequence(_message));
parent._uihelper_showmsg2_label.setTypeface(TypefaceWrapper.LoadFromAssets(parent._fontfilename));
parent._uihelper_showmsg2_label.setGravity(parent.__c.Gravity.CENTER);
parent._uihelper_showmsg2_label.setColor(parent.__c.Colors.Transparent);
parent._uihelper_showmsg2_label.setTextColor(parent._textcolor);
parent._uihelper_showmsg2_label.setTextSize((float) (parent._uihelper_showmsg2_label.getTextSize()+7));
// The negative button text is empty, so only OK and Cancel are labelled. Button widths are left as
// the dialog sets them.
_rs = parent._messagedialog._showcustom(parent._panel,lang._oklabel(ba,setting._mylang),"",lang._cancellabel(ba,setting._mylang));
// OK is pushed to the right edge with a 1%x gap, and Cancel sits 1%x from the left edge.
parent._messagedialog._getbutton(parent._xui.DialogResponse_Positive).setLeft((int) (_w-parent._messagedialog._getbutton(parent._xui.DialogResponse_Positive).getWidth()-parent.__c.PerXToCurrent((float) (1),ba)));
parent._messagedialog._getbutton(parent._xui.DialogResponse_Cancel).setLeft(parent.__c.PerXToCurrent((float) (1),ba));
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 7;
return;

case 7:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 6;
// Only Positive is reported as itself; every other response, Negative included, is reported as
// Cancel.
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
else {
this.state = 5;
}
break;

case 3:
this.state = 6;
parent.__c.CallSubDelayed2(ba,parent._callbacktarget,"Selected_Result",(Object)(parent._xui.DialogResponse_Positive));
break;

case 5:
this.state = 6;
parent.__c.CallSubDelayed2(ba,parent._callbacktarget,"Selected_Result",(Object)(parent._xui.DialogResponse_Cancel));
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Builds a vertical stack of one button per option in a panel of 60%x by 80%y in landscape or 80%x
 * by 60%y in portrait. The panel is shown in _optionsdialog with only a Cancel button. The method
 * returns immediately without waiting. A chosen option is handled by _btn_click, which reports its
 * 1-based index and closes the dialog.
 */
public String  _showoptions(Object _activity,String _title,List _options1) throws Exception{
int _w = 0;
int _h = 0;
int _i = 0;
ButtonWrapper _btn = null;
ColorDrawable _cd = null;
B4XViewWrapper.B4XFont _buttonsfont = null;
B4XViewWrapper.B4XFont _titlebarfont = null;
_xui = new B4XViewWrapper.XUI();
_w = (int) (BA.ObjectToNumber((__c.PerXToCurrent((float) (100),ba)>__c.PerYToCurrent((float) (100),ba)?__c.PerXToCurrent((float) (60),ba):__c.PerXToCurrent((float) (80),ba))));
_h = (int) (BA.ObjectToNumber((__c.PerXToCurrent((float) (100),ba)>__c.PerYToCurrent((float) (100),ba)?__c.PerYToCurrent((float) (80),ba):__c.PerYToCurrent((float) (60),ba))));
_panel = _xui.CreatePanel(ba,"");
_panel.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_w,_h);
_panel.LoadLayout("UIHelper_ShowOptions",ba);
_optionsdialog._initialize(ba,(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _activity)));
_buttonsfont = _xui.CreateFont(TypefaceWrapper.LoadFromAssets(_fontfilename),_optionsdialog._buttonsfont.getSize());
_titlebarfont = _xui.CreateFont(TypefaceWrapper.LoadFromAssets(_fontfilename),_optionsdialog._titlebarfont.getSize());
_optionsdialog._buttonsfont = _buttonsfont;
_optionsdialog._titlebarfont = _titlebarfont;
_optionsdialog._backgroundcolor = _backcolor;
_optionsdialog._title = _title;
// Title bar and button colours are swapped compared with the message dialogs: text colour as
// background, odd-row colour as text.
_optionsdialog._titlebarcolor = _textcolor;
_optionsdialog._titlebartextcolor = _oddrowcolor;
_optionsdialog._buttonscolor = _textcolor;
_optionsdialog._buttonstextcolor = _oddrowcolor;
_cd = new ColorDrawable();
{
final int step13 = 1;
// With an empty list the limit is -1 and the loop never runs, so the per-button division by the
// list size is never reached and only Cancel is shown.
final int limit13 = (int) (_options1.getSize()-1);
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_btn = new ButtonWrapper();
_btn.Initialize(ba,"btn");
// Rows alternate background colours: index 0 gets the even-row colour, index 1 the odd-row colour,
// and so on.
_cd.Initialize((int) (BA.ObjectToNumber((_i%2==0?_evenrowcolor:_oddrowcolor))),(int) (0));
_btn.setBackground(_cd.getObject());
_btn.setText(BA.ObjectToCharSequence(_options1.Get(_i)));
_btn.setTypeface(TypefaceWrapper.LoadFromAssets(_fontfilename));
_btn.setTextColor(_textcolor);
// The tag holds the 1-based option index reported to the callback
_btn.setTag((Object)(_i+1));
// Each button is panel height divided by option count tall and stacked by index. For example, h =
// 1152 with 4 options gives 288-high buttons at tops 0, 288, 576 and 864.
_panel.AddView((View)(_btn.getObject()),(int) (0),(int) (_panel.getHeight()/(double)_options1.getSize()*_i),_panel.getWidth(),(int) (_panel.getHeight()/(double)_options1.getSize()));
// Called after AddView, so the button already has its final width and height.
sizesize._fittexttobutton(ba,_btn,_btn.getText(),(float) (0.5));
 }
};
// Only the cancel text is set; the returned wait object is not kept, because results come from
// _btn_click instead.
_optionsdialog._showcustom(_panel,"","",lang._cancellabel(ba,setting._mylang));
// The Cancel button is widened to w plus half a margin, moved up by half a margin and made two
// margins taller. Its left edge sits at one margin, and it is filled with the text colour and no
// border.
_optionsdialog._getbutton(_xui.DialogResponse_Cancel).setLeft(_optionsdialog._margin);
_optionsdialog._getbutton(_xui.DialogResponse_Cancel).setTop((int) (_optionsdialog._getbutton(_xui.DialogResponse_Cancel).getTop()-_optionsdialog._margin/(double)2));
_optionsdialog._getbutton(_xui.DialogResponse_Cancel).setHeight(_optionsdialog._getbutton(_xui.DialogResponse_Cancel).getHeight()+_optionsdialog._margin*2);
_optionsdialog._getbutton(_xui.DialogResponse_Cancel).setWidth((int) (_w+_optionsdialog._margin/(double)2));
_optionsdialog._getbutton(_xui.DialogResponse_Cancel).SetTextAlignment("CENTER","CENTER");
_optionsdialog._getbutton(_xui.DialogResponse_Cancel).SetColorAndBorder(_textcolor,(int) (0),(int) (0),(int) (0));
return "";
}
/**
 * Stores the sender in BA.senderHolder, then reports SubNotFound whatever the sub name.
 */
@Override
public Object callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
// Target of the "complete" event awaited by the message dialogs
public void  _complete(int _result) throws Exception{
}
}
