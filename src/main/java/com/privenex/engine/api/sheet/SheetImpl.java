/*
 * Implements SheetAPI by passing calls to the inherited engine interface mEvInterface and
 * converting between engine structures and this package's types. Getter paths take an engine
 * struct from an mEvInterface.EV() factory, let an IGet... call fill it, then copy it field by
 * field into a new CellRange, SheetInfo, SortingInfo or AutofilterContext. Setter paths work the
 * other way: they fill an engine struct and pass it to an ISet... or ISheet... call.
 */
package com.privenex.engine.api.sheet;

import com.privenex.engine.EngineListener;
import com.privenex.office.evengine.EV;

class SheetImpl extends SheetAPI
{
	@Override
	public void setFilter()
	{
		mEvInterface.ISheetFilter();
	}
	@Override
	public boolean isRunningFilter()
	{
		return mEvInterface.ISheetFilterIsRunning();
	}
	@Override
	public void setAutoFilterButton(String[] strPaths)
	{
		mEvInterface.ISetAutofilterButtonConfigurationEx(strPaths);
	}
	@Override
	public void setFilterCommand(int nHandleId, int nIndexedCell, int nFixedItem, String[] szCommandString)
	{
		// The command count sent to the engine is the array's length, so szCommandString must not
		// be null.
		mEvInterface.ISheetFilterCommand(nHandleId, nIndexedCell, nFixedItem, szCommandString, szCommandString.length);
		
	}
	public CellRange getSortRange()
	{
		CellRange oSortRange = new CellRange();
		EV.RANGE oEVRange = mEvInterface.EV().getRange();
		// The engine fills oEVRange, with 0 passed as the second argument. Both the row/column
		// bounds and the frame edges are then copied.
		mEvInterface.IGetSortRange(oEVRange, 0);
		oSortRange.nRow1 = oEVRange.nRow1;
		oSortRange.nCol1 = oEVRange.nCol1;
		oSortRange.nRow2 = oEVRange.nRow2;
		oSortRange.nCol2 = oEVRange.nCol2;
		
		oSortRange.nLeft = oEVRange.nLeft;
		oSortRange.nTop = oEVRange.nTop;
		oSortRange.nRight = oEVRange.nRight;
		oSortRange.nBottom = oEVRange.nBottom;
		return oSortRange;
	}
	
	
	
	public SheetInfo getSheetInfo()	
	{
		SheetInfo oSheetInfo = new SheetInfo();
		EV.SHEET_INFO oEVSheetInfo = mEvInterface.EV().getSheetInfo();
		
		// Uses the active sheet's index, so the result describes whichever sheet is current at
		// call time.
		mEvInterface.IGetSheetInfo(oEVSheetInfo, getCurrentSheetIndex());
		oSheetInfo.szSheetName = oEVSheetInfo.szSheetName;
		oSheetInfo.bProtectSheet = oEVSheetInfo.bProtectSheet;
		oSheetInfo.bFreeze = oEVSheetInfo.bFreeze;
		oSheetInfo.bPageBreak = oEVSheetInfo.bPageBreak;
		oSheetInfo.bArabic = oEVSheetInfo.bArabic;
			
		return oSheetInfo;	
	}
	
	public void getSheetInfo(SheetInfo oSheetInfo)
	{
		EV.SHEET_INFO evSheetInfo = mEvInterface.EV().getSheetInfo();
		
		// The caller's values are copied into the engine struct first. The engine call then fills
		// the struct and the results are copied back, so oSheetInfo is both input and output and
		// must not be null.
		evSheetInfo.szSheetName = oSheetInfo.szSheetName;
		evSheetInfo.bProtectSheet = oSheetInfo.bProtectSheet;
		evSheetInfo.bFreeze = oSheetInfo.bFreeze;
		evSheetInfo.bPageBreak = oSheetInfo.bPageBreak;
		evSheetInfo.bArabic = oSheetInfo.bArabic;
		mEvInterface.IGetSheetInfo(evSheetInfo, getCurrentSheetIndex());
		
		oSheetInfo.szSheetName = evSheetInfo.szSheetName;
		oSheetInfo.bProtectSheet = evSheetInfo.bProtectSheet;
		oSheetInfo.bFreeze = evSheetInfo.bFreeze;
		oSheetInfo.bPageBreak = evSheetInfo.bPageBreak;
		oSheetInfo.bArabic = evSheetInfo.bArabic;		
	}
	
