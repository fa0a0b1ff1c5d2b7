/*
 * Tests PageBackgroundAPI's watermark, outline and page background calls against the shared
 * EvInterface singleton. Each test checks two things: the names of the engine calls recorded in
 * mCalls, and the engine structs those calls fill. A setter is expected to read the current engine
 * state with an IGet call and then write it back with an ISet call. A getter turns engine fields
 * back into the API's info objects. Both the engine and the API instance are singletons that
 * persist between tests, so setUp clears the call list and zeroes the page colour fields.
 */
package com.privenex.engine.api.pagelayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.privenex.engine.api.pagelayout.PageBackgroundAPI.OUTLINE_TYPE;
import com.privenex.engine.api.pagelayout.PageBackgroundAPI.OutLineInfo;
import com.privenex.engine.api.pagelayout.PageBackgroundAPI.PAGE_BG_TYPE;
import com.privenex.engine.api.pagelayout.PageBackgroundAPI.PageGradientInfo;
import com.privenex.engine.api.pagelayout.PageBackgroundAPI.WATERMARK_TYPE;
import com.privenex.engine.api.pagelayout.PageBackgroundAPI.WaterMarkInfo;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

import android.graphics.Bitmap;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android framework, so the Bitmap used by the image watermark test can
 * be created in a plain JVM test.
 */
@RunWith(RobolectricTestRunner.class)
public class PageBackgroundAPITest {

    /**
     * Tests read the engine's mCalls, mWatermark, mWordBorders and mPageColor directly to see
     * exactly what the API sent.
     */
    private EvInterface mEngine;
    private PageBackgroundAPI mApi;

    @Before
    public void setUp() {
        mEngine = EvInterface.getInterface();
        // Clearing the call list and zeroing the page colour makes the first setPageBGColor a real
        // change from colour 0, so it produces a write; without this, state left by another test
        // could turn that write into a read only.
        mEngine.mCalls.clear();
        mEngine.mPageColor.nFillSelector = 0;
        mEngine.mPageColor.nSolidColor.nColor = 0;
        mEngine.mPageColor.stGradientFill.nGradientStopNumbers = 0;
        mApi = PageBackgroundAPI.getInstance();
    }

    @Test
    public void setWaterMark_textThenRead() {
        // The info types are inner classes, so they are built through the API instance with
        // mApi.new.
        WaterMarkInfo oInfo = mApi.new WaterMarkInfo();
        oInfo.oType = WATERMARK_TYPE.TEXT;
        oInfo.szText = "DRAFT";
        oInfo.szFont = "Arial";
        oInfo.nTextSize = 72;
        oInfo.nColor = 0xff808080;
        oInfo.bSemitransparent = true;
        oInfo.bLayoutHorizontal = true;

        mApi.setWaterMark(oInfo);

        // setWaterMark reads the current watermark before writing it, giving exactly these two
        // calls in this order.
        assertEquals(Arrays.asList("IGetWatermark()", "ISetWatermark(WATERMARK)"), mEngine.mCalls);
        EV.WATERMARK oHeld = mEngine.mWatermark;
        // TEXT is sent as selector 2; the other tests show IMAGE as 1 and NONE as 0.
        assertEquals(2, oHeld.nSelector);
        assertEquals("DRAFT", oHeld.strText);
        assertEquals(0xff808080, oHeld.nColor.nColor);
        // Font, size, transparency and layout are checked only through the read-back, so the
        // getter must return every field the setter was given.
        WaterMarkInfo oRead = mApi.getWaterMarkInfo();
        assertEquals(WATERMARK_TYPE.TEXT, oRead.oType);
        assertEquals("DRAFT", oRead.szText);
        assertEquals("Arial", oRead.szFont);
        assertEquals(72, oRead.nTextSize);
        assertEquals(0xff808080, oRead.nColor);
        assertTrue(oRead.bSemitransparent);
        assertTrue(oRead.bLayoutHorizontal);
    }

