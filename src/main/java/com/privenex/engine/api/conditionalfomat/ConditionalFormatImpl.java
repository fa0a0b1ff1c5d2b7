/*
 * Turns spreadsheet conditional-formatting requests into the engine's EV structures, and turns the
 * engine's rules back into the UI model. setConditionalFormat takes a category and index, maps
 * them with getCFEventType to an internal case code, and fills one engine edit record with the
 * selected range and that preset's fixed rule fields and colours. It then submits that record as a
 * one-item list. replaceConditionalFormat converts a whole UI rule array with convertUiCF2EvCF and
 * submits it in one call, and getConditionalFormatInfo copies the engine's current rule list into
 * a reused UI object. Every engine call goes through the inherited mEvInterface, and the edit
 * option on the list record differs per path: 1 for a preset, 3 or 4 for the two clear entries,
 * and 2 for a full replacement.
 */
package com.privenex.engine.api.conditionalfomat;

import com.privenex.engine.api.sheet.CellRange;
import com.privenex.office.evengine.EV;

/**
 * Package-private, so only code in this package can create it; it keeps no engine state of its own
 * apart from the reusable read-back object below.
 */
class ConditionalFormatImpl extends ConditionalFormatAPI {
	
	/**
	 * These final int fields are initialised with constants, so they are compile-time constants,
	 * which lets getCFEventType use them as case labels. They number the categories that arrive
	 * through SheetCFData.getType. TYPE_NONE (-1) is the "no mapping" result that makes
	 * setConditionalFormat return before anything is sent to the engine.
	 */
	private final int TYPE_NONE = -1;
	private final int TYPE_CELL_HIGHLIGHT = 0;
	private final int TYPE_PARENT_CHILD_RULE = 1;
	private final int TYPE_DATA_BAR = 2;
	private final int TYPE_HUE = 3;
	private final int TYPE_ICON = 4;
	private final int TYPE_CLEAR = 5;
	
	/**
	 * Created once in the constructor and refilled by every getConditionalFormatInfo call, so a
	 * caller that keeps the returned reference will see its contents replaced by the next read.
	 */
	private ConditionalFormatInfo mConditionalFormatInfo;

	
	public ConditionalFormatImpl() {
		super();
		mConditionalFormatInfo = new ConditionalFormatInfo();
	}

