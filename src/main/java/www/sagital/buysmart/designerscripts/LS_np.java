package www.sagital.buysmart.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_np{

// Designer script: sizes and places each view as a fraction of the layout's width and height.
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues originalSize, java.util.Map otherLayouts, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>  designerPanels, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(designerPanels);
designerPanels.get("nppnlback").vw.setWidth((int)((1.0 * width)));
		
designerPanels.get("nppnlback").vw.setHeight((int)((1.0 * height)));
designerPanels.get("nppnlback").vw.setLeft((int)((0.0 * width)));
designerPanels.get("nppnlback").vw.setTop((int)((0.0 * height)));
// Centered in both directions: 0.1111 + 0.7778 + 0.1111 = 1 across, and 0.2656 + 0.4688 + 0.2656 =
// 1 down.
designerPanels.get("nppnlin").vw.setWidth((int)((0.7778 * width)));
		
designerPanels.get("nppnlin").vw.setHeight((int)((0.46880000000000005 * height)));
designerPanels.get("nppnlin").vw.setLeft((int)((0.11109999999999999 * width)));
designerPanels.get("nppnlin").vw.setTop((int)((0.2656 * height)));
designerPanels.get("nptitle").vw.setWidth((int)((0.6667000000000001 * width)));
designerPanels.get("nptitle").vw.setHeight((int)((0.0781 * height)));
designerPanels.get("nptitle").vw.setLeft((int)((0.0556 * width)));
designerPanels.get("nptitle").vw.setTop((int)((0.0 * height)));
designerPanels.get("npline0").vw.setWidth((int)((0.8889 * width)));
		
designerPanels.get("npline0").vw.setHeight((int)((0.0031 * height)));
// The left is negative. The cast applies to the whole difference, so with width 720 it is
// (int)(-40.03) = -40. Width 0.8889 = 0.7778 + 2 * 0.0556, so the line overhangs a 0.7778-wide
// span by 0.0556 on each side.
designerPanels.get("npline0").vw.setLeft((int)((0.0 * width)-(0.0556 * width)));
designerPanels.get("npline0").vw.setTop((int)((0.0781 * height)));
designerPanels.get("npbottomlbl").vw.setWidth((int)((0.6667000000000001 * width)));
		
designerPanels.get("npbottomlbl").vw.setHeight((int)((0.046900000000000004 * height)));
designerPanels.get("npbottomlbl").vw.setLeft((int)((0.0556 * width)));
designerPanels.get("npbottomlbl").vw.setTop((int)((0.0781 * height)));
designerPanels.get("npbtnpnl").vw.setWidth((int)((0.7778 * width)));
		
designerPanels.get("npbtnpnl").vw.setHeight((int)((0.0781 * height)));
designerPanels.get("npbtnpnl").vw.setLeft((int)((0.0 * width)));
// 0.3906 + 0.0781 = 0.4687, matching nppnlin's 0.4688 height to rounding, so this row sits at that
// bottom.
designerPanels.get("npbtnpnl").vw.setTop((int)((0.3906 * height)));
designerPanels.get("npnumber").vw.setWidth((int)((0.22219999999999998 * width)));
		
designerPanels.get("npnumber").vw.setHeight((int)((0.09380000000000001 * height)));
// npnumber, both lines and both labels share left 0.2778 and width 0.2222, forming one column.
// nplbl1 ends at 0.125 + 0.0781 = 0.2031, where npnumber starts. npline2 ends at 0.2938 + 0.0031 =
// 0.2969, where npnumber ends and nplbl2 starts.
designerPanels.get("npnumber").vw.setLeft((int)((0.2778 * width)));
designerPanels.get("npnumber").vw.setTop((int)((0.20309999999999997 * height)));
			
designerPanels.get("npline1").vw.setWidth((int)((0.22219999999999998 * width)));
designerPanels.get("npline1").vw.setHeight((int)((0.0031 * height)));
designerPanels.get("npline1").vw.setLeft((int)((0.2778 * width)));
designerPanels.get("npline1").vw.setTop((int)((0.20309999999999997 * height)));
designerPanels.get("npline2").vw.setWidth((int)((0.22219999999999998 * width)));
designerPanels.get("npline2").vw.setHeight((int)((0.0031 * height)));
designerPanels.get("npline2").vw.setLeft((int)((0.2778 * width)));
designerPanels.get("npline2").vw.setTop((int)((0.2938 * height)));
designerPanels.get("nplbl1").vw.setWidth((int)((0.22219999999999998 * width)));
		
designerPanels.get("nplbl1").vw.setHeight((int)((0.0781 * height)));
designerPanels.get("nplbl1").vw.setLeft((int)((0.2778 * width)));
designerPanels.get("nplbl1").vw.setTop((int)((0.125 * height)));
designerPanels.get("nplbl2").vw.setWidth((int)((0.22219999999999998 * width)));
		
designerPanels.get("nplbl2").vw.setHeight((int)((0.0781 * height)));
designerPanels.get("nplbl2").vw.setLeft((int)((0.2778 * width)));
designerPanels.get("nplbl2").vw.setTop((int)((0.2969 * height)));
designerPanels.get("npdownpnl").vw.setWidth((int)((0.6111 * width)));
designerPanels.get("npdownpnl").vw.setHeight((int)((0.09380000000000001 * height)));
designerPanels.get("npdownpnl").vw.setLeft((int)((0.0833 * width)));
designerPanels.get("npdownpnl").vw.setTop((int)((0.2969 * height)));
designerPanels.get("npuppnl").vw.setWidth((int)((0.6111 * width)));
designerPanels.get("npuppnl").vw.setHeight((int)((0.09380000000000001 * height)));
designerPanels.get("npuppnl").vw.setLeft((int)((0.0833 * width)));
designerPanels.get("npuppnl").vw.setTop((int)((0.1094 * height)));
designerPanels.get("npcancelbtn").vw.setWidth((int)((0.3889 * width)));
		
designerPanels.get("npcancelbtn").vw.setHeight((int)((0.0781 * height)));
designerPanels.get("npcancelbtn").vw.setLeft((int)((0.0 * width)));
designerPanels.get("npcancelbtn").vw.setTop((int)((0.0 * height)));
designerPanels.get("npokbtn").vw.setWidth((int)((0.3889 * width)));
		
designerPanels.get("npokbtn").vw.setHeight((int)((0.0781 * height)));
// Cancel and OK each take 0.3889, half of npbtnpnl's 0.7778, and OK starts where cancel ends.
designerPanels.get("npokbtn").vw.setLeft((int)((0.3889 * width)));
designerPanels.get("npokbtn").vw.setTop((int)((0.0 * height)));
}
}
