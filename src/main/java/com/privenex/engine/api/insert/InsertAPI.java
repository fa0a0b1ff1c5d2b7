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
	public abstract void insertImgBitmap(Bitmap bmResultImage, int nRealX, int nRealY);
	public abstract void insertImgPath(Context context, String Path,boolean bCheckSize);
	public abstract void insertImgData(Context context, Intent data);
	public abstract void replaceImgBitmap(Bitmap bmResultImage, int nImgCenterX, int nImgCenterY);
	public abstract void replaceImgPath(Context context, String Path, boolean bCheckSize);
	public abstract void replaceImgData(Context context, Intent intent);
	
	//text box, shape, table, symbol
	public abstract void insertTextBox(boolean bCheckSize);
	public abstract void insertShape(int type, int rotationAngle);
	public abstract void insertTable(int nCols, int nRows, int nPageWidth, int nPageHeight, boolean bCheckSize);
	public abstract void insertTable(String str, boolean bCheckSize, int nPageViewWidth);		
	public abstract void insertSymbol(int symbolID);
	
	//media
	public abstract void insertVideo(Bitmap bitmap, boolean bRv, String strYoutubeID, boolean bCheckSize);
	
	// chart
	public abstract void insertChart(int nViewWidth, ChartAPI.ChartInfo info);
	public abstract void modifyChart(int nViewWidth, ChartAPI.ChartInfo info);
	public abstract void insertSheetChart(ChartAPI.SheetChartInfo info);
	public abstract void replaceChart(int nViewWidth, ChartAPI.ChartInfo info);
	
}
