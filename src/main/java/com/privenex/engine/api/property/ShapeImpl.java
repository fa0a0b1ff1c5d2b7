/*
 * Applies and reads shape properties for the current selection, either by forwarding a call to a
 * PropertyDelegate or by editing engine shape-info tables directly. The direct paths share one
 * pattern: they fetch a Hashtable from EvShapeInterfaceUtil.getShapeInfo with an integer selector
 * and cast the entry under a key to a struct. Setters then change that struct's fields and hand
 * the whole table back through setShapeInfo with true, while getters only read it. The document
 * type and the compatibility mode version from the inherited mEvInterface decide which quick-style
 * frame type and which gradient encoding get written.
 */
package com.privenex.engine.api.property;

import android.graphics.Bitmap;

import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvShapeInterfaceUtil;

import java.util.Hashtable;

/**
 * The class and its constructor are package-private, so only code in this package can create
 * instances. Apart from the delegate and the cached GradientInfo it keeps no state, and every
 * direct getter rereads the engine.
 */
class ShapeImpl extends ShapeAPI implements E, E.EV_SHAPE_FORMAT_SELECTOR, E.EV_SHAPE_GRADIENT_DIRECTION {

    /**
     * Each instance has one delegate, and it receives every forwarded setter and getter, so the
     * one-line overrides add no logic of their own.
     */
    private PropertyDelegate mPropertyDelegate = new PropertyDelegate();

    ShapeImpl() {
    }

    @Override
    public void setLineWidth(int nWidth) {
        mPropertyDelegate.setLineWidth(nWidth);
    }

    @Override
    public void setLineColor(int nColor) {
        mPropertyDelegate.setLineColor(nColor);
    }

    @Override
    public void setLineDash(int nType) {
        mPropertyDelegate.setLineDash(nType);
    }

    @Override
    public void setLineStyle(int nCompound, int nType) {
        mPropertyDelegate.setLineStyle(nCompound, nType);
    }

    @Override
    public void setLineOpacity(int nOpacity) {
        mPropertyDelegate.setLineOpacity(nOpacity);
    }

    @Override
    public void setShadowPreset(ObjectAPI.ObjectShadow oPreset) {
        // The shadow preset is passed to the delegate's setShapePreset method.
        mPropertyDelegate.setShapePreset(oPreset);
    }

    @Override
    public void setOrder(ObjectAPI.ObjectOrder oOrder) {
        mPropertyDelegate.setOrder(oOrder);
    }

    @Override
    public void setTextWrap(ObjectAPI.ObjectTextWrap oWrap) {
        mPropertyDelegate.setTextWrap(oWrap);
    }

    @Override
    public void setAlign(ObjectAPI.ObjectAlign oAlign) {
        mPropertyDelegate.setAlign(oAlign);
    }

    @Override
    public void setReflectionOpacity(int nOpacity) {
        mPropertyDelegate.setReflectionOpacity(nOpacity);
    }

    @Override
    public void setReflectionSize(int nSize) {
        mPropertyDelegate.setReflectionSize(nSize);
    }

    @Override
    public void setNeonColor(int nColor) {
        mPropertyDelegate.setNeonColor(nColor);
    }

    @Override
    public void setNeonSize(int nSize) {
        mPropertyDelegate.setNeonSize(nSize);
    }

    @Override
    public void set3dRotation(ObjectAPI.Object3dRotation oPreset) {
        mPropertyDelegate.set3dRotation(oPreset);
    }

    @Override
    public void setOpacity(int nOpacity) {
        mPropertyDelegate.setOpacity(nOpacity);
    }

    @Override
    public void setReflectionPreset(ObjectAPI.ObjectReflection oPreset) {
        mPropertyDelegate.setReflectionPreset(oPreset);
    }

    @Override
    public void set3dFormat(ObjectAPI.Object3dFormat oPreset) {
        mPropertyDelegate.set3dFormat(oPreset);
    }

    @Override
    public void setFillColor(int nColor) {
        mPropertyDelegate.setFillColor(nColor);
    }

    @Override
    public void set3dFormatDepth(int nDepth) {
        mPropertyDelegate.set3dFormatDepth(nDepth);
    }

