/*
 * Connects a spreadsheet cell API to the engine interface mEvInterface, which it inherits from
 * SheetCellAPI. Query methods copy engine structs into result objects, and format setters fill the
 * engine's SHEET_FORMAT struct and apply it with ISheetFormat. Switch tables turn engine integer
 * codes into enum constants, giving null for unknown codes. Reverse tables turn constants back
 * into engine integers, giving -1 for unlisted ones. The setters use the reverse tables to choose
 * the nFormat code and to bound their index arguments. The two holders mSheetFormat and
 * mSheetCellInfo are allocated once and overwritten by each query, so a returned result reflects
 * only the most recent call.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.sheet.CellRange;
import com.privenex.office.evengine.EV;

/**
 * 
 * SheetCell API 구현 클래스
 */
class SheetCellImpl extends SheetCellAPI {
	
	/**
	 * Filled in place by getSheetFormatInfo. Every call overwrites its fields and returns this
	 * same instance.
	 */
	private SheetFormatInfo mSheetFormat;
	/**
	 * Filled in place by getSheetCellInfo and returned as the same instance each time. Only its
	 * range fields get new objects on each call.
	 */
	private SheetCellInfo	mSheetCellInfo;
	
	/**
	 * Both holders are created here so the getters can write into them directly. Nothing is read
	 * from the engine until a getter runs.
	 */
	public SheetCellImpl() {
		mSheetFormat = new SheetFormatInfo();
		mSheetCellInfo = new SheetCellInfo();
    }
	
	//************************************************************************//
	//	Set - Get
	//************************************************************************//
	
	@Override
	public SheetFormatInfo currentSheetFormatInfo() {
		// mSheetFormat is set in the constructor and no shown code reassigns it, so this returns
		// the holder as last filled, without asking the engine. If getSheetFormatInfo has not run
		// yet, the fields hold their initial values. Call getSheetFormatInfo when current values
		// are needed.
		if(mSheetFormat == null)
			return getSheetFormatInfo();
		else
			return mSheetFormat;
	}
	
	/**
	 * Reads the format of the cell at the cursor from the engine and copies it field by field into
	 * mSheetFormat, then returns that holder. The same object comes back on every call, so a
	 * caller keeping an older result sees it overwritten by the next call.
	 */
	@Override
    public SheetFormatInfo getSheetFormatInfo() {
        // 현재 cursor가 위치한 셀의 format 정보 얻기
    	EV.SHEET_FORMAT_INFO sheetFormatInfo = mEvInterface.IGetFormatInfo();
    	
    	// Engine fields prefixed w or b are stored into fields prefixed n here. wFormat and
    	// wAccounting are also copied below into the holder's w fields, so both names carry the
    	// same value.
    	mSheetFormat.nFormat = sheetFormatInfo.wFormat;
    	mSheetFormat.nDecimalPlaces = sheetFormatInfo.wDecimalPlaces;
    	mSheetFormat.nSeparate = sheetFormatInfo.bSeparate;
    	mSheetFormat.nCurrency = sheetFormatInfo.wCurrency;
    	mSheetFormat.nNegative = sheetFormatInfo.wNegative;
    	mSheetFormat.nAccounting = sheetFormatInfo.wAccounting;
    	mSheetFormat.nDate = sheetFormatInfo.wDate;
    	mSheetFormat.nTime = sheetFormatInfo.wTime;
    	mSheetFormat.nFraction = sheetFormatInfo.wFraction;
    	mSheetFormat.nEtc = sheetFormatInfo.wEtc;
    	mSheetFormat.nLanguage = sheetFormatInfo.wLanguage;
    	mSheetFormat.nUserCustom = sheetFormatInfo.wUserCustom;
    	mSheetFormat.nDateTerm = sheetFormatInfo.wDateTerm;
    	mSheetFormat.szFormatCode = sheetFormatInfo.szFormatCode;
    	mSheetFormat.szFontName = sheetFormatInfo.szFontName;
    	mSheetFormat.dwCellType = sheetFormatInfo.dwCellType;
    	mSheetFormat.bItalic = sheetFormatInfo.bItalic;
    	mSheetFormat.wHorizontalAlignment = sheetFormatInfo.wHorizontalAlignment;
    	mSheetFormat.wVerticalAlignment = sheetFormatInfo.wVerticalAlignment;
    	mSheetFormat.wAccounting = sheetFormatInfo.wAccounting;
    	mSheetFormat.wFormat = sheetFormatInfo.wFormat;
    	mSheetFormat.bBold = sheetFormatInfo.bBold;
    	mSheetFormat.bUnderLine = sheetFormatInfo.bUnderLine;
    	mSheetFormat.bDoubleUnderLine = sheetFormatInfo.bDoubleUnderLine;
    	mSheetFormat.bStrikeout = sheetFormatInfo.bStrikeout;
    	mSheetFormat.bSuperScript = sheetFormatInfo.bSuperScript;
    	mSheetFormat.bSubScript = sheetFormatInfo.bSubScript;
    	mSheetFormat.dwFontColor = sheetFormatInfo.dwFontColor;
    	mSheetFormat.dwFillColor = sheetFormatInfo.dwFillColor;	
    	mSheetFormat.nFontSize = sheetFormatInfo.nFontSize;
    	mSheetFormat.bWrap = sheetFormatInfo.bWrap;
    	mSheetFormat.dwFontMask = sheetFormatInfo.dwFontMask;
    	// bUndo is not taken from the engine; it is always set to 1.
    	mSheetFormat.bUndo = 1;
    	mSheetFormat.bProtectionLocked = sheetFormatInfo.bProtectionLocked;
		return mSheetFormat;
    }
	
