/*
 * Translates slide and master-slide commands into engine calls made through mEvInterface. Cut,
 * copy, paste, delete and duplicate all go through ISlideManage with a MANAGER_TYPE ordinal, a
 * TEMPLATE_TYPE ordinal and a page list fetched from the engine at the start of each call. The
 * plain slide variants pass 0 for the master and layout indices, while the master variants forward
 * them. Delete and duplicate then move the view with IMovePage. Master and layout insert and
 * delete use ISetMasterLayoutFunc instead.
 */
package com.privenex.engine.api.slide;

import com.privenex.office.evengine.EV;

public class SlideManagerImpl extends SlideManagerAPI {
	@Override
	public void slideCut(int a_cutPageNumber) {
		// The list is fetched on every call rather than kept in a field, so each operation passes
		// the list as the engine holds it at that moment.
		EV.PPTSLIDE_PAGE_LIST slide_info = mEvInterface.EV().getPptslidePageList();
		
		mEvInterface.ISlideManage(MANAGER_TYPE.CUT.ordinal(), a_cutPageNumber, TEMPLATE_TYPE.NONE.ordinal() , 0, 0, slide_info);
	}
	
	@Override
	public void slideCopy(int a_copyPageNumber) {
		EV.PPTSLIDE_PAGE_LIST slide_info = mEvInterface.EV().getPptslidePageList();
		
		mEvInterface.ISlideManage(MANAGER_TYPE.COPY.ordinal(), a_copyPageNumber, TEMPLATE_TYPE.NONE.ordinal() , 0, 0, slide_info);
	}
	
	@Override
	public void slidePaste(int a_pastePageNumber) {
		EV.PPTSLIDE_PAGE_LIST slide_info = mEvInterface.EV().getPptslidePageList();
		
		mEvInterface.ISlideManage(MANAGER_TYPE.PASTE.ordinal(), a_pastePageNumber, TEMPLATE_TYPE.NONE.ordinal() , 0, 0, slide_info);
	}
	
	@Override
	public void slideDelete(int a_nCurrentPageNumber, int a_nMovePage) {
		EV.PPTSLIDE_PAGE_LIST slide_info = mEvInterface.EV().getPptslidePageList();
		// Unlike cut, copy and paste, delete passes TEMPLATE_TYPE.BLANK. The caller chooses which
		// page is shown afterwards through a_nMovePage.
		mEvInterface.ISlideManage(MANAGER_TYPE.DELETE.ordinal(), a_nCurrentPageNumber, TEMPLATE_TYPE.BLANK.ordinal(), 0, 0, slide_info);
		mEvInterface.IMovePage(6, a_nMovePage);
	}
	
	@Override
	public void slideDuplication(int a_nCurrentPageNumber, int a_nMovePage) {
		EV.PPTSLIDE_PAGE_LIST slide_info = mEvInterface.EV().getPptslidePageList();
		
		mEvInterface.ISlideManage(MANAGER_TYPE.DUPLICATE.ordinal(), a_nCurrentPageNumber, TEMPLATE_TYPE.BLANK.ordinal(), 0, 0, slide_info);
		// Moves one past the given page, so a_nMovePage 3 lands on page 4.
		mEvInterface.IMovePage(6, a_nMovePage+1);
	}
	
	@Override
	public void slideHide(int a_nPage, boolean a_bHidden) {
		mEvInterface.ISetSlideHide(a_nPage, a_bHidden);
	}

	@Override
	public void slideMove(int nPageIndex) {
		// Skips the engine call when nPageIndex already equals the current page, so re-selecting
		// the shown slide does nothing.
		if(mEvInterface.IGetConfig().nCurPage != nPageIndex)
			mEvInterface.IMovePage(6, nPageIndex);
	}
	
	@Override
	public void slideLastPageMove() {
		// Reads the page count at call time and passes it directly as the target page.
		mEvInterface.IMovePage(6, mEvInterface.IGetConfig().nTotalPages);
	}
	
	@Override
	public void masterSlideCut(int nPageIndex, int nMasterIndex, int nLayoutIndex) {
		EV.PPTSLIDE_PAGE_LIST slide_info = mEvInterface.EV().getPptslidePageList();
		
		mEvInterface.ISlideManage(MANAGER_TYPE.CUT.ordinal(), nPageIndex, TEMPLATE_TYPE.NONE.ordinal(), nMasterIndex, nLayoutIndex, slide_info);
	}
	
	@Override
	public void masterSlideCopy(int nPageIndex, int nMasterIndex, int nLayoutIndex) {
		EV.PPTSLIDE_PAGE_LIST slide_info = mEvInterface.EV().getPptslidePageList();
		
		mEvInterface.ISlideManage(MANAGER_TYPE.COPY.ordinal(), nPageIndex, TEMPLATE_TYPE.NONE.ordinal(), nMasterIndex, nLayoutIndex, slide_info);
	}
	
	@Override
	public void masterSlidePaste(int nPageIndex, int nMasterIndex, int nLayoutIndex) {
		EV.PPTSLIDE_PAGE_LIST slide_info = mEvInterface.EV().getPptslidePageList();
		
		mEvInterface.ISlideManage(MANAGER_TYPE.PASTE.ordinal(), nPageIndex, TEMPLATE_TYPE.NONE.ordinal(), nMasterIndex, nLayoutIndex, slide_info);
	}
	
	@Override
	public void masterSlideDelete() {
		// No index is passed (the argument is 0), so which layout is affected is left to the
		// engine.
		mEvInterface.ISetMasterLayoutFunc(MASTER_FUNC_TYPE.LAYOUT_DELETE.ordinal(), 0);
	}
	
	@Override
	public void masterSlideInsert() {
		mEvInterface.ISetMasterLayoutFunc(MASTER_FUNC_TYPE.MASTER_INSERT.ordinal(), 0);
	}
	
	@Override
	public void masterSlideLayoutInsert() {
		mEvInterface.ISetMasterLayoutFunc(MASTER_FUNC_TYPE.LAYOUT_INSERT.ordinal(), 0);
	}
	
	@Override
	public void masterSlideElementInsert(int nNumber) {
		// Element insert is the only master/layout function that forwards a value; the others pass
		// 0.
		mEvInterface.ISetMasterLayoutFunc(MASTER_FUNC_TYPE.MASTER_ELEMENT.ordinal(), nNumber);
	}
	
	@Override
	public boolean canDuplicate() {
		// True only when engine flag 0 is exactly 1; any other value, including other non-zero
		// ones, gives false.
		return 1 == mEvInterface.IBrGetFlag(0);
	}

	@Override
	public void doDuplicate() {
		mEvInterface.IEditDocument(5, 0, null, 0);
	}
	
	@Override
	public boolean canMasterSlideDelete(int nMasterIndex, int nLayoutPageNum)
	{
		// Deletion is allowed only when the engine reports the layout as not in use.
		return !mEvInterface.IIsUsedLayoutPage(nMasterIndex, nLayoutPageNum);
	}
}
