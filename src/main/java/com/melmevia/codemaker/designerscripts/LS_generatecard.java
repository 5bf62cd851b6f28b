/*
 * Positions and sizes every named view of a card screen from the parent's width, height and scale,
 * writing each result straight onto the view. The work is one top-down pass: many views copy or
 * offset from a view placed earlier, reading it back with a getter, so steps must stay in this
 * order or the later views pick up old values. A full-width webview takes the top 85%, five equal
 * buttons share the bottom 15%, and two rows of four items, a tall text area, a wide button and a
 * checkbox row fill the top part. Every name looked up must exist in the map, or the `.vw` access
 * on the null result throws.
 */
package com.melmevia.codemaker.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_generatecard {
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues anywheresoftware_b4a_keywords_layoutvalues, 
        java.util.Map parent, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// panel1 fills the parent exactly; later steps read its height and width back, so it must be sized
// first.
views.get("panel1").vw.setTop((int)((0)*scale));
views.get("panel1").vw.setLeft((int)((0)*scale));
views.get("panel1").vw.setWidth((int)((1.0*width)));
views.get("panel1").vw.setHeight((int)((1.0*height)));
views.get("webview1").vw.setLeft((int)((0)*scale));
views.get("webview1").vw.setTop((int)((0)*scale));
views.get("webview1").vw.setWidth((int)((1.0*width)));
// The webview stops at 85% of the height, leaving the bottom 15% for the button strip below.
views.get("webview1").vw.setHeight((int)((0.85*height)));
views.get("button2").vw.setLeft((int)((0)*scale));
views.get("button2").vw.setTop((int)((views.get("panel1").vw.getHeight()*0.85)));
// Each of the five strip buttons is a fifth of panel1's width; with width 1000 they sit at lefts
// 0, 200, 400, 600 and 800, and the int cast truncates, so a width of 1003 leaves 3 pixels unused
// at the right.
views.get("button2").vw.setWidth((int)((views.get("panel1").vw.getWidth()/5.0)));
views.get("button2").vw.setHeight((int)((views.get("panel1").vw.getHeight()*0.15)));
// Each following button starts at the previous one's right edge and copies its top, width and
// height, chaining button3 through button6.
views.get("button3").vw.setLeft((int)((views.get("button2").vw.getLeft() + views.get("button2").vw.getWidth())));
views.get("button3").vw.setTop((int)((views.get("button2").vw.getTop())));
views.get("button3").vw.setWidth((int)((views.get("button2").vw.getWidth())));
views.get("button3").vw.setHeight((int)((views.get("button2").vw.getHeight())));
views.get("button4").vw.setLeft((int)((views.get("button3").vw.getLeft() + views.get("button3").vw.getWidth())));
views.get("button4").vw.setTop((int)((views.get("button3").vw.getTop())));
views.get("button4").vw.setWidth((int)((views.get("button3").vw.getWidth())));
views.get("button4").vw.setHeight((int)((views.get("button3").vw.getHeight())));
views.get("button5").vw.setLeft((int)((views.get("button4").vw.getLeft() + views.get("button4").vw.getWidth())));
views.get("button5").vw.setTop((int)((views.get("button4").vw.getTop())));
views.get("button5").vw.setWidth((int)((views.get("button4").vw.getWidth())));
views.get("button5").vw.setHeight((int)((views.get("button4").vw.getHeight())));
views.get("button6").vw.setLeft((int)((views.get("button5").vw.getLeft() + views.get("button5").vw.getWidth())));
views.get("button6").vw.setTop((int)((views.get("button5").vw.getTop())));
views.get("button6").vw.setWidth((int)((views.get("button5").vw.getWidth())));
views.get("button6").vw.setHeight((int)((views.get("button5").vw.getHeight())));
// Four labels across the top, each 23.75% wide with 1% gaps: width 1000 gives lefts 10, 257, 504
// and 751, ending at 988.
views.get("label3").vw.setWidth((int)((0.2375*width)));
views.get("label3").vw.setHeight((int)((0.1*height)));
views.get("label3").vw.setLeft((int)((1)*(width*0.01d)));
views.get("label3").vw.setTop((int)((0)*scale));
views.get("label4").vw.setWidth((int)((views.get("label3").vw.getWidth())));
views.get("label4").vw.setHeight((int)((views.get("label3").vw.getHeight())));
views.get("label4").vw.setLeft((int)((views.get("label3").vw.getLeft() + views.get("label3").vw.getWidth() + 1*(width*0.01d))));
views.get("label4").vw.setTop((int)((views.get("label3").vw.getTop())));
views.get("label5").vw.setWidth((int)((views.get("label3").vw.getWidth())));
views.get("label5").vw.setHeight((int)((views.get("label3").vw.getHeight())));
views.get("label5").vw.setLeft((int)((views.get("label4").vw.getLeft() + views.get("label4").vw.getWidth() + 1*(width*0.01d))));
views.get("label5").vw.setTop((int)((views.get("label3").vw.getTop())));
views.get("label6").vw.setWidth((int)((views.get("label3").vw.getWidth())));
views.get("label6").vw.setHeight((int)((views.get("label3").vw.getHeight())));
views.get("label6").vw.setLeft((int)((views.get("label5").vw.getLeft() + views.get("label5").vw.getWidth() + 1*(width*0.01d))));
views.get("label6").vw.setTop((int)((views.get("label3").vw.getTop())));
views.get("b4xplusminus2").vw.setWidth((int)((views.get("label3").vw.getWidth())));
// landscape orientation
if (width>height) { 
// A landscape screen has less height, so this row gets 20% instead of the 10% used when portrait.
views.get("b4xplusminus2").vw.setHeight((int)((height*0.2)));
 }else {
views.get("b4xplusminus2").vw.setHeight((int)((0.1*height)));
 };
views.get("b4xplusminus2").vw.setLeft((int)((views.get("label3").vw.getLeft())));
// The second row sits directly under label3 and its four items reuse label3's width with the same
// 1% gaps, so they line up under the four labels.
views.get("b4xplusminus2").vw.setTop((int)((views.get("label3").vw.getTop() + views.get("label3").vw.getHeight())));
views.get("edittext1").vw.setWidth((int)((views.get("b4xplusminus2").vw.getWidth())));
views.get("edittext1").vw.setHeight((int)((views.get("b4xplusminus2").vw.getHeight())));
views.get("edittext1").vw.setLeft((int)(((views.get("b4xplusminus2").vw.getLeft() + views.get("b4xplusminus2").vw.getWidth())+1*(width*0.01d))));
views.get("edittext1").vw.setTop((int)((views.get("b4xplusminus2").vw.getTop())));
views.get("b4xplusminus3").vw.setWidth((int)((views.get("b4xplusminus2").vw.getWidth())));
views.get("b4xplusminus3").vw.setHeight((int)((views.get("b4xplusminus2").vw.getHeight())));
views.get("b4xplusminus3").vw.setLeft((int)(((views.get("edittext1").vw.getLeft() + views.get("edittext1").vw.getWidth())+1*(width*0.01d))));
views.get("b4xplusminus3").vw.setTop((int)((views.get("b4xplusminus2").vw.getTop())));
views.get("b4xplusminus1").vw.setWidth((int)((views.get("b4xplusminus3").vw.getWidth())));
views.get("b4xplusminus1").vw.setHeight((int)((views.get("b4xplusminus3").vw.getHeight())));
views.get("b4xplusminus1").vw.setLeft((int)(((views.get("b4xplusminus3").vw.getLeft() + views.get("b4xplusminus3").vw.getWidth())+1*(width*0.01d))));
views.get("b4xplusminus1").vw.setTop((int)((views.get("b4xplusminus3").vw.getTop())));
views.get("label1").vw.setTop((int)((views.get("b4xplusminus2").vw.getTop() + views.get("b4xplusminus2").vw.getHeight())));
views.get("label1").vw.setLeft((int)((0)*scale));
views.get("label1").vw.setWidth((int)((width)));
// label1 runs from the bottom of the second row down to 70% of the height, since 30% is subtracted
// from what remains.
views.get("label1").vw.setHeight((int)((height-(views.get("b4xplusminus2").vw.getTop() + views.get("b4xplusminus2").vw.getHeight())-(height*0.3))));
views.get("button1").vw.setLeft((int)((0)*scale));
views.get("button1").vw.setWidth((int)((width)));
views.get("button1").vw.setHeight((int)(((0.85*height)-(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight()))));
views.get("button1").vw.setTop((int)((height-views.get("button1").vw.getHeight())));
// panel2 is 15 scaled units narrower than button1 and centred horizontally; the top set on the
// next lines uses its height, so height comes first.
views.get("panel2").vw.setWidth((int)((views.get("button1").vw.getWidth() - 15d*scale)));
views.get("panel2").vw.setHeight((int)((0.1*height)));
views.get("panel2").vw.setTop((int)((views.get("button1").vw.getTop() - views.get("panel2").vw.getHeight())));
views.get("panel2").vw.setLeft((int)(((0.5*width) - (views.get("panel2").vw.getWidth() / 2))));
// Replaces the top just set: centres panel2 on label1's bottom plus 7.5% of height, the midpoint
// between 70% and 85%.
views.get("panel2").vw.setTop((int)(((views.get("label1").vw.getTop() + views.get("label1").vw.getHeight())+(0.075*height)-(views.get("panel2").vw.getHeight()/2))));
views.get("ascheckbox1").vw.setHeight((int)((views.get("panel2").vw.getHeight() / 1.3)));
views.get("ascheckbox1").vw.setWidth((int)((views.get("ascheckbox1").vw.getHeight())));
views.get("ascheckbox1").vw.setLeft((int)((7d*scale)));
// The checkbox is square, 1/1.3 of panel2's height, and vertically centred within a box of
// panel2's height, 7 scaled units from the left.
views.get("ascheckbox1").vw.setTop((int)((views.get("panel2").vw.getHeight() / 2.0) - (views.get("ascheckbox1").vw.getHeight()/2)));
views.get("label2").vw.setLeft((int)((views.get("ascheckbox1").vw.getLeft() + views.get("ascheckbox1").vw.getWidth() + 7d*scale)));
views.get("label2").vw.setTop((int)((views.get("ascheckbox1").vw.getTop())));
views.get("label2").vw.setHeight((int)((views.get("ascheckbox1").vw.getHeight())));
// The 21 scaled units subtracted cover the 7-unit left margin, the 7-unit gap and a 7-unit right
// margin.
views.get("label2").vw.setWidth((int)((views.get("panel2").vw.getWidth() - views.get("ascheckbox1").vw.getWidth() -21d*scale)));
}
}
