/*
 * Implements TraceAPI by turning its enums into the integer codes passed to mEvInterface, and
 * turning returned codes back into enums. The mode setters first read the current track-changes
 * info, so changing the tracking flag or the review mode keeps the other one. getChangeData fills
 * one reused ChangeData object.
 */
package com.privenex.engine.api.trace;

import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;

class TraceImpl extends TraceAPI implements E
{
	/**
	 * Shared by every getChangeData call, so a caller that keeps an earlier result sees it
	 * overwritten by the next call.
	 */
	private ChangeData mChangeData;	

	@Override
	public void setViewMode( TRACE_MODE eMode) {
		int nMode = -1;
		switch( eMode )
		{
		case SIMPLE_MARKUP:	nMode = 0;	break;
		case NO_MARKUP:		nMode = 1;	break;
		case ALL_MARKUP:	nMode = 2;	break;
		case SOURCE:		nMode = 3;	break;
		}
		// The current bTrackEnabled is passed back so that changing the view does not switch
		// tracking; for example, ALL_MARKUP with tracking off sends (false, 2).
		mEvInterface.ISetTrackChangesMode( mEvInterface.IGetTrackChangesModeInfo().bTrackEnabled, nMode );
	}

	@Override
	public void setTraceOnOff( boolean bOnOff ) {
		// Mirrors setViewMode by keeping the current nReviewMode and changing only the on/off
		// flag.
		mEvInterface.ISetTrackChangesMode( bOnOff, mEvInterface.IGetTrackChangesModeInfo().nReviewMode );
	}

	// Markup kinds: 0 = memo, 1 = insert and delete
	@Override
	public void setViewType( boolean bMemo, boolean bInsertAndDelete ) {
		// Each markup kind is written by its own call, so both are set on every call even when one
		// is unchanged.
		mEvInterface.ISetTrackMarkupShowState( bMemo, 0 );
		mEvInterface.ISetTrackMarkupShowState( bInsertAndDelete, 1 );
	}
	
	@Override
	public boolean isTraceEnabled() {
		return mEvInterface.IGetTrackChangesModeInfo().bTrackEnabled;
	}

	@Override
	public TRACE_MODE getTraceMode() {
		// Stays NO_MARKUP for any review mode outside 0 to 3, such as 7.
		TRACE_MODE oMode = TRACE_MODE.NO_MARKUP;
		
		switch( mEvInterface.IGetTrackChangesModeInfo().nReviewMode )
		{
		case 0:	oMode = TRACE_MODE.SIMPLE_MARKUP;	break;
		case 1:	oMode = TRACE_MODE.NO_MARKUP;		break;
		case 2:	oMode = TRACE_MODE.ALL_MARKUP;		break;
		case 3:	oMode = TRACE_MODE.SOURCE;			break;
		}
		
		return oMode;
	}

	@Override
	public boolean isReviewMemo() {
		// Only a state of exactly 1 counts as shown; 0, 2 or any other value gives false.
		if( mEvInterface.IGetTrackMarkupShowState( 0 ) == 1 )
			return true;
		
		return false;
	}

	@Override
	public boolean isInsertAndDelete() {
		if( mEvInterface.IGetTrackMarkupShowState( 1 ) == 1 )
			return true;
		
		return false;
	}
	
	@Override
	public void onTrackReviewModeInfo(int a_nVmChangesState) {
		// The engine's state code is stored as the review mode without going through TRACE_MODE,
		// and the tracking flag is kept.
		mEvInterface.ISetTrackChangesMode( mEvInterface.IGetTrackChangesModeInfo().bTrackEnabled, a_nVmChangesState );
	}

	@Override
	public ChangeData getChangeData( boolean bIsFirst ) {
		
		// Created on the first call, even when the engine then returns no data.
		if( mChangeData == null ) {
			mChangeData = new ChangeData();
		}
		
		// bIsFirst becomes 1 for true and 0 for false.
		EV.WORD_CHANGES_DATA oChangeData = mEvInterface.IGetChangesContentInfo( bIsFirst?1:0 );
		// On null, mChangeData is returned to no one and keeps the values from the previous call.
		if( oChangeData == null )
			return null;
		
		mChangeData.szChangeContents = oChangeData.szChangesContent;
		mChangeData.szAuthor = oChangeData.szAuthor;
		
		// The known codes are -1 and the single bits 1, 2, 4 and 8. Any other code, such as 3,
		// leaves oChangeType as it was from the previous call, or null on the first call.
		switch( oChangeData.nChangesType )
		{
		case -1:	mChangeData.oChangeType = TRACE_CHANGE_TYPE.NONE;			break;
		case 1:		mChangeData.oChangeType = TRACE_CHANGE_TYPE.TEXT_INSERT;	break;
		case 2:		mChangeData.oChangeType = TRACE_CHANGE_TYPE.TEXT_DELETE;	break;
		case 4:		mChangeData.oChangeType = TRACE_CHANGE_TYPE.MEMO_INSERT;	break;
		case 8:		mChangeData.oChangeType = TRACE_CHANGE_TYPE.MEMO_DELETE;	break;
		}

		return mChangeData;
	}

	@Override
	public void setRevisionState(ACCEPTION_TYPE eAcception, MOVE_TYPE eMoveType) {
		// The codes do not follow enum order: ACCEPT_SHOWN_CHANGES maps to 3, between ACCEPT_ALL
		// (2) and REJECT_THIS (4). Because of this, ordinal() cannot stand in for this switch.
		int nAcception = 0;
		int nMoveType = 0;
		
		switch( eAcception )
		{
		case NONE:							nAcception = 0;	break;
		case ACCEPT_THIS_CHANGES:			nAcception = 1;	break;
		case ACCEPT_ALL_CHANGES:			nAcception = 2;	break;
		case REJECT_THIS_CHANGES:			nAcception = 4;	break;
		case REJECT_ALL_CHANGES:			nAcception = 5;	break;
		case ACCEPT_SHOWN_CHANGES:			nAcception = 3;	break;
		case REJECT_SHOWN_CHANGES:			nAcception = 6;	break;
		}

		// NONE, NEXT and PREV map to 0, 1 and 2, so one call can accept or reject a change and
		// move on.
		switch( eMoveType )
		{
		case NONE:	nMoveType = 0;	break;
		case NEXT:	nMoveType = 1;	break;
		case PREV:	nMoveType = 2;	break;
		}
		
		mEvInterface.ISetRevisionState( nAcception, nMoveType );
	}


	@Override
	public int getTotalReviewerNameCount() {
		return mEvInterface.IGetTotalReviewerNameCount();
	}

	@Override
	public boolean getReviewerInfo(int a_nCount, EV.WORD_REVIEWER_INFO a_sReviewerInfo) {
		// The caller supplies the WORD_REVIEWER_INFO object along with a_nCount, and the boolean
		// result comes straight from the engine.
		return mEvInterface.IGetReviewerInfo( a_nCount, a_sReviewerInfo );
	}

	@Override
	public void setReviewerShowState( int[] a_pnNameIndex, int a_nCount ) {
		// The index array and a_nCount are forwarded as given, with no check here that they agree.
		mEvInterface.ISetReviewerShowState( a_pnNameIndex, a_nCount );
	}


}
