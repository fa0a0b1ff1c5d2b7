/*
 * Drives the text-to-speech API under Robolectric's shadow TextToSpeech, firing the engine's init
 * callback by hand, and checks spoken text, helper status, listener events, toasts and the codes
 * sent to the document engine for text. newTts fetches the API and captures the TextToSpeech it
 * created; init then calls that instance's init listener, and readyTts combines both with a usable
 * language and clears the engine log. Some results only appear after the main looper runs, so
 * tests idle it before checking them.
 */
package com.privenex.engine.api.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;

import com.privenex.engine.api.word.TTSImpl.TTS_HELPER_STATUS;
import com.privenex.office.evengine.EvInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TTSAPITest {
    private EvInterface oEngine;
    private Application mApp;
    private TextToSpeech mTts;
    /**
     * The listener appends one string per callback, so tests can compare both the kind and the
     * order of events.
     */
    private final List<String> mEvents = new ArrayList<String>();

    private final TTSAPI.OnTTSResultListener mListener = new TTSAPI.OnTTSResultListener() {
        public void onReadyToTTS(boolean oResult) {
            mEvents.add("ready " + oResult);
        }

        public void onStopTTS() {
            mEvents.add("stop");
        }

        public void onFailTTS() {
            mEvents.add("fail");
        }
    };

    @Before
    public void setUp() {
        oEngine = EvInterface.getInterface();
        oEngine.mCalls.clear();
        oEngine.mConfig.nCurPage = 4;
        oEngine.mConfig.nTotalPages = 12;
        oEngine.mPageDisplayInfo[0].nPageNum = 0;
        mApp = RuntimeEnvironment.getApplication();
        // Pinned so runs do not depend on the host locale; the tests register en-US languages
        // against it.
        Locale.setDefault(Locale.US);
        mEvents.clear();
    }

    private TTSAPI newTts() {
        TTSAPI oApi = TTSAPI.getInstance(mApp);
        oApi.setTTSListener(mListener);
        // This is only the API's instance if getInstance has just created a TextToSpeech; init and
        // the spoken-text checks all act on it.
        mTts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return oApi;
    }

    private void init(int nStatus) {
        // Calls the listener the API registered, as the platform would once the speech engine has
        // bound.
        shadowOf(mTts).getOnInitListener().onInit(nStatus);
    }

    private TTSAPI readyTts() {
        TTSAPI oApi = newTts();
        // the engine counts a language only when it answers LANG_COUNTRY_AVAILABLE (country matches, variant not)
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US", "POSIX"));
        init(TextToSpeech.SUCCESS);
        oEngine.mCalls.clear();
        return oApi;
    }

    private String lastSpoken() {
        return shadowOf(mTts).getLastSpokenText();
    }

    @Test
    public void initSuccess_readsPendingStringThenAsksForNext() {
        TTSAPI oApi = newTts();
        ShadowTextToSpeech.addLanguageAvailability(new Locale("en", "US", "POSIX"));
        oApi.setReadString("First line.");

        init(TextToSpeech.SUCCESS);
        // The pending string is not spoken during init itself; it appears only after the main
        // looper has run.
        assertNull(lastSpoken());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals("First line.", lastSpoken());
        assertEquals(TTS_HELPER_STATUS.HELPER_PLAY_AUTO, oApi.getManageTTSStatus());
        // After speaking the pending string the API asks the engine for the next text with code 0,
        // and no listener event fires.
        assertEquals(Arrays.asList("IGetTextToSpeachString(0)"), oEngine.mCalls);
        assertTrue(mEvents.isEmpty());
    }

    @Test
    public void initSuccess_withoutLanguage_failsWithNotFoundToast() {
        TTSAPI oApi = newTts();
        // An exact en-US entry is not the country-only answer the API needs, so it behaves as if
        // no engine were present.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        oApi.setReadString("First line.");

        init(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals("No text-to-speech engine was found.", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertEquals(Arrays.asList("fail"), mEvents);
        assertNull(lastSpoken());
    }

    @Test
    public void initFailure_showsFailToastAndStops() {
        TTSAPI oApi = newTts();

        // The failure toast appears at once, but the stop callback arrives only after the looper
        // runs.
        init(TextToSpeech.ERROR);
        assertEquals("Text to speech failed.", ShadowToast.getTextOfLatestToast());
        assertTrue(mEvents.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("stop"), mEvents);

        // never initialised: finishing asks the engine to stop and releases TTS, but shows no done toast
        oApi.finalizeSpeech();
        assertEquals(Arrays.asList("IGetTextToSpeachString(65535)"), oEngine.mCalls);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(shadowOf(mTts).isShutdown());
    }

    @Test
    public void playPauseResume_speakReadString() {
        TTSAPI oApi = readyTts();
        oApi.setReadString("Line one.");

        oApi.play();
        assertEquals("Line one.", lastSpoken());
        assertTrue(oApi.isTTSPlaying());

        // While paused, a new string is held rather than spoken, and resume speaks it and returns
        // to HELPER_PLAY_AUTO.
        oApi.pause();
        oApi.speechString("Line two.");
        assertEquals(TTS_HELPER_STATUS.HELPER_PAUSE, oApi.getManageTTSStatus());
        assertEquals("Line one.", lastSpoken());

        oApi.resume();
        assertEquals(Arrays.asList("Line one.", "Line two."), shadowOf(mTts).getSpokenTextList());
        assertEquals(TTS_HELPER_STATUS.HELPER_PLAY_AUTO, oApi.getManageTTSStatus());
    }

    @Test
    public void lineMoves_sendEngineRequestCodes() {
        TTSAPI oApi = readyTts();

        oApi.nextLine();
        oApi.prevLine();
        oApi.initializeFocusTTS(true);
        oApi.initializeWholeTTS(false);
        oApi.initializeWholeTTS(true);

        // Five calls log only four requests, so one of them sends the engine nothing, and playback
        // still counts as active.
        assertTrue(oApi.isTTSPlaying());
        assertEquals(Arrays.asList("IGetTextToSpeachString(0)", "IGetTextToSpeachString(12288)",
                "IGetTextToSpeachString(256)", "IGetTextToSpeachString(0)"), oEngine.mCalls);
    }

    @Test
    public void stop_stopsSpeechAndTellsListenerOnlyOutsideToolbar() {
        TTSAPI oApi = readyTts();
        oApi.setReadString("Line one.");
        oApi.play();

        // stop(true) stops the speech and resets the status without notifying the listener;
        // stop(false) is the variant that reports stop.
        assertEquals(TextToSpeech.SUCCESS, oApi.stop(true));
        assertTrue(shadowOf(mTts).isStopped());
        assertFalse(oApi.isTTSPlaying());
        assertEquals(TTS_HELPER_STATUS.HELPER_INIT, oApi.getManageTTSStatus());
        assertTrue(mEvents.isEmpty());

        // After stopping, a new string is ignored rather than queued, so the last spoken text
        // stays Line one.
        oApi.speechString("Line two.");
        assertEquals("Line one.", lastSpoken());

        oApi.stop(false);
        assertEquals(Arrays.asList("stop"), mEvents);

        // pulling the headset out stops reading, as losing audio focus does
        oApi.play();
        // Plugging in does not stop reading; only the unplug broadcast adds the second stop, once
        // the looper has delivered the broadcasts.
        mApp.sendBroadcast(new Intent("android.intent.action.HEADSET_PLUG").putExtra("state", 1));
        mApp.sendBroadcast(new Intent("android.intent.action.HEADSET_PLUG").putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("stop", "stop"), mEvents);
    }

    @Test
    public void speakGuide_formatsTotalAndCurrentPage() {
        TTSAPI oApi = readyTts();

        // The numbers come from setUp: 12 total pages and current page 4, since displayed page 0
        // is not valid; false gives Paused on, true gives Reading from with the whole-document
        // line and tells the listener ready false.
        oApi.speakGuide(false);
        assertEquals("Total 12 pages. Paused on page 4.", lastSpoken());
        assertTrue(mEvents.isEmpty());

        oApi.speakGuide(true);
        assertEquals("Reading the whole document.\nTotal 12 pages. Reading from page 4.", lastSpoken());
        assertEquals(Arrays.asList("ready false"), mEvents);

        // a valid displayed page wins over the config's current page
        oEngine.mPageDisplayInfo[0].nPageNum = 7;
        // After a line move the guide says Moved to instead of Paused on.
        oApi.nextLine();
        oApi.speakGuide(false);
        assertEquals("Total 12 pages. Moved to page 7.", lastSpoken());

        // In focus mode the whole-document line is dropped, and getStartModeSpeak reports true.
        oApi.setFocusMode(true);
        oApi.speakGuide(true);
        assertEquals("Total 12 pages. Reading from page 7.", lastSpoken());
        assertTrue(oApi.getStartModeSpeak());

        oApi.setFocusMode(false);
        oApi.speakGuide(true);
        assertEquals("Reading the whole document.\nTotal 12 pages. Reading from page 7.", lastSpoken());
    }

    @Test
    public void finalizeSpeech_stopsEngineAndShowsDoneToast() {
        TTSAPI oApi = readyTts();

        // Finishing sends 65535 to the engine, shuts down the shadow TextToSpeech and shows the
        // done toast.
        oApi.finalizeSpeech();

        assertEquals(Arrays.asList("IGetTextToSpeachString(65535)"), oEngine.mCalls);
        assertTrue(shadowOf(mTts).isShutdown());
        assertEquals("Reading is done.", ShadowToast.getTextOfLatestToast());

        // closed: later text is ignored
        oApi.setReadString("Late line.");
        oApi.play();
        assertNull(lastSpoken());
    }
}
