/*
 * Declares memo and comment operations for the document editors and hands out one lazily created
 * MemoImpl. The active memo id is kept on the Java side rather than read from the engine, and it
 * starts at -1.
 */
package com.privenex.engine.api.memo;

import com.privenex.engine.api.BaseEngineAPI;

public abstract class MemoAPI extends BaseEngineAPI
{
    private static volatile MemoAPI mInstance;
    
    /**
     * Each constant's ordinal is the command code sent to the engine's memo command call, so
     * reordering or inserting constants changes which command is sent.
     */
    protected enum MemoCommandType
    {
    	IS_SHOW,
    	SET_SHOW,
    	ADD,
    	SET_STRING,
    	DELETE,
    	GET_STRING_COUNT,
    	GET_STRING,
    	GET_ID,
    	GET_ACTIVE_ID,
    	SET_ACTIVE_ID,
    	GET_PREV,
    	GET_NEXT,
    	GOTO_MEMO,
    	GET_FIRST_ID,
    	GET_LAST_ID,
        DELETE_ALL,
        POS_GET_ID,
        RPLY_ADD,
    	GET_PARENT_ID,
    }
    
    /**
     * The ordinal is written into page_num for a delete-all command, so DELETE_ALL_SLIDE sends 0.
     */
    protected enum SlideMemoDeleteType
    {
        DELETE_ALL_SLIDE,
        DELETE_CURRENT_SLIDE
        
    }
    
   
	/**
	 * -1 means no active memo; MemoImpl resets the id to -1 after deleting one memo, deleting all
	 * memos, deleting the current slide's memos and clearing.
	 */
	protected int m_nActiveMemoId = -1;
    
    MemoAPI()
    {
    }
    
	/**
	 * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
	 * check under the lock keeps creation to a single instance.
	 */
	public static MemoAPI getInstance()
	{
		if(mInstance == null)
		{
			synchronized(MemoAPI.class)
			{
				if(mInstance == null)
				{
					mInstance = new MemoImpl();
				}
			}
			return mInstance;
		}
		else
		{	
			return mInstance;
		}
	}
	
	public abstract void insertMemo(String strMemo);
	public abstract void nextMemo();
	public abstract void prevMemo();
	public abstract void hideMemo();
	public abstract void clearMemo();
	public abstract void deleteMemo();
    public abstract void deleteAllMemo();
    public abstract void deleteCurrentSlideMemo();
    public abstract void sheetPreviousFinish();
    public abstract void sheetNextFinish();
    public abstract String getMemo();
    public abstract int getFirstMemoId();
    public abstract int getLastMemoId();
    public abstract int getActiveMemoId();
    public abstract int getMemoId();
    public abstract String getActiveMemo(int nMemoId);
    public abstract int getNextMemoId();
    public abstract String getMemoAuthor();
    public abstract String getMemoDate();
    public abstract int getMemoPageNum();
    public abstract int getPrevMemoId();
    public abstract int hasMemo();
    public abstract boolean isMemoEditable();
    public abstract boolean isShowMemo();
    public abstract void setActiveMemoId(int nActiveMemoId);
    public abstract void setMemo(String strMemo);
    public abstract void setMemoSetting();
}
