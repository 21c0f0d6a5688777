/*
 * Lays out the views of one screen from a map of named views and the screen's width and height.
 * LS_general first scales every view in the map, then sets each view's position and size as a
 * fraction of width or height, or copies them from a view placed earlier. Order matters because
 * many views read the final top, left, width, height or text size of earlier views. label_7's text
 * size is the reference for most row labels, and label_n1's is the reference for the small value
 * labels. Every lookup goes through views.get with no null check, so a name missing from the map
 * throws a NullPointerException.
 */
package com.zenvonia.basic.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds no state; its single static method is called with the view map for this layout.
 */
public class LS_ekran_ustawienia_2 {
// Positions and sizes the settings screen views relative to the screen width and height.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before scaleAll so the scaling uses it. The assignments below overwrite most
// properties, so scaled values survive only where nothing is set later, such as imageview1's
// height or label_n1's height.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Each fraction is multiplied in double and then truncated by the int cast, so (0)*height is
// always 0 and 0.08*height for height 1999 gives 159, not 160.
views.get("imageview1").vw.setTop((int)((0)*height));
views.get("imageview1").vw.setWidth((int)((1)*width));
views.get("imageview2").vw.setTop((int)((0)*height));
views.get("imageview2").vw.setLeft((int)((0.08)*width));
views.get("label_podglad_ustawien").vw.setTop((int)((0)*height));
// Centers the label on the screen. With width 1000 and a label 301 wide, getWidth()/2 is integer
// division giving 150, so left = 500 - 150 = 350.
views.get("label_podglad_ustawien").vw.setLeft((int)((0.5)*width - views.get("label_podglad_ustawien").vw.getWidth()/2));
views.get("imv_kontrolka_polaczenia").vw.setTop((int)((0.01)*height));
// Right-aligns the indicator so its right edge sits at 92% of width. With width 1000 and a view 40
// wide, left is 920 - 40 = 880.
views.get("imv_kontrolka_polaczenia").vw.setLeft((int)((0.92)*width - views.get("imv_kontrolka_polaczenia").vw.getWidth()));
// imageview_9 is the first section header and the source of the row height for almost every later
// row: 6% of height, 70% of width, starting at 15% so the margins match on both sides.
views.get("imageview_9").vw.setTop((int)((0.08)*height));
views.get("imageview_9").vw.setWidth((int)((0.7)*width));
views.get("imageview_9").vw.setLeft((int)((0.15)*width));
views.get("imageview_9").vw.setHeight((int)((0.06)*height));
// label_7 copies imageview_9's final geometry so it overlays it exactly, which is why these four
// lines must follow the four above.
views.get("label_7").vw.setTop(views.get("imageview_9").vw.getTop());
views.get("label_7").vw.setWidth(views.get("imageview_9").vw.getWidth());
views.get("label_7").vw.setLeft(views.get("imageview_9").vw.getLeft());
// After this, label_7's text size is set to 2% of width (1080 gives 21.6). Every later setTextSize
// that reads label_7 depends on that step coming first.
views.get("label_7").vw.setHeight(views.get("imageview_9").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).setTextSize((float)((0.02)*width));
// Each row starts 8% of height below the previous row's top. With rows 6% tall this leaves a 2%
// gap. For height 2000: imageview_9 top 160, height 120, and imageview_3 top 160 + 160 = 320.
views.get("imageview_3").vw.setTop((int)(views.get("imageview_9").vw.getTop() + (0.08)*height));
// The left column is fixed at 3% of width and 30% wide. imageview_4 and imageview_5 repeat these
// values rather than copying them, so changing one row does not change the others.
views.get("imageview_3").vw.setLeft((int)((0.03)*width));
views.get("imageview_3").vw.setWidth((int)((0.3)*width));
views.get("imageview_3").vw.setHeight(views.get("imageview_9").vw.getHeight());
// label_1 overlays imageview_3, then takes label_7's text size, so all row captions render at the
// same size.
views.get("label_1").vw.setTop(views.get("imageview_3").vw.getTop());
views.get("label_1").vw.setLeft(views.get("imageview_3").vw.getLeft());
views.get("label_1").vw.setWidth(views.get("imageview_3").vw.getWidth());
views.get("label_1").vw.setHeight(views.get("imageview_3").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_1").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).getTextSize());
// Second row of the left column, stepped from imageview_3's final top. It therefore moves if
// imageview_3 moves.
views.get("imageview_4").vw.setTop((int)(views.get("imageview_3").vw.getTop() + (0.08)*height));
views.get("imageview_4").vw.setLeft((int)((0.03)*width));
views.get("imageview_4").vw.setWidth((int)((0.3)*width));
views.get("imageview_4").vw.setHeight(views.get("imageview_9").vw.getHeight());
views.get("label_2").vw.setTop(views.get("imageview_4").vw.getTop());
views.get("label_2").vw.setLeft(views.get("imageview_4").vw.getLeft());
views.get("label_2").vw.setWidth(views.get("imageview_4").vw.getWidth());
views.get("label_2").vw.setHeight(views.get("imageview_4").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_2").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).getTextSize());
// Third and last row of the left column. The value grid below aligns with rows two and three.
views.get("imageview_5").vw.setTop((int)(views.get("imageview_4").vw.getTop() + (0.08)*height));
views.get("imageview_5").vw.setLeft((int)((0.03)*width));
views.get("imageview_5").vw.setWidth((int)((0.3)*width));
views.get("imageview_5").vw.setHeight(views.get("imageview_9").vw.getHeight());
views.get("label_3").vw.setTop(views.get("imageview_5").vw.getTop());
views.get("label_3").vw.setLeft(views.get("imageview_5").vw.getLeft());
views.get("label_3").vw.setWidth(views.get("imageview_5").vw.getWidth());
views.get("label_3").vw.setHeight(views.get("imageview_5").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_3").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).getTextSize());
// Starts a three-column strip in the same row as imageview_3, 4% of width to the right of it. For
// width 1000: 30 + 300 + 40 = 370, with width 140.
views.get("imageview_6").vw.setTop(views.get("imageview_3").vw.getTop());
views.get("imageview_6").vw.setLeft((int)(views.get("imageview_3").vw.getLeft() + views.get("imageview_3").vw.getWidth() + (0.04)*width));
views.get("imageview_6").vw.setWidth((int)((0.14)*width));
views.get("imageview_6").vw.setHeight(views.get("imageview_9").vw.getHeight());
views.get("label_4").vw.setTop(views.get("imageview_6").vw.getTop());
views.get("label_4").vw.setLeft(views.get("imageview_6").vw.getLeft());
views.get("label_4").vw.setWidth(views.get("imageview_6").vw.getWidth());
views.get("label_4").vw.setHeight(views.get("imageview_6").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_4").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).getTextSize());
// Placed after imageview_6 with the same 4% gap and imageview_6's width. For width 1000, left =
// 370 + 140 + 40 = 550.
views.get("imageview_7").vw.setTop(views.get("imageview_3").vw.getTop());
views.get("imageview_7").vw.setLeft((int)(views.get("imageview_6").vw.getLeft() + views.get("imageview_6").vw.getWidth() + (0.04)*width));
views.get("imageview_7").vw.setWidth(views.get("imageview_6").vw.getWidth());
views.get("imageview_7").vw.setHeight(views.get("imageview_9").vw.getHeight());
views.get("label_5").vw.setTop(views.get("imageview_7").vw.getTop());
views.get("label_5").vw.setLeft(views.get("imageview_7").vw.getLeft());
views.get("label_5").vw.setWidth(views.get("imageview_7").vw.getWidth());
views.get("label_5").vw.setHeight(views.get("imageview_7").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_5").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).getTextSize());
// Third column: for width 1000, left = 550 + 140 + 40 = 730, so its right edge is at 870.
views.get("imageview_8").vw.setTop(views.get("imageview_3").vw.getTop());
views.get("imageview_8").vw.setLeft((int)(views.get("imageview_7").vw.getLeft() + views.get("imageview_7").vw.getWidth() + (0.04)*width));
views.get("imageview_8").vw.setWidth(views.get("imageview_6").vw.getWidth());
views.get("imageview_8").vw.setHeight(views.get("imageview_9").vw.getHeight());
views.get("label_6").vw.setTop(views.get("imageview_8").vw.getTop());
views.get("label_6").vw.setLeft(views.get("imageview_8").vw.getLeft());
views.get("label_6").vw.setWidth(views.get("imageview_8").vw.getWidth());
views.get("label_6").vw.setHeight(views.get("imageview_8").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_6").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).getTextSize());
// label_n1, n2 and n3 form a row aligned with label_2. Their columns come from label_4, label_5
// and label_6. Height is never assigned, so each keeps its scaled height. label_n1's text size is
// set to 3% of width and copied to the other value labels, so it must be set first.
views.get("label_n1").vw.setTop(views.get("label_2").vw.getTop());
views.get("label_n1").vw.setLeft(views.get("label_4").vw.getLeft());
views.get("label_n1").vw.setWidth(views.get("label_4").vw.getWidth());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n1").vw)).setTextSize((float)((0.03)*width));
// Same row as label_n1, under the middle column header label_5. Its text size is copied from
// label_n1.
views.get("label_n2").vw.setTop(views.get("label_2").vw.getTop());
views.get("label_n2").vw.setLeft(views.get("label_5").vw.getLeft());
views.get("label_n2").vw.setWidth(views.get("label_5").vw.getWidth());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n2").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n1").vw)).getTextSize());
views.get("label_n3").vw.setTop(views.get("label_2").vw.getTop());
views.get("label_n3").vw.setLeft(views.get("label_6").vw.getLeft());
views.get("label_n3").vw.setWidth(views.get("label_6").vw.getWidth());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n3").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n1").vw)).getTextSize());
// The w labels repeat the n pattern one row lower, aligned with label_3, giving a two-by-three
// grid under the three column headers.
views.get("label_w1").vw.setTop(views.get("label_3").vw.getTop());
views.get("label_w1").vw.setLeft(views.get("label_4").vw.getLeft());
views.get("label_w1").vw.setWidth(views.get("label_4").vw.getWidth());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_w1").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n1").vw)).getTextSize());
views.get("label_w2").vw.setTop(views.get("label_3").vw.getTop());
views.get("label_w2").vw.setLeft(views.get("label_5").vw.getLeft());
views.get("label_w2").vw.setWidth(views.get("label_5").vw.getWidth());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_w2").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n1").vw)).getTextSize());
views.get("label_w3").vw.setTop(views.get("label_3").vw.getTop());
views.get("label_w3").vw.setLeft(views.get("label_6").vw.getLeft());
views.get("label_w3").vw.setWidth(views.get("label_6").vw.getWidth());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_w3").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n1").vw)).getTextSize());
// imageview_10 starts a second section. Its gap is 10% of height instead of 8%. It copies
// imageview_9's left, width and height, so both headers always match.
views.get("imageview_10").vw.setTop((int)(views.get("imageview_5").vw.getTop() + (0.1)*height));
views.get("imageview_10").vw.setLeft(views.get("imageview_9").vw.getLeft());
views.get("imageview_10").vw.setWidth(views.get("imageview_9").vw.getWidth());
views.get("imageview_10").vw.setHeight(views.get("imageview_9").vw.getHeight());
// label_8 overlays the second header and uses label_7's text size like the first header.
views.get("label_8").vw.setTop(views.get("imageview_10").vw.getTop());
views.get("label_8").vw.setLeft(views.get("imageview_10").vw.getLeft());
views.get("label_8").vw.setWidth(views.get("imageview_10").vw.getWidth());
views.get("label_8").vw.setHeight(views.get("imageview_10").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_8").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).getTextSize());
// imageview_11 starts a list of five rows in the left column, each half the screen wide. Its
// height comes from imageview_3, which was itself copied from imageview_9.
views.get("imageview_11").vw.setTop((int)(views.get("imageview_10").vw.getTop() + (0.08)*height));
views.get("imageview_11").vw.setLeft(views.get("imageview_3").vw.getLeft());
views.get("imageview_11").vw.setWidth((int)((0.5)*width));
views.get("imageview_11").vw.setHeight(views.get("imageview_3").vw.getHeight());
views.get("label_9").vw.setTop(views.get("imageview_11").vw.getTop());
views.get("label_9").vw.setLeft(views.get("imageview_11").vw.getLeft());
views.get("label_9").vw.setWidth(views.get("imageview_11").vw.getWidth());
views.get("label_9").vw.setHeight(views.get("imageview_11").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_9").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).getTextSize());
// imageview12 to imageview15 copy imageview_11's width, so changing that one width resizes the
// whole list. Each top steps 8% of height below the row above.
views.get("imageview12").vw.setTop((int)(views.get("imageview_11").vw.getTop() + (0.08)*height));
views.get("imageview12").vw.setLeft(views.get("imageview_3").vw.getLeft());
views.get("imageview12").vw.setWidth(views.get("imageview_11").vw.getWidth());
views.get("imageview12").vw.setHeight(views.get("imageview_3").vw.getHeight());
// Each list row label (label_10 to label_13) overlays its image and uses label_7's text size, the
// same pattern as label_9.
views.get("label_10").vw.setTop(views.get("imageview12").vw.getTop());
views.get("label_10").vw.setLeft(views.get("imageview12").vw.getLeft());
views.get("label_10").vw.setWidth(views.get("imageview12").vw.getWidth());
views.get("label_10").vw.setHeight(views.get("imageview12").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_10").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).getTextSize());
views.get("imageview13").vw.setTop((int)(views.get("imageview12").vw.getTop() + (0.08)*height));
views.get("imageview13").vw.setLeft(views.get("imageview_3").vw.getLeft());
views.get("imageview13").vw.setWidth(views.get("imageview_11").vw.getWidth());
views.get("imageview13").vw.setHeight(views.get("imageview_3").vw.getHeight());
views.get("label_11").vw.setTop(views.get("imageview13").vw.getTop());
views.get("label_11").vw.setLeft(views.get("imageview13").vw.getLeft());
views.get("label_11").vw.setWidth(views.get("imageview13").vw.getWidth());
views.get("label_11").vw.setHeight(views.get("imageview13").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_11").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).getTextSize());
views.get("imageview14").vw.setTop((int)(views.get("imageview13").vw.getTop() + (0.08)*height));
views.get("imageview14").vw.setLeft(views.get("imageview_3").vw.getLeft());
views.get("imageview14").vw.setWidth(views.get("imageview_11").vw.getWidth());
views.get("imageview14").vw.setHeight(views.get("imageview_3").vw.getHeight());
views.get("label_12").vw.setTop(views.get("imageview14").vw.getTop());
views.get("label_12").vw.setLeft(views.get("imageview14").vw.getLeft());
views.get("label_12").vw.setWidth(views.get("imageview14").vw.getWidth());
views.get("label_12").vw.setHeight(views.get("imageview14").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_12").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).getTextSize());
views.get("imageview15").vw.setTop((int)(views.get("imageview14").vw.getTop() + (0.08)*height));
views.get("imageview15").vw.setLeft(views.get("imageview_3").vw.getLeft());
views.get("imageview15").vw.setWidth(views.get("imageview_11").vw.getWidth());
views.get("imageview15").vw.setHeight(views.get("imageview_3").vw.getHeight());
views.get("label_13").vw.setTop(views.get("imageview15").vw.getTop());
views.get("label_13").vw.setLeft(views.get("imageview15").vw.getLeft());
views.get("label_13").vw.setWidth(views.get("imageview15").vw.getWidth());
views.get("label_13").vw.setHeight(views.get("imageview15").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_13").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_7").vw)).getTextSize());
// label_te1 sits right of label_9 with a gap of 5% of width. For width 1000: 30 + 500 + 50 = 580,
// and width 200 puts its right edge at 780.
views.get("label_te1").vw.setTop(views.get("label_9").vw.getTop());
views.get("label_te1").vw.setLeft((int)(views.get("label_9").vw.getLeft() + views.get("label_9").vw.getWidth() + (0.05)*width));
views.get("label_te1").vw.setWidth((int)((0.2)*width));
views.get("label_te1").vw.setHeight(views.get("label_9").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_te1").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n1").vw)).getTextSize());
// label_te2 to label_te5 follow label_te1's pattern against their own row labels. Their height
// always comes from label_9, not from their own row.
views.get("label_te2").vw.setTop(views.get("label_10").vw.getTop());
views.get("label_te2").vw.setLeft((int)(views.get("label_10").vw.getLeft() + views.get("label_10").vw.getWidth() + (0.05)*width));
views.get("label_te2").vw.setWidth((int)((0.2)*width));
views.get("label_te2").vw.setHeight(views.get("label_9").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_te2").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n1").vw)).getTextSize());
views.get("label_te3").vw.setTop(views.get("label_11").vw.getTop());
views.get("label_te3").vw.setLeft((int)(views.get("label_11").vw.getLeft() + views.get("label_11").vw.getWidth() + (0.05)*width));
views.get("label_te3").vw.setWidth((int)((0.2)*width));
views.get("label_te3").vw.setHeight(views.get("label_9").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_te3").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n1").vw)).getTextSize());
// Fourth value label. Its text size, like every te label's, comes from label_n1, so label_n1 must
// already be sized.
views.get("label_te4").vw.setTop(views.get("label_12").vw.getTop());
views.get("label_te4").vw.setLeft((int)(views.get("label_12").vw.getLeft() + views.get("label_12").vw.getWidth() + (0.05)*width));
views.get("label_te4").vw.setWidth((int)((0.2)*width));
views.get("label_te4").vw.setHeight(views.get("label_9").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_te4").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n1").vw)).getTextSize());
views.get("label_te5").vw.setTop(views.get("label_13").vw.getTop());
views.get("label_te5").vw.setLeft((int)(views.get("label_13").vw.getLeft() + views.get("label_13").vw.getWidth() + (0.05)*width));
views.get("label_te5").vw.setWidth((int)((0.2)*width));
views.get("label_te5").vw.setHeight(views.get("label_9").vw.getHeight());
((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_te5").vw)).setTextSize(((LayoutBuilder.DesignerTextSizeMethod)(views.get("label_n1").vw)).getTextSize());
// The back button sits 90% down with a height of 8% of height, so its bottom edge reaches 98%. Its
// width is set before its left because left is computed from that width.
views.get("btn_1_3_1_1_wstecz").vw.setTop((int)((0.9)*height));
views.get("btn_1_3_1_1_wstecz").vw.setWidth((int)((0.25)*width));
// Right-aligns at 94% of width: for width 1000, left = 940 - 250 = 690.
views.get("btn_1_3_1_1_wstecz").vw.setLeft((int)((0.94)*width - views.get("btn_1_3_1_1_wstecz").vw.getWidth()));
views.get("btn_1_3_1_1_wstecz").vw.setHeight((int)((0.08)*height));
((LayoutBuilder.DesignerTextSizeMethod)(views.get("btn_1_3_1_1_wstecz").vw)).setTextSize((float)((0.02)*width));
// The second button shares the back button's top and height. For width 1000 its width is 250 + 110
// = 360 from left 150, ending at 510 and leaving a gap before 690. No text size is assigned here,
// so it keeps whatever scaleAll produced.
views.get("btn_zmiany_nastaw").vw.setTop(views.get("btn_1_3_1_1_wstecz").vw.getTop());
views.get("btn_zmiany_nastaw").vw.setLeft((int)((0.15)*width));
views.get("btn_zmiany_nastaw").vw.setWidth((int)(views.get("btn_1_3_1_1_wstecz").vw.getWidth() + (0.11)*width));
views.get("btn_zmiany_nastaw").vw.setHeight(views.get("btn_1_3_1_1_wstecz").vw.getHeight());
}
}
