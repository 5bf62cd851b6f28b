/*
 * Lays out the details screen. b4xtable1 and panel1 cover the whole parent, button1 takes the
 * bottom 15%, and webview1 fills the space above button1. webview1 is placed after button1 because
 * it reads button1's top.
 */
package com.melmevia.codemaker.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_details {

    public static void LS_general(BA ba, View home, LayoutValues lv, Map userData, Map<String,LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scaleRate) throws Exception {
    LayoutBuilder.setScaleRate(0.3);
        props.get("b4xtable1").vw.setLeft((int)(0d));
        props.get("b4xtable1").vw.setTop((int)(0d));
        props.get("b4xtable1").vw.setWidth((int)(1.0*width));
        props.get("b4xtable1").vw.setHeight((int)(1.0*height));
        props.get("panel1").vw.setLeft((int)(0d));
        props.get("panel1").vw.setTop((int)(0d));
        props.get("panel1").vw.setWidth((int)(1.0*width));
        props.get("panel1").vw.setHeight((int)(1.0*height));
        props.get("button1").vw.setLeft((int)(0d));
        props.get("button1").vw.setWidth((int)(1.0*width));
        // At height 1920 the button is (int)288.0 = 288 high, with top 1920 - 288 = 1632.
        props.get("button1").vw.setHeight((int)(1.0*height*0.15));
        props.get("button1").vw.setTop((int)(1.0*height-props.get("button1").vw.getHeight()));
        props.get("webview1").vw.setLeft((int)(0d));
        props.get("webview1").vw.setWidth((int)(1.0*width));
        // webview1's height equals button1's top, 1632 in the example, so the top computed below
        // is 1632 - 1632 = 0.
        props.get("webview1").vw.setHeight((props.get("button1").vw.getTop()));
        props.get("webview1").vw.setTop(
        								(props.get("button1").vw.getTop())-(props.get("webview1").vw.getHeight())
        								);
    }
}
