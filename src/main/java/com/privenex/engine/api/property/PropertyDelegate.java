/*
 * Translates API-level shape formatting requests (line, effects, fill, 3D, size) into the engine's
 * per-shape info tables and reads those tables back as ObjectAPI values. Most setters use one
 * read-modify-write cycle: EvShapeInterfaceUtil.getShapeInfo is called with an integer selector,
 * the structure stored in the returned Hashtable under that same integer key is cast and edited,
 * and the table is handed to setObjectInfo. Getters read the same entries and translate raw preset
 * or selector codes into ObjectAPI enums, falling back to a default when a code has no case.
 * Z-order, alignment and text wrap skip the tables and call mEvInterface directly with a mapped
 * integer.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;
import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvShapeInterfaceUtil;

import java.util.Hashtable;

/**
 * Package-private delegate whose public methods each issue a single engine request. It keeps no
 * fields of its own, so results depend only on the engine state that getShapeInfo returns and on
 * what BaseEngineAPI provides (mEvInterface, getObjectType, getDocType).
 */
class PropertyDelegate extends BaseEngineAPI implements E, E.EV_SHAPE_FORMAT_SELECTOR
{
	/**
	 * Every table write in this class, except setResize, goes through here, always passing true as
	 * the second argument; setResize makes the same call itself.
	 */
	private void setObjectInfo(Hashtable<Integer, Object> data)
	{
		EvShapeInterfaceUtil.setShapeInfo(data, true);
	}

	/******************************************************
	 * Public Method - Line Format
	 ******************************************************/

	/**
	 * 선 두께를 설정한다.
	 * @param nWidth 두께
	 */
	public void setLineWidth(int nWidth)
	{
		// Selector 8 is used both to request the table and as the key of the SHAPE_LINE_STYLE
		// entry; the same pairing appears in setLineDash and setLineStyle, so changing one
		// requires changing both.
		int usedSelector = 8;
		
		Hashtable<Integer, Object> nLineStyleInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_LINE_STYLE pLineStyle = (EV.SHAPE_LINE_STYLE)nLineStyleInfo.get(8);
		if(pLineStyle == null)
			throw new NullPointerException("LineStyle Info is NULL, request Selector = " + usedSelector);
		
		// Converts the API width to the engine unit in two steps: divide by 100, then multiply by
		// 20 and truncate toward zero. For nWidth = 150 this gives 1.5 and then 30; for nWidth = 4
		// it gives about 0.8, which truncates to 0, so very small widths become zero.
		float fWidth = nWidth / 100.f;
		pLineStyle.nWidth = (int)(fWidth * 20.f);
		
		// The Hashtable already holds this same object reference, so the put re-stores it
		// unchanged; the edits above are what reach the engine through setObjectInfo.
		nLineStyleInfo.put(8, pLineStyle);
		setObjectInfo(nLineStyleInfo);
	}

	/**
	 * 선 색을 설정한다.
	 * @param nColor 색
	 */
	public void setLineColor(int nColor)
	{
		// Selector 4 returns the SHAPE_LINE_COLOR entry, which setLineOpacity also edits; the two
		// methods touch different fields of the same structure.
		int usedSelector = 4;
		Hashtable<Integer, Object> nLineColorInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_LINE_COLOR pLineColor = (EV.SHAPE_LINE_COLOR)nLineColorInfo.get(4);
		
		if(pLineColor == null)
			throw new NullPointerException("LineColor Info is NULL, request Selector = " + usedSelector);
		
		// A color of 0 sets the line color selector to 0 and any other value sets it to 1, so 0
		// cannot be used as an actual solid color through this method.
		if(nColor == 0)
			pLineColor.nLineColorSelector = 0;
		else
			pLineColor.nLineColorSelector = 1;
			
		// The color and palette index are written even when the selector was just set to 0, so the
		// stored solid color becomes 0 in that case too.
		pLineColor.nSolidColor.nColor = nColor;
		pLineColor.nSolidColor.nThemePaletteIndex = 0;
		
		nLineColorInfo.put(4, pLineColor);
		setObjectInfo(nLineColorInfo);
	}
	
	/**
	 * 선 대쉬 속성을  설정한다.
	 * @param nType 선의 대쉬 type
	 */	
	public void setLineDash(int nType)
	{
		// Only the dash type changes here; the compound type and width already in the line style
		// entry are sent back as they were read.
		int usedSelector = 8;
		
		Hashtable<Integer, Object> nLineStyleInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_LINE_STYLE pLineStyle = (EV.SHAPE_LINE_STYLE)nLineStyleInfo.get(8);
		if(pLineStyle == null)
			throw new NullPointerException("LineStyle Info is NULL, request Selector = " + usedSelector);
		
		pLineStyle.nDashType = nType;
		
		nLineStyleInfo.put(8, pLineStyle);
		setObjectInfo(nLineStyleInfo);
	}
	
	/**
	 * 선 스타일을 설정한다.
	 * @param nCompound 선의 스타일 type
	 * @param nType 선의 대쉬 type
	 */	
	public void setLineStyle(int nCompound, int nType)
	{
		// Combines setLineDash with a compound-type change in a single write, so both fields reach
		// the engine in one setObjectInfo call instead of two.
		int usedSelector = 8;
		
		Hashtable<Integer, Object> nLineStyleInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_LINE_STYLE pLineStyle = (EV.SHAPE_LINE_STYLE)nLineStyleInfo.get(8);
		if(pLineStyle == null)
			throw new NullPointerException("LineStyle Info is NULL, request Selector = " + usedSelector);
		
		pLineStyle.nCompoundType = nCompound;
		pLineStyle.nDashType = nType;
		
		nLineStyleInfo.put(8, pLineStyle);
		setObjectInfo(nLineStyleInfo);
	}

