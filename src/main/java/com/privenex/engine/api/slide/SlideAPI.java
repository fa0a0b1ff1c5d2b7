package com.privenex.engine.api.slide;

import com.privenex.engine.api.BaseEngineAPI;

/**
 * <pre>
 * 슬라이드 관련 기능을 처리하는 public 객체
 * 
 * - 슬라이드 작업 외, 대기 모드 기능에 대한 결과값을 내부에서 요청하여 저장하는 곳이고
 * - 외부 응용 프로그램에서 참조하는 위치는 따로.. (CSlideEngine..)
 * </pre>
 */
public abstract class SlideAPI extends BaseEngineAPI {

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Member variable
	////////////////////////////////////////////////////////////////////////////////////////////////////

	private static volatile SlideAPI mInstance = null;

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Enumeration
	////////////////////////////////////////////////////////////////////////////////////////////////////

	/** @brief 애니메이션 카운트 타입 지정 */
	public static enum ANIMATION_COUNT_TYPE {
		LIST,
		FRAME,
		FRAME_INDEX
	}

	/** @brief 애니메이션 진출입 방향 지정 */
	public static enum ANIMATION_DIRECTION_TYPE {
		/**
		 * The first 27 constants, NONE through VERTICAL_OUT, have the same names in the same order
		 * as in ANIMATION_EXT_PRESET_SUB_TYPE. Keep the two lists aligned when editing either one.
		 */
		NONE,
		FROM_BOTTOM,
		FROM_LEFT,
		FROM_RIGHT,
		FROM_TOP,
		FROM_BOTTOMLEFT,
		FROM_BOTTOMRIGHT,
		FROM_TOPLEFT,
		FROM_TOPRIGHT,
		TO_BOTTOM,
		LEFT,
		RIGHT,
		TO_TOP,
		TO_BOTTOMLEFT,
		TO_DOWNRIGHT,
		TO_TOPLEFT,
		TO_TOPRIGHT,
		FLOAT_UP,
		FLOAT_DOWN,
		HORIZONTAL,
		VERTICAL,
		IN,
		OUT,
		HORIZONTAL_IN,
		HORIZONTAL_OUT,
		VERTICAL_IN,
		VERTICAL_OUT
	}

