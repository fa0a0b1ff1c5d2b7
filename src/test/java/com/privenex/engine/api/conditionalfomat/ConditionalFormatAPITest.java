/*
 * Pins down how ConditionalFormatAPI turns a rule pick into the engine's SHEET_EDIT_CFS_INFO and
 * back. setConditionalFormat is checked for every rule family by type and index, with the exact
 * rule type, operator, colours and values it must send. Picks out of range must send nothing. The
 * engine interface records each call and keeps the last info it was given, which the tests read
 * back. The last test feeds a held rule list through getConditionalFormatInfo and
 * replaceConditionalFormat and checks that each field survives the round trip.
 */
package com.privenex.engine.api.conditionalfomat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privenex.engine.api.conditionalfomat.ConditionalFormatAPI.ConditionalFormatInfo;
import com.privenex.engine.api.conditionalfomat.ConditionalFormatAPI.SheetEditCF;
import com.privenex.engine.api.sheet.CellRange;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConditionalFormatAPITest {

    private EvInterface mEngine;
    private ConditionalFormatAPI mApi;
    private CellRange mRange;

    @Before
    public void setUp() {
        mEngine = EvInterface.getInterface();
        // Engine and API are singletons shared across tests, so the call log, flags and held rule
        // list are reset; a list size of 0 lets a test tell whether anything was sent.
        mEngine.mCalls.clear();
        mEngine.mFlags.clear();
        mEngine.mSheetEditCFSInfo.nCfListSize = 0;
        mEngine.mSheetEditCFSInfo.nEditOption = 0;
        mEngine.mSheetEditCFSInfo.pCFList = new EV.SHEET_EDIT_C_F[0];
        mApi = ConditionalFormatAPI.getInstance();
        mRange = new CellRange();
        // All eight range fields get distinct values, so a missed or swapped copy in the
        // conversion shows up.
        mRange.nRow1 = 2;
        mRange.nCol1 = 1;
        mRange.nRow2 = 9;
        mRange.nCol2 = 3;
        mRange.nLeft = 10;
        mRange.nTop = 20;
        mRange.nRight = 300;
        mRange.nBottom = 400;
    }

    private EV.SHEET_EDIT_C_F set(int nType, int nIndex, int nValue1, int nValue2, String szPeriod) {
        // Clearing the log first lets this run many times in one test. It then asserts exactly one
        // ISetSheetEditCF call carrying a one-rule list and returns that rule for inspection.
        mEngine.mCalls.clear();
        mApi.setConditionalFormat(mApi.new SheetCFData(nType, nIndex, nValue1, nValue2, szPeriod), mRange);
        assertEquals(Collections.singletonList("ISetSheetEditCF(SHEET_EDIT_CFS_INFO)"), mEngine.mCalls);
        assertEquals(1, mEngine.mSheetEditCFSInfo.nCfListSize);
        assertEquals(1, mEngine.mSheetEditCFSInfo.pCFList.length);
        return mEngine.mSheetEditCFSInfo.pCFList[0];
    }

    @Test
    public void setConditionalFormat_greaterThanRuleOnRange() {
        mApi.setConditionalFormat(mApi.new SheetCFData(0, 0, 50, 0, ""), mRange);

        assertEquals(Collections.singletonList("ISetSheetEditCF(SHEET_EDIT_CFS_INFO)"), mEngine.mCalls);
        EV.SHEET_EDIT_CFS_INFO oInfo = mEngine.mSheetEditCFSInfo;
        assertEquals(1, oInfo.nCfListSize);
        // A new rule goes out with edit option 1.
        assertEquals(1, oInfo.nEditOption);
        EV.SHEET_EDIT_C_F oCF = oInfo.pCFList[0];
        assertEquals(3, oCF.eRuleType);
        assertEquals(262, oCF.containFormatOptionProperty.nOperatorType);
        // The first int becomes the formula text, so 50 is sent as "50".
        assertEquals("50", oCF.containFormatOptionProperty.szCFRuleFormula1);
        assertEquals(0, oCF.containFormatOptionProperty.nBorderColor);
        // These default highlight colours (no border plus a fixed fill and text colour) are
        // expected again below in other families.
        assertEquals(0xffffc7ce, oCF.containFormatOptionProperty.nFillColor);
        assertEquals(0xff9c0006, oCF.containFormatOptionProperty.nTextColor);
        EV.RANGE oRange = oCF.tCFtargetRuleRange;
        // Every field of the CellRange must be copied into the engine's RANGE.
        assertEquals(Arrays.asList(2, 1, 9, 3, 10, 20, 300, 400), Arrays.asList(oRange.nRow1, oRange.nCol1,
                oRange.nRow2, oRange.nCol2, oRange.nLeft, oRange.nTop, oRange.nRight, oRange.nBottom));
    }

    @Test
    public void cellHighlightRules_operatorsFormulasAndPeriods() {
        // Indexes 1 and 3 keep the single-formula form of index 0 but use other operators.
        assertEquals(264, set(0, 1, 7, 0, "").containFormatOptionProperty.nOperatorType);
        assertEquals(261, set(0, 3, 7, 0, "").containFormatOptionProperty.nOperatorType);

        // Index 2 uses both ints: 10 and 20 become Formula1 and Formula2 under operator 258.
        EV.SHEET_EDIT_C_F oCF = set(0, 2, 10, 20, "");
        assertEquals(3, oCF.eRuleType);
        assertEquals(258, oCF.containFormatOptionProperty.nOperatorType);
        assertEquals("10", oCF.containFormatOptionProperty.szCFRuleFormula1);
        assertEquals("20", oCF.containFormatOptionProperty.szCFRuleFormula2);

        // index 4 passes the period text as the formula
        oCF = set(0, 4, 0, 0, "abc");
        assertEquals(7, oCF.eRuleType);
        assertEquals(259, oCF.containFormatOptionProperty.nOperatorType);
        assertEquals("abc", oCF.containFormatOptionProperty.szCFRuleFormula1);

        // Index 5 moves the period into szCFRuleTimePeriod under rule type 16 and still uses the
        // default fill.
        oCF = set(0, 5, 0, 0, "lastWeek");
        assertEquals(16, oCF.eRuleType);
        assertEquals("lastWeek", oCF.containFormatOptionProperty.szCFRuleTimePeriod);
        assertEquals(0xffffc7ce, oCF.containFormatOptionProperty.nFillColor);

        // Index 6 chooses by the period text: "0" gives rule type 9 with its colours in
        // dupUniqueProperty, while "1" gives 18.
        oCF = set(0, 6, 0, 0, "0");
        assertEquals(9, oCF.eRuleType);
        assertEquals(0xffffc7ce, oCF.dupUniqueProperty.nFillColor);
        assertEquals(0xff9c0006, oCF.dupUniqueProperty.nTextColor);
        assertEquals(18, set(0, 6, 0, 0, "1").eRuleType);
    }

    @Test
    public void topBottomRules_rankBottomPercentAndAverage() {
        // Indexes 0 to 3 step through the four bBottom/bPercent combinations in this order. The
        // rank comes from the first int, so index 2 sends rank 7 with bBottom set and bPercent
        // clear.
        boolean[][] aFlags = { { false, false }, { false, true }, { true, false }, { true, true } };
        for (int i = 0; i < aFlags.length; i++) {
            EV.SHEET_EDIT_C_F oCF = set(1, i, 5 + i, 0, "");
            assertEquals(17, oCF.eRuleType);
            assertEquals(5 + i, oCF.top10Property.nRank);
            assertEquals(aFlags[i][0], oCF.top10Property.bBottom);
            assertEquals(aFlags[i][1], oCF.top10Property.bPercent);
            assertEquals(0xffffc7ce, oCF.top10Property.nFillColor);
        }

        // Index 4 switches to rule type 1 with bAboveAverage set and bEqualAverage clear; index 5
        // clears bAboveAverage.
        EV.SHEET_EDIT_C_F oCF = set(1, 4, 0, 0, "");
        assertEquals(1, oCF.eRuleType);
        assertTrue(oCF.aboveAverageProperty.bAboveAverage);
        assertFalse(oCF.aboveAverageProperty.bEqualAverage);
        assertEquals(0xff9c0006, oCF.aboveAverageProperty.nTextColor);
        assertFalse(set(1, 5, 0, 0, "").aboveAverageProperty.bAboveAverage);
    }

    @Test
    public void dataBarsColorScalesAndIconSets() {
        // Twelve data bar indexes share six fill colours: i % 6 picks the colour and i < 6 turns
        // on the gradient, so index 7 sends the second colour as a solid bar.
        int[] aBarColors = { 0xff648fc6, 0xff63c384, 0xffff545a, 0xffffb629, 0xff008aef, 0xffd6007a };
        for (int i = 0; i < 12; i++) {
            EV.CF_DATABAR oBar = set(2, i, 0, 0, "").cellValueBaseProperty.databarCustomAttr;
            // The chained call kept only the bar, so the rule type is read from the held list.
            assertEquals(8, mEngine.mSheetEditCFSInfo.pCFList[0].eRuleType);
            assertEquals(aBarColors[i % 6], oBar.nFillColor);
            assertEquals(i < 6, oBar.bGradiant);
            assertEquals(3, oBar.nCfvoMinType);
            assertEquals(2, oBar.nCfvoMaxType);
            assertEquals(0xffff0000, oBar.nNegativeFillColor);
        }

        // min, max (and mid for the first six)
        int[][] aScales = {
            { 0xfff8696b, 0xff63be7b, 0xffffee9c }, { 0xff63be7b, 0xfff8696b, 0xffffee9c },
            { 0xfff8696b, 0xff63be7b, 0xffffffff }, { 0xff63be7b, 0xfff8696b, 0xffffffff },
            { 0xfff8696b, 0xff5a8bc6, 0xffffffff }, { 0xff5a8bc6, 0xfff8696b, 0xffffffff },
            { 0xfff8696b, 0xffffffff }, { 0xffffffff, 0xfff8696b }, { 0xffffffff, 0xff63be7b },
            { 0xff63be7b, 0xffffffff }, { 0xffffee9c, 0xff63be7b }, { 0xff63be7b, 0xffffee9c } };
        // Twelve colour scale indexes, all rule type 4. The first six have three colours with a
        // mid point of type 6 at "50"; the last six are checked only for min and max.
        for (int i = 0; i < aScales.length; i++) {
            EV.CF_COLORSCALE oScale = set(3, i, 0, 0, "").cellValueBaseProperty.colorScaleCustomAttr;
            assertEquals(4, mEngine.mSheetEditCFSInfo.pCFList[0].eRuleType);
            assertEquals(aScales[i][0], oScale.nMinColor);
            assertEquals(aScales[i][1], oScale.nMaxColor);
            assertEquals(3, oScale.nCfvoMinType);
            assertEquals(2, oScale.nCfvoMaxType);
            if (i < 6) {
                assertEquals(aScales[i][2], oScale.nMidColor);
                assertEquals(6, oScale.nCfvoMidType);
                assertEquals("50", oScale.szCFRuleValueMid);
            }
        }

        // Icon sets grow with the index. Index 0 has two thresholds (33, 67) with bIconsetGte2,
        // index 1 has three (25, 50, 75) with Gte3, and index 2 has four (20 to 80) with Gte4 and
        // a fourth cfvo type of 5. Each step has its own nIconType.
        EV.CF_ICONSET oIcon = set(4, 0, 0, 0, "").cellValueBaseProperty.iconsetCustomAttr;
        assertEquals(12, mEngine.mSheetEditCFSInfo.pCFList[0].eRuleType);
        assertEquals(513, oIcon.nIconType);
        assertTrue(oIcon.bIconsetGte2);
        assertTrue(oIcon.bShowValue);
        assertEquals(Arrays.asList("33", "67"), Arrays.asList(oIcon.szCFRuleValue1, oIcon.szCFRuleValue2));

        oIcon = set(4, 1, 0, 0, "").cellValueBaseProperty.iconsetCustomAttr;
        assertEquals(525, oIcon.nIconType);
        assertTrue(oIcon.bIconsetGte3);
        assertEquals(Arrays.asList("25", "50", "75"),
                Arrays.asList(oIcon.szCFRuleValue1, oIcon.szCFRuleValue2, oIcon.szCFRuleValue3));

        oIcon = set(4, 2, 0, 0, "").cellValueBaseProperty.iconsetCustomAttr;
        assertEquals(528, oIcon.nIconType);
        assertTrue(oIcon.bIconsetGte4);
        assertEquals(5, oIcon.nCfvoType4);
        assertEquals(Arrays.asList("20", "40", "60", "80"), Arrays.asList(oIcon.szCFRuleValue1,
                oIcon.szCFRuleValue2, oIcon.szCFRuleValue3, oIcon.szCFRuleValue4));
    }

    @Test
    public void clearRules_editOptionPerScope() {
        set(5, 0, 0, 0, "");
        // Type 5 clears rules: index 0 sends edit option 4 and still carries the selected range,
        // while index 1 sends 3.
        assertEquals(4, mEngine.mSheetEditCFSInfo.nEditOption);
        assertEquals(9, mEngine.mSheetEditCFSInfo.pCFList[0].tCFtargetRuleRange.nRow2);
        set(5, 1, 0, 0, "");
        assertEquals(3, mEngine.mSheetEditCFSInfo.nEditOption);
    }

    @Test
    public void unknownRule_sendsNothing() {
        // One index past the last valid index tested above for each family, plus types 6 and -1.
        int[][] aUnknown = { { 0, 7 }, { 1, 6 }, { 2, 12 }, { 3, 12 }, { 4, 3 }, { 5, 2 }, { 6, 0 }, { -1, 0 } };
        for (int[] aRule : aUnknown) {
            mApi.setConditionalFormat(mApi.new SheetCFData(aRule[0], aRule[1], 1, 2, "x"), mRange);
        }
        // a time period rule without a period
        mApi.setConditionalFormat(mApi.new SheetCFData(0, 5, 1, 2, ""), mRange);

        // No call was made, and the list size left at 0 by setUp shows nothing was stored either.
        assertTrue(mEngine.mCalls.isEmpty());
        assertEquals(0, mEngine.mSheetEditCFSInfo.nCfListSize);
    }

    @Test
    public void getAppliedRuleCount_readsFlag259() {
        mEngine.mFlags.put(259, 4);
        // A second flag holds a different value, so reading the wrong flag would fail the count.
        mEngine.mFlags.put(0, 9);

        assertEquals(4, mApi.getAppliedRuleCount());
        // Only flag 259 is asked for.
        assertEquals(Collections.singletonList("IBrGetFlag(259)"), mEngine.mCalls);
    }

    @Test
    public void getConditionalFormatInfo_thenReplace() {
        // Fills the engine's held info directly, as if the engine had produced it, so the read
        // path has known values to copy.
        EV.SHEET_EDIT_CFS_INFO oHeld = mEngine.mSheetEditCFSInfo;
        oHeld.nCfListSize = 2;
        oHeld.nEditOption = 5;
        oHeld.nAverageValue = 11;
        oHeld.nDeleteRuleIndex = 1;
        oHeld.bDisplayRuleInfoByWholeSheet = true;
        // The first rule carries a range, a stop flag, range text and top10Property values under
        // rule type 17.
        EV.SHEET_EDIT_C_F oFirst = new EV.SHEET_EDIT_C_F();
        oFirst.tCFtargetRuleRange.nRow1 = 3;
        oFirst.tCFtargetRuleRange.nCol2 = 4;
        oFirst.tCFtargetRuleRange.nBottom = 80;
        oFirst.eRuleType = 17;
        oFirst.bStopIfTrue = true;
        oFirst.pRangeText = "A4:E9";
        oFirst.top10Property.nRank = 3;
        oFirst.top10Property.bPercent = true;
        oFirst.top10Property.nFillColor = 0xff112233;
        // The second rule sets a field in every property object, even those unrelated to its rule
        // type 12, so the send checks below show that each property is carried both ways
        // regardless of type.
        EV.SHEET_EDIT_C_F oSecond = new EV.SHEET_EDIT_C_F();
        oSecond.eRuleType = 12;
        oSecond.cellValueBaseProperty.iconsetCustomAttr.nIconType = 525;
        oSecond.cellValueBaseProperty.iconsetCustomAttr.bIconsetReverse = true;
        oSecond.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue3 = "70";
        oSecond.containFormatOptionProperty.szCFRuleFormula2 = "=B1";
        oSecond.aboveAverageProperty.nStdDev = 2;
        oSecond.dupUniqueProperty.nTextColor = 0xff445566;
        oSecond.expressionProperty.nBorderColor = 0xff778899;
        oSecond.expressionProperty.szCFRuleExpression = "=MOD(ROW(),2)=0";
        oSecond.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMid = "50";
        oHeld.pCFList = new EV.SHEET_EDIT_C_F[] { oFirst, oSecond };

        ConditionalFormatInfo oInfo = mApi.getConditionalFormatInfo();

        // Reading asks the engine once and copies the header fields and each rule into the UI
        // classes.
        assertEquals(Collections.singletonList("IGetSheetEditCF()"), mEngine.mCalls);
        assertEquals(2, oInfo.nCfListSize);
        assertEquals(5, oInfo.nEditOption);
        assertEquals(11, oInfo.nAverageValue);
        assertEquals(1, oInfo.nDeleteRuleIndex);
        assertTrue(oInfo.bDisplayRuleInfoByWholeSheet);
        assertEquals(2, oInfo.pCFList.length);
        SheetEditCF oUi = oInfo.pCFList[0];
        assertEquals(3, oUi.tCFtargetRuleRange.nRow1);
        assertEquals(4, oUi.tCFtargetRuleRange.nCol2);
        assertEquals(80, oUi.tCFtargetRuleRange.nBottom);
        assertEquals(17, oUi.nRuleType);
        assertTrue(oUi.bStopIfTrue);
        assertEquals("A4:E9", oUi.strRangeText);
        assertEquals(3, oUi.top10Property.nRank);
        assertTrue(oUi.top10Property.bPercent);
        assertEquals(0xff112233, oUi.top10Property.nFillColor);
        oUi = oInfo.pCFList[1];
        assertEquals(525, oUi.cellValueBaseProperty.iconsetCustomAttr.nIconType);
        assertEquals("70", oUi.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue3);

        mEngine.mCalls.clear();
        // Edits made to the UI copy are what get sent: rule 0 becomes type 1 with bAboveAverage
        // set.
        oInfo.pCFList[0].nRuleType = 1;
        oInfo.pCFList[0].aboveAverageProperty.bAboveAverage = true;
        mApi.replaceConditionalFormat(oInfo.pCFList);

        assertEquals(Collections.singletonList("ISetSheetEditCF(SHEET_EDIT_CFS_INFO)"), mEngine.mCalls);
        // Replacing sends edit option 2 and a list size matching the two rules passed in.
        assertEquals(2, oHeld.nEditOption);
        assertEquals(2, oHeld.nCfListSize);
        EV.SHEET_EDIT_C_F oSent = oHeld.pCFList[0];
        // The sent rule is a new engine object rather than the one first read, yet it keeps every
        // field the test did not change, such as the stop flag, range text, range and top10
        // values.
        assertTrue(oSent != oFirst);
        assertEquals(1, oSent.eRuleType);
        assertTrue(oSent.aboveAverageProperty.bAboveAverage);
        assertTrue(oSent.bStopIfTrue);
        assertEquals("A4:E9", oSent.pRangeText);
        assertEquals(80, oSent.tCFtargetRuleRange.nBottom);
        assertEquals(3, oSent.top10Property.nRank);
        assertEquals(0xff112233, oSent.top10Property.nFillColor);
        oSent = oHeld.pCFList[1];
        assertEquals(12, oSent.eRuleType);
        assertEquals(525, oSent.cellValueBaseProperty.iconsetCustomAttr.nIconType);
        assertTrue(oSent.cellValueBaseProperty.iconsetCustomAttr.bIconsetReverse);
        assertEquals("70", oSent.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue3);
        assertEquals("=B1", oSent.containFormatOptionProperty.szCFRuleFormula2);
        assertEquals(2, oSent.aboveAverageProperty.nStdDev);
        assertEquals(0xff445566, oSent.dupUniqueProperty.nTextColor);
        assertEquals(0xff778899, oSent.expressionProperty.nBorderColor);
        // what is read goes back: the colour scale's values and the expression
        assertEquals("50", oSent.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMid);
        assertEquals("=MOD(ROW(),2)=0", oSent.expressionProperty.szCFRuleExpression);
    }
}
