/*
 * Checks that the mobile view API switches the engine between mobile view and print mode and
 * passes bitmap requests straight through, by comparing the engine double's call log and flags.
 */
package com.privenex.engine.api.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.privenex.office.evengine.EvInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MobileViewAPITest {
    private EvInterface oEngine;
    private MobileViewAPI oApi;

    @Before
    public void setUp() {
        oEngine = EvInterface.getInterface();
        oApi = MobileViewAPI.getInstance();
        // Releasing first puts the shared API back in print mode; the ISetPrintMode call this logs
        // is wiped by the clear two lines below.
        oApi.releaseMobileViewMode();
        oEngine.mSelectedFrameBitmap = null;
        oEngine.mCalls.clear();
    }

    @Test
    public void setMobileViewMode_turnsEngineToMobileView() {
        MobileViewAPI.getInstance().setMobileViewMode();

        assertTrue(MobileViewAPI.getInstance().isMobileViewMode());
        assertTrue(oEngine.mMobileViewMode);
        assertEquals(Arrays.asList("ISetMobileViewMode()"), oEngine.mCalls);
    }

    @Test
    public void releaseMobileViewMode_returnsToPrintMode() {
        oApi.setMobileViewMode();
        oApi.releaseMobileViewMode();

        assertFalse(oApi.isMobileViewMode());
        assertFalse(oEngine.mMobileViewMode);
        assertEquals(Arrays.asList("ISetMobileViewMode()", "ISetPrintMode()"), oEngine.mCalls);
    }

    @Test
    public void bitmaps_comeFromEngine() {
        Bitmap oBitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        oEngine.mSelectedFrameBitmap = oBitmap;

        // The page argument reaches IGetNextBitmapForMobileView unchanged, even -1, and
        // getSelectedFrameBitmap must return the engine's own bitmap object, not a copy.
        oApi.getPageBitmap(-1);

        assertSame(oBitmap, oApi.getSelectedFrameBitmap());
        assertEquals(Arrays.asList("IGetNextBitmapForMobileView(-1)", "IGetSelectedFrameBitmap()"), oEngine.mCalls);
    }
}
