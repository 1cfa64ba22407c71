/*
 * Lays out a side menu by giving each named view a size and position as fractions of the width and
 * height, after a 0.3 scale rate and an auto-scale of every view. A header panel and a menu panel
 * stack to fill the full height at 0.7778 of the width. The menu buttons share one size and are
 * stacked at roughly 0.078-height steps.
 */
package www.sagital.buysmart.designerscripts;

public class LS_sidemenu {
/**
 * Only views, width and height are read. A name missing from the map makes get return null, and
 * the .vw access then throws a NullPointerException.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// The header's height of 0.2188 equals the menu panel's top, and the two heights add up to
		// 1.0, so together they fill the height with no gap.
		views.get("uppnl").vw.setWidth((int)((0.7778)*width));
views.get("uppnl").vw.setHeight((int)((0.2188)*height));
views.get("uppnl").vw.setLeft((int)((0)*width));
views.get("uppnl").vw.setTop((int)((0)*height));

views.get("sidempnl").vw.setWidth((int)((0.7778)*width));
views.get("sidempnl").vw.setHeight((int)((0.7812)*height));
views.get("sidempnl").vw.setLeft((int)((0)*width));
views.get("sidempnl").vw.setTop((int)((0.2188)*height));

// The version label sits near the bottom. It starts at 0.9609 and ends at 0.9921.
views.get("version").vw.setWidth((int)((0.3056)*width));
views.get("version").vw.setHeight((int)((0.031200000000000002)*height));
views.get("version").vw.setLeft((int)((0.0556)*width));
views.get("version").vw.setTop((int)((0.9609000000000001)*height));

views.get("menusdlbl1").vw.setWidth((int)((0.6389)*width));
views.get("menusdlbl1").vw.setHeight((int)((0.0781)*height));
views.get("menusdlbl1").vw.setLeft((int)((0.0556)*width));
views.get("menusdlbl1").vw.setTop((int)((0.1406)*height));

// This line is 0.8333 wide, wider than the 0.7778 panels, so it reaches past their right edge.
views.get("line2").vw.setWidth((int)((0.8332999999999999)*width));
views.get("line2").vw.setHeight((int)((0.0016)*height));
views.get("line2").vw.setLeft((int)((0)*width));
views.get("line2").vw.setTop((int)((0.2188)*height));

views.get("userimg").vw.setWidth((int)((0.0833)*width));
views.get("userimg").vw.setHeight((int)((0.046900000000000004)*height));
views.get("userimg").vw.setLeft((int)((0.6333)*width));
views.get("userimg").vw.setTop((int)((0.1562)*height));

views.get("line1").vw.setWidth((int)((0.7778)*width));
views.get("line1").vw.setHeight((int)((0.0016)*height));
views.get("line1").vw.setLeft((int)((0)*width));
views.get("line1").vw.setTop((int)((0.41409999999999997)*height));

// Button tops step by about 0.0781, the button height: 0.0156, 0.0938, 0.1719, 0.25 and 0.3281.
// With a height of 1280 the first two give a top of 19 and a height of 99, then a top of 120.
views.get("sidembtn4").vw.setWidth((int)((0.6389)*width));
views.get("sidembtn4").vw.setHeight((int)((0.0781)*height));
views.get("sidembtn4").vw.setLeft((int)((0.0556)*width));
views.get("sidembtn4").vw.setTop((int)((0.015600000000000001)*height));

views.get("sidembtn5").vw.setWidth((int)((0.6389)*width));
views.get("sidembtn5").vw.setHeight((int)((0.0781)*height));
views.get("sidembtn5").vw.setLeft((int)((0.0556)*width));
views.get("sidembtn5").vw.setTop((int)((0.09380000000000001)*height));

views.get("sidembtn6").vw.setWidth((int)((0.6389)*width));
views.get("sidembtn6").vw.setHeight((int)((0.0781)*height));
views.get("sidembtn6").vw.setLeft((int)((0.0556)*width));
views.get("sidembtn6").vw.setTop((int)((0.17190000000000003)*height));

// This button starts at 0.4156, just under line1 at 0.4141, rather than continuing the regular
// step.
views.get("sidembtn7").vw.setWidth((int)((0.6389)*width));
views.get("sidembtn7").vw.setHeight((int)((0.0781)*height));
views.get("sidembtn7").vw.setLeft((int)((0.0556)*width));
views.get("sidembtn7").vw.setTop((int)((0.4156)*height));

// The selection bar matches the first button's top and height but spans the full 0.7778 panel
// width from the left edge.
views.get("menusel").vw.setWidth((int)((0.7778)*width));
views.get("menusel").vw.setHeight((int)((0.0781)*height));
views.get("menusel").vw.setLeft((int)((0)*width));
views.get("menusel").vw.setTop((int)((0.015600000000000001)*height));

views.get("sidembtn10").vw.setWidth((int)((0.6389)*width));
views.get("sidembtn10").vw.setHeight((int)((0.0781)*height));
views.get("sidembtn10").vw.setLeft((int)((0.0556)*width));
views.get("sidembtn10").vw.setTop((int)((0.25)*height));

views.get("sidembtn11").vw.setWidth((int)((0.6389)*width));
views.get("sidembtn11").vw.setHeight((int)((0.0781)*height));
views.get("sidembtn11").vw.setLeft((int)((0.0556)*width));
views.get("sidembtn11").vw.setTop((int)((0.3281)*height));

}
}
