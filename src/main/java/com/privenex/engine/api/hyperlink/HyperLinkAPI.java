/*
 * Defines the hyperlink API as an abstract engine API whose single instance is created lazily by
 * getInstance and is always a HyperLinkImpl. It declares a holder for a link's state, one enum for
 * sheet link kinds and one for other documents, and abstract operations to open, set, delete and
 * read links.
 */
package com.privenex.engine.api.hyperlink;

import android.content.Context;

import com.privenex.engine.api.BaseEngineAPI;

public abstract class HyperLinkAPI extends BaseEngineAPI {
    /**
     * Volatile, so the double-checked lock in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile HyperLinkAPI mInstance;

    /**
     * This is an inner, not static, class, so each holder belongs to an enclosing API object. The
     * constructor sets empty strings rather than nulls, zero numbers, and the first constant of
     * each enum.
     */
    public class HyperLinkInfo {
        public boolean bHLinkUsed;
        public boolean bAutoHyper;
        public String szHyperText;
        public String szHyperLink;
        public int nPageNum;
        public int nSheet;
        public String szHyperCell;
        public SHEET_LINKTYPE oSheetLinkType;
        public WS_LINKTYPE oWSLinkType;

        public HyperLinkInfo() {
            bHLinkUsed = false;
            bAutoHyper = false;
            szHyperText = "";
            szHyperLink = "";
            nPageNum = 0;
            nSheet = 0;
            szHyperCell = "";
            oSheetLinkType = SHEET_LINKTYPE.NONE;
            oWSLinkType = WS_LINKTYPE.START_DOC;
        }
    }
    public enum SHEET_LINKTYPE {NONE, FILE, URL, UNC, MAIL, PHONE, CURBOOK, NEWBOOK, SHEETCELL};
    public enum WS_LINKTYPE {START_DOC, BOOKMARK, URL, EMAIL, MEMO, FIRST_PAGE, LAST_PAGE, NEXT_PAGE, PREV_PAGE, SLIDE_GOTO_PAGE, CUSTOM_SHOW, HEADING, REMOVE};

    public static HyperLinkAPI getInstance() {
        if(mInstance == null) {
            synchronized (HyperLinkAPI.class) {
                if(mInstance == null) {
                    mInstance = new HyperLinkImpl();
                }
            }
        }
        return mInstance;
    }

    /**
     * Package-private, so only classes in this package can subclass the API.
     */
    HyperLinkAPI() {
        // default constructor
    }

    public abstract void runHyperlink(Context context, String szHyperLinkKeyword);
    public abstract void setURLHyperLink(String szShowingText, String szURL);
    public abstract void setBookMark(String szShowingText, String szBookMarkInfo, int nSheet);
    public abstract void setSlideLink(String szShowingText, WS_LINKTYPE oLinkType, int nPageNum);
    public abstract void setLinkDelete();

    public abstract HyperLinkInfo getHyperLinkInfo();
    public abstract void runHyperLinkInSheetCell();
    public abstract void runHyperLinkInSlide(WS_LINKTYPE oWSLinkType, int nPageMum);
    public abstract boolean getHyperLinkInfo_Enable();
}
