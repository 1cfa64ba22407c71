/*
 * Sizes and positions a fixed set of named views for one screen layout, based on the width and
 * height passed in. It first sets a scale rate and calls scaleAll on the whole map. It then
 * assigns width, height, left and top to each named view. Most values are a percentage of the full
 * width or height, truncated by an int cast. A few views read bounds that were assigned earlier in
 * the method, so the order of the statements matters and must be kept when lines are moved.
 */
package www.sagital.buysmart.designerscripts;

public class LS_main
{

/**
 * Every key looked up here must be in the map: a missing one makes get return null, and the .vw
 * access then throws NullPointerException, leaving the views handled before it already changed.
 * Each percentage is taken of the whole width or height argument, never of the containing view, so
 * nested views use screen-relative sizes.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before scaleAll so that the call below runs with 0.3.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// scaleAll runs before the explicit bounds. For every view named below, the width, height, left
// and top assigned afterwards are the values that remain.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// The cast binds only to the literal, so (int)1 * width gives exactly width with no truncation.
// The same holds for (int)((0))*width, which gives 0, and (int)((100d / 100))*width, which gives
// width.
views.get("toppnl").vw.setWidth((int)((1))*width);
// The general pattern computes the fraction as a double and then truncates toward zero. With
// height 640, 9.38% gives 60.032, which becomes 60.
views.get("toppnl").vw.setHeight((int)((9.38d / 100)*height));
views.get("toppnl").vw.setLeft((int)((0))*width);
views.get("toppnl").vw.setTop((int)((0))*height);
// With width 360, 16.67% gives 60.012, which truncates to 60.
views.get("toprightbtn").vw.setWidth((int)((16.67d / 100)*width));
views.get("toprightbtn").vw.setHeight((int)((9.38d / 100)*height));
views.get("toprightbtn").vw.setLeft((int)((0))*width);
views.get("toprightbtn").vw.setTop((int)((0))*height);
// With width 360, 66.67% gives 240.012, which becomes 240; starting at left 60, this view ends at
// 300.
views.get("toptitle").vw.setWidth((int)((66.67d / 100)*width));
views.get("toptitle").vw.setHeight((int)((9.38d / 100)*height));
views.get("toptitle").vw.setLeft((int)((16.67d / 100)*width));
views.get("toptitle").vw.setTop((int)((0))*height);
views.get("topleftbtn").vw.setWidth((int)((16.67d / 100)*width));
views.get("topleftbtn").vw.setHeight((int)((9.38d / 100)*height));
// With width 360, 83.33% gives 299.988, which truncates to 299, so this view spans 299 to 359 and
// overlaps toptitle's last pixel.
views.get("topleftbtn").vw.setLeft((int)((83.33d / 100)*width));
views.get("topleftbtn").vw.setTop((int)((0))*height);
// listspnl sits just under the header, since its top equals toppnl's 9.38% height. With height 640
// that is top 60 and height 579, reaching 639.
views.get("listspnl").vw.setWidth((int)((100d / 100))*width);
views.get("listspnl").vw.setHeight((int)((90.62d / 100)*height));
views.get("listspnl").vw.setLeft((int)((0))*width);
views.get("listspnl").vw.setTop((int)((9.38d / 100)*height));
// mainemptylist has the same size as listspnl but a top of 0 instead of 9.38%.
views.get("mainemptylist").vw.setWidth((int)((100d / 100))*width);
views.get("mainemptylist").vw.setHeight((int)((90.62d / 100)*height));
views.get("mainemptylist").vw.setLeft((int)((0))*width);
views.get("mainemptylist").vw.setTop((int)((0))*height);
views.get("tabstrip1").vw.setWidth((int)((100d / 100))*width);
views.get("tabstrip1").vw.setHeight((int)((90.62d / 100)*height));
// These literal zeros give the same result as the (int)((0))*width form used elsewhere.
views.get("tabstrip1").vw.setLeft((int)(0));
views.get("tabstrip1").vw.setTop((int)(0));
views.get("shopitempnl").vw.setWidth((int)((100d / 100))*width);
views.get("shopitempnl").vw.setHeight((int)((90.62d / 100)*height));
// A left of 120% of width (432 for width 360) places the whole panel past the right edge of a
// width-wide area. shopaddpanel, userbackpnl, contactspnl, chatpnl, updateitempnl and categorypnl
// use the same offset.
views.get("shopitempnl").vw.setLeft((int)((120d / 100)*width));
// This reads toppnl's top and height, so it must stay after toppnl's bounds are set. With height
// 640 it gives 0 + 60 = 60, the same top as listspnl.
views.get("shopitempnl").vw.setTop((int)((views.get("toppnl").vw.getTop())+(views.get("toppnl").vw.getHeight())));
views.get("mainlistimg").vw.setWidth((int)((50d / 100)*width));
views.get("mainlistimg").vw.setHeight((int)((27d / 100)*height));
views.get("mainlistimg").vw.setLeft((int)((25d / 100)*width));
// With height 640, 20.88% gives 133.632, which becomes 133; the height of 27% gives 172.8, which
// becomes 172.
views.get("mainlistimg").vw.setTop((int)((20.88d / 100)*height));
views.get("mainlistlbl").vw.setWidth((int)((83.33d / 100)*width));
views.get("mainlistlbl").vw.setHeight((int)((14.06d / 100)*height));
views.get("mainlistlbl").vw.setLeft((int)((8.33d / 100)*width));
// This reads mainlistimg's bounds set just above and adds a 1%-of-height gap before truncating.
// With height 640 that is 133 + 172 + 6.4 = 311.4, which becomes 311.
views.get("mainlistlbl").vw.setTop((int)((views.get("mainlistimg").vw.getTop())+(views.get("mainlistimg").vw.getHeight())+1.0d/100*height));
views.get("adpanelmenu").vw.setWidth((int)((100d / 100))*width);
views.get("adpanelmenu").vw.setHeight((int)((8d / 100)*height));
views.get("adpanelmenu").vw.setLeft((int)((0))*width);
// This depends on mainemptylist's height and on this view's own height from the previous
// statement. With height 640 it is 579 − 51 = 528, so the bottom edge lands at 579, matching
// mainemptylist's height.
views.get("adpanelmenu").vw.setTop((int)((views.get("mainemptylist").vw.getHeight())-(views.get("adpanelmenu").vw.getHeight())));
views.get("mainplusbtn").vw.setWidth((int)((14.5d / 100)*width));
// The height copies the width set just before it, which makes the button square. With width 360,
// 14.5% gives 52.2, so the button is 52 by 52. maindownbtn, shopplusbtn and shopchatbtn use the
// same trick, so each setWidth must come before its setHeight.
views.get("mainplusbtn").vw.setHeight((int)(views.get("mainplusbtn").vw.getWidth()));
views.get("mainplusbtn").vw.setLeft((int)((80.56d / 100)*width));
// With height 640, 80.69% gives 516.416, which becomes 516; the 52-pixel button then ends at 568,
// above adpanelmenu's top of 528 plus its height.
views.get("mainplusbtn").vw.setTop((int)((80.69d / 100)*height));
views.get("maindownbtn").vw.setWidth((int)((14.5d / 100)*width));
views.get("maindownbtn").vw.setHeight((int)(views.get("maindownbtn").vw.getWidth()));
views.get("maindownbtn").vw.setLeft((int)((5.56d / 100)*width));
views.get("maindownbtn").vw.setTop((int)((80.69d / 100)*height));
// shopplusbtn and shopchatbtn repeat the bounds of mainplusbtn and maindownbtn: one on the right
// at 80.56% and one on the left at 5.56%.
views.get("shopplusbtn").vw.setWidth((int)((14.5d / 100)*width));
views.get("shopplusbtn").vw.setHeight((int)(views.get("shopplusbtn").vw.getWidth()));
views.get("shopplusbtn").vw.setLeft((int)((80.56d / 100)*width));
views.get("shopplusbtn").vw.setTop((int)((80.69d / 100)*height));
views.get("shopchatbtn").vw.setWidth((int)((14.5d / 100)*width));
views.get("shopchatbtn").vw.setHeight((int)(views.get("shopchatbtn").vw.getWidth()));
views.get("shopchatbtn").vw.setLeft((int)((5.56d / 100)*width));
views.get("shopchatbtn").vw.setTop((int)((80.69d / 100)*height));
views.get("shopaddpanel").vw.setWidth((int)((100d / 100))*width);
views.get("shopaddpanel").vw.setHeight((int)((100d / 100))*height);
views.get("shopaddpanel").vw.setLeft((int)((120d / 100)*width));
views.get("shopaddpanel").vw.setTop((int)((0))*height);
views.get("shopaddtoppnl").vw.setWidth((int)((100d / 100))*width);
views.get("shopaddtoppnl").vw.setHeight((int)((9.38d / 100)*height));
views.get("shopaddtoppnl").vw.setLeft((int)((0))*width);
views.get("shopaddtoppnl").vw.setTop((int)((0))*height);
// The shopaddpanel header repeats the main header's three-column split of 16.67%, 66.67% and
// 16.67% across a 9.38% band.
views.get("shopaddmicro").vw.setWidth((int)((16.67d / 100)*width));
views.get("shopaddmicro").vw.setHeight((int)((9.38d / 100)*height));
views.get("shopaddmicro").vw.setLeft((int)((0))*width);
views.get("shopaddmicro").vw.setTop((int)((0))*height);
views.get("shopaddet").vw.setWidth((int)((66.67d / 100)*width));
views.get("shopaddet").vw.setHeight((int)((9.38d / 100)*height));
views.get("shopaddet").vw.setLeft((int)((16.67d / 100)*width));
views.get("shopaddet").vw.setTop((int)((0))*height);
views.get("shopaddback").vw.setWidth((int)((16.67d / 100)*width));
views.get("shopaddback").vw.setHeight((int)((9.38d / 100)*height));
views.get("shopaddback").vw.setLeft((int)((83.33d / 100)*width));
views.get("shopaddback").vw.setTop((int)((0))*height);
views.get("shopaddtoppnl2").vw.setWidth((int)((100d / 100))*width);
views.get("shopaddtoppnl2").vw.setHeight((int)((6.25d / 100)*height));
views.get("shopaddtoppnl2").vw.setLeft((int)((0))*width);
// The top of 9.38% equals shopaddtoppnl's height, so this second bar starts where the first ends.
// It runs to 15.63% of height.
views.get("shopaddtoppnl2").vw.setTop((int)((9.38d / 100)*height));
// The three tabs are each 33.06% wide, but their lefts step by about a third. With width 360 each
// is 119 wide at lefts 0, 119 and 240. The first two touch at 119, the second ends at 238, and the
// third starts at 240.
views.get("shopaddall").vw.setWidth((int)((33.06d / 100)*width));
views.get("shopaddall").vw.setHeight((int)((5.94d / 100)*height));
views.get("shopaddall").vw.setLeft((int)((0))*width);
// With height 640, 0.16% gives 1.024, which becomes 1. The tab ends at 1 + 38 = 39, inside the
// 40-pixel bar.
views.get("shopaddall").vw.setTop((int)((0.16d / 100)*height));
views.get("shopaddfav").vw.setWidth((int)((33.06d / 100)*width));
views.get("shopaddfav").vw.setHeight((int)((5.94d / 100)*height));
views.get("shopaddfav").vw.setLeft((int)((33.33d / 100)*width));
views.get("shopaddfav").vw.setTop((int)((0.16d / 100)*height));
views.get("shopaddrecent").vw.setWidth((int)((33.06d / 100)*width));
views.get("shopaddrecent").vw.setHeight((int)((5.94d / 100)*height));
views.get("shopaddrecent").vw.setLeft((int)((66.67d / 100)*width));
views.get("shopaddrecent").vw.setTop((int)((0.16d / 100)*height));
// The top of 15.62% plus the height of 84.38% makes 100%, so the panel fills everything below the
// two bars. searchnotfoundpnl takes exactly the same bounds.
views.get("searchpnl").vw.setWidth((int)((100d / 100))*width);
views.get("searchpnl").vw.setHeight((int)((84.38d / 100)*height));
views.get("searchpnl").vw.setLeft((int)((0))*width);
views.get("searchpnl").vw.setTop((int)((15.62d / 100)*height));
views.get("searchnotfoundpnl").vw.setWidth((int)((100d / 100))*width);
views.get("searchnotfoundpnl").vw.setHeight((int)((84.38d / 100)*height));
views.get("searchnotfoundpnl").vw.setLeft((int)((0))*width);
views.get("searchnotfoundpnl").vw.setTop((int)((15.62d / 100)*height));
// The left of 27.78% plus the width of 44.44% ends at 72.22%, which leaves equal 27.78% margins on
// both sides.
views.get("notfoundimg").vw.setWidth((int)((44.44d / 100)*width));
views.get("notfoundimg").vw.setHeight((int)((25d / 100)*height));
views.get("notfoundimg").vw.setLeft((int)((27.78d / 100)*width));
views.get("notfoundimg").vw.setTop((int)((20.31d / 100)*height));
views.get("notfoundlbl").vw.setWidth((int)((83.33d / 100)*width));
views.get("notfoundlbl").vw.setHeight((int)((9.38d / 100)*height));
views.get("notfoundlbl").vw.setLeft((int)((8.33d / 100)*width));
views.get("notfoundlbl").vw.setTop((int)((48d / 100)*height));
views.get("userupdatebtn").vw.setWidth((int)((66.67d / 100)*width));
views.get("userupdatebtn").vw.setHeight((int)((5.47d / 100)*height));
views.get("userupdatebtn").vw.setLeft((int)((5.56d / 100)*width));
views.get("userupdatebtn").vw.setTop((int)((48.91d / 100)*height));
views.get("userbackpnl").vw.setWidth((int)((100d / 100))*width);
views.get("userbackpnl").vw.setHeight((int)((100d / 100))*height);
views.get("userbackpnl").vw.setLeft((int)((120d / 100)*width));
views.get("userbackpnl").vw.setTop((int)((0))*height);
// 11.11% + 77.78% = 88.89%, which centres the panel. userpnlclose's left of 63.89% plus its width
// of 13.89% ends at exactly 77.78%, this panel's width.
views.get("userinpnl").vw.setWidth((int)((77.78d / 100)*width));
views.get("userinpnl").vw.setHeight((int)((56.25d / 100)*height));
views.get("userinpnl").vw.setLeft((int)((11.11d / 100)*width));
views.get("userinpnl").vw.setTop((int)((21.88d / 100)*height));
views.get("userpnlclose").vw.setWidth((int)((13.89d / 100)*width));
views.get("userpnlclose").vw.setHeight((int)((7.81d / 100)*height));
views.get("userpnlclose").vw.setLeft((int)((63.89d / 100)*width));
views.get("userpnlclose").vw.setTop((int)((0))*height);
views.get("userpnlimg").vw.setWidth((int)((33.33d / 100)*width));
// This is square from its own width. With width 360, 33.33% gives 119.988, so the view is 119 by
// 119.
views.get("userpnlimg").vw.setHeight((int)(views.get("userpnlimg").vw.getWidth()));
views.get("userpnlimg").vw.setLeft((int)((22.22d / 100)*width));
views.get("userpnlimg").vw.setTop((int)((3.12d / 100)*height));
views.get("userinpnl2").vw.setWidth((int)((72.22d / 100)*width));
views.get("userinpnl2").vw.setHeight((int)((21.88d / 100)*height));
views.get("userinpnl2").vw.setLeft((int)((2.78d / 100)*width));
views.get("userinpnl2").vw.setTop((int)((25d / 100)*height));
// Three labels stack in a column at 41.67%. Their tops of 1.56%, 7.81% and 14.06% step by 6.25%,
// their own height, so they stack with no gap. userpnlname, userpnlstatus and userpnluserid use
// the same tops in the left column.
views.get("userpnllbl1").vw.setWidth((int)((27.78d / 100)*width));
views.get("userpnllbl1").vw.setHeight((int)((6.25d / 100)*height));
views.get("userpnllbl1").vw.setLeft((int)((41.67d / 100)*width));
views.get("userpnllbl1").vw.setTop((int)((1.56d / 100)*height));
views.get("userpnllbl2").vw.setWidth((int)((27.78d / 100)*width));
views.get("userpnllbl2").vw.setHeight((int)((6.25d / 100)*height));
views.get("userpnllbl2").vw.setLeft((int)((41.67d / 100)*width));
views.get("userpnllbl2").vw.setTop((int)((7.81d / 100)*height));
views.get("userpnllbl3").vw.setWidth((int)((27.78d / 100)*width));
views.get("userpnllbl3").vw.setHeight((int)((6.25d / 100)*height));
views.get("userpnllbl3").vw.setLeft((int)((41.67d / 100)*width));
views.get("userpnllbl3").vw.setTop((int)((14.06d / 100)*height));
views.get("userpnlname").vw.setWidth((int)((38.89d / 100)*width));
views.get("userpnlname").vw.setHeight((int)((6.25d / 100)*height));
views.get("userpnlname").vw.setLeft((int)((2.78d / 100)*width));
views.get("userpnlname").vw.setTop((int)((1.56d / 100)*height));
views.get("userpnlstatus").vw.setWidth((int)((38.89d / 100)*width));
views.get("userpnlstatus").vw.setHeight((int)((6.25d / 100)*height));
views.get("userpnlstatus").vw.setLeft((int)((2.78d / 100)*width));
views.get("userpnlstatus").vw.setTop((int)((7.81d / 100)*height));
views.get("userpnluserid").vw.setWidth((int)((38.89d / 100)*width));
views.get("userpnluserid").vw.setHeight((int)((6.25d / 100)*height));
views.get("userpnluserid").vw.setLeft((int)((2.78d / 100)*width));
views.get("userpnluserid").vw.setTop((int)((14.06d / 100)*height));
// shareid has the same left and top as userpnluserid but is only 11.11% wide, against 38.89%, so
// it covers that view's left part.
views.get("shareid").vw.setWidth((int)((11.11d / 100)*width));
views.get("shareid").vw.setHeight((int)((6.25d / 100)*height));
views.get("shareid").vw.setLeft((int)((2.78d / 100)*width));
views.get("shareid").vw.setTop((int)((14.06d / 100)*height));
views.get("contactspnl").vw.setWidth((int)((100d / 100))*width);
views.get("contactspnl").vw.setHeight((int)((100d / 100))*height);
views.get("contactspnl").vw.setLeft((int)((120d / 100)*width));
views.get("contactspnl").vw.setTop((int)((0))*height);
views.get("contactspnlin").vw.setWidth((int)((88.89d / 100)*width));
views.get("contactspnlin").vw.setHeight((int)((71.88d / 100)*height));
views.get("contactspnlin").vw.setLeft((int)((5.56d / 100)*width));
views.get("contactspnlin").vw.setTop((int)((14.06d / 100)*height));
// This copies contactspnlin's width, so contactspnlin must keep its place earlier in the method.
// With width 360 that width is 320.004, which becomes 320.
views.get("contactslbl2").vw.setWidth((int)(views.get("contactspnlin").vw.getWidth()));
views.get("contactslbl2").vw.setHeight((int)((6.25d / 100)*height));
views.get("contactslbl2").vw.setLeft((int)(0));
views.get("contactslbl2").vw.setTop((int)((0))*height);
views.get("contactexit").vw.setWidth((int)((11.11d / 100)*width));
views.get("contactexit").vw.setHeight((int)((6.25d / 100)*height));
views.get("contactexit").vw.setLeft((int)((77.78d / 100)*width));
views.get("contactexit").vw.setTop((int)((0))*height);
// contactslv starts at 6.25%, which is contactslbl2's height. 6.25% + 57.81% = 64.06%, which is
// contactsadd's top, and 64.06% + 7.81% = 71.87%, just under contactspnlin's 71.88% height.
views.get("contactslv").vw.setWidth((int)((88.89d / 100)*width));
views.get("contactslv").vw.setHeight((int)((57.81d / 100)*height));
views.get("contactslv").vw.setLeft((int)((0))*width);
views.get("contactslv").vw.setTop((int)((6.25d / 100)*height));
views.get("contactsadd").vw.setWidth((int)((88.89d / 100)*width));
views.get("contactsadd").vw.setHeight((int)((7.81d / 100)*height));
views.get("contactsadd").vw.setLeft((int)((0))*width);
views.get("contactsadd").vw.setTop((int)((64.06d / 100)*height));
views.get("contactslbl").vw.setWidth((int)((66.67d / 100)*width));
views.get("contactslbl").vw.setHeight((int)((7.81d / 100)*height));
views.get("contactslbl").vw.setLeft((int)((11.11d / 100)*width));
views.get("contactslbl").vw.setTop((int)((0))*height);
views.get("userinfopnl").vw.setWidth((int)((50d / 100)*width));
views.get("userinfopnl").vw.setHeight((int)((18.75d / 100)*height));
views.get("userinfopnl").vw.setLeft((int)((0))*width);
views.get("userinfopnl").vw.setTop((int)((20.31d / 100)*height));
views.get("userlbl4").vw.setWidth((int)((47.22d / 100)*width));
views.get("userlbl4").vw.setHeight((int)((4.69d / 100)*height));
views.get("userlbl4").vw.setLeft((int)((2.78d / 100)*width));
views.get("userlbl4").vw.setTop((int)((0))*height);
views.get("userarrow").vw.setWidth((int)((11.11d / 100)*width));
views.get("userarrow").vw.setHeight((int)((14.06d / 100)*height));
views.get("userarrow").vw.setLeft((int)((5.56d / 100)*width));
views.get("userarrow").vw.setTop((int)((4.69d / 100)*height));
// The top of 57.81% plus the height of 42.19% reaches 100% of height, so this panel sits at the
// bottom. Its left of 120% starts it beyond the width.
views.get("chatpnl").vw.setWidth((int)((100d / 100))*width);
views.get("chatpnl").vw.setHeight((int)((42.19d / 100)*height));
views.get("chatpnl").vw.setLeft((int)((120d / 100)*width));
views.get("chatpnl").vw.setTop((int)((57.81d / 100)*height));
views.get("chatclose").vw.setWidth((int)((11.11d / 100)*width));
views.get("chatclose").vw.setHeight((int)((6.25d / 100)*height));
views.get("chatclose").vw.setLeft((int)((88.89d / 100)*width));
views.get("chatclose").vw.setTop((int)((0))*height);
views.get("chatpnlin").vw.setWidth((int)((100d / 100))*width);
views.get("chatpnlin").vw.setHeight((int)((7.81d / 100)*height));
views.get("chatpnlin").vw.setLeft((int)((0))*width);
// The top of 34.38% plus the height of 7.81% equals chatpnl's 42.19% height. chatsend's left of
// 86.11% plus its width of 13.89% reaches the full width.
views.get("chatpnlin").vw.setTop((int)((34.38d / 100)*height));
views.get("chatmic").vw.setWidth((int)((13.89d / 100)*width));
views.get("chatmic").vw.setHeight((int)((7.81d / 100)*height));
views.get("chatmic").vw.setLeft((int)((0))*width);
views.get("chatmic").vw.setTop((int)((0))*height);
views.get("chatsend").vw.setWidth((int)((13.89d / 100)*width));
views.get("chatsend").vw.setHeight((int)((7.81d / 100)*height));
views.get("chatsend").vw.setLeft((int)((86.11d / 100)*width));
views.get("chatsend").vw.setTop((int)((0))*height);
views.get("updateitempnl").vw.setWidth((int)((100d / 100))*width);
views.get("updateitempnl").vw.setHeight((int)((100d / 100))*height);
views.get("updateitempnl").vw.setLeft((int)((120d / 100)*width));
views.get("updateitempnl").vw.setTop((int)((0))*height);
// The 26.56% header holds the back and menu buttons at the top (9.38%). updateitemname and
// updatesavebtn sit in a row at 17.19% that ends at 25%.
views.get("updatetoppnl").vw.setWidth((int)((100d / 100))*width);
views.get("updatetoppnl").vw.setHeight((int)((26.56d / 100)*height));
views.get("updatetoppnl").vw.setLeft((int)((0))*width);
views.get("updatetoppnl").vw.setTop((int)((0))*height);
views.get("updatebackbtn").vw.setWidth((int)((16.67d / 100)*width));
views.get("updatebackbtn").vw.setHeight((int)((9.38d / 100)*height));
views.get("updatebackbtn").vw.setLeft((int)((83.33d / 100)*width));
views.get("updatebackbtn").vw.setTop((int)((0))*height);
views.get("updatemenubtn").vw.setWidth((int)((16.67d / 100)*width));
views.get("updatemenubtn").vw.setHeight((int)((9.38d / 100)*height));
views.get("updatemenubtn").vw.setLeft((int)((0))*width);
views.get("updatemenubtn").vw.setTop((int)((0))*height);
views.get("updateitemname").vw.setWidth((int)((75d / 100)*width));
views.get("updateitemname").vw.setHeight((int)((7.81d / 100)*height));
views.get("updateitemname").vw.setLeft((int)((16.67d / 100)*width));
views.get("updateitemname").vw.setTop((int)((17.19d / 100)*height));
views.get("updatesavebtn").vw.setWidth((int)((16.67d / 100)*width));
views.get("updatesavebtn").vw.setHeight((int)((7.81d / 100)*height));
views.get("updatesavebtn").vw.setLeft((int)((0))*width);
views.get("updatesavebtn").vw.setTop((int)((17.19d / 100)*height));
// The top of 34.38% plus the height of 50% ends at 84.38% of height.
views.get("updatepnlin").vw.setWidth((int)((88.89d / 100)*width));
views.get("updatepnlin").vw.setHeight((int)((50d / 100)*height));
views.get("updatepnlin").vw.setLeft((int)((5.56d / 100)*width));
views.get("updatepnlin").vw.setTop((int)((34.38d / 100)*height));
// The labels at 55.56% and the fields from updateid to updatecomment at 2.78% share row tops of
// 1.56%, 9.38%, 17.19%, 25%, 32.81% and 40.62%. Each step is 7.81%, the row height.
views.get("updatelbl1").vw.setWidth((int)((33.33d / 100)*width));
views.get("updatelbl1").vw.setHeight((int)((7.81d / 100)*height));
views.get("updatelbl1").vw.setLeft((int)((55.56d / 100)*width));
views.get("updatelbl1").vw.setTop((int)((1.56d / 100)*height));
views.get("updatelbl2").vw.setWidth((int)((33.33d / 100)*width));
views.get("updatelbl2").vw.setHeight((int)((7.81d / 100)*height));
views.get("updatelbl2").vw.setLeft((int)((55.56d / 100)*width));
views.get("updatelbl2").vw.setTop((int)((9.38d / 100)*height));
views.get("updatelbl3").vw.setWidth((int)((33.33d / 100)*width));
views.get("updatelbl3").vw.setHeight((int)((7.81d / 100)*height));
views.get("updatelbl3").vw.setLeft((int)((55.56d / 100)*width));
views.get("updatelbl3").vw.setTop((int)((17.19d / 100)*height));
views.get("updatelbl4").vw.setWidth((int)((33.33d / 100)*width));
views.get("updatelbl4").vw.setHeight((int)((7.81d / 100)*height));
views.get("updatelbl4").vw.setLeft((int)((55.56d / 100)*width));
views.get("updatelbl4").vw.setTop((int)((25d / 100)*height));
views.get("updatelbl5").vw.setWidth((int)((33.33d / 100)*width));
views.get("updatelbl5").vw.setHeight((int)((7.81d / 100)*height));
views.get("updatelbl5").vw.setLeft((int)((55.56d / 100)*width));
views.get("updatelbl5").vw.setTop((int)((32.81d / 100)*height));
views.get("updatelbl6").vw.setWidth((int)((33.33d / 100)*width));
views.get("updatelbl6").vw.setHeight((int)((7.81d / 100)*height));
views.get("updatelbl6").vw.setLeft((int)((55.56d / 100)*width));
views.get("updatelbl6").vw.setTop((int)((40.62d / 100)*height));
views.get("updateid").vw.setWidth((int)((52.78d / 100)*width));
views.get("updateid").vw.setHeight((int)((7.81d / 100)*height));
views.get("updateid").vw.setLeft((int)((2.78d / 100)*width));
views.get("updateid").vw.setTop((int)((1.56d / 100)*height));
views.get("updatecat").vw.setWidth((int)((52.78d / 100)*width));
views.get("updatecat").vw.setHeight((int)((7.81d / 100)*height));
views.get("updatecat").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatecat").vw.setTop((int)((9.38d / 100)*height));
views.get("updateunit").vw.setWidth((int)((52.78d / 100)*width));
views.get("updateunit").vw.setHeight((int)((7.81d / 100)*height));
views.get("updateunit").vw.setLeft((int)((2.78d / 100)*width));
views.get("updateunit").vw.setTop((int)((17.19d / 100)*height));
views.get("updateprice").vw.setWidth((int)((52.78d / 100)*width));
views.get("updateprice").vw.setHeight((int)((7.81d / 100)*height));
views.get("updateprice").vw.setLeft((int)((2.78d / 100)*width));
views.get("updateprice").vw.setTop((int)((25d / 100)*height));
views.get("updatecomment").vw.setWidth((int)((52.78d / 100)*width));
views.get("updatecomment").vw.setHeight((int)((7.81d / 100)*height));
views.get("updatecomment").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatecomment").vw.setTop((int)((32.81d / 100)*height));
views.get("updatefav").vw.setWidth((int)((8.33d / 100)*width));
views.get("updatefav").vw.setHeight((int)((4.69d / 100)*height));
views.get("updatefav").vw.setLeft((int)((25d / 100)*width));
views.get("updatefav").vw.setTop((int)((42.19d / 100)*height));
// updatelbl7, updatelbl8 and updatelbl9 share the left and top of updatecat, updateunit and
// updateprice but are 11.11% wide, so they cover those fields' left part.
views.get("updatelbl7").vw.setWidth((int)((11.11d / 100)*width));
views.get("updatelbl7").vw.setHeight((int)((7.81d / 100)*height));
views.get("updatelbl7").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatelbl7").vw.setTop((int)((9.38d / 100)*height));
views.get("updatelbl8").vw.setWidth((int)((11.11d / 100)*width));
views.get("updatelbl8").vw.setHeight((int)((7.81d / 100)*height));
views.get("updatelbl8").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatelbl8").vw.setTop((int)((17.19d / 100)*height));
views.get("updatelbl9").vw.setWidth((int)((11.11d / 100)*width));
views.get("updatelbl9").vw.setHeight((int)((7.81d / 100)*height));
views.get("updatelbl9").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatelbl9").vw.setTop((int)((25d / 100)*height));
// The horizontal lines are 0.16% of height tall. With height 640 that is 1.024, which becomes 1,
// but with height 600 it is 0.96, which becomes 0. Their tops sit on the row boundaries from 1.56%
// (updatep8) to 48.44% (updatep9). Each spans 2.78% to 86.11% of width.
views.get("updatep1").vw.setWidth((int)((83.33d / 100)*width));
views.get("updatep1").vw.setHeight((int)((0.16d / 100)*height));
views.get("updatep1").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatep1").vw.setTop((int)((9.38d / 100)*height));
views.get("updatep2").vw.setWidth((int)((83.33d / 100)*width));
views.get("updatep2").vw.setHeight((int)((0.16d / 100)*height));
views.get("updatep2").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatep2").vw.setTop((int)((17.19d / 100)*height));
views.get("updatep8").vw.setWidth((int)((83.33d / 100)*width));
views.get("updatep8").vw.setHeight((int)((0.16d / 100)*height));
views.get("updatep8").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatep8").vw.setTop((int)((1.56d / 100)*height));
views.get("updatep3").vw.setWidth((int)((83.33d / 100)*width));
views.get("updatep3").vw.setHeight((int)((0.16d / 100)*height));
views.get("updatep3").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatep3").vw.setTop((int)((25d / 100)*height));
views.get("updatep4").vw.setWidth((int)((83.33d / 100)*width));
views.get("updatep4").vw.setHeight((int)((0.16d / 100)*height));
views.get("updatep4").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatep4").vw.setTop((int)((32.81d / 100)*height));
views.get("updatep5").vw.setWidth((int)((83.33d / 100)*width));
views.get("updatep5").vw.setHeight((int)((0.16d / 100)*height));
views.get("updatep5").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatep5").vw.setTop((int)((40.62d / 100)*height));
views.get("updatep9").vw.setWidth((int)((83.33d / 100)*width));
views.get("updatep9").vw.setHeight((int)((0.16d / 100)*height));
views.get("updatep9").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatep9").vw.setTop((int)((48.44d / 100)*height));
// The vertical lines are 0.28% of width wide; with width 360 that is 1.008, which becomes 1. They
// run from 1.56% for 46.88%, ending at 48.44%, updatep9's top. Their lefts of 2.78% and 86.11%
// match the ends of the horizontal lines.
views.get("updatep6").vw.setWidth((int)((0.28d / 100)*width));
views.get("updatep6").vw.setHeight((int)((46.88d / 100)*height));
views.get("updatep6").vw.setLeft((int)((2.78d / 100)*width));
views.get("updatep6").vw.setTop((int)((1.56d / 100)*height));
views.get("updatep7").vw.setWidth((int)((0.28d / 100)*width));
views.get("updatep7").vw.setHeight((int)((46.88d / 100)*height));
views.get("updatep7").vw.setLeft((int)((86.11d / 100)*width));
views.get("updatep7").vw.setTop((int)((1.56d / 100)*height));
views.get("chatclv").vw.setWidth((int)((83.33d / 100)*width));
views.get("chatclv").vw.setHeight((int)((31.25d / 100)*height));
views.get("chatclv").vw.setLeft((int)((8.33d / 100)*width));
views.get("chatclv").vw.setTop((int)((1.56d / 100)*height));
views.get("chatdelete").vw.setWidth((int)((11.11d / 100)*width));
views.get("chatdelete").vw.setHeight((int)((6.25d / 100)*height));
views.get("chatdelete").vw.setLeft((int)((0))*width);
views.get("chatdelete").vw.setTop((int)((0))*height);
// Unlike the other full-size panels, userbiginfo is placed at left 0 rather than 120% of width.
views.get("userbiginfo").vw.setWidth((int)((100d / 100))*width);
views.get("userbiginfo").vw.setHeight((int)((100d / 100))*height);
views.get("userbiginfo").vw.setLeft((int)((0))*width);
views.get("userbiginfo").vw.setTop((int)((0))*height);
views.get("userinfopnlin").vw.setWidth((int)((77.78d / 100)*width));
views.get("userinfopnlin").vw.setHeight((int)((57.81d / 100)*height));
views.get("userinfopnlin").vw.setLeft((int)((11.11d / 100)*width));
views.get("userinfopnlin").vw.setTop((int)((21.88d / 100)*height));
// userinfoclose and userinfodelete are given bounds here and then given new ones a few statements
// below. The later values are the ones left after the method returns.
views.get("userinfoclose").vw.setWidth((int)((13.89d / 100)*width));
views.get("userinfoclose").vw.setHeight((int)((7.81d / 100)*height));
views.get("userinfoclose").vw.setLeft((int)((63.89d / 100)*width));
views.get("userinfoclose").vw.setTop((int)((0))*height);
views.get("userinfodelete").vw.setWidth((int)((13.89d / 100)*width));
views.get("userinfodelete").vw.setHeight((int)((7.81d / 100)*height));
views.get("userinfodelete").vw.setLeft((int)((0))*width);
views.get("userinfodelete").vw.setTop((int)((0))*height);
// userinfoimg has the same width and height as userinfopnlin, at origin 0,0.
views.get("userinfoimg").vw.setWidth((int)((77.78d / 100)*width));
views.get("userinfoimg").vw.setHeight((int)((57.81d / 100)*height));
views.get("userinfoimg").vw.setLeft((int)((0))*width);
views.get("userinfoimg").vw.setTop((int)((0))*height);
views.get("userinfotoppnl").vw.setWidth((int)((77.78d / 100)*width));
views.get("userinfotoppnl").vw.setHeight((int)((6.25d / 100)*height));
views.get("userinfotoppnl").vw.setLeft((int)((0))*width);
views.get("userinfotoppnl").vw.setTop((int)((0))*height);
// These values replace userinfodelete's earlier 13.89% by 7.81% bounds.
views.get("userinfodelete").vw.setWidth((int)((11.11d / 100)*width));
views.get("userinfodelete").vw.setHeight((int)((6.25d / 100)*height));
views.get("userinfodelete").vw.setLeft((int)((0))*width);
views.get("userinfodelete").vw.setTop((int)((0))*height);
// These values replace userinfoclose's earlier bounds. The left of 66.67% plus the width of 11.11%
// ends at 77.78%, userinfopnlin's width.
views.get("userinfoclose").vw.setWidth((int)((11.11d / 100)*width));
views.get("userinfoclose").vw.setHeight((int)((6.25d / 100)*height));
views.get("userinfoclose").vw.setLeft((int)((66.67d / 100)*width));
views.get("userinfoclose").vw.setTop((int)((0))*height);
// The top of 45.31% plus the height of 12.5% equals 57.81%, userinfopnlin's height, so this bar's
// bottom edge matches it.
views.get("userinfobottompnl").vw.setWidth((int)((77.78d / 100)*width));
views.get("userinfobottompnl").vw.setHeight((int)((12.5d / 100)*height));
views.get("userinfobottompnl").vw.setLeft((int)((0))*width);
views.get("userinfobottompnl").vw.setTop((int)((45.31d / 100)*height));
// The two labels at 50% and the name and status views at 0 share tops of 0% and 6.25%, a step
// equal to their 6.25% height.
views.get("userinfolbl1").vw.setWidth((int)((27.78d / 100)*width));
views.get("userinfolbl1").vw.setHeight((int)((6.25d / 100)*height));
views.get("userinfolbl1").vw.setLeft((int)((50d / 100)*width));
views.get("userinfolbl1").vw.setTop((int)((0))*height);
views.get("userinfolbl2").vw.setWidth((int)((27.78d / 100)*width));
views.get("userinfolbl2").vw.setHeight((int)((6.25d / 100)*height));
views.get("userinfolbl2").vw.setLeft((int)((50d / 100)*width));
views.get("userinfolbl2").vw.setTop((int)((6.25d / 100)*height));
views.get("userinfoname").vw.setWidth((int)((47.22d / 100)*width));
views.get("userinfoname").vw.setHeight((int)((6.25d / 100)*height));
views.get("userinfoname").vw.setLeft((int)((0))*width);
views.get("userinfoname").vw.setTop((int)((0))*height);
views.get("userinfostatus").vw.setWidth((int)((47.22d / 100)*width));
views.get("userinfostatus").vw.setHeight((int)((6.25d / 100)*height));
views.get("userinfostatus").vw.setLeft((int)((0))*width);
views.get("userinfostatus").vw.setTop((int)((6.25d / 100)*height));
views.get("categorypnl").vw.setWidth((int)((100d / 100))*width);
views.get("categorypnl").vw.setHeight((int)((100d / 100))*height);
views.get("categorypnl").vw.setLeft((int)((120d / 100)*width));
views.get("categorypnl").vw.setTop((int)((0))*height);
// The top of 7.81% plus the height of 84.38% ends at 92.19% of height.
views.get("catpnlin").vw.setWidth((int)((88.89d / 100)*width));
views.get("catpnlin").vw.setHeight((int)((84.38d / 100)*height));
views.get("catpnlin").vw.setLeft((int)((5.56d / 100)*width));
views.get("catpnlin").vw.setTop((int)((7.81d / 100)*height));
// Inside catpnlin, catlbl1 ends at 6.25% and catlbl2 runs from 7.81% to 15.62%. catulv runs from
// 17.19% to 71.88%, and catexitbtn from 75% to 81.25%, all within catpnlin's 84.38% height.
views.get("catlbl1").vw.setWidth((int)((83.33d / 100)*width));
views.get("catlbl1").vw.setHeight((int)((4.69d / 100)*height));
views.get("catlbl1").vw.setLeft((int)((2.78d / 100)*width));
views.get("catlbl1").vw.setTop((int)((1.56d / 100)*height));
views.get("catlbl2").vw.setWidth((int)((83.33d / 100)*width));
views.get("catlbl2").vw.setHeight((int)((7.81d / 100)*height));
views.get("catlbl2").vw.setLeft((int)((2.78d / 100)*width));
views.get("catlbl2").vw.setTop((int)((7.81d / 100)*height));
views.get("catulv").vw.setWidth((int)((83.33d / 100)*width));
views.get("catulv").vw.setHeight((int)((54.69d / 100)*height));
views.get("catulv").vw.setLeft((int)((2.78d / 100)*width));
views.get("catulv").vw.setTop((int)((17.19d / 100)*height));
views.get("catexitbtn").vw.setWidth((int)((63.33d / 100)*width));
views.get("catexitbtn").vw.setHeight((int)((6.25d / 100)*height));
// centered horizontally inside catpnlin
views.get("catexitbtn").vw.setLeft((int)((views.get("catpnlin").vw.getWidth())/2.0-views.get("catexitbtn").vw.getWidth()/2.0));
// With height 640, 75% gives 480.
views.get("catexitbtn").vw.setTop((int)((75d / 100)*height));
}
}
