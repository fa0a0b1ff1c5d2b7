/*
 * Chart property API that sends each chart edit to the native engine and reads the chart state
 * back for the UI. Setters forward their arguments to one of four delegates (type, layout, format,
 * style), while most getters call mEvInterface and copy fields of the returned EV struct into an
 * info object the class holds in a field. Those info objects are allocated once and refilled on
 * every call, so a caller that keeps a returned object sees it change on the next call to the same
 * getter. getSheetChartType reads getSheetChartInfo and turns the engine's main and sub type
 * numbers into one flat chart index. Many shape-formatting methods inherited from the base API are
 * empty here or return null or 0.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;
import com.privenex.engine.api.sheet.CellRange;
import com.privenex.office.evengine.EV;

/**
 * Package-private chart variant of ChartAPI; every engine call goes through mEvInterface and
 * getDocType, which this class uses but does not declare.
 */
class ChartImpl extends ChartAPI
{
	/**
	 * The delegates are created with the object and never replaced, so each chart setter always
	 * reaches the same delegate instance.
	 */
	private ChartTypeDelegate mChartTypeDelegate = new ChartTypeDelegate();
	private ChartLayoutDelegate mChartLayoutDelegate = new ChartLayoutDelegate();
	private ChartFormatDelagate mChartFormatDelagate = new ChartFormatDelagate();
	private ChartStyleDelegate mChartStyleDelagate = new ChartStyleDelegate();
	
	/**
	 * Reused by getWordSlideChart; each call overwrites its fields instead of returning a new
	 * object.
	 */
	private ChartInfo mChartInfo = new ChartInfo();
	/**
	 * These info holders are assigned in the constructor rather than at declaration; either way
	 * they exist before any getter writes into them.
	 */
	private ChartDataLabelInfo mChartDataLabelInfo;
	private ChartAxesInfo mChartAxesInfo;
	private ChartTitleInfo mChartTitleInfo;
	private ChartFontDataInfo mChartFontDataInfo;
	private ChartStyleListInfo mChartStyleListInfo;
	/**
	 * Reused by getSheetChartInfo, and so also read by getSheetChartType; calls overwrite one
	 * another's results.
	 */
	private SheetChartInfo mSheetChartInfo = new SheetChartInfo();
	
	private PropertyDelegate mPropertyDelegate;
	
	/**
	 * Allocates every cached info object up front, so the getters can assign fields without
	 * checking for null.
	 */
	ChartImpl()
	{
		mChartDataLabelInfo = new ChartDataLabelInfo();
		mChartAxesInfo = new ChartAxesInfo();
		mChartTitleInfo = new ChartTitleInfo();
		mChartFontDataInfo = new ChartFontDataInfo();
		mChartStyleListInfo = new ChartStyleListInfo();
		
		mPropertyDelegate = new PropertyDelegate();
	}

	@Override
	public void setChartType(int nMainType, int nSubType)
	{
		// The last argument is true for every editor type except the sheet editor, so word and
		// slide documents take a different path inside the type delegate than sheets do.
		mChartTypeDelegate.setChartType(nMainType, nSubType, getDocType() != UI_EDITOR_TYPE.EDITOR_SHEET);
	}

	@Override
	public void setChartTitleInfo(boolean bPlotVisOnly)
	{
		mChartTypeDelegate.setChartTitleInfo(bPlotVisOnly);
	}

	@Override
	public boolean isExistHideCell()
	{
		return mChartTypeDelegate.isExistHideCell();
	}

	@Override
	public void setChangeChartRowCol()
	{
		mChartTypeDelegate.setChangeChartRowCol();
	}

	@Override
	public void setChartTitle(String strTitle)
	{
		mChartLayoutDelegate.setChartTitle(strTitle);
	}

	@Override
	public void showChartAxis(int nAxis, boolean bShow)
	{
		mChartLayoutDelegate.showChartAxis(nAxis, bShow);
	}

	@Override
	public void setChartAxisTitle(ChartModifyType oChartModifyType, String strAxisTitle)
	{
		mChartLayoutDelegate.setChartAxisTitle(oChartModifyType, strAxisTitle);
	}

	@Override
	public void setLayoutLegend(int nIndex)
	{
		mChartLayoutDelegate.setLayoutLegend(nIndex);
	}

	@Override
	public void setLayoutLabel(int nLabelType, int nIndex)
	{
		mChartLayoutDelegate.setLayoutLabel(nLabelType, nIndex);
	}

	@Override
	public void setLayoutAxisLabel(boolean bShow)
	{
		mChartLayoutDelegate.setLayoutAxisLabel(bShow);
	}

	@Override
	public void setLabelSlope(int nType, int nIndex)
	{
		mChartLayoutDelegate.setLabelSlope(nType, nIndex);
	}

