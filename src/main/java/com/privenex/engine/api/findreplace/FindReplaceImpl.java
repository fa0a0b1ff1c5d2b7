/*
 * Sends find and replace requests to the engine, choosing the form by document type. Sheets get
 * every option OR-ed into one mask for ISheetFindReplace. Other documents pass each option as a
 * separate 1 or 0 to ISearchStart or ISetReplace. The setters only store values, which are read
 * when a request is built. The result handlers set m_nSearchMode, which isPossibleFind and
 * isShowProgress then read.
 */
package com.privenex.engine.api.findreplace;

import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;

public class FindReplaceImpl extends FindReplaceAPI { 

	@Override
	public void setMatchCase(boolean on) {
		m_bMatchCase = on;
	}

	@Override
	public void setMatchWhole(boolean on) {
		m_bMatchWhole = on;
	}

	@Override
	public void setHalfFullWidth(boolean on) {
		m_bHalfFullWidth = on;	
	}

	@Override
	public void setSheetFindRange(int a_findRange) {
		m_nSheetFindRange = a_findRange;
	}

	@Override
	public void setSheetFindType(int a_findType) {
		m_nSheetFindType = a_findType;
	}

	@Override
	public void setSheetFindMode(int a_findMode) {
		m_nSheetFIndMode = a_findMode;
	}

	@Override
	public boolean getMatchCase() {
		return m_bMatchCase;
	}

	@Override
	public boolean getMatchWhole() {
		return m_bMatchWhole;
	}

	@Override
	public boolean getHalfFullWidth() {
		return m_bHalfFullWidth;
	}

	@Override
	public int getSheetFindRange() {
		return m_nSheetFindRange;
	}

	@Override
	public int getSheetFindType() {
		return m_nSheetFindType;
	}

