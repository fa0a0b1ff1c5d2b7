/*
 * Declares the page layout API as an abstract singleton, which getInstance lazily creates as a
 * PageLayoutImpl. PageLayoutInfo is the holder for paper size, margins, columns and section
 * settings passed to and from it.
 */
package com.privenex.engine.api.pagelayout;

import com.privenex.engine.api.BaseEngineAPI;

public abstract class PageLayoutAPI extends BaseEngineAPI
{
	PageLayoutAPI()
	{
	}
	
	private static volatile PageLayoutAPI mInstance;

	/**
	 * Same double-checked locking on a volatile field as PageBackgroundAPI.getInstance.
	 */
	public static PageLayoutAPI getInstance()
	{
		if ( mInstance == null )
		{
			synchronized ( PageLayoutAPI.class )
			{
				if ( mInstance == null )
				{
					mInstance = new PageLayoutImpl();
				}
			}
			return mInstance;
		}
		return mInstance;
	}
	

	public abstract void setPageLayout(int nSettingMode, PageLayoutInfo oPageLayoutInfo);
	public abstract void setPageBreakEvent(int nEvent);
	public abstract int  getPageLayout();
	public abstract PageLayoutInfo getPageLayoutInfo();
	
	
	
	
	public class PageLayoutInfo
	{
		public int nPageApply;
		public int nPaperMask;
		public int nPaperSize;		
		public int nPaperWidth;
		public int nPaperHeight;
		public int nPaperMargin;
		
		public int nLeft;
		public int nTop;
		public int nRight;
		public int nBottom;
		public int nHeader;
		public int nFooter;
		
		public boolean bGutterAtTop;
		public int nGutter;
		public int nDirection;
		public int nTextDirection;
		public int nFace;
		public int nVAlign;
		
		public int nLineStartNum;
		public int nLineDistance;
		public int nLineCountBy;
		public int nLineApplyTo;
		
		public boolean bEqualWidth;
		public boolean bBorderLine;
		public boolean bNewColStart; 
		public int nColumnType;
		public int nColNum;
		public int nColumnSpace;
		
		public int bSectionType;		
		/**
		 * Sets the length of both per-column arrays, but setPageLayout and getPageLayoutInfo pass
		 * the array references across, so the arrays a caller sees may be the engine's own, with
		 * their length.
		 */
		final int MAX_COLUMN_NUM = 45;
		public int[] nColWid = new int[MAX_COLUMN_NUM];
		public int[] nColSpace = new int[MAX_COLUMN_NUM];
	}
}
