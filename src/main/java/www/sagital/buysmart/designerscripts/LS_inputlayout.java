/*
 * Sets the bounds of the views in an input layout as fractions of the parent size w by h, after
 * scaling every view at a rate of 0.3. The fractions are chained so that each row starts where the
 * previous one ends. The order runs from the title, to the first divider and the hint, then the
 * edit text and the second divider, and finally the cancel and OK buttons on one row. Every named
 * key must be present in views, because each lookup is dereferenced directly.
 */
package www.sagital.buysmart.designerscripts;

public class LS_inputlayout{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parameters, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception{
 anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("inputpnl").vw.setWidth((int)((w * 1d)));
 views.get("inputpnl").vw.setHeight((int)((h * 1d)));
 views.get("inputpnl").vw.setLeft((int)((w * 0d)));
 views.get("inputpnl").vw.setTop((int)((h * 0d)));
 views.get("inputtitle").vw.setWidth((int)((w * 0.8519d)));
 views.get("inputtitle").vw.setHeight((int)((h * 0.2353d)));
 views.get("inputtitle").vw.setLeft((int)((w * 0.0741d)));
 views.get("inputtitle").vw.setTop((int)((h * 0.0588d)));
 views.get("inputline1").vw.setWidth((int)((w * 1d)));
 views.get("inputline1").vw.setHeight((int)((h * 0.0059d)));
 views.get("inputline1").vw.setLeft((int)((w * 0d)));
 // 0.2941 is the title's top plus its height (0.0588 + 0.2353). With h=340 the title's top (19)
 // plus its height (80) and this top all give 99.
 views.get("inputline1").vw.setTop((int)((h * 0.29410000000000003d)));
 views.get("inputhint").vw.setWidth((int)((w * 0.8519d)));
 views.get("inputhint").vw.setHeight((int)((h * 0.1765d)));
 views.get("inputhint").vw.setLeft((int)((w * 0.0741d)));
 views.get("inputhint").vw.setTop((int)((h * 0.29410000000000003d)));
 views.get("inputedittext").vw.setWidth((int)((w * 0.8519d)));
 views.get("inputedittext").vw.setHeight((int)((h * 0.2353d)));
 views.get("inputedittext").vw.setLeft((int)((w * 0.0741d)));
 // Starts at the hint's bottom, 0.2941 + 0.1765, so the field follows the hint with no gap.
 views.get("inputedittext").vw.setTop((int)((h * 0.4706d)));
 views.get("inputok").vw.setWidth((int)((w * 0.3704d)));
 views.get("inputok").vw.setHeight((int)((h * 0.1765d)));
 // Cancel starts at 0.037, and OK ends at 0.5926 + 0.3704 = 0.963. This leaves equal 0.037 margins
 // on both sides of the button row.
 views.get("inputok").vw.setLeft((int)((w * 0.5926d)));
 views.get("inputok").vw.setTop((int)((h * 0.7646999999999999d)));
 views.get("inputcancel").vw.setWidth((int)((w * 0.3704d)));
 views.get("inputcancel").vw.setHeight((int)((h * 0.1765d)));
 views.get("inputcancel").vw.setLeft((int)((w * 0.037000000000000005d)));
 views.get("inputcancel").vw.setTop((int)((h * 0.7646999999999999d)));
 views.get("inputline2").vw.setWidth((int)((w * 0.8519d)));
 views.get("inputline2").vw.setHeight((int)((h * 0.0059d)));
 views.get("inputline2").vw.setLeft((int)((w * 0.0741d)));
 // Sits at the edit text's bottom, 0.4706 + 0.2353, above the buttons at 0.7647.
 views.get("inputline2").vw.setTop((int)((h * 0.7059000000000001d)));
}
}