	@Override
	public void setLayoutAxisLine(boolean bShow)
	{
		mChartLayoutDelegate.setLayoutAxisLine(bShow);
	}

	@Override
	public void setLayoutYAxisLog(boolean bShow)
	{
		mChartLayoutDelegate.setLayoutYAxisLog(bShow);
	}

	@Override
	public void setLayoutAxisGuideLine(int nAxisType, boolean bShow)
	{
		mChartLayoutDelegate.setLayoutAxisGuideLine(nAxisType, bShow);
	}

	@Override
	public void setLayoutAxisMajorTick(boolean bShow)
	{
		mChartLayoutDelegate.setLayoutAxisMajorTick(bShow);
	}
	
	@Override
	public void setChartFormatBorder(int nType, boolean bShowBorder)
	{
		mChartFormatDelagate.setChartFormatBorder(nType, bShowBorder);
	}
	
	@Override
	public ChartFontDataInfo getChartFontData()
	{
		// The engine reports one font name, which is copied into every slot of fNames; the array
		// length comes from ChartFontDataInfo, and if it is empty no name is stored at all.
		EV.CHART_FONT oChartFontData = mEvInterface.IGetChartFontData();
		
		for(int n=0; n<mChartFontDataInfo.fNames.length; n++)
			mChartFontDataInfo.fNames[n] = oChartFontData.fName;
		
		// Only the name and ratio are refreshed here; any other field of mChartFontDataInfo keeps
		// whatever it held before.
		mChartFontDataInfo.fRatio = oChartFontData.fRatio;	
		
		return mChartFontDataInfo;
	}

	@Override
	public void setChartFontInfo(String strfontName, float fRatio)
	{
		mChartFormatDelagate.setChartFontInfo(strfontName, fRatio);
	}

	@Override
	public void setChartEffect(int nEffect)
	{
		mChartFormatDelagate.setChartEffect(nEffect);
	}

	@Override
	public void showChartOriginalData(int nEnableNumFmt, int nNegativeType, int nDecPlaces)
	{
		mChartFormatDelagate.showChartOriginalData(nEnableNumFmt, nNegativeType, nDecPlaces);
	}

	@Override
	public void setChartNegativeInfo(int nNegativeType)
	{
		mChartFormatDelagate.setChartNegativeInfo(nNegativeType);
	}

	@Override
	public void setChartDecimalInfo(int nEnableNumFmt, int nDecPlaces)
	{
		mChartFormatDelagate.setChartDecimalInfo(nEnableNumFmt, nDecPlaces);
	}

	@Override
	public ChartInfo getWordSlideChart()
	{
		// Always asks the engine with true, whereas getSheetChartInfo and getChartInfo pass the
		// caller's flag through.
		EV.CHART_DATA oChart_Data = mEvInterface.IGetChartInfo(true);
		
		mChartInfo.nChartType = oChart_Data.nMainType;
		
		// Cleared first so a chart with no series, or a null serialData, does not return the
		// values from the previous call.
		mChartInfo.serialData = null;
		if(oChart_Data.serialData != null && oChart_Data.nSerialCnt > 0)
		{
			// Flattens the series-by-item grid in series order: with 2 series and 3 items the
			// array holds 6 strings, and series 1, item 0 lands at index 1*3+0 = 3. If nItemCnt is
			// 0 the array is simply empty.
			mChartInfo.serialData = new String[oChart_Data.nSerialCnt * oChart_Data.nItemCnt];
			
			int n = 0;
    		for(int i=0; i<oChart_Data.nSerialCnt; i++)
    		{
    			for(int j=0; j<oChart_Data.nItemCnt; j++)
    			{
    				mChartInfo.serialData[n] = oChart_Data.serialData[i].strRow[j];
    				n++;
    			}
			}
		}
		
		// Series and item names are assigned as given by the engine; only the cell values above
		// are copied into a new array.
		mChartInfo.strSerialName = oChart_Data.strSerialName;
		mChartInfo.strItemName = oChart_Data.strItemName;
		mChartInfo.nItemCnt = oChart_Data.nItemCnt;
		mChartInfo.nSerialCnt = oChart_Data.nSerialCnt;
		// nSeriesIn keeps the raw integer from the engine, while bSeriesInRows below holds the
		// same value turned into a boolean.
		mChartInfo.nSeriesIn = oChart_Data.bSeriesInRows;

		
		// Null titles become empty strings, so callers of this method always get non-null title
		// and axis texts; getSheetChartInfo does not do this.
		if(oChart_Data.szTitle != null)		mChartInfo.szTitle = oChart_Data.szTitle;
		else								mChartInfo.szTitle = "";
		
		if(oChart_Data.szXAxisTitle != null)	mChartInfo.szXAxis = oChart_Data.szXAxisTitle;
		else									mChartInfo.szXAxis = "";
		
		if(oChart_Data.szYAxisTitle != null)	mChartInfo.szYAxis = oChart_Data.szYAxisTitle;
		else									mChartInfo.szYAxis = "";
		
		mChartInfo.nLegend = oChart_Data.nLegend;
		mChartInfo.nBarType = oChart_Data.nSubType;
		mChartInfo.nStyleID = oChart_Data.nStyleID;
		
		// The engine flags are integers; any nonzero value counts as true, so 2 or -1 both map to
		// true.
		mChartInfo.bPlotVisOnly = (oChart_Data.bPlotVisOnly == 0)?false:true;
		mChartInfo.bSeriesInRows = (oChart_Data.bSeriesInRows == 0)?false:true;
		mChartInfo.bPlaceHolder = (oChart_Data.bPlaceHolder == 0)?false:true;
		mChartInfo.bTitleOverlay = (oChart_Data.bTitleOverlay == 0)?false:true;
		mChartInfo.bExistHideCell = (oChart_Data.bExistHideCell == 0)?false:true;
		
		return mChartInfo;
	}