    @Override
    public void setTexture(Bitmap oTexture) {
        // Selector 2 returns the fill table, and its entry under the same key 2 is cast to
        // SHAPE_FILL, so the request value and the read key must change together.
        Hashtable<Integer, Object> nFillInfo = EvShapeInterfaceUtil.getShapeInfo(2);

        EV.SHAPE_FILL pFill = (EV.SHAPE_FILL)nFillInfo.get(2);
        // The fill selector becomes 3 before the texture check, so even with no texture detail the
        // table is written back with selector 3 and the picture settings untouched.
        pFill.nFillSelector = 3;

        // Tiling and bitmap are set only when the engine supplied a texture detail object; when it
        // is null the picture fields keep their engine values.
        if (pFill.stPictureFill.stPictureTextureDetail != null) {
            pFill.stPictureFill.stPictureTextureDetail.nPictureTextureSelector = 2;
            pFill.stPictureFill.stPictureTextureDetail.nPictureTextureType = 0;
            pFill.stPictureFill.stPictureTextureDetail.pBitmapData = null; // NULL 일경우는 Empty 값으로 생각하자

            // Tiling is switched on with zero alignment, mirror and offsets and a scale of 100 on
            // both axes, and the picture rotates with the shape.
            pFill.stPictureFill.bPictureAsTile = true;
            pFill.stPictureFill.stPictureTiling.nAlignment = 0;
            pFill.stPictureFill.stPictureTiling.nMirrorType = 0;
            pFill.stPictureFill.stPictureTiling.nOffsetX = 0;
            pFill.stPictureFill.stPictureTiling.nOffsetY = 0;
            pFill.stPictureFill.stPictureTiling.nScaleX = 100;
            pFill.stPictureFill.stPictureTiling.nScaleY = 100;
            pFill.stPictureFill.bPictureRotateWithShape = true;
            // The bitmap is assigned after the reset above, so a null oTexture leaves the field
            // null.
            pFill.stPictureFill.stPictureTextureDetail.pBitmapData = oTexture;

        }

        // The whole table goes back to the engine, including entries this method did not touch;
        // every write in this class passes true.
        EvShapeInterfaceUtil.setShapeInfo(nFillInfo, true);
    }

    @Override
    public int getStyle() {
        int nSelector = 1;

        // The frame type is set to 0 on the object from getShapeQuickStyleInfo, while the returned
        // preset is read from the separate table entry under selector 1.
        EV.SHAPE_QUICK_STYLE quickStyleInfo = mEvInterface.EV().getShapeQuickStyleInfo();

        quickStyleInfo.nQuickStyleFrameType = 0;

        Hashtable<Integer, Object> nQuickStyleInfo = EvShapeInterfaceUtil.getShapeInfo(nSelector);

        EV.SHAPE_QUICK_STYLE pQuickStyle = (EV.SHAPE_QUICK_STYLE)nQuickStyleInfo.get(nSelector);

        return pQuickStyle.nShapePreset;
    }

    @Override
    public void setStyle(int nPreset) {
        int nSelector = 1;

        Hashtable<Integer, Object> nQuickStyleInfo = EvShapeInterfaceUtil.getShapeInfo(nSelector);

        EV.SHAPE_QUICK_STYLE pQuickStyle = (EV.SHAPE_QUICK_STYLE)nQuickStyleInfo.get(nSelector);

        // A missing quick-style entry fails here with a message naming the selector, before any
        // field is written.
        if( pQuickStyle == null ) {
            throw new NullPointerException("QuickStyle Info is NULL, request Selector = " + nSelector);
        }

        // Theme mode writes frame type 4 and copies the preset into both the theme and plain
        // preset fields; non-theme mode writes frame type 0 and leaves nShapeThemePreset as the
        // engine returned it. Example: for a non-Word editor isThemeShapeStyle is true, so
        // setStyle(7) stores 4, 7 and 7.
        if(isThemeShapeStyle()) {
            pQuickStyle.nQuickStyleFrameType = 4;
            pQuickStyle.nShapeThemePreset = nPreset;
            pQuickStyle.nShapePreset = nPreset;
        } else
        {
            pQuickStyle.nQuickStyleFrameType = 0;
            pQuickStyle.nShapePreset = nPreset;
        }
        // The put replaces key 1 with the same object it already holds before the table is sent.
        nQuickStyleInfo.put(nSelector, pQuickStyle);

        EvShapeInterfaceUtil.setShapeInfo(nQuickStyleInfo, true);
    }

