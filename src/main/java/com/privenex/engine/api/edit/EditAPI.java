/*
 * Singleton API for moving between pages: getInstance lazily creates one EditImpl under
 * double-checked locking, and setMovePage takes a PAGE_MOVE_TYPE and a page number.
 */
package com.privenex.engine.api.edit;

import com.privenex.engine.api.BaseEngineAPI;

public abstract class EditAPI extends BaseEngineAPI {

	private static volatile EditAPI mInstance;
	
	public enum PAGE_MOVE_TYPE {
		SETPAGE, FIRST, LAST, NEXT, PREV
	}
	
	EditAPI(){}
	
	public static EditAPI getInstance() {
		if(mInstance == null) {
			synchronized (EditAPI.class) {
				if(mInstance == null) {
					mInstance = new EditImpl();
				}
			}
		}
		return mInstance;
	}
	
	public abstract void setMovePage(PAGE_MOVE_TYPE eType, int nPage);
	
}
