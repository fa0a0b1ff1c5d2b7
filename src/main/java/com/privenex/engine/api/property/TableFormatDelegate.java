/*
 * Turns table fill, border and alignment requests into engine calls. Each request takes a separate
 * path for sheet documents and for other document types. Border requests first drop certain style
 * and edge combinations and replace a zero style with a document-specific default. Sheets then go
 * through ISetCellProperty, while other types go through ISetTableProperty.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;
import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.office.evengine.EV;

public class TableFormatDelegate extends BaseEngineAPI
{
	// set fill color
	public void setFillColor(int color)
	{
		// Outside sheets, the colour goes in the slot that setTableProperty names nFillColor,
		// under mask 256.
		if (getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET)
			mEvInterface.ISheetSetColor(color, true);
		else
			mEvInterface.ISetTableProperty(256, 0, 0, 0, 0, color, 0, true);
	}
	
	public void setBorderStyleOn(int paramMask, int lineStyle, int lineColor, int lineWeight)
	{
		// Sheet에서는 대각선 테두리에 점선 스타일을 적용하지 않는다.
		boolean isDotLineStyle = (lineStyle == 4);
		// For example, paramMask 64 with lineStyle 4 in a sheet returns before any engine call.
		boolean isDiagonalLine = (paramMask == 64 || paramMask == 128);
		if (getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET && isDotLineStyle && isDiagonalLine)
			return ;
			
		// Word 2007 문서에서는 해당 테두리에 점선/이중선 스타일을 적용하지 않는다.
		if (checkWord2007() && (lineStyle == 4 || lineStyle == 2)
			&& ( 4 == (paramMask & 4) ||
				 2 == (paramMask & 2)) )
			return ;
		
		// A zero style becomes 1 in Word and HWP documents and 31 in PPT documents; other document
		// types keep 0.
		if ( lineStyle == 0) {
			if ( getDocType() == UI_EDITOR_TYPE.EDITOR_WORD || getDocType() == UI_EDITOR_TYPE.EDITOR_HWP )
				lineStyle = 1;
			else if ( getDocType() == UI_EDITOR_TYPE.EDITOR_PPT )
				lineStyle = 31;
		}
		// The sheet path adds bits 0x200, 0x400 and 0x800. The style is sent as 0 whenever
		// lineColor is 0; for example, colour 0 with style 1 sends style 0.
		if (getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET){
			paramMask |= 0xe00;
			setCellProperty(paramMask, (lineColor==0 ? 0 : lineStyle), lineWeight, lineColor, 0);
		}
		else{	
			// The weight is scaled by 0.2 and truncated; for example, 12 becomes 2 and 4 becomes
			// 0. lineStyle fills both the side and the line-mode slots.
			int mask = 5632;
			setTableProperty(mask, paramMask, lineStyle, (int)(lineWeight*0.2f), lineColor, 0, lineStyle);
		}
	}
		
	public void setBorderStyleOff(int paramMask)
	{
		if (getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET){
			// These are the same three bits the sheet path of setBorderStyleOn adds. Style, weight
			// and colour are all sent as 0.
			paramMask |= 0x200 | 0x800 | 0x400;
			setCellProperty(paramMask, 0, 0, 0, 0);
		}
		else{
			int mask = 1024;
			setTableProperty(mask, paramMask, 0, 0, 0, 0, 0);	
		}
	}
	
	private void setCellProperty(int border_mask, int style, int weight, int color, int fill_color) {
		
		mEvInterface.ISetCellProperty(border_mask, style, weight, color, fill_color, true);
	}
	
	private void setTableProperty(int nMask, int nBorderStyleMask, int nBorderStyleSide, int nBorderWeight, int nBorderColor, int nFillColor, int nLineMode) {
		
		mEvInterface.ISetTableProperty(nMask, nBorderStyleMask, nBorderStyleSide, nBorderWeight, nBorderColor, nFillColor, nLineMode, true);
		
	}
	
	//[table align]	
	public void setTableAlign(int nAlign)
	{
		// It reads the current attributes, changes only the mask and the alignment, and writes
		// them back. Null comment and subject strings are replaced with empty strings first, so
		// the write-back never passes null for them.
		EV.TABLE_ATT tAtt = mEvInterface.IGetTableAtt();	
		
	    tAtt.nMask = 2L;  
	    tAtt.bAlign = nAlign; 
	    
	    if (tAtt.pReplaceComment == null)
	    	tAtt.pReplaceComment = "";
	    if (tAtt.pReplaceSubject == null)
	    	tAtt.pReplaceSubject = "";	    
		
		mEvInterface.ISetTableAtt(tAtt);
	}
	
	/**
	 * It returns the base class result unchanged.
	 */
	@Override
	public boolean checkWord2007() {
		
		return super.checkWord2007();
	}
}
