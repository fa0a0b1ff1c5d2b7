/*
 * Checks BaseAPI against the engine interface under Robolectric. getDocType must ask the engine
 * once and map its raw code to the editor's doc type, and getDocExtensionType must classify a file
 * name by its last extension.
 */
package com.privenex.engine.api;

import static org.junit.Assert.assertEquals;

import com.privenex.office.evengine.EvInterface;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAPITest {

    private final EvInterface oEngine = EvInterface.getInterface();
    private final BaseAPI oApi = BaseAPI.getInstance();

    @Before
    public void setUp() {
        // The engine interface and the API are shared singletons, so the recorded calls and the
        // doc type code are reset before each test.
        oEngine.mCalls.clear();
        oEngine.mDocType = 0;
    }

    @Test
    public void getDocTypeAsksTheEngine() {
        oEngine.mDocType = 19;
        // Code 19 maps to 2, and the single recorded call shows the engine is asked once per
        // getDocType.
        assertEquals(2, oApi.getDocType());
        assertEquals(Arrays.asList("IGetDocType()"), oEngine.mCalls);
    }

    @Test
    public void getDocTypeMapsEveryEngineCodeAndUnknownToZero() {
        // Pairs of engine code and expected type. Several codes share a type (3, 15 and 27 all
        // give 1), and any code not listed, negatives included, gives 0.
        int[][] aCases = { {3, 1}, {15, 1}, {27, 1}, {10, 2}, {19, 2}, {11, 3}, {20, 3}, {12, 5}, {2, 6}, {7, 7},
                {0, 0}, {1, 0}, {4, 0}, {99, 0}, {-1, 0} };
        for (int[] aCase : aCases) {
            oEngine.mDocType = aCase[0];
            assertEquals("engine code " + aCase[0], aCase[1], oApi.getDocType());
        }
    }

    @Test
    public void getDocExtensionTypeReadsTheLastExtensionInAnyCase() {
        assertEquals(APIDef.UI_EDITOR_EXTENSION_TYPE.DOC, oApi.getDocExtensionType("letter.doc"));
        assertEquals(APIDef.UI_EDITOR_EXTENSION_TYPE.DOCX, oApi.getDocExtensionType("REPORT.DOCX"));
        assertEquals(APIDef.UI_EDITOR_EXTENSION_TYPE.XLSX, oApi.getDocExtensionType("q1.Budget.XlSx"));
        assertEquals(APIDef.UI_EDITOR_EXTENSION_TYPE.PPSX, oApi.getDocExtensionType("/sdcard/show.ppsx"));
        assertEquals(APIDef.UI_EDITOR_EXTENSION_TYPE.HWP, oApi.getDocExtensionType("a.hwp"));
        assertEquals(APIDef.UI_EDITOR_EXTENSION_TYPE.TXT, oApi.getDocExtensionType("notes.text"));
        assertEquals(APIDef.UI_EDITOR_EXTENSION_TYPE.TXT, oApi.getDocExtensionType("notes.TXT"));
        assertEquals(APIDef.UI_EDITOR_EXTENSION_TYPE.DOCM, oApi.getDocExtensionType("macro.docm"));
        // Each of these gives NONE: a bare extension with no dot, a known extension that is not
        // the last, an unknown extension, and nothing after the dot.
        assertEquals(APIDef.UI_EDITOR_EXTENSION_TYPE.NONE, oApi.getDocExtensionType("docx"));
        assertEquals(APIDef.UI_EDITOR_EXTENSION_TYPE.NONE, oApi.getDocExtensionType("archive.docx.zip"));
        assertEquals(APIDef.UI_EDITOR_EXTENSION_TYPE.NONE, oApi.getDocExtensionType("photo.jpg"));
        assertEquals(APIDef.UI_EDITOR_EXTENSION_TYPE.NONE, oApi.getDocExtensionType("trailing."));
    }
}