	public void getSheetInfo(int nIndex, SheetInfo oSheetInfo)
	{
		EV.SHEET_INFO evSheetInfo = mEvInterface.EV().getSheetInfo();
		
		evSheetInfo.szSheetName = oSheetInfo.szSheetName;
		evSheetInfo.bProtectSheet = oSheetInfo.bProtectSheet;
		evSheetInfo.bFreeze = oSheetInfo.bFreeze;
		evSheetInfo.bPageBreak = oSheetInfo.bPageBreak;
		evSheetInfo.bArabic = oSheetInfo.bArabic;
		// Same round trip as the overload above, but for the sheet at nIndex rather than the
		// active one.
		mEvInterface.IGetSheetInfo(evSheetInfo, nIndex);
		
		oSheetInfo.szSheetName = evSheetInfo.szSheetName;
		oSheetInfo.bProtectSheet = evSheetInfo.bProtectSheet;
		oSheetInfo.bFreeze = evSheetInfo.bFreeze;
		oSheetInfo.bPageBreak = evSheetInfo.bPageBreak;
		oSheetInfo.bArabic = evSheetInfo.bArabic;		
	}
	
	public SortingInfo getSortingInfo()
	{
		EV.SORTING_INFO oEVSortingInfo = mEvInterface.EV().getSortingInfo();
		SortingInfo oSortingInfo = new SortingInfo();
		
		// The engine's return flag is stored in bGetSortKeyInfo, and the remaining fields are
		// copied whatever its value.
		oSortingInfo.bGetSortKeyInfo = mEvInterface.ISheetGetSortKeyInfoExtend(oEVSortingInfo);	
		oSortingInfo.nHandle = oEVSortingInfo.nHandle;
		oSortingInfo.bCaseSensitive = oEVSortingInfo.bCaseSensitive;
		oSortingInfo.bColumnSort = oEVSortingInfo.bColumnSort;
		oSortingInfo.nKeyCount = oEVSortingInfo.nKeyCount;
		// The keys are copied element by element into a new array, so the result does not share
		// the engine struct's array. When that array is null, nKeyArray stays null while nKeyCount
		// is still copied.
		if(oEVSortingInfo.nKeyArray != null)
		{
			oSortingInfo.nKeyArray = new int[oEVSortingInfo.nKeyArray.length];
			for (int i = 0; i < oEVSortingInfo.nKeyArray.length; i++) 
        	{
				oSortingInfo.nKeyArray[i] = oEVSortingInfo.nKeyArray[i];
	        }
        	return oSortingInfo;
		}
		else
			return oSortingInfo;
	}
	
	public void setSort(boolean bSortType, int[] nKey, int keyCount)
	{
		EV.SORTING_INFO oSortingInfo = mEvInterface.EV().getSortingInfo();
		// Case sensitivity is always set on, and bSortType chooses column sorting. The caller's
		// nKey array is passed by reference, and keyCount is sent separately.
		oSortingInfo.bCaseSensitive = true;
		oSortingInfo.bColumnSort = bSortType;
		oSortingInfo.nKeyArray = nKey;
		oSortingInfo.nKeyCount = keyCount;
		mEvInterface.ISheetSortExtend(oSortingInfo);
	}
	
	
	@Override
	public void setSheetFixFrame()
	{
		mEvInterface.ISheetFixFrame();		
	}
	
	@Override
	public void sheetGoToCell(String address, boolean bMakeList)
	{
		mEvInterface.ISheetGoToCell(address, bMakeList);
	}
	
	@Override
	public void setColumnDefaultWidth( int nWidth )
	{
		mEvInterface.ISheetSetColumnDefaultWidth(nWidth);
	}
	
	@Override
	public int getCurrentSheetIndex()
	{
		return mEvInterface.IGetCurrentSheetIndex();
	}
	
	@Override
	public AutofilterContext getAutofilterContext()
	{
		AutofilterContext ret_ac = new AutofilterContext();

		EV.SHEET_AUTOFILTER_CONTEXT ev_ac = mEvInterface.EV().getSheetAutoFilterContext();
		
		// Each engine range is converted by initCellRange into a new CellRange, replacing the
		// empty ones AutofilterContext creates.
		ret_ac.tFilterRange = initCellRange(ev_ac.tFilterRange);
		ret_ac.tIndexRange = initCellRange(ev_ac.tIndexRange);
		ret_ac.tDataRange = initCellRange(ev_ac.tDataRange);
		ret_ac.tStartRange = initCellRange(ev_ac.tStartRange);

		return ret_ac;
	}
	

	
	/**
	 * Copies all eight bounds into a new CellRange, and evRange must not be null.
	 */
	private CellRange initCellRange(EV.RANGE evRange)
	{
		CellRange oCellRange = new CellRange();
		
		oCellRange.nRow1 = evRange.nRow1;
		oCellRange.nCol1 = evRange.nCol1;
		oCellRange.nRow2 = evRange.nRow2;
		oCellRange.nCol2 = evRange.nCol2;
		
		oCellRange.nLeft = evRange.nLeft;
		oCellRange.nTop = evRange.nTop;
		oCellRange.nRight = evRange.nRight;
		oCellRange.nBottom = evRange.nBottom;
		
		return oCellRange;
	}
	
