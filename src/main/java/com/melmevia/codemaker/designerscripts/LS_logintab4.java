/*
 * Sizes the button btncontactus to 12% of the panel height. Its width is 40% of the panel width in
 * landscape or 90% in portrait, and it is then centred both ways.
 */
package com.melmevia.codemaker.designerscripts;

public class LS_logintab4 {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map otherExtras, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float scale) throws Exception{
 {
final double scalerate=0.3d;
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double)(scalerate));
};
views.get("btncontactus").vw.setHeight((int)((_height)*0.12d));
if ( ((_width)*1.0d > (_height)*1.0d)){
views.get("btncontactus").vw.setWidth((int)((_width)*0.4d));
}else{
views.get("btncontactus").vw.setWidth((int)((_width)*0.9d));
};
// Centring halves the size using integer division: for a 1920x1080 panel the button is 129 high
// and 768 wide, so top = 540 - 64 = 476 and left = 960 - 384 = 576.
views.get("btncontactus").vw.setTop((int)((_height)*0.5d-views.get("btncontactus").vw.getHeight()/2));
views.get("btncontactus").vw.setLeft((int)((_width)*0.5d-views.get("btncontactus").vw.getWidth()/2));
}
}
