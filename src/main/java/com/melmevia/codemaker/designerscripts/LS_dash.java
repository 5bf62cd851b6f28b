/*
 * Lays out the dashboard. b4xtable1 and pnlhexmenu each cover the whole parent, and hexmenu1 is a
 * square centred on the parent. pnlshowhexmenu is a thin strip centred along the bottom edge. The
 * sizes of the menu and the strip depend on which of width and height is larger, and the strip's
 * top is set last because it reads the strip's height.
 */
package com.melmevia.codemaker.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_dash {

    public static void LS_general(BA ba, View home, LayoutValues lv, Map userData, Map<String,LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scaleRate) throws Exception {
    LayoutBuilder.setScaleRate(0.3);
        props.get("b4xtable1").vw.setLeft((int)(0d));
        props.get("b4xtable1").vw.setTop((int)(0d));
        props.get("b4xtable1").vw.setWidth((int)(1.0*width));
        props.get("b4xtable1").vw.setHeight((int)(1.0*height));
        // size the square menu from the shorter side
        if((1.0*height)>(1.0*width))
            {
        // In portrait, the side is 75% of the width: at 1080 by 1920 it is 810, with left 540 -
        // 405 = 135 and top 960 - 405 = 555. When width equals height, the other branch runs, with
        // the same result.
        props.get("hexmenu1").vw.setWidth((int)(0.75*width));
        props.get("hexmenu1").vw.setHeight((int)(0.75*width));
        props.get("hexmenu1").vw.setLeft((int)(0.5*width-props.get("hexmenu1").vw.getWidth()/2));
        props.get("hexmenu1").vw.setTop((int)(0.5*height-props.get("hexmenu1").vw.getHeight()/2));
    }else{
          props.get("hexmenu1").vw.setWidth((int)(0.75*height));
        props.get("hexmenu1").vw.setHeight((int)(0.75*height));
        props.get("hexmenu1").vw.setLeft((int)(0.5*width-props.get("hexmenu1").vw.getWidth()/2));
        props.get("hexmenu1").vw.setTop((int)(0.5*height-props.get("hexmenu1").vw.getHeight()/2));
            }
        props.get("pnlhexmenu").vw.setLeft((int)(0d));
        props.get("pnlhexmenu").vw.setTop((int)(0d));
        props.get("pnlhexmenu").vw.setWidth((int)(1.0*width));
        props.get("pnlhexmenu").vw.setHeight((int)(1.0*height));
        // The strip is 40% of the width. In both branches its thickness works out to 1% of the
        // longer side, because height * (width / height) is the width: at 1920 by 1080 it is
        // (int)19.2 = 19, and at 1080 by 1920 it is also 19.
        props.get("pnlshowhexmenu").vw.setWidth((int)(0.4*width));
        if((1.0*width)>(1.0*height))
            {
        props.get("pnlshowhexmenu").vw.setHeight((int)(height*0.01*((1.0*width)/(1.0*height))));
    }else{
          props.get("pnlshowhexmenu").vw.setHeight((int)(height*0.01));
            }
        props.get("pnlshowhexmenu").vw.setLeft((int)(0.5*width-props.get("pnlshowhexmenu").vw.getWidth()/2));
        // The strip's bottom edge touches the parent's bottom edge.
        props.get("pnlshowhexmenu").vw.setTop((int)(1.0*height-props.get("pnlshowhexmenu").vw.getHeight()));
    }
}