    @Override
    public void setStyle(int nPreset, boolean themeStyle) {
        // Works like setStyle(int), except that the caller chooses theme mode instead of the
        // document type and compatibility version deciding it.
        int nSelector = 1;

        Hashtable<Integer, Object> nQuickStyleInfo = EvShapeInterfaceUtil.getShapeInfo(nSelector);

        EV.SHAPE_QUICK_STYLE pQuickStyle = (EV.SHAPE_QUICK_STYLE)nQuickStyleInfo.get(nSelector);

        if( pQuickStyle == null ) {
            throw new NullPointerException("QuickStyle Info is NULL, request Selector = " + nSelector);
        }

        if(themeStyle) {
            pQuickStyle.nQuickStyleFrameType = 4;
            pQuickStyle.nShapeThemePreset = nPreset;
            pQuickStyle.nShapePreset = nPreset;
        } else
        {
            pQuickStyle.nQuickStyleFrameType = 0;
            pQuickStyle.nShapePreset = nPreset;
        }
        nQuickStyleInfo.put(nSelector, pQuickStyle);

        EvShapeInterfaceUtil.setShapeInfo(nQuickStyleInfo, true);
    }

    private boolean isVMLCheck() {
        // 문서 형식체크
        if (getDocType() != UI_EDITOR_TYPE.EDITOR_WORD) {
            // The result is true only for Word documents whose compatibility mode version is below
            // 14; any other editor type, or a null mEvInterface, gives false. Example: Word at 12
            // gives true and Word at 14 gives false.
            return false;
        }

        if(mEvInterface != null) {
            int compatibilityModeVersion = mEvInterface.IGetCompatibilityModeVersion();

            if(compatibilityModeVersion < 14) {
                return true;
            }
        }
        return false;
    }

    /**
     * theme 값이 있는 Drawing Style(QuickStyle)을 사용하는지 체크한다.
     * 
     * @brief Theme 를 사용할 경우 True, None-theme 를 사용할 경우 False 를 반환한다.
     * @return Theme(True) or None-Theme(False)
     */
    private boolean isThemeShapeStyle() {
        // 문서 형식체크
        if (getDocType() != UI_EDITOR_TYPE.EDITOR_WORD) {
            // Every non-Word editor counts as theme style.
            return true;
        }

         // For Word, only version 14 or higher counts. A null mEvInterface falls through to false,
         // so in that one case this method and isVMLCheck are both false; otherwise they are
         // complements.
         if(mEvInterface != null) {
             int compatibilityModeVersion = mEvInterface.IGetCompatibilityModeVersion();
             if(compatibilityModeVersion >= 14) {
                 return true;
             }
         }

        return false;
    }

    /**
     * QuickStyle을 로부터 DML타입의 Shape을 생성하였는지 안하였는지를 판단한다. (Quick Style을 적용하면 Format이 DML타입)
     * 
     * @return DML이면 true / EMU면 false
     */
    public boolean isDmlFormat() {
        // Frame type 4 is the value setStyle writes in theme mode. The info here comes from
        // IGetShapeQuickStyleInfo rather than from the getShapeInfo table, and mEvInterface must
        // be non-null.
        EV.SHAPE_QUICK_STYLE pQuickStyle = mEvInterface.IGetShapeQuickStyleInfo();
        if (pQuickStyle.nQuickStyleFrameType == 4) {
            return true;
        }
        return false;
    }

