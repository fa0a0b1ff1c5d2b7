/*
 * Carries out memo commands for the editors. A sheet uses dedicated comment calls on the engine
 * interface. Other document types send a MemoCommandType ordinal to IMemoCommand, together with
 * the MEMO_CMD_DATA object from getMemoCmdData, and read the results back from that same object.
 * The active id in m_nActiveMemoId is the input for deleteMemo, setMemo and the next and previous
 * lookups. The delete paths and clearMemo reset it to -1.
 */
package com.privenex.engine.api.memo;

import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;
import com.privenex.office.evengine.EV.MEMO_CMD_DATA;
import com.privenex.office.evengine.EvInterface;
import com.privenex.porting.B2BConfig;

class MemoImpl extends MemoAPI{

	@Override
	public void insertMemo(String strMemo)
	{
	    // a sheet uses the spreadsheet comment commands
	    if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET)
	    {
	        mEvInterface.ISheetInsertCommentText(strMemo);
	    }
	    else
	    {
			MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
			memoData.bShow = true;
			mEvInterface.IMemoCommand(MemoCommandType.SET_SHOW.ordinal(), memoData);
	
	        // The author comes from B2BConfig when that returns non-null, otherwise a fixed
	        // default string is used; a null memo text is sent as an empty string.
	        String author = B2BConfig.USE_SetMemoAuthor();
	        if(author != null) 
	            memoData.szAuthor = author;
	        else
	            memoData.szAuthor = "Polaris Office";
	        
			memoData.strMemo = (strMemo == null? "":strMemo);
			mEvInterface.IMemoCommand(MemoCommandType.ADD.ordinal(), memoData);
	    }
	}

	@Override
	public void nextMemo()
	{
	   if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET)
        {
            mEvInterface.IGetNextCommentText();
        }
	   else
	   {
	       // Only sheets have separate next and previous calls; here no field is set, so the
	       // engine gets GOTO_MEMO with memoData as it stands.
	       mEvInterface.IMemoCommand(MemoCommandType.GOTO_MEMO.ordinal(), mEvInterface.getMemoCmdData());
	   }
	}

	@Override
	public void prevMemo()
	{
        if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET)
        {
            mEvInterface.IGetPrevCommentText();
        }
        else
        {
            mEvInterface.IMemoCommand(MemoCommandType.GOTO_MEMO.ordinal(), mEvInterface.getMemoCmdData());
        }
	}

	@Override
	public void deleteMemo()
	{
        if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET)
        {
            mEvInterface.ISheetDeleteCommentText();
        }
        else
        {
			MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
			// Deletes the memo held in the Java-side active id, then resets that id to -1.
			memoData.nMemoId = getActiveMemoId();
			mEvInterface.IMemoCommand(MemoCommandType.DELETE.ordinal(), memoData);
			setActiveMemoId(-1);
        }
	}

	@Override	
	public String getMemo()
	{		
	    if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET)
	    {
	        return mEvInterface.IGetCommentText();	            
	    }
        // Non-sheet types return null here; their memo text is read through getActiveMemo instead.
        return null;
	}

	@Override
	public int hasMemo()
	{
        if(getDocType() == UI_EDITOR_TYPE.EDITOR_SHEET)
        {
            // Sheets read an engine flag, while every other document type reports 0.
            return mEvInterface.IBrGetFlag(256);
        }
	
        return 0;
	}

	@Override
	public String getActiveMemo(int nMemoId)
	{
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		memoData.nMemoId = nMemoId;
		
		// Makes nMemoId the engine's active memo before reading its text, and leaves
		// m_nActiveMemoId unchanged.
		mEvInterface.IMemoCommand(MemoCommandType.SET_ACTIVE_ID.ordinal(), memoData);
		mEvInterface.IMemoCommand(MemoCommandType.GET_STRING.ordinal(), memoData);
		
		return memoData.strMemo;

	}

	@Override	
	public boolean isMemoEditable()
	{
		
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();		
		mEvInterface.IMemoCommand(MemoCommandType.IS_SHOW.ordinal(), memoData);
		boolean bShowMemo = memoData.bShow;
		
		// Returns true only when memos are shown and GET_ID returns an id other than -1; when
		// memos are hidden, it returns false without asking for an id.
		if(bShowMemo)
		{
			mEvInterface.IMemoCommand(MemoCommandType.GET_ID.ordinal(), memoData);
			if(memoData.nMemoId==-1)
				return false;
			else
				return true;
		}
		else
			return false;
	}

	@Override	
	public int getFirstMemoId()
	{
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		mEvInterface.IMemoCommand(MemoCommandType.GET_FIRST_ID.ordinal(), memoData);
		return memoData.nMemoId;
	}

	@Override	
	public int getLastMemoId()
	{
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		mEvInterface.IMemoCommand(MemoCommandType.GET_LAST_ID.ordinal(), memoData);
		return memoData.nMemoId;
	}

	@Override	
	public int getMemoId()
	{
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		mEvInterface.IMemoCommand(MemoCommandType.GET_ID.ordinal(), memoData);
		return memoData.nMemoId;
	}

	@Override
	public void setActiveMemoId(int nActiveMemoId)
	{
		// Stores the id only and sends no engine command; the engine's active memo is set by
		// getActiveMemo, hideMemo or clearMemo.
		m_nActiveMemoId = nActiveMemoId;
		
	}

	@Override
	public void setMemo(String strMemo)
	{
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		memoData.strMemo = strMemo;
		// The text goes to the memo held in m_nActiveMemoId, not to the engine's current id.
		memoData.nMemoId = getActiveMemoId();
		mEvInterface.IMemoCommand(MemoCommandType.SET_STRING.ordinal(), memoData);
		memoData.clear();
		
	}

	@Override
	public void hideMemo()
	{
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		// Unlike clearMemo, only the engine's active id becomes -1, and m_nActiveMemoId keeps its
		// value.
		memoData.nMemoId = -1;
		mEvInterface.IMemoCommand(MemoCommandType.SET_ACTIVE_ID.ordinal(), memoData);
		memoData.clear();
		
	}

	@Override	
	public int getActiveMemoId()
	{
		return m_nActiveMemoId;
	}

	@Override	
	public int getNextMemoId()
	{
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		// The inputs are the active id and a page_num of 0, and the engine's answer replaces
		// nMemoId; m_nActiveMemoId is not advanced, and getPrevMemoId below works the same way.
		memoData.nMemoId = getActiveMemoId();
		memoData.page_num = 0;
		mEvInterface.IMemoCommand(MemoCommandType.GET_NEXT.ordinal(), memoData);
		return memoData.nMemoId;
	}

	@Override	
	public String getMemoAuthor()
	{
		// No command is sent, so this returns whatever szAuthor the object from getMemoCmdData
		// holds at call time; the date and page number getters below do the same.
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		return memoData.szAuthor;
	}

	@Override	
	public String getMemoDate()
	{
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		return memoData.szDate;
	}

	@Override	
	public int getMemoPageNum()
	{
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		return memoData.page_num;
	}

	@Override	
	public int getPrevMemoId()
	{
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		memoData.nMemoId = getActiveMemoId();
		memoData.page_num = 0;
		mEvInterface.IMemoCommand(MemoCommandType.GET_PREV.ordinal(), memoData);
		return memoData.nMemoId;
	}

	@Override	
	public void clearMemo()
	{
		// Resets both the Java-side active id and the engine's active id to -1.
		setActiveMemoId(-1);
		
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		memoData.nMemoId = -1;
		mEvInterface.IMemoCommand(MemoCommandType.SET_ACTIVE_ID.ordinal(), memoData);
		memoData.clear();
		
	}
	
    @Override
    public void deleteAllMemo()
    {
		// a slide document deletes the memos of all slides
		if( getDocType() == UI_EDITOR_TYPE.EDITOR_PPT )
		{
			MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
			// Slides put DELETE_ALL_SLIDE's ordinal, 0, into page_num. Word and HWP documents send
			// DELETE_ALL without setting page_num, and any other document type does nothing.
			memoData.page_num = SlideMemoDeleteType.DELETE_ALL_SLIDE.ordinal();
			mEvInterface.IMemoCommand(MemoCommandType.DELETE_ALL.ordinal(), memoData);
			setActiveMemoId( -1 );
		}
		else if( getDocType() == UI_EDITOR_TYPE.EDITOR_WORD || getDocType() == UI_EDITOR_TYPE.EDITOR_HWP )
		{
			MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();

			mEvInterface.IMemoCommand(MemoCommandType.DELETE_ALL.ordinal(), memoData);
			setActiveMemoId(-1);
		}	
		
    }

    @Override	
	public void deleteCurrentSlideMemo()
	{
			MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
			// Sends the same DELETE_ALL command as deleteAllMemo, but page_num carries the current
			// page from the engine config.
			memoData.page_num = EvInterface.getInterface().IGetConfig().nCurPage;
			mEvInterface.IMemoCommand(MemoCommandType.DELETE_ALL.ordinal(), memoData);
			setActiveMemoId(-1);
		
	}

    /**
     * Sheet-only calls: this one fetches the last comment, and sheetNextFinish fetches the first.
     */
    @Override
	public void sheetPreviousFinish()
	{
		// excel only
		mEvInterface.IGetLastCommentText();
	}

    @Override
	public void sheetNextFinish()
	{
		// excel only
		mEvInterface.IGetFirstCommentText();
	}

	@Override
	public void setMemoSetting()
	{
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();
		mEvInterface.IMemoCommand(MemoCommandType.IS_SHOW.ordinal(), memoData);
		// Reads the current show state, inverts it and writes it back, so two calls restore the
		// original state.
		memoData.bShow = !memoData.bShow;
		mEvInterface.IMemoCommand(MemoCommandType.SET_SHOW.ordinal(), memoData);
	}

	@Override	
	public boolean isShowMemo()
	{
		MEMO_CMD_DATA memoData = mEvInterface.getMemoCmdData();		
		mEvInterface.IMemoCommand(MemoCommandType.IS_SHOW.ordinal(), memoData);
		return memoData.bShow;
	}

}
