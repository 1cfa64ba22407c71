/*
 * Sets the size and position of each named view in one layout as fixed percentages of the width
 * and height passed in. A single static method first sets a scale rate and runs
 * LayoutBuilder.scaleAll over the views map. It then looks up each view by key and calls setWidth,
 * setHeight, setLeft and setTop with a percentage of width or height, truncated to int. Every
 * value comes only from width and height, not from a parent's size or a view's current size, so
 * repeating the call with the same arguments gives the same geometry.
 */
package www.sagital.buysmart.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds only the static method below and keeps no fields, so all state lives in the views map
 * passed in.
 */
public class LS_searchlistlayout {

/**
 * Expects views to hold an entry for every key looked up below. Map.get returns null for an absent
 * key, and the following .vw access then throws NullPointerException, leaving the views handled
 * before it already moved. width and height are the pixel extents that every percentage is taken
 * from.
 */
public static void LS_general(BA ba, View rootPanel,
LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) throws Exception{LayoutBuilder.setScaleRate(0.3);
// Runs after setScaleRate so it uses the 0.3 rate. The setWidth, setHeight, setLeft and setTop
// calls that follow replace those four values for each listed view; anything else scaleAll changes
// is left as it is.
LayoutBuilder.scaleAll(views);
// Each value is pct / 100 * width (or height) computed in double, then cast to int, which
// truncates toward zero: with height 750, 93.33% gives 699.975, set as 699.
views.get("searchmidpnl").vw.setWidth((int)((100d / 100 * width)));
views.get("searchmidpnl").vw.setHeight((int)((93.33d / 100 * height)));
views.get("searchmidpnl").vw.setLeft((int)((0d / 100 * width)));
views.get("searchmidpnl").vw.setTop((int)((0d / 100 * height)));
views.get("searchpnlall").vw.setWidth((int)((100d / 100 * width)));
views.get("searchpnlall").vw.setHeight((int)((78.67d / 100 * height)));
// searchpnlall, searchfavpnl and searchlastpnl share one size and top but sit at 109.52%, 219.05%
// and 328.57% of width, so each starts past the right edge of a width-wide area; with width 420
// their lefts are 459, 920 and 1379. Their 14.67% top equals searchtoppnl's height.
views.get("searchpnlall").vw.setLeft((int)((109.52d / 100 * width)));
views.get("searchpnlall").vw.setTop((int)((14.67d / 100 * height)));
views.get("searchfavpnl").vw.setWidth((int)((100d / 100 * width)));
views.get("searchfavpnl").vw.setHeight((int)((78.67d / 100 * height)));
views.get("searchfavpnl").vw.setLeft((int)((219.05d / 100 * width)));
views.get("searchfavpnl").vw.setTop((int)((14.67d / 100 * height)));
views.get("searchlastpnl").vw.setWidth((int)((100d / 100 * width)));
views.get("searchlastpnl").vw.setHeight((int)((78.67d / 100 * height)));
views.get("searchlastpnl").vw.setLeft((int)((328.57d / 100 * width)));
views.get("searchlastpnl").vw.setTop((int)((14.67d / 100 * height)));
// searchok spans 94.67% to 100% of height, just below searchmidpnl, which ends at 93.33%.
views.get("searchok").vw.setWidth((int)((100d / 100 * width)));
views.get("searchok").vw.setHeight((int)((5.33d / 100 * height)));
views.get("searchok").vw.setLeft((int)((0d / 100 * width)));
views.get("searchok").vw.setTop((int)((94.67d / 100 * height)));
views.get("searcheditpnl").vw.setWidth((int)((100d / 100 * width)));
views.get("searcheditpnl").vw.setHeight((int)((100d / 100 * height)));
views.get("searcheditpnl").vw.setLeft((int)((0d / 100 * width)));
// searcheditpnl is full size, but its 106.67% top puts it wholly below a height-tall area; with
// height 750 it starts at 800.
views.get("searcheditpnl").vw.setTop((int)((106.67d / 100 * height)));
views.get("searchtoppnl").vw.setWidth((int)((100d / 100 * width)));
views.get("searchtoppnl").vw.setHeight((int)((14.67d / 100 * height)));
views.get("searchtoppnl").vw.setLeft((int)((0d / 100 * width)));
views.get("searchtoppnl").vw.setTop((int)((0d / 100 * height)));
// searchclv, searchallnoresults, searchfavclv, searchfavnoresults, searchlastclv and
// searchlastnoresults all get the same 100% by 78.67% box at 0,0.
views.get("searchclv").vw.setWidth((int)((100d / 100 * width)));
views.get("searchclv").vw.setHeight((int)((78.67d / 100 * height)));
views.get("searchclv").vw.setLeft((int)((0d / 100 * width)));
views.get("searchclv").vw.setTop((int)((0d / 100 * height)));
views.get("searchallnoresults").vw.setWidth((int)((100d / 100 * width)));
views.get("searchallnoresults").vw.setHeight((int)((78.67d / 100 * height)));
views.get("searchallnoresults").vw.setLeft((int)((0d / 100 * width)));
views.get("searchallnoresults").vw.setTop((int)((0d / 100 * height)));
views.get("searchfavclv").vw.setWidth((int)((100d / 100 * width)));
views.get("searchfavclv").vw.setHeight((int)((78.67d / 100 * height)));
views.get("searchfavclv").vw.setLeft((int)((0d / 100 * width)));
views.get("searchfavclv").vw.setTop((int)((0d / 100 * height)));
views.get("searchfavnoresults").vw.setWidth((int)((100d / 100 * width)));
views.get("searchfavnoresults").vw.setHeight((int)((78.67d / 100 * height)));
views.get("searchfavnoresults").vw.setLeft((int)((0d / 100 * width)));
views.get("searchfavnoresults").vw.setTop((int)((0d / 100 * height)));
views.get("searchlastclv").vw.setWidth((int)((100d / 100 * width)));
views.get("searchlastclv").vw.setHeight((int)((78.67d / 100 * height)));
views.get("searchlastclv").vw.setLeft((int)((0d / 100 * width)));
views.get("searchlastclv").vw.setTop((int)((0d / 100 * height)));
views.get("searchlastnoresults").vw.setWidth((int)((100d / 100 * width)));
views.get("searchlastnoresults").vw.setHeight((int)((78.67d / 100 * height)));
views.get("searchlastnoresults").vw.setLeft((int)((0d / 100 * width)));
views.get("searchlastnoresults").vw.setTop((int)((0d / 100 * height)));
// Left 7.14% plus width 85.71% leaves about 7.14% on each side, centring searcheditpnlin across
// width.
views.get("searcheditpnlin").vw.setWidth((int)((85.71d / 100 * width)));
views.get("searcheditpnlin").vw.setHeight((int)((60d / 100 * height)));
views.get("searcheditpnlin").vw.setLeft((int)((7.14d / 100 * width)));
views.get("searcheditpnlin").vw.setTop((int)((20d / 100 * height)));
// searchclear (0 to 11.9%), searchedittext (11.9% to 88.09%) and searchclose (88.1% to 100%) form
// one row without overlap. searchedittext is 8% tall, while the other two sit 1.33% lower at 6.67%
// tall.
views.get("searchedittext").vw.setWidth((int)((76.19d / 100 * width)));
views.get("searchedittext").vw.setHeight((int)((8d / 100 * height)));
views.get("searchedittext").vw.setLeft((int)((11.9d / 100 * width)));
views.get("searchedittext").vw.setTop((int)((0d / 100 * height)));
views.get("searchclear").vw.setWidth((int)((11.9d / 100 * width)));
views.get("searchclear").vw.setHeight((int)((6.67d / 100 * height)));
views.get("searchclear").vw.setLeft((int)((0d / 100 * width)));
views.get("searchclear").vw.setTop((int)((1.33d / 100 * height)));
views.get("searchclose").vw.setWidth((int)((11.9d / 100 * width)));
views.get("searchclose").vw.setHeight((int)((6.67d / 100 * height)));
views.get("searchclose").vw.setLeft((int)((88.1d / 100 * width)));
views.get("searchclose").vw.setTop((int)((1.33d / 100 * height)));
// searchall, searchfav and searchlast each take 33.33% of width, at lefts 0, 33.33% and 66.67%.
// Truncation can open gaps: with width 420 the widths are 139 and the lefts are 0, 139 and 280,
// leaving two pixels between the second and third.
views.get("searchall").vw.setWidth((int)((33.33d / 100 * width)));
views.get("searchall").vw.setHeight((int)((5.33d / 100 * height)));
views.get("searchall").vw.setLeft((int)((0d / 100 * width)));
views.get("searchall").vw.setTop((int)((9.33d / 100 * height)));
views.get("searchfav").vw.setWidth((int)((33.33d / 100 * width)));
views.get("searchfav").vw.setHeight((int)((5.33d / 100 * height)));
views.get("searchfav").vw.setLeft((int)((33.33d / 100 * width)));
views.get("searchfav").vw.setTop((int)((9.33d / 100 * height)));
views.get("searchlast").vw.setWidth((int)((33.33d / 100 * width)));
views.get("searchlast").vw.setHeight((int)((5.33d / 100 * height)));
views.get("searchlast").vw.setLeft((int)((66.67d / 100 * width)));
views.get("searchlast").vw.setTop((int)((9.33d / 100 * height)));
// The three img views all get a 38.1% by 21.33% box at 30.95%, 22.67%. The three lbl views all get
// an 85.71% by 9.33% box at 7.14%, 45.33%, so each lbl starts just below the img boxes, which end
// at 44%.
views.get("searchpnlimg").vw.setWidth((int)((38.1d / 100 * width)));
views.get("searchpnlimg").vw.setHeight((int)((21.33d / 100 * height)));
views.get("searchpnlimg").vw.setLeft((int)((30.95d / 100 * width)));
views.get("searchpnlimg").vw.setTop((int)((22.67d / 100 * height)));
views.get("searchpnllbl").vw.setWidth((int)((85.71d / 100 * width)));
views.get("searchpnllbl").vw.setHeight((int)((9.33d / 100 * height)));
views.get("searchpnllbl").vw.setLeft((int)((7.14d / 100 * width)));
views.get("searchpnllbl").vw.setTop((int)((45.33d / 100 * height)));
views.get("searchfavimg").vw.setWidth((int)((38.1d / 100 * width)));
views.get("searchfavimg").vw.setHeight((int)((21.33d / 100 * height)));
views.get("searchfavimg").vw.setLeft((int)((30.95d / 100 * width)));
views.get("searchfavimg").vw.setTop((int)((22.67d / 100 * height)));
views.get("searchfavlbl").vw.setWidth((int)((85.71d / 100 * width)));
views.get("searchfavlbl").vw.setHeight((int)((9.33d / 100 * height)));
views.get("searchfavlbl").vw.setLeft((int)((7.14d / 100 * width)));
views.get("searchfavlbl").vw.setTop((int)((45.33d / 100 * height)));
views.get("searchlastimg").vw.setWidth((int)((38.1d / 100 * width)));
views.get("searchlastimg").vw.setHeight((int)((21.33d / 100 * height)));
views.get("searchlastimg").vw.setLeft((int)((30.95d / 100 * width)));
views.get("searchlastimg").vw.setTop((int)((22.67d / 100 * height)));
views.get("searchlastlbl").vw.setWidth((int)((85.71d / 100 * width)));
views.get("searchlastlbl").vw.setHeight((int)((9.33d / 100 * height)));
views.get("searchlastlbl").vw.setLeft((int)((7.14d / 100 * width)));
views.get("searchlastlbl").vw.setTop((int)((45.33d / 100 * height)));
views.get("searcheditpnltop").vw.setWidth((int)((85.71d / 100 * width)));
views.get("searcheditpnltop").vw.setHeight((int)((16d / 100 * height)));
views.get("searcheditpnltop").vw.setLeft((int)((0d / 100 * width)));
views.get("searcheditpnltop").vw.setTop((int)((0d / 100 * height)));
views.get("searcheditpnlinin").vw.setWidth((int)((76.19d / 100 * width)));
views.get("searcheditpnlinin").vw.setHeight((int)((36d / 100 * height)));
views.get("searcheditpnlinin").vw.setLeft((int)((4.76d / 100 * width)));
views.get("searcheditpnlinin").vw.setTop((int)((20d / 100 * height)));
views.get("label13").vw.setWidth((int)((28.57d / 100 * width)));
views.get("label13").vw.setHeight((int)((4d / 100 * height)));
views.get("label13").vw.setLeft((int)((21.43d / 100 * width)));
views.get("label13").vw.setTop((int)((32d / 100 * height)));
views.get("searcheditdescription").vw.setWidth((int)((64.29d / 100 * width)));
views.get("searcheditdescription").vw.setHeight((int)((6.67d / 100 * height)));
views.get("searcheditdescription").vw.setLeft((int)((14.29d / 100 * width)));
views.get("searcheditdescription").vw.setTop((int)((8d / 100 * height)));
views.get("searcheditsave").vw.setWidth((int)((14.29d / 100 * width)));
views.get("searcheditsave").vw.setHeight((int)((6.67d / 100 * height)));
views.get("searcheditsave").vw.setLeft((int)((0d / 100 * width)));
views.get("searcheditsave").vw.setTop((int)((8d / 100 * height)));
// searcheditback sits at 71.43% with width 14.29%, ending at 85.72%, which is the right end of
// searcheditpnltop's 85.71% width. searcheditsave takes the left end at 0.
views.get("searcheditback").vw.setWidth((int)((14.29d / 100 * width)));
views.get("searcheditback").vw.setHeight((int)((8d / 100 * height)));
views.get("searcheditback").vw.setLeft((int)((71.43d / 100 * width)));
views.get("searcheditback").vw.setTop((int)((0d / 100 * height)));
// updatelbl2 to updatelbl6 stack in 6.67% steps from 1.33% to 28% in the column from 47.62% to
// 76.19%. updatecat, updateunit, updateprice, updatecomment and updatefavlbl take the matching
// rows in the column from 2.38% to 47.62%, so the two columns meet without overlap.
views.get("updatelbl2").vw.setWidth((int)((28.57d / 100 * width)));
views.get("updatelbl2").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updatelbl2").vw.setLeft((int)((47.62d / 100 * width)));
views.get("updatelbl2").vw.setTop((int)((1.33d / 100 * height)));
views.get("updatelbl3").vw.setWidth((int)((28.57d / 100 * width)));
views.get("updatelbl3").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updatelbl3").vw.setLeft((int)((47.62d / 100 * width)));
views.get("updatelbl3").vw.setTop((int)((8d / 100 * height)));
views.get("updatelbl4").vw.setWidth((int)((28.57d / 100 * width)));
views.get("updatelbl4").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updatelbl4").vw.setLeft((int)((47.62d / 100 * width)));
views.get("updatelbl4").vw.setTop((int)((14.67d / 100 * height)));
views.get("updatelbl5").vw.setWidth((int)((28.57d / 100 * width)));
views.get("updatelbl5").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updatelbl5").vw.setLeft((int)((47.62d / 100 * width)));
views.get("updatelbl5").vw.setTop((int)((21.33d / 100 * height)));
views.get("updatecat").vw.setWidth((int)((45.24d / 100 * width)));
views.get("updatecat").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updatecat").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatecat").vw.setTop((int)((1.33d / 100 * height)));
views.get("updateunit").vw.setWidth((int)((45.24d / 100 * width)));
views.get("updateunit").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updateunit").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updateunit").vw.setTop((int)((8d / 100 * height)));
views.get("updateprice").vw.setWidth((int)((45.24d / 100 * width)));
views.get("updateprice").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updateprice").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updateprice").vw.setTop((int)((14.67d / 100 * height)));
views.get("updatecomment").vw.setWidth((int)((45.24d / 100 * width)));
views.get("updatecomment").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updatecomment").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatecomment").vw.setTop((int)((21.33d / 100 * height)));
views.get("updatelbl6").vw.setWidth((int)((28.57d / 100 * width)));
views.get("updatelbl6").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updatelbl6").vw.setLeft((int)((47.62d / 100 * width)));
views.get("updatelbl6").vw.setTop((int)((28d / 100 * height)));
// updatep2 to updatep5, updatep8 and updatep9 are 0.13%-tall strips spanning 2.38% to 73.81% at
// tops 1.33%, 8%, 14.67%, 21.33%, 28% and 34.67%, the row boundaries above. Truncation can shrink
// them to nothing: with height 750, 0.13% is 0.975, set as 0, and height must reach 770 for a
// 1-pixel strip.
views.get("updatep2").vw.setWidth((int)((71.43d / 100 * width)));
views.get("updatep2").vw.setHeight((int)((0.13d / 100 * height)));
views.get("updatep2").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatep2").vw.setTop((int)((14.67d / 100 * height)));
views.get("updatep3").vw.setWidth((int)((71.43d / 100 * width)));
views.get("updatep3").vw.setHeight((int)((0.13d / 100 * height)));
views.get("updatep3").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatep3").vw.setTop((int)((21.33d / 100 * height)));
views.get("updatep4").vw.setWidth((int)((71.43d / 100 * width)));
views.get("updatep4").vw.setHeight((int)((0.13d / 100 * height)));
views.get("updatep4").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatep4").vw.setTop((int)((28d / 100 * height)));
views.get("updatep5").vw.setWidth((int)((71.43d / 100 * width)));
views.get("updatep5").vw.setHeight((int)((0.13d / 100 * height)));
views.get("updatep5").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatep5").vw.setTop((int)((34.67d / 100 * height)));
// updatep6 and updatep7 are 0.24%-wide strips, 33.33% tall from 1.33%, at lefts 2.38% and 73.81%,
// the two ends of the horizontal strips. With width 420 they are 1 pixel wide (1.008); below width
// 417 they get 0.
views.get("updatep6").vw.setWidth((int)((0.24d / 100 * width)));
views.get("updatep6").vw.setHeight((int)((33.33d / 100 * height)));
views.get("updatep6").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatep6").vw.setTop((int)((1.33d / 100 * height)));
views.get("updatep7").vw.setWidth((int)((0.24d / 100 * width)));
views.get("updatep7").vw.setHeight((int)((33.33d / 100 * height)));
views.get("updatep7").vw.setLeft((int)((73.81d / 100 * width)));
views.get("updatep7").vw.setTop((int)((1.33d / 100 * height)));
views.get("updatep8").vw.setWidth((int)((71.43d / 100 * width)));
views.get("updatep8").vw.setHeight((int)((0.13d / 100 * height)));
views.get("updatep8").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatep8").vw.setTop((int)((1.33d / 100 * height)));
views.get("updatep9").vw.setWidth((int)((71.43d / 100 * width)));
views.get("updatep9").vw.setHeight((int)((0.13d / 100 * height)));
views.get("updatep9").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatep9").vw.setTop((int)((8d / 100 * height)));
// updatelbl7 to updatelbl9 use left 2.38% and width 9.52% on the first three rows, so they overlap
// the left end of updatecat, updateunit and updateprice.
views.get("updatelbl7").vw.setWidth((int)((9.52d / 100 * width)));
views.get("updatelbl7").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updatelbl7").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatelbl7").vw.setTop((int)((1.33d / 100 * height)));
views.get("updatelbl8").vw.setWidth((int)((9.52d / 100 * width)));
views.get("updatelbl8").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updatelbl8").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatelbl8").vw.setTop((int)((8d / 100 * height)));
views.get("updatelbl9").vw.setWidth((int)((9.52d / 100 * width)));
views.get("updatelbl9").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updatelbl9").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatelbl9").vw.setTop((int)((14.67d / 100 * height)));
views.get("updatefavlbl").vw.setWidth((int)((45.24d / 100 * width)));
views.get("updatefavlbl").vw.setHeight((int)((6.67d / 100 * height)));
views.get("updatefavlbl").vw.setLeft((int)((2.38d / 100 * width)));
views.get("updatefavlbl").vw.setTop((int)((28d / 100 * height)));
return;}
}
