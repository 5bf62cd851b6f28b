/*
 * Draws a card design onto an off-screen panel and builds printable HTML pages of cards that carry
 * codes. _initialize places the panels and then _loadcarddesign reads the profile's CardDesign row
 * into shared text, colour, shape and size fields. _redrawcanvas paints text, a chevron shape and
 * grid lines from those fields, and _exportcanvasasbase64 returns that drawing as a Base64 image.
 * The four GenerateHtml methods each start a resumable sub that fills page, row and cell templates
 * from starter, using codes from a caller's list or fresh codes checked against the Codes table,
 * and can render each card as its own image through _rendercardtobase64. Each sub posts
 * GenerateHtml_Result to the callback module; _initialize must run first because every other
 * method reads the panels and profile fields it sets.
 */
package com.melmevia.codemaker;

import adr.stringfunctions.stringfunctions;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import anywheresoftware.b4.md5.md5;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.util.Arrays;

import simplysoftware.base64image.base64image;

/**
 * Holds one card design at a time in public fields. The drawing methods read those fields
 * directly, so the preview updates when a caller changes a field and then calls _redrawcanvas.
 */
public class designhelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: it is filled from this class's methods when the
     * first instance initializes, then handed to each later BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * One generator shared by all instances and all resumable subs; every random character in
     * _generaterandomcode comes from it.
     */
    private static final java.security.SecureRandom _codernd = new java.security.SecureRandom();
public Common __c = null;
public CanvasWrapper _canvas = null;
public int _designtype = 0;
public int _shape = 0;
public ActivityWrapper _activity = null;
/**
 * Receives GenerateHtml_Result. It is set in _initialize and read by each resumable sub when it
 * posts its result.
 */
public Object _callbackmodule = null;
public int _color = 0;
/**
 * Preview surface that _canvas draws on; its width and height drive every coordinate in the
 * drawing methods.
 */
public PanelWrapper _panel = null;
/**
 * Drawing surface for single-card photo renders; _rendercardtobase64 resizes it to 1024 pixels
 * wide on every call.
 */
public PanelWrapper _photopanel = null;
/**
 * Stored S1 value multiplied by _scale; passed to _scaledimension to move the shapes sideways.
 */
public int _size1 = 0;
/**
 * Stored S2 value, not scaled, added to the base font sizes in _drawcardtext.
 */
public int _size2 = 0;
/**
 * Horizontal offset given to _initialize, already multiplied by _scale.
 */
public int _offset = 0;
public String _networkname = "";
public String _url = "";
public String _phone = "";
public String _price = "";
public String _currencies = "";
public String _days = "";
public String _times = "";
public String _profilename = "";
public String _profiletype = "";
/**
 * Display scale from _initialize, forced to 1 when zero or negative; it multiplies the panel
 * sizes, the offset and S1.
 */
public float _scale = 0f;
public RuntimePermissions _runtimepermissions = null;
public dateutils _dateutils = null;
public main _mainmodule = null;
public login _loginmodule = null;
public mikrotikdata _mikrotikdatamodule = null;
public dash _dashmodule = null;
public carddesign _carddesignmodule = null;
public starter _startermodule = null;
public contact _contactmodule = null;
public generatecard _generatecardmodule = null;
public lang _langmodule = null;
public details _detailsmodule = null;
public setting _settingmodule = null;
public settingactivity _settingactivitymodule = null;
public sizesize _sizesizemodule = null;
public xuiviewsutils _xuiviewsutilsmodule = null;

    /**
     * Creates the BA for this instance only once, and loads the static sub table only for the
     * first instance. It then runs _class_globals, by reflection in shell mode or as a raised
     * event otherwise, so the fields are reset before _initialize assigns them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.melmevia.codemaker.designhelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.melmevia.codemaker.designhelper.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Renders one card as a JPEG and returns it as Base64. The decoded background is stretched over
 * the photo panel, _code1 is written and _code2 only for design 2, and the result is saved to a
 * temporary file, encoded and deleted. The panel is resized on every call, so earlier drawing does
 * not affect the output size.
 */
public String  _rendercardtobase64(String _base64,PanelWrapper _l1,PanelWrapper _l2,String _code1,String _code2,int _photoselecteddesign,int _w,TypefaceWrapper _font,int _textcolor,float _textsize) throws Exception{
File.OutputStreamWrapper _out = null;
CanvasWrapper _cvs = null;
base64image _b64 = null;
String _jpg = "";
float _ratio = 0f;
CanvasWrapper.RectWrapper _dest = null;
Bitmap _bmp = null;
String _result = "";
_out = new File.OutputStreamWrapper();
_cvs = new CanvasWrapper();
_b64 = new base64image();
// The name is the current time in milliseconds; the file exists only until it is deleted after
// encoding.
_jpg = BA.NumberToString(DateTime.getNow())+".jpg";
_out = File.OpenOutput(_runtimepermissions.GetSafeDirDefaultExternal(""),_jpg,false);
_photopanel.setColor(Colors.White);
_photopanel.setWidth((int) (1024));
// 1024 divided by this constant is about 223.1, which the int cast truncates to a height of 223
// pixels.
_photopanel.setHeight((int) (1024/4.589743589743589));
// font scale between the preview panel and the 1024 px wide output image
_ratio = (float) (_l1.getWidth()/(double)_w/(_l1.getWidth()/(double)1024));
_cvs.Initialize((android.view.View)(_photopanel.getObject()));
_dest = new CanvasWrapper.RectWrapper();
_dest.Initialize((int) (0),(int) (0),_photopanel.getWidth(),_photopanel.getHeight());
_b64._initialize(ba);
_bmp = _b64._decodetoimage(_base64).getObject();
// A null source Rect draws the whole bitmap, scaled into _dest, which covers the full 1024 by 223
// panel.
_cvs.DrawBitmap(_bmp,(Rect) Common.Null,_dest.getObject());
// The label panel's left and top are read as percentages of the output size: a left of 50 and a
// top of 60 centre the text at x 512 and y 133.8.
_cvs.DrawText(ba,_code1,(float) (_photopanel.getWidth()*(_l1.getLeft()/100.0)),(float) (_photopanel.getHeight()*(_l1.getTop()/100.0)),_font.getObject(),_textsize*_ratio,_textcolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
if (_photoselecteddesign==2) { 
_cvs.DrawText(ba,_code2,(float) (_photopanel.getWidth()*(_l2.getLeft()/100.0)),(float) (_photopanel.getHeight()*(_l2.getTop()/100.0)),_font.getObject(),_textsize*_ratio,_textcolor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
 };
// JPEG quality 60. The canvas bitmap holds the background and both texts drawn above.
_cvs.getBitmap().WriteToStream(_out.getObject(),(int) (60),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
// The encoder reads the file back from disk, which is why the stream has to be closed first.
_result = _b64._encodefromimage(_runtimepermissions.GetSafeDirDefaultExternal(""),_jpg);
File.Delete(_runtimepermissions.GetSafeDirDefaultExternal(""),_jpg);
return _result;
}
	/**
	 * Resets every design field to empty or zero and gives the wrapper fields fresh objects.
	 * innerInitialize runs it before _initialize assigns real values, and it leaves the module
	 * references null.
	 */
	public String  _class_globals() throws Exception{
_canvas = new CanvasWrapper();
_designtype = 0;
_shape = 0;
_activity = new ActivityWrapper();
_callbackmodule = new Object();
_color = 0;
_panel = new PanelWrapper();
_photopanel = new PanelWrapper();
_size1 = 0;
_size2 = 0;
_offset = 0;
_networkname = "";
_url = "";
_phone = "";
_price = "";
_currencies = "";
_days = "";
_times = "";
_profilename = "";
_profiletype = "";
_scale = 0f;
_runtimepermissions = new RuntimePermissions();
return "";
}
/**
 * Repaints the preview from the current fields, then returns it as a Base64 PNG through the same
 * write, encode and delete cycle as _rendercardtobase64. Android ignores the quality value of 100
 * for PNG, which is lossless.
 */
public String  _exportcanvasasbase64() throws Exception{
String _png = "";
File.OutputStreamWrapper _out = null;
base64image _b64 = null;
String _result = "";
_redrawcanvas();
_out = new File.OutputStreamWrapper();
_png = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+".png";
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_runtimepermissions.GetSafeDirDefaultExternal(""),_png,anywheresoftware.b4a.keywords.Common.False);
_canvas.getBitmap().WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,BA.ObjectToString("PNG")));
_out.Close();
_b64 = new base64image();
_b64._initialize(ba);
_result = _b64._encodefromimage(_runtimepermissions.GetSafeDirDefaultExternal(""),_png);
anywheresoftware.b4a.keywords.Common.File.Delete(_runtimepermissions.GetSafeDirDefaultExternal(""),_png);
return _result;
}
/**
 * Outlines one code box for design type 0, and two boxes side by side for any other type, then
 * draws a border around the panel and invalidates the activity. On a 1000 by 275 panel the first
 * box runs from x 20 to 260 and from y 100 to 180, and the second from x 270 to 510.
 */
