/*
 * Implements the hyperlink API by translating between the engine's hyperlink editor record and the
 * API's enums and HyperLinkInfo holder. The setters fill the editor record obtained from the
 * engine and choose a numeric link type and run type. They then hand the record to the sheet call
 * or the general call, depending on the open document type. getHyperLinkInfo reads the current
 * link back and turns the same numeric codes into enum values. runHyperlink opens a link either
 * through the SDK's user hyperlink callback or through an Android view intent, and
 * runHyperLinkInSlide moves pages through EditAPI.
 */
package com.privenex.engine.api.hyperlink;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.privenex.base.CMLog;
import com.privenex.define.CMModelDefine;
import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;
import com.privenex.engine.api.edit.EditAPI;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.porting.B2BConfig;
import com.privenex.sdk.InterfaceManager;

class HyperLinkImpl extends HyperLinkAPI implements E{

    /**
     * Created on the first getHyperLinkInfo call and overwritten by each later one, so every
     * caller shares this one object.
     */
    private HyperLinkInfo mHyperLinkInfo;

    HyperLinkImpl(){
        super();
    }

    @Override
    public void runHyperlink(Context context, String szHyperLinkKeyword){

        // When the model flag turns hyperlinks off, the method returns without opening anything.
        if( CMModelDefine.B.USE_HYPERLINK() == false ) {
            return;
        }

        // With an external browser configured, the raw keyword goes unchanged to the SDK's user
        // hyperlink interface and no intent is launched here.
        if ( B2BConfig.USE_ExternalBrowser() ) {

            InterfaceManager.getInstance().getSdkInterface().mIUserHyperLink.setHyperlinkInfo(szHyperLinkKeyword);

        } else {
            // a link without a scheme has nothing to lower-case
            int nColonIndex = Math.max( szHyperLinkKeyword.indexOf( ":" ), 0 );
            String szScheme = szHyperLinkKeyword.substring( 0, nColonIndex );
            // lower-case the scheme part
            szScheme = szScheme.toLowerCase();

            String szRest = szHyperLinkKeyword.substring( nColonIndex );

            szHyperLinkKeyword = szScheme + szRest;

            try {
                // If no installed activity handles the URI, the failure is only logged, so the
                // caller gets no signal.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(szHyperLinkKeyword)));
            } catch( ActivityNotFoundException e ) {
                CMLog.e("HyperLinkImpl", "no activity for : " + szHyperLinkKeyword);
            }
        }
    }

    @Override
    public void setURLHyperLink(String szShowingText, String szURL) {
        // Fields this method does not set keep whatever the record already held.
        EV.HYPER_LINK_EDITOR oHyperLinkEditor = mEvInterface.EV().getHyperLinkEditor();
        oHyperLinkEditor.szHyperLink = szURL;
        oHyperLinkEditor.szHyperText = szShowingText;

        // Sheets use link code 3, which getHyperLinkInfo reads back as SHEET_LINKTYPE.URL. Other
        // documents use code 2, read back as WS_LINKTYPE.URL, with run type 1 as in the bookmark
        // and slide setters.
        if( getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET) {
            oHyperLinkEditor.nLinkType = 3;
            mEvInterface.ISetSheetHyperLinkInfo(oHyperLinkEditor);
        } else {
            oHyperLinkEditor.nLinkType = 2;
            oHyperLinkEditor.nRunType = 1;

            mEvInterface.ISetHyperLinkInfo(oHyperLinkEditor);
        }
    }

    @Override
    public void setBookMark(String szShowingText, String szBookMarkInfo, int nSheet) {
        EV.HYPER_LINK_EDITOR oHyperLinkEditor = mEvInterface.EV().getHyperLinkEditor();
        oHyperLinkEditor.szHyperText = szShowingText;

        // In a sheet the bookmark is a sheet index plus a cell reference, and the link string is
        // set to null. Elsewhere the bookmark string goes into the link field under code 1, which
        // reads back as BOOKMARK.
        if( getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET) {
            oHyperLinkEditor.nSheet = nSheet;
            oHyperLinkEditor.szHyperCell = szBookMarkInfo;
            oHyperLinkEditor.szHyperLink = null;
            mEvInterface.ISetSheetHyperLinkInfo(oHyperLinkEditor);
        } else {
            oHyperLinkEditor.nLinkType = 1;
            oHyperLinkEditor.nRunType = 1;
            oHyperLinkEditor.szHyperLink = szBookMarkInfo;
            mEvInterface.ISetHyperLinkInfo(oHyperLinkEditor);
        }
    }

