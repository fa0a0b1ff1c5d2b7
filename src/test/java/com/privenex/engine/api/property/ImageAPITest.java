/*
 * Tests ImageAPI setters that read a shape property group with getShapeInfo, change picture
 * correction or quick style fields, and write the group back with setShapeInfo; crop mode is
 * tested separately and goes straight to the engine. setUp seeds known values, so each test can
 * show which fields a setter changes and which it keeps.
 */
package com.privenex.engine.api.property;

import static org.junit.Assert.assertEquals;

import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageAPITest {

    private EvInterface mEngine;
    private ImageAPI mImageApi;

    @Before
    public void setUp() {
        mEngine = EvInterface.getInterface();
        mImageApi = ImageAPI.getInstance();
        EV.SHAPE_PICTURE_CORRECTION oCorrection = mEngine.mShapePictureCorrection;
        oCorrection.nBrightnessContrastPreset = 3;
        oCorrection.nBrightness = 10;
        oCorrection.nContrast = 15;
        EV.SHAPE_QUICK_STYLE oQuickStyle = mEngine.mShapeQuickStyle;
        oQuickStyle.nQuickStyleFrameType = 0;
        oQuickStyle.nShapePreset = 4;
        oQuickStyle.nShapeThemePreset = 4;
        oQuickStyle.nImageStylePreset = 0;
        mEngine.mCalls.clear();
    }

    @Test
    public void brightnessGoesToPictureCorrection() {
        mImageApi.setImgBright(30);

        // The group is read with getShapeInfo(1024) and written with false; setting the brightness
        // keeps contrast 15 and resets the preset to 0.
        assertEquals(Arrays.asList("getShapeInfo(1024)", "setShapeInfo(Hashtable, false)"), mEngine.mCalls);
        assertEquals(30, mEngine.mShapePictureCorrection.nBrightness);
        assertEquals(15, mEngine.mShapePictureCorrection.nContrast);
        assertEquals(0, mEngine.mShapePictureCorrection.nBrightnessContrastPreset);
    }

    @Test
    public void contrastKeepsBrightnessAndResetClearsBoth() {
        mImageApi.setImgContrast(20);
        assertEquals(10, mEngine.mShapePictureCorrection.nBrightness);
        assertEquals(20, mEngine.mShapePictureCorrection.nContrast);

        // The preset is set again here so the reset can be seen clearing it along with brightness
        // and contrast.
        mEngine.mShapePictureCorrection.nBrightnessContrastPreset = 3;
        mImageApi.setImgEffectReset();
        assertEquals(0, mEngine.mShapePictureCorrection.nBrightness);
        assertEquals(0, mEngine.mShapePictureCorrection.nContrast);
        assertEquals(0, mEngine.mShapePictureCorrection.nBrightnessContrastPreset);
    }

    @Test
    public void imageStyleRoundTrip() {
        mImageApi.setImgStyle(9);
        // setImgStyle sets frame type 6 together with image preset 9, and leaves the theme preset
        // at 4.
        assertEquals(6, mEngine.mShapeQuickStyle.nQuickStyleFrameType);
        assertEquals(9, mEngine.mShapeQuickStyle.nImageStylePreset);
        assertEquals(4, mEngine.mShapeQuickStyle.nShapeThemePreset);

        assertEquals(9, mImageApi.getImgStyle());
    }

    @Test
    public void cropModeGoesToEngine() {
        mImageApi.setImgCropMode(1, 0);
        mImageApi.setImgCropMode(0, 1);

        // Crop mode arguments are forwarded as given, with no shape read before them.
        assertEquals(Arrays.asList("ISetCroppingMode(1, 0)", "ISetCroppingMode(0, 1)"), mEngine.mCalls);
    }
}
