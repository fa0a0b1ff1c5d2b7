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
public abstract class SlideManagerAPI extends BaseEngineAPI {

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Member variable
	////////////////////////////////////////////////////////////////////////////////////////////////////

	private static volatile SlideManagerAPI mInstance = null;

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Enumeration
	////////////////////////////////////////////////////////////////////////////////////////////////////

	/** @brief 슬라이드 편집 타입 지정  */
	protected static enum MANAGER_TYPE {
		/**
		 * Like the other enums here, this one is protected, so it is visible only in this package
		 * and in subclasses. No public method takes it as a parameter.
		 */
		DUPLICATE,
		INSERT,
		DELETE,
		MOVE_NEXT,
		MOVE_PREV,
		MOVE_EX,
		LAYOUT,
		COPY,
		CUT,
		PASTE
	}

	/**
	 * masterSlideElementInsert takes its function type as a raw int, not as a constant of this
	 * enum.
	 */
	protected static enum MASTER_FUNC_TYPE {
		NONE,
		MASTER_INSERT,
		MASTER_KEEP,	
		MASTER_LAYOUT_RENAME,
		MASTER_ELEMENT,	
		MASTER_DELETE,	
		LAYOUT_INSERT,	
		LAYOUT_DUPLICATE,
		LAYOUT_DELETE,	
		LAYOUT_TITLE,	
		LAYOUT_FOTTER,	
		LAYOUT_ELEMENT,
		LAYOUT_MASTER_BG_HIDE
	}

	protected static enum TEMPLATE_TYPE {
		NONE,
		TITLE,
		TITLE_OBJECT,
		SECTION_HEADER,
		TWO_OBJECTS,
		TWO_TEXT_TWO_OBJECTS,
		TITLE_ONLY,
		BLANK,
		TITLE_OBJECT_CAPTION,
		PICTURE_CAPTION,
		VERTICALTEXT,
		VERTICALTITLE_TEXT,
		OBJECT,
		MASTER_LAYOUT
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// OVERRIDE
	////////////////////////////////////////////////////////////////////////////////////////////////////

    /** @brief 인스턴스 반환
     * @return SlideManagerAPI 객체 */
    public static SlideManagerAPI getInstance() {
        // This uses the same lazy double-checked creation as SlideAPI. Without volatile, another
        // thread could see a partly built SlideManagerImpl. Every call after the first returns the
        // same object.
        if (mInstance == null) {
            synchronized (SlideManagerAPI.class) {
                if (mInstance == null) {
                    mInstance = new SlideManagerImpl();
                }
            }
        }
        return mInstance;
    }

    /** @brief 슬라이드 잘라내기 (편집) */
	public abstract void slideCut(int nPage);
	/** @brief 슬라이드 복사하기 (편집) */
	public abstract void slideCopy(int nPage);
	/** @brief 슬라이드 붙여넣기 (편집) */
	public abstract void slidePaste(int nPage);
	/** @brief 슬라이드 삭제하기 (편집) */
	public abstract void slideDelete(int nStartPage, int nMovePage);
	/** @brief 슬라이드 중복하기 (편집) */
	public abstract void slideDuplication(int nStartPage, int nMovePage);
	/** @brief 슬라이드 감추기 (편집) */
	public abstract void slideHide(int nPage, boolean bHide);
	/** @brief 슬라이드 이동하기 (편집) */
	public abstract void slideMove(int nPageIndex);
	/** @brief 선택된 마지막 슬라이드 */
	public abstract void slideLastPageMove();
	/** @brief Master Slide 잘라내기 (편집) */
	public abstract void masterSlideCut(int nMasterIndex, int nLayoutIndex, int nShapeID);
	/** @brief Master Slide 카피하기 (편집) */
	public abstract void masterSlideCopy(int nMasterIndex, int nLayoutIndex, int nShapeID);
	/** @brief Master Slide 붙여넣기 (편집) */
	public abstract void masterSlidePaste(int nMasterIndex, int nLayoutIndex, int nShapeID);
	/** @brief Master Slide 삭제 (편집) */
	public abstract void masterSlideDelete();
	/** @brief Master Slide 삽입 (편집) */
	public abstract void masterSlideInsert();
	/** @brief Master Slide 레이아웃 삽입 (편집) */
	public abstract void masterSlideLayoutInsert();
	/** @brief Master Slide 엘리먼트 삽입 (편집) */
	public abstract void masterSlideElementInsert(int nFunctionType);

	/** @brief 슬라이드 복제 가능한지 판별을 위한 함수 */
	public abstract boolean canDuplicate();

	/** @brief 슬라이드의 복제 함수 */
	public abstract void doDuplicate();

	/**
	 * This checks one master and layout index pair, like the indices the master cut, copy and
	 * paste calls take. masterSlideDelete itself takes no indices.
	 */
	public abstract boolean canMasterSlideDelete(int nMasterIndex, int nLayoutIndex);
}
