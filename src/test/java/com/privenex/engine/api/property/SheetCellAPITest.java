/*
 * Drives SheetCellAPI against the engine and checks three things: the format fields it writes into
 * the shared SHEET_FORMAT structure, the enum and locale code mappings, and the exact call strings
 * for insert, delete, resize, hide, merge and format-code queries. setUp resets every format
 * field, the cell style and both code arrays and clears mCalls, because the engine object outlives
 * each test. Setters write into oFormat and getters read back through the engine, so the
 * round-trip checks cover both directions.
 */
package com.privenex.engine.api.property;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.privenex.engine.api.property.SheetCellAPI.LocaleType;
import com.privenex.engine.api.property.SheetCellAPI.SheetCellFormatType;
import com.privenex.engine.api.property.SheetCellAPI.SheetCellStylePreset;
import com.privenex.engine.api.property.SheetCellAPI.SheetDateFormatTermType;
import com.privenex.engine.api.property.SheetCellAPI.SheetDateFormatType;
import com.privenex.engine.api.property.SheetCellAPI.SheetFractionType;
import com.privenex.engine.api.property.SheetCellAPI.SheetTimeFormatType;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetCellAPITest {

    private final EvInterface oEngine = EvInterface.getInterface();
    private final SheetCellAPI oApi = SheetCellAPI.getInstance();
    /**
     * oFormat aliases the engine's format structure, so assertions see exactly what the API wrote.
     */
    private final EV.SHEET_FORMAT oFormat = oEngine.mSheetFormat;

    @Before
    public void setUp() {
        // Every field is reset because the engine is reused. nDateTerm starts at 5 so that a
        // stored 0 is visible.
        oEngine.mDocType = 19;
        oFormat.nFormat = 0;
        oFormat.nDecimalPlaces = 0;
        oFormat.bUndo = 0;
        oFormat.nLanguage = 0;
        oFormat.nDateTerm = 5;
        oFormat.nDate = 0;
        oFormat.nTime = 0;
        oFormat.nFraction = 0;
        oEngine.mSheetCellStyleInfo.nCellStyle = 0;
        oEngine.mSheetTimeFormatCodes = null;
        oEngine.mSheetDateFormatCodes = null;
        oEngine.mCalls.clear();
    }

    private String lastCall() {
        return oEngine.mCalls.get(oEngine.mCalls.size() - 1);
    }

    @Test
    public void numberFormatIsReadBack() {
        // Decimal places, separator and negative style are written with bUndo 1 and then read back
        // through a single format query.
        oApi.setCellNumberFormat(2, 1, 3);
        SheetCellAPI.SheetFormatInfo oInfo = oApi.getSheetFormatInfo();

        assertEquals(SheetCellFormatType.SHEET_FORMAT_NUMBER, oApi.getSheetCellFormatType(oInfo.nFormat));
        assertEquals(2, oInfo.nDecimalPlaces);
        assertEquals(1, oInfo.nSeparate);
        assertEquals(3, oInfo.nNegative);
        assertEquals(1, oFormat.bUndo);
        assertEquals(Arrays.asList("ISheetFormat(SHEET_FORMAT)", "IGetFormatInfo()"), oEngine.mCalls);
    }

    @Test
    public void percentScientificCurrencyAccountingFormats() {
        // Percent is format 6 and scientific is 8, and each keeps the decimal places it is given.
        oApi.setCellPercentFormat(1);
        assertEquals(Arrays.asList(6, 1, 1), Arrays.asList(oFormat.nFormat, oFormat.nDecimalPlaces, oFormat.bUndo));
        oApi.setCellScientificFormat(3);
        assertEquals(Arrays.asList(8, 3), Arrays.asList(oFormat.nFormat, oFormat.nDecimalPlaces));

        // the implementation takes decimal places first (SheetCellAPI names the currency/accounting first)
        oApi.setCellCurrencyFormat(2, 5, 4);
        assertEquals(Arrays.asList(2, 2, 5, 4),
                Arrays.asList(oFormat.nFormat, oFormat.nDecimalPlaces, oFormat.nCurrency, oFormat.nNegative));
        // Accounting is format 3, and the accounting value also comes back from
        // getSheetFormatInfo.
        oApi.setCellAccountFormat(0, 3);
        assertEquals(Arrays.asList(3, 0, 3), Arrays.asList(oFormat.nFormat, oFormat.nDecimalPlaces,
                oFormat.nAccounting));
        assertEquals(3, oApi.getSheetFormatInfo().nAccounting);
    }

    @Test
    public void dateFormatLocaleAndRange() {
        // Locale 1 stores language 1, date format 4 and date term 0.
        oApi.setCellDateFormat(21, 1);
        assertEquals(Arrays.asList(4, 1, 0, 21),
                Arrays.asList(oFormat.nFormat, oFormat.nLanguage, oFormat.nDateTerm, oFormat.nDate));

        // Locale 2 stores language 34, the value getLocaleValue gives for LOCALE_US_ENGLISH.
        oApi.setCellDateFormat(3, 2);
        assertEquals(Arrays.asList(34, 3), Arrays.asList(oFormat.nLanguage, oFormat.nDate));

        // 22 is a valid enum ordinal, but under locale 2 it is not stored, so nDate still reads
        // the 3 from the call before.
        oApi.setCellDateFormat(22, 2);
        assertEquals(3, oFormat.nDate);
    }

    @Test
    public void timeFormatRangeDependsOnLocale() {
        // Time is format 5, and locale 1 accepts index 12.
        oApi.setCellTimeFormat(12, 1);
        assertEquals(Arrays.asList(5, 1, 0, 12),
                Arrays.asList(oFormat.nFormat, oFormat.nLanguage, oFormat.nDateTerm, oFormat.nTime));

        // Locale 0 also stores 34 and accepts 8, while 9 leaves nTime at 8, so the top index
        // depends on the locale.
        oApi.setCellTimeFormat(8, 0);
        assertEquals(Arrays.asList(34, 8), Arrays.asList(oFormat.nLanguage, oFormat.nTime));

        oApi.setCellTimeFormat(9, 0);
        assertEquals(8, oFormat.nTime);
    }

    @Test
    public void fractionFormatKeepsOnlyKnownTypes() {
        // Fraction format 7 stores type 8, and type 9, outside the nine enum values, is not
        // written.
        oApi.setCellFractionFormat(8, 1);
        assertEquals(Arrays.asList(7, 1, 8), Arrays.asList(oFormat.nFormat, oFormat.nLanguage, oFormat.nFraction));

        oApi.setCellFractionFormat(9, 0);
        assertEquals(Arrays.asList(34, 8), Arrays.asList(oFormat.nLanguage, oFormat.nFraction));
    }

    @Test
    public void cellStylePresetRoundTrip() {
        // Setting sends ICellStyle with the raw number, and reading queries the engine and maps
        // that number to a preset.
        oApi.setSheetCellStyle(29);
        assertEquals("ICellStyle(29)", lastCall());
        assertEquals(SheetCellStylePreset.CELL_STYLE_BLUE_EMPHA_100, oApi.getSheetCellStylePreset());
        assertEquals("IGetCellStyleInfo(SHEET_CELL_STYLE_INFO)", lastCall());

        oApi.setSheetCellStyle(0);
        assertEquals(SheetCellStylePreset.CELL_STYLE_STANDARD, oApi.getSheetCellStylePreset());
        oApi.setSheetCellStyle(3);
        assertEquals(SheetCellStylePreset.CELL_STYLE_COMMA, oApi.getSheetCellStylePreset());
        oApi.setSheetCellStyle(15);
        assertEquals(SheetCellStylePreset.CELL_STYLE_TITLE, oApi.getSheetCellStylePreset());
        oApi.setSheetCellStyle(28);
        assertEquals(SheetCellStylePreset.CELL_STYLE_NORMAL, oApi.getSheetCellStylePreset());
        oApi.setSheetCellStyle(53);
        assertEquals(SheetCellStylePreset.CELL_STYLE_INFO_TEXT, oApi.getSheetCellStylePreset());
        // 12 has no preset: engine numbers are not enum ordinals, and gaps read as null.
        oApi.setSheetCellStyle(12);
        assertNull(oApi.getSheetCellStylePreset());
    }

    @Test
    public void formatTypeMappings() {
        // Format types match ordinals in both directions, and the nulls at 13, 23 and 9 sit one
        // past the last format, date and fraction values.
        for (SheetCellFormatType eType : SheetCellFormatType.values()) {
            assertEquals(eType.ordinal(), oApi.getCellFormatValue(eType));
            assertEquals(eType, oApi.getSheetCellFormatType(eType.ordinal()));
        }
        assertNull(oApi.getSheetCellFormatType(13));
        for (SheetDateFormatType eType : SheetDateFormatType.values()) {
            assertEquals(eType, oApi.getSheetDateFormatType(eType.ordinal()));
        }
        assertNull(oApi.getSheetDateFormatType(23));
        for (SheetFractionType eType : SheetFractionType.values()) {
            assertEquals(eType, oApi.getSheetFractionType(eType.ordinal()));
        }
        assertNull(oApi.getSheetFractionType(9));
        assertEquals(SheetTimeFormatType.SHEET_TIME_1, oApi.getSheetTimeFormatType(0));
        assertEquals(SheetTimeFormatType.SHEET_TIME_7, oApi.getSheetTimeFormatType(6));

        // Locale and era values are fixed codes: Korean 1, Russian 25, simplified Chinese 28, US
        // English 34, BC 0 and AC 1.
        assertEquals(Arrays.asList(1, 25, 28, 34), Arrays.asList(oApi.getLocaleValue(LocaleType.LOCALE_KOREAN),
                oApi.getLocaleValue(LocaleType.LOCALE_RUSSIAN), oApi.getLocaleValue(LocaleType.LOCALE_S_CHINESE),
                oApi.getLocaleValue(LocaleType.LOCALE_US_ENGLISH)));
        assertEquals(0, oApi.getDateFormatTermValue(SheetDateFormatTermType.SHEET_DATE_TERM_BC));
        assertEquals(1, oApi.getDateFormatTermValue(SheetDateFormatTermType.SHEET_DATE_TERM_AC));
    }

    @Test
    public void insertAndDeleteCellsRowsColumns() {
        // Cells insert with mode 1 and delete with mode 0, and deleteCell(4) adds nothing to the
        // list. Deleting a row or column reuses the insert calls with mode 0 and count 1.
        oApi.insertCell(2);
        oApi.deleteCell(3);
        oApi.deleteCell(4);
        oApi.insertRows(3);
        oApi.insertColumns(2);
        oApi.deleteRow();
        oApi.deleteColumn();

        assertEquals(Arrays.asList("ISheetInsertCell(1, 2)", "ISheetInsertCell(0, 3)", "ISheetInsertRows(1, 3, 0)",
                "ISheetInsertColumns(1, 2, 0)", "ISheetInsertRows(0, 1, 0)", "ISheetInsertColumns(0, 1, 0)"),
                oEngine.mCalls);
    }

    @Test
    public void resizeHideAndMerge() {
        // In every call here the first argument is 0 for rows and 1 for columns. Autofit passes
        // size 0 with flag 1, and show/hide passes 0 to hide and 1 to unhide.
        oApi.setRowSize(40);
        oApi.setColumnSize(90);
        oApi.autoFitRow();
        oApi.autoFitColumn();
        oApi.hideRow();
        oApi.unhideRow();
        oApi.hideColumn();
        oApi.unhideColumn();
        oApi.mergeSplitCells();

        assertEquals(Arrays.asList("ISheetSetRowColSize(0, 40, 0)", "ISheetSetRowColSize(1, 90, 0)",
                "ISheetSetRowColSize(0, 0, 1)", "ISheetSetRowColSize(1, 0, 1)", "ISheetShowHideRowCol(0, 0, 0)",
                "ISheetShowHideRowCol(0, 1, 0)", "ISheetShowHideRowCol(1, 0, 0)", "ISheetShowHideRowCol(1, 1, 0)",
                "ISheetMerge()"), oEngine.mCalls);
    }

    @Test
    public void formatCodeListsFromEngine() {
        // Counts are the lengths of the arrays the engine returns, the lists come back with the
        // same contents, and each argument reaches the engine unchanged.
        oEngine.mSheetTimeFormatCodes = new String[] { "h:mm", "h:mm:ss" };
        oEngine.mSheetDateFormatCodes = new String[] { "yyyy-mm-dd" };

        assertEquals(2, oApi.getSheetTimeFormatCodeCount(34));
        assertArrayEquals(new String[] { "h:mm", "h:mm:ss" }, oApi.getSheetTimeFormatCodeList(34));
        assertEquals(1, oApi.getSheetDateFormatCodeCount(1, 0));
        assertArrayEquals(new String[] { "yyyy-mm-dd" }, oApi.getSheetDateFormatCodeList(1, 0));
        assertEquals(Arrays.asList("IGetSheetTimeFormatCodeCount(34)", "IGetSheetTimeFormatCodeList(34)",
                "IGetSheetDateFormatCodeCount(1, 0)", "IGetSheetDateFormatCodeList(1, 0)"), oEngine.mCalls);
    }
}
