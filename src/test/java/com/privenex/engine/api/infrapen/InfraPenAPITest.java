/*
 * Checks that showing or hiding the infrared pen frame first asks the engine for the frame's
 * current state. ISetInfraPenShow is sent only when the requested state differs from the current
 * one, with the show and forced flags passed as 1 or 0.
 */
package com.privenex.engine.api.infrapen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privenex.office.evengine.EvInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InfraPenAPITest {
    private EvInterface oEngine;
    private InfraPenAPI oApi;

    @Before
    public void setUp() {
        oEngine = EvInterface.getInterface();
        oEngine.mPenDrawFrameShow = false;
        oEngine.mCalls.clear();
        oApi = InfraPenAPI.getInstance();
    }

    @Test
    public void setInfraPenShow_showsHiddenFrame() {
        // The one-argument form sends 0 as the forced flag.
        InfraPenAPI.getInstance().setInfraPenShow(true);

        assertTrue(oEngine.mPenDrawFrameShow);
        assertEquals(Arrays.asList("IsPenDrawFrameShow()", "ISetInfraPenShow(1, 0)"), oEngine.mCalls);
    }

    @Test
    public void setInfraPenShow_hidesShownFrame() {
        oEngine.mPenDrawFrameShow = true;

        oApi.setInfraPenShow(false);

        assertFalse(oEngine.mPenDrawFrameShow);
        assertEquals(Arrays.asList("IsPenDrawFrameShow()", "ISetInfraPenShow(0, 0)"), oEngine.mCalls);
    }

    @Test
    public void setInfraPenShow_leavesFrameAlreadyInState() {
        oApi.setInfraPenShow(false);
        // The frame is already shown, so even the forced request sends nothing after the state
        // query.
        oEngine.mPenDrawFrameShow = true;
        oApi.setInfraPenShow(true, true);

        assertTrue(oEngine.mPenDrawFrameShow);
        assertEquals(Arrays.asList("IsPenDrawFrameShow()", "IsPenDrawFrameShow()"), oEngine.mCalls);
    }

    @Test
    public void setInfraPenShow_passesForcedFlag() {
        oApi.setInfraPenShow(true, true);
        // The forced flag is passed through as the second argument whether showing or hiding.
        oApi.setInfraPenShow(false, true);

        assertEquals(Arrays.asList("IsPenDrawFrameShow()", "ISetInfraPenShow(1, 1)",
                "IsPenDrawFrameShow()", "ISetInfraPenShow(0, 1)"), oEngine.mCalls);
    }
}
