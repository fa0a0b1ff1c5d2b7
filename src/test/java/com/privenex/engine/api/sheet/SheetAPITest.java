/*
 * Exercises SheetAPI against the EvInterface singleton, which keeps each engine call it receives
 * as a text entry in mCalls and answers from its public fields. Both objects are shared
 * singletons, so setUp rewrites those fields and clears mCalls before every test; without that,
 * leftover state would leak between tests. Each test then checks the values SheetAPI returns
 * together with the exact ordered list of calls it made.
 */
package com.privenex.engine.api.sheet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetAPITest {

    private final EvInterface oEngine = EvInterface.getInterface();
    private final SheetAPI oApi = SheetAPI.getInstance();

    @Before
    public void setUp() {
        oEngine.mDocType = 19;
        // getSheetInfo takes szSheetName from this array by index: index 1 gives "Costs" and index
        // 2 gives "Notes".
        oEngine.mSheetNames = new String[] { "Budget", "Costs", "Notes" };
        oEngine.mCurrentSheetIndex = 1;
        EV.SHEET_INFO oInfo = oEngine.mSheetInfo;
        oInfo.szSheetName = null;
        oInfo.bProtectSheet = 0;
        oInfo.bFreeze = 1;
        oInfo.bPageBreak = 0;
        oInfo.bArabic = 0;
        // All three start false so that setSheetProtection(true) can be seen turning each one on.
        oEngine.mSheetProtection.bSheet = false;
        oEngine.mSheetProtection.bSelectLockedCells = false;
        oEngine.mSheetProtection.bSelectUnlockedCells = false;
        // Read back as SortingInfo.bGetSortKeyInfo; sortRoundTrip sets it to false partway
        // through.
        oEngine.mHasSortKeyInfo = true;
        oEngine.mCalls.clear();
    }

    /**
     * Returns the newest recorded call; with nothing recorded, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private String lastCall() {
        return oEngine.mCalls.get(oEngine.mCalls.size() - 1);
    }

    @Test
    public void getSheetInfoOfCurrentSheet() {
        // Without an index the API first asks for the current sheet index (1) and then for that
        // sheet's info, hence two calls and the name "Costs".
        SheetAPI.SheetInfo oInfo = oApi.getSheetInfo();

        assertEquals("Costs", oInfo.szSheetName);
        assertEquals(1, oInfo.bFreeze);
        assertEquals(0, oInfo.bProtectSheet);
        assertEquals(Arrays.asList("IGetCurrentSheetIndex()", "IGetSheetInfo(SHEET_INFO, 1)"), oEngine.mCalls);
    }

    @Test
    public void sheetInfoByIndexIgnoresCurrentSheet() {
        SheetAPI.SheetInfo oInfo = oApi.new SheetInfo();
        // An explicit index skips IGetCurrentSheetIndex, so sheet 2 is read even though sheet 1 is
        // current.
        oApi.getSheetInfo(2, oInfo);

        assertEquals("Notes", oInfo.szSheetName);
        assertEquals(1, oInfo.bFreeze);
        assertEquals(Arrays.asList("IGetSheetInfo(SHEET_INFO, 2)"), oEngine.mCalls);
    }

    @Test
    public void filterCommandSendsItemsAndTheirCount() {
        // The count is not passed in; the trailing 2 in the call is the array length.
        oApi.setFilterCommand(3, 2, 1, new String[] { "Red", "Blue" });

        assertEquals(Arrays.asList("ISheetFilterCommand(3, 2, 1, [Red, Blue], 2)"), oEngine.mCalls);
    }

    @Test
    public void sortRoundTrip() {
        // A true first argument comes back as both bCaseSensitive and bColumnSort; the keys and
        // count are stored as given.
        oApi.setSort(true, new int[] { 2, 0, 4 }, 2);
        assertEquals("ISheetSortExtend(SORTING_INFO)", lastCall());

        SheetAPI.SortingInfo oInfo = oApi.getSortingInfo();
        assertTrue(oInfo.bGetSortKeyInfo);
        assertTrue(oInfo.bCaseSensitive);
        assertTrue(oInfo.bColumnSort);
        assertArrayEquals(new int[] { 2, 0, 4 }, oInfo.nKeyArray);
        assertEquals(2, oInfo.nKeyCount);

        // With false here and no sort key info, both checked flags read back false while the
        // single key { 1 } is kept.
        oApi.setSort(false, new int[] { 1 }, 1);
        oEngine.mHasSortKeyInfo = false;
        oInfo = oApi.getSortingInfo();
        assertFalse(oInfo.bGetSortKeyInfo);
        assertFalse(oInfo.bColumnSort);
        assertArrayEquals(new int[] { 1 }, oInfo.nKeyArray);
    }

    @Test
    public void protectionOnSetsSelectOptionsOffKeepsThem() {
        // Protection is read first and then written back; turning it on also sets both select-cell
        // flags, while turning it off below clears only bSheet.
        oApi.setSheetProtection(true);
        assertEquals(Arrays.asList("IGetSheetProtection()", "ISetSheetProtection(SHEET_PROTECT_OPTION)"),
                oEngine.mCalls);
        assertTrue(oEngine.mSheetProtection.bSheet);
        assertTrue(oEngine.mSheetProtection.bSelectLockedCells);
        assertTrue(oEngine.mSheetProtection.bSelectUnlockedCells);

        oApi.setSheetProtection(false);
        assertFalse(oEngine.mSheetProtection.bSheet);
        assertTrue(oEngine.mSheetProtection.bSelectLockedCells);
        assertTrue(oEngine.mSheetProtection.bSelectUnlockedCells);
    }

    @Test
    public void inputFieldSendsUnsupportedModesAsZero() {
        // Modes 0 to 7: the engine receives 0 for modes 0, 2 and 7, and the mode itself for 1 and
        // 3 to 6.
        for (int nMode = 0; nMode <= 7; nMode++) {
            oApi.inputField(nMode);
        }

        assertEquals(Arrays.asList("ISheetInputField(0)", "ISheetInputField(1)", "ISheetInputField(0)",
                "ISheetInputField(3)", "ISheetInputField(4)", "ISheetInputField(5)", "ISheetInputField(6)",
                "ISheetInputField(0)"), oEngine.mCalls);
    }

    @Test
    public void textboxRectIsFilledByEngine() {
        // Preloads the rectangle the engine hands back; the call log shows that the API passes a
        // zeroed four-int array, which the engine then fills.
        System.arraycopy(new int[] { 10, 20, 110, 60 }, 0, oEngine.mSheetTextboxRect, 0, 4);

        assertArrayEquals(new int[] { 10, 20, 110, 60 }, oApi.getSheetTextboxRectInfo());
        assertEquals(Arrays.asList("IGetSheetTextboxRectInfo([0, 0, 0, 0])"), oEngine.mCalls);
    }

    @Test
    public void editGoToCellAndRecalculate() {
        // Six arguments go out as seven, with 0 appended last.
        oApi.setSheetEdit(2, "Copy of Costs", 1, 0, 0, 3);
        oApi.sheetGoToCell("C12", false);
        oApi.sheetRecalculate();

        assertEquals(Arrays.asList("ISheetEdit(2, Copy of Costs, 1, 0, 0, 3, 0)", "ISheetGoToCell(C12, false)",
                "ISheetCalculateNow()"), oEngine.mCalls);
    }

    @Test
    public void formulaCalls() {
        oApi.setAutoFormula(1);
        oApi.setSheetFunction(5);
        oApi.drawFormulaRange(true, false);
        // Colours are logged in decimal: 0xFF0000 is 16711680 and 0x0000FF is 255.
        oApi.setFormulaRangeColor(new int[] { 0xFF0000, 0x0000FF });

        assertEquals(Arrays.asList("ISheetSetAutoFormula(1)", "ISheetFunction(5)",
                "ISheetDrawFormulaRange(true, false)", "ISheetSetFormulaRangeColor([16711680, 255])"),
                oEngine.mCalls);
    }
}
