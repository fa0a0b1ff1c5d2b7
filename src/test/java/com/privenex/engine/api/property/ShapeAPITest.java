/*
 * Drives ShapeAPI against the shared EvInterface engine and checks two things after each setter:
 * the fields of the engine's shape structures (line, fill, effects, 3D, size, quick style, edit)
 * and the ordered strings the engine appends to mCalls. setUp must run first because the engine
 * and API keep state between tests: it fixes doc type 20, compatibility 0 and object type 0,
 * replaces every shape structure through setShapeInfo, and then empties mCalls. Several tests
 * switch doc type or compatibility part way through to reach other branches of the same setter.
 */
package com.privenex.engine.api.property;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvShapeInterfaceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Hashtable;

@RunWith(RobolectricTestRunner.class)
public class ShapeAPITest {

    /**
     * Both come from static getters, so values one test writes into the engine remain for the next
     * unless setUp overwrites them.
     */
    private EvInterface mEngine;
    private ShapeAPI mShapeApi;

    @Before
    public void setUp() {
        mEngine = EvInterface.getInterface();
        mShapeApi = ShapeAPI.getInstance();
        // Tests that later switch to doc type 15 or 2 rely on starting from 20 with compatibility
        // version 0 every time.
        mEngine.mDocType = 20;
        mEngine.mCompatibilityModeVersion = 0;
        // setAlign reads this static object type, and 0 keeps the 113 base out of play.
        BaseEngineAPI.setObjectType(0);
        // the stand-in copies these fresh structures over what earlier tests left
        Hashtable<Integer, Object> oFresh = new Hashtable<Integer, Object>();
        // Keys are the same bits the API passes to getShapeInfo: line style is 8, and the combined
        // line call asks for 12, which is 4 for line colour plus 8.
        oFresh.put(1, new EV.SHAPE_QUICK_STYLE());
        oFresh.put(2, new EV.SHAPE_FILL());
        oFresh.put(4, new EV.SHAPE_LINE_COLOR());
        oFresh.put(8, new EV.SHAPE_LINE_STYLE());
        oFresh.put(16, new EV.SHAPE_SHADOW());
        oFresh.put(32, new EV.SHAPE_REFLECTION());
        oFresh.put(64, new EV.SHAPE_GLOW());
        oFresh.put(256, new EV.SHAPE_3D_FORMAT());
        oFresh.put(512, new EV.SHAPE_3D_ROTATION());
        oFresh.put(16384, new EV.SHAPE_SIZE());
        oFresh.put(131072, new EV.SHAPE_EDIT());
        EvShapeInterfaceUtil.setShapeInfo(oFresh, true);
        // Cleared last so the setShapeInfo call above never shows up in a test's call list.
        mEngine.mCalls.clear();
    }

    @After
    public void tearDown() {
        // The align test leaves object type 113 behind, and resetting it here keeps that static
        // value from reaching tests outside this class.
        BaseEngineAPI.setObjectType(0);
    }

    @Test
    public void lineWidthIsStoredInTwentiethsOfAPoint() {
        // 150 is stored as 30, a fifth of the input, after one read with mask 8 and one write
        // back.
        mShapeApi.setLineWidth(150);

        assertEquals(Arrays.asList("getShapeInfo(8)", "setShapeInfo(Hashtable, true)"), mEngine.mCalls);
        assertEquals(30, mEngine.mShapeLineStyle.nWidth);
    }

