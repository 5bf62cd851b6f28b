package com.melmevia.codemaker.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * In portrait, Panel2 fills the gap between Panel1 and ScrollView1 and is centred. In landscape it
 * matches ScrollView1's height and is centred in the right half.
 */
public class LS_carddesigntab1 {

    /**
     * h > w selects the portrait branch, and anything else is landscape. ScrollView1 must be
     * placed before Button1, Button2 and Panel2, which read its Top and Height. Panel1 must come
     * before everything stacked under it. Panel1's height is its width divided by a fixed ratio,
     * so w = 1000 gives 217.
     */
    public static void LS_general(BA ba, View rootView, LayoutValues lv, Map sc, Map<String, LayoutBuilder.ViewWrapperAndAnchor> guiMap, int w, int h, float scale) throws Exception {
        
        // Portrait example w = 1000, h = 2000: ScrollView1 sits at 900 with height 900, the
        // buttons at 1800 with height 200, and Panel2 is a 683 square at left 159. Landscape
        // example w = 2000, h = 1000: Panel1 is 435 high, ScrollView1 sits at 435 with height 460,
        // the buttons at 895 with height 105, and Panel2 is a 460 square at left 1270.
        // pnlfinaldraw sits at 1.5 times the width, past the right edge, at a fixed 2800 x 610.
        LayoutBuilder.setScaleRate(0.300);
//Panel1.Top = 0
guiMap.get("panel1").vw.setTop((int)(0));
//Panel1.Left = 0
guiMap.get("panel1").vw.setLeft((int)(0));
//Panel1.Width = 100%x * 1
guiMap.get("panel1").vw.setWidth((int)(w*1.0));
//Panel1.Height = Panel1.Width / 4.589743589743589
guiMap.get("panel1").vw.setHeight((int)(w*1.0 / 4.589743589743589));
//pnlfinaldraw.Left = 100%x * 1.5
guiMap.get("pnlfinaldraw").vw.setLeft((int)(1.5*w));
//pnlfinaldraw.Top = 0
guiMap.get("pnlfinaldraw").vw.setTop((int)(0));
//pnlfinaldraw.Width = 2800
guiMap.get("pnlfinaldraw").vw.setWidth((int)(2800));
//pnlfinaldraw.Height = 610
guiMap.get("pnlfinaldraw").vw.setHeight((int)(610));
//If 100%y > Panel1.Width Then
if (1.0*h > w*1.0) { 
//ScrollView1.Left = 0
guiMap.get("scrollview1").vw.setLeft((int)(0));
//ScrollView1.Top = 45%y * 1
guiMap.get("scrollview1").vw.setTop((int)(h*0.45));
//ScrollView1.Width = Panel1.Width
guiMap.get("scrollview1").vw.setWidth((int)(w*1.0));
//ScrollView1.Height = ScrollView1.Top
guiMap.get("scrollview1").vw.setHeight((int)(h*0.45));
//Seekbar1.Width = 1%x * 1
guiMap.get("seekbar1").vw.setWidth((int)(w*0.01));
//Seekbar1.Height = 1%y * 1
guiMap.get("seekbar1").vw.setHeight((int)(h*0.01));
//Seekbar1.Left = 90%x * 1
guiMap.get("seekbar1").vw.setLeft((int)(0.9*w));
//Seekbar1.Top = Panel1.Top + Panel1.Height + 2%y
guiMap.get("seekbar1").vw.setTop((int)((guiMap.get("panel1").vw.getTop()+guiMap.get("panel1").vw.getHeight())+h*0.02));
//Seekbar2.Width = 1%x * 1
guiMap.get("seekbar2").vw.setWidth((int)(w*0.01));
//Seekbar2.Height = 1%y * 1
guiMap.get("seekbar2").vw.setHeight((int)(h*0.01));
//Seekbar2.Left = 10%x * 1
guiMap.get("seekbar2").vw.setLeft((int)(0.1*w));
//Seekbar2.Top = Panel1.Top + Panel1.Height + 2%y
guiMap.get("seekbar2").vw.setTop((int)((guiMap.get("panel1").vw.getTop()+guiMap.get("panel1").vw.getHeight())+h*0.02));
}else {
//ScrollView1.Left = 0
guiMap.get("scrollview1").vw.setLeft((int)(0));
//ScrollView1.Top = Panel1.Top + Panel1.Height
guiMap.get("scrollview1").vw.setTop((int)(guiMap.get("panel1").vw.getTop()+guiMap.get("panel1").vw.getHeight()));
//ScrollView1.Width = 50%x * 1
guiMap.get("scrollview1").vw.setWidth((int)(w*0.5));
//ScrollView1.Height = 46%y * 1
guiMap.get("scrollview1").vw.setHeight((int)(0.46*h));
//Seekbar1.Width = 1%x * 1
guiMap.get("seekbar1").vw.setWidth((int)(w*0.01));
//Seekbar1.Height = 1%y * 1
guiMap.get("seekbar1").vw.setHeight((int)(h*0.01));
//Seekbar1.Left = 55%x * 1
guiMap.get("seekbar1").vw.setLeft((int)(0.55*w));
//Seekbar1.Top = Panel1.Top + Panel1.Height + 2%y
guiMap.get("seekbar1").vw.setTop((int)((guiMap.get("panel1").vw.getTop()+guiMap.get("panel1").vw.getHeight())+h*0.02));
//Seekbar2.Width = 1%x * 1
guiMap.get("seekbar2").vw.setWidth((int)(w*0.01));
//Seekbar2.Height = 1%y * 1
guiMap.get("seekbar2").vw.setHeight((int)(h*0.01));
//Seekbar2.Left = 95%x * 1
guiMap.get("seekbar2").vw.setLeft((int)(0.95*w));
//Seekbar2.Top = Panel1.Top + Panel1.Height + 2%y
guiMap.get("seekbar2").vw.setTop((int)((guiMap.get("panel1").vw.getTop()+guiMap.get("panel1").vw.getHeight())+h*0.02));
}
//Button1.Left = 0
guiMap.get("button1").vw.setLeft((int)(0));
//Button1.Top = ScrollView1.Top + ScrollView1.Height
guiMap.get("button1").vw.setTop((int)((guiMap.get("scrollview1").vw.getTop()+guiMap.get("scrollview1").vw.getHeight())));
//Button1.Width = 50%x * 1
guiMap.get("button1").vw.setWidth((int)(0.5*w));
//Button1.Height = 100%y - (ScrollView1.Top + ScrollView1.Height)
guiMap.get("button1").vw.setHeight((int)(1.0*h-((guiMap.get("scrollview1").vw.getTop()+guiMap.get("scrollview1").vw.getHeight()))));
//Button2.Left = Button1.Width
guiMap.get("button2").vw.setLeft((int)(0.5*w));
//Button2.Top = ScrollView1.Top + ScrollView1.Height
guiMap.get("button2").vw.setTop((int)((guiMap.get("scrollview1").vw.getTop()+guiMap.get("scrollview1").vw.getHeight())));
//Button2.Width = 50%x * 1
guiMap.get("button2").vw.setWidth((int)(0.5*w));
//Button2.Height = 100%y - (ScrollView1.Top + ScrollView1.Height)
guiMap.get("button2").vw.setHeight((int)(1.0*h-((guiMap.get("scrollview1").vw.getTop()+guiMap.get("scrollview1").vw.getHeight()))));
//Panel2.Top = Panel1.Top + Panel1.Height
guiMap.get("panel2").vw.setTop((int)((guiMap.get("panel1").vw.getTop()+guiMap.get("panel1").vw.getHeight())));
//If 100%y > Panel1.Width Then
if (1.0*h > w*1.0) { 
//Panel2.Height = ScrollView1.Top - Panel1.Height
guiMap.get("panel2").vw.setHeight((int)(guiMap.get("scrollview1").vw.getTop()-guiMap.get("panel1").vw.getHeight()));
//Panel2.Width = Panel2.Height
guiMap.get("panel2").vw.setWidth((int)(guiMap.get("panel2").vw.getHeight()));
//Panel2.Left = 50%x * 1 - (Panel2.Width / 2)
guiMap.get("panel2").vw.setLeft((int)(0.5*w-((guiMap.get("panel2").vw.getWidth()/2))));
}else {
//Panel2.Height = ScrollView1.Height
guiMap.get("panel2").vw.setHeight((int)(guiMap.get("scrollview1").vw.getHeight()));
//Panel2.Width = Panel2.Height
guiMap.get("panel2").vw.setWidth((int)(guiMap.get("panel2").vw.getHeight()));
//Panel2.Left = 75%x * 1 - (Panel2.Width / 2)
guiMap.get("panel2").vw.setLeft((int)(w*0.75-((guiMap.get("panel2").vw.getWidth()/2))));
}
return;
    }
}
