/*
 * Turns a page-move request into an absolute page before calling IMovePage: FIRST, LAST, NEXT and
 * PREV derive it from the engine config, and other types keep the caller's nPage.
 */
package com.privenex.engine.api.edit;

class EditImpl extends EditAPI {

	@Override
	public void setMovePage(PAGE_MOVE_TYPE eType, int nPage) {
		// pages are 1-based; 6 = go to page
		switch(eType) {
			case FIRST:
				nPage = 1;
				break;
			case LAST:
				nPage = mEvInterface.IGetConfig().nTotalPages;
				break;
			// With nCurPage 4, NEXT sends page 5 and PREV sends page 3.
			case NEXT:
				nPage = mEvInterface.IGetConfig().nCurPage + 1;
				break;
			case PREV:
				nPage = mEvInterface.IGetConfig().nCurPage - 1;
				break;
			default:
				break;
		}
		mEvInterface.IMovePage(6, nPage);
	}

}
