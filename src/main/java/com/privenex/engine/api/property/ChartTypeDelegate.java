/*
 * Thin wrappers that change a chart's type, plot-visibility option and row/column orientation
 * through the engine interface. They also report hidden-cell state taken from ChartAPI.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;

public class ChartTypeDelegate extends BaseEngineAPI implements E.EV_SHEET_CHART_SERIES{

	public void setChartType(int nMainType, int nSubType, boolean a_bWordPPT) {
		EV.CHART_DATA chart = mEvInterface.IGetChartInfo(a_bWordPPT);
		// Values are narrowed to short, so values outside the short range wrap.
		chart.nMainType = (short)nMainType;
		chart.nSubType = (short)nSubType;
		// Mask 1 is submitted. a_bWordPPT is used both to fetch the chart and to modify it.
		mEvInterface.IChartCreateModify(1, chart, a_bWordPPT, false);
	}
	
	public void setChartTitleInfo(boolean bPlotVisOnly) {
		mEvInterface.IChartPlotVisModify(bPlotVisOnly);
	}
	
	public boolean isExistHideCell() {
		ChartAPI.ChartInfo oChartInfo = ChartAPI.getInstance().getWordSlideChart();
		return oChartInfo.bExistHideCell;
	}
	
	public void setChangeChartRowCol() {
		mEvInterface.IChartRowColChange();
	}

}