    @Override
    public void setSlideLink(String szShowingText, WS_LINKTYPE oLinkType, int nPageNum) {
        EV.HYPER_LINK_EDITOR oHyperLinkInfo = mEvInterface.EV().getHyperLinkEditor();
        oHyperLinkInfo.nRunType = 1;
        oHyperLinkInfo.szHyperText = szShowingText;
        // The link string is emptied, so a slide link carries only its text, page number and type.
        oHyperLinkInfo.szHyperLink = "";
        oHyperLinkInfo.nPageNum = nPageNum;

        // map to the engine's link type codes
        int nType = 0;
        // These codes match the ones getHyperLinkInfo decodes, so a link set here reads back as
        // the same constant; REMOVE becomes 100.
        switch (oLinkType) {
            case START_DOC:
                nType = 0;
                break;
            case BOOKMARK:
                nType = 1;
                break;
            case URL:
                nType = 2;
                break;
            case EMAIL:
                nType = 3;
                break;
            case MEMO:
                nType = 4;
                break;
            case FIRST_PAGE:
                nType = 5;
                break;
            case LAST_PAGE:
                nType = 6;
                break;
            case NEXT_PAGE:
                nType = 7;
                break;
            case PREV_PAGE:
                nType = 8;
                break;
            case SLIDE_GOTO_PAGE:
                nType = 9;
                break;
            case CUSTOM_SHOW:
                nType = 10;
                break;
            case HEADING:
                nType = 12;
                break;
            case REMOVE:
                nType = 100;
                break;
            default:
                break;
        }
        oHyperLinkInfo.nLinkType = nType;
        mEvInterface.ISetHyperLinkInfo(oHyperLinkInfo);
    }

    @Override
    public void setLinkDelete() {
        EV.HYPER_LINK_EDITOR oHyperLinkEditor = mEvInterface.EV().getHyperLinkEditor();
        // The link string is emptied on both paths. Sheets then call the engine's sheet removal.
        // Other documents send code 100, which reads back as REMOVE, as both the normal and the
        // mouse-over type, with run type 3.
        oHyperLinkEditor.szHyperLink = "";

        if (getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET) {
            mEvInterface.ISheetRemoveHyperlink((short) 1);
        } else {
            oHyperLinkEditor.nLinkTypeMouseOver = 100;
            oHyperLinkEditor.nLinkType = 100;
            oHyperLinkEditor.nRunType = 3;

            mEvInterface.ISetHyperLinkInfo(oHyperLinkEditor);
        }
    }

