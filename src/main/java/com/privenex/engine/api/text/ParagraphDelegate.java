/*
 * Translates the text API's paragraph settings into calls on the engine interface inherited from
 * BaseEngineAPI, and reads them back. Most setters build one paragraph attribute record through
 * SetParaMask, passing one mask value and putting data only in the field that mask goes with.
 * Sheet cell alignment goes to separate cell alignment calls, and bullets, indentation and
 * wrapping call the engine directly. getParaInfo refreshes the shared ParaInfo by decoding that
 * same record, so the codes each setter sends and the codes updateParaInfo decodes must stay in
 * step.
 */
package com.privenex.engine.api.text;

import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;
import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.engine.api.text.TextAPI.LINE_SPACING_TYPE;
import com.privenex.engine.api.text.TextAPI.PARA_ALIGN;
import com.privenex.engine.api.text.TextAPI.PARA_TEXTFLOW;
import com.privenex.engine.api.text.TextAPI.ParaInfo;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;

class ParagraphDelegate extends BaseEngineAPI implements E {

	/**
	 * Overwritten in place by updateParaInfo; getParaInfo returns this same object, so a caller
	 * holding it sees each later refresh.
	 */
	protected ParaInfo mParaInfo;
	
	public ParagraphDelegate(ParaInfo oPara) {
		mParaInfo = oPara;	
	}
	
