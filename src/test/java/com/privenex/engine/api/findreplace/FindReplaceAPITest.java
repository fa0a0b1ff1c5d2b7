/*
 * Checks that the find-and-replace singleton turns its option setters into engine search calls,
 * choosing the document call or the sheet call by the engine's doc type. It also checks that
 * numeric engine result codes come back as listener events and as find-availability state. Each
 * test compares oEngine.mCalls, the list of call strings the engine records. Because both
 * singletons keep state between tests, setUp resets every option before each test.
 */
package com.privenex.engine.api.findreplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privenex.office.evengine.EvInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindReplaceAPITest {

    private final EvInterface oEngine = EvInterface.getInterface();
    private final FindReplaceAPI oApi = FindReplaceAPI.getInstance();
    /**
     * Listener callbacks are stored by name in the order they arrive. The list is new for each
     * test instance, so every test starts with it empty.
     */
    private final List<String> mEvents = new ArrayList<String>();

    @Before
    public void setUp() {
        oEngine.mDocType = 3;
        oApi.setMatchCase(false);
        oApi.setMatchWhole(false);
        oApi.setHalfFullWidth(false);
        oApi.setSheetFindRange(0);
        oApi.setSheetFindType(0);
        oApi.cancelFindMode();
        oApi.stopFind();
        oApi.setSearchResultListener(new FindReplaceAPI.onSearchResultListener() {
            public void onSearchFail() { mEvents.add("fail"); }
            public void onSearchMove() { mEvents.add("move"); }
            public void onSearchNo() { mEvents.add("no"); }
            public void onSearchProgress() { mEvents.add("progress"); }
            public void onSearchEnd() { mEvents.add("end"); }
            public void onSearchNoPrev() { mEvents.add("noPrev"); }
        });
        oApi.setReplaceResultListener(new FindReplaceAPI.onReplaceResultListener() {
            public void onReplaceExceedLimit() { mEvents.add("exceedLimit"); }
            public void onReplaceAll() { mEvents.add("replaceAll"); }
            public void onReplace() { mEvents.add("replace"); }
        });
        // The list is cleared after the reset calls, so the calls made by cancelFindMode and
        // stopFind above never appear in a test's expected list.
        oEngine.mCalls.clear();
    }

    @Test
    public void doFindSearchesTheDocument() {
        oApi.doFind("budget", false);

        // Doc type 3 takes the document path: one doc type query, then ISearchStart with every
        // option switched off.
        assertEquals(Arrays.asList("IGetDocType()", "ISearchStart(budget, 0, 0, 0, 0, 1, 0, 0, 0)"), oEngine.mCalls);
        // doFind also turns search marking on; stopFind turns it off again later.
        assertTrue(oApi.getSearchMarking());
    }

    @Test
    public void documentSearchSendsEachFlagInItsPlace() {
        oApi.setMatchWhole(true);
        oApi.setHalfFullWidth(true);
        // Whole-word and width are on and case is off, so the fields after the text read 1, 0, 1
        // before the direction-dependent ones.
        oApi.doFind("a", true);

        oApi.setMatchWhole(false);
        oApi.setMatchCase(true);
        oApi.setHalfFullWidth(false);
        oApi.doReplace("b", "c", true);
        oApi.doReplace("d", "e", false);

        // In ISetReplace the three option fields follow the find text, then the replacement text.
        // Next comes 2 when the last doReplace argument is true and 1 when it is false.
        assertEquals(Arrays.asList("IGetDocType()", "ISearchStart(a, 1, 0, 1, 1, 1, 0, 0, 0)",
                "IGetDocType()", "ISetReplace(b, 0, 1, 0, c, 2, 0, 0, 0)",
                "IGetDocType()", "ISetReplace(d, 0, 1, 0, e, 1, 0, 0, 0)"), oEngine.mCalls);

        // stopFind both clears marking and sends ISearchStop as its last call.
        oApi.stopFind();
        assertFalse(oApi.getSearchMarking());
        assertEquals("ISearchStop()", oEngine.mCalls.get(oEngine.mCalls.size() - 1));
    }

    @Test
    public void sheetOptionBitsAreBuiltPerCallAndCleared() {
        oEngine.mDocType = 10;
        // Doc type 10 sends ISheetFindReplace with a null replacement and all options packed into
        // one int. That int is rebuilt from the current settings on every call, so nothing carries
        // over between calls.
        oApi.doFind("x", false);                // current sheet, in formulas

        oApi.setSheetFindRange(1);              // whole workbook
        oApi.setSheetFindType(1);               // in values
        oApi.setMatchCase(true);
        oApi.setMatchWhole(true);
        oApi.setHalfFullWidth(true);
        oApi.doFind("x", true);

        oApi.setSheetFindRange(0);
        oApi.setSheetFindType(2);               // in memos
        oApi.setMatchCase(false);
        oApi.setMatchWhole(false);
        oApi.setHalfFullWidth(false);
        oApi.doFind("x", false);

        // Both replace calls use the same settings as the first find, whose value is 1. Depending
        // on the last doReplace argument they add 16 or 32 to it, which gives 17 and 33.
        oApi.setSheetFindType(0);
        oApi.doReplace("x", "y", true);
        oApi.doReplace("x", "y", false);

        assertEquals(Arrays.asList("IGetDocType()", "ISheetFindReplace(x, null, 1)",
                "IGetDocType()", "ISheetFindReplace(x, null, 2318)",
                "IGetDocType()", "ISheetFindReplace(x, null, 512)",
                "IGetDocType()", "ISheetFindReplace(x, y, 17)",
                "IGetDocType()", "ISheetFindReplace(x, y, 33)"), oEngine.mCalls);
    }

    @Test
    public void resultEventsReachTheListeners() {
        // Eight search codes produce only six events, so two of these codes reach no listener. The
        // expected list also fixes the order of the events.
        for (int nType : new int[] {0, 1, 2, 3, 16, 50, 17, 255}) {
            oApi.onSearchEvent(nType);
        }
        // Four replace codes produce three replace events, so one of these codes maps to no
        // listener.
        for (int nType : new int[] {80, 49, 51, 0}) {
            oApi.onReplaceEvent(nType, 3);
        }

        assertEquals(Arrays.asList("fail", "move", "no", "progress", "end", "noPrev",
                "exceedLimit", "replaceAll", "replace"), mEvents);
    }

    @Test
    public void findIsPossibleUnlessInProgress() {
        assertTrue(oApi.isPossibleFind());
        assertFalse(oApi.isShowProgress());

        // Code 3, the one that yields onSearchProgress, blocks new finds and shows progress. Each
        // block below lifts it in a different way.
        oApi.onSearchEvent(3);
        assertFalse(oApi.isPossibleFind());
        assertTrue(oApi.isShowProgress());

        oApi.onSearchEvent(1);
        assertTrue(oApi.isPossibleFind());
        assertFalse(oApi.isShowProgress());

        oApi.onSearchEvent(3);
        // A replace result with code 51 also lifts the block.
        oApi.onReplaceEvent(51, 0);
        assertTrue(oApi.isPossibleFind());

        oApi.onSearchEvent(3);
        oApi.setSearchMoveMode();
        assertTrue(oApi.isPossibleFind());

        oApi.onSearchEvent(3);
        // cancelFindMode lifts the block and also hides progress, which is why setUp calls it.
        oApi.cancelFindMode();
        assertTrue(oApi.isPossibleFind());
        assertFalse(oApi.isShowProgress());
    }
}
