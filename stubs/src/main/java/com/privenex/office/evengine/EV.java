// Stand-in for the office suite's native document engine (not rebuilt here): the engine's data
// structures, with only the fields the library uses; EvInterface holds the shared instances.
package com.privenex.office.evengine;

import android.graphics.Bitmap;

public class EV {

    private final EvInterface mEngine;

    // handed out to be filled by an IGet*(obj) call: apart from the state the engine copies from
    private final RANGE mRange = new RANGE();
    private final SHEET_INFO mSheetInfo = new SHEET_INFO();
    private final SORTING_INFO mSortingInfo = new SORTING_INFO();
    private final PAPER_INFO mPaperInfo = new PAPER_INFO();
    private final SHEET_CELL_STYLE_INFO mSheetCellStyleInfo = new SHEET_CELL_STYLE_INFO();
    private final TABLE_INFO mTableInfo = new TABLE_INFO();

    EV(EvInterface oEngine) {
        mEngine = oEngine;
    }

    /******************************************************
     * Getters: the engine's shared objects, its own held ones, or new ones where the name says so
     ******************************************************/

    public SHEET_EDIT_CFS_INFO getSheetEditCFSInfo() {
        return mEngine.mSheetEditCFSInfo;
    }

    public SHEET_EDIT_C_F getSheetEditCF() {
        return mEngine.mSheetEditCF;
    }

    public SHEET_EDIT_C_F getNewSheetCF() {
        return new SHEET_EDIT_C_F();
    }

    public RANGE getRange() {
        return mRange;
    }

    public SHEET_INFO getSheetInfo() {
        return mSheetInfo;
    }

    public SORTING_INFO getSortingInfo() {
        return mSortingInfo;
    }

    public SHEET_AUTOFILTER_CONTEXT getSheetAutoFilterContext() {
        return mEngine.mAutoFilterContext;
    }

    public HYPER_LINK_EDITOR getHyperLinkEditor() {
        return mEngine.mHyperLinkEditor;
    }

    public CHART_DATA getNewChartData() {
        return new CHART_DATA();
    }

    public PAPER_INFO getPaperInfo() {
        return mPaperInfo;
    }

    public SHAPE_QUICK_STYLE getShapeQuickStyleInfo() {
        return mEngine.mShapeQuickStyle;
    }

    public DRAW_GRADIENTCOLOR_INFO getGradientDrawInfo() {
        return mEngine.mGradientDrawInfo;
    }

    public SHEET_CELL_STYLE_INFO getSheetCellStyleInfo() {
        return mSheetCellStyleInfo;
    }

    public SHEET_FORMAT getSheetFormat() {
        return mEngine.mSheetFormat;
    }

    public TABLE_INFO getTableInfo() {
        return mTableInfo;
    }

    public PPTSLIDE_PAGE_LIST getPptslidePageList() {
        return mEngine.mPptSlidePageList;
    }

    /******************************************************
     * Common
     ******************************************************/

    public static class COLOR {
        public long nColor;
        public int nThemePaletteIndex;
    }

    public static class RANGE {
        public int nRow1;
        public int nCol1;
        public int nRow2;
        public int nCol2;
        public int nLeft;
        public int nTop;
        public int nRight;
        public int nBottom;
    }

    public static class CONFIG_INFO {
        public int nCurPage;
        public int nTotalPages;
    }

    public static class PAGE_DISPLAY_INFO {
        public int nPageNum;

        public boolean isValidInfo() {
            return nPageNum > 0;
        }
    }

    /******************************************************
     * Memo, track changes
     ******************************************************/

    public static class MEMO_CMD_DATA {
        public boolean bShow;
        public String szAuthor;
        public String strMemo;
        public String szDate;
        public int nMemoId;
        public int page_num;

        public void clear() {
            bShow = false;
            szAuthor = null;
            strMemo = null;
            szDate = null;
            nMemoId = 0;
            page_num = 0;
        }
    }

