/*
 * Declares the insert and replace operations for images, text boxes, shapes, tables, symbols,
 * video and charts, and hands out one lazily created InsertImpl as the shared instance. An image
 * can come as a ready bitmap with its size, as a file path, or as an Intent result, and each form
 * has both an insert and a replace variant.
 */
package com.privenex.engine.api.insert;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.engine.api.property.ChartAPI;

public abstract class  InsertAPI extends BaseEngineAPI{
    private static volatile InsertAPI mInstance;
    
    InsertAPI()
    {
    }
    
	/**
	 * The volatile field lets the unlocked first check see a fully built instance, and the second
	 * check under the class lock stops two threads from each creating one.
	 */
	public static InsertAPI getInstance()
	{
		if(mInstance == null)
		{
			synchronized(InsertAPI.class)
			{
				if(mInstance == null)
				{
					mInstance = new InsertImpl();
				}
			}
		}
		return mInstance;
	}
	
	//image
	public abstract void insertImgBitmap(Bitmap bmResultImage, int nWidth, int nHeight);
	public abstract void insertImgPath(Context context, String Path,boolean bDeleteFile);
	public abstract void insertImgData(Context context, Intent data);
	public abstract void replaceImgBitmap(Bitmap bmResultImage, int nWidth, int nHeight);
	public abstract void replaceImgPath(Context context, String Path, boolean bDeleteFile);
	public abstract void replaceImgData(Context context, Intent intent);
	
	//text box, shape, table, symbol
	public abstract void insertTextBox(boolean isVertical);
	public abstract void insertShape(int nShapeId, int nStyleId);
	/**
	 * Two table overloads: one builds from column and row counts with the page size, the other
	 * from a range string with a header flag and a style id.
	 */
	public abstract void insertTable(int nCols, int nRows, int nPageWidth, int nPageHeight, boolean bCheckSize);
	public abstract void insertTable(String strTableRange, boolean bHeader, int nTableStyleId);		
	public abstract void insertSymbol(int symbolID);
	
	//media
	public abstract void insertVideo(Bitmap bitmap, boolean bReplace, String strVideoPath, boolean bLinkedVideo);
	
	// chart
	public abstract void insertChart(int nViewWidth, ChartAPI.ChartInfo info);
	public abstract void modifyChart(int nViewWidth, ChartAPI.ChartInfo info);
	public abstract void insertSheetChart(ChartAPI.SheetChartInfo info);
	public abstract void replaceChart(int nViewWidth, ChartAPI.ChartInfo info);
	
}
