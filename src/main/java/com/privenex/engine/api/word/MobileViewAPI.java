/*
 * Declares the word engine's mobile-view operations and gives every caller one lazily created
 * MobileViewImpl.
 */
package com.privenex.engine.api.word;

import android.graphics.Bitmap;

import com.privenex.engine.api.BaseEngineAPI;

public abstract class MobileViewAPI extends BaseEngineAPI
{
	private static volatile MobileViewAPI mInstance = null;
	
	public static MobileViewAPI getInstance()
	{
		if( mInstance == null ) 
		{
			synchronized( MobileViewAPI.class )
			{
				// Checked again under the lock so two threads that pass the first check cannot
				// both construct an instance; volatile publishes the instance.
				if( mInstance == null )
					mInstance = new MobileViewImpl();
			}
		}
		
		return mInstance;
	}
	
	public abstract void setMobileViewMode();
	public abstract void releaseMobileViewMode();
	public abstract void getPageBitmap( int a_nDir );
	public abstract Bitmap getSelectedFrameBitmap();
	public abstract boolean isMobileViewMode();
	
	protected boolean mbIsMobileView = false;
}