	/** @brief 애니메이션 Extended Preset 클래스 타입 지정 */
	public static enum ANIMATION_EXT_PRESET_CLASS_TYPE {
		NONE,
		EMPHASIS,
		ENTERANCE,
		EXIT,
		MEDIACALL,
		PATH,
		VERB
	}
	/** @brief 애니메이션 Extended Preset 애니메이션 타입 지정 */
	public static enum ANIMATION_EXT_PRESET_ID_TYPE {
		/**
		 * These names follow ANIMATION_TYPE but leave out SHAPES and add CIRCLE, BOX, DIAMOND and
		 * PLUS after NOT_SUPPORT. Ordinals therefore split after WIPE. For example, WHEEL is 7
		 * here and 8 in ANIMATION_TYPE.
		 */
		NONE,
		APPEAR,
		FADE,
		FLY_IN,
		FLOAT_IN,
		BREAKS,
		WIPE,
		WHEEL,
		RANDOM_BARS,
		GROW_TURN,
		ZOOM,
		ROTATE,
		BOUNCE,
		PULSE,
		COLOR_PULSE,
		TEETER,
		GROW_SHRINK,
		DESATURATE,
		DARKEN,
		LIGHTEN,
		TRANSPARENCY,
		OBJECT_COLOR,
		COMPLEMENTARY_COLOR,
		LINE_COLOR,
		FILL_COLOR,
		BRUSH_COLOR,
		FONT_COLOR,
		UNDERLINE,
		BOLD_FLASH,
		BOLD_REVEAL,
		WAVES,
		BLINK,
		DISAPPEAR,
		FLY_OUT,
		FLOAT_OUT,
		SHRINK_TURN,
		LINEDOWN,
		OVALDOWN,
		ROTATEDOWN,
		REPEATHORIZONTALFIGU,
		BUZZSAW,
		NOT_SUPPORT,
		CIRCLE,
		BOX,
		DIAMOND,
		PLUS
	}
	/** @brief 애니메이션 Extended Preset 애니메이션 소팅 타입 지정 */
	public static enum ANIMATION_EXT_PRESET_SUB_TYPE {
		/**
		 * This is the direction list extended with the spoke counts and the vanishing points. The
		 * names SPOKES_1 through SLIDE_CENTER repeat ANIMATION_SPOKES_TYPE and
		 * ANIMATION_VANISHING_POINT_TYPE, but the ordinals differ. For example, SPOKES_1 is 27
		 * here and 1 there.
		 */
		NONE,
		FROM_BOTTOM,
		FROM_LEFT,
		FROM_RIGHT,
		FROM_TOP,
		FROM_BOTTOMLEFT,
		FROM_BOTTOMRIGHT,
		FROM_TOPLEFT,
		FROM_TOPRIGHT,
		TO_BOTTOM,
		LEFT,
		RIGHT,
		TO_TOP,
		TO_BOTTOMLEFT,
		TO_DOWNRIGHT,
		TO_TOPLEFT,
		TO_TOPRIGHT,
		FLOAT_UP,
		FLOAT_DOWN,
		HORIZONTAL,
		VERTICAL,
		IN,
		OUT,
		HORIZONTAL_IN,
		HORIZONTAL_OUT,
		VERTICAL_IN,
		VERTICAL_OUT,
		SPOKES_1,
		SPOKES_2,
		SPOKES_3,
		SPOKES_4,
		SPOKES_8,
		OBJECT_CENTER,
		SLIDE_CENTER
	}

	/** @brief 애니메이션 기본효과 타입 지정 */
	public static enum ANIMATION_PRESET_TYPE {
		/**
		 * This differs from ANIMATION_EXT_PRESET_CLASS_TYPE only by CUSTOM_PATH. So VERB is 7 here
		 * but 6 there, and values must be mapped by name, not by ordinal.
		 */
		NONE,
		EMPHASIS,
		ENTERANCE,
		EXIT,
		MEDIACALL,
		PATH,
		CUSTOM_PATH,
		VERB
	}

	/** @brief 애니메이션 회전 방향 및 각도 지정 */
	public static enum ANIMATION_ROTATE_TYPE {
		NONE,
		CLOCKWISE_90,
		CLOCKWISE_180,
		CLOCKWISE_360,
		CLOCKWISE_720,
		COUNTERCLOCKWISE_90,
		COUNTERCLOCKWISE_180,
		COUNTERCLOCKWISE_360,
		COUNTERCLOCKWISE_720
	}

	/** @brief 애니메이션 확대/축소 비율 지정 */
	public static enum ANIMATION_SCALE_TYPE {
		NONE,
		SNIPPETY,
		SMALL,
		NORMAL,
		LARGE,
		HUGE
	}

	/** @brief 애니메이션 도형 타입 지정 */
	public static enum ANIMATION_SHAPE_TYPE {
		NONE,
		CIRCLE,
		BOX,
		DIAMOND,
		PLUS
	}

	/** @brief 애니메이션 퍼지는 방향 선 지정 */
	public static enum ANIMATION_SPOKES_TYPE {
		NONE,
		SPOKES_1,
		SPOKES_2,
		SPOKES_3,
		SPOKES_4,
		SPOKES_8
	}

	/** @brief 애니메이션 투명도 지정 */
	public static enum ANIMATION_TRANSPARENT_TYPE {
		NONE,
		QUARTER,
		HALF,
		THREE_QUARTER,
		FULL
	}