	@Override
	public int getChartStyleInfo()
	{
		return mEvInterface.IGetChartStyleInfo();
	}

	@Override
	public String[] getChartFontNameList()
	{
		return mEvInterface.IGetUseFontNames();
	}

	@Override
	public ChartDataLabelInfo getChartDataLabelInfo()
	{
		EV.CHART_DATALABEL oChartDataLabelInfo = mEvInterface.IGetChartDataLabelInfo();
		
		// Each call copies all eight label fields from a fresh engine struct, so the returned
		// object reflects the current selection only until the next call.
		mChartDataLabelInfo.nType = oChartDataLabelInfo.nType;
		mChartDataLabelInfo.nFlag = oChartDataLabelInfo.nFlag;
		mChartDataLabelInfo.nLabelPos = oChartDataLabelInfo.nLabelPos;
		mChartDataLabelInfo.bEnableNumFmt = oChartDataLabelInfo.bEnableNumFmt;
		mChartDataLabelInfo.nDecPlaces = oChartDataLabelInfo.nDecPlaces;
		mChartDataLabelInfo.nNegativeType = oChartDataLabelInfo.nNegativeType;
		mChartDataLabelInfo.nSeperatePos = oChartDataLabelInfo.nSeperatePos;
		mChartDataLabelInfo.nShowOption = oChartDataLabelInfo.nShowOption;
		
		return mChartDataLabelInfo;
	}

	@Override
	public ChartAxesInfo getChartAxesInfo()
	{
		EV.CHART_AXES oChartAxesInfo = mEvInterface.IGetChartAxesInfo();
		
		// Copies the axis data field by field into the shared mChartAxesInfo; nothing is derived
		// or checked here.
		mChartAxesInfo.nChart = oChartAxesInfo.nChart;
		mChartAxesInfo.bExistAxes = oChartAxesInfo.bExistAxes;
		mChartAxesInfo.bAxesInfo = oChartAxesInfo.bAxesInfo;
		mChartAxesInfo.nAlignment = oChartAxesInfo.nAlignment;
		mChartAxesInfo.bScaleInfo = oChartAxesInfo.bScaleInfo;
		mChartAxesInfo.dLogBase = oChartAxesInfo.dLogBase;
		mChartAxesInfo.nUnitIndex = oChartAxesInfo.nUnitIndex;
		mChartAxesInfo.bHasMinusValue = oChartAxesInfo.bHasMinusValue;
		
		return mChartAxesInfo;
	}
	
	@Override
	public boolean getChartBorder(int nType){
		// Border state is read directly from the engine by border type, while setChartFormatBorder
		// goes through the format delegate.
		return mEvInterface.IGetPPTChartBorder(nType);
	}

	@Override
	public ChartTitleInfo getChartTitleInfo()
	{
		EV.CHART_TITLE oChartTitleInfo = mEvInterface.IGetChartTitleInfo();
		
		// nModifyMask and the three title strings are taken as they come, including null titles.
		mChartTitleInfo.nModifyMask = oChartTitleInfo.nModifyMask;
		mChartTitleInfo.szTitle = oChartTitleInfo.szTitle;
		mChartTitleInfo.szXTitle = oChartTitleInfo.szXTitle;
		mChartTitleInfo.szYTitle = oChartTitleInfo.szYTitle;
		
		return mChartTitleInfo;
	}

	@Override
	public int getChartEffectType()
	{
		return mEvInterface.IGetChartEffect();
	}