	@Override
    public void setSheetCellStyle(int nStyle) {
        // The style code is passed straight through with no range check. getSheetCellStylePreset
        // shows which codes the engine reports back.
        mEvInterface.ICellStyle(nStyle);
    }
	
	//************************************************************************//
	//	Sheet type(provider part)
	//************************************************************************//
	
	/**
	 * 
	 * SHEET_FORMAT type
	 *
	 * @param nType
	 */
	@Override
	public SheetCellFormatType getSheetCellFormatType(int nType) {

		// Maps engine codes 0 to 12 onto the constants in declared order, the inverse of
		// getCellFormatValue. Any other code, for example -1 or 13, leaves the result null.
		SheetCellFormatType oSheetCellFormatType = null;
		switch(nType) {
			case 0:	oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_GENERAL;		break;
			case 1:	oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_NUMBER;			break;
			case 2: oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_CURRENCY;		break;
			case 3: oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_ACCOUNTING;		break;
			case 4: oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_DATE;			break;
			case 5: oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_TIME;			break;
			case 6: oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_PERCENTAGE;		break;
			case 7: oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_FRACTION;		break;
			case 8: oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_SCIENTIFIC;		break;
			case 9: oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_TEXT;			break;
			case 10: oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_ETC;			break;
			case 11: oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_USERCUSTOM;	break;
			case 12: oSheetCellFormatType = SheetCellFormatType.SHEET_FORMAT_MAX;			break;
			default:						break;
		}
		
		return oSheetCellFormatType;
	}
	
	@Override
	public SheetDateFormatType getSheetDateFormatType(int nType) {
	
		// A code n from 0 to 21 gives SHEET_DATE_(n+1); for example, 4 gives SHEET_DATE_5. 22
		// gives SHEET_DATE_MAX, and any other code returns null.
		SheetDateFormatType oSheetDateFormatType = null;
		
		switch(nType) {
			case 0:	oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_1;
					break;
			case 1:	oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_2;
					break;
			case 2: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_3;
					break;
			case 3: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_4;
					break;
			case 4: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_5;
					break;
			case 5: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_6;
					break;
			case 6: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_7;
					break;
			case 7: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_8;
					break;
			case 8: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_9;
					break;
			case 9: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_10;
					break;
			case 10: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_11;
					break;
			case 11: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_12;
					break;
			case 12: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_13;
					break;
			case 13: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_14;
					break;
			case 14: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_15;
					break;
			case 15: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_16;
					break;
			case 16: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_17;
					break;
			case 17: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_18;
					break;
			case 18: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_19;
					break;
			case 19: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_20;
					break;
			case 20: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_21;
					break;
			case 21: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_22;
					break;
			case 22: oSheetDateFormatType = SheetDateFormatType.SHEET_DATE_MAX;
					break;
			default:			break;
		}
		
	return oSheetDateFormatType;
		
	}
	
