/*
 * Lays out a settings screen as one full-width column. A header label takes the top 10%, then six
 * equal buttons fill the rest of the top 60%. A second label takes another 10%, then four equal
 * buttons fill the rest of the bottom 40%. A square button is then placed over the bottom-right
 * corner. Each top is the previous view's top plus height, so the views must be placed in this
 * order.
 */
package com.melmevia.codemaker.designerscripts;

public class LS_settingactivity {

	public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues LV,java.util.Map otherExtras, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int _width, int _height, float scale) throws Exception{
 {
final double scalerate=0.3d;
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate((double)(scalerate));
};
views.get("label1").vw.setLeft((int)(0));
views.get("label1").vw.setTop((int)(0));
views.get("label1").vw.setWidth((int)((_width)*1d));
// Both section labels are a tenth of the height, for example 192 on a 1920-high panel.
views.get("label1").vw.setHeight((int)((_height)*0.1d));
views.get("button1").vw.setLeft((int)(0));
views.get("button1").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()));
views.get("button1").vw.setWidth((int)((_width)*1d));
// Six buttons share the top 60% after the header: (1152 - 192) / 6 = 160 each for a height of
// 1920.
views.get("button1").vw.setHeight((int)(((_height)*0.6d-views.get("label1").vw.getHeight())/6));
views.get("button2").vw.setLeft((int)(0));
views.get("button2").vw.setTop((int)(views.get("button1").vw.getTop()+views.get("button1").vw.getHeight()));
views.get("button2").vw.setWidth((int)((_width)*1d));
// Buttons two to six copy button1's height instead of recomputing it, so truncation is applied
// once and all six match.
views.get("button2").vw.setHeight(views.get("button1").vw.getHeight());
views.get("button3").vw.setLeft((int)(0));
views.get("button3").vw.setTop((int)(views.get("button2").vw.getTop()+views.get("button2").vw.getHeight()));
views.get("button3").vw.setWidth((int)((_width)*1d));
views.get("button3").vw.setHeight(views.get("button1").vw.getHeight());
views.get("button4").vw.setLeft((int)(0));
views.get("button4").vw.setTop((int)(views.get("button3").vw.getTop()+views.get("button3").vw.getHeight()));
views.get("button4").vw.setWidth((int)((_width)*1d));
views.get("button4").vw.setHeight(views.get("button1").vw.getHeight());
views.get("button5").vw.setLeft((int)(0));
views.get("button5").vw.setTop((int)(views.get("button4").vw.getTop()+views.get("button4").vw.getHeight()));
views.get("button5").vw.setWidth((int)((_width)*1d));
views.get("button5").vw.setHeight(views.get("button1").vw.getHeight());
views.get("button6").vw.setLeft((int)(0));
views.get("button6").vw.setTop((int)(views.get("button5").vw.getTop()+views.get("button5").vw.getHeight()));
views.get("button6").vw.setWidth((int)((_width)*1d));
views.get("button6").vw.setHeight(views.get("button1").vw.getHeight());
views.get("label2").vw.setLeft((int)(0));
// label2 begins where button6 ends: 192 + 6 * 160 = 1152 in the example, which is exactly 60% of
// the height.
views.get("label2").vw.setTop((int)(views.get("button6").vw.getTop()+views.get("button6").vw.getHeight()));
views.get("label2").vw.setWidth((int)((_width)*1d));
views.get("label2").vw.setHeight((int)((_height)*0.1d));
views.get("button7").vw.setLeft((int)(0));
views.get("button7").vw.setTop((int)(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()));
views.get("button7").vw.setWidth((int)((_width)*1d));
// Four buttons share the bottom 40% after label2: (768 - 192) / 4 = 144 each, ending at 1152 + 192
// + 576 = 1920. With sizes that truncate unevenly, a few pixels at the bottom can stay uncovered.
views.get("button7").vw.setHeight((int)(((_height)*0.4d-views.get("label2").vw.getHeight())/4));
views.get("button8").vw.setLeft((int)(0));
views.get("button8").vw.setTop((int)(views.get("button7").vw.getTop()+views.get("button7").vw.getHeight()));
views.get("button8").vw.setWidth((int)((_width)*1d));
views.get("button8").vw.setHeight(views.get("button7").vw.getHeight());
views.get("button9").vw.setLeft((int)(0));
views.get("button9").vw.setTop((int)(views.get("button8").vw.getTop()+views.get("button8").vw.getHeight()));
views.get("button9").vw.setWidth((int)((_width)*1d));
views.get("button9").vw.setHeight(views.get("button7").vw.getHeight());
views.get("button10").vw.setLeft((int)(0));
views.get("button10").vw.setTop((int)(views.get("button9").vw.getTop()+views.get("button9").vw.getHeight()));
views.get("button10").vw.setWidth((int)((_width)*1d));
views.get("button10").vw.setHeight(views.get("button7").vw.getHeight());
// button11 is a square 15% of the shorter side, inset 2% from the right and bottom edges: on a
// 1080x1920 panel it is 162, with left (int)(1058.4 - 162) = 896 and top (int)(1881.6 - 162) =
// 1719. It overlaps the lower buttons.
if ( ((_width)*1.0d > (_height)*1.0d)){
views.get("button11").vw.setWidth((int)((_height)*0.15d));
}else{
views.get("button11").vw.setWidth((int)((_width)*0.15d));
};
views.get("button11").vw.setHeight(views.get("button11").vw.getWidth());
views.get("button11").vw.setLeft((int)((_width)*0.98d-views.get("button11").vw.getWidth()));
views.get("button11").vw.setTop((int)((_height)*0.98d-views.get("button11").vw.getHeight()));
}
}
