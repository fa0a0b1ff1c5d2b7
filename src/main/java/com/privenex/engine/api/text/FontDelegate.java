/*
 * Edits character formatting through a read-modify-write cycle. Each setter fetches the engine's
 * current FONT_INFO, changes the fields it needs, adjusts nMaskFontAtt, sets bUndo to 1 and writes
 * the struct back with ISetFontAttribute. Some setters assign the mask outright, while others OR
 * bits into the mask the engine returned, so the mask sent depends on the method. The no-argument
 * bold, italic and strike setters toggle from the current state, which for sheets comes from the
 * cell format. getFontInfo fills and returns the DocFontInfo given to the constructor.
 */
package com.privenex.engine.api.text;

import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;
import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.office.evengine.EV;

class FontDelegate extends BaseEngineAPI {

	/**
	 * getFontInfo overwrites and returns this same object on every call, so a caller holding it
	 * sees values from later calls.
	 */
	protected TextAPI.DocFontInfo mDocFontInfo;
	
	public FontDelegate(TextAPI.DocFontInfo oFontinfo) {
		mDocFontInfo = oFontinfo;
	}

	void setFontSize(float fSize) {

		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		oFontInfo.fFSize			= fSize;
		// The mask is assigned, not OR-ed, so any mask bits the engine returned are dropped; bit
		// 0x40 of the extended mask is also cleared, as in setFontColor.
		oFontInfo.nMaskFontAtt	= 4;	
		oFontInfo.bUndo			= 1;
		
		oFontInfo.nMaskFontAttEx &= ~0x40;
		
		mEvInterface.ISetFontAttribute(oFontInfo);
	}

	void setFontColor(int nColor) {
		
		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		oFontInfo.nFColor			= nColor;
		// Here the mask is OR-ed onto what the engine returned, so mask bits already set stay in
		// the request, and only 0x04000000 is cleared.
		oFontInfo.nMaskFontAtt	|= 0x4000;
		oFontInfo.nMaskFontAtt	&= ~0x04000000;
		oFontInfo.nMaskFontAttEx &= ~0x40;
		oFontInfo.bUndo			= 1;
		
		mEvInterface.ISetFontAttribute(oFontInfo);
	}
	void setFontFace(String strFontFace) {

		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		oFontInfo.szEngFontName	= strFontFace;
		// The same face goes into both szEngFontName and szHanFontName.
		oFontInfo.szHanFontName	= strFontFace;
		oFontInfo.nMaskFontAtt	= 3;
		oFontInfo.bUndo			= 1;
		
		mEvInterface.ISetFontAttribute(oFontInfo);
	}

	void setFontBGColor(int nColor) {
		
		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		oFontInfo.nBColor			= nColor;
		oFontInfo.nMaskFontAtt	= 32768;
		oFontInfo.bUndo			= 1;
		
		mEvInterface.ISetFontAttribute(oFontInfo);
	}

	void setFontEffectEmboss(int nType, int nOnOff) {
		
		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		switch(nType) {
		// Clears bits 8 and 4 with masks 0x10000 and 0x20000, leaving bit 0x20 untouched.
		case 0 :	
			oFontInfo.nMaskFontAtt	|= 0x10000;
			oFontInfo.nMaskFontAtt	|= 0x20000;
			oFontInfo.nFontAtt		&= ~8;		
			oFontInfo.nFontAtt		&= ~4;		
			break;
		case 1 :
			// Cases 1 and 2 also clear bit 0x20 under mask 0x200 and clear the other case's bit.
			// nOnOff 1 sets the chosen bit; any other value clears it.
			oFontInfo.nMaskFontAtt	|= 0x200;
			oFontInfo.nFontAtt		&= ~0x20;		
			oFontInfo.nMaskFontAtt	|= 0x10000;
			oFontInfo.nMaskFontAtt	|= 0x20000;
			oFontInfo.nFontAtt		&= ~4;		
			if ( 1 == nOnOff )
				oFontInfo.nFontAtt		|= 8;	
			else
				oFontInfo.nFontAtt		&= ~8;	
			break;
		case 2 :
			oFontInfo.nMaskFontAtt	|= 0x200;
			oFontInfo.nFontAtt		&= ~0x20;		
			oFontInfo.nMaskFontAtt	|= 0x10000;
			oFontInfo.nMaskFontAtt	|= 0x20000;
			oFontInfo.nFontAtt		&= ~8;		
			if ( 1 == nOnOff )
				oFontInfo.nFontAtt		|= 4;	
			else
				oFontInfo.nFontAtt		&= ~4;	
			break;
		}
		
		// An nType outside 0 to 2 changes no flags but still writes the struct back.
		oFontInfo.bUndo = 1;

		mEvInterface.ISetFontAttribute(oFontInfo);
	}