	@Override
	public SheetTimeFormatType getSheetTimeFormatType(int nType) {
	
		// Codes 0 to 6 give SHEET_TIME_1 to SHEET_TIME_7, and any other code returns null. That
		// includes 8 and 12, which getTimeFormatValue yields for SHEET_TIME_9 and SHEET_TIME_13.
		SheetTimeFormatType oSheetFormatTimeType = null;
		
		switch(nType) {
			case 0:	oSheetFormatTimeType = SheetTimeFormatType.SHEET_TIME_1;
					break;
			case 1:	oSheetFormatTimeType = SheetTimeFormatType.SHEET_TIME_2;
					break;
			case 2: oSheetFormatTimeType = SheetTimeFormatType.SHEET_TIME_3;
					break;
			case 3: oSheetFormatTimeType = SheetTimeFormatType.SHEET_TIME_4;
					break;
			case 4: oSheetFormatTimeType = SheetTimeFormatType.SHEET_TIME_5;
					break;
			case 5: oSheetFormatTimeType = SheetTimeFormatType.SHEET_TIME_6;
					break;
			case 6: oSheetFormatTimeType = SheetTimeFormatType.SHEET_TIME_7;
					break;
			default:			break;
		}
		
	return oSheetFormatTimeType;
		
	}
	
	
	/**
	 * 
	 * SHEET_FRACTION_TYPE type
	 *
	 * @param nType
	 */
	@Override
	public SheetFractionType getSheetFractionType(int nType) {
	
		// Codes 0 to 8 map in declared order and anything else gives null. setCellFractionFormat
		// relies on that null to decide whether nFraction is set.
		SheetFractionType oSheetFractionType = null;
		
		switch(nType) {
			case 0:	oSheetFractionType = SheetFractionType.SHEET_FRACTION_UPTO_1_DIGIT;
					break;
			case 1:	oSheetFractionType = SheetFractionType.SHEET_FRACTION_UPTO_2_DIGIT;
					break;
			case 2: oSheetFractionType = SheetFractionType.SHEET_FRACTION_UPTO_3_DIGIT;
					break;
			case 3: oSheetFractionType = SheetFractionType.SHEET_FRACTION_BY_2;
					break;
			case 4: oSheetFractionType = SheetFractionType.SHEET_FRACTION_BY_4;
					break;
			case 5: oSheetFractionType = SheetFractionType.SHEET_FRACTION_BY_8;
					break;
			case 6: oSheetFractionType = SheetFractionType.SHEET_FRACTION_BY_16;
					break;
			case 7: oSheetFractionType = SheetFractionType.SHEET_FRACTION_BY_10;
					break;
			case 8: oSheetFractionType = SheetFractionType.SHEET_FRACTION_BY_100;
					break;
			default:							break;
		}
		
	return oSheetFractionType;
		
	}
	
	@Override
	public SheetCellStylePreset getSheetCellStylePreset() {
	    
		// The struct comes from the engine and is filled in place by IGetCellStyleInfo, so that
		// call must run before nCellStyle is read.
		EV.SHEET_CELL_STYLE_INFO pInfo = mEvInterface.EV().getSheetCellStyleInfo();
	    mEvInterface.IGetCellStyleInfo(pInfo);	
	    
	    SheetCellStylePreset oSheetCellStylePreset = null;
	    
	    // The table has gaps. Codes 1, 2, 12, 13 and 14, any negative code and any code above 53
	    // fall to default and return null, so callers must handle a null preset.
	    switch(pInfo.nCellStyle) {
	    	
	    	case 0:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_STANDARD;
	    		break;
	    	case 3:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_COMMA;
	    		break;
	    	case 4:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_CURRENCY;
	    		break;	    		
	    	case 5:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_PERCENT;
	    		break;
	    	case 6:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_COMMA_0;
	    		break;
	    	case 7:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_CURRENCY_0;
	    		break;
	    	case 8:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_FOLLOWRED_HYPERLINK;
	    		break;
	    	case 9:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_HYPERLINK;
	    		break;
	    	case 10:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_MEMO;
	    		break;
	    	case 11:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_WARNNING;
	    		break;
	    	case 15:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_TITLE;
	    		break;
	    	case 16:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_TITLE1;
	    		break;
	    	case 17:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_TITLE2;
	    		break;
	    	case 18:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_TITLE3;
	    		break;
	    	case 19:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_TITLE4;
	    		break;
	    	case 20:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_INPUT;
	    		break;
	    	case 21:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_OUTPUT;
	    		break;
	    	case 22:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_CALC;
	    		break;
	    	case 23:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_CELL_CONFIRM;
	    		break;
	    	case 24:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_LINKED_CELL;
	    		break;
	    	case 25:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_SUMMARY;
	    		break;
	    	case 26:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_GOOD;
	    		break;
	    	case 27:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_BAD;
	    		break;
	    	case 28:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_NORMAL;
	    		break;
	    	case 29:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_BLUE_EMPHA_100;
	    		break;
	    	case 30:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_BLUE_EMPHA_20;
	    		break;
	    	case 31:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_BLUE_EMPHA_40;
	    		break;
	    	case 32:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_BLUE_EMPHA_60;
	    		break;
	    	case 33:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_RED_EMPHA_100;
	    		break;
	    	case 34:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_RED_EMPHA_20;
	    		break;
	    	case 35:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_RED_EMPHA_40;
	    		break;
	    	case 36:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_RED_EMPHA_60;
	    		break;
	    	case 37:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_PURPLE_EMPHA_100;
	    		break;
	    	case 38:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_PURPLE_EMPHA_20;
	    		break;
	    	case 39:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_PURPLE_EMPHA_40;
	    		break;
	    	case 40:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_PURPLE_EMPHA_60;
	    		break;	    		
	    	case 41:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_ORANGE_EMPHA_100;
	    		break;
	    	case 42:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_ORANGE_EMPHA_20;
	    		break;	    		
	    	case 43:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_ORANGE_EMPHA_40;
	    		break;	    		
	    	case 44:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_ORANGE_EMPHA_60;
	    		break;	    		
	    	case 45:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_SKY_EMPHA_100;
	    		break;	    		
	    	case 46:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_SKY_EMPHA_20;
	    		break;	    		
	    	case 47:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_SKY_EMPHA_40;
	    		break;	    		
	    	case 48:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_SKY_EMPHA_60;
	    		break;	    		
	    	case 49:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_GREEN_EMPHA_100;
	    		break;	    		
	    	case 50:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_GREEN_EMPHA_20;
	    		break;	    		
	    	case 51:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_GREEN_EMPHA_40;
	    		break;
	    	case 52:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_GREEN_EMPHA_60;
	    		break;
	    	case 53:
	    		oSheetCellStylePreset = SheetCellStylePreset.CELL_STYLE_INFO_TEXT;
	    		break;
	    		
	    	default:	
	    		break;
	    }
		
	    return oSheetCellStylePreset;
	    
	}	

