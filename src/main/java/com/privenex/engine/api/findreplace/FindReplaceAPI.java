/*
 * Defines the contract for find and replace and hands out one shared FindReplaceImpl instance.
 * Callers set match options and a sheet range and type, then call doFind or doReplace. The integer
 * codes passed to onSearchEvent or onReplaceEvent update m_nSearchMode and notify the registered
 * listeners. The nested enums supply the bit flags and result codes that both directions compare
 * against.
 */
package com.privenex.engine.api.findreplace;

import com.privenex.engine.api.BaseEngineAPI;

public abstract class FindReplaceAPI extends BaseEngineAPI {
	private static volatile FindReplaceAPI mInstance = null;
	
	/**
	 * Double-checked locking: the volatile field lets the unlocked first check see a fully built
	 * object, and the second check inside the lock stops two racing threads from each creating
	 * one.
	 */
	public static FindReplaceAPI getInstance() {
        if(mInstance == null) {
            synchronized(FindReplaceAPI.class) {
                if(mInstance == null) {
                	mInstance = new FindReplaceImpl();
                }
            }
        }
        return mInstance;
    }
	
	/**
	 * Bit mask built from SHEET_FIND_REPLACE_OPTION values for one sheet call; the implementation
	 * resets it to 0 after every call.
	 */
	protected int m_nSheetOption = 0; 
	protected boolean m_bMatchCase = false;
	protected boolean m_bMatchWhole = false;
	protected boolean m_bHalfFullWidth = false;
	/**
	 * Holds a SHEET_RANGE_OPTION ordinal: 0 for CURRENT, 1 for WHOLE.
	 */
	protected int m_nSheetFindRange = 0;
	/**
	 * Holds a SHEET_TYPE_OPTION ordinal: 0 FORMULA, 1 VALUE, 2 MEMO.
	 */
	protected int m_nSheetFindType = 0;
	protected int m_nSheetFIndMode = 0;
	
	/**
	 * Each value is a distinct power of two, except IN_VALUES at 0, so flags can be OR-ed into one
	 * int. For example BACKWARD, MATCH_CASE and IN_FORMULAS give 8+2+1 = 11; getOrdinal returns
	 * this assigned value, not the enum's position.
	 */
	protected enum SHEET_FIND_REPLACE_OPTION {
		IN_VALUES(0),
	    IN_FORMULAS(1),
	    MATCH_CASE(2),
	    MATCH_CELLS(4),
	    BACKWARD(8),//뒤에서 부터.
	    REPLACE_ALL(16),                // 모두 바꾸기
	    REPLACE_ONE(32),                // 한 번 바꾸기
	    START_FIRST(64),                // 첫셀에서 부터 시작.
	    FIND_COL(128),                  // Get COL
	    WHOLE_FIND(256),      // 워크시트 전체를 찾음.
	    MEMO(512),
	    FIND_ROW(1024),
	    FULL_WITDH(2048);
		
		private final int nNum;
		
		SHEET_FIND_REPLACE_OPTION( int nNum ) { this.nNum = nNum; }
		protected int getOrdinal() { return nNum; } 
	}
	
	protected enum SHEET_RANGE_OPTION {
		CURRENT,
		WHOLE;
	}
	
	protected enum SHEET_TYPE_OPTION {
		FORMULA,
		VALUE,
		MEMO;
	}
	
	public abstract void setMatchCase( boolean on );
	public abstract void setMatchWhole( boolean on );
	public abstract void setHalfFullWidth( boolean on );
	
	public abstract void setSheetFindRange( int a_findRange );
	public abstract void setSheetFindType( int a_findType );
	public abstract void setSheetFindMode( int a_findMode );
	
	public abstract boolean getMatchCase();
	public abstract boolean getMatchWhole();
	public abstract boolean getHalfFullWidth();
	
	public abstract int getSheetFindRange();
	public abstract int getSheetFindType();
	public abstract int getSheetFindMode();
	
	public abstract void doFind(String a_findString, boolean a_isDirectionPrev);
	public abstract void doReplace(String a_findString, String a_replaceString, boolean a_isAllReplace);
	public abstract void cancelFindMode();
	public abstract void stopFind();
	public abstract boolean getSearchMarking();

	public abstract void setSearchResultListener(onSearchResultListener a_listener);
	public abstract void setReplaceResultListener(onReplaceResultListener a_listener);
	public abstract void setSearchMoveMode();
	
	public abstract void onSearchEvent(int a_searchType);
	public abstract void onReplaceEvent(int a_searchType, int a_replaceAllCount);
	public abstract boolean isPossibleFind();
	public abstract boolean isShowProgress();
	
	public interface onSearchResultListener{
		public void onSearchFail();
		public void onSearchMove();
		public void onSearchNo();
		public void onSearchProgress();
		public void onSearchEnd();
		public void onSearchNoPrev();
	}
	
	public interface onReplaceResultListener{
		public void onReplaceExceedLimit();
		public void onReplaceAll();
		public void onReplace();
	}
	
	/**
	 * Codes compared with the integers passed to onSearchEvent and onReplaceEvent; getOrdinal
	 * returns the assigned code, so FAIL is 0 and END is 16.
	 */
	protected enum SEARCH_TYPE {
		FAIL(0),
		MOVE(1),
		NO(2),
		PROGRESS(3),
		END(16),
		CANCEL(17),
		NEXTPAGE(32),
		LAST(48),
		REPLACE_ALL(49),
		NO_PREV(50),
		REPLACE(51),
		RESULT(64),
        RESULT_AND_GO_COMPLETE(65),
        FILE_FILE_END_PART(66),
        LIST_MAKE(67),
        REPLACE_ALL_EXCEED_LIMIT(80),
		START(255);
		
		private final int nNum;
		
		SEARCH_TYPE( int nNum ) { this.nNum = nNum; }
		protected int getOrdinal() { return nNum; } 
	}
	
	/**
	 * Only ordinal() is used: ONE is 1 and ALL is 2 when sent by the non-sheet replace path.
	 */
	protected enum REPLACE_OPTION {
		NONE,
		ONE,
	    ALL;
	}
	
	/**
	 * Starts at START (255); isPossibleFind accepts START or MOVE as the states in which a new
	 * find may begin.
	 */
	protected int m_nSearchMode = SEARCH_TYPE.START.getOrdinal();
}
