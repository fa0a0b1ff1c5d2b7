/*
 * Copies page layout settings between PageLayoutInfo and the engine's EV.PAPER_INFO through
 * mEvInterface, and passes the section query and page break event calls straight through. Only
 * part of the fields cross in either direction: header, footer, gutter, line numbering, vertical
 * alignment and text direction are never transferred.
 */
package com.privenex.engine.api.pagelayout;

import com.privenex.office.evengine.EV;

class PageLayoutImpl extends PageLayoutAPI
{
	private PageLayoutInfo mPageLayoutInfo = new PageLayoutInfo();
	@Override
	public void setPageLayout(int nSettingMode, PageLayoutInfo oPageLayoutInfo)
	{
		// Starts from the engine's paper info object and overwrites selected fields; nSettingMode
		// goes to ISetPaperInfo unchanged.
		EV.PAPER_INFO oPaper = mEvInterface.EV().getPaperInfo();
		
		oPaper.nBottom = oPageLayoutInfo.nBottom ;
		
		oPaper.nLeft = oPageLayoutInfo.nLeft ;
		oPaper.nPaperMargin = oPageLayoutInfo.nPaperMargin ;
		oPaper.nDirection = oPageLayoutInfo.nDirection;
		
		oPaper.nRight = oPageLayoutInfo.nRight;
		
		oPaper.nPaperSize = oPageLayoutInfo.nPaperSize ;
		oPaper.nTop = oPageLayoutInfo.nTop;
		
		oPaper.nPageApply = oPageLayoutInfo.nPageApply   ;
		
		oPaper.nPaperMask = oPageLayoutInfo.nPaperMask;
		
		
		oPaper.nColNum = oPageLayoutInfo.nColNum ;
		oPaper.bEqualWidth = oPageLayoutInfo.bEqualWidth;
		oPaper.bBorderLine = oPageLayoutInfo.bBorderLine;
		// The array references are shared, not copied, so later edits to the caller's nColWid or
		// nColSpace arrays show up in the object sent to the engine.
		oPaper.nColWid = oPageLayoutInfo.nColWid;
		oPaper.nColSpace = oPageLayoutInfo.nColSpace;
		
		oPaper.bSectionType  = oPageLayoutInfo.bSectionType;
		
		
		mEvInterface.ISetPaperInfo( nSettingMode , oPaper );
	}
	
	@Override
	public PageLayoutInfo getPageLayoutInfo() 
	{
		EV.PAPER_INFO oPaperInfo = mEvInterface.EV().getPaperInfo();
		// IGetPaperInfo is called on the object before any of its fields are read.
		mEvInterface.IGetPaperInfo( oPaperInfo );
		
		// Results go into one holder reused across calls, and nColWid and nColSpace become the
		// engine object's own arrays.
		mPageLayoutInfo.nBottom = oPaperInfo.nBottom;
		mPageLayoutInfo.nLeft = oPaperInfo.nLeft ;
		mPageLayoutInfo.nPaperMargin = oPaperInfo.nPaperMargin ;
		mPageLayoutInfo.nDirection = oPaperInfo.nDirection;
		
		mPageLayoutInfo.nRight = oPaperInfo.nRight;
		
		mPageLayoutInfo.nPaperSize = oPaperInfo.nPaperSize ;
		
		mPageLayoutInfo.nTop = oPaperInfo.nTop;
		
		mPageLayoutInfo.nPageApply = oPaperInfo.nPageApply   ;
		
		mPageLayoutInfo.nPaperMask = oPaperInfo.nPaperMask;
		
		
		mPageLayoutInfo.nColNum = oPaperInfo.nColNum ;
		mPageLayoutInfo.bEqualWidth = oPaperInfo.bEqualWidth;
		mPageLayoutInfo.bBorderLine = oPaperInfo.bBorderLine;
		mPageLayoutInfo.nColWid = oPaperInfo.nColWid;
		mPageLayoutInfo.nColSpace = oPaperInfo.nColSpace;
		
		mPageLayoutInfo.bSectionType  = oPaperInfo.bSectionType;
		
		mPageLayoutInfo.nPaperMask  = oPaperInfo.nPaperMask;
		// nPaperWidth is read here, but setPageLayout never writes it back.
		mPageLayoutInfo.nPaperWidth = oPaperInfo.nPaperWidth;
		return mPageLayoutInfo;
	}
	
	@Override
	public int getPageLayout()
	{
		return mEvInterface.IGetSectionDocumentInfo();
	}

	@Override
	public void setPageBreakEvent(int nEvent)
	{
		mEvInterface.ISetPageBreakEvent(nEvent);
	}
}