	/** @brief 애니메이션 실행 타입 지정 */
	public static enum ANIMATION_TRIGGER_TYPE {
		/**
		 * There is no NONE constant here. A new AnimationInfo leaves oTriggerType null, like its
		 * other enum fields.
		 */
		CLICKEFFECT,
		WITHEFFECT,
		AFTETEFFECT
	}

	/** @brief 애니메이션 타입 지정 */
	public static enum ANIMATION_TYPE {
		NONE,
		APPEAR,
		FADE,
		FLY_IN,
		FLOAT_IN,
		BREAKS,
		WIPE,
		SHAPES,
		WHEEL,
		RANDOM_BARS,
		GROW_TURN,
		ZOOM,
		ROTATE,
		BOUNCE,
		PULSE,
		COLOR_PULSE,
		TEETER,
		GROW_SHRINK,
		DESATURATE,
		DARKEN,
		LIGHTEN,
		TRANSPARENCY,
		OBJECT_COLOR,
		COMPLEMENTARY_COLOR,
		LINE_COLOR,
		FILL_COLOR,
		BRUSH_COLOR,
		FONT_COLOR,
		UNDERLINE,
		BOLD_FLASH,
		BOLD_REVEAL,
		WAVES,
		BLINK,
		DISAPPEAR,
		FLY_OUT,
		FLOAT_OUT,
		SHRINK_TURN,
		LINEDOWN,
		OVALDOWN,
		ROTATEDOWN,
		REPEATHORIZONTALFIGU,
		BUZZSAW,
		NOT_SUPPORT
	}

	/** @brief 애니메이션 오브텍트 중심점 지정 */
	public static enum ANIMATION_VANISHING_POINT_TYPE {
		NONE,
		OBJECT_CENTER,
		SLIDE_CENTER
	}

	/** @brief 슬라이드 쇼 종료 시 멈추는 위치 지정 */
	public static enum SLIDE_EFFECT_STOP_TYPE {
		NORMAL,
		NEXT_WAITING,
		PREV_WAITING,
		END_WAITING
	}

	/** @brief 슬라이드 쇼 실행 타입 지정 */
	public static enum SLIDE_SHOW_PLAY_TYPE {
		/**
		 * isNoneEffect turns these constants into the codes 1 to 5 with an explicit switch, so
		 * reordering them does not change those codes. playSlideShow takes a raw int instead of
		 * this enum.
		 */
		PREV,
		NEXT,
		FIRST,
		LAST,
		PAGE
	}

	/** @brief 트렌지션 효과 지정 */
	public static enum TRANSITION_EFFECT_TYPE {
		NONE,
		CROP,
		FADE,
		PUSH,
		WIPE,
		BREAKS,
		APPEAR,
		RANDOMBARS,
		SHAPES,
		UNCOVER,
		COVER,
		BLINK,
		DISSOLVE,
		CHECKERBOARD,
		BLINDS,
		CLOCK,
		WATER,
		HONEYCOMB,
		GLITTER,
		MAIZE,
		SHRED,
		SWITCH,
		FLIP,
		GALLERY,
		CUBE,
		DOORS,
		BOX,
		ZOOM,
		GOTO,
		FERRISWHEEL,
		CONVEYOR,
		ROTATE,
		WINDOW,
		ORBIT,
		FLYTHROUGH,
		FALLOVER,
		DRAPE,
		CURTAINS,
		WIND,
		PRESTIGE,
		FRACTURE,
		CRUSH,
		PEELOFF,
		PAGECURL,
		AIRPLANE,
		ORIGAMI,
		COMB,
		RANDOM,
		ETC
	}

