/*
 * Implements TableAPI by holding one TableFormatDelegate and one TableStyleDelegate, both created
 * in the constructor. Fill, border, alignment, Word 2007 check and style calls are forwarded to
 * them. Row and column operations first read the current table's info from the engine to get its
 * ID, then call the engine with a fixed operation code. Range input, resizing, cell edit and pen
 * modes are passed straight through.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.sheet.CellRange;
import com.privenex.office.evengine.EV;

class TableImpl extends TableAPI 
{
    /**
     * Both delegates are set once in the constructor and never replaced, so they are non-null for
     * the life of the instance.
     */
    private TableFormatDelegate mTableFormatDelegate;
    private TableStyleDelegate mTableStyleDelegate;
    
    TableImpl()
    {
        mTableFormatDelegate = new TableFormatDelegate();
        mTableStyleDelegate = new TableStyleDelegate();
    }
    
    public void setFillColor(int color){
    	
        mTableFormatDelegate.setFillColor(color);
    }
    
    public void setBorderStyleOn(int paramMask, int lineStyle, int lineColor, int lineWeight){
    	
        mTableFormatDelegate.setBorderStyleOn(paramMask, lineStyle, lineColor, lineWeight);
    }
    
    public void setBorderStyleOff(int paramMask){
    	
        mTableFormatDelegate.setBorderStyleOff(paramMask);
    }

    //[table align] 
    public void setTableAlign(int nAlign){
    	
        mTableFormatDelegate.setTableAlign(nAlign);
    }
    
	public boolean checkWord2007(){
		
		return mTableFormatDelegate.checkWord2007();
	}
    
    public void setTableStyle(int nTableStyleMask, int nTableStyleID, int nTableStyleAtt){
    	
        mTableStyleDelegate.setTableStyle(nTableStyleMask, nTableStyleID, nTableStyleAtt);
    }

    public void resetTableStyle(){
    	
        mTableStyleDelegate.resetTableStyle();
    }

    public void insertRowColumn(int nSide)
    {
        // The engine's TABLE_INFO object must be filled by IGetTableInfo before nID is read,
        // otherwise the ID would not reflect the current table.
        EV.TABLE_INFO pTableInfo = mEvInterface.EV().getTableInfo();
        mEvInterface.IGetTableInfo(pTableInfo);
        
        // nSide: 0 위, 1 아래, 2 왼쪽, 3 오른쪽
        switch(nSide)
        {
        // Each side maps to a different engine code: 0→2, 1→0, 2→3, 3→1. Any other nSide makes no
        // call.
        case 0:
            mEvInterface.IInsertTableRowCol(pTableInfo.nID, 2);
            break;
        case 1:
            mEvInterface.IInsertTableRowCol(pTableInfo.nID, 0);
            break;
        case 2:
            mEvInterface.IInsertTableRowCol(pTableInfo.nID, 3);
            break;
        case 3:
            mEvInterface.IInsertTableRowCol(pTableInfo.nID, 1);
            break;
        }
    }


    public void deleteRow()
    {
        EV.TABLE_INFO pTableInfo = mEvInterface.EV().getTableInfo();
        mEvInterface.IGetTableInfo(pTableInfo);

        // Code 0 deletes a row here, and deleteColumn uses code 1 with the same lookup.
        mEvInterface.IDeleteTableRowCol(pTableInfo.nID, 0);
    }

    public void deleteColumn()
    {
        EV.TABLE_INFO pTableInfo = mEvInterface.EV().getTableInfo();
        mEvInterface.IGetTableInfo(pTableInfo);

        mEvInterface.IDeleteTableRowCol(pTableInfo.nID, 1);
    }

    public void select(int nObject)
    {
        // The table ID passed to the engine is always 0, and nObject values 0 to 2 pass through
        // unchanged. Any other value makes no call.
        int curSelectedTableId = 0;
        switch(nObject)
        {
        case 0:
            mEvInterface.ISetTableSelection(curSelectedTableId, 0);
            break;
        case 1:
            mEvInterface.ISetTableSelection(curSelectedTableId, 1);
            break;
        case 2:
            mEvInterface.ISetTableSelection(curSelectedTableId, 2);
            break;
        }
    }

    /**
     * The flag is passed through unchanged, as is szArea in startTableRangeInputSetRange.
     */
    public void startTableRangeInput(boolean bInputArea) {
    	
        mEvInterface.IRangeInputStart(bInputArea); 
    }
    
    public void stopTableRangeInput() {
    	
        mEvInterface.IRangeInputStop(); 
    }

    public void startTableRangeInputSetRange(boolean bInputArea, String szArea) {
    	
        mEvInterface.IRangeInputStartSetRange(bInputArea, szArea);
    }
    
    public TableInfo getTableInfo()
    {
        TableInfo tTableInfo = new TableInfo();
        
        EV.TABLE_INFO tEVTableInfo = mEvInterface.EV().getTableInfo();
        // isTableCell takes IGetTableInfo's boolean return. The call also fills tEVTableInfo, so
        // the copies below must come after it.
        tTableInfo.isTableCell = mEvInterface.IGetTableInfo(tEVTableInfo);
        tTableInfo.nID = tEVTableInfo.nID;
        tTableInfo.szTableName = tEVTableInfo.szTableName;
        tTableInfo.nTableStyleID = tEVTableInfo.nTableStyleID;
        tTableInfo.nTableStyleAtt = tEVTableInfo.nTableStyleAtt;
        // A new CellRange replaces the one from the field initializer, and its eight coordinates
        // are copied one by one from the engine's range.
        tTableInfo.tableRange = new CellRange();
        tTableInfo.tableRange.nRow1 = tEVTableInfo.tableRange.nRow1;
        tTableInfo.tableRange.nCol1 = tEVTableInfo.tableRange.nCol1;
        tTableInfo.tableRange.nRow2 = tEVTableInfo.tableRange.nRow2;
        tTableInfo.tableRange.nCol2 = tEVTableInfo.tableRange.nCol2;
        tTableInfo.tableRange.nLeft = tEVTableInfo.tableRange.nLeft;
        tTableInfo.tableRange.nTop = tEVTableInfo.tableRange.nTop;
        tTableInfo.tableRange.nRight = tEVTableInfo.tableRange.nRight;
        tTableInfo.tableRange.nBottom = tEVTableInfo.tableRange.nBottom;
        
        return tTableInfo;
    }

    public int getTableCntInSelection() {
    	
    	return mEvInterface.IGetTableCntInSelection();
    }

    // 테이블 범위를 변경하는 함수.
    public void resizeTable(int nTableID, String szTableRange){
    	
    	mEvInterface.IResizeTable(nTableID, szTableRange);
    }
    
    public void editCell(int nPropertyExtMask, int nPropertyExt){
    	
    	mEvInterface.ICellEdit(nPropertyExtMask, nPropertyExt);    	
    }
    
    @Override
    public void setTableEraseMode()
    {
    	// The three pen modes differ only in the first argument: 4 for erase here, 1 for cancel
    	// and 3 for draw. The remaining arguments are the same.
    	mEvInterface.ITablePenCmd(4, true, 1, 20, 1, 0, 0, 0);
    }

    @Override
    public void setTableCancleMode()
    {
    	mEvInterface.ITablePenCmd(1, true, 1, 20, 1, 0, 0, 0);
    }

    @Override
    public void setTableDrawMode()
    {
    	mEvInterface.ITablePenCmd(3, true, 1, 20, 1, 0, 0, 0);
    }

}
