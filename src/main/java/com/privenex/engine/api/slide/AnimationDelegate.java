/*
 * Translates slide animation settings between the SlideAPI enum fields of an AnimationInfo and the
 * integer codes the engine interface takes, and passes slide show control calls straight to that
 * interface. Each animation method reads USE_ANIMATION_COMPONENT() on every call and then takes
 * one of two paths. When it returns false, the path sends flat codes: animation type, direction,
 * shapes, spokes, vanishing point and preset. When it returns true, the path sends a preset class,
 * a preset ID that depends on the class, and a sub-type. Paired private converters turn each enum
 * into its engine code for add, set and preview, and turn engine codes back into enums for
 * getAnimationInfo, where an unknown code falls back to a default constant. The only shared state
 * is the inherited mEvInterface, which every public method calls.
 */
package com.privenex.engine.api.slide;

import com.privenex.define.CMModelDefine;
import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.office.evengine.EV;

/**
 * Package-private, so only classes in com.privenex.engine.api.slide can create or call it
 * directly; it holds no fields of its own and keeps nothing between calls.
 */
class AnimationDelegate extends BaseEngineAPI {

    /** Slide Other switch api
     * Slide - 다른애니메이션 추가
     * @param oData - 애니메이션 정보값
     * @param bAdd - true : 추가, false : setting
     */
    public void addAnimationInfo(SlideAPI.AnimationInfo oData, boolean bAdd)
    {
        // The mode is read again on every call. If USE_ANIMATION_COMPONENT() changes between an
        // add and a later getAnimationInfo, the read uses the other engine call and fills the
        // other set of fields.
        int nUseAniV2 = CMModelDefine.B.USE_ANIMATION_COMPONENT() ? 0 : 1;
        
        // Flat path, taken when USE_ANIMATION_COMPONENT() returns false, so nUseAniV2 is 1. Each
        // enum goes through its own converter. A null enum field throws NullPointerException from
        // that converter's switch before anything reaches the engine.
        if(nUseAniV2 == 1) {
            int nPage = oData.nPage;
            // Flat animation codes run from 0 upward. For example, APPEAR becomes 1, SHRINK_TURN
            // becomes 36 and BUZZSAW becomes 98.
            int nAnimationType = getAnimationTypeToValue(oData.oAnimationType);
            // Direction uses the flat table, where FROM_BOTTOM is 1. The component path encodes
            // the same direction as sub-type 4.
            int nDirectionType = getDirectionTypeToValue(oData.oDirection);
            int nShapesType = getShapesTypeToValue(oData.oShapeType);
            // On this path the spoke count has its own argument, separate from direction. The
            // component path folds spokes into the sub-type instead.
            int nSpokesType = getSpokesTypeToValue(oData.oSpokes);
            int nVanishingPointType = getVanishingPointTypeToValue(oData.oPointType);
            // The preset code uses ANIMATION_PRESET_TYPE. Its numbers match the component class
            // codes only up to PATH (5).
            int nPresetType = getPresetTypeToValue(oData.oPreset);
            int nTriggerType = getTriggerTypeToValue(oData.oTriggerType);
            // Duration and delay are copied unchanged from oData, with no range or sign check on
            // the way to the engine.
            int nDuration = oData.nDuration;
            int nDelay = oData.nDelay;
            // Transparency leaves as a step from SLIDESHOW_ANIMATION_TRANSPARENT_TYPE. HALF sends
            // 50 and FULL sends 100.
            int nTransparency = getTranparentTypeToValue(oData.oTranparent);
            // X and Y scale are converted independently. LARGE for X with SMALL for Y sends 150
            // and 50.
            int nScaleX = getScaleTypeToValue(oData.oScaleX);
            int nScaleY = getScaleTypeToValue(oData.oScaleY);
            // Counterclockwise choices come out negative. COUNTERCLOCKWISE_90 sends -90 and
            // CLOCKWISE_180 sends 180.
            int nAngle = getRotateTypeValue(oData.oAngle);
            // The colour is held as a long but narrowed with (int) at the engine call. The cast
            // keeps only the low 32 bits of the value.
            long nColor = oData.nColor;
            
            // bAdd only chooses which engine call is made. Both calls get the same fifteen
            // arguments in the same order, so a change to one argument list has to be matched in
            // the other.
            if(bAdd)
                mEvInterface.ISetSlideAnimationAdd(nPage, nAnimationType, nDirectionType, nShapesType, 
                        nSpokesType, nVanishingPointType, nPresetType, nTriggerType, nDuration, nDelay, (int)nColor, nTransparency, 
                        nScaleX, nScaleY, nAngle);
            else 
                mEvInterface.ISetSlideAnimation(nPage, nAnimationType, nDirectionType, nShapesType, 
                        nSpokesType, nVanishingPointType, nPresetType, nTriggerType, nDuration, nDelay, (int)nColor, nTransparency, 
                        nScaleX, nScaleY, nAngle);    
        } else {
            // Component path. The preset class, ID and sub-type replace the six flat type codes,
            // and this branch never reads oData's animation type, direction, shapes, spokes,
            // vanishing point or preset fields.
            int nPage = oData.nPage;
            int nPresetClass = getPresetClassTypeToValue(oData.oPresetClassType);
            // The ID depends on the class. FADE gives 10 under both ENTERANCE and EXIT, while
            // ROTATE gives 43, 8 or 45 under ENTERANCE, EMPHASIS or EXIT. A class with no table,
            // such as NONE, MEDIACALL or VERB, yields 0.
            int nPresetID = getPresetIDTypeToValue(oData.oPresetClassType, oData.oPresetIDType);
            // Spoke counts and directions share one code space in the sub-type. SPOKES_1 and
            // FROM_TOP both send 1, and SPOKES_8 and HORIZONTAL both send 5.
            int nSubType = getPresetSubTypeToValue(oData.oPresetSubType);
            int nTriggerType = getTriggerTypeToValue(oData.oTriggerType);
            int nDuration = oData.nDuration;
            int nDelay = oData.nDelay;
            int nTransparency = getTranparentTypeToValue(oData.oTranparent);
            int nScaleX = getScaleTypeToValue(oData.oScaleX);
            int nScaleY = getScaleTypeToValue(oData.oScaleY);
            int nAngle = getRotateTypeValue(oData.oAngle);
            long nColor = oData.nColor;
            
            // Twelve arguments go to both calls, in the same order; only bAdd decides which one is
            // made. Colour is narrowed to int here, as on the flat path.
            if(bAdd) 
                mEvInterface.ISetSlideAnimationAdd(nPage, nPresetClass, nPresetID, nSubType, 
                        nTriggerType, nDuration, nDelay, (int)nColor, nTransparency, 
                        nScaleX, nScaleY, nAngle);
            else
                mEvInterface.ISetSlideAnimation(nPage, nPresetClass, nPresetID, nSubType, 
                        nTriggerType, nDuration, nDelay, (int)nColor, nTransparency, 
                        nScaleX, nScaleY, nAngle);
        }
    }