    @Test
    public void waterMark_imageAndNoneRoundTrip() {
        Bitmap oBitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        WaterMarkInfo oInfo = mApi.new WaterMarkInfo();
        oInfo.oType = WATERMARK_TYPE.IMAGE;
        oInfo.szImgPath = "/sdcard/logo.png";
        oInfo.oImgBitmap = oBitmap;
        oInfo.nScale = 150;
        oInfo.bWashout = true;

        mApi.setWaterMark(oInfo);

        assertEquals(1, mEngine.mWatermark.nSelector);
        WaterMarkInfo oRead = mApi.getWaterMarkInfo();
        assertEquals(WATERMARK_TYPE.IMAGE, oRead.oType);
        assertEquals("/sdcard/logo.png", oRead.szImgPath);
        assertEquals(oBitmap, oRead.oImgBitmap);
        assertEquals(150, oRead.nScale);
        assertTrue(oRead.bWashout);

        // The same info object is reused with only the type changed, so the image fields are still
        // filled in, yet the selector still drops to 0.
        oInfo.oType = WATERMARK_TYPE.NONE;
        mApi.setWaterMark(oInfo);
        assertEquals(0, mEngine.mWatermark.nSelector);
        assertEquals(WATERMARK_TYPE.NONE, mApi.getWaterMarkInfo().oType);
    }

    @Test
    public void setOutline_sendsAllFourSidesOfItsType() {
        OutLineInfo oInfo = mApi.new OutLineInfo();
        // OUTLINE_TYPE picks the engine border slot: the recorded calls show TEXT uses 0,
        // PARAGRAPH 1 and PAGE 2.
        oInfo.oType = OUTLINE_TYPE.PARAGRAPH;
        oInfo.nBorderType = 4;
        oInfo.nLineStyle = 2;
        oInfo.nWidthPrefix = 6;
        oInfo.nColor = 0xff0000ff;
        oInfo.nTopSpace = 1;
        oInfo.nLeftSpace = 2;
        oInfo.nRightpace = 3;
        oInfo.nBottomSpace = 4;
        oInfo.nOffSetPosition = 1;

        mApi.setOutline(oInfo);

        assertEquals(Arrays.asList("IGetWordBorder(1)", "ISetWordBorder(WORDBORDER)"), mEngine.mCalls);
        EV.WORDBORDER oBorder = mEngine.mWordBorders[1];
        assertEquals(1, oBorder.nSelector);
        assertEquals(4, oBorder.nBorderType);
        assertEquals(1, oBorder.nOffsetFrom);
        // Sides are listed top, left, right, bottom so that index i + 1 matches the spaces 1 to 4
        // set from nTopSpace, nLeftSpace, nRightpace and nBottomSpace; style, width and colour are
        // copied to every side, and each side is marked present.
        EV.BORDER_LINE[] aSides = { oBorder.stTopBorder, oBorder.stLeftBorder, oBorder.stRightBorder, oBorder.stBottomBorder };
        for (int i = 0; i < aSides.length; i++) {
            assertEquals(2, aSides[i].nLineStyle);
            assertEquals(6, aSides[i].nWidthPrefix);
            assertEquals(0xff0000ff, aSides[i].nColor);
            assertEquals(i + 1, aSides[i].nSpace);
            assertTrue(aSides[i].bExist);
        }

        // each type keeps its own border
        mEngine.mCalls.clear();
        oInfo.oType = OUTLINE_TYPE.TEXT;
        mApi.setOutline(oInfo);
        oInfo.oType = OUTLINE_TYPE.PAGE;
        oInfo.nBorderType = 7;
        mApi.setOutline(oInfo);
        // Each setOutline reads and writes only its own slot, one get then one set.
        assertEquals(Arrays.asList("IGetWordBorder(0)", "ISetWordBorder(WORDBORDER)",
                "IGetWordBorder(2)", "ISetWordBorder(WORDBORDER)"), mEngine.mCalls);
        // TEXT still reads border type 4 because it was written before nBorderType changed to 7,
        // which only PAGE received.
        assertEquals(4, mApi.getOutlinInfo(OUTLINE_TYPE.TEXT).nBorderType);
        assertEquals(7, mApi.getOutlinInfo(OUTLINE_TYPE.PAGE).nBorderType);
    }

