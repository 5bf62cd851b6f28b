/*
 * Stretches the view named lblhelp over the whole panel, with its corner at 0,0 and its size the
 * full _width and _height. The 0.3 scale rate is stored in LayoutBuilder first, but this method
 * calls no scaling with it.
 */
package com.melmevia.codemaker.designerscripts;

public class LS_logintab3 {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map otherExtras, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float scale) throws Exception{
 {
final double scalerate=0.3d;
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double)(scalerate));
};
views.get("lblhelp").vw.setLeft((int)(0));
views.get("lblhelp").vw.setTop((int)(0));
views.get("lblhelp").vw.setWidth((int)((_width)*1d));
views.get("lblhelp").vw.setHeight((int)((_height)*1d));
}
}
