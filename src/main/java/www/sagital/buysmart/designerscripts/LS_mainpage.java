/*
 * Sizes and places a fixed set of named views using fixed multipliers of the width and height
 * passed in. The one static method first sets a scale rate and runs a scale pass over the views
 * map. It then overwrites each view's width, height, left and top in turn. The values depend only
 * on width, height and the lookup of each name in views. Every name used must be a key of views,
 * because a missing key makes get return null and the following .vw access throws.
 */
package www.sagital.buysmart.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

/**
 * Has no fields; the only state the method changes outside the views it sets is the scale rate on
 * LayoutBuilder.
 */
public class LS_mainpage{

// Designer script: sizes and places each view as a fraction of the layout's width and height.
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor>  views, int width, int height, float scale) throws Exception{
// The rate is set before scaleAll runs so that the pass uses it; swapping the two lines would
// scale with whatever rate was set earlier.
LayoutBuilder.setScaleRate(0.300);
// Scaling runs first and every setter below runs after it, so for each named view the explicit
// width, height, left and top are the final values.
LayoutBuilder.scaleAll(views);
views.get("mainpnl").vw.setWidth((int)((1.000 * width)));
views.get("mainpnl").vw.setHeight((int)((1.000 * height)));
views.get("mainpnl").vw.setLeft((int)((0.000 * width)));
views.get("mainpnl").vw.setTop((int)((0.000 * height)));
views.get("draggerpanel").vw.setWidth((int)((1.000 * width)));
views.get("draggerpanel").vw.setHeight((int)((1.000 * height)));
// A left of 2.25 * width and a top of 1.0964 * height put this panel beyond the given size: with
// width 480 and height 800 it lands at 1080, 877.
views.get("draggerpanel").vw.setLeft((int)((2.25 * width)));
views.get("draggerpanel").vw.setTop((int)((1.0964 * height)));
views.get("contactspnl").vw.setWidth((int)((1.000 * width)));
views.get("contactspnl").vw.setHeight((int)((1.000 * height)));
views.get("contactspnl").vw.setLeft((int)((0.000 * width)));
// contactspnl and userbackpnl share the top 1.0843 * height, which is 867 at height 800, just past
// the given height; userbackpnl is also shifted right by 1.1250 * width, 540 at width 480.
views.get("contactspnl").vw.setTop((int)((1.0843 * height)));
views.get("userbackpnl").vw.setWidth((int)((1.000 * width)));
views.get("userbackpnl").vw.setHeight((int)((1.000 * height)));
views.get("userbackpnl").vw.setLeft((int)((1.1250 * width)));
views.get("userbackpnl").vw.setTop((int)((1.0843 * height)));
// The two bottom buttons share size and top. At width 480 each is 60 wide, at left 30 and 390, so
// each leaves a 30-pixel gap to its side edge.
views.get("maindownloadlist").vw.setWidth((int)((0.1250 * width)));
		
views.get("maindownloadlist").vw.setHeight((int)((0.0723 * height)));
views.get("maindownloadlist").vw.setLeft((int)((0.0625 * width)));
views.get("maindownloadlist").vw.setTop((int)((0.9036 * height)));
views.get("mainaddlist").vw.setWidth((int)((0.1250 * width)));
		
views.get("mainaddlist").vw.setHeight((int)((0.0723 * height)));
views.get("mainaddlist").vw.setLeft((int)((0.8125 * width)));
views.get("mainaddlist").vw.setTop((int)((0.9036 * height)));
views.get("toppnl").vw.setWidth((int)((1.000 * width)));
		
views.get("toppnl").vw.setHeight((int)((0.0964 * height)));
views.get("toppnl").vw.setLeft((int)((0.000 * width)));
views.get("toppnl").vw.setTop((int)((0.000 * height)));
views.get("clvpnl").vw.setWidth((int)((1.000 * width)));
		
views.get("clvpnl").vw.setHeight((int)((0.7711 * height)));
views.get("clvpnl").vw.setLeft((int)((0.000 * width)));
// clvpnl and nocvpnl get identical bounds, so they cover the same rectangle. That rectangle starts
// 0.1084 * height down, just below toppnl's 0.0964 * height.
views.get("clvpnl").vw.setTop((int)((0.1084 * height)));
views.get("nocvpnl").vw.setWidth((int)((1.000 * width)));
		
views.get("nocvpnl").vw.setHeight((int)((0.7711 * height)));
views.get("nocvpnl").vw.setLeft((int)((0.000 * width)));
views.get("nocvpnl").vw.setTop((int)((0.1084 * height)));
// All multipliers use the whole layout's width and height, never the size of the view that
// contains this one. A child's offsets are therefore fractions of the full layout.
views.get("draggedpanelin").vw.setWidth((int)((0.8125 * width)));
views.get("draggedpanelin").vw.setHeight((int)((0.8072 * height)));
views.get("draggedpanelin").vw.setLeft((int)((0.1042 * width)));
views.get("draggedpanelin").vw.setTop((int)((0.0964 * height)));
views.get("contactspnlin").vw.setWidth((int)((0.8332999999999999 * width)));
views.get("contactspnlin").vw.setHeight((int)((0.7349 * height)));
views.get("contactspnlin").vw.setLeft((int)((0.0833 * width)));
			
views.get("contactspnlin").vw.setTop((int)((0.1325 * height)));
views.get("userinpnl").vw.setWidth((int)((0.8332999999999999 * width)));
views.get("userinpnl").vw.setHeight((int)((0.5542 * height)));
views.get("userinpnl").vw.setLeft((int)((0.0833 * width)));
views.get("userinpnl").vw.setTop((int)((0.16870000000000002 * height)));
views.get("topmenu").vw.setWidth((int)((0.1250 * width)));
		
views.get("topmenu").vw.setHeight((int)((0.0723 * height)));
views.get("topmenu").vw.setLeft((int)((0.0208 * width)));
views.get("topmenu").vw.setTop((int)((0.0120 * height)));
views.get("toptitle").vw.setWidth((int)((0.6250 * width)));
views.get("toptitle").vw.setHeight((int)((0.0723 * height)));
views.get("toptitle").vw.setLeft((int)((0.22920000000000001 * width)));
views.get("toptitle").vw.setTop((int)((0.0120 * height)));
views.get("mainclv").vw.setWidth((int)((1.000 * width)));
		
views.get("mainclv").vw.setHeight((int)((0.7711 * height)));
views.get("mainclv").vw.setLeft((int)((0.000 * width)));
views.get("mainclv").vw.setTop((int)((0.000 * height)));
views.get("mainimgv").vw.setWidth((int)((0.4167 * width)));
		
views.get("mainimgv").vw.setHeight((int)((0.2771 * height)));
views.get("mainimgv").vw.setLeft((int)((0.2917 * width)));
views.get("mainimgv").vw.setTop((int)((0.1807 * height)));
views.get("mainimglbl").vw.setWidth((int)((0.7500 * width)));
	
views.get("mainimglbl").vw.setHeight((int)((0.0964 * height)));
views.get("mainimglbl").vw.setLeft((int)((0.1250 * width)));
views.get("mainimglbl").vw.setTop((int)((0.4819 * height)));
views.get("dragclvpnlback").vw.setWidth((int)((0.7292000000000001 * width)));
			
views.get("dragclvpnlback").vw.setHeight((int)((0.5663 * height)));
views.get("dragclvpnlback").vw.setLeft((int)((0.0417 * width)));
views.get("dragclvpnlback").vw.setTop((int)((0.1446 * height)));
views.get("dragexit").vw.setWidth((int)((0.3542 * width)));
		
views.get("dragexit").vw.setHeight((int)((0.0482 * height)));
views.get("dragexit").vw.setLeft((int)((0.22920000000000001 * width)));
views.get("dragexit").vw.setTop((int)((0.7349 * height)));
views.get("draglbl2").vw.setWidth((int)((0.7292000000000001 * width)));
			
views.get("draglbl2").vw.setHeight((int)((0.0602 * height)));
views.get("draglbl2").vw.setLeft((int)((0.0417 * width)));
views.get("draglbl2").vw.setTop((int)((0.0602 * height)));
views.get("draglbl").vw.setWidth((int)((0.7292000000000001 * width)));
			
views.get("draglbl").vw.setHeight((int)((0.0361 * height)));
views.get("draglbl").vw.setLeft((int)((0.0417 * width)));
views.get("draglbl").vw.setTop((int)((0.0241 * height)));
views.get("contactslbl2").vw.setWidth((int)((0.8332999999999999 * width)));
		
views.get("contactslbl2").vw.setHeight((int)((0.0482 * height)));
views.get("contactslbl2").vw.setLeft((int)((0.000 * width)));
views.get("contactslbl2").vw.setTop((int)((0.000 * height)));
// contactsclose starts at 0.7500 * width and is 0.0833 * width wide. At width 480 it ends at 360 +
// 39 = 399, the same pixel where contactslbl2 (0.8332999999999999 * 480, truncated) ends.
views.get("contactsclose").vw.setWidth((int)((0.0833 * width)));
		
views.get("contactsclose").vw.setHeight((int)((0.0482 * height)));
views.get("contactsclose").vw.setLeft((int)((0.7500 * width)));
views.get("contactsclose").vw.setTop((int)((0.000 * height)));
views.get("contactsadd").vw.setWidth((int)((0.4583 * width)));
				
views.get("contactsadd").vw.setHeight((int)((0.0482 * height)));
views.get("contactsadd").vw.setLeft((int)((0.1875 * width)));
				
views.get("contactsadd").vw.setTop((int)((0.6627 * height)));
views.get("contactslvpnlback").vw.setWidth((int)((0.7082999999999999 * width)));
				
views.get("contactslvpnlback").vw.setHeight((int)((0.5663 * height)));
views.get("contactslvpnlback").vw.setLeft((int)((0.0625 * width)));
			
views.get("contactslvpnlback").vw.setTop((int)((0.0723 * height)));
views.get("userpnlimg").vw.setWidth((int)((0.2917 * width)));
views.get("userpnlimg").vw.setHeight((int)((0.1807 * height)));
views.get("userpnlimg").vw.setLeft((int)((0.2708 * width)));
views.get("userpnlimg").vw.setTop((int)((0.0361 * height)));
views.get("userinpnl2").vw.setWidth((int)((0.7500 * width)));
views.get("userinpnl2").vw.setHeight((int)((0.2169 * height)));
views.get("userinpnl2").vw.setLeft((int)((0.0417 * width)));
views.get("userinpnl2").vw.setTop((int)((0.2289 * height)));
views.get("userupdatebtn").vw.setWidth((int)((0.4167 * width)));
		
// This button is shorter than the 0.0482 * height used for the nearby buttons: at height 800 it is
// 33 pixels against 38.
views.get("userupdatebtn").vw.setHeight((int)((0.042199999999999994 * height)));
views.get("userupdatebtn").vw.setLeft((int)((0.20829999999999999 * width)));
views.get("userupdatebtn").vw.setTop((int)((0.4819 * height)));
views.get("userpnlclose").vw.setWidth((int)((0.0833 * width)));
		
views.get("userpnlclose").vw.setHeight((int)((0.0482 * height)));
views.get("userpnlclose").vw.setLeft((int)((0.7500 * width)));
views.get("userpnlclose").vw.setTop((int)((0.000 * height)));
// At width 480 and height 800, dragclvpnlback is 350 by 453 while dragclv is 345 by 449, offset by
// 2 and 1. Inside that panel, dragclv would leave a border of a few pixels.
views.get("dragclv").vw.setWidth((int)((0.7208 * width)));
views.get("dragclv").vw.setHeight((int)((0.5614 * height)));
views.get("dragclv").vw.setLeft((int)((0.0042 * width)));
views.get("dragclv").vw.setTop((int)((0.0024 * height)));
views.get("contactslv").vw.setWidth((int)((0.7000 * width)));
views.get("contactslv").vw.setHeight((int)((0.5614 * height)));
views.get("contactslv").vw.setLeft((int)((0.0042 * width)));
views.get("contactslv").vw.setTop((int)((0.0024 * height)));
// The three userpnllbl views share left 0.4167 * width, 200 at width 480. At height 800 their tops
// are 19, 57 and 115.
views.get("userpnllbl1").vw.setWidth((int)((0.2708 * width)));
views.get("userpnllbl1").vw.setHeight((int)((0.0482 * height)));
views.get("userpnllbl1").vw.setLeft((int)((0.4167 * width)));
views.get("userpnllbl1").vw.setTop((int)((0.0241 * height)));
views.get("userpnllbl2").vw.setWidth((int)((0.2708 * width)));
views.get("userpnllbl2").vw.setHeight((int)((0.0482 * height)));
views.get("userpnllbl2").vw.setLeft((int)((0.4167 * width)));
views.get("userpnllbl2").vw.setTop((int)((0.0723 * height)));
views.get("userpnllbl3").vw.setWidth((int)((0.1875 * width)));
views.get("userpnllbl3").vw.setHeight((int)((0.0482 * height)));
views.get("userpnllbl3").vw.setLeft((int)((0.4167 * width)));
views.get("userpnllbl3").vw.setTop((int)((0.1446 * height)));
views.get("userpnluserid").vw.setWidth((int)((0.3125 * width)));
views.get("userpnluserid").vw.setHeight((int)((0.0482 * height)));
views.get("userpnluserid").vw.setLeft((int)((0.1042 * width)));
views.get("userpnluserid").vw.setTop((int)((0.1446 * height)));
views.get("userpnlstatus").vw.setWidth((int)((0.3333 * width)));
views.get("userpnlstatus").vw.setHeight((int)((0.0482 * height)));
views.get("userpnlstatus").vw.setLeft((int)((0.0625 * width)));
views.get("userpnlstatus").vw.setTop((int)((0.0723 * height)));
views.get("userpnlname").vw.setWidth((int)((0.3333 * width)));
views.get("userpnlname").vw.setHeight((int)((0.0482 * height)));
views.get("userpnlname").vw.setLeft((int)((0.0625 * width)));
views.get("userpnlname").vw.setTop((int)((0.0241 * height)));
// shareid has the same left and top as userpnluserid but is narrower. At width 480 it covers the
// first 39 of that view's 150 pixels.
views.get("shareid").vw.setWidth((int)((0.0833 * width)));
views.get("shareid").vw.setHeight((int)((0.0482 * height)));
views.get("shareid").vw.setLeft((int)((0.1042 * width)));
views.get("shareid").vw.setTop((int)((0.1446 * height)));
}
}
