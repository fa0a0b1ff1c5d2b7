/*
 * Declares the page background, watermark and outline part of the engine API as an abstract
 * singleton, which getInstance lazily creates as a PageBackgroundImpl. Callers read state into the
 * plain holders WaterMarkInfo, OutLineInfo and PageGradientInfo, change their fields, and pass
 * them back to the matching setter.
 */
package com.privenex.engine.api.pagelayout;

import android.graphics.Bitmap;

import com.privenex.engine.api.BaseEngineAPI;

public abstract class PageBackgroundAPI extends BaseEngineAPI
{
	PageBackgroundAPI()
	{
	}
	
	public enum PAGE_BG_TYPE
	{
		NONE,
		SOLID,
		GRADIENT,
		PICTURE
	}
	
	//outline 
	public enum OUTLINE_TYPE
	{
		TEXT,
		PARAGRAPH,
		PAGE
	}
	//watermark 
	public enum WATERMARK_TYPE
	{
		NONE,
		TEXT,
		IMAGE
	}
	
	private static volatile PageBackgroundAPI mInstance;

	/**
	 * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
	 * built instance, and the second check inside the lock keeps two racing threads from each
	 * creating one.
	 */
	public static PageBackgroundAPI getInstance()
	{
		if ( mInstance == null )
		{
			synchronized ( PageBackgroundAPI.class )
			{
				if ( mInstance == null )
				{
					mInstance = new PageBackgroundImpl();
				}
			}
			return mInstance;
		}
		return mInstance;
	}
	
	//set water mark
	public abstract WaterMarkInfo getWaterMarkInfo();
	public abstract void setWaterMark(WaterMarkInfo oInfo);
	
	//set outline
	public abstract OutLineInfo getOutlinInfo(OUTLINE_TYPE oType);
	public abstract void setOutline(OutLineInfo oInfo);
	
	//Page Background
	public abstract PAGE_BG_TYPE getPageBGType();
	public abstract void setPageBGColor(int color);
	public abstract long getPageBGColor();
	public abstract void setPageBGGradient(PageGradientInfo oInfo);
	public abstract PageGradientInfo getPageBGGradient();
	public abstract void setPageBGImage(String szImgPath);	
	
	/**
	 * Non-static inner class, so code outside an instance creates it through an enclosing object,
	 * for example getInstance().new WaterMarkInfo().
	 */
	public class WaterMarkInfo
	{
		public WATERMARK_TYPE oType;
		public Bitmap oImgBitmap;
		public String szImgPath;
		public String szText;
		public int nScale;
		public String szFont;
		public int nTextSize;
		public int nColor;
		public boolean bSemitransparent;
		public boolean bWashout;
		public boolean bLayoutHorizontal;
	}
	
	public class OutLineInfo
	{
		public OUTLINE_TYPE oType;
		public int nBorderType;
		public int nLineStyle;
		public int nWidthPrefix;
		public int nColor;		
		public int nTopSpace;
		public int nLeftSpace;
		public int nRightpace;
		public int nBottomSpace;		
		public int nOffSetPosition;
	}
	
	public class PageGradientInfo
	{
		public int nGradientType;
		public int nCount;
		/**
		 * Both arrays have room for 10 stops, and nCount says how many leading entries the setter
		 * and getter use.
		 */
		public long[] nColor = new long[10];
		public int[] nGradientStopLocation = new int[10];
		public int nGradientDirection;
		public int nGradientAngle;
	}	
}
