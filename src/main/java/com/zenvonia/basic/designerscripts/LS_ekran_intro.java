/*
 * Scales the views map and then places three views from the screen size: a square view 17% of
 * width wide at 85% down and 70% across, label1 bottom-aligned to it, and a wide view centred on
 * the screen.
 */
package com.zenvonia.basic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ekran_intro {

	public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.300);
    LayoutBuilder.scaleAll(views);
		//automatically generated code by Layout Designer - do not modify!
views.get("digisystem_logo").vw.setWidth((int)((17) / 100.0 * width));
views.get("digisystem_logo").vw.setHeight((int)(views.get("digisystem_logo").vw.getWidth()));
views.get("digisystem_logo").vw.setTop((int)((85) / 100.0 * height));
views.get("digisystem_logo").vw.setLeft((int)((70) / 100.0 * width));

views.get("label1").vw.setTop((int)(views.get("digisystem_logo").vw.getTop() + views.get("digisystem_logo").vw.getHeight() - views.get("label1").vw.getHeight()));

views.get("imv_logo_zenvonia").vw.setWidth((int)((90) / 100.0 * width));
// Height is this view's width less 15% of height. For 1080 by 1920 that gives 972 - 288 = 684, and
// the centring below puts its top at 960 - 342 = 618.
views.get("imv_logo_zenvonia").vw.setHeight((int)(views.get("imv_logo_zenvonia").vw.getWidth() - (15) / 100.0 * height));
views.get("imv_logo_zenvonia").vw.setLeft((int)((50) / 100.0 * width - views.get("imv_logo_zenvonia").vw.getWidth() / 2));
views.get("imv_logo_zenvonia").vw.setTop((int)((50) / 100.0 * height - views.get("imv_logo_zenvonia").vw.getHeight() / 2));
//End of generated code
	}

}
