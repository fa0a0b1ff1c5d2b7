/*
 * Translates slide transition settings between the enum-based SlideAPI.TransitionInfo used by
 * callers and the integer codes exchanged with the engine through the inherited mEvInterface.
 * getTransitionInfo reads one slide's settings from IGetSlideShowEffect, turns the effect and
 * option codes into enum constants and copies the remaining fields into the caller's object.
 * setTransitionInfo goes the other way, turning the enums into codes and handing them to
 * ISetSlideShowEffect. Four private switch tables do the translation, and each encoder must stay
 * in step with its decoder so that a value read and then written comes back unchanged.
 * setTrasitionMode forwards a single flag to the engine.
 */
package com.privenex.engine.api.slide;

import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;

/**
 * Package-private delegate that holds no state of its own. Every engine call goes through
 * mEvInterface, which this class inherits from its supertypes rather than declaring, so the engine
 * link must already be set up before any method here runs.
 */
class TransitionDelegate extends BaseEngineAPI implements E
{
    /**
     * Fills the caller's oInfo in place and returns that same object, not a new one, so oInfo must
     * not be null. nPage goes to the engine unchanged and is not range-checked here. Reading a
     * slide and passing the object straight to setTransitionInfo writes back the same codes, as
     * long as the engine reports codes within the table ranges (0 to 48 for effects, 0 to 49 for
     * options).
     */
    public SlideAPI.TransitionInfo getTransitionInfo(int nPage, SlideAPI.TransitionInfo oInfo)
    {
        // The returned structure is read field by field below, so a null result would throw a
        // NullPointerException at the first field access.
        EV.SLIDE_TRANSITION_INFO data = mEvInterface.IGetSlideShowEffect(nPage);
        // Effect codes outside 0 to 48 decode to NONE. For example, a reported code of 60 comes
        // back as NONE, and writing that back would store 0 instead of 60.
        oInfo.oEffectType = getEffectValueToType(data.nEffectType);
        // The option code is decoded with its own table, separate from the effect table, because
        // the same number means different things in the two tables. For example, 5 is BREAKS as an
        // effect but FROM_LEFT as an option.
        oInfo.oOptionType = getOptionValueToType(data.nOptionType);
        // The advance flags, duration and advance time are copied without conversion, so their
        // units and ranges are whatever the engine uses.
        oInfo.bAdvClick = data.bAdvClick;
        oInfo.nDuration = data.nDuration;
        oInfo.nAdvTime = data.nAdvTime;
        oInfo.bAdvTime = data.bAdvTime;

        return oInfo;
    }

    // 슬라이드 전환 효과 설정
    public void setTransitionInfo(int nPage, SlideAPI.TransitionInfo oData)
    {
        // The argument order (page, effect code, option code, duration, advance-on-click flag,
        // advance-on-time flag, advance time) differs from the order in which the getter copies
        // fields, so take care when adding parameters. A null oEffectType or oOptionType throws a
        // NullPointerException inside the encoder's switch before the engine is called.
        mEvInterface.ISetSlideShowEffect(nPage, getEffectTypeToValue(oData.oEffectType), getOptionTypeToValue(oData.oOptionType), oData.nDuration, oData.bAdvClick, oData.bAdvTime, oData.nAdvTime);
    }