	/**
	 * 
	 * cell format value(-1~12) return
	 *
	 * @param oSheetCellFormatType
	 */
	@Override
	public int getCellFormatValue(SheetCellFormatType oSheetCellFormatType) {
	
		// Inverse of getSheetCellFormatType, giving 0 to 12. -1 remains only for a constant not
		// listed, and a null argument throws NullPointerException at the switch, as Java enum
		// switches do.
		int nCellFormatValue = -1;
		
		switch(oSheetCellFormatType) {
		
			case SHEET_FORMAT_GENERAL:  			nCellFormatValue = 0;	break;
			case SHEET_FORMAT_NUMBER:  				nCellFormatValue = 1;	break;
			case SHEET_FORMAT_CURRENCY:  			nCellFormatValue = 2;	break;
			case SHEET_FORMAT_ACCOUNTING:  			nCellFormatValue = 3;	break;
			case SHEET_FORMAT_DATE:  	 			nCellFormatValue = 4;	break;
			case SHEET_FORMAT_TIME:  	 			nCellFormatValue = 5;	break;
			case SHEET_FORMAT_PERCENTAGE:  			nCellFormatValue = 6;	break;
			case SHEET_FORMAT_FRACTION:  			nCellFormatValue = 7;	break;
			case SHEET_FORMAT_SCIENTIFIC:   		nCellFormatValue = 8; 	break;
			case SHEET_FORMAT_TEXT:  	 			nCellFormatValue = 9;	break;
			case SHEET_FORMAT_ETC:  	 			nCellFormatValue = 10;	break;
			case SHEET_FORMAT_USERCUSTOM:  			nCellFormatValue = 11;	break;
			case SHEET_FORMAT_MAX:  				nCellFormatValue = 12;	break;
			
			default:	break;
		}
		
		return nCellFormatValue;
	}
	
	/**
	 * 
	 * dategroup term select
	 *
	 * @param oSheetDateFormatTermType
	 */
	@Override
	public int getDateFormatTermValue(SheetDateFormatTermType oSheetDateFormatTermType) {
	
		// BC gives 0 and AC gives 1. Any other constant gives -1, and null throws at the switch.
		int nDateFormatTermValue = -1;
		
		switch(oSheetDateFormatTermType) {
		
			case SHEET_DATE_TERM_BC:  			nDateFormatTermValue = 0;	break;
			case SHEET_DATE_TERM_AC:  			nDateFormatTermValue = 1;	break;
			default:	break;
		}
		
		return nDateFormatTermValue;
	}
	