	/**
	 * 선 투명도를 설정한다.
	 * @param nOpacity 투명도
	 */
	public void setLineOpacity(int nOpacity)
	{
		// Writes the raw value into nSolidTransparency without clamping or converting it, and
		// leaves the color selector and color untouched.
		int usedSelector = 4;
		Hashtable<Integer, Object> nLineColorInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_LINE_COLOR pLineColor = (EV.SHAPE_LINE_COLOR)nLineColorInfo.get(4);
		
		if(pLineColor == null)
			throw new NullPointerException("LineColor Info is NULL, request Selector = " + usedSelector);
		
		pLineColor.nSolidTransparency = nOpacity;
		
		nLineColorInfo.put(4, pLineColor);
		setObjectInfo(nLineColorInfo);
	}

	/******************************************************
	 * Public Method - Effect
	 ******************************************************/
	
	/**
	 * 그림자 오브젝트 프리셋을 설정한다.
	 * @param oPreset 그림자 프리셋 타입
	 */
	public void setShapePreset(ObjectAPI.ObjectShadow oPreset)
	{
		// Maps ObjectShadow onto engine shadow preset codes; codes 1 and 2 are never produced
		// here, and NONE becomes 0. getShadowStyle reads these codes back, also mapping 1, 2 and
		// 26 to NONE.
		int nPreset = 0;
		switch (oPreset)
		{
			case NONE 							:	nPreset = 0;	break;
			case OFFSET_LEFT 					:	nPreset = 3;	break;
			case OFFSET_RIGHT 					:	nPreset = 4;	break;
			case OFFSET_TOP 					:	nPreset = 5;	break;
			case OFFSET_BOTTOM 					:	nPreset = 6;	break;
			case OFFSET_RIGHT_BOTTOM 			:	nPreset = 7;	break;
			case OFFSET_LEFT_BOTTOM 			:	nPreset = 8;	break;
			case OFFSET_RIGHT_TOP 				:	nPreset = 9;	break;
			case OFFSET_LEFT_TOP 				:	nPreset = 10;	break;
			case OFFSET_CENTER 					:	nPreset = 11;	break;
			case INSIDE_LEFT 					:	nPreset = 12;	break;
			case INSIDE_RIGHT 					:	nPreset = 13;	break;
			case INSIDE_TOP 					:	nPreset = 14;	break;
			case INSIDE_BOTTOM 					:	nPreset = 15;	break;
			case INSIDE_RIGHT_BOTTOM 			:	nPreset = 16;	break;
			case INSIDE_LEFT_BOTTOM 			:	nPreset = 17;	break;
			case INSIDE_RIGHT_TOP 				:	nPreset = 18;	break;
			case INSIDE_LEFT_TOP		 		:	nPreset = 19;	break;
			case INSIDE_CENTER 					:	nPreset = 20;	break;
			case PERSPECTIVE_UPPER_LEFT 		:	nPreset = 21;	break;
			case PERSPECTIVE_UPPER_RIGHT 		:	nPreset = 22;	break;
			case PERSPECTIVE_BOTTOM 			:	nPreset = 23;	break;
			case PERSPECTIVE_LOWER_LEFT 		:	nPreset = 24;	break;
			case PERSPECTIVE_LOWER_RIGHT 		:	nPreset = 25;	break;
		}
		
		// The mapping happens before the table is read, so an enum value with no case leaves
		// nPreset at 0 and is sent like NONE; a null oPreset throws NullPointerException at the
		// switch before any engine call.
		int usedSelector = 16;
		Hashtable<Integer, Object> nShadowInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		
		EV.SHAPE_SHADOW pShadow = (EV.SHAPE_SHADOW)nShadowInfo.get(16);
		if(pShadow == null)
			throw new NullPointerException("Shadow Info is NULL, request Selector = " + usedSelector);
		
		// getShadowInfo receives the current entry plus the preset code and its return value
		// replaces the entry, so whatever fields it fills for that preset are what get stored.
		pShadow = EvShapeInterfaceUtil.getShadowInfo(pShadow, nPreset);
		
		nShadowInfo.put(16, pShadow);
		setObjectInfo(nShadowInfo);
	}

	/**
	 * 반사효과 프리셋을 설정한다.
	 * @param oPreset 반사효과 프리셋 타입
	 */
	public void setReflectionPreset(ObjectAPI.ObjectReflection oPreset)
	{
		// Unlike most setters the selector is written as a literal; 32 must match both the request
		// and the key read on the next line.
		Hashtable<Integer, Object> nReflectionInfo = EvShapeInterfaceUtil.getShapeInfo(32);
		EV.SHAPE_REFLECTION pReflection = (EV.SHAPE_REFLECTION)nReflectionInfo.get(32);
		
		if(pReflection == null)
			throw new NullPointerException("Reflection Info is NULL, request Selector = 32");
			
		// Every style fixes transparency at 50 and picks a size that grows by 15 per step, from 15
		// for STYLE1 to 90 for STYLE6, together with preset codes 11 through 16;
		// getReflectionPreset maps those six codes back.
		switch (oPreset)
		{
			case SHAPE_REFLECT_STYLE1 : pReflection.nPreset = 11; pReflection.nTransparency = 50; pReflection.nSize = 15.f; break;
			case SHAPE_REFLECT_STYLE2 : pReflection.nPreset = 12; pReflection.nTransparency = 50; pReflection.nSize = 30.f; break;
			case SHAPE_REFLECT_STYLE3 : pReflection.nPreset = 13; pReflection.nTransparency = 50; pReflection.nSize = 45.f; break;
			case SHAPE_REFLECT_STYLE4 : pReflection.nPreset = 14; pReflection.nTransparency = 50; pReflection.nSize = 60.f; break;
			case SHAPE_REFLECT_STYLE5 : pReflection.nPreset = 15; pReflection.nTransparency = 50; pReflection.nSize = 75.f; break;
			case SHAPE_REFLECT_STYLE6 : pReflection.nPreset = 16; pReflection.nTransparency = 50; pReflection.nSize = 90.f; break;
		}

		nReflectionInfo.put(32, pReflection);
		setObjectInfo(nReflectionInfo);
	}

