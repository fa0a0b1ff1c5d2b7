/*
 * Declares the property operations shared by drawable objects: line, shadow, reflection, neon
 * glow, 3D, fill, order, wrap, alignment, rotation, resize, selection and grouping. The nested
 * enums fix the choices each preset setter accepts, and ReflectionInfo and NeonInfo carry the
 * values returned by their getters. Concrete subclasses supply every abstract method, and the
 * package-private constructor keeps direct subclasses inside this package.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.BaseEngineAPI;

public abstract class ObjectAPI extends BaseEngineAPI  {

    /**
     * Twenty-four constants in four groups: nine offset and nine inside positions, each laid out
     * as a 3x3 grid row by row, five perspective shadows, then NONE with ordinal 23. Inserting or
     * reordering constants shifts the ordinal() of every later one.
     */
    public static enum ObjectShadow {

        OFFSET_LEFT_TOP,            OFFSET_TOP,                 OFFSET_RIGHT_TOP,
        OFFSET_LEFT,                OFFSET_CENTER,              OFFSET_RIGHT,
        OFFSET_LEFT_BOTTOM,         OFFSET_BOTTOM,              OFFSET_RIGHT_BOTTOM,

        INSIDE_LEFT_TOP,            INSIDE_TOP,                 INSIDE_RIGHT_TOP,
        INSIDE_LEFT,                INSIDE_CENTER,              INSIDE_RIGHT,
        INSIDE_LEFT_BOTTOM,         INSIDE_BOTTOM,              INSIDE_RIGHT_BOTTOM,

        PERSPECTIVE_UPPER_LEFT,     PERSPECTIVE_UPPER_RIGHT,    PERSPECTIVE_BOTTOM,
        PERSPECTIVE_LOWER_LEFT,     PERSPECTIVE_LOWER_RIGHT,
        NONE,
    }

    public static enum ObjectReflection {
        SHAPE_REFLECT_STYLE1, SHAPE_REFLECT_STYLE2, SHAPE_REFLECT_STYLE3, SHAPE_REFLECT_STYLE4, SHAPE_REFLECT_STYLE5, SHAPE_REFLECT_STYLE6
    }

    public static enum ObjectOrder {
        FIRST, FRONT, BACK, LAST
    }

    public static enum ObjectTextWrap {
        INLINE_WITH_LINE, INLINE_TOP_AND_BOTTOM, INLINE_WITH_TEXT, BOTTOM, RECT, THROUGH
    }

    public static enum ObjectAlign {
        NONE, LEFT, CENTER, RIGHT, TOP, MIDDLE, BOTTOM, DISTRIBUTE_HORIZONTALLY, DISTRIBUTE_VERTICALLY,
    }

    public static enum ObjectFillSelector {        
        NONE, SOLID, GRADIENT, PICTURE, PATTERN, SLIDE_BACKGROUND
    }

    /**
     * NONE is ordinal 0, ahead of the twelve named formats.
     */
    public static enum Object3dFormat {
        NONE, CIRCLE, RELAXED_INSERT, CROSS, COOL_SLANT, ANGLE, SOFT_ROUND, CONVEX, SLOPE, DIVOT, RIBLET, HARD_EDGE, ART_DECO
    }

    public static enum Object3dRotation {

        /**
         * NONE and EXITS precede the presets, taking ordinals 0 and 1.
         */
        NONE, EXITS, 

        ISOMETRIC_LEFT_DOWN, ISOMETRIC_RIGHT_UP, ISOMETRIC_TOP_UP, ISOMETRIC_BOTTOM_DOWN,
        AXIS_1_LEFT, AXIS_1_RIGHT, AXIS_1_TOP, AXIS_2_LEFT, AXIS_2_RIGHT, AXIS_2_TOP,
        PERSPECITVE_FRONT, PERSPECITVE_LEFT, PERSPECITVE_RIGHT, PERSPECITVE_BELOW, PERSPECITVE_ABOVE,
        PERSPECITVE_RELAXED_MODERATELY, PERSPECITVE_RELAXED, PERSPECITVE_CONTRASTING_LEFT, PERSPECITVE_CONTRASTING_RIGHT,
        PERSPECITVE_HEROIC_EXTREME_LEFT, PERSPECITVE_HEROIC_EXTREME_RIGHT, OBLIQUE_TOP_LEFT, OBLIQUE_TOP_RIGHT, OBLIQUE_BOTTOM_LEFT, OBLIQUE_BOTTOM_RIGHT
    }

    /**
     * Non-static inner class: an instance needs an enclosing ObjectAPI, as ImageImpl supplies when
     * it calls new ReflectionInfo() inside its own methods. Both fields start at 0.
     */
    public class ReflectionInfo {
        public int nTransparency = 0;
        public float nSize = 0;
    }

    /**
     * Also non-static; nColor is a long while setNeonColor takes an int, and every field starts at
     * 0.
     */
    public class NeonInfo {
        public long nColor = 0;
        public float nSize = 0;
        public int nPreset = 0;
    }

    /**
     * Has no fields; ShapeAPI declares its own GradientInfo, which hides this one inside ShapeAPI
     * and its subclasses.
     */
    public class GradientInfo {
        
    }

    /**
     * Package-private, so a class outside this package cannot extend ObjectAPI directly.
     */
    ObjectAPI() { }

    public abstract void setLineWidth(int nWidth);
    public abstract void setLineColor(int nColor);
    public abstract void setLineDash(int nType);
    public abstract void setLineStyle(int nCompound, int nType);
    public abstract void setLineOpacity(int nOpacity);
    public abstract void setShadowPreset(ObjectShadow oPreset);
    public abstract void setReflectionPreset(ObjectReflection oPreset);
    public abstract void setOrder(ObjectOrder oOrder);
    public abstract void setTextWrap(ObjectTextWrap oWrap);
    public abstract void setAlign(ObjectAlign oAlign);
    public abstract void setReflectionOpacity(int nOpacity);
    public abstract void setReflectionSize(int nSize);
    public abstract void setNeonColor(int nColor);
    public abstract void setNeonSize(int nSize);
    public abstract void set3dRotation(Object3dRotation oPreset);
    public abstract void set3dFormat(Object3dFormat oPreset);
    public abstract void set3dFormatDepth(int nDepth);
    public abstract void setOpacity(int nOpacity);
    public abstract void setFillColor(int nColor);
    public abstract void setRotation(int nRotation, int nPreset);
    public abstract void setResize(int nWidth, int nHeight, boolean bNoChangeAspect);
    public abstract ObjectShadow getShadowStyle();
    public abstract ObjectReflection getReflectionPreset();
    public abstract ReflectionInfo getReflectionInfo();
    public abstract NeonInfo getNeonInfo();
    public abstract Object3dFormat get3dFormatPreset();
    public abstract float get3dFormatDepth();
    public abstract Object3dRotation get3dRotationPreset();
    public abstract int getOpaticy();
    public abstract ObjectFillSelector getFillSelector();
    public abstract long getFillColor();
    
    /**
     * Selection and grouping operations, which ImageImpl routes straight to the engine interface
     * instead of the property delegate.
     */
    public abstract boolean isClickedSheetObject();
    public abstract void setMultiSelection(boolean bSet);
    public abstract void setObjectGroup(boolean bSetGruop);
}