	/**
	 * 
	 * LOCALE TYPE select
	 *
	 * @param oLocaleType
	 */
	@Override
	public int getLocaleValue(LocaleType oLocaleType) {
	
		// Converts to engine language codes: US English 34, Korean 1, simplified Chinese 28,
		// Russian 25. Other locales give -1. The setters in this class only request Korean or US
		// English.
		int nLocaleValue = -1;
		
		switch(oLocaleType) {
		
			case LOCALE_US_ENGLISH:  			nLocaleValue = 34;	break;
			case LOCALE_KOREAN:  				nLocaleValue = 1;	break;
			case LOCALE_S_CHINESE:  	 		nLocaleValue = 28;	break;
			case LOCALE_RUSSIAN:  				nLocaleValue = 25;	break;
			default:	break;
		}
		
		return nLocaleValue;
	}
	
	
	 /**
	  * 
	  * DateFormat type select
	  *
	  * @param oSheetDateFormatType
	  */
	  @Override
	  public int getDateFormatValue(SheetDateFormatType oSheetDateFormatType) {
		  
		  // Only four constants are mapped, each to its number minus one; every other constant
		  // gives -1. setCellDateFormat uses SHEET_DATE_1 and SHEET_DATE_22 as the bounds 0 and 21
		  // of a valid index.
		  int nDateFormatType = -1;
			
			switch(oSheetDateFormatType) {
			
				case SHEET_DATE_1:
					nDateFormatType = 0;	break;
				case SHEET_DATE_12:
					nDateFormatType = 11;	break;
				case SHEET_DATE_13:
					nDateFormatType = 12;	break;
				case SHEET_DATE_22:
					nDateFormatType = 21;	break;
				default:	break;
			}
			
		  return nDateFormatType;
	  }
	
		/**
		 * 
		 * TimeFormat type select
		 *
		 * @param oSheetTimeFormatType
		 */
		@Override
		public int getTimeFormatValue(SheetTimeFormatType oSheetTimeFormatType) {
		  
			// Each listed SHEET_TIME_n maps to n-1, and unlisted constants give -1.
			// setCellTimeFormat reads SHEET_TIME_1, SHEET_TIME_9 and SHEET_TIME_13 here as the
			// range bounds 0, 8 and 12.
			int nTimeFormatValue = -1;
				
				switch(oSheetTimeFormatType) {
				
					case SHEET_TIME_1: 
						nTimeFormatValue = 0;	break;						
					case SHEET_TIME_2: 
						nTimeFormatValue = 1;	break;
					case SHEET_TIME_3: 
						nTimeFormatValue = 2;	break;
					case SHEET_TIME_4: 
						nTimeFormatValue = 3;	break;
					case SHEET_TIME_5: 
						nTimeFormatValue = 4;	break;
					case SHEET_TIME_6: 
						nTimeFormatValue = 5;	break;
					case SHEET_TIME_7:
						nTimeFormatValue = 6;	break;
					case SHEET_TIME_9: 
						nTimeFormatValue = 8;	break;
					case SHEET_TIME_13:
						nTimeFormatValue = 12;	break;
					default:	break;
				}
				
			return nTimeFormatValue;
		}
	
	//************************************************************************//
	//	Sheet cell provider
	//************************************************************************//

	@Override
	public void setCellNumberFormat(int nDecimalPlaces,
									int nSeparate,
									int nNegative) {
		
		// Each format setter follows the same sequence: take the engine's SHEET_FORMAT struct, set
		// nFormat from getCellFormatValue and the fields that format needs, set bUndo to 1, then
		// apply it with ISheetFormat. Fields a setter does not assign are passed as the struct
		// already holds them.
		EV.SHEET_FORMAT oSheetFormat = mEvInterface.EV().getSheetFormat();
		// NUMBER maps to 1. Decimal places, separator and negative style are forwarded without
		// range checks.
		oSheetFormat.nFormat = getCellFormatValue(SheetCellFormatType.SHEET_FORMAT_NUMBER);
		oSheetFormat.nDecimalPlaces = nDecimalPlaces;
		oSheetFormat.bSeparate = nSeparate;
		oSheetFormat.nNegative = nNegative;
		oSheetFormat.bUndo = 1;
		
		mEvInterface.ISheetFormat(oSheetFormat);

	}
	
	@Override
	public void setCellPercentFormat(int nDecimalPlaces) {
		
		EV.SHEET_FORMAT oSheetFormat = mEvInterface.EV().getSheetFormat();
		// PERCENTAGE maps to 6; only the decimal places are set.
		oSheetFormat.nFormat = getCellFormatValue(SheetCellFormatType.SHEET_FORMAT_PERCENTAGE);
		oSheetFormat.nDecimalPlaces = nDecimalPlaces;
		oSheetFormat.bUndo = 1;
		
		mEvInterface.ISheetFormat(oSheetFormat);
	}
	
	@Override
	public void setCellScientificFormat(int nDecimalPlaces) {
    	
		EV.SHEET_FORMAT oSheetFormat = mEvInterface.EV().getSheetFormat();
		// SCIENTIFIC maps to 8; only the decimal places are set.
		oSheetFormat.nFormat = getCellFormatValue(SheetCellFormatType.SHEET_FORMAT_SCIENTIFIC);
		oSheetFormat.nDecimalPlaces = nDecimalPlaces;
		oSheetFormat.bUndo = 1;
		
		mEvInterface.ISheetFormat(oSheetFormat);
		
	}
	