	/**
	 * Works in two steps: the first switch turns the engine's numeric main and sub type into enum
	 * values, and the second turns those enums into a flat index. Example: main type 1 with sub
	 * type 3 becomes SHEET_CHART_TYPE_BAR and SHEET_CHART_PERCENT_BAR, then index 9.
	 */
	@Override
	public int getSheetChartType(boolean a_bWordPPT)
	{
		// nIndex starts at 0, and that is what is returned when the main type matches none of the
		// cases.
		int nIndex = 0;
		SheetChartInfo oSheetChartinfo = getSheetChartInfo(a_bWordPPT);
        
        // A null result from getSheetChartInfo is reported as -1, the same value used for an
        // unrecognised sub type.
        if( oSheetChartinfo == null ){
            return -1;
        }
        
        // Every sub type starts as UNKNOWN, so a sub type number with no matching case falls
        // through to -1 in the second switch.
        SHEET_CHART_TYPE chartMainType = SHEET_CHART_TYPE.SHEET_CHART_TYPE_UNKNOWN;
        SHEET_COLUMN_SUB_CHART_TYPE chartColumnSubType = SHEET_COLUMN_SUB_CHART_TYPE.SHEET_CHART_TYPE_UNKNOWN;
        SHEET_LINE_SUB_CHART_TYPE chartLineSubType = SHEET_LINE_SUB_CHART_TYPE.SHEET_CHART_TYPE_UNKNOWN;
        SHEET_PIE_SUB_CHART_TYPE chartPieSubType = SHEET_PIE_SUB_CHART_TYPE.SHEET_CHART_TYPE_UNKNOWN;
        SHEET_BAR_SUB_CHART_TYPE chartBarSubType = SHEET_BAR_SUB_CHART_TYPE.SHEET_CHART_TYPE_UNKNOWN;
        SHEET_AREA_SUB_CHART_TYPE chartAreaSubType = SHEET_AREA_SUB_CHART_TYPE.SHEET_CHART_TYPE_UNKNOWN;
        SHEET_RADAR_SUB_CHART_TYPE chartRadarSubType = SHEET_RADAR_SUB_CHART_TYPE.SHEET_CHART_TYPE_UNKNOWN;
        SHEET_SURFACE_SUB_CHART_TYPE chartSurfaceSubType = SHEET_SURFACE_SUB_CHART_TYPE.SHEET_CHART_TYPE_UNKNOWN;
		
        // Engine main types are 0 to 8: column, bar, pie, line, scatter, area, doughnut, radar and
        // surface, in that order.
        switch(oSheetChartinfo.nMainType)
        {
	        case 0: 
	        	chartMainType = SHEET_CHART_TYPE.SHEET_CHART_TYPE_COLUMN;
	            
	            // Column sub types 1 to 7 are recognised, ending with the 3D column at 7.
	            switch(oSheetChartinfo.nSubType)
	            {
		            case 1: 
		            	chartColumnSubType = SHEET_COLUMN_SUB_CHART_TYPE.SHEET_CHART_CLUSTERD_COLUMN;		        	
		        		break;
		            case 2: 
		            	chartColumnSubType = SHEET_COLUMN_SUB_CHART_TYPE.SHEET_CHART_STACKED_COLUMN;
		            	break;
		            case 3: 
		            	chartColumnSubType = SHEET_COLUMN_SUB_CHART_TYPE.SHEET_CHART_PERCENT_COLUMN;
		            	break;
		            case 4: 
		            	chartColumnSubType = SHEET_COLUMN_SUB_CHART_TYPE.SHEET_CHART_3D_CLUSTERD_COLUMN;
		            	break;
		            case 5: 
		            	chartColumnSubType = SHEET_COLUMN_SUB_CHART_TYPE.SHEET_CHART_3D_STACKED_COLUMN;
		            	break;
		            case 6: 
		            	chartColumnSubType = SHEET_COLUMN_SUB_CHART_TYPE.SHEET_CHART_3D_PERCENT_COLUMN;
		            	break;
		            case 7: 
		            	chartColumnSubType = SHEET_COLUMN_SUB_CHART_TYPE.SHEET_CHART_3D_COLUMN;
		            	break;
		            default :
		            	break;
	            }
	        	break;
	        case 1: 
	        	chartMainType = SHEET_CHART_TYPE.SHEET_CHART_TYPE_BAR;

	        	switch(oSheetChartinfo.nSubType)
	            {
		            case 1:
		            	chartBarSubType = SHEET_BAR_SUB_CHART_TYPE.SHEET_CHART_CLUSTERD_BAR;
		        		break;
		            case 2: 
		            	chartBarSubType = SHEET_BAR_SUB_CHART_TYPE.SHEET_CHART_STACKED_BAR;
		            	break;
		            case 3:
		            	chartBarSubType = SHEET_BAR_SUB_CHART_TYPE.SHEET_CHART_PERCENT_BAR;
		            	break;
		            case 4:
		            	chartBarSubType = SHEET_BAR_SUB_CHART_TYPE.SHEET_CHART_3D_CLUSTERD_BAR;
		            	break;
		            case 5:
		            	chartBarSubType = SHEET_BAR_SUB_CHART_TYPE.SHEET_CHART_3D_STACKED_BAR;
		            	break;
		            case 6:
		            	chartBarSubType = SHEET_BAR_SUB_CHART_TYPE.SHEET_CHART_3D_PERCENT_BAR;
		            	break;
		            default :
		            	break;
	            }	            
	        	break;
	        case 2: 
	        	chartMainType = SHEET_CHART_TYPE.SHEET_CHART_TYPE_PIE;
	        	
	        	// Pie accepts only sub types 1 (flat) and 2 (3D).
	        	switch(oSheetChartinfo.nSubType)
	            {
		            case 1: 
		            	chartPieSubType = SHEET_PIE_SUB_CHART_TYPE.SHEET_CHART_PIE;
		        		break;		        		
		            case 2: 
		            	chartPieSubType = SHEET_PIE_SUB_CHART_TYPE.SHEET_CHART_3D_PIE;
		            	break;
		            default :
		            	break;
	            }
	        	break;
	        case 3: 
	        	chartMainType = SHEET_CHART_TYPE.SHEET_CHART_TYPE_LINE;

	        	// Line charts are recognised only for sub types 4 to 7; any other line sub type
	        	// stays UNKNOWN and ends as -1.
	        	switch(oSheetChartinfo.nSubType)
	            {
		            case 4:
		            	chartLineSubType = SHEET_LINE_SUB_CHART_TYPE.SHEET_CHART_LINE_WITH_MARKERS;
		        		break;
		            case 5: 
		            	chartLineSubType = SHEET_LINE_SUB_CHART_TYPE.SHEET_CHART_STACKED_LINE;
		            	break;
		            case 6:
		            	chartLineSubType = SHEET_LINE_SUB_CHART_TYPE.SHEET_CHART_STACKED_LINE_WITH_MARKERS;
		            	break;
		            case 7:
		            	chartLineSubType = SHEET_LINE_SUB_CHART_TYPE.SHEET_CHART_3D_LINE;
		            	break;
		            default :
		            	break;
	            }	            	
	        	break;
	        // Scatter and doughnut (main type 6) have no sub type switch, so their sub type number
	        // is ignored.
	        case 4:
	        	chartMainType = SHEET_CHART_TYPE.SHEET_CHART_TYPE_SCATTER;
	        	break;
	        case 5: 
	        	chartMainType = SHEET_CHART_TYPE.SHEET_CHART_TYPE_AREA;

	        	switch(oSheetChartinfo.nSubType)
	            {
		            case 1: 
		            	chartAreaSubType = SHEET_AREA_SUB_CHART_TYPE.SHEET_CHART_AREA;
		        		break;		       
		            case 2: 
		            	chartAreaSubType = SHEET_AREA_SUB_CHART_TYPE.SHEET_CHART_STACKED_AREA;
		            	break;
		            case 3:
		            	chartAreaSubType = SHEET_AREA_SUB_CHART_TYPE.SHEET_CHART_PERCENT_AREA;
		            	break;
		            case 4:
		            	chartAreaSubType = SHEET_AREA_SUB_CHART_TYPE.SHEET_CHART_3D_AREA;
		            	break;
		            case 5:
		            	chartAreaSubType = SHEET_AREA_SUB_CHART_TYPE.SHEET_CHART_3D_STACKED_AREA;
		            	break;
		            default :
		            	break;
	            }	            
	        	break;
	        case 6:
	        	chartMainType = SHEET_CHART_TYPE.SHEET_CHART_TYPE_DOUGHNUT;
	        	break;
	        case 7:
	        	chartMainType = SHEET_CHART_TYPE.SHEET_CHART_TYPE_RADAR;
	        	// Radar sub types 1 to 3 cover plain, marker and filled radar.
	        	switch(oSheetChartinfo.nSubType)
	            {
		            case 1: 
		            	chartRadarSubType = SHEET_RADAR_SUB_CHART_TYPE.SHEET_CHART_RADAR;
		        		break;		        		
		            case 2: 
		            	chartRadarSubType = SHEET_RADAR_SUB_CHART_TYPE.SHEET_CHART_MARKER_RADAR;
		            	break;
		            case 3:
		            	chartRadarSubType = SHEET_RADAR_SUB_CHART_TYPE.SHEET_CHART_FILLED_RADAR;
		            	break;
		            default :
		            	break;
	            }
	        	break;
	        case 8:
	        	chartMainType = SHEET_CHART_TYPE.SHEET_CHART_TYPE_SURFACE;

	        	// Surface sub types 1 to 4 are recognised.
	        	switch(oSheetChartinfo.nSubType)
	            {
		            case 1: 
		            	chartSurfaceSubType = SHEET_SURFACE_SUB_CHART_TYPE.SHEET_CHART_3D_SURFACE;
		        		break;		        		
		            case 2: 
		            	chartSurfaceSubType = SHEET_SURFACE_SUB_CHART_TYPE.SHEET_CHART_3D_WIRE_SURFACE;
		        		break;
		            case 3: 
		            	chartSurfaceSubType = SHEET_SURFACE_SUB_CHART_TYPE.SHEET_CHART_CONTOUR;
		            	break;
		            case 4: 
		            	chartSurfaceSubType = SHEET_SURFACE_SUB_CHART_TYPE.SHEET_CHART_WIRE_CONTOUR;
		            	break;
		            default :
		            	break;
	            }	            
	        	break;
	        default :
	        	break;
        }	
		      
		switch(chartMainType)
		{
			case SHEET_CHART_TYPE_COLUMN:
				switch(chartColumnSubType)
					{
						case SHEET_CHART_CLUSTERD_COLUMN:
							nIndex = 0;
							break;
						case SHEET_CHART_STACKED_COLUMN:
							nIndex = 1;
							break;
						case SHEET_CHART_PERCENT_COLUMN:
							nIndex = 2;
							break;
						case SHEET_CHART_3D_CLUSTERD_COLUMN:
							nIndex = 3;
							break;
						case SHEET_CHART_3D_STACKED_COLUMN:
							nIndex = 4;
							break;
						case SHEET_CHART_3D_PERCENT_COLUMN:
							nIndex = 5;
							break;
						case SHEET_CHART_3D_COLUMN:
							nIndex = 6;
							break;
						case SHEET_CHART_TYPE_UNKNOWN:
						default:
							nIndex = -1;
							break;
					}
				break;
			case SHEET_CHART_TYPE_BAR:
				switch(chartBarSubType)
					{
						case SHEET_CHART_CLUSTERD_BAR:
							nIndex = 7;
							break;
						case SHEET_CHART_STACKED_BAR:
							nIndex = 8;
							break;
						case SHEET_CHART_PERCENT_BAR:
							nIndex = 9;
							break;
						case SHEET_CHART_3D_CLUSTERD_BAR:
							nIndex = 10;
							break;
						case SHEET_CHART_3D_STACKED_BAR:
							nIndex = 11;
							break;
						case SHEET_CHART_3D_PERCENT_BAR:
							nIndex = 12;
							break;
						case SHEET_CHART_TYPE_UNKNOWN:
						default:
							nIndex = -1;
							break;
					}
				break;
			case SHEET_CHART_TYPE_PIE:
				switch(chartPieSubType)
					{
						case SHEET_CHART_PIE:
							nIndex = 17;
							break;
						case SHEET_CHART_3D_PIE:
							nIndex = 18;
							break;
						case SHEET_CHART_TYPE_UNKNOWN:
						default:
							nIndex = -1;
							break;
					}
				break;
			case SHEET_CHART_TYPE_LINE:
				switch(chartLineSubType)
					{
						case SHEET_CHART_LINE_WITH_MARKERS:
							nIndex = 31;
							break;
						case SHEET_CHART_STACKED_LINE:
							nIndex = 32;
							break;
						case SHEET_CHART_STACKED_LINE_WITH_MARKERS:
							nIndex = 33;
							break;
						case SHEET_CHART_3D_LINE:
							nIndex = 34;
							break;
						case SHEET_CHART_TYPE_UNKNOWN:
						default:
							nIndex = -1;
							break;
					}
				break;
			case SHEET_CHART_TYPE_SCATTER:
				nIndex = 20;
				break;
			case SHEET_CHART_TYPE_AREA:
				switch(chartAreaSubType)
					{
						case SHEET_CHART_AREA:
							nIndex = 13;
							break;
						case SHEET_CHART_STACKED_AREA:
							nIndex = 14;
							break;
						case SHEET_CHART_3D_AREA:
							nIndex = 15;
							break;
						case SHEET_CHART_3D_STACKED_AREA:
							nIndex = 16;
							break;
						case SHEET_CHART_TYPE_UNKNOWN:
						default:
							nIndex = -1;
							break;
					}
				break;
			case SHEET_CHART_TYPE_DOUGHNUT:
				nIndex = 19;
				break;
			case SHEET_CHART_TYPE_RADAR:
				switch(chartRadarSubType)
					{
						case SHEET_CHART_RADAR:
							nIndex = 28;
							break;
						case SHEET_CHART_MARKER_RADAR:
							nIndex = 29;
							break;
						case SHEET_CHART_FILLED_RADAR:
							nIndex = 30;
							break;
						case SHEET_CHART_TYPE_UNKNOWN:
						default:
							nIndex = -1;
							break;
					}
				break;
			case SHEET_CHART_TYPE_SURFACE:
				switch(chartSurfaceSubType)
					{
						case SHEET_CHART_3D_SURFACE:
							nIndex = 24;
							break;
						case SHEET_CHART_3D_WIRE_SURFACE:
							nIndex = 25;
							break;
						case SHEET_CHART_CONTOUR:
							nIndex = 26;
							break;
						case SHEET_CHART_WIRE_CONTOUR:
							nIndex = 27;
							break;
						case SHEET_CHART_TYPE_UNKNOWN:
						default:
							nIndex = -1;
							break;
					}
				break;
			// An unknown main type leaves nIndex untouched, which is why the initial 0 is the
			// result in that case.
			case SHEET_CHART_TYPE_UNKNOWN:
			default:
				break;
		}

		return nIndex;
	}

