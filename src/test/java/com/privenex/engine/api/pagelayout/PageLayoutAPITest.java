/*
 * Tests PageLayoutAPI against the EvInterface singleton. setPageLayout copies a PageLayoutInfo
 * into the engine's PAPER_INFO and sends it with ISetPaperInfo, and getPageLayoutInfo issues
 * IGetPaperInfo and copies every field back. getPageLayout returns the engine's section document
 * info, and setPageBreakEvent forwards its argument unchanged. setUp clears the recorded calls and
 * the section value because the engine persists between tests.
 */
package com.privenex.engine.api.pagelayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privenex.engine.api.pagelayout.PageLayoutAPI.PageLayoutInfo;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageLayoutAPITest {

    private EvInterface mEngine;
    private PageLayoutAPI mApi;

    @Before
    public void setUp() {
        mEngine = EvInterface.getInterface();
        mEngine.mCalls.clear();
        mEngine.mSectionDocumentInfo = 0;
        mApi = PageLayoutAPI.getInstance();
    }

    @Test
    public void setPageLayout_thenReadBack() {
        PageLayoutInfo oInfo = mApi.new PageLayoutInfo();
        oInfo.nPaperSize = 9;
        oInfo.nDirection = 1;
        oInfo.nTop = 1440;
        oInfo.nBottom = 1200;
        oInfo.nLeft = 1000;
        oInfo.nRight = 900;

        // The first argument, 2, reaches ISetPaperInfo unchanged as its first parameter.
        mApi.setPageLayout(2, oInfo);

        // Unlike the background setters, the layout setter writes without reading first, so only
        // one call is recorded.
        assertEquals(Collections.singletonList("ISetPaperInfo(2, PAPER_INFO)"), mEngine.mCalls);
        assertEquals(9, mEngine.mPaperInfo.nPaperSize);
        assertEquals(1440, mEngine.mPaperInfo.nTop);
        PageLayoutInfo oRead = mApi.getPageLayoutInfo();
        assertEquals(9, oRead.nPaperSize);
        assertEquals(1, oRead.nDirection);
        assertEquals(Arrays.asList(1440, 1200, 1000, 900),
                Arrays.asList(oRead.nTop, oRead.nBottom, oRead.nLeft, oRead.nRight));
    }

    @Test
    public void setPageLayout_passesPaperMarginsAndColumns() {
        PageLayoutInfo oInfo = mApi.new PageLayoutInfo();
        // Every paper, column and section field is set here to prove that none of them is dropped
        // on the way to PAPER_INFO.
        oInfo.nPageApply = 2;
        oInfo.nPaperMask = 0x3f;
        oInfo.nPaperMargin = 4;
        oInfo.nColNum = 3;
        oInfo.bEqualWidth = false;
        oInfo.bBorderLine = true;
        oInfo.nColWid[0] = 3000;
        oInfo.nColWid[2] = 2500;
        oInfo.nColSpace[1] = 400;
        oInfo.bSectionType = 1;

        mApi.setPageLayout(0, oInfo);

        EV.PAPER_INFO oPaper = mEngine.mPaperInfo;
        assertEquals(2, oPaper.nPageApply);
        assertEquals(0x3f, oPaper.nPaperMask);
        assertEquals(4, oPaper.nPaperMargin);
        assertEquals(3, oPaper.nColNum);
        assertFalse(oPaper.bEqualWidth);
        assertTrue(oPaper.bBorderLine);
        assertEquals(1, oPaper.bSectionType);
        // The engine column arrays hold 45 entries; index 1 was never set, so it arrives as 0
        // between the two widths that were set.
        assertEquals(45, oPaper.nColWid.length);
        assertEquals(Arrays.asList(3000, 0, 2500), Arrays.asList(oPaper.nColWid[0], oPaper.nColWid[1], oPaper.nColWid[2]));
        assertEquals(400, oPaper.nColSpace[1]);
    }

    @Test
    public void getPageLayoutInfo_readsWhatTheEngineHolds() {
        EV.PAPER_INFO oPaper = mEngine.mPaperInfo;
        oPaper.nPaperSize = 11;
        oPaper.nPaperWidth = 11906;
        oPaper.nPaperMask = 7;
        oPaper.nPageApply = 1;
        oPaper.nPaperMargin = 2;
        oPaper.nDirection = 0;
        oPaper.nColNum = 2;
        oPaper.bEqualWidth = true;
        oPaper.bBorderLine = false;
        oPaper.bSectionType = 3;
        // Fresh 45-entry arrays make sure only the widths and spaces set in this test are read
        // back.
        oPaper.nColWid = new int[45];
        oPaper.nColWid[1] = 4000;
        oPaper.nColSpace = new int[45];
        oPaper.nColSpace[0] = 720;
        // This value is what getPageLayout returns, fetched through IGetSectionDocumentInfo.
        mEngine.mSectionDocumentInfo = 5;

        PageLayoutInfo oRead = mApi.getPageLayoutInfo();

        assertEquals(Collections.singletonList("IGetPaperInfo(PAPER_INFO)"), mEngine.mCalls);
        assertEquals(11, oRead.nPaperSize);
        assertEquals(11906, oRead.nPaperWidth);
        assertEquals(7, oRead.nPaperMask);
        assertEquals(1, oRead.nPageApply);
        assertEquals(2, oRead.nPaperMargin);
        assertEquals(0, oRead.nDirection);
        assertEquals(2, oRead.nColNum);
        assertTrue(oRead.bEqualWidth);
        assertFalse(oRead.bBorderLine);
        assertEquals(3, oRead.bSectionType);
        assertEquals(4000, oRead.nColWid[1]);
        assertEquals(720, oRead.nColSpace[0]);
        assertEquals(5, mApi.getPageLayout());
        // The section query is the second recorded call, after the paper info read.
        assertEquals("IGetSectionDocumentInfo()", mEngine.mCalls.get(1));
    }

    @Test
    public void setPageBreakEvent_sendsEvent() {
        mApi.setPageBreakEvent(3);

        assertEquals(Collections.singletonList("ISetPageBreakEvent(3)"), mEngine.mCalls);
    }
}
