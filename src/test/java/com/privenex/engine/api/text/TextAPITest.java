/*
 * Exercises TextAPI's setters and getters. The setters fill the engine's shared FONT_INFO and
 * PARAATT_INFO with a mask of the attribute being changed before sending them, and the getters map
 * the engine's numbers back to TextAPI's enums. setUp resets doc type 3, object type 0, the font
 * and paragraph fields, the cell format and the style index, and clears mCalls; tests that switch
 * to doc type 19 or object type 6 get different engine calls.
 */
package com.privenex.engine.api.text;

import static org.junit.Assert.assertEquals;

import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.engine.api.text.TextAPI.FontUnderlineType;
import com.privenex.engine.api.text.TextAPI.LINE_SPACING_TYPE;
import com.privenex.engine.api.text.TextAPI.PARA_ALIGN;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextAPITest {

    private final EvInterface oEngine = EvInterface.getInterface();
    private final TextAPI oApi = TextAPI.getInstance();
    /**
     * These are the same structures the engine holds, so tests read a setter's output straight
     * from them.
     */
    private final EV.FONT_INFO oFont = oEngine.mFontInfo;
    private final EV.PARAATT_INFO oPara = oEngine.mParaAttInfo;

    @Before
    public void setUp() {
        oEngine.mDocType = 3;
        BaseEngineAPI.setObjectType(0);
        oFont.nFontAtt = 0;
        oFont.nMaskFontAtt = 0;
        oFont.nUNum = 0;
        oFont.bUndo = 0;
        oPara.a_HAlign = 0;
        oPara.a_VAlign = 0;
        oEngine.mFormatInfo.bBold = 0;
        oEngine.mFormatInfo.wHorizontalAlignment = 0;
        oEngine.mFormatInfo.wVerticalAlignment = 0;
        oEngine.mStyleTypeIndex = 0;
        oEngine.mCalls.clear();
    }

    private String lastCall() {
        return oEngine.mCalls.get(oEngine.mCalls.size() - 1);
    }

    @Test
    public void setFontSizeIsReadBack() {
        // setFontSize reads the current font, writes the size with mask 4 and bUndo 1, and sends
        // it; getFontInfo then reads again, which makes three calls.
        oApi.setFontSize(14.5f);
        TextAPI.DocFontInfo oInfo = oApi.getFontInfo();

        assertEquals(14.5f, oInfo.fFSize, 0f);
        assertEquals(4, oInfo.nMaskFontAtt);
        assertEquals(1, oFont.bUndo);
        assertEquals(Arrays.asList("IGetFontAttInfo_Editor()", "ISetFontAttribute(FONT_INFO)",
                "IGetFontAttInfo_Editor()"), oEngine.mCalls);
    }

    @Test
    public void fontAttRoundTrip() {
        TextAPI.DocFontInfo oIn = oApi.new DocFontInfo();
        oIn.szEngFontName = "Arial";
        oIn.szHanFontName = "Batang";
        oIn.fFSize = 11f;
        oIn.nUNum = 3;
        oIn.nFontAtt = 0x600;
        oIn.nMaskFontAtt = 0x60;
        oIn.nFColor = 0xFF0000;
        oIn.nBColor = 0x00FFFF;
        oIn.nUColor = 0x0000FF;
        oIn.nWidth = 90;
        oIn.bUndo = 1;
        oApi.setFontAtt(oIn);

        assertEquals("Batang", oFont.szHanFontName);
        assertEquals(90, oFont.nWidth);
        TextAPI.DocFontInfo oOut = oApi.getFontInfo();
        assertEquals("Arial", oOut.szEngFontName);
        assertEquals(11f, oOut.fFSize, 0f);
        assertEquals(3, oOut.nUNum);
        assertEquals(0x600, oOut.nFontAtt);
        assertEquals(0x60, oOut.nMaskFontAtt);
        assertEquals(0xFF0000L, oOut.nFColor);
        assertEquals(0x00FFFFL, oOut.nBColor);
        assertEquals(0x0000FFL, oOut.nUColor);

        // One face name sets both the English and the Han name, with mask 3.
        oApi.setFontFace("Gulim");
        assertEquals("Gulim", oFont.szEngFontName);
        assertEquals("Gulim", oFont.szHanFontName);
        assertEquals(3, oFont.nMaskFontAtt);
    }

    @Test
    public void boldToggleReadsFontOrSheetCellState() {
        // 0x400 is the bit setFontBold toggles: starting from 0x480 it is cleared, leaving 0x80,
        // with mask 32.
        oFont.nFontAtt = 0x400 | 0x80;
        oApi.setFontBold();
        assertEquals(0x80, oFont.nFontAtt);
        assertEquals(32, oFont.nMaskFontAtt);

        // in sheets the cell format, not the font, tells whether bold is on
        oEngine.mDocType = 19;
        oFont.nFontAtt = 0x400;
        // With doc type 19 the toggle follows mFormatInfo.bBold instead of the font bit, so
        // starting from bBold 0 the first call leaves 0x400 set and the second clears it.
        oApi.setFontBold();
        assertEquals(0x400, oFont.nFontAtt);
        oApi.setFontBold();
        assertEquals(0, oFont.nFontAtt);
    }

    @Test
    public void strikeAndOutlineClearTheEffectsTheyReplace() {
        oFont.nFontAtt = 0x4000;
        // Strike sets 0x80 and clears 0x4000, with mask 256 | 2097152.
        oApi.setFontStrike();
        assertEquals(0x80, oFont.nFontAtt);
        assertEquals(256 | 2097152, oFont.nMaskFontAtt);

        oApi.setFontEffectEmboss(1, 1);
        assertEquals(0x80 | 8, oFont.nFontAtt);
        // Outline sets 0x20 and clears the emboss bit 8 set just before, with mask 512 | 0x10000.
        oApi.setFontOutline();
        assertEquals(0x80 | 0x20, oFont.nFontAtt);
        assertEquals(512 | 0x10000, oFont.nMaskFontAtt);
    }

    @Test
    public void underlineOffClearsFlagOrTypeBySheet() {
        // WAVYHEAVY is type 17. Turning underline on sets 0x100 with mask 128, and turning it off
        // with DOUBLE stores type 3 and clears 0x100.
        oApi.setFontUnderLine(FontUnderlineType.WAVYHEAVY, true);
        assertEquals(17, oFont.nUNum);
        assertEquals(0x100, oFont.nFontAtt);
        assertEquals(128, oFont.nMaskFontAtt);
        oApi.setFontUnderLine(FontUnderlineType.DOUBLE, false);
        assertEquals(3, oFont.nUNum);
        assertEquals(0, oFont.nFontAtt);

        oEngine.mDocType = 10;
        // With doc type 10, turning underline off instead resets the type to 0 and leaves 0x100
        // set.
        oApi.setFontUnderLine(FontUnderlineType.DOUBLE, false);
        assertEquals(0, oFont.nUNum);
        assertEquals(0x100, oFont.nFontAtt);
    }

    @Test
    public void paraAlignInWordRoundTrip() {
        // DISTRIBUTE is horizontal value 4 under mask 1, BOTTOM is vertical value 7 under mask
        // 256, and the boolean becomes a_Undo.
        oApi.setParaAlign(PARA_ALIGN.DISTRIBUTE, false);
        assertEquals(1, oPara.a_MaskAtt);
        assertEquals(4, oPara.a_HAlign);
        assertEquals(0, oPara.a_Undo);
        assertEquals(PARA_ALIGN.DISTRIBUTE, oApi.getParaInfo().oHAlignInfo);

        oApi.setParaAlign(PARA_ALIGN.BOTTOM, true);
        assertEquals(256, oPara.a_MaskAtt);
        assertEquals(7, oPara.a_VAlign);
        assertEquals(1, oPara.a_Undo);
        assertEquals(PARA_ALIGN.BOTTOM, oApi.getParaInfo().oVAlignInfo);
    }

    @Test
    public void paraAlignInSheetKeepsOtherDirection() {
        oEngine.mDocType = 19;
        oEngine.mFormatInfo.wVerticalAlignment = 270;
        // In a sheet, alignment goes out as ISheetSetAlignment(horizontal, vertical, 0, undo).
        // RIGHT sends 3, with the vertical 270 preset in the cell format going out as 1; TOP then
        // sends 0 and keeps horizontal 3.
        oApi.setParaAlign(PARA_ALIGN.RIGHT, true);
        assertEquals("ISheetSetAlignment(3, 1, 0, true)", lastCall());
        assertEquals(PARA_ALIGN.RIGHT, oApi.getParaInfo().oHAlignInfo);
        oApi.setParaAlign(PARA_ALIGN.TOP, true);
        assertEquals("ISheetSetAlignment(3, 0, 0, true)", lastCall());
        assertEquals(PARA_ALIGN.TOP, oApi.getParaInfo().oVAlignInfo);

        oEngine.mFormatInfo.wHorizontalAlignment = 0;
        oApi.setParaAlign(PARA_ALIGN.BOTTOM, true);
        // A horizontal cell alignment of 0 is sent as -1, while BOTTOM goes out as 2.
        assertEquals("ISheetSetAlignment(-1, 2, 0, true)", lastCall());

        // a text box in a sheet (object type 6) aligns its paragraph
        BaseEngineAPI.setObjectType(6);
        // Object type 6 bypasses the sheet path and sends IParagraphAlign, with CENTER as 1.
        oApi.setParaAlign(PARA_ALIGN.CENTER, true);
        assertEquals("IParagraphAlign(1)", lastCall());
    }

    @Test
    public void spacingAndIndentMasks() {
        // Line spacing sets mask 24 and the types ATLEAST 3, FIX 2 and MULTIPLE 4, with the number
        // stored in a_LineSpaceValue.
        oApi.setLineSpacing(LINE_SPACING_TYPE.ATLEAST, 1.5, false);
        assertEquals(Arrays.asList(24, 3, 0), Arrays.asList(oPara.a_MaskAtt, oPara.a_LineSpace, oPara.a_Undo));
        assertEquals(1.5, oPara.a_LineSpaceValue, 0);
        oApi.setLineSpacing(LINE_SPACING_TYPE.FIX, 12, true);
        assertEquals(2, oPara.a_LineSpace);
        assertEquals(LINE_SPACING_TYPE.FIX, oApi.getParaInfo().oLineSpacingInfo);
        oApi.setLineSpacing(LINE_SPACING_TYPE.MULTIPLE, 2, true);
        assertEquals(4, oPara.a_LineSpace);

        oApi.setParaBefore(120);
        assertEquals(Arrays.asList(2048, 120), Arrays.asList(oPara.a_MaskAtt, oPara.a_ParaTopValue));
        oApi.setParaAfter(80);
        assertEquals(Arrays.asList(4096, 80), Arrays.asList(oPara.a_MaskAtt, oPara.a_ParaBottomValue));
        oApi.setLeftMargin(300);
        assertEquals(Arrays.asList(64, 300), Arrays.asList(oPara.a_MaskAtt, oPara.a_LeftMargineValue));
        oApi.setRightMargin(200);
        assertEquals(Arrays.asList(128, 200), Arrays.asList(oPara.a_MaskAtt, oPara.a_RightMarginValue));
        oApi.setFirstLineMargin(-150);
        assertEquals(Arrays.asList(32, -150), Arrays.asList(oPara.a_MaskAtt, oPara.a_FirstLineValue));
        oApi.setParaIndentation(1);
        assertEquals("IIndentation(1)", lastCall());
    }

    @Test
    public void bulletsAndStartNumberByDocType() {
        oApi.setBulletNumbering(2, 5, false);
        // setBulletNumbering sends both indexes followed by 1, 0, 2, -16777216 and 10000.
        assertEquals("IBulletNumbering(2, 5, 1, 0, 2, -16777216, 10000)", lastCall());

        oApi.setBulletStartNumber(2, 5, true, 4);
        // With doc type 3 the start number goes through INumberingSetValue; with doc type 20 it
        // goes out as IBulletNumbering, with 0 and the number 4 in third and fourth place.
        assertEquals("INumberingSetValue(true, false, true, 4)", lastCall());

        oEngine.mDocType = 20;
        oApi.setBulletStartNumber(2, 5, true, 4);
        assertEquals("IBulletNumbering(2, 5, 0, 4, 2, -16777216, 10000)", lastCall());
    }

    @Test
    public void fontStyleRoundTrip() {
        oApi.setFontStyle(1);
        // Style indexes are sent converted (1 as 1, 3 as 7, 16 as 26), and getFontStyle converts
        // the engine's value back.
        assertEquals("ISetFontStyle(1)", lastCall());
        assertEquals(1, oApi.getFontStyle());

        oApi.setFontStyle(3);
        assertEquals("ISetFontStyle(7)", lastCall());
        assertEquals(3, oApi.getFontStyle());

        oApi.setFontStyle(16);
        assertEquals("ISetFontStyle(26)", lastCall());
        assertEquals(16, oApi.getFontStyle());

        oEngine.mStyleTypeIndex = 2;
        // With mStyleTypeIndex 2, getFontStyle reports 0.
        assertEquals(0, oApi.getFontStyle());
    }
}
