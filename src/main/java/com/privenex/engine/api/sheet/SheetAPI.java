/*
 * Declares the spreadsheet operations callers use: filtering, sorting, sheet info, text boxes,
 * formulas, sheet editing and protection. It hands out one shared SheetImpl through a lazily
 * created singleton. Its nested classes carry data between callers and the engine: sheet info,
 * sort settings, and an autofilter context built from four CellRanges.
 */
package com.privenex.engine.api.sheet;

import com.privenex.engine.EngineListener;
import com.privenex.engine.api.BaseEngineAPI;

public abstract class SheetAPI extends BaseEngineAPI implements CellRange.SheetCellRange
{
	/**
	 * The flags are ints, copied as-is from the engine's SHEET_INFO by SheetImpl.
	 */
	public class SheetInfo
	{
		/**
		 * Starts as an empty string, so a new SheetInfo has a non-null name before it is filled.
		 */
		public String	szSheetName			= new String();
		public int		bProtectSheet;
		public int		bFreeze;
		public int		bPageBreak;
		public int		bArabic;
	}

	/**
	 * bGetSortKeyInfo holds the engine call's return flag, and nKeyArray stays null when the
	 * engine supplies no key array.
	 */
	public class SortingInfo
	{
		public boolean bGetSortKeyInfo;
		public int nHandle;
		public boolean bCaseSensitive;
		public boolean bColumnSort;
		public int[] nKeyArray;
		public int nKeyCount;

	}

	/**
	 * This is a non-static inner class, so creating one needs an enclosing SheetAPI instance. Each
	 * range starts as an empty CellRange.
	 */
	public class AutofilterContext
	{
		public CellRange  	tFilterRange 	= new CellRange();
		public CellRange	tIndexRange 	= new CellRange();
		public CellRange  	tDataRange 		= new CellRange();
		public CellRange  	tStartRange 	= new CellRange();
	}
	
	/**
	 * The field is volatile because getInstance reads it outside the lock, and that read must see
	 * a fully constructed SheetImpl.
	 */
	private static volatile SheetAPI mInstance = null;
	
	public static SheetAPI getInstance()
	{
		// The unlocked check skips synchronization once the instance exists. The check inside the
		// lock stops two threads that both saw null from each creating an instance.
		if( mInstance == null )
		{
			synchronized (SheetAPI.class)
			{
				if( mInstance == null )
					mInstance = new SheetImpl();
			}
		}
		
		return mInstance;
	}
    public abstract void setFilterCommand(int nHandleId, int nIndexedCell, int nFixedItem, String[] szCommandString);
	public abstract void setFilter();
	public abstract boolean isRunningFilter();
	public abstract void setAutoFilterButton(String[] strPaths);
	public abstract void sheetFocus();
	public abstract void setAutoFormula(int nState);
	public abstract void drawFormulaRange(boolean selectRect, boolean selectIcon);
	public abstract void setFormulaRangeColor(int[] color);
	public abstract void inputField(int nMode);
	public abstract void setTextboxEditMode(int nState);
	public abstract void setSheetListener(EngineListener.EngineSheetListener osheetListener, EngineListener.EngineDrawListener odrawListener, EngineListener.EngineViewListener oviewListener);
	public abstract void setTextboxText(String strText, int xPixel);
	public abstract void setSheetEdit(int nMode, String strTabName, int nTabIndex, int nCopyIndex, int MoveIndex, int moveTo);
	public abstract void inputChar();
	public abstract void setSheetFunction(int nFunctionIndex);
	public abstract CellRange getSortRange();
	public abstract SheetInfo getSheetInfo();
	/**
	 * These overloads fill a caller-supplied SheetInfo, either for the active sheet or for the
	 * sheet at nIndex.
	 */
	public abstract void getSheetInfo(SheetInfo oSheetInfo);
	public abstract void getSheetInfo( int nIndex, SheetInfo oSheetInfo );
	public abstract SortingInfo getSortingInfo();
	public abstract void setSort(boolean bSortType, int[] nKey, int keyCount);
	public abstract void setSheetFixFrame();
	public abstract void sheetGoToCell(String address, boolean bMakeList);
	public abstract void setColumnDefaultWidth( int nWidth );
	public abstract boolean isExistFilterState();
	
	public abstract int getCurrentSheetIndex();
	public abstract int getColumnDefaultWidth();
	public abstract int getSheetCount();
	public abstract int[] getSheetTextboxRectInfo();
	public abstract AutofilterContext getAutofilterContext();
	public abstract boolean isWholeRows();
	public abstract boolean isWholeColumns();
	public abstract String[] getSheetNameList();
	public abstract String getTextBoxText();	
	public abstract boolean isTextBox();
	public abstract void setSheetProtection(boolean isProtectSheet);

	public abstract void sheetRecalculate();
	public abstract void sheetDropDownInput(String input);
}
