package com.privenex.engine.api.text;

/**
 * Singleton facade for text and paragraph formatting. The only instance is a TextImpl created on
 * first use.
 */
public abstract class TextAPI {
    
    public enum FontUnderlineType 
	{
		NONE,
		SINGLE,
		DOUBLE,
		THICK,
		DOTTED,
		DASH,
		DOTDASH,
		WAVY,
		WAVYHEAVY,
		WAVYDOUBLE,
	}
	
    /**
     * Ordinal order is not engine code order. ParagraphDelegate maps each value explicitly, so
     * reordering does not shift codes, but a new value needs new cases there.
     */
    public enum PARA_ALIGN{NONE, 
    								   						LEFT,				// for word/ppt ( para align )
																CENTER,				// for word/ppt ( para align )
																RIGHT,				// for word/ppt ( para align )
																JUSTIFY,				// for word ( para align )
																DISTRIBUTE,		// for word ( para align )
																TOP,						//for sheet
																MIDDLE,					//for sheet
																BOTTOM,};				//for sheet

	/**
	 * Engine codes do not follow this order: FIX is 2 and ATLEAST is 3.
	 */
	public enum LINE_SPACING_TYPE{NONE,
																						PERCENTAGE,
																						ATLEAST,
																						FIX,
																						MULTIPLE};

	/**
	 * Inner rather than static, so creating one needs an enclosing TextAPI instance. Fields start
	 * at NONE and keep their last value when the engine reports a code that maps to nothing.
	 */
	public class ParaInfo {
		public PARA_ALIGN oHAlignInfo = PARA_ALIGN.NONE;	// 가로 정렬
		public PARA_ALIGN oVAlignInfo = PARA_ALIGN.NONE;	// 세로 정렬

		public PARA_TEXTFLOW oTextflowInfo = PARA_TEXTFLOW.NONE;
		/**
		 * updateParaInfo sets this only to BIDI_LTR or BIDI_RTL, from a different engine field
		 * than oTextflowInfo.
		 */
		public PARA_TEXTFLOW oBIDIInfo = PARA_TEXTFLOW.NONE;
		public LINE_SPACING_TYPE oLineSpacingInfo = LINE_SPACING_TYPE.NONE; 
	}
	
	public enum PARA_TEXTFLOW
	{
		NONE,
		GARO,						// 별도 폰트 사용시 기본 폰트 Normal 하고 일치
		GARO_ROTATE,	// 별도 폰트를 사용하지 않고 Rotate 시킨 것.
		SERO,					// 별도 폰트 처리 안되어 폰트만 사용 한 경우
		SERO_90,				// Word 2007 Only
		SERO_270,			// Word 2007 Only
		SERO_RTL,			// Word 2010 Only
		SERO_LTR,			// Word 2010 Only
		
		/**
		 * Sent through a different mask and field than the flow values above, so one
		 * setTextDirection call sets either direction or flow, never both.
		 */
		BIDI_LTR,			// LTR 적용
		BIDI_RTL,			// RTL 적용
	}
	
	public class DocFontInfo
	{
		public String szHanFontName;	// font name
		public String szEngFontName;	// for Word 2010(HWP Vertical font)
		
		public float fFSize;			// font height
		public int nUNum;				// underline attribute
		public int nFontAtt;			// underline mask attribute
		public int nMaskFontAtt;		// font effect
		public long nFColor;			// forground color
		public long nBColor;			// background color
		public long nUColor;			// underline color
		public int nWidth;				// Font width
		public int nHeight;				// Font heigth
		public int nFScale;				// Font scale
		public float fSpacing;			// Font spacing
		public int bUndo;				// 연속된 속성을 하나의 Undo로 처리하기 위하여 사용
		public int nMaskFontAttEx;		// 확장 font effect
		public int nEmphasisType;		// Font Emphasis
		