    public static class TRACK_CHANGES_MODE_INFO {
        public boolean bTrackEnabled;
        public int nReviewMode;
    }

    public static class WORD_CHANGES_DATA {
        public String szChangesContent;
        public String szAuthor;
        public int nChangesType;
    }

    public static class WORD_REVIEWER_INFO {
    }

    /******************************************************
     * Hyperlink, media
     ******************************************************/

    public static class HYPER_LINK_EDITOR {
        public String szHyperLink;
        public String szHyperText;
        public String szHyperCell;
        public int nLinkType;
        public int nRunType;
        public int nSheet;
        public int nPageNum;
        public int nLinkTypeMouseOver;
        public boolean bUse;
        public boolean bAutoHyper;
    }

    public static class MEDIA_INFO {
        public boolean bLoop;
    }

    /******************************************************
     * Text
     ******************************************************/

    public static class FONT_INFO {
        public float fFSize;
        public int nMaskFontAtt;
        public int nMaskFontAttEx;
        public int bUndo;
        public int nFontAtt;
        public int nUNum;
        public int nWidth;
        public int nHeight;
        public long nFColor;
        public long nBColor;
        public long nUColor;
        public String szEngFontName;
        public String szHanFontName;
    }

    public static class PARAATT_INFO {
        public int a_MaskAtt;
        public int a_VAlign;
        public int a_HAlign;
        public int a_LeftMargineValue;
        public int a_RightMarginValue;
        public int a_FirstLineType;
        public int a_FirstLineValue;
        public int a_LineSpace;
        public int a_ParaTopValue;
        public int a_ParaBottomValue;
        public int a_Bidi;
        public int a_Flow;
        public int a_Undo;
        public double a_LineSpaceValue;
    }

    public static class WORD_SHADING_INFO {
        public int nApplyTo;
        public long lShadingFillColor;
    }

    /******************************************************
     * Page layout, background
     ******************************************************/

    public static class PAPER_INFO {
        public int nBottom;
        public int nLeft;
        public int nPaperMargin;
        public int nDirection;
        public int nRight;
        public int nPaperSize;
        public int nTop;
        public int nPageApply;
        public int nPaperMask;
        public int nColNum;
        public int bSectionType;
        public int nPaperWidth;
        public boolean bEqualWidth;
        public boolean bBorderLine;
        public int[] nColWid = new int[45];      // PageLayoutAPI.PageLayoutInfo: MAX_COLUMN_NUM = 45
        public int[] nColSpace = new int[45];
    }

    public static class WATERMARK {
        public int nSelector;
        public String strImagePath;
        public String strFont;
        public String strText;
        public Bitmap bitmap;
        public int nScale;
        public int nTextSize;
        public COLOR nColor = new COLOR();
        public boolean bWashout;
        public boolean bSemitransparent;
        public boolean bLayoutHorizontal;
    }

    public static class BORDER_LINE {
        public int nLineStyle;
        public int nWidthPrefix;
        public int nColor;
        public int nSpace;
        public boolean bExist;
    }

    public static class WORDBORDER {
        public int nSelector;
        public int nBorderType;
        public int nOffsetFrom;
        public BORDER_LINE stTopBorder = new BORDER_LINE();
        public BORDER_LINE stLeftBorder = new BORDER_LINE();
        public BORDER_LINE stRightBorder = new BORDER_LINE();
        public BORDER_LINE stBottomBorder = new BORDER_LINE();
    }

    /******************************************************
     * Shape format
     ******************************************************/

    public static class SHAPE_QUICK_STYLE {
        public int nQuickStyleFrameType;
        public int nShapePreset;
        public int nShapeThemePreset;
        public int nLineThemePreset;
        public int nPicturePreset;
        public int nImageStylePreset;
    }

    public static class GRADIENT_STOP {
        public COLOR nGradientStopColor = new COLOR();
        public int nGradientStopLocation;
        public int nGradientStopTranparency;
    }

