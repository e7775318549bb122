/*
 * Lays out the main screen in fractions of its size: pnlmain fills it, qrreader spans the middle
 * 80% of the width near the top, btnscan sits under it with the same horizontal bounds, and clv1
 * takes the full width from 10 units below btnscan to 1% above pnlmain's bottom.
 */
package atp.b4a.covipointsc.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pnlmain").vw.setLeft((int)((0d) * width));
views.get("pnlmain").vw.setWidth((int)((1.0d) * width - ((0d) * width)));
views.get("pnlmain").vw.setTop((int)((0d) * height));
views.get("pnlmain").vw.setHeight((int)((1.0d) * height - ((0d) * height)));
views.get("qrreader").vw.setLeft((int)((0.1d) * width));
views.get("qrreader").vw.setWidth((int)((0.9d) * width - ((0.1d) * width)));
views.get("qrreader").vw.setTop((int)((0.01d) * height));
views.get("qrreader").vw.setHeight((int)((0.3d) * height - ((0.01d) * height)));
views.get("btnscan").vw.setTop((int)((0.32d) * height));
views.get("btnscan").vw.setHeight((int)((0.45d) * height - ((0.32d) * height)));
views.get("btnscan").vw.setLeft((views.get("qrreader").vw.getLeft()));
views.get("btnscan").vw.setWidth((views.get("qrreader").vw.getLeft() + views.get("qrreader").vw.getWidth()) - (views.get("qrreader").vw.getLeft()));
// At 1000 by 2000, btnscan covers 640 to 900, so clv1 starts at 910 and its height is 1980 minus
// 910, which is 1070; this relies on pnlmain and btnscan being placed first.
views.get("clv1").vw.setTop((int)(views.get("btnscan").vw.getTop() + views.get("btnscan").vw.getHeight() + 10.0));
views.get("clv1").vw.setHeight((int)((views.get("pnlmain").vw.getTop() + views.get("pnlmain").vw.getHeight() - 0.01d * height) - (views.get("btnscan").vw.getTop() + views.get("btnscan").vw.getHeight() + 10.0)));
views.get("clv1").vw.setLeft((views.get("pnlmain").vw.getLeft()));
views.get("clv1").vw.setWidth((views.get("pnlmain").vw.getLeft() + views.get("pnlmain").vw.getWidth()) - (views.get("pnlmain").vw.getLeft()));
}
}