    @Test
    public void lineColourDashStyleAndOpacity() {
        mShapeApi.setLineColor(0xFF0000);
        // A non-zero colour selects solid line colour (selector 1), while zero switches the
        // selector to 0 instead of storing black.
        assertEquals(1, mEngine.mShapeLineColor.nLineColorSelector);
        assertEquals(0xFF0000, mEngine.mShapeLineColor.nSolidColor.nColor);
        mShapeApi.setLineColor(0);
        assertEquals(0, mEngine.mShapeLineColor.nLineColorSelector);

        mShapeApi.setLineDash(3);
        assertEquals(3, mEngine.mShapeLineStyle.nDashType);
        mShapeApi.setLineStyle(2, 4);
        assertEquals(2, mEngine.mShapeLineStyle.nCompoundType);
        assertEquals(4, mEngine.mShapeLineStyle.nDashType);
        mShapeApi.setLineOpacity(40);
        assertEquals(40, mEngine.mShapeLineColor.nSolidTransparency);

        // colour, width (not scaled) and dash at once
        mEngine.mShapeLineColor.nSolidColor.nThemePaletteIndex = 3;
        // The palette index planted above shows that an explicit colour clears it to 0, and the
        // second-to-last call reads mask 12 before the single write.
        mShapeApi.setLineStyle(0x00FF00, 25, 5);
        assertEquals("getShapeInfo(12)", mEngine.mCalls.get(mEngine.mCalls.size() - 2));
        assertEquals(1, mEngine.mShapeLineColor.nLineColorSelector);
        assertEquals(0x00FF00, mEngine.mShapeLineColor.nSolidColor.nColor);
        assertEquals(0, mEngine.mShapeLineColor.nSolidColor.nThemePaletteIndex);
        assertEquals(25, mEngine.mShapeLineStyle.nWidth);
        assertEquals(5, mEngine.mShapeLineStyle.nDashType);
    }

    @Test
    public void fillColourOpacityAndTexture() {
        // Opacity on a fresh fill picks a solid fill. The colour reads back as -16777216, the
        // signed form of 0xFF000000, and opacity 20 reads back as 204, that is 255 × (100 − 20) /
        // 100.
        mShapeApi.setOpacity(20);
        assertEquals(ObjectAPI.ObjectFillSelector.SOLID, mShapeApi.getFillSelector());
        assertEquals(-16777216L, mShapeApi.getFillColor());
        assertEquals(204, mShapeApi.getOpaticy());

        // Setting the colour afterward keeps the transparency of 20 that is already stored.
        mShapeApi.setFillColor(0x123456);
        assertEquals(0x123456, mShapeApi.getFillColor());
        assertEquals(20, mEngine.mShapeFill.nSolidTransparency);

        // With a two-stop gradient, setOpacity writes each counted stop: index 1 takes 60, index 2
        // lies past nGradientStopNumbers and stays 0, and the preset drops to 0.
        mEngine.mShapeFill.nFillSelector = 2;
        mEngine.mShapeFill.stGradientFill.nGradientStopNumbers = 2;
        mEngine.mShapeFill.stGradientFill.nPreset = 7;
        mShapeApi.setOpacity(60);
        assertEquals(60, mEngine.mShapeFill.stGradientFill.stGradientStop[1].nGradientStopTranparency);
        assertEquals(0, mEngine.mShapeFill.stGradientFill.stGradientStop[2].nGradientStopTranparency);
        assertEquals(0, mEngine.mShapeFill.stGradientFill.nPreset);

        // A texture switches the fill to picture, keeps the same Bitmap instance, selects texture
        // mode 2 and tiles it at 100 on both axes.
        Bitmap oTexture = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        mShapeApi.setTexture(oTexture);
        assertEquals(ObjectAPI.ObjectFillSelector.PICTURE, mShapeApi.getFillSelector());
        assertTrue(mShapeApi.isTexture());
        EV.PICTURE_FILL oPicture = mEngine.mShapeFill.stPictureFill;
        assertSame(oTexture, oPicture.stPictureTextureDetail.pBitmapData);
        assertEquals(2, oPicture.stPictureTextureDetail.nPictureTextureSelector);
        assertTrue(oPicture.bPictureAsTile);
        assertEquals(100, oPicture.stPictureTiling.nScaleX);
        assertEquals(100, oPicture.stPictureTiling.nScaleY);

        // On a picture fill, opacity goes to nPictureTransparency and the fill selector stays 3.
        mShapeApi.setOpacity(30);
        assertEquals(30, oPicture.nPictureTransparency);
        assertEquals(3, mEngine.mShapeFill.nFillSelector);
    }

    /**
     * Builds a red-to-blue request so that each direction case differs only in oDirection.
     */
    private ShapeAPI.GradientInfo newGradient(ShapeAPI.GradientDirection oDirection) {
        ShapeAPI.GradientInfo oInfo = mShapeApi.new GradientInfo();
        oInfo.oDirection = oDirection;
        oInfo.nStartColor = 0xFF0000;
        oInfo.nEndColor = 0x0000FF;
        return oInfo;
    }