    /** Slide Other switch api
     * 애니메이션 설정값 적용
     * @param oData - 애니메이션값
     */
    public void previewAnimationInfo(SlideAPI.AnimationInfo oData) {
        
        // The mode is decided per call, as in addAnimationInfo. Both preview paths use engine
        // calls that addAnimationInfo never makes.
        int nUseAniV2 = CMModelDefine.B.USE_ANIMATION_COMPONENT() ? 0 : 1;
        
        // The flat preview sends no page number, so oData.nPage is ignored on this path. The
        // component path below does pass it.
        if(nUseAniV2 == 1){
            int nAnimationType = getAnimationTypeToValue(oData.oAnimationType);
            int nDirectionType = getDirectionTypeToValue(oData.oDirection);
            int nShapesType = getShapesTypeToValue(oData.oShapeType);
            int nSpokesType = getSpokesTypeToValue(oData.oSpokes);
            int nVanishingPointType = getVanishingPointTypeToValue(oData.oPointType);
            int nPresetType = getPresetTypeToValue(oData.oPreset);
            int nTriggerType = getTriggerTypeToValue(oData.oTriggerType);
            int nDuration = oData.nDuration;
            int nDelay = oData.nDelay;
            int nTransparency = getTranparentTypeToValue(oData.oTranparent);
            int nScaleX = getScaleTypeToValue(oData.oScaleX);
            int nScaleY = getScaleTypeToValue(oData.oScaleY);
            int nAngle = getRotateTypeValue(oData.oAngle);
            long nColor = oData.nColor;
            
            // Here the colour goes through as the full long and is the last argument. Every other
            // animation call in this class narrows it to int and places it before transparency.
            mEvInterface.ISetSlideAnimationPreview(nAnimationType, nDirectionType, nShapesType, 
                    nSpokesType, nVanishingPointType, nPresetType, nTriggerType, nDuration, nDelay, nTransparency, 
                    nScaleX, nScaleY, nAngle, nColor);
        } else {
            // The component preview does read the page, and passes it as the second argument of
            // ISetAnimation.
            int nPageNum = oData.nPage;
            int nPresetClass = getPresetClassTypeToValue(oData.oPresetClassType);
            int nPresetID = getPresetIDTypeToValue(oData.oPresetClassType, oData.oPresetIDType);
            int nSubType = getPresetSubTypeToValue(oData.oPresetSubType);
            int nTriggerType = getTriggerTypeToValue(oData.oTriggerType);
            int nDuration = oData.nDuration;
            int nDelay = oData.nDelay;
            int nTransparency = getTranparentTypeToValue(oData.oTranparent);
            int nScaleX = getScaleTypeToValue(oData.oScaleX);
            int nScaleY = getScaleTypeToValue(oData.oScaleY);
            int nAngle = getRotateTypeValue(oData.oAngle);
            // As in addAnimationInfo, the colour is narrowed to int only at the engine call.
            long nColor = oData.nColor;

            // 프리셋 ID 42 + 서브타입 18 조합은 미리보기에서 프리셋 ID 47로 전달
            if(nPresetID == 42 && nSubType == 18 ){
                nPresetID = 47;
            }
            // After the leading 4 and the two zeros, the arguments follow the same order as
            // ISetSlideAnimation in addAnimationInfo: page is earlier, then class, ID, sub-type,
            // trigger, duration, delay, colour, transparency, scale X, scale Y and angle.
            mEvInterface.ISetAnimation(4, nPageNum, 0, 0, nPresetClass, 
                    nPresetID, nSubType, nTriggerType, nDuration, nDelay, (int)nColor, nTransparency, 
                    nScaleX, nScaleY, nAngle);
        }
        
    }

    /** Slide Other switch api
     * 애니메이션 정보 가져오기
     * @param nPage - 페이지
     * @return 애니메이션 정보
     */
    public SlideAPI.AnimationInfo getAnimationInfo(int nPage, SlideAPI.AnimationInfo oAnimationInfo) {
        
        // Fills the caller's object in place and returns that same reference. A null
        // oAnimationInfo throws NullPointerException at the first assignment, after the engine has
        // been queried.
        int nUseAniV2 = CMModelDefine.B.USE_ANIMATION_COMPONENT() ? 0 : 1;
        
        if(nUseAniV2 == 1)
        {
            // The engine returns a SLIDE_ANIMATION_INFO for the requested page. A null return
            // would throw NullPointerException at the first field read below.
            EV.SLIDE_ANIMATION_INFO info = mEvInterface.IGetAnimationInfo(nPage);
            
            // The stored page comes from the engine's nPageNum, not from the nPage argument used
            // for the query.
            oAnimationInfo.nPage = info.nPageNum;
            // Each code outside a converter's table decodes to that converter's default: NONE, or
            // CLICKEFFECT for the trigger. An unknown engine value therefore reads as that default
            // instead of failing.
            oAnimationInfo.oAnimationType = getAnimationValueToType(info.nAnimationType);
            oAnimationInfo.oDirection = getDirectionValueToType(info.nDirectionType);
            oAnimationInfo.oShapeType = getShapesValueToType(info.nShapesType);
            oAnimationInfo.oSpokes = getSpokesValueToType(info.nSpokesType);
            oAnimationInfo.oPointType = getVanishingPointValueToType(info.nVanishingPointType);
            oAnimationInfo.oPreset = getPresetValueToType(info.nPresetType);
            oAnimationInfo.oTriggerType = getTriggerValueToType(info.nTriggerType);
            oAnimationInfo.nDuration = info.nDuration;
            oAnimationInfo.nDelay = info.nDelay;
            oAnimationInfo.oTranparent = getTranparentValueToType(info.nTransparency);
            oAnimationInfo.oScaleX = getScaleValueToType(info.nScaleX);
            oAnimationInfo.oScaleY = getScaleValueToType(info.nScaleY);
            oAnimationInfo.oAngle = getRotateValueToType(info.nAngle);
            // The colour is reached through the nested nColorinfo object, so a null nColorinfo
            // throws NullPointerException here.
            oAnimationInfo.nColor = info.nColorinfo.nColor;
            // Order and frame fields are copied with no conversion. This branch leaves the preset
            // class, ID and sub-type fields of oAnimationInfo at whatever the caller had set.
            oAnimationInfo.nOrder = info.nOrder;
            oAnimationInfo.nFrameType = info.nFrameType;
            oAnimationInfo.nFrameID = info.nFrameID;
        } else {
            // A different engine record is used here, and the trigger is read from its
            // nTimingType. The flat fields (animation type, direction, shapes, spokes, vanishing
            // point, preset) are left as the caller had them.
            EV.ANIMATION_INFO info = mEvInterface.IGetAnimationExtInfo(nPage);
            
            // The class has to be decoded before the ID on the next line, because one ID means
            // different effects per class. 1 is APPEAR for ENTERANCE, FILL_COLOR for EMPHASIS and
            // DISAPPEAR for EXIT.
            oAnimationInfo.oPresetClassType = getPresetClassValueToType(info.nPresetClass);
            oAnimationInfo.oPresetIDType = getPresetIDValueToType(oAnimationInfo.oPresetClassType, info.nPresetID);
            // The reverse sub-type table lists only directions. A stored 1 comes back as FROM_TOP
            // even if SPOKES_1 was written, and a stored 8 comes back as FROM_LEFT even if LEFT
            // was written.
            oAnimationInfo.oPresetSubType = getPresetSubValueToType(info.nSubType);
            oAnimationInfo.nPage = info.nPageNum;
            oAnimationInfo.oTriggerType = getTriggerValueToType(info.nTimingType);
            oAnimationInfo.nDuration = info.nDuration;
            oAnimationInfo.nDelay = info.nDelay;
            oAnimationInfo.oTranparent = getTranparentValueToType(info.nTransparency);
            oAnimationInfo.oScaleX = getScaleValueToType(info.nScaleX);
            oAnimationInfo.oScaleY = getScaleValueToType(info.nScaleY);
            oAnimationInfo.oAngle = getRotateValueToType(info.nAngle);
            oAnimationInfo.nColor = info.nColorinfo.nColor;
            oAnimationInfo.nOrder = info.nOrder;
            oAnimationInfo.nFrameType = info.nFrameType;
            oAnimationInfo.nFrameID = info.nFrameID;
        }
        
        return oAnimationInfo;
    }