	/******************************************************
	 * Public Method - Object Align
	 ******************************************************/
	
	/**
	 * 오브젝트 Z 위치를 설정한다.
	 * @param oOrder 오브젝트 Z 위치 타입.
	 */
	public void setOrder(ObjectAPI.ObjectOrder oOrder)
	{
		// nOrder starts at -1, so if oOrder matches none of the four cases, -1 is what ISetObjPos
		// receives; note that the codes are not in enum order (FIRST is 3, FRONT is 1).
		int nOrder = -1;
		
		switch (oOrder)
		{
			case FIRST : nOrder = 3; break;			
			case FRONT : nOrder = 1; break;
			case BACK : nOrder = 2; break;			
			case LAST : nOrder = 4; break;
		}
		
		// The z-position change goes straight to the engine interface, with no shape-info table
		// read or written.
		mEvInterface.ISetObjPos(nOrder);
	}

	/**
	 * 오브젝트 정렬을 설정한다.
	 * @param oAlign 오브젝트 정렬
	 */
	public void setAlign(ObjectAPI.ObjectAlign oAlign)
	{
		// Maps ObjectAlign to engine codes 0 through 8; as in setOrder, -1 remains if no case
		// matches.
		int nAlign = -1;
		
		switch (oAlign)
		{
			case NONE :					nAlign = 0; 	break;
			case LEFT :					nAlign = 1;		break;			
			case CENTER :				nAlign = 2; 	break;			
			case RIGHT :				nAlign = 3; 	break;			
			case TOP :					nAlign = 4; 	break;			
			case MIDDLE :				nAlign = 5; 	break;			
			case BOTTOM :				nAlign = 6; 	break;			
			case DISTRIBUTE_HORIZONTALLY : nAlign = 7;	break;
			case DISTRIBUTE_VERTICALLY :   nAlign = 8; 	break;
		}
		
		// 정렬 기준: 113 타입 오브젝트는 그룹, 슬라이드 문서는 슬라이드, 그 외는 페이지
		int frame_sub_aligh_type = 0;
		// The object type check comes first, so an object of type 113 uses value 1 even inside a
		// slide document; only otherwise does the document type choose between 2 and 4.
		if (getObjectType() == 113)
		{
			frame_sub_aligh_type = 1;
		}
		else if (getDocType() == UI_EDITOR_TYPE.EDITOR_PPT)
		{
			frame_sub_aligh_type = 2;
		}
		else
		{
			frame_sub_aligh_type = 4;
		}
		
		// The alignment code and the reference-frame value are sent together in one call; neither
		// is stored in a shape-info table.
		mEvInterface.ISetMultiObjectAlign(nAlign, frame_sub_aligh_type);
	}

	/******************************************************
	 * Public Method - Object Text Wrap
	 ******************************************************/
	
	/**
	 * 오브젝트 텍스트랩을 설정한다.
	 * @param oWrap 텍스트 랩 타입
	 */
	public void setTextWrap(ObjectAPI.ObjectTextWrap oWrap)
	{
		int nWrap = -1;
		
		// The mapping skips engine code 4: RECT is 3 and THROUGH is 5. Unmatched values leave -1
		// to be sent.
		switch (oWrap)
		{
			case INLINE_WITH_TEXT :			nWrap = 0; 		break;			
			case INLINE_WITH_LINE :			nWrap = 1; 		break;			
			case INLINE_TOP_AND_BOTTOM :	nWrap = 2; 		break;			
			case RECT :						nWrap = 3; 		break;			
			case THROUGH :					nWrap = 5; 		break;			
			case BOTTOM :					nWrap = 6; 		break;
		}
		
		// Like setOrder and setAlign, this reaches the engine directly through mEvInterface.
		mEvInterface.ISetTextWrapType(nWrap);
	}

	/******************************************************
	 * Public Method - reflection
	 ******************************************************/

	/**
	 * 반사효과 투명도를 설정한다.
	 * @param nOpacity 투명도
	 */
	public void setReflectionOpacity(int nOpacity)
	{
		int usedSelector = 32;
		Hashtable<Integer, Object> nReflectionInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_REFLECTION pReflection = (EV.SHAPE_REFLECTION)nReflectionInfo.get(32);

		// Setting preset 1 marks the reflection as customized; because getReflectionPreset has no
		// case for 1, it then reports SHAPE_REFLECT_STYLE1.
		pReflection.nPreset = 1;
		pReflection.nTransparency = nOpacity;
		
		// The entry was edited in place through the reference obtained from the table, so passing
		// the table without a put still carries the change.
		setObjectInfo(nReflectionInfo);
	}
	
	/**
	 * 반사효과 이팩트의 크기를 조정한다.
	 * @param nSize 이팩트 크기	
	 */
	public void setReflectionSize(int nSize)
	{
		// Same pattern as setReflectionOpacity, but the int size is stored into nSize, which the
		// presets fill with float values such as 15.f.
		int usedSelector = 32;
		Hashtable<Integer, Object> nReflectionInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_REFLECTION pReflection = (EV.SHAPE_REFLECTION)nReflectionInfo.get(32);

		// Preset 1 is set here as well, so after a size change getReflectionPreset also falls back
		// to STYLE1.
		pReflection.nPreset = 1;
		pReflection.nSize = nSize;
		
		setObjectInfo(nReflectionInfo);
	}