	public boolean isWholeRows()
	{
		return mEvInterface.ISheetIsWholeRows();
	}

	public boolean isWholeColumns()
	{
		return mEvInterface.ISheetIsWholeCols();
	}	
	
	@Override
	public void sheetFocus()
	{
		mEvInterface.ISheetFocus();
	}
	@Override
	public void setAutoFormula(int nState)
	{
		mEvInterface.ISheetSetAutoFormula(nState);
	}
	@Override
	public void inputField(int nMode)
	{
		// Only modes 1, 3, 4, 5 and 6 reach the engine unchanged. For example, inputField(2) and
		// inputField(7) both call ISheetInputField(0).
		switch( nMode )
		{
			default:
				// unsupported modes are sent as 0
				mEvInterface.ISheetInputField(0);
				break;
			case 1:
			case 3:
			case 4:
			case 5:
			case 6:
				mEvInterface.ISheetInputField(nMode);
				break;
		}
	}
	public String[] getSheetNameList()
	{
		return mEvInterface.IGetSheetNameList();
	}
	public String getTextBoxText()
	{
		return mEvInterface.ISheetGetTextBoxText();
	}
	@Override
	public void setTextboxEditMode(int nState)
	{
		mEvInterface.ISheetSetTextboxEditMode(nState);
	}
	@Override
	public void setSheetListener(EngineListener.EngineSheetListener osheetListener,
			EngineListener.EngineDrawListener odrawListener, EngineListener.EngineViewListener oviewListener)
	{
		mEvInterface.ISetSheetListener(osheetListener, odrawListener, oviewListener);
		
	}
	@Override
	public void drawFormulaRange(boolean selectRect, boolean selectIcon)
	{
		mEvInterface.ISheetDrawFormulaRange(selectRect, selectIcon);
	}
	@Override
	public void setFormulaRangeColor(int[] color)
	{
		mEvInterface.ISheetSetFormulaRangeColor(color);
	}
	
	@Override
	public void setTextboxText(String strText, int xPixel)
	{
		mEvInterface.ISheetSetTextboxText(strText, xPixel);
	}
	@Override
	public int getColumnDefaultWidth()
	{
		return mEvInterface.ISheetGetColumnDefaultWidth();
	}
	@Override
	public boolean isTextBox()
	{
		return mEvInterface.ISheetIsTextBox();
	}
	@Override
	public int getSheetCount()
	{
		return mEvInterface.IGetSheetCount();
	}
	@Override
	public void setSheetEdit(int nMode, String strTabName, int nTabIndex, int nCopyIndex, int MoveIndex, int moveTo)
	{
		// The seventh engine argument is always 0 here.
		mEvInterface.ISheetEdit(nMode, strTabName, nTabIndex, nCopyIndex, MoveIndex, moveTo, 0);
	}
	@Override
	public void inputChar()	{	mEvInterface.ICharInput();	}
	
	@Override
	public void setSheetFunction(int nFunctionIndex)
	{
		mEvInterface.ISheetFunction(nFunctionIndex);
	}
		
	@Override
	public int[] getSheetTextboxRectInfo()
	{
		// The engine fills this four-element array, which is returned as it was filled.
		int[] nRect = new int[4];
		mEvInterface.IGetSheetTextboxRectInfo(nRect);
		return nRect;
	}
	
	@Override
	public boolean isExistFilterState()
	{
		return mEvInterface.ISheetIsExistFilterState();		
	}

	@Override
	public void setSheetProtection(boolean isProtectSheet) 
	{
		// Starts from the engine's current options, so options this method does not touch are
		// written back unchanged.
		EV.SHEET_PROTECT_OPTION evProtrectOption	= mEvInterface.IGetSheetProtection();
		
		// Enabling protection sets bSheet and both cell-selection flags. Disabling it clears only
		// bSheet and leaves the selection flags as the engine reported them.
		if(isProtectSheet)
		{
			evProtrectOption.bSheet = true;
			evProtrectOption.bSelectLockedCells = true;
			evProtrectOption.bSelectUnlockedCells = true;
		}
		else
		{
			evProtrectOption.bSheet = false;
		}
		
		mEvInterface.ISetSheetProtection(evProtrectOption);
	}
	
	@Override
	public void sheetRecalculate()
	{
		mEvInterface.ISheetCalculateNow();
	}

	@Override
	public void sheetDropDownInput(String input)
	{
		mEvInterface.ISheetDataValidationDropDownInput(input);
	}
}