    public static class GRADIENT_FILL {
        public int nGBlur;
        public int nGBlurCenter;
        public int nGradientStopNumbers;
        public int nGradientDirection;
        public int nGradientType;
        public int nGradientAngle;
        public int nPreset;
        public int nXOffset;
        public int nYOffset;
        public GRADIENT_STOP[] stGradientStop = new GRADIENT_STOP[10];  // PageBackgroundAPI: up to 10 stops

        public GRADIENT_FILL() {
            for (int i = 0; i < stGradientStop.length; i++) {
                stGradientStop[i] = new GRADIENT_STOP();
            }
        }
    }

    public static class PICTURE_TEXTURE_DETAIL {
        public int nPictureTextureSelector;
        public int nPictureTextureType;
        public String szPictureFilePath;
        public Bitmap pBitmapData;
    }

    public static class PICTURE_TILING {
        public int nAlignment;
        public int nMirrorType;
        public int nOffsetX;
        public int nOffsetY;
        public int nScaleX;
        public int nScaleY;
    }

    public static class PICTURE_FILL {
        public PICTURE_TEXTURE_DETAIL stPictureTextureDetail = new PICTURE_TEXTURE_DETAIL();
        public int nPictureTransparency;
        public boolean bPictureAsTile;
        public boolean bPictureRotateWithShape;
        public PICTURE_TILING stPictureTiling = new PICTURE_TILING();
    }

    public static class SHAPE_FILL {
        public int nFillSelector;
        public int nSolidTransparency;
        public COLOR nSolidColor = new COLOR();
        public GRADIENT_FILL stGradientFill = new GRADIENT_FILL();
        public PICTURE_FILL stPictureFill = new PICTURE_FILL();
    }

    public static class SHAPE_LINE_COLOR {
        public int nLineColorSelector;
        public int nSolidTransparency;
        public COLOR nSolidColor = new COLOR();
    }

    public static class SHAPE_LINE_STYLE {
        public int nWidth;
        public int nDashType;
        public int nCompoundType;
    }

    public static class SHAPE_SHADOW {
        public int nPreset;
    }

    public static class SHAPE_REFLECTION {
        public int nPreset;
        public int nTransparency;
        public float nSize;
    }

    public static class SHAPE_GLOW {
        public int nPreset;
        public COLOR nColor = new COLOR();
        public float nSize;
    }

    public static class SHAPE_3D_FORMAT {
        public int nBevelTopType;
        public float nBackDepth;
    }

    public static class SHAPE_3D_ROTATION {
        public int nPreset;
        public float nXRotation;
        public float nYRotation;
        public float nZRotation;
    }

    public static class SHAPE_PICTURE_CORRECTION {
        public int nBrightnessContrastPreset;
        public int nBrightness;
        public int nContrast;
    }

    public static class SHAPE_SIZE {
        public int nUseMask;
        public int nRotation;
        public int nRotationPreset;
        public int nWidth;
        public int nHeight;
        public int nChangedSizeType;
        public boolean bNoChangeAspect;
    }

    public static class SHAPE_EDIT {
        public int nEditShapeSelector;
        public int nShapeID;
    }

    public static class DRAW_GRADIENTCOLOR_INFO {
        public boolean bBright;
        public boolean bSupport;
        public long lColor1;
        public long lColor2;
        public long lColor3;
        public long lSelectedColor;
    }

    /******************************************************
     * Table
     ******************************************************/

    public static class TABLE_INFO {
        public int nID;
        public int nTableStyleID;
        public int nTableStyleAtt;
        public String szTableName;
        public RANGE tableRange = new RANGE();
    }

    public static class TABLE_ATT {
        public long nMask;
        public int bAlign;
        public String pReplaceComment;
        public String pReplaceSubject;
    }

    /******************************************************
     * Chart
     ******************************************************/