	/******************************************************
	 * Public Method - Neon
	 ******************************************************/

	/**
	 * 네온 색을 설정한다.
	 * @param nColor 색
	 */
	public void setNeonColor(int nColor)
	{
		
		// Selector 64 returns the SHAPE_GLOW entry, which setNeonSize and getNeonInfo also use.
		int usedSelector = 64;
		Hashtable<Integer, Object> nGlowInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_GLOW pGlow = (EV.SHAPE_GLOW)nGlowInfo.get(64);

		// A color of 0 switches the glow off by setting preset 0 and leaves the stored color as it
		// was; any other color sets preset 25 and stores the color, so setting a color also turns
		// the glow on.
		if(nColor == 0)
			pGlow.nPreset = 0;
		else
		{
			pGlow.nPreset = 25;
			pGlow.nColor.nColor = nColor;
		}

		setObjectInfo(nGlowInfo);
	}
	
	/**
	 * 네온 효과 이펙트 크기를 조정한다.
	 * @param nSize 이팩트 크기	
	 */
	public void setNeonSize(int nSize)
	{
		// Both the size and preset 25 are written, so resizing a glow that was off (preset 0) also
		// switches it on, keeping whatever color was stored before.
		int usedSelector = 64;
		Hashtable<Integer, Object> nGlowInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_GLOW pGlow = (EV.SHAPE_GLOW)nGlowInfo.get(64);

		pGlow.nSize = nSize;
		// getNeonInfo returns this preset, which lets callers tell an active glow (25) from one
		// switched off by setNeonColor(0).
		pGlow.nPreset = 25;
		
		setObjectInfo(nGlowInfo);
	}

	/******************************************************
	 * Public Method - 3d Rotation
	 ******************************************************/

	/**
	 *  3D 회전 프리셋을 설정한다.
	 * @param oPreset 3D 회전
	 */
	public void set3dRotation(ObjectAPI.Object3dRotation oPreset)
	{
		// Selector 512 returns the SHAPE_3D_ROTATION entry, and a null entry throws before the
		// preset is mapped.
		int usedSelector = 512;
		Hashtable<Integer, Object> n3DRotation = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_3D_ROTATION p3DRotation = (EV.SHAPE_3D_ROTATION)n3DRotation.get(512);
		
		if(p3DRotation == null)
			throw new NullPointerException("3DRotation Info is NULL, request Selector = " + usedSelector);

		
		// Codes 0 through 26 follow the enum's declared order one by one; get3dRotationPreset
		// applies the reverse mapping, with any other code read as NONE.
		int nPreset = 0;
		switch (oPreset)
		{
			case NONE									: nPreset = 0; break;
			case EXITS									: nPreset = 1; break;
			case ISOMETRIC_LEFT_DOWN					: nPreset = 2; break;
			case ISOMETRIC_RIGHT_UP					 	: nPreset = 3; break;
			case ISOMETRIC_TOP_UP						: nPreset = 4; break;
			case ISOMETRIC_BOTTOM_DOWN					: nPreset = 5; break;
			case AXIS_1_LEFT							: nPreset = 6; break;
			case AXIS_1_RIGHT							: nPreset = 7; break;
			case AXIS_1_TOP								: nPreset = 8; break;
			case AXIS_2_LEFT							: nPreset = 9; break;
			case AXIS_2_RIGHT							: nPreset = 10; break;
			case AXIS_2_TOP								: nPreset = 11; break;
			case PERSPECITVE_FRONT						: nPreset = 12; break;
			case PERSPECITVE_LEFT						: nPreset = 13; break;
			case PERSPECITVE_RIGHT						: nPreset = 14; break;
			case PERSPECITVE_BELOW						: nPreset = 15; break;
			case PERSPECITVE_ABOVE						: nPreset = 16; break;
			case PERSPECITVE_RELAXED_MODERATELY			: nPreset = 17; break;
			case PERSPECITVE_RELAXED					: nPreset = 18; break;
			case PERSPECITVE_CONTRASTING_LEFT			: nPreset = 19; break;
			case PERSPECITVE_CONTRASTING_RIGHT			: nPreset = 20; break;
			case PERSPECITVE_HEROIC_EXTREME_LEFT		: nPreset = 21; break;
			case PERSPECITVE_HEROIC_EXTREME_RIGHT		: nPreset = 22; break;
			case OBLIQUE_TOP_LEFT						: nPreset = 23; break;
			case OBLIQUE_TOP_RIGHT						: nPreset = 24; break;
			case OBLIQUE_BOTTOM_LEFT					: nPreset = 25; break;
			case OBLIQUE_BOTTOM_RIGHT					: nPreset = 26; break;
		}
		
		p3DRotation.nPreset = nPreset;
		
		// Choosing NONE also resets all three axis angles to 0, while any other preset leaves the
		// stored angles unchanged in this method.
		if(nPreset == 0)
		{
			p3DRotation.nXRotation = 0.f;
			p3DRotation.nYRotation = 0.f;
			p3DRotation.nZRotation = 0.f;
		}
		
		n3DRotation.put(512, p3DRotation);
		setObjectInfo(n3DRotation);
	}

	/******************************************************
	 * Public Method - fill Format
	 ******************************************************/
	