	/** @brief 트렌지션 효과 Option 지정 */
	public static enum TRANSITION_OPTION_TYPE {
		NONE,
		SOFTEN,
		THROUGH_BLACK,
		FROM_RIGHT,
		FROM_TOP,
		FROM_LEFT,
		FROM_BOTTOM,
		FROM_TOPRIGHT,
		FROM_TOPLEFT,
		FROM_BOTTOMLEFT,
		FROM_BOTTOMRIGHT,
		CENTER,
		RIGHT,
		LEFT,
		SMOOTHLY_FROM_RIGHT,
		SMOOTHLY_FROM_LEFT,
		THROUGH_BLACK_FROM_RIGHT,
		THROUGH_BLACK_FROM_LEFT,
		HEXAGONS_FROM_RIGHT,
		HEXAGONS_FROM_TOP,
		HEXAGONS_FROM_BOTTOM,
		HEXAGONS_FROM_LEFT,
		DIAMONDS_FROM_RIGHT,
		DIAMONDS_FROM_TOP,
		DIAMONDS_FROM_BOTTOM,
		DIAMONDS_FROM_LEFT,
		VERTICAL,
		HORIZONTAL,
		VERTICAL_IN,
		VERTICAL_OUT,
		HORIZONTAL_IN,
		HORIZONTAL_OUT,
		STRIPS_IN,
		STRIPS_OUT,
		PARTICLES_IN,
		PARTICLES_OUT,
		IN,
		OUT,
		IN_WITH_BOUNCE,
		OUT_WITH_BOUNCE,
		CIRCLE,
		DIAMOND,
		PLUS,
		CLOCKWISE,
		COUNTER_CLOCKWISE,
		WEDGE,
		PAGECURLDOUBLE_LEFT,
		PAGECURLDOUBLE_RIGHT,
		PAGECURLSINGLE_LEFT,
		PAGECURLSINGLE_RIGHT
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Internal Class
	////////////////////////////////////////////////////////////////////////////////////////////////////

	/** 실행 하고 있는 애니메이션 정보 */
	public class AnimationInfo {
		/** 선택한 페이지  */
		public int nPage = 0;
		/** 애니메이션 타입 */
		public ANIMATION_TYPE oAnimationType;
		/** 방향 타입 */
		public ANIMATION_DIRECTION_TYPE oDirection;
		/** 도형 타입 */
		public ANIMATION_SHAPE_TYPE oShapeType;
		/** 선택 타입 */
		public ANIMATION_SPOKES_TYPE oSpokes;
		/** 소실점 타입 */
		public ANIMATION_VANISHING_POINT_TYPE oPointType;
		/** 기본 효과 타입 */
		public ANIMATION_PRESET_TYPE oPreset;
		/** 확장 효과 클래스 타입 */
		public ANIMATION_EXT_PRESET_CLASS_TYPE oPresetClassType;
		/** 확장 효과 ID 타입 */
		public ANIMATION_EXT_PRESET_ID_TYPE oPresetIDType;
		/** 확장 효과 속성 타입 */
		public ANIMATION_EXT_PRESET_SUB_TYPE oPresetSubType;
		/** 투명도 타입 */
		public ANIMATION_TRANSPARENT_TYPE oTranparent;
		/** 실행 타입 */
		public ANIMATION_TRIGGER_TYPE oTriggerType;
		/** X 확대/축소 비율 */
		public ANIMATION_SCALE_TYPE oScaleX;
		/** Y 확대/축소 비율 */
		public ANIMATION_SCALE_TYPE oScaleY;
		/** 회전 방향 및 각도 */
		public ANIMATION_ROTATE_TYPE oAngle;
		/** 재생 시간 */
		public int nDuration;
		/** 실행전 대기시간 */
		public int nDelay;
		/** 색상 */
		public long nColor;
		/** 오브젝트 index */
		public int nOrder;
		/** Frame 정보 */
		public int nFrameType; //FrameCount::Type
		public int nFrameID; //FrameCount::ID
	}