    @Test
    public void gradientRoundTrip() {
        EV.GRADIENT_FILL oGradient = mEngine.mShapeFill.stGradientFill;

        // slide (DML): a tilt angle
        mShapeApi.setGradientInfo(newGradient(ShapeAPI.GradientDirection.DOWN));
        // DOWN becomes a two-stop gradient (selector 2) whose second stop sits at location 100,
        // with the start and end colours on the two stops and direction 1. It reads back as angle
        // 90 and type 1.
        assertEquals(2, mEngine.mShapeFill.nFillSelector);
        assertEquals(2, oGradient.nGradientStopNumbers);
        assertEquals(100, oGradient.stGradientStop[1].nGradientStopLocation);
        assertEquals(0xFF0000, oGradient.stGradientStop[0].nGradientStopColor.nColor);
        assertEquals(0x0000FF, oGradient.stGradientStop[1].nGradientStopColor.nColor);
        assertEquals(1, oGradient.nGradientDirection);
        ShapeAPI.GradientInfo oRead = mShapeApi.getGradientInfo();
        assertEquals(90, oRead.nAngle);
        assertEquals(1, oRead.nType);

        // FROM_CENTER sets type 3 and direction 9 and is read back as an enum value, whereas after
        // DOWN the read-back direction is null and only angle and type remain.
        mShapeApi.setGradientInfo(newGradient(ShapeAPI.GradientDirection.FROM_CENTER));
        assertEquals(3, oGradient.nGradientType);
        assertEquals(9, oGradient.nGradientDirection);
        assertEquals(ShapeAPI.GradientDirection.FROM_CENTER, mShapeApi.getGradientInfo().oDirection);
        mShapeApi.setGradientInfo(newGradient(ShapeAPI.GradientDirection.DOWN));
        assertNull(mShapeApi.getGradientInfo().oDirection);

        // word before 2010 (VML): no angle, from-centre is type 2
        mEngine.mDocType = 15;
        mEngine.mCompatibilityModeVersion = 12;
        // The angle is zeroed first so that a 0 after the call shows UP wrote no angle in this
        // mode.
        oGradient.nGradientAngle = 0;
        mShapeApi.setGradientInfo(newGradient(ShapeAPI.GradientDirection.UP));
        assertEquals(2, oGradient.nGradientDirection);
        assertEquals(0, oGradient.nGradientAngle);
        mShapeApi.setGradientInfo(newGradient(ShapeAPI.GradientDirection.FROM_CENTER));
        assertEquals(2, oGradient.nGradientType);

        // hwp: angle and offsets
        mEngine.mDocType = 2;
        // Top-left to bottom-right gives angle 135, both offsets 100, blur 255 and direction 5.
        mShapeApi.setGradientInfo(newGradient(ShapeAPI.GradientDirection.TOP_LEFT_TO_BOTTOM_RIGHT));
        assertEquals(135, oGradient.nGradientAngle);
        assertEquals(100, oGradient.nXOffset);
        assertEquals(100, oGradient.nYOffset);
        assertEquals(255, oGradient.nGBlur);
        assertEquals(5, oGradient.nGradientDirection);
    }