		public float fTextVerticalPos;	// Vertical스트링이 폰트사이즈에 따라 Normal에서 멀어지는 정도를 %로 나타낸 것
	}
	
	
	/***************************************************************************
	 * Font info (for word/ppt)
	 ***************************************************************************/
	public abstract void setFontAtt(DocFontInfo oInfo);
	public abstract void setFontSize(float nFontSize);						// 폰트 크기
	public abstract void setFontColor(int aColor);							// 폰트 전경 칼라
	public abstract void setFontFace(String fFace);							// 폰트 face 이름
	public abstract void setFontBGColor(int aColor);						// 폰트 배경색
	public abstract void setFontBold();										// 폰트 Bold 설정
	public abstract void setFontItalic();									// 폰트 Italic 설정
	public abstract void setFontStrike();									// 폰트 Strike 설정
	public abstract void setFontBold(boolean bBold);						// 폰트 Bold 설정
	public abstract void setFontItalic(boolean bItalic);					// 폰트 Italic 설정
	public abstract void setFontStrike(boolean bStrike);					// 폰트 Strike 설정
	public abstract void setFontDStrike();									// 폰트 Double Strike 설정
	public abstract void setFontOutline();									// 폰트 Outline 설정
	public abstract void setFontScript(int aStyle);							// 폰트 위 첨자, 아래 첨자 설정
	public abstract void setFontCase(boolean bUpper);						// 폰트 대소문자 변환
	public abstract void setFontUnderLine(FontUnderlineType aStyle, boolean bSet);	// 폰트 밑줄
	public abstract void setFontUnderLineColor(int aColor);					// 폰트 밑줄 Color
	public abstract void setFontEffectEmboss(int a_nEmbossType, int a_nValue);
	public abstract void setWordFontShadow(int nShadowType, int nValue);
	public abstract DocFontInfo getFontInfo();								// Font Info
	public abstract int getWordShadingFillColor();							// Shading Color
	public abstract String[] getUseFontNames();	
	public abstract int getUseFontCount();

	/***************************************************************************
	 * Para info (for word/ppt)
	 ***************************************************************************/
	public abstract void setParaAlign(PARA_ALIGN align, boolean bUndo);							// Paragraph Align 설정
	public abstract void setBulletNumbering(int aEType, int aInfoType, boolean bNumberReset);	// Bullet 설정
	public abstract void setParaIndentation(int aType);											// 들여쓰기 설정
	public abstract void setLeftMargin(int aValue);												// Left Margin 설정
	public abstract void setRightMargin(int aValue);											// Right Margin 설정
	public abstract void setFirstLineMargin(int aValue);										// First Line 설정
	public abstract void setLineSpacing(LINE_SPACING_TYPE aType, double aValue, boolean undo);	// Line Spacing 설정
	public abstract void setParaBefore(int aValue);												// 단락 이전 간격 설정
	public abstract void setParaAfter(int aValue);												// 단락 이후 간격  설정
	public abstract void setTextDirection( PARA_TEXTFLOW aType);								// 글자 방향 설정
	public abstract void setCellWrap();															// 셀 자동 줄바꿈 설정
	public abstract void setBulletStartNumber( int aEType, int aInfoType, boolean bNumberReset, int a_nStartNumber);
	public abstract ParaInfo getParaInfo(); 													// 현재 커서 위치의 문단 정보 가져옴
	
	/***************************************************************************
	 * Word Style Related Methods
	 ***************************************************************************/
	public abstract void setFontStyle(int nStyleNum);
    public abstract int getFontStyle();
    
    /***************************************************************************
	 * Singleton Pattern 
	 ***************************************************************************/
    private static volatile TextAPI mInstance = null;

	public static TextAPI getInstance() 
	{
		// The unlocked first check avoids synchronizing on every call. The second check inside the
		// lock stops two threads from creating two instances.
		if( mInstance == null )
		{
			synchronized ( TextAPI.class ) {
				if( mInstance == null )
					mInstance = new TextImpl();
			}
		}
		
		return mInstance;
	}
	
	/**
	 * Package-private, so only classes in this package, such as TextImpl, can subclass or
	 * construct it.
	 */
	TextAPI() {}
}