    public static class CHART_SERIAL {
        public String[] strRow = new String[0];
    }

    public static class CHART_DATA {
        public short nMainType;
        public short nSubType;
        public short nLegend;
        public int nStyleID;
        public int nItemCnt;
        public int nSerialCnt;
        public int bSeriesInRows;
        public int bPlotVisOnly;
        public int bPlaceHolder;
        public int bTitleOverlay;
        public int bExternData;
        public int bExistHideCell;
        public CHART_SERIAL[] serialData = new CHART_SERIAL[0];
        public String[] strSerialName = new String[0];
        public String[] strItemName = new String[0];
        public String szTitle;
        public String szXAxisTitle;
        public String szYAxisTitle;
        public String szRange;
        public RANGE tRange = new RANGE();

        /**
         * Fills the chart from the library's ChartInfo: serialData holds the values row by row,
         * one row of strItemName.length values per series of strSerialName.
         * nDimension and bReplace have no field here.
         */
        public void Set(int nChartType, String[] aSerialData, String[] aSerialName, String[] aItemName,
                        int nSeriesIn, String szChartTitle, String szXAxis, String szYAxis, int nChartLegend,
                        int nDimension, int nBarType, int nChartStyleID, boolean bReplace) {
            nMainType = (short)nChartType;
            nSubType = (short)nBarType;
            nLegend = (short)nChartLegend;
            nStyleID = nChartStyleID;
            bSeriesInRows = nSeriesIn;
            szTitle = szChartTitle;
            szXAxisTitle = szXAxis;
            szYAxisTitle = szYAxis;
            strSerialName = aSerialName;
            strItemName = aItemName;
            nSerialCnt = (aSerialName == null) ? 0 : aSerialName.length;
            nItemCnt = (aItemName == null) ? 0 : aItemName.length;

            serialData = new CHART_SERIAL[nSerialCnt];
            int n = 0;
            for (int i = 0; i < nSerialCnt; i++) {
                serialData[i] = new CHART_SERIAL();
                serialData[i].strRow = new String[nItemCnt];
                for (int j = 0; j < nItemCnt; j++) {
                    if (aSerialData != null && n < aSerialData.length) {
                        serialData[i].strRow[j] = aSerialData[n];
                    }
                    n++;
                }
            }
        }
    }

    public static class CHART_TITLE {
        public int nModifyMask;
        public String szTitle;
        public String szXTitle;
        public String szYTitle;
    }

    public static class CHART_AXES {
        // [0] x axis, [1] y axis: the only indexes the library uses
        public int nChart;
        public char[] bExistAxes = new char[2];
        public int[] bAxesInfo = new int[2];
        public int[] nAlignment = new int[2];
        public char[] bScaleInfo = new char[2];
        public double[] dLogBase = new double[2];
        public int[] nUnitIndex = new int[2];
        public char bHasMinusValue;
    }

    public static class CHART_DATALABEL {
        public int nType;
        public int nFlag;
        public int nLabelPos;
        public int bEnableNumFmt;
        public int nDecPlaces;
        public int nNegativeType;
        public int nSeperatePos;
        public int nShowOption;
    }

    public static class CHART_FONT {
        public String fName;
        public float fRatio;
    }

    public static class CHART_STYLE_LIST_INFO {
        public int nChartStyleCnt;
        public int[] nChartStyleList = new int[0];
    }

    /******************************************************
     * Sheet
     ******************************************************/

    public static class SHEET_INFO {
        public String szSheetName;
        public int bProtectSheet;
        public int bFreeze;
        public int bPageBreak;
        public int bArabic;
    }

    public static class SHEET_PROTECT_OPTION {
        public boolean bSheet;
        public boolean bSelectLockedCells;
        public boolean bSelectUnlockedCells;
    }

    public static class SORTING_INFO {
        public int nHandle;
        public boolean bCaseSensitive;
        public boolean bColumnSort;
        public int[] nKeyArray = new int[3];
        public int nKeyCount;
    }