	/**
	 * This is an inner class, not a static one, so creating it needs an enclosing SlideAPI
	 * instance. getEmptySlideShowData supplies one with every field 0 or false.
	 */
	public class SlideShowData {
		/** 넓이  */
		public int nWidth;
		/** 높이 */
		public int nHeight;
		/** 시작페이지 */
		public int nStartPage;
		/** Dual View Width */
		public int nDualViewWidth;
		/** Dual View Height */
		public int nDualViewHeight;
		/** Dual View Preview */
		public int nPreview;
		/** Skip Effect */
		public boolean bIsSkipEffect;
		/** External GL Mode */
		public boolean bExternalGL;
		/** Custom Slide Show 의 Index */
		public int nCustomShowIndex;
	}

	/** 트렌지션 효과와 관련한 정보 */
	public class TransitionInfo {
		/** 효과 타입 */
		public TRANSITION_EFFECT_TYPE oEffectType;
		/** OPTION 타입 */
		public TRANSITION_OPTION_TYPE oOptionType;
		/** 진행 시간 */
		public int nDuration;
		/** Advance 정보 타입 */
		public int bAdvClick;
		/** Advance TIme 타입 */
		public int bAdvTime;
		/** 시간 */
		public int nAdvTime;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// OVERRIDE
	////////////////////////////////////////////////////////////////////////////////////////////////////

    SlideAPI() {}

    /** @brief 인스턴스 반환
     * @return SlideAPI 객체 */
    public static SlideAPI getInstance() {
        // The field is volatile so a thread that skips the lock never sees a half-built SlideImpl.
        // The second null check stops two threads that both passed the first check from each
        // creating one. After the first call, every caller gets the same object.
        if (mInstance == null) {
            synchronized (SlideAPI.class) {
                if (mInstance == null) {
                    mInstance = new SlideImpl();
                }
            }
        }
        return mInstance;
    }

	public abstract void addAnimationInfo(AnimationInfo oData, boolean bAdd);
	public abstract void previewAnimationInfo(AnimationInfo oData);
	/**
	 * In SlideImpl, page 0 returns an unfilled AnimationInfo without asking the delegate.
	 */
	public abstract AnimationInfo getAnimationInfo(int nPage);
	public abstract SlideShowData getEmptySlideShowData();
	/** @brief 슬라이드 쇼 시작 (Edit -> Presentation) */
	public abstract void slideShowStart(SlideShowData stSlideShowData);
	/** @brief 슬라이드 쇼 중지 (Presentation -> Edit) */
	public abstract void slideShowEnd(SlideShowData stSlideShowData);
	/** @brief 슬라이드 쇼 실행 */
	public abstract void playSlideShow(int nPlayType, int nPage, int nAnimationIndex, boolean isSkipEffect);
	/** @brief 슬라이드 쇼 애니메이션 중지 */
	public abstract void stopSlideEffect(SLIDE_EFFECT_STOP_TYPE oType);
	/** @brief 슬라이드 쇼 애니메이션 진행 */
	public abstract void continueSlideShow();
	/** @brief 슬라이드 쇼 여부 */
	public abstract boolean isSlideShow(boolean bDocument);
	/** @brief 슬라이드 애니메이션 카운트 */
	public abstract int getSlideAnimationCount(ANIMATION_COUNT_TYPE oType, int nIndex);
	/** @brief 슬라이드 애니메이션 프레임 선택 */
	public abstract void setSlideAnimationFrameSelect(int nFrameID);
	/**
	 * In SlideImpl, each call hands the delegate a new TransitionInfo.
	 */
	public abstract TransitionInfo getTransitionInfo(int nPage);
	public abstract void setTransitionInfo(int nPage, TransitionInfo oData);
	public abstract void setTrasitionMode(boolean bMode);
	/** @brief 설명 텍스트 설정 */
	public abstract void setSlideNoteString(String sNote);
	/** @brief 설명 텍스트 가져오기 from Engine */
	public abstract String getSlideNoteString(int nPageIndex);
	/** @brief 효과가 없는지 판단 */
	public abstract boolean isNoneEffect(SLIDE_SHOW_PLAY_TYPE oType, int nPage);
	/** @brief 다음 효과가 있는지 없는지 판단 */
	public abstract boolean isNextEffect();

}
