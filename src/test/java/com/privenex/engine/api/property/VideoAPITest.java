/*
 * Checks that VideoAPI stores repeat by reading the media info, setting bLoop and writing it back,
 * and that getVideoRepeatValue returns the stored flag.
 */
package com.privenex.engine.api.property;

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
public class VideoAPITest {

    private EvInterface mEngine;

    @Before
    public void setUp() {
        mEngine = EvInterface.getInterface();
        // bLoop is reset because the engine object is shared, so a true written here would
        // otherwise carry into the next test.
        mEngine.mMediaInfo.bLoop = false;
        mEngine.mCalls.clear();
    }

    @Test
    public void repeatIsStoredInMediaInfo() {
        VideoAPI oVideoApi = VideoAPI.getInstance();

        oVideoApi.setVideoRepeat(true);
        assertEquals(Arrays.asList("IGetMediaInfo()", "ISetMediaInfo(MEDIA_INFO)"), mEngine.mCalls);
        assertTrue(mEngine.mMediaInfo.bLoop);
        assertTrue(oVideoApi.getVideoRepeatValue());

        oVideoApi.setVideoRepeat(false);
        assertFalse(oVideoApi.getVideoRepeatValue());
    }
}