    /**
     * Maps each ANIMATION_TYPE constant to its flat engine code. A constant without a case returns
     * 0, the same as NONE. A null argument throws NullPointerException from the switch.
     */
    private int getAnimationTypeToValue(SlideAPI.ANIMATION_TYPE oType){
        int nValue = 0;
        switch (oType) {
            case NONE:          nValue = 0;     break;
            case APPEAR:        nValue = 1;     break;
            case FADE:          nValue = 2;     break;
            case FLY_IN:        nValue = 3;     break;            
            case FLOAT_IN:      nValue = 4;     break;
            case BREAKS:        nValue = 5;     break;
            case WIPE:          nValue = 6;     break;
            case SHAPES:        nValue = 7;     break;
            case WHEEL:         nValue = 8;     break;
            case RANDOM_BARS:   nValue = 9;     break;
            case GROW_TURN:     nValue = 10;    break;
            case ZOOM:          nValue = 11;    break;
            case ROTATE:        nValue = 12;    break;
            case BOUNCE:        nValue = 13;    break;
            case PULSE:         nValue = 14;    break;
            case COLOR_PULSE:   nValue = 15;    break;
            case TEETER:        nValue = 16;    break;
            case GROW_SHRINK:   nValue = 17;    break;
            case DESATURATE:    nValue = 18;    break;
            case DARKEN:        nValue = 19;    break;
            case LIGHTEN:       nValue = 20;    break;
            case TRANSPARENCY : nValue = 21;    break;
            case OBJECT_COLOR:  nValue = 22;    break;
            case COMPLEMENTARY_COLOR: nValue = 23; break;
            case LINE_COLOR:    nValue = 24;    break;
            case FILL_COLOR:    nValue = 25;    break;
            case BRUSH_COLOR:   nValue = 26;    break;
            case FONT_COLOR:    nValue = 27;    break;
            case UNDERLINE:     nValue = 28;    break;
            case BOLD_FLASH:    nValue = 29;    break;
            case BOLD_REVEAL:   nValue = 30;    break;
            case WAVES:         nValue = 31;    break;
            case BLINK:         nValue = 32;    break;
            case DISAPPEAR:     nValue = 33;    break;
            case FLY_OUT:       nValue = 34;    break;
            case FLOAT_OUT:     nValue = 35;    break;
            case SHRINK_TURN:   nValue = 36;    break;    
                
            // From here the codes are not consecutive: 62, 63, 64, 87, 98 and 136. A new case
            // needs its own explicit number rather than the next one in sequence.
            case LINEDOWN:             nValue = 62;    break;    
            case ROTATEDOWN:           nValue = 63;    break;    
            case OVALDOWN:             nValue = 64;    break;    
            case REPEATHORIZONTALFIGU: nValue = 87;    break;    
            case BUZZSAW:              nValue = 98;    break;    
            case NOT_SUPPORT:          nValue = 136;    break;
        }
        return nValue;
    }
    
    /**
     * Reverse of getAnimationTypeToValue. It starts from NONE, so any code without a case,
     * including negative codes, gaps such as 37 to 61, and anything above 98, comes back as NONE.
     */
    private SlideAPI.ANIMATION_TYPE getAnimationValueToType(int nValue){
        SlideAPI.ANIMATION_TYPE oType = SlideAPI.ANIMATION_TYPE.NONE;

        switch (nValue) {
            case 0:      oType = SlideAPI.ANIMATION_TYPE.NONE;             break;
            case 1:      oType = SlideAPI.ANIMATION_TYPE.APPEAR;           break;
            case 2:      oType = SlideAPI.ANIMATION_TYPE.FADE;             break;
            case 3:      oType = SlideAPI.ANIMATION_TYPE.FLY_IN;           break;            
            case 4:      oType = SlideAPI.ANIMATION_TYPE.FLOAT_IN;         break;
            case 5:      oType = SlideAPI.ANIMATION_TYPE.BREAKS;           break;
            case 6:      oType = SlideAPI.ANIMATION_TYPE.WIPE;             break;
            case 7:      oType = SlideAPI.ANIMATION_TYPE.SHAPES;           break;
            case 8:      oType = SlideAPI.ANIMATION_TYPE.WHEEL;            break;
            case 9:      oType = SlideAPI.ANIMATION_TYPE.RANDOM_BARS;      break;
            case 10:     oType = SlideAPI.ANIMATION_TYPE.GROW_TURN;        break;
            case 11:     oType = SlideAPI.ANIMATION_TYPE.ZOOM;             break;
            case 12:     oType = SlideAPI.ANIMATION_TYPE.ROTATE;           break;
            case 13:     oType = SlideAPI.ANIMATION_TYPE.BOUNCE;           break;
            case 14:     oType = SlideAPI.ANIMATION_TYPE.PULSE;            break;
            case 15:     oType = SlideAPI.ANIMATION_TYPE.COLOR_PULSE;      break;
            case 16:     oType = SlideAPI.ANIMATION_TYPE.TEETER;           break;
            case 17:     oType = SlideAPI.ANIMATION_TYPE.GROW_SHRINK;      break;
            case 18:     oType = SlideAPI.ANIMATION_TYPE.DESATURATE;       break;
            case 19:     oType = SlideAPI.ANIMATION_TYPE.DARKEN;           break;
            case 20:     oType = SlideAPI.ANIMATION_TYPE.LIGHTEN;          break;
            case 21:     oType = SlideAPI.ANIMATION_TYPE.TRANSPARENCY;     break;
            case 22:     oType = SlideAPI.ANIMATION_TYPE.OBJECT_COLOR;     break;
            case 23:     oType = SlideAPI.ANIMATION_TYPE.COMPLEMENTARY_COLOR; break;
            case 24:     oType = SlideAPI.ANIMATION_TYPE.LINE_COLOR;       break;
            case 25:     oType = SlideAPI.ANIMATION_TYPE.FILL_COLOR;       break;
            case 26:     oType = SlideAPI.ANIMATION_TYPE.BRUSH_COLOR;      break;
            case 27:     oType = SlideAPI.ANIMATION_TYPE.FONT_COLOR;       break;
            case 28:     oType = SlideAPI.ANIMATION_TYPE.UNDERLINE;        break;
            case 29:     oType = SlideAPI.ANIMATION_TYPE.BOLD_FLASH;       break;
            case 30:     oType = SlideAPI.ANIMATION_TYPE.BOLD_REVEAL;      break;
            case 31:     oType = SlideAPI.ANIMATION_TYPE.WAVES;            break;
            case 32:     oType = SlideAPI.ANIMATION_TYPE.BLINK;            break;
            case 33:     oType = SlideAPI.ANIMATION_TYPE.DISAPPEAR;        break;
            case 34:     oType = SlideAPI.ANIMATION_TYPE.FLY_OUT;          break;
            case 35:     oType = SlideAPI.ANIMATION_TYPE.FLOAT_OUT;        break;
            case 36:     oType = SlideAPI.ANIMATION_TYPE.SHRINK_TURN;        break;

            case 62:     oType = SlideAPI.ANIMATION_TYPE.LINEDOWN;             break;
            case 63:     oType = SlideAPI.ANIMATION_TYPE.ROTATEDOWN;             break;
            case 64:     oType = SlideAPI.ANIMATION_TYPE.OVALDOWN;             break;
            case 87:     oType = SlideAPI.ANIMATION_TYPE.REPEATHORIZONTALFIGU;             break;
            case 98:     oType = SlideAPI.ANIMATION_TYPE.BUZZSAW;             break;
        }
        return oType;
    }
    
