/*
 * Stretches tabstrip1 over the whole parent, at position zero with the parent's full width and
 * height.
 */
package com.melmevia.codemaker.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_login {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues anywheresoftware_b4a_keywords_layoutvalues, 
        java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
views.get("tabstrip1").vw.setLeft((int)((0)*scale));
views.get("tabstrip1").vw.setTop((int)((0)*scale));
views.get("tabstrip1").vw.setWidth((int)((width*1.0)));
views.get("tabstrip1").vw.setHeight((int)((height*1.0)));
}
}