	@Override
	public void setChartStyle(int nChartStyleIndex)
	{
		// Applies the style through the style delegate; the current value is read back with
		// getChartStyleInfo or getChartStyleNumber, which ask the engine directly.
		mChartStyleDelagate.setChartStyle(nChartStyleIndex);	
	}

	@Override
	public ChartStyleListInfo getChartStyleListInfo()
	{
		EV.CHART_STYLE_LIST_INFO oChartStyleListInfo = mEvInterface.IGetChartStyleListInfo();
		
		// Count and list are assigned as given, with no check that they agree.
		mChartStyleListInfo.nChartStyleCnt = oChartStyleListInfo.nChartStyleCnt;
		mChartStyleListInfo.nChartStyleList = oChartStyleListInfo.nChartStyleList;
		
		return mChartStyleListInfo;
	}

	@Override
	public int getChartStyleNumber()
	{
		return mEvInterface.IGetBWPChartStyle();
	}

	@Override
	public SheetChartInfo getSheetChartInfo(boolean a_bWordPPT)
	{
		// The caller's flag picks which kind of document the engine reports on; getWordSlideChart
		// always passes true.
		EV.CHART_DATA oChartInfo = mEvInterface.IGetChartInfo(a_bWordPPT);
		
		mSheetChartInfo.nMainType = oChartInfo.nMainType;
		mSheetChartInfo.nSubType = oChartInfo.nSubType;
		// A new CellRange is built on every call, so a range taken from an earlier result is not
		// overwritten, even though mSheetChartInfo itself is reused.
		mSheetChartInfo.tRange = new CellRange();
		// Both the cell coordinates (row and column pairs) and the four edge values are copied
		// from the engine range.
		mSheetChartInfo.tRange.nRow1 = oChartInfo.tRange.nRow1;
		mSheetChartInfo.tRange.nCol1 = oChartInfo.tRange.nCol1;
		mSheetChartInfo.tRange.nRow2 = oChartInfo.tRange.nRow2;
		mSheetChartInfo.tRange.nCol2 = oChartInfo.tRange.nCol2;
		mSheetChartInfo.tRange.nLeft = oChartInfo.tRange.nLeft;
		mSheetChartInfo.tRange.nTop = oChartInfo.tRange.nTop;
		mSheetChartInfo.tRange.nRight = oChartInfo.tRange.nRight;
		mSheetChartInfo.tRange.nBottom = oChartInfo.tRange.nBottom;
		mSheetChartInfo.szRange = oChartInfo.szRange;
		mSheetChartInfo.nSeriesIn = oChartInfo.bSeriesInRows;
		// Titles are copied as is and may be null here, unlike getWordSlideChart, which turns null
		// into "".
		mSheetChartInfo.szTitle = oChartInfo.szTitle;
		mSheetChartInfo.szXAxis = oChartInfo.szXAxisTitle;
		mSheetChartInfo.szYAxis = oChartInfo.szYAxisTitle;
		mSheetChartInfo.nLegend = oChartInfo.nLegend;
		mSheetChartInfo.nChartStyle = oChartInfo.nStyleID;
		// The two integer flags become booleans, with any nonzero value meaning true.
		mSheetChartInfo.bExternData = (oChartInfo.bExternData != 0)? true : false;
		mSheetChartInfo.bPlotVisOnly = (oChartInfo.bPlotVisOnly != 0)? true : false;
		
		return mSheetChartInfo;
	}

