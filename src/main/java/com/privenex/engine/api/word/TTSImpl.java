/*
 * Drives the platform TextToSpeech engine for document reading. Text is requested from
 * mEvInterface.IGetTextToSpeachString with numeric codes. Strings handed back through speechString
 * or setReadString are spoken, and each finished utterance reaches onUtteranceCompleted, which
 * posts a message to messageHandler that asks for more text, so playback is a loop between the
 * engine callback and the handler. m_nHelperStatus gates that loop. When IS_CANE is true, the
 * guide flags sequence a spoken page-number guide before text resumes. Once finalizeSpeech sets
 * m_bClose, speechString, speakGuide, setReadString and handler messages return early.
 * setTTSListener must run before onInit arrives, because init results are reported through
 * mTTSListener.
 */
package com.privenex.engine.api.word;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.privenex.common.toast.ToastManager;
import com.privenex.define.CMModelDefine;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.polarisoffice6.R;

import java.util.HashMap;
import java.util.Locale;

/**
 * Every engine callback and both Handlers run on the thread that created this object, so the
 * mutable flags below are read and written without locking.
 */
class TTSImpl extends TTSAPI implements E, E.EV_EDIT_CURSOR_MODE, TextToSpeech.OnInitListener, E.EV_TTS_REQUEST_TYPE, TextToSpeech.OnUtteranceCompletedListener {
    private Context             mContext;
    private TextToSpeech        mTtsEngine                          = null;
    private AudioManager        mAudioManager;

    /**
     * The params map carries strUtteranceId, which is passed to every speak call. Without it the
     * engine would report no utterance id, and onUtteranceCompleted would never match and continue
     * the reading loop.
     */
    private HashMap<String, String> DUMMY_PARAMS = new HashMap<String, String>();
    private String              strUtteranceId = "officeTTS";
    private String              m_strReadTTS                        = null; // TTS 음성 문자열
    private boolean             m_bTTSInit                          = false; // 초기화 설정 플래그

    private boolean             m_bClose                            = false; // finalizeSpeech 설정 플래그
    private boolean             m_bGuideRequestFlag                 = false; // guide message read 요청 설정 플래그
    private boolean             m_bStartModeSpeak                   = false; // Start 타입 guide 읽기 플래그
    private boolean             m_bReqGuideSpeak                    = false; // guide string read 요청 설정 플래그
    private boolean             m_bGuideSpoken                      = false; // guide string 읽었는지 설정 플래그
    private boolean             m_bReqStrAfterGuide                 = false; // 마지막 snippet string read 요청 설정 플래그
    private boolean             m_bStrSpokenAfterGuide              = false; // 마지막 snippet string 읽었는지 설정 플래그

    /**
     * Gates the reading loop: doPlayHandler only requests more text when this is HELPER_PLAY_AUTO
     * or HELPER_PLAY_AUTO_CUR, so setting HELPER_PAUSE or HELPER_INIT lets the loop die out after
     * the current utterance.
     */
    private int                 m_nHelperStatus                     = TTS_HELPER_STATUS.HELPER_INIT;
    /**
     * Selects which request code the init and first-play paths use: WHOLE requests with 0, while
     * FOCUS and FOCUS_MARKING request with 256.
     */
    private int                 m_nStartMode                        = TTS_START_MODE.WHOLE;

    /**
     * The what values of messageHandler. removeAllMessages clears them by these ids, so a new id
     * also needs adding there or it can fire after a stop.
     */
    private static final int    PLAY_HANDLER_MSG                    = 0;
    private static final int    INIT_HANDLER_MSG                    = 1;
    private static final int    AFTER_GUIDE_FOR_CANE_HANDLER_MSG    = 2;            // 서비스 구현 TTS Auto의 Guide 대응
    private static final int    FIRST_PLAY_FOR_CANE_HANDELER_MSG    = 4;            // 서비스 구현 TTS Auto의 First Play 대응
    private static final int    INIT_FOR_CANE_HANDELER_MSG          = 5;            // 서비스 구현 TTS Auto의 Init 대응
    private static final int    SPEAK_GUIDE_FOR_CANE_HANDELER_MSG   = 6;            // 서비스 구현 TTS Auto의 Guide 대응

    private final String        HEADSET_BRAODCAST_MESSAGE           = "android.intent.action.HEADSET_PLUG";

    private HeadsetBroadcastReceiver mReceiver                = null;

    /**
     * True while playback is wanted. play, nextLine, prevLine, resume and resumeForGuide set it,
     * and stop clears it only when the engine stop call succeeds. speakGuide uses it to choose
     * between the pause and the after-scroll guide text.
     */
    private boolean             mbTTSPlay;

    private OnTTSResultListener mTTSListener;
    
