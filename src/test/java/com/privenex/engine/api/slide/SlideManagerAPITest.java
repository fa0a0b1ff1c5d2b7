/*
 * Exercises SlideManagerAPI, which turns slide and master-slide edits into ISlideManage, IMovePage
 * and ISetMasterLayoutFunc calls on the shared EvInterface. setUp puts the current page at 2 of 9,
 * clears the flags map and mCalls, and resets the used-layout answer, because later asserts depend
 * on the current page the API reads and moves.
 */
package com.privenex.engine.api.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privenex.office.evengine.EvInterface;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideManagerAPITest {

    private EvInterface mEngine;
    private SlideManagerAPI mApi;

    @Before
    public void setUp() {
        mEngine = EvInterface.getInterface();
        mEngine.mCalls.clear();
        mEngine.mConfig.nCurPage = 2;
        mEngine.mConfig.nTotalPages = 9;
        mEngine.mFlags.clear();
        mEngine.mIsUsedLayoutPage = false;
        mApi = SlideManagerAPI.getInstance();
    }

    @Test
    public void slideDuplication_duplicatesAndMovesToTheCopy() {
        // Duplicating page 2 sends manage type 0 and then IMovePage(6, 3), which leaves page 3
        // current.
        mApi.slideDuplication(2, 2);

        assertEquals(Arrays.asList("ISlideManage(0, 2, 7, 0, 0, PPTSLIDE_PAGE_LIST)", "IMovePage(6, 3)"),
                mEngine.mCalls);
        assertEquals(3, mEngine.mConfig.nCurPage);
    }

    @Test
    public void cutCopyPasteDelete_manageTypes() {
        // Manage types are cut 8, copy 7, paste 9 and delete 2; deleting page 4 with 3 also moves
        // to page 3.
        mApi.slideCut(4);
        mApi.slideCopy(5);
        mApi.slidePaste(6);
        mApi.slideDelete(4, 3);

        assertEquals(Arrays.asList("ISlideManage(8, 4, 0, 0, 0, PPTSLIDE_PAGE_LIST)",
                "ISlideManage(7, 5, 0, 0, 0, PPTSLIDE_PAGE_LIST)",
                "ISlideManage(9, 6, 0, 0, 0, PPTSLIDE_PAGE_LIST)",
                "ISlideManage(2, 4, 7, 0, 0, PPTSLIDE_PAGE_LIST)", "IMovePage(6, 3)"), mEngine.mCalls);
        assertEquals(3, mEngine.mConfig.nCurPage);
    }

    @Test
    public void hideMoveAndLastPage() {
        mApi.slideHide(3, true);
        mApi.slideHide(3, false);
        // Moving to the page that is already current (2) only reads the config; moving to page 5
        // and to the last page (nTotalPages 9) each add an IMovePage.
        mApi.slideMove(2);
        mApi.slideMove(5);
        mApi.slideLastPageMove();

        assertEquals(Arrays.asList("ISetSlideHide(3, true)", "ISetSlideHide(3, false)", "IGetConfig()",
                "IGetConfig()", "IMovePage(6, 5)", "IGetConfig()", "IMovePage(6, 9)"), mEngine.mCalls);
        assertEquals(9, mEngine.mConfig.nCurPage);
    }

    @Test
    public void masterSlideOperations() {
        // Master cut, copy and paste carry the page in the second slot and their last two
        // arguments in the last two slots. Delete, insert and layout insert are layout functions
        // 8, 1 and 6, and element insert is 4 with its argument.
        mApi.masterSlideCut(1, 2, 3);
        mApi.masterSlideCopy(1, 2, 3);
        mApi.masterSlidePaste(4, 0, 1);
        mApi.masterSlideDelete();
        mApi.masterSlideInsert();
        mApi.masterSlideLayoutInsert();
        mApi.masterSlideElementInsert(3);

        assertEquals(Arrays.asList("ISlideManage(8, 1, 0, 2, 3, PPTSLIDE_PAGE_LIST)",
                "ISlideManage(7, 1, 0, 2, 3, PPTSLIDE_PAGE_LIST)",
                "ISlideManage(9, 4, 0, 0, 1, PPTSLIDE_PAGE_LIST)",
                "ISetMasterLayoutFunc(8, 0)", "ISetMasterLayoutFunc(1, 0)", "ISetMasterLayoutFunc(6, 0)",
                "ISetMasterLayoutFunc(4, 3)"), mEngine.mCalls);
    }

    @Test
    public void canDuplicateAndCanDelete() {
        // canDuplicate is true only while flag 0 reads 1; an absent flag or 2 gives false.
        assertFalse(mApi.canDuplicate());
        mEngine.mFlags.put(0, 1);
        assertTrue(mApi.canDuplicate());
        mEngine.mFlags.put(0, 2);
        assertFalse(mApi.canDuplicate());
        // Sends IEditDocument(5, 0, null, 0) even though canDuplicate last returned false.
        mApi.doDuplicate();

        assertTrue(mApi.canMasterSlideDelete(1, 4));
        mEngine.mIsUsedLayoutPage = true;
        assertFalse(mApi.canMasterSlideDelete(1, 4));

        assertEquals(Arrays.asList("IBrGetFlag(0)", "IBrGetFlag(0)", "IBrGetFlag(0)", "IEditDocument(5, 0, null, 0)",
                "IIsUsedLayoutPage(1, 4)", "IIsUsedLayoutPage(1, 4)"), mEngine.mCalls);
    }
}