    /**
     * Encodes an effect constant as its position in a fixed list, from NONE = 0 through ETC = 48.
     * For example, FADE encodes to 2 and ZOOM to 27. Each number here must match the corresponding
     * case in getEffectValueToType, or a slide read and written back would change its effect.
     */
    private int getEffectTypeToValue(SlideAPI.TRANSITION_EFFECT_TYPE oType)
    {
        // Zero is both the NONE code and the fallback for any constant without a case, so the
        // engine cannot tell the two apart.
        int nValue = 0;
        // A switch on an enum reference throws a NullPointerException when the reference is null,
        // so callers must always supply a type.
        switch(oType)
        {
            // NONE is listed explicitly even though the starting value is already 0, which keeps
            // the table a complete one-to-one list alongside its decoder.
            case NONE:
                nValue = 0;
                break;
            case CROP:
                nValue = 1;
                break;
            case FADE:
                nValue = 2;
                break;
            case PUSH:
                nValue = 3;
                break;
            case WIPE:
                nValue = 4;
                break;
            case BREAKS:
                nValue = 5;
                break;
            case APPEAR:
                nValue = 6;
                break;
            case RANDOMBARS:
                nValue = 7;
                break;
            case SHAPES:
                nValue = 8;
                break;
            case UNCOVER:
                nValue = 9;
                break;
            case COVER:
                nValue = 10;
                break;
            case BLINK:
                nValue = 11;
                break;
            case DISSOLVE:
                nValue = 12;
                break;
            case CHECKERBOARD:
                nValue = 13;
                break;
            case BLINDS:
                nValue = 14;
                break;
            case CLOCK:
                nValue = 15;
                break;
            case WATER:
                nValue = 16;
                break;
            case HONEYCOMB:
                nValue = 17;
                break;
            case GLITTER:
                nValue = 18;
                break;
            case MAIZE:
                nValue = 19;
                break;
            case SHRED:
                nValue = 20;
                break;
            case SWITCH:
                nValue = 21;
                break;
            case FLIP:
                nValue = 22;
                break;
            case GALLERY:
                nValue = 23;
                break;
            case CUBE:
                nValue = 24;
                break;
            case DOORS:
                nValue = 25;
                break;
            case BOX:
                nValue = 26;
                break;
            case ZOOM:
                nValue = 27;
                break;
            case GOTO:
                nValue = 28;
                break;
            case FERRISWHEEL:
                nValue = 29;
                break;
            case CONVEYOR:
                nValue = 30;
                break;
            case ROTATE:
                nValue = 31;
                break;
            case WINDOW:
                nValue = 32;
                break;
            case ORBIT:
                nValue = 33;
                break;
            case FLYTHROUGH:
                nValue = 34;
                break;
            case FALLOVER:
                nValue = 35;
                break;
            case DRAPE:
                nValue = 36;
                break;
            case CURTAINS:
                nValue = 37;
                break;
            case WIND:
                nValue = 38;
                break;
            case PRESTIGE:
                nValue = 39;
                break;
            case FRACTURE:
                nValue = 40;
                break;
            case CRUSH:
                nValue = 41;
                break;
            case PEELOFF:
                nValue = 42;
                break;
            case PAGECURL:
                nValue = 43;
                break;
            case AIRPLANE:
                nValue = 44;
                break;
            case ORIGAMI:
                nValue = 45;
                break;
            case COMB:
                nValue = 46;
                break;
            // RANDOM and ETC take the two highest codes, 47 and 48. A new effect appended after
            // them needs matching cases here and in the decoder.
            case RANDOM:
                nValue = 47;
                break;
            case ETC:
                nValue = 48;
                break;
            // Reached only by an enum constant with no case above; the result stays 0, so the
            // engine stores NONE.
            default:
                break;
        }
        return nValue;
    }

    /**
     * Inverse of getEffectTypeToValue. For example, code 27 decodes to ZOOM, and ZOOM encodes back
     * to 27. Negative codes and codes above 48 fall through to the default and decode to NONE.
     */
    private SlideAPI.TRANSITION_EFFECT_TYPE getEffectValueToType(int nValue)
    {
        // NONE is the preset result, so an unknown code never produces null and the caller's field
        // is always set.
        SlideAPI.TRANSITION_EFFECT_TYPE oType = SlideAPI.TRANSITION_EFFECT_TYPE.NONE;
        switch(nValue)
        {
            // Code 0 is handled explicitly, although the default would give the same NONE, which
            // keeps this table the mirror image of the encoder.
            case 0:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.NONE;
                break;
            case 1:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.CROP;
                break;
            case 2:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.FADE;
                break;
            case 3:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.PUSH;
                break;
            case 4:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.WIPE;
                break;
            case 5:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.BREAKS;
                break;
            case 6:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.APPEAR;
                break;
            case 7:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.RANDOMBARS;
                break;
            case 8:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.SHAPES;
                break;
            case 9:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.UNCOVER;
                break;
            case 10:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.COVER;
                break;
            case 11:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.BLINK;
                break;
            case 12:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.DISSOLVE;
                break;
            case 13:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.CHECKERBOARD;
                break;
            case 14:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.BLINDS;
                break;
            case 15:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.CLOCK;
                break;
            case 16:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.WATER;
                break;
            case 17:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.HONEYCOMB;
                break;
            case 18:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.GLITTER;
                break;
            case 19:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.MAIZE;
                break;
            case 20:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.SHRED;
                break;
            case 21:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.SWITCH;
                break;
            case 22:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.FLIP;
                break;
            case 23:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.GALLERY;
                break;
            case 24:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.CUBE;
                break;
            case 25:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.DOORS;
                break;
            case 26:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.BOX;
                break;
            case 27:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.ZOOM;
                break;
            case 28:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.GOTO;
                break;
            case 29:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.FERRISWHEEL;
                break;
            case 30:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.CONVEYOR;
                break;
            case 31:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.ROTATE;
                break;
            case 32:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.WINDOW;
                break;
            case 33:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.ORBIT;
                break;
            case 34:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.FLYTHROUGH;
                break;
            case 35:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.FALLOVER;
                break;
            case 36:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.DRAPE;
                break;
            case 37:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.CURTAINS;
                break;
            case 38:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.WIND;
                break;
            case 39:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.PRESTIGE;
                break;
            case 40:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.FRACTURE;
                break;
            case 41:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.CRUSH;
                break;
            case 42:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.PEELOFF;
                break;
            case 43:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.PAGECURL;
                break;
            case 44:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.AIRPLANE;
                break;
            case 45:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.ORIGAMI;
                break;
            case 46:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.COMB;
                break;
            case 47:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.RANDOM;
                break;
            // 48 is the highest effect code this table accepts; 49 and above decode to NONE.
            case 48:
                oType = SlideAPI.TRANSITION_EFFECT_TYPE.ETC;
                break;
            // Unknown codes leave the preset NONE in place and raise no error, so an unrecognised
            // effect from the engine is silently reported as no transition.
            default:
                break;
        }
        return oType;
    }