	/**
	 * 오브젝트 투명도를 설정한다.
	 * @param nOpacity 투명도
	 */
	public void setOpacity(int nOpacity)
	{
		// Selector 2 returns the SHAPE_FILL entry; getOpaticy, getFillSelector, getFillColor and
		// setFillColor read the same one.
		int usedSelector = 2;
		Hashtable<Integer, Object> nFillInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_FILL pFill = (EV.SHAPE_FILL)nFillInfo.get(2);
		
		if(pFill == null)
			throw new NullPointerException("Fill Info is NULL, request Selector = " + usedSelector);
		
		// Where the transparency goes depends on the current fill type, and the fill selector
		// value is kept as it was, except in case 0 where it becomes 1. Codes with no case change
		// nothing but are still written back.
		switch(pFill.nFillSelector)
		{
			// An unfilled shape is turned into a solid fill: a fixed color is written with palette
			// index 0, then the requested transparency is applied to that color.
			case 0 :   
			{
				pFill.nFillSelector = 1;
				pFill.nSolidColor.nColor = -16777216L;
				pFill.nSolidColor.nThemePaletteIndex = 0;
				pFill.nSolidTransparency = nOpacity;
				break;
			}
			case 1 :   
			{
				pFill.nFillSelector = 1;
				pFill.nSolidTransparency = nOpacity;
				break;
			}
			case 2 :   
			{
				// Clearing the gradient preset before changing the stops keeps the edited stops
				// from being treated as a stock gradient; every stop gets the same transparency.
				pFill.stGradientFill.nPreset = 0;
				pFill.nFillSelector = 2;
				
				// Only the first nGradientStopNumbers entries of stGradientStop are changed, so
				// the array must hold at least that many elements.
				int length = pFill.stGradientFill.nGradientStopNumbers;
				for(int i = 0; i < length; i++)
					pFill.stGradientFill.stGradientStop[i].nGradientStopTranparency = nOpacity;
				
				break;
			}
			case 3 :   
			{
				pFill.nFillSelector = 3;
				pFill.stPictureFill.nPictureTransparency = nOpacity; 
				// Besides picture transparency, this forces the picture texture selector to 2,
				// which overwrites whatever texture mode the picture fill had before.
				pFill.stPictureFill.stPictureTextureDetail.nPictureTextureSelector = 2;
				break;
			}
			// Pattern and slide-background fills (4 and 5 in getFillSelector) have no transparency
			// field set here, so the table goes back unchanged.
			case 4: 
			case 5: 
			{
				break;
			}
		}
		
		nFillInfo.put(2, pFill);
		setObjectInfo(nFillInfo);
	}

	/**
	 * 오브젝트 채우기 컬러를 설정한다.
	 * @param nColor 컬러
	 */
	public void setFillColor(int nColor)
	{
		// No null check precedes the field writes, and the fill type is always forced to solid
		// (1), which replaces any gradient, picture or pattern fill.
		Hashtable<Integer, Object> nFillInfo = EvShapeInterfaceUtil.getShapeInfo(2);
		EV.SHAPE_FILL pFill = (EV.SHAPE_FILL)nFillInfo.get(2);	
		
		pFill.nFillSelector = 1;
		pFill.nSolidColor.nColor = nColor;
		pFill.nSolidColor.nThemePaletteIndex = 0;
		
		setObjectInfo(nFillInfo);
	}

	/******************************************************
	 * Public Method - 3d Format
	 ******************************************************/
	
	/**
	 * 3D 포맷 프리셋을 설정한다.
	 * @param oPreset 3D 포맷
	 */
	public void set3dFormat(ObjectAPI.Object3dFormat oPreset)
	{
		// Selector 256 returns the SHAPE_3D_FORMAT entry, which set3dFormatDepth,
		// get3dFormatPreset and get3dFormatDepth also use.
		int usedSelector = 256;
		Hashtable<Integer, Object> n3DFormat = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_3D_FORMAT p3DFormat = (EV.SHAPE_3D_FORMAT)n3DFormat.get(256);
		
		if(p3DFormat == null)
			throw new NullPointerException("3DFormat Info is NULL, request Selector = " + usedSelector);
			
		int nPreset = 0;
		switch (oPreset)
		{
			case NONE			: nPreset = 0; break;
			case CIRCLE			: nPreset = 1; break;
			case RELAXED_INSERT	: nPreset = 2; break;
			case CROSS			: nPreset = 3; break;
			case COOL_SLANT		: nPreset = 4; break;
			case ANGLE			: nPreset = 5; break;
			case SOFT_ROUND		: nPreset = 6; break;
			case CONVEX			: nPreset = 7; break;
			case SLOPE			: nPreset = 8; break;
			case DIVOT			: nPreset = 9; break;
			case RIBLET			: nPreset = 10; break;
			case HARD_EDGE		: nPreset = 11; break;
			case ART_DECO		: nPreset = 12; break;
		}
		
		// The bevel type is written before getDefault3DFormat runs, so that helper receives an
		// entry that already holds the new preset code and its return value replaces the entry.
		p3DFormat.nBevelTopType = nPreset;
		// Choosing NONE keeps the other fields but sets the back depth to 0; any other preset
		// takes the values getDefault3DFormat returns.
		if(nPreset != 0)
			p3DFormat = EvShapeInterfaceUtil.getDefault3DFormat(p3DFormat, nPreset);
		else
			p3DFormat.nBackDepth = 0.f;
			
		n3DFormat.put(256, p3DFormat);
		setObjectInfo(n3DFormat);
	}

	/**
	 * 3D Depth 값을 설정한다.
	 * @param nDepth Depth 값
	 */
	public void set3dFormatDepth(int nDepth)
	{
		int usedSelector = 256;
		Hashtable<Integer, Object> n3DFormat = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_3D_FORMAT p3DFormat = (EV.SHAPE_3D_FORMAT)n3DFormat.get(256);

		if(p3DFormat == null)
			throw new NullPointerException("3DFormat Info is NULL, request Selector = " + usedSelector);

		// The int depth is stored without a range check; get3dFormatDepth returns it as a float.
		p3DFormat.nBackDepth = nDepth;

		n3DFormat.put(256, p3DFormat);
		setObjectInfo(n3DFormat);
	}

