/*
 * Stores 0.3 as LayoutBuilder's scale rate and then scales every view in the map with it, placing
 * no view by hand.
 */
package com.melmevia.codemaker.designerscripts;

public class LS_searchtemplate {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map otherExtras, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float scale) throws Exception{
 {
final double scalerate=0.3d;
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double)(scalerate));
};
// This call must follow setScaleRate so that the scaling uses the rate just set.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
}
}