	void setFontUnderLine(TextAPI.FontUnderlineType oUnderlineType, boolean bSet) {
		
		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();

		switch(oUnderlineType) {
			case SINGLE			: oFontInfo.nUNum = 1;		break;
			case DOUBLE			: oFontInfo.nUNum = 3;		break;
			case THICK			: oFontInfo.nUNum = 11;		break;
			case DOTTED			: oFontInfo.nUNum = 4;		break;
			case DASH			: oFontInfo.nUNum = 5;		break;
			case DOTDASH		: oFontInfo.nUNum = 7;		break;
			case WAVY			: oFontInfo.nUNum = 9;		break;
			case WAVYHEAVY		: oFontInfo.nUNum = 17;		break;
			case WAVYDOUBLE		: oFontInfo.nUNum = 10;		break;
			// Types without a case keep the nUNum read from the engine.
			default				: break;
		}
		
		
		oFontInfo.nMaskFontAtt	= 128;
		
		// sheets keep the underline flag set and clear the underline type to remove it
		if (getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET) {
			oFontInfo.nFontAtt	    |= 0x100;
			if (!bSet)
				oFontInfo.nUNum = 0x0000;
			}
		else {
			// Outside sheets, bSet only sets or clears bit 0x100, and nUNum keeps the mapped type.
			if (bSet) 	oFontInfo.nFontAtt		|= 0x100;
			else	    oFontInfo.nFontAtt	    &= ~0x100;
			}
		
		oFontInfo.bUndo		= 1;
		mEvInterface.ISetFontAttribute(oFontInfo);
	}

	void setFontUnderLineColor(int nColor) {

		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		oFontInfo.nMaskFontAtt	= 4194304;
		// Bit 0x100 is set in nFontAtt along with the color.
		oFontInfo.nFontAtt	    |= 0x100;
		oFontInfo.nUColor			= nColor;
		oFontInfo.bUndo			= 1;
		
		mEvInterface.ISetFontAttribute(oFontInfo);
	}
	
	void setFontBold() {

		int nAtt = 0;
		
		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		// for sheets the current state comes from the cell format
		if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET) {
			EV.SHEET_FORMAT_INFO oFormatInfo = mEvInterface.IGetFormatInfo();
			// 1024 equals 0x400, so a bold cell gives nAtt 1024 and the test below clears the bit;
			// any other bBold gives 0 and sets it.
			if(oFormatInfo.bBold == 1)
				nAtt = 1024;			
		} else {
			nAtt = oFontInfo.nFontAtt;
		}
		
		oFontInfo.nMaskFontAtt	= 32;		
		
		// Toggles bit 0x400: it is set when absent from nAtt and cleared when present.
		if ( 0 == (nAtt & 0x400) )
			oFontInfo.nFontAtt	|= 0x400;
		else
			oFontInfo.nFontAtt	&= ~0x400;
		
