/*
 * Translates chart layout edits into calls on the engine interface mEvInterface. Most axis methods
 * read the current axes record from the ChartAPI singleton, set or clear one bit in it, and send
 * the whole record back through setChartAxisInfo. Title and legend edits branch on document type.
 * Non-sheet documents edit the EV.CHART_DATA record and submit it with a bit mask from
 * getChartModifyValue. Sheets re-issue the full chart create/modify call, using the stored sheet
 * chart info, the current selection range and a literal mask. Data label placement first maps a UI
 * index to an engine position code for each label type.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;
import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.office.evengine.EV;

public class ChartLayoutDelegate extends BaseEngineAPI {

	public void setChartTitle(String strTitle) {
		
		EV.CHART_TITLE chartTitle = mEvInterface.IGetChartTitleInfo();
		// Mask 2 is the same bit that getChartModifyValue returns for MODIFY_CHART_TITLE.
		chartTitle.nModifyMask = 2;
		chartTitle.szTitle = strTitle;

		mEvInterface.IChartTitleModify(chartTitle);
	}
	
	/**
	 * nAxis indexes bAxesInfo directly, so an index outside the array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void showChartAxis(int nAxis, boolean bShow) {
		ChartAPI.ChartAxesInfo oChartAxesInfo =  ChartAPI.getInstance().getChartAxesInfo();
		if(bShow) {
			oChartAxesInfo.bAxesInfo[nAxis] |= 4;
		}else {
			// 0xffb keeps every bit except 0x4, so flags 0x0F become 0x0B.
			oChartAxesInfo.bAxesInfo[nAxis] &= 0xffb;
		}
		setChartAxisInfo(oChartAxesInfo);
	}
	
	/**
	 * Any type other than MODIFY_CHART_XTITLE is treated as the Y axis title.
	 */
	public void setChartAxisTitle(ChartAPI.ChartModifyType oChartModifyType, String strAxisTitle) {
		if(getDocType() != UI_EDITOR_TYPE.EDITOR_SHEET) {
			EV.CHART_DATA chart = mEvInterface.IGetChartInfo(true);
			// The mask gets one bit for each title that is non-empty after the update, including
			// the new one. An empty new title therefore adds no bit. Example: title "Sales", new X
			// title "Month" and an empty Y title give 0x2 | 0x4 = 0x6.
			int nMaskType = 0;
			if (oChartModifyType == ChartAPI.ChartModifyType.MODIFY_CHART_XTITLE) {
				chart.szXAxisTitle = strAxisTitle;
				/*XTitle변경 시 Title과 YTitle도 갱신*/
				if (chart.szTitle != null && chart.szTitle.length() > 0) {
					nMaskType |= getChartModifyValue(ChartAPI.ChartModifyType.MODIFY_CHART_TITLE);
				}
				if (chart.szXAxisTitle != null && chart.szXAxisTitle.length() > 0) {
					nMaskType |= getChartModifyValue(ChartAPI.ChartModifyType.MODIFY_CHART_XTITLE);
				}
				if (chart.szYAxisTitle != null && chart.szYAxisTitle.length() > 0) {
					nMaskType |= getChartModifyValue(ChartAPI.ChartModifyType.MODIFY_CHART_YTITLE);
				}
			}else {
				chart.szYAxisTitle = strAxisTitle;
				/*YTitle변경 시 Title과 XTitle도 갱신*/
				if (chart.szTitle != null && chart.szTitle.length() > 0) {
					nMaskType |= getChartModifyValue(ChartAPI.ChartModifyType.MODIFY_CHART_TITLE);
				}
				if (chart.szXAxisTitle != null && chart.szXAxisTitle.length() > 0) {
					nMaskType |= getChartModifyValue(ChartAPI.ChartModifyType.MODIFY_CHART_XTITLE);
				}
				if (chart.szYAxisTitle != null && chart.szYAxisTitle.length() > 0) {
					nMaskType |= getChartModifyValue(ChartAPI.ChartModifyType.MODIFY_CHART_YTITLE);
				}
			}
			// The placeholder flag is cleared before the record is submitted.
			chart.bPlaceHolder = 0;
			mEvInterface.IChartCreateModify(nMaskType, chart, true, false);
		}else {
			// The sheet path rebuilds the whole chart from the stored sheet chart info and the
			// currently selected cell range. Only the edited axis title is replaced.
			ChartAPI.SheetChartInfo oSheetChartinfo = ChartAPI.getInstance().getSheetChartInfo(false);
			EV.SHEET_CELL_INFO oCellInfo = mEvInterface.IGetCellInfo();
			if (oChartModifyType == ChartAPI.ChartModifyType.MODIFY_CHART_XTITLE) {
				// The literal 0x4 matches getChartModifyValue(MODIFY_CHART_XTITLE). The 0x8 in the
				// other branch matches YTITLE.
				mEvInterface.IChartCreateModify(
						oSheetChartinfo.nMainType, 
						oSheetChartinfo.nSubType, 
						oCellInfo.tSelectedRange, 
						oSheetChartinfo.nSeriesIn, 
						oSheetChartinfo.szTitle, 
						strAxisTitle, 
						oSheetChartinfo.szYAxis, 
						oSheetChartinfo.nLegend, 
						oSheetChartinfo.nChartStyle, 
						oSheetChartinfo.bExternData ? 1 : 0, 
						(char)(oSheetChartinfo.bPlotVisOnly ? 1 : 0), 
						0x00000004, 
						false, 
						false);
			}else {
				mEvInterface.IChartCreateModify(
						oSheetChartinfo.nMainType, 
						oSheetChartinfo.nSubType, 
						oCellInfo.tSelectedRange, 
						oSheetChartinfo.nSeriesIn, 
						oSheetChartinfo.szTitle, 
						oSheetChartinfo.szXAxis, 
						strAxisTitle, 
						oSheetChartinfo.nLegend, 
						oSheetChartinfo.nChartStyle, 
						oSheetChartinfo.bExternData ? 1 : 0, 
						(char)(oSheetChartinfo.bPlotVisOnly ? 1 : 0), 
						0x00000008, 
						false, 
						false);
			}
		}
	}
	
	/**
	 * UI indices 0 to 4 become CHART_LEGEND ordinals, so the value sent depends on the enum's
	 * declaration order. Any other index passes through unchanged.
	 */
	public void setLayoutLegend(int nIndex) {
		switch (nIndex) {
			case 0:
				nIndex = ChartAPI.CHART_LEGEND.CHART_LEGEND_NONE.ordinal();
				break;
				
			case 1:
				nIndex = ChartAPI.CHART_LEGEND.CHART_LEGEND_ON_LEFT.ordinal();
				break;
				
			case 2:
				nIndex = ChartAPI.CHART_LEGEND.CHART_LEGEND_ON_RIGHT.ordinal();
				break;
								
			case 3:
				nIndex = ChartAPI.CHART_LEGEND.CHART_LEGEND_ON_TOP.ordinal();
				break;
				
			case 4:
				nIndex = ChartAPI.CHART_LEGEND.CHART_LEGEND_ON_BOTTOM.ordinal();
				break;
		}
		if(getDocType() != UI_EDITOR_TYPE.EDITOR_SHEET) {
			EV.CHART_DATA chart = mEvInterface.IGetChartInfo(true);
			chart.nLegend = (short)nIndex;
			mEvInterface.IChartCreateModify(
							getChartModifyValue(ChartAPI.ChartModifyType.MODIFY_CHART_LEGEND),
							chart, 
							true, 
							false);
		}else {
			EV.SHEET_CELL_INFO oCellInfo = mEvInterface.IGetCellInfo();
			ChartAPI.SheetChartInfo oSheetChartinfo = ChartAPI.getInstance().getSheetChartInfo(false);
			// The legend position takes the place of the stored nLegend. 0x10 is the same bit that
			// getChartModifyValue gives for MODIFY_CHART_LEGEND.
			mEvInterface.IChartCreateModify(
					oSheetChartinfo.nMainType, 
					oSheetChartinfo.nSubType, 
					oCellInfo.tSelectedRange, 
					oSheetChartinfo.nSeriesIn, 
					oSheetChartinfo.szTitle, 
					oSheetChartinfo.szXAxis, 
					oSheetChartinfo.szYAxis, 
					nIndex, 
					oSheetChartinfo.nChartStyle, 
					oSheetChartinfo.bExternData ? 1 : 0, 
					(char)(oSheetChartinfo.bPlotVisOnly ? 1 : 0),
					0x00000010, 
					false, 
					false);
		}
	}
	
	@SuppressWarnings("unused")
	public void setLayoutLabel(int nLabelType, int nIndex) {
		ChartAPI.ChartDataLabelInfo oChartDataLabelInfo = ChartAPI.getInstance().getChartDataLabelInfo();
		// Each label type has its own table from UI index to engine position. Example: type 1 with
		// index 2 gives position 4. An unmatched index leaves nLabelPos at the value read from
		// ChartAPI. DATALABEL_TYPE6 has no case and keeps its position.
		switch(getChartDataLabelType(nLabelType)) {	
			case DATALABEL_TYPE1:
				switch (nIndex) {				
				case 0:
					oChartDataLabelInfo.nLabelPos = 0;
					break;
				case 1:
					oChartDataLabelInfo.nLabelPos = 1;
					break;
				case 2:
					oChartDataLabelInfo.nLabelPos = 4;
					break;
				case 3:
					oChartDataLabelInfo.nLabelPos = 2;
					break;
				case 4:
					oChartDataLabelInfo.nLabelPos = 3;
					break;
				default:
					break;
				}
				break;
				
			case DATALABEL_TYPE2:
				switch (nIndex) {				
				case 0:
					oChartDataLabelInfo.nLabelPos = 0;
					break;
				case 1:
					oChartDataLabelInfo.nLabelPos = 4;
					break;
				case 2:
					oChartDataLabelInfo.nLabelPos = 2;
					break;
				case 3:
					oChartDataLabelInfo.nLabelPos = 3;
					break;
				default:
					break;
				}
				break;
				
			case DATALABEL_TYPE3:
				switch (nIndex) {				
				case 0:
					oChartDataLabelInfo.nLabelPos = 0;
					break;
				case 1:
					oChartDataLabelInfo.nLabelPos = 3;
					break;
				case 2:
					oChartDataLabelInfo.nLabelPos = 2;
					break;
				case 3:
					oChartDataLabelInfo.nLabelPos = 1;
					break;
				case 4:
					oChartDataLabelInfo.nLabelPos = 9;
					break;
				default:
					break;
				}
				break;
				
			case DATALABEL_TYPE4:
				// This type has only two states: index 1 selects position 10, and every other
				// index selects 0.
				if(nIndex == 1) {
					oChartDataLabelInfo.nLabelPos = 10;
				}else {
					oChartDataLabelInfo.nLabelPos = 0;
				}
				break;
				
			case DATALABEL_TYPE5:
				switch (nIndex) {
				case 0:
					oChartDataLabelInfo.nLabelPos = 0;
					break;
				case 1:
					oChartDataLabelInfo.nLabelPos = 3;
					break;
				case 2:
					oChartDataLabelInfo.nLabelPos = 7;
					break;
				case 3:
					oChartDataLabelInfo.nLabelPos = 8;
					break;
				case 4:
					oChartDataLabelInfo.nLabelPos = 5;
					break;
				case 5:
					oChartDataLabelInfo.nLabelPos = 6;
					break;
				default:
					break;
				}
				break;
				
			default:
				break;
		}
		oChartDataLabelInfo.nShowOption |= 4; // 값 표시
		// The separator position is reset to 0 on every call, regardless of its previous value.
		oChartDataLabelInfo.nSeperatePos = 0;
		// Every field of the label record is sent, so fields this method does not touch are
		// re-sent as they were read.
		mEvInterface.IChartDataLabelModify(oChartDataLabelInfo.nFlag, oChartDataLabelInfo.nLabelPos, oChartDataLabelInfo.bEnableNumFmt, oChartDataLabelInfo.nDecPlaces, oChartDataLabelInfo.nNegativeType, oChartDataLabelInfo.nShowOption, oChartDataLabelInfo.nSeperatePos);
	}
	
	/**
	 * Bit 0x2 is set or cleared on both axes 0 and 1 together.
	 */
	public void setLayoutAxisLabel(boolean bShow) {
		ChartAPI.ChartAxesInfo oChartAxesInfo =  ChartAPI.getInstance().getChartAxesInfo();
		if(bShow) {
			oChartAxesInfo.bAxesInfo[0] |= 2;
            oChartAxesInfo.bAxesInfo[1] |= 2;
		}else {
			oChartAxesInfo.bAxesInfo[0] &= ~2;
            oChartAxesInfo.bAxesInfo[1] &= ~2;
		}
		setChartAxisInfo(oChartAxesInfo);
	}
	
	/**
	 * nType 0 means the X axis and 1 means the Y axis, following getChartSlopeValue. Any other
	 * nType returns without sending anything.
	 */
	public void setLabelSlope(int nType, int nIndex) {
		ChartAPI.ChartAxesInfo oChartAxesInfo =  ChartAPI.getInstance().getChartAxesInfo();
		if(nType == getChartSlopeValue(ChartAPI.ChartSlopeType.DATALABEL_XAXIS_SLOPE) ||
		  nType == getChartSlopeValue(ChartAPI.ChartSlopeType.DATALABEL_YAXIS_SLOPE)) {
			 if(nType == getChartSlopeValue(ChartAPI.ChartSlopeType.DATALABEL_XAXIS_SLOPE)) {
				 // Indices 0 to 4 are copied into nAlignment as they are. Other indices leave the
				 // alignment unchanged, but the record is still sent.
				 switch (nIndex) {
					case 0:
						oChartAxesInfo.nAlignment[0] = 0;
						break;
						
					case 1:
						oChartAxesInfo.nAlignment[0] = 1;
						break;
						
					case 2:
						oChartAxesInfo.nAlignment[0] = 2;
						break;
						
					case 3:
						oChartAxesInfo.nAlignment[0] = 3;
						break;
						
					case 4:
						oChartAxesInfo.nAlignment[0] = 4;
						break;

					default:
						break;
				 }
			 }else {
				 switch (nIndex) {
					case 0:
						oChartAxesInfo.nAlignment[1] = 0;
						break;
						
					case 1:
						oChartAxesInfo.nAlignment[1] = 1;
						break;
						
					case 2:
						oChartAxesInfo.nAlignment[1] = 2;
						break;
						
					case 3:
						oChartAxesInfo.nAlignment[1] = 3;
						break;
						
					case 4:
						oChartAxesInfo.nAlignment[1] = 4;
						break;

					default:
						break;
				 }
			 }
			 setChartAxisInfo(oChartAxesInfo);
		}
	}
	
	/**
	 * Bit 0x1 is toggled on both axes.
	 */
	public void setLayoutAxisLine(boolean bShow) {
		ChartAPI.ChartAxesInfo oChartAxesInfo =  ChartAPI.getInstance().getChartAxesInfo();
		if(bShow) {
			oChartAxesInfo.bAxesInfo[0] |= 1;
			oChartAxesInfo.bAxesInfo[1] |= 1;
		}else {
			oChartAxesInfo.bAxesInfo[0] &= ~1;
			oChartAxesInfo.bAxesInfo[1] &= ~1;
		}
		setChartAxisInfo(oChartAxesInfo);
	}
	
	/**
	 * Only scale entry 1 is changed. 0xfd clears bit 0x2, so 0x03 becomes 0x01.
	 */
	public void setLayoutYAxisLog(boolean bShow) {
		ChartAPI.ChartAxesInfo oChartAxesInfo =  ChartAPI.getInstance().getChartAxesInfo();
		if(bShow) {
			oChartAxesInfo.bScaleInfo[1] |= 2;
		}else {
			oChartAxesInfo.bScaleInfo[1] &= 0xfd;
		}
		setChartAxisInfo(oChartAxesInfo);
	}
	
	/**
	 * nAxisType 0 selects axis 0, and any other value selects axis 1. 0xf7 clears bit 0x8.
	 */
	public void setLayoutAxisGuideLine(int nAxisType, boolean bShow) {
		ChartAPI.ChartAxesInfo oChartAxesInfo =  ChartAPI.getInstance().getChartAxesInfo();
		if(bShow) {
			if(nAxisType == 0) {
				oChartAxesInfo.bAxesInfo[0] |= 8;
			}else {
				oChartAxesInfo.bAxesInfo[1] |= 8;
			}
		}else {
			if(nAxisType == 0) {
				oChartAxesInfo.bAxesInfo[0] &= 0xf7;
			}else {
				oChartAxesInfo.bAxesInfo[1] &= 0xf7;
			}
		}
		setChartAxisInfo(oChartAxesInfo);
	}
	
	/**
	 * Bit 0x40 is toggled on both axes.
	 */
	public void setLayoutAxisMajorTick(boolean bShow) {
		ChartAPI.ChartAxesInfo oChartAxesInfo =  ChartAPI.getInstance().getChartAxesInfo();
		if(bShow) {
			oChartAxesInfo.bAxesInfo[0] |= 0x40;
            oChartAxesInfo.bAxesInfo[1] |= 0x40;
		}else {
			oChartAxesInfo.bAxesInfo[0] &= ~0x40;
            oChartAxesInfo.bAxesInfo[1] &= ~0x40;
		}
		setChartAxisInfo(oChartAxesInfo);
	}
	
	/**
	 * Sends the whole axes record, not just the changed field. The bAxesInfo bits used in this
	 * class are 0x1 (line), 0x2 (label), 0x4 (showChartAxis), 0x8 (guide line) and 0x40 (major
	 * tick).
	 */
	private void setChartAxisInfo(ChartAPI.ChartAxesInfo oChartAxesInfo) {
		mEvInterface.IChartAxesModify(
				oChartAxesInfo.nChart, 
				oChartAxesInfo.bExistAxes, 
				oChartAxesInfo.bAxesInfo, 
				oChartAxesInfo.nAlignment, 
				oChartAxesInfo.bScaleInfo, 
				oChartAxesInfo.dLogBase, 
				oChartAxesInfo.nUnitIndex, 
				oChartAxesInfo.bHasMinusValue);
	}
	
	/**
	 * Returns null for any value outside 1 to 6.
	 */
	private ChartAPI.ChartDataLabelType getChartDataLabelType(int nType) {
		ChartAPI.ChartDataLabelType oChartDataLabelType = null;
		switch (nType) {
			case 1:
				oChartDataLabelType = ChartAPI.ChartDataLabelType.DATALABEL_TYPE1;
				break;
				
			case 2:
				oChartDataLabelType = ChartAPI.ChartDataLabelType.DATALABEL_TYPE2;
				break;
			case 3:
				oChartDataLabelType = ChartAPI.ChartDataLabelType.DATALABEL_TYPE3;
				break;
			case 4:
				oChartDataLabelType = ChartAPI.ChartDataLabelType.DATALABEL_TYPE4;
				break;
				
			case 5:
				oChartDataLabelType = ChartAPI.ChartDataLabelType.DATALABEL_TYPE5;
				break;
			case 6:
				oChartDataLabelType = ChartAPI.ChartDataLabelType.DATALABEL_TYPE6;
				break;

			default:
				break;
			}
		return oChartDataLabelType;
	}
	
	/**
	 * X maps to 0 and Y maps to 1. Any other type also returns 0, which would match the X axis.
	 */
	private int getChartSlopeValue(ChartAPI.ChartSlopeType oChartSlopeType) {
		int nChartSlopeValue = 0;
		switch (oChartSlopeType) {
		case DATALABEL_XAXIS_SLOPE:
			nChartSlopeValue = 0;
			break;
			
		case DATALABEL_YAXIS_SLOPE:
			nChartSlopeValue = 1;
			break;

		default:
			break;
		}
		return nChartSlopeValue;
	}
	
	/**
	 * Returns the single mask bit for the given field, or 0 for types with no case.
	 */
	private int getChartModifyValue(ChartAPI.ChartModifyType oChartModifyType) {
		int nChartModifyValue = 0;
		switch (oChartModifyType) {
		case MODIFY_CHART_TITLE:
			nChartModifyValue = 0x00000002;
			break;
			
		case MODIFY_CHART_XTITLE:
			nChartModifyValue = 0x00000004;
			break;
			
		case MODIFY_CHART_YTITLE:
			nChartModifyValue = 0x00000008;
			break;
			
		case MODIFY_CHART_LEGEND:
			nChartModifyValue = 0x00000010;
			break;
			
		default:
			break;
		}
		return nChartModifyValue;
	}
}
