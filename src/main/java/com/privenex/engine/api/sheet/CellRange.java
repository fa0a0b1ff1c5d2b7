/*
 * Holds one rectangle in two forms, engine row/column bounds and frame left/top/right/bottom
 * edges, and clear() zeroes both.
 */
package com.privenex.engine.api.sheet;

public class CellRange
{
	//engine level
			public int nRow1;
			public int nCol1;
			public int nRow2;
			public int nCol2;

			//Frame Level
			public int nLeft;
			public int nTop;
			public int nRight;
			public int nBottom;
			
			public void clear()
			{
				nRow1 = nCol1 = nRow2 = nCol2 = 0;
				nLeft = nTop = nRight = nBottom = 0;
			}

	public interface SheetCellRange
	{
		CellRange oCellRange = null;
	}
}
