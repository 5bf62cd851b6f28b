/*
 * Positions and sizes the views in guiMap, keyed by lowercase name, against the parent size w by
 * h. pnlpreview and tabstrip1 fill the whole area, and pnlpreview starts hidden. webview1 takes
 * the top 90 percent. btnpreviewhide fills the bottom 10 percent, and its top is computed from the
 * height set on the line just before it, so those two steps must stay in that order.
 */
package com.melmevia.codemaker.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_carddesign {

    /**
     * The pixel values come straight from w and h. For example, with h = 800, webview1 is 720 tall
     * and btnpreviewhide is 80 tall at top 720, so the button sits directly below the web view.
     */
    public static void LS_general(BA ba, View rootView, LayoutValues lv, Map sc, Map<String, LayoutBuilder.ViewWrapperAndAnchor> guiMap, int w, int h, float scale) throws Exception {
        
        LayoutBuilder.setScaleRate(0.300);
//pnlpreview.Left = 0
guiMap.get("pnlpreview").vw.setLeft((int)(0));
//pnlpreview.Top = 0
guiMap.get("pnlpreview").vw.setTop((int)(0));
//pnlpreview.Width = 100%x * 1
guiMap.get("pnlpreview").vw.setWidth((int)(w*1.0));
//pnlpreview.Height = 100%y * 1
guiMap.get("pnlpreview").vw.setHeight((int)(1.0*h));
//pnlpreview.Visible = False
guiMap.get("pnlpreview").vw.setVisible(BA.parseBoolean("false"));
//WebView1.Left = 0
guiMap.get("webview1").vw.setLeft((int)(0));
//WebView1.Top = 0
guiMap.get("webview1").vw.setTop((int)(0));
//WebView1.Width = 100%x * 1
guiMap.get("webview1").vw.setWidth((int)(w*1.0));
//WebView1.Height = 90%y * 1
guiMap.get("webview1").vw.setHeight((int)(0.9*h));
//btnpreviewhide.Left = 0
guiMap.get("btnpreviewhide").vw.setLeft((int)(0));
//btnpreviewhide.Width = 100%x * 1
guiMap.get("btnpreviewhide").vw.setWidth((int)(w*1.0));
//btnpreviewhide.Height = 10%y * 1
guiMap.get("btnpreviewhide").vw.setHeight((int)(h*0.1));
//btnpreviewhide.Top = 100%y - btnpreviewhide.Height
guiMap.get("btnpreviewhide").vw.setTop((int)(1.0*h- (guiMap.get("btnpreviewhide").vw.getHeight())));
//TabStrip1.Left = 0
guiMap.get("tabstrip1").vw.setLeft((int)(0));
//TabStrip1.Top = 0
guiMap.get("tabstrip1").vw.setTop((int)(0));
//TabStrip1.Width = 100%x * 1
guiMap.get("tabstrip1").vw.setWidth((int)(w*1.0));
//TabStrip1.Height = 100%y * 1
guiMap.get("tabstrip1").vw.setHeight((int)(1.0*h));
return;

    }
}