    @Override
    public void setLineStyle(int nColor, int nWidth, int nDash) {
        // The method requests selector 12 but reads the color entry under key 4 and the style
        // entry under key 8, so the returned table must hold both keys.
        int nSelector = 12;

        Hashtable<Integer, Object> nLineInfo = EvShapeInterfaceUtil.getShapeInfo(nSelector);

        EV.SHAPE_LINE_COLOR pLineColor = (EV.SHAPE_LINE_COLOR)nLineInfo.get(4);
        EV.SHAPE_LINE_STYLE pLineStyle = (EV.SHAPE_LINE_STYLE)nLineInfo.get(8);

        pLineColor.nSolidColor.nColor = nColor;
        pLineStyle.nWidth = nWidth;
        pLineStyle.nDashType = nDash;
        // Besides color, width and dash, every call also sets the line color selector to 1 and the
        // theme palette index to 0.
        pLineColor.nLineColorSelector = 1;
        pLineColor.nSolidColor.nThemePaletteIndex = 0;

        EvShapeInterfaceUtil.setShapeInfo(nLineInfo, true);
    }

    @Override
    public void setReplaceShape(int nShapeId) {
        // The value 131072 both requests the table and keys the SHAPE_EDIT entry, and the put
        // below repeats the literal, so all three uses must change together.
        int selector = 131072;

        Hashtable<Integer, Object> shapeEdit = EvShapeInterfaceUtil.getShapeInfo(selector);

        EV.SHAPE_EDIT tempShapeEdit = (EV.SHAPE_EDIT)shapeEdit.get(selector);

        if( tempShapeEdit == null ) {
            throw new NullPointerException("shapeEdit Info is NULL, request Selector = " + selector);
        }
        // The engine receives edit selector 1 together with the target shape ID once the entry is
        // put back and the table is written.
        tempShapeEdit.nEditShapeSelector = 1;
        tempShapeEdit.nShapeID = nShapeId;

        shapeEdit.put(131072, tempShapeEdit);

        EvShapeInterfaceUtil.setShapeInfo(shapeEdit, true);
    }

    @Override
    public ObjectAPI.ObjectShadow getShadowStyle() {
        return mPropertyDelegate.getShadowStyle();
    }

    @Override
    public ObjectAPI.ObjectReflection getReflectionPreset() {
        return mPropertyDelegate.getReflectionPreset();
    }

    @Override
    public ObjectAPI.ReflectionInfo getReflectionInfo() {
        // Each call hands the delegate a newly created ReflectionInfo; getNeonInfo does the same
        // with NeonInfo.
        return mPropertyDelegate.getReflectionInfo(new ObjectAPI.ReflectionInfo());
    }

    @Override
    public ObjectAPI.NeonInfo getNeonInfo() {
        return mPropertyDelegate.getNeonInfo(new ObjectAPI.NeonInfo());
    }

    @Override
    public ObjectAPI.Object3dFormat get3dFormatPreset() {
        return mPropertyDelegate.get3dFormatPreset();
    }

    @Override
    public float get3dFormatDepth() {
        return mPropertyDelegate.get3dFormatDepth();
    }

    @Override
    public ObjectAPI.Object3dRotation get3dRotationPreset() {
        return mPropertyDelegate.get3dRotationPreset();
    }

    /**
     * This field is created once and reused: each getGradientInfo call overwrites and returns the
     * same object, so a caller holding an earlier result sees it change.
     */
    private GradientInfo           mGradientInfo;

    @Override
    public GradientInfo getGradientInfo() {
        if (mGradientInfo == null)
            mGradientInfo = new GradientInfo();

        // The fill entry is read fresh on each call, and only angle, type and direction are copied
        // from it.
        EV.SHAPE_FILL pFill = (EV.SHAPE_FILL)EvShapeInterfaceUtil.getShapeInfo(2).get(2);
        mGradientInfo.nAngle = pFill.stGradientFill.nGradientAngle;
        mGradientInfo.nType = pFill.stGradientFill.nGradientType;

        // Only engine direction 9 maps back, to FROM_CENTER; every other value yields a null
        // oDirection, so callers must handle null. setGradientInfo writes 9 only for FROM_CENTER.
        switch( pFill.stGradientFill.nGradientDirection ) {
        case 9:      mGradientInfo.oDirection = GradientDirection.FROM_CENTER;    break;
        default:     mGradientInfo.oDirection = null;    break;
        }

        return mGradientInfo;
    }   // public GradientInfo getGradientInfo()