    /**
     * Encodes a transition option as its position in a fixed list, from NONE = 0 through
     * PAGECURLSINGLE_RIGHT = 49. For example, FROM_LEFT encodes to 5 and CLOCKWISE to 43. These
     * numbers are independent of the effect codes and must match getOptionValueToType case for
     * case.
     */
    private int getOptionTypeToValue(SlideAPI.TRANSITION_OPTION_TYPE oType)
    {
        // Zero doubles as NONE and as the result for any constant without a case.
        int nValue = 0;
        // A null option type throws a NullPointerException here, which aborts setTransitionInfo
        // before anything reaches the engine.
        switch(oType)
        {
            case NONE:
                nValue = 0;
                break;
            case SOFTEN:
                nValue = 1;
                break;
            case THROUGH_BLACK:
                nValue = 2;
                break;
            case FROM_RIGHT:
                nValue = 3;
                break;
            case FROM_TOP:
                nValue = 4;
                break;
            case FROM_LEFT:
                nValue = 5;
                break;
            case FROM_BOTTOM:
                nValue = 6;
                break;
            case FROM_TOPRIGHT:
                nValue = 7;
                break;
            case FROM_BOTTOMRIGHT:
                nValue = 8;
                break;
            case FROM_TOPLEFT:
                nValue = 9;
                break;
            case FROM_BOTTOMLEFT:
                nValue = 10;
                break;
            case CENTER:
                nValue = 11;
                break;
            case RIGHT:
                nValue = 12;
                break;
            case LEFT:
                nValue = 13;
                break;
            case SMOOTHLY_FROM_RIGHT:
                nValue = 14;
                break;
            case SMOOTHLY_FROM_LEFT:
                nValue = 15;
                break;
            case THROUGH_BLACK_FROM_RIGHT:
                nValue = 16;
                break;
            case THROUGH_BLACK_FROM_LEFT:
                nValue = 17;
                break;
            case HEXAGONS_FROM_RIGHT:
                nValue = 18;
                break;
            case HEXAGONS_FROM_TOP:
                nValue = 19;
                break;
            case HEXAGONS_FROM_BOTTOM:
                nValue = 20;
                break;
            case HEXAGONS_FROM_LEFT:
                nValue = 21;
                break;
            case DIAMONDS_FROM_RIGHT:
                nValue = 22;
                break;
            case DIAMONDS_FROM_TOP:
                nValue = 23;
                break;
            case DIAMONDS_FROM_BOTTOM:
                nValue = 24;
                break;
            case DIAMONDS_FROM_LEFT:
                nValue = 25;
                break;
            case VERTICAL:
                nValue = 26;
                break;
            case HORIZONTAL:
                nValue = 27;
                break;
            case VERTICAL_IN:
                nValue = 28;
                break;
            case VERTICAL_OUT:
                nValue = 29;
                break;
            case HORIZONTAL_IN:
                nValue = 30;
                break;
            case HORIZONTAL_OUT:
                nValue = 31;
                break;
            // The directional variants are grouped in pairs: strips 32 and 33, particles 34 and
            // 35. Inserting a constant in the middle would shift every later code and break
            // decoding of values the engine already holds.
            case STRIPS_IN:
                nValue = 32;
                break;
            case STRIPS_OUT:
                nValue = 33;
                break;
            case PARTICLES_IN:
                nValue = 34;
                break;
            case PARTICLES_OUT:
                nValue = 35;
                break;
            case IN:
                nValue = 36;
                break;
            case OUT:
                nValue = 37;
                break;
            case IN_WITH_BOUNCE:
                nValue = 38;
                break;
            case OUT_WITH_BOUNCE:
                nValue = 39;
                break;
            case CIRCLE:
                nValue = 40;
                break;
            case DIAMOND:
                nValue = 41;
                break;
            case PLUS:
                nValue = 42;
                break;
            case CLOCKWISE:
                nValue = 43;
                break;
            case COUNTER_CLOCKWISE:
                nValue = 44;
                break;
            case WEDGE:
                nValue = 45;
                break;
            case PAGECURLDOUBLE_LEFT:
                nValue = 46;
                break;
            case PAGECURLDOUBLE_RIGHT:
                nValue = 47;
                break;
            case PAGECURLSINGLE_LEFT:
                nValue = 48;
                break;
            // 49 is the highest option code; it is one above the highest effect code, so the two
            // tables have different lengths.
            case PAGECURLSINGLE_RIGHT:
                nValue = 49;
                break;
            // Only an enum constant with no case above reaches here, and it encodes to 0 (NONE).
            default:
                break;
        }
        return nValue;
    }

