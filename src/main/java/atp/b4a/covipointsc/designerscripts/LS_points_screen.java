/*
 * Lays out the points screen. Add and redeem buttons split a row whose bottom sits at a quarter of
 * the height, with three equal buttons beneath them. A points label has up and down buttons beside
 * it, and exit, cancel and confirm buttons sit in a bottom row. Most views take their bounds from
 * views placed earlier, so statement order matters, and any height not set here is the one left by
 * scaleAll.
 */
package atp.b4a.covipointsc.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_points_screen{

public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.setScaleRate(0.5);
LayoutBuilder.scaleAll(views);
views.get("pnlpoints").vw.setLeft((int)((0d) * width));
views.get("pnlpoints").vw.setWidth((int)((1.0d) * width - ((0d) * width)));
views.get("pnlpoints").vw.setTop((int)((0d) * height));
views.get("pnlpoints").vw.setHeight((int)((1.0d) * height - ((0d) * height)));
views.get("btnadd").vw.setLeft((int)((0.01d) * width));
views.get("btnadd").vw.setWidth((int)((0.49d) * width - ((0.01d) * width)));
views.get("btnredeem").vw.setLeft((int)((0.51d) * width));
views.get("btnredeem").vw.setWidth((int)((0.99d) * width - ((0.51d) * width)));
views.get("btnadd").vw.setTop((int)((0.4d) * height));
views.get("btnredeem").vw.setTop((views.get("btnadd").vw.getTop()));
// The final top puts btnadd's bottom at 25% of the height using its current height, and btnredeem
// is then bottom-aligned with it.
views.get("btnadd").vw.setTop((int)((0.25d) * height - (views.get("btnadd").vw.getHeight())));
views.get("btnredeem").vw.setTop((views.get("btnadd").vw.getTop() + views.get("btnadd").vw.getHeight()) - (views.get("btnredeem").vw.getHeight()));
views.get("btn5").vw.setTop((int)(views.get("btnadd").vw.getTop() + views.get("btnadd").vw.getHeight() + 0.01d * height));
views.get("btn10").vw.setTop((views.get("btn5").vw.getTop()));
views.get("btn20").vw.setTop((views.get("btn5").vw.getTop()));
views.get("btn5").vw.setLeft((views.get("btnadd").vw.getLeft()));
// At width 1000, btnadd is 480 wide at left 10, so btn5 is 480/1.5 - 10 = 310 wide, and btn10 and
// btn20 copy that width.
views.get("btn5").vw.setWidth((int)((views.get("btnadd").vw.getWidth()/1.5) - (views.get("btnadd").vw.getLeft())));
views.get("btn10").vw.setWidth((views.get("btn5").vw.getWidth()));
views.get("btn20").vw.setWidth((views.get("btn5").vw.getWidth()));
// btn10 is centred on pnlpoints at left 500 - 155 = 345, and btn20's right edge meets btnredeem's
// at 990, giving left 680.
views.get("btn10").vw.setLeft((views.get("pnlpoints").vw.getLeft() + views.get("pnlpoints").vw.getWidth()/2 - views.get("btn10").vw.getWidth()/2));
views.get("btn20").vw.setLeft((views.get("btnredeem").vw.getLeft() + views.get("btnredeem").vw.getWidth()) - (views.get("btn20").vw.getWidth()));
views.get("lblpnt").vw.setTop((int)(views.get("btn5").vw.getTop() + views.get("btn5").vw.getHeight() + 0.02d * height));
// The label runs from 2% of the height below the button row down to 75% of the height, and from
// btn5's left to btn10's right edge, 10 to 655.
views.get("lblpnt").vw.setHeight((int)((0.75d) * height - (views.get("btn5").vw.getTop() + views.get("btn5").vw.getHeight() + 0.02d * height)));
views.get("lblpnt").vw.setLeft((views.get("btn5").vw.getLeft()));
views.get("lblpnt").vw.setWidth((views.get("btn10").vw.getLeft() + views.get("btn10").vw.getWidth()) - (views.get("btn5").vw.getLeft()));
views.get("btnup").vw.setHeight((views.get("btn5").vw.getHeight()));
views.get("btndown").vw.setHeight((views.get("btnup").vw.getHeight()));
views.get("btnup").vw.setTop((views.get("lblpnt").vw.getTop()));
// btnup and btndown sit in btn20's column, aligned to the label's top and bottom edges
// respectively.
views.get("btndown").vw.setTop((views.get("lblpnt").vw.getTop() + views.get("lblpnt").vw.getHeight()) - (views.get("btndown").vw.getHeight()));
views.get("btnup").vw.setWidth((views.get("btn20").vw.getWidth()));
views.get("btndown").vw.setWidth((views.get("btn20").vw.getWidth()));
views.get("btnup").vw.setLeft((views.get("btn20").vw.getLeft()));
views.get("btndown").vw.setLeft((views.get("btn20").vw.getLeft()));
views.get("btncancel").vw.setHeight((views.get("btn5").vw.getHeight()));
views.get("btnconfirm").vw.setHeight((views.get("btn5").vw.getHeight()));
views.get("btncancel").vw.setWidth((views.get("btndown").vw.getWidth()));
views.get("btnconfirm").vw.setWidth((views.get("btndown").vw.getWidth()));
views.get("btnconfirm").vw.setHeight((views.get("btncancel").vw.getHeight()));
// Confirm is right-aligned with btndown and cancel with the label, giving separate columns; the
// row starts 1% of the height below the label, with exit at the label's left.
views.get("btnconfirm").vw.setLeft((views.get("btndown").vw.getLeft() + views.get("btndown").vw.getWidth()) - (views.get("btnconfirm").vw.getWidth()));
views.get("btncancel").vw.setLeft((views.get("lblpnt").vw.getLeft() + views.get("lblpnt").vw.getWidth()) - (views.get("btncancel").vw.getWidth()));
views.get("btnconfirm").vw.setTop((int)(views.get("lblpnt").vw.getTop() + views.get("lblpnt").vw.getHeight() + 0.01d * height));
views.get("btncancel").vw.setTop((views.get("btnconfirm").vw.getTop()));
views.get("btnexit").vw.setWidth((views.get("btncancel").vw.getWidth()));
views.get("btnexit").vw.setLeft((views.get("lblpnt").vw.getLeft()));
views.get("btnexit").vw.setTop((views.get("btncancel").vw.getTop()));
views.get("btnexit").vw.setHeight((views.get("btncancel").vw.getHeight()));
}
}
