/*
 * Checks the memo singleton against the engine's memo commands. Document types go through
 * IMemoCommand with a numbered command and the shared MEMO_CMD_DATA record, while doc type 10 uses
 * the sheet comment-text calls. The API keeps an active memo id, which setMemo, getActiveMemo,
 * deleteMemo and the next and previous lookups read. Delete, hide and clear each reset that id to
 * -1. setUp clears the call list last, so only each test's own calls are compared.
 */
package com.privenex.engine.api.memo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.porting.B2BConfig;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoAPITest {

    private final EvInterface oEngine = EvInterface.getInterface();
    private final MemoAPI oApi = MemoAPI.getInstance();
    /**
     * This is the shared record filled before each IMemoCommand; tests read its fields to see what
     * was sent.
     */
    private final EV.MEMO_CMD_DATA oData = oEngine.mMemoCmdData;

    @Before
    public void setUp() {
        oEngine.mDocType = 3;
        oEngine.mCommentText = null;
        oEngine.mFlags.clear();
        oEngine.mMemoTexts.clear();
        oEngine.mMemoShow = false;
        oEngine.mActiveMemoId = -1;
        oEngine.mConfig.nCurPage = 0;
        oData.clear();
        B2BConfig.sMemoAuthor = null;
        oApi.setActiveMemoId(-1);
        oEngine.mCalls.clear();
    }

    @After
    public void tearDown() {
        B2BConfig.sMemoAuthor = null;
    }

    @Test
    public void insertMemoShowsMemosAndAddsIt() {
        // Under doc type 3, insert first turns memos on with command 1 and bShow true, then adds
        // the memo with command 2. With no B2B author set, getMemoAuthor returns a fixed default
        // name.
        oApi.insertMemo("Check the totals");

        assertEquals(Arrays.asList("IGetDocType()", "IMemoCommand(1, MEMO_CMD_DATA)", "IMemoCommand(2, MEMO_CMD_DATA)"),
                oEngine.mCalls);
        assertTrue(oData.bShow);
        assertEquals("Check the totals", oData.strMemo);
        assertEquals("Polaris Office", oApi.getMemoAuthor());
    }

    @Test
    public void insertMemoTakesTheB2BAuthorAndEmptyTextForNull() {
        B2BConfig.sMemoAuthor = "Kim Lee";
        // The B2B author replaces the default, and null text is sent as an empty string.
        oApi.insertMemo(null);

        assertEquals("Kim Lee", oData.szAuthor);
        assertEquals("", oData.strMemo);
    }

    @Test
    public void sheetUsesCommentCommands() {
        oEngine.mDocType = 10;
        // In a sheet, hasMemo reports the value of engine flag 256.
        oEngine.mFlags.put(256, 1);

        oApi.insertMemo("Sheet note");
        assertEquals("Sheet note", oApi.getMemo());
        assertEquals(1, oApi.hasMemo());
        oApi.nextMemo();
        oApi.prevMemo();
        // The finish calls read the first or last comment text without a doc type query.
        oApi.sheetNextFinish();
        oApi.sheetPreviousFinish();
        oApi.deleteMemo();

        assertEquals(Arrays.asList("IGetDocType()", "ISheetInsertCommentText(Sheet note)",
                "IGetDocType()", "IGetCommentText()", "IGetDocType()", "IBrGetFlag(256)",
                "IGetDocType()", "IGetNextCommentText()", "IGetDocType()", "IGetPrevCommentText()",
                "IGetFirstCommentText()", "IGetLastCommentText()", "IGetDocType()", "ISheetDeleteCommentText()"),
                oEngine.mCalls);
        // Deleting the sheet comment clears the engine's comment text.
        assertNull(oEngine.mCommentText);
        assertFalse(oEngine.mCalls.toString().contains("IMemoCommand"));
    }

    @Test
    public void wordHasNoCommentTextAndMovesByGotoMemo() {
        oEngine.mDocType = 15;
        // Doc type 15 returns null and 0 without reading the comment text or flag 256. It moves
        // with command 12 in both directions.
        oEngine.mCommentText = "not a memo";
        oEngine.mFlags.put(256, 1);

        assertNull(oApi.getMemo());
        assertEquals(0, oApi.hasMemo());
        oApi.nextMemo();
        oApi.prevMemo();

        assertEquals(Arrays.asList("IGetDocType()", "IGetDocType()", "IGetDocType()", "IMemoCommand(12, MEMO_CMD_DATA)",
                "IGetDocType()", "IMemoCommand(12, MEMO_CMD_DATA)"), oEngine.mCalls);
    }

    @Test
    public void setMemoEditsTheActiveMemoAndGetActiveMemoReadsIt() {
        oApi.setActiveMemoId(4);
        // setMemo writes under the active id with command 3, then leaves strMemo null and nMemoId
        // 0 in the record.
        oApi.setMemo("Edited");

        assertEquals(Arrays.asList("IMemoCommand(3, MEMO_CMD_DATA)"), oEngine.mCalls);
        assertEquals(Collections.singletonMap(4, "Edited"), oEngine.mMemoTexts);
        assertNull(oData.strMemo);
        assertEquals(0, oData.nMemoId);

        oEngine.mCalls.clear();
        // Reading runs command 9 and then command 6, and leaves the id in nMemoId.
        assertEquals("Edited", oApi.getActiveMemo(4));
        assertEquals(Arrays.asList("IMemoCommand(9, MEMO_CMD_DATA)", "IMemoCommand(6, MEMO_CMD_DATA)"), oEngine.mCalls);
        assertEquals(4, oData.nMemoId);
    }

    @Test
    public void deleteMemoDeletesTheActiveIdAndForgetsIt() {
        oApi.setActiveMemoId(7);
        // The active id goes out in nMemoId before it is reset to -1.
        oApi.deleteMemo();

        assertEquals(Arrays.asList("IGetDocType()", "IMemoCommand(4, MEMO_CMD_DATA)"), oEngine.mCalls);
        assertEquals(7, oData.nMemoId);
        assertEquals(-1, oApi.getActiveMemoId());
    }

    @Test
    public void memosAreKeptByTheIdsTheEngineGivesAndNextPrevStartFromTheActiveId() {
        // Ids come from the engine on insert; getMemoId called right after an insert returns the
        // new memo's id.
        oApi.insertMemo("Memo X");
        int nX = oApi.getMemoId();
        oApi.insertMemo("Memo Y");
        int nY = oApi.getLastMemoId();
        assertEquals(nX, oApi.getFirstMemoId());
        assertEquals("Memo X", oApi.getActiveMemo(nX));
        assertEquals("Memo Y", oApi.getActiveMemo(nY));

        oEngine.mCalls.clear();
        oApi.setActiveMemoId(nX);
        // The next lookup resets a stale page number to 0. From the first memo, the previous
        // lookup returns -1. Next uses command 11 and previous uses command 10.
        oData.page_num = 9;
        assertEquals(nY, oApi.getNextMemoId());
        assertEquals(0, oData.page_num);
        assertEquals(-1, oApi.getPrevMemoId());
        assertEquals(Arrays.asList("IMemoCommand(11, MEMO_CMD_DATA)", "IMemoCommand(10, MEMO_CMD_DATA)"),
                oEngine.mCalls);

        oApi.setActiveMemoId(nY);
        // After the last memo is deleted, getLastMemoId falls back to the remaining memo.
        oApi.deleteMemo();
        assertNull(oApi.getActiveMemo(nY));
        assertEquals(nX, oApi.getLastMemoId());
    }

    @Test
    public void isMemoEditableNeedsShownMemosAndAMemoId() {
        // With memos hidden, only the show query (command 0) runs and the result is false.
        assertFalse(oApi.isMemoEditable());
        assertEquals(Arrays.asList("IMemoCommand(0, MEMO_CMD_DATA)"), oEngine.mCalls);

        oApi.insertMemo("Note");
        // Once a memo is inserted and shown, command 7 decides whether it is editable.
        assertTrue(oApi.isMemoEditable());
        assertEquals("IMemoCommand(7, MEMO_CMD_DATA)", oEngine.mCalls.get(oEngine.mCalls.size() - 1));
        oApi.setMemo("Edited");
        assertTrue(oApi.isShowMemo());
        // Hiding clears the active memo, which ends editability, yet the show setting stays on.
        oApi.hideMemo();
        assertFalse(oApi.isMemoEditable());
        assertTrue(oApi.isShowMemo());
    }

    @Test
    public void showSettingTogglesAndHideClearsTheActiveMemo() {
        // Each toggle queries with command 0, sets with command 1, then queries again.
        oApi.setMemoSetting();
        assertTrue(oApi.isShowMemo());
        oApi.setMemoSetting();
        assertFalse(oApi.isShowMemo());
        assertEquals(Arrays.asList("IMemoCommand(0, MEMO_CMD_DATA)", "IMemoCommand(1, MEMO_CMD_DATA)",
                "IMemoCommand(0, MEMO_CMD_DATA)", "IMemoCommand(0, MEMO_CMD_DATA)", "IMemoCommand(1, MEMO_CMD_DATA)",
                "IMemoCommand(0, MEMO_CMD_DATA)"), oEngine.mCalls);

        oEngine.mCalls.clear();
        oData.strMemo = "shown";
        // hideMemo sends command 9 and empties strMemo.
        oApi.hideMemo();
        assertEquals(Arrays.asList("IMemoCommand(9, MEMO_CMD_DATA)"), oEngine.mCalls);
        assertNull(oData.strMemo);

        oApi.setActiveMemoId(8);
        oData.strMemo = "shown";
        // clearMemo resets both the active id and the record text.
        oApi.clearMemo();
        assertEquals(-1, oApi.getActiveMemoId());
        assertNull(oData.strMemo);
    }

    @Test
    public void deleteAllMemoDependsOnTheDocType() {
        // Doc type 20 resets page_num to 0 and sends command 15.
        oEngine.mDocType = 20;
        oData.page_num = 4;
        oApi.setActiveMemoId(2);
        oApi.deleteAllMemo();
        assertEquals(0, oData.page_num);
        assertEquals(-1, oApi.getActiveMemoId());
        assertTrue(oEngine.mCalls.contains("IMemoCommand(15, MEMO_CMD_DATA)"));

        // Types 27 and 2 also send command 15 but leave page_num as it was.
        for (int nDocType : new int[] {27, 2}) {
            oEngine.mDocType = nDocType;
            oEngine.mCalls.clear();
            oData.page_num = 4;
            oApi.setActiveMemoId(2);
            oApi.deleteAllMemo();
            assertEquals(4, oData.page_num);
            assertEquals(-1, oApi.getActiveMemoId());
            assertTrue(oEngine.mCalls.contains("IMemoCommand(15, MEMO_CMD_DATA)"));
        }

        // Types 10, 12 and 7 send no memo command and keep the active id.
        for (int nDocType : new int[] {10, 12, 7}) {
            oEngine.mDocType = nDocType;
            oEngine.mCalls.clear();
            oApi.setActiveMemoId(2);
            oApi.deleteAllMemo();
            assertEquals(2, oApi.getActiveMemoId());
            assertFalse(oEngine.mCalls.toString().contains("IMemoCommand"));
        }
    }

    @Test
    public void deleteCurrentSlideMemoSendsTheCurrentPage() {
        // The current page comes from IGetConfig and goes into page_num for command 15.
        oEngine.mConfig.nCurPage = 6;
        oApi.setActiveMemoId(2);
        oApi.deleteCurrentSlideMemo();

        assertEquals(Arrays.asList("IGetConfig()", "IMemoCommand(15, MEMO_CMD_DATA)"), oEngine.mCalls);
        assertEquals(6, oData.page_num);
        assertEquals(-1, oApi.getActiveMemoId());
    }
}
