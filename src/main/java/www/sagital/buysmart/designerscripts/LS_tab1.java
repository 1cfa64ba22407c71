/*
 * Sizes the views of the second tab the same way: the library scales them all, then explicit
 * fractions of the given width and height stretch the list panel and the empty-state panel, centre
 * the image and put the label under it.
 */
package www.sagital.buysmart.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_tab1 {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("listspnl1").vw.setWidth((int)(1.0 * width));
views.get("listspnl1").vw.setHeight((int)(1.0 * height));
views.get("listspnl1").vw.setLeft((int)(0.0 * width));
views.get("listspnl1").vw.setTop((int)(0.0 * height));
views.get("boughtemptypnl").vw.setWidth((int)(1.0 * width));
views.get("boughtemptypnl").vw.setHeight((int)(1.0 * height));
views.get("boughtemptypnl").vw.setLeft((int)(0.0 * width));
views.get("boughtemptypnl").vw.setTop((int)(0.0 * height));
views.get("boughtimg").vw.setWidth((int)(0.44439999999999996 * width));
views.get("boughtimg").vw.setHeight((int)(0.25 * height));
// With a width of 720, the left edge is (int)(0.2778 × 720) = 200 and the width is 319, so the
// image sits about centred.
views.get("boughtimg").vw.setLeft((int)(0.2778 * width));
views.get("boughtimg").vw.setTop((int)(0.2812 * height));
views.get("boughtlbl").vw.setWidth((int)(1.0 * width));
views.get("boughtlbl").vw.setHeight((int)(0.1406 * height));
                views.get("boughtlbl").vw.setLeft((int)(0d + (0.5 * width) - (views.get("boughtlbl").vw.getWidth() / 2)));
views.get("boughtlbl").vw.setTop((int)(0.5538000000000001 * height));
}
}