    /**
     * Direction codes for the flat path. Code 9 is skipped, so LEFT starts at 10 and the table
     * ends at VERTICAL_OUT with 26. An unlisted constant gives 0, and null throws
     * NullPointerException.
     */
    private int getDirectionTypeToValue(SlideAPI.ANIMATION_DIRECTION_TYPE oType){
        int nValue = 0;
        switch (oType) {
            case NONE:              nValue = 0;     break;
            case FROM_BOTTOM:       nValue = 1;     break;
            case FROM_LEFT:         nValue = 2;     break;
            case FROM_RIGHT:        nValue = 3;     break;            
            case FROM_TOP:          nValue = 4;     break;
            case FROM_BOTTOMLEFT:   nValue = 5;     break;
            case FROM_BOTTOMRIGHT:  nValue = 6;     break;
            case FROM_TOPLEFT:      nValue = 7;     break;
            case FROM_TOPRIGHT:     nValue = 8;     break;
            case LEFT:              nValue = 10;    break;
            case RIGHT:             nValue = 11;    break;
            case TO_TOP:            nValue = 12;    break;
            case TO_BOTTOMLEFT:     nValue = 13;    break;
            case TO_DOWNRIGHT:      nValue = 14;    break;
            case TO_TOPLEFT:        nValue = 15;    break;
            case TO_TOPRIGHT:       nValue = 16;    break;
            case FLOAT_UP:          nValue = 17;    break;
            case FLOAT_DOWN:        nValue = 18;    break;
            case HORIZONTAL:        nValue = 19;    break;
            case VERTICAL:          nValue = 20;    break;
            case IN:                nValue = 21;    break;
            case OUT:               nValue = 22;    break;
            case HORIZONTAL_IN:     nValue = 23;    break;
            case HORIZONTAL_OUT:    nValue = 24;    break;
            case VERTICAL_IN:       nValue = 25;    break;
            case VERTICAL_OUT:      nValue = 26;    break;
        }
        return nValue;
    }
    
    /**
     * Reverse of the direction table. Codes 9, negatives and anything above 26 return NONE.
     */
    private SlideAPI.ANIMATION_DIRECTION_TYPE getDirectionValueToType(int nValue){
        SlideAPI.ANIMATION_DIRECTION_TYPE oType = SlideAPI.ANIMATION_DIRECTION_TYPE.NONE;
        switch (nValue) {
            case 0:      oType = SlideAPI.ANIMATION_DIRECTION_TYPE.NONE;             break;
            case 1:      oType = SlideAPI.ANIMATION_DIRECTION_TYPE.FROM_BOTTOM;      break;
            case 2:      oType = SlideAPI.ANIMATION_DIRECTION_TYPE.FROM_LEFT;        break;
            case 3:      oType = SlideAPI.ANIMATION_DIRECTION_TYPE.FROM_RIGHT;       break;            
            case 4:      oType = SlideAPI.ANIMATION_DIRECTION_TYPE.FROM_TOP;         break;
            case 5:      oType = SlideAPI.ANIMATION_DIRECTION_TYPE.FROM_BOTTOMLEFT; break;
            case 6:      oType = SlideAPI.ANIMATION_DIRECTION_TYPE.FROM_BOTTOMRIGHT;break;
            case 7:      oType = SlideAPI.ANIMATION_DIRECTION_TYPE.FROM_TOPLEFT;    break;
            case 8:      oType = SlideAPI.ANIMATION_DIRECTION_TYPE.FROM_TOPRIGHT;   break;
            case 10:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.LEFT;            break;
            case 11:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.RIGHT;           break;
            case 12:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.TO_TOP;          break;
            case 13:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.TO_BOTTOMLEFT;   break;
            case 14:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.TO_DOWNRIGHT;    break;
            case 15:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.TO_TOPLEFT;      break;
            case 16:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.TO_TOPRIGHT;     break;
            case 17:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.FLOAT_UP;        break;
            case 18:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.FLOAT_DOWN;      break;
            case 19:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.HORIZONTAL;      break;
            case 20:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.VERTICAL;        break;
            case 21:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.IN;              break;
            case 22:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.OUT;             break;
            case 23:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.HORIZONTAL_IN;   break;
            case 24:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.HORIZONTAL_OUT;  break;
            case 25:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.VERTICAL_IN;     break;
            case 26:     oType = SlideAPI.ANIMATION_DIRECTION_TYPE.VERTICAL_OUT;    break;
        }
        return oType;
    }
    
    /**
     * Shape codes 0 to 4 for the flat path's shapes argument. An unlisted constant gives 0, and
     * null throws NullPointerException.
     */
    private int getShapesTypeToValue(SlideAPI.ANIMATION_SHAPE_TYPE oType) {
        int nValue = 0;
        switch (oType) {
            case NONE:              nValue = 0;     break;
            case CIRCLE:            nValue = 1;     break;
            case BOX:               nValue = 2;     break;
            case DIAMOND:           nValue = 3;     break;            
            case PLUS:              nValue = 4;     break;
        }
        return nValue;
    }
    
    /**
     * Reverse shape lookup. Anything outside 0 to 4 reads as NONE.
     */
    private SlideAPI.ANIMATION_SHAPE_TYPE getShapesValueToType(int nValue){
        SlideAPI.ANIMATION_SHAPE_TYPE oType = SlideAPI.ANIMATION_SHAPE_TYPE.NONE;
        switch (nValue) {
            case 0:      oType = SlideAPI.ANIMATION_SHAPE_TYPE.NONE;                break;
            case 1:      oType = SlideAPI.ANIMATION_SHAPE_TYPE.CIRCLE;              break;
            case 2:      oType = SlideAPI.ANIMATION_SHAPE_TYPE.BOX;                 break;
            case 3:      oType = SlideAPI.ANIMATION_SHAPE_TYPE.DIAMOND;             break;
            case 4:      oType = SlideAPI.ANIMATION_SHAPE_TYPE.PLUS;                break;
        }
        return oType;
    }
    
    /**
     * The codes are not the spoke counts themselves. SPOKES_8 encodes as 5, one step after
     * SPOKES_4's 4.
     */
    private int getSpokesTypeToValue(SlideAPI.ANIMATION_SPOKES_TYPE oType) {
        int nValue = 0;
        switch (oType) {
            case NONE:              nValue = 0;     break;
            case SPOKES_1:          nValue = 1;     break;
            case SPOKES_2:          nValue = 2;     break;
            case SPOKES_3:          nValue = 3;     break;            
            case SPOKES_4:          nValue = 4;     break;
            case SPOKES_8:          nValue = 5;     break;
        }
        return nValue;
    }
    
    /**
     * Reverse of the spoke table, so engine code 5 reads back as SPOKES_8. Codes outside 0 to 5
     * give NONE.
     */
    private SlideAPI.ANIMATION_SPOKES_TYPE getSpokesValueToType(int nValue){
        SlideAPI.ANIMATION_SPOKES_TYPE oType = SlideAPI.ANIMATION_SPOKES_TYPE.NONE;
        switch (nValue) {
            case 0:      oType = SlideAPI.ANIMATION_SPOKES_TYPE.NONE;               break;
            case 1:      oType = SlideAPI.ANIMATION_SPOKES_TYPE.SPOKES_1;           break;
            case 2:      oType = SlideAPI.ANIMATION_SPOKES_TYPE.SPOKES_2;           break;
            case 3:      oType = SlideAPI.ANIMATION_SPOKES_TYPE.SPOKES_3;           break;
            case 4:      oType = SlideAPI.ANIMATION_SPOKES_TYPE.SPOKES_4;           break;
            case 5:      oType = SlideAPI.ANIMATION_SPOKES_TYPE.SPOKES_8;           break;
        }
        return oType;
    }

    /**
     * Three-value code. OBJECT_CENTER is 1 and SLIDE_CENTER is 2.
     */
    private int getVanishingPointTypeToValue(SlideAPI.ANIMATION_VANISHING_POINT_TYPE oType) {
        int nValue = 0;
        
        switch (oType) {
            case NONE:              nValue = 0;     break;
            case OBJECT_CENTER:     nValue = 1;     break;
            case SLIDE_CENTER:      nValue = 2;     break;
        }
        return nValue;
    }
    