    TTSImpl(final Context oContext) {
        // 설정값을 가져오기 위해
        mContext = oContext;

        // Registers the utterance id under the "utteranceId" key so completions from this engine
        // can be matched by onUtteranceCompleted.
        DUMMY_PARAMS.put("utteranceId", strUtteranceId);

        mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
        // Audio focus is requested and the headset receiver registered before the engine is
        // created, so a focus loss or an unplug can already call stop(false).
        BGMPause();
        registerReceiver();

        // TTS초기화
        mTtsEngine = new TextToSpeech(mContext, this);
        // Speech stays disabled until onInit reports success: speechString and speakString skip
        // speak while m_bTTSInit is false, so early text is only stored in m_strReadTTS.
        m_bTTSInit = false;
        m_bGuideRequestFlag = false;
        initManageGuideFlag();
    }

    /**
     * Tears everything down. m_bClose is set first so any message still queued in messageHandler
     * returns at once instead of using the engine after shutdown.
     */
    @Override
    public void finalizeSpeech() {
        m_bClose = true;
        mAudioManager.abandonAudioFocus(mAudioFocusListener);
        initManageGuideFlag();
        m_bGuideRequestFlag = false;

        // 엔진에 TTS 읽기 종료 요청
        mEvInterface.IGetTextToSpeachString(65535);

        // stop and the done toast only apply when init succeeded. shutdown still runs either way
        // to release the engine connection.
        if (m_bTTSInit) {
            mTtsEngine.stop();
            ToastManager.INSTANCE.onMessage(mContext, R.string.te_tts_read_done);
        }
        mTtsEngine.shutdown();
        unregisterReceiver();
        setFocusMode(false);
        // Status and focus mode are reset to defaults. With m_bClose set, no further playback
        // follows from them.
        m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO;
    }

    /**
     * Entry point for a new line of text. It stores the line and speaks it only when the engine is
     * ready and status is HELPER_PLAY_AUTO; in any other status the text is kept for a later play
     * or resume.
     */
    @Override
    public void speechString(String string) {
        if (m_bClose) {
            return;
        }
        // While a guide request is pending, incoming text is discarded and guide stop handling
        // runs instead, which also clears m_strReadTTS.
        if (m_bGuideRequestFlag) {
            onStopForGuide();
            return;
        }

        setReadString(string);

        if (m_bTTSInit && (m_strReadTTS != null)
                && (m_nHelperStatus == TTS_HELPER_STATUS.HELPER_PLAY_AUTO)) {

            // If something is still being spoken, it is cut off and replayed through the handler:
            // status becomes HELPER_PLAY_AUTO_CUR, so doPlayHandler resets it to HELPER_PLAY_AUTO
            // and calls this method again with the stored line, which then reaches speak.
            if (mTtsEngine.isSpeaking()) {
                mTtsEngine.stop();
                this.messageHandler.removeMessages(PLAY_HANDLER_MSG);
                initManageGuideFlag();
                m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO_CUR;
                this.messageHandler.sendEmptyMessage(PLAY_HANDLER_MSG);
                return;
            }
            mTtsEngine.speak(m_strReadTTS, TextToSpeech.QUEUE_FLUSH, DUMMY_PARAMS);
        }
    }

    /**
     * Drops any pending play or init messages, then speaks the non-start guide 200 ms later via
     * SPEAK_GUIDE_FOR_CANE_HANDELER_MSG.
     */
    @Override
    public void onGuideStart() {
        removeAllMessages();
        messageHandler.sendEmptyMessageDelayed(SPEAK_GUIDE_FOR_CANE_HANDELER_MSG, 200);
    }

    /**
     * Builds and speaks the page guide. bStartMode true is used on first start and prefixes the
     * whole-document guide in WHOLE mode; false picks the pause text when mbTTSPlay is false and
     * the after-scroll text otherwise.
     */
    @Override
    public void speakGuide(boolean bStartMode) {
        if (m_bClose) {
            return;
        }
        if (m_bGuideRequestFlag) {
            return;
        }

        EV.CONFIG_INFO configInfo = mEvInterface.IGetConfig();
        String strSpeakPageMsg = "";
        int nCurPgNum = 0;

        // The first display entry's page number is preferred, and the configured current page is
        // the fallback when that entry is not valid.
        EV.PAGE_DISPLAY_INFO pageinfo[] = mEvInterface.IGetPageDisplayInfo();
        if (pageinfo[0].isValidInfo() == true) {
            nCurPgNum = pageinfo[0].nPageNum;
        } else {
            nCurPgNum = configInfo.nCurPage;
        }

        if (bStartMode) {
            if (m_nStartMode == TTS_START_MODE.WHOLE) {
                CharSequence oStartGuide = mContext.getResources().getText(R.string.dm_tts_start_whole_guide);

                String strSpeakStartMode = oStartGuide.toString();
                // Both format strings take total pages first and current page second, e.g. 12
                // total on page 3 gives arguments (12, 3).
                strSpeakPageMsg = strSpeakStartMode + "\n"
                            + String.format(
                                mContext.getResources().getString(R.string.dm_tts_start_pagenum_guide),
                                configInfo.nTotalPages, nCurPgNum);
            } else {
                strSpeakPageMsg = String.format(
                        mContext.getResources().getString(R.string.dm_tts_start_pagenum_guide),
                        configInfo.nTotalPages, nCurPgNum);
            }

            m_bStartModeSpeak = true;
        } else {

            if(!mbTTSPlay) { // Pause인 경우
                strSpeakPageMsg = String.format(
                        mContext.getResources().getString(R.string.dm_tts_pause_pagenum_guide),configInfo.nTotalPages, nCurPgNum);
            }else { // Start가 아닌 가이드 요청인 경우
                strSpeakPageMsg = String.format(
                        mContext.getResources().getString(R.string.dm_tts_pagenum_guide_after_scroll), configInfo.nTotalPages, nCurPgNum);
            }
        }

        // Marks that a guide is in flight, so when it completes doCompletedForGuide moves to the
        // after-guide or first-play step instead of the plain play step.
        m_bReqGuideSpeak = true;
        speakString("speakGuide", strSpeakPageMsg);

        // After a start guide the listener is told it is not yet ready. doFirstPlayHandlerForCane
        // later reports ready once the first real text is requested.
        if(m_bStartModeSpeak){
            mTTSListener.onReadyToTTS(false);
        }

    }