		oFontInfo.bUndo = 1;
		mEvInterface.ISetFontAttribute(oFontInfo);
	}

	void setFontItalic() {

		int nAtt = 0;
		
		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET) {
			EV.SHEET_FORMAT_INFO oFormatInfo = mEvInterface.IGetFormatInfo();
			// Same pattern as bold: 512 equals the 0x200 bit tested below.
			if(oFormatInfo.bItalic == 1)
				nAtt = 512;			
		} else {
			nAtt = oFontInfo.nFontAtt;
		}
		
		oFontInfo.nMaskFontAtt	= 64;		
		
		if ( 0 == (nAtt & 0x200) )
			oFontInfo.nFontAtt	|= 0x200;
		else
			oFontInfo.nFontAtt	&= ~0x200;
		
		oFontInfo.bUndo = 1;
		mEvInterface.ISetFontAttribute(oFontInfo);
	}

	void setFontStrike() {
		
		int nAtt = 0;
		
		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET) {
			EV.SHEET_FORMAT_INFO oFormatInfo = mEvInterface.IGetFormatInfo();
			// 128 equals the 0x80 bit tested below. On sheets nAtt never holds 0x4000, so the
			// 0x4000 branch runs only for other documents.
			if(oFormatInfo.bStrikeout == 1)
				nAtt = 128;
		} else {
			nAtt = oFontInfo.nFontAtt;
		}
		
		oFontInfo.nMaskFontAtt  = 256;
		// A set 0x4000 bit is cleared and mask 2097152 is added. setFontDStrike does the reverse
		// with 0x80 and mask 0x100, so these toggles never leave both bits on.
		if ( 0x4000 == ( nAtt & 0x4000 ) ) {
			oFontInfo.nMaskFontAtt	|= 2097152;
			oFontInfo.nFontAtt	&= ~0x4000;
		}
		
		if ( 0 == (nAtt & 0x80 ) )
			oFontInfo.nFontAtt	|= 0x80;
		else
			oFontInfo.nFontAtt	&= ~0x80;
		
		oFontInfo.bUndo = 1;
		mEvInterface.ISetFontAttribute(oFontInfo);
	}

	void setFontBold(boolean on) {
		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		// Unlike the no-argument toggles, the explicit on/off forms never read sheet format info
		// and always use a fixed mask.
		oFontInfo.nMaskFontAtt = 32;		
		
		if (on)
			oFontInfo.nFontAtt	|= 0x400;
		else
			oFontInfo.nFontAtt	&= ~0x400;
		
		oFontInfo.bUndo = 1;
		mEvInterface.ISetFontAttribute(oFontInfo);
	}

	void setFontItalic(boolean on) {
		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		oFontInfo.nMaskFontAtt = 64;
		
		if (on)
			oFontInfo.nFontAtt	|= 0x200;
		else
			oFontInfo.nFontAtt	&= ~0x200;
		
		oFontInfo.bUndo = 1;
		mEvInterface.ISetFontAttribute(oFontInfo);
	}

	void setFontStrike(boolean on) {
		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		oFontInfo.nMaskFontAtt = 256;		
		
		if (on)
			oFontInfo.nFontAtt	|= 0x80;
		else
			oFontInfo.nFontAtt	&= ~0x80;
		
		oFontInfo.bUndo = 1;
		mEvInterface.ISetFontAttribute(oFontInfo);
	}

	void setFontDStrike() {

		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		oFontInfo.nMaskFontAtt	= 2097152;	
		

		// Unlike setFontStrike, this reads the current state from the engine font info even for
		// sheets.
		if ( 0x80 == ( oFontInfo.nFontAtt & 0x80 ) ) {
			oFontInfo.nMaskFontAtt	|= 0x100;	
			oFontInfo.nFontAtt		&= ~0x80;
		}

		if ( 0 == (oFontInfo.nFontAtt & 0x4000) )
			oFontInfo.nFontAtt	|= 0x4000;
		else
			oFontInfo.nFontAtt	&= ~0x4000;

		oFontInfo.bUndo = 1;
		mEvInterface.ISetFontAttribute(oFontInfo);
	}


	void setFontOutline() {

		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
		
		oFontInfo.nMaskFontAtt	= 512;
		
		// Bits 8 and 4, which setFontEffectEmboss sets, are cleared under their own mask bits
		// before bit 0x20 is toggled, whichever way it goes.
		if ( 0 != (oFontInfo.nFontAtt & 8) ) {
			oFontInfo.nMaskFontAtt	|= 0x10000;
			oFontInfo.nFontAtt		&= ~8;	
		}
		
		if ( 0 != (oFontInfo.nFontAtt & 4) ) {
			oFontInfo.nMaskFontAtt	|= 0x20000;
			oFontInfo.nFontAtt		&= ~4;	
		}
		
		if ( 0 == ( oFontInfo.nFontAtt & 0x20 ) )
			oFontInfo.nFontAtt	|= 0x20;
		else
			oFontInfo.nFontAtt	&= ~0x20;
		
		oFontInfo.bUndo = 1;
		mEvInterface.ISetFontAttribute(oFontInfo);
	}

	void setFontScript(int nType) {

		EV.FONT_INFO oFontInfo = mEvInterface.IGetFontAttInfo_Editor();
	
		// Bits 1 and 2 are cleared first. Case 2 then sets 1, case 3 sets 2, and case 1 leaves
		// both clear. Any other nType writes back with both bits cleared and the engine's mask
		// unchanged.
		oFontInfo.nFontAtt &= ~1;
		oFontInfo.nFontAtt &= ~2;
		
		switch(nType) {
		case 1 :
			oFontInfo.nMaskFontAtt	|= 0x2000;
			oFontInfo.nMaskFontAtt	|= 0x1000;
			oFontInfo.nMaskFontAtt &= ~0x4000;
			oFontInfo.nMaskFontAtt &= ~0x8000;
			oFontInfo.nFontAtt &= ~1;
			oFontInfo.nFontAtt &= ~2;
			break;
		case 2 :
			oFontInfo.nMaskFontAtt	|= 0x2000;
			oFontInfo.nMaskFontAtt &= ~0x4000;
			oFontInfo.nMaskFontAtt &= ~0x8000;
			oFontInfo.nFontAtt |= 1;
			oFontInfo.nFontAtt &= ~2;
			break;
		case 3 :
			oFontInfo.nMaskFontAtt &= ~0x2000;
			oFontInfo.nMaskFontAtt |= 0x1000;
			oFontInfo.nMaskFontAtt &= ~0x4000;
			oFontInfo.nMaskFontAtt &= ~0x8000;
			oFontInfo.nFontAtt &= ~1;
			oFontInfo.nFontAtt |= 2;
			break;
		}
		
		oFontInfo.bUndo = 1;
		mEvInterface.ISetFontAttribute(oFontInfo);
	}

	/** 폰트 대소문자 변경	*/
	void setFontCase(boolean isUpper)
	{
		// Passes 2 when isUpper is true and 3 otherwise.
		if(isUpper)
			mEvInterface.IChangeCase(2);
		else
			mEvInterface.IChangeCase(3);
	}
	
	TextAPI.DocFontInfo getFontInfo() {
		
		EV.FONT_INFO  oEVFontInfo 	= mEvInterface.IGetFontAttInfo_Editor();
		
		// Only these fields are copied. szHanFontName, nWidth, nHeight and bUndo in mDocFontInfo
		// keep their earlier values, although setFontAtt reads them.
		mDocFontInfo.szEngFontName = oEVFontInfo.szEngFontName;
		mDocFontInfo.fFSize = oEVFontInfo.fFSize;
		mDocFontInfo.nUNum = oEVFontInfo.nUNum;
		mDocFontInfo.nFColor = oEVFontInfo.nFColor;
		mDocFontInfo.nBColor = oEVFontInfo.nBColor;
		mDocFontInfo.nUColor = oEVFontInfo.nUColor;
		mDocFontInfo.nFontAtt = oEVFontInfo.nFontAtt;
		
		mDocFontInfo.nMaskFontAtt = oEVFontInfo.nMaskFontAtt;
		
		return mDocFontInfo;
	}
	
	String[] getUseFontNames() {
		return mEvInterface.IGetUseFontNames();
	}
	
	void setFontAtt(TextAPI.DocFontInfo oDocFontInfo) {
		EV.FONT_INFO  oEVFontInfo 	= mEvInterface.IGetFontAttInfo_Editor();
		
		// Every field comes from the caller, including bUndo and the mask, so both are the
		// caller's choice here.
		oEVFontInfo.szEngFontName 	= oDocFontInfo.szEngFontName;
		oEVFontInfo.szHanFontName 	= oDocFontInfo.szHanFontName;
		oEVFontInfo.fFSize			= oDocFontInfo.fFSize;
		oEVFontInfo.nUNum			= oDocFontInfo.nUNum;
		oEVFontInfo.nMaskFontAtt	= oDocFontInfo.nMaskFontAtt;
		oEVFontInfo.nFontAtt		= oDocFontInfo.nFontAtt;
		oEVFontInfo.nFColor			= oDocFontInfo.nFColor;
		oEVFontInfo.nBColor			= oDocFontInfo.nBColor;
		oEVFontInfo.nUColor			= oDocFontInfo.nUColor;
		oEVFontInfo.nWidth			= oDocFontInfo.nWidth;
		oEVFontInfo.nHeight			= oDocFontInfo.nHeight;
		oEVFontInfo.bUndo			= oDocFontInfo.bUndo;

		mEvInterface.ISetFontAttribute(oEVFontInfo);
	}
	
	void setWordFontShadow(int nApply, int nColor)
	{
		// Fetches shading info with argument 0, changes only the apply target and fill color, and
		// writes the struct back.
		EV.WORD_SHADING_INFO oShadowInfo = mEvInterface.IGetWordShadingInfo(0);
		oShadowInfo.nApplyTo = nApply;
		oShadowInfo.lShadingFillColor = nColor;
		mEvInterface.ISetWordShadingInfo(oShadowInfo);
	}
	
	int getUseFontCount() 
	{
		return mEvInterface.IGetUseFontCount();
	}
}
