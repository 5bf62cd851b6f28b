/*
 * Makes the single label uihelper_showmsg2_label cover the whole panel, with the full _width and
 * _height at origin 0,0.
 */
package com.melmevia.codemaker.designerscripts;

public class LS_uihelper_showmsg2 {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map otherExtras, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float scale) throws Exception{
 {
final double scalerate=0.3d;
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double)(scalerate));
};
// All four values come straight from the panel size rather than from another view, so no call here
// depends on an earlier one.
views.get("uihelper_showmsg2_label").vw.setWidth((int)((_width)*1d));
views.get("uihelper_showmsg2_label").vw.setHeight((int)((_height)*1d));
views.get("uihelper_showmsg2_label").vw.setLeft((int)(0));
views.get("uihelper_showmsg2_label").vw.setTop((int)(0));
}
}