    /**
     * Reverse vanishing point lookup. Anything other than 0, 1 or 2 gives NONE.
     */
    private SlideAPI.ANIMATION_VANISHING_POINT_TYPE getVanishingPointValueToType(int nValue){
        SlideAPI.ANIMATION_VANISHING_POINT_TYPE oType = SlideAPI.ANIMATION_VANISHING_POINT_TYPE.NONE;
        switch (nValue) {
            case 0:      oType = SlideAPI.ANIMATION_VANISHING_POINT_TYPE.NONE;                         break;
            case 1:      oType = SlideAPI.ANIMATION_VANISHING_POINT_TYPE.OBJECT_CENTER;                break;
            case 2:      oType = SlideAPI.ANIMATION_VANISHING_POINT_TYPE.SLIDE_CENTER;                 break;
         
        }
        return oType;
    }
    
    /**
     * Flat-path preset codes. They agree with getPresetClassTypeToValue from NONE through PATH (0
     * to 5). After that, CUSTOM_PATH takes 6 here and VERB moves to 7, while the class table gives
     * VERB 6, so a raw code cannot be carried between the two paths.
     */
    private int getPresetTypeToValue(SlideAPI.ANIMATION_PRESET_TYPE oType) {
        int nValue = 0;
        switch (oType) {
            case NONE:              nValue = 0;     break;
            case EMPHASIS:          nValue = 1;     break;
            case ENTERANCE:         nValue = 2;     break;
            case EXIT:              nValue = 3;     break;            
            case MEDIACALL:         nValue = 4;     break;
            case PATH:              nValue = 5;     break;
            case CUSTOM_PATH:       nValue = 6;     break;
            case VERB:              nValue = 7;     break;
        }
        return nValue;
    }
    
    /**
     * Reverse preset lookup, defaulting to NONE for codes outside 0 to 7.
     */
    private SlideAPI.ANIMATION_PRESET_TYPE getPresetValueToType(int nValue){
        SlideAPI.ANIMATION_PRESET_TYPE oType = SlideAPI.ANIMATION_PRESET_TYPE.NONE;
        switch (nValue) {
            case 0:      oType = SlideAPI.ANIMATION_PRESET_TYPE.NONE;              break;
            case 1:      oType = SlideAPI.ANIMATION_PRESET_TYPE.EMPHASIS;          break;
            case 2:      oType = SlideAPI.ANIMATION_PRESET_TYPE.ENTERANCE;         break;
            case 3:      oType = SlideAPI.ANIMATION_PRESET_TYPE.EXIT;              break;           
            case 4:      oType = SlideAPI.ANIMATION_PRESET_TYPE.MEDIACALL;         break;
            case 5:      oType = SlideAPI.ANIMATION_PRESET_TYPE.PATH;              break;
            case 6:      oType = SlideAPI.ANIMATION_PRESET_TYPE.CUSTOM_PATH;       break;
            case 7:      oType = SlideAPI.ANIMATION_PRESET_TYPE.VERB;              break;
        }
        return oType;
    }
    
    /**
     * The trigger enum has no NONE. The starting 0 equals CLICKEFFECT, so any unlisted constant
     * also encodes as a click trigger.
     */
    private int getTriggerTypeToValue(SlideAPI.ANIMATION_TRIGGER_TYPE oType) {
        int nValue = 0;
        switch (oType) {
            case CLICKEFFECT:       nValue = 0;     break;
            case WITHEFFECT:        nValue = 1;     break;
            case AFTETEFFECT:       nValue = 2;     break;
        }
        return nValue;
    }
    
    /**
     * Both branches of getAnimationInfo use this decoder: the flat nTriggerType and the component
     * nTimingType. Any code other than 1 or 2 decodes to CLICKEFFECT.
     */
    private SlideAPI.ANIMATION_TRIGGER_TYPE getTriggerValueToType(int nValue){
        SlideAPI.ANIMATION_TRIGGER_TYPE oType = SlideAPI.ANIMATION_TRIGGER_TYPE.CLICKEFFECT;
        switch (nValue) {
            case 0:      oType = SlideAPI.ANIMATION_TRIGGER_TYPE.CLICKEFFECT;             break;
            case 1:      oType = SlideAPI.ANIMATION_TRIGGER_TYPE.WITHEFFECT;            break;
            case 2:      oType = SlideAPI.ANIMATION_TRIGGER_TYPE.AFTETEFFECT;      break;
        }
        return oType;
    }
    
    /**
     * Values come from SLIDESHOW_ANIMATION_TRANSPARENT_TYPE. QUARTER sends 25, THREE_QUARTER sends
     * 75, and NONE sends 0.
     */
    private int getTranparentTypeToValue(SlideAPI.ANIMATION_TRANSPARENT_TYPE oType) {
        int nValue = 0;
        switch (oType) {
            case NONE:              nValue = SLIDESHOW_ANIMATION_TRANSPARENT_TYPE.TRANSPARENT_NONE;     break;
            case QUARTER:           nValue = SLIDESHOW_ANIMATION_TRANSPARENT_TYPE.TRANSPARENT_QUARTER;     break;
            case HALF:              nValue = SLIDESHOW_ANIMATION_TRANSPARENT_TYPE.TRANSPARENT_HALF;     break;
            case THREE_QUARTER:     nValue = SLIDESHOW_ANIMATION_TRANSPARENT_TYPE.TRANSPARENT_THREE_QUARTER;     break;            
            case FULL:              nValue = SLIDESHOW_ANIMATION_TRANSPARENT_TYPE.TRANSPARENT_FULL;     break;
        }
        return nValue;
    }
    
    /**
     * The interface fields can be case labels because they are compile-time constants. A value
     * between the steps, such as 30, reads back as NONE.
     */
    private SlideAPI.ANIMATION_TRANSPARENT_TYPE getTranparentValueToType(int nValue){
        SlideAPI.ANIMATION_TRANSPARENT_TYPE oType = SlideAPI.ANIMATION_TRANSPARENT_TYPE.NONE;
        switch (nValue) {
            case SLIDESHOW_ANIMATION_TRANSPARENT_TYPE.TRANSPARENT_NONE:      oType = SlideAPI.ANIMATION_TRANSPARENT_TYPE.NONE;             break;
            case SLIDESHOW_ANIMATION_TRANSPARENT_TYPE.TRANSPARENT_QUARTER:     oType = SlideAPI.ANIMATION_TRANSPARENT_TYPE.QUARTER;          break;
            case SLIDESHOW_ANIMATION_TRANSPARENT_TYPE.TRANSPARENT_HALF:     oType = SlideAPI.ANIMATION_TRANSPARENT_TYPE.HALF;             break;
            case SLIDESHOW_ANIMATION_TRANSPARENT_TYPE.TRANSPARENT_THREE_QUARTER:     oType = SlideAPI.ANIMATION_TRANSPARENT_TYPE.THREE_QUARTER;    break;           
            case SLIDESHOW_ANIMATION_TRANSPARENT_TYPE.TRANSPARENT_FULL:    oType = SlideAPI.ANIMATION_TRANSPARENT_TYPE.FULL;             break;
        }
        return oType;
    }
    
    /**
     * NONE sends 0, a value none of the scale constants use. The other constants send their step,
     * for example 100 for NORMAL.
     */
    private int getScaleTypeToValue(SlideAPI.ANIMATION_SCALE_TYPE oType) {
        int nValue = 0;
        switch (oType) {
            case NONE:              nValue = 0;     break;
            case SNIPPETY:            nValue = SLIDESHOW_ANIMATION_SCALE_TYPE.SCALE_SNIPPETY;     break;
            case SMALL:                nValue = SLIDESHOW_ANIMATION_SCALE_TYPE.SCALE_SMALL;     break;
            case NORMAL:             nValue = SLIDESHOW_ANIMATION_SCALE_TYPE.SCALE_NORMAL;     break;            
            case LARGE:                nValue = SLIDESHOW_ANIMATION_SCALE_TYPE.SCALE_LARGE;     break;
            case HUGE:                nValue = SLIDESHOW_ANIMATION_SCALE_TYPE.SCALE_HUGE;     break;
        }
        return nValue;
    }
    
