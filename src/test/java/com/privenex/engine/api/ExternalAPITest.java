/*
 * Drives ExternalAPI from a Robolectric activity and reads the intents it starts, in order, from
 * the shadow's queue of started activities. Sharing goes through a chooser titled Send. Image
 * sharing first has the engine write the current frame as a PNG. Search, message, call, mail and
 * contact actions take a keyword and start one intent each, or nothing for input they can't use.
 */
package com.privenex.engine.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import com.privenex.office.evengine.EvInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ExternalAPITest {
    private EvInterface oEngine;
    private ExternalAPI oApi;
    private Activity mActivity;
    private ShadowActivity mShadow;

    @Before
    public void setUp() {
        oEngine = EvInterface.getInterface();
        // The engine is shared, so its call log and spell result are cleared; a fresh activity
        // gives each test an empty start queue.
        oEngine.mCalls.clear();
        oEngine.mWrongSpell = null;
        oApi = ExternalAPI.getInstance();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mShadow = shadowOf(mActivity);
    }

    private Intent chosen(Intent oChooser) {
        // Unwraps a chooser: it checks the chooser's action and title, then returns the intent the
        // chooser would pass on.
        assertEquals(Intent.ACTION_CHOOSER, oChooser.getAction());
        assertEquals("Send", oChooser.getStringExtra(Intent.EXTRA_TITLE));
        return oChooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void runShare_sendsTextThroughChooser() {
        ExternalAPI.getInstance().runShare(mActivity, "Quarterly report");

        Intent oIntent = chosen(mShadow.getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, oIntent.getAction());
        assertEquals("text/plain", oIntent.getType());
        assertEquals("Quarterly report", oIntent.getStringExtra(Intent.EXTRA_TEXT));
        // Text sharing must not touch the engine.
        assertTrue(oEngine.mCalls.isEmpty());

        oApi.runShare(mActivity, "");
        // An empty string goes out with no EXTRA_TEXT at all rather than an empty one.
        assertFalse(chosen(mShadow.getNextStartedActivity()).hasExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void runImageShare_sendsContentUriOfFrameImage() {
        // The folder the engine is told to write into: the share folder under the app's files dir,
        // plus a fixed subfolder.
        File oFolder = new File(mActivity.getFilesDir(), "share/polarisImageShare");

        oApi.runImageShare(mActivity);

        assertEquals(Arrays.asList("IFrameToImageFile(" + oFolder.getAbsolutePath() + ", png)"), oEngine.mCalls);
        // The frame must already exist on disk as frame_image.png, the same file the content URI
        // below names under the file provider authority.
        assertTrue(new File(oFolder, "frame_image.png").isFile());
        Intent oIntent = chosen(mShadow.getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, oIntent.getAction());
        assertEquals("image/*", oIntent.getType());
        // Exactly the read-grant flag and nothing else, which lets the receiving app open the URI.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, oIntent.getFlags());
        assertEquals(Uri.parse("content://com.privenex.polarisoffice6.fileprovider/files/frame_image.png"),
                oIntent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void runGoogleSearch_sendsBlankForEmptyKeyword() {
        // Both an empty and a null keyword must become a single-space query; the loop checks the
        // two intents in order.
        oApi.runGoogleSearch(mActivity, "");
        oApi.runGoogleSearch(mActivity, null);

        for (int i = 0; i < 2; i++) {
            Intent oIntent = mShadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_WEB_SEARCH, oIntent.getAction());
            assertEquals(" ", oIntent.getStringExtra(SearchManager.QUERY));
        }
    }

    @Test
    @Config(qualifiers = "fr")
    public void runWikipediaSearch_opensArticleInLocaleLanguage() {
        // With the French locale the host starts with fr, and the keyword is percent-encoded, so
        // the space becomes %20 and the plus becomes %2B.
        oApi.runWikipediaSearch(mActivity, "New York+1");
        oApi.runWikipediaSearch(mActivity, null);

        Intent oIntent = mShadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, oIntent.getAction());
        assertEquals("http://fr.wikipedia.org/wiki/New%20York%2B1", oIntent.getDataString());
        // The null keyword started nothing, so the queue is empty after the first intent.
        assertNull(mShadow.getNextStartedActivity());
    }

    private void assertStarted(String szAction, String szData) {
        Intent oIntent = mShadow.getNextStartedActivity();
        assertEquals(szAction, oIntent.getAction());
        assertEquals(szData, oIntent.getDataString());
    }

    @Test
    public void keywordIntents_useValueAfterScheme() {
        // The number after sms: is resent under smsto: with ACTION_SENDTO, while tel: and mailto:
        // data pass through unchanged.
        oApi.runSMS(mActivity, "sms:01012345678");
        assertStarted(Intent.ACTION_SENDTO, "smsto:01012345678");
        oApi.runCall(mActivity, "tel:5551234");
        assertStarted(Intent.ACTION_CALL, "tel:5551234");
        oApi.runEmail(mActivity, "mailto:kim@example.com");
        assertStarted(Intent.ACTION_SENDTO, "mailto:kim@example.com");
        // A keyword without the mailto: scheme starts nothing.
        oApi.runEmail(mActivity, "nobody");
        assertNull(mShadow.getNextStartedActivity());

        // The contact insert gets the number with its tel: prefix removed.
        oApi.addContact(mActivity, "tel:5551234");
        Intent oContact = mShadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, oContact.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, oContact.getData());
        assertEquals("5551234", oContact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
    }

    @Test
    public void getWrongSpell_returnsEngineWord() {
        oEngine.mWrongSpell = "recieve";

        // The word comes straight from the engine, and both ints are passed to it unchanged.
        assertEquals("recieve", oApi.getWrongSpell(120, 45));
        assertEquals(Arrays.asList("IGetWrongSpell(120, 45)"), oEngine.mCalls);
    }
}
