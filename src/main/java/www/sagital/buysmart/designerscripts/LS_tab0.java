/*
 * Lays out one tab: the library first scales all views at rate 0.3, then the list panel and the
 * empty-state panel are each sized to fill the whole width and height, with an image centred above
 * a caption label.
 */
package www.sagital.buysmart.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_tab0 {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
// Scaling must come first, because the explicit sizes below overwrite what it computed.
LayoutBuilder.scaleAll(views);
views.get("listspnl0").vw.setWidth((int)(1.0 * width));
views.get("listspnl0").vw.setHeight((int)(1.0 * height));
views.get("listspnl0").vw.setLeft((int)(0.0 * width));
views.get("listspnl0").vw.setTop((int)(0.0 * height));
views.get("tobuyemptypnl").vw.setWidth((int)(1.0 * width));
views.get("tobuyemptypnl").vw.setHeight((int)(1.0 * height));
views.get("tobuyemptypnl").vw.setLeft((int)(0.0 * width));
views.get("tobuyemptypnl").vw.setTop((int)(0.0 * height));
views.get("tobuyimg").vw.setWidth((int)(0.44439999999999996 * width));
views.get("tobuyimg").vw.setHeight((int)(0.25 * height));
views.get("tobuyimg").vw.setLeft((int)(0.2778 * width));
views.get("tobuyimg").vw.setTop((int)(0.2812 * height));
views.get("tobuylbl").vw.setWidth((int)(1.0 * width));
views.get("tobuylbl").vw.setHeight((int)(0.1406 * height));
                views.get("tobuylbl").vw.setLeft((int)(0d + (0.5 * width) - (views.get("tobuylbl").vw.getWidth() / 2)));
// With a height of 1280, the image spans 360 to 680 and this label starts at 708, just below it.
views.get("tobuylbl").vw.setTop((int)(0.5538000000000001 * height));
}
}