	/******************************************************
	 * Public Method - Information Getter
	 ******************************************************/

	/** 그림자 오브젝트 프리셋을  API 레벨에서 리턴한다. */
	public ObjectAPI.ObjectShadow getShadowStyle()
	{
		// Reads the shadow entry with no null check and translates its preset code; a code with no
		// case keeps the NONE default.
		EV.SHAPE_SHADOW pShadow = (EV.SHAPE_SHADOW)EvShapeInterfaceUtil.getShapeInfo(16).get(16);
		ObjectAPI.ObjectShadow oShadow = ObjectAPI.ObjectShadow.NONE;

		switch (pShadow.nPreset)
		{
			// Codes 0, 1, 2 and 26 all read as NONE, so a shadow stored with code 1, 2 or 26
			// cannot be told apart from no shadow here, and writing that result back with
			// setShapePreset stores code 0.
			case 0								:	oShadow = ObjectAPI.ObjectShadow.NONE;			break;
			case 1								:	oShadow = ObjectAPI.ObjectShadow.NONE;			break;
			case 2								:	oShadow = ObjectAPI.ObjectShadow.NONE;			break;
			case 3								:	oShadow = ObjectAPI.ObjectShadow.OFFSET_LEFT;		break;
			case 4								:	oShadow = ObjectAPI.ObjectShadow.OFFSET_RIGHT;	break;
			case 5								:	oShadow = ObjectAPI.ObjectShadow.OFFSET_TOP;		break;
			case 6								:	oShadow = ObjectAPI.ObjectShadow.OFFSET_BOTTOM;	break;
			case 7								:	oShadow = ObjectAPI.ObjectShadow.OFFSET_RIGHT_BOTTOM;break;
			case 8								:	oShadow = ObjectAPI.ObjectShadow.OFFSET_LEFT_BOTTOM;	break;
			case 9								:	oShadow = ObjectAPI.ObjectShadow.OFFSET_RIGHT_TOP;break;
			case 10								:	oShadow = ObjectAPI.ObjectShadow.OFFSET_LEFT_TOP;	break;
			case 11								:	oShadow = ObjectAPI.ObjectShadow.OFFSET_CENTER;	break;
			case 12								:	oShadow = ObjectAPI.ObjectShadow.INSIDE_LEFT;		break;
			case 13								:	oShadow = ObjectAPI.ObjectShadow.INSIDE_RIGHT;	break;
			case 14								:	oShadow = ObjectAPI.ObjectShadow.INSIDE_TOP;		break;
			case 15								:	oShadow = ObjectAPI.ObjectShadow.INSIDE_BOTTOM;	break;
			case 16								:	oShadow = ObjectAPI.ObjectShadow.INSIDE_RIGHT_BOTTOM;break;
			case 17								:	oShadow = ObjectAPI.ObjectShadow.INSIDE_LEFT_BOTTOM; break;
			case 18								:	oShadow = ObjectAPI.ObjectShadow.INSIDE_RIGHT_TOP;break;
			case 19								:	oShadow = ObjectAPI.ObjectShadow.INSIDE_LEFT_TOP;	break;
			case 20								:	oShadow = ObjectAPI.ObjectShadow.INSIDE_CENTER;	break;
			case 21								:	oShadow = ObjectAPI.ObjectShadow.PERSPECTIVE_UPPER_LEFT; break;
			case 22								:	oShadow = ObjectAPI.ObjectShadow.PERSPECTIVE_UPPER_RIGHT; break;
			case 23								:	oShadow = ObjectAPI.ObjectShadow.PERSPECTIVE_BOTTOM; break;
			case 24								:	oShadow = ObjectAPI.ObjectShadow.PERSPECTIVE_LOWER_LEFT; break;
			case 25								:	oShadow = ObjectAPI.ObjectShadow.PERSPECTIVE_LOWER_RIGHT; break;
			case 26								:	oShadow = ObjectAPI.ObjectShadow.NONE;												break;
		}

		return oShadow;
	}

	/** 반사효과 프리셋을 API 레벨로 리턴한다. */
	public ObjectAPI.ObjectReflection getReflectionPreset()
	{
		int usedSelector = 32;
		Hashtable<Integer, Object> nReflectionInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_REFLECTION pReflection = (EV.SHAPE_REFLECTION)nReflectionInfo.get(32);
		
		// STYLE1 is the fallback, so codes outside 11 to 16, including 1 written by
		// setReflectionOpacity and setReflectionSize, also read as STYLE1.
		ObjectAPI.ObjectReflection oReflection = ObjectAPI.ObjectReflection.SHAPE_REFLECT_STYLE1;
		switch (pReflection.nPreset)
		{
			case 11: oReflection = ObjectAPI.ObjectReflection.SHAPE_REFLECT_STYLE1; break;
			case 12: oReflection = ObjectAPI.ObjectReflection.SHAPE_REFLECT_STYLE2; break;
			case 13: oReflection = ObjectAPI.ObjectReflection.SHAPE_REFLECT_STYLE3; break;
			case 14: oReflection = ObjectAPI.ObjectReflection.SHAPE_REFLECT_STYLE4; break;
			case 15: oReflection = ObjectAPI.ObjectReflection.SHAPE_REFLECT_STYLE5; break;
			case 16: oReflection = ObjectAPI.ObjectReflection.SHAPE_REFLECT_STYLE6; break;
		}

		return oReflection;
	}

	/** 반사효과 투명도, 이펙트 크기를 API 레벨로 리턴한다. */
	public ObjectAPI.ReflectionInfo getReflectionInfo(ObjectAPI.ReflectionInfo info)
	{
		// The caller supplies the object to fill; it is updated in place and returned, and no new
		// instance is created.
		EV.SHAPE_REFLECTION pReflection = (EV.SHAPE_REFLECTION)EvShapeInterfaceUtil.getShapeInfo(32).get(32);

		info.nTransparency = pReflection.nTransparency;
		info.nSize = pReflection.nSize;

		return info;
	}
	