    @Override
    public void setGradientInfo(GradientInfo info) {
        // Builds a two-stop gradient from info and writes it back, using one of three encodings
        // chosen first by isVMLCheck and then by the HWP editor type.
        Hashtable<Integer, Object> nFillInfo = EvShapeInterfaceUtil.getShapeInfo(2);

        EV.SHAPE_FILL pFill = (EV.SHAPE_FILL)nFillInfo.get(2);

        // 1) fill 타입을 결정한다.
        pFill.nFillSelector = 2;

        // 2) gradient Type을 결정한다.
        // 우선은 2 color-gradient 타입으로 설정한다.
        pFill.stGradientFill.nGradientType = 1;
        // There are two stops, at locations 0 and 100, with preset 0, so the stop array must hold
        // at least two entries.
        pFill.stGradientFill.nGradientStopNumbers = 2;
        pFill.stGradientFill.nPreset = 0;

        pFill.stGradientFill.stGradientStop[0].nGradientStopLocation = 0;
        pFill.stGradientFill.stGradientStop[1].nGradientStopLocation = 100;

        // Only DOWN through BOTTOM_RIGHT_TO_TOP_LEFT get the codes 1 to 8, and every other
        // direction leaves 0. info.oDirection must not be null, because a switch on a null enum
        // throws NullPointerException.
        int nDirection = 0;
        switch (info.oDirection) {
        case INVALID:                nDirection = 0;    break;
        case DOWN:                   nDirection = 1;    break;
        case UP:                     nDirection = 2;    break;
        case LEFT:                   nDirection = 3;    break;
        case RIGHT:                  nDirection = 4;    break;
        case TOP_LEFT_TO_BOTTOM_RIGHT:  nDirection = 5;    break;
        case TOP_RIGHT_TO_BOTTOM_LEFT:  nDirection = 6;    break;
        case BOTTOM_LEFT_TO_TOP_RIGHT:  nDirection = 7;    break;
        case BOTTOM_RIGHT_TO_TOP_LEFT: nDirection = 8;    break;
        case FROM_CENTER:            nDirection = 0;    break;
        default:                                        break;
        case FROM_TOP_LEFT_CORNER:     nDirection = 0;    break;
        case FROM_TOP_RIGHT_CORNER:    nDirection = 0;    break;
        case FROM_BOTTOM_LEFT_CORNER:  nDirection = 0;    break;
        case FROM_BOTTOM_RIGHT_CORNER: nDirection = 0;    break;
        case HORIZONTAL_IN:          nDirection = 0;    break;
        case HORIZONTAL_OUT:         nDirection = 0;    break;
        case VERTICAL_IN:            nDirection = 0;    break;
        case VERTICAL_OUT:           nDirection = 0;    break;
        case LINEAR_ANGLE:           nDirection = 0;    break;
        }

        // In the VML branch, FROM_CENTER becomes type 2 with direction 9, and any other direction
        // keeps type 1 with the code above; no angle is written. Example: LEFT gives type 1 with
        // direction 3.
        if (isVMLCheck()) {
            if (info.oDirection.equals(GradientDirection.FROM_CENTER)) {
                pFill.stGradientFill.nGradientType = 2;
                pFill.stGradientFill.nGradientDirection = 9;

            } else {
                // 3) 방향을 결정한다.
                pFill.stGradientFill.nGradientDirection = nDirection;
            }

            pFill.stGradientFill.stGradientStop[0].nGradientStopColor.nColor = info.nStartColor;
            pFill.stGradientFill.stGradientStop[1].nGradientStopColor.nColor = info.nEndColor;
            EvShapeInterfaceUtil.setShapeInfo(nFillInfo, true);

        } else {
            // The non-VML branch also computes an angle. For FROM_CENTER it writes type 3 with
            // direction 9; for every other direction it writes nAngle and nDirection.
            int nAngle = 0;

            if (getDocType() == UI_EDITOR_TYPE.EDITOR_HWP) {
                // 4) 방향을 결정한다.
                pFill.stGradientFill.nGBlur = 255;
                pFill.stGradientFill.nGBlurCenter = 50;
                switch (info.oDirection) {
                case INVALID:                nAngle = 0;   break;
                case DOWN:                   nAngle = 0;   pFill.stGradientFill.nXOffset =   0; pFill.stGradientFill.nYOffset =   0; break;
                case UP:                     nAngle = 0;   pFill.stGradientFill.nXOffset =   0; pFill.stGradientFill.nYOffset = 100; break;
                case LEFT:                   nAngle = 90;  pFill.stGradientFill.nXOffset = 100; pFill.stGradientFill.nYOffset =   0; break;
                case RIGHT:                  nAngle = 90;  pFill.stGradientFill.nXOffset =   0; pFill.stGradientFill.nYOffset =   0; break;
                case TOP_LEFT_TO_BOTTOM_RIGHT:  nAngle = 135; pFill.stGradientFill.nXOffset = 100; pFill.stGradientFill.nYOffset = 100; break;
                case TOP_RIGHT_TO_BOTTOM_LEFT:  nAngle = 45;  pFill.stGradientFill.nXOffset =   0; pFill.stGradientFill.nYOffset = 100; break;
                case BOTTOM_LEFT_TO_TOP_RIGHT:  nAngle = 45;  pFill.stGradientFill.nXOffset = 100; pFill.stGradientFill.nYOffset =   0; break;
                case BOTTOM_RIGHT_TO_TOP_LEFT: nAngle = 135; pFill.stGradientFill.nXOffset =   0; pFill.stGradientFill.nYOffset =   0; break;
                case FROM_CENTER:            nAngle = 0;   pFill.stGradientFill.nXOffset =  50; pFill.stGradientFill.nYOffset =  50; break;
                case FROM_TOP_LEFT_CORNER: 
                case FROM_TOP_RIGHT_CORNER:  
                case FROM_BOTTOM_LEFT_CORNER:
                case FROM_BOTTOM_RIGHT_CORNER:
                case HORIZONTAL_IN:          
                case HORIZONTAL_OUT:         
                case VERTICAL_IN:            
                case VERTICAL_OUT:           
                case LINEAR_ANGLE: 
                default:  
                    break;
                }

            } else {
                // 틸트 방향으로 결정한다.
                switch (info.oDirection) {
                // Other editors get a full-circle angle: RIGHT 0, DOWN 90, LEFT 180 and UP 270,
                // with diagonals at 45, 135, 225 and 315. Example: TOP_LEFT_TO_BOTTOM_RIGHT gives
                // angle 45 with direction code 5.
                case INVALID:                nAngle = 0;   break;
                case DOWN:                   nAngle = 90;  break;
                case UP:                     nAngle = 270; break;
                case LEFT:                   nAngle = 180; break;
                case RIGHT:                  nAngle = 0;   break;
                case TOP_LEFT_TO_BOTTOM_RIGHT:  nAngle = 45;  break;
                case TOP_RIGHT_TO_BOTTOM_LEFT:  nAngle = 135; break;
                case BOTTOM_LEFT_TO_TOP_RIGHT:  nAngle = 315; break;
                case BOTTOM_RIGHT_TO_TOP_LEFT: nAngle = 225; break;
                case FROM_CENTER:            nAngle = 0;   break;
                default:
                case FROM_TOP_LEFT_CORNER:     nAngle = 0;   break;
                case FROM_TOP_RIGHT_CORNER:    nAngle = 0;   break;
                case FROM_BOTTOM_LEFT_CORNER:  nAngle = 0;   break;
                case FROM_BOTTOM_RIGHT_CORNER: nAngle = 0;   break;
                case HORIZONTAL_IN:          nAngle = 0;   break;
                case HORIZONTAL_OUT:         nAngle = 0;   break;
                case VERTICAL_IN:            nAngle = 0;   break;
                case VERTICAL_OUT:           nAngle = 0;   break;
                case LINEAR_ANGLE:           nAngle = 0;   break;
                }
            }

            // For FROM_CENTER the angle is not written, so nGradientAngle keeps whatever the
            // engine returned.
            if (info.oDirection.equals(GradientDirection.FROM_CENTER)) {
                pFill.stGradientFill.nGradientType = 3;
                pFill.stGradientFill.nGradientDirection = 9;

            } else {
                pFill.stGradientFill.nGradientAngle = nAngle;
                // 3) 방향을 결정한다.
                pFill.stGradientFill.nGradientDirection = nDirection;
            }

            // In both branches the stop colors are set last, after type and direction, and then
            // the full table is sent.
            pFill.stGradientFill.stGradientStop[0].nGradientStopColor.nColor = info.nStartColor;
            pFill.stGradientFill.stGradientStop[1].nGradientStopColor.nColor = info.nEndColor;
            EvShapeInterfaceUtil.setShapeInfo(nFillInfo, true);
        }
    }