	/**
	 * Takes one of three paths. Sheet cells (object type other than 6) use cell alignment, with
	 * codes 1-3 for horizontal and 0-2 for vertical. Object type 6 on a sheet and all other
	 * editors use codes 0-7, where 0-4 are horizontal and 5-7 vertical. bUndo reaches only the
	 * SetParaMask path.
	 */
	public void setParaAlign(PARA_ALIGN oAlign, boolean bUndo)
	{
		boolean bHorizontal = true;
		int nAlign = -1;

	    if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET && getObjectType() != 6)    //for sheet
	    {
	    	switch (oAlign)
    		{
    			case LEFT:		nAlign = 1;	break;
    			case CENTER:	nAlign = 2;	break;
    			case RIGHT:		nAlign = 3;	break;
    			case TOP:
    				nAlign = 0;
    				bHorizontal = false;
    				break;
    			case MIDDLE:
    				nAlign = 1;
    				bHorizontal = false;
    				break;
    			case BOTTOM:	
    				nAlign = 2;
    				bHorizontal = false;
    				break;
    				
	    		case NONE:
    			case JUSTIFY:
    			case DISTRIBUTE:
    			// NONE, JUSTIFY and DISTRIBUTE leave nAlign at -1 with bHorizontal still true, so
    			// the horizontal call below is made with -1.
    			default:
    				break;
    		}
    	
	    	// keep the other direction's current alignment
	    	int nValue = -1;
	    	// Only one direction changes per call, so the other direction is read from the current
	    	// format info and converted into the same code range; an engine value with no case
	    	// leaves nValue at -1. Example: CENTER with a current vertical value of 270 calls
	    	// ISheetSetAlignment(2, 1, 0, true).
	    	if(bHorizontal)
	    	{
	    		switch(mEvInterface.IGetFormatInfo().wVerticalAlignment)
	    		{
	    			case 269:	nValue = 0;	break;
	    			case 270:	nValue = 1;	break;
	    			case 271:	nValue = 2;	break;
	    		}
	    		
	    		mEvInterface.ISheetSetAlignment(nAlign, nValue, 0, true);
	    	}
	    	else
	    	{
	    		// Here the horizontal value is carried over, and 0 and unknown values both give
	    		// -1. Example: BOTTOM with a current horizontal value of 266 calls
	    		// ISheetSetAlignment(2, 2, 0, true).
	    		switch(mEvInterface.IGetFormatInfo().wHorizontalAlignment)
	    		{
	    			case 0:		nValue = -1;	break;
	    			case 265:	nValue = 1;		break;
	    			case 266:	nValue = 2;		break;
	    			case 267:	nValue = 3;		break;
	    		}
	    		
	    		mEvInterface.ISheetSetAlignment(nValue, nAlign, 0, true); 
	    	}
	    }
	    else
	    {
	    	switch (oAlign)
	    	{
	    		case LEFT:		nAlign = 0;		break;
	    		case CENTER:	nAlign = 1;		break;
	    		case RIGHT:		nAlign = 2;		break;
	    		case JUSTIFY:	nAlign = 3;		break;
	    		case DISTRIBUTE:nAlign = 4;		break;
	    		case TOP:
	    			nAlign = 5;
	    			bHorizontal = false;
	    			break;
	    		case MIDDLE:
	    			nAlign = 6;
	    			bHorizontal = false;
	    			break;
	    		case BOTTOM:
	    			nAlign = 7;
	    			bHorizontal = false;
	    			break;

	    		case NONE:
	    		// NONE keeps bHorizontal true, so it is sent through the horizontal mask as -1.
	    		default:		nAlign = -1;
	    	}

			// Object type 6 on a sheet passes the 0-7 code straight to IParagraphAlign, with no
			// mask and no undo flag.
			if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET && getObjectType() == 6)
			{
				mEvInterface.IParagraphAlign(nAlign);
			}
			else
			{
				// Example: MIDDLE sends mask 256 with a_VAlign 6, and RIGHT sends mask 1 with
				// a_HAlign 2.
				if(bHorizontal)
				{
					// horizontal align mask
					SetParaMask(1, 0, nAlign, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, bUndo); 
				}
				else
				{
					// vertical align mask
					SetParaMask(256, nAlign, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, bUndo); 
				}			
			}
	   }
	}
	
	/**
	 * Fetches the engine's paragraph attribute record, overwrites every field with the arguments
	 * and hands it back through ISetParaAttribute. Each caller passes one mask and a value only in
	 * the matching field, with 0 elsewhere. The masks used are distinct powers of two, except 24,
	 * which is 8 plus 16 for line spacing type and value together.
	 */
	private void SetParaMask(int a_nMask, int a_VAlign, int a_HAlign, int a_nLeftMargineValue, int a_nRightMarginValue, int a_nFirstLineType, int a_nFirstLineValue,
			  int a_nLineSpace, double a_nLineSpaceValue, int a_nParaTopValue, int a_nParaBottomValue,
			  int a_nParaBidi, int a_nTextFlow, boolean bUndo)
	{
		EV.PARAATT_INFO oParaAttInfo = mEvInterface.IGetParaAttInfo_Editor();
		oParaAttInfo.a_MaskAtt		  = a_nMask;		   
		oParaAttInfo.a_VAlign		  = a_VAlign;		   
		oParaAttInfo.a_HAlign		  = a_HAlign;		   
		oParaAttInfo.a_LeftMargineValue	  = a_nLeftMargineValue;		   
		oParaAttInfo.a_RightMarginValue    = a_nRightMarginValue;		   
		oParaAttInfo.a_FirstLineType	  = a_nFirstLineType;		   
		oParaAttInfo.a_FirstLineValue	  = a_nFirstLineValue;		   
		oParaAttInfo.a_LineSpace		  = a_nLineSpace;		   
		oParaAttInfo.a_LineSpaceValue	  = a_nLineSpaceValue;		   
		oParaAttInfo.a_ParaTopValue		  = a_nParaTopValue;		   
		oParaAttInfo.a_ParaBottomValue	  = a_nParaBottomValue;		   
		oParaAttInfo.a_Bidi	  = a_nParaBidi;	
		oParaAttInfo.a_Flow				  = a_nTextFlow;
		
		// The record holds undo as an int, so the flag becomes 1 or 0.
		if(bUndo)
			oParaAttInfo.a_Undo = 1;
		else
			oParaAttInfo.a_Undo = 0;

		mEvInterface.ISetParaAttribute(oParaAttInfo);	
	}
	
	/**
	 * Passes the numbering and type codes, with fixed values for the other engine arguments; the
	 * third argument is 1 here but 0 in setBulletStartNumber.
	 */
	public void setBulletNumbering(int nNumbering, int nType, boolean bNumberReset) {
		mEvInterface.IBulletNumbering(nNumbering, nType, 1, 0, 2, -16777216L, 10000);
	}

	public void setBulletStartNumber(int nNumbering, int nType, boolean bNumberReset, int startNumber) {
		// Word documents set the start value through the numbering value call. Other editors
		// reissue IBulletNumbering with the start number as the fourth argument and the same fixed
		// trailing values.
		if(getDocType() == UI_EDITOR_TYPE.EDITOR_WORD) {
			mEvInterface.INumberingSetValue(true, false, true, startNumber);
		} else {
			mEvInterface.IBulletNumbering(nNumbering, nType, 0, startNumber, 2, -16777216L, 10000);
		}
	}

	public void setParaIndentation(int nIdentation)	{
		mEvInterface.IIndentation(nIdentation);
	}

	/**
	 * Mask 64 fills a_LeftMargineValue. This setter and the right margin, first line, before and
	 * after setters always record undo.
	 */
	public void setLeftMargin(int nValue)
	{
		SetParaMask(64, 0, 0, nValue, 0, 0, 0, 0, 0, 0, 0, 0, 0, true);
	}

	public void setRightMargin(int nValue)
	{
		SetParaMask(128, 0, 0, 0, nValue, 0, 0, 0, 0, 0, 0, 0, 0, true);
	}
	
	/**
	 * Mask 32 fills a_FirstLineValue, and a_FirstLineType is sent as 0.
	 */
	public void setFirstLineMargin(int nValue)
	{
		SetParaMask(32, 0, 0, 0, 0, 0, nValue, 0, 0, 0, 0, 0, 0, true);
	}

	/**
	 * Codes 1-4 mirror the a_LineSpace decoding in updateParaInfo, and NONE sends -1 together with
	 * the given value. Example: FIX with 12.0 sends mask 24, a_LineSpace 2 and a_LineSpaceValue
	 * 12.0.
	 */
	public void setLineSpacing(LINE_SPACING_TYPE oType, double nValue, boolean undo)
	{
		int nType = -1;
		switch (oType)
		{
			case PERCENTAGE:	nType = 1;	break;
			case ATLEAST:		nType = 3;	break;
			case FIX:			nType = 2;	break;
			case MULTIPLE:		nType = 4;	break;
			case NONE:
			default:
				break;
		}
		// line space type and value masks
		SetParaMask(24, 0, 0, 0, 0, 0, 0, nType, nValue, 0, 0, 0, 0, undo);
	}

	/**
	 * Mask 2048 fills a_ParaTopValue; setParaAfter uses 4096 for a_ParaBottomValue.
	 */
	public void setParaBefore(int nValue) {
		SetParaMask(2048, 0, 0, 0, 0, 0, 0, 0, 0, nValue, 0, 0, 0, true);
	}

	public void setParaAfter(int nValue) {
		SetParaMask(4096, 0, 0, 0, 0, 0, 0, 0, 0, 0, nValue, 0, 0, true);
	}

	/**
	 * BIDI_LTR and BIDI_RTL go to a_Bidi as 0 or 1 under mask 8192. Every other value, NONE
	 * included as -1, goes to a_Flow under mask 16384 with codes 1-7.
	 */
	public void setTextDirection(PARA_TEXTFLOW oType) 
	{
		int nType = -1;
		boolean bBIDI = false;
		switch (oType)
		{
			case GARO:			nType = 1;	break;
			case GARO_ROTATE:	nType = 2;	break;
			case SERO:			nType = 3;	break;
			case SERO_90:		nType = 4;	break;
			case SERO_270:		nType = 5;	break;
			case SERO_RTL:		nType = 6;	break;
			case SERO_LTR:		nType = 7;	break;
			case BIDI_LTR:		bBIDI = true;	nType = 0;	break;
			case BIDI_RTL:		bBIDI = true;	nType = 1;	break;
			case NONE:
			default:
					break;
		}
		if(bBIDI)
		{
			SetParaMask(8192, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, nType, 0, true);
		}
		else
		{
			SetParaMask(16384, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, nType, true);
		}
	}

	/**
	 * Queries the engine on each call, so values set since the previous call are reflected.
	 */
	public ParaInfo getParaInfo()
	{
		updateParaInfo();
		return mParaInfo;
	}

	/**
	 * Decodes the record SetParaMask writes. Sheets use 0-2 for both directions, and other editors
	 * use 0-4 for horizontal and 5-7 for vertical, matching setParaAlign's non-sheet codes. A code
	 * with no case leaves the earlier ParaInfo value in place instead of resetting it to NONE.
	 */
	private void updateParaInfo()
	{
		EV.PARAATT_INFO evParaInfo = mEvInterface.IGetParaAttInfo_Editor();
        if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET)
        {
                switch(evParaInfo.a_VAlign)
                {
                case 0:
                        mParaInfo.oVAlignInfo = PARA_ALIGN.TOP;
                        break;
                case 1:
                        mParaInfo.oVAlignInfo = PARA_ALIGN.MIDDLE;
                        break;
                case 2:
                        mParaInfo.oVAlignInfo = PARA_ALIGN.BOTTOM;
                        break;
                }
                
                switch(evParaInfo.a_HAlign)
                {
                case 0:
                        mParaInfo.oHAlignInfo = PARA_ALIGN.LEFT;
                        break;
                case 1:
                        mParaInfo.oHAlignInfo = PARA_ALIGN.CENTER;
                        break;
                case 2:
                        mParaInfo.oHAlignInfo = PARA_ALIGN.RIGHT;
                        break;
                }
        }
        else
        {
                switch(evParaInfo.a_HAlign)
                {
                case 0:		mParaInfo.oHAlignInfo = PARA_ALIGN.LEFT;       break;
                case 1:		mParaInfo.oHAlignInfo = PARA_ALIGN.CENTER;     break;
                case 2:		mParaInfo.oHAlignInfo = PARA_ALIGN.RIGHT;      break;
                case 3:		mParaInfo.oHAlignInfo = PARA_ALIGN.JUSTIFY;    break;
                case 4:		mParaInfo.oHAlignInfo = PARA_ALIGN.DISTRIBUTE; break;
                }
                
                switch(evParaInfo.a_VAlign)
                {
                case 5:		mParaInfo.oVAlignInfo = PARA_ALIGN.TOP;        break;
                case 6:		mParaInfo.oVAlignInfo = PARA_ALIGN.MIDDLE;     break;
                case 7:		mParaInfo.oVAlignInfo = PARA_ALIGN.BOTTOM;     break;
                }
        }
        switch(evParaInfo.a_Bidi)
        {
        case 0:  mParaInfo.oBIDIInfo = PARA_TEXTFLOW.BIDI_LTR; break;
        case 1:  mParaInfo.oBIDIInfo = PARA_TEXTFLOW.BIDI_RTL; break;
        }

        switch(evParaInfo.a_Flow)
        {
        case 1: mParaInfo.oTextflowInfo = PARA_TEXTFLOW.GARO; break;
        case 2: mParaInfo.oTextflowInfo = PARA_TEXTFLOW.GARO_ROTATE; break;
        case 3: mParaInfo.oTextflowInfo = PARA_TEXTFLOW.SERO; break;
        case 4: mParaInfo.oTextflowInfo = PARA_TEXTFLOW.SERO_90; break;
        case 5: mParaInfo.oTextflowInfo = PARA_TEXTFLOW.SERO_270; break;
        case 6: mParaInfo.oTextflowInfo = PARA_TEXTFLOW.SERO_RTL; break;
        case 7: mParaInfo.oTextflowInfo = PARA_TEXTFLOW.SERO_LTR; break;
        }

        // Inverse of setLineSpacing's mapping; for example, 3 becomes ATLEAST.
        switch(evParaInfo.a_LineSpace)
        {
        case 1: mParaInfo.oLineSpacingInfo = LINE_SPACING_TYPE.PERCENTAGE; break;
        case 2: mParaInfo.oLineSpacingInfo = LINE_SPACING_TYPE.FIX; break;
        case 3: mParaInfo.oLineSpacingInfo = LINE_SPACING_TYPE.ATLEAST; break;
        case 4: mParaInfo.oLineSpacingInfo = LINE_SPACING_TYPE.MULTIPLE; break;
        }

	}

	/**
	 * Always turns wrapping on; no method here turns it off.
	 */
	public void setCellWrap() {
		mEvInterface.ISheetWrap(true);
	}
}
