/*
 * Drives TableAPI against the engine and checks the call strings it sends, which differ by doc
 * type: doc type 3 takes the table-property path, while 10 and 19 send cell, sheet or table-info
 * calls instead. setUp rebuilds the current table's info and attributes and clears mCalls, and
 * later calls depend on its id 7 and name Sales being read back through IGetTableInfo. The border
 * tests pin down weight scaling, style defaults and the side and style pairs that send nothing.
 */
package com.privenex.engine.api.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableAPITest {

    private final EvInterface oEngine = EvInterface.getInterface();
    private final TableAPI oApi = TableAPI.getInstance();

    @Before
    public void setUp() {
        // Doc type 3 with compatibility 14 is the table path the fill and border tests start from.
        oEngine.mDocType = 3;
        oEngine.mCompatibilityModeVersion = 14;
        oEngine.mIsTableCell = true;
        EV.TABLE_INFO oInfo = oEngine.mTableInfo;
        oInfo.nID = 7;
        oInfo.szTableName = "Sales";
        oInfo.nTableStyleID = 12;
        oInfo.nTableStyleAtt = 5;
        oInfo.tableRange.nRow1 = 1;
        oInfo.tableRange.nCol1 = 2;
        oInfo.tableRange.nRow2 = 9;
        oInfo.tableRange.nCol2 = 4;
        oInfo.tableRange.nLeft = 10;
        oInfo.tableRange.nTop = 20;
        oInfo.tableRange.nRight = 300;
        oInfo.tableRange.nBottom = 400;
        // A null comment beside a set subject lets the align test show which field gets filled in.
        oEngine.mTableAtt.pReplaceComment = null;
        oEngine.mTableAtt.pReplaceSubject = "Q3";
        oEngine.mCalls.clear();
    }

    private String lastCall() {
        return oEngine.mCalls.get(oEngine.mCalls.size() - 1);
    }

    @Test
    public void getTableInfoReadsCurrentTable() {
        // One IGetTableInfo call fills every field, including isTableCell and the full range.
        TableAPI.TableInfo oInfo = oApi.getTableInfo();

        assertTrue(oInfo.isTableCell);
        assertEquals(7, oInfo.nID);
        assertEquals("Sales", oInfo.szTableName);
        assertEquals(12, oInfo.nTableStyleID);
        assertEquals(5, oInfo.nTableStyleAtt);
        assertEquals(Arrays.asList(1, 2, 9, 4, 10, 20, 300, 400), Arrays.asList(oInfo.tableRange.nRow1,
                oInfo.tableRange.nCol1, oInfo.tableRange.nRow2, oInfo.tableRange.nCol2, oInfo.tableRange.nLeft,
                oInfo.tableRange.nTop, oInfo.tableRange.nRight, oInfo.tableRange.nBottom));
        assertEquals(Arrays.asList("IGetTableInfo(TABLE_INFO)"), oEngine.mCalls);
    }

    @Test
    public void fillColorGoesToSheetOrTable() {
        // Colours appear in decimal in the call list: 0xFF3366 is 16724838 and 0x00FF00 is 65280.
        // Doc type 19 sends a sheet colour call instead of a table property.
        oApi.setFillColor(0xFF3366);
        assertEquals("ISetTableProperty(256, 0, 0, 0, 0, 16724838, 0, true)", lastCall());

        oEngine.mDocType = 19;
        oApi.setFillColor(0x00FF00);
        assertEquals("ISheetSetColor(65280, true)", lastCall());
    }

    @Test
    public void borderOnInSheetAddsSideMaskAndDropsStyleWithoutColor() {
        oEngine.mDocType = 10;
        // The property mask is 3584 plus the side, so side 2 gives 3586. Weight 6 passes unscaled,
        // and colour 0 drops the style to 0.
        oApi.setBorderStyleOn(2, 3, 0xFF, 6);
        assertEquals("ISetCellProperty(3586, 3, 6, 255, 0, true)", lastCall());

        oApi.setBorderStyleOn(1, 3, 0, 6);
        assertEquals("ISetCellProperty(3585, 0, 6, 0, 0, true)", lastCall());

        // dotted diagonals are not drawn in sheets
        oEngine.mCalls.clear();
        oApi.setBorderStyleOn(64, 4, 0xFF, 6);
        oApi.setBorderStyleOn(128, 4, 0xFF, 6);
        assertFalse(oEngine.mCalls.toString().contains("ISetCellProperty"));
    }

    @Test
    public void borderOnInTableScalesWeightAndDefaultsStyleByDocType() {
        // In tables the weight is divided by 5 (10 becomes 2, 5 becomes 1) and the style is sent
        // twice. Style 0 becomes 1 for doc 3 and 31 for doc 20, and stays 0 for doc 12.
        oApi.setBorderStyleOn(4, 2, 0xFF, 10);
        assertEquals("ISetTableProperty(5632, 4, 2, 2, 255, 0, 2, true)", lastCall());

        oApi.setBorderStyleOn(1, 0, 0xFF, 5);
        assertEquals("ISetTableProperty(5632, 1, 1, 1, 255, 0, 1, true)", lastCall());

        oEngine.mDocType = 20;
        oApi.setBorderStyleOn(1, 0, 0xFF, 5);
        assertEquals("ISetTableProperty(5632, 1, 31, 1, 255, 0, 31, true)", lastCall());

        oEngine.mDocType = 12;
        oApi.setBorderStyleOn(1, 0, 0xFF, 5);
        assertEquals("ISetTableProperty(5632, 1, 0, 1, 255, 0, 0, true)", lastCall());
    }

    @Test
    public void borderOnInWord2007SkipsDottedAndDoubleOnMaskedSides() {
        oEngine.mDocType = 15;
        oEngine.mCompatibilityModeVersion = 12;
        // Under doc 15 with compatibility 12 or 0, style 4 on side 4 and style 2 on side 2 or 6
        // send no call, while the other pairs do. Compatibility 14 lets style 4 on side 4 through.
        oApi.setBorderStyleOn(4, 4, 0xFF, 5);
        oApi.setBorderStyleOn(2, 2, 0xFF, 5);
        oEngine.mCompatibilityModeVersion = 0;
        oApi.setBorderStyleOn(6, 2, 0xFF, 5);
        assertFalse(oEngine.mCalls.toString().contains("ISetTableProperty"));

        oApi.setBorderStyleOn(1, 4, 0xFF, 5);
        assertEquals("ISetTableProperty(5632, 1, 4, 1, 255, 0, 4, true)", lastCall());
        oApi.setBorderStyleOn(2, 3, 0xFF, 5);
        assertEquals("ISetTableProperty(5632, 2, 3, 1, 255, 0, 3, true)", lastCall());

        oEngine.mCompatibilityModeVersion = 14;
        oApi.setBorderStyleOn(4, 4, 0xFF, 5);
        assertEquals("ISetTableProperty(5632, 4, 4, 1, 255, 0, 4, true)", lastCall());
    }

    @Test
    public void borderOffBySheetOrTable() {
        // Turning borders off uses property 1024 in a table, and in a sheet it uses 3584 plus the
        // side, here 3587.
        oApi.setBorderStyleOff(3);
        assertEquals("ISetTableProperty(1024, 3, 0, 0, 0, 0, 0, true)", lastCall());

        oEngine.mDocType = 19;
        oApi.setBorderStyleOff(3);
        assertEquals("ISetCellProperty(3587, 0, 0, 0, 0, true)", lastCall());
    }

    @Test
    public void tableAlignSetsMaskAndFillsMissingComments() {
        // Reads the attributes, sets mask 2 and the alignment, and writes them back. A null
        // comment becomes an empty string, and the existing subject is kept.
        oApi.setTableAlign(2);

        assertEquals(Arrays.asList("IGetTableAtt()", "ISetTableAtt(TABLE_ATT)"), oEngine.mCalls);
        assertEquals(2L, oEngine.mTableAtt.nMask);
        assertEquals(2, oEngine.mTableAtt.bAlign);
        assertEquals("", oEngine.mTableAtt.pReplaceComment);
        assertEquals("Q3", oEngine.mTableAtt.pReplaceSubject);
    }

    @Test
    public void tableStyleBySheetOrNotAndReset() {
        // Outside sheets the three values go straight to ISetTableStyleInfo. In a sheet the first
        // value is dropped, and the id and name come from the current table.
        oApi.setTableStyle(3, 40, 9);
        assertEquals("ISetTableStyleInfo(3, 40, 9)", lastCall());

        oEngine.mDocType = 10;
        oApi.setTableStyle(3, 41, 6);
        assertEquals("ISetTableInfo(7, Sales, 41, 6)", lastCall());

        // Reset clears only the style id. The 6 comes from the previous call, so the current
        // attribute is kept.
        oApi.resetTableStyle();
        assertEquals("ISetTableInfo(7, Sales, 0, 6)", lastCall());
        assertEquals(0, oApi.getTableInfo().nTableStyleID);
    }

    @Test
    public void insertAndDeleteRowColumnOnCurrentTable() {
        // Five sides yield four insert calls, so one side sends none. The filter drops
        // IGetTableInfo reads so that only the edits on table 7 are compared.
        for (int nSide = 0; nSide <= 4; nSide++) {
            oApi.insertRowColumn(nSide);
        }
        oApi.deleteRow();
        oApi.deleteColumn();

        assertEquals(Arrays.asList("IInsertTableRowCol(7, 2)", "IInsertTableRowCol(7, 0)",
                "IInsertTableRowCol(7, 3)", "IInsertTableRowCol(7, 1)", "IDeleteTableRowCol(7, 0)",
                "IDeleteTableRowCol(7, 1)"), oEngine.mCalls.stream()
                .filter(s -> !s.startsWith("IGetTableInfo")).collect(Collectors.toList()));
    }

    @Test
    public void rangeInputAndPenModes() {
        // Range calls pass straight through, and draw, erase and cancel send pen commands 3, 4 and
        // 1 with the same remaining arguments.
        oApi.startTableRangeInput(true);
        oApi.startTableRangeInputSetRange(false, "A1:C4");
        oApi.stopTableRangeInput();
        oApi.setTableDrawMode();
        oApi.setTableEraseMode();
        oApi.setTableCancleMode();

        assertEquals(Arrays.asList("IRangeInputStart(true)", "IRangeInputStartSetRange(false, A1:C4)",
                "IRangeInputStop()", "ITablePenCmd(3, true, 1, 20, 1, 0, 0, 0)",
                "ITablePenCmd(4, true, 1, 20, 1, 0, 0, 0)", "ITablePenCmd(1, true, 1, 20, 1, 0, 0, 0)"),
                oEngine.mCalls);
    }
}