	@Override
	public void setCellDateFormat(int nIndex,int nLocaleCode) {
		 
		EV.SHEET_FORMAT oSheetFormat = mEvInterface.EV().getSheetFormat();
		// DATE maps to 4.
		oSheetFormat.nFormat = getCellFormatValue(SheetCellFormatType.SHEET_FORMAT_DATE);
		
		//date term 0x00~0x0F 는 우선 0x00으로 설정
		if(nLocaleCode == 1) {
			// Locale code 1 selects Korean, engine code 1. Any other value, for example 0 or 34,
			// falls back to US English, engine code 34. Both branches set the date term to the
			// same 0x00.
			oSheetFormat.nLanguage = 
				getLocaleValue(LocaleType.LOCALE_KOREAN);
			oSheetFormat.nDateTerm = 0x00;
		} else {
			oSheetFormat.nLanguage = 
				getLocaleValue(LocaleType.LOCALE_US_ENGLISH);
			oSheetFormat.nDateTerm = 0x00;
		}
		
		// nIndex must lie between 0 and 21, the values getDateFormatValue gives for SHEET_DATE_1
		// and SHEET_DATE_22. For example, 25 fails the test and nDate is not assigned, but the
		// format is still applied with nFormat 4.
		if(nIndex >= getDateFormatValue(SheetDateFormatType.SHEET_DATE_1) && 
				nIndex <= getDateFormatValue(SheetDateFormatType.SHEET_DATE_22)) 
			oSheetFormat.nDate = nIndex;						
		
		oSheetFormat.bUndo = 1;
		mEvInterface.ISheetFormat(oSheetFormat);
	}
	
	@Override
	public void setCellTimeFormat(int nIndex,int nLocaleCode) {
		 
		EV.SHEET_FORMAT oSheetFormat = mEvInterface.EV().getSheetFormat();
	
		// TIME maps to 5. The language choice below follows the same locale-code-1 rule as
		// setCellDateFormat.
		oSheetFormat.nFormat = getCellFormatValue(SheetCellFormatType.SHEET_FORMAT_TIME);
	
		//기본 US base
		oSheetFormat.nLanguage = ( nLocaleCode == 1 ) ? 
				getLocaleValue(LocaleType.LOCALE_KOREAN) : 
					getLocaleValue(LocaleType.LOCALE_US_ENGLISH);
	
		// The upper bound depends on locale: Korean accepts 0 to 12 (SHEET_TIME_13) and others
		// accept 0 to 8 (SHEET_TIME_9). For example, index 10 sets nTime under Korean but is
		// skipped under US English, and the format is applied either way.
		if(nIndex >= getTimeFormatValue(SheetTimeFormatType.SHEET_TIME_1) && 
		   nIndex <= getTimeFormatValue( 
				   (nLocaleCode == 1) ? 
						   SheetTimeFormatType.SHEET_TIME_13 : SheetTimeFormatType.SHEET_TIME_9)) 
			oSheetFormat.nTime = nIndex;						

		// The date term is reset to 0x00 for time formats too, matching setCellDateFormat.
		oSheetFormat.nDateTerm = 0x00;
	
		oSheetFormat.bUndo = 1;
		mEvInterface.ISheetFormat(oSheetFormat);
	}
	
	@Override
	public void setCellFractionFormat(int nIndex,int nLocaleCode) {
		
		EV.SHEET_FORMAT oSheetFormat = mEvInterface.EV().getSheetFormat();
		// FRACTION maps to 7. The language follows the same rule as the date and time setters.
		oSheetFormat.nFormat = getCellFormatValue(SheetCellFormatType.SHEET_FORMAT_FRACTION);
		//기본 US base
		oSheetFormat.nLanguage = ( nLocaleCode == 1 ) ? 
				getLocaleValue(LocaleType.LOCALE_KOREAN) : 
					getLocaleValue(LocaleType.LOCALE_US_ENGLISH);
		
		// 범위 밖의 index는 fraction 값을 설정하지 않음
		SheetFractionType oSheetFractionType = getSheetFractionType(nIndex);
		// getSheetFractionType returns non-null only for 0 to 8, and every constant it can return
		// is listed below. So nFraction receives nIndex exactly when nIndex is in 0 to 8; for
		// example, 9 leaves it unassigned.
		if(oSheetFractionType != null) {
			switch(oSheetFractionType) {
				case SHEET_FRACTION_UPTO_1_DIGIT:
				case SHEET_FRACTION_UPTO_2_DIGIT:
				case SHEET_FRACTION_UPTO_3_DIGIT:
				case SHEET_FRACTION_BY_2:
				case SHEET_FRACTION_BY_4:
				case SHEET_FRACTION_BY_8:
				case SHEET_FRACTION_BY_16:
				case SHEET_FRACTION_BY_10:
				case SHEET_FRACTION_BY_100:
					oSheetFormat.nFraction = nIndex;
					break;
				default:
					break;
			}
		}
		oSheetFormat.bUndo = 1;
		mEvInterface.ISheetFormat(oSheetFormat);
	}
	

