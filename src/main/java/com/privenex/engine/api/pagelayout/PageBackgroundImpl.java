/*
 * Implements the page background API by converting between its holders and the engine's EV
 * structures through mEvInterface. Each setter first fetches the current engine structure,
 * overwrites the fields it manages and sends the whole structure back, so the other fields keep
 * their engine values. The getters fill cached holders that are reused on every call, so a result
 * a caller already has changes when the same getter runs again. The page fill kind is given by
 * nFillSelector: 0 none, 1 solid, 2 gradient, 3 picture.
 */
package com.privenex.engine.api.pagelayout;

import com.privenex.office.evengine.EV;

class PageBackgroundImpl extends PageBackgroundAPI
{
	private PageGradientInfo mGradientInfo;
	
	private OutLineInfo mOutlineInfo;
	private OutLineInfo mPageOutlineInfo;
	private WaterMarkInfo mWaterMarkInfo;
	
	/**
	 * Engine selector codes for the watermark kind; the engine puts IMAGE before TEXT, the reverse
	 * of WATERMARK_TYPE, so the code maps them explicitly.
	 */
	private final int WATERMARK_NONE 			= 0;
	private final int WATERMARK_IMAGE 			= 1;
	private final int WATERMARK_TEXT 			= 2;
	
	@Override
	public WaterMarkInfo getWaterMarkInfo()
	{
		EV.WATERMARK oData = mEvInterface.IGetWatermark();
		if ( mWaterMarkInfo == null )
			mWaterMarkInfo = new WaterMarkInfo(); 
			
			// The null check guards only the construction, so the mapping and copies run on every
			// call. A selector outside 0 to 2 leaves oType at its previous value, or null on the
			// first call.
			switch( oData.nSelector )
			{
			case	WATERMARK_NONE:			mWaterMarkInfo.oType = WATERMARK_TYPE.NONE;		break;
			case	WATERMARK_IMAGE:		mWaterMarkInfo.oType = WATERMARK_TYPE.IMAGE;	break;
			case	WATERMARK_TEXT:			mWaterMarkInfo.oType = WATERMARK_TYPE.TEXT;		break;
			}
			mWaterMarkInfo.szImgPath = oData.strImagePath;
			mWaterMarkInfo.oImgBitmap = oData.bitmap;
			mWaterMarkInfo.nScale = oData.nScale;
			mWaterMarkInfo.nTextSize = oData.nTextSize;
			mWaterMarkInfo.nColor = (int)oData.nColor.nColor;
			mWaterMarkInfo.szFont = oData.strFont;
			mWaterMarkInfo.szText = oData.strText;
			mWaterMarkInfo.bWashout = oData.bWashout;
			mWaterMarkInfo.bSemitransparent = oData.bSemitransparent;
			mWaterMarkInfo.bLayoutHorizontal = oData.bLayoutHorizontal;
			
		return mWaterMarkInfo;
	}
	
	@Override
	public void setWaterMark(WaterMarkInfo oInfo)
	{
		EV.WATERMARK oData = mEvInterface.IGetWatermark();
		
			// A null oType throws NullPointerException here, before anything is sent to the
			// engine.
			switch ( oInfo.oType )
			{
			case NONE:			oData.nSelector = WATERMARK_NONE;					break;
			case TEXT:			oData.nSelector = WATERMARK_TEXT;					break;
			case IMAGE:			oData.nSelector = WATERMARK_IMAGE;					break;
			}
			oData.strImagePath = oInfo.szImgPath;
			oData.bitmap = oInfo.oImgBitmap;
			oData.nScale = oInfo.nScale;
			oData.nTextSize = oInfo.nTextSize;
			oData.nColor.nColor = oInfo.nColor;
			oData.strFont = oInfo.szFont;
			oData.strText = oInfo.szText;
			oData.bWashout = oInfo.bWashout;
			oData.bSemitransparent = oInfo.bSemitransparent;
			oData.bLayoutHorizontal = oInfo.bLayoutHorizontal;

			mEvInterface.ISetWatermark(oData);
		
	}