    @Override
    public HyperLinkInfo getHyperLinkInfo() {
        if (mHyperLinkInfo == null) {
            mHyperLinkInfo = new HyperLinkInfo();
        }

        EV.HYPER_LINK_EDITOR oHyperLinkEditor = mEvInterface.EV().getHyperLinkEditor();
        if (getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET) {

            // For sheets, the record from the sheet query replaces the one fetched above. A null
            // record makes the method return null.
            oHyperLinkEditor = mEvInterface.IGetSheetHyperLinkInfo();
            if (oHyperLinkEditor == null) {
                return null;
            }

            // Codes other than the eight listed leave oSheetLinkType as the previous call set it,
            // because the holder is reused; SHEETCELL is never produced here.
            switch (oHyperLinkEditor.nLinkType) {
                case 0:
                    mHyperLinkInfo.oSheetLinkType = SHEET_LINKTYPE.NONE;
                    break;
                case 1:
                    mHyperLinkInfo.oSheetLinkType = SHEET_LINKTYPE.FILE;
                    break;
                case 3:
                    mHyperLinkInfo.oSheetLinkType = SHEET_LINKTYPE.URL;
                    break;
                case 7:
                    mHyperLinkInfo.oSheetLinkType = SHEET_LINKTYPE.UNC;
                    break;
                case 15:
                    mHyperLinkInfo.oSheetLinkType = SHEET_LINKTYPE.MAIL;
                    break;
                case 31:
                    mHyperLinkInfo.oSheetLinkType = SHEET_LINKTYPE.PHONE;
                    break;
                case 32:
                    mHyperLinkInfo.oSheetLinkType = SHEET_LINKTYPE.CURBOOK;
                    break;
                case 64:
                    mHyperLinkInfo.oSheetLinkType = SHEET_LINKTYPE.NEWBOOK;
                    break;
                default:
                    break;
            }

        } else {
            // A null record returns null and leaves the cached holder's fields unchanged.
            oHyperLinkEditor = mEvInterface.IGetHyperLinkInfo(false, 0, 0);
            if (oHyperLinkEditor == null) {
                return null;
            }

            // An unknown code keeps the previous oWSLinkType.
            switch (oHyperLinkEditor.nLinkType) {
                case 0:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.START_DOC;
                    break;
                case 1:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.BOOKMARK;
                    break;
                case 2:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.URL;
                    break;
                case 3:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.EMAIL;
                    break;
                case 4:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.MEMO;
                    break;
                case 5:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.FIRST_PAGE;
                    break;
                case 6:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.LAST_PAGE;
                    break;
                case 7:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.NEXT_PAGE;
                    break;
                case 8:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.PREV_PAGE;
                    break;
                case 9:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.SLIDE_GOTO_PAGE;
                    break;
                case 10:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.CUSTOM_SHOW;
                    break;
                case 12:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.HEADING;
                    break;
                case 100:
                    mHyperLinkInfo.oWSLinkType = WS_LINKTYPE.REMOVE;
                    break;
                default:
                    break;
            }
        }

        // These fields are copied for both document kinds, so a sheet result also carries a page
        // number and a non-sheet result carries sheet and cell fields, with whatever values the
        // engine put there.
        mHyperLinkInfo.bHLinkUsed = oHyperLinkEditor.bUse;
        mHyperLinkInfo.bAutoHyper = oHyperLinkEditor.bAutoHyper;
        mHyperLinkInfo.szHyperText = oHyperLinkEditor.szHyperText;
        mHyperLinkInfo.szHyperLink = oHyperLinkEditor.szHyperLink;
        mHyperLinkInfo.nPageNum = oHyperLinkEditor.nPageNum;
        mHyperLinkInfo.nSheet = oHyperLinkEditor.nSheet;
        mHyperLinkInfo.szHyperCell = oHyperLinkEditor.szHyperCell;

        return mHyperLinkInfo;
    }

    @Override
    public void runHyperLinkInSheetCell(){
        mEvInterface.ISheetHyperLinkRun();
    }

    @Override
    public void runHyperLinkInSlide(WS_LINKTYPE oLinkType, int nPageNum){
        // Only the five page-moving types do anything. The page number is used only for
        // SLIDE_GOTO_PAGE and the others pass 0, while URL, BOOKMARK and the remaining types do
        // nothing.
        if(oLinkType == WS_LINKTYPE.SLIDE_GOTO_PAGE) {
            EditAPI.getInstance().setMovePage(EditAPI.PAGE_MOVE_TYPE.SETPAGE, nPageNum);
        } else if(oLinkType == WS_LINKTYPE.FIRST_PAGE) {
            EditAPI.getInstance().setMovePage(EditAPI.PAGE_MOVE_TYPE.FIRST, 0);
        } else if(oLinkType == WS_LINKTYPE.LAST_PAGE) {
            EditAPI.getInstance().setMovePage(EditAPI.PAGE_MOVE_TYPE.LAST, 0);
        } else if(oLinkType == WS_LINKTYPE.NEXT_PAGE) {
            EditAPI.getInstance().setMovePage(EditAPI.PAGE_MOVE_TYPE.NEXT, 0);
        } else if(oLinkType == WS_LINKTYPE.PREV_PAGE) {
            EditAPI.getInstance().setMovePage(EditAPI.PAGE_MOVE_TYPE.PREV, 0);
        }
    }


    @Override
    public boolean getHyperLinkInfo_Enable() {
        // Uses the general query for every document type, not the sheet query, and reports whether
        // it returned a record.
        if ( mEvInterface.IGetHyperLinkInfo(false, 0, 0) == null ) {
            return false;
        } else {
            return true;
        }
    }

}
