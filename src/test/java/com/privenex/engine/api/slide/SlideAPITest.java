/*
 * Exercises how SlideAPI converts between its enum-typed info objects and the numeric arguments of
 * engine calls, for animations, transitions, notes and slide shows. SlideAPI and the engine are
 * singletons reused across tests, so setUp resets the shared EvInterface: current page 1 of 6, no
 * notes, all show and effect flags false, and an empty mCalls. Tests either inspect the exact call
 * strings in mCalls, or feed numbers in through the engine's held objects and check the enums
 * SlideAPI builds from them.
 */
package com.privenex.engine.api.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privenex.engine.api.slide.SlideAPI.ANIMATION_COUNT_TYPE;
import com.privenex.engine.api.slide.SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE;
import com.privenex.engine.api.slide.SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE;
import com.privenex.engine.api.slide.SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE;
import com.privenex.engine.api.slide.SlideAPI.ANIMATION_ROTATE_TYPE;
import com.privenex.engine.api.slide.SlideAPI.ANIMATION_SCALE_TYPE;
import com.privenex.engine.api.slide.SlideAPI.ANIMATION_TRANSPARENT_TYPE;
import com.privenex.engine.api.slide.SlideAPI.ANIMATION_TRIGGER_TYPE;
import com.privenex.engine.api.slide.SlideAPI.AnimationInfo;
import com.privenex.engine.api.slide.SlideAPI.SLIDE_EFFECT_STOP_TYPE;
import com.privenex.engine.api.slide.SlideAPI.SLIDE_SHOW_PLAY_TYPE;
import com.privenex.engine.api.slide.SlideAPI.SlideShowData;
import com.privenex.engine.api.slide.SlideAPI.TRANSITION_EFFECT_TYPE;
import com.privenex.engine.api.slide.SlideAPI.TRANSITION_OPTION_TYPE;
import com.privenex.engine.api.slide.SlideAPI.TransitionInfo;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideAPITest {

    private EvInterface mEngine;
    private SlideAPI mApi;

    @Before
    public void setUp() {
        mEngine = EvInterface.getInterface();
        mEngine.mCalls.clear();
        mEngine.mConfig.nCurPage = 1;
        mEngine.mConfig.nTotalPages = 6;
        mEngine.mSlideNotes.clear();
        mEngine.mIsSlideShow = false;
        mEngine.mIsSlideShowing = false;
        mEngine.mIsNoneEffect = false;
        mEngine.mIsNextEffect = false;
        mApi = SlideAPI.getInstance();
    }

    /**
     * Builds an animation for one page with a click trigger and no transparency, scaling or
     * rotation, all of which go out as 0, so each test sets only what it checks.
     */
    private AnimationInfo animation(int nPage, ANIMATION_EXT_PRESET_CLASS_TYPE oClass,
            ANIMATION_EXT_PRESET_ID_TYPE oId, ANIMATION_EXT_PRESET_SUB_TYPE oSub) {
        AnimationInfo oInfo = mApi.new AnimationInfo();
        oInfo.nPage = nPage;
        oInfo.oPresetClassType = oClass;
        oInfo.oPresetIDType = oId;
        oInfo.oPresetSubType = oSub;
        oInfo.oTriggerType = ANIMATION_TRIGGER_TYPE.CLICKEFFECT;
        oInfo.oTranparent = ANIMATION_TRANSPARENT_TYPE.NONE;
        oInfo.oScaleX = ANIMATION_SCALE_TYPE.NONE;
        oInfo.oScaleY = ANIMATION_SCALE_TYPE.NONE;
        oInfo.oAngle = ANIMATION_ROTATE_TYPE.NONE;
        return oInfo;
    }

    @Test
    public void addAnimationInfo_thenReadBack() {
        AnimationInfo oInfo = animation(2, ANIMATION_EXT_PRESET_CLASS_TYPE.ENTERANCE,
                ANIMATION_EXT_PRESET_ID_TYPE.FLY_IN, ANIMATION_EXT_PRESET_SUB_TYPE.FROM_LEFT);
        oInfo.oTriggerType = ANIMATION_TRIGGER_TYPE.WITHEFFECT;
        oInfo.nDuration = 500;
        oInfo.nDelay = 100;
        oInfo.oTranparent = ANIMATION_TRANSPARENT_TYPE.HALF;
        oInfo.oScaleX = ANIMATION_SCALE_TYPE.NORMAL;
        oInfo.oScaleY = ANIMATION_SCALE_TYPE.LARGE;
        oInfo.oAngle = ANIMATION_ROTATE_TYPE.CLOCKWISE_90;
        oInfo.nColor = 0xff0000;

        // With true this goes out as ISetSlideAnimationAdd. The enums become page 2, class 2,
        // preset 2, subtype 8 and trigger 1, followed by duration, delay, colour 16711680,
        // transparency 50, scales 100 and 150, and angle 90.
        mApi.addAnimationInfo(oInfo, true);

        assertEquals(Collections.singletonList("ISetSlideAnimationAdd(2, 2, 2, 8, 1, 500, 100, 16711680, 50, 100, 150, 90)"),
                mEngine.mCalls);
        // Reading page 2 asks IGetAnimationExtInfo(2), the second recorded call, and maps each
        // number back to the enum that produced it.
        AnimationInfo oRead = mApi.getAnimationInfo(2);
        assertEquals("IGetAnimationExtInfo(2)", mEngine.mCalls.get(1));
        assertEquals(2, oRead.nPage);
        assertEquals(ANIMATION_EXT_PRESET_CLASS_TYPE.ENTERANCE, oRead.oPresetClassType);
        assertEquals(ANIMATION_EXT_PRESET_ID_TYPE.FLY_IN, oRead.oPresetIDType);
        assertEquals(ANIMATION_EXT_PRESET_SUB_TYPE.FROM_LEFT, oRead.oPresetSubType);
        assertEquals(ANIMATION_TRIGGER_TYPE.WITHEFFECT, oRead.oTriggerType);
        assertEquals(500, oRead.nDuration);
        assertEquals(100, oRead.nDelay);
        assertEquals(ANIMATION_TRANSPARENT_TYPE.HALF, oRead.oTranparent);
        assertEquals(ANIMATION_SCALE_TYPE.NORMAL, oRead.oScaleX);
        assertEquals(ANIMATION_SCALE_TYPE.LARGE, oRead.oScaleY);
        assertEquals(ANIMATION_ROTATE_TYPE.CLOCKWISE_90, oRead.oAngle);
        assertEquals(0xff0000, oRead.nColor);

        // kept per page
        mApi.addAnimationInfo(animation(5, ANIMATION_EXT_PRESET_CLASS_TYPE.EXIT,
                ANIMATION_EXT_PRESET_ID_TYPE.ROTATE, ANIMATION_EXT_PRESET_SUB_TYPE.NONE), true);
        // Adding an animation on page 5 leaves what page 2 reads back unchanged.
        assertEquals(ANIMATION_EXT_PRESET_ID_TYPE.FLY_IN, mApi.getAnimationInfo(2).oPresetIDType);

        // With false the call is ISetSlideAnimation rather than the Add form, and the page-5 read
        // then shows this later write.
        mApi.addAnimationInfo(animation(5, ANIMATION_EXT_PRESET_CLASS_TYPE.ENTERANCE,
                ANIMATION_EXT_PRESET_ID_TYPE.FLOAT_IN, ANIMATION_EXT_PRESET_SUB_TYPE.FLOAT_UP), false);
        assertEquals(ANIMATION_EXT_PRESET_SUB_TYPE.FLOAT_UP, mApi.getAnimationInfo(5).oPresetSubType);
    }

    @Test
    public void addAnimationInfo_setOrAddAndPresetIdByClass() {
        // The same ROTATE preset goes out as 8 under EMPHASIS (class 1), 45 under EXIT (class 3)
        // and 43 under ENTERANCE (class 2), so the preset number depends on the class.
        mApi.addAnimationInfo(animation(3, ANIMATION_EXT_PRESET_CLASS_TYPE.EMPHASIS,
                ANIMATION_EXT_PRESET_ID_TYPE.ROTATE, ANIMATION_EXT_PRESET_SUB_TYPE.NONE), false);
        mApi.addAnimationInfo(animation(3, ANIMATION_EXT_PRESET_CLASS_TYPE.EXIT,
                ANIMATION_EXT_PRESET_ID_TYPE.ROTATE, ANIMATION_EXT_PRESET_SUB_TYPE.NONE), true);
        mApi.addAnimationInfo(animation(3, ANIMATION_EXT_PRESET_CLASS_TYPE.ENTERANCE,
                ANIMATION_EXT_PRESET_ID_TYPE.ROTATE, ANIMATION_EXT_PRESET_SUB_TYPE.VERTICAL_OUT), true);
        // Under PATH (class 5), LINEDOWN goes out as preset 0 and SPOKES_8 as subtype 5.
        mApi.addAnimationInfo(animation(3, ANIMATION_EXT_PRESET_CLASS_TYPE.PATH,
                ANIMATION_EXT_PRESET_ID_TYPE.LINEDOWN, ANIMATION_EXT_PRESET_SUB_TYPE.SPOKES_8), true);

        assertEquals(Arrays.asList(
                "ISetSlideAnimation(3, 1, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0)",
                "ISetSlideAnimationAdd(3, 3, 45, 0, 0, 0, 0, 0, 0, 0, 0, 0)",
                "ISetSlideAnimationAdd(3, 2, 43, 37, 0, 0, 0, 0, 0, 0, 0, 0)",
                "ISetSlideAnimationAdd(3, 5, 0, 5, 0, 0, 0, 0, 0, 0, 0, 0)"), mEngine.mCalls);
    }

    @Test
    public void getAnimationInfo_valuesByClassAndPageZero() {
        // The test writes into the object the engine hands back for page 4, so each later
        // getAnimationInfo(4) converts these values.
        EV.ANIMATION_INFO oHeld = mEngine.IGetAnimationExtInfo(4);
        oHeld.nPageNum = 4;
        oHeld.nPresetClass = 3;
        oHeld.nPresetID = 45;
        oHeld.nSubType = 42;
        oHeld.nTimingType = 2;
        oHeld.nTransparency = 100;
        oHeld.nScaleX = 400;
        oHeld.nScaleY = 25;
        oHeld.nAngle = -180;
        oHeld.nOrder = 3;
        oHeld.nFrameType = 1;
        oHeld.nFrameID = 77;

        // Class 3 becomes EXIT, preset 45 under class 3 becomes ROTATE, subtype 42 becomes
        // HORIZONTAL_OUT, timing 2 becomes AFTETEFFECT and transparency 100 becomes FULL. Scales
        // 400 and 25 become HUGE and SNIPPETY, angle -180 becomes COUNTERCLOCKWISE_180, and order
        // and frame fields are copied as they are.
        AnimationInfo oRead = mApi.getAnimationInfo(4);

        assertEquals(ANIMATION_EXT_PRESET_CLASS_TYPE.EXIT, oRead.oPresetClassType);
        assertEquals(ANIMATION_EXT_PRESET_ID_TYPE.ROTATE, oRead.oPresetIDType);
        assertEquals(ANIMATION_EXT_PRESET_SUB_TYPE.HORIZONTAL_OUT, oRead.oPresetSubType);
        assertEquals(ANIMATION_TRIGGER_TYPE.AFTETEFFECT, oRead.oTriggerType);
        assertEquals(ANIMATION_TRANSPARENT_TYPE.FULL, oRead.oTranparent);
        assertEquals(ANIMATION_SCALE_TYPE.HUGE, oRead.oScaleX);
        assertEquals(ANIMATION_SCALE_TYPE.SNIPPETY, oRead.oScaleY);
        assertEquals(ANIMATION_ROTATE_TYPE.COUNTERCLOCKWISE_180, oRead.oAngle);
        assertEquals(Arrays.asList(3, 1, 77), Arrays.asList(oRead.nOrder, oRead.nFrameType, oRead.nFrameID));

        // Preset numbers are decoded per class: 8 under class 1 gives ROTATE, 54 under class 2
        // gives ZOOM, and the same 54 under class 5 gives NONE.
        oHeld.nPresetClass = 1;
        oHeld.nPresetID = 8;
        assertEquals(ANIMATION_EXT_PRESET_ID_TYPE.ROTATE, mApi.getAnimationInfo(4).oPresetIDType);
        oHeld.nPresetClass = 2;
        oHeld.nPresetID = 54;
        assertEquals(ANIMATION_EXT_PRESET_ID_TYPE.ZOOM, mApi.getAnimationInfo(4).oPresetIDType);
        oHeld.nPresetClass = 5;
        assertEquals(ANIMATION_EXT_PRESET_ID_TYPE.NONE, mApi.getAnimationInfo(4).oPresetIDType);

        // page 0: an empty info, the engine is not asked
        mEngine.mCalls.clear();
        // Page 0 returns an info with page 0 and null enums without calling the engine.
        oRead = mApi.getAnimationInfo(0);
        assertTrue(mEngine.mCalls.isEmpty());
        assertEquals(0, oRead.nPage);
        assertNull(oRead.oPresetClassType);
    }

    @Test
    public void previewAnimationInfo_floatDownPreviewsAsPreset47() {
        AnimationInfo oInfo = animation(5, ANIMATION_EXT_PRESET_CLASS_TYPE.ENTERANCE,
                ANIMATION_EXT_PRESET_ID_TYPE.FLOAT_IN, ANIMATION_EXT_PRESET_SUB_TYPE.FLOAT_DOWN);
        oInfo.nDuration = 750;
        oInfo.oScaleX = ANIMATION_SCALE_TYPE.SMALL;
        // SMALL goes out as 50 and COUNTERCLOCKWISE_720 as -720, in both the preview and the add.
        oInfo.oAngle = ANIMATION_ROTATE_TYPE.COUNTERCLOCKWISE_720;

        // Preview sends ISetAnimation with 4 and the page first, then two zeros, then the same
        // fields an add sends; FLOAT_IN with FLOAT_DOWN (subtype 18) is sent as preset 47 here.
        mApi.previewAnimationInfo(oInfo);
        // The add for the same info sends preset 42, so 47 is used only by the preview.
        mApi.addAnimationInfo(oInfo, true);
        oInfo.oPresetSubType = ANIMATION_EXT_PRESET_SUB_TYPE.FLOAT_UP;
        // With FLOAT_UP (subtype 17) the preview sends 42, as the add does.
        mApi.previewAnimationInfo(oInfo);

        assertEquals(Arrays.asList(
                "ISetAnimation(4, 5, 0, 0, 2, 47, 18, 0, 750, 0, 0, 0, 50, 0, -720)",
                "ISetSlideAnimationAdd(5, 2, 42, 18, 0, 750, 0, 0, 0, 50, 0, -720)",
                "ISetAnimation(4, 5, 0, 0, 2, 42, 17, 0, 750, 0, 0, 0, 50, 0, -720)"), mEngine.mCalls);
    }

    @Test
    public void getSlideAnimationCount_perType() {
        mEngine.mAnimationSeqTotalCount = 7;
        mEngine.mFrameAnimationCount = 3;
        mEngine.mFrameAnimationIndex = 2;
        mEngine.mConfig.nCurPage = 4;

        // LIST and FRAME each map to a single engine count call, and the second argument does not
        // appear in their log entries. FRAME_INDEX reads the config for the current page (4) and
        // asks IGetFrmaeAnimation_Index(4, 0, 1), with the given 1 last.
        assertEquals(7, mApi.getSlideAnimationCount(ANIMATION_COUNT_TYPE.LIST, 0));
        assertEquals(3, mApi.getSlideAnimationCount(ANIMATION_COUNT_TYPE.FRAME, 0));
        assertEquals(2, mApi.getSlideAnimationCount(ANIMATION_COUNT_TYPE.FRAME_INDEX, 1));

        assertEquals(Arrays.asList("IGetAnimationSeqTotalCount()", "IGetFrameAnimation_Count()", "IGetConfig()",
                "IGetFrmaeAnimation_Index(4, 0, 1)"), mEngine.mCalls);
    }

    @Test
    public void transitionInfo_roundTripAndMode() {
        TransitionInfo oInfo = mApi.new TransitionInfo();
        oInfo.oEffectType = TRANSITION_EFFECT_TYPE.PUSH;
        oInfo.oOptionType = TRANSITION_OPTION_TYPE.FROM_LEFT;
        oInfo.nDuration = 700;
        oInfo.bAdvClick = 1;
        oInfo.bAdvTime = 1;
        oInfo.nAdvTime = 2000;

        // PUSH is sent as 3 and FROM_LEFT as 5, followed by duration, the click and time flags,
        // and the advance time 2000.
        mApi.setTransitionInfo(3, oInfo);
        TransitionInfo oRead = mApi.getTransitionInfo(3);
        // Only forwards the flag to ISetTransitionSettingMode.
        mApi.setTrasitionMode(true);

        assertEquals(Arrays.asList("ISetSlideShowEffect(3, 3, 5, 700, 1, 1, 2000)", "IGetSlideShowEffect(3)",
                "ISetTransitionSettingMode(true)"), mEngine.mCalls);
        assertEquals(TRANSITION_EFFECT_TYPE.PUSH, oRead.oEffectType);
        assertEquals(TRANSITION_OPTION_TYPE.FROM_LEFT, oRead.oOptionType);
        assertEquals(700, oRead.nDuration);
        assertEquals(1, oRead.bAdvClick);
        assertEquals(1, oRead.bAdvTime);
        assertEquals(2000, oRead.nAdvTime);

        oInfo.oEffectType = TRANSITION_EFFECT_TYPE.ETC;
        oInfo.oOptionType = TRANSITION_OPTION_TYPE.PAGECURLSINGLE_RIGHT;
        mApi.setTransitionInfo(1, oInfo);
        // Index 3 is the fourth call, after the set, the get and the mode call above; ETC is sent
        // as 48 and PAGECURLSINGLE_RIGHT as 49.
        assertEquals("ISetSlideShowEffect(1, 48, 49, 700, 1, 1, 2000)", mEngine.mCalls.get(3));
        oRead = mApi.getTransitionInfo(1);
        assertEquals(TRANSITION_EFFECT_TYPE.ETC, oRead.oEffectType);
        assertEquals(TRANSITION_OPTION_TYPE.PAGECURLSINGLE_RIGHT, oRead.oOptionType);
        // Transitions are kept per page, so writing page 1 leaves page 3 as PUSH.
        assertEquals(TRANSITION_EFFECT_TYPE.PUSH, mApi.getTransitionInfo(3).oEffectType);
    }

    @Test
    public void slideNote_roundTripOnCurrentPage() {
        mEngine.mConfig.nCurPage = 5;

        // The note goes to the current page taken from IGetConfig (5), together with its length of
        // 12 characters.
        mApi.setSlideNoteString("Speaker note");

        assertEquals(Arrays.asList("IGetConfig()", "ISlideNoteInput(5, Speaker note, 12)"), mEngine.mCalls);
        // Page 0 resolves to the current page 5, so the read reaches IGetSlideNoteString_Editor(5)
        // as the fourth call.
        assertEquals("Speaker note", mApi.getSlideNoteString(0));
        assertEquals("IGetSlideNoteString_Editor(5)", mEngine.mCalls.get(3));
        assertEquals("Speaker note", mApi.getSlideNoteString(5));
        // A page without a note reads back as null.
        assertNull(mApi.getSlideNoteString(2));

        // an empty or null note clears it, sent with length 1
        mEngine.mCalls.clear();
        // Empty and null both go out as an empty string with length 1, and leave the page's note
        // empty rather than null.
        mApi.setSlideNoteString("");
        mApi.setSlideNoteString(null);
        assertEquals(Arrays.asList("IGetConfig()", "ISlideNoteInput(5, , 1)", "IGetConfig()", "ISlideNoteInput(5, , 1)"),
                mEngine.mCalls);
        assertEquals("", mApi.getSlideNoteString(5));
    }

    @Test
    public void slideShowStart_sendsShowData() {
        SlideShowData oData = mApi.getEmptySlideShowData();
        oData.nWidth = 1280;
        oData.nHeight = 720;
        oData.nStartPage = 3;
        oData.nDualViewWidth = 640;
        oData.nDualViewHeight = 360;
        oData.nPreview = 1;
        oData.bExternalGL = true;
        mEngine.mIsSlideShow = true;

        // All seven SlideShowData fields go out in order; isSlideShow(false) then queries
        // IIsSlideShow.
        mApi.slideShowStart(oData);

        assertTrue(mApi.isSlideShow(false));
        assertEquals(Arrays.asList("ISlideShowStart(1280, 720, 3, 640, 360, 1, true)", "IIsSlideShow()"), mEngine.mCalls);
    }

    @Test
    public void slideShow_playStopContinueEnd() {
        // Fields left unset keep the defaults from getEmptySlideShowData, which the end call shows
        // as 0, 0, 0 and false.
        SlideShowData oData = mApi.getEmptySlideShowData();
        oData.nWidth = 800;
        oData.nHeight = 600;
        oData.nStartPage = 2;

        mApi.playSlideShow(1, 4, 2, true);
        // Stop types map to 0, -1, -2 and -3 in the order NORMAL, NEXT_WAITING, PREV_WAITING,
        // END_WAITING.
        mApi.stopSlideEffect(SLIDE_EFFECT_STOP_TYPE.NORMAL);
        mApi.stopSlideEffect(SLIDE_EFFECT_STOP_TYPE.NEXT_WAITING);
        mApi.stopSlideEffect(SLIDE_EFFECT_STOP_TYPE.PREV_WAITING);
        mApi.stopSlideEffect(SLIDE_EFFECT_STOP_TYPE.END_WAITING);
        mApi.continueSlideShow();
        mApi.slideShowEnd(oData);

        assertEquals(Arrays.asList("ISlideShowPlay(1, 4, 2, true)", "IStopSlideEffect(0)", "IStopSlideEffect(-1)",
                "IStopSlideEffect(-2)", "IStopSlideEffect(-3)", "ISlideShowContinue()",
                "ISlideShowEnd(800, 600, 2, 0, 0, 0, false)"), mEngine.mCalls);
    }

    @Test
    public void slideShowAndEffectChecks() {
        mEngine.mIsSlideShowing = true;
        // true queries IIsSlideShowing and false queries IIsSlideShow; only the first flag is set
        // here, so the two answers differ.
        assertTrue(mApi.isSlideShow(true));
        assertFalse(mApi.isSlideShow(false));

        mEngine.mIsNoneEffect = true;
        mEngine.mIsNextEffect = true;
        // values() runs in declaration order, and the log shows the play types sent as 1 to 5,
        // each with the page argument 6 as given.
        for (SLIDE_SHOW_PLAY_TYPE oType : SLIDE_SHOW_PLAY_TYPE.values()) {
            assertTrue(mApi.isNoneEffect(oType, 6));
        }
        assertTrue(mApi.isNextEffect());

        assertEquals(Arrays.asList("IIsSlideShowing()", "IIsSlideShow()", "IIsNoneEffect(1, 6)", "IIsNoneEffect(2, 6)",
                "IIsNoneEffect(3, 6)", "IIsNoneEffect(4, 6)", "IIsNoneEffect(5, 6)", "IIsNextEffect()"), mEngine.mCalls);
    }
}
