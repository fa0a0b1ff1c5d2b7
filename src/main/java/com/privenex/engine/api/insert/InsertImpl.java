/*
 * Routes editor insert requests (images, text boxes, shapes, tables, charts, symbols and video) to
 * the engine calls on mEvInterface, picking some arguments by editor type. File-path images go
 * through a pipeline: read the pixel bounds, optionally read the EXIF rotation, convert to
 * millimetres at 200 DPI and back, downsample and scale to a limit (1024 px, or 640 px in the
 * sheet editor), convert some formats to RGB_565, rotate, call IImageInsert, then recycle. The
 * static SdkInterface.sObject bitmap is shared state that the path methods may use in place of a
 * decoded file; in work-profile mode the no-file path clears it once the image is placed. Intent
 * images are copied, scaled to the same limits, and passed to the bitmap insert or replace
 * methods.
 */
package com.privenex.engine.api.insert;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;

import com.privenex.base.CMLog;
import com.privenex.common.toast.ToastManager;
import com.privenex.define.CMModelDefine;
import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;
import com.privenex.engine.api.property.ChartAPI;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice6.R;
import com.privenex.porting.B2BConfig;
import com.privenex.porting.PLFile;
import com.privenex.sdk.InterfaceManager;
import com.privenex.sdk.SdkInterface;

import java.io.IOException;

/**
 * Implements the insert operations declared by InsertAPI; mEvInterface and the getDocType and
 * getObjectType helpers are inherited from InsertAPI.
 */
class InsertImpl extends InsertAPI implements E
{
	@Override
	public void insertImgBitmap(Bitmap oBitmap, int nWidth, int nHeight)
	{
		// The fifth argument false means insert; the replace variant passes true, the same flag
		// setImgPath and setImgData use to tell the two cases apart.
		mEvInterface.IImageInsert(null, oBitmap, nWidth, nHeight, false, false, 0, 0);
	}

	@Override
	public void replaceImgBitmap(Bitmap oBitmap, int nWidth, int nHeight)
	{
		mEvInterface.IImageInsert(null, oBitmap, nWidth, nHeight, true, false, 0, 0);
	}

	@Override
	public void insertTextBox(boolean isVertical)
	{
		// Only the word editor passes true as the second argument of IInsertTextBox; every other
		// editor type passes false.
		if ( getDocType() == UI_EDITOR_TYPE.EDITOR_WORD )	mEvInterface.IInsertTextBox(isVertical, true);
		else						mEvInterface.IInsertTextBox(isVertical, false);
	}

	@Override
	public void insertShape(int nShapeId, int nStyleId)
	{
		mEvInterface.IInsertShapeStyle(nShapeId, nStyleId);
	}

	@Override
	public void insertTable(int nRow, int nCol, int nColor, int nStyleNum, boolean bPlaceHolder)
	{
		mEvInterface.ICreateTable(nRow, nCol, nColor, nStyleNum, bPlaceHolder);
	}

	@Override
	public void insertChart(int nMask, ChartAPI.ChartInfo data)
	{
		// Calls setChartInfo with mask -1 and isReplace false, so IChartCreateModify receives true
		// as its last argument.
		int mask = -1;
		setChartInfo(mask, data, false);
	}

	@Override
	public void modifyChart(int nMask, ChartAPI.ChartInfo data)
	{
		// The only chart entry point that forwards the caller's mask; insertChart and replaceChart
		// both use -1.
		setChartInfo(nMask, data, true);
	}
	
	@Override
	public void replaceChart(int nMask, ChartAPI.ChartInfo data)
	{
		int mask = -1;
		setChartInfo(mask, data, true);
	}

	/**
	 * Copies the ChartInfo fields into a fresh chart data object from the engine, with a fixed 0
	 * in the fifth position. isReplace is stored in that object and is also passed inverted as the
	 * last argument of IChartCreateModify.
	 */
	private void setChartInfo(int nMask, ChartAPI.ChartInfo data, boolean isReplace)
	{
		EV.CHART_DATA chart = mEvInterface.EV().getNewChartData();
		chart.Set(data.nChartType, data.serialData, data.strSerialName, data.strItemName, 0,
				data.szTitle, data.szXAxis, data.szYAxis, data.nLegend, data.nDimension,
				data.nBarType,
				data.nStyleID,
				isReplace);
		
		mEvInterface.IChartCreateModify(nMask, chart, true, !isReplace);
	}
	