	@Override
	public void setCellCurrencyFormat(int nDecimalPlaces,int nCurrency, int nNegative) {

		EV.SHEET_FORMAT oSheetFormat = mEvInterface.EV().getSheetFormat();
		// CURRENCY maps to 2. The currency and negative-style codes are forwarded unchecked.
		oSheetFormat.nFormat = getCellFormatValue(SheetCellFormatType.SHEET_FORMAT_CURRENCY);
		oSheetFormat.nDecimalPlaces = nDecimalPlaces;
		oSheetFormat.nCurrency = nCurrency;
		oSheetFormat.nNegative = nNegative;
		oSheetFormat.bUndo = 1;
		mEvInterface.ISheetFormat(oSheetFormat);
	}
	
	@Override
	public void setCellAccountFormat(int nDecimalPlaces,int nAccounting) {
		
		EV.SHEET_FORMAT oSheetFormat = mEvInterface.EV().getSheetFormat();
		// ACCOUNTING maps to 3. The accounting code is forwarded unchecked.
		oSheetFormat.nFormat = getCellFormatValue(SheetCellFormatType.SHEET_FORMAT_ACCOUNTING);
		oSheetFormat.nDecimalPlaces = nDecimalPlaces;
		oSheetFormat.nAccounting = nAccounting;
		oSheetFormat.bUndo = 1;
		mEvInterface.ISheetFormat(oSheetFormat);
		
	}
	
	@Override
	public void setCellGenernalTextFormat(int nIndex) {
		
		EV.SHEET_FORMAT oSheetFormat = mEvInterface.EV().getSheetFormat();
		// nIndex is used as the raw nFormat code with no mapping or check. Per getCellFormatValue,
		// 0 is general and 9 is text.
		oSheetFormat.nFormat = nIndex;
		oSheetFormat.bUndo = 1;
		mEvInterface.ISheetFormat(oSheetFormat);
	}
	
	@Override
	public void insertCell(int nEvent) {
		// insertCell passes 1 as the first argument and deleteCell passes 0 to the same engine
		// call. nEvent is forwarded unchecked here.
		mEvInterface.ISheetInsertCell(1, nEvent);
	}
	
	@Override
	public void deleteCell(int nType) {
		// Only types 0 to 3 are accepted, and each is forwarded unchanged. Any other value, for
		// example 4, leaves nEvent at -1, and no engine call is made.
		int nEvent = -1;
		
		switch (nType) {
		case 0:	
			nEvent = 0;
			break;
		case 1:	
			nEvent = 1;
			break;
		case 2:
			nEvent = 2;
			break;
		case 3:
			nEvent = 3;
			break;
		default:
			break;
		}
		if(nEvent != -1)
			mEvInterface.ISheetInsertCell(0, nEvent);
	}
	
	@Override
	public void viewSelectionArea() {
		mEvInterface.ISetViewMode(5);
	}

	@Override
	public void setRowSize(int nValue) {
		// The first argument is 0 for rows and 1 for columns, the second is the size, and the
		// third is the auto-fit flag. The autoFit methods pass size 0 with flag 1.
		mEvInterface.ISheetSetRowColSize(0, nValue, 0);
	}

	@Override
	public void setColumnSize(int nValue) {
		mEvInterface.ISheetSetRowColSize(1, nValue, 0);
	}
	@Override
	public void autoFitRow() {
		mEvInterface.ISheetSetRowColSize(0, 0, 1);
	}

	@Override
	public void autoFitColumn() {
		mEvInterface.ISheetSetRowColSize(1, 0, 1);
	}
	
	@Override
	public void mergeSplitCells() {
		mEvInterface.ISheetMerge();
	}
	
	@Override
	public void insertRows(int nCount) {
		// Insert calls pass 1 and the requested count. deleteRow and deleteColumn pass 0 with
		// count 1, so each removes exactly one row or column.
		mEvInterface.ISheetInsertRows(1, nCount, 0);
		
	}
	
	@Override
	public void insertColumns(int nCount) {
		mEvInterface.ISheetInsertColumns(1, nCount, 0);
	}
	
	@Override
	public void deleteRow() {
		mEvInterface.ISheetInsertRows(0, 1, 0);
	}
	
	@Override
	public void deleteColumn() {
		mEvInterface.ISheetInsertColumns(0, 1, 0);
	}
	
	@Override
	public void unhideColumn() {
		// As in the size calls, the first argument is 1 for columns and 0 for rows. The second is
		// 1 to show and 0 to hide.
		mEvInterface.ISheetShowHideRowCol(1, 1, 0);
	}
	