	@Override
	public int getChartStyleCount(int nChartStyleCount, int nWidth, int nHeight)
	{
		// Passes the width and height through so the style delegate can work out the count for
		// that area.
		return mChartStyleDelagate.getChartStyleCount(nChartStyleCount, nWidth, nHeight);
	}

	@Override
	public void setMultiSelection(boolean bSet)
	{
		// The engine takes the flag as an integer, so true is sent as 1 and false as 0.
		if(bSet)	mEvInterface.ISetMultiSelect(1);
		else		mEvInterface.ISetMultiSelect(0);
		
	}

	@Override
	public void setLineWidth(int nWidth) {
		//this class does not support Line Width.
		
	}
	
	@Override
	public void setLineColor(int nColor) {
		//this class does not support setLineColor.
		
	}

	@Override
	public void setLineDash(int nType) {
		//this class does not support setLineDash.
		
	}

	@Override
	public void setLineStyle(int nCompound, int nType) {
		//this class does not support setLineStyle.
		
	}

	@Override
	public void setLineOpacity(int nOpacity) {
		//this class does not support setLineOpacity.
		
	}

	@Override
	public void setShadowPreset(ObjectShadow oPreset) {
		//this class does not support setShadowPreset.
		
		
	}

	@Override
	public void setReflectionPreset(ObjectReflection oPreset) {
		//this class does not support setReflectionPreset.
		
		
	}

