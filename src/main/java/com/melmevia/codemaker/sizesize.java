/*
 * Sizes the text of a button, an edit field or a label so that a given string fits the view's
 * current height, then scales the result by a factor the caller passes in. All three methods run
 * the same search: put the text in, start at size 72, then halve a step on each pass. The size
 * moves down by the step when the measured multiline height exceeds the view's height and moves up
 * otherwise. The view must already be laid out, because its height is the target.
 */
package com.melmevia.codemaker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class sizesize {
	private static sizesize mostCurrent = new sizesize();
	public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
	public Common __c = null;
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
	public details _details = null;
	public setting _setting = null;
	public settingactivity _settingactivity = null;

	public xuiviewsutils _xuiviewsutils = null;
public static String  _process_globals() throws Exception{
return "";
}
/**
 * _baseline multiplies the fitted size once the search ends: 1 keeps the fit exactly, and 0.9
 * leaves about a tenth of margin.
 */
public static String  _fittexttobutton(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _button1,String _vtext,float _baseline) throws  Exception{
anywheresoftware.b4a.objects.StringUtils _strutils = null;
float _size = 0f;
int _height = 0;
_strutils = new anywheresoftware.b4a.objects.StringUtils();
_button1.setText(BA.ObjectToCharSequence(_vtext));
// Starting at 72 gives the search a fixed upper point, and the size read back from the view
// becomes the first step.
_button1.setTextSize((float) (72));
_size = _button1.getTextSize();
_height = (int) (_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_button1.getObject()),BA.ObjectToCharSequence(_vtext)));
// Halve the step each pass, shrinking or growing the text until it fits the height
while (_size>0.5 || _height>_button1.getHeight()) {
// Trace: from a first step of 72, the passes adjust by 36, 18, 9, 4.5 and so on. The height is
// measured before this pass changes the size, so each adjustment reacts to the size set on the
// previous pass.
_size = (float) (_size/(double)2);
_height = (int) (_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_button1.getObject()),BA.ObjectToCharSequence(_vtext)));
if (_height>_button1.getHeight()) { 
_button1.setTextSize((float) (_button1.getTextSize()-_size));
 }else {
_button1.setTextSize((float) (_button1.getTextSize()+_size));
 };
 }
;
// This scaling comes after fitting, so a factor above 1 can make the text taller than the view
// again.
_button1.setTextSize((float) (_button1.getTextSize()*_baseline));
return "";
}
/**
 * Same height search as the button version. Setting the text first replaces whatever the field
 * already held.
 */
public static String  _fittexttoedittext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _editt,String _vtext,float _baseline) throws  Exception{
anywheresoftware.b4a.objects.StringUtils _strutils = null;
float _size = 0f;
int _height = 0;
_strutils = new anywheresoftware.b4a.objects.StringUtils();
_editt.setText(BA.ObjectToCharSequence(_vtext));
_editt.setTextSize((float) (72));
_size = _editt.getTextSize();
_height = (int) (_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_editt.getObject()),BA.ObjectToCharSequence(_vtext)));
// Halve the step each pass, shrinking or growing the text until it fits the height
while (_size>0.5 || _height>_editt.getHeight()) {
_size = (float) (_size/(double)2);
_height = (int) (_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_editt.getObject()),BA.ObjectToCharSequence(_vtext)));
if (_height>_editt.getHeight()) { 
_editt.setTextSize((float) (_editt.getTextSize()-_size));
 }else {
_editt.setTextSize((float) (_editt.getTextSize()+_size));
 };
 }
;
_editt.setTextSize((float) (_editt.getTextSize()*_baseline));
return "";
}
/**
 * Same height search as the button version, applied to a label.
 */
public static String  _fittexttolabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label,String _vtext,float _baseline) throws  Exception{
anywheresoftware.b4a.objects.StringUtils _strutils = null;
float _size = 0f;
int _height = 0;
_strutils = new anywheresoftware.b4a.objects.StringUtils();
_label.setText(BA.ObjectToCharSequence(_vtext));
_label.setTextSize((float) (72));
_size = _label.getTextSize();
_height = (int) (_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_vtext)));
// Halve the step each pass, shrinking or growing the text until it fits the height
while (_size>0.5 || _height>_label.getHeight()) {
_size = (float) (_size/(double)2);
_height = (int) (_strutils.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_vtext)));
if (_height>_label.getHeight()) { 
_label.setTextSize((float) (_label.getTextSize()-_size));
 }else {
_label.setTextSize((float) (_label.getTextSize()+_size));
 };
 }
;
_label.setTextSize((float) (_label.getTextSize()*_baseline));
return "";
}
}