	@Override
	public OutLineInfo getOutlinInfo(OUTLINE_TYPE oType)
	{
		EV.WORDBORDER oBorder;
		OutLineInfo oOutlineInfo;
		int type = 0;
		
		// PAGE borders get their own cached holder, but TEXT and PARAGRAPH share one, so reading
		// either of those two overwrites the object returned for the other.
		if ( oType == OUTLINE_TYPE.PAGE ) 
		{
			if ( mPageOutlineInfo == null )
				mPageOutlineInfo = new OutLineInfo();
			oOutlineInfo = mPageOutlineInfo;
		}
		else 
		{
			if ( mOutlineInfo == null )
				mOutlineInfo = new OutLineInfo();
			oOutlineInfo = mOutlineInfo;	
		}
			
		// Engine border selector: TEXT 0, PARAGRAPH 1, PAGE 2, the same mapping setOutline uses.
		switch ( oType )
		{
		case TEXT:			type = 0;			break;
		case PARAGRAPH:		type = 1;			break;
		case PAGE:			type = 2;			break;
		}
		
		oBorder = mEvInterface.IGetWordBorder(type);

		oOutlineInfo.oType = oType;
		oOutlineInfo.nBorderType = oBorder.nBorderType;
		// Style, width and color come from the top border only, which matches setOutline writing
		// the same values to all four sides; an engine style of -1 is reported as 0.
		oOutlineInfo.nLineStyle = oBorder.stTopBorder.nLineStyle;
		if ( oOutlineInfo.nLineStyle == -1 )
			oOutlineInfo.nLineStyle = 0;
		
		oOutlineInfo.nWidthPrefix = oBorder.stTopBorder.nWidthPrefix;
		oOutlineInfo.nColor = oBorder.stTopBorder.nColor;
		oOutlineInfo.nTopSpace = oBorder.stTopBorder.nSpace;
		oOutlineInfo.nLeftSpace = oBorder.stLeftBorder.nSpace;
		oOutlineInfo.nRightpace = oBorder.stRightBorder.nSpace;
		oOutlineInfo.nBottomSpace = oBorder.stBottomBorder.nSpace;
		oOutlineInfo.nOffSetPosition = oBorder.nOffsetFrom; 
		
		return oOutlineInfo;
	}

	@Override
	public void setOutline(OutLineInfo oInfo)
	{
		EV.WORDBORDER oBorder;
		int type = 0;
		
		switch ( oInfo.oType )
		{
		case TEXT:			type = 0;	break;
		case PARAGRAPH:		type = 1;	break;
		case PAGE:			type = 2;	break;
		}
		oBorder = mEvInterface.IGetWordBorder(type);
		
		oBorder.nSelector = type;
		oBorder.nBorderType = oInfo.nBorderType;
		// One style, width and color go to every side and each side is marked present; only the
		// spacing differs per side.
		oBorder.stTopBorder.nLineStyle = oInfo.nLineStyle;
		oBorder.stTopBorder.nWidthPrefix = oInfo.nWidthPrefix;
		oBorder.stTopBorder.nColor = oInfo.nColor;
		oBorder.stLeftBorder.nLineStyle = oInfo.nLineStyle;
		oBorder.stLeftBorder.nWidthPrefix = oInfo.nWidthPrefix;
		oBorder.stLeftBorder.nColor = oInfo.nColor;
		oBorder.stRightBorder.nLineStyle = oInfo.nLineStyle;
		oBorder.stRightBorder.nWidthPrefix = oInfo.nWidthPrefix;
		oBorder.stRightBorder.nColor = oInfo.nColor;
		oBorder.stBottomBorder.nLineStyle = oInfo.nLineStyle;
		oBorder.stBottomBorder.nWidthPrefix = oInfo.nWidthPrefix;
		oBorder.stBottomBorder.nColor = oInfo.nColor;
		oBorder.stTopBorder.nSpace = oInfo.nTopSpace;
		oBorder.stLeftBorder.nSpace = oInfo.nLeftSpace;
		oBorder.stRightBorder.nSpace = oInfo.nRightpace;
		oBorder.stBottomBorder.nSpace = oInfo.nBottomSpace;
		
		oBorder.stTopBorder.bExist = true;
		oBorder.stLeftBorder.bExist = true;
		oBorder.stRightBorder.bExist = true;
		oBorder.stBottomBorder.bExist = true;
		
		oBorder.nOffsetFrom = oInfo.nOffSetPosition;
		
		mEvInterface.ISetWordBorder(oBorder);
	}
	
	@Override 
	public void setPageBGColor(int color)
	{
		EV.SHAPE_FILL oData = mEvInterface.IGetPageColor();
		// Returns early when the page already has this solid color, so no update is sent.
		if ( ( oData.nFillSelector == 1 ) && oData.nSolidColor.nColor == color )
			return;
		
		// Both 0 and 0xFFFFFFFF (int -1) turn the fill off instead of making it solid, and nothing
		// is sent if the fill is already off. For example, with selector 1 and color 0x00FF00,
		// passing 0xFFFFFFFF sets selector 0, stores -1 and sends the update.
		if ( color == 0 || color == 0xFFFFFFFF )
		{
			if ( oData.nFillSelector == 0 )
				return;
			oData.nFillSelector = 0;
		}
		else
			oData.nFillSelector = 1;
		
		oData.nSolidColor.nColor = color;
		oData.nSolidColor.nThemePaletteIndex = 0;
		
		mEvInterface.ISetWordBackgroundColor(oData);
	}
	