    @Test
    public void effectPresetsRoundTrip() {
        // Each shadow value must read back as itself, so getShadowStyle inverts setShadowPreset
        // across the whole enum.
        for (ObjectAPI.ObjectShadow oShadow : ObjectAPI.ObjectShadow.values()) {
            mShapeApi.setShadowPreset(oShadow);
            assertEquals(oShadow, mShapeApi.getShadowStyle());
        }
        // This preset asks the engine for shadow defaults with index 7.
        mShapeApi.setShadowPreset(ObjectAPI.ObjectShadow.OFFSET_RIGHT_BOTTOM);
        assertTrue(mEngine.mCalls.contains("getShadowInfo(SHAPE_SHADOW, 7)"));

        for (ObjectAPI.ObjectReflection oReflection : ObjectAPI.ObjectReflection.values()) {
            mShapeApi.setReflectionPreset(oReflection);
            assertEquals(oReflection, mShapeApi.getReflectionPreset());
        }
        // Style 3 stores preset 13 and size 45. Changing opacity or size afterward turns the
        // preset to 1 and keeps both custom values.
        mShapeApi.setReflectionPreset(ObjectAPI.ObjectReflection.SHAPE_REFLECT_STYLE3);
        assertEquals(13, mEngine.mShapeReflection.nPreset);
        assertEquals(45f, mShapeApi.getReflectionInfo().nSize, 0f);
        mShapeApi.setReflectionOpacity(30);
        mShapeApi.setReflectionSize(20);
        assertEquals(1, mEngine.mShapeReflection.nPreset);
        assertEquals(30, mShapeApi.getReflectionInfo().nTransparency);
        assertEquals(20f, mShapeApi.getReflectionInfo().nSize, 0f);

        // A colour and a size give glow preset 25. Colour 0 then sets the preset to 0 but leaves
        // the stored colour at 0xFF.
        mShapeApi.setNeonColor(0xFF);
        mShapeApi.setNeonSize(8);
        ObjectAPI.NeonInfo oNeon = mShapeApi.getNeonInfo();
        assertEquals(0xFF, oNeon.nColor);
        assertEquals(8f, oNeon.nSize, 0f);
        assertEquals(25, oNeon.nPreset);
        mShapeApi.setNeonColor(0);
        assertEquals(0, mEngine.mShapeGlow.nPreset);
        assertEquals(0xFF, mEngine.mShapeGlow.nColor.nColor);
    }

    @Test
    public void threeDFormatAndRotation() {
        // Every 3D format must round-trip. CONVEX loads defaults with index 7, and depth 12 reads
        // back exactly.
        for (ObjectAPI.Object3dFormat oFormat : ObjectAPI.Object3dFormat.values()) {
            mShapeApi.set3dFormat(oFormat);
            assertEquals(oFormat, mShapeApi.get3dFormatPreset());
        }
        mShapeApi.set3dFormat(ObjectAPI.Object3dFormat.CONVEX);
        assertTrue(mEngine.mCalls.contains("getDefault3DFormat(SHAPE_3D_FORMAT, 7)"));
        mShapeApi.set3dFormatDepth(12);
        assertEquals(12f, mShapeApi.get3dFormatDepth(), 0f);
        // Cleared so the list shows that NONE only reads and writes mask 256, with no default
        // lookup, and that it zeroes the depth.
        mEngine.mCalls.clear();
        mShapeApi.set3dFormat(ObjectAPI.Object3dFormat.NONE);
        assertEquals(Arrays.asList("getShapeInfo(256)", "setShapeInfo(Hashtable, true)"), mEngine.mCalls);
        assertEquals(0f, mShapeApi.get3dFormatDepth(), 0f);

        // Every rotation must round-trip. The oblique preset stores 26, and NONE zeroes an X
        // rotation that was set directly on the engine.
        for (ObjectAPI.Object3dRotation oRotation : ObjectAPI.Object3dRotation.values()) {
            mShapeApi.set3dRotation(oRotation);
            assertEquals(oRotation, mShapeApi.get3dRotationPreset());
        }
        mShapeApi.set3dRotation(ObjectAPI.Object3dRotation.OBLIQUE_BOTTOM_RIGHT);
        assertEquals(26, mEngine.mShape3DRotation.nPreset);
        mEngine.mShape3DRotation.nXRotation = 10f;
        mShapeApi.set3dRotation(ObjectAPI.Object3dRotation.NONE);
        assertEquals(0f, mEngine.mShape3DRotation.nXRotation, 0f);
    }

