/*
 * Checks how the hyperlink singleton writes link requests into the engine's shared
 * HYPER_LINK_EDITOR record, picking document or sheet engine calls and link codes by doc type. It
 * also checks how the API reads that record back into HyperLinkInfo. Finally it checks how links
 * are opened through Android intents, a user callback or slide page moves. setUp resets engine
 * link state, paging and the external browser flag, and tearDown undoes the static settings a test
 * may change.
 */
package com.privenex.engine.api.hyperlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.privenex.engine.api.hyperlink.HyperLinkAPI.SHEET_LINKTYPE;
import com.privenex.engine.api.hyperlink.HyperLinkAPI.WS_LINKTYPE;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.porting.B2BConfig;
import com.privenex.sdk.InterfaceManager;
import com.privenex.sdk.SdkInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HyperLinkAPITest {

    private final EvInterface oEngine = EvInterface.getInterface();
    /**
     * This is the same editor object the API fills before ISetHyperLinkInfo or
     * ISetSheetHyperLinkInfo, so its fields show exactly what was sent.
     */
    private final EV.HYPER_LINK_EDITOR oEditor = oEngine.mHyperLinkEditor;
    private HyperLinkAPI oApi;

    @Before
    public void setUp() {
        oApi = HyperLinkAPI.getInstance();
        oEngine.mCalls.clear();
        oEngine.mDocType = 15;
        oEngine.mHyperLinkSet = false;
        oEngine.mSheetHyperLinkSet = false;
        oEngine.mConfig.nCurPage = 1;
        oEngine.mConfig.nTotalPages = 1;
        B2BConfig.sUseExternalBrowser = false;
    }

    @After
    public void tearDown() {
        B2BConfig.sUseExternalBrowser = false;
        // The callback lives on a shared SDK singleton; if it stayed set, links in later tests
        // would be sent to it.
        InterfaceManager.getInstance().getSdkInterface().mIUserHyperLink = null;
    }

    @Test
    public void setURLHyperLink_readsBackAsUrlLink() {
        oApi.setURLHyperLink("Home", "http://example.com");

        HyperLinkAPI.HyperLinkInfo oInfo = oApi.getHyperLinkInfo();
        assertEquals(WS_LINKTYPE.URL, oInfo.oWSLinkType);
        assertEquals("Home", oInfo.szHyperText);
        assertEquals("http://example.com", oInfo.szHyperLink);
        assertTrue(oInfo.bHLinkUsed);
        assertTrue(oApi.getHyperLinkInfo_Enable());
        assertTrue(oEngine.mCalls.contains("ISetHyperLinkInfo(HYPER_LINK_EDITOR)"));
        // A URL link stores run type 1 here; setLinkDelete below writes 3 instead.
        assertEquals(1, oEditor.nRunType);
    }

    @Test
    public void linkCodes_differBetweenDocumentAndSheet() {
        // Under doc type 15 a bookmark uses link code 1 and puts its target in szHyperLink.
        oApi.setBookMark("See", "_Toc12", 4);
        assertEquals(1, oEditor.nLinkType);
        assertEquals(1, oEditor.nRunType);
        assertEquals("_Toc12", oEditor.szHyperLink);

        oEngine.mDocType = 19;
        oEngine.mCalls.clear();
        // Under doc type 19 a URL becomes code 3 and goes through ISetSheetHyperLinkInfo instead
        // of the document call.
        oApi.setURLHyperLink("Site", "http://a.org");
        assertEquals(3, oEditor.nLinkType);
        assertEquals("http://a.org", oEditor.szHyperLink);

        // A sheet bookmark fills nSheet and szHyperCell and sets szHyperLink to null, so the URL
        // from the previous call does not carry over.
        oApi.setBookMark("Cell", "B7", 2);
        assertEquals(2, oEditor.nSheet);
        assertEquals("B7", oEditor.szHyperCell);
        assertNull(oEditor.szHyperLink);
        assertEquals(Arrays.asList("IGetDocType()", "ISetSheetHyperLinkInfo(HYPER_LINK_EDITOR)",
                "IGetDocType()", "ISetSheetHyperLinkInfo(HYPER_LINK_EDITOR)"), oEngine.mCalls);

        oApi.runHyperLinkInSheetCell();
        // Index 4 is the first call after the four asserted above.
        assertEquals("ISheetHyperLinkRun()", oEngine.mCalls.get(4));
    }

    @Test
    public void setSlideLink_mapsEachTypeToEngineCode() {
        // The codes follow WS_LINKTYPE declaration order, so adding or reordering constants breaks
        // this table. Code 11 is skipped and the last constant maps to 100.
        int[] nCodes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 100};
        WS_LINKTYPE[] oTypes = WS_LINKTYPE.values();
        for (int i = 0; i < oTypes.length; i++) {
            oApi.setSlideLink("Go", oTypes[i], 5);
            assertEquals(oTypes[i].name(), nCodes[i], oEditor.nLinkType);
        }
        // Only the last call's record is checked: the page number is stored and the link text is
        // emptied.
        assertEquals(5, oEditor.nPageNum);
        assertEquals("", oEditor.szHyperLink);
    }

    @Test
    public void setLinkDelete_removesLinkInDocumentAndSheet() {
        oApi.setURLHyperLink("Home", "http://example.com");
        // Deleting writes code 100 to both link type fields and run type 3. After that the link
        // reads as disabled and getHyperLinkInfo returns null.
        oApi.setLinkDelete();
        assertEquals(100, oEditor.nLinkType);
        assertEquals(100, oEditor.nLinkTypeMouseOver);
        assertEquals(3, oEditor.nRunType);
        assertEquals("", oEditor.szHyperLink);
        assertFalse(oApi.getHyperLinkInfo_Enable());
        assertNull(oApi.getHyperLinkInfo());

        // Doc type 10 deletes through ISheetRemoveHyperlink rather than by rewriting the record.
        oEngine.mDocType = 10;
        oApi.setURLHyperLink("Site", "http://a.org");
        oEngine.mCalls.clear();
        oApi.setLinkDelete();
        assertEquals(Arrays.asList("IGetDocType()", "ISheetRemoveHyperlink(1)"), oEngine.mCalls);
        assertNull(oApi.getHyperLinkInfo());
    }

    @Test
    public void getHyperLinkInfo_readsEachLinkType() {
        // This makes the engine report a link as present, so getHyperLinkInfo decodes nLinkType
        // instead of returning null.
        oEngine.mHyperLinkSet = true;
        int[] nCodes = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 100};
        WS_LINKTYPE[] oTypes = WS_LINKTYPE.values();
        for (int i = 0; i < oTypes.length; i++) {
            oEditor.nLinkType = nCodes[i];
            assertEquals(oTypes[i], oApi.getHyperLinkInfo().oWSLinkType);
        }

        oEngine.mDocType = 19;
        // This switches to the sheet reader; the bookmark call leaves sheet 3 and cell C9 in the
        // record that is read below.
        oApi.setBookMark("Go", "C9", 3);
        // Sheet codes map to SHEET_LINKTYPE through a separate table from the document codes.
        int[] nSheetCodes = {0, 1, 3, 7, 15, 31, 32, 64};
        SHEET_LINKTYPE[] oSheetTypes = {SHEET_LINKTYPE.NONE, SHEET_LINKTYPE.FILE, SHEET_LINKTYPE.URL,
                SHEET_LINKTYPE.UNC, SHEET_LINKTYPE.MAIL, SHEET_LINKTYPE.PHONE, SHEET_LINKTYPE.CURBOOK,
                SHEET_LINKTYPE.NEWBOOK};
        for (int i = 0; i < nSheetCodes.length; i++) {
            oEditor.nLinkType = nSheetCodes[i];
            assertEquals(oSheetTypes[i], oApi.getHyperLinkInfo().oSheetLinkType);
        }
        HyperLinkAPI.HyperLinkInfo oInfo = oApi.getHyperLinkInfo();
        assertTrue(oInfo.bHLinkUsed);
        assertEquals(3, oInfo.nSheet);
        assertEquals("C9", oInfo.szHyperCell);
        assertTrue(oEngine.mCalls.contains("IGetSheetHyperLinkInfo()"));
    }

    @Test
    public void runHyperlink_lowerCasesSchemeOrHandsLinkToApp() {
        Activity oActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the scheme is lower-cased; the host and path keep their case.
        oApi.runHyperlink(oActivity, "HTTPS://Example.COM/Path");
        Intent oIntent = shadowOf(oActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, oIntent.getAction());
        assertEquals("https://Example.COM/Path", oIntent.getDataString());
        // Text with no scheme is passed to the intent unchanged.
        oApi.runHyperlink(oActivity, "www.example.com");
        assertEquals("www.example.com", shadowOf(oActivity).getNextStartedActivity().getDataString());
        // a link that no app can open is dropped
        shadowOf(oActivity.getApplication()).checkActivities(true);
        oApi.runHyperlink(oActivity, "foo:bar");
        assertNull(shadowOf(oActivity).getNextStartedActivity());

        List<String> oLinks = new ArrayList<String>();
        SdkInterface oSdk = InterfaceManager.getInstance().getSdkInterface();
        oSdk.mIUserHyperLink = oLinks::add;
        // With the external browser flag on and a user callback set, the raw link goes to the
        // callback with its scheme case untouched, and no intent is started.
        B2BConfig.sUseExternalBrowser = true;
        oApi.runHyperlink(oActivity, "HTTP://b.org");
        assertEquals(Arrays.asList("HTTP://b.org"), oLinks);
        assertNull(shadowOf(oActivity).getNextStartedActivity());
    }

    @Test
    public void runHyperLinkInSlide_movesPagesThroughEditAPI() {
        oEngine.mConfig.nTotalPages = 12;
        // Every move is sent as IMovePage(6, page). Relative moves first read the config, whose
        // nCurPage follows each move, so "next" after page 7 goes to 8 and the two "previous"
        // moves then go to 7 and 6.
        oApi.runHyperLinkInSlide(WS_LINKTYPE.SLIDE_GOTO_PAGE, 7);
        oApi.runHyperLinkInSlide(WS_LINKTYPE.NEXT_PAGE, 0);
        oApi.runHyperLinkInSlide(WS_LINKTYPE.PREV_PAGE, 0);
        oApi.runHyperLinkInSlide(WS_LINKTYPE.PREV_PAGE, 0);
        // The last-page move goes to nTotalPages (12) and the first-page move goes to 1, both
        // ignoring the page argument. A URL type causes no move at all.
        oApi.runHyperLinkInSlide(WS_LINKTYPE.LAST_PAGE, 3);
        oApi.runHyperLinkInSlide(WS_LINKTYPE.FIRST_PAGE, 3);
        oApi.runHyperLinkInSlide(WS_LINKTYPE.URL, 3);
        assertEquals(Arrays.asList("IMovePage(6, 7)", "IGetConfig()", "IMovePage(6, 8)",
                "IGetConfig()", "IMovePage(6, 7)", "IGetConfig()", "IMovePage(6, 6)",
                "IGetConfig()", "IMovePage(6, 12)", "IMovePage(6, 1)"), oEngine.mCalls);
    }
}