    @Override
    public GradientDrawColorInfo getGradientDrawInfo(GradientDrawColorInfo info) {
        // A null argument returns a new default object without consulting the engine.
        if (info == null) {
            return new GradientDrawColorInfo();
        }

        // The engine's object is filled from info and passed to IGetGradientDrawColorInfo, then
        // the result is copied back field by field into info, which is returned; info is therefore
        // both input and output.
        EV.DRAW_GRADIENTCOLOR_INFO oGradientCtrlInfo = mEvInterface.EV().getGradientDrawInfo();

        oGradientCtrlInfo.bBright        = info.bBright;
        oGradientCtrlInfo.bSupport       = info.bSupport;
        oGradientCtrlInfo.lColor1        = info.nColor1;
        oGradientCtrlInfo.lColor2        = info.nColor2;
        oGradientCtrlInfo.lColor3        = info.nColor3;
        oGradientCtrlInfo.lSelectedColor = info.nSelectedColor;

        oGradientCtrlInfo = mEvInterface.IGetGradientDrawColorInfo(oGradientCtrlInfo);

        info.bBright        = oGradientCtrlInfo.bBright;
        info.bSupport       = oGradientCtrlInfo.bSupport;
        info.nColor1        = oGradientCtrlInfo.lColor1;
        info.nColor2        = oGradientCtrlInfo.lColor2;
        info.nColor3        = oGradientCtrlInfo.lColor3;
        info.nSelectedColor = oGradientCtrlInfo.lSelectedColor;

        return info;
    }

