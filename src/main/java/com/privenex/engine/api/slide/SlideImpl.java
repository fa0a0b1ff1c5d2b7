/*
 * Concrete slide API that SlideAPI.getInstance creates as its single instance. Animation and slide
 * show calls go to one AnimationDelegate and transition calls to one TransitionDelegate, while
 * slide notes and effect checks go straight to mEvInterface. The getters make a fresh
 * AnimationInfo or TransitionInfo and hand it to the delegate to fill, so each caller gets its own
 * object.
 */
package com.privenex.engine.api.slide;

import com.privenex.define.CMModelDefine;
import com.privenex.office.evengine.E;

/**
 * <pre>
 * 슬라이드 관련 기능을 처리하는 public 객체, 실제 내용 부분을 구현한 Delegate Class
 * - 슬라이드 작업 외, 대기 모드 기능에 대한 결과값을 내부에서 요청하여 저장하는 곳이고
 * - 외부 응용 프로그램에서 참조하는 위치는 따로..
 * </pre>
 */
class SlideImpl extends SlideAPI implements E {

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// OVERRIDE
	////////////////////////////////////////////////////////////////////////////////////////////////////

	private AnimationDelegate mAniDelegate = new AnimationDelegate();
	/**
	 * Both delegates are built once per instance, so all users of the shared singleton work
	 * through the same animation and transition delegates.
	 */
	private TransitionDelegate mTransDelegate = new TransitionDelegate();

	@Override
	public void addAnimationInfo(AnimationInfo oData, boolean bAdd) {
		mAniDelegate.addAnimationInfo(oData, bAdd);
	}

	@Override
	public void previewAnimationInfo(AnimationInfo oData) {
		mAniDelegate.previewAnimationInfo(oData);
	}

	@Override
	public AnimationInfo getAnimationInfo(int nPage) {
		// Page 0 skips the delegate and returns a default object: nPage is 0 and every enum field
		// is null.
		if (nPage == 0) {
			return new AnimationInfo();
		}
		if (CMModelDefine.B.USE_ANIMATION_COMPONENT()) {
			return mAniDelegate.getAnimationInfo(nPage, new AnimationInfo());
		} else {
			return mAniDelegate.getAnimationInfo(nPage, new AnimationInfo());
		}
	}

	@Override
	public void slideShowStart(SlideShowData oData) {
		mAniDelegate.slideShowStart(oData);
	}

	@Override
	public void slideShowEnd(SlideShowData oData) {
		mAniDelegate.slideShowEnd(oData);
	}

	@Override
	public SlideShowData getEmptySlideShowData() {
		return new SlideShowData();
	}

	@Override
	public void playSlideShow(int nPlayType, int nPage, int nAnimationIndex, boolean isSkipEffect) {
		mAniDelegate.playSlideShow(nPlayType, nPage, nAnimationIndex, isSkipEffect);
	}

	@Override
	public void stopSlideEffect(SLIDE_EFFECT_STOP_TYPE oType) {
		mAniDelegate.stopSlideEffect(oType);
	}

	@Override
	public boolean isSlideShow(boolean bDocument) {
		return mAniDelegate.isSlideShow(bDocument);
	}

	@Override
	public void continueSlideShow() {
		mAniDelegate.continueSlideShow();
	}

	@Override
	public int getSlideAnimationCount(ANIMATION_COUNT_TYPE oType, int nIndex) {
		return mAniDelegate.getSlideAnimationCount(oType, nIndex);
	}

	@Override
	public void setSlideAnimationFrameSelect(int nFrameID) {
		mAniDelegate.setSlideAnimationFrameSelect(nFrameID);
	}

	@Override
	public TransitionInfo getTransitionInfo(int nPage) {
		return mTransDelegate.getTransitionInfo(nPage, new TransitionInfo());
	}

	@Override
	public void setTransitionInfo(int nPage, TransitionInfo oData) {
		mTransDelegate.setTransitionInfo(nPage, oData);
	}

	@Override
	public void setTrasitionMode(boolean bMode) {
		mTransDelegate.setTrasitionMode(bMode);
	}

	@Override
	public void setSlideNoteString(String szText) {
		// A null or empty note is sent for the current page as an empty string, with 1 as the
		// length argument.
		if( null == szText || szText.equals("") ) {
			mEvInterface.ISlideNoteInput( mEvInterface.IGetConfig().nCurPage, "" , 1 );
			return;
		}
		// The length is the UTF-16 char count; for example, "Hi" is sent with length 2.
		mEvInterface.ISlideNoteInput( mEvInterface.IGetConfig().nCurPage, szText, szText.length() );
	}

	@Override
	public String getSlideNoteString(int nPageIndex) {
		// 0 stands for the current page, which is read from the engine config.
		if(nPageIndex == 0)
			nPageIndex = mEvInterface.IGetConfig().nCurPage;
		return mEvInterface.IGetSlideNoteString_Editor(nPageIndex);
	}

	@Override
	public boolean isNoneEffect(SLIDE_SHOW_PLAY_TYPE oType, int nPage) {
		// Maps the play type to the engine's codes 1 to 5 in declaration order; for example, NEXT
		// becomes 2. A null oType throws NullPointerException at the switch.
		int nValue = 0;
		switch (oType) {
			case PREV:
				nValue = 1;
				break;
			case NEXT:
				nValue = 2;
				break;
			case FIRST:
				nValue = 3;
				break;
			case LAST:
				nValue = 4;
				break;
			case PAGE:
				nValue= 5;
				break;
		}
		return mEvInterface.IIsNoneEffect(nValue, nPage);
	}

	@Override
	public boolean isNextEffect() {
		return mEvInterface.IIsNextEffect();
	}
}