	@Override
	public void setPageBGGradient(PageGradientInfo oInfo)
	{
		EV.SHAPE_FILL oData = mEvInterface.IGetPageColor();
		// Selector 2 marks a gradient; the blur values 255 and 50 are written on every call and
		// are not taken from oInfo.
		oData.nFillSelector = 2;
		oData.stGradientFill.nGBlur = 255;
		oData.stGradientFill.nGBlurCenter = 50;
		oData.stGradientFill.nGradientStopNumbers = oInfo.nCount;
		
		// oInfo.nCount must not exceed the holder's 10-slot arrays, or the loop throws
		// ArrayIndexOutOfBoundsException. With nCount 0, direction, type and angle are not copied
		// because they are set inside the loop.
		for ( int i=0; i<oInfo.nCount; i++)
		{
			oData.stGradientFill.stGradientStop[i].nGradientStopColor.nColor = oInfo.nColor[i];
			oData.stGradientFill.stGradientStop[i].nGradientStopLocation = oInfo.nGradientStopLocation[i];
			oData.stGradientFill.nGradientDirection = oInfo.nGradientDirection;
			oData.stGradientFill.nGradientType = oInfo.nGradientType;
			oData.stGradientFill.nGradientAngle = oInfo.nGradientAngle;
		}
		
		mEvInterface.ISetWordBackgroundColor(oData);
	}
	
	@Override
	public void setPageBGImage(String szImgPath) 
	{	
		EV.SHAPE_FILL oData = mEvInterface.IGetPageColor();
		// Selector 3 is a picture fill; texture selector 1 and the path, passed as given, are the
		// only picture fields set.
		oData.nFillSelector = 3;
		oData.stPictureFill.stPictureTextureDetail.nPictureTextureSelector = 1;
		oData.stPictureFill.stPictureTextureDetail.szPictureFilePath = szImgPath;
		
		mEvInterface.ISetWordBackgroundColor(oData);
	}
	
	@Override
	public PageGradientInfo getPageBGGradient()
	{
		if ( mGradientInfo == null )
			mGradientInfo = new PageGradientInfo();
		
		EV.SHAPE_FILL oData = mEvInterface.IGetPageColor();
		mGradientInfo.nCount = oData.stGradientFill.nGradientStopNumbers;
		// Copies nGradientStopNumbers stops into the 10-slot arrays, so more than 10 engine stops
		// throws. Slots past the count keep values from earlier calls, and with zero stops
		// direction, type and angle keep their old values.
		for (int i=0; i<oData.stGradientFill.nGradientStopNumbers; i++)
		{
			mGradientInfo.nColor[i] = oData.stGradientFill.stGradientStop[i].nGradientStopColor.nColor;
			mGradientInfo.nGradientStopLocation[i] = oData.stGradientFill.stGradientStop[i].nGradientStopLocation;
			mGradientInfo.nGradientDirection = oData.stGradientFill.nGradientDirection;
			mGradientInfo.nGradientType = oData.stGradientFill.nGradientType;
			mGradientInfo.nGradientAngle = oData.stGradientFill.nGradientAngle;
		}
		
		return mGradientInfo;
	}
	
	@Override
	public long getPageBGColor() 
	{
		// Returns the solid color field whatever the fill kind, so it means a page color only when
		// getPageBGType reports SOLID.
		EV.SHAPE_FILL oData = mEvInterface.IGetPageColor();
		return oData.nSolidColor.nColor;
	}

	@Override
	public PAGE_BG_TYPE getPageBGType() 
	{
		// Maps nFillSelector 0 to 3 onto the enum, and any other value is reported as NONE.
		EV.SHAPE_FILL oData = mEvInterface.IGetPageColor();
		PAGE_BG_TYPE oType = PAGE_BG_TYPE.NONE;
		switch ( oData.nFillSelector ) 
		{
			case  0:			oType = PAGE_BG_TYPE.NONE;	break;
			case  1:			oType = PAGE_BG_TYPE.SOLID; break;
			case  2:			oType = PAGE_BG_TYPE.GRADIENT; break;
			case  3:			oType = PAGE_BG_TYPE.PICTURE; break;
		}
		
		return oType;
	}
	
}
