/*
 * Positions the views of one list-item panel from the panel's width and height. An image sits at
 * the top-left, three labels stack to its right, two full-width labels sit beneath it, and two
 * side-by-side buttons fill down to half the height. Each placement reads the bounds of views
 * placed earlier, so the statements only work in this order. Views that get no top or height here
 * keep what they had after scaleAll.
 */
package atp.b4a.covipointsc.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_clv1_panel{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
// With width 1000 and height 400, img1 becomes 280 by 88 at the origin; the numbers below continue
// from this, and each (int) cast truncates.
views.get("img1").vw.setLeft(0);
views.get("img1").vw.setTop(0);
views.get("img1").vw.setWidth((int)((0.28d * width)-((0))));
views.get("img1").vw.setHeight((int)((0.22d * height)-((0))));
// The right column starts 1% of the width past img1's right edge, at 290, and runs to 99% of the
// width, so it is 700 wide; lblname's top is not set and stays as scaled.
views.get("lblname").vw.setLeft((int)((views.get("img1").vw.getLeft() + views.get("img1").vw.getWidth() + 0.01d * width)));
views.get("lblname").vw.setWidth((int)((0.99d * width)-((views.get("img1").vw.getLeft() + views.get("img1").vw.getWidth() + 0.01d * width))));
views.get("lblname").vw.setHeight((int)((views.get("img1").vw.getHeight()/(double)4)));
views.get("lblcustcode").vw.setLeft((int)((views.get("img1").vw.getLeft() + views.get("img1").vw.getWidth() + 0.01d * width)));
views.get("lblcustcode").vw.setWidth((int)((0.99d * width)-((views.get("img1").vw.getLeft() + views.get("img1").vw.getWidth() + 0.01d * width))));
views.get("lblcustcode").vw.setHeight(views.get("lblname").vw.getHeight());
views.get("lblcustcode").vw.setTop((int)((views.get("lblname").vw.getTop() + views.get("lblname").vw.getHeight() + 0.01d * height)));
views.get("lbltp").vw.setLeft(views.get("lblcustcode").vw.getLeft());
views.get("lbltp").vw.setWidth((int)((0.99d * width)-((views.get("lblcustcode").vw.getLeft()))));
// lbltp is half of img1's height less 1% of the height, 40, and its top puts its bottom on img1's
// bottom at 88.
views.get("lbltp").vw.setHeight((int)((views.get("img1").vw.getHeight()/(double)2 - 0.01d * height)));
views.get("lbltp").vw.setTop(views.get("img1").vw.getTop() + views.get("img1").vw.getHeight() - views.get("lbltp").vw.getHeight());
views.get("label1").vw.setLeft((int)((0.01d * width)));
views.get("label1").vw.setWidth((int)((0.99d * width)-((0.01d * width))));
views.get("label1").vw.setHeight(views.get("lblname").vw.getHeight());
views.get("label1").vw.setTop(views.get("lbltp").vw.getTop() + views.get("lbltp").vw.getHeight());
views.get("lblchallenge").vw.setLeft((int)((0.01d * width)));
views.get("lblchallenge").vw.setWidth((int)((0.99d * width)-((0.01d * width))));
views.get("lblchallenge").vw.setHeight(views.get("lblname").vw.getHeight());
views.get("lblchallenge").vw.setTop(views.get("label1").vw.getTop() + views.get("label1").vw.getHeight());
// The cancel button starts 1% past lblchallenge's left, at 20, ends at 49% of the width, and fills
// from just below lblchallenge to half the height, here 136 to 200.
views.get("ibtncancel").vw.setLeft((int)((views.get("lblchallenge").vw.getLeft() + 0.01d * width)));
views.get("ibtncancel").vw.setWidth((int)((0.49d * width)-((views.get("lblchallenge").vw.getLeft() + 0.01d * width))));
views.get("ibtncancel").vw.setTop((int)((views.get("lblchallenge").vw.getTop() + views.get("lblchallenge").vw.getHeight() + 0.01d * height)));
views.get("ibtncancel").vw.setHeight((int)((0.5d * height)-((views.get("lblchallenge").vw.getTop() + views.get("lblchallenge").vw.getHeight() + 0.01d * height))));
views.get("ibtnconfirm").vw.setLeft((int)((views.get("ibtncancel").vw.getLeft() + views.get("ibtncancel").vw.getWidth() + 0.01d * width)));
views.get("ibtnconfirm").vw.setWidth((int)((0.99d * width)-((views.get("ibtncancel").vw.getLeft() + views.get("ibtncancel").vw.getWidth() + 0.01d * width))));
views.get("ibtnconfirm").vw.setTop(views.get("ibtncancel").vw.getTop());
// The expression reduces to the cancel button's height, so both buttons share one row.
views.get("ibtnconfirm").vw.setHeight(views.get("ibtncancel").vw.getTop() + views.get("ibtncancel").vw.getHeight() - views.get("ibtncancel").vw.getTop());
}
}
