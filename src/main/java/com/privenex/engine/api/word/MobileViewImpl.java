/*
 * Forwards each mobile-view call to the inherited engine interface mEvInterface and keeps the mode
 * in mbIsMobileView, so isMobileViewMode answers without asking the engine.
 */
package com.privenex.engine.api.word;

import android.graphics.Bitmap;

public class MobileViewImpl extends MobileViewAPI {

	@Override
	public void setMobileViewMode() 
	{
		mbIsMobileView = true;
		this.mEvInterface.ISetMobileViewMode();
	}

	@Override
	public void releaseMobileViewMode()
	{
		mbIsMobileView = false;
		// Leaving mobile view puts the engine into print mode.
		this.mEvInterface.ISetPrintMode();
	}

	@Override
	public void getPageBitmap( int a_nDir ) 
	{
		this.mEvInterface.IGetNextBitmapForMobileView( a_nDir );
	}

	@Override
	public Bitmap getSelectedFrameBitmap() 
	{
		return this.mEvInterface.IGetSelectedFrameBitmap();
	}

	@Override
	public boolean isMobileViewMode() 
	{
		return mbIsMobileView;
	}
}
