/*
 * Declares the chart operations the editor calls, grouped as type, layout, format, info, style and
 * sheet data range, together with the enums and holder classes passed through them. getInstance
 * lazily builds the one ChartImpl that backs the abstract methods, using double-checked locking.
 * Getters hand back holders such as ChartInfo, SheetChartInfo or EV.CHART_DATA filled in by that
 * implementation, and setters take plain ints, booleans, strings and enum values.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.sheet.CellRange;
import com.privenex.office.evengine.EV;

public abstract class ChartAPI extends ObjectAPI {

	/**
	 * Private and static, so this field belongs to ChartAPI alone. Volatile lets the
	 * double-checked read in getInstance see a fully built ChartImpl.
	 */
	private static volatile ChartAPI mInstance;
	
	/**
	 * Names the target that setChartAxisTitle changes.
	 */
	public static enum ChartModifyType {
		MODIFY_CHART_TITLE, MODIFY_CHART_XTITLE, MODIFY_CHART_YTITLE, MODIFY_CHART_LEGEND
	}
	
	public static enum ChartDataLabelType {
		DATALABEL_TYPE1, DATALABEL_TYPE2, DATALABEL_TYPE3, DATALABEL_TYPE4, DATALABEL_TYPE5, DATALABEL_TYPE6
	}
	
	public static enum ChartSlopeType {
		DATALABEL_XAXIS_SLOPE, DATALABEL_YAXIS_SLOPE
	}
	
	public static enum CHART_LEGEND {
		CHART_LEGEND_NONE, CHART_LEGEND_ON_LEFT, CHART_LEGEND_ON_RIGHT, CHART_LEGEND_ON_TOP, CHART_LEGEND_ON_BOTTOM
	}
	
	/**
	 * Scatter and doughnut have no sub-type enum below; the other families each do. Every sub-type
	 * enum opens with its own SHEET_CHART_TYPE_UNKNOWN, so refer to that constant through its enum
	 * type.
	 */
	public static enum SHEET_CHART_TYPE {
		SHEET_CHART_TYPE_UNKNOWN, SHEET_CHART_TYPE_COLUMN, SHEET_CHART_TYPE_BAR, SHEET_CHART_TYPE_PIE, SHEET_CHART_TYPE_LINE,
		SHEET_CHART_TYPE_SCATTER, SHEET_CHART_TYPE_AREA, SHEET_CHART_TYPE_DOUGHNUT, SHEET_CHART_TYPE_RADAR, SHEET_CHART_TYPE_SURFACE
	}
	
	public static enum SHEET_COLUMN_SUB_CHART_TYPE {
		SHEET_CHART_TYPE_UNKNOWN, SHEET_CHART_CLUSTERD_COLUMN, SHEET_CHART_STACKED_COLUMN, SHEET_CHART_PERCENT_COLUMN,
		SHEET_CHART_3D_CLUSTERD_COLUMN, SHEET_CHART_3D_STACKED_COLUMN, SHEET_CHART_3D_PERCENT_COLUMN, SHEET_CHART_3D_COLUMN
	}
	
	public static enum SHEET_BAR_SUB_CHART_TYPE {
		SHEET_CHART_TYPE_UNKNOWN, SHEET_CHART_CLUSTERD_BAR, SHEET_CHART_STACKED_BAR, SHEET_CHART_PERCENT_BAR,
		SHEET_CHART_3D_CLUSTERD_BAR, SHEET_CHART_3D_STACKED_BAR, SHEET_CHART_3D_PERCENT_BAR
	}
	
	public static enum SHEET_PIE_SUB_CHART_TYPE {
		SHEET_CHART_TYPE_UNKNOWN, SHEET_CHART_PIE, SHEET_CHART_3D_PIE
	}
	
	public static enum SHEET_LINE_SUB_CHART_TYPE {
		SHEET_CHART_TYPE_UNKNOWN, SHEET_CHART_LINE_WITH_MARKERS, SHEET_CHART_STACKED_LINE, SHEET_CHART_STACKED_LINE_WITH_MARKERS,
		SHEET_CHART_3D_LINE
	}
	
	public static enum SHEET_AREA_SUB_CHART_TYPE {
		SHEET_CHART_TYPE_UNKNOWN, SHEET_CHART_AREA, SHEET_CHART_STACKED_AREA, SHEET_CHART_PERCENT_AREA, SHEET_CHART_3D_AREA,
		SHEET_CHART_3D_STACKED_AREA
	}
	
	public static enum SHEET_RADAR_SUB_CHART_TYPE {
		SHEET_CHART_TYPE_UNKNOWN, SHEET_CHART_RADAR, SHEET_CHART_MARKER_RADAR, SHEET_CHART_FILLED_RADAR
	}
	
	public static enum SHEET_SURFACE_SUB_CHART_TYPE {
		SHEET_CHART_TYPE_UNKNOWN, SHEET_CHART_3D_SURFACE, SHEET_CHART_3D_WIRE_SURFACE, SHEET_CHART_CONTOUR, SHEET_CHART_WIRE_CONTOUR
	}
	
	/**
	 * Returned by getWordSlideChart. nItemCnt and nSerialCnt are stored beside the arrays, not
	 * read from their lengths. Like every holder here it is a non-static inner class, so building
	 * one needs a ChartAPI instance.
	 */
	public class ChartInfo {
		public int nChartType;
		public String[] serialData;
		public String[] strSerialName;
		public String[] strItemName;
		public int nItemCnt;
		public int nSerialCnt;
		public int nSeriesIn;
		public String szTitle;
		public String szXAxis;
		public String szYAxis;
		public int nLegend;
		public int nBarType;
		public int nStyleID;
		public int nDimension;
		public boolean bPlotVisOnly;
		public boolean bSeriesInRows;
		public boolean bPlaceHolder;
		public boolean bTitleOverlay;
		public boolean bExistHideCell;
	}
	
	public class SheetChartInfo {
		public int nMainType;
		public int nSubType;
		/**
		 * Created up front, so a caller can write the range fields without a null check; szRange
		 * and the other strings still start null.
		 */
		public CellRange tRange = new CellRange();
		public String szRange;
		public int nSeriesIn;
		public String szTitle;
		public String szXAxis;
		public String szYAxis;
		public int nLegend;
		public int nChartStyle;
		public boolean bExternData;
		public boolean bPlotVisOnly;
	}
	
	public class ChartDataLabelInfo {
		public int nType;
		public int nFlag;
		public int nLabelPos;
		/**
		 * An int despite its b prefix, the same type as the nEnableNumFmt that
		 * showChartOriginalData and setChartDecimalInfo take.
		 */
		public int bEnableNumFmt;
		public int nDecPlaces;
		public int nNegativeType;
		public int nSeperatePos;
		public int nShowOption;
	}
	
	public class ChartAxesInfo {
		public int nChart;
		/**
		 * The flag arrays and bHasMinusValue are chars, not booleans, so none of them can stand
		 * directly as a condition.
		 */
		public char[] bExistAxes;
		public int[] bAxesInfo;
		public int[] nAlignment;
		public char[] bScaleInfo;
		public double[] dLogBase;
		public int[] nUnitIndex;
		public char bHasMinusValue;
	}
	
	public class ChartTitleInfo {
		public int nModifyMask;
		public String szTitle;
		public String szXTitle;
		public String szYTitle;
	}
	
	public class ChartFontDataInfo {
		/**
		 * Starts as a one-slot array, so index 0 can be filled without allocating.
		 */
		public String[] fNames = new String[1];
		public float fRatio;
	}
	
	public class ChartStyleListInfo {
		public int nChartStyleCnt;
		public int[] nChartStyleList;
	}
	
	ChartAPI(){}
	
	public static ChartAPI getInstance() {
		// The lock is taken only while the instance is still null; the inner check stops a second
		// ChartImpl when two threads race past the outer one.
		if(mInstance == null) {
			synchronized (ChartAPI.class) {
				if(mInstance == null) {
					mInstance = new ChartImpl();
				}
			}
		}
		return mInstance;
	}
	
	// chart type
	public abstract void setChartType(int nMainType, int nSubType);
	public abstract void setChartTitleInfo(boolean bPlotVisOnly);
	public abstract boolean isExistHideCell();
	public abstract void setChangeChartRowCol();
	
	// chart layout
	public abstract void setChartTitle(String strTitle);
	public abstract void showChartAxis(int nAxis, boolean bShow);
	public abstract void setChartAxisTitle(ChartModifyType oChartModifyType, String strAxisTitle);
	public abstract void setLayoutLegend(int nIndex);
	public abstract void setLayoutLabel(int nLabelType, int nIndex);
	public abstract void setLayoutAxisLabel(boolean bShow);
	public abstract void setLabelSlope(int nType, int nIndex);
	public abstract void setLayoutAxisLine(boolean bShow);
	public abstract void setLayoutYAxisLog(boolean bShow);
	public abstract void setLayoutAxisGuideLine(int nAxisType, boolean bShow);
	public abstract void setLayoutAxisMajorTick(boolean bShow);
	
	// chart format
	public abstract void setChartFormatBorder(int nType, boolean bShowBorder);
	public abstract ChartFontDataInfo getChartFontData();
	public abstract void setChartFontInfo(String strfontName, float fRatio);
	public abstract void setChartEffect(int nEffect);
	public abstract void showChartOriginalData(int nEnableNumFmt, int nNegativeType, int nDecPlaces);
	public abstract void setChartNegativeInfo(int nNegativeType);
	public abstract void setChartDecimalInfo(int nEnableNumFmt, int nDecPlaces);
	
	// chart info
	public abstract ChartInfo getWordSlideChart();
	public abstract int getChartStyleInfo();
	public abstract String[] getChartFontNameList();
	public abstract ChartDataLabelInfo getChartDataLabelInfo();
	public abstract ChartAxesInfo getChartAxesInfo();
	public abstract boolean getChartBorder(int nType);
	public abstract ChartTitleInfo getChartTitleInfo();
	public abstract int getChartEffectType();
	public abstract int getSheetChartType(boolean a_bWordPPT);
	
	// chart style
	public abstract void setChartStyle(int nChartStyleIndex);
	public abstract ChartStyleListInfo getChartStyleListInfo();
	public abstract int getChartStyleNumber();
	public abstract SheetChartInfo getSheetChartInfo(boolean a_bWordPPT);
	public abstract int getChartStyleCount(int nChartStyleCount, int nWidth, int nHeight);
	
	// sheet chart data range
	public abstract void startSheetChartDataRange(boolean bControl);
	public abstract void endSheetChartDataRange();
	
	/**
	 * The only method here that returns an engine type instead of one of the holders above, so its
	 * callers depend on the engine package directly.
	 */
	public abstract EV.CHART_DATA getChartInfo(boolean a_bWordPPT);
	
}
