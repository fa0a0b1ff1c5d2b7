/*
 * Groups constants into nested interfaces that act as name spaces: a rendering debug switch,
 * editor kinds, slideshow animation option kinds, file-extension codes and video playback states.
 * Several groups derive each value from the one before it, so inserting a member in the middle
 * renumbers every member after it. BaseEngineAPI maps engine document codes onto the editor kinds
 * and file names onto the extension codes.
 */
package com.privenex.engine.api;

public interface APIDef {

    public interface PDF_SMOOTH_DEBUG{

        /**
         * A compile-time constant, so code that tests it is fixed at build time rather than
         * switched at run time.
         */
        public static final boolean USE_PDF_SMOOTH_RENDERING		= false;
    }

    public interface UI_EDITOR_TYPE{
        /**
         * These editor kinds are what getDocType returns, and its default branch returns 0, the
         * EDITOR_VIEWMODE value.
         */
        public static final int EDITOR_VIEWMODE        = 0;
        public static final int EDITOR_WORD            = 1;
        public static final int EDITOR_SHEET           = 2;
        public static final int EDITOR_PPT             = 3;
        public static final int EDITOR_COMMON          = 4;
        public static final int EDITOR_PDF			   = 5;
        public static final int EDITOR_HWP             = 6;
        public static final int EDITOR_RTF             = 7;
        public static final int EDITOR_TEXT            = 8;
    }

    public interface SLIDESHOW_ANIMATION_OPTION_TYPE {

        /**
         * Each value is the previous plus one, giving 0 through 5.
         */
        public static final int DIRECTION_TYPE				= 0;
        public static final int SHAPE_TYPE					= DIRECTION_TYPE + 1;
        public static final int SPOKES_TYPE					= SHAPE_TYPE + 1;
        public static final int VANISHING_POINT_TYPE		= SPOKES_TYPE + 1;
        public static final int PRESET_TYPE					= VANISHING_POINT_TYPE + 1;
        public static final int TRIGGER_TYPE				= PRESET_TYPE + 1;
    }

    public interface UI_EDITOR_EXTENSION_TYPE {
        /**
         * NONE is what getDocExtensionType returns when a name has no dot or an unlisted suffix.
         * The chain runs from DOC = 1 to DOCM = 32, as the trailing comments show. This numbering
         * is separate from the engine codes that getDocType switches on. JPG through EMF have no
         * branch in getDocExtensionType, so it never returns them.
         */
        public static final int NONE 		= 0;
        public static final int DOC 		= NONE + 1;
        public static final int DOCX 		= DOC + 1;
        public static final int XLS 		= DOCX + 1;
        public static final int XLSX 		= XLS + 1;
        public static final int PPT 		= XLSX + 1;  //5
        public static final int PPTX 		= PPT + 1;
        public static final int DOT 		= PPTX + 1;
        public static final int DOTX 		= DOT + 1;
        public static final int XLT 		= DOTX + 1;
        public static final int XLTX 		= XLT + 1; //10
        public static final int POT 		= XLTX + 1;
        public static final int POTX 		= POT + 1;
        public static final int PPS 		= POTX + 1;
        public static final int PPSX 		= PPS + 1;
        public static final int PDF 		= PPSX + 1;  //15
        public static final int HWP 		= PDF + 1;
        public static final int CSV 		= HWP + 1;
        public static final int RTF			= CSV + 1;
        public static final int TXT			= RTF + 1;
        public static final int JPG			= TXT + 1; //20
        public static final int JPEG		= JPG + 1;
        public static final int BMP			= JPEG + 1;
        public static final int GIF			= BMP + 1;
        public static final int PNG			= GIF + 1;
        public static final int TIF			= PNG + 1; //25
        public static final int TIFF		= TIF + 1;
        public static final int WMF			= TIFF + 1;
        public static final int EMF			= WMF + 1;
        public static final int ODT			= EMF +1; //29
        /**
         * XLSM, PPTM and DOCM are appended after ODT, so their values do not sit next to XLSX,
         * PPTX and DOCX.
         */
        public static final int XLSM			= ODT +1; // 30
        public static final int PPTM			= XLSM + 1; // 31
        public static final int DOCM			= PPTM + 1; //32

    }

    public interface VIDEO_STATUS {
        public static final int VIDEO_NONE				= 0;
        public static final int VIDEO_PLAY_REQUEST		= 1;
        public static final int VIDEO_PLAYING			= 2;
        public static final int VIDEO_PAUSE				= 3;
    }
}
