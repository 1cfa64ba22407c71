/*
 * Sets the 0.3 scale rate and runs LayoutBuilder.scaleAll over the views map, placing nothing by
 * percentage, so the views keep whatever scaleAll gives them.
 */
package www.sagital.buysmart.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_searchtemplate {

public static void LS_general(BA ba, View rootPanel,
LayoutValues lv, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) throws Exception{LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
}
}