    public static class SHEET_AUTOFILTER_CONTEXT {
        public RANGE tFilterRange = new RANGE();
        public RANGE tIndexRange = new RANGE();
        public RANGE tDataRange = new RANGE();
        public RANGE tStartRange = new RANGE();
    }

    public static class SHEET_FORMULA_ERR_INFO {
        public int nErrorType;
        public RANGE tIndicatorPos = new RANGE();
    }

    public static class SHEET_CELL_INFO {
        public RANGE tRowHeader = new RANGE();
        public RANGE tColumnHeader = new RANGE();
        public RANGE tActiveRange = new RANGE();
        public RANGE tSelectedRange = new RANGE();
        public RANGE tEditTextRange = new RANGE();
        public int wRowHeight;
        public int wColWidth;
        public boolean bProtectedRange;
        public SHEET_FORMULA_ERR_INFO oFormulaErrInfo = new SHEET_FORMULA_ERR_INFO();
    }

    public static class SHEET_CELL_STYLE_INFO {
        public int nCellStyle;
    }

    public static class SHEET_FORMAT {
        public int nFormat;
        public int nDecimalPlaces;
        public int bSeparate;
        public int nNegative;
        public int bUndo;
        public int nLanguage;
        public int nDateTerm;
        public int nDate;
        public int nTime;
        public int nFraction;
        public int nCurrency;
        public int nAccounting;
    }

    public static class SHEET_FORMAT_INFO {
        public int wFormat;
        public int wDecimalPlaces;
        public int bSeparate;
        public int wCurrency;
        public int wNegative;
        public int wAccounting;
        public int wDate;
        public int wTime;
        public int wFraction;
        public int wEtc;
        public int wLanguage;
        public int wUserCustom;
        public int wDateTerm;
        public String szFormatCode;
        public String szFontName;
        public long dwCellType;
        public int bItalic;
        public int wHorizontalAlignment;
        public int wVerticalAlignment;
        public int bBold;
        public int bUnderLine;
        public int bDoubleUnderLine;
        public int bStrikeout;
        public int bSuperScript;
        public int bSubScript;
        public long dwFontColor;
        public long dwFillColor;
        public long dwFontMask;
        public int nFontSize;
        public int bWrap;
        public int bProtectionLocked;
    }

    /******************************************************
     * Sheet conditional format
     ******************************************************/

    public static class CF_COLORSCALE {
        public int nCfvoMinType;
        public int nCfvoMidType;
        public int nCfvoMaxType;
        public int nMinColor;
        public int nMidColor;
        public int nMaxColor;
        public String szCFRuleValueMin;
        public String szCFRuleValueMid;
        public String szCFRuleValueMax;
    }

    public static class CF_DATABAR {
        public boolean bDrawBorder;
        public boolean bGradiant;
        public boolean bRTL;
        public boolean bShowValue;
        public boolean bSameAsPositiveFill;
        public boolean bSameAsPositiveBorder;
        public int nCfvoMinType;
        public int nCfvoMaxType;
        public int nFillColor;
        public int nBorderColor;
        public int nNegativeFillColor;
        public int nNegativeBorderColor;
        public int nNegativeAxisColor;
        public int nAxisColor;
        public int nAxisType;
        public String szCFRuleValueMin;
        public String szCFRuleValueMax;
    }

    public static class CF_ICONSET {
        public int nIconType;
        public int nCfvoType1;
        public int nCfvoType2;
        public int nCfvoType3;
        public int nCfvoType4;
        public boolean bIconsetGte1;
        public boolean bIconsetGte2;
        public boolean bIconsetGte3;
        public boolean bIconsetGte4;
        public boolean bIconsetReverse;
        public boolean bShowValue;
        public String szCFRuleValue1;
        public String szCFRuleValue2;
        public String szCFRuleValue3;
        public String szCFRuleValue4;
    }

