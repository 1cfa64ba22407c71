/*
 * Sets the bounds of a fixed set of named views from multipliers of the given width and height,
 * after setting a scale rate and running a scale pass over the same map. Scaling happens first, so
 * the explicit setters afterwards decide the final bounds. Each name must be present in views, or
 * the .vw access on the null result throws.
 */
package www.sagital.buysmart.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_np{

// Designer script: sizes and places each view as a fraction of the layout's width and height.
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>  views, int width, int height, float scale) throws Exception{
// As in the main page script, the rate is set before scaleAll reads it.
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("nppnlback").vw.setWidth((int)((1.0 * width)));
		
views.get("nppnlback").vw.setHeight((int)((1.0 * height)));
views.get("nppnlback").vw.setLeft((int)((0.0 * width)));
views.get("nppnlback").vw.setTop((int)((0.0 * height)));
views.get("nppnlin").vw.setWidth((int)((0.7778 * width)));
		
views.get("nppnlin").vw.setHeight((int)((0.46880000000000005 * height)));
views.get("nppnlin").vw.setLeft((int)((0.11109999999999999 * width)));
views.get("nppnlin").vw.setTop((int)((0.2656 * height)));
views.get("nptitle").vw.setWidth((int)((0.6667000000000001 * width)));
views.get("nptitle").vw.setHeight((int)((0.0781 * height)));
views.get("nptitle").vw.setLeft((int)((0.0556 * width)));
views.get("nptitle").vw.setTop((int)((0.0 * height)));
views.get("npline0").vw.setWidth((int)((0.8889 * width)));
		
views.get("npline0").vw.setHeight((int)((0.0031 * height)));
// This is the only left computed as a difference, and it gives a negative offset. The int cast
// truncates toward zero, so at width 360 the value -20.016 becomes -20. With its width of 320, the
// line then spans from -20 to 300.
views.get("npline0").vw.setLeft((int)((0.0 * width)-(0.0556 * width)));
views.get("npline0").vw.setTop((int)((0.0781 * height)));
views.get("npbottomlbl").vw.setWidth((int)((0.6667000000000001 * width)));
		
views.get("npbottomlbl").vw.setHeight((int)((0.046900000000000004 * height)));
views.get("npbottomlbl").vw.setLeft((int)((0.0556 * width)));
views.get("npbottomlbl").vw.setTop((int)((0.0781 * height)));
views.get("npbtnpnl").vw.setWidth((int)((0.7778 * width)));
		
views.get("npbtnpnl").vw.setHeight((int)((0.0781 * height)));
views.get("npbtnpnl").vw.setLeft((int)((0.0 * width)));
views.get("npbtnpnl").vw.setTop((int)((0.3906 * height)));
views.get("npnumber").vw.setWidth((int)((0.22219999999999998 * width)));
		
views.get("npnumber").vw.setHeight((int)((0.09380000000000001 * height)));
views.get("npnumber").vw.setLeft((int)((0.2778 * width)));
views.get("npnumber").vw.setTop((int)((0.20309999999999997 * height)));
			
// npline1 copies npnumber's left, width and top, so at height 640 it sits on npnumber's top edge
// at 129. npline2, at 0.2938 * height, lands at 188, inside npnumber's 60-pixel height, which ends
// at 189.
views.get("npline1").vw.setWidth((int)((0.22219999999999998 * width)));
views.get("npline1").vw.setHeight((int)((0.0031 * height)));
views.get("npline1").vw.setLeft((int)((0.2778 * width)));
views.get("npline1").vw.setTop((int)((0.20309999999999997 * height)));
views.get("npline2").vw.setWidth((int)((0.22219999999999998 * width)));
views.get("npline2").vw.setHeight((int)((0.0031 * height)));
views.get("npline2").vw.setLeft((int)((0.2778 * width)));
views.get("npline2").vw.setTop((int)((0.2938 * height)));
views.get("nplbl1").vw.setWidth((int)((0.22219999999999998 * width)));
		
views.get("nplbl1").vw.setHeight((int)((0.0781 * height)));
views.get("nplbl1").vw.setLeft((int)((0.2778 * width)));
views.get("nplbl1").vw.setTop((int)((0.125 * height)));
views.get("nplbl2").vw.setWidth((int)((0.22219999999999998 * width)));
		
views.get("nplbl2").vw.setHeight((int)((0.0781 * height)));
views.get("nplbl2").vw.setLeft((int)((0.2778 * width)));
views.get("nplbl2").vw.setTop((int)((0.2969 * height)));
// npdownpnl and npuppnl share size and left and differ only in top: 190 and 70 at height 640.
// npdownpnl's top matches nplbl2's.
views.get("npdownpnl").vw.setWidth((int)((0.6111 * width)));
views.get("npdownpnl").vw.setHeight((int)((0.09380000000000001 * height)));
views.get("npdownpnl").vw.setLeft((int)((0.0833 * width)));
views.get("npdownpnl").vw.setTop((int)((0.2969 * height)));
views.get("npuppnl").vw.setWidth((int)((0.6111 * width)));
views.get("npuppnl").vw.setHeight((int)((0.09380000000000001 * height)));
views.get("npuppnl").vw.setLeft((int)((0.0833 * width)));
views.get("npuppnl").vw.setTop((int)((0.1094 * height)));
views.get("npcancelbtn").vw.setWidth((int)((0.3889 * width)));
		
views.get("npcancelbtn").vw.setHeight((int)((0.0781 * height)));
views.get("npcancelbtn").vw.setLeft((int)((0.0 * width)));
views.get("npcancelbtn").vw.setTop((int)((0.0 * height)));
// The second button starts where the first ends. At width 360 both are 140 wide, at left 0 and
// 140, together filling npbtnpnl's 280-pixel width.
views.get("npokbtn").vw.setWidth((int)((0.3889 * width)));
		
views.get("npokbtn").vw.setHeight((int)((0.0781 * height)));
views.get("npokbtn").vw.setLeft((int)((0.3889 * width)));
views.get("npokbtn").vw.setTop((int)((0.0 * height)));
}
}
