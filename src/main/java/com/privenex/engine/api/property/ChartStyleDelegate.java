/*
 * Passes chart style selection and thumbnail requests straight to the engine interface, keeping no
 * state of its own.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.BaseEngineAPI;

public class ChartStyleDelegate extends BaseEngineAPI {
	
	public void setChartStyle(int nChartStyleIndex) {
		mEvInterface.IChartStyleModify(nChartStyleIndex);
	}
	
	public int getChartStyleCount(int nChartStyleCount, int nWidth, int nHeight) {
		mEvInterface.IChartThumbnail(nChartStyleCount, nWidth, nHeight);
		// Returns the argument unchanged. Nothing is read back from the engine.
		return nChartStyleCount;
	}

}
