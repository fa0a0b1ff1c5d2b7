// Stand-in for the office suite's native document engine (not rebuilt here): records every call it gets,
// keeps the engine's structures and the open document's facts as plain fields, and computes nothing.
package com.privenex.office.evengine;

import android.graphics.Bitmap;

import com.privenex.engine.EngineListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class EvInterface {

    // a 64x64 PNG, one solid blue square, so that a shared frame image shows
    private static final byte[] FRAME_PNG = {
        -119, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82, 0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0, 37,
        11, -26, -119, 0, 0, 0, 79, 73, 68, 65, 84, 120, -38, -19, -49, 65, 9, 0, 0, 8, 4, -80, 75, 100, 34, 3, 26,
        -45, 8, -66, -123, -63, 10, 44, -43, -13, 90, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4,
        4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 46, 11, -102, 57, 33, 30, -13,
        45, 39, -97, 0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126
    };

    private static final EvInterface mInstance = new EvInterface();

    /** Every call made, in order, as "Name(arg1, arg2, ...)". */
    public final List<String> mCalls = new ArrayList<String>();

    /******************************************************
     * Facts of the open document: only the engine knows them, a test or an example sets them
     ******************************************************/

    public int mDocType;                        // IGetDocType(): 3/15/27 word, 10/19 sheet, 11/20 slide, 12 pdf, 2 hwp, 7 rtf
    public int mCompatibilityModeVersion;       // IGetCompatibilityModeVersion(): 0, 12, 14 ...
    public final Map<Integer, Integer> mFlags = new HashMap<Integer, Integer>();   // IBrGetFlag(flag), 0 if absent
    public String mWrongSpell;                  // IGetWrongSpell()
    public String mTextToSpeech;                // IGetTextToSpeachString(): the text found for reading aloud
    public String[] mUseFontNames;              // IGetUseFontNames(), IGetUseFontCount() is its length
    public int mSectionDocumentInfo;            // IGetSectionDocumentInfo()
    public Bitmap mSelectedFrameBitmap;         // IGetSelectedFrameBitmap()

    // track changes
    public EV.WORD_CHANGES_DATA mChangesData;   // IGetChangesContentInfo(): null = no change
    public String[] mReviewerNames;             // IGetTotalReviewerNameCount() is its length; IGetReviewerInfo(i) is i < length

    // sheet
    public String[] mSheetNames;                // IGetSheetNameList(), IGetSheetCount() is its length, IGetSheetInfo() name
    public int mCurrentSheetIndex;              // IGetCurrentSheetIndex()
    public int mColumnDefaultWidth;             // ISheetGetColumnDefaultWidth(), set by ISheetSetColumnDefaultWidth()
    public String mCommentText;                 // IGetCommentText(), set by ISheetInsertCommentText()
    public String mSheetTextBoxText;            // ISheetGetTextBoxText(), set by ISheetSetTextboxText()
    public final int[] mSheetTextboxRect = new int[4];  // IGetSheetTextboxRectInfo()
    public int mCellType;                       // IGetCellType()
    public boolean mPossibleToDeleteRow;        // IIsPossibleToDeleteRow()
    public boolean mSheetFilterRunning;         // ISheetFilterIsRunning()
    public boolean mSheetExistFilterState;      // ISheetIsExistFilterState()
    public boolean mSheetObjClicked;            // ISheetIsObjClicked()
    public boolean mSheetTextBox;               // ISheetIsTextBox()
    public boolean mSheetWholeRows;             // ISheetIsWholeRows()
    public boolean mSheetWholeCols;             // ISheetIsWholeCols()
    public boolean mHasSortKeyInfo;             // ISheetGetSortKeyInfoExtend()
    public String[] mSheetTimeFormatCodes;      // IGetSheetTimeFormatCodeList(), its length is the count
    public String[] mSheetDateFormatCodes;      // IGetSheetDateFormatCodeList(), its length is the count

    // table
    public boolean mIsTableCell;                // IGetTableInfo()
    public int mTableCntInSelection;            // IGetTableCntInSelection()

    // chart
    public int mChartStyleInfo;                 // IGetChartStyleInfo()
    public int mBWPChartStyle;                  // IGetBWPChartStyle()

    // slide
    public boolean mIsSlideShow;                // IIsSlideShow()
    public boolean mIsSlideShowing;             // IIsSlideShowing()
    public boolean mIsNoneEffect;               // IIsNoneEffect()
    public boolean mIsNextEffect;               // IIsNextEffect()
    public boolean mIsUsedLayoutPage;           // IIsUsedLayoutPage()
    public int mSlideAnimationListCount;        // IGetSlideAnimationList_Count()
    public int mSlideFrameAnimationCount;       // IGetSlideFrameAnimation_Count()
    public int mSlideFrameAnimationIndex;       // IGetSlideFrameAnimation_Index()
    public int mAnimationSeqTotalCount;         // IGetAnimationSeqTotalCount()
    public int mFrameAnimationCount;            // IGetFrameAnimation_Count()
    public int mFrameAnimationIndex;            // IGetFrmaeAnimation_Index()

    /******************************************************
     * State that setters leave for getters
     ******************************************************/

    public int mStyleTypeIndex;                 // ISetFontStyle() -> IGetStyleTypeIndex()
    public int mChartEffect;                    // ISetChartEffect() -> IGetChartEffect()
    public final Map<Integer, Boolean> mChartBorders = new HashMap<Integer, Boolean>();           // ISetPPTChartBorder() -> IGetPPTChartBorder()
    public final Map<Integer, Integer> mTrackMarkupShowState = new HashMap<Integer, Integer>();   // ISetTrackMarkupShowState() -> IGetTrackMarkupShowState()
    public final Map<Integer, String> mSlideNotes = new HashMap<Integer, String>();               // ISlideNoteInput() -> IGetSlideNoteString_Editor()
    public final TreeMap<Integer, String> mMemoTexts = new TreeMap<Integer, String>();            // IMemoCommand: the memos' text by id, ids in order
    public boolean mMemoShow;                   // IMemoCommand SET_SHOW(1) -> IS_SHOW(0)
    public int mActiveMemoId = -1;              // IMemoCommand: the last added or active memo -> GET_ID(7)
    public Bitmap mInsertedImage;               // IImageInsert(): the picture last inserted or replaced
    public boolean mPenDrawFrameShow;           // ISetInfraPenShow() -> IsPenDrawFrameShow()
    public boolean mMobileViewMode;             // ISetMobileViewMode() on, ISetPrintMode() off
    public boolean mHyperLinkSet;               // IGetHyperLinkInfo() is null while false
    public boolean mSheetHyperLinkSet;          // IGetSheetHyperLinkInfo() is null while false

    /******************************************************
     * The engine's structures: one shared object each
     ******************************************************/

    public final EV.MEMO_CMD_DATA mMemoCmdData = new EV.MEMO_CMD_DATA();
    public final EV.CONFIG_INFO mConfig = new EV.CONFIG_INFO();                 // pages and current page
    public final EV.PAGE_DISPLAY_INFO[] mPageDisplayInfo = { new EV.PAGE_DISPLAY_INFO() };
    public final EV.TRACK_CHANGES_MODE_INFO mTrackChangesModeInfo = new EV.TRACK_CHANGES_MODE_INFO();
    public final EV.HYPER_LINK_EDITOR mHyperLinkEditor = new EV.HYPER_LINK_EDITOR();
    public final EV.MEDIA_INFO mMediaInfo = new EV.MEDIA_INFO();
    public final EV.FONT_INFO mFontInfo = new EV.FONT_INFO();
    public final EV.PARAATT_INFO mParaAttInfo = new EV.PARAATT_INFO();
    public final EV.WORD_SHADING_INFO mWordShadingInfo = new EV.WORD_SHADING_INFO();
    public final EV.PAPER_INFO mPaperInfo = new EV.PAPER_INFO();
    public final EV.WATERMARK mWatermark = new EV.WATERMARK();
    public final EV.WORDBORDER[] mWordBorders = { new EV.WORDBORDER(), new EV.WORDBORDER(), new EV.WORDBORDER() };  // by type
    public final EV.SHAPE_FILL mPageColor = new EV.SHAPE_FILL();
    public final EV.TABLE_INFO mTableInfo = new EV.TABLE_INFO();
    public final EV.TABLE_ATT mTableAtt = new EV.TABLE_ATT();
    public final EV.DRAW_GRADIENTCOLOR_INFO mGradientDrawInfo = new EV.DRAW_GRADIENTCOLOR_INFO();

    // chart
    public final EV.CHART_DATA mChartData = new EV.CHART_DATA();
    public final EV.CHART_TITLE mChartTitle = new EV.CHART_TITLE();
    public final EV.CHART_AXES mChartAxes = new EV.CHART_AXES();
    public final EV.CHART_DATALABEL mChartDataLabel = new EV.CHART_DATALABEL();
    public final EV.CHART_FONT mChartFont = new EV.CHART_FONT();
    public final EV.CHART_STYLE_LIST_INFO mChartStyleList = new EV.CHART_STYLE_LIST_INFO();

    // sheet
    public final EV.SHEET_INFO mSheetInfo = new EV.SHEET_INFO();
    public final EV.SHEET_CELL_INFO mCellInfo = new EV.SHEET_CELL_INFO();
    public final EV.SHEET_CELL_STYLE_INFO mSheetCellStyleInfo = new EV.SHEET_CELL_STYLE_INFO();
    public final EV.SHEET_FORMAT mSheetFormat = new EV.SHEET_FORMAT();
    public final EV.SHEET_FORMAT_INFO mFormatInfo = new EV.SHEET_FORMAT_INFO();
    public final EV.SHEET_PROTECT_OPTION mSheetProtection = new EV.SHEET_PROTECT_OPTION();
    public final EV.SORTING_INFO mSortingInfo = new EV.SORTING_INFO();
    public final EV.RANGE mSortRange = new EV.RANGE();                          // IGetSortRange()
    public final EV.SHEET_AUTOFILTER_CONTEXT mAutoFilterContext = new EV.SHEET_AUTOFILTER_CONTEXT();
    public final EV.SHEET_EDIT_CFS_INFO mSheetEditCFSInfo = new EV.SHEET_EDIT_CFS_INFO();
    public final EV.SHEET_EDIT_C_F mSheetEditCF = new EV.SHEET_EDIT_C_F();

    // slide
    public final EV.PPTSLIDE_PAGE_LIST mPptSlidePageList = new EV.PPTSLIDE_PAGE_LIST();
    public final Map<Integer, EV.SLIDE_TRANSITION_INFO> mSlideTransitions = new HashMap<Integer, EV.SLIDE_TRANSITION_INFO>();  // by page
    public final EV.SLIDE_ANIMATION_INFO mSlideAnimationInfo = new EV.SLIDE_ANIMATION_INFO();
    public final Map<Integer, EV.ANIMATION_INFO> mAnimationExtInfos = new HashMap<Integer, EV.ANIMATION_INFO>();              // by page

    // shape format, by EvShapeInterfaceUtil selector bit
    public final EV.SHAPE_QUICK_STYLE mShapeQuickStyle = new EV.SHAPE_QUICK_STYLE();                     // 1
    public final EV.SHAPE_FILL mShapeFill = new EV.SHAPE_FILL();                                          // 2
    public final EV.SHAPE_LINE_COLOR mShapeLineColor = new EV.SHAPE_LINE_COLOR();                         // 4
    public final EV.SHAPE_LINE_STYLE mShapeLineStyle = new EV.SHAPE_LINE_STYLE();                         // 8
    public final EV.SHAPE_SHADOW mShapeShadow = new EV.SHAPE_SHADOW();                                    // 16
    public final EV.SHAPE_REFLECTION mShapeReflection = new EV.SHAPE_REFLECTION();                        // 32
    public final EV.SHAPE_GLOW mShapeGlow = new EV.SHAPE_GLOW();                                          // 64
    public final EV.SHAPE_3D_FORMAT mShape3DFormat = new EV.SHAPE_3D_FORMAT();                            // 256
    public final EV.SHAPE_3D_ROTATION mShape3DRotation = new EV.SHAPE_3D_ROTATION();                      // 512
    public final EV.SHAPE_PICTURE_CORRECTION mShapePictureCorrection = new EV.SHAPE_PICTURE_CORRECTION(); // 1024
    public final EV.SHAPE_SIZE mShapeSize = new EV.SHAPE_SIZE();                                          // 16384
    public final EV.SHAPE_EDIT mShapeEdit = new EV.SHAPE_EDIT();                                          // 131072

    private final EV mEV = new EV(this);

    private EvInterface() {
    }

    public static EvInterface getInterface() {
        return mInstance;
    }

    public EV EV() {
        return mEV;
    }

    public EV.MEMO_CMD_DATA getMemoCmdData() {
        return mMemoCmdData;
    }

    /******************************************************
     * Document
     ******************************************************/

    public int IGetDocType() {
        record("IGetDocType");
        return mDocType;
    }

    public int IGetCompatibilityModeVersion() {
        record("IGetCompatibilityModeVersion");
        return mCompatibilityModeVersion;
    }

    public EV.CONFIG_INFO IGetConfig() {
        record("IGetConfig");
        return mConfig;
    }

    public int IBrGetFlag(int nFlag) {
        record("IBrGetFlag", nFlag);
        Integer nValue = mFlags.get(nFlag);
        return (nValue == null) ? 0 : nValue;
    }

    public void IEditDocument(int nCommand, int nParam, String szParam, int nParam2) {
        record("IEditDocument", nCommand, nParam, szParam, nParam2);
    }

    /** Go to page: mode 6 moves to nPage (the only mode the library uses). */
    public void IMovePage(int nMode, int nPage) {
        record("IMovePage", nMode, nPage);
        if (nMode == 6) {
            mConfig.nCurPage = nPage;
        }
    }

    public EV.PAGE_DISPLAY_INFO[] IGetPageDisplayInfo() {
        record("IGetPageDisplayInfo");
        return mPageDisplayInfo;
    }

    public int IGetSectionDocumentInfo() {
        record("IGetSectionDocumentInfo");
        return mSectionDocumentInfo;
    }

    public void ISetViewMode(int nMode) {
        record("ISetViewMode", nMode);
    }

    /** Writes a plain 64x64 placeholder PNG into szFolder and returns its path (null if it can't be written). */
    public String IFrameToImageFile(String szFolder, String szExtension) {
        record("IFrameToImageFile", szFolder, szExtension);
        if (szFolder == null) {
            return null;
        }

        File oFile = new File(szFolder, "frame_image." + (szExtension == null ? "png" : szExtension));
        try (FileOutputStream oOut = new FileOutputStream(oFile)) {
            oOut.write(FRAME_PNG);
        } catch (IOException e) {
            return null;
        }
        return oFile.getAbsolutePath();
    }

    public String IGetWrongSpell(int nLeftPos, int nTopPos) {
        record("IGetWrongSpell", nLeftPos, nTopPos);
        return mWrongSpell;
    }

    /******************************************************
     * Memo, comment
     ******************************************************/

    /** Keeps the memos by id; an id that is not there is answered with -1. */
    public void IMemoCommand(int nCommand, EV.MEMO_CMD_DATA oData) {
        record("IMemoCommand", nCommand, oData);
        Integer oId = null;
        switch (nCommand) {
            case 0:     oData.bShow = mMemoShow;    return;                     // IS_SHOW
            case 1:     mMemoShow = oData.bShow;    return;                     // SET_SHOW
            case 2:                                                             // ADD
                mActiveMemoId = oData.nMemoId = mMemoTexts.isEmpty() ? 1 : mMemoTexts.lastKey() + 1;
                mMemoTexts.put(oData.nMemoId, oData.strMemo);
                return;
            case 3:     mMemoTexts.put(oData.nMemoId, oData.strMemo);   return; // SET_STRING
            case 4:                                                             // DELETE
                mMemoTexts.remove(oData.nMemoId);
                mActiveMemoId = (mActiveMemoId == oData.nMemoId) ? -1 : mActiveMemoId;
                return;
            case 6:     oData.strMemo = mMemoTexts.get(oData.nMemoId);  return; // GET_STRING
            case 7:     oData.nMemoId = mActiveMemoId;  return;                 // GET_ID
            case 9:     mActiveMemoId = oData.nMemoId;  return;                 // SET_ACTIVE_ID
            case 10:    oId = mMemoTexts.lowerKey(oData.nMemoId);   break;      // GET_PREV
            case 11:    oId = mMemoTexts.higherKey(oData.nMemoId);  break;      // GET_NEXT
            case 13:    oId = mMemoTexts.isEmpty() ? null : mMemoTexts.firstKey();  break;  // GET_FIRST_ID
            case 14:    oId = mMemoTexts.isEmpty() ? null : mMemoTexts.lastKey();   break;  // GET_LAST_ID
            case 15:                                                            // DELETE_ALL
                mMemoTexts.clear();
                mActiveMemoId = -1;
                return;
            default:    return;
        }
        oData.nMemoId = (oId == null) ? -1 : oId;
    }

    public String IGetCommentText() {
        record("IGetCommentText");
        return mCommentText;
    }

    public void ISheetInsertCommentText(String szText) {
        record("ISheetInsertCommentText", szText);
        mCommentText = szText;
    }

    public void ISheetDeleteCommentText() {
        record("ISheetDeleteCommentText");
        mCommentText = null;
    }

    public void IGetNextCommentText() {
        record("IGetNextCommentText");
    }

    public void IGetPrevCommentText() {
        record("IGetPrevCommentText");
    }

    public void IGetFirstCommentText() {
        record("IGetFirstCommentText");
    }

    public void IGetLastCommentText() {
        record("IGetLastCommentText");
    }

    /******************************************************
     * Track changes
     ******************************************************/

    public void ISetTrackChangesMode(boolean bTrackEnabled, int nReviewMode) {
        record("ISetTrackChangesMode", bTrackEnabled, nReviewMode);
        mTrackChangesModeInfo.bTrackEnabled = bTrackEnabled;
        mTrackChangesModeInfo.nReviewMode = nReviewMode;
    }

    public EV.TRACK_CHANGES_MODE_INFO IGetTrackChangesModeInfo() {
        record("IGetTrackChangesModeInfo");
        return mTrackChangesModeInfo;
    }

    public void ISetTrackMarkupShowState(boolean bShow, int nMarkup) {
        record("ISetTrackMarkupShowState", bShow, nMarkup);
        mTrackMarkupShowState.put(nMarkup, bShow ? 1 : 0);
    }

    public int IGetTrackMarkupShowState(int nMarkup) {
        record("IGetTrackMarkupShowState", nMarkup);
        Integer nState = mTrackMarkupShowState.get(nMarkup);
        return (nState == null) ? 0 : nState;
    }

    public EV.WORD_CHANGES_DATA IGetChangesContentInfo(int nFirst) {
        record("IGetChangesContentInfo", nFirst);
        return mChangesData;
    }

    public void ISetRevisionState(int nAcception, int nMoveType) {
        record("ISetRevisionState", nAcception, nMoveType);
    }

    public int IGetTotalReviewerNameCount() {
        record("IGetTotalReviewerNameCount");
        return (mReviewerNames == null) ? 0 : mReviewerNames.length;
    }

    public boolean IGetReviewerInfo(int nIndex, EV.WORD_REVIEWER_INFO oInfo) {
        record("IGetReviewerInfo", nIndex, oInfo);
        return mReviewerNames != null && nIndex >= 0 && nIndex < mReviewerNames.length;
    }

    public void ISetReviewerShowState(int[] nNameIndex, int nCount) {
        record("ISetReviewerShowState", nNameIndex, nCount);
    }

    /******************************************************
     * Find, replace
     ******************************************************/

    public void ISearchStart(String szFind, int bMatchWhole, int bMatchCase, int bHalfFull, int bBackward,
                             int nParam1, int nParam2, int nParam3, int nParam4) {
        record("ISearchStart", szFind, bMatchWhole, bMatchCase, bHalfFull, bBackward, nParam1, nParam2, nParam3, nParam4);
    }

    public void ISearchStop() {
        record("ISearchStop");
    }

    public void ISetReplace(String szFind, int bMatchWhole, int bMatchCase, int nParam1, String szReplace,
                            int nReplaceOption, int bHalfFull, int nParam2, int nParam3) {
        record("ISetReplace", szFind, bMatchWhole, bMatchCase, nParam1, szReplace, nReplaceOption, bHalfFull, nParam2, nParam3);
    }

    public void ISheetFindReplace(String szFind, String szReplace, int nOption) {
        record("ISheetFindReplace", szFind, szReplace, nOption);
    }

    /******************************************************
     * Hyperlink
     ******************************************************/

    /** Link type 100 removes the link. */
    public void ISetHyperLinkInfo(EV.HYPER_LINK_EDITOR oInfo) {
        record("ISetHyperLinkInfo", oInfo);
        copy(oInfo, mHyperLinkEditor);
        mHyperLinkSet = mHyperLinkEditor.bUse = (oInfo != null && oInfo.nLinkType != 100);
    }

    public EV.HYPER_LINK_EDITOR IGetHyperLinkInfo(boolean bParam, int nParam1, int nParam2) {
        record("IGetHyperLinkInfo", bParam, nParam1, nParam2);
        return mHyperLinkSet ? mHyperLinkEditor : null;
    }

    public void ISetSheetHyperLinkInfo(EV.HYPER_LINK_EDITOR oInfo) {
        record("ISetSheetHyperLinkInfo", oInfo);
        copy(oInfo, mHyperLinkEditor);
        mSheetHyperLinkSet = mHyperLinkEditor.bUse = (oInfo != null);
    }

    public EV.HYPER_LINK_EDITOR IGetSheetHyperLinkInfo() {
        record("IGetSheetHyperLinkInfo");
        return mSheetHyperLinkSet ? mHyperLinkEditor : null;
    }

    public void ISheetRemoveHyperlink(short nParam) {
        record("ISheetRemoveHyperlink", nParam);
        mSheetHyperLinkSet = false;
    }

    public void ISheetHyperLinkRun() {
        record("ISheetHyperLinkRun");
    }

    /******************************************************
     * Insert
     ******************************************************/

    public void IImageInsert(String szPath, Bitmap oBitmap, int nWidth, int nHeight, boolean bReplace,
                             boolean bParam, int nParam1, int nParam2) {
        record("IImageInsert", szPath, oBitmap, nWidth, nHeight, bReplace, bParam, nParam1, nParam2);
        mInsertedImage = oBitmap;
    }

    public void IMediaInsert(String szPath, Bitmap oBitmap, int nWidth, int nHeight, boolean bReplace,
                             String szVideoPath, boolean bLinked, boolean bParam) {
        record("IMediaInsert", szPath, oBitmap, nWidth, nHeight, bReplace, szVideoPath, bLinked, bParam);
    }

    public void IInsertTextBox(boolean bVertical, boolean bParam) {
        record("IInsertTextBox", bVertical, bParam);
    }

    public void IInsertShapeStyle(int nShapeId, int nStyleId) {
        record("IInsertShapeStyle", nShapeId, nStyleId);
    }

    public void ICreateTable(int nRow, int nCol, int nColor, int nStyleNum, boolean bPlaceHolder) {
        record("ICreateTable", nRow, nCol, nColor, nStyleNum, bPlaceHolder);
    }

    public void IInsertTable(String szRange, boolean bHeader, int nStyleId) {
        record("IInsertTable", szRange, bHeader, nStyleId);
    }

    public void IInputChar(int nCode) {
        record("IInputChar", nCode);
    }

    public void ICharInsert(int nParam1, int nCode, int nParam2) {
        record("ICharInsert", nParam1, nCode, nParam2);
    }

    /******************************************************
     * Chart
     ******************************************************/

    public void IChartCreateModify(int nMask, EV.CHART_DATA oChart, boolean bWordSlide, boolean bNew) {
        record("IChartCreateModify", nMask, oChart, bWordSlide, bNew);
        copy(oChart, mChartData);
    }

    public void IChartCreateModify(int nMainType, int nSubType, EV.RANGE oRange, int nSeriesIn, String szTitle,
                                   String szXAxisTitle, String szYAxisTitle, int nLegend, int nStyle, int bExternData,
                                   char bPlotVisOnly, int nMask, boolean bParam, boolean bNew) {
        record("IChartCreateModify", nMainType, nSubType, oRange, nSeriesIn, szTitle, szXAxisTitle, szYAxisTitle,
                nLegend, nStyle, bExternData, bPlotVisOnly, nMask, bParam, bNew);
        mChartData.nMainType = (short)nMainType;
        mChartData.nSubType = (short)nSubType;
        copy(oRange, mChartData.tRange);
        mChartData.bSeriesInRows = nSeriesIn;
        mChartData.szTitle = szTitle;
        mChartData.szXAxisTitle = szXAxisTitle;
        mChartData.szYAxisTitle = szYAxisTitle;
        mChartData.nLegend = (short)nLegend;
        mChartData.nStyleID = nStyle;
        mChartData.bExternData = bExternData;
        mChartData.bPlotVisOnly = bPlotVisOnly;
    }

    public EV.CHART_DATA IGetChartInfo(boolean bWordSlide) {
        record("IGetChartInfo", bWordSlide);
        return mChartData;
    }

    public void IChartPlotVisModify(boolean bPlotVisOnly) {
        record("IChartPlotVisModify", bPlotVisOnly);
        mChartData.bPlotVisOnly = bPlotVisOnly ? 1 : 0;
    }

    public void IChartRowColChange() {
        record("IChartRowColChange");
    }

    public void IChartTitleModify(EV.CHART_TITLE oTitle) {
        record("IChartTitleModify", oTitle);
        copy(oTitle, mChartTitle);
    }

    public EV.CHART_TITLE IGetChartTitleInfo() {
        record("IGetChartTitleInfo");
        return mChartTitle;
    }

    public void IChartAxesModify(int nChart, char[] bExistAxes, int[] bAxesInfo, int[] nAlignment, char[] bScaleInfo,
                                 double[] dLogBase, int[] nUnitIndex, char bHasMinusValue) {
        record("IChartAxesModify", nChart, bExistAxes, bAxesInfo, nAlignment, bScaleInfo, dLogBase, nUnitIndex, bHasMinusValue);
        mChartAxes.nChart = nChart;
        mChartAxes.bExistAxes = bExistAxes;
        mChartAxes.bAxesInfo = bAxesInfo;
        mChartAxes.nAlignment = nAlignment;
        mChartAxes.bScaleInfo = bScaleInfo;
        mChartAxes.dLogBase = dLogBase;
        mChartAxes.nUnitIndex = nUnitIndex;
        mChartAxes.bHasMinusValue = bHasMinusValue;
    }

    public EV.CHART_AXES IGetChartAxesInfo() {
        record("IGetChartAxesInfo");
        return mChartAxes;
    }

    public void IChartDataLabelModify(int nFlag, int nLabelPos, int bEnableNumFmt, int nDecPlaces, int nNegativeType,
                                      int nShowOption, int nSeperatePos) {
        record("IChartDataLabelModify", nFlag, nLabelPos, bEnableNumFmt, nDecPlaces, nNegativeType, nShowOption, nSeperatePos);
        mChartDataLabel.nFlag = nFlag;
        mChartDataLabel.nLabelPos = nLabelPos;
        mChartDataLabel.bEnableNumFmt = bEnableNumFmt;
        mChartDataLabel.nDecPlaces = nDecPlaces;
        mChartDataLabel.nNegativeType = nNegativeType;
        mChartDataLabel.nShowOption = nShowOption;
        mChartDataLabel.nSeperatePos = nSeperatePos;
    }

    public EV.CHART_DATALABEL IGetChartDataLabelInfo() {
        record("IGetChartDataLabelInfo");
        return mChartDataLabel;
    }

    public void ISetChartFontData(String fName, float fRatio) {
        record("ISetChartFontData", fName, fRatio);
        mChartFont.fName = fName;
        mChartFont.fRatio = fRatio;
    }

    public EV.CHART_FONT IGetChartFontData() {
        record("IGetChartFontData");
        return mChartFont;
    }

    public void ISetChartEffect(int nEffect) {
        record("ISetChartEffect", nEffect);
        mChartEffect = nEffect;
    }

    public int IGetChartEffect() {
        record("IGetChartEffect");
        return mChartEffect;
    }

    public void ISetPPTChartBorder(int nType, boolean bShowBorder) {
        record("ISetPPTChartBorder", nType, bShowBorder);
        mChartBorders.put(nType, bShowBorder);
    }

    public boolean IGetPPTChartBorder(int nType) {
        record("IGetPPTChartBorder", nType);
        Boolean bShowBorder = mChartBorders.get(nType);
        return bShowBorder != null && bShowBorder;
    }

    public void IChartStyleModify(int nStyleIndex) {
        record("IChartStyleModify", nStyleIndex);
    }

    public int IGetChartStyleInfo() {
        record("IGetChartStyleInfo");
        return mChartStyleInfo;
    }

    public int IGetBWPChartStyle() {
        record("IGetBWPChartStyle");
        return mBWPChartStyle;
    }

    public EV.CHART_STYLE_LIST_INFO IGetChartStyleListInfo() {
        record("IGetChartStyleListInfo");
        return mChartStyleList;
    }

    public void IChartThumbnail(int nStyleCount, int nWidth, int nHeight) {
        record("IChartThumbnail", nStyleCount, nWidth, nHeight);
    }

    public void IChartDataRangeModify(boolean bControl) {
        record("IChartDataRangeModify", bControl);
    }

    public void IChartDataRangeEnd() {
        record("IChartDataRangeEnd");
    }

    /******************************************************
     * Object: shape, image, video
     ******************************************************/

    public EV.SHAPE_QUICK_STYLE IGetShapeQuickStyleInfo() {
        record("IGetShapeQuickStyleInfo");
        return mShapeQuickStyle;
    }

    /** Returns the object as given: the real engine computes the gradient colours. */
    public EV.DRAW_GRADIENTCOLOR_INFO IGetGradientDrawColorInfo(EV.DRAW_GRADIENTCOLOR_INFO oInfo) {
        record("IGetGradientDrawColorInfo", oInfo);
        return oInfo;
    }

    public void ISetMultiSelect(int nSet) {
        record("ISetMultiSelect", nSet);
    }

    public void ISetFrameGroup(int nGroup) {
        record("ISetFrameGroup", nGroup);
    }

    public void ISetObjPos(int nOrder) {
        record("ISetObjPos", nOrder);
    }

    public void ISetMultiObjectAlign(int nAlign, int nAlignBase) {
        record("ISetMultiObjectAlign", nAlign, nAlignBase);
    }

    public void ISetTextWrapType(int nWrap) {
        record("ISetTextWrapType", nWrap);
    }

    public void ISetCroppingMode(int nCrop, int nApply) {
        record("ISetCroppingMode", nCrop, nApply);
    }

    public void ISetMediaInfo(EV.MEDIA_INFO oInfo) {
        record("ISetMediaInfo", oInfo);
        copy(oInfo, mMediaInfo);
    }

    public EV.MEDIA_INFO IGetMediaInfo() {
        record("IGetMediaInfo");
        return mMediaInfo;
    }

    /******************************************************
     * Table
     ******************************************************/

    public boolean IGetTableInfo(EV.TABLE_INFO oInfo) {
        record("IGetTableInfo", oInfo);
        copy(mTableInfo, oInfo);
        return mIsTableCell;
    }

    public void ISetTableInfo(int nID, String szTableName, int nTableStyleID, int nTableStyleAtt) {
        record("ISetTableInfo", nID, szTableName, nTableStyleID, nTableStyleAtt);
        mTableInfo.nID = nID;
        mTableInfo.szTableName = szTableName;
        mTableInfo.nTableStyleID = nTableStyleID;
        mTableInfo.nTableStyleAtt = nTableStyleAtt;
    }

    public void ISetTableStyleInfo(int nMask, int nTableStyleID, int nTableStyleAtt) {
        record("ISetTableStyleInfo", nMask, nTableStyleID, nTableStyleAtt);
        mTableInfo.nTableStyleID = nTableStyleID;
        mTableInfo.nTableStyleAtt = nTableStyleAtt;
    }

    public EV.TABLE_ATT IGetTableAtt() {
        record("IGetTableAtt");
        return mTableAtt;
    }

    public void ISetTableAtt(EV.TABLE_ATT oAtt) {
        record("ISetTableAtt", oAtt);
        copy(oAtt, mTableAtt);
    }

    public int IGetTableCntInSelection() {
        record("IGetTableCntInSelection");
        return mTableCntInSelection;
    }

    public void IInsertTableRowCol(int nTableID, int nSide) {
        record("IInsertTableRowCol", nTableID, nSide);
    }

    public void IDeleteTableRowCol(int nTableID, int nRowCol) {
        record("IDeleteTableRowCol", nTableID, nRowCol);
    }

    public void ISetTableSelection(int nTableID, int nObject) {
        record("ISetTableSelection", nTableID, nObject);
    }

    public void ISetTableProperty(int nMask, int nBorderMask, int nBorderStyle, int nBorderWeight, int nBorderColor,
                                  int nFillColor, int nLineMode, boolean bParam) {
        record("ISetTableProperty", nMask, nBorderMask, nBorderStyle, nBorderWeight, nBorderColor, nFillColor, nLineMode, bParam);
    }

    public void ISetCellProperty(int nBorderMask, int nStyle, int nWeight, int nColor, int nFillColor, boolean bParam) {
        record("ISetCellProperty", nBorderMask, nStyle, nWeight, nColor, nFillColor, bParam);
    }

    public void IResizeTable(int nTableID, String szRange) {
        record("IResizeTable", nTableID, szRange);
    }

    public void ICellEdit(int nMask, int nValue) {
        record("ICellEdit", nMask, nValue);
    }

    public void IRangeInputStart(boolean bInputArea) {
        record("IRangeInputStart", bInputArea);
    }

    public void IRangeInputStartSetRange(boolean bInputArea, String szArea) {
        record("IRangeInputStartSetRange", bInputArea, szArea);
    }

    public void IRangeInputStop() {
        record("IRangeInputStop");
    }

    public void ITablePenCmd(int nCommand, boolean bParam, int nParam1, int nParam2, int nParam3, int nParam4,
                             int nParam5, int nParam6) {
        record("ITablePenCmd", nCommand, bParam, nParam1, nParam2, nParam3, nParam4, nParam5, nParam6);
    }

    /******************************************************
     * Text
     ******************************************************/

    public EV.FONT_INFO IGetFontAttInfo_Editor() {
        record("IGetFontAttInfo_Editor");
        return mFontInfo;
    }

    /** Also keeps bold (mask 32), italic (64) and strikeout (256) where a sheet's IGetFormatInfo() shows them. */
    public void ISetFontAttribute(EV.FONT_INFO oInfo) {
        record("ISetFontAttribute", oInfo);
        copy(oInfo, mFontInfo);
        mFormatInfo.bBold = ((oInfo.nMaskFontAtt & 32) != 0) ? (oInfo.nFontAtt & 0x400) / 0x400 : mFormatInfo.bBold;
        mFormatInfo.bItalic = ((oInfo.nMaskFontAtt & 64) != 0) ? (oInfo.nFontAtt & 0x200) / 0x200 : mFormatInfo.bItalic;
        mFormatInfo.bStrikeout = ((oInfo.nMaskFontAtt & 256) != 0) ? (oInfo.nFontAtt & 0x80) / 0x80 : mFormatInfo.bStrikeout;
    }

    public EV.PARAATT_INFO IGetParaAttInfo_Editor() {
        record("IGetParaAttInfo_Editor");
        return mParaAttInfo;
    }

    public void ISetParaAttribute(EV.PARAATT_INFO oInfo) {
        record("ISetParaAttribute", oInfo);
        copy(oInfo, mParaAttInfo);
    }

    public void ISetFontStyle(int nStyleIndex) {
        record("ISetFontStyle", nStyleIndex);
        mStyleTypeIndex = nStyleIndex;
    }

    public int IGetStyleTypeIndex() {
        record("IGetStyleTypeIndex");
        return mStyleTypeIndex;
    }

    public EV.WORD_SHADING_INFO IGetWordShadingInfo(int nType) {
        record("IGetWordShadingInfo", nType);
        return mWordShadingInfo;
    }

    public void ISetWordShadingInfo(EV.WORD_SHADING_INFO oInfo) {
        record("ISetWordShadingInfo", oInfo);
        copy(oInfo, mWordShadingInfo);
    }

    public String[] IGetUseFontNames() {
        record("IGetUseFontNames");
        return mUseFontNames;
    }

    public int IGetUseFontCount() {
        record("IGetUseFontCount");
        return (mUseFontNames == null) ? 0 : mUseFontNames.length;
    }

    public void IChangeCase(int nCase) {
        record("IChangeCase", nCase);
    }

    public void IParagraphAlign(int nAlign) {
        record("IParagraphAlign", nAlign);
    }

    public void IIndentation(int nIndentation) {
        record("IIndentation", nIndentation);
    }

    public void IBulletNumbering(int nNumbering, int nType, int nParam1, int nStartNumber, int nParam2, long nColor,
                                 int nParam3) {
        record("IBulletNumbering", nNumbering, nType, nParam1, nStartNumber, nParam2, nColor, nParam3);
    }

    public void INumberingSetValue(boolean bParam1, boolean bParam2, boolean bParam3, int nStartNumber) {
        record("INumberingSetValue", bParam1, bParam2, bParam3, nStartNumber);
    }

    /******************************************************
     * Page layout, background
     ******************************************************/

    public void ISetPaperInfo(int nSettingMode, EV.PAPER_INFO oInfo) {
        record("ISetPaperInfo", nSettingMode, oInfo);
        copy(oInfo, mPaperInfo);
    }

    public void IGetPaperInfo(EV.PAPER_INFO oInfo) {
        record("IGetPaperInfo", oInfo);
        copy(mPaperInfo, oInfo);
    }

    public void ISetPageBreakEvent(int nEvent) {
        record("ISetPageBreakEvent", nEvent);
    }

    public EV.WATERMARK IGetWatermark() {
        record("IGetWatermark");
        return mWatermark;
    }

    public void ISetWatermark(EV.WATERMARK oInfo) {
        record("ISetWatermark", oInfo);
        copy(oInfo, mWatermark);
    }

    public EV.WORDBORDER IGetWordBorder(int nType) {
        record("IGetWordBorder", nType);
        return mWordBorders[nType];
    }

    /** nSelector is the border's type. */
    public void ISetWordBorder(EV.WORDBORDER oBorder) {
        record("ISetWordBorder", oBorder);
        copy(oBorder, mWordBorders[oBorder.nSelector]);
    }

    public EV.SHAPE_FILL IGetPageColor() {
        record("IGetPageColor");
        return mPageColor;
    }

    public void ISetWordBackgroundColor(EV.SHAPE_FILL oFill) {
        record("ISetWordBackgroundColor", oFill);
        copy(oFill, mPageColor);
    }

    /******************************************************
     * Sheet
     ******************************************************/

    public void ISetSheetListener(EngineListener.EngineSheetListener oSheetListener,
                                  EngineListener.EngineDrawListener oDrawListener,
                                  EngineListener.EngineViewListener oViewListener) {
        record("ISetSheetListener", oSheetListener, oDrawListener, oViewListener);
    }

    public String[] IGetSheetNameList() {
        record("IGetSheetNameList");
        return mSheetNames;
    }

    public int IGetSheetCount() {
        record("IGetSheetCount");
        return (mSheetNames == null) ? 0 : mSheetNames.length;
    }

    public int IGetCurrentSheetIndex() {
        record("IGetCurrentSheetIndex");
        return mCurrentSheetIndex;
    }

    public void IGetSheetInfo(EV.SHEET_INFO oInfo, int nIndex) {
        record("IGetSheetInfo", oInfo, nIndex);
        copy(mSheetInfo, oInfo);
        if (oInfo != null && mSheetNames != null && nIndex >= 0 && nIndex < mSheetNames.length) {
            oInfo.szSheetName = mSheetNames[nIndex];
        }
    }

    public void ISheetEdit(int nMode, String szTabName, int nTabIndex, int nCopyIndex, int nMoveIndex, int nMoveTo,
                           int nParam) {
        record("ISheetEdit", nMode, szTabName, nTabIndex, nCopyIndex, nMoveIndex, nMoveTo, nParam);
    }

    public EV.SHEET_CELL_INFO IGetCellInfo() {
        record("IGetCellInfo");
        return mCellInfo;
    }

    public int IGetCellType() {
        record("IGetCellType");
        return mCellType;
    }

    public void ICellStyle(int nStyle) {
        record("ICellStyle", nStyle);
        mSheetCellStyleInfo.nCellStyle = nStyle;
    }

    public void IGetCellStyleInfo(EV.SHEET_CELL_STYLE_INFO oInfo) {
        record("IGetCellStyleInfo", oInfo);
        copy(mSheetCellStyleInfo, oInfo);
    }

    /** Keeps the format and shows it back through IGetFormatInfo(). */
    public void ISheetFormat(EV.SHEET_FORMAT oFormat) {
        record("ISheetFormat", oFormat);
        if (oFormat == null) {
            return;
        }
        copy(oFormat, mSheetFormat);
        mFormatInfo.wFormat = oFormat.nFormat;
        mFormatInfo.wDecimalPlaces = oFormat.nDecimalPlaces;
        mFormatInfo.bSeparate = oFormat.bSeparate;
        mFormatInfo.wNegative = oFormat.nNegative;
        mFormatInfo.wLanguage = oFormat.nLanguage;
        mFormatInfo.wDateTerm = oFormat.nDateTerm;
        mFormatInfo.wDate = oFormat.nDate;
        mFormatInfo.wTime = oFormat.nTime;
        mFormatInfo.wFraction = oFormat.nFraction;
        mFormatInfo.wCurrency = oFormat.nCurrency;
        mFormatInfo.wAccounting = oFormat.nAccounting;
    }

    public EV.SHEET_FORMAT_INFO IGetFormatInfo() {
        record("IGetFormatInfo");
        return mFormatInfo;
    }

    public int IGetSheetTimeFormatCodeCount(int nLocale) {
        record("IGetSheetTimeFormatCodeCount", nLocale);
        return (mSheetTimeFormatCodes == null) ? 0 : mSheetTimeFormatCodes.length;
    }

    public String[] IGetSheetTimeFormatCodeList(int nLocale) {
        record("IGetSheetTimeFormatCodeList", nLocale);
        return mSheetTimeFormatCodes;
    }

    public int IGetSheetDateFormatCodeCount(int nLocale, int nCalendarType) {
        record("IGetSheetDateFormatCodeCount", nLocale, nCalendarType);
        return (mSheetDateFormatCodes == null) ? 0 : mSheetDateFormatCodes.length;
    }

    public String[] IGetSheetDateFormatCodeList(int nLocale, int nCalendarType) {
        record("IGetSheetDateFormatCodeList", nLocale, nCalendarType);
        return mSheetDateFormatCodes;
    }

    public void ISheetFilter() {
        record("ISheetFilter");
    }

    public boolean ISheetFilterIsRunning() {
        record("ISheetFilterIsRunning");
        return mSheetFilterRunning;
    }

    public boolean ISheetIsExistFilterState() {
        record("ISheetIsExistFilterState");
        return mSheetExistFilterState;
    }

    public void ISetAutofilterButtonConfigurationEx(String[] szPaths) {
        record("ISetAutofilterButtonConfigurationEx", (Object)szPaths);
    }

    public void ISheetFilterCommand(int nHandleId, int nIndexedCell, int nFixedItem, String[] szCommands, int nCount) {
        record("ISheetFilterCommand", nHandleId, nIndexedCell, nFixedItem, szCommands, nCount);
    }

    public void IGetSortRange(EV.RANGE oRange, int nParam) {
        record("IGetSortRange", oRange, nParam);
        copy(mSortRange, oRange);
    }

    public boolean ISheetGetSortKeyInfoExtend(EV.SORTING_INFO oInfo) {
        record("ISheetGetSortKeyInfoExtend", oInfo);
        copy(mSortingInfo, oInfo);
        return mHasSortKeyInfo;
    }

    public void ISheetSortExtend(EV.SORTING_INFO oInfo) {
        record("ISheetSortExtend", oInfo);
        copy(oInfo, mSortingInfo);
    }

    public void ISheetFixFrame() {
        record("ISheetFixFrame");
    }

    public void ISheetGoToCell(String szAddress, boolean bMakeList) {
        record("ISheetGoToCell", szAddress, bMakeList);
    }

    public void ISheetSetColumnDefaultWidth(int nWidth) {
        record("ISheetSetColumnDefaultWidth", nWidth);
        mColumnDefaultWidth = nWidth;
    }

    public int ISheetGetColumnDefaultWidth() {
        record("ISheetGetColumnDefaultWidth");
        return mColumnDefaultWidth;
    }

    public boolean ISheetIsWholeRows() {
        record("ISheetIsWholeRows");
        return mSheetWholeRows;
    }

    public boolean ISheetIsWholeCols() {
        record("ISheetIsWholeCols");
        return mSheetWholeCols;
    }

    public void ISheetFocus() {
        record("ISheetFocus");
    }

    public void ISheetSetAutoFormula(int nState) {
        record("ISheetSetAutoFormula", nState);
    }

    public void ISheetInputField(int nMode) {
        record("ISheetInputField", nMode);
    }

    public String ISheetGetTextBoxText() {
        record("ISheetGetTextBoxText");
        return mSheetTextBoxText;
    }

    public void ISheetSetTextboxText(String szText, int nParam) {
        record("ISheetSetTextboxText", szText, nParam);
        mSheetTextBoxText = szText;
    }

    public void ISheetSetTextboxEditMode(int nState) {
        record("ISheetSetTextboxEditMode", nState);
    }

    public boolean ISheetIsTextBox() {
        record("ISheetIsTextBox");
        return mSheetTextBox;
    }

    public void IGetSheetTextboxRectInfo(int[] nRect) {
        record("IGetSheetTextboxRectInfo", nRect);
        if (nRect != null) {
            System.arraycopy(mSheetTextboxRect, 0, nRect, 0, Math.min(nRect.length, mSheetTextboxRect.length));
        }
    }

    public void ISheetDrawFormulaRange(boolean bSelectRect, boolean bSelectIcon) {
        record("ISheetDrawFormulaRange", bSelectRect, bSelectIcon);
    }

    public void ISheetSetFormulaRangeColor(int[] nColor) {
        record("ISheetSetFormulaRangeColor", nColor);
    }

    public void ICharInput() {
        record("ICharInput");
    }

    public void ISheetFunction(int nFunctionIndex) {
        record("ISheetFunction", nFunctionIndex);
    }

    public EV.SHEET_PROTECT_OPTION IGetSheetProtection() {
        record("IGetSheetProtection");
        return mSheetProtection;
    }

    public void ISetSheetProtection(EV.SHEET_PROTECT_OPTION oOption) {
        record("ISetSheetProtection", oOption);
        copy(oOption, mSheetProtection);
    }

    public void ISheetCalculateNow() {
        record("ISheetCalculateNow");
    }

    public void ISheetDataValidationDropDownInput(String szInput) {
        record("ISheetDataValidationDropDownInput", szInput);
    }

    public boolean ISheetIsObjClicked() {
        record("ISheetIsObjClicked");
        return mSheetObjClicked;
    }

    /**
     * Keeps the alignment (horizontal 1-3, vertical 0-2, -1 none) as IGetFormatInfo() shows it (265-267, 269-271,
     * 0 none) and as IGetParaAttInfo_Editor() does (0-2).
     */
    public void ISheetSetAlignment(int nHAlign, int nVAlign, int nParam, boolean bParam) {
        record("ISheetSetAlignment", nHAlign, nVAlign, nParam, bParam);
        mFormatInfo.wHorizontalAlignment = (nHAlign > 0) ? 264 + nHAlign : 0;
        mFormatInfo.wVerticalAlignment = (nVAlign >= 0) ? 269 + nVAlign : 0;
        mParaAttInfo.a_HAlign = nHAlign - 1;
        mParaAttInfo.a_VAlign = nVAlign;
    }

    public void ISheetWrap(boolean bWrap) {
        record("ISheetWrap", bWrap);
        mFormatInfo.bWrap = bWrap ? 1 : 0;
    }

    public void ISheetSetColor(int nColor, boolean bParam) {
        record("ISheetSetColor", nColor, bParam);
    }

    public void ISheetInsertCell(int bInsert, int nEvent) {
        record("ISheetInsertCell", bInsert, nEvent);
    }

    public void ISheetSetRowColSize(int nRowCol, int nValue, int bAutoFit) {
        record("ISheetSetRowColSize", nRowCol, nValue, bAutoFit);
    }

    public void ISheetMerge() {
        record("ISheetMerge");
    }

    public void ISheetInsertRows(int bInsert, int nCount, int nParam) {
        record("ISheetInsertRows", bInsert, nCount, nParam);
    }

    public void ISheetInsertColumns(int bInsert, int nCount, int nParam) {
        record("ISheetInsertColumns", bInsert, nCount, nParam);
    }

    public void ISheetShowHideRowCol(int nRowCol, int bShow, int nParam) {
        record("ISheetShowHideRowCol", nRowCol, bShow, nParam);
    }

    public boolean IIsPossibleToDeleteRow() {
        record("IIsPossibleToDeleteRow");
        return mPossibleToDeleteRow;
    }

    public EV.SHEET_EDIT_CFS_INFO IGetSheetEditCF() {
        record("IGetSheetEditCF");
        return mSheetEditCFSInfo;
    }

    public void ISetSheetEditCF(EV.SHEET_EDIT_CFS_INFO oInfo) {
        record("ISetSheetEditCF", oInfo);
        copy(oInfo, mSheetEditCFSInfo);
    }

    /******************************************************
     * Slide
     ******************************************************/

    public void ISlideManage(int nType, int nPage, int nTemplate, int nMasterIndex, int nLayoutIndex,
                             EV.PPTSLIDE_PAGE_LIST oPageList) {
        record("ISlideManage", nType, nPage, nTemplate, nMasterIndex, nLayoutIndex, oPageList);
    }

    public void ISetSlideHide(int nPage, boolean bHidden) {
        record("ISetSlideHide", nPage, bHidden);
    }

    public void ISetMasterLayoutFunc(int nFunction, int nParam) {
        record("ISetMasterLayoutFunc", nFunction, nParam);
    }

    public boolean IIsUsedLayoutPage(int nMasterIndex, int nLayoutPage) {
        record("IIsUsedLayoutPage", nMasterIndex, nLayoutPage);
        return mIsUsedLayoutPage;
    }

    public void ISlideNoteInput(int nPage, String szText, int nLength) {
        record("ISlideNoteInput", nPage, szText, nLength);
        mSlideNotes.put(nPage, szText);
    }

    /** The note ISlideNoteInput() left for the page, null if none. */
    public String IGetSlideNoteString_Editor(int nPage) {
        record("IGetSlideNoteString_Editor", nPage);
        return mSlideNotes.get(nPage);
    }

    public void ISetSlideShowEffect(int nPage, int nEffectType, int nOptionType, int nDuration, int bAdvClick,
                                    int bAdvTime, int nAdvTime) {
        record("ISetSlideShowEffect", nPage, nEffectType, nOptionType, nDuration, bAdvClick, bAdvTime, nAdvTime);
        EV.SLIDE_TRANSITION_INFO oTransition = mSlideTransitions.computeIfAbsent(nPage, k -> new EV.SLIDE_TRANSITION_INFO());
        oTransition.nEffectType = nEffectType;
        oTransition.nOptionType = nOptionType;
        oTransition.nDuration = nDuration;
        oTransition.bAdvClick = bAdvClick;
        oTransition.bAdvTime = bAdvTime;
        oTransition.nAdvTime = nAdvTime;
    }

    public EV.SLIDE_TRANSITION_INFO IGetSlideShowEffect(int nPage) {
        record("IGetSlideShowEffect", nPage);
        return mSlideTransitions.computeIfAbsent(nPage, k -> new EV.SLIDE_TRANSITION_INFO());
    }

    public void ISetTransitionSettingMode(boolean bMode) {
        record("ISetTransitionSettingMode", bMode);
    }

    // animation, old model (15 ints) -> IGetAnimationInfo()
    public void ISetSlideAnimation(int nPage, int nAnimationType, int nDirectionType, int nShapesType, int nSpokesType,
                                   int nVanishingPointType, int nPresetType, int nTriggerType, int nDuration,
                                   int nDelay, int nColor, int nTransparency, int nScaleX, int nScaleY, int nAngle) {
        record("ISetSlideAnimation", nPage, nAnimationType, nDirectionType, nShapesType, nSpokesType,
                nVanishingPointType, nPresetType, nTriggerType, nDuration, nDelay, nColor, nTransparency,
                nScaleX, nScaleY, nAngle);
        setSlideAnimationInfo(nPage, nAnimationType, nDirectionType, nShapesType, nSpokesType, nVanishingPointType,
                nPresetType, nTriggerType, nDuration, nDelay, nColor, nTransparency, nScaleX, nScaleY, nAngle);
    }

    public void ISetSlideAnimationAdd(int nPage, int nAnimationType, int nDirectionType, int nShapesType,
                                      int nSpokesType, int nVanishingPointType, int nPresetType, int nTriggerType,
                                      int nDuration, int nDelay, int nColor, int nTransparency, int nScaleX,
                                      int nScaleY, int nAngle) {
        record("ISetSlideAnimationAdd", nPage, nAnimationType, nDirectionType, nShapesType, nSpokesType,
                nVanishingPointType, nPresetType, nTriggerType, nDuration, nDelay, nColor, nTransparency,
                nScaleX, nScaleY, nAngle);
        setSlideAnimationInfo(nPage, nAnimationType, nDirectionType, nShapesType, nSpokesType, nVanishingPointType,
                nPresetType, nTriggerType, nDuration, nDelay, nColor, nTransparency, nScaleX, nScaleY, nAngle);
    }

    // animation, extended-preset model (12 ints) -> IGetAnimationExtInfo()
    public void ISetSlideAnimation(int nPage, int nPresetClass, int nPresetID, int nSubType, int nTriggerType,
                                   int nDuration, int nDelay, int nColor, int nTransparency, int nScaleX,
                                   int nScaleY, int nAngle) {
        record("ISetSlideAnimation", nPage, nPresetClass, nPresetID, nSubType, nTriggerType, nDuration, nDelay,
                nColor, nTransparency, nScaleX, nScaleY, nAngle);
        setAnimationExtInfo(nPage, nPresetClass, nPresetID, nSubType, nTriggerType, nDuration, nDelay, nColor,
                nTransparency, nScaleX, nScaleY, nAngle);
    }

    public void ISetSlideAnimationAdd(int nPage, int nPresetClass, int nPresetID, int nSubType, int nTriggerType,
                                      int nDuration, int nDelay, int nColor, int nTransparency, int nScaleX,
                                      int nScaleY, int nAngle) {
        record("ISetSlideAnimationAdd", nPage, nPresetClass, nPresetID, nSubType, nTriggerType, nDuration, nDelay,
                nColor, nTransparency, nScaleX, nScaleY, nAngle);
        setAnimationExtInfo(nPage, nPresetClass, nPresetID, nSubType, nTriggerType, nDuration, nDelay, nColor,
                nTransparency, nScaleX, nScaleY, nAngle);
    }

    public EV.SLIDE_ANIMATION_INFO IGetAnimationInfo(int nIndex) {
        record("IGetAnimationInfo", nIndex);
        return mSlideAnimationInfo;
    }

    public EV.ANIMATION_INFO IGetAnimationExtInfo(int nPage) {
        record("IGetAnimationExtInfo", nPage);
        return mAnimationExtInfos.computeIfAbsent(nPage, k -> new EV.ANIMATION_INFO());
    }

    public void ISetSlideAnimationPreview(int nAnimationType, int nDirectionType, int nShapesType, int nSpokesType,
                                          int nVanishingPointType, int nPresetType, int nTriggerType, int nDuration,
                                          int nDelay, int nTransparency, int nScaleX, int nScaleY, int nAngle,
                                          long nColor) {
        record("ISetSlideAnimationPreview", nAnimationType, nDirectionType, nShapesType, nSpokesType,
                nVanishingPointType, nPresetType, nTriggerType, nDuration, nDelay, nTransparency, nScaleX, nScaleY,
                nAngle, nColor);
    }

    public void ISetAnimation(int nCommand, int nPage, int nParam1, int nParam2, int nPresetClass, int nPresetID,
                              int nSubType, int nTriggerType, int nDuration, int nDelay, int nColor,
                              int nTransparency, int nScaleX, int nScaleY, int nAngle) {
        record("ISetAnimation", nCommand, nPage, nParam1, nParam2, nPresetClass, nPresetID, nSubType, nTriggerType,
                nDuration, nDelay, nColor, nTransparency, nScaleX, nScaleY, nAngle);
    }

    public void ISetSlideAnimationFrameSelect(int nFrameID) {
        record("ISetSlideAnimationFrameSelect", nFrameID);
    }

    public int IGetSlideAnimationList_Count() {
        record("IGetSlideAnimationList_Count");
        return mSlideAnimationListCount;
    }

    public int IGetSlideFrameAnimation_Count() {
        record("IGetSlideFrameAnimation_Count");
        return mSlideFrameAnimationCount;
    }

    public int IGetSlideFrameAnimation_Index(int nIndex) {
        record("IGetSlideFrameAnimation_Index", nIndex);
        return mSlideFrameAnimationIndex;
    }

    public int IGetAnimationSeqTotalCount() {
        record("IGetAnimationSeqTotalCount");
        return mAnimationSeqTotalCount;
    }

    public int IGetFrameAnimation_Count() {
        record("IGetFrameAnimation_Count");
        return mFrameAnimationCount;
    }

    public int IGetFrmaeAnimation_Index(int nPage, int nParam, int nIndex) {
        record("IGetFrmaeAnimation_Index", nPage, nParam, nIndex);
        return mFrameAnimationIndex;
    }

    public void ISlideShowStart(int nWidth, int nHeight, int nStartPage, int nDualViewWidth, int nDualViewHeight,
                                int nPreview, boolean bExternalGL) {
        record("ISlideShowStart", nWidth, nHeight, nStartPage, nDualViewWidth, nDualViewHeight, nPreview, bExternalGL);
    }

    public void ISlideShowEnd(int nWidth, int nHeight, int nStartPage, int nDualViewWidth, int nDualViewHeight,
                              int nPreview, boolean bExternalGL) {
        record("ISlideShowEnd", nWidth, nHeight, nStartPage, nDualViewWidth, nDualViewHeight, nPreview, bExternalGL);
    }

    public void ISlideShowPlay(int nPlayType, int nPage, int nAnimationIndex, boolean bSkipEffect) {
        record("ISlideShowPlay", nPlayType, nPage, nAnimationIndex, bSkipEffect);
    }

    public void IStopSlideEffect(int nType) {
        record("IStopSlideEffect", nType);
    }

    public void ISlideShowContinue() {
        record("ISlideShowContinue");
    }

    public boolean IIsSlideShow() {
        record("IIsSlideShow");
        return mIsSlideShow;
    }

    public boolean IIsSlideShowing() {
        record("IIsSlideShowing");
        return mIsSlideShowing;
    }

    public boolean IIsNoneEffect(int nPlayType, int nPage) {
        record("IIsNoneEffect", nPlayType, nPage);
        return mIsNoneEffect;
    }

    public boolean IIsNextEffect() {
        record("IIsNextEffect");
        return mIsNextEffect;
    }

    /******************************************************
     * Mobile view, pen, text to speech
     ******************************************************/

    public void ISetMobileViewMode() {
        record("ISetMobileViewMode");
        mMobileViewMode = true;
    }

    public void ISetPrintMode() {
        record("ISetPrintMode");
        mMobileViewMode = false;
    }

    public void IGetNextBitmapForMobileView(int nDirection) {
        record("IGetNextBitmapForMobileView", nDirection);
    }

    public Bitmap IGetSelectedFrameBitmap() {
        record("IGetSelectedFrameBitmap");
        return mSelectedFrameBitmap;
    }

    public void ISetInfraPenShow(int bShow, int bForcedOnly) {
        record("ISetInfraPenShow", bShow, bForcedOnly);
        mPenDrawFrameShow = (bShow != 0);
    }

    public boolean IsPenDrawFrameShow() {
        record("IsPenDrawFrameShow");
        return mPenDrawFrameShow;
    }

    public String IGetTextToSpeachString(int nRequestType) {
        record("IGetTextToSpeachString", nRequestType);
        return mTextToSpeech;
    }

    /******************************************************
     * Helpers
     ******************************************************/

    private void setSlideAnimationInfo(int nPage, int nAnimationType, int nDirectionType, int nShapesType,
                                       int nSpokesType, int nVanishingPointType, int nPresetType, int nTriggerType,
                                       int nDuration, int nDelay, int nColor, int nTransparency, int nScaleX,
                                       int nScaleY, int nAngle) {
        mSlideAnimationInfo.nPageNum = nPage;
        mSlideAnimationInfo.nAnimationType = nAnimationType;
        mSlideAnimationInfo.nDirectionType = nDirectionType;
        mSlideAnimationInfo.nShapesType = nShapesType;
        mSlideAnimationInfo.nSpokesType = nSpokesType;
        mSlideAnimationInfo.nVanishingPointType = nVanishingPointType;
        mSlideAnimationInfo.nPresetType = nPresetType;
        mSlideAnimationInfo.nTriggerType = nTriggerType;
        mSlideAnimationInfo.nDuration = nDuration;
        mSlideAnimationInfo.nDelay = nDelay;
        mSlideAnimationInfo.nColorinfo.nColor = nColor;
        mSlideAnimationInfo.nTransparency = nTransparency;
        mSlideAnimationInfo.nScaleX = nScaleX;
        mSlideAnimationInfo.nScaleY = nScaleY;
        mSlideAnimationInfo.nAngle = nAngle;
    }

    private void setAnimationExtInfo(int nPage, int nPresetClass, int nPresetID, int nSubType, int nTriggerType,
                                     int nDuration, int nDelay, int nColor, int nTransparency, int nScaleX,
                                     int nScaleY, int nAngle) {
        EV.ANIMATION_INFO oInfo = mAnimationExtInfos.computeIfAbsent(nPage, k -> new EV.ANIMATION_INFO());
        oInfo.nPageNum = nPage;
        oInfo.nPresetClass = nPresetClass;
        oInfo.nPresetID = nPresetID;
        oInfo.nSubType = nSubType;
        oInfo.nTimingType = nTriggerType;
        oInfo.nDuration = nDuration;
        oInfo.nDelay = nDelay;
        oInfo.nColorinfo.nColor = nColor;
        oInfo.nTransparency = nTransparency;
        oInfo.nScaleX = nScaleX;
        oInfo.nScaleY = nScaleY;
        oInfo.nAngle = nAngle;
    }

    /**
     * Copies the public fields of one EV structure into another of the same class. A sub-structure is
     * copied into the one the target already holds (so handed-out objects stay the engine's), as are the
     * elements of a same-length array of structures; anything else (values, Strings, Bitmaps, other
     * arrays) is assigned.
     */
    static void copy(Object oFrom, Object oTo) {
        if (oFrom == null || oTo == null || oFrom == oTo || oFrom.getClass() != oTo.getClass()) {
            return;
        }

        try {
            for (Field oField : oFrom.getClass().getFields()) {
                if (Modifier.isStatic(oField.getModifiers())) {
                    continue;
                }
                Object oValue = oField.get(oFrom);
                Object oHeld = oField.get(oTo);

                if (oValue != null && oHeld != null && isStructure(oField.getType())) {
                    copy(oValue, oHeld);
                } else if (oValue instanceof Object[] && oHeld instanceof Object[]
                        && isStructure(oField.getType().getComponentType())
                        && ((Object[])oValue).length == ((Object[])oHeld).length) {
                    Object[] aValue = (Object[])oValue;
                    Object[] aHeld = (Object[])oHeld;
                    for (int i = 0; i < aValue.length; i++) {
                        if (aValue[i] != null && aHeld[i] != null) {
                            copy(aValue[i], aHeld[i]);
                        } else {
                            aHeld[i] = aValue[i];
                        }
                    }
                } else {
                    oField.set(oTo, oValue);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isStructure(Class<?> oType) {
        return oType.getEnclosingClass() == EV.class;
    }

    /** Records a call as "Name(arg1, arg2, ...)". */
    void record(String szName, Object... args) {
        StringBuilder oCall = new StringBuilder(szName).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                oCall.append(", ");
            }
            oCall.append(format(args[i]));
        }
        mCalls.add(oCall.append(')').toString());
    }

    private static String format(Object oArg) {
        if (oArg == null) {
            return "null";
        }
        if (oArg instanceof Character) {
            return String.valueOf((int)(Character)oArg);
        }
        if (oArg instanceof String || oArg instanceof Number || oArg instanceof Boolean) {
            return String.valueOf(oArg);
        }
        if (oArg instanceof int[]) {
            return Arrays.toString((int[])oArg);
        }
        if (oArg instanceof long[]) {
            return Arrays.toString((long[])oArg);
        }
        if (oArg instanceof double[]) {
            return Arrays.toString((double[])oArg);
        }
        if (oArg instanceof char[]) {
            // like a single char: the int values
            char[] aChars = (char[])oArg;
            int[] aValues = new int[aChars.length];
            for (int i = 0; i < aChars.length; i++) {
                aValues[i] = aChars[i];
            }
            return Arrays.toString(aValues);
        }
        if (oArg instanceof Object[]) {
            Object[] aArgs = (Object[])oArg;
            String[] aValues = new String[aArgs.length];
            for (int i = 0; i < aArgs.length; i++) {
                aValues[i] = format(aArgs[i]);
            }
            return Arrays.toString(aValues);
        }
        return oArg.getClass().getSimpleName();
    }
}
