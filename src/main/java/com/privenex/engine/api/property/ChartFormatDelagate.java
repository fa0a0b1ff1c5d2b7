/*
 * Forwards chart formatting to the engine. Border, font and effect settings go straight through.
 * The three number-label setters read the current data label info from ChartAPI, overwrite only
 * their own fields and send the whole record back through IChartDataLabelModify.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.BaseEngineAPI;

public class ChartFormatDelagate extends BaseEngineAPI {
	
	public void setChartFormatBorder(int nType, boolean bShowBorder) {
		mEvInterface.ISetPPTChartBorder(nType, bShowBorder);
	}
	
	public void setChartFontInfo(String strfontName, float fRatio) {
		mEvInterface.ISetChartFontData(strfontName, fRatio);
	}
	
	public void setChartEffect(int nEffect) {
		mEvInterface.ISetChartEffect(nEffect);
	}
	
	public void showChartOriginalData(int nEnableNumFmt, int nNegativeType, int nDecPlaces) {
		// Starting from the current info keeps the flag, label position, show option and separator
		// position as they were, because the engine call takes every field at once.
		ChartAPI.ChartDataLabelInfo oChartDataLabelInfo = ChartAPI.getInstance().getChartDataLabelInfo();
		oChartDataLabelInfo.bEnableNumFmt = nEnableNumFmt;
		oChartDataLabelInfo.nNegativeType = nNegativeType;
		oChartDataLabelInfo.nDecPlaces = nDecPlaces;
		setChartDataLabelInfo(oChartDataLabelInfo);
	}
	
	public void setChartNegativeInfo(int nNegativeType) {
		ChartAPI.ChartDataLabelInfo oChartDataLabelInfo = ChartAPI.getInstance().getChartDataLabelInfo();
		// Only the negative type changes here; number format and decimal places are resent as
		// read.
		oChartDataLabelInfo.nNegativeType = nNegativeType;
		setChartDataLabelInfo(oChartDataLabelInfo);
	}
	
	public void setChartDecimalInfo(int nEnableNumFmt, int nDecPlaces) {
		ChartAPI.ChartDataLabelInfo oChartDataLabelInfo = ChartAPI.getInstance().getChartDataLabelInfo();
		oChartDataLabelInfo.bEnableNumFmt = nEnableNumFmt;
		oChartDataLabelInfo.nDecPlaces = nDecPlaces;
		setChartDataLabelInfo(oChartDataLabelInfo);
	}
	
	private void setChartDataLabelInfo(ChartAPI.ChartDataLabelInfo oChartDataLabelInfo) {
		mEvInterface.IChartDataLabelModify(oChartDataLabelInfo.nFlag, oChartDataLabelInfo.nLabelPos, oChartDataLabelInfo.bEnableNumFmt, oChartDataLabelInfo.nDecPlaces, oChartDataLabelInfo.nNegativeType, oChartDataLabelInfo.nShowOption, oChartDataLabelInfo.nSeperatePos);
	}

}