    @Override
    public int getOpaticy() {
        return mPropertyDelegate.getOpaticy();
    }

    @Override
    public ObjectAPI.ObjectFillSelector getFillSelector() {
        return mPropertyDelegate.getFillSelector();
    }

    @Override
    public long getFillColor() {
        return mPropertyDelegate.getFillColor();
    }

    @Override
    public boolean isTexture() {

        Hashtable<Integer, Object> nFillInfo = EvShapeInterfaceUtil.getShapeInfo(
                2);

        // The result is true whenever the fill entry has a texture detail object, whatever
        // nFillSelector is and whether or not a bitmap is set.
        EV.SHAPE_FILL pFill = (EV.SHAPE_FILL)nFillInfo.get(2);
        
        if(pFill.stPictureFill.stPictureTextureDetail == null)
            return false;

        return true;
    }


    @Override
    public void setRotation(int nRotation, int nPreset) {
        mPropertyDelegate.setRotation(nRotation, nPreset);
    }

    @Override
    public void setResize(int nWidth, int nHeight, boolean bNoChangeAspect) {
        mPropertyDelegate.setResize(nWidth, nHeight, bNoChangeAspect);
    }

    @Override
    public void setMultiSelection(boolean bSet) {
        // Multi-select takes 1 for true and 0 for false.
        if(bSet)
            mEvInterface.ISetMultiSelect(1);
        else
            mEvInterface.ISetMultiSelect(0);
    }

    @Override
    public void setObjectGroup(boolean bSetGruop) {
        // Grouping passes 1 for true but 2 for false, not the 0 that setMultiSelection uses.
        if(bSetGruop)
            mEvInterface.ISetFrameGroup(1);
        else
            mEvInterface.ISetFrameGroup(2);
    }

    @Override
    public boolean isClickedSheetObject() {
        return mEvInterface.ISheetIsObjClicked();
    }
}
