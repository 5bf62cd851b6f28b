/*
 * Positions the views of a login layout from the panel size passed as _width and _height. Two
 * square checkboxes are stacked at the top left, and a label sits to the right of each and runs to
 * the right edge. Two edit fields are centred horizontally below them. Most positions are read
 * back from views placed earlier, so the steps must keep this order. Every name looked up must be
 * a key in views, or the call on the null result throws.
 */
package com.melmevia.codemaker.designerscripts;

public class LS_logintab2 {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map otherExtras, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float scale) throws Exception{
 {
final double scalerate=0.3d;
// Stores 0.3 as LayoutBuilder's scale rate before any view is placed.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double)(scalerate));
};
views.get("ascheckbox1").vw.setLeft((int)((_width)*0.01d));
views.get("ascheckbox1").vw.setTop((int)((_height)*0.01d));
// The checkbox side is 10% of the shorter panel side, so it stays small and square in both
// orientations: for a 1080x1920 panel it is 108, placed at left 10 and top 19 after truncation.
if ( ((_width)*1.0d > (_height)*1.0d)){
views.get("ascheckbox1").vw.setWidth((int)((_height)*0.1d));
}else{
views.get("ascheckbox1").vw.setWidth((int)((_width)*0.1d));
};
views.get("ascheckbox1").vw.setHeight(views.get("ascheckbox1").vw.getWidth());
views.get("label2").vw.setHeight(views.get("ascheckbox1").vw.getHeight());
// label2 starts where the checkbox ends, and with the width set below it reaches the right edge:
// 1080 - 108 - 10 = 962 in the example.
views.get("label2").vw.setLeft((int)(views.get("ascheckbox1").vw.getLeft()+views.get("ascheckbox1").vw.getWidth()));
views.get("label2").vw.setTop(views.get("ascheckbox1").vw.getTop());
views.get("label2").vw.setWidth((int)((_width)*1.0d-views.get("ascheckbox1").vw.getWidth()-views.get("ascheckbox1").vw.getLeft()));
views.get("label3").vw.setLeft(views.get("label2").vw.getLeft());
views.get("label3").vw.setTop((int)(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()+(_height)*0.01d));
views.get("label3").vw.setWidth(views.get("label2").vw.getWidth());
views.get("label3").vw.setHeight(views.get("label2").vw.getHeight());
views.get("ascheckbox2").vw.setLeft(views.get("ascheckbox1").vw.getLeft());
// ascheckbox2 lines up with label3, because both tops are 19 + 108 + 19 = 146 in the example.
views.get("ascheckbox2").vw.setTop((int)(views.get("ascheckbox1").vw.getTop()+views.get("ascheckbox1").vw.getHeight()+(_height)*0.01d));
views.get("ascheckbox2").vw.setWidth(views.get("ascheckbox1").vw.getWidth());
views.get("ascheckbox2").vw.setHeight(views.get("ascheckbox1").vw.getHeight());
// The edit fields sit a gap of 10% of the height below label3, at 146 + 108 + 192 = 446, and take
// 70% of the shorter side, which is 756 in the example.
views.get("edittext4").vw.setTop((int)(views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()+(_height)*0.1d));
if ( ((_width)*1.0d > (_height)*1.0d)){
views.get("edittext4").vw.setWidth((int)((_height)*0.7d));
views.get("edittext5").vw.setWidth((int)((_height)*0.7d));
}else{
views.get("edittext4").vw.setWidth((int)((_width)*0.7d));
views.get("edittext5").vw.setWidth((int)((_width)*0.7d));
};
views.get("edittext4").vw.setHeight(views.get("label3").vw.getHeight());
// Centring subtracts half the width using integer division: 540 - 378 = 162.
views.get("edittext4").vw.setLeft((int)((_width)*0.5d-views.get("edittext4").vw.getWidth()/2));
views.get("edittext5").vw.setHeight(views.get("edittext4").vw.getHeight());
views.get("edittext5").vw.setLeft((int)((_width)*0.5d-views.get("edittext5").vw.getWidth()/2));
views.get("edittext5").vw.setTop((int)(views.get("edittext4").vw.getTop()+views.get("edittext4").vw.getHeight()+(_height)*0.01d));
}
}
