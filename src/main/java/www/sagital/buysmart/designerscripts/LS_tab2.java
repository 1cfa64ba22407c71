/*
 * Places the third tab's views the same way, as fractions of the given width and height: the list
 * and empty-state panels fill the area, and an image and a label centred across it make up the
 * empty-state message.
 */
package www.sagital.buysmart.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_tab2 {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("listspnl2").vw.setWidth((int)(1.0 * width));
views.get("listspnl2").vw.setHeight((int)(1.0 * height));
views.get("listspnl2").vw.setLeft((int)(0.0 * width));
views.get("listspnl2").vw.setTop((int)(0.0 * height));
views.get("notfoundemptypnl").vw.setWidth((int)(1.0 * width));
views.get("notfoundemptypnl").vw.setHeight((int)(1.0 * height));
views.get("notfoundemptypnl").vw.setLeft((int)(0.0 * width));
views.get("notfoundemptypnl").vw.setTop((int)(0.0 * height));
views.get("notfoundimg").vw.setWidth((int)(0.44439999999999996 * width));
views.get("notfoundimg").vw.setHeight((int)(0.25 * height));
views.get("notfoundimg").vw.setLeft((int)(0.2778 * width));
views.get("notfoundimg").vw.setTop((int)(0.2812 * height));
views.get("notfoundlbl").vw.setWidth((int)(1.0 * width));
views.get("notfoundlbl").vw.setHeight((int)(0.1406 * height));
                // Subtracts half the label's width from the midpoint to centre it; because the
                // label is full width, a width of 720 gives 360 − 360 = 0.
                views.get("notfoundlbl").vw.setLeft((int)(0d + (0.5 * width) - (views.get("notfoundlbl").vw.getWidth() / 2)));
views.get("notfoundlbl").vw.setTop((int)(0.5538000000000001 * height));
}
}
