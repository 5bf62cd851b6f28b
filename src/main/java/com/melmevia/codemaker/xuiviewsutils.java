/*
 * Helpers for B4X views: a plain label, a 100 dip image view, a filler that pads a custom list to
 * its visible height, and setters for alpha, bitmap, text and haptic feedback. Alpha and haptic
 * feedback are set through JavaObject reflection. The static xui is created only by
 * _process_globals, and createRoundImageView and fillRemainingSpace both use it. So
 * _process_globals must run before either of them.
 */
package com.melmevia.codemaker;

import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

public class xuiviewsutils {
    private static xuiviewsutils mostCurrent = new xuiviewsutils();

    /**
     * Stays null until _process_globals assigns it.
     */
    public static B4XViewWrapper.XUI xui;
    public static boolean initialized = false;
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
    public sizesize _sizesize = null;

    /**
     * Always throws, so no instance object is ever returned from this module.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Initializes a label with an empty event name and rewraps its underlying view as a
     * B4XViewWrapper; no size is set.
     */
    public static B4XViewWrapper createLabelView(final BA ba) throws Exception {
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");

        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject());
    }

    /**
     * Builds a 100 by 100 dip panel and passes it as the designer base view, with a null label and
     * a property map: Round off, FIT resize mode, the given background color, zero corner radius.
     */
    public static b4ximageview createRoundImageView(final BA ba) throws Exception {
        b4ximageview iv = new b4ximageview();
        iv._initialize(ba, (Object) null, "");
        // Uses the process-level BA when present, otherwise the one passed in.
        B4XViewWrapper p = xui.CreatePanel(ba.processBA != null ? ba.processBA : ba, "");
        p.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(100), Common.DipToCurrent(100));
        iv._designercreateview(p.getObject(), (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (Object) null),
                Common.createMap(new Object[]{"Round", false, "ResizeMode", "FIT", "BackgroundColor", -5592406, "CornersRadius", 0}));
        return iv;
    }

    public static String fillRemainingSpace(final BA ba, customlistview clv, int color) throws Exception {
        // An empty list has no last item to measure, so nothing is added.
        if (clv._getsize() == 0) {
            return "";
        }
        customlistview._clvitem i = clv._getrawlistitem(clv._getsize() - 1);
        int bottomEdge = i.Panel.getHeight() + i.Offset;
        if (bottomEdge < clv._asview().getHeight()) {
            B4XViewWrapper v = xui.CreatePanel(ba.processBA != null ? ba.processBA : ba, "stub");
            v.setColor(color);
            // Example: list height 1000, last offset 600, last height 200, 3 dip as 3 px gives a
            // filler of 197; on B4J it is 5 more.
            int fillerHeight = ((clv._asview().getHeight() - i.Offset) - i.Panel.getHeight()) - Common.DipToCurrent(3);
            if (xui.getIsB4J()) {
                fillerHeight += 5;
            }
            v.SetLayoutAnimated(0, 0, 0, clv._asview().getWidth(), fillerHeight);
            clv._add(v, "");
            // Lowers the scroll content height by one divider size after the filler is added.
            clv._sv.setScrollViewContentHeight((int) (clv._sv.getScrollViewContentHeight() - clv._getdividersize()));
        }
        return "";
    }

    /**
     * Only sets the flag. Repeated calls have no further effect.
     */
    public static String _initialize(final BA ba) throws Exception {
        if (!initialized) {
            initialized = true;
        }
        return "";
    }

    /**
     * Resets the flag and replaces xui with a new instance.
     */
    public static String _process_globals() throws Exception {
        initialized = false;
        xui = new B4XViewWrapper.XUI();
        return "";
    }

    public static String performHapticFeedback(final BA ba, B4XViewWrapper bv) throws Exception {
        _initialize(ba);
        JavaObject jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), bv.getObject());
        jo.RunMethod("performHapticFeedback", new Object[]{Integer.valueOf(1)});
        return "";
    }

    public static String setAlpha(final BA ba, B4XViewWrapper bv, float Alpha) throws Exception {
        JavaObject jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), bv.getObject());
        jo.RunMethod("setAlpha", new Object[]{Float.valueOf(Alpha)});
        return "";
    }

    /**
     * The underlying object is cast to ImageView, so a view of any other type throws
     * ClassCastException. FILL gravity then stretches the bitmap to the view's bounds.
     */
    public static String setBitmap(final BA ba, B4XViewWrapper bv, B4XViewWrapper.B4XBitmapWrapper bitmap) throws Exception {
        bv.SetBitmap(bitmap.getObject());
        ImageViewWrapper iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) bv.getObject());
        iv.setGravity(Common.Gravity.FILL);
        return "";
    }

    /**
     * Any object is converted to a CharSequence before it is set as the text.
     */
    public static String setText(final BA ba, B4XViewWrapper bv, Object text) throws Exception {
        bv.setText(BA.ObjectToCharSequence(text));
        return "";
    }
}