    /**
     * Called after a scroll: the new text is always stored, but it is spoken only when the guide
     * has already been spoken and playback is on.
     */
    @Override
    public void setSpeakStringAfterScroll(final String reStartStr) {
        if (m_bClose) {
            return;
        }

        setReadString(reStartStr);
        if (!m_bGuideSpoken) {
            return;
        }
        if (!mbTTSPlay) {
            return;
        }

        // Flags this utterance as the text after the guide, so its completion clears the guide
        // flags and returns to the normal play loop.
        m_bReqStrAfterGuide = true;
        speakString("setSpeakStringAfterScroll", m_strReadTTS);
        mTTSListener.onReadyToTTS(true);
    }

    @Override
    public void setReadString(final String readStr) {
        if (m_bClose) {
            return;
        }
        m_strReadTTS = readStr;
    }

    /**
     * Speaks any string immediately, flushing the queue. strCallFunc is not used here.
     */
    @Override
    public void speakString(final String strCallFunc, final String speakString) {
        if (speakString == null) {
            return;
        }
        // A pending guide request blocks all speech, including the guide itself.
        if (m_bGuideRequestFlag) {
            return;
        }
        if (m_bTTSInit) {
            if (mTtsEngine.isSpeaking()) {
                mTtsEngine.stop();
            }
            mTtsEngine.speak(speakString, TextToSpeech.QUEUE_FLUSH, DUMMY_PARAMS);
        }
    }

    /**
     * Engine init callback; it always goes to the normal init path.
     */
    @Override
    public void onInit(final int status) {
        onInitNormal(status);
    }

