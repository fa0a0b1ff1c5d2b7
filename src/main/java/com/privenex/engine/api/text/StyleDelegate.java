/*
 * Converts between the text API's 1-based style numbers and the engine's style type values, using
 * TEXT_STYLE_INDEX as the lookup in both directions, so setFontStyle followed by getFontStyle
 * returns the same number.
 */
package com.privenex.engine.api.text;

import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.office.evengine.EvInterface;

public class StyleDelegate extends BaseEngineAPI{
	/**
	 * Equals the length of TEXT_STYLE_INDEX and bounds the numbers getFontStyle returns.
	 */
	private final int	TEXT_STYLE_COUNT	= 16;	
	private final int	TEXT_STYLE_NORMAL		= 1;
	private final int	TEXT_STYLE_NO_SPACING	= 5;
	private final int	TEXT_STYLE_HEADING		= 6;
	private final int	TEXT_STYLE_HEADING_1	= 7;
	private final int	TEXT_STYLE_HEADING_2	= 8;
	private final int	TEXT_STYLE_SUB_TITLE 	= 16;
	private final int	TEXT_STYLE_SUBTLE_EMPHASIS 	= 17;
	private final int	TEXT_STYLE_EMPHASIS 		= 18;
	private final int	TEXT_STYLE_INTENSE_EMPHASIS = 19;
	private final int	TEXT_STYLE_STRONG 			= 20;
	private final int	TEXT_STYLE_QUOTE 			= 21;
	private final int	TEXT_STYLE_INTENSE_QUOTE 	= 22;
	private final int	TEXT_STYLE_SUBTLE_REFERECNE = 23;
	private final int	TEXT_STYLE_INTENSE_REFERECNE = 24;
	private final int	TEXT_STYLE_BOOK_TITLE 		= 25;
	private final int	TEXT_STYLE_LIST_PARAGRAPH 	= 26;
	
	/**
	 * Position i holds the engine value for style number i + 1. The order is not numeric:
	 * HEADING_1 (7) is third and HEADING (6) is fifth.
	 */
	private final int[]	TEXT_STYLE_INDEX = { TEXT_STYLE_NORMAL, 
											TEXT_STYLE_NO_SPACING,
											TEXT_STYLE_HEADING_1,
											TEXT_STYLE_HEADING_2,
											TEXT_STYLE_HEADING,
											TEXT_STYLE_SUB_TITLE,
											TEXT_STYLE_SUBTLE_EMPHASIS,
											TEXT_STYLE_EMPHASIS,
											TEXT_STYLE_INTENSE_EMPHASIS,
											TEXT_STYLE_STRONG,
											TEXT_STYLE_QUOTE,
											TEXT_STYLE_INTENSE_QUOTE,
											TEXT_STYLE_SUBTLE_REFERECNE,
											TEXT_STYLE_INTENSE_REFERECNE,
											TEXT_STYLE_BOOK_TITLE,
											TEXT_STYLE_LIST_PARAGRAPH };												
	
	/**
	 * nStyleNum must be 1 to 16, or the array access throws. Example: 3 sends engine value 7.
	 */
	void setFontStyle(int nStyleNum)
	{
		EvInterface.getInterface().ISetFontStyle(TEXT_STYLE_INDEX[nStyleNum - 1]);
	}
	
	int getFontStyle()
    {
		// A value found at position i gives i + 1, in the range 1-16, and a value missing from the
		// table gives -1 + 1 = 0. Example: engine value 6 sits at position 4 and returns 5.
		int fontStyleIndex = getStyleIndexUI(EvInterface.getInterface().IGetStyleTypeIndex()) + 1;
		
		if(fontStyleIndex < 0 || fontStyleIndex > TEXT_STYLE_COUNT)
			fontStyleIndex = 0;
		
		return fontStyleIndex;
	}

	/**
	 * Linear search in which the first match wins; the table holds no duplicates.
	 */
	private int getStyleIndexUI(int nEngineValue)
	{
		for (int i = 0; i < TEXT_STYLE_INDEX.length; i++) 
		{
		 if (TEXT_STYLE_INDEX[i] == nEngineValue) 
		   return i;
		}
		
		return -1;
	}
}