    /**
     * Only the exact values 0, 25, 50, 100, 150 and 400 decode. A value such as 200 gives NONE.
     */
    private SlideAPI.ANIMATION_SCALE_TYPE getScaleValueToType(int nValue){
        SlideAPI.ANIMATION_SCALE_TYPE oType = SlideAPI.ANIMATION_SCALE_TYPE.NONE;
        switch (nValue) {
            case 0:      oType = SlideAPI.ANIMATION_SCALE_TYPE.NONE;               break;
            case SLIDESHOW_ANIMATION_SCALE_TYPE.SCALE_SNIPPETY:      oType = SlideAPI.ANIMATION_SCALE_TYPE.SNIPPETY;            break;
            case SLIDESHOW_ANIMATION_SCALE_TYPE.SCALE_SMALL:      oType = SlideAPI.ANIMATION_SCALE_TYPE.SMALL;                break;
            case SLIDESHOW_ANIMATION_SCALE_TYPE.SCALE_NORMAL:      oType = SlideAPI.ANIMATION_SCALE_TYPE.NORMAL;             break;           
            case SLIDESHOW_ANIMATION_SCALE_TYPE.SCALE_LARGE:      oType = SlideAPI.ANIMATION_SCALE_TYPE.LARGE;                break;
            case SLIDESHOW_ANIMATION_SCALE_TYPE.SCALE_HUGE:      oType = SlideAPI.ANIMATION_SCALE_TYPE.HUGE;                break;
        }
        return oType;
    }
    
    /**
     * Levels from 0 to 100 in steps of 25. Both the transparency encoder and decoder read these
     * constants, so they always use the same numbers.
     */
    public interface SLIDESHOW_ANIMATION_TRANSPARENT_TYPE {
        //천제 투명 100 -> 투명 0
        int TRANSPARENT_NONE = 0;
        int TRANSPARENT_QUARTER = 25;
        int TRANSPARENT_HALF = 50;
        int TRANSPARENT_THREE_QUARTER = 75;
        int TRANSPARENT_FULL = 100;
    }
    
    /**
     * The scale steps are uneven: 25, 50, 100, 150, then 400. NONE is 0, outside this set, and is
     * handled separately by both scale converters.
     */
    public interface SLIDESHOW_ANIMATION_SCALE_TYPE {
        int SCALE_SNIPPETY = 25;
        int SCALE_SMALL = 50;
        int SCALE_NORMAL = 100;
        int SCALE_LARGE = 150;
        int SCALE_HUGE = 400; 
    }
    
    /**
     * The sign carries the direction, negative for counterclockwise, so each magnitude appears
     * twice. getRotateTypeValue and getRotateValueToType both rely on these eight values.
     */
    public interface SLIDESHOW_ANIMATION_ROTATE_TYPE {
        
        int ROTATE_ANGLE_CLOCKWISE_90_DEGREE = 90;
        int ROTATE_ANGLE_CLOCKWISE_180_DEGREE = 180;
        int ROTATE_ANGLE_CLOCKWISE_360_DEGREE = 360;
        int ROTATE_ANGLE_CLOCKWISE_720_DEGREE = 720;
        int ROTATE_ANGLE_COUNTERCLOCKWISE_90_DEGREE = -90;
        int ROTATE_ANGLE_COUNTERCLOCKWISE_180_DEGREE = -180;
        int ROTATE_ANGLE_COUNTERCLOCKWISE_360_DEGREE = -360;
        int ROTATE_ANGLE_COUNTERCLOCKWISE_720_DEGREE = -720; 
    }
    
    /**
     * NONE gives 0. Every other constant takes its signed angle from
     * SLIDESHOW_ANIMATION_ROTATE_TYPE, so CLOCKWISE_720 gives 720 and COUNTERCLOCKWISE_360 gives
     * -360. Null throws NullPointerException.
     */
    private int getRotateTypeValue(SlideAPI.ANIMATION_ROTATE_TYPE oType) {

        int nValue = 0;

        switch (oType) {
            case NONE:                  nValue = 0;    break;
            case CLOCKWISE_90:            nValue = SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_CLOCKWISE_90_DEGREE;    break;
            case CLOCKWISE_180:            nValue = SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_CLOCKWISE_180_DEGREE;    break;
            case CLOCKWISE_360:            nValue = SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_CLOCKWISE_360_DEGREE;    break;            
            case CLOCKWISE_720:            nValue = SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_CLOCKWISE_720_DEGREE;    break;
            case COUNTERCLOCKWISE_90:    nValue = SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_COUNTERCLOCKWISE_90_DEGREE;    break;
            case COUNTERCLOCKWISE_180:    nValue = SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_COUNTERCLOCKWISE_180_DEGREE;    break;
            case COUNTERCLOCKWISE_360:    nValue = SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_COUNTERCLOCKWISE_360_DEGREE;    break;
            case COUNTERCLOCKWISE_720:    nValue = SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_COUNTERCLOCKWISE_720_DEGREE;    break;
        }

        return nValue;
    }
    
    /**
     * Case order does not matter because all the values are distinct. An angle not in the table,
     * such as 45 or 270, reads back as NONE.
     */
    private SlideAPI.ANIMATION_ROTATE_TYPE getRotateValueToType(int nValue){
        SlideAPI.ANIMATION_ROTATE_TYPE oType = SlideAPI.ANIMATION_ROTATE_TYPE.NONE;
        switch (nValue) {
            case SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_COUNTERCLOCKWISE_90_DEGREE:    oType = SlideAPI.ANIMATION_ROTATE_TYPE.COUNTERCLOCKWISE_90;              break;
            case SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_COUNTERCLOCKWISE_180_DEGREE:      oType = SlideAPI.ANIMATION_ROTATE_TYPE.COUNTERCLOCKWISE_180;           break;
            case SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_COUNTERCLOCKWISE_360_DEGREE:      oType = SlideAPI.ANIMATION_ROTATE_TYPE.COUNTERCLOCKWISE_360;           break;
            case SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_COUNTERCLOCKWISE_720_DEGREE:     oType = SlideAPI.ANIMATION_ROTATE_TYPE.COUNTERCLOCKWISE_720;            break;           
            case SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_CLOCKWISE_90_DEGREE:     oType = SlideAPI.ANIMATION_ROTATE_TYPE.CLOCKWISE_90;              break;
            case SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_CLOCKWISE_180_DEGREE:     oType = SlideAPI.ANIMATION_ROTATE_TYPE.CLOCKWISE_180;              break;
            case SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_CLOCKWISE_360_DEGREE:     oType = SlideAPI.ANIMATION_ROTATE_TYPE.CLOCKWISE_360;             break;
            case SLIDESHOW_ANIMATION_ROTATE_TYPE.ROTATE_ANGLE_CLOCKWISE_720_DEGREE:     oType = SlideAPI.ANIMATION_ROTATE_TYPE.CLOCKWISE_720;             break;            
            case 0:     oType = SlideAPI.ANIMATION_ROTATE_TYPE.NONE;              break;
        }
        return oType;
    }
    
    /**
     * 슬라이드 쇼 실행
     * @param oData - 슬라이드 쇼 정보
     */
    public void slideShowStart(SlideAPI.SlideShowData oData)
    {
        // Passes the size, start page, dual-view size, preview value and external GL flag straight
        // through to the engine, with nothing checked here.
        mEvInterface.ISlideShowStart(oData.nWidth, oData.nHeight, oData.nStartPage, oData.nDualViewWidth, oData.nDualViewHeight, oData.nPreview, oData.bExternalGL);
    }

