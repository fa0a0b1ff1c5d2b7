/*
 * Checks that table, text box, shape, range table, video and symbol inserts reach the engine with
 * their arguments. The text box flag is chosen by doc type, and the symbol route by doc type and
 * by the static object type kept in BaseEngineAPI.
 */
package com.privenex.engine.api.insert;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.office.evengine.EvInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InsertAPIObjectTest {

    private final EvInterface oEngine = EvInterface.getInterface();
    private InsertAPI oApi;

    @Before
    public void setUp() {
        oApi = InsertAPI.getInstance();
        oEngine.mCalls.clear();
        oEngine.mDocType = 3;
        oEngine.mSheetTextBoxText = null;
        // The object type is static and outlives the test, so it is reset both before and after
        // each test.
        BaseEngineAPI.setObjectType(0);
    }

    @After
    public void tearDown() {
        BaseEngineAPI.setObjectType(0);
    }

    @Test
    public void insertTable_createsGridTable() {
        oApi.insertTable(3, 4, 0, 2, false);

        assertEquals(Arrays.asList("ICreateTable(3, 4, 0, 2, false)"), oEngine.mCalls);
    }

    @Test
    public void insertTextBox_wordFlagFollowsDocType() {
        // The second IInsertTextBox argument is true only under doc type 3; types 20 and 10 send
        // false.
        oApi.insertTextBox(true);
        oEngine.mDocType = 20;
        oApi.insertTextBox(true);
        oEngine.mDocType = 10;
        oApi.insertTextBox(false);
        assertEquals(Arrays.asList("IGetDocType()", "IInsertTextBox(true, true)",
                "IGetDocType()", "IInsertTextBox(true, false)",
                "IGetDocType()", "IInsertTextBox(false, false)"), oEngine.mCalls);
    }

    @Test
    public void shapeRangeTableAndVideo_passToEngine() {
        oApi.insertShape(12, 3);
        oApi.insertTable("A1:C4", true, 5);
        // Video goes through IMediaInsert with size 0, 0 and the path exactly as given.
        oApi.insertVideo(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), true, "/sdcard/clip.mp4", false);
        assertEquals(Arrays.asList("IInsertShapeStyle(12, 3)", "IInsertTable(A1:C4, true, 5)",
                "IMediaInsert(null, Bitmap, 0, 0, true, /sdcard/clip.mp4, false, false)"), oEngine.mCalls);
    }

    @Test
    public void insertSymbol_goesByDocAndSheetObject() {
        // Doc type 3 inserts the code point directly with ICharInsert.
        oApi.insertSymbol(169);
        assertEquals(Arrays.asList("IGetDocType()", "ICharInsert(0, 169, 0)"), oEngine.mCalls);

        oEngine.mDocType = 19;
        oEngine.mCalls.clear();
        // In a sheet with object type 1, the character is typed through IInputChar.
        BaseEngineAPI.setObjectType(1);
        oApi.insertSymbol(169);
        assertEquals(Arrays.asList("IGetDocType()", "IInputChar(169)"), oEngine.mCalls);

        // Object type 6 edits the text box string: it reads the current text, appends the
        // character and writes it back with the new length. Null text is treated as empty, so null
        // gives length 1 and "ab" gives length 3.
        BaseEngineAPI.setObjectType(6);
        oApi.insertSymbol(169);
        oEngine.mSheetTextBoxText = "ab";
        oApi.insertSymbol(169);
        assertEquals("ab\u00a9", oEngine.mSheetTextBoxText);
        assertEquals(Arrays.asList("IGetDocType()", "IInputChar(169)",
                "IGetDocType()", "ISheetGetTextBoxText()", "ISheetSetTextboxText(\u00a9, 1)",
                "IGetDocType()", "ISheetGetTextBoxText()", "ISheetSetTextboxText(ab\u00a9, 3)"), oEngine.mCalls);

        oEngine.mCalls.clear();
        BaseEngineAPI.setObjectType(0);
        // A sheet with object type 0 stops after the doc type query and inserts nothing.
        oApi.insertSymbol(169);
        assertEquals(Arrays.asList("IGetDocType()"), oEngine.mCalls);
    }
}