	@Override
	public void insertSymbol(int nSymbolCode)
	{
		// In the sheet editor the symbol goes to a cell when the object type is 1, or to the
		// selected text box when it is 6; any other object type in a sheet does nothing. In other
		// editors ICharInsert is used.
		if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET) {
			if(getObjectType() == 1) {
				mEvInterface.IInputChar(nSymbolCode);
				
			}else if (getObjectType() == 6) {
				// Reads the current text box text and appends the symbol, then writes the whole
				// string back. The cast to char keeps only the low 16 bits of nSymbolCode.
				String strText = mEvInterface.ISheetGetTextBoxText();
				
				if(strText == null)
					strText = ""+(char)nSymbolCode;
				else
					strText += (char)nSymbolCode;
				
				// The second argument is the new length, placing the cursor after the symbol.
				// Example: text "ab" plus code 99 gives "abc" with length 3, and a null text gives
				// "c" with length 1.
				mEvInterface.ISheetSetTextboxText(strText,strText.length());
			}
		}
		else 
			mEvInterface.ICharInsert(0, nSymbolCode, 0);
	}

	@Override
	public void insertVideo(Bitmap oBitmap, boolean bReplace, String strVideoPath, boolean bLinkedVideo)
	{
		// The frame size is passed as 0 by 0, and bReplace picks between inserting a new video and
		// replacing the selected one.
		mEvInterface.IMediaInsert(null, oBitmap, 0, 0, bReplace, strVideoPath, bLinkedVideo, false);
	}

	@Override
	public void insertSheetChart(ChartAPI.SheetChartInfo oSheetChartInfo)
	{
		// Writes into the caller's object. Series orientation defaults to 2 and becomes 0 only for
		// main type 2 when the stored range is a single row covering more than one column.
		oSheetChartInfo.nSeriesIn = 2;
		
		if (oSheetChartInfo.nMainType == 2 && 
				oSheetChartInfo.tRange.nRow1 == oSheetChartInfo.tRange.nRow2 && 
				oSheetChartInfo.tRange.nCol1 != oSheetChartInfo.tRange.nCol2) {
			oSheetChartInfo.nSeriesIn = 0;
		}

		// The chart is built from the sheet's current selection taken from IGetCellInfo; tRange is
		// used only for the series decision above.
		EV.SHEET_CELL_INFO oCellInfo = mEvInterface.IGetCellInfo();
		mEvInterface.IChartCreateModify(oSheetChartInfo.nMainType, oSheetChartInfo.nSubType, oCellInfo.tSelectedRange,
				oSheetChartInfo.nSeriesIn, null, null, null,
				oSheetChartInfo.nLegend, oSheetChartInfo.nChartStyle, oSheetChartInfo.bExternData ? 1 : 0, (char)0x01, -1, false, true);
	}

	@Override
	public void insertImgPath(Context oContext, String szImgFileName, boolean bDeleteFile)
	{
		setImgPath(oContext, szImgFileName, false, bDeleteFile);
	}

	@Override
	public void replaceImgPath(Context oContext, String szImgFileName, boolean bDeleteFile)
	{
		setImgPath(oContext, szImgFileName, true, bDeleteFile);
	}

	/**
	 * Works from the bitmap in SdkInterface.sObject instead of a file, with orientation fixed at
	 * 0. If sObject is null, the bounds stay at zero and the minimum-size check returns at once.
	 */
	private void setImgPath(Context oContext, boolean isReplace, boolean bDeleteFile)
	{
		BitmapFactory.Options 	options 	= new BitmapFactory.Options();
		Bitmap 					aBitmap		= (Bitmap)SdkInterface.sObject;
		int nOrientation = 0;
		Point mFrameSize	= new Point();	
		Point mImageSize 	= new Point();	
		Point orgImageSize = new Point();

		if(aBitmap != null) {
			options.outWidth = aBitmap.getWidth();
			options.outHeight = aBitmap.getHeight();
		}

		if (nOrientation == 0 || nOrientation == 180) { // 정방향
			mImageSize.set(options.outWidth, options.outHeight);

		} else { // 뉘운방향
			mImageSize.set(options.outHeight, options.outWidth);
		}	

		// With a minimum of 1, this rejects only empty bounds.
		if(options.outWidth < getMinImageSize() || options.outHeight < getMinImageSize()) {
			return;
		}

		// 픽셀단위를 밀리단위로 변환
		mImageSize.x	= convertPxToMm( mImageSize.x );
		mImageSize.y	= convertPxToMm( mImageSize.y );
		mFrameSize.x	= mImageSize.x;
		mFrameSize.y	= mImageSize.y;

		// 이미지(주어진그림)의 크기가 이제한보다 크면 이미지를 제한크기만큼 줄이고 비율을 유지한다.
		// 비율을 유지하며 줄임
		boolean isSheet = getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET ? true : false;
		// Example in the sheet editor with a 1280 by 960 image: it exceeds 640 and is wider, so
		// the frame becomes 640 by 960*640/1280 = 480 px, stored as 81 by 60 mm.
		if((options.outWidth <= getMaxImageSize() && options.outHeight <= getMaxImageSize()) || isSheet) {
			if( (options.outWidth > getMaxSheetImageSize() || options.outHeight > getMaxSheetImageSize()) && isSheet ) {
				if(mFrameSize.x >= mFrameSize.y) {
					mFrameSize.set(
							convertPxToMm( getMaxSheetImageSize()), 
							convertPxToMm( (options.outHeight * getMaxSheetImageSize()) / options.outWidth ));
				}
				else {
					mFrameSize.set(
							convertPxToMm( (options.outWidth * getMaxSheetImageSize()) / options.outHeight ),
							convertPxToMm( getMaxSheetImageSize())
							);				
				}
			}
		}
		else if(mFrameSize.x >= mFrameSize.y) {
			mFrameSize.x = convertPxToMm( getMaxImageSize());
			mFrameSize.y = convertPxToMm( (options.outHeight * getMaxImageSize()) / options.outWidth );
		}
		else {
			mFrameSize.x = convertPxToMm( (options.outWidth * getMaxImageSize()) / options.outHeight );
			mFrameSize.y = convertMmToPx( getMaxImageSize() );
		}

		// These strings are parsed as millimetres, so frameSize becomes convertMmToPx(640) = 5039
		// px on each side. Outside the sheet editor, that is the size used when replacing.
		String widthString = "640";
		String heightString = "640";

		// 밀리를 픽셀 단위로 변환
		Point frameSize = new Point( convertMmToPx( Integer.parseInt(widthString) ), convertMmToPx( Integer.parseInt(heightString) ) );		
		// The pixel to millimetre to pixel round trip truncates. Example: 1000 px becomes 127 mm
		// and then 1000 px again, while 1001 px also comes back as 1000 px.
		Point	imageSize = new Point( convertMmToPx( mImageSize.x ), convertMmToPx( mImageSize.y ) );
		orgImageSize.set(imageSize.x, imageSize.y);

		Bitmap bitmap = null;

		options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inDither = true;

		// Images within the limit take this branch. The bitmap is set only when a gallery option
		// is on and sObject is present; otherwise it stays null and the method ends with the
		// memory message.
		if(		(imageSize.x <= getMaxImageSize() 		&& imageSize.y <= getMaxImageSize() 	 && isSheet == false) ||
				(imageSize.x <= getMaxSheetImageSize()	&& imageSize.y <=  getMaxSheetImageSize() && isSheet) 
		) {
			try
			{			
				// 갤러리 연동 시 SdkInterface.sObject 로 전달된 비트맵을 사용한다.
				if(B2BConfig.USE_UserCustomGallery() || B2BConfig.USE_GalleryInWorkProfile())
				{
					if(InterfaceManager.getInstance().getSdkInterface().sObject != null)
					{
						aBitmap = (Bitmap)InterfaceManager.getInstance().getSdkInterface().sObject;
						bitmap = aBitmap;	
					}
				}
			}
			catch(java.lang.OutOfMemoryError e) {
				ToastManager.INSTANCE.onMessage(oContext, R.string.cm_not_enough_memory);	
			}
		}
		else {
			options.inJustDecodeBounds = false;
			int sample	= 1;
			// 주어진 최대사이즈보다 큰 이미지를 줄여서 비트맵을 생성한다.
			if(orgImageSize.x >= orgImageSize.y)	// 가로긴경우
			{
				sample 	= getSampleSize(orgImageSize.x);
				// 주어진 최대 사이즈로 이미지를 조정한다.
				if(isSheet)
					orgImageSize.set(getMaxSheetImageSize(), orgImageSize.y * getMaxSheetImageSize() / orgImageSize.x);
				else
					orgImageSize.set(getMaxImageSize(), orgImageSize.y * getMaxImageSize() / orgImageSize.x);				
			}
			else				// 세로긴 경우
			{
				sample  = getSampleSize( orgImageSize.y );
				// 주어진 최대 사이즈로 이미지를 조정한다.
				if(isSheet)
					orgImageSize.set(orgImageSize.x * getMaxSheetImageSize() / orgImageSize.y, getMaxSheetImageSize());
				else
					orgImageSize.set(orgImageSize.x * getMaxImageSize() / orgImageSize.y, getMaxImageSize());
			}	
			options.inSampleSize = sample;
			CMLog.e("size", String.format("%d", sample));

			try
			{	
				// 갤러리 연동 시 SdkInterface.sObject 로 전달된 비트맵을 사용한다.
				if(B2BConfig.USE_UserCustomGallery() || B2BConfig.USE_GalleryInWorkProfile())
				{
					if(InterfaceManager.getInstance().getSdkInterface().sObject != null)
					{
						aBitmap = (Bitmap)InterfaceManager.getInstance().getSdkInterface().sObject;
						bitmap = aBitmap;
					}
				}
			} 
			catch(java.lang.OutOfMemoryError e) {
				ToastManager.INSTANCE.onMessage(oContext, R.string.cm_not_enough_memory);	
			}

			// createScaledBitmap can return its source when the size does not change. The hash
			// comparison is how the code tells that a new object was made before recycling the old
			// one.
			if(bitmap != null) {
				Bitmap newBitmap = null;
				try {
					newBitmap = Bitmap.createScaledBitmap(bitmap, orgImageSize.x, orgImageSize.y, true);
				}catch(java.lang.OutOfMemoryError e) {
					ToastManager.INSTANCE.onMessage(oContext, R.string.cm_not_enough_memory);							
				}
				if(newBitmap != null && bitmap.hashCode() != newBitmap.hashCode()) {
					try {
						bitmap.recycle();
					}catch(Exception ex) {
						ex.getStackTrace();
					}
				}
				bitmap = newBitmap;
			}
		}

		// 비트맵을 얻지 못하면 메모리 부족 메시지를 띄우고 중단한다.
		if( bitmap == null) {
			ToastManager.INSTANCE.onMessage(oContext, R.string.cm_not_enough_memory);	
			return;
		} 

		if( options != null && options.outMimeType != null ){
			if( 
					(options.outMimeType.equalsIgnoreCase("image/gif") 			||
							options.outMimeType.equalsIgnoreCase("image/vnd.wap.wbmp") 	||
							options.outMimeType.equalsIgnoreCase("image/image/tiff") 	||
							options.outMimeType.equalsIgnoreCase("image/image/tiff-fx")) &&
							bitmap.getConfig() != Bitmap.Config.RGB_565 ) {
				try  {
					Bitmap resizeBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
					bitmap.recycle();
					bitmap = resizeBitmap;
				}catch (OutOfMemoryError e) {
					bitmap.recycle();
					bitmap = null;
				}
			}
		}

		// With orientation 0, getRotatedBitmap returns the bitmap unchanged.
		Bitmap oInsertBitmap = getRotatedBitmap(bitmap, nOrientation );
		if( oInsertBitmap == null) {
			ToastManager.INSTANCE.onMessage(oContext, R.string.cm_not_enough_memory);
			return;
		}

		// 그림 변경
		if( !isReplace ) {			// 그림 삽입
			// The insert size starts from the unscaled image size. In the sheet editor, when that
			// size exceeds the limit, it starts from the scaled target instead.
			int nOriginalWidth = 0;
			int nOriginalHeight = 0;

			if( isSheet && (imageSize.x > getMaxSheetImageSize() || imageSize.y > getMaxSheetImageSize() ))
			{
				nOriginalWidth = convertPxToMm( orgImageSize.x );
				nOriginalHeight = convertPxToMm( orgImageSize.y );
			}
			else
			{
				nOriginalWidth = convertPxToMm( imageSize.x );
				nOriginalHeight = convertPxToMm( imageSize.y );				
			}

			// Caps the longer side at 558 mm and keeps the aspect ratio. Example: 8000 by 4000 px
			// is 1016 by 508 mm; width wins, so height = 508*558/1016 = 279 and width = 558, which
			// become 4393 by 2196 px.
			if( nOriginalHeight > nOriginalWidth )	{ // 세로
				nOriginalWidth = (int)( (float)(nOriginalWidth * Math.min(558, nOriginalHeight)) / nOriginalHeight );
				nOriginalHeight = Math.min(558, nOriginalHeight);					
			}
			else { // 가로					
				nOriginalHeight = (int)( (float)(nOriginalHeight * Math.min(558, nOriginalWidth))/ nOriginalWidth );
				nOriginalWidth  = Math.min(558, nOriginalWidth);						
			}

			mEvInterface.IImageInsert(null, 
					oInsertBitmap, 
					convertMmToPx(nOriginalWidth), convertMmToPx(nOriginalHeight), 
					false, false, 
					0, 0);
		}
		else {	// 그림 교체
			int nWidth = 0; 
			int nHeight = 0;
			// When replacing, the sheet editor uses the round-tripped image size, and other
			// editors use the fixed frameSize.
			if(isSheet) {
				nWidth 	= imageSize.x;
				nHeight = imageSize.y;
			}else {
				nWidth 	= frameSize.x;
				nHeight = frameSize.y; 
			}

			mEvInterface.IImageInsert(null, 
					oInsertBitmap, 
					nWidth, nHeight,
					true, false, 
					0, 0);
		}

		// In work-profile mode sObject is cleared so that a later insert does not pick up the same
		// bitmap again.
		bitmap.recycle();
		oInsertBitmap.recycle();
		if(B2BConfig.USE_GalleryInWorkProfile()) {
			InterfaceManager.getInstance().getSdkInterface().sObject = null;
		}
	}
	
	/**
	 * Dispatches first. In work-profile mode with a pending sObject bitmap, the file name is
	 * ignored. A null file name or context falls back to sObject only when the custom gallery
	 * option is on; otherwise nothing happens.
	 */
	private void setImgPath(Context oContext, String szImgFileName, boolean isReplace, boolean bDeleteFile)
	{
		if(B2BConfig.USE_GalleryInWorkProfile() && InterfaceManager.getInstance().getSdkInterface().sObject != null ) {
			setImgPath(oContext, isReplace, bDeleteFile);
			return;
		}
		
		if( szImgFileName == null || oContext == null) {
			if(B2BConfig.USE_UserCustomGallery()) {
				setImgPath(oContext, isReplace, bDeleteFile);
			}
			return;
		}

		BitmapFactory.Options options = new BitmapFactory.Options( );
		// Bounds-only decoding fills outWidth, outHeight and outMimeType without loading pixels.
		// If the file cannot be decoded, outWidth and outHeight are -1, and the minimum-size check
		// below returns.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile( szImgFileName, options );

		// Get Orientation
		int nOrientation = 0;

		// The rotation is read only when the model option enables EXIF; otherwise the image is
		// treated as upright.
		if(CMModelDefine.B.USE_EXIF_INFO()) {
			nOrientation = getExifOrientation(szImgFileName);
		}

		Point mFrameSize	= new Point();	
		Point mImageSize 	= new Point();		

		// 최종그림의 회전크기를 구한다.
		if (nOrientation == 0 || nOrientation == 180) { // 정방향
			mImageSize.set(options.outWidth, options.outHeight);

		} else { // 뉘운방향
			mImageSize.set(options.outHeight, options.outWidth);
		}
		if(options.outWidth < getMinImageSize() || options.outHeight < getMinImageSize()) {
			return;
		}

		// 픽셀단위를 밀리단위로 변환
		mImageSize.x	= convertPxToMm( mImageSize.x );
		mImageSize.y	= convertPxToMm( mImageSize.y );
		mFrameSize.x	= mImageSize.x;
		mFrameSize.y	= mImageSize.y;

		// 이미지(주어진그림)의 크기가 이제한보다 크면 이미지를 제한크기만큼 줄이고 비율을 유지한다.
		// 비율을 유지하며 줄임
		boolean isSheet = getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET ? true : false;
		if((options.outWidth <= getMaxImageSize() && options.outHeight <= getMaxImageSize()) || isSheet) {
			if( (options.outWidth > getMaxSheetImageSize() || options.outHeight > getMaxSheetImageSize()) && isSheet ) {
				if(mFrameSize.x >= mFrameSize.y) {
					mFrameSize.set(
							convertPxToMm( getMaxSheetImageSize()), 
							convertPxToMm( (options.outHeight * getMaxSheetImageSize()) / options.outWidth ));
				}
				else {
					mFrameSize.set(
							convertPxToMm( (options.outWidth * getMaxSheetImageSize()) / options.outHeight ),
							convertPxToMm( getMaxSheetImageSize())
							);				
				}
			}
		}
		else if(mFrameSize.x >= mFrameSize.y) {
			mFrameSize.x = convertPxToMm( getMaxImageSize());
			mFrameSize.y = convertPxToMm( (options.outHeight * getMaxImageSize()) / options.outWidth );
		}
		else {
			mFrameSize.x = convertPxToMm( (options.outWidth * getMaxImageSize()) / options.outHeight );
			mFrameSize.y = convertMmToPx( getMaxImageSize() );
		}

		String widthString = "640";
		String heightString = "640";

		Point frameSize = new Point( convertMmToPx( Integer.parseInt(widthString) ), convertMmToPx( Integer.parseInt(heightString) ) );		

		// 밀리를 픽셀 단위로 변환
		Point	imageSize = new Point( convertMmToPx( mImageSize.x ), convertMmToPx( mImageSize.y ) );
		Point orgImageSize = new Point(imageSize.x, imageSize.y);

		Bitmap bitmap = null;
		Bitmap newBitmap = null;

		options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inDither = true;


		// Within the limit, the whole file is decoded at full resolution with no sampling. A
		// pending sObject bitmap takes priority over the file only when a gallery option is on.
		if(		(imageSize.x <= getMaxImageSize() 		&& imageSize.y <= getMaxImageSize() 	 && isSheet == false) ||
				(imageSize.x <= getMaxSheetImageSize()	&& imageSize.y <=  getMaxSheetImageSize() && isSheet) 
		) {

			try
			{
				// 갤러리 연동 시 SdkInterface.sObject 로 전달된 비트맵이 있으면 그것을 사용한다.
				if(B2BConfig.USE_UserCustomGallery() || B2BConfig.USE_GalleryInWorkProfile())
				{
					if(InterfaceManager.getInstance().getSdkInterface().sObject != null)
					{
						bitmap = (Bitmap)InterfaceManager.getInstance().getSdkInterface().sObject;
					}
					else
						bitmap = BitmapFactory.decodeFile(szImgFileName, options);
				}
				else
				{
					bitmap = BitmapFactory.decodeFile(szImgFileName, options);
				}

			}
			catch(java.lang.OutOfMemoryError e) {
				ToastManager.INSTANCE.onMessage(oContext, R.string.cm_not_enough_memory);	
			}
		}
		else {
			// inSampleSize makes the decoder load a power-of-two reduction, and the exact target
			// is then reached with createScaledBitmap. Example outside the sheet editor with 3000
			// by 2000: the sample is 4, the decode is about 750 by 500, and the target is 1024 by
			// 682.
			options.inJustDecodeBounds = false;
			int sample	= 1;
			// 주어진 최대사이즈보다 큰 이미지를 줄여서 비트맵을 생성한다.
			if(orgImageSize.x >= orgImageSize.y)	// 가로긴경우
			{
				sample 	= getSampleSize(orgImageSize.x);
				// 주어진 최대 사이즈로 이미지를 조정한다.
				if(isSheet)
					orgImageSize.set(getMaxSheetImageSize(), orgImageSize.y * getMaxSheetImageSize() / orgImageSize.x);
				else
					orgImageSize.set(getMaxImageSize(), orgImageSize.y * getMaxImageSize() / orgImageSize.x);				
			}
			else				// 세로긴 경우
			{
				sample  = getSampleSize( orgImageSize.y );
				// 주어진 최대 사이즈로 이미지를 조정한다.
				if(isSheet)
					orgImageSize.set(orgImageSize.x * getMaxSheetImageSize() / orgImageSize.y, getMaxSheetImageSize());
				else
					orgImageSize.set(orgImageSize.x * getMaxImageSize() / orgImageSize.y, getMaxImageSize());
			}	
			options.inSampleSize = sample;
			CMLog.e("size", String.format("%d", sample));

			try
			{
				// 갤러리 연동 시 SdkInterface.sObject 로 전달된 비트맵이 있으면 그것을 사용한다.
				if(B2BConfig.USE_UserCustomGallery() || B2BConfig.USE_GalleryInWorkProfile())
				{
					if(InterfaceManager.getInstance().getSdkInterface().sObject != null)
					{
						bitmap = (Bitmap)InterfaceManager.getInstance().getSdkInterface().sObject;
					}
					else
						bitmap = BitmapFactory.decodeFile(szImgFileName, options);
				}
				else
				{
					bitmap = BitmapFactory.decodeFile(szImgFileName, options);
				}

			} 
			catch(java.lang.OutOfMemoryError e) {
				ToastManager.INSTANCE.onMessage(oContext, R.string.cm_not_enough_memory);	
			}

			if(bitmap != null) {
				try {
					// 회전 전 비트맵은 자기 방향의 크기로 줄인다.
					if (nOrientation == 0 || nOrientation == 180)
						newBitmap = Bitmap.createScaledBitmap(bitmap, orgImageSize.x, orgImageSize.y, true);
					else
						newBitmap = Bitmap.createScaledBitmap(bitmap, orgImageSize.y, orgImageSize.x, true);
				}catch(java.lang.OutOfMemoryError e) {
					ToastManager.INSTANCE.onMessage(oContext, R.string.cm_not_enough_memory);							
				}
				if(newBitmap != null && bitmap.hashCode() != newBitmap.hashCode()) {
					try {
						bitmap.recycle();
					}catch(Exception ex) {
						ex.getStackTrace();
					}
				}
				bitmap = newBitmap;
			}
		}

		// 비트맵을 얻지 못하면 메모리 부족 메시지를 띄우고 중단한다.
		if( bitmap == null) {
			ToastManager.INSTANCE.onMessage(oContext, R.string.cm_not_enough_memory);	
			return;
		} 

		// outMimeType is set only when decodeFile ran with these options, so a bitmap taken from
		// sObject skips this conversion. If the RGB_565 copy runs out of memory, the bitmap
		// becomes null, and getRotatedBitmap then returns null, which leads to the memory message.
		if( options != null && options.outMimeType != null ){
			if( 
					(options.outMimeType.equalsIgnoreCase("image/gif") 			||
							options.outMimeType.equalsIgnoreCase("image/vnd.wap.wbmp") 	||
							options.outMimeType.equalsIgnoreCase("image/image/tiff") 	||
							options.outMimeType.equalsIgnoreCase("image/image/tiff-fx")) &&
							bitmap.getConfig() != Bitmap.Config.RGB_565 ) {
				try  {
					Bitmap resizeBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
					bitmap.recycle();
					bitmap = resizeBitmap;
				}catch (OutOfMemoryError e) {
					bitmap.recycle();
					bitmap = null;
				}
			}
		}

		// Rotation happens after scaling, so the rotated bitmap has the target size in the
		// displayed orientation.
		Bitmap oInsertBitmap = getRotatedBitmap(bitmap, nOrientation );
		if( oInsertBitmap == null) {
			ToastManager.INSTANCE.onMessage(oContext, R.string.cm_not_enough_memory);
			return;
		}

		// 그림 변경
		if( !isReplace ) {			// 그림 삽입
			int nOriginalWidth = 0;
			int nOriginalHeight = 0;

			if( isSheet && (imageSize.x > getMaxSheetImageSize() || imageSize.y > getMaxSheetImageSize() ))
			{
				nOriginalWidth = convertPxToMm( orgImageSize.x );
				nOriginalHeight = convertPxToMm( orgImageSize.y );
			}
			else
			{
				nOriginalWidth = convertPxToMm( imageSize.x );
				nOriginalHeight = convertPxToMm( imageSize.y );				
			}

			if( nOriginalHeight > nOriginalWidth )	{ // 세로
				nOriginalWidth = (int)( (float)(nOriginalWidth * Math.min(558, nOriginalHeight)) / nOriginalHeight );
				nOriginalHeight = Math.min(558, nOriginalHeight);					
			}
			else { // 가로					
				nOriginalHeight = (int)( (float)(nOriginalHeight * Math.min(558, nOriginalWidth))/ nOriginalWidth );
				nOriginalWidth  = Math.min(558, nOriginalWidth);						
			}

			mEvInterface.IImageInsert(null, 
					oInsertBitmap, 
					convertMmToPx(nOriginalWidth), convertMmToPx(nOriginalHeight), 
					false, false, 
					0, 0);

			// The file is deleted only after a successful insert; the early returns above leave it
			// in place.
			if( bDeleteFile ) {
				PLFile file = new PLFile( szImgFileName );
				file.delete();
			}
		}
		else {	// 그림 교체
			int nWidth = 0; 
			int nHeight = 0;
			if(isSheet) {
				nWidth 	= imageSize.x;
				nHeight = imageSize.y;
			}else {
				nWidth 	= frameSize.x;
				nHeight = frameSize.y; 
			}

			mEvInterface.IImageInsert(null, 
					oInsertBitmap, 
					nWidth, nHeight,
					true, false, 
					0, 0);

			if( bDeleteFile ) {
				PLFile file = new PLFile( szImgFileName );
				file.delete();
			}
		}

		// After scaling, bitmap and newBitmap are the same object, and getRotatedBitmap recycles
		// its input when it rotates. Calling recycle on an already recycled bitmap has no further
		// effect.
		bitmap.recycle();
		oInsertBitmap.recycle();
		if(newBitmap != null)
		{
			newBitmap.recycle();
		}
	}
	
	/**
	 * The pixel limits are protected methods, so a subclass can change them. The size checks and
	 * getSampleSize all read them through these methods.
	 */
	protected int getMinImageSize() {
		return 1;
	}	
	
	protected int getMaxImageSize() {
		return 1024;
	}
	
	protected int getMaxSheetImageSize() {
		return 640;
	}
	
	/**
	 * Maps the EXIF orientation tag to clockwise degrees. A missing tag, an unreadable file, or a
	 * mirrored or transposed orientation all give 0.
	 */
	public int getExifOrientation(String strFilePath) {
        int degree = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(strFilePath);
        } catch (IOException e) {
        	CMLog.e("Utils", "cannot read exif");
        }

        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                switch(orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
            }
        }
        return degree;
    }
	
	/**
	 * Converts at 200 DPI, truncating, with a floor of 1 mm. Example: 1000 px gives 127 mm, and 7
	 * px gives 0.889, which truncates to 0 and is raised to 1.
	 */
	public int convertPxToMm( int nPx )
	{
		return Math.max((int)((nPx * 25.4) / 200), 1); // 최소 1mm 로 처리
	}
	/**
	 * The inverse conversion at 200 DPI, also truncating. Example: 127 mm gives 1000 px, and 1 mm
	 * gives 7 px.
	 */
	public int convertMmToPx( int nMm )
	{
		int nDpi = 200;
		return (int)((nDpi * nMm) / 25.4);
	}
	
	/**
	 * Halves the size until it fits the editor's limit and returns the matching power of two.
	 * Example: 3000 against 1024 goes to 1500 and then 750, returning 4; a size already within the
	 * limit returns 1.
	 */
	private int getSampleSize(int size) {
		int doubleSize	= 1;
		int maxSize = getMaxImageSize();
		if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET)
			maxSize = getMaxSheetImageSize();

		while(size > maxSize) {
			size = size/2;
			doubleSize *= 2; 
		}
		return doubleSize;
	}
	
	/**
	 * Rotates about the centre with filtering. When a new bitmap is made, the source is recycled,
	 * so callers must stop using it. On an out-of-memory error it returns null and leaves the
	 * source alone. Orientation 0 or a null input returns the input unchanged.
	 */
	public Bitmap getRotatedBitmap(Bitmap bitmap, int nOrientation) {
		Bitmap returnedBitmap = bitmap;
		if( nOrientation != 0 && returnedBitmap != null)
		{
			try
			{
				Matrix matrix = new Matrix();
				matrix.setRotate(nOrientation, (float) bitmap.getWidth() / 2,(float) bitmap.getHeight() / 2);
				returnedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				if(bitmap != returnedBitmap)
				{
					bitmap.recycle();
					bitmap = null;
				}
			}
			catch (java.lang.OutOfMemoryError e)
			{
				returnedBitmap = null;
			}
		}
		
		return returnedBitmap;
	}

	@Override
	public void insertImgData(Context oContext, Intent oData)
	{
		setImgData(oContext, oData, false);
	}

	@Override
	public void replaceImgData(Context oContext, Intent oData)
	{
		setImgData(oContext, oData, true);
	}

	/**
	 * Takes the bitmap from the intent's "data" extra and works on a mutable RGB_565 copy, leaving
	 * the extra's own bitmap unrecycled. A null intent, context or extra returns silently, while a
	 * failed copy shows the memory message.
	 */
	private void setImgData(Context oContext, Intent oData, boolean isReplace)
	{
		if( oData == null || oContext == null) {
			return;
		}

		android.graphics.Bitmap orgBitmap = (android.graphics.Bitmap) oData.getParcelableExtra("data");
		if( orgBitmap == null) {
			return;
		}
		android.graphics.Bitmap bitmap = orgBitmap.copy(Bitmap.Config.RGB_565, true);

		if(bitmap == null) {
			ToastManager.INSTANCE.onMessage(oContext, R.string.cm_not_enough_memory);	
			return;
		}

		boolean isSheet = getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET ? true : false;

		// 비트맵 생성시 조건  
		int maxImageSize = getMaxImageSize();

		// The size check uses 1024 outside the sheet editor and 640 inside it. Example in the
		// sheet editor with 800 by 600: w = 640 and h = 600*640/800 = 480.
		if( !isSheet && (bitmap.getWidth() > maxImageSize || bitmap.getHeight() > maxImageSize)					||
				( isSheet && (bitmap.getWidth() > getMaxSheetImageSize() || bitmap.getHeight() > getMaxSheetImageSize()))	) {
			android.graphics.Bitmap newBitmap = null;
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();

			if(isSheet){
				if(w >= h) {
					w = getMaxSheetImageSize();
					h = bitmap.getHeight() * getMaxSheetImageSize() / bitmap.getWidth();
				}
				else {
					w = bitmap.getWidth() * getMaxSheetImageSize() / bitmap.getHeight();
					h = getMaxSheetImageSize();
				}			
			}else {
				if(w >= h) {
					w = maxImageSize;
					h = bitmap.getHeight() * maxImageSize / bitmap.getWidth();
				}
				else {
					w = bitmap.getWidth() * maxImageSize / bitmap.getHeight();
					h = maxImageSize;
				}			
			}

			// At least one side changes here, so a new bitmap is created and the copy can be
			// recycled.
			newBitmap = android.graphics.Bitmap.createScaledBitmap(bitmap, w, h, true);
			bitmap.recycle();

			bitmap = newBitmap;
		}

		if( bitmap == null) {
			ToastManager.INSTANCE.onMessage(oContext, R.string.cm_not_enough_memory);	
			return;
		}

		// The size 0 by 0 is passed, leaving the placed size to the engine.
		if( isReplace ) {
			replaceImgBitmap(bitmap, 0, 0);
		}
		else {
			insertImgBitmap(bitmap, 0, 0);
		}
		// The bitmap is recycled right after the engine call returns.
		bitmap.recycle();
	}

	@Override
	public void insertTable(String strTableRange, boolean bHeader, int nTableStyleId)
	{
		// Passes the range text, header flag and style id straight to the engine.
		mEvInterface.IInsertTable(strTableRange, bHeader, nTableStyleId);		
	}
}
