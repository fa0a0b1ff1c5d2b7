/*
 * Declares the track-changes API: enums for the view mode, the change kinds, the accept and reject
 * actions and moving between changes, a ChangeData holder for one change, and the abstract
 * operations. getInstance lazily creates a single TraceImpl, the only implementation shown, and
 * hands the same object to every caller.
 */
package com.privenex.engine.api.trace;

import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.office.evengine.EV;

public abstract class TraceAPI extends BaseEngineAPI
{
	public enum MOVE_TYPE{
		NONE,
		NEXT,
		PREV,
	}
	
	public enum ACCEPTION_TYPE {
		NONE,
		ACCEPT_THIS_CHANGES,
		ACCEPT_ALL_CHANGES,
		REJECT_THIS_CHANGES,
		REJECT_ALL_CHANGES,
		ACCEPT_SHOWN_CHANGES,
		REJECT_SHOWN_CHANGES
	}

	public enum TRACE_MODE{		// Document Trace Mode
		SIMPLE_MARKUP,
		NO_MARKUP,
		ALL_MARKUP,
		SOURCE
	}
	
	public enum TRACE_CHANGE_TYPE{		// Changes Type
		NONE,
		TEXT_INSERT,
		TEXT_DELETE,
		MEMO_INSERT,
		MEMO_DELETE,
	}
	
	/**
	 * volatile lets a thread that skips the lock see a fully built instance. The outer check
	 * avoids locking once the instance exists, and the inner check stops two threads from each
	 * creating one.
	 */
	private static volatile TraceAPI mInstance = null; 
	public static TraceAPI getInstance() {
		if( mInstance == null ) {
			synchronized (TraceAPI.class) {
				if( mInstance == null ) {
					mInstance = new TraceImpl();
				}
			}
		}
		return mInstance;
	}
	
	/**
	 * Package-private, so only classes in this package can subclass it.
	 */
	TraceAPI() {}
	
	public abstract void setViewMode( TRACE_MODE eMode );
	public abstract void setTraceOnOff( boolean bOnOff );
	public abstract void setViewType( boolean bMemo, boolean bInsertAndDelete );
	public abstract void setRevisionState( ACCEPTION_TYPE eAcception, MOVE_TYPE eMoveType );
	
	public abstract boolean isTraceEnabled();
	public abstract TRACE_MODE getTraceMode();
	public abstract boolean isReviewMemo();
	public abstract boolean isInsertAndDelete();

	// Listener
	public abstract void onTrackReviewModeInfo( int a_nVmChangesState );
	
	/**
	 * A non-static inner class, so each ChangeData belongs to a TraceAPI instance; TraceImpl keeps
	 * one and reuses it.
	 */
	public class ChangeData{
		public String szChangeContents;
		public String szAuthor;
		public TRACE_CHANGE_TYPE oChangeType;
	}

	public abstract ChangeData getChangeData( boolean bIsFirst );

	public abstract int getTotalReviewerNameCount();
	public abstract boolean getReviewerInfo( int a_nCount, EV.WORD_REVIEWER_INFO a_sReviewerInfo );
	public abstract void setReviewerShowState( int[] a_pnNameIndex, int a_nCount );
}
