/*
 * Tests ChartAPI, and the chart methods of InsertAPI, against the EvInterface singleton. Each test
 * checks the text of the recorded engine calls and the chart structs the engine holds: mChartData,
 * mChartDataLabel and mChartAxes. mDocType selects the path. With 20, IChartCreateModify takes a
 * CHART_DATA struct; with 19 it takes the long sheet argument list. Many setters read the current
 * struct, change some fields or bits, and write it back, so tests check both what changed and what
 * was kept. setUp pushes fresh structs through the engine's own modify calls and then clears the
 * call list, so each test starts from zeroed chart state.
 */
package com.privenex.engine.api.property;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privenex.engine.api.insert.InsertAPI;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartAPITest {

    private EvInterface mEngine;
    private ChartAPI mChartApi;

    @Before
    public void setUp() {
        mEngine = EvInterface.getInterface();
        mChartApi = ChartAPI.getInstance();
        // Doc type 20 makes setChartType ask IGetChartInfo(true); the tests switch to 19 for the
        // sheet path.
        mEngine.mDocType = 20;
        // the stand-in's setters copy these fresh values over what earlier tests left
        mEngine.IChartCreateModify(0, new EV.CHART_DATA(), true, false);
        mEngine.IChartTitleModify(new EV.CHART_TITLE());
        mEngine.IChartDataLabelModify(0, 0, 0, 0, 0, 0, 0);
        mEngine.IChartAxesModify(0, new char[2], new int[2], new int[2], new char[2], new double[2], new int[2], (char)0);
        mEngine.mChartBorders.clear();
        mEngine.mCalls.clear();
    }

    /**
     * Returns the most recent engine call, which is the one a setter's effect shows in.
     */
    private String lastCall() {
        return mEngine.mCalls.get(mEngine.mCalls.size() - 1);
    }

    /**
     * Four values for two series and two items form a two-by-two grid.
     */
    private ChartAPI.ChartInfo newChartInfo() {
        ChartAPI.ChartInfo oInfo = mChartApi.new ChartInfo();
        oInfo.nChartType = 3;
        oInfo.serialData = new String[] { "1", "2", "3", "4" };
        oInfo.strSerialName = new String[] { "S1", "S2" };
        oInfo.strItemName = new String[] { "A", "B" };
        oInfo.szTitle = "Sales";
        oInfo.nLegend = 2;
        oInfo.nBarType = 1;
        oInfo.nStyleID = 5;
        return oInfo;
    }

    @Test
    public void insertChartThenReadItBack() {
        InsertAPI.getInstance().insertChart(640, newChartInfo());

        // insertChart sends mask -1 with the last flag true; the 640 argument does not appear in
        // the call.
        assertEquals(Arrays.asList("IChartCreateModify(-1, CHART_DATA, true, true)"), mEngine.mCalls);
        // The flat values are split into one row per series, so series 1 holds the third and
        // fourth values.
        assertArrayEquals(new String[] { "3", "4" }, mEngine.mChartData.serialData[1].strRow);

        ChartAPI.ChartInfo oRead = mChartApi.getWordSlideChart();
        assertEquals(3, oRead.nChartType);
        assertArrayEquals(new String[] { "1", "2", "3", "4" }, oRead.serialData);
        assertArrayEquals(new String[] { "S1", "S2" }, oRead.strSerialName);
        assertEquals(2, oRead.nSerialCnt);
        assertEquals(2, oRead.nItemCnt);
        assertEquals("Sales", oRead.szTitle);
        // An X axis title that was never set reads back as an empty string.
        assertEquals("", oRead.szXAxis);
        assertEquals(2, oRead.nLegend);
        assertEquals(1, oRead.nBarType);
        assertEquals(5, oRead.nStyleID);
    }

    @Test
    public void modifyKeepsMaskReplaceAndModifyAreNotNew() {
        InsertAPI.getInstance().modifyChart(12, newChartInfo());
        // modifyChart passes its mask, 12, straight through with the last flag false.
        assertEquals("IChartCreateModify(12, CHART_DATA, true, false)", lastCall());

        InsertAPI.getInstance().replaceChart(640, newChartInfo());
        // replaceChart uses the same -1 mask as insert but with the last flag false.
        assertEquals("IChartCreateModify(-1, CHART_DATA, true, false)", lastCall());
    }

    @Test
    public void sheetChartSeriesInColumnsOnlyForOneRowPie() {
        // The engine's selected range ends at column 3, and getSheetChartInfo later reports that
        // same column.
        mEngine.mCellInfo.tSelectedRange.nCol2 = 3;
        ChartAPI.SheetChartInfo oInfo = mChartApi.new SheetChartInfo();
        oInfo.nMainType = 2;
        oInfo.nSubType = 1;
        oInfo.tRange.nRow1 = 1;
        oInfo.tRange.nRow2 = 1;
        oInfo.tRange.nCol2 = 3;
        oInfo.nLegend = 3;
        oInfo.nChartStyle = 4;
        oInfo.bExternData = true;

        InsertAPI.getInstance().insertSheetChart(oInfo);
        // Main type 2 with a one-row range sends 0 as the fourth argument, mask -1 and the last
        // flag true.
        assertEquals("IChartCreateModify(2, 1, RANGE, 0, null, null, null, 3, 4, 1, 1, -1, false, true)", lastCall());
        assertEquals(3, mChartApi.getSheetChartInfo(false).tRange.nCol2);

        oInfo.tRange.nRow2 = 2;
        InsertAPI.getInstance().insertSheetChart(oInfo);
        // With a two-row range, or with main type 0, nSeriesIn on the info object reads 2 after
        // the call.
        assertEquals(2, oInfo.nSeriesIn);

        oInfo.nMainType = 0;
        oInfo.tRange.nRow2 = 1;
        InsertAPI.getInstance().insertSheetChart(oInfo);
        assertEquals(2, oInfo.nSeriesIn);
    }

    @Test
    public void chartTypeAsksWordSlideOrSheetChart() {
        mChartApi.setChartType(4, 2);
        // setChartType asks the doc type, fetches the chart, then writes main and sub type with
        // mask 1.
        assertEquals(Arrays.asList("IGetDocType()", "IGetChartInfo(true)", "IChartCreateModify(1, CHART_DATA, true, false)"),
                mEngine.mCalls);
        assertEquals(4, mEngine.mChartData.nMainType);
        assertEquals(2, mEngine.mChartData.nSubType);

        mEngine.mDocType = 19;
        mChartApi.setChartType(5, 3);
        // The fifth recorded call is the sheet-side fetch, and the write then carries false as its
        // third argument.
        assertEquals("IGetChartInfo(false)", mEngine.mCalls.get(4));
        assertEquals("IChartCreateModify(1, CHART_DATA, false, false)", lastCall());
    }

    @Test
    public void existHideCellComesFromChartData() {
        // The int field reads as a boolean: 1 gives true and 0 gives false.
        mEngine.mChartData.bExistHideCell = 1;
        assertTrue(mChartApi.isExistHideCell());

        mEngine.mChartData.bExistHideCell = 0;
        assertFalse(mChartApi.isExistHideCell());
    }

    @Test
    public void titleAndAxisTitleMasks() {
        mChartApi.setChartTitle("Profit");
        assertEquals("IChartTitleModify(CHART_TITLE)", lastCall());
        // Setting the chart title alone uses mask 2.
        assertEquals(2, mChartApi.getChartTitleInfo().nModifyMask);
        assertEquals("Profit", mChartApi.getChartTitleInfo().szTitle);

        // word and slide: the mask names every title that is not empty
        mEngine.mChartData.szTitle = "T";
        mEngine.mChartData.bPlaceHolder = 1;
        mChartApi.setChartAxisTitle(ChartAPI.ChartModifyType.MODIFY_CHART_XTITLE, "X");
        // Mask 6 is 2 for the non-empty chart title plus 4 for the X title; writing the title also
        // clears bPlaceHolder.
        assertEquals("IChartCreateModify(6, CHART_DATA, true, false)", lastCall());
        assertEquals("X", mEngine.mChartData.szXAxisTitle);
        assertEquals(0, mEngine.mChartData.bPlaceHolder);

        mEngine.mChartData.szTitle = "";
        mChartApi.setChartAxisTitle(ChartAPI.ChartModifyType.MODIFY_CHART_YTITLE, "Y");
        // Mask 12 is 4 for the X title still held plus 8 for the Y title; the chart title is now
        // empty, so 2 is left out.
        assertEquals("IChartCreateModify(12, CHART_DATA, true, false)", lastCall());
        assertEquals("Y", mEngine.mChartData.szYAxisTitle);

        // sheet: one title at a time, the rest from the chart
        mEngine.mDocType = 19;
        mEngine.mChartData.nMainType = 1;
        mEngine.mChartData.nSubType = 2;
        mEngine.mChartData.bSeriesInRows = 2;
        mEngine.mChartData.szTitle = "T";
        mEngine.mChartData.nLegend = 4;
        mEngine.mChartData.nStyleID = 7;
        mEngine.mChartData.bExternData = 1;
        mEngine.mChartData.bPlotVisOnly = 1;
        mChartApi.setChartAxisTitle(ChartAPI.ChartModifyType.MODIFY_CHART_XTITLE, "X2");
        // In the sheet call, mask 4 marks the X title, and the other arguments are copied from
        // mChartData.
        assertEquals("IChartCreateModify(1, 2, RANGE, 2, T, X2, Y, 4, 7, 1, 1, 4, false, false)", lastCall());
        mChartApi.setChartAxisTitle(ChartAPI.ChartModifyType.MODIFY_CHART_YTITLE, "Y2");
        // Mask 8 marks the Y title, and X2 is kept from the previous call.
        assertEquals("IChartCreateModify(1, 2, RANGE, 2, T, X2, Y2, 4, 7, 1, 1, 8, false, false)", lastCall());
    }

    @Test
    public void legendUsesLegendMask() {
        mChartApi.setLayoutLegend(3);
        // The legend uses mask 16 on the word/slide path.
        assertEquals("IChartCreateModify(16, CHART_DATA, true, false)", lastCall());
        assertEquals(3, mEngine.mChartData.nLegend);

        mEngine.mDocType = 19;
        mEngine.mChartData.szTitle = "T";
        mChartApi.setLayoutLegend(4);
        // On the sheet path the legend also uses mask 16; fields that were never set go out as 0
        // or null.
        assertEquals("IChartCreateModify(0, 0, RANGE, 0, T, null, null, 4, 0, 0, 0, 16, false, false)", lastCall());
    }

    @Test
    public void labelPositionsByLabelType() {
        mEngine.mChartDataLabel.nShowOption = 1;
        mEngine.mChartDataLabel.nSeperatePos = 3;
        mEngine.mChartDataLabel.nFlag = 2;
        mChartApi.setLayoutLabel(1, 2);
        assertEquals("IChartDataLabelModify(2, 4, 0, 0, 0, 5, 0)", lastCall());

        // Each case is label type, index and expected nLabelPos.
        int[][] aCases = { { 1, 3, 2 }, { 2, 1, 4 }, { 2, 3, 3 }, { 3, 1, 3 }, { 3, 4, 9 }, { 4, 1, 10 }, { 4, 3, 0 },
                { 5, 2, 7 }, { 5, 5, 6 } };
        for (int[] aCase : aCases) {
            mChartApi.setLayoutLabel(aCase[0], aCase[1]);
            assertEquals("type " + aCase[0] + " index " + aCase[1], aCase[2], mEngine.mChartDataLabel.nLabelPos);
        }

        mChartApi.setLayoutLabel(6, 1);
        // Type 6 leaves the position at 6, the value the last table case left.
        assertEquals(6, mEngine.mChartDataLabel.nLabelPos);
    }

    @Test
    public void axisFlagsSetAndClearTheirOwnBits() {
        mEngine.mChartAxes.bAxesInfo[0] = 1;
        mEngine.mChartAxes.bAxesInfo[1] = 1;

        // Axis 1 starts at 1 and gains 4, giving [1, 5]; the second array in the call is
        // bAxesInfo.
        mChartApi.showChartAxis(1, true);
        assertEquals("IChartAxesModify(0, [0, 0], [1, 5], [0, 0], [0, 0], [0.0, 0.0], [0, 0], 0)", lastCall());
        mChartApi.setLayoutAxisLabel(true);
        // Axis labels add 2 to both axes: 1 + 2 = 3 and 5 + 2 = 7.
        assertArrayEquals(new int[] { 3, 7 }, mEngine.mChartAxes.bAxesInfo);
        mChartApi.setLayoutAxisGuideLine(0, true);
        assertArrayEquals(new int[] { 11, 7 }, mEngine.mChartAxes.bAxesInfo);
        mChartApi.setLayoutAxisLine(false);
        assertArrayEquals(new int[] { 10, 6 }, mEngine.mChartAxes.bAxesInfo);
        mChartApi.setLayoutAxisMajorTick(true);
        assertArrayEquals(new int[] { 74, 70 }, mEngine.mChartAxes.bAxesInfo);
        mChartApi.setLayoutAxisLine(false);
        // Major ticks added 64 to both axes; clearing a line bit that is already clear changes
        // nothing.
        assertArrayEquals(new int[] { 74, 70 }, mEngine.mChartAxes.bAxesInfo);
        mChartApi.showChartAxis(1, false);
        assertArrayEquals(new int[] { 74, 66 }, mEngine.mChartAxes.bAxesInfo);
        mChartApi.setLayoutAxisGuideLine(0, false);
        mChartApi.setLayoutAxisLabel(false);
        // Removing 4 from axis 1, then 8 from axis 0 and 2 from both, leaves 64 on each: 74 - 8 -
        // 2 = 64 and 66 - 2 = 64.
        assertArrayEquals(new int[] { 64, 64 }, mEngine.mChartAxes.bAxesInfo);
        mChartApi.setLayoutAxisMajorTick(false);
        mChartApi.setLayoutAxisLine(true);
        assertArrayEquals(new int[] { 1, 1 }, mEngine.mChartAxes.bAxesInfo);

        mChartApi.setLayoutYAxisLog(true);
        // The Y log scale sets 2 in the second scale entry, and turning it off clears that bit
        // again.
        assertArrayEquals(new char[] { 0, 2 }, mEngine.mChartAxes.bScaleInfo);
        mChartApi.setLayoutYAxisLog(false);
        assertArrayEquals(new char[] { 0, 0 }, mEngine.mChartAxes.bScaleInfo);

        mChartApi.setLabelSlope(0, 2);
        mChartApi.setLabelSlope(1, 4);
        assertArrayEquals(new int[] { 2, 4 }, mChartApi.getChartAxesInfo().nAlignment);
        int nCalls = mEngine.mCalls.size();
        mChartApi.setLabelSlope(2, 1);
        // Index 2 is past the two axes, so only the read is recorded and nothing is written.
        assertEquals(Arrays.asList("IGetChartAxesInfo()"), mEngine.mCalls.subList(nCalls, mEngine.mCalls.size()));
    }

    @Test
    public void sheetChartTypeIndexes() {
        // main type, sub type, index
        int[][] aCases = { { 0, 1, 0 }, { 0, 7, 6 }, { 0, 0, -1 }, { 1, 1, 7 }, { 1, 6, 12 }, { 2, 1, 17 }, { 2, 2, 18 },
                { 3, 4, 31 }, { 3, 7, 34 }, { 3, 1, -1 }, { 4, 0, 20 }, { 5, 1, 13 }, { 5, 2, 14 }, { 5, 4, 15 },
                { 5, 5, 16 }, { 6, 0, 19 }, { 7, 1, 28 }, { 7, 3, 30 }, { 8, 1, 24 }, { 8, 4, 27 } };
        for (int[] aCase : aCases) {
            mEngine.mChartData.nMainType = (short)aCase[0];
            mEngine.mChartData.nSubType = (short)aCase[1];
            assertEquals(aCase[0] + "/" + aCase[1], aCase[2], mChartApi.getSheetChartType(false));
        }
    }

    @Test
    public void formatSettersReadBack() {
        mChartApi.setChartFormatBorder(2, true);
        // Borders are stored per index, so setting index 2 leaves index 1 false.
        assertTrue(mChartApi.getChartBorder(2));
        assertFalse(mChartApi.getChartBorder(1));

        mChartApi.setChartFontInfo("Arial", 1.5f);
        ChartAPI.ChartFontDataInfo oFont = mChartApi.getChartFontData();
        assertArrayEquals(new String[] { "Arial" }, oFont.fNames);
        assertEquals(1.5f, oFont.fRatio, 0f);

        mChartApi.setChartEffect(3);
        assertEquals(3, mChartApi.getChartEffectType());

        // number formats keep the label's other fields
        mEngine.mChartDataLabel.nFlag = 1;
        mEngine.mChartDataLabel.nLabelPos = 4;
        mEngine.mChartDataLabel.nShowOption = 5;
        mEngine.mChartDataLabel.nSeperatePos = 2;
        mChartApi.showChartOriginalData(1, 2, 3);
        // The three arguments land as 1, 3, 2 in the call's third to fifth places, which the later
        // read shows to be the number-format flag, decimal places and negative type; flag,
        // position, show option and separator are kept.
        assertEquals("IChartDataLabelModify(1, 4, 1, 3, 2, 5, 2)", lastCall());

        mChartApi.setChartNegativeInfo(4);
        mChartApi.setChartDecimalInfo(0, 1);
        ChartAPI.ChartDataLabelInfo oLabel = mChartApi.getChartDataLabelInfo();
        assertEquals(0, oLabel.bEnableNumFmt);
        assertEquals(1, oLabel.nDecPlaces);
        assertEquals(4, oLabel.nNegativeType);
        assertEquals(4, oLabel.nLabelPos);
        List<String> aLast = mEngine.mCalls.subList(mEngine.mCalls.size() - 2, mEngine.mCalls.size());
        // The last write carries negative type 4 from the earlier call next to the new decimal
        // settings, and the read that follows it is what fills oLabel.
        assertEquals(Arrays.asList("IChartDataLabelModify(1, 4, 0, 1, 4, 5, 2)", "IGetChartDataLabelInfo()"), aLast);
    }
}