	/**
	 * Applies one preset rule to oSelectedRange. The category and index pick a case code; the
	 * matching case fetches the engine edit record through setSelectedRange and writes only the
	 * fields that preset needs. The record is then wrapped in a one-item list and submitted. For
	 * example, category TYPE_DATA_BAR (2) with index 6 gives code 19, a solid data bar with fill
	 * 0xff648fc6. A null oCFData or oSelectedRange throws NullPointerException; for a null
	 * oSelectedRange this happens only once a case reaches setSelectedRange.
	 */
	@Override
	public void setConditionalFormat( SheetCFData oCFData, CellRange oSelectedRange ) {

		// The category and index are used only for the mapping below; the switch afterwards works
		// on the mapped code, not on these raw values.
		int nType = oCFData.getType();
		int nIndex = oCFData.getIndex();
		// Both integer values become decimal strings because the formula fields are strings. The
		// top/bottom cases parse value1 back, so value1 = 10 becomes "10" here and rank 10 later.
		// value2 is used only by the two-formula case.
		String szCFRuleFormula1 = Integer.toString(oCFData.getValue1());
		String szCFRuleFormula2 = Integer.toString(oCFData.getValue2());
		// The time-period string is used in three ways. Case 4 stores it as the formula, case 5
		// stores it as the time period, and case 6 compares it with "0" to pick between two rule
		// types. getCFEventType also checks it for emptiness for cell-highlight index 5.
		String szCFRuleTimePeriod = oCFData.getTimePeriod();
		// Stays null until a case assigns it; the check after the switch depends on that initial
		// null.
		EV.SHEET_EDIT_C_F oSheetEditCF = null;
		
		// The time period is passed along because an empty one for cell-highlight index 5 must
		// yield TYPE_NONE instead of code 5.
		int nCFType = getCFEventType( nType, nIndex, szCFRuleTimePeriod);
		
		// This return happens before the engine's list record is fetched or changed. An unknown
		// category or index, or an empty time period for index 5, therefore sends nothing and
		// leaves the engine untouched.
		if( nCFType == TYPE_NONE ) 
			return;
		
		// The list record always describes exactly one rule on this path. Edit option 1 is the
		// default for every preset; only the two clear cases (57 and 58) overwrite it.
		EV.SHEET_EDIT_CFS_INFO oSheetEditCFInfo = mEvInterface.EV().getSheetEditCFSInfo();
		oSheetEditCFInfo.nCfListSize = 1;
		oSheetEditCFInfo.nEditOption = 1;
		
		// nCFType is the engine type returned by getCFEventType
		 switch(nCFType)
		 {
		 	case 0: // Cell value rule, single formula
 			{
 				// Each case calls setSelectedRange first because that call fetches the record the
 				// case then fills. Cases 0 to 3 share rule type 3 and the same border, fill and
 				// text colours. They differ only in the operator code and, for case 2, the second
 				// formula.
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				oSheetEditCF.eRuleType = 3;
 				oSheetEditCF.containFormatOptionProperty.nOperatorType = 262;
 				oSheetEditCF.containFormatOptionProperty.szCFRuleFormula1 = szCFRuleFormula1;
 				oSheetEditCF.containFormatOptionProperty.nBorderColor = 0; /** Black color */
 				oSheetEditCF.containFormatOptionProperty.nFillColor = 0xffffc7ce; /** light Red */
 				oSheetEditCF.containFormatOptionProperty.nTextColor= 0xff9c0006; /** dark red */
 				break;
 			}
 			case 1: // Cell value rule, single formula
 			{
 				// Same as case 0 except for the operator code; value1 is again the only formula
 				// passed.
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				oSheetEditCF.eRuleType = 3;
 				oSheetEditCF.containFormatOptionProperty.nOperatorType = 264;
 				oSheetEditCF.containFormatOptionProperty.szCFRuleFormula1 = szCFRuleFormula1;
 				oSheetEditCF.containFormatOptionProperty.nBorderColor = 0; /** Black color */
 				oSheetEditCF.containFormatOptionProperty.nFillColor = 0xffffc7ce; /** light Red */
 				oSheetEditCF.containFormatOptionProperty.nTextColor= 0xff9c0006; /** dark red */
 				break;
 			} 			
 			case 2: // Cell value rule, two formulas
 			{
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				oSheetEditCF.eRuleType = 3;
 				oSheetEditCF.containFormatOptionProperty.nOperatorType = 258;
 				oSheetEditCF.containFormatOptionProperty.szCFRuleFormula1 = szCFRuleFormula1;
 				// Case 2 is the only preset that fills szCFRuleFormula2, from value2; the other
 				// cases leave that field holding whatever the fetched record already had.
 				oSheetEditCF.containFormatOptionProperty.szCFRuleFormula2 = szCFRuleFormula2;
 				oSheetEditCF.containFormatOptionProperty.nBorderColor = 0; /** Black color */
 				oSheetEditCF.containFormatOptionProperty.nFillColor = 0xffffc7ce; /** light Red */
 				oSheetEditCF.containFormatOptionProperty.nTextColor= 0xff9c0006; /** dark red */
 				break;
 			}
 				
 			case 3: // Cell value rule, single formula
 			{
 				// Same layout as case 0 with a different operator code; value2 is not used.
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				oSheetEditCF.eRuleType = 3;
 				oSheetEditCF.containFormatOptionProperty.nOperatorType = 261;
 				oSheetEditCF.containFormatOptionProperty.szCFRuleFormula1 = szCFRuleFormula1;
 				oSheetEditCF.containFormatOptionProperty.nBorderColor = 0; /** Black color */
 				oSheetEditCF.containFormatOptionProperty.nFillColor = 0xffffc7ce; /** light Red */
 				oSheetEditCF.containFormatOptionProperty.nTextColor= 0xff9c0006; /** dark red */
 				break;
 			}
 			case 4: // Time period passed as the formula
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				// Case 4 uses rule type 7 and puts the time-period text into the formula slot, not
				// into the time-period slot that case 5 uses. getCFEventType does not check this
				// index for emptiness, so an empty string is passed on as the formula.
				oSheetEditCF.eRuleType = 7;
				oSheetEditCF.containFormatOptionProperty.nOperatorType = 259;
				oSheetEditCF.containFormatOptionProperty.szCFRuleFormula1 = szCFRuleTimePeriod;
				oSheetEditCF.containFormatOptionProperty.nBorderColor = 0; /** Black color */
				oSheetEditCF.containFormatOptionProperty.nFillColor = 0xffffc7ce; /** light Red */
				oSheetEditCF.containFormatOptionProperty.nTextColor= 0xff9c0006; /** dark red */
 				break;
 			}	
 			case 5: // Time period rule
 			{
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				// Case 5 writes no operator type and no formula. Reaching it means the time period
 				// is non-empty, since getCFEventType turns an empty one into TYPE_NONE.
 				oSheetEditCF.eRuleType = 16;
 				oSheetEditCF.containFormatOptionProperty.szCFRuleTimePeriod = szCFRuleTimePeriod;
 				oSheetEditCF.containFormatOptionProperty.nBorderColor = 0; /** Black color */
 				oSheetEditCF.containFormatOptionProperty.nFillColor = 0xffffc7ce; /** light Red */
 				oSheetEditCF.containFormatOptionProperty.nTextColor= 0xff9c0006; /** dark red */
 				break;
 			}
 			case 6:// Cell Highlights Rules>>duplicate or unique values
 			{
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				// A time period of exactly "0" selects rule type 9; any other non-null string
 				// selects 18. A null time period throws NullPointerException here. The colours go
 				// on dupUniqueProperty, and the cell-value colour block is not written for this
 				// case.
 				if( szCFRuleTimePeriod.equals("0")) {
 					oSheetEditCF.eRuleType = 9;
 				} else {
 					oSheetEditCF.eRuleType = 18;
 				}
 				oSheetEditCF.dupUniqueProperty.nBorderColor = 0; /** Black color */
 				oSheetEditCF.dupUniqueProperty.nFillColor = 0xffffc7ce; /** light Red */
 				oSheetEditCF.dupUniqueProperty.nTextColor= 0xff9c0006; /** dark red */

 				break;
 			}
        		   // Top/Bottom Rules>>Top 10 Items
 			case 7:
 			{
 				// Cases 7 to 10 all use rule type 17 and the same colours. They differ only in two
 				// flags: 7 has both false, 8 sets bPercent, 9 sets bBottom, and 10 sets both.
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				oSheetEditCF.eRuleType = 17;
 				// parseInt cannot fail here because the string came from Integer.toString, so the
 				// rank is exactly value1, for example 5 gives rank 5. Zero or negative values pass
 				// through unchanged.
 				oSheetEditCF.top10Property.nRank = Integer.parseInt(szCFRuleFormula1);	
 				oSheetEditCF.top10Property.bBottom = false;
 				oSheetEditCF.top10Property.bPercent = false;
 				oSheetEditCF.top10Property.nBorderColor = 0; /** Black color */
 				oSheetEditCF.top10Property.nFillColor = 0xffffc7ce; /** light Red */
 				oSheetEditCF.top10Property.nTextColor = 0xff9c0006; /** dark red */
 				break;
 			}
 			case 8: // Top/Bottom Rules>>Top 10 %
 			{
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				oSheetEditCF.eRuleType = 17;
 				oSheetEditCF.top10Property.nRank = Integer.parseInt(szCFRuleFormula1);	
 				oSheetEditCF.top10Property.bBottom = false;
 				// bPercent true with bBottom false is what sets this case apart from case 7; the
 				// rank value is taken from value1 in the same way.
 				oSheetEditCF.top10Property.bPercent = true;
 				oSheetEditCF.top10Property.nBorderColor = 0; /** Black color */
 				oSheetEditCF.top10Property.nFillColor = 0xffffc7ce; /** light Red */
 				oSheetEditCF.top10Property.nTextColor= 0xff9c0006; /** dark red */
 				break;
 			}
 			case 9: // Top/Bottom Rules>>Bottom 10 Items
 			{
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				oSheetEditCF.eRuleType = 17;
 				oSheetEditCF.top10Property.nRank = Integer.parseInt(szCFRuleFormula1);	
 				// bBottom true with bPercent false sets this case apart from case 7.
 				oSheetEditCF.top10Property.bBottom = true;
 				oSheetEditCF.top10Property.bPercent = false;
 				oSheetEditCF.top10Property.nBorderColor = 0; /** Black color */
 				oSheetEditCF.top10Property.nFillColor = 0xffffc7ce; /** light Red */
 				oSheetEditCF.top10Property.nTextColor= 0xff9c0006; /** dark red */
 				break;
 			}
 			case 10: // Top/Bottom Rules>>Bottom 10 %
 			{
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				oSheetEditCF.eRuleType = 17;
 				oSheetEditCF.top10Property.nRank = Integer.parseInt(szCFRuleFormula1);	
 				oSheetEditCF.top10Property.bBottom = true;
 				// Both flags true; the rank again comes from value1.
 				oSheetEditCF.top10Property.bPercent = true;
 				oSheetEditCF.top10Property.nBorderColor = 0; /** Black color */
 				oSheetEditCF.top10Property.nFillColor = 0xffffc7ce; /** light Red */
 				oSheetEditCF.top10Property.nTextColor= 0xff9c0006; /** dark red */ 				
 				break;
 			}
 			case 11: // Top/Bottom Rules>>Above Average  
 			{
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				// Cases 11 and 12 use rule type 1 with nStdDev 0 and bEqualAverage false, and
 				// differ only in bAboveAverage. Neither value1, value2 nor the time period is read
 				// by these two cases.
 				oSheetEditCF.eRuleType = 1;
 				oSheetEditCF.aboveAverageProperty.nStdDev = 0;	
 				oSheetEditCF.aboveAverageProperty.bAboveAverage = true;
 				oSheetEditCF.aboveAverageProperty.bEqualAverage = false;
 				oSheetEditCF.aboveAverageProperty.nBorderColor = 0; /** Black color */
 				oSheetEditCF.aboveAverageProperty.nFillColor = 0xffffc7ce; /** light Red */
 				oSheetEditCF.aboveAverageProperty.nTextColor= 0xff9c0006; /** dark red */ 				
 				break;
 			}
 			case 12: // Top/Bottom Rules>>below Average  
 			{
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				oSheetEditCF.eRuleType = 1;
 				oSheetEditCF.aboveAverageProperty.nStdDev = 0;	
 				// bAboveAverage false is the only field that differs from case 11.
 				oSheetEditCF.aboveAverageProperty.bAboveAverage = false;
 				oSheetEditCF.aboveAverageProperty.bEqualAverage = false;
 				oSheetEditCF.aboveAverageProperty.nBorderColor = 0; /** Black color */
 				oSheetEditCF.aboveAverageProperty.nFillColor = 0xffffc7ce; /** light Red */
 				oSheetEditCF.aboveAverageProperty.nTextColor= 0xff9c0006; /** dark red */ 				
 				break;
 			}
 			case 13: //	Data Bars>> Gradient Fill, Blue
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				// Data-bar cases 13 to 24 share rule type 8, border drawing off, show-value on,
				// min and max value-object types 3 and 2, and the same negative fill, border and
				// axis colours. Only bGradiant and nFillColor change. Cases 13 to 18 are gradient;
				// cases 19 to 24 repeat the same six fills in the same order with bGradiant false.
				oSheetEditCF.eRuleType = 8; 
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bDrawBorder = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bGradiant = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bRTL = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bShowValue = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = 3;
				// The positive fill is the only per-case colour; the negative colours below are
				// identical in all twelve data-bar cases.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nFillColor =  0xff648fc6;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = 0xff000000;
				// Both same-as-positive flags are false in every data-bar case, so the separate
				// negative fill and border colours set above are what the engine receives.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = false;

 				break;
 			} 		   
 			case 14: //Data Bars>> Gradient Fill, Green
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 8; 
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bDrawBorder = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bGradiant = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bRTL = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bShowValue = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = 3;
				// Differs from case 13 only in nFillColor.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nFillColor =  0xff63c384;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = 0xff000000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = false;
 			    