    /**
     * 슬라이드 쇼 종료시 호출
     * @param oData - 슬라이드 쇼 정보
     */
    public void slideShowEnd(SlideAPI.SlideShowData oData)
    {
        // Takes the same seven fields as slideShowStart, in the same order, so the same
        // SlideShowData can be passed to both.
        mEvInterface.ISlideShowEnd(oData.nWidth, oData.nHeight, oData.nStartPage, oData.nDualViewWidth, oData.nDualViewHeight, oData.nPreview, oData.bExternalGL);
    }

    /**
     * 슬라이드 쇼 재생
     * @param nPlayType - 재생 종류
     * @param nPage - 페이지 위치
     * @param nAnimationIndex -  애니메이션 인덱스
     * @param isSkipEffect - 스킵 설정
     */
    public void playSlideShow(int nPlayType, int nPage, int nAnimationIndex, boolean isSkipEffect)
    {
        // Direct pass-through. nPlayType, nPage and nAnimationIndex are not range-checked before
        // reaching the engine.
        mEvInterface.ISlideShowPlay(nPlayType, nPage, nAnimationIndex, isSkipEffect);
    }

    /**
     * 슬라이드 이펙트 종료
     * @param oType - 종료 쟁의 시퀀스 설정
     */
    public void stopSlideEffect(SlideAPI.SLIDE_EFFECT_STOP_TYPE oType)
    {
        // NORMAL is 0 and the waiting variants are negative, from -1 to -3. An unlisted constant
        // would also send 0, and a null type throws NullPointerException before the engine is
        // called.
        int nType = 0;
        switch (oType) {
            case NORMAL:        nType = 0;             break;
            case NEXT_WAITING:  nType = -1;            break;
            case PREV_WAITING:  nType = -2;            break;
            case END_WAITING:   nType = -3;            break;
        }
        mEvInterface.IStopSlideEffect(nType);
    }

    /**
     * 슬라이드 쇼 구분
     * @param bShowing - true : 슬라이드 쇼 재생여부, false : 슬라이드 쇼 동작 여부
     * @return 상태값 동작하면 true, 정지하면 false
     */
    public boolean isSlideShow(boolean bShowing)
    {
        // bShowing picks between two separate engine queries. When it is false, the result comes
        // from IIsSlideShow.
        if (bShowing)
        {
            return mEvInterface.IIsSlideShowing();
        }
        return mEvInterface.IIsSlideShow();
    }

    /**
     * 슬라이드 쇼 이어 재기
     */
    public void continueSlideShow()
    {
        mEvInterface.ISlideShowContinue();
    }
    
    /**
     * Returns a count or an index depending on oType, through different engine calls in each mode.
     * nIndex is used only for FRAME_INDEX, and 0 is returned when oType matches no case.
     */
    public int getSlideAnimationCount(SlideAPI.ANIMATION_COUNT_TYPE oType, int nIndex)
    {
        int nValue = 0;
        // Uses the same per-call mode test as the animation methods above, so the count follows
        // whichever path the flag selects at this moment.
        int nUseAniV2 = CMModelDefine.B.USE_ANIMATION_COMPONENT() ? 0 : 1;
            
        if(nUseAniV2 == 1){
            switch (oType) {
                case LIST:                nValue = mEvInterface.IGetSlideAnimationList_Count();    break;
                case FRAME:                nValue = mEvInterface.IGetSlideFrameAnimation_Count();    break;
                case FRAME_INDEX:        nValue = mEvInterface.IGetSlideFrameAnimation_Index(nIndex);    break;
            }    
        } else {
            switch (oType) {
            
                // In component mode, LIST reads the total sequence count instead of the flat list
                // count.
                case LIST:                nValue = mEvInterface.IGetAnimationSeqTotalCount();    break;
                case FRAME:                nValue = mEvInterface.IGetFrameAnimation_Count();    break;
                case FRAME_INDEX:        
                {
                    // In component mode, FRAME_INDEX also needs a page, so it reads the current
                    // page from the engine config on every call. The flat path passes only nIndex.
                    int curPage = mEvInterface.IGetConfig().nCurPage;
                    nValue = mEvInterface.IGetFrmaeAnimation_Index(curPage, 0, nIndex);
                }
                break;
            }
        }
        return nValue;
    }
    /**
     * 애니메이션 프레임 선택
     * @param nFrameID - 프레임 ID
     */
    public void setSlideAnimationFrameSelect(int nFrameID) {
        // Pass-through with no check of nFrameID. It does not depend on the animation mode flag.
        mEvInterface.ISetSlideAnimationFrameSelect(nFrameID);
    }

    /**
     * Picks a table by class first, because one effect gets different IDs per class. An effect
     * absent from the chosen class's table, such as PULSE under ENTERANCE, gives 0. When oClass
     * matches no branch, oType is never switched on, so a null oType throws only when a table is
     * chosen.
     */
    private int getPresetIDTypeToValue(SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE oClass, SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE oType) {
        int nValue = 0;

        if(oClass == SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.ENTERANCE) {
            switch (oType) {
                case APPEAR:                nValue = 1;     break;
                case FADE:                  nValue = 10;     break;
                case FLY_IN:                nValue = 2;     break;
                case FLOAT_IN:              nValue = 42;     break;
                case BREAKS:                nValue = 16;     break;
                case WIPE:                  nValue = 22;     break;
                case WHEEL:                 nValue = 21;     break;
                case RANDOM_BARS:           nValue = 14;     break;
                case GROW_TURN:             nValue = 19;     break;
                case ZOOM:                  nValue = 53;     break;
                case ROTATE:                nValue = 43;     break;
                case BOUNCE:                nValue = 26;     break;
                case CIRCLE:                nValue = 6;     break;
                case BOX:                   nValue = 4;     break;
                case DIAMOND:               nValue = 8;     break;
                case PLUS:                  nValue = 13;     break;
            }
        } else if (oClass == SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.EMPHASIS){
            switch (oType) {
                case ROTATE:                nValue = 8;     break;
                case PULSE:                 nValue = 26;     break;
                case COLOR_PULSE:           nValue = 27;     break;
                case TEETER:                nValue = 32;     break;
                case GROW_SHRINK:           nValue = 6;     break;
                case DESATURATE:            nValue = 25;     break;
                case DARKEN:                nValue = 24;     break;
                case LIGHTEN:               nValue = 30;     break;
                case TRANSPARENCY:          nValue = 9;     break;
                case OBJECT_COLOR:          nValue = 19;     break;
                case COMPLEMENTARY_COLOR:   nValue = 21;     break;
                case LINE_COLOR:            nValue = 7;     break;
                case FILL_COLOR:            nValue = 1;     break;
            }
        } else if (oClass == SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.EXIT){
            switch (oType) {
                case FADE:                  nValue = 10;     break;
                case BREAKS:                nValue = 16;     break;
                case WIPE:                  nValue = 22;     break;
                case WHEEL:                 nValue = 21;     break;
                case RANDOM_BARS:           nValue = 14;     break;
                case ZOOM:                  nValue = 53;     break;
                case ROTATE:                nValue = 45;     break;
                case BOUNCE:                nValue = 26;     break;
                case DISAPPEAR:             nValue = 1;     break;
                case FLY_OUT:               nValue = 2;     break;
                case FLOAT_OUT:             nValue = 47;     break;
                case SHRINK_TURN:           nValue = 31;     break;
                case CIRCLE:                nValue = 6;     break;
                case BOX:                   nValue = 4;     break;
                case DIAMOND:               nValue = 8;     break;
                case PLUS:                  nValue = 13;     break;
            }
        } else if (oClass == SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.PATH) {
            switch (oType) {
                case LINEDOWN:              nValue = 0;     break;
                case OVALDOWN:              nValue = 0;     break;
                case ROTATEDOWN:            nValue = 0;     break;
                case REPEATHORIZONTALFIGU:  nValue = 0;     break;
                case BUZZSAW:               nValue = 0;     break;
            }
        }
        return nValue;
    }
    