	@Override
	public void setOrder(ObjectOrder oOrder) {
		//this class does not support setOrder.
		
		
	}

	@Override
	public void setTextWrap(ObjectTextWrap oWrap) {
		//this class does not support setTextWrap.
		
		
	}

	@Override
	public void setAlign(ObjectAlign oAlign) {
		// setAlign is the only shape-layout setter in this class that does anything; it goes
		// through mPropertyDelegate, while the other shape-formatting methods here are empty.
		mPropertyDelegate.setAlign(oAlign);
	}

	@Override
	public void setReflectionOpacity(int nOpacity) {
		//this class does not support setReflectionOpacity.
		
		
	}

	@Override
	public void setReflectionSize(int nSize) {
		//this class does not support setReflectionSize.
		
		
	}

	@Override
	public void setNeonColor(int nColor) {
		//this class does not support setNeonColor.
		
		
	}

	@Override
	public void setNeonSize(int nSize) {
		//this class does not support setNeonSize.
		
		
	}

	@Override
	public void set3dRotation(Object3dRotation oPreset) {
		//this class does not support set3dRotation.
		
		
	}

	@Override
	public void set3dFormat(Object3dFormat oPreset) {
		//this class does not support set3dFormat.
		
		
	}

	@Override
	public void set3dFormatDepth(int nDepth) {
		//this class does not support set3dFormatDepth.
		
		
	}
	
