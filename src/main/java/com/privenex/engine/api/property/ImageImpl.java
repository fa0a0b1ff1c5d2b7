/*
 * Exposes property edits for a selected image object. Most setters and getters forward unchanged
 * to a PropertyDelegate owned by each instance. Brightness, contrast and image style instead run a
 * read-modify-write cycle: EvShapeInterfaceUtil.getShapeInfo fetches a Hashtable for a selector,
 * the record under that key is changed and put back, and the table is passed to setShapeInfo.
 * Multi-selection, cropping, grouping and the sheet click test go straight to mEvInterface.
 */
package com.privenex.engine.api.property;

import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvShapeInterfaceUtil;

import java.util.Hashtable;

class ImageImpl extends ImageAPI implements E, E.EV_SHAPE_FORMAT_SELECTOR {

    /**
     * Created once in the constructor and never reassigned, so every forwarded call on one
     * ImageImpl reaches the same delegate.
     */
    private PropertyDelegate mPropertyDelegate;

    /**
     * Package-private, so only classes in this package can create instances.
     */
    ImageImpl() {

        mPropertyDelegate = new PropertyDelegate();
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
    public void setShadowPreset(ObjectShadow oPreset) {
        // Forwards to the delegate's setShapePreset, not to a method named setShadowPreset.
        mPropertyDelegate.setShapePreset(oPreset);
    }

    @Override
    public void setOrder(ObjectOrder oOrder) {
        mPropertyDelegate.setOrder(oOrder);
    }

    @Override
    public void setTextWrap(ObjectTextWrap oWrap) {
        mPropertyDelegate.setTextWrap(oWrap);
    }

    @Override
    public void setAlign(ObjectAlign oAlign) {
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
    public void set3dRotation(Object3dRotation oPreset) {
        mPropertyDelegate.set3dRotation(oPreset);
    }

    /**
     * Passes -1 for contrast; the brightness branch of setImgEffect runs for any brightness other
     * than -1.
     */
    @Override
    public void setImgBright(int nBright) {
        setImgEffect(nBright, -1, false);
    }

    /**
     * Passes -1 for brightness, which steers setImgEffect into its contrast-only branch.
     */
    @Override
    public void setImgContrast(int nContrast) {
        setImgEffect(-1, nContrast, false);
    }

    /**
     * Sets both brightness and contrast back to 0 through the reset branch.
     */
    @Override
    public void setImgEffectReset() {
        setImgEffect(-1, -1, true);
    }

    /**
     * Applies one picture-correction change. At most one of brightness or contrast is written per
     * call: reset takes priority, then a brightness of -1 selects contrast, otherwise brightness
     * is written and nContrastValue is ignored. For example, setImgContrast(40) arrives as (-1,
     * 40, false) and sets nContrast to 40, leaving nBrightness as read. A brightness of -1 cannot
     * be applied, because it is read as the marker.
     */
    private void setImgEffect(int nBrightValue, int nContrastValue, boolean bReset) {

        int nSelector = 1024;
        Hashtable<Integer, Object> nPictureCorrection = EvShapeInterfaceUtil.getShapeInfo(nSelector);
        EV.SHAPE_PICTURE_CORRECTION pPictureCorrection = (EV.SHAPE_PICTURE_CORRECTION)nPictureCorrection.get(1024);
        if(pPictureCorrection == null)
        {
            // Fails before any field is touched when the table holds no record under key 1024, so
            // nothing reaches setShapeInfo.
            throw new NullPointerException("Picture Correction is NULL, request Selector = "+nSelector);
        }

        // preset type
        pPictureCorrection.nBrightnessContrastPreset = 0;

        // -1 marks the value that is left unchanged
        if(bReset)
        {
            pPictureCorrection.nBrightness = 0;
            pPictureCorrection.nContrast = 0;
        }
        else if(nBrightValue == -1)
        {
            pPictureCorrection.nContrast = nContrastValue;
        }
        else
        {
            pPictureCorrection.nBrightness = nBrightValue;
        }

        // Stores the edited record back under the same key it was read from before the whole table
        // is applied.
        nPictureCorrection.put(1024, pPictureCorrection);

        // Set Shape Info
        EvShapeInterfaceUtil.setShapeInfo(nPictureCorrection, false);
    }

    /**
     * Reads the quick-style record under selector 1, stores nPreset and applies the table. The
     * frame type is forced to 6 before the if chain, so the value lands in nImageStylePreset; for
     * example setImgStyle(3) sets nImageStylePreset to 3 and leaves the other preset fields as
     * read.
     */
    @Override
    public void setImgStyle(int nPreset) {
        int nSelector = 1;

        Hashtable<Integer, Object> nQuickStyleInfo = EvShapeInterfaceUtil.getShapeInfo(nSelector);
        EV.SHAPE_QUICK_STYLE pQuickStyle = (EV.SHAPE_QUICK_STYLE)nQuickStyleInfo.get(1);
        if(pQuickStyle == null)
        {
            throw new NullPointerException("QuickStyle Info is NULL, request Selector = "+nSelector);
        }

        pQuickStyle.nQuickStyleFrameType = 6;
        if(pQuickStyle.nQuickStyleFrameType == 0)
            pQuickStyle.nShapeThemePreset = nPreset;
        else if(pQuickStyle.nQuickStyleFrameType == 1)
            pQuickStyle.nLineThemePreset = nPreset;
        else if(pQuickStyle.nQuickStyleFrameType == 2)
            pQuickStyle.nPicturePreset = nPreset;
        else if(pQuickStyle.nQuickStyleFrameType == 6)
            pQuickStyle.nImageStylePreset = nPreset;

        nQuickStyleInfo.put(1, pQuickStyle);

        // Set Shape Info
        EvShapeInterfaceUtil.setShapeInfo(nQuickStyleInfo, true);
    }

    /**
     * The record from mEvInterface.EV() is replaced by the one from getShapeInfo(1), so the result
     * is that record's nImageStylePreset. If the table has no entry under key 1, the return line
     * throws NullPointerException.
     */
    @Override
    public int getImgStyle() {
        int nSelector = 1;

        EV.SHAPE_QUICK_STYLE pQuickStyle = mEvInterface.EV().getShapeQuickStyleInfo();
        pQuickStyle.nQuickStyleFrameType = 6;

        // Get Shape Info
        Hashtable<Integer, Object> nQuickStyleInfo = EvShapeInterfaceUtil.getShapeInfo(nSelector);
        pQuickStyle = (EV.SHAPE_QUICK_STYLE)nQuickStyleInfo.get(nSelector);

        return pQuickStyle.nImageStylePreset;
    }

    @Override
    public void setOpacity(int nOpacity) {
        mPropertyDelegate.setOpacity(nOpacity);
    }

    @Override
    public void setReflectionPreset(ObjectReflection oPreset) {
        mPropertyDelegate.setReflectionPreset(oPreset);
    }

    @Override
    public void set3dFormat(Object3dFormat oPreset) {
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
    public ObjectShadow getShadowStyle() {
        return mPropertyDelegate.getShadowStyle();
    }

    @Override
    public ObjectReflection getReflectionPreset() {
        return mPropertyDelegate.getReflectionPreset();
    }

    @Override
    public ReflectionInfo getReflectionInfo() {
        // ReflectionInfo is an inner class of ObjectAPI, so this new instance is bound to this
        // object; the delegate's return value is passed through as is.
        return mPropertyDelegate.getReflectionInfo(new ReflectionInfo());
    }

    @Override
    public NeonInfo getNeonInfo() {
        return mPropertyDelegate.getNeonInfo(new NeonInfo());
    }

    @Override
    public Object3dFormat get3dFormatPreset() {
        return mPropertyDelegate.get3dFormatPreset();
    }

    @Override
    public float get3dFormatDepth() {
        return mPropertyDelegate.get3dFormatDepth();
    }

    @Override
    public Object3dRotation get3dRotationPreset() {
        return mPropertyDelegate.get3dRotationPreset();
    }

    @Override
    public int getOpaticy() {
        return mPropertyDelegate.getOpaticy();
    }

    @Override
    public ObjectFillSelector getFillSelector() {
        return mPropertyDelegate.getFillSelector();
    }

    @Override
    public long getFillColor() {
        return mPropertyDelegate.getFillColor();
    }

    @Override
    public void setRotation(int nRotation, int nPreset) {
        mPropertyDelegate.setRotation(nRotation, nPreset);
    }

    @Override
    public void setResize(int nWidth, int nHeight, boolean bNoChangeAspect) {
        mPropertyDelegate.setResize(nWidth, nHeight, bNoChangeAspect);
    }

    /**
     * Maps true to 1 and false to 0.
     */
    @Override
    public void setMultiSelection(boolean bSet) {
        if (bSet) {
            mEvInterface.ISetMultiSelect(1);
        }
        else {
            mEvInterface.ISetMultiSelect(0);
        }
    }


    @Override
    public void setImgCropMode(int nCrop, int nApply) {
        mEvInterface.ISetCroppingMode(nCrop, nApply);
    }

    /**
     * Maps true to 1 and false to 2, not to 0 as setMultiSelection does for false.
     */
    @Override
    public void setObjectGroup(boolean bSetGruop) {
        if (bSetGruop) {
            mEvInterface.ISetFrameGroup(1);
        }
        else {
            mEvInterface.ISetFrameGroup(2);
        }
    }

    @Override
    public boolean isClickedSheetObject() {
        return mEvInterface.ISheetIsObjClicked();
    }
}
