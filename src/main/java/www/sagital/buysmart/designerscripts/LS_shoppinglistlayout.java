/*
 * Lays out a shopping-list screen by giving each named view in the views map a fixed size and
 * position, all as fractions of the supplied width and height. A single static method first sets a
 * scale rate of 0.3 and auto-scales every view, then overrides the views listed here one by one.
 * The three list panels start out to the right of the screen's right edge, and the search panel
 * starts below its bottom edge. Each list panel holds an inner panel and a list view of the same
 * size placed at 0,0.
 */
package www.sagital.buysmart.designerscripts;

public class LS_shoppinglistlayout {
/**
 * Of the parameters, only views, width and height are read. Each value is a fraction times width
 * or height, cast to int, which truncates toward zero: with a height of 830, 0.0723 gives 60.009,
 * so 60. A name missing from the map makes get return null, and the .vw access then throws a
 * NullPointerException.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// The explicit sizes below run after scaleAll on the same views, so for every view set here they
// replace whatever scaleAll produced.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		// The outer panel fills the whole width and height from the top-left corner.
		views.get("shoppnl").vw.setWidth((int)((1)*width));
views.get("shoppnl").vw.setHeight((int)((1)*height));
views.get("shoppnl").vw.setLeft((int)((0)*width));
views.get("shoppnl").vw.setTop((int)((0)*height));

// A left of 1.2708 times the width places this panel wholly past the right edge. With a width of
// 480 it starts at 609 (from 609.984).
views.get("shoptobuypnl").vw.setWidth((int)((1)*width));
views.get("shoptobuypnl").vw.setHeight((int)((0.6627)*height));
views.get("shoptobuypnl").vw.setLeft((int)((1.2708)*width));
views.get("shoptobuypnl").vw.setTop((int)((0.16870000000000002)*height));

// This panel starts at 2.3958 widths. That is past the end of the previous panel at 2.2708, so the
// two full-width panels do not overlap.
views.get("shopboughtpnl").vw.setWidth((int)((1)*width));
views.get("shopboughtpnl").vw.setHeight((int)((0.6627)*height));
views.get("shopboughtpnl").vw.setLeft((int)((2.3958)*width));
views.get("shopboughtpnl").vw.setTop((int)((0.16870000000000002)*height));

// This panel starts at 3.4792 widths, beyond the bought panel's end at 3.3958, so it is the
// farthest off-screen of the three.
views.get("shopmisspnl").vw.setWidth((int)((1)*width));
views.get("shopmisspnl").vw.setHeight((int)((0.6627)*height));
views.get("shopmisspnl").vw.setLeft((int)((3.4792)*width));
views.get("shopmisspnl").vw.setTop((int)((0.16870000000000002)*height));

// A top of 1.0482 times the height puts this full-size panel entirely below the bottom edge.
views.get("searchpnlroot").vw.setWidth((int)((1)*width));
views.get("searchpnlroot").vw.setHeight((int)((1)*height));
views.get("searchpnlroot").vw.setLeft((int)((0)*width));
views.get("searchpnlroot").vw.setTop((int)((1.0482)*height));

// The add button has the same 0.125 by 0.0723 size as the back key and sits near the bottom-right
// corner. It spans 0.8125 to 0.9375 of the width.
views.get("shopadditem").vw.setWidth((int)((0.125)*width));
views.get("shopadditem").vw.setHeight((int)((0.0723)*height));
views.get("shopadditem").vw.setLeft((int)((0.8125)*width));
views.get("shopadditem").vw.setTop((int)((0.9036)*height));

views.get("shoptoppnl").vw.setWidth((int)((1)*width));
views.get("shoptoppnl").vw.setHeight((int)((0.0964)*height));
views.get("shoptoppnl").vw.setLeft((int)((0)*width));
views.get("shoptoppnl").vw.setTop((int)((0)*height));

// Its top of 0.0964 equals the top bar's height, so it begins directly under the bar. Its height
// of 0.7831 ends at 0.8795, above the add button's top at 0.9036.
views.get("shopclvpnl").vw.setWidth((int)((1)*width));
views.get("shopclvpnl").vw.setHeight((int)((0.7831)*height));
views.get("shopclvpnl").vw.setLeft((int)((0)*width));
views.get("shopclvpnl").vw.setTop((int)((0.0964)*height));

// The list views and inner panels from here to the search inner panel share the outer list panels'
// 1 by 0.6627 size at offset 0,0.
views.get("shoptobuyclv").vw.setWidth((int)((1)*width));
views.get("shoptobuyclv").vw.setHeight((int)((0.6627)*height));
views.get("shoptobuyclv").vw.setLeft((int)((0)*width));
views.get("shoptobuyclv").vw.setTop((int)((0)*height));

views.get("shoptobuypnlin").vw.setWidth((int)((1)*width));
views.get("shoptobuypnlin").vw.setHeight((int)((0.6627)*height));
views.get("shoptobuypnlin").vw.setLeft((int)((0)*width));
views.get("shoptobuypnlin").vw.setTop((int)((0)*height));

views.get("shopboughtclv").vw.setWidth((int)((1)*width));
views.get("shopboughtclv").vw.setHeight((int)((0.6627)*height));
views.get("shopboughtclv").vw.setLeft((int)((0)*width));
views.get("shopboughtclv").vw.setTop((int)((0)*height));

views.get("shopboughtpnlin").vw.setWidth((int)((1)*width));
views.get("shopboughtpnlin").vw.setHeight((int)((0.6627)*height));
views.get("shopboughtpnlin").vw.setLeft((int)((0)*width));
views.get("shopboughtpnlin").vw.setTop((int)((0)*height));

views.get("shopmissclv").vw.setWidth((int)((1)*width));
views.get("shopmissclv").vw.setHeight((int)((0.6627)*height));
views.get("shopmissclv").vw.setLeft((int)((0)*width));
views.get("shopmissclv").vw.setTop((int)((0)*height));

views.get("shopmisspnlin").vw.setWidth((int)((1)*width));
views.get("shopmisspnlin").vw.setHeight((int)((0.6627)*height));
views.get("shopmisspnlin").vw.setLeft((int)((0)*width));
views.get("shopmisspnlin").vw.setTop((int)((0)*height));

views.get("searchpnlrootin").vw.setWidth((int)((0.875)*width));
views.get("searchpnlrootin").vw.setHeight((int)((0.9036)*height));
views.get("searchpnlrootin").vw.setLeft((int)((0.0625)*width));
views.get("searchpnlrootin").vw.setTop((int)((0.0482)*height));

// The title runs from 0.0417 to 0.8542 of the width, which leaves a gap before the back key
// spanning 0.875 to 1.0 at the same top and height.
views.get("shoptitle").vw.setWidth((int)((0.8125)*width));
views.get("shoptitle").vw.setHeight((int)((0.0723)*height));
views.get("shoptitle").vw.setLeft((int)((0.0417)*width));
views.get("shoptitle").vw.setTop((int)((0.012)*height));

views.get("shopbackkey").vw.setWidth((int)((0.125)*width));
views.get("shopbackkey").vw.setHeight((int)((0.0723)*height));
views.get("shopbackkey").vw.setLeft((int)((0.875)*width));
views.get("shopbackkey").vw.setTop((int)((0.012)*height));

views.get("shopselpnl").vw.setWidth((int)((1)*width));
views.get("shopselpnl").vw.setHeight((int)((0.0723)*height));
views.get("shopselpnl").vw.setLeft((int)((0)*width));
views.get("shopselpnl").vw.setTop((int)((0)*height));

// The summary strip sits at 0.7349. Its 0.0482 height ends at 0.7831, the same height given to the
// list-area panel.
views.get("shopsumpnl").vw.setWidth((int)((1)*width));
views.get("shopsumpnl").vw.setHeight((int)((0.0482)*height));
views.get("shopsumpnl").vw.setLeft((int)((0)*width));
views.get("shopsumpnl").vw.setTop((int)((0.7349)*height));

// A left of 0.3333 with a width of 0.3333 centres the image horizontally. The label below it, from
// 0.125 with a width of 0.75, is centred the same way and starts at 0.3976, under the image's
// bottom at 0.3735.
views.get("shoptobuyimg").vw.setWidth((int)((0.3333)*width));
views.get("shoptobuyimg").vw.setHeight((int)((0.1928)*height));
views.get("shoptobuyimg").vw.setLeft((int)((0.3333)*width));
views.get("shoptobuyimg").vw.setTop((int)((0.1807)*height));

views.get("shoptobuylbl").vw.setWidth((int)((0.75)*width));
views.get("shoptobuylbl").vw.setHeight((int)((0.0964)*height));
views.get("shoptobuylbl").vw.setLeft((int)((0.125)*width));
views.get("shoptobuylbl").vw.setTop((int)((0.39759999999999995)*height));

views.get("shopboughtimg").vw.setWidth((int)((0.3333)*width));
views.get("shopboughtimg").vw.setHeight((int)((0.1928)*height));
views.get("shopboughtimg").vw.setLeft((int)((0.3333)*width));
views.get("shopboughtimg").vw.setTop((int)((0.1807)*height));

views.get("shopboughtlbl").vw.setWidth((int)((0.75)*width));
views.get("shopboughtlbl").vw.setHeight((int)((0.0964)*height));
views.get("shopboughtlbl").vw.setLeft((int)((0.125)*width));
views.get("shopboughtlbl").vw.setTop((int)((0.39759999999999995)*height));

views.get("shopmissimg").vw.setWidth((int)((0.3333)*width));
views.get("shopmissimg").vw.setHeight((int)((0.1928)*height));
views.get("shopmissimg").vw.setLeft((int)((0.3333)*width));
views.get("shopmissimg").vw.setTop((int)((0.1807)*height));

views.get("shopmisslbl").vw.setWidth((int)((0.75)*width));
views.get("shopmisslbl").vw.setHeight((int)((0.0964)*height));
views.get("shopmisslbl").vw.setLeft((int)((0.125)*width));
views.get("shopmisslbl").vw.setTop((int)((0.39759999999999995)*height));

// The three selector cells each take a third of the width, at 0, 0.3333 and 0.6667. With a width
// of 720 they start at 0, 239 and 480 and are each 239 wide, because truncation drops the
// fractions.
views.get("shoptobuy").vw.setWidth((int)((0.3333)*width));
views.get("shoptobuy").vw.setHeight((int)((0.0723)*height));
views.get("shoptobuy").vw.setLeft((int)((0)*width));
views.get("shoptobuy").vw.setTop((int)((0)*height));

views.get("shopbought").vw.setWidth((int)((0.3333)*width));
views.get("shopbought").vw.setHeight((int)((0.0723)*height));
views.get("shopbought").vw.setLeft((int)((0.3333)*width));
views.get("shopbought").vw.setTop((int)((0)*height));

views.get("shopmissing").vw.setWidth((int)((0.3333)*width));
views.get("shopmissing").vw.setHeight((int)((0.0723)*height));
views.get("shopmissing").vw.setLeft((int)((0.6667000000000001)*width));
views.get("shopmissing").vw.setTop((int)((0)*height));

// The sum and amount labels split the summary strip into a left half and a right half of equal
// height.
views.get("shopamountlbl").vw.setWidth((int)((0.5)*width));
views.get("shopamountlbl").vw.setHeight((int)((0.0482)*height));
views.get("shopamountlbl").vw.setLeft((int)((0.5)*width));
views.get("shopamountlbl").vw.setTop((int)((0)*height));

views.get("shopsumlbl").vw.setWidth((int)((0.5)*width));
views.get("shopsumlbl").vw.setHeight((int)((0.0482)*height));
views.get("shopsumlbl").vw.setLeft((int)((0)*width));
views.get("shopsumlbl").vw.setTop((int)((0)*height));

}
}
