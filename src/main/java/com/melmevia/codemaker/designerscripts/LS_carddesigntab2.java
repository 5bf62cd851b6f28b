/*
 * Positions the card-design screen's views by setting each one's left, top, width and height from
 * the parent's width and height. A row of three buttons sits along the bottom edge, and panel4 is
 * centred vertically in the space above that row. label1 fills the gap between panel4 and the
 * buttons, and label2 and label3 are stacked in the middle of panel4. Seven b4xplusminus views
 * form a row centred in the space above panel4. Later views read the already-set bounds of earlier
 * ones, so the order of statements matters, and every name read from props must be present or the
 * call throws NullPointerException.
 */
package com.melmevia.codemaker.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_carddesigntab2 {

    public static void LS_general(BA ba, View home, LayoutValues lv, Map userData, Map<String,LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scaleRate) throws Exception {
    LayoutBuilder.setScaleRate(0.3);
        // The three buttons split the width into thirds; at width 1080, button3 gets (int)359.96 =
        // 359, button4 starts at 359, and button5 starts at (int)719.928 = 719 with width
        // (int)360.07 = 360, so the row ends at 1079. Each top is height minus its own height, so
        // it must be set after the height: at 1920, 1920 - 230 = 1690.
        props.get("button3").vw.setLeft((int)(0d));
        props.get("button3").vw.setWidth((int)(0.3333*width));
        props.get("button3").vw.setHeight((int)(0.12*height));
        props.get("button3").vw.setTop((int)(1.0*height-props.get("button3").vw.getHeight()));
        props.get("button4").vw.setLeft((int)(0.3333*width));
        props.get("button4").vw.setWidth((int)(0.3333*width));
        props.get("button4").vw.setHeight((int)(0.12*height));
        props.get("button4").vw.setTop((int)(1.0*height-props.get("button4").vw.getHeight()));
        props.get("button5").vw.setLeft((int)(0.6666*width));
        props.get("button5").vw.setWidth((int)(0.33340000000000003*width));
        props.get("button5").vw.setHeight((int)(0.12*height));
        props.get("button5").vw.setTop((int)(1.0*height-props.get("button5").vw.getHeight()));
        props.get("panel4").vw.setLeft((int)(0d));
        props.get("panel4").vw.setWidth((int)(1.0*width));
        // panel4's height is the full width divided by a fixed ratio: 1080 / 4.5897 gives 235.
        props.get("panel4").vw.setHeight((int)((1.0*width)/4.589743589743589));
        // The top centres panel4 between 0 and button3's top, using integer halving for the
        // height: 1690/2.0 - 235/2 = 845 - 117 = 728.
        props.get("panel4").vw.setTop((int)(props.get("button3").vw.getTop()/2.0-props.get("panel4").vw.getHeight()/2));
        props.get("label1").vw.setLeft((int)(0d));
        props.get("label1").vw.setWidth((int)(props.get("panel4").vw.getWidth()));
        // label1 runs from panel4's bottom to button3's top: 1690 - (728 + 235) = 727.
        props.get("label1").vw.setHeight((int)((props.get("button3").vw.getTop())-(props.get("panel4").vw.getTop()+props.get("panel4").vw.getHeight())));
        props.get("label1").vw.setTop((int)(props.get("panel4").vw.getTop()+props.get("panel4").vw.getHeight()));
        // label2 and label3 take their positions from panel4's size alone, not from its left or
        // top, so they are centred in panel4's own coordinates: width (int)(1080 * 0.35) = 378,
        // height 235/3 gives 78, left 540 - 189 = 351, top (int)(117.5 - 39) = 78.
        props.get("label2").vw.setWidth((int)(props.get("panel4").vw.getWidth()*0.35));
        props.get("label2").vw.setHeight((int)((props.get("panel4").vw.getHeight()/3d)));
        props.get("label2").vw.setLeft((int)(props.get("panel4").vw.getWidth()/2.0-props.get("label2").vw.getWidth()/2));
        props.get("label2").vw.setTop((int)(props.get("panel4").vw.getHeight()/2.0-props.get("label2").vw.getHeight()/2));
        props.get("label3").vw.setWidth((int)(props.get("panel4").vw.getWidth()*0.35));
        props.get("label3").vw.setHeight((int)((props.get("panel4").vw.getHeight()/3d)));
        props.get("label3").vw.setLeft((int)(props.get("panel4").vw.getWidth()/2.0-props.get("label3").vw.getWidth()/2));
        // label3 starts where label2 ends, 78 + 78 = 156, so its bottom at 234 stays inside
        // panel4's 235.
        props.get("label3").vw.setTop((props.get("label2").vw.getTop()+props.get("label2").vw.getHeight()));
        props.get("b4xplusminus1").vw.setLeft((int)(0.0*width));
        // landscape: use the full space above panel4
        if((1.0*width)>(1.0*height))
            {
        props.get("b4xplusminus1").vw.setHeight((int)(props.get("panel4").vw.getTop()));
    }else{
          props.get("b4xplusminus1").vw.setHeight((int)(props.get("panel4").vw.getTop()/2.0));
            }
        // The width is one seventh of the parent width, (int)(0.14285 * 1080) = 154, so seven of
        // them cover 1078.
        props.get("b4xplusminus1").vw.setWidth((int)(0.14285*width));
        props.get("b4xplusminus1").vw.setTop((int)(props.get("panel4").vw.getTop()/2.0-props.get("b4xplusminus1").vw.getHeight()/2));
        if((1.0*width)>(1.0*height))
            {
        props.get("b4xplusminus2").vw.setHeight((int)(props.get("panel4").vw.getTop()));
    }else{
          props.get("b4xplusminus2").vw.setHeight((int)(props.get("panel4").vw.getTop()/2.0));
            }
        // All six later b4xplusminus views copy b4xplusminus1's width, so their lefts step by that
        // width: 0, 154, 308 and so on up to 924.
        props.get("b4xplusminus2").vw.setWidth((int)(props.get("b4xplusminus1").vw.getWidth()));
        props.get("b4xplusminus2").vw.setTop((int)(props.get("panel4").vw.getTop()/2.0-props.get("b4xplusminus2").vw.getHeight()/2));
        // Each left depends on the previous view's left, so these blocks must keep their order.
        props.get("b4xplusminus2").vw.setLeft((int)(props.get("b4xplusminus1").vw.getLeft()+props.get("b4xplusminus1").vw.getWidth()));
        if((1.0*width)>(1.0*height))
            {
        props.get("b4xplusminus3").vw.setHeight((int)(props.get("panel4").vw.getTop()));
    }else{
          props.get("b4xplusminus3").vw.setHeight((int)(props.get("panel4").vw.getTop()/2.0));
            }
        props.get("b4xplusminus3").vw.setWidth((int)(props.get("b4xplusminus1").vw.getWidth()));
        props.get("b4xplusminus3").vw.setTop((int)(props.get("panel4").vw.getTop()/2.0-props.get("b4xplusminus3").vw.getHeight()/2));
        props.get("b4xplusminus3").vw.setLeft((int)(props.get("b4xplusminus2").vw.getLeft()+props.get("b4xplusminus2").vw.getWidth()));
        if((1.0*width)>(1.0*height))
            {
        props.get("b4xplusminus4").vw.setHeight((int)(props.get("panel4").vw.getTop()));
    }else{
          props.get("b4xplusminus4").vw.setHeight((int)(props.get("panel4").vw.getTop()/2.0));
            }
        props.get("b4xplusminus4").vw.setWidth((int)(props.get("b4xplusminus1").vw.getWidth()));
        props.get("b4xplusminus4").vw.setTop((int)(props.get("panel4").vw.getTop()/2.0-props.get("b4xplusminus4").vw.getHeight()/2));
        props.get("b4xplusminus4").vw.setLeft((int)(props.get("b4xplusminus3").vw.getLeft()+props.get("b4xplusminus3").vw.getWidth()));
        if((1.0*width)>(1.0*height))
            {
        props.get("b4xplusminus5").vw.setHeight((int)(props.get("panel4").vw.getTop()));
    }else{
          props.get("b4xplusminus5").vw.setHeight((int)(props.get("panel4").vw.getTop()/2.0));
            }
        props.get("b4xplusminus5").vw.setWidth((int)(props.get("b4xplusminus1").vw.getWidth()));
        props.get("b4xplusminus5").vw.setTop((int)(props.get("panel4").vw.getTop()/2.0-props.get("b4xplusminus5").vw.getHeight()/2));
        props.get("b4xplusminus5").vw.setLeft((int)(props.get("b4xplusminus4").vw.getLeft()+props.get("b4xplusminus4").vw.getWidth()));
        if((1.0*width)>(1.0*height))
            {
        props.get("b4xplusminus6").vw.setHeight((int)(props.get("panel4").vw.getTop()));
    }else{
          props.get("b4xplusminus6").vw.setHeight((int)(props.get("panel4").vw.getTop()/2.0));
            }
        props.get("b4xplusminus6").vw.setWidth((int)(props.get("b4xplusminus1").vw.getWidth()));
        props.get("b4xplusminus6").vw.setTop((int)(props.get("panel4").vw.getTop()/2.0-props.get("b4xplusminus6").vw.getHeight()/2));
        props.get("b4xplusminus6").vw.setLeft((int)(props.get("b4xplusminus5").vw.getLeft()+props.get("b4xplusminus6").vw.getWidth()));
        if((1.0*width)>(1.0*height))
            {
        props.get("b4xplusminus7").vw.setHeight((int)(props.get("panel4").vw.getTop()));
    }else{
          props.get("b4xplusminus7").vw.setHeight((int)(props.get("panel4").vw.getTop()/2.0));
            }
        props.get("b4xplusminus7").vw.setWidth((int)(props.get("b4xplusminus1").vw.getWidth()));
        props.get("b4xplusminus7").vw.setTop((int)(props.get("panel4").vw.getTop()/2.0-props.get("b4xplusminus7").vw.getHeight()/2));
        props.get("b4xplusminus7").vw.setLeft((int)(props.get("b4xplusminus6").vw.getLeft()+props.get("b4xplusminus7").vw.getWidth()));
    }
}