    public static class CF_CELL_VALUE_BASE {
        public CF_COLORSCALE colorScaleCustomAttr = new CF_COLORSCALE();
        public CF_DATABAR databarCustomAttr = new CF_DATABAR();
        public CF_ICONSET iconsetCustomAttr = new CF_ICONSET();
    }

    public static class CF_CONTAIN_FORMAT_OPTION {
        public int nOperatorType;
        public String szCFRuleFormula1;
        public String szCFRuleFormula2;
        public String szCFRuleTimePeriod;
        public int nBorderColor;
        public int nFillColor;
        public int nTextColor;
    }

    public static class CF_DUP_UNIQUE {
        public int nBorderColor;
        public int nFillColor;
        public int nTextColor;
    }

    public static class CF_TOP10 {
        public int nRank;
        public boolean bBottom;
        public boolean bPercent;
        public int nBorderColor;
        public int nFillColor;
        public int nTextColor;
    }

    public static class CF_ABOVE_AVERAGE {
        public int nStdDev;
        public boolean bAboveAverage;
        public boolean bEqualAverage;
        public int nBorderColor;
        public int nFillColor;
        public int nTextColor;
    }

    public static class CF_EXPRESSION {
        public int nBorderColor;
        public int nFillColor;
        public int nTextColor;
        public String szCFRuleExpression;
    }

    public static class SHEET_EDIT_C_F {
        public RANGE tCFtargetRuleRange = new RANGE();
        public int eRuleType;
        public boolean bStopIfTrue;
        public String pRangeText;
        public CF_CELL_VALUE_BASE cellValueBaseProperty = new CF_CELL_VALUE_BASE();
        public CF_CONTAIN_FORMAT_OPTION containFormatOptionProperty = new CF_CONTAIN_FORMAT_OPTION();
        public CF_DUP_UNIQUE dupUniqueProperty = new CF_DUP_UNIQUE();
        public CF_TOP10 top10Property = new CF_TOP10();
        public CF_ABOVE_AVERAGE aboveAverageProperty = new CF_ABOVE_AVERAGE();
        public CF_EXPRESSION expressionProperty = new CF_EXPRESSION();
    }

    public static class SHEET_EDIT_CFS_INFO {
        public int nCfListSize;
        public int nEditOption;
        public int nAverageValue;
        public int nDeleteRuleIndex;
        public boolean bDisplayRuleInfoByWholeSheet;
        public SHEET_EDIT_C_F[] pCFList = new SHEET_EDIT_C_F[0];
    }

    /******************************************************
     * Slide
     ******************************************************/

    public static class PPTSLIDE_PAGE_LIST {
    }

    public static class SLIDE_ANIMATION_INFO {
        public int nPageNum;
        public int nAnimationType;
        public int nDirectionType;
        public int nShapesType;
        public int nSpokesType;
        public int nVanishingPointType;
        public int nPresetType;
        public int nTriggerType;
        public int nDuration;
        public int nDelay;
        public int nTransparency;
        public int nScaleX;
        public int nScaleY;
        public int nAngle;
        public int nOrder;
        public int nFrameType;
        public int nFrameID;
        public COLOR nColorinfo = new COLOR();
    }

    public static class ANIMATION_INFO {
        public int nPresetClass;
        public int nPresetID;
        public int nSubType;
        public int nPageNum;
        public int nTimingType;
        public int nDuration;
        public int nDelay;
        public int nTransparency;
        public int nScaleX;
        public int nScaleY;
        public int nAngle;
        public int nOrder;
        public int nFrameType;
        public int nFrameID;
        public COLOR nColorinfo = new COLOR();
    }

    public static class SLIDE_TRANSITION_INFO {
        public int nEffectType;
        public int nOptionType;
        public int bAdvClick;
        public int nDuration;
        public int nAdvTime;
        public int bAdvTime;
    }
}
