/*
 * Makes btncontact3 fill the parent exactly, at left 0, top 0 and the full width and height.
 */
package com.melmevia.codemaker.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_contact {

    public static void LS_general(BA ba, View home, LayoutValues lv, Map userData, Map<String,LayoutBuilder.ViewWrapperAndAnchor> props, int width, int height, float scaleRate) throws Exception {
    // Sets the library's scale rate to 0.3 before any bounds are assigned; this call is made the
    // same way in every layout here.
    LayoutBuilder.setScaleRate(0.3);
        props.get("btncontact3").vw.setLeft((int)(0d));
        props.get("btncontact3").vw.setWidth((int)(1.0*width));
        props.get("btncontact3").vw.setHeight((int)(1.0*height));
        props.get("btncontact3").vw.setTop((int)(0d));
    }
}