    @Test
    public void getOutlinInfo_perTypeAndNoLineStyle() {
        EV.WORDBORDER oBorder = mEngine.mWordBorders[2];
        oBorder.nBorderType = 3;
        oBorder.nOffsetFrom = 2;
        oBorder.stTopBorder.nLineStyle = 5;
        oBorder.stTopBorder.nWidthPrefix = 8;
        oBorder.stTopBorder.nColor = 0xff00ff00;
        oBorder.stTopBorder.nSpace = 10;
        oBorder.stLeftBorder.nSpace = 11;
        oBorder.stRightBorder.nSpace = 12;
        oBorder.stBottomBorder.nSpace = 13;

        // Line style, width and colour come from the top border only, while each space comes from
        // its own side.
        OutLineInfo oPage = mApi.getOutlinInfo(OUTLINE_TYPE.PAGE);

        assertEquals(Collections.singletonList("IGetWordBorder(2)"), mEngine.mCalls);
        assertEquals(OUTLINE_TYPE.PAGE, oPage.oType);
        assertEquals(3, oPage.nBorderType);
        assertEquals(5, oPage.nLineStyle);
        assertEquals(8, oPage.nWidthPrefix);
        assertEquals(0xff00ff00, oPage.nColor);
        assertEquals(Arrays.asList(10, 11, 12, 13),
                Arrays.asList(oPage.nTopSpace, oPage.nLeftSpace, oPage.nRightpace, oPage.nBottomSpace));
        assertEquals(2, oPage.nOffSetPosition);

        // -1 (no line) reads as 0; the page outline is kept apart from the text one
        mEngine.mWordBorders[0].stTopBorder.nLineStyle = -1;
        OutLineInfo oText = mApi.getOutlinInfo(OUTLINE_TYPE.TEXT);
        assertEquals("IGetWordBorder(0)", mEngine.mCalls.get(1));
        assertEquals(0, oText.nLineStyle);
        // Each getOutlinInfo call returns a new object, so reading TEXT leaves the earlier PAGE
        // result unchanged.
        assertNotSame(oPage, oText);
        assertEquals(OUTLINE_TYPE.PAGE, oPage.oType);
        assertEquals(5, oPage.nLineStyle);
        mApi.getOutlinInfo(OUTLINE_TYPE.PARAGRAPH);
        assertEquals("IGetWordBorder(1)", mEngine.mCalls.get(2));
    }

    @Test
    public void setPageBGColor_solidSameColorAndWhite() {
        mApi.setPageBGColor(0xff336699);

        // A solid colour is sent with fill selector 1 after reading the current page colour.
        assertEquals(Arrays.asList("IGetPageColor()", "ISetWordBackgroundColor(SHAPE_FILL)"), mEngine.mCalls);
        assertEquals(1, mEngine.mPageColor.nFillSelector);
        assertEquals(PAGE_BG_TYPE.SOLID, mApi.getPageBGType());
        assertEquals(0xff336699, mApi.getPageBGColor());

        mEngine.mCalls.clear();
        // Setting the colour already held records only the read and skips the write.
        mApi.setPageBGColor(0xff336699);
        assertEquals(Collections.singletonList("IGetPageColor()"), mEngine.mCalls);

        // white (or 0) clears the background, once
        mApi.setPageBGColor(0xffffffff);
        // Clearing leaves fill selector 0 and stores the colour as 0xffffffff.
        assertEquals(0, mEngine.mPageColor.nFillSelector);
        assertEquals(0xffffffff, mEngine.mPageColor.nSolidColor.nColor);
        assertEquals(PAGE_BG_TYPE.NONE, mApi.getPageBGType());
        mEngine.mCalls.clear();
        // Colour 0 is handled like white; the background is already none, so again only the read
        // is recorded and the stored colour stays 0xffffffff.
        mApi.setPageBGColor(0);
        assertEquals(Collections.singletonList("IGetPageColor()"), mEngine.mCalls);
        assertEquals(0xffffffff, mEngine.mPageColor.nSolidColor.nColor);
    }

