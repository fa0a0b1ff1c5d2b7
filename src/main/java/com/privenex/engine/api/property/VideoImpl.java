/*
 * Exposes property setters and getters for a video object. Most calls go one-to-one to a private
 * PropertyDelegate, which handles line, shadow, reflection, neon, 3D, fill, opacity, rotation and
 * resize. Looping, multi-selection and grouping skip the delegate and go straight to the inherited
 * mEvInterface engine interface. setLineStyle has an empty body, and isClickedSheetObject is a
 * constant.
 */
package com.privenex.engine.api.property;

import com.privenex.office.evengine.EV;

class VideoImpl extends VideoAPI {
	
	/**
	 * Each VideoImpl owns one delegate, and every delegated call below goes through it, so any
	 * state it keeps is shared across all of them.
	 */
	private PropertyDelegate mPropertyDelegate = new PropertyDelegate();

	@Override
	public void setLineWidth( int nWidth )
	{
		mPropertyDelegate.setLineWidth(nWidth);
	}
	
	@Override
	public void setLineColor( int nColor )
	{
		mPropertyDelegate.setLineColor(nColor);
	}
	
	@Override
	public void setLineDash( int nType )
	{
		 mPropertyDelegate.setLineDash(nType);
	}
	
	@Override
	public void setLineStyle( int nCompound, int nType )
	{
	}
	
	@Override
	public void setLineOpacity( int nOpacity )
	{
		 mPropertyDelegate.setLineOpacity(nOpacity);
	}
	
	@Override
	public void setShadowPreset( ObjectShadow oPresetStyle )
	{
		 // The shadow preset goes to the delegate's setShapePreset and is read back through
		 // getShadowStyle further down.
		 mPropertyDelegate.setShapePreset(oPresetStyle);
	}
	
	@Override
	public void setReflectionPreset( ObjectReflection oPresetStyle )
	{
		 mPropertyDelegate.setReflectionPreset(oPresetStyle);
	}
	
	@Override
	public void setOrder( ObjectOrder oOrder )
	{
		 mPropertyDelegate.setOrder(oOrder);
	
	}
	
	@Override
	public void setTextWrap(ObjectAPI.ObjectTextWrap oWrap)
	{
		 mPropertyDelegate.setTextWrap(oWrap);
	}
	
	@Override
	public void setAlign(ObjectAPI.ObjectAlign oAlign)
	{
		mPropertyDelegate.setAlign(oAlign);
	}
	
	@Override
	public void setReflectionOpacity( int nOpacity )
	{
		 mPropertyDelegate.setReflectionOpacity(nOpacity);
	
	}
	
	@Override
	public void setReflectionSize( int nSize )
	{
		 mPropertyDelegate.setReflectionSize(nSize);
	
	}
	
	@Override
	public void setNeonColor( int nColor )
	{
		mPropertyDelegate.setNeonColor(nColor);
	}
	
	@Override
	public void setNeonSize( int nSize )
	{
		mPropertyDelegate.setNeonSize(nSize);
	}
	
	@Override
	public void set3dRotation( Object3dRotation oPresetStyle )
	{
		mPropertyDelegate.set3dRotation(oPresetStyle);
	}
	
	@Override
	public void setOpacity( int nOpacity )
	{
		mPropertyDelegate.setOpacity(nOpacity);
	}

	@Override
	public void setVideoRepeat(boolean bRepeat)
	{
		// This is a read-modify-write: it fetches the engine's current media info, changes only
		// bLoop, and writes the whole struct back, so the other fields return as they were read.
		EV.MEDIA_INFO evMediaInfo = mEvInterface.IGetMediaInfo();
		evMediaInfo.bLoop = bRepeat;
		mEvInterface.ISetMediaInfo( evMediaInfo );
	}
	
	@Override
	public boolean getVideoRepeatValue( )
	{
		// The value is read from the engine on each call, and nothing is cached in this class.
		EV.MEDIA_INFO evMediaInfo = mEvInterface.IGetMediaInfo();
		return evMediaInfo.bLoop;
	}
	
	@Override
	public void set3dFormat( ObjectAPI.Object3dFormat oPresetStyle )
	{
		mPropertyDelegate.set3dFormat(oPresetStyle);
	}
	
	@Override
	public void setFillColor( int nColor )
	{
		mPropertyDelegate.setFillColor( nColor );
	}
	
	@Override
	public void set3dFormatDepth( int nDepth )
	{
		mPropertyDelegate.set3dFormatDepth(nDepth);
	}
	
	@Override
	public ObjectAPI.ObjectShadow getShadowStyle( )
	{
		return mPropertyDelegate.getShadowStyle();
	}
	
	@Override
	public ObjectAPI.ObjectReflection getReflectionPreset()
	{
		return mPropertyDelegate.getReflectionPreset();
	}
	
	@Override
	public ReflectionInfo getReflectionInfo()
	{
		// A new ReflectionInfo is created on every call and handed to the delegate, whose return
		// value is passed straight back.
		return mPropertyDelegate.getReflectionInfo(new ReflectionInfo());
	}
	
	@Override
	public NeonInfo getNeonInfo()
	{
		return mPropertyDelegate.getNeonInfo(new NeonInfo());
	}
	
	@Override
	public ObjectAPI.Object3dFormat get3dFormatPreset() 
	{
		return mPropertyDelegate.get3dFormatPreset();
	}
	
	@Override
	public float get3dFormatDepth() 
	{
		return mPropertyDelegate.get3dFormatDepth();
	}
	
	@Override
	public Object3dRotation get3dRotationPreset()
	{
		return mPropertyDelegate.get3dRotationPreset();
	}
	
	@Override
	public int getOpaticy()
	{
		return mPropertyDelegate.getOpaticy();
	}
	
	@Override
	public ObjectAPI.ObjectFillSelector getFillSelector()
	{
		return mPropertyDelegate.getFillSelector();
	}
	
	@Override
	public long getFillColor()
	{
		return mPropertyDelegate.getFillColor();
	}

	@Override
	public void setRotation(int nRotation, int nPreset)
	{
		mPropertyDelegate.setRotation(nRotation, nPreset);
	}

	@Override
	public void setResize(int nWidth, int nHeight, boolean bKeepRatio)
	{
		mPropertyDelegate.setResize(nWidth, nHeight, bKeepRatio);
	}

	@Override
	public void setMultiSelection(boolean bSet)
	{
		// Maps the boolean to the engine flag: 1 for true, 0 for false.
		if(bSet)
			mEvInterface.ISetMultiSelect(1);
		else
			mEvInterface.ISetMultiSelect(0);
	}

	@Override
	public void setObjectGroup(boolean bSetGruop)
	{
		// Unlike setMultiSelection, false maps to 2, not 0. For example, setObjectGroup(false)
		// sends ISetFrameGroup(2) and setObjectGroup(true) sends ISetFrameGroup(1).
		if(bSetGruop)
			mEvInterface.ISetFrameGroup(1);
		else
			mEvInterface.ISetFrameGroup(2);
	}
	
	@Override
	public boolean isClickedSheetObject()
	{
		// Reports false on every call for video objects.
		return false;
	}
}
