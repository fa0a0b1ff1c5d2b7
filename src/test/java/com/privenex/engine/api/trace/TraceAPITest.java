/*
 * Exercises the trace API against the engine test double, which records every engine call as a
 * string in mCalls, by comparing that log and the API's getters after each call. setUp resets the
 * engine fields these tests read, so each test starts with tracking off, review mode 0, an empty
 * markup show state, no change data and an empty call log. The tests cover turning tracking on and
 * off, view modes, markup show state, accept/reject codes, and how the engine's change data is
 * mapped to ChangeData.
 */
package com.privenex.engine.api.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.privenex.engine.api.trace.TraceAPI.ACCEPTION_TYPE;
import com.privenex.engine.api.trace.TraceAPI.MOVE_TYPE;
import com.privenex.engine.api.trace.TraceAPI.TRACE_CHANGE_TYPE;
import com.privenex.engine.api.trace.TraceAPI.TRACE_MODE;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TraceAPITest {

    /**
     * JUnit builds a new test instance per test, so both fields are fetched again each time; setUp
     * is what clears the engine state they share.
     */
    private final EvInterface oEngine = EvInterface.getInterface();
    private final TraceAPI oApi = TraceAPI.getInstance();

    @Before
    public void setUp() {
        oEngine.mDocType = 15;
        oEngine.mTrackChangesModeInfo.bTrackEnabled = false;
        oEngine.mTrackChangesModeInfo.nReviewMode = 0;
        oEngine.mTrackMarkupShowState.clear();
        oEngine.mChangesData = null;
        oEngine.mCalls.clear();
    }

    @Test
    public void setTraceOnOffKeepsTheViewMode() {
        oEngine.mTrackChangesModeInfo.nReviewMode = 2;
        oApi.setTraceOnOff(true);

        // The API reads the mode info first and sends review mode 2 back with the new flag, so
        // switching tracking on keeps the current view mode.
        assertEquals(Arrays.asList("IGetTrackChangesModeInfo()", "ISetTrackChangesMode(true, 2)"), oEngine.mCalls);
        assertTrue(oApi.isTraceEnabled());
    }

    @Test
    public void viewModeRoundTripsAndKeepsTracking() {
        oApi.setTraceOnOff(true);
        // Each mode is sent as its ordinal with tracking still true, so the second constant
        // produces ISetTrackChangesMode(true, 1); the log is cleared per mode so only that mode's
        // two calls are compared.
        for (TRACE_MODE eMode : TRACE_MODE.values()) {
            oEngine.mCalls.clear();
            oApi.setViewMode(eMode);
            assertEquals(Arrays.asList("IGetTrackChangesModeInfo()", "ISetTrackChangesMode(true, " + eMode.ordinal() + ")"),
                    oEngine.mCalls);
            assertEquals(eMode, oApi.getTraceMode());
        }

        oApi.setTraceOnOff(false);
        assertFalse(oApi.isTraceEnabled());
        assertEquals(TRACE_MODE.SOURCE, oApi.getTraceMode());

        // A review-mode callback of 1 changes the reported mode to NO_MARKUP but leaves tracking
        // off.
        oApi.onTrackReviewModeInfo(1);
        assertFalse(oApi.isTraceEnabled());
        assertEquals(TRACE_MODE.NO_MARKUP, oApi.getTraceMode());

        // The engine field is changed directly here, and getTraceMode must still give NO_MARKUP,
        // so it does not answer from this field.
        oEngine.mTrackChangesModeInfo.nReviewMode = 9;
        assertEquals(TRACE_MODE.NO_MARKUP, oApi.getTraceMode());
    }

    @Test
    public void viewTypeSetsMemoAndInsertDeleteMarkup() {
        // Index 0 carries the memo flag and index 1 the insert/delete flag; each isReviewMemo and
        // isInsertAndDelete call reads the engine again, which is why every round logs two sets
        // followed by two gets.
        oApi.setViewType(true, false);
        assertTrue(oApi.isReviewMemo());
        assertFalse(oApi.isInsertAndDelete());

        oApi.setViewType(false, true);
        assertFalse(oApi.isReviewMemo());
        assertTrue(oApi.isInsertAndDelete());

        assertEquals(Arrays.asList("ISetTrackMarkupShowState(true, 0)", "ISetTrackMarkupShowState(false, 1)",
                "IGetTrackMarkupShowState(0)", "IGetTrackMarkupShowState(1)",
                "ISetTrackMarkupShowState(false, 0)", "ISetTrackMarkupShowState(true, 1)",
                "IGetTrackMarkupShowState(0)", "IGetTrackMarkupShowState(1)"), oEngine.mCalls);
    }

    @Test
    public void setRevisionStateSendsTheEngineCodes() {
        oApi.setRevisionState(ACCEPTION_TYPE.NONE, MOVE_TYPE.NONE);
        oApi.setRevisionState(ACCEPTION_TYPE.ACCEPT_THIS_CHANGES, MOVE_TYPE.NEXT);
        oApi.setRevisionState(ACCEPTION_TYPE.ACCEPT_ALL_CHANGES, MOVE_TYPE.PREV);
        oApi.setRevisionState(ACCEPTION_TYPE.REJECT_THIS_CHANGES, MOVE_TYPE.NEXT);
        oApi.setRevisionState(ACCEPTION_TYPE.REJECT_ALL_CHANGES, MOVE_TYPE.NONE);
        oApi.setRevisionState(ACCEPTION_TYPE.ACCEPT_SHOWN_CHANGES, MOVE_TYPE.PREV);
        oApi.setRevisionState(ACCEPTION_TYPE.REJECT_SHOWN_CHANGES, MOVE_TYPE.NONE);

        // Accept/reject codes: NONE 0, ACCEPT_THIS 1, ACCEPT_ALL 2, ACCEPT_SHOWN 3, REJECT_THIS 4,
        // REJECT_ALL 5, REJECT_SHOWN 6; move codes: NONE 0, NEXT 1, PREV 2.
        assertEquals(Arrays.asList("ISetRevisionState(0, 0)", "ISetRevisionState(1, 1)", "ISetRevisionState(2, 2)",
                "ISetRevisionState(4, 1)", "ISetRevisionState(5, 0)", "ISetRevisionState(3, 2)",
                "ISetRevisionState(6, 0)"), oEngine.mCalls);
    }

    @Test
    public void getChangeDataMapsTheChangeTypes() {
        oEngine.mChangesData = new EV.WORD_CHANGES_DATA();
        oEngine.mChangesData.szChangesContent = "new clause";
        oEngine.mChangesData.szAuthor = "Reviewer A";
        // Codes 1, 2, 4 and 8 map to text insert, text delete, memo insert and memo delete; -1
        // matches none of them and gives NONE, while content and author are copied through
        // unchanged.
        int[] aCodes = {1, 2, 4, 8, -1};
        TRACE_CHANGE_TYPE[] aTypes = {TRACE_CHANGE_TYPE.TEXT_INSERT, TRACE_CHANGE_TYPE.TEXT_DELETE,
                TRACE_CHANGE_TYPE.MEMO_INSERT, TRACE_CHANGE_TYPE.MEMO_DELETE, TRACE_CHANGE_TYPE.NONE};
        for (int i = 0; i < aCodes.length; i++) {
            oEngine.mChangesData.nChangesType = aCodes[i];
            // Only the first call passes true, which the engine sees as 1; every later call sends
            // 0.
            TraceAPI.ChangeData oChange = oApi.getChangeData(i == 0);
            assertEquals(aTypes[i], oChange.oChangeType);
            assertEquals("new clause", oChange.szChangeContents);
            assertEquals("Reviewer A", oChange.szAuthor);
        }
        assertEquals("IGetChangesContentInfo(1)", oEngine.mCalls.get(0));
        assertEquals("IGetChangesContentInfo(0)", oEngine.mCalls.get(1));
    }

    @Test
    public void getChangeDataIsNullWithoutAChange() {
        // With no change data the result is null, yet the engine is still queried once.
        assertNull(oApi.getChangeData(true));
        assertEquals(Arrays.asList("IGetChangesContentInfo(1)"), oEngine.mCalls);
    }
}