	@Override
	public void hideColumn() {
		mEvInterface.ISheetShowHideRowCol(1, 0, 0);
	}
	
	@Override
	public void unhideRow() {
		mEvInterface.ISheetShowHideRowCol(0, 1, 0);
	}
	
	@Override
	public void hideRow() {
		mEvInterface.ISheetShowHideRowCol(0, 0, 0);
	}
	
	@Override
	// 모든 SheetCell의 정보
	public SheetCellInfo getSheetCellInfo() {
		// Copies the engine's cell info into the shared mSheetCellInfo. Each range is converted by
		// getRange into a new CellRange, so ranges from an earlier call are not overwritten,
		// though the holder's fields are.
		EV.SHEET_CELL_INFO oCurCellInfo = mEvInterface.IGetCellInfo();
		
		mSheetCellInfo.tRowHeader			= getRange(oCurCellInfo.tRowHeader);
		mSheetCellInfo.tColumnHeader		= getRange(oCurCellInfo.tColumnHeader);
		mSheetCellInfo.wRowHeight			= oCurCellInfo.wRowHeight;
		mSheetCellInfo.wColWidth			= oCurCellInfo.wColWidth;
		mSheetCellInfo.bProtectedRange		= oCurCellInfo.bProtectedRange;
		mSheetCellInfo.tActiveRange			= getRange(oCurCellInfo.tActiveRange);
		mSheetCellInfo.tSelectedRange		= getRange(oCurCellInfo.tSelectedRange);
		mSheetCellInfo.tEditTextRange		= getRange(oCurCellInfo.tEditTextRange);
		mSheetCellInfo.oFormulaErrInfo 		= getSheetFormulaErrInfo(oCurCellInfo.oFormulaErrInfo);
		
		return mSheetCellInfo;
	}
	
	/**
	 * Copies the row and column indices and the edge values nLeft, nTop, nRight and nBottom into a
	 * newly allocated CellRange. A null argument throws NullPointerException at the first field
	 * read.
	 */
	private CellRange getRange(EV.RANGE oRange) {
		CellRange oCellRange = new CellRange();
		oCellRange.nRow1	= oRange.nRow1;
		oCellRange.nCol1	= oRange.nCol1;
		oCellRange.nRow2	= oRange.nRow2;
		oCellRange.nCol2	= oRange.nCol2;
		oCellRange.nLeft	= oRange.nLeft;
		oCellRange.nTop		= oRange.nTop;
		oCellRange.nRight	= oRange.nRight;
		oCellRange.nBottom	= oRange.nBottom;
		return oCellRange;
	}
	
	private SheetFormulaErrInfo getSheetFormulaErrInfo(EV.SHEET_FORMULA_ERR_INFO oFormulaErrInfo) {
		// Builds a new error object on each call and reuses getRange for the indicator position.
		SheetFormulaErrInfo oSheetFormulaErrInfo = new SheetFormulaErrInfo();
		oSheetFormulaErrInfo.nErrorType			= oFormulaErrInfo.nErrorType;
		oSheetFormulaErrInfo.tIndicatorPos		= getRange(oFormulaErrInfo.tIndicatorPos);  
		return oSheetFormulaErrInfo;
	}
	
	@Override
	public int getCellType() {
		// The engine's cell type code is returned as is, with no mapping through the tables above.
		return mEvInterface.IGetCellType();
	}

	// 행삭제 가능여부에 대한 조건을 체크함  
	@Override
	public boolean isPossibleToDeleteRow()
	{
		return mEvInterface.IIsPossibleToDeleteRow();
	}
	
	//////////////////* get str format code *//////////////////////////
	@Override
	public int getSheetTimeFormatCodeCount(int a_nLocale)
	{
		// These four methods forward locale and calendar codes unchanged to the engine. The codes
		// are not converted through getLocaleValue, so callers must pass engine values.
		return mEvInterface.IGetSheetTimeFormatCodeCount(a_nLocale);
	}
	
	@Override
	public int getSheetDateFormatCodeCount(int a_nLocale, int a_nCalendarType)
	{
		return mEvInterface.IGetSheetDateFormatCodeCount(a_nLocale, a_nCalendarType);
	}
	
	@Override
	public String[] getSheetTimeFormatCodeList(int a_nLocale)
	{
		return mEvInterface.IGetSheetTimeFormatCodeList(a_nLocale);
	}
	
	@Override
	public String[] getSheetDateFormatCodeList(int a_nLocale, int a_nCalendarType)
	{
		return mEvInterface.IGetSheetDateFormatCodeList(a_nLocale, a_nCalendarType);
	}
	
}