    /**
     * An init path that picks a language from a fixed candidate list. With IS_CANE true it starts
     * with a spoken start guide; otherwise it schedules the first line.
     */
    private void onInitForSamsung(int status){
        if (status == TextToSpeech.SUCCESS) {
            if (mTtsEngine == null) {
                return;
            }
            
            m_bTTSInit = true;

            // Binds to the system default engine and registers completion callbacks, which drive
            // the reading loop.
            mTtsEngine.setEngineByPackageName(mTtsEngine.getDefaultEngine());
            mTtsEngine.setOnUtteranceCompletedListener(this);

            try {
                Locale[] arrAvailableLanguage = checkLanguageForSamsung();
                // Slot 0 holds the first candidate the engine supports at country level, or stays
                // null when none is supported.
                boolean hasAvailableLanguage = (arrAvailableLanguage[0] != null);

                // A missing engine language, or one with an empty country, is replaced by the
                // first supported candidate. Otherwise the locale comes from the secure settings
                // below.
                if (mTtsEngine.getLanguage() == null) {
                    if(hasAvailableLanguage) {
                        mTtsEngine.setLanguage(arrAvailableLanguage[0]);
                    }
                } else if (mTtsEngine.getLanguage().getCountry().equals("")) {
                    if(hasAvailableLanguage) {
                        mTtsEngine.setLanguage(arrAvailableLanguage[0]);
                    }
                } else {
                    String mDefaultSynth = android.provider.Settings.Secure.getString(
                                            mContext.getContentResolver(), "tts_default_synth");
                                        String mDefaultLocale = android.provider.Settings.Secure.getString(
                                            mContext.getContentResolver(), "tts_default_locale");

                                    // Looks up the locale stored for the default synth in the
                                    // comma-separated "tts_default_locale" list.
                                    String strLocale = parseEnginePrefFromList(mDefaultLocale, mDefaultSynth);
                                    Locale locale;
                                    if (strLocale != null && strLocale.length() > 0) {
                                        // The parsed value is used as both language and country,
                                        // and the device default locale is the fallback when
                                        // nothing is found.
                                        locale = new Locale(strLocale, strLocale);
                                    } else {
                                        locale = Locale.getDefault();
                                    }
                                    // Any of the three available results accepts the locale.
                                    // Locale.US is the fallback when the locale is not available
                                    // or setLanguage reports missing data or no support.
                                    if (mTtsEngine.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE
                                            || mTtsEngine.isLanguageAvailable(locale) == TextToSpeech.LANG_COUNTRY_AVAILABLE
                                            || mTtsEngine.isLanguageAvailable(locale) == TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE) {
                                        int languageResult = mTtsEngine.setLanguage(locale);
                                        if (languageResult == TextToSpeech.LANG_MISSING_DATA
                                                || languageResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                                            mTtsEngine.setLanguage(Locale.US);
                                        }
                                    } else {
                                        mTtsEngine.setLanguage(Locale.US);
                                    }
                }

                // Playback starts only if some candidate was supported and the chosen language is
                // supported. Otherwise the user sees the setting-failure toast and the listener
                // gets onFailTTS.
                if (hasAvailableLanguage
                    && mTtsEngine.isLanguageAvailable(mTtsEngine.getLanguage()) != TextToSpeech.LANG_NOT_SUPPORTED) {
                    // With IS_CANE true the first thing spoken is the start guide, after a 200 ms
                    // delay. Otherwise a stored line is spoken after 300 ms, or focus mode
                    // requests its text.
                    if (CMModelDefine.SAMSUNG.IS_CANE()) {
                        messageHandler.sendEmptyMessageDelayed(INIT_FOR_CANE_HANDELER_MSG, 200);
                    } else {
                        if (m_strReadTTS != null) {
                            if (m_nStartMode == TTS_START_MODE.WHOLE) {
                                messageHandler.sendEmptyMessageDelayed(INIT_HANDLER_MSG, 300);
                            } else if (m_nStartMode == TTS_START_MODE.FOCUS_MARKING) {
                                messageHandler.sendEmptyMessageDelayed(INIT_HANDLER_MSG, 300);
                            }
                        } else {
                            if (m_nStartMode == TTS_START_MODE.FOCUS) {
                                initializeFocusTTS(false);
                            }
                        }
                        m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO;
                    }
                } else { // 언어 설정 실패시
                    onTTSSettingFail();
                    mTTSListener.onFailTTS();
                    return;
                }
            } catch (Exception e) {
                onTTSSettingFail();
                mTTSListener.onFailTTS();
            }
        } else {
            onInitFail();
         }
    }

    /**
     * With bMarking true, switches to FOCUS_MARKING and requests text with code 256. Otherwise,
     * outside WHOLE mode, it posts INIT_HANDLER_MSG after 50 ms, which requests with 256 in FOCUS
     * mode or speaks the stored line.
     */
    @Override
    public void initializeFocusTTS(boolean bMarking) {
        if (bMarking) {
            m_nStartMode = TTS_START_MODE.FOCUS_MARKING;
            mEvInterface.IGetTextToSpeachString(256);
        } else {
            if (m_nStartMode != TTS_START_MODE.WHOLE) {
                messageHandler.sendEmptyMessageDelayed(INIT_HANDLER_MSG, 50);
            }
        }
    }

    /**
     * Only when bFocus is false does it request text with code 0. With true it does nothing.
     */
    @Override
    public void initializeWholeTTS(boolean bFocus) {
        if (!bFocus) {
            mEvInterface.IGetTextToSpeachString(0);
        }
    }
    