	/** 네온효과 색상,이펙트 크기를 API 레벨로 리턴한다. */
	public ObjectAPI.NeonInfo getNeonInfo(ObjectAPI.NeonInfo info)
	{
		// The color is copied even when the preset is 0, so nColor may hold a color that is
		// currently switched off.
		EV.SHAPE_GLOW pGlow = (EV.SHAPE_GLOW)EvShapeInterfaceUtil.getShapeInfo(64).get(64);

		info.nColor = pGlow.nColor.nColor;
		info.nSize = pGlow.nSize;
		info.nPreset = pGlow.nPreset;

		return info;
	}

	/** 3D 포맷 프리셋을 API 레벨로 리턴한다. */
	public ObjectAPI.Object3dFormat get3dFormatPreset()
	{
		EV.SHAPE_3D_FORMAT p3DFormat = (EV.SHAPE_3D_FORMAT)EvShapeInterfaceUtil.getShapeInfo(256).get(256);
		// NONE is both the mapping for code 0 and the fallback for any code outside 0 to 12.
		ObjectAPI.Object3dFormat oPreset = ObjectAPI.Object3dFormat.NONE;
		
		switch (p3DFormat.nBevelTopType)
		{
			case 0: oPreset = ObjectAPI.Object3dFormat.NONE; break;
			case 1: oPreset = ObjectAPI.Object3dFormat.CIRCLE; break;
			case 2: oPreset = ObjectAPI.Object3dFormat.RELAXED_INSERT; break;
			case 3: oPreset = ObjectAPI.Object3dFormat.CROSS; break;
			case 4: oPreset = ObjectAPI.Object3dFormat.COOL_SLANT; break;
			case 5: oPreset = ObjectAPI.Object3dFormat.ANGLE; break;
			case 6: oPreset = ObjectAPI.Object3dFormat.SOFT_ROUND; break;
			case 7: oPreset = ObjectAPI.Object3dFormat.CONVEX; break;
			case 8: oPreset = ObjectAPI.Object3dFormat.SLOPE; break;
			case 9: oPreset = ObjectAPI.Object3dFormat.DIVOT; break;
			case 10: oPreset = ObjectAPI.Object3dFormat.RIBLET; break;
			case 11: oPreset = ObjectAPI.Object3dFormat.HARD_EDGE; break;
			case 12: oPreset = ObjectAPI.Object3dFormat.ART_DECO; break;
		}
		
		return oPreset;
	}

	/** 3D 포맷 Depth 값을 리턴한다. */
	public float get3dFormatDepth()
	{
		// Returns the raw back depth; set3dFormat(NONE) sets it to 0, while other presets take the
		// value from getDefault3DFormat.
		EV.SHAPE_3D_FORMAT p3DFormat = (EV.SHAPE_3D_FORMAT)EvShapeInterfaceUtil.getShapeInfo(256).get(256);
		return p3DFormat.nBackDepth;
	}

	/** 3D 회전 프리셋을 API 레벨로 리턴한다. */
	public ObjectAPI.Object3dRotation get3dRotationPreset()
	{
		ObjectAPI.Object3dRotation oPreset;
		
		// Code 0 has no case of its own and falls to the default, as does any code above 26, so
		// both read as NONE.
		EV.SHAPE_3D_ROTATION p3DRotation = (EV.SHAPE_3D_ROTATION)EvShapeInterfaceUtil.getShapeInfo(512).get(512);
		switch (p3DRotation.nPreset)
		{
			case 1: oPreset = ObjectAPI.Object3dRotation.EXITS; break;
			case 2: oPreset = ObjectAPI.Object3dRotation.ISOMETRIC_LEFT_DOWN; break;
			case 3: oPreset = ObjectAPI.Object3dRotation.ISOMETRIC_RIGHT_UP; break;
			case 4: oPreset = ObjectAPI.Object3dRotation.ISOMETRIC_TOP_UP ; break;
			case 5: oPreset = ObjectAPI.Object3dRotation.ISOMETRIC_BOTTOM_DOWN ; break;
			case 6: oPreset = ObjectAPI.Object3dRotation.AXIS_1_LEFT ; break;
			case 7: oPreset = ObjectAPI.Object3dRotation.AXIS_1_RIGHT ; break;
			case 8: oPreset = ObjectAPI.Object3dRotation.AXIS_1_TOP ; break;
			case 9: oPreset = ObjectAPI.Object3dRotation.AXIS_2_LEFT ; break;
			case 10: oPreset = ObjectAPI.Object3dRotation.AXIS_2_RIGHT ; break;
			case 11: oPreset = ObjectAPI.Object3dRotation.AXIS_2_TOP ; break;
			case 12: oPreset = ObjectAPI.Object3dRotation.PERSPECITVE_FRONT ; break;
			case 13: oPreset = ObjectAPI.Object3dRotation.PERSPECITVE_LEFT ; break;
			case 14: oPreset = ObjectAPI.Object3dRotation.PERSPECITVE_RIGHT ; break;
			case 15: oPreset = ObjectAPI.Object3dRotation.PERSPECITVE_BELOW ; break;
			case 16: oPreset = ObjectAPI.Object3dRotation.PERSPECITVE_ABOVE ; break;
			case 17: oPreset = ObjectAPI.Object3dRotation.PERSPECITVE_RELAXED_MODERATELY ; break;
			case 18: oPreset = ObjectAPI.Object3dRotation.PERSPECITVE_RELAXED ; break;
			case 19: oPreset = ObjectAPI.Object3dRotation.PERSPECITVE_CONTRASTING_LEFT ; break;
			case 20: oPreset = ObjectAPI.Object3dRotation.PERSPECITVE_CONTRASTING_RIGHT ; break;
			case 21: oPreset = ObjectAPI.Object3dRotation.PERSPECITVE_HEROIC_EXTREME_LEFT ; break;
			case 22: oPreset = ObjectAPI.Object3dRotation.PERSPECITVE_HEROIC_EXTREME_RIGHT ; break;
			case 23: oPreset = ObjectAPI.Object3dRotation.OBLIQUE_TOP_LEFT ; break;
			case 24: oPreset = ObjectAPI.Object3dRotation.OBLIQUE_TOP_RIGHT ; break;
			case 25: oPreset = ObjectAPI.Object3dRotation.OBLIQUE_BOTTOM_LEFT ; break;
			case 26: oPreset = ObjectAPI.Object3dRotation.OBLIQUE_BOTTOM_RIGHT ; break;
			default: oPreset = ObjectAPI.Object3dRotation.NONE; break;			
		}
		
		return oPreset;
	}

