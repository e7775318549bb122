/*
 * Sizes and stacks the views of the activation layout against the screen width and height: the
 * panel fills the screen, and the two text fields and the button are stacked at 1% margins. A web
 * view takes whatever height is left below the button. Views are positioned in statement order, so
 * each later view reads the position its predecessor already received.
 */
package atp.b4a.covipointsc.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_scractivation {
    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
        LayoutBuilder.setScaleRate(0.3d);
        LayoutBuilder.setScaleRate(0.5d);
        // Designer scaling runs before any absolute sizes are set, so the explicit lefts, tops and
        // widths below override the scaled values.
        LayoutBuilder.scaleAll(views);
        views.get("pnlactivation").vw.setLeft((int)(0d * width));
        views.get("pnlactivation").vw.setWidth((int)((1d - 0d) * width));
        views.get("pnlactivation").vw.setHeight((int)((1d) * height));
        views.get("txtusername").vw.setLeft((int)(0.01d * width));
        // With width 1000 this gives left 10 and width 990 - 10 = 980, leaving a 1% gap on each
        // side.
        views.get("txtusername").vw.setWidth((int)(0.99d * width - 0.01d * width));
        views.get("txtpassword").vw.setLeft((int)(0.01d * width));
        views.get("txtpassword").vw.setWidth((int)(0.99d * width - 0.01d * width));
        views.get("txtusername").vw.setTop((int)(0.01d * height));
        // Uses txtusername's height as it stands here, before the next line copies txtpassword's
        // height onto it.
        views.get("txtpassword").vw.setTop((int)(views.get("txtusername").vw.getTop() + views.get("txtusername").vw.getHeight() + 0.01d * height));
        views.get("txtusername").vw.setHeight(views.get("txtpassword").vw.getHeight());
        views.get("btnactivate").vw.setHeight((int)(views.get("txtpassword").vw.getHeight() * (1.5d)));
        views.get("btnactivate").vw.setLeft((int)(0.01d * width));
        views.get("btnactivate").vw.setWidth((int)(0.99d * width - 0.01d * width));
        views.get("btnactivate").vw.setTop((int)(views.get("txtpassword").vw.getTop() + views.get("txtpassword").vw.getHeight() + 0.01d * height));
        views.get("webactivation").vw.setLeft(views.get("pnlactivation").vw.getLeft());
        // Left plus width minus left reduces to the panel's width.
        views.get("webactivation").vw.setWidth(views.get("pnlactivation").vw.getLeft() + views.get("pnlactivation").vw.getWidth()- views.get("pnlactivation").vw.getLeft());
        views.get("webactivation").vw.setTop(views.get("btnactivate").vw.getTop() + views.get("btnactivate").vw.getHeight());
        // Fills from the button's bottom to the panel's bottom; for example, a panel with top 0
        // and height 800 and a button ending at 300 gives height 500.
        views.get("webactivation").vw.setHeight((views.get("pnlactivation").vw.getTop() + views.get("pnlactivation").vw.getHeight()) - (views.get("btnactivate").vw.getTop() + views.get("btnactivate").vw.getHeight()));
        
    }
}