    @Test
    public void orderWrapAndAlign() {
        // The enums give four ISetObjPos codes (3, 1, 2, 4) and six wrap codes (1, 2, 0, 6, 3, 5),
        // in declaration order.
        for (ObjectAPI.ObjectOrder oOrder : ObjectAPI.ObjectOrder.values()) {
            mShapeApi.setOrder(oOrder);
        }
        for (ObjectAPI.ObjectTextWrap oWrap : ObjectAPI.ObjectTextWrap.values()) {
            mShapeApi.setTextWrap(oWrap);
        }
        assertEquals(Arrays.asList("ISetObjPos(3)", "ISetObjPos(1)", "ISetObjPos(2)", "ISetObjPos(4)",
                "ISetTextWrapType(1)", "ISetTextWrapType(2)", "ISetTextWrapType(0)", "ISetTextWrapType(6)",
                "ISetTextWrapType(3)", "ISetTextWrapType(5)"), mEngine.mCalls);

        // align base: 1 for object type 113, 2 on a slide, else 4
        mShapeApi.setAlign(ObjectAPI.ObjectAlign.LEFT);
        // The first argument is the alignment code: LEFT 1, DISTRIBUTE_VERTICALLY 8, MIDDLE 5. The
        // second is the base chosen from doc and object type.
        assertEquals("ISetMultiObjectAlign(1, 2)", mEngine.mCalls.get(mEngine.mCalls.size() - 1));
        mEngine.mDocType = 15;
        mShapeApi.setAlign(ObjectAPI.ObjectAlign.DISTRIBUTE_VERTICALLY);
        assertEquals("ISetMultiObjectAlign(8, 4)", mEngine.mCalls.get(mEngine.mCalls.size() - 1));
        BaseEngineAPI.setObjectType(113);
        mShapeApi.setAlign(ObjectAPI.ObjectAlign.MIDDLE);
        assertEquals("ISetMultiObjectAlign(5, 1)", mEngine.mCalls.get(mEngine.mCalls.size() - 1));
    }

    @Test
    public void rotationAndSize() {
        // Rotation uses mask 4 together with the angle and the preset.
        mShapeApi.setRotation(90, 2);
        EV.SHAPE_SIZE oSize = mEngine.mShapeSize;
        assertArrayEquals(new int[] { 4, 90, 2 }, new int[] { oSize.nUseMask, oSize.nRotation, oSize.nRotationPreset });

        // The resize mask is 35, which lacks the rotation bit 4, so the mask is replaced rather
        // than added to, and true sets bNoChangeAspect.
        mShapeApi.setResize(300, 200, true);
        assertArrayEquals(new int[] { 35, 300, 200, 1 },
                new int[] { oSize.nUseMask, oSize.nWidth, oSize.nHeight, oSize.nChangedSizeType });
        assertTrue(oSize.bNoChangeAspect);
    }

    @Test
    public void styleThemeOrNotAndReplaceShape() {
        // On a slide a style number becomes a theme preset with frame type 4, and getStyle returns
        // it.
        mShapeApi.setStyle(5);
        assertEquals(4, mEngine.mShapeQuickStyle.nQuickStyleFrameType);
        assertEquals(5, mEngine.mShapeQuickStyle.nShapeThemePreset);
        assertEquals(5, mShapeApi.getStyle());

        // word before 2010 has no theme styles
        mEngine.mDocType = 15;
        mEngine.mCompatibilityModeVersion = 12;
        // At compatibility 12 the number is not written as a theme preset (that stays 5) and the
        // frame type is 0, yet getStyle still returns 6. Version 14 writes the theme preset again.
        mShapeApi.setStyle(6);
        assertEquals(0, mEngine.mShapeQuickStyle.nQuickStyleFrameType);
        assertEquals(5, mEngine.mShapeQuickStyle.nShapeThemePreset);
        assertEquals(6, mShapeApi.getStyle());
        mEngine.mCompatibilityModeVersion = 14;
        mShapeApi.setStyle(7);
        assertEquals(7, mEngine.mShapeQuickStyle.nShapeThemePreset);

        // The boolean picks the target: false stores nShapePreset with frame 0, and true stores
        // the theme preset with frame 4.
        mShapeApi.setStyle(8, false);
        assertEquals(0, mEngine.mShapeQuickStyle.nQuickStyleFrameType);
        assertEquals(8, mEngine.mShapeQuickStyle.nShapePreset);
        mShapeApi.setStyle(9, true);
        assertEquals(4, mEngine.mShapeQuickStyle.nQuickStyleFrameType);
        assertEquals(9, mEngine.mShapeQuickStyle.nShapeThemePreset);

        // Replacing a shape selects edit mode 1 with the new shape id.
        mShapeApi.setReplaceShape(42);
        assertEquals(1, mEngine.mShapeEdit.nEditShapeSelector);
        assertEquals(42, mEngine.mShapeEdit.nShapeID);
    }
}
