/*
 * Implements TextAPI by forwarding every font call to a FontDelegate, every paragraph call to a
 * ParagraphDelegate and the style calls to a StyleDelegate. The three delegates are built once, in
 * the constructor, so any state they keep lasts as long as this object. The getters for font info,
 * paragraph info, font names and font count read back through the same delegates. The one
 * exception is getWordShadingFillColor, which queries the engine singleton directly and bypasses
 * the delegates.
 */
package com.privenex.engine.api.text;

import com.privenex.office.evengine.EvInterface;

class TextImpl extends TextAPI
{
	/**
	 * Built around the DocFontInfo created in the constructor; every font setter and font getter
	 * in this class goes through this one instance.
	 */
	private FontDelegate 		mFontDelegate;
	/**
	 * Built around a fresh ParaInfo; the paragraph setters, getParaInfo and setCellWrap all go
	 * through it.
	 */
	private ParagraphDelegate 	mParaDelegate;
	private StyleDelegate		mStyleDelegate;
	
	/**
	 * Selector passed to IGetWordShadingInfo by getWordShadingFillColor; it is declared as a final
	 * instance field rather than static.
	 */
	private final int WORD_FONT_SHADOW_TEXT = 1;
	
	/**
	 * Package-private, so only code in this package can create it; each new instance starts with
	 * its own empty info objects.
	 */
	TextImpl()
	{
		mFontDelegate = new FontDelegate(new DocFontInfo());
		mParaDelegate = new ParagraphDelegate(new ParaInfo());
		mStyleDelegate = new StyleDelegate();
	}

	@Override
	public void setFontSize(float fSize) {
		mFontDelegate.setFontSize(fSize);
	}
	
	@Override
	public void setFontColor(int nColor) {
		mFontDelegate.setFontColor(nColor);
	}

	@Override
	public void setFontFace(String strFontFace) {
		mFontDelegate.setFontFace(strFontFace);
	}

	@Override
	public void setFontBGColor(int nColor) {
		mFontDelegate.setFontBGColor(nColor);
	}

	/**
	 * The no-argument form and the boolean overload below both reach FontDelegate; which state the
	 * no-argument form applies is decided there, not here.
	 */
	@Override
	public void setFontBold() {
		mFontDelegate.setFontBold();
	}

	@Override
	public void setFontItalic() {
		mFontDelegate.setFontItalic();
	}

	@Override
	public void setFontStrike() {
		mFontDelegate.setFontStrike();
	}
	@Override
	public void setFontBold(boolean on) {
		mFontDelegate.setFontBold( on );
	}

	@Override
	public void setFontItalic(boolean on) {
		mFontDelegate.setFontItalic( on );
	}

	@Override
	public void setFontStrike(boolean on) {
		mFontDelegate.setFontStrike( on );
	}

	@Override
	public void setFontDStrike() {
		mFontDelegate.setFontDStrike();
	}

	@Override
	public void setFontOutline() {
		mFontDelegate.setFontOutline();
	}

	@Override
	public void setFontScript(int nType) {
		mFontDelegate.setFontScript(nType);
	}

	@Override
	public void setFontCase(boolean bUpper) {
		mFontDelegate.setFontCase(bUpper);
	}

	/**
	 * The underline type and the bSet flag are passed together, so one call can set or clear a
	 * single underline kind.
	 */
	@Override
	public void setFontUnderLine(FontUnderlineType oUnderlineType, boolean bSet) {
		mFontDelegate.setFontUnderLine(oUnderlineType, bSet);
	}

	@Override
	public void setFontUnderLineColor(int nColor) {
		mFontDelegate.setFontUnderLineColor(nColor);
	}

	@Override
	public void setFontEffectEmboss(int nType, int nOnOff) {
		mFontDelegate.setFontEffectEmboss(nType, nOnOff);
	}

	@Override
	public DocFontInfo getFontInfo() {
		return mFontDelegate.getFontInfo();
	}

	/**
	 * bUndo is forwarded unchanged; whether the change is recorded for undo is left to
	 * ParagraphDelegate.
	 */
	@Override
	public void setParaAlign(PARA_ALIGN oAlign, boolean bUndo) {
		mParaDelegate.setParaAlign(oAlign, bUndo);
	}

	@Override
	public void setBulletNumbering( int nNumbering , int nOption , boolean bNumberReset ) {
		mParaDelegate.setBulletNumbering(nNumbering, nOption, bNumberReset);
	}
	
	/**
	 * Takes the same three arguments as setBulletNumbering plus nStartNumber, and passes all four
	 * to the delegate in the same order.
	 */
	@Override
	public void setBulletStartNumber(int nNumbering, int nOption, boolean bNumberReset, int nStartNumber) {
		mParaDelegate.setBulletStartNumber(nNumbering, nOption, bNumberReset, nStartNumber);
	}

	@Override
	public void setParaIndentation(int nIdentation) {
		mParaDelegate.setParaIndentation(nIdentation);
	}

	@Override
	public void setLeftMargin(int nValue) {
		mParaDelegate.setLeftMargin(nValue);
	}

	@Override
	public void setRightMargin(int nValue) {
		mParaDelegate.setRightMargin(nValue);
	}

	@Override
	public void setFirstLineMargin(int nValue) {
		mParaDelegate.setFirstLineMargin(nValue);
	}

	/**
	 * The spacing value is a double, unlike the int margins, and goes to the delegate together
	 * with its type and the undo flag.
	 */
	@Override
	public void setLineSpacing(LINE_SPACING_TYPE oType, double nValue, boolean undo) {
		mParaDelegate.setLineSpacing(oType, nValue, undo);
	}

	@Override
	public void setParaBefore(int nValue) {
		mParaDelegate.setParaBefore( nValue );
	}

	@Override
	public void setParaAfter(int nValue) {
		mParaDelegate.setParaAfter( nValue );
	}

	@Override
	public void setTextDirection(PARA_TEXTFLOW oType) {
		mParaDelegate.setTextDirection( oType );
	}

	@Override
	public ParaInfo getParaInfo() {
		return mParaDelegate.getParaInfo();
	}

	@Override
	public void setCellWrap() {
		mParaDelegate.setCellWrap();
	}

	/**
	 * Unlike the font and paragraph delegates, StyleDelegate is created without an info object, so
	 * any style number it keeps is held inside the delegate itself.
	 */
	@Override
	public void setFontStyle(int nStyleNum) {
		mStyleDelegate.setFontStyle( nStyleNum );
	}

	@Override
	public int getFontStyle() {
		return mStyleDelegate.getFontStyle();
	}

	@Override
	public int getWordShadingFillColor() {
		// Fetches the shading info from the engine singleton on every call rather than from a
		// cached delegate, then narrows lShadingFillColor to int with the cast.
		return (int)EvInterface.getInterface().IGetWordShadingInfo( WORD_FONT_SHADOW_TEXT ).lShadingFillColor;
	}

	@Override
	public String[] getUseFontNames() {
		return mFontDelegate.getUseFontNames();
	}

	@Override
	public void setFontAtt(DocFontInfo oDocFontInfo) {
		// Passes a whole DocFontInfo in one call instead of one attribute per setter.
		mFontDelegate.setFontAtt( oDocFontInfo );
	}
	@Override
	public void setWordFontShadow(int nApply, int nColor) {
		// nApply and nColor are forwarded as given; their meaning is set by FontDelegate.
		mFontDelegate.setWordFontShadow( nApply, nColor );
	}
	@Override
	public int getUseFontCount() {
		return mFontDelegate.getUseFontCount();
	}


}
