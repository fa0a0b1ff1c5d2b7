/*
 * Declares the table editing API as an abstract class whose one shared instance is a TableImpl,
 * built lazily in getInstance with double-checked locking. Its methods cover fill, borders,
 * alignment, style, rows and columns, selection, range input, table info and pen modes. TableImpl
 * forwards the format calls to TableFormatDelegate and the style calls to TableStyleDelegate, and
 * sends the rest straight to the engine interface.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.engine.api.sheet.CellRange;

public abstract class TableAPI extends BaseEngineAPI implements CellRange.SheetCellRange{
    
    /**
     * It is volatile so that the object built inside the lock is fully visible to threads that
     * read it without locking.
     */
    private static volatile TableAPI  mInstance    = null;
    
    /**
     * This is an inner class, so it needs an enclosing TableAPI instance. TableImpl.getTableInfo
     * fills it in, and isTableCell comes from the engine's boolean return rather than from a
     * copied field.
     */
    public class TableInfo
    {
        public int          nID;                    // 테이블 그룹 아이디
        public String       szTableName;        // 테이블 이름
        public int          nTableStyleID;
        public int          nTableStyleAtt;
        public CellRange    tableRange = new CellRange();        // 테이블 영역
        
        public boolean      isTableCell;
    }
    
    /**
     * The package-private constructor limits subclasses to this package.
     */
    TableAPI(){}
    
    /**
     * It returns the same TableImpl on every call. The second null check inside the lock prevents
     * two instances when threads race on the first call.
     */
    public static TableAPI getInstance() 
    {
        if(mInstance == null) 
        {
            synchronized(TableAPI.class) 
            {
                if(mInstance == null) 
                {
                    mInstance = new TableImpl();
                }
            }
            return mInstance;
        } 
        else 
        {
            return mInstance;
        }
    }
    
    // 1. Table Format 1. Pen
    public abstract void setFillColor(int color);
    public abstract void setBorderStyleOn(int paramMask, int lineStyle, int lineColor, int lineWeight);
    public abstract void setBorderStyleOff(int paramMask);
    public abstract void setTableAlign(int nAlign);
    public abstract boolean checkWord2007();
    public abstract void resizeTable(int nTableID, String szTableRange);

    // 2. Table Style
    public abstract void setTableStyle(int nTableStyleMask, int nTableStyleID, int nTableStyleAtt);
    public abstract void resetTableStyle();

    // 3. Table Layout
    public abstract void editCell(int nPropertyExtMask, int nPropertyExt);
    public abstract void insertRowColumn(int nSide);
    public abstract void deleteRow();
    public abstract void deleteColumn();
    public abstract void select(int nObject);

    // 6. Table Input
    public abstract void startTableRangeInput(boolean bIsIncludeSheet);
    public abstract void stopTableRangeInput();
    public abstract void startTableRangeInputSetRange(boolean bIsIncludeSheet, String szRange);
    
    /**
     * It returns a new TableInfo on each call.
     */
    public abstract TableInfo getTableInfo();
    public abstract int getTableCntInSelection();

    // 5. Draw Table
    public abstract void setTableEraseMode();
    public abstract void setTableCancleMode();
    public abstract void setTableDrawMode();
}