	@Override
	public ObjectShadow getShadowStyle() {
		//this class does not support getShadowStyle.
		return null;
	}

	@Override
	public ObjectReflection getReflectionPreset() {
		//this class does not support getReflectionPreset.
		return null;
	}

	@Override
	public ReflectionInfo getReflectionInfo() {
		//this class does not support getReflectionInfo.
		return null;
	}

	@Override
	public NeonInfo getNeonInfo() {
		//this class does not support getNeonInfo.
		return null;
	}

	@Override
	public Object3dFormat get3dFormatPreset() {
		//this class does not support get3dFormatPreset.
		return null;
	}

	@Override
	public float get3dFormatDepth() {
		//this class does not support get3dFormatDepth.
		return 0;
	}

	@Override
	public Object3dRotation get3dRotationPreset() {
		//this class does not support get3dRotationPreset.
		return null;
	}

	@Override
	public void setOpacity(int nOpacity) {
		//this class does not support setOpacity.		
	}

	@Override
	public void setFillColor(int nColor) {
		//this class does not support setFillColor.		
	}

	@Override
	public int getOpaticy() {
		//this class does not support getOpaticy.
		return 0;
	}

	@Override
	public ObjectFillSelector getFillSelector() {
		//this class does not support getFillSelector.
		return null;
	}

	@Override
	public long getFillColor() {
		//this class does not support getFillColor.
		return 0;
	}

	@Override
	public void setRotation(int nRotation, int nPreset) {
		//this class does not support setRotation.
		
	}

	@Override
	public void setResize(int nWidth, int nHeight, boolean bNoChangeAspect) {
		//this class does not support setResize.
		
	}

	@Override
	public void startSheetChartDataRange(boolean bControl) {
		
		// Only acts in the sheet editor; in other editors the call is silently ignored.
		if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET){
			mEvInterface.IChartDataRangeModify(bControl);
		}
	}

	@Override
	public void endSheetChartDataRange() {
		// Also limited to the sheet editor, so in word or slide documents both the start and end
		// calls have no effect.
		if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET){
			mEvInterface.IChartDataRangeEnd();
		}
	}

	@Override
	public void setObjectGroup(boolean bSetGruop) {
		//this class does not support setObjectGroup.
		
	}

	@Override
	public boolean isClickedSheetObject() {
		// Asks the engine directly whether a sheet object is currently clicked; no cached state is
		// involved.
		return mEvInterface.ISheetIsObjClicked();
	}
	
	@Override
	public EV.CHART_DATA getChartInfo(boolean a_bWordPPT)
	{
		// Returns the engine's CHART_DATA struct itself, with none of the copying or null-to-empty
		// conversion done by getSheetChartInfo and getWordSlideChart.
		return mEvInterface.IGetChartInfo(a_bWordPPT);
	}	
}