 				break;
 			}   
 			case 15: //Data Bars>> Gradient Fill, Red
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 8; 
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bDrawBorder = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bGradiant = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bRTL = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bShowValue = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = 3;
				// Differs from case 13 only in nFillColor; case 21 uses the same fill with
				// bGradiant false.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nFillColor =  0xffff545a;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = 0xff000000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = false;
 				 
 				break;
	   		}   
 			case 16: //Data Bars>> Gradient Fill, Orange
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 8; 
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bDrawBorder = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bGradiant = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bRTL = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bShowValue = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = 3;
				// Differs from case 13 only in nFillColor; case 22 is its solid counterpart.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nFillColor =  0xffffb629;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = 0xff000000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = false;
 				 
 				break;
 			}   
 			case 17: 	//Data Bars>> Gradient Fill, Light Blue
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 8; 
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bDrawBorder = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bGradiant = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bRTL = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bShowValue = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = 3;
				// Differs from case 13 only in nFillColor; case 23 is its solid counterpart.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nFillColor =  0xff008aef;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = 0xff000000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = false;
 				 
 				break;
	    	}   
 			case 18: //Data Bars>> Gradient Fill, Purple
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 8; 
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bDrawBorder = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bGradiant = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bRTL = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bShowValue = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = 3;
				// Last gradient preset; case 24 repeats this fill as a solid bar.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nFillColor =  0xffd6007a;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = 0xff000000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = false;
				
 				break;
	    	}
 			case 19: //Data Bars>>Solid Fill, Blue
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 8; 
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bDrawBorder = false;
				// The only change from case 13 is bGradiant false. Data-bar index i and i + 6
				// always produce the same fill. For example, index 2 gives case 15 and index 8
				// gives case 21, both 0xffff545a.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bGradiant = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bRTL = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bShowValue = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = 3;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nFillColor =  0xff648fc6;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = 0xff000000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = false;
				
 				break;
 			}   
 			
 			case 20: //Data Bars>>Solid Fill, Green
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 8; 
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bDrawBorder = false;
				// Solid version of case 14: same fill, bGradiant false.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bGradiant = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bRTL = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bShowValue = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = 3;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nFillColor =  0xff63c384;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = 0xff000000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = false;
				
 				break;
 			}   
 			
 			case 21: //Data Bars>>Solid Fill, Red
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 8; 
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bDrawBorder = false;
				// Solid version of case 15.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bGradiant = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bRTL = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bShowValue = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = 3;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nFillColor =  0xffff545a;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = 0xff000000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = false;
				
 				break;
 			}
 			
 			case 22: //Data Bars>>Solid Fill, Orange
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 8; 
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bDrawBorder = false;
				// Solid version of case 16.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bGradiant = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bRTL = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bShowValue = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = 3;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nFillColor =  0xffffb629;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = 0xff000000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = false;
				
 				break;
 			}   
 			
 			case 23: //Data Bars>>Solid Fill, Light Blue
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 8; 
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bDrawBorder = false;
				// Solid version of case 17.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bGradiant = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bRTL = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bShowValue = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = 3;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nFillColor =  0xff008aef;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = 0xff000000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = false;
 				 
 				break;
 			}  
 			
 			case 24: //Data Bars>>Solid Fill, Purple
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 8; 
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bDrawBorder = false;
				// Solid version of case 18, and the last data-bar preset.
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bGradiant = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bRTL = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bShowValue = true;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = 3;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nFillColor =  0xffd6007a;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = 0xffff0000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = 0xff000000;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = false;
				oSheetEditCF.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = false;	
 				
 				break;
 			}  
 			
 			case 25: //color scale - > Green Yellow Red Color Scale
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				// Cases 25 to 30 are three-point colour scales. They use min value-object type 3,
				// mid type 6, max type 2 and a midpoint value of "50". They come in mirrored
				// pairs: 26 swaps 25's min and max colours, 28 swaps 27's, and 30 swaps 29's,
				// while the mid colour stays the same within each pair.
				oSheetEditCF.eRuleType = 4; 
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMidType = 6;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = 3;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor =  0xff63be7b;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMidColor = 0xffffee9c;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = 0xfff8696b;
				// The midpoint is a fixed string, not taken from value1 or value2, so every
				// three-point preset uses the same midpoint.
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMid = "50";
 				
 				
 				break;
 			} 
 			case 26: // color scale - > Red Yellow Green Color Scale
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 4; 
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMidType = 6;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = 3;
				// Mirror of case 25: max and min colours exchanged, mid colour and value-object
				// types unchanged.
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor =  0xfff8696b;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMidColor = 0xffffee9c;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = 0xff63be7b;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMid = "50";
 				
 				
 				break;
 			} 
 			case 27: // color scale - > Green White Red Color Scale
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 4; 
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMidType = 6;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = 3;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor =  0xff63be7b;
				// Same structure as case 25 with a white mid colour.
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMidColor = 0xffffffff;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = 0xfff8696b;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMid = "50";
 				
 				break;
 			} 
 			
 			case 28: // color scale - > Red White Green Color Scale
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 4; 
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMidType = 6;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = 3;
				// Mirror of case 27.
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor =  0xfff8696b;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMidColor = 0xffffffff;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = 0xff63be7b;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMid = "50";
 				
 				break;
 			} 
 			
 			case 29: // color scale - > Blue White Red Color Scale
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 4; 
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMidType = 6;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = 3;
				// Same structure as case 27 with a different max colour; case 30 mirrors it.
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor =  0xff5a8bc6;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMidColor = 0xffffffff;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = 0xfff8696b;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMid = "50";
 				
 				break;
 			} 
 			
 			case 30: // color scale - > Red White Blue Color Scale
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 4; 
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMidType = 6;
				// Mirror of case 29. Here nCfvoMinType is written after the colours instead of
				// before; the order of these plain field writes has no effect, because nothing is
				// submitted until after the switch.
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor =  0xfff8696b;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMidColor = 0xffffffff;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = 0xff5a8bc6;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = 3;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMid = "50";
 				
 				break;
 			} 
 			
 			case 31: // color scale - > White Red Color Scale
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				// Cases 31 to 36 are two-point scales. Only min and max types and colours are
				// written; nCfvoMidType, nMidColor and szCFRuleValueMid are not set, so they keep
				// whatever the fetched record already held. The pairs mirror again: 32 swaps 31's
				// colours, 34 swaps 33's, and 36 swaps 35's.
				oSheetEditCF.eRuleType = 4; 
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = 3;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor =  0xffffffff;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = 0xfff8696b;
 				 
 				break;
 			} 
 			
 			case 32: // color scale - > Red White Color Scale
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 4; 
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = 3;
				// Mirror of case 31.
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor =  0xfff8696b;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = 0xffffffff;
 				
 				break;
 			} 
 			
 			case 33: // color scale - > Green White Color Scale
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 4; 
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = 3;
				// Two-point scale with the same min and max value-object types as case 31 and
				// different colours.
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor =  0xff63be7b;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = 0xffffffff;
 				
 				break;
 			} 
 			
 			case 34: // color scale - > White Green Color Scale
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 4; 
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = 3;
				// Mirror of case 33.
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor =  0xffffffff;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = 0xff63be7b;
 				break;
 			} 
 			
 			case 35: // color scale - > Green Yellow Color Scale
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 4; 
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = 3;
				// Two-point scale; case 36 swaps these two colours.
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor =  0xff63be7b;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = 0xffffee9c;
 				
 				break;
 			} 
 			
 			case 36: // color scale - > Yellow Green Color Scale
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 4; 
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = 2;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = 3;
				// Mirror of case 35, and the last colour-scale preset.
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor =  0xffffee9c;
				oSheetEditCF.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = 0xff63be7b;
 				
 				break;
 			} 
 			
 			case 37: //icon set with two thresholds
 			{
				oSheetEditCF = setSelectedRange( oSelectedRange );
				// The icon-set cases 37, 48 and 53 use rule type 12 and value-object type 5 for
				// every threshold they set. The threshold strings are evenly spaced: 33 and 67
				// here, then 25, 50 and 75, then 20, 40, 60 and 80. The icon type codes are passed
				// as they are.
				oSheetEditCF.eRuleType = 12;
				// The Gte flag set here matches the highest threshold number this case fills (two
				// thresholds, so Gte2); case 48 sets Gte3 and case 53 sets Gte4. The
				// lower-numbered flags are not written.
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.bIconsetGte2 = true;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.bShowValue = true; // default show 
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.nCfvoType1 = 5;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.nCfvoType2 = 5;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue1 = "33";
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue2 = "67";
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.nIconType = 513;
				
 				break;
 			} 
 			
 			case 48: //icon set with three thresholds
 			{
				// The case codes jump from 37 to 48 to 53 and then to 57. getCFEventType produces
				// exactly these numbers for icon indices 0 to 2 and clear indices 0 to 1, so this
				// switch and the mapper must be changed together.
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 12;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.bIconsetGte3 = true;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.bShowValue = true; // default show 
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.nCfvoType1 = 5;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.nCfvoType2 = 5;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.nCfvoType3 = 5;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue1 = "25";
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue2 = "50"; 
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue3 = "75";
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.nIconType = 525;
				
 				break;
	    	}
 			
 			case 53: //icon set with four thresholds
 			{
				// The four-threshold preset fills nCfvoType4 and szCFRuleValue4, which the other
				// two icon presets leave unwritten.
				oSheetEditCF = setSelectedRange( oSelectedRange );
				oSheetEditCF.eRuleType = 12;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.bIconsetGte4 = true;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.bShowValue = true; // default show 
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.nCfvoType1 = 5;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.nCfvoType2 = 5;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.nCfvoType3 = 5;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.nCfvoType4 = 5;
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue1 = "20";
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue2 = "40"; 
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue3 = "60";
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue4 = "80";
				oSheetEditCF.cellValueBaseProperty.iconsetCustomAttr.nIconType = 528;
				
 				break;
 			}
 			
 			case 57: //clear rules
 			{
 				// The clear cases still copy the range so the engine receives the target area, but
 				// they set no rule fields. Case 57 sets edit option 4 and case 58 sets 3,
 				// replacing the default 1 written before the switch.
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				oSheetEditCFInfo.nEditOption = 4;
 				break;
 			}
 			
 			case 58: //clear rules
 			{
 				// Same as case 57 apart from the edit option value.
 				oSheetEditCF = setSelectedRange( oSelectedRange );
 				oSheetEditCFInfo.nEditOption = 3;
 				break;
 			}
		 }
		
 		// Fallback for the case where no case assigned the record: it is then fetched without the
 		// range being copied. Every code other than TYPE_NONE that getCFEventType returns has a
 		// case above, so this branch matters only if the two switches stop matching.
 		if(oSheetEditCF == null){
 			oSheetEditCF = mEvInterface.EV().getSheetEditCF();
 		}
		// The engine call takes an array, so the single record is wrapped in a one-element array
		// that agrees with nCfListSize = 1 set above.
		EV.SHEET_EDIT_C_F StartCF[] = new EV.SHEET_EDIT_C_F[1]; 
		StartCF[0] = oSheetEditCF;
		
		oSheetEditCFInfo.pCFList = StartCF; 
		// This is the only engine submission in this method. It happens after all fields are
		// written, so a partially filled record is never sent.
		mEvInterface.ISetSheetEditCF( oSheetEditCFInfo );	
	}
	
	// Maps the UI rule type and index to the engine type handled in setConditionalFormat
	private int getCFEventType( int nType, int nIndex, String timePeriod ) {
		// Starting at TYPE_NONE means any category or index not listed falls through to -1. For
		// example, TYPE_ICON (4) with index 1 gives 48, while TYPE_ICON with index 3 gives -1.
		int nCFEngineType = TYPE_NONE;
		
		switch( nType ) {
		
		case TYPE_CELL_HIGHLIGHT:
			switch( nIndex ) {
			// Cell-highlight indices 0 to 6 map to the same numbers, which are the first seven
			// case labels in setConditionalFormat.
			case 0: nCFEngineType = 0; break;
			case 1: nCFEngineType = 1; break;
			case 2: nCFEngineType = 2; break;
			case 3: nCFEngineType = 3; break;
			case 4: nCFEngineType = 4; break;
			case 5: nCFEngineType = 5; 
					// Only index 5 looks at the time period, so index 4 accepts an empty one. A
					// null time period throws NullPointerException here, but only on this index.
					if( timePeriod.length() <= 0 )
						nCFEngineType = TYPE_NONE;
				break;
			case 6: nCFEngineType = 6; break; //"Duplicate Value"
				default:
					break;
			}
			break;
		case TYPE_PARENT_CHILD_RULE:
			switch( nIndex ) {
			// Indices 0 to 5 of this category map to 7 to 12, the top/bottom and average cases;
			// index 3, for example, gives 10 (bottom percent).
			case 0: nCFEngineType = 7; break;
			case 1: nCFEngineType = 8; break;
			case 2: nCFEngineType = 9; break;
			case 3: nCFEngineType = 10; break;
			case 4: nCFEngineType = 11; break; 
			case 5: nCFEngineType = 12; break;
			default:
				break;
			}
			break;
		case TYPE_DATA_BAR:
			switch( nIndex ) {
			// Data-bar index i maps to 13 + i for i from 0 to 11, so index 11 gives 24; indices 0
			// to 5 are gradient and 6 to 11 solid.
			case 0: nCFEngineType = 13; break; 
			case 1: nCFEngineType = 14; break;
			case 2: nCFEngineType = 15; break;
			case 3: nCFEngineType = 16; break;
			case 4: nCFEngineType = 17; break;
			case 5: nCFEngineType = 18; break;
			case 6: nCFEngineType = 19; break; 
			case 7: nCFEngineType = 20; break;
			case 8: nCFEngineType = 21; break;
			case 9: nCFEngineType = 22; break;
			case 10: nCFEngineType = 23; break;
			case 11: nCFEngineType = 24; break;
			default:
				break;
			}
			break;		
		case TYPE_HUE:
			switch( nIndex ) {
			// Colour-scale index i maps to 25 + i for i from 0 to 11. Indices 0 to 5 are the
			// three-point scales and 6 to 11 the two-point scales.
			case 0: nCFEngineType = 25; break; 
			case 1: nCFEngineType = 26; break;
			case 2: nCFEngineType = 27; break;
			case 3: nCFEngineType = 28; break;
			case 4: nCFEngineType = 29; break;
			case 5: nCFEngineType = 30; break; 
			case 6: nCFEngineType = 31; break;
			case 7: nCFEngineType = 32; break;
			case 8: nCFEngineType = 33; break;
			case 9: nCFEngineType = 34; break;
			case 10: nCFEngineType = 35; break;
			case 11: nCFEngineType = 36; break; 
			default:
				break;
			}
			break;		
		case TYPE_ICON:
			switch( nIndex ) {
			// Icon indices map to non-consecutive codes 37, 48 and 53, matching the case labels in
			// setConditionalFormat.
			case 0: nCFEngineType = 37; break; 
			case 1: nCFEngineType = 48; break;
			case 2: nCFEngineType = 53; break; 
			default:
				break;
			}
			break;

		case TYPE_CLEAR:
			switch( nIndex ) {
			// Clear indices map to 57 and 58; these select edit options 4 and 3 in
			// setConditionalFormat.
			case 0: nCFEngineType = 57; break;
			case 1: nCFEngineType = 58; break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		return nCFEngineType;
	}
	
	/**
	 * Returns engine flag 259, read through IBrGetFlag, unchanged as the count. Nothing is cached,
	 * so each call reflects the engine state at that moment.
	 */
	@Override
	public int getAppliedRuleCount( ) {
		return mEvInterface.IBrGetFlag( 259 );
	}
	
	/**
	 * Fetches the edit record with getSheetEditCF, unlike convertUiCF2EvCF, which asks
	 * getNewSheetCF for a fresh one. It copies all eight range fields into the record's target
	 * range and returns the record for the caller to fill. Only the range is written here; every
	 * rule field keeps its earlier value until the caller overwrites it. A null range throws
	 * NullPointerException on the first field read.
	 */
	private EV.SHEET_EDIT_C_F setSelectedRange( CellRange oSelectedRange ) {
		EV.SHEET_EDIT_C_F oSheetEditCF = mEvInterface.EV().getSheetEditCF();
		oSheetEditCF.tCFtargetRuleRange.nRow1 = oSelectedRange.nRow1;
		oSheetEditCF.tCFtargetRuleRange.nCol1 = oSelectedRange.nCol1;
		oSheetEditCF.tCFtargetRuleRange.nRow2 = oSelectedRange.nRow2;
		oSheetEditCF.tCFtargetRuleRange.nCol2 = oSelectedRange.nCol2;
		
		oSheetEditCF.tCFtargetRuleRange.nLeft = oSelectedRange.nLeft;
		oSheetEditCF.tCFtargetRuleRange.nTop = oSelectedRange.nTop;
		oSheetEditCF.tCFtargetRuleRange.nRight = oSelectedRange.nRight;
		oSheetEditCF.tCFtargetRuleRange.nBottom = oSelectedRange.nBottom;
		
		return oSheetEditCF;
	}
	


	/**
	 * Reads the engine's rule list with IGetSheetEditCF and copies it into the reused
	 * mConditionalFormatInfo. Header fields are copied directly. The entry array is sized from
	 * pCFList.length, and nCfListSize is copied exactly as the engine reports it. A zero-length
	 * engine list gives an empty entry array.
	 */
	@Override
	public ConditionalFormatInfo getConditionalFormatInfo() {
		EV.SHEET_EDIT_CFS_INFO oSheetEditCFs = mEvInterface.IGetSheetEditCF();
		mConditionalFormatInfo.nCfListSize = oSheetEditCFs.nCfListSize;
		mConditionalFormatInfo.nAverageValue = oSheetEditCFs.nAverageValue;
		mConditionalFormatInfo.nDeleteRuleIndex = oSheetEditCFs.nDeleteRuleIndex;
		mConditionalFormatInfo.nEditOption = oSheetEditCFs.nEditOption;
		mConditionalFormatInfo.bDisplayRuleInfoByWholeSheet = oSheetEditCFs.bDisplayRuleInfoByWholeSheet;
		// A new array and new entry objects are built on every call, so UI entries never share
		// nested objects with the engine record. String fields are copied by reference, which is
		// harmless because Java strings are immutable.
		mConditionalFormatInfo.pCFList = new SheetEditCF[oSheetEditCFs.pCFList.length];
		for( int i=0 ; i<oSheetEditCFs.pCFList.length ; ++i ) { 
			
			mConditionalFormatInfo.pCFList[i] = new SheetEditCF();
			mConditionalFormatInfo.pCFList[i].tCFtargetRuleRange = new CellRange();
			mConditionalFormatInfo.pCFList[i].tCFtargetRuleRange.nRow1 = oSheetEditCFs.pCFList[i].tCFtargetRuleRange.nRow1;
			mConditionalFormatInfo.pCFList[i].tCFtargetRuleRange.nRow2 = oSheetEditCFs.pCFList[i].tCFtargetRuleRange.nRow2;
			mConditionalFormatInfo.pCFList[i].tCFtargetRuleRange.nCol1 = oSheetEditCFs.pCFList[i].tCFtargetRuleRange.nCol1;
			mConditionalFormatInfo.pCFList[i].tCFtargetRuleRange.nCol2 = oSheetEditCFs.pCFList[i].tCFtargetRuleRange.nCol2;
			mConditionalFormatInfo.pCFList[i].tCFtargetRuleRange.nLeft = oSheetEditCFs.pCFList[i].tCFtargetRuleRange.nLeft;
			mConditionalFormatInfo.pCFList[i].tCFtargetRuleRange.nRight = oSheetEditCFs.pCFList[i].tCFtargetRuleRange.nRight;
			mConditionalFormatInfo.pCFList[i].tCFtargetRuleRange.nTop = oSheetEditCFs.pCFList[i].tCFtargetRuleRange.nTop;
			mConditionalFormatInfo.pCFList[i].tCFtargetRuleRange.nBottom = oSheetEditCFs.pCFList[i].tCFtargetRuleRange.nBottom;
			
			// The engine's eRuleType becomes the UI's nRuleType; convertUiCF2EvCF maps it back the
			// other way.
			mConditionalFormatInfo.pCFList[i].nRuleType = oSheetEditCFs.pCFList[i].eRuleType;
			mConditionalFormatInfo.pCFList[i].bStopIfTrue = oSheetEditCFs.pCFList[i].bStopIfTrue;
			mConditionalFormatInfo.pCFList[i].strRangeText = oSheetEditCFs.pCFList[i].pRangeText;
			
			//init
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty = new CF_CELL_VALUE_BASE();
			// Every nested property block is created for each entry whatever its rule type, so
			// callers can read any block after this method without a null check. Blocks that do
			// not belong to the entry's rule simply carry whatever the engine record held.
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr = new CF_COLORSCALE();
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr = new CF_DATABAR();
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr = new CF_ICONSET();
			
			mConditionalFormatInfo.pCFList[i].containFormatOptionProperty = new CF_CONTAIN_FORMAT_OPTION();
			mConditionalFormatInfo.pCFList[i].top10Property = new CF_TOP10();
			mConditionalFormatInfo.pCFList[i].aboveAverageProperty = new CF_ABOVE_AVERAGE();
			mConditionalFormatInfo.pCFList[i].dupUniqueProperty = new CF_DUP_UNIQUE_VAL_FORMAT();
			mConditionalFormatInfo.pCFList[i].expressionProperty = new CF_EXPRESSION();
			
			
			//set the value
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.nMinColor = oSheetEditCFs.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.nMinColor;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.nMidColor = oSheetEditCFs.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.nMidColor;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.nMaxColor = oSheetEditCFs.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.nMaxColor;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = oSheetEditCFs.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.nCfvoMidType = oSheetEditCFs.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.nCfvoMidType;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = oSheetEditCFs.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMin = oSheetEditCFs.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMin;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMid = oSheetEditCFs.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMid;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMax = oSheetEditCFs.pCFList[i].cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMax;
			
			// Data-bar fields are copied in full, including the axis type and colour and the
			// border colour that the data-bar presets in setConditionalFormat never write.
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.bDrawBorder = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.bDrawBorder;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.bGradiant = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.bGradiant;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.bRTL = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.bRTL;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.bShowValue = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.bShowValue;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.nAxisColor = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.nAxisColor;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.nAxisType = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.nAxisType;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.nBorderColor = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.nBorderColor;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.nCfvoMaxType;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.nCfvoMinType = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.nCfvoMinType;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.nFillColor = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.nFillColor;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.nNegativeFillColor; 
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.szCFRuleValueMin = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.szCFRuleValueMin;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.databarCustomAttr.szCFRuleValueMax = oSheetEditCFs.pCFList[i].cellValueBaseProperty.databarCustomAttr.szCFRuleValueMax;
			
			// All four value-object types, all four Gte flags, the reverse flag and all four
			// threshold strings are copied, whichever icon preset produced the rule.
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.nIconType = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.nIconType;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.nCfvoType1 = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.nCfvoType1;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.nCfvoType2 = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.nCfvoType2;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.nCfvoType3 = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.nCfvoType3;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.nCfvoType4 = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.nCfvoType4;
			
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.bIconsetGte1 = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.bIconsetGte1;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.bIconsetGte2 = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.bIconsetGte2;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.bIconsetGte3 = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.bIconsetGte3;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.bIconsetGte4 = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.bIconsetGte4; 
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.bIconsetReverse = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.bIconsetReverse;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.bShowValue = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.bShowValue;
			
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue1 = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue1;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue2 = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue2; 
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue3 = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue3 ;
			mConditionalFormatInfo.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue4 = oSheetEditCFs.pCFList[i].cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue4;
			
			// The contains-format block carries the operator code and formulas written by cases 0
			// to 5 of setConditionalFormat, and the time period written by case 5.
			mConditionalFormatInfo.pCFList[i].containFormatOptionProperty.nOperatorType = oSheetEditCFs.pCFList[i].containFormatOptionProperty.nOperatorType;
			mConditionalFormatInfo.pCFList[i].containFormatOptionProperty.nBorderColor = oSheetEditCFs.pCFList[i].containFormatOptionProperty.nBorderColor;
			mConditionalFormatInfo.pCFList[i].containFormatOptionProperty.nFillColor = oSheetEditCFs.pCFList[i].containFormatOptionProperty.nFillColor;
			mConditionalFormatInfo.pCFList[i].containFormatOptionProperty.nTextColor = oSheetEditCFs.pCFList[i].containFormatOptionProperty.nTextColor; 
			
			mConditionalFormatInfo.pCFList[i].containFormatOptionProperty.szCFRuleFormula1 = oSheetEditCFs.pCFList[i].containFormatOptionProperty.szCFRuleFormula1;
			mConditionalFormatInfo.pCFList[i].containFormatOptionProperty.szCFRuleFormula2 = oSheetEditCFs.pCFList[i].containFormatOptionProperty.szCFRuleFormula2; 
			mConditionalFormatInfo.pCFList[i].containFormatOptionProperty.szCFRuleTimePeriod = oSheetEditCFs.pCFList[i].containFormatOptionProperty.szCFRuleTimePeriod;
			
			// Top-10 rank and flags come back as the engine stores them; for a rule made by case
			// 8, bPercent reads true and nRank equals the value1 given then.
			mConditionalFormatInfo.pCFList[i].top10Property.nBorderColor = oSheetEditCFs.pCFList[i].top10Property.nBorderColor;
			mConditionalFormatInfo.pCFList[i].top10Property.nFillColor = oSheetEditCFs.pCFList[i].top10Property.nFillColor;
			mConditionalFormatInfo.pCFList[i].top10Property.nTextColor = oSheetEditCFs.pCFList[i].top10Property.nTextColor;
			mConditionalFormatInfo.pCFList[i].top10Property.bBottom = oSheetEditCFs.pCFList[i].top10Property.bBottom;
			mConditionalFormatInfo.pCFList[i].top10Property.bPercent = oSheetEditCFs.pCFList[i].top10Property.bPercent; 
			mConditionalFormatInfo.pCFList[i].top10Property.nRank = oSheetEditCFs.pCFList[i].top10Property.nRank; 
			
			mConditionalFormatInfo.pCFList[i].aboveAverageProperty.nBorderColor = oSheetEditCFs.pCFList[i].aboveAverageProperty.nBorderColor;
			mConditionalFormatInfo.pCFList[i].aboveAverageProperty.nFillColor = oSheetEditCFs.pCFList[i].aboveAverageProperty.nFillColor;
			mConditionalFormatInfo.pCFList[i].aboveAverageProperty.nTextColor = oSheetEditCFs.pCFList[i].aboveAverageProperty.nTextColor;
			mConditionalFormatInfo.pCFList[i].aboveAverageProperty.bAboveAverage = oSheetEditCFs.pCFList[i].aboveAverageProperty.bAboveAverage;
			mConditionalFormatInfo.pCFList[i].aboveAverageProperty.bEqualAverage = oSheetEditCFs.pCFList[i].aboveAverageProperty.bEqualAverage; 
			mConditionalFormatInfo.pCFList[i].aboveAverageProperty.nStdDev = oSheetEditCFs.pCFList[i].aboveAverageProperty.nStdDev;
			
			mConditionalFormatInfo.pCFList[i].dupUniqueProperty.nBorderColor = oSheetEditCFs.pCFList[i].dupUniqueProperty.nBorderColor;
			mConditionalFormatInfo.pCFList[i].dupUniqueProperty.nFillColor = oSheetEditCFs.pCFList[i].dupUniqueProperty.nFillColor;
			mConditionalFormatInfo.pCFList[i].dupUniqueProperty.nTextColor = oSheetEditCFs.pCFList[i].dupUniqueProperty.nTextColor;
			
			// The expression block is copied here even though no preset in setConditionalFormat
			// writes it; rules with expressions reach the engine only through
			// replaceConditionalFormat.
			mConditionalFormatInfo.pCFList[i].expressionProperty.nBorderColor = oSheetEditCFs.pCFList[i].expressionProperty.nBorderColor;
			mConditionalFormatInfo.pCFList[i].expressionProperty.nFillColor = oSheetEditCFs.pCFList[i].expressionProperty.nFillColor;
			mConditionalFormatInfo.pCFList[i].expressionProperty.nTextColor = oSheetEditCFs.pCFList[i].expressionProperty.nTextColor;
			mConditionalFormatInfo.pCFList[i].expressionProperty.szCFRuleExpression = oSheetEditCFs.pCFList[i].expressionProperty.szCFRuleExpression;
		}	
		return mConditionalFormatInfo;
	}

	/**
	 * Sends the whole UI list as a replacement: each rule becomes a fresh engine record, the edit
	 * option is 2, and the list size equals the array length. An empty array sends a zero-size
	 * list. A null array throws at uiCFs.length before any engine call.
	 */
	@Override
	public void replaceConditionalFormat( SheetEditCF[] uiCFs ) {
		// Conversion finishes before the shared list record is fetched. If a null entry makes
		// conversion throw, the list record has not yet been changed and nothing is submitted.
		EV.SHEET_EDIT_C_F[] evCFs = new EV.SHEET_EDIT_C_F[uiCFs.length];
		for( int i=0 ; i<evCFs.length ; ++i ) {
			evCFs[i] = convertUiCF2EvCF(uiCFs[i]);
		}	
		EV.SHEET_EDIT_CFS_INFO oSheetCFInfo = mEvInterface.EV().getSheetEditCFSInfo();
		// Edit option 2 is used only on this path; the preset path uses 1, 3 or 4.
		oSheetCFInfo.nEditOption = 2;
		// The size is taken from the converted array itself, so size and list always agree here.
		oSheetCFInfo.nCfListSize = evCFs.length;
		oSheetCFInfo.pCFList = evCFs;
		
		mEvInterface.ISetSheetEditCF( oSheetCFInfo );			
	}
	
	/**
	 * Creates a new engine record with getNewSheetCF, so each converted rule is a separate object.
	 * It then copies the same fields that getConditionalFormatInfo reads, in the opposite
	 * direction, which keeps those fields unchanged through a read-then-replace round trip. Any
	 * null nested block or null range in uiObj throws NullPointerException at its first field
	 * access.
	 */
	private EV.SHEET_EDIT_C_F convertUiCF2EvCF( SheetEditCF uiObj ) {
		EV.SHEET_EDIT_C_F engObj = mEvInterface.EV().getNewSheetCF();
		// copy by value
		
		engObj.tCFtargetRuleRange.nRow1 = uiObj.tCFtargetRuleRange.nRow1;
		engObj.tCFtargetRuleRange.nCol1 = uiObj.tCFtargetRuleRange.nCol1;
		engObj.tCFtargetRuleRange.nRow2 = uiObj.tCFtargetRuleRange.nRow2;
		engObj.tCFtargetRuleRange.nCol2 = uiObj.tCFtargetRuleRange.nCol2;
		engObj.tCFtargetRuleRange.nLeft = uiObj.tCFtargetRuleRange.nLeft;
		engObj.tCFtargetRuleRange.nTop = uiObj.tCFtargetRuleRange.nTop;
		engObj.tCFtargetRuleRange.nRight = uiObj.tCFtargetRuleRange.nRight;
		engObj.tCFtargetRuleRange.nBottom = uiObj.tCFtargetRuleRange.nBottom;
		
		// The UI nRuleType goes back into eRuleType, the same field setConditionalFormat fills
		// with its preset codes such as 3, 8 or 12.
		engObj.eRuleType = uiObj.nRuleType;
		engObj.bStopIfTrue = uiObj.bStopIfTrue;
		engObj.pRangeText = uiObj.strRangeText;
		
		// Colour-scale fields are copied in full, including the midpoint fields that the two-point
		// presets leave unwritten.
		engObj.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType = uiObj.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMinType;
		engObj.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMidType = uiObj.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMidType;
		engObj.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType = uiObj.cellValueBaseProperty.colorScaleCustomAttr.nCfvoMaxType;
		engObj.cellValueBaseProperty.colorScaleCustomAttr.nMinColor = uiObj.cellValueBaseProperty.colorScaleCustomAttr.nMinColor;
		engObj.cellValueBaseProperty.colorScaleCustomAttr.nMidColor = uiObj.cellValueBaseProperty.colorScaleCustomAttr.nMidColor;
		engObj.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor = uiObj.cellValueBaseProperty.colorScaleCustomAttr.nMaxColor;
		engObj.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMin = uiObj.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMin;
		engObj.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMid = uiObj.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMid;
		engObj.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMax= uiObj.cellValueBaseProperty.colorScaleCustomAttr.szCFRuleValueMax;
		
		// Data-bar fields include the axis type and colour and the positive border colour, so a
		// round trip keeps them even though no preset sets them.
		engObj.cellValueBaseProperty.databarCustomAttr.nCfvoMinType = uiObj.cellValueBaseProperty.databarCustomAttr.nCfvoMinType;
		engObj.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType = uiObj.cellValueBaseProperty.databarCustomAttr.nCfvoMaxType;
		engObj.cellValueBaseProperty.databarCustomAttr.nFillColor = uiObj.cellValueBaseProperty.databarCustomAttr.nFillColor;
		engObj.cellValueBaseProperty.databarCustomAttr.nBorderColor = uiObj.cellValueBaseProperty.databarCustomAttr.nBorderColor;
		engObj.cellValueBaseProperty.databarCustomAttr.bGradiant = uiObj.cellValueBaseProperty.databarCustomAttr.bGradiant;
		engObj.cellValueBaseProperty.databarCustomAttr.bDrawBorder = uiObj.cellValueBaseProperty.databarCustomAttr.bDrawBorder;
		engObj.cellValueBaseProperty.databarCustomAttr.bRTL= uiObj.cellValueBaseProperty.databarCustomAttr.bRTL;
		engObj.cellValueBaseProperty.databarCustomAttr.bShowValue = uiObj.cellValueBaseProperty.databarCustomAttr.bShowValue;
		engObj.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor = uiObj.cellValueBaseProperty.databarCustomAttr.nNegativeFillColor;
		engObj.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor = uiObj.cellValueBaseProperty.databarCustomAttr.nNegativeBorderColor;
		engObj.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor = uiObj.cellValueBaseProperty.databarCustomAttr.nNegativeAxisColor;
		engObj.cellValueBaseProperty.databarCustomAttr.nAxisType = uiObj.cellValueBaseProperty.databarCustomAttr.nAxisType;
		engObj.cellValueBaseProperty.databarCustomAttr.nAxisColor = uiObj.cellValueBaseProperty.databarCustomAttr.nAxisColor;
		engObj.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill= uiObj.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveFill;
		engObj.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder = uiObj.cellValueBaseProperty.databarCustomAttr.bSameAsPositiveBorder;
		engObj.cellValueBaseProperty.databarCustomAttr.szCFRuleValueMin = uiObj.cellValueBaseProperty.databarCustomAttr.szCFRuleValueMin;
		engObj.cellValueBaseProperty.databarCustomAttr.szCFRuleValueMax= uiObj.cellValueBaseProperty.databarCustomAttr.szCFRuleValueMax;
		
		// Every icon field is copied whatever the Gte flags say; the engine receives unused
		// thresholds exactly as the UI object holds them.
		engObj.cellValueBaseProperty.iconsetCustomAttr.nIconType = uiObj.cellValueBaseProperty.iconsetCustomAttr.nIconType;
		engObj.cellValueBaseProperty.iconsetCustomAttr.nCfvoType1 = uiObj.cellValueBaseProperty.iconsetCustomAttr.nCfvoType1;
		engObj.cellValueBaseProperty.iconsetCustomAttr.nCfvoType2 = uiObj.cellValueBaseProperty.iconsetCustomAttr.nCfvoType2;
		engObj.cellValueBaseProperty.iconsetCustomAttr.nCfvoType3 = uiObj.cellValueBaseProperty.iconsetCustomAttr.nCfvoType3;
		engObj.cellValueBaseProperty.iconsetCustomAttr.nCfvoType4 = uiObj.cellValueBaseProperty.iconsetCustomAttr.nCfvoType4;
		engObj.cellValueBaseProperty.iconsetCustomAttr.bIconsetGte1 = uiObj.cellValueBaseProperty.iconsetCustomAttr.bIconsetGte1;
		engObj.cellValueBaseProperty.iconsetCustomAttr.bIconsetGte2 = uiObj.cellValueBaseProperty.iconsetCustomAttr.bIconsetGte2;
		engObj.cellValueBaseProperty.iconsetCustomAttr.bIconsetGte3 = uiObj.cellValueBaseProperty.iconsetCustomAttr.bIconsetGte3;
		engObj.cellValueBaseProperty.iconsetCustomAttr.bIconsetGte4 = uiObj.cellValueBaseProperty.iconsetCustomAttr.bIconsetGte4;
		engObj.cellValueBaseProperty.iconsetCustomAttr.bIconsetReverse= uiObj.cellValueBaseProperty.iconsetCustomAttr.bIconsetReverse;
		engObj.cellValueBaseProperty.iconsetCustomAttr.bShowValue = uiObj.cellValueBaseProperty.iconsetCustomAttr.bShowValue;
		engObj.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue1 = uiObj.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue1;
		engObj.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue2 = uiObj.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue2;
		engObj.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue3= uiObj.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue3;
		engObj.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue4 = uiObj.cellValueBaseProperty.iconsetCustomAttr.szCFRuleValue4;
		
		// The operator code is copied as a raw number; nothing here checks it against the codes
		// the presets use.
		engObj.containFormatOptionProperty.nOperatorType = uiObj.containFormatOptionProperty.nOperatorType;
		engObj.containFormatOptionProperty.nTextColor = uiObj.containFormatOptionProperty.nTextColor;
		engObj.containFormatOptionProperty.nFillColor = uiObj.containFormatOptionProperty.nFillColor;
		engObj.containFormatOptionProperty.nBorderColor = uiObj.containFormatOptionProperty.nBorderColor;
		engObj.containFormatOptionProperty.szCFRuleFormula1 = uiObj.containFormatOptionProperty.szCFRuleFormula1;
		engObj.containFormatOptionProperty.szCFRuleFormula2 = uiObj.containFormatOptionProperty.szCFRuleFormula2;
		engObj.containFormatOptionProperty.szCFRuleTimePeriod = uiObj.containFormatOptionProperty.szCFRuleTimePeriod;
		
		// The rank is copied as an int with no range check; zero or negative values reach the
		// engine unchanged.
		engObj.top10Property.bPercent = uiObj.top10Property.bPercent;
		engObj.top10Property.nRank = uiObj.top10Property.nRank; 
		engObj.top10Property.bBottom = uiObj.top10Property.bBottom;
		engObj.top10Property.nTextColor = uiObj.top10Property.nTextColor;
		engObj.top10Property.nFillColor= uiObj.top10Property.nFillColor;
		engObj.top10Property.nBorderColor = uiObj.top10Property.nBorderColor;
		
		engObj.aboveAverageProperty.bAboveAverage = uiObj.aboveAverageProperty.bAboveAverage;
		engObj.aboveAverageProperty.bEqualAverage = uiObj.aboveAverageProperty.bEqualAverage;
		engObj.aboveAverageProperty.nStdDev = uiObj.aboveAverageProperty.nStdDev; 
		engObj.aboveAverageProperty.nTextColor = uiObj.aboveAverageProperty.nTextColor;
		engObj.aboveAverageProperty.nFillColor = uiObj.aboveAverageProperty.nFillColor;
		engObj.aboveAverageProperty.nBorderColor = uiObj.aboveAverageProperty.nBorderColor;
		
		engObj.dupUniqueProperty.nTextColor = uiObj.dupUniqueProperty.nTextColor;
		engObj.dupUniqueProperty.nFillColor = uiObj.dupUniqueProperty.nFillColor;
		engObj.dupUniqueProperty.nBorderColor = uiObj.dupUniqueProperty.nBorderColor;	
		
		// The expression block completes the copy, so a rule read by getConditionalFormatInfo
		// keeps its expression text when it is sent back.
		engObj.expressionProperty.nTextColor = uiObj.expressionProperty.nTextColor;
		engObj.expressionProperty.nFillColor = uiObj.expressionProperty.nFillColor;
		engObj.expressionProperty.nBorderColor = uiObj.expressionProperty.nBorderColor;
		engObj.expressionProperty.szCFRuleExpression = uiObj.expressionProperty.szCFRuleExpression;
		
		// The returned record is not yet attached to any list; replaceConditionalFormat places it
		// into the array it submits.
		return engObj;
	}
}
