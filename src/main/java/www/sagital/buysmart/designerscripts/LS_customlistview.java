/*
 * Sets the bounds of six named views in a custom list view layout for a parent of size w by h. All
 * views are first scaled at a rate of 0.3. Each named view then gets a left, top, width and height
 * that are fixed fractions of w or h, truncated to int. Every key must exist in views, since each
 * get result is dereferenced without a check.
 */
package www.sagital.buysmart.designerscripts;

public class LS_customlistview{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
 // The rate has to be set before scaleAll so that call uses 0.3. The setters below then overwrite
 // the scaled bounds of each named view.
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("cvpnl").vw.setWidth((int)((w * 1d)));
 views.get("cvpnl").vw.setHeight((int)((h * 1d)));
 views.get("cvpnl").vw.setLeft((int)((w * 0d)));
 views.get("cvpnl").vw.setTop((int)((h * 0d)));
 // With w=480 and h=800 this panel gets width 369 (369.98 truncated), left 50 and top 154.
 views.get("cvpnlin").vw.setWidth((int)((w * 0.7707999999999999d)));
 views.get("cvpnlin").vw.setHeight((int)((h * 0.6627d)));
 views.get("cvpnlin").vw.setLeft((int)((w * 0.1042d)));
 views.get("cvpnlin").vw.setTop((int)((h * 0.1928d)));
 views.get("cvclv").vw.setWidth((int)((w * 0.7707999999999999d)));
 views.get("cvclv").vw.setHeight((int)((h * 0.5181d)));
 views.get("cvclv").vw.setLeft((int)((w * 0d)));
 // The list's top equals the title's height fraction, so the list starts right under the title;
 // with h=800 both come to 38.
 views.get("cvclv").vw.setTop((int)((h * 0.0482d)));
 views.get("cvtitle").vw.setWidth((int)((w * 0.7707999999999999d)));
 views.get("cvtitle").vw.setHeight((int)((h * 0.0482d)));
 views.get("cvtitle").vw.setLeft((int)((w * 0d)));
 views.get("cvtitle").vw.setTop((int)((h * 0d)));
 views.get("cvclose").vw.setWidth((int)((w * 0.0833d)));
 views.get("cvclose").vw.setHeight((int)((h * 0.0482d)));
 // Left 0.6875 plus width 0.0833 is 0.7708, so the close button's right edge lines up with the
 // title's right edge.
 views.get("cvclose").vw.setLeft((int)((w * 0.6875d)));
 views.get("cvclose").vw.setTop((int)((h * 0d)));
 views.get("cvhint").vw.setWidth((int)((w * 0.7707999999999999d)));
 views.get("cvhint").vw.setHeight((int)((h * 0.0843d)));
 views.get("cvhint").vw.setLeft((int)((w * 0d)));
 views.get("cvhint").vw.setTop((int)((h * 0.5722999999999999d)));
}
}