    /**
     * Inverse of getOptionTypeToValue. For example, code 43 decodes to CLOCKWISE, and CLOCKWISE
     * encodes back to 43. Codes below 0 or above 49 decode to NONE.
     */
    private SlideAPI.TRANSITION_OPTION_TYPE getOptionValueToType(int nValue)
    {
        // The preset NONE is the result for any code without a case, so the caller always gets a
        // non-null option.
        SlideAPI.TRANSITION_OPTION_TYPE oType = SlideAPI.TRANSITION_OPTION_TYPE.NONE;
        switch(nValue)
        {
            case 0:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.NONE;
                break;
            case 1:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.SOFTEN;
                break;
            case 2:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.THROUGH_BLACK;
                break;
            case 3:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.FROM_RIGHT;
                break;
            case 4:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.FROM_TOP;
                break;
            case 5:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.FROM_LEFT;
                break;
            case 6:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.FROM_BOTTOM;
                break;
            case 7:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.FROM_TOPRIGHT;
                break;
            case 8:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.FROM_BOTTOMRIGHT;
                break;
            case 9:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.FROM_TOPLEFT;
                break;
            case 10:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.FROM_BOTTOMLEFT;
                break;
            case 11:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.CENTER;
                break;
            case 12:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.RIGHT;
                break;
            case 13:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.LEFT;
                break;
            case 14:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.SMOOTHLY_FROM_RIGHT;
                break;
            case 15:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.SMOOTHLY_FROM_LEFT;
                break;
            case 16:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.THROUGH_BLACK_FROM_RIGHT;
                break;
            case 17:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.THROUGH_BLACK_FROM_LEFT;
                break;
            case 18:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.HEXAGONS_FROM_RIGHT;
                break;
            case 19:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.HEXAGONS_FROM_TOP;
                break;
            case 20:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.HEXAGONS_FROM_BOTTOM;
                break;
            case 21:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.HEXAGONS_FROM_LEFT;
                break;
            case 22:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.DIAMONDS_FROM_RIGHT;
                break;
            case 23:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.DIAMONDS_FROM_TOP;
                break;
            case 24:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.DIAMONDS_FROM_BOTTOM;
                break;
            case 25:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.DIAMONDS_FROM_LEFT;
                break;
            case 26:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.VERTICAL;
                break;
            case 27:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.HORIZONTAL;
                break;
            case 28:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.VERTICAL_IN;
                break;
            case 29:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.VERTICAL_OUT;
                break;
            case 30:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.HORIZONTAL_IN;
                break;
            case 31:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.HORIZONTAL_OUT;
                break;
            case 32:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.STRIPS_IN;
                break;
            case 33:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.STRIPS_OUT;
                break;
            case 34:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.PARTICLES_IN;
                break;
            case 35:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.PARTICLES_OUT;
                break;
            case 36:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.IN;
                break;
            case 37:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.OUT;
                break;
            case 38:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.IN_WITH_BOUNCE;
                break;
            case 39:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.OUT_WITH_BOUNCE;
                break;
            case 40:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.CIRCLE;
                break;
            case 41:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.DIAMOND;
                break;
            case 42:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.PLUS;
                break;
            case 43:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.CLOCKWISE;
                break;
            case 44:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.COUNTER_CLOCKWISE;
                break;
            case 45:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.WEDGE;
                break;
            case 46:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.PAGECURLDOUBLE_LEFT;
                break;
            case 47:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.PAGECURLDOUBLE_RIGHT;
                break;
            case 48:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.PAGECURLSINGLE_LEFT;
                break;
            // 49 is the last accepted option code; for example, 50 falls to the default and
            // decodes to NONE.
            case 49:
                oType = SlideAPI.TRANSITION_OPTION_TYPE.PAGECURLSINGLE_RIGHT;
                break;
            // Unknown option codes are not reported; the preset NONE is returned instead.
            default:
                break;
        }
        return oType;
    }

    /**
     * Passes bMode unchanged to the engine's ISetTransitionSettingMode. Nothing in this class
     * reads the flag back, and neither getTransitionInfo nor setTransitionInfo checks it before
     * calling the engine, so any ordering between this call and those methods depends on the
     * engine.
     */
    public void setTrasitionMode(boolean bMode)
    {
        mEvInterface.ISetTransitionSettingMode(bMode);
    }
}
