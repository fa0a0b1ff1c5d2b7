/*
 * Declares the spreadsheet cell API as an abstract class. Its one shared instance is a
 * SheetCellImpl, built on the first call to getInstance. The nested enums name the number-format
 * categories, cell style presets, fraction, date, time, locale and negative-number options.
 * SheetFormatInfo carries a cell's number format, font and protection flags, and SheetCellInfo
 * carries the headers, sizes and ranges of the current selection. The get...Type methods take an
 * int code and return one of these enums, and the get...Value methods take an enum and return an
 * int. Callers can therefore move between the int fields and setter arguments and the named enum
 * choices.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.engine.api.sheet.CellRange;

public abstract class SheetCellAPI extends BaseEngineAPI implements CellRange.SheetCellRange{
    
    /**
     * It is written only inside the synchronized block in getInstance. Because it is volatile, a
     * thread that reads it on the unlocked path sees the fully constructed object and never a
     * partly built one.
     */
    private static volatile SheetCellAPI  mInstance	= null;
    
    /**
     * Ordinals run from 0 for SHEET_FORMAT_GENERAL to 11 for SHEET_FORMAT_USERCUSTOM.
     * SHEET_FORMAT_MAX has ordinal 12, which equals the number of constants before it.
     */
    public static enum SheetCellFormatType
    {
        SHEET_FORMAT_GENERAL,        // 일반
        SHEET_FORMAT_NUMBER,         // 숫자
        SHEET_FORMAT_CURRENCY,       // 통화
        SHEET_FORMAT_ACCOUNTING,     // 회계
        SHEET_FORMAT_DATE,           // 날짜
        SHEET_FORMAT_TIME,           // 시간
        SHEET_FORMAT_PERCENTAGE,     // 백분율
        SHEET_FORMAT_FRACTION,       // 분수
        SHEET_FORMAT_SCIENTIFIC,     // 지수
        SHEET_FORMAT_TEXT,           // 텍스트
        SHEET_FORMAT_ETC,            // 특수
        SHEET_FORMAT_USERCUSTOM,     // 사용자지정
        SHEET_FORMAT_MAX
    };

    /**
     * There are 49 constants. Within each colour group the 100 entry comes before 20, 40 and 60,
     * so ordinal order does not follow the percentage. Inserting a constant anywhere shifts the
     * ordinal of every constant after it.
     */
    public static enum SheetCellStylePreset
    {
        CELL_STYLE_STANDARD,
        CELL_STYLE_COMMA,
        CELL_STYLE_CURRENCY,
        CELL_STYLE_PERCENT,
        CELL_STYLE_COMMA_0,
        CELL_STYLE_CURRENCY_0,
        CELL_STYLE_FOLLOWRED_HYPERLINK,
        CELL_STYLE_HYPERLINK,
        CELL_STYLE_MEMO,
        CELL_STYLE_WARNNING,
        CELL_STYLE_TITLE,
        CELL_STYLE_TITLE1,
        CELL_STYLE_TITLE2,
        CELL_STYLE_TITLE3,
        CELL_STYLE_TITLE4,
        CELL_STYLE_INPUT,
        CELL_STYLE_OUTPUT,
        CELL_STYLE_CALC,
        CELL_STYLE_CELL_CONFIRM,
        CELL_STYLE_LINKED_CELL,
        CELL_STYLE_SUMMARY,
        CELL_STYLE_GOOD,
        CELL_STYLE_BAD,
        CELL_STYLE_NORMAL,

        CELL_STYLE_BLUE_EMPHA_100,
        CELL_STYLE_BLUE_EMPHA_20,
        CELL_STYLE_BLUE_EMPHA_40,
        CELL_STYLE_BLUE_EMPHA_60,

        CELL_STYLE_RED_EMPHA_100,
        CELL_STYLE_RED_EMPHA_20,
        CELL_STYLE_RED_EMPHA_40,
        CELL_STYLE_RED_EMPHA_60,

        CELL_STYLE_PURPLE_EMPHA_100,
        CELL_STYLE_PURPLE_EMPHA_20,
        CELL_STYLE_PURPLE_EMPHA_40,
        CELL_STYLE_PURPLE_EMPHA_60,

        CELL_STYLE_ORANGE_EMPHA_100,
        CELL_STYLE_ORANGE_EMPHA_20,
        CELL_STYLE_ORANGE_EMPHA_40,
        CELL_STYLE_ORANGE_EMPHA_60,

        CELL_STYLE_SKY_EMPHA_100,
        CELL_STYLE_SKY_EMPHA_20,
        CELL_STYLE_SKY_EMPHA_40,
        CELL_STYLE_SKY_EMPHA_60,

        CELL_STYLE_GREEN_EMPHA_100,
        CELL_STYLE_GREEN_EMPHA_20,
        CELL_STYLE_GREEN_EMPHA_40,
        CELL_STYLE_GREEN_EMPHA_60,

        CELL_STYLE_INFO_TEXT
    };

    /**
     * There are nine constants with ordinals 0 to 8. Unlike the format, date and negative enums,
     * this one has no MAX entry.
     */
    public static enum SheetFractionType
    {
        SHEET_FRACTION_UPTO_1_DIGIT,         // 1자리까지
        SHEET_FRACTION_UPTO_2_DIGIT,         // 2자리까지
        SHEET_FRACTION_UPTO_3_DIGIT,         // 3자리까지
        SHEET_FRACTION_BY_2,                 // 2분율
        SHEET_FRACTION_BY_4,                 // 4분율
        SHEET_FRACTION_BY_8,                 // 8분율
        SHEET_FRACTION_BY_16,                // 16분율
        SHEET_FRACTION_BY_10,                // 10분율
        SHEET_FRACTION_BY_100                // 100분율
    };

    /**
     * SHEET_DATE_1 has ordinal 0, so SHEET_DATE_n has ordinal n−1; for example, SHEET_DATE_22 is
     * 21. SHEET_DATE_MAX follows at ordinal 22.
     */
    public static enum SheetDateFormatType
    {
        SHEET_DATE_1,
        SHEET_DATE_2,
        SHEET_DATE_3,
        SHEET_DATE_4,
        SHEET_DATE_5,
        SHEET_DATE_6,
        SHEET_DATE_7,
        SHEET_DATE_8,
        SHEET_DATE_9,
        SHEET_DATE_10,
        SHEET_DATE_11,
        SHEET_DATE_12,
        SHEET_DATE_13,
        SHEET_DATE_14,
        SHEET_DATE_15,
        SHEET_DATE_16,
        SHEET_DATE_17,
        SHEET_DATE_18,
        SHEET_DATE_19,
        SHEET_DATE_20,
        SHEET_DATE_21,
        SHEET_DATE_22,

        SHEET_DATE_MAX
    };

    /**
     * SHEET_DATE_TERM_BC has ordinal 0 and SHEET_DATE_TERM_AC has ordinal 1.
     * getDateFormatTermValue turns either one into the int that the date code methods take as
     * nTermIdx.
     */
    public static enum SheetDateFormatTermType
    {
        SHEET_DATE_TERM_BC,   // 서기 이전
        SHEET_DATE_TERM_AC    // 서기
    };

    /**
     * Thirteen constants, with SHEET_TIME_n at ordinal n−1 and no MAX entry.
     */
    public static enum SheetTimeFormatType
    {
        SHEET_TIME_1,
        SHEET_TIME_2,
        SHEET_TIME_3,
        SHEET_TIME_4,
        SHEET_TIME_5,
        SHEET_TIME_6,
        SHEET_TIME_7,
        SHEET_TIME_8,
        SHEET_TIME_9,
        SHEET_TIME_10,
        SHEET_TIME_11,
        SHEET_TIME_12,
        SHEET_TIME_13
    };

    /**
     * getLocaleValue turns one of these four into the int that setCellDateFormat,
     * setCellTimeFormat and setCellFractionFormat take as nLanguage.
     */
    public static enum LocaleType
    {
        LOCALE_KOREAN,       
        LOCALE_RUSSIAN,      
        LOCALE_S_CHINESE,    
        LOCALE_US_ENGLISH   
    };

    /**
     * Five negative styles at ordinals 0 to 4, with SHEET_NEGATIVE_MAX at ordinal 5.
     */
    public static enum SheetNumFormNegativeType
    {
        SHEET_NEGATIVE_BRACKETS_RED,
        SHEET_NEGATIVE_BRACKETS_BLACK,
        SHEET_NEGATIVE_RED,
        SHEET_NEGATIVE_SIGN_BLACK,
        SHEET_NEGATIVE_SIGN_RED,
        SHEET_NEGATIVE_MAX
    }

    /** Cell Format 정보 */
    public class SheetFormatInfo
    {
        public int           nFormat;                       // combobox 숫자형식 index = SheetCellFormatType value
        public int           nDecimalPlaces;                // 소숫점
        public int           nSeparate;                     // 1000단위 구분 기호
        public int           nCurrency;                     // 통화 표시 단위
        public int           nNegative;                     // 음수 형식
        public int           nAccounting;                   // 회계 표시 단위
        public int           nDate;                         // 날짜 표시 형식
        public int           nTime;                         // 시간 표시 형식
        public int           nFraction;                     // 분수 유형
        public int           nEtc;                          // 특수 표시 형식
        public int           nLanguage;                     // 지역 설정 index
        public int           nUserCustom;                   // 사용자 서식의 순서
        public int           nDateTerm;

        /**
         * None of these fields has an initializer. Strings stay null, and every int and long stays
         * 0, until an implementation fills them in.
         */
        public String        szFormatCode;               // 서식 코드
        
        public String        szFontName;                    // 글꼴 이름
        public long          dwCellType;                    // Reserved.
        /**
         * The flag fields whose names start with b are ints, not booleans, so code tests them
         * against 0 or 1 rather than true or false.
         */
        public int           bItalic;
        public int           wHorizontalAlignment; // 0:default, 1:left Alignmnet, 2:center, 3: right Alignment
        public int           wVerticalAlignment;   // 0:default, 1:Top   Alignment, 2:center, 3: bottom Alignment
        public int           wAccounting;                       // 0: Unspecified, 1:RupiahIndonesia,  2:Euro
        public int           wFormat;                       // cell format code:0x00-0xff(0xff is none)
        public int           bBold;                        // is bold?
        public int           bUnderLine;                    // is underLine?
        public int           bDoubleUnderLine;              // is dobule under line?
        public int           bStrikeout;                    // is strike out?
        public int           bSuperScript;                  // is super script?
        public int           bSubScript;                    // is sub script?
        /**
         * The colours and the font mask are long, while the other numeric fields are int.
         */
        public long          dwFontColor;                   // font color
        public long          dwFillColor;                   // back color
        public long          dwFontMask;                    // 전방향 country code가 추가된 상태
        public int           nFontSize;                     // font size(in screen pixel)
        public int           bWrap;                             // 자동줄 바꿈(1 : ON, 0 : OFF)
        public int           bUndo;                         // 셀 보호(1 : 보호, 0 : 보호X)
        public int           bProtectionLocked;             // 잠금(1 : 보호, 0 : 보호X)
    }
    
    /**
     * This is an inner (non-static) class, so creating one needs an enclosing SheetCellAPI, for
     * example getInstance().new SheetCellInfo(). Each CellRange field is created by its
     * initializer, so none of them is null on a new instance.
     */
    public class SheetCellInfo 
    {
        public CellRange        tRowHeader = new CellRange();
        public CellRange        tColumnHeader = new CellRange();
        
        public int          wRowHeight;
        public int          wColWidth;
        
        /**
         * It is false until an implementation sets it.
         */
        public boolean           bProtectedRange;           // 보호된 시트인가
        
        public CellRange        tActiveRange = new CellRange();

        public CellRange        tSelectedRange = new CellRange();
        
        public CellRange        tEditTextRange = new CellRange();
        
        /**
         * SheetFormulaErrInfo is also an inner class. This initializer builds it against the same
         * enclosing SheetCellAPI that owns this SheetCellInfo.
         */
        public SheetFormulaErrInfo oFormulaErrInfo  = new SheetFormulaErrInfo();
    };
    
    
    /**
     * nErrorType starts at 0, and tIndicatorPos starts as a fresh CellRange.
     */
    public class SheetFormulaErrInfo 
    {
        public int                nErrorType;
        public CellRange        tIndicatorPos = new CellRange();
    };

    /**
     * The constructor is package-private, so only classes in this package can construct or
     * subclass it. Outside code must therefore go through getInstance.
     */
    SheetCellAPI(){}
    
    /**
     * This uses double-checked locking. The first null test skips the lock once the instance
     * exists. The second test, inside the lock, stops two threads that both saw null from each
     * building a SheetCellImpl. Both branches return the same object on every call.
     */
    public static SheetCellAPI getInstance() 
    {
        if(mInstance == null) 
        {
            synchronized(SheetCellAPI.class) 
            {
                if(mInstance == null) 
                {
                    mInstance = new SheetCellImpl();
                }
            }
            return mInstance;
        } 
        else 
        {
            return mInstance;
        }
    }
    
    
    //**********************************************************************
    // Cell Format interface
    //**********************************************************************
    public abstract void   setCellNumberFormat(int nDecimalPlaces, int nSeparate, int nNegative);
    /**
     * These setters take plain int codes. Enum choices are first turned into ints through the
     * matching get...Value method.
     */
    public abstract void   setCellPercentFormat(int nDecimalPlaces);
    public abstract void   setCellScientificFormat(int nDecimalPlaces);

    public abstract void   setCellDateFormat(int nDate, int nLanguage);
    public abstract void   setCellTimeFormat(int nTime, int nLanguage);
    public abstract void   setCellFractionFormat(int nFraction, int nLanguage);

    public abstract void   setCellCurrencyFormat(int nCurrency, int nDecimalPlaces, int nNegative);
    public abstract void   setCellAccountFormat(int nAccounting, int nDecimalPlaces);

    public abstract void   setCellGenernalTextFormat(int nFormat);
    public abstract void   setSheetCellStyle(int nStyle);


    public abstract SheetFormatInfo    getSheetFormatInfo();
    public abstract SheetFormatInfo    currentSheetFormatInfo();
    /**
     * These methods go from an int code to an enum: format, date, time and fraction codes each
     * take their int, while the style preset getter takes no argument.
     */
    public abstract SheetCellFormatType      getSheetCellFormatType(int nFormat);
    public abstract SheetDateFormatType      getSheetDateFormatType(int nDate);
    public abstract SheetTimeFormatType      getSheetTimeFormatType(int nTime);
    public abstract SheetFractionType        getSheetFractionType(int nFraction);
    public abstract SheetCellStylePreset     getSheetCellStylePreset();

    /**
     * These methods go the opposite way to the get...Type methods above, from an enum to its int
     * code.
     */
    public abstract int    getCellFormatValue(SheetCellFormatType eCellFormat);
    public abstract int    getDateFormatTermValue(SheetDateFormatTermType eTerm);
    public abstract int    getLocaleValue(LocaleType eLoaleType);
    public abstract int    getDateFormatValue(SheetDateFormatType eDatetype);
    public abstract int    getTimeFormatValue(SheetTimeFormatType eTimeType);    
    
    //**********************************************************************
    // Cell interface
    //**********************************************************************
    public abstract int  getCellType();
    public abstract boolean isPossibleToDeleteRow();
    public abstract void insertCell(int nType);
    public abstract void deleteCell(int nType);
    public abstract void viewSelectionArea();
    
    public abstract void setRowSize(int nHeight);
    public abstract void setColumnSize(int nWidth);
    public abstract void autoFitRow();
    public abstract void autoFitColumn();

    public abstract void mergeSplitCells();
    /**
     * The insert methods take a count, while deleteRow and deleteColumn take no argument.
     */
    public abstract void insertRows(int count);
    public abstract void insertColumns(int count);
    public abstract void deleteRow();
    public abstract void deleteColumn();
    public abstract void unhideColumn();    
    public abstract void hideColumn();        
    public abstract void unhideRow();        
    public abstract void hideRow();
    
    /**
     * It returns a SheetCellInfo, whose CellRange fields describe the headers and the active,
     * selected and edit-text ranges.
     */
    public abstract SheetCellInfo    getSheetCellInfo();
    
    /**
     * Each count method is paired with a list method that takes the same index arguments. The time
     * pair takes only nTimeIdx, and the date pair also takes nTermIdx.
     */
    public abstract int getSheetTimeFormatCodeCount(int nTimeIdx);
    public abstract int getSheetDateFormatCodeCount(int nDateIdx, int nTermIdx);
    public abstract String[] getSheetTimeFormatCodeList(int nTimeIdx);
    public abstract String[] getSheetDateFormatCodeList(int nDateIdx, int nTermIdx);    
    
}
