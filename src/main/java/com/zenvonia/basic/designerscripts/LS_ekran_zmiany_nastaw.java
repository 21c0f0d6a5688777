/*
 * Places and sizes the views of a settings-entry layout by name, as fractions of the layout's
 * width and height, after auto-scaling all views. Most labels are laid exactly over an image view
 * of the same bounds. A left column of three rows and three narrower columns to its right form a
 * grid, and six edit fields fill the second and third grid rows. Two wide rows below hold further
 * label and edit-field pairs, with a button below them and a back button at the bottom right.
 * Almost every placement is derived from views set earlier, and every label copies label_1's text
 * size. The statement order therefore carries the layout.
 */
package com.zenvonia.basic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_ekran_zmiany_nastaw {

/**
 * Every name read must be a key in views, or LinkedHashMap.get returns null and the field access
 * throws a NullPointerException. Percentages are of width or height, and (int) truncates toward
 * zero.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling first means that sizes read below, and any property never set, such as imageview1's left
// and height, keep their scaled values.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setTop((int)((0d / 100 * height)));
views.get("imageview1").vw.setWidth((int)((100d / 100 * width)));
views.get("imageview2").vw.setTop((int)((0d / 100 * height)));
views.get("imageview2").vw.setLeft((int)((8d / 100 * width)));
views.get("label_podglad_ustawien").vw.setTop((int)((0d / 100 * height)));
// Centres label_podglad_ustawien on its scaled width; with width 1000 and a label 300 wide, left =
// 500 - 150 = 350.
views.get("label_podglad_ustawien").vw.setLeft((int)((50d / 100 * width)-(views.get("label_podglad_ustawien").vw.getWidth() / 2)));
views.get("imv_kontrolka_polaczenia").vw.setTop((int)((1d / 100 * height)));
views.get("imv_kontrolka_polaczenia").vw.setLeft((int)((92d / 100 * width)-(views.get("imv_kontrolka_polaczenia").vw.getWidth())));
views.get("imageview_9").vw.setTop((int)((8d / 100 * height)));
views.get("imageview_9").vw.setWidth((int)((70d / 100 * width)));
views.get("imageview_9").vw.setLeft((int)((15d / 100 * width)));
views.get("imageview_9").vw.setHeight((int)((6d / 100 * height)));
// label_wydajnosc gets exactly imageview_9's rectangle, a band 70% wide at 15% left and therefore
// horizontally centred.
views.get("label_wydajnosc").vw.setTop((int)((8d / 100 * height)));
views.get("label_wydajnosc").vw.setWidth((int)((70d / 100 * width)));
views.get("label_wydajnosc").vw.setLeft((int)((15d / 100 * width)));
views.get("label_wydajnosc").vw.setHeight((int)((6d / 100 * height)));
// The left column steps down 8% of height per row from imageview_9's top (8%). With height 1000,
// imageview_3, imageview_4 and imageview_5 land at 160, 240 and 320. All three take imageview_9's
// height of 60.
views.get("imageview_3").vw.setTop((int)((views.get("imageview_9").vw.getTop())+(8d / 100 * height)));
views.get("imageview_3").vw.setLeft((int)((3d / 100 * width)));
views.get("imageview_3").vw.setWidth((int)((30d / 100 * width)));
views.get("imageview_3").vw.setHeight((int)((views.get("imageview_9").vw.getHeight())));
views.get("label_1").vw.setTop((int)((views.get("imageview_3").vw.getTop())));
views.get("label_1").vw.setLeft((int)((views.get("imageview_3").vw.getLeft())));
views.get("label_1").vw.setWidth((int)((views.get("imageview_3").vw.getWidth())));
views.get("label_1").vw.setHeight((int)((views.get("imageview_3").vw.getHeight())));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_1").vw)).setTextSize((float)((2d / 100 * height)));
views.get("imageview_4").vw.setTop((int)((views.get("imageview_3").vw.getTop())+(8d / 100 * height)));
views.get("imageview_4").vw.setLeft((int)((3d / 100 * width)));
views.get("imageview_4").vw.setWidth((int)((30d / 100 * width)));
views.get("imageview_4").vw.setHeight((int)((views.get("imageview_9").vw.getHeight())));
views.get("label_2").vw.setTop((int)((views.get("imageview_4").vw.getTop())));
views.get("label_2").vw.setLeft((int)((views.get("imageview_4").vw.getLeft())));
views.get("label_2").vw.setWidth((int)((views.get("imageview_4").vw.getWidth())));
views.get("label_2").vw.setHeight((int)((views.get("imageview_4").vw.getHeight())));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_2").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_1").vw)).getTextSize());
views.get("imageview_5").vw.setTop((int)((views.get("imageview_4").vw.getTop())+(8d / 100 * height)));
views.get("imageview_5").vw.setLeft((int)((3d / 100 * width)));
views.get("imageview_5").vw.setWidth((int)((30d / 100 * width)));
views.get("imageview_5").vw.setHeight((int)((views.get("imageview_9").vw.getHeight())));
views.get("label_3").vw.setTop((int)((views.get("imageview_5").vw.getTop())));
views.get("label_3").vw.setLeft((int)((views.get("imageview_5").vw.getLeft())));
views.get("label_3").vw.setWidth((int)((views.get("imageview_5").vw.getWidth())));
views.get("label_3").vw.setHeight((int)((views.get("imageview_5").vw.getHeight())));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_3").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_1").vw)).getTextSize());
views.get("imageview_6").vw.setTop((int)((views.get("imageview_3").vw.getTop())));
// The right-hand columns begin 4% of width after imageview_3's right edge (3% + 30%). With width
// 1000, imageview_6 spans 370 to 510, imageview_7 spans 550 to 690 and imageview_8 spans 730 to
// 870.
views.get("imageview_6").vw.setLeft((int)((views.get("imageview_3").vw.getLeft())+(views.get("imageview_3").vw.getWidth())+(4d / 100 * width)));
views.get("imageview_6").vw.setWidth((int)((14d / 100 * width)));
views.get("imageview_6").vw.setHeight((int)((views.get("imageview_9").vw.getHeight())));
views.get("label_4").vw.setTop((int)((views.get("imageview_6").vw.getTop())));
views.get("label_4").vw.setLeft((int)((views.get("imageview_6").vw.getLeft())));
views.get("label_4").vw.setWidth((int)((views.get("imageview_6").vw.getWidth())));
views.get("label_4").vw.setHeight((int)((views.get("imageview_6").vw.getHeight())));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_4").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_1").vw)).getTextSize());
views.get("imageview_7").vw.setTop((int)((views.get("imageview_3").vw.getTop())));
views.get("imageview_7").vw.setLeft((int)((views.get("imageview_6").vw.getLeft())+(views.get("imageview_6").vw.getWidth())+(4d / 100 * width)));
// imageview_7 and imageview_8 copy imageview_6's width, and each reads the previous column's left,
// so these blocks must stay in this order.
views.get("imageview_7").vw.setWidth((int)((views.get("imageview_6").vw.getWidth())));
views.get("imageview_7").vw.setHeight((int)((views.get("imageview_9").vw.getHeight())));
views.get("label_5").vw.setTop((int)((views.get("imageview_7").vw.getTop())));
views.get("label_5").vw.setLeft((int)((views.get("imageview_7").vw.getLeft())));
views.get("label_5").vw.setWidth((int)((views.get("imageview_7").vw.getWidth())));
views.get("label_5").vw.setHeight((int)((views.get("imageview_7").vw.getHeight())));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_5").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_1").vw)).getTextSize());
views.get("imageview_8").vw.setTop((int)((views.get("imageview_3").vw.getTop())));
views.get("imageview_8").vw.setLeft((int)((views.get("imageview_7").vw.getLeft())+(views.get("imageview_7").vw.getWidth())+(4d / 100 * width)));
views.get("imageview_8").vw.setWidth((int)((views.get("imageview_6").vw.getWidth())));
views.get("imageview_8").vw.setHeight((int)((views.get("imageview_9").vw.getHeight())));
views.get("label_6").vw.setTop((int)((views.get("imageview_8").vw.getTop())));
views.get("label_6").vw.setLeft((int)((views.get("imageview_8").vw.getLeft())));
views.get("label_6").vw.setWidth((int)((views.get("imageview_8").vw.getWidth())));
views.get("label_6").vw.setHeight((int)((views.get("imageview_8").vw.getHeight())));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_6").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_1").vw)).getTextSize());
// Placed 10% of height below the label_3 row, where edittext_w1 is put below. imageview_12 uses 20%.
views.get("imageview_11").vw.setTop((int)((views.get("label_3").vw.getTop())+(10d / 100 * height)));
views.get("imageview_11").vw.setLeft((int)((views.get("imageview_3").vw.getLeft())));
// imageview_11 and imageview_12 share imageview_3's left and height but are 50% of width wide.
// label_temp_naw and label_12 then overlay them.
views.get("imageview_11").vw.setWidth((int)((50d / 100 * width)));
views.get("imageview_11").vw.setHeight((int)((views.get("imageview_3").vw.getHeight())));
views.get("label_temp_naw").vw.setTop((int)((views.get("imageview_11").vw.getTop())));
views.get("label_temp_naw").vw.setLeft((int)((views.get("imageview_11").vw.getLeft())));
views.get("label_temp_naw").vw.setWidth((int)((views.get("imageview_11").vw.getWidth())));
views.get("label_temp_naw").vw.setHeight((int)((views.get("imageview_11").vw.getHeight())));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_temp_naw").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_1").vw)).getTextSize());
views.get("imageview_12").vw.setTop((int)((views.get("label_3").vw.getTop())+(20d / 100 * height)));
views.get("imageview_12").vw.setLeft((int)((views.get("imageview_3").vw.getLeft())));
views.get("imageview_12").vw.setWidth((int)((50d / 100 * width)));
views.get("imageview_12").vw.setHeight((int)((views.get("imageview_3").vw.getHeight())));
views.get("label_12").vw.setTop((int)((views.get("imageview_12").vw.getTop())));
views.get("label_12").vw.setLeft((int)((views.get("imageview_12").vw.getLeft())));
views.get("label_12").vw.setWidth((int)((views.get("imageview_12").vw.getWidth())));
views.get("label_12").vw.setHeight((int)((views.get("imageview_12").vw.getHeight())));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_12").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_1").vw)).getTextSize());
// The edit fields form a 3 by 2 grid: n1 to n3 take the label_2 row, w1 to w3 the label_3 row, and
// each column copies the left of label_4, label_5 or label_6. All six copy label_4's width and
// height.
views.get("edittext_n1").vw.setLeft((int)((views.get("label_4").vw.getLeft())));
views.get("edittext_n2").vw.setLeft((int)((views.get("label_5").vw.getLeft())));
views.get("edittext_n3").vw.setLeft((int)((views.get("label_6").vw.getLeft())));
views.get("edittext_w1").vw.setLeft((int)((views.get("label_4").vw.getLeft())));
views.get("edittext_w2").vw.setLeft((int)((views.get("label_5").vw.getLeft())));
views.get("edittext_w3").vw.setLeft((int)((views.get("label_6").vw.getLeft())));
views.get("edittext_n1").vw.setTop((int)((views.get("label_2").vw.getTop())));
views.get("edittext_n2").vw.setTop((int)((views.get("label_2").vw.getTop())));
views.get("edittext_n3").vw.setTop((int)((views.get("label_2").vw.getTop())));
views.get("edittext_w1").vw.setTop((int)((views.get("label_3").vw.getTop())));
views.get("edittext_w2").vw.setTop((int)((views.get("label_3").vw.getTop())));
views.get("edittext_w3").vw.setTop((int)((views.get("label_3").vw.getTop())));
views.get("edittext_n1").vw.setWidth((int)((views.get("label_4").vw.getWidth())));
views.get("edittext_n2").vw.setWidth((int)((views.get("label_4").vw.getWidth())));
views.get("edittext_n3").vw.setWidth((int)((views.get("label_4").vw.getWidth())));
views.get("edittext_w1").vw.setWidth((int)((views.get("label_4").vw.getWidth())));
views.get("edittext_w2").vw.setWidth((int)((views.get("label_4").vw.getWidth())));
views.get("edittext_w3").vw.setWidth((int)((views.get("label_4").vw.getWidth())));
views.get("edittext_n1").vw.setHeight((int)((views.get("label_4").vw.getHeight())));
views.get("edittext_n2").vw.setHeight((int)((views.get("label_4").vw.getHeight())));
views.get("edittext_n3").vw.setHeight((int)((views.get("label_4").vw.getHeight())));
views.get("edittext_w1").vw.setHeight((int)((views.get("label_4").vw.getHeight())));
views.get("edittext_w2").vw.setHeight((int)((views.get("label_4").vw.getHeight())));
views.get("edittext_w3").vw.setHeight((int)((views.get("label_4").vw.getHeight())));
views.get("edittext_temp_naw").vw.setTop((int)((views.get("label_temp_naw").vw.getTop())));
// Left is label_temp_naw's right edge plus 9% of width, that is 3% + 50% + 9% = 62%; 620 when
// width is 1000. The width keeps its scaled value.
views.get("edittext_temp_naw").vw.setLeft((int)((views.get("label_temp_naw").vw.getLeft())+(views.get("label_temp_naw").vw.getWidth())+(9d / 100 * width)));
views.get("edittext_temp_naw").vw.setHeight((int)((views.get("label_temp_naw").vw.getHeight())));
// edittext_ster_ogrz shares edittext_temp_naw's left and height formulas but takes its top from
// imageview_12. It lines up with label_12 on the lower row.
views.get("edittext_ster_ogrz").vw.setTop((int)((views.get("imageview_12").vw.getTop())));
views.get("edittext_ster_ogrz").vw.setLeft((int)((views.get("label_temp_naw").vw.getLeft())+(views.get("label_temp_naw").vw.getWidth())+(9d / 100 * width)));
views.get("edittext_ster_ogrz").vw.setHeight((int)((views.get("label_temp_naw").vw.getHeight())));
views.get("btn_zm_nas_wstecz").vw.setTop((int)((90d / 100 * height)));
views.get("btn_zm_nas_wstecz").vw.setWidth((int)((25d / 100 * width)));
// The back button's right edge is at 94% of width. It spans 90% to 98% of height.
views.get("btn_zm_nas_wstecz").vw.setLeft((int)((94d / 100 * width)-(views.get("btn_zm_nas_wstecz").vw.getWidth())));
views.get("btn_zm_nas_wstecz").vw.setHeight((int)((8d / 100 * height)));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("btn_zm_nas_wstecz").vw)).setTextSize((float)((2d / 100 * width)));
// Top = label_temp_naw's bottom plus 20% of height. With height 1000 that is 420 + 60 + 200 = 680,
// using label_temp_naw's top 420 and height 60 from the column chain.
views.get("btn_wyslij_nawiew").vw.setTop((int)((views.get("label_temp_naw").vw.getTop())+(views.get("label_temp_naw").vw.getHeight())+(20d / 100 * height)));
views.get("btn_wyslij_nawiew").vw.setLeft((int)((5d / 100 * width)));
views.get("btn_wyslij_nawiew").vw.setWidth((int)((45d / 100 * width)));
views.get("btn_wyslij_nawiew").vw.setHeight((int)((views.get("btn_zm_nas_wstecz").vw.getHeight())));

}
}
