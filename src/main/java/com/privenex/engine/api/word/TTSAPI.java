/*
 * Declares the word engine's text-to-speech API: whole-document or focus-based reading with line
 * stepping, pause and resume, spoken guides and status flags, plus a listener interface for
 * readiness, stop and failure. Callers get an implementation from getInstance, which binds it to
 * an Android Context, and register an OnTTSResultListener through setTTSListener.
 */
package com.privenex.engine.api.word;

import android.content.Context;

import com.privenex.engine.api.BaseEngineAPI;

public abstract class TTSAPI extends BaseEngineAPI
{
    private static TTSAPI mInstance = null;
    
    /**
     * Package-private, so only classes in this package can subclass it.
     */
    TTSAPI()
    {
    	
    }
    
    // Returns a new instance on every call rather than a shared one.
    public static TTSAPI getInstance(final Context oContext)
    {
        return new TTSImpl(oContext);
    }
    
    public abstract boolean isTTSPlaying();
    public abstract void finalizeSpeech();
    public abstract void speechString( String pszText );
    public abstract void onGuideStart();
    public abstract void speakGuide( boolean isForce );
    
    public abstract void setSpeakStringAfterScroll( String str);    
    public abstract void setReadString( String str );
    public abstract void speakString( String str, String id );
    
    public abstract void initializeFocusTTS( boolean checkSpeakTrigger );
    /**
     * The flag tells the implementation whether whole-document reading starts at the first
     * paragraph.
     */
    public abstract void initializeWholeTTS( boolean startAtFirstParagraph );
    public abstract void play();
    public abstract void nextLine();
    public abstract void prevLine();
    public abstract void pause();
    public abstract void resume();
    public abstract void resumeForGuide();
    public abstract int stop( final boolean isRelease );
    public abstract void onStopForGuide();
    public abstract void changeHelperStatus();
    public abstract void BGMPause();
    
    public abstract void setFocusMode( final boolean bFocusMode );

    public abstract void setGuideRequestFlag( boolean isRequest );    
    public abstract boolean getGuideRequestFlag();
    
    public abstract boolean getReqGuideSpeakFlag();
    public abstract boolean getGuideSpokenFlag();
    public abstract boolean getReqStrAfterGuideFlag();
    public abstract boolean getStrSpokenAfterGuide();
    public abstract int getManageTTSStatus();
    public abstract boolean getStartModeSpeak();
    
    public abstract void setTTSListener(final OnTTSResultListener tts);
    
    /**
     * Callers implement this to learn whether speech setup succeeded, through the flag passed to
     * onReadyToTTS, and when playback stops or fails.
     */
    public interface OnTTSResultListener
    {
		public void onReadyToTTS(boolean oResult);
		public void onStopTTS();
		public void onFailTTS();
    }
}