    /**
     * Reverse of getPresetIDTypeToValue within one class. Some IDs decode that are never encoded:
     * 54 reads as ZOOM and 56 as BOUNCE, but encoding writes 53 and 26. Reading and then saving
     * can therefore change the stored ID. A class with no table gives NONE.
     */
    private SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE getPresetIDValueToType(SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE oClass, int nValue){
        SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.NONE;
        
        if(oClass == SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.ENTERANCE){
            switch (nValue) {
                case 1:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.APPEAR;           break;
                case 10:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.FADE;             break;
                case 2:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.FLY_IN;           break;
                case 42:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.FLOAT_IN;         break;
                case 16:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.BREAKS;           break;
                case 22:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.WIPE;             break;
                case 21:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.WHEEL;            break;
                case 14:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.RANDOM_BARS;      break;
                case 19:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.GROW_TURN;        break;
                case 53:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.ZOOM;             break;
                case 54:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.ZOOM;             break;
                case 43:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.ROTATE;           break;
                case 26:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.BOUNCE;           break;
                case 56:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.BOUNCE;           break;
                case 6:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.CIRCLE;           break;
                case 4:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.BOX;              break;
                case 8:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.DIAMOND;          break;
                case 13:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.PLUS;             break;
            }
        } else if(oClass == SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.EMPHASIS){
            switch (nValue) {
                case 8:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.ROTATE;               break;
                case 26:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.PULSE;                break;
                case 27:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.COLOR_PULSE;          break;
                case 32:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.TEETER;               break;
                case 6:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.GROW_SHRINK;          break;
                case 25:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.DESATURATE;           break;
                case 24:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.DARKEN;               break;
                case 30:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.LIGHTEN;              break;
                case 9:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.TRANSPARENCY;         break;
                case 19:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.OBJECT_COLOR;         break;
                case 21:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.COMPLEMENTARY_COLOR;  break;
                case 7:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.LINE_COLOR;           break;
                case 1:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.FILL_COLOR;           break;
            }
        } else if(oClass == SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.EXIT){
            switch (nValue) {
                case 10:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.FADE;               break;
                case 16:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.BREAKS;             break;
                case 22:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.WIPE;               break;
                case 21:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.WHEEL;              break;
                case 14:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.RANDOM_BARS;        break;
                case 53:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.ZOOM;               break;
                case 45:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.ROTATE;             break;
                case 26:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.BOUNCE;             break;
                case 56:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.BOUNCE;             break;
                case 1:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.DISAPPEAR;          break;
                case 2:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.FLY_OUT;            break;
                case 47:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.FLOAT_OUT;          break;
                case 31:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.SHRINK_TURN;        break;
                case 6:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.CIRCLE;             break;
                case 4:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.BOX;                break;
                case 8:   oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.DIAMOND;            break;
                case 13:  oType = SlideAPI.ANIMATION_EXT_PRESET_ID_TYPE.PLUS;               break;
            }
        } else if(oClass == SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.PATH){
        }
        return oType;
    }
    
    /**
     * Sub-type codes for the component path, and several constants share a code. FROM_LEFT and
     * LEFT give 8, FROM_RIGHT and RIGHT give 2, and SPOKES_1 to SPOKES_4 give 1 to 4, the same as
     * FROM_TOP, FROM_RIGHT, FROM_TOPRIGHT and FROM_BOTTOM. SPOKES_8 gives 5, like HORIZONTAL.
     */
    private int getPresetSubTypeToValue(SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE oType){
        int nValue = 0;
        switch (oType) {
            case NONE: nValue = 0; break;
            // These direction codes differ from the flat direction table. FROM_BOTTOM is 4 here
            // but 1 there, and FROM_LEFT is 8 here but 2 there.
            case FROM_BOTTOM: nValue = 4; break;
            case FROM_LEFT: nValue = 8; break;
            case FROM_RIGHT: nValue = 2; break;
            case FROM_TOP: nValue = 1; break;
            case FROM_BOTTOMLEFT: nValue = 12; break;
            case FROM_BOTTOMRIGHT: nValue = 6; break;
            case FROM_TOPLEFT: nValue = 9; break;
            case FROM_TOPRIGHT: nValue = 3; break;
            case LEFT: nValue = 8; break;
            case RIGHT: nValue = 2; break;
            case FLOAT_UP: nValue = 17; break;
            case FLOAT_DOWN: nValue = 18; break;
            case HORIZONTAL: nValue = 5; break;
            case VERTICAL: nValue = 10; break;
            case IN: nValue = 16; break;
            case OUT: nValue = 32; break;
            case HORIZONTAL_IN: nValue = 26; break;
            case HORIZONTAL_OUT: nValue = 42; break;
            case VERTICAL_IN: nValue = 21; break;
            case VERTICAL_OUT: nValue = 37; break;
            case SPOKES_1: nValue = 1; break;
            case SPOKES_2: nValue = 2; break;
            case SPOKES_3: nValue = 3; break;
            case SPOKES_4: nValue = 4; break;
            case SPOKES_8: nValue = 5; break;
        }
        return nValue;
    }
    
    /**
     * Only direction names come back, so each shared code decodes to a single direction: 8 to
     * FROM_LEFT, 5 to HORIZONTAL. Unlisted codes such as 7 or 11 read as NONE.
     */
    private SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE getPresetSubValueToType(int nValue){
        SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.NONE;
        switch (nValue) {
            case 0: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.NONE; break;
            case 1: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.FROM_TOP; break;
            case 2: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.FROM_RIGHT; break;
            case 3: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.FROM_TOPRIGHT; break;
            case 4: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.FROM_BOTTOM; break;
            case 5: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.HORIZONTAL; break;
            case 6: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.FROM_BOTTOMRIGHT; break;
            case 8: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.FROM_LEFT; break;
            case 9: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.FROM_TOPLEFT; break;
            case 10: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.VERTICAL; break;
            case 12: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.FROM_BOTTOMLEFT; break;
            case 16: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.IN; break;
            case 17: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.FLOAT_UP; break;
            case 18: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.FLOAT_DOWN; break;
            case 21: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.VERTICAL_IN; break;
            case 26: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.HORIZONTAL_IN; break;
            case 32: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.OUT; break;
            case 37: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.VERTICAL_OUT; break;
            case 42: oType = SlideAPI.ANIMATION_EXT_PRESET_SUB_TYPE.HORIZONTAL_OUT; break;
        }
        return oType;
    }

    /**
     * Class codes for the component path. 0 means NONE, and MEDIACALL, PATH and VERB take 4, 5 and
     * 6.
     */
    private int getPresetClassTypeToValue(SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE oType){
        int nValue = 0;
        switch (oType) {
            case NONE: nValue = 0; break;
            case EMPHASIS: nValue = 1; break;
            case ENTERANCE: nValue = 2; break;
            case EXIT: nValue = 3; break;
            case MEDIACALL: nValue = 4; break;
            case PATH: nValue = 5; break;
            case VERB: nValue = 6; break;
        }
        return nValue;
    }
    
    /**
     * Reverse class lookup. Negative codes or codes above 6 read as NONE, and
     * getPresetIDValueToType then returns NONE for that class too.
     */
    private SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE getPresetClassValueToType(int nValue){
        SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE oType = SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.NONE;
        switch (nValue) {
            case 0: oType = SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.NONE; break;
            case 1: oType = SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.EMPHASIS; break;
            case 2: oType = SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.ENTERANCE; break;
            case 3: oType = SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.EXIT; break;
            case 4: oType = SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.MEDIACALL; break;
            case 5: oType = SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.PATH; break;
            case 6: oType = SlideAPI.ANIMATION_EXT_PRESET_CLASS_TYPE.VERB; break;
           
        }
        return oType;
    }    
}