	@Override
	public int getSheetFindMode() {
		return m_nSheetFIndMode;
	}
	@Override
	public void doFind(String a_findString, boolean a_isDirectionPrev) {
		
		// Build, send, then clear the mask in that order so flags from this call never carry into
		// the next one.
		if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET) {
			setSheetFindOption(a_isDirectionPrev);
			mEvInterface.ISheetFindReplace(a_findString, null, m_nSheetOption);
			clearSheetOption();
		}else {
			// Marking stays true until stopFind clears it; getSearchMarking exposes it.
			mSearchMarking = true;
			// Whole-word, case, width and direction are each passed as 1 when on and 0 when off.
			mEvInterface.ISearchStart(a_findString, getMatchWhole()?1:0, getMatchCase()?1:0, getHalfFullWidth()?1:0, a_isDirectionPrev?1:0, 1, 0, 0, 0);
		}
	}	
	@Override
	public void doReplace(String a_findString, String a_replaceString, boolean a_isAllReplace) {
		
		if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET) {
			// Sheet replace always searches forward (direction false); the replace flag is then
			// OR-ed into the same mask before sending.
			setSheetFindOption(false);
			setSheetReplaceOption(a_isAllReplace);
			mEvInterface.ISheetFindReplace(a_findString, a_replaceString, m_nSheetOption);
			clearSheetOption();
		}else {
			mSearchMarking = true;
			// The option argument is REPLACE_OPTION ordinal: 2 for replace all, 1 for a single
			// replace.
			mEvInterface.ISetReplace(a_findString, getMatchWhole()?1:0, getMatchCase()?1:0, 0, a_replaceString, (a_isAllReplace?REPLACE_OPTION.ALL:REPLACE_OPTION.ONE).ordinal(), getHalfFullWidth()?1:0, 0, 0);
		}
		
	}
	/**
	 * Only ORs flags into m_nSheetOption and never clears it, so clearSheetOption must follow each
	 * request. Example: backward, WHOLE range, VALUE type, match case gives 8|256|0|2 = 266.
	 */
	public void setSheetFindOption(boolean a_isDirectionPrev){
		if(a_isDirectionPrev){
			m_nSheetOption = m_nSheetOption | SHEET_FIND_REPLACE_OPTION.BACKWARD.getOrdinal();
		}
		
		// CURRENT adds no flag, and a range value other than 0 or 1 adds none either.
		if(m_nSheetFindRange == SHEET_RANGE_OPTION.CURRENT.ordinal()){
			//현재 Sheet 검색
		}else if(m_nSheetFindRange == SHEET_RANGE_OPTION.WHOLE.ordinal()){
			m_nSheetOption = m_nSheetOption | SHEET_FIND_REPLACE_OPTION.WHOLE_FIND.getOrdinal();
		}
		
		// Type 0 adds IN_FORMULAS (1) and type 2 adds MEMO (512). Type 1 ORs IN_VALUES, which is
		// 0, so the mask stays unchanged.
		if(m_nSheetFindType == SHEET_TYPE_OPTION.FORMULA.ordinal()){
			m_nSheetOption = m_nSheetOption | SHEET_FIND_REPLACE_OPTION.IN_FORMULAS.getOrdinal();
		}else if(m_nSheetFindType == SHEET_TYPE_OPTION.VALUE.ordinal()){
			m_nSheetOption = m_nSheetOption | SHEET_FIND_REPLACE_OPTION.IN_VALUES.getOrdinal();
		}else if(m_nSheetFindType == SHEET_TYPE_OPTION.MEMO.ordinal()){
			m_nSheetOption = m_nSheetOption | SHEET_FIND_REPLACE_OPTION.MEMO.getOrdinal();
		}
		
		if(getMatchCase()){
			m_nSheetOption = m_nSheetOption | SHEET_FIND_REPLACE_OPTION.MATCH_CASE.getOrdinal();
		}
		
		if(getMatchWhole()){
			m_nSheetOption = m_nSheetOption | SHEET_FIND_REPLACE_OPTION.MATCH_CELLS.getOrdinal();
		}
		
		if(getHalfFullWidth()){
			m_nSheetOption = m_nSheetOption | SHEET_FIND_REPLACE_OPTION.FULL_WITDH.getOrdinal();
		}
	}
	
	/**
	 * Runs after setSheetFindOption so that the replace flag joins the find flags: for example 32
	 * for one replace, or 16 for all.
	 */
	public void setSheetReplaceOption(boolean a_isAllReplace){
		
		if(a_isAllReplace){
			m_nSheetOption = m_nSheetOption | SHEET_FIND_REPLACE_OPTION.REPLACE_ALL.getOrdinal();
		}else{
			m_nSheetOption = m_nSheetOption | SHEET_FIND_REPLACE_OPTION.REPLACE_ONE.getOrdinal();
		}
	}
	
	public void clearSheetOption(){
		m_nSheetOption = 0;
	}
	private onSearchResultListener mSearchListener = null;
	private onReplaceResultListener mReplaceListener = null;
	
	@Override
	public void setSearchResultListener(onSearchResultListener a_listener){
		mSearchListener = a_listener;
	}
	@Override
	public void setReplaceResultListener(onReplaceResultListener a_listener){
		mReplaceListener = a_listener;
	}
	/**
	 * Every event first resets the mode to MOVE, so a new find is allowed. Only PROGRESS (3)
	 * overrides this, which makes isShowProgress true. Codes with no branch here, such as CANCEL
	 * or NEXTPAGE, change only the mode.
	 */
	@Override
	public void onSearchEvent(int a_searchType) {
		m_nSearchMode = SEARCH_TYPE.MOVE.getOrdinal();
		if(a_searchType == SEARCH_TYPE.FAIL.getOrdinal()){
			mSearchListener.onSearchFail();
		}else if(a_searchType == SEARCH_TYPE.MOVE.getOrdinal()){
			mSearchListener.onSearchMove();
		}else if(a_searchType == SEARCH_TYPE.NO.getOrdinal()){
			mSearchListener.onSearchNo();
		}else if(a_searchType == SEARCH_TYPE.PROGRESS.getOrdinal()){
			m_nSearchMode = SEARCH_TYPE.PROGRESS.getOrdinal();
			mSearchListener.onSearchProgress();
		}else if(a_searchType == SEARCH_TYPE.END.getOrdinal()){
			mSearchListener.onSearchEnd();
		}else if(a_searchType == SEARCH_TYPE.NO_PREV.getOrdinal()){
			mSearchListener.onSearchNoPrev();
		}
	}
	
	/**
	 * The mode is reset to MOVE as in onSearchEvent. Code 80 maps to exceed-limit, 49 to
	 * replace-all and 51 to a single replace.
	 */
	@Override
	public void onReplaceEvent(int a_searchType, int a_replaceAllCount) {
		m_nSearchMode = SEARCH_TYPE.MOVE.getOrdinal();
		if(a_searchType == SEARCH_TYPE.REPLACE_ALL_EXCEED_LIMIT.getOrdinal()){
			mReplaceListener.onReplaceExceedLimit();
		}else if(a_searchType == SEARCH_TYPE.REPLACE_ALL.getOrdinal()){
			mReplaceListener.onReplaceAll();
		}else if(a_searchType == SEARCH_TYPE.REPLACE.getOrdinal()){
			mReplaceListener.onReplace();
		}
	}
	@Override
	public boolean isPossibleFind() {
		// True after construction or cancelFindMode (START, 255) and after any result event except
		// PROGRESS; false while the mode is PROGRESS (3).
		if(m_nSearchMode == SEARCH_TYPE.MOVE.getOrdinal() || m_nSearchMode == SEARCH_TYPE.START.getOrdinal()){
			return true;
		}
		return false;
	}
	@Override
	public void cancelFindMode() {
		m_nSearchMode = SEARCH_TYPE.START.getOrdinal();
	}
	private boolean mSearchMarking = false;
	
	@Override
	public void stopFind() {
		// Clears the marking flag before asking the engine to stop, so getSearchMarking reports
		// false from here on.
		mSearchMarking = false;
		mEvInterface.ISearchStop();
	}
	
	@Override
	public void setSearchMoveMode(){
		m_nSearchMode = SEARCH_TYPE.MOVE.getOrdinal();
	}
	
	@Override
	public boolean isShowProgress(){
		if(m_nSearchMode == SEARCH_TYPE.PROGRESS.getOrdinal()){
			return true;
		}
		return false;
	}
	
	@Override
	public boolean getSearchMarking(){
		return mSearchMarking;
	}
}
