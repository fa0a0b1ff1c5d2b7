/*
 * Checks the image insert and replace paths of the insert singleton: from a file path, from an
 * Intent's data extra and from a ready Bitmap. Each path ends in one IImageInsert call, whose size
 * and replace flag are read from the last recorded call. Files are written as blank PNGs in the
 * app cache. This lets the tests cover decoding, EXIF orientation, per-doc-type size limits and
 * optional deletion of the source file.
 */
package com.privenex.engine.api.insert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.privenex.office.evengine.EvInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InsertAPIImageTest {

    private final EvInterface oEngine = EvInterface.getInterface();
    private final Context oContext = RuntimeEnvironment.getApplication();
    private InsertAPI oApi;

    @Before
    public void setUp() {
        oApi = InsertAPI.getInstance();
        oEngine.mCalls.clear();
        oEngine.mDocType = 3;
    }

    /**
     * Writes a blank ARGB PNG of the given pixel size into the cache dir and returns its path.
     */
    private String writePng(String szName, int nWidth, int nHeight) throws Exception {
        File oFile = new File(oContext.getCacheDir(), szName);
        try (FileOutputStream oOut = new FileOutputStream(oFile)) {
            Bitmap.createBitmap(nWidth, nHeight, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, oOut);
        }
        return oFile.getPath();
    }

    private String lastCall() {
        return oEngine.mCalls.get(oEngine.mCalls.size() - 1);
    }

    @Test
    public void insertImgPath_insertsDecodedFileAtItsSize() throws Exception {
        String szPath = writePng("small.png", 400, 200);

        oApi.insertImgPath(oContext, szPath, false);

        // 400x200 px -> 49x24 mm at 200 dpi -> 385x188 px
        assertEquals("IImageInsert(null, Bitmap, 385, 188, false, false, 0, 0)", lastCall());
        // With the delete flag false, the source file stays in place.
        assertTrue(new File(szPath).exists());
    }

    @Test
    public void imgPath_sheetScalesToLimitAndDeletesFileOnRequest() throws Exception {
        oEngine.mDocType = 19;
        // A width of 1300 is over the sheet limit, so the image is scaled down while keeping its
        // 2:1 shape.
        String szPath = writePng("wide.png", 1300, 650);
        oApi.insertImgPath(oContext, szPath, true);
        // scaled to the sheet limit of 640 px: 640x317 -> 81x40 mm
        assertEquals("IImageInsert(null, Bitmap, 637, 314, false, false, 0, 0)", lastCall());
        // The true flag removes the file once the image has been inserted.
        assertFalse(new File(szPath).exists());

        szPath = writePng("small.png", 400, 200);
        // The same 400x200 file gives 393x196 here but 385x188 under doc type 3, so the size
        // conversion depends on doc type. Replacing sets the fifth argument to true.
        oApi.replaceImgPath(oContext, szPath, true);
        assertEquals("IImageInsert(null, Bitmap, 393, 196, true, false, 0, 0)", lastCall());
        assertFalse(new File(szPath).exists());
    }

    @Test
    public void insertImgPath_swapsSizeForExifRotation() throws Exception {
        String szPath = writePng("rotated.png", 400, 200);
        ExifInterface oExif = new ExifInterface(szPath);
        oExif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        oExif.saveAttributes();

        // EXIF rotation by 90 degrees swaps the inserted width and height.
        oApi.insertImgPath(oContext, szPath, false);

        assertEquals("IImageInsert(null, Bitmap, 188, 385, false, false, 0, 0)", lastCall());

        // over the size limit in a slide: scaled in its own orientation, then turned upright
        oEngine.mDocType = 20;
        szPath = writePng("large.png", 2400, 1200);
        oExif = new ExifInterface(szPath);
        oExif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        oExif.saveAttributes();
        oApi.insertImgPath(oContext, szPath, false);
        assertEquals("IImageInsert(null, Bitmap, 1188, 2385, false, false, 0, 0)", lastCall());
        // The bitmap handed to the engine is both reduced and turned, so it ends up taller than it
        // is wide.
        assertEquals(Arrays.asList(511, 1024), Arrays.asList(oEngine.mInsertedImage.getWidth(), oEngine.mInsertedImage.getHeight()));
    }

    @Test
    public void imgData_andBitmap_insertOrReplace() {
        // Images from Intent data are inserted with size 0, 0 after a doc type query. The bitmap
        // calls pass the given size straight through without any query.
        Intent oData = new Intent().putExtra("data", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888));
        oApi.insertImgData(oContext, oData);
        oApi.replaceImgData(oContext, oData);
        oApi.insertImgBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 120, 80);
        oApi.replaceImgBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 60, 40);
        assertEquals(Arrays.asList("IGetDocType()", "IImageInsert(null, Bitmap, 0, 0, false, false, 0, 0)",
                "IGetDocType()", "IImageInsert(null, Bitmap, 0, 0, true, false, 0, 0)",
                "IImageInsert(null, Bitmap, 120, 80, false, false, 0, 0)",
                "IImageInsert(null, Bitmap, 60, 40, true, false, 0, 0)"), oEngine.mCalls);
    }

    @Test
    public void nullPathOrContext_insertsNothing() throws Exception {
        String szPath = writePng("kept.png", 400, 200);
        Intent oData = new Intent().putExtra("data", Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888));
        // Each null or missing input returns before any engine call. The delete flag does not
        // remove the file when the context is null.
        oApi.insertImgPath(oContext, null, true);
        oApi.insertImgPath(null, szPath, true);
        oApi.replaceImgPath(null, szPath, true);
        oApi.insertImgData(null, oData);
        oApi.insertImgData(oContext, null);
        oApi.insertImgData(oContext, new Intent());
        oApi.insertImgData(oContext, new Intent().putExtra("other", 1));
        assertTrue(oEngine.mCalls.isEmpty());
        assertTrue(new File(szPath).exists());
    }
}