    /**
     * The init path onInit uses. On success it speaks the stored line after 300 ms, or in FOCUS
     * mode with no line it requests text with code 256 after 300 ms.
     */
    private void onInitNormal(int status){
        if (status == TextToSpeech.SUCCESS) {
            m_bTTSInit = true;

            mTtsEngine.setEngineByPackageName(mTtsEngine.getDefaultEngine());
            mTtsEngine.setOnUtteranceCompletedListener(this);

            // Fails when none of the eleven checked locales is country-available, or when the
            // device default locale is not supported. Because of short-circuiting, setLanguage
            // runs only when checkLanguage finds at least one.
            if (checkLanguage() == 0 || mTtsEngine.setLanguage(Locale.getDefault()) == TextToSpeech.LANG_NOT_SUPPORTED) {
                ToastManager.INSTANCE.onMessageCenter(mContext, R.string.te_tts_not_found_tts_engine);
                mTTSListener.onFailTTS();
                return;
            } else {
                if (m_strReadTTS != null) {
                    // The delayed speak reads m_strReadTTS when it runs, not when it is posted, so
                    // a line set within the 300 ms is the one spoken.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTtsEngine.speak(m_strReadTTS, TextToSpeech.QUEUE_FLUSH, DUMMY_PARAMS);
                        }
                    }, 300);
                    m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO;
                } else {
                    if (m_nStartMode == TTS_START_MODE.FOCUS) {
                        m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEvInterface.IGetTextToSpeachString(256);
                            }
                        }, 300);
                    }
                }
            }
        } else {
            onInitFail();
        }
    }

    /**
     * 중지시 버퍼가 남아있어 지속적으로 호출되는데 이떄
     * 상태 확인 후 동작하도록 한다.
     */
    private void doPlayHandler() {
        // Queued play messages can arrive after a stop, so the status decides: HELPER_PLAY_AUTO
        // requests the next text with code 0, HELPER_PLAY_AUTO_CUR replays the stored line, and
        // any other status ends the loop.
        switch (m_nHelperStatus) {
        case TTS_HELPER_STATUS.HELPER_PLAY_AUTO:
            mEvInterface.IGetTextToSpeachString(0);
            break;
        case TTS_HELPER_STATUS.HELPER_PLAY_AUTO_CUR:
            m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO;
            speechString(m_strReadTTS);
            break;
        default:
            // Do Nothing
        }
    }

    /**
     * First text request after the start guide. It sets the status to HELPER_PLAY_AUTO so the loop
     * continues, requests by mode (0 for WHOLE, 256 for the focus modes), and reports ready.
     */
    private void doFirstPlayHandlerForCane() {
        m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO;
        switch (m_nStartMode) {
        case TTS_START_MODE.WHOLE:
            mEvInterface.IGetTextToSpeachString(0);
            break;
        case TTS_START_MODE.FOCUS:
            mEvInterface.IGetTextToSpeachString(256);
            break;
        case TTS_START_MODE.FOCUS_MARKING:
            mEvInterface.IGetTextToSpeachString(256);
            break;
        }
        mTTSListener.onReadyToTTS(true);
    }

    /**
     * Created without a Looper argument, so it binds to the constructing thread's looper. Every
     * delayed step of the loop runs here.
     */
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // After finalizeSpeech every message is dropped, so steps queued before close never
            // touch the shut-down engine.
            if (m_bClose) {
                return;
            }

            switch (msg.what) {
            case PLAY_HANDLER_MSG:
                doPlayHandler();
                break;
            case INIT_HANDLER_MSG:
                if ( m_nStartMode == TTS_START_MODE.FOCUS ) {
                    mEvInterface.IGetTextToSpeachString(256);
                } else {
                    if ( m_strReadTTS != null ) {
                        mTtsEngine.speak(m_strReadTTS, TextToSpeech.QUEUE_FLUSH, DUMMY_PARAMS);
                    }
                }
                break;
            // After a guide: when playing, text is requested with code 16384; when paused, the
            // listener is only told it is ready.
            case AFTER_GUIDE_FOR_CANE_HANDLER_MSG:
                if (mbTTSPlay) {
                    mEvInterface.IGetTextToSpeachString(16384);
                } else {
                    mTTSListener.onReadyToTTS(true);
                }
                break;
            case FIRST_PLAY_FOR_CANE_HANDELER_MSG:
                doFirstPlayHandlerForCane();
                break;
            case INIT_FOR_CANE_HANDELER_MSG:
                speakGuide(true);
                break;
            case SPEAK_GUIDE_FOR_CANE_HANDELER_MSG:
                speakGuide(false);
            }
        }
    };

    /**
     * Completion handling used when IS_CANE is true. It moves through the steps start guide, first
     * play, scroll guide, after-guide text and plain play, using the guide flags to tell which
     * utterance just finished.
     */
    private void doCompletedForGuide() {

        if (m_bGuideRequestFlag) {
            onStopForGuide();
            return;
        }

        // A start guide just finished, so the first real text is requested through
        // FIRST_PLAY_FOR_CANE_HANDELER_MSG.
        if (m_bStartModeSpeak) {

            m_bStartModeSpeak = false;
            m_bReqGuideSpeak = false;
            messageHandler.sendEmptyMessage(FIRST_PLAY_FOR_CANE_HANDELER_MSG);

        } else {
            // A scroll or pause guide just finished. m_bGuideSpoken lets setSpeakStringAfterScroll
            // speak the next text.
            if (m_bReqGuideSpeak) {
                m_bGuideSpoken = true;
                m_bReqGuideSpeak = false;
                messageHandler.sendEmptyMessage(AFTER_GUIDE_FOR_CANE_HANDLER_MSG);
            } else if (m_bGuideSpoken) {
                if (m_bReqStrAfterGuide) {
                    m_bReqStrAfterGuide = false;
                    m_bStrSpokenAfterGuide = true;
                    initManageGuideFlag();
                    m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO;
                    messageHandler.sendEmptyMessage(PLAY_HANDLER_MSG);
                } else {
                    // Guide spoken but no after-guide text requested yet: nothing is scheduled,
                    // and the loop waits for setSpeakStringAfterScroll.
                    return;
                }
            } else {
                if (m_bReqStrAfterGuide) {
                    m_bReqStrAfterGuide = false;
                    m_bStrSpokenAfterGuide = true;
                    initManageGuideFlag();
                    m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO;
                    messageHandler.sendEmptyMessage(PLAY_HANDLER_MSG);
                } else {
                    messageHandler.sendEmptyMessage(PLAY_HANDLER_MSG);
                }
            }
        }

    }

    /**
     * Holds the last completion time plus 500 ms, not a start time. For example, completions at
     * 1000 and 1800 give 1800 - 1500 = 300, under 500, so the next play is delayed. A completion
     * at 2100 gives 600, so it plays at once. Non-guide completions less than 1000 ms apart are
     * delayed by 500 ms.
     */
    private long mPrevStartTime = 0;
    private final long MINIMUM_TIME_FOR_A_LINE = 500;

    @Override
    public void onUtteranceCompleted(String utteranceId) {
        // Only utterances tagged with strUtteranceId continue the loop. Pending messages are
        // cleared first so a completion never leaves two play requests queued.
        if (utteranceId.compareTo(strUtteranceId) == 0) {
            removeAllMessages();

            // 한 줄 최소 읽기 시간 안에 끝난 경우 지연 후 다음 줄을 요청
            if ( System.currentTimeMillis() - mPrevStartTime < MINIMUM_TIME_FOR_A_LINE ) {
                // With IS_CANE true the guide state machine runs immediately whatever the timing.
                // Only the plain path uses the delay.
                if (CMModelDefine.SAMSUNG.IS_CANE()) {
                    doCompletedForGuide();
                }else{
                    messageHandler.sendEmptyMessageDelayed(PLAY_HANDLER_MSG, MINIMUM_TIME_FOR_A_LINE);
                }
            }else {
                if (CMModelDefine.SAMSUNG.IS_CANE()) {
                    doCompletedForGuide();
                }else{
                    messageHandler.sendEmptyMessage(PLAY_HANDLER_MSG);
                }
            }
            mPrevStartTime = System.currentTimeMillis() + MINIMUM_TIME_FOR_A_LINE;
        }
    }

    /**
     * Starts or restarts playback of the stored line. Unlike speechString, play itself does not
     * check m_bClose.
     */
    @Override
    public void play() {
        mbTTSPlay = true;
        BGMPause();
        m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO;
        speechString(m_strReadTTS);
    }

    /**
     * Clears any queued play step before requesting with code 0, so a pending completion step
     * cannot request a second line.
     */
    @Override
    public void nextLine() {
        mbTTSPlay = true;
        BGMPause();
        m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO;
        messageHandler.removeMessages(PLAY_HANDLER_MSG);
        mEvInterface.IGetTextToSpeachString(0);
    }

    /**
     * Same as nextLine, but requests with code 12288.
     */
    @Override
    public void prevLine() {
        mbTTSPlay = true;
        BGMPause();
        m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO;
        messageHandler.removeMessages(PLAY_HANDLER_MSG);
        mEvInterface.IGetTextToSpeachString(12288);
    }

    /**
     * Only the status changes. Current speech finishes, and doPlayHandler then ignores the
     * completion, so nothing further is requested.
     */
    @Override
    public void pause() {
        m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PAUSE;
    }

    @Override
    public void resume() {
        mbTTSPlay = true;
        BGMPause();
        m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_AUTO;
        if (m_strReadTTS != null) {
            speechString(m_strReadTTS);
        }
    }

    /**
     * AFTER_GUIDE_FOR_CANE_HANDLER_MSG is queued and the stored text is handed to
     * setSpeakStringAfterScroll. That text is spoken only if a guide was already spoken.
     */
    @Override
    public void resumeForGuide() {
        mbTTSPlay = true;
        BGMPause();
        messageHandler.sendEmptyMessage(AFTER_GUIDE_FOR_CANE_HANDLER_MSG);
        if (m_strReadTTS != null) {
            setSpeakStringAfterScroll(m_strReadTTS);
        }
    }

    /**
     * Returns the engine stop result. bTTSToolbar true suppresses the onStopTTS callback, and
     * mbTTSPlay is cleared only when the engine returned SUCCESS.
     */
    @Override
    public int stop(boolean bTTSToolbar) {
        m_nHelperStatus = TTS_HELPER_STATUS.HELPER_INIT;
        int nRetValue = mTtsEngine.stop();
        if (CMModelDefine.SAMSUNG.IS_CANE()) {
            initManageGuideFlag();
        }
        if(!bTTSToolbar){
            mTTSListener.onStopTTS();
        }
        if(nRetValue == TextToSpeech.SUCCESS) {
            mbTTSPlay = false;
        } else {
            mbTTSPlay = true;
        }

        return nRetValue;
    }

    /**
     * Runs only while a guide request is pending. It cancels all messages and speech, drops the
     * stored line, reports not ready, and sets HELPER_PLAY_GUIDE so changeHelperStatus can act
     * later.
     */
    @Override
    public void onStopForGuide() {
        if (m_bGuideRequestFlag) {
            removeAllMessages();
            m_bStartModeSpeak = false;
            initManageGuideFlag();
            mTtsEngine.stop();
            m_strReadTTS = null;
            mTTSListener.onReadyToTTS(false);
            m_nHelperStatus = TTS_HELPER_STATUS.HELPER_PLAY_GUIDE;
        }
    }

    /**
     * The four guide-related messages are cleared only when IS_CANE is true, since only that path
     * posts them.
     */
    private void removeAllMessages() {
        messageHandler.removeMessages(INIT_HANDLER_MSG);
        messageHandler.removeMessages(PLAY_HANDLER_MSG);
        if (CMModelDefine.SAMSUNG.IS_CANE()) {
            messageHandler.removeMessages(FIRST_PLAY_FOR_CANE_HANDELER_MSG);
            messageHandler.removeMessages(INIT_FOR_CANE_HANDELER_MSG);
            messageHandler.removeMessages(AFTER_GUIDE_FOR_CANE_HANDLER_MSG);
            messageHandler.removeMessages(SPEAK_GUIDE_FOR_CANE_HANDELER_MSG);
        }
    }

    /**
     * Acts only in HELPER_PLAY_GUIDE while playing: it silences the engine and clears the guide
     * flags. The status itself is left unchanged.
     */
    @Override
    public void changeHelperStatus() {
        if (m_nHelperStatus != TTS_HELPER_STATUS.HELPER_PLAY_GUIDE) {
            return;
        }
        if (!mbTTSPlay) {
            return;
        }
        if (mTtsEngine.isSpeaking()) {
            mTtsEngine.stop();
        }
        initManageGuideFlag();
    }
    
    /**
     * Requests permanent music-stream focus so other players pause. It is called on every
     * play-type action, and mAudioFocusListener stops speech when focus is lost.
     */
    @Override
    public void BGMPause() {
        mAudioManager.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Both transient and permanent loss stop playback and call onStopTTS, since bTTSToolbar is
     * false.
     */
    private AudioManager.OnAudioFocusChangeListener mAudioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                    stop(false);
                    break;
            }
        }
    };

    /**
     * The guard on mReceiver prevents a second registration of the same receiver.
     */
    private void registerReceiver() {
        if (mReceiver != null) {
            return;
        }

        mReceiver = new HeadsetBroadcastReceiver();
        mReceiver.setHandler(mStopHandler);
        IntentFilter filter = new IntentFilter();
        filter.addAction(HEADSET_BRAODCAST_MESSAGE);
        mContext.registerReceiver(mReceiver, filter);
    }

    private void unregisterReceiver() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
        }
    }

    /**
     * Sends one message to mStopHandler when the platform HEADSET_PLUG broadcast reports state 0
     * (unplugged) after a state 1 (plugged). mStopHandler then calls stop(false).
     */
    class HeadsetBroadcastReceiver extends BroadcastReceiver {
        private Handler     mHandler = null;
        /**
         * Set by a plugged report. An unplug without a prior plug, such as the sticky broadcast
         * delivered at registration, does not stop speech.
         */
        private boolean     mbCheck = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(HEADSET_BRAODCAST_MESSAGE)) {
                // 이어폰이 뽑혀진 프로필이 있는 헤드셋 인지 확인
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        if (mbCheck) {
                            mHandler.sendEmptyMessage(0);
                            mbCheck = false;
                        }
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        mbCheck = true;
                    }
                }
            }
        }

        public void setHandler(final Handler handler) {
            mHandler = handler;
        }
    }

    /**
     * Returns an 11-slot array holding the country-available candidates packed from index 0, in
     * list order, with nulls after them. When there is no engine all slots are null.
     */
    private Locale[] checkLanguageForSamsung() {
        int nCount = 0;
        Locale[] arrAvailable = new Locale[11];
        Locale[] arrLocaleList = {
                Locale.US,
                Locale.KOREA,
                Locale.UK,
                Locale.GERMAN,
                Locale.FRANCE,
                Locale.ITALY,
                new Locale("spa", "ESP"),
                Locale.SIMPLIFIED_CHINESE,
                Locale.TRADITIONAL_CHINESE,
                Locale.TAIWAN,
                Locale.JAPAN
        };

        if (mTtsEngine == null) {
            return arrAvailable;
        }
        for (int i=0; i<arrLocaleList.length; i++){
            if (mTtsEngine.isLanguageAvailable(arrLocaleList[i]) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
                arrAvailable[nCount++] = arrLocaleList[i];
            }
        }

        return arrAvailable;
    }
    
    /**
     * Counts how many of the same eleven locales report country-level availability. onInitNormal
     * only tests whether the count is zero.
     */
    private int checkLanguage() {
        int nAvailableCount = 0;

        if (mTtsEngine == null) {
            return nAvailableCount;
        }

        if (mTtsEngine.isLanguageAvailable(Locale.US) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            nAvailableCount++;
        }
        if (mTtsEngine.isLanguageAvailable(Locale.KOREA) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            nAvailableCount++;
        }
        if (mTtsEngine.isLanguageAvailable(Locale.UK) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            nAvailableCount++;
        }
        if (mTtsEngine.isLanguageAvailable(Locale.GERMAN) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            nAvailableCount++;
        }
        if (mTtsEngine.isLanguageAvailable(Locale.FRANCE) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            nAvailableCount++;
        }
        if (mTtsEngine.isLanguageAvailable(Locale.ITALY) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            nAvailableCount++;
        }
        if (mTtsEngine.isLanguageAvailable(new Locale("spa", "ESP")) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            nAvailableCount++;
        }
        if (mTtsEngine.isLanguageAvailable(Locale.SIMPLIFIED_CHINESE) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            nAvailableCount++;
        }
        if (mTtsEngine.isLanguageAvailable(Locale.TRADITIONAL_CHINESE) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            nAvailableCount++;
        }
        if (mTtsEngine.isLanguageAvailable(Locale.TAIWAN) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            nAvailableCount++;
        }
        if (mTtsEngine.isLanguageAvailable(Locale.JAPAN) == TextToSpeech.LANG_COUNTRY_AVAILABLE) {
            nAvailableCount++;
        }

        return nAvailableCount;
    }

    /**
     * Clears the four guide progress flags. m_bStartModeSpeak and m_bGuideRequestFlag are kept
     * separate and reset by their own callers.
     */
    private void initManageGuideFlag() {
        m_bReqGuideSpeak = false;
        m_bGuideSpoken = false;
        m_bReqStrAfterGuide = false;
        m_bStrSpokenAfterGuide = false;
    }

    /**
     * true selects FOCUS and false selects WHOLE. FOCUS_MARKING is only set by
     * initializeFocusTTS(true).
     */
    @Override
    public void setFocusMode(final boolean bFocus) {
        m_nStartMode = bFocus ? TTS_START_MODE.FOCUS : TTS_START_MODE.WHOLE;
    }

    /**
     * While true, speechString diverts to onStopForGuide, and speakGuide and speakString speak
     * nothing.
     */
    @Override
    public void setGuideRequestFlag(boolean bRestartRequest) {
        m_bGuideRequestFlag = bRestartRequest;
    }

    @Override
    public boolean getGuideRequestFlag() {
        return m_bGuideRequestFlag;
    }

    @Override
    public boolean getReqGuideSpeakFlag() {
        return m_bReqGuideSpeak;
    }

    @Override
    public boolean getGuideSpokenFlag() {
        return m_bGuideSpoken;
    }

    @Override
    public boolean getReqStrAfterGuideFlag() {
        return m_bReqStrAfterGuide;
    }

    @Override
    public boolean getStrSpokenAfterGuide() {
        return m_bStrSpokenAfterGuide;
    }

    @Override
    public int getManageTTSStatus() {
        return m_nHelperStatus;
    }

    @Override
    public boolean getStartModeSpeak() {
        return m_bStartModeSpeak;
    }

    /**
     * Target of the headset receiver's message. It stops playback and notifies the listener.
     */
    private final Handler mStopHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stop(false);
        }
    };

    private void onTTSSettingFail() {
        ToastManager.INSTANCE.onMessageCenter(mContext, R.string.te_tts_not_found_tts_engine);
    }

    /**
     * Marks the engine unusable, so the speak paths skip it, and posts onStopTTS to run after the
     * current callback returns.
     */
    private void onInitFail(){
        ToastManager.INSTANCE.onMessage(mContext, R.string.toastpopup_fail_texttospeech);
        m_bTTSInit = false;
        
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mTTSListener.onStopTTS();
            }
        });
    }

    /**
     * Values held by m_nStartMode.
     */
    public interface TTS_START_MODE {
        int WHOLE = 0;
        int FOCUS = 1;
        int FOCUS_MARKING = 2;
    }

    /**
     * Values held by m_nHelperStatus. Only HELPER_PLAY_AUTO and HELPER_PLAY_AUTO_CUR keep the play
     * loop running.
     */
    public interface TTS_HELPER_STATUS {
        int HELPER_INIT = 0;
        int HELPER_STOP = 1;
        int HELPER_PAUSE = 2;
        int HELPER_PLAY_AUTO = 3;
        int HELPER_PLAY_AUTO_CUR = 4;
        int HELPER_PLAY_GUIDE = 5;
    }

    /**
     * Finds the entry for key in a "key:value,key:value" list. For example, list "a:en,b:ko" with
     * key "b" returns "ko". Empty input, no match, or an entry starting with ':' gives null.
     */
    private String parseEnginePrefFromList(String list, String key) {
            if (TextUtils.isEmpty(list) || TextUtils.isEmpty(key)) {
                return null;
            }
       
            String[] prefValues = list.split(",");
            for (String value : prefValues) {
                int delimiter = value.indexOf(':');
                // delimiter > 0 requires a non-empty key part, and the whole part before the first
                // ':' must equal key.
                if (delimiter > 0 && key.equals(value.substring(0, delimiter))) {
                    return value.substring(delimiter + 1, value.length());
                }
            }
            return null;
        }
       
    /**
     * Reports the playback flag, not whether the engine is currently speaking.
     */
    public boolean isTTSPlaying() {
        return mbTTSPlay;
    }

    @Override
    public void setTTSListener(OnTTSResultListener listener) {
        mTTSListener = listener;
    }
}