	/** 불투명도 값(0~255)을 리턴한다. */
	public int getOpaticy()
	{
		// Reports opacity on a 0 to 255 scale using only nSolidTransparency, whatever the current
		// fill type; a null fill entry gives 0.
		int usedSelector = 2;
		Hashtable<Integer, Object> nFillInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_FILL pFill = (EV.SHAPE_FILL)nFillInfo.get(2);

		int nOpaticy = 0;
		
		if(pFill != null)
		{
			int nTransparency = pFill.nSolidTransparency;
			// Integer arithmetic truncates before the subtraction: transparency 50 gives 50 * 255
			// / 100 = 127 and then 128; 0 gives 255 and 100 gives 0.
			nOpaticy = 255 - (nTransparency * 255 / 100);
		}

		return nOpaticy;
	}

	/** 채우기 종류를 API 레벨로 리턴한다. */
	public ObjectAPI.ObjectFillSelector getFillSelector()
	{
		EV.SHAPE_FILL pFill = (EV.SHAPE_FILL)EvShapeInterfaceUtil.getShapeInfo(2).get(2);
		// NONE is the default, so fill codes other than 0 to 5 are reported as NONE as well.
		ObjectAPI.ObjectFillSelector oSelector = ObjectAPI.ObjectFillSelector.NONE;

		switch (pFill.nFillSelector)
		{
			case 0 : 		oSelector = ObjectAPI.ObjectFillSelector.NONE; 						break;
			case 1 : 		oSelector = ObjectAPI.ObjectFillSelector.SOLID; 					break;
			case 2 : 		oSelector = ObjectAPI.ObjectFillSelector.GRADIENT; 					break;
			case 3 : 		oSelector = ObjectAPI.ObjectFillSelector.PICTURE; 					break;
			case 4 : 		oSelector = ObjectAPI.ObjectFillSelector.PATTERN; 					break;
			case 5 : 		oSelector = ObjectAPI.ObjectFillSelector.SLIDE_BACKGROUND; 			break;
		}

		return oSelector;
	}

	/** 색상 값을  리턴한다. */
	public long getFillColor()
	{
		// The solid color is returned whatever the fill type, so for a gradient or picture fill it
		// is the value left over from earlier solid settings.
		EV.SHAPE_FILL pFill = (EV.SHAPE_FILL)EvShapeInterfaceUtil.getShapeInfo(2).get(2);
		return pFill.nSolidColor.nColor;
	}
	
	/******************************************************
	 * Public Method - Resize
	 ******************************************************/
	/**
	 * 오브젝트를 회전 시킨다.
	 * @param nRotation 회전시킬 각도
	 * @param nPreset 회전 Preset
	 */
	public void setRotation(int nRotation, int nPreset)
	{
		// Selector 16384 returns the SHAPE_SIZE entry, which setResize also uses; nUseMask tells
		// the engine which of its fields the request carries.
		int usedSelector = 16384;
		Hashtable<Integer, Object> nSizeInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_SIZE pSize = (EV.SHAPE_SIZE)nSizeInfo.get(16384);
		
		if(pSize == null)
			throw new NullPointerException("Size Info is NULL, request Selector = " + usedSelector);
		
		// Mask 4 is set together with the rotation angle and rotation preset; this method writes
		// no other size field.
		pSize.nUseMask = 4;
		pSize.nRotation = nRotation;
		pSize.nRotationPreset = nPreset;
		
		setObjectInfo(nSizeInfo);
	}

	/**
	 * 오브젝트 Resize 시킨다.
	 * @param nWidth 가로길이
	 * @param nHeight 세로길이
	 * @param bNoChangeAspect 비율 유지 여부
	 */
	public void setResize(int nWidth, int nHeight, boolean bNoChangeAspect)
	{
		int usedSelector = 16384;
		Hashtable<Integer, Object> nSizeInfo = EvShapeInterfaceUtil.getShapeInfo(usedSelector);
		EV.SHAPE_SIZE pSize = (EV.SHAPE_SIZE)nSizeInfo.get(16384);
		
		if(pSize == null)
			throw new NullPointerException("Size Info is NULL, request Selector = " + usedSelector);
		
		// Mask 35 is used for the width, height and aspect flag, which differs from setRotation's
		// 4, so a resize request does not carry the rotation fields.
		pSize.nUseMask = 35;
		pSize.nWidth = nWidth;
		pSize.nHeight = nHeight;
		pSize.bNoChangeAspect = bNoChangeAspect;
		pSize.nChangedSizeType = 1;
		
		// Calls setShapeInfo directly with true, which is the same call setObjectInfo makes.
		EvShapeInterfaceUtil.setShapeInfo(nSizeInfo, true);
	}
}