public String  _drawgridlines() throws Exception{
int _x1 = 0;
int _x2 = 0;
int _x3 = 0;
int _x4 = 0;
int _y1 = 0;
int _y2 = 0;
int _i = 0;
if (_designtype==0) { 
_x1 = (int) ((_panel.getWidth()*0.02));
_x2 = (int) ((_panel.getWidth()*0.26));
_y1 = (int) ((_panel.getHeight()/(double)2.75));
// The box height is y1 / 1.25: with y1 at 100 it adds 80, which gives a bottom edge at y 180.
_y2 = (int) ((_y1+(_y1/(double)1.25)));
_canvas.DrawLine((float) (_x1),(float) (_y1),(float) (_x2),(float) (_y1),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (_x2),(float) (_y1),(float) (_x2),(float) (_y2),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (_x1),(float) (_y2),(float) (_x2),(float) (_y2),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (_x1),(float) (_y1),(float) (_x1),(float) (_y2),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 }else {
_x1 = (int) ((_panel.getWidth()*0.02));
_x2 = (int) ((_panel.getWidth()*0.26));
_x3 = (int) ((_x2+(_panel.getWidth()*0.01)));
_x4 = (int) ((_panel.getWidth()*0.51));
_y1 = (int) ((_panel.getHeight()/(double)2.75));
_y2 = (int) ((_y1+(_y1/(double)1.25)));
_canvas.DrawLine((float) (_x1),(float) (_y1),(float) (_x2),(float) (_y1),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (_x2),(float) (_y1),(float) (_x2),(float) (_y2),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (_x1),(float) (_y2),(float) (_x2),(float) (_y2),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (_x1),(float) (_y1),(float) (_x1),(float) (_y2),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (_x3),(float) (_y1),(float) (_x4),(float) (_y1),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (_x4),(float) (_y1),(float) (_x4),(float) (_y2),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (_x3),(float) (_y2),(float) (_x4),(float) (_y2),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (_x3),(float) (_y1),(float) (_x3),(float) (_y2),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 };
// two pixel wide border around the panel
{
// Two passes, i = 0 and 1, each inset one more pixel, give every edge two adjacent lines.
final int step32 = 1;
final int limit32 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit32 ;_i = _i + step32 ) {
_canvas.DrawLine((float) (0),(float) (0+_i),(float) (_panel.getWidth()),(float) (0+_i),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (_panel.getWidth()-_i),(float) (0),(float) (_panel.getWidth()-_i),(float) (_panel.getHeight()),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (0),(float) (_panel.getHeight()-_i),(float) (_panel.getWidth()),(float) (_panel.getHeight()-_i),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_canvas.DrawLine((float) (0+_i),(float) (0),(float) (0+_i),(float) (_panel.getHeight()),anywheresoftware.b4a.keywords.Common.Colors.Black,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
 }
};
// This is the last drawing step of _redrawcanvas, so one invalidation also covers the text and
// shape drawn before it.
_activity.Invalidate();
return "";
}
/**
 * The order matters: _drawcardtext re-initializes the canvas and fills it white, so anything drawn
 * before it would be wiped. The shape and grid are then layered on top.
 */
public String  _redrawcanvas() throws Exception{
_drawcardtext();
_drawshape();
_drawgridlines();
return "";
}
public String  _drawshape() throws Exception{
// BA.switchObjectToInt returns the position of _shape among 1 to 5, so shape 1 maps to case 0 and
// _drawshape1. Any other value, including 0, draws no shape; _loadcarddesign turns a stored 0 into
// 5.
switch (BA.switchObjectToInt(_shape,(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
_drawshape1();
 break; }
case 1: {
_drawshape2();
 break; }
case 2: {
_drawshape3();
 break; }
case 3: {
_drawshape4();
 break; }
case 4: {
_drawshape5();
 break; }
}
;
return "";
}
/**
 * Draws a thick chevron that points left. Each loop draws off + 1 lines two dip wide, from a fixed
 * tip to a point that moves one pixel right per pass, which fills a wedge. On a 1000 by 275 panel
 * with no shift: midx is 500, midx1 560, midx2 492, the tips sit at y 19 and 256, the point at y
 * 137, and there are 21 lines per arm.
 */
public String  _drawshape1() throws Exception{
int _midx = 0;
int _midy = 0;
int _off = 0;
int _off1 = 0;
int _midx1 = 0;
int _midx2 = 0;
int _i = 0;
// The shift from _scaledimension moves the centre. midx1 and midx2 are fractions of midx, so a
// shift also widens or narrows the chevron a little.
_midx = (int) ((_panel.getWidth()/(double)2+_scaledimension(_size1,_offset)));
_midy = (int) ((_panel.getHeight()/(double)2));
_off = (int) ((_panel.getWidth()*0.0205));
_off1 = (int) ((_panel.getHeight()*0.07));
_midx1 = (int) ((_midx+(_midx*0.12)));
_midx2 = (int) ((_midx1-(_midx1*0.12)));
{
final int step5 = 1;
final int limit5 = _off;
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_canvas.DrawLine((float) (_midx1),(float) (_off1),(float) (_midx2+_i),(float) (_midy),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
{
final int step7 = 1;
final int limit7 = _off;
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_canvas.DrawLine((float) (_midx2+_i),(float) (_midy),(float) (_midx1),(float) ((_panel.getHeight()-_off1)),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
return "";
}
/**
 * Draws two parallel chevrons that point left, the second placed 3.5% of the width further left.
 * On a 1000 by 275 panel with no shift: the tips are at y 64 and 210, and the point at y 137. The
 * first chevron has its tips at x 555 and its point at x 525, the second at x 520 and 490. Every
 * arm has 21 strokes.
 */
public String  _drawshape2() throws Exception{
int _off = 0;
int _midy = 0;
int _off1 = 0;
int _off5 = 0;
int _midx1 = 0;
int _midx2 = 0;
int _midx3 = 0;
int _midx4 = 0;
int _i = 0;
_off = (int) ((_panel.getWidth()*0.02));
_midy = (int) ((_panel.getHeight()/(double)2));
_off1 = (int) ((_panel.getHeight()/(double)4.25));
// Mirrors the top tip about midy: 2 * 137 - 64 gives 210.
_off5 = (int) ((_midy*2)-_off1);
_midx1 = (int) ((_panel.getWidth()*0.555+_scaledimension(_size1,_offset)));
_midx2 = (int) ((_panel.getWidth()*0.525+_scaledimension(_size1,_offset)));
{
final int step11 = 1;
final int limit11 = _off;
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
_canvas.DrawLine((float) (_midx1+_i),(float) (_off1),(float) (_midx2+_i),(float) (_midy),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
{
final int step13 = 1;
final int limit13 = _off;
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_canvas.DrawLine((float) (_midx2+_i),(float) (_midy),(float) (_midx1+_i),(float) (_off5),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
_midx3 = (int) ((_midx1-(_panel.getWidth()*0.035)));
_midx4 = (int) ((_midx2-(_panel.getWidth()*0.035)));
{
final int step17 = 1;
final int limit17 = _off;
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_canvas.DrawLine((float) (_midx3+_i),(float) (_off1),(float) (_midx4+_i),(float) (_midy),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
{
final int step19 = 1;
final int limit19 = _off;
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
_canvas.DrawLine((float) (_midx4+_i),(float) (_midy),(float) (_midx3+_i),(float) (_off5),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
return "";
}
/**
 * Same layout as _drawshape1, but it points right: the tips are at midx and the point fans out
 * from midx1. On a 1000 by 275 panel with no shift the tips are at x 500 and the point spans x 560
 * to 580.
 */
public String  _drawshape3() throws Exception{
int _midx = 0;
int _midy = 0;
int _off = 0;
int _off1 = 0;
int _midx1 = 0;
int _i = 0;
_midx = (int) ((_panel.getWidth()/(double)2+_scaledimension(_size1,_offset)));
_midy = (int) ((_panel.getHeight()/(double)2));
_off = (int) ((_panel.getWidth()*0.0205));
_off1 = (int) ((_panel.getHeight()*0.07));
_midx1 = (int) ((_midx+(_midx*0.12)));
{
final int step5 = 1;
final int limit5 = _off;
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_canvas.DrawLine((float) (_midx),(float) (_off1),(float) (_midx1+_i),(float) (_midy),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
{
final int step7 = 1;
final int limit7 = _off;
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_canvas.DrawLine((float) (_midx1+_i),(float) (_midy),(float) (_midx),(float) ((_panel.getHeight()-_off1)),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
return "";
}
/**
 * Draws a chevron that points left, then a second stroke pair 3.5% further right that carries on
 * downward as a zigzag. On a 1000 by 275 panel with no shift: top is 34, midy 102, off1 170 and
 * off5 238. The first pair runs x 505 to 475 to 505, and the second runs from (510, 102) to (540,
 * 170) to (510, 238).
 */
public String  _drawshape4() throws Exception{
int _top = 0;
int _midy = 0;
int _off = 0;
int _off1 = 0;
int _midx1 = 0;
int _midx2 = 0;
int _midx3 = 0;
int _midx4 = 0;
int _off5 = 0;
int _i = 0;
_top = (int) ((_panel.getHeight()*0.125));
// midy is built from the truncated top, so it is 3 * 34 = 102 rather than exactly 37.5% of the
// height.
_midy = (int) (_top*3);
_off = (int) ((_panel.getWidth()*0.02));
_off1 = (int) ((_midy*2)-_top);
_midx1 = (int) ((_panel.getWidth()*0.505+_scaledimension(_size1,_offset)));
_midx2 = (int) ((_panel.getWidth()*0.475+_scaledimension(_size1,_offset)));
{
final int step12 = 1;
final int limit12 = _off;
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_canvas.DrawLine((float) (_midx1+_i),(float) (_top),(float) (_midx2+_i),(float) (_midy),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
{
final int step14 = 1;
final int limit14 = _off;
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_canvas.DrawLine((float) (_midx2+_i),(float) (_midy),(float) (_midx1+_i),(float) (_off1),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
_midx3 = (int) ((_midx1+(_panel.getWidth()*0.035)));
_midx4 = (int) ((_midx2+(_panel.getWidth()*0.035)));
// Mirrors midy about off1: 2 * 170 - 102 gives 238.
_off5 = (int) ((_off1*2)-_midy);
{
final int step19 = 1;
final int limit19 = _off;
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
_canvas.DrawLine((float) (_midx4+_i),(float) (_midy),(float) (_midx3+_i),(float) (_off1),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
{
final int step21 = 1;
final int limit21 = _off;
_i = (int) (0) ;
for (;_i <= limit21 ;_i = _i + step21 ) {
_canvas.DrawLine((float) (_midx3+_i),(float) (_off1),(float) (_midx4+_i),(float) (_off5),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
return "";
}
/**
 * Draws a three-segment zigzag down the whole height. Each arm has 61 strokes because off is 6% of
 * the width. On a 1000 by 275 panel with no shift the stroke passes x 505 at y 0, 475 at y 91, 505
 * at y 182 and 475 at y 273.
 */
public String  _drawshape5() throws Exception{
int _midy = 0;
int _off1 = 0;
int _off = 0;
int _midx1 = 0;
int _midx2 = 0;
int _off5 = 0;
int _i = 0;
_midy = (int) ((_panel.getHeight()/(double)3));
_off1 = (int) ((_midy*2)-0);
_off = (int) ((_panel.getWidth()*0.06));
_midx1 = (int) ((_panel.getWidth()*0.505+_scaledimension(_size1,_offset)));
_midx2 = (int) ((_panel.getWidth()*0.475+_scaledimension(_size1,_offset)));
{
final int step12 = 1;
final int limit12 = _off;
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_canvas.DrawLine((float) (_midx1+_i),(float) (0),(float) (_midx2+_i),(float) (_midy),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
{
final int step14 = 1;
final int limit14 = _off;
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_canvas.DrawLine((float) (_midx2+_i),(float) (_midy),(float) (_midx1+_i),(float) (_off1),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
_off5 = (int) ((_off1*2)-_midy);
{
final int step18 = 1;
final int limit18 = _off;
_i = (int) (0) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
_canvas.DrawLine((float) (_midx1+_i),(float) (_off1),(float) (_midx2+_i),(float) (_off5),_color,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 }
};
return "";
}
public void  _generatehtmlforphotousingcodelist(PanelWrapper _l1,PanelWrapper _l2,int _photoselecteddesign,int _w,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,int _textcolor,float _textsize,List _codes,String _base64) throws Exception{
// resume runs the sub until its first Sleep, so this method returns after the first card is
// rendered; the HTML arrives later through GenerateHtml_Result.
ResumableSub_GenerateHtmlForPhotoUsingCodeList rsub = new ResumableSub_GenerateHtmlForPhotoUsingCodeList(this,_l1,_l2,_photoselecteddesign,_w,_font,_textcolor,_textsize,_codes,_base64);
rsub.resume(ba, null);
}
public void  _generatehtmlfromdatabase(int _rowsperpage,int _totalpages,int _chartype,String _prefix,String _suffix,int _codelen,int _bindonfirstuse) throws Exception{
// Returns once the sub first sleeps after a finished page, or at once when the design photo is
// missing or rows per page is 0.
ResumableSub_GenerateHtmlFromDatabase rsub = new ResumableSub_GenerateHtmlFromDatabase(this,_rowsperpage,_totalpages,_chartype,_prefix,_suffix,_codelen,_bindonfirstuse);
rsub.resume(ba, null);
}
public void  _generatehtmlfromdatabaseforphoto(PanelWrapper _l1,PanelWrapper _l2,int _photoselecteddesign,int _chartype,String _prefix,int _totalpages,int _rowsperpage,int _w,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,int _textcolor,float _textsize,int _codelen,int _bindonfirstuse) throws Exception{
// Returns after the first generated card is rendered. The rest of the batch runs on later turns of
// the message loop.
ResumableSub_GenerateHtmlFromDatabaseForPhoto rsub = new ResumableSub_GenerateHtmlFromDatabaseForPhoto(this,_l1,_l2,_photoselecteddesign,_chartype,_prefix,_totalpages,_rowsperpage,_w,_font,_textcolor,_textsize,_codelen,_bindonfirstuse);
rsub.resume(ba, null);
}
public void  _generatehtmlusingcodelist(anywheresoftware.b4a.objects.collections.List _codes,String _base64) throws Exception{
// Returns after the first card page is built; the full HTML and the same list come back through
// GenerateHtml_Result.
ResumableSub_GenerateHtmlUsingCodeList rsub = new ResumableSub_GenerateHtmlUsingCodeList(this,_codes,_base64);
rsub.resume(ba, null);
}
/**
 * Fills only the space left after the prefix and suffix. With _len 10, prefix "AB" and an empty
 * suffix, 8 characters are drawn, each picked uniformly from the key buffer by SecureRandom. If
 * prefix and suffix together equal _len there is no random part; if they are longer, the array
 * size is negative and NegativeArraySizeException is thrown.
 */
public String  _generaterandomcode(int _chartype,String _prefix,String _suffix,int _len) throws Exception{
// Char type 1 selects starter._keybuffera; every other value selects starter._keybufferb.
char[] _keybuffer = (_chartype==1 ? starter._keybuffera : starter._keybufferb);
char[] _buf = new char[_len-_prefix.length()-_suffix.length()];
for (int _i = 0; _i < _buf.length; _i++) {
_buf[_i] = _keybuffer[_codernd.nextInt(_keybuffer.length)];
 }
;
return _prefix+new ByteConverter().FromChars(_buf)+_suffix;
}
public String  _makeshortstring() throws Exception{
stringfunctions _s = null;
_s = new adr.stringfunctions.stringfunctions();
_s._initialize(ba);
return _s._randomstring(9,2);
}
/**
 * PerXToCurrent(100) and PerYToCurrent(100) are the activity width and height in pixels. The scale
 * is 1 when width exceeds height and width / height otherwise, and the result grows with the
 * larger side. For a 720 by 1280 screen, box size 100 and offset 40: center is 20 - 50 = -30, so
 * (100 + 30) * 0.5625 * 1280 / 1280 gives 73.
 */
public int  _scaledimension(int _boxsize,int _offset) throws Exception{
float _scale = 0f;
float _center = 0f;
double _maxdimension = 0;
_scale = (float) (BA.ObjectToNumber(((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba))?(Object)(1):(Object)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)))));
_center = (float) ((_offset/(double)2)-(_boxsize/(double)2));
_maxdimension = (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba))?anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba):anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba);
// sizes were designed for a 1280 px screen
return (int) (((_boxsize-_center)*_scale)*(float) (_maxdimension/(double)1280));
}
/**
 * Turns the string returned by getSHA1 into a code. Each of its UTF-8 bytes, taken modulo the key
 * buffer length, picks one key character, so the same data and buffer always give the same code.
 * _len must not exceed the byte count. Java bytes are signed, so only bytes from 0 to 127, which
 * is what ASCII characters give, produce a valid index.
 */
public String  _hashtocode(String _data,char[] _keybuffer,int _len) throws Exception{
md5 _m = null;
byte[] _b = null;
char[] _buf = null;
int _i = 0;
_m = new md5();
_b = _m.getSHA1(_data).getBytes("UTF8");
_buf = new char[_len];
{
final int step3 = 1;
final int limit3 = (int) (_len-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_buf[_i] = _keybuffer[(int) (_b[_i]%_keybuffer.length)];
 }
};
return new ByteConverter().FromChars(_buf);
}
/**
 * Must be the first call. It creates the BA and stores the callback and profile keys. It adds both
 * panels at 120% of the activity width, past the right edge, sizes them to the requested size
 * times the scale, and loads the design. With _sc 1.5, a 400 by 110 request gives 600 by 165
 * panels, and an offset of 20 becomes 30.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _act,int _panelwidth,int _panelheight,String _pn,String _pt,float _sc,int _ofs,Object _cb) throws Exception{
innerInitialize(_ba);
_activity = _act;
_callbackmodule = _cb;
_profilename = _pn;
_profiletype = _pt;
// A scale of zero or less would give empty or negative panels, so it is replaced by 1.
if (_sc<=0) { 
_sc = 1;};
_scale = _sc;
_panel.Initialize(ba,"Pnl");
_photopanel.Initialize(ba,"Pnl");
_activity.AddView((android.view.View)(_panel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120),ba),(int) (0),(int) (_panelwidth*_scale),(int) (_panelheight*_scale));
// The photo panel also starts at 120% of the height, below the screen; _rendercardtobase64 resizes
// it later.
_activity.AddView((android.view.View)(_photopanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (120),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (120),ba),(int) (_panelwidth*_scale),(int) (_panelheight*_scale));
_panel.setWidth((int) (_panelwidth*_scale));
_panel.setHeight((int) (_panelheight*_scale));
_photopanel.setWidth((int) (_panelwidth*_scale));
_photopanel.setHeight((int) (_panelheight*_scale));
_offset = (int) ((_ofs*_scale));
// Loading comes last because it multiplies S1 by _scale, which must already be set.
_loadcarddesign();
return "";
}
/**
 * Each redraw starts by attaching the canvas to _panel again and painting it white. It then writes
 * the network name, URL and phone as a centred column at 78% of the width, with price, currency,
 * days and times further left. Positions scale with the panel; each font size is S2 plus a fixed
 * base for that line.
 */
public String  _drawcardtext() throws Exception{
float _s3 = 0f;
float _l2 = 0f;
float _l3 = 0f;
float _l4 = 0f;
float _l5 = 0f;
_canvas.Initialize((android.view.View)(_panel.getObject()));
_canvas.setAntiAlias(BA.parseBoolean("True"));
_canvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// s3 is the panel's share of the activity width, so a panel half as wide as the screen halves
// every font size.
_s3 = (float) (_panel.getWidth()/(double)anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba));
// When the screen is taller than wide, sizes are reduced by width / height. With S2 at 0, a 720 by
// 1280 screen and a full-width panel, the network name gets 22 * 0.5625 = 12.375; on a
// wider-than-tall screen it stays 22. The bases are 16 for URL and phone, 20 for price in design
// 0, and 18 elsewhere.
_l2 = (float) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba))?BA.ObjectToNumber((_size2+22)*(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba))):BA.ObjectToNumber(_size2+22))*_s3);
_l3 = (float) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba))?BA.ObjectToNumber((_size2+16)*(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba))):BA.ObjectToNumber(_size2+16))*_s3);
_l4 = (float) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba))?BA.ObjectToNumber((_size2+20)*(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba))):BA.ObjectToNumber(_size2+20))*_s3);
_l5 = (float) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba))?BA.ObjectToNumber((_size2+18)*(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)/(double)anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba))):BA.ObjectToNumber(_size2+18))*_s3);
// The vertical anchor is the height / 1.75, about 57% down. The URL sits 6% of the width above it
// and the phone 5% below it.
_canvas.DrawText(ba,_networkname,(float) (_panel.getWidth()*0.78),(float) (_panel.getHeight()/1.75),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Tajawal.ttf"),_l2,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,BA.ObjectToString("CENTER")));
_canvas.DrawText(ba,_url,(float) (_panel.getWidth()*0.78),(float) (_panel.getHeight()/1.75-_panel.getWidth()*0.06),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Tajawal.ttf"),_l3,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,BA.ObjectToString("CENTER")));
_canvas.DrawText(ba,_phone,(float) (_panel.getWidth()*0.78),(float) (_panel.getHeight()/1.75+_panel.getWidth()*0.05),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Tajawal.ttf"),_l3,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,BA.ObjectToString("CENTER")));
// Design type 0 gives price the larger l4 size at 37%, with the currency just 3.5% of the width
// below it. Any other type puts price and currency at 39% in l5, with the same offsets as days and
// times.
if (_designtype==0) { 
_canvas.DrawText(ba,_price,(float) (_panel.getWidth()*0.37),(float) (_panel.getHeight()/1.75-_panel.getWidth()*0.015),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Tajawal.ttf"),_l4,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,BA.ObjectToString("CENTER")));
_canvas.DrawText(ba,_currencies,(float) (_panel.getWidth()*0.37),(float) (_panel.getHeight()/1.75+_panel.getWidth()*0.02),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Tajawal.ttf"),_l5,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,BA.ObjectToString("CENTER")));
_canvas.DrawText(ba,_days,(float) (_panel.getWidth()*0.14),(float) (_panel.getHeight()/1.75-_panel.getWidth()*0.06),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Tajawal.ttf"),_l5,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,BA.ObjectToString("CENTER")));
_canvas.DrawText(ba,_times,(float) (_panel.getWidth()*0.14),(float) (_panel.getHeight()/1.75+_panel.getWidth()*0.05),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Tajawal.ttf"),_l5,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,BA.ObjectToString("CENTER")));
 }else {
_canvas.DrawText(ba,_price,(float) (_panel.getWidth()*0.39),(float) (_panel.getHeight()/1.75-_panel.getWidth()*0.06),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Tajawal.ttf"),_l5,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,BA.ObjectToString("CENTER")));
_canvas.DrawText(ba,_currencies,(float) (_panel.getWidth()*0.39),(float) (_panel.getHeight()/1.75+_panel.getWidth()*0.05),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Tajawal.ttf"),_l5,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,BA.ObjectToString("CENTER")));
_canvas.DrawText(ba,_days,(float) (_panel.getWidth()*0.14),(float) (_panel.getHeight()/1.75-_panel.getWidth()*0.06),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Tajawal.ttf"),_l5,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,BA.ObjectToString("CENTER")));
_canvas.DrawText(ba,_times,(float) (_panel.getWidth()*0.14),(float) (_panel.getHeight()/1.75+_panel.getWidth()*0.05),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Tajawal.ttf"),_l5,anywheresoftware.b4a.keywords.Common.Colors.Black,BA.getEnumFromString(android.graphics.Paint.Align.class,BA.ObjectToString("CENTER")));
 };
return "";
}
/**
 * Reads the CardDesign rows for the current profile name and type. The loop overwrites the fields
 * on every row, so with several rows the last one wins, and with no rows the fields keep their
 * values. Empty text then falls back to strings from lang for setting._mylang, colour 0 to
 * RGB(255, 212, 42) and shape 0 to 5. Design type has no fallback.
 */
public String  _loadcarddesign() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
int _i = 0;
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_cr, starter._sql.ExecQuery2("SELECT Color,Shape,NetworkName,Url,Phone,Price,Currencys,Days,Times,DesignType,S1,S2 FROM CardDesign WHERE ProfileName=? AND ProfileType=?",new String[]{_profilename,_profiletype})));
// The cursor is moved by hand: to index 0 before the loop and one row on at the end of each pass.
_cr.setPosition((int) (0));
{
final int step4 = 1;
final int limit4 = (int) (_cr.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_networkname = _cr.GetString("NetworkName");
_url = _cr.GetString("Url");
_phone = _cr.GetString("Phone");
_price = _cr.GetString("Price");
_currencies = _cr.GetString("Currencys");
_days = _cr.GetString("Days");
_times = _cr.GetString("Times");
_color = _cr.GetInt("Color");
_shape = _cr.GetInt("Shape");
_designtype = _cr.GetInt("DesignType");
// S1 is scaled here but S2 is not, because S2 goes into font sizes that _drawcardtext scales by
// panel width instead.
_size1 = (int) (_cr.GetInt("S1")*_scale);
_size2 = _cr.GetInt("S2");
_cr.setPosition((int) (_cr.getPosition()+1));
 }
};
_cr.Close();
if ((_networkname).equals("")) { 
_networkname = lang._network_name(ba,setting._mylang);};
if ((_url).equals("")) { 
_url = "www."+lang._loginlabel(ba,setting._mylang)+".com";};
if ((_phone).equals("")) { 
_phone = lang._phone_numbers(ba,setting._mylang);};
if ((_price).equals("")) { 
_price = lang._pricelabel(ba,setting._mylang);};
if ((_currencies).equals("")) { 
_currencies = lang._currencylabel(ba,setting._mylang);};
if ((_days).equals("")) { 
_days = lang._validitylabel(ba,setting._mylang);};
if ((_times).equals("")) { 
_times = lang._timelabel(ba,setting._mylang);};
if (_color==0) { 
_color = Colors.RGB((int) (255),(int) (212),(int) (42));};
if (_shape==0) { 
_shape = (int) (5);};
return "";
}
/**
 * Sends the user print request with a username filter, then waits for "data_back" from the
 * mikrotikapi object. The parsed words are joined, and "QueryUserMan_Result" is posted to this
 * object with True when the reply is "!done" alone, that is when no such user exists.
 */
public void  _queryuserman(String _username) throws Exception{
// Returns at the WaitFor, before any reply has arrived.
ResumableSub_QueryUserMan rsub = new ResumableSub_QueryUserMan(this,_username);
rsub.resume(ba, null);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public void  _data_back(byte[] _buffer) throws Exception{
}
public String  _buildtext(String _first,String _second,String _third) throws Exception{
return "";
}
/**
 * State machine behind _queryuserman. Its fields keep the locals alive across the wait for the
 * reply.
 */
public static class ResumableSub_QueryUserMan extends BA.ResumableSub {
public ResumableSub_QueryUserMan(com.melmevia.codemaker.designhelper parent,String _username) {
this.parent = parent;
this._username = _username;
}
com.melmevia.codemaker.designhelper parent;
String _username;
BA.IterableList group7;
int groupLen7;
int index7;
mikrotikapi _mk = null;
String _out = "";
byte[] _buffer = null;
String _temp = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// A new mikrotikapi is created for each query, with this designhelper passed as its parent.
_mk = new mikrotikapi();
_mk._initialize(ba,parent);
_mk._send("/tool/user-manager/user/print",anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
_mk._send("?=username="+_username,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_out = "";
// The wait is keyed on both the event name and _mk as sender, so only this query's reply resumes
// it; state 5 then reads the byte buffer from the result.
anywheresoftware.b4a.keywords.Common.WaitFor("data_back", ba, this, (Object)(_mk));
this.state = 5;
return;

case 5:
this.state = 1;
_buffer = (byte[]) result[0];
break;

case 1:
this.state = 4;
// The reply is split into sentences, which are joined with no separator, so a reply of only
// "!done" gives exactly "!done".
group7 = _mk._parsesentences(_buffer);
index7 = 0;
groupLen7 = group7.getSize();
this.state = 6;
break;

case 6:
this.state = 4;
if (index7 < groupLen7) {
this.state = 3;
_temp = BA.ObjectToString(group7.Get(index7));
}
break;

case 3:
this.state = 7;
_out = _out+_temp;
break;

case 7:
this.state = 6;
index7++;
break;

case 4:
this.state = -1;
// CallSubDelayed2 queues the call, so QueryUserMan_Result runs after this sub has returned.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,parent,"QueryUserMan_Result",_out.equals("!done"));
break;
}
}
}
}
/**
 * Builds background-design HTML from a caller's list. Each page holds 19 rows, and each row fills
 * cells 1 to 3 of the row template. Rows are joined into the page template and pages into the
 * document template.
 */
public static class ResumableSub_GenerateHtmlUsingCodeList extends BA.ResumableSub {
public ResumableSub_GenerateHtmlUsingCodeList(com.melmevia.codemaker.designhelper parent,anywheresoftware.b4a.objects.collections.List _codes,String _base64) {
this.parent = parent;
this._codes = _codes;
this._base64 = _base64;
}
com.melmevia.codemaker.designhelper parent;
anywheresoftware.b4a.objects.collections.List _codes;
String _base64;
int limit14;
int limit15;
int limit16;
int step14;
int step15;
int step16;
String _html = "";
anywheresoftware.b4a.objects.collections.List _pages = null;
String _page = "";
anywheresoftware.b4a.objects.collections.List _trs = null;
String _tr = "";
adr.stringfunctions.stringfunctions _s = null;
int _totalpages = 0;
int _rowsperpage = 0;
String _trtemp = "";
int _xx = 0;
int _p = 0;
int _r = 0;
int _i = 0;
String[] _row = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The templates are starter strings. _trtemp keeps the untouched row template so each row starts
// with fresh placeholders.
_html = starter._htmldesign;
_pages = new anywheresoftware.b4a.objects.collections.List();
_page = starter._pagehtml;
_trs = new anywheresoftware.b4a.objects.collections.List();
_tr = starter._trdesignhtml;
_s = new adr.stringfunctions.stringfunctions();
_pages.Initialize();
_trs.Initialize();
_s._initialize(ba);
// 57 codes per page: 19 rows of 3; the cells of a last part page stay blank
_totalpages = (int) (anywheresoftware.b4a.keywords.Common.Ceil(_codes.getSize()/(double)57));
_rowsperpage = (int) (19);
_trtemp = _tr;
_xx = (int) (0);
break;

case 1:
this.state = 12;
this.step14 = 1;
this.limit14 = _totalpages;
_p = (int) (1) ;
this.state = 13;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 11;
this.step15 = 1;
this.limit15 = _rowsperpage;
_r = (int) (1) ;
this.state = 15;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
this.step16 = 1;
this.limit16 = (int) (3);
_i = (int) (1) ;
this.state = 17;
break;

case 9:
this.state = 18;
_row = new String[(int) (2)];
java.util.Arrays.fill(_row,"");
// Each list element must be a String[] of at least two entries. Index 0 fills "[i]" and index 1
// fills "[ii]" for column i = 1..3. A cell past the end of the list keeps the blank row.
if (_xx<_codes.getSize()) _row = (String[])(_codes.Get(_xx));
// With i = 2, "[2]" takes the first entry and "[22]" the second. "[2]" never appears inside
// "[22]", so the two replacements cannot overlap.
_tr = _tr.replace("["+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+"]",_row[(int) (0)]);
_tr = _tr.replace("["+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+"]",_row[(int) (1)]);
// _xx walks the list across all pages and never resets between rows or pages.
_xx = (int) (_xx+1);
break;

case 10:
this.state = 16;
// The finished row is stored and the template restored, because replace has used up its
// placeholders.
_trs.Add((Object)(_tr));
_tr = _trtemp;
break;

case 11:
this.state = 14;
// Sleep(0) after each page lets the message loop run; state 19 then joins that page's rows and
// empties the row list for the next page.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 19;
return;

case 12:
this.state = -1;
// Joins all pages, then fills the fixed style placeholders. Fonts shrink from 10 to 9 px, the
// second span is hidden for design type 0, and both spans get fixed offsets and black text. The
// caller's list is returned with the HTML.
_html = _html.replace("[page]",_s._join(_pages,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._callbackmodule,"GenerateHtml_Result",_html.replace("font-size: 10px","font-size: 9px").replace("[base64]",_base64).replace("[span2display]",BA.ObjectToString((parent._designtype==0?"display:none;":""))).replace("[span1left]","5px").replace("[span1top]","-4px").replace("[span2left]","64px").replace("[span2top]","-4px").replace("[span1color]","#000000").replace("[span2color]","#000000"),_codes);
break;

case 13:
this.state = 12;
// The step is always 1, so only the upward test matters; the loop ends once _p passes _totalpages,
// at once when it is 0.
if ((step14 > 0 && _p <= limit14) || (step14 < 0 && _p >= limit14)) this.state = 3;
break;

case 14:
this.state = 13;
_p = ((int)(0 + _p + step14));
break;

case 15:
this.state = 11;
if ((step15 > 0 && _r <= limit15) || (step15 < 0 && _r >= limit15)) this.state = 6;
break;

case 16:
this.state = 15;
_r = ((int)(0 + _r + step15));
break;

case 17:
this.state = 10;
if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 9;
break;

case 18:
this.state = 17;
_i = ((int)(0 + _i + step16));
break;

case 19:
this.state = 14;
_pages.Add((Object)(_page.replace("[tr]",_s._join(_trs,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False))));
_trs.Initialize();
break;
}
}
}
}
/**
 * Builds photo-card HTML with fresh codes. Every cell renders its own JPEG from the profile's
 * Photo column and places it in the document template, so the work grows with each page of cards.
 */
public static class ResumableSub_GenerateHtmlFromDatabaseForPhoto extends BA.ResumableSub {
public ResumableSub_GenerateHtmlFromDatabaseForPhoto(com.melmevia.codemaker.designhelper parent,PanelWrapper _l1,PanelWrapper _l2,int _photoselecteddesign,int _chartype,String _prefix,int _totalpages,int _rowsperpage,int _w,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,int _textcolor,float _textsize,int _codelen,int _bindonfirstuse) {
this.parent = parent;
this._l1 = _l1;
this._l2 = _l2;
this._photoselecteddesign = _photoselecteddesign;
this._chartype = _chartype;
this._prefix = _prefix;
this._totalpages = _totalpages;
this._rowsperpage = _rowsperpage;
this._w = _w;
this._font = _font;
this._textcolor = _textcolor;
this._textsize = _textsize;
this._codelen = _codelen;
this._bindonfirstuse = _bindonfirstuse;
}
com.melmevia.codemaker.designhelper parent;
PanelWrapper _l1;
PanelWrapper _l2;
int _photoselecteddesign;
int _chartype;
String _prefix;
int _totalpages;
int _rowsperpage;
int _w;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font;
int _textcolor;
float _textsize;
int _codelen;
int _bindonfirstuse;
BA.IterableList group38;
int groupLen38;
int index38;
int limit27;
int limit28;
int limit29;
int step27;
int step28;
int step29;
anywheresoftware.b4a.objects.collections.List _codes = null;
String _base64 = "";
String _html = "";
anywheresoftware.b4a.objects.collections.List _pages = null;
String _page = "";
anywheresoftware.b4a.objects.collections.List _trs = null;
String _tr = "";
adr.stringfunctions.stringfunctions _s = null;
String _trtemp = "";
int _xx = 0;
int _x = 0;
int _r = 0;
int _i = 0;
CanvasWrapper.RectWrapper _dr = null;
anywheresoftware.b4a.objects.collections.List _code = null;
String _new_code = "";
boolean _exit_ = false;
anywheresoftware.b4a.objects.collections.List _code_ = null;
String _basegenerated = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_codes = new anywheresoftware.b4a.objects.collections.List();
// ExecQuerySingleResult2 gives null when no row matches. That case is tested first, so the length
// test never sees null.
_base64 = starter._sql.ExecQuerySingleResult2("SELECT Photo FROM CardDesign WHERE ProfileName=? AND ProfileType=?",new String[]{parent._profilename,parent._profiletype});
break;

case 1:
this.state = 4;
if (_base64== null) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// A missing photo, an empty photo and zero rows per page all end the same way, with empty HTML and
// nothing generated.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._callbackmodule,"GenerateHtml_Result","",_codes);
return;

case 4:
this.state = 7;
if (_base64.length()==0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._callbackmodule,"GenerateHtml_Result","",_codes);
return;

case 7:
this.state = 10;
if (_rowsperpage==0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._callbackmodule,"GenerateHtml_Result","",_codes);
return;

case 10:
this.state = 11;
_codes.Initialize();
_html = starter._textcache1;
_pages = new anywheresoftware.b4a.objects.collections.List();
_page = starter._pagehtml;
_trs = new anywheresoftware.b4a.objects.collections.List();
_tr = starter._trphotohtml;
_s = new adr.stringfunctions.stringfunctions();
_s._initialize(ba);
_trs.Initialize();
_pages.Initialize();
_trtemp = _tr;
// _xx counts cells over all pages, starting at 1, to match the numbered "[baseN]" placeholders and
// to give each cell a unique "tdN" id.
_xx = (int) (1);
break;

case 11:
this.state = 51;
this.step27 = 1;
this.limit27 = _totalpages;
_x = (int) (1) ;
this.state = 52;
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 50;
this.step28 = 1;
this.limit28 = _rowsperpage;
_r = (int) (1) ;
this.state = 54;
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 49;
this.step29 = 1;
this.limit29 = (int) (3);
_i = (int) (1) ;
this.state = 56;
break;

case 19:
this.state = 20;
_dr = new CanvasWrapper.RectWrapper();
_dr.Initialize((int) (0),(int) (0),parent._panel.getWidth(),parent._panel.getHeight());
// Each cell gets a fresh list of two entries: the first code, then a second code or an empty
// string.
_code = new anywheresoftware.b4a.objects.collections.List();
_code.Initialize();
_new_code = parent._generaterandomcode(_chartype,_prefix,"",_codelen);
break;

case 20:
// keep generating until the code is neither stored nor already in this batch
this.state = 22;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 41;
// COUNT(*) comes back as a string and is compared with "0". A code already stored for this profile
// skips the batch scan and goes to state 41 to draw another.
if (starter._sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM Codes WHERE Code1=? AND ProfileName=? AND ProfileType=?",new String[]{_new_code,parent._profilename,parent._profiletype}).equals(BA.NumberToString(0))) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
// The code is taken as unique unless the scan below finds the same first code earlier in this
// batch.
_exit_ = anywheresoftware.b4a.keywords.Common.True;
break;

case 26:
this.state = 35;
_code_ = new anywheresoftware.b4a.objects.collections.List();
group38 = _codes;
index38 = 0;
groupLen38 = group38.getSize();
this.state = 58;
break;

case 28:
this.state = 29;
break;

case 29:
this.state = 34;
// A match falls through to state 34, which clears _exit_ and ends the scan early.
if (!BA.ObjectToString(_code_.Get((int) (0))).equals(_new_code)) { 
this.state = 31;
}
break;

case 31:
this.state = 59;
break;

case 34:
_exit_ = anywheresoftware.b4a.keywords.Common.False;
this.state = 35;
break;

case 35:
this.state = 40;
if (_exit_) { 
this.state = 37;
}
break;

case 37:
this.state = 42;
break;

case 40:
this.state = 41;
break;

case 41:
this.state = 20;
// After a rejected code a new one is drawn and the check starts again from state 20; DoEvents lets
// queued messages run between tries.
_new_code = parent._generaterandomcode(_chartype,_prefix,"",_codelen);
anywheresoftware.b4a.keywords.Common.DoEvents();
break;

case 42:
this.state = 43;
_code.Add((Object)(_new_code));
break;

case 43:
this.state = 48;
// Only design 2 gets a second code. It comes from the same generator but does not go through the
// table and batch checks that the first code passes.
if (_photoselecteddesign==2) { 
this.state = 45;
}else {
this.state = 47;
}
break;

case 45:
this.state = 48;
_code.Add((Object)(parent._generaterandomcode(_chartype,_prefix,"",_codelen)));
break;

case 47:
this.state = 48;
_code.Add((Object)(""));
break;

case 48:
this.state = 57;
// Column i of the row template gets the id "td" plus the running count, and the matching "[baseN]"
// is replaced with the card image. With i 2 and _xx 5, "[td2]" becomes "td5" and "[base5]" gets
// the JPEG.
_basegenerated = parent._rendercardtobase64(_base64,_l1,_l2,BA.ObjectToString(_code.Get((int) (0))),BA.ObjectToString(_code.Get((int) (1))),_photoselecteddesign,_w,_font,_textcolor,_textsize);
_tr = _tr.replace("[td"+BA.NumberToString(_i)+"]","td"+BA.NumberToString(_xx));
_html = _html.replace("[base"+BA.NumberToString(_xx)+"]",""+_basegenerated+"");
// The list's underlying java.util.List is stored, which is why the scan wraps each element back
// into a List before reading it.
_codes.Add((Object)(_code.getObject()));
_xx = (int) (_xx+1);
// Pausing after every card keeps the UI responsive while a whole batch renders.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 60;
return;

case 49:
this.state = 55;
_trs.Add((Object)(_tr));
_tr = _trtemp;
break;

case 50:
this.state = 53;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 61;
return;

case 51:
this.state = -1;
_html = _html.replace("[page]",_s._join(_pages,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
// The callback gets the full HTML and every generated code pair, in cell order.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._callbackmodule,"GenerateHtml_Result",_html,_codes);
break;

case 52:
this.state = 51;
if ((step27 > 0 && _x <= limit27) || (step27 < 0 && _x >= limit27)) this.state = 13;
break;

case 53:
this.state = 52;
_x = ((int)(0 + _x + step27));
break;

case 54:
this.state = 50;
if ((step28 > 0 && _r <= limit28) || (step28 < 0 && _r >= limit28)) this.state = 16;
break;

case 55:
this.state = 54;
_r = ((int)(0 + _r + step28));
break;

case 56:
this.state = 49;
if ((step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29)) this.state = 19;
break;

case 57:
this.state = 56;
_i = ((int)(0 + _i + step29));
break;

case 58:
this.state = 35;
if (index38 < groupLen38) {
this.state = 28;
// Wraps the stored list so Get(0) can read the first code of an earlier cell.
_code_ = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) group38.Get(index38));
}
break;

case 59:
this.state = 58;
index38++;
break;

case 60:
this.state = 57;
break;

case 61:
this.state = 53;
_pages.Add((Object)(_page.replace("[tr]",_s._join(_trs,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False))));
_trs.Initialize();
break;
}
}
}
}
/**
 * Works like the photo variant, but the codes go straight into the row template's text
 * placeholders over one DesignPhoto background. The finished HTML is also saved as html.html in
 * the app's external folder.
 */
public static class ResumableSub_GenerateHtmlFromDatabase extends BA.ResumableSub {
public ResumableSub_GenerateHtmlFromDatabase(com.melmevia.codemaker.designhelper parent,int _rowsperpage,int _totalpages,int _chartype,String _prefix,String _suffix,int _codelen,int _bindonfirstuse) {
this.parent = parent;
this._rowsperpage = _rowsperpage;
this._totalpages = _totalpages;
this._chartype = _chartype;
this._prefix = _prefix;
this._suffix = _suffix;
this._codelen = _codelen;
this._bindonfirstuse = _bindonfirstuse;
}
com.melmevia.codemaker.designhelper parent;
int _rowsperpage;
int _totalpages;
int _chartype;
String _prefix;
String _suffix;
int _codelen;
int _bindonfirstuse;
BA.IterableList group35;
int groupLen35;
int index35;
int limit26;
int limit27;
int limit28;
int step26;
int step27;
int step28;
anywheresoftware.b4a.objects.collections.List _codes = null;
String _base64 = "";
String _html = "";
anywheresoftware.b4a.objects.collections.List _pages = null;
String _page = "";
anywheresoftware.b4a.objects.collections.List _trs = null;
String _tr = "";
adr.stringfunctions.stringfunctions _s = null;
String _trtemp = "";
int _p = 0;
int _r = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _code = null;
String _new_code = "";
boolean _exit_ = false;
anywheresoftware.b4a.objects.collections.List _code_ = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_codes = new anywheresoftware.b4a.objects.collections.List();
// Reads DesignPhoto, not Photo. A null or empty value, or zero rows per page, ends the sub with
// empty HTML.
_base64 = starter._sql.ExecQuerySingleResult2("SELECT DesignPhoto FROM CardDesign WHERE ProfileName=? AND ProfileType=?",new String[]{parent._profilename,parent._profiletype});
break;

case 1:
this.state = 4;
if (_base64== null) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._callbackmodule,"GenerateHtml_Result","",_codes);
return;

case 4:
this.state = 7;
if (_base64.length()==0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._callbackmodule,"GenerateHtml_Result","",_codes);
return;

case 7:
this.state = 10;
if (_rowsperpage==0) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._callbackmodule,"GenerateHtml_Result","",_codes);
return;

case 10:
this.state = 11;
_codes.Initialize();
_html = starter._htmldesign;
_pages = new anywheresoftware.b4a.objects.collections.List();
_page = starter._pagehtml;
_trs = new anywheresoftware.b4a.objects.collections.List();
_tr = starter._trdesignhtml;
_s = new adr.stringfunctions.stringfunctions();
_pages.Initialize();
_trs.Initialize();
_s._initialize(ba);
_trtemp = _tr;
break;

case 11:
this.state = 51;
this.step26 = 1;
this.limit26 = _totalpages;
_p = (int) (1) ;
this.state = 52;
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 50;
this.step27 = 1;
this.limit27 = _rowsperpage;
_r = (int) (1) ;
this.state = 54;
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 49;
this.step28 = 1;
this.limit28 = (int) (3);
_i = (int) (1) ;
this.state = 56;
break;

case 19:
this.state = 20;
_code = new anywheresoftware.b4a.objects.collections.List();
_code.Initialize();
_new_code = parent._generaterandomcode(_chartype,_prefix,_suffix,_codelen);
break;

case 20:
// keep generating until the code is neither stored nor already in this batch
this.state = 22;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 41;
// Same rule as the photo variant: a first code must be missing from Codes for this profile and
// must not match any first code generated earlier in this run.
if (starter._sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM Codes WHERE Code1=? AND ProfileName=? AND ProfileType=?",new String[]{_new_code,parent._profilename,parent._profiletype}).equals(BA.NumberToString(0))) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
_exit_ = anywheresoftware.b4a.keywords.Common.True;
break;

case 26:
this.state = 35;
_code_ = new anywheresoftware.b4a.objects.collections.List();
group35 = _codes;
index35 = 0;
groupLen35 = group35.getSize();
this.state = 58;
break;

case 28:
this.state = 29;
break;

case 29:
this.state = 34;
if (!BA.ObjectToString(_code_.Get((int) (0))).equals(_new_code)) { 
this.state = 31;
}
break;

case 31:
this.state = 59;
break;

case 34:
_exit_ = anywheresoftware.b4a.keywords.Common.False;
this.state = 35;
break;

case 35:
this.state = 40;
if (_exit_) { 
this.state = 37;
}
break;

case 37:
this.state = 42;
break;

case 40:
this.state = 41;
break;

case 41:
this.state = 20;
_new_code = parent._generaterandomcode(_chartype,_prefix,_suffix,_codelen);
anywheresoftware.b4a.keywords.Common.DoEvents();
break;

case 42:
this.state = 43;
_code.Add((Object)(_new_code));
// The first code fills "[i]" in the row template for column i.
_tr = _tr.replace("["+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+"]",BA.ObjectToString(_code.Get((int) (0))));
break;

case 43:
this.state = 48;
// Design type 1 gets a second code in "[ii]". Any other type blanks that placeholder and stores an
// empty second entry, so every pair still has two entries.
if (parent._designtype==1) { 
this.state = 45;
}else {
this.state = 47;
}
break;

case 45:
this.state = 48;
_code.Add((Object)(parent._generaterandomcode(_chartype,_prefix,_suffix,_codelen)));
_tr = _tr.replace("["+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+"]",BA.ObjectToString(_code.Get((int) (1))));
break;

case 47:
this.state = 48;
_tr = _tr.replace("["+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i))+"]","");
_code.Add((Object)(""));
break;

case 48:
this.state = 57;
_codes.Add((Object)(_code.getObject()));
break;

case 49:
this.state = 55;
_trs.Add((Object)(_tr));
_tr = _trtemp;
break;

case 50:
this.state = 53;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 60;
return;

case 51:
this.state = -1;
_html = _html.replace("[page]",_s._join(_pages,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
// Fills the same style placeholders as the code-list variant, with "[base64]" set to the single
// background image.
_html = _html.replace("[base64]",_base64).replace("font-size: 10px","font-size: 9px").replace("[span2display]",BA.ObjectToString((parent._designtype==0?"display:none;":""))).replace("[span1left]","5px").replace("[span1top]","-4px").replace("[span2left]","64px").replace("[span2top]","-4px").replace("[span1color]","#000000").replace("[span2color]","#000000");
// The file is overwritten on every run and is written before the result is posted.
anywheresoftware.b4a.keywords.Common.File.WriteString(parent._runtimepermissions.GetSafeDirDefaultExternal(""),"html.html",_html);
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._callbackmodule,"GenerateHtml_Result",_html,_codes);
break;

case 52:
this.state = 51;
if ((step26 > 0 && _p <= limit26) || (step26 < 0 && _p >= limit26)) this.state = 13;
break;

case 53:
this.state = 52;
_p = ((int)(0 + _p + step26));
break;

case 54:
this.state = 50;
if ((step27 > 0 && _r <= limit27) || (step27 < 0 && _r >= limit27)) this.state = 16;
break;

case 55:
this.state = 54;
_r = ((int)(0 + _r + step27));
break;

case 56:
this.state = 49;
if ((step28 > 0 && _i <= limit28) || (step28 < 0 && _i >= limit28)) this.state = 19;
break;

case 57:
this.state = 56;
_i = ((int)(0 + _i + step28));
break;

case 58:
this.state = 35;
if (index35 < groupLen35) {
this.state = 28;
_code_ = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List) group35.Get(index35));
}
break;

case 59:
this.state = 58;
index35++;
break;

case 60:
this.state = 53;
_pages.Add((Object)(_page.replace("[tr]",_s._join(_trs,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False))));
_trs.Initialize();
break;
}
}
}
}
/**
 * Renders one card image for each entry of a caller's list, 57 to a page as in
 * _generatehtmlusingcodelist, but using the photo templates and _rendercardtobase64.
 */
public static class ResumableSub_GenerateHtmlForPhotoUsingCodeList extends BA.ResumableSub {
public ResumableSub_GenerateHtmlForPhotoUsingCodeList(com.melmevia.codemaker.designhelper parent,PanelWrapper _l1,PanelWrapper _l2,int _photoselecteddesign,int _w,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font,int _textcolor,float _textsize,List _codes,String _base64) {
this.parent = parent;
this._l1 = _l1;
this._l2 = _l2;
this._photoselecteddesign = _photoselecteddesign;
this._w = _w;
this._font = _font;
this._textcolor = _textcolor;
this._textsize = _textsize;
this._codes = _codes;
this._base64 = _base64;
}
com.melmevia.codemaker.designhelper parent;
PanelWrapper _l1;
PanelWrapper _l2;
int _photoselecteddesign;
int _w;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font;
int _textcolor;
float _textsize;
List _codes;
String _base64;
int limit14;
int limit15;
int limit16;
int step14;
int step15;
int step16;
String _html = "";
anywheresoftware.b4a.objects.collections.List _pages = null;
String _page = "";
anywheresoftware.b4a.objects.collections.List _trs = null;
String _tr = "";
adr.stringfunctions.stringfunctions _s = null;
String _trtemp = "";
int _xx = 0;
int _totalpages = 0;
int _rowsperpage = 0;
int _x = 0;
int _r = 0;
int _i = 0;
CanvasWrapper.RectWrapper _dr = null;
String[] _row = null;
String _basegenerated = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_html = starter._textcache1;
_pages = new anywheresoftware.b4a.objects.collections.List();
_page = starter._pagehtml;
_trs = new anywheresoftware.b4a.objects.collections.List();
_tr = starter._trphotohtml;
_s = new adr.stringfunctions.stringfunctions();
_s._initialize(ba);
_trs.Initialize();
_pages.Initialize();
_trtemp = _tr;
_xx = (int) (1);
// 57 codes per page: 19 rows of 3; the cells of a last part page stay blank
_totalpages = (int) (anywheresoftware.b4a.keywords.Common.Ceil(_codes.getSize()/(double)57));
_rowsperpage = (int) (19);
break;

case 1:
this.state = 12;
this.step14 = 1;
this.limit14 = _totalpages;
_x = (int) (1) ;
this.state = 13;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 11;
this.step15 = 1;
this.limit15 = _rowsperpage;
_r = (int) (1) ;
this.state = 15;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
this.step16 = 1;
this.limit16 = (int) (3);
_i = (int) (1) ;
this.state = 17;
break;

case 9:
this.state = 18;
_dr = new CanvasWrapper.RectWrapper();
_dr.Initialize((int) (0),(int) (0),parent._panel.getWidth(),parent._panel.getHeight());
// _xx starts at 1 to match the "[base1]" placeholder, so the list index is _xx - 1. Each element
// must be a String[] with at least two entries. A cell past the end of the list gets blank codes.
_row = (String[])(_xx>_codes.getSize() ? new String[]{"",""} : _codes.Get((int) (_xx-1)));
// Each cell renders and then sleeps before the next, so the HTML gains one image per turn of the
// message loop.
_basegenerated = parent._rendercardtobase64(_base64,_l1,_l2,_row[(int) (0)],_row[(int) (1)],_photoselecteddesign,_w,_font,_textcolor,_textsize);
_tr = _tr.replace("[td"+BA.NumberToString(_i)+"]","td"+BA.NumberToString(_xx));
_html = _html.replace("[base"+BA.NumberToString(_xx)+"]",""+_basegenerated+"");
_xx = (int) (_xx+1);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 19;
return;

case 10:
this.state = 16;
_trs.Add((Object)(_tr));
_tr = _trtemp;
break;

case 11:
this.state = 14;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 20;
return;

case 12:
this.state = -1;
_html = _html.replace("[page]",_s._join(_pages,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False));
// The caller's list comes back unchanged with the HTML.
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,parent._callbackmodule,"GenerateHtml_Result",_html,_codes);
break;

case 13:
this.state = 12;
if ((step14 > 0 && _x <= limit14) || (step14 < 0 && _x >= limit14)) this.state = 3;
break;

case 14:
this.state = 13;
_x = ((int)(0 + _x + step14));
break;

case 15:
this.state = 11;
if ((step15 > 0 && _r <= limit15) || (step15 < 0 && _r >= limit15)) this.state = 6;
break;

case 16:
this.state = 15;
_r = ((int)(0 + _r + step15));
break;

case 17:
this.state = 10;
if ((step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16)) this.state = 9;
break;

case 18:
this.state = 17;
_i = ((int)(0 + _i + step16));
break;

case 19:
this.state = 18;
break;

case 20:
this.state = 14;
_pages.Add((Object)(_page.replace("[tr]",_s._join(_trs,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False))));
_trs.Initialize();
break;
}
}
}
}
}
