/*
 * Lays out a form screen: three equal text fields stacked just below the middle, a button under
 * them, a square image label above, a square button inset inside the first field, and a checkbox
 * row pinned near the bottom. The first field's size depends on orientation and everything else is
 * derived from it, so the steps must run in this order.
 */
package com.melmevia.codemaker.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_logintab1 {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues anywheresoftware_b4a_keywords_layoutvalues, 
        java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// landscape orientation
if (width>height) { 
// Landscape fields are 48% wide and 11% tall; portrait ones 75% and 8%, e.g. width 1000 and height
// 2000 give 750 by 160.
views.get("edittext1").vw.setWidth((int)((width*0.48)));
views.get("edittext1").vw.setHeight((int)((0.11*height)));
 }else {
views.get("edittext1").vw.setWidth((int)((0.75*width)));
views.get("edittext1").vw.setHeight((int)((0.08*height)));
 };
// Centers at 38.89% of the height and horizontally, with the size just chosen.
views.get("edittext1").vw.setTop((int)((0.3889*height)-(views.get("edittext1").vw.getHeight()/2)));
// getWidth()/2 is integer division, so an odd width centres one pixel left.
views.get("edittext1").vw.setLeft((int)((0.5*width)-(views.get("edittext1").vw.getWidth()/2)));
views.get("edittext2").vw.setLeft((int)((views.get("edittext1").vw.getLeft())));
// Each next field sits 2% of height below the previous one; in the example edittext1's top is 697,
// so edittext2 is at 897 and edittext3 at 1097.
views.get("edittext2").vw.setTop((int)(((views.get("edittext1").vw.getTop() + views.get("edittext1").vw.getHeight())+(0.02*height))));
views.get("edittext2").vw.setWidth((int)((views.get("edittext1").vw.getWidth())));
views.get("edittext2").vw.setHeight((int)((views.get("edittext1").vw.getHeight())));
views.get("edittext3").vw.setLeft((int)((views.get("edittext1").vw.getLeft())));
views.get("edittext3").vw.setTop((int)(((views.get("edittext2").vw.getTop() + views.get("edittext2").vw.getHeight())+(0.02*height))));
views.get("edittext3").vw.setWidth((int)((views.get("edittext1").vw.getWidth())));
views.get("edittext3").vw.setHeight((int)((views.get("edittext1").vw.getHeight())));
// Both branches give button1 the first field's width: 48% directly in landscape, edittext1's width
// when portrait.
if (width>height) { 
views.get("button1").vw.setWidth((int)((width*0.48)));
views.get("button1").vw.setLeft((int)((0.5*width)-(views.get("button1").vw.getWidth()/2)));
 }else {
views.get("button1").vw.setWidth((int)((views.get("edittext1").vw.getWidth())));
views.get("button1").vw.setLeft((int)((0.5*width)-(views.get("button1").vw.getWidth()/2)));
 };
views.get("button1").vw.setHeight((int)((views.get("edittext1").vw.getHeight())));
views.get("button1").vw.setTop((int)((views.get("edittext3").vw.getTop() + views.get("edittext3").vw.getHeight())+(0.02*height)));
views.get("label1").vw.setTop((int)((0.034*height)));
views.get("label1").vw.setHeight((int)((views.get("edittext1").vw.getTop()-(0.07*height))));
views.get("label1").vw.setWidth((int)((views.get("label1").vw.getHeight())));
views.get("label1").vw.setLeft((int)((0.5*width)-(views.get("label1").vw.getWidth()/2)));
// The square button is 12 scaled units shorter than the field, so with the vertical centring it
// has 6 units above and below, and sits 6 units in from the field's left edge.
views.get("btndiscover").vw.setHeight((int)((views.get("edittext1").vw.getHeight() - 12d*scale)));
views.get("btndiscover").vw.setWidth((int)((views.get("btndiscover").vw.getHeight())));
views.get("btndiscover").vw.setLeft((int)((views.get("edittext1").vw.getLeft() + 6d*scale)));
views.get("btndiscover").vw.setTop((int)((views.get("edittext1").vw.getTop() + (views.get("edittext1").vw.getHeight() / 2.0) - (views.get("btndiscover").vw.getHeight()/2))));
views.get("pnlsave").vw.setLeft((int)((views.get("button1").vw.getLeft())));
views.get("pnlsave").vw.setWidth((int)((views.get("button1").vw.getWidth())));
views.get("pnlsave").vw.setHeight((int)((views.get("button1").vw.getHeight())));
// pnlsave matches button1's width and height and sits 10 scaled units above the bottom.
views.get("pnlsave").vw.setTop((int)((height-10d*scale-views.get("pnlsave").vw.getHeight())));
views.get("ascheckboxsave").vw.setHeight((int)((views.get("pnlsave").vw.getHeight() / 1.3)));
views.get("ascheckboxsave").vw.setWidth((int)((views.get("ascheckboxsave").vw.getHeight())));
views.get("ascheckboxsave").vw.setLeft((int)((7d*scale)));
views.get("ascheckboxsave").vw.setTop((int)((views.get("pnlsave").vw.getHeight() / 2.0)-(views.get("ascheckboxsave").vw.getHeight()/2)));
views.get("labelsave").vw.setLeft((int)((views.get("ascheckboxsave").vw.getLeft() + views.get("ascheckboxsave").vw.getWidth() + 7d*scale)));
views.get("labelsave").vw.setTop((int)((views.get("ascheckboxsave").vw.getTop())));
views.get("labelsave").vw.setHeight((int)((views.get("ascheckboxsave").vw.getHeight())));
// 21 scaled units cover the 7-unit left margin, the 7-unit gap after the checkbox and 7 units at
// the right.
views.get("labelsave").vw.setWidth((int)((views.get("button1").vw.getWidth() - views.get("ascheckboxsave").vw.getWidth() -21d*scale)));
}
}