    @Test
    public void setPageBGGradient_thenRead() {
        // Three colours are given, and stop location 0 is left at its default of 0, which the
        // read-back later reports.
        PageGradientInfo oInfo = mApi.new PageGradientInfo();
        oInfo.nGradientType = 1;
        oInfo.nGradientDirection = 3;
        oInfo.nGradientAngle = 45;
        oInfo.nCount = 3;
        oInfo.nColor[0] = 0xffff0000L;
        oInfo.nColor[1] = 0xff00ff00L;
        oInfo.nColor[2] = 0xff0000ffL;
        oInfo.nGradientStopLocation[1] = 50;
        oInfo.nGradientStopLocation[2] = 100;

        mApi.setPageBGGradient(oInfo);

        assertEquals(Arrays.asList("IGetPageColor()", "ISetWordBackgroundColor(SHAPE_FILL)"), mEngine.mCalls);
        EV.GRADIENT_FILL oFill = mEngine.mPageColor.stGradientFill;
        // Gradients use fill selector 2; nGBlur 255 and nGBlurCenter 50 come from
        // setPageBGGradient itself, since no field set here carries them.
        assertEquals(2, mEngine.mPageColor.nFillSelector);
        assertEquals(255, oFill.nGBlur);
        assertEquals(50, oFill.nGBlurCenter);
        assertEquals(3, oFill.nGradientStopNumbers);
        assertEquals(45, oFill.nGradientAngle);
        assertEquals(0xff00ff00L, oFill.stGradientStop[1].nGradientStopColor.nColor);
        assertEquals(100, oFill.stGradientStop[2].nGradientStopLocation);
        assertEquals(PAGE_BG_TYPE.GRADIENT, mApi.getPageBGType());

        // The getter rebuilds count, type, direction, angle, colours and stops from the engine's
        // gradient fill.
        PageGradientInfo oRead = mApi.getPageBGGradient();
        assertEquals(3, oRead.nCount);
        assertEquals(1, oRead.nGradientType);
        assertEquals(3, oRead.nGradientDirection);
        assertEquals(45, oRead.nGradientAngle);
        assertEquals(Arrays.asList(0xffff0000L, 0xff00ff00L, 0xff0000ffL),
                Arrays.asList(oRead.nColor[0], oRead.nColor[1], oRead.nColor[2]));
        assertEquals(Arrays.asList(0, 50, 100), Arrays.asList(oRead.nGradientStopLocation[0],
                oRead.nGradientStopLocation[1], oRead.nGradientStopLocation[2]));
    }

    @Test
    public void setPageBGImage_picture() {
        mApi.setPageBGImage("/sdcard/bg.jpg");

        assertEquals(Arrays.asList("IGetPageColor()", "ISetWordBackgroundColor(SHAPE_FILL)"), mEngine.mCalls);
        EV.PICTURE_TEXTURE_DETAIL oDetail = mEngine.mPageColor.stPictureFill.stPictureTextureDetail;
        // A picture background uses fill selector 3, texture selector 1 and the path exactly as
        // given.
        assertEquals(3, mEngine.mPageColor.nFillSelector);
        assertEquals(1, oDetail.nPictureTextureSelector);
        assertEquals("/sdcard/bg.jpg", oDetail.szPictureFilePath);
        assertEquals(PAGE_BG_TYPE.PICTURE, mApi.getPageBGType());
    }
}
