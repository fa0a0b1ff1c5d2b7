/*
 * Extends the object property set with shape style, shape replacement, texture and gradient
 * operations, and hands out one shared ShapeImpl through getInstance.
 */
package com.privenex.engine.api.property;

import android.graphics.Bitmap;

public abstract class ShapeAPI extends ObjectAPI {

    public enum GradientDirection {
        INVALID, DOWN, UP, LEFT, RIGHT, TOP_LEFT_TO_BOTTOM_RIGHT, TOP_RIGHT_TO_BOTTOM_LEFT, BOTTOM_LEFT_TO_TOP_RIGHT, BOTTOM_RIGHT_TO_TOP_LEFT,
        FROM_CENTER, FROM_TOP_LEFT_CORNER, FROM_TOP_RIGHT_CORNER, FROM_BOTTOM_LEFT_CORNER, FROM_BOTTOM_RIGHT_CORNER, 
        HORIZONTAL_IN, HORIZONTAL_OUT, VERTICAL_IN, VERTICAL_OUT,
        LINEAR_ANGLE
    }

    /**
     * volatile so a thread that sees a non-null reference in the unlocked check also sees the
     * fully constructed ShapeImpl.
     */
    private static volatile ShapeAPI mInstance = null;

    ShapeAPI() { }

    /**
     * ShapeAPI 객체를 구한다.
     * @return ShapeAPI 객체
     */
    public static ShapeAPI getInstance() {

        // Double-checked locking: the second test inside the lock stops two threads that both saw
        // null from creating two instances.
        if (mInstance == null) {

            synchronized (ShapeAPI.class) {
                if (mInstance == null) {
                    mInstance = new ShapeImpl();
                }
            }
            return mInstance;
        }

        return mInstance;
    }

    public abstract int getStyle();
    public abstract void setStyle(int nStyle);
    public abstract void setStyle(int nStyle, boolean bSet);
    /**
     * Three-int overload alongside the inherited two-argument setLineStyle(int, int).
     */
    public abstract void setLineStyle(int nColor, int nWidth, int nDash);
    public abstract void setReplaceShape(int nShape);
    
    public abstract void setTexture(Bitmap bitmap);
    public abstract void setGradientInfo(GradientInfo oInfo);
    public abstract GradientInfo getGradientInfo();
    public abstract GradientDrawColorInfo getGradientDrawInfo(GradientDrawColorInfo oInfo);    
    public abstract boolean isTexture();

    /**
     * This GradientInfo hides ObjectAPI.GradientInfo, so setGradientInfo and getGradientInfo above
     * use this type.
     */
    public class GradientInfo {
        public GradientDirection oDirection;
        public long nStartColor;
        public long nEndColor;
        public int nAngle;
        public int nType;
    }
    
    public class GradientDrawColorInfo {
        public long nSelectedColor;
        public boolean bBright;
        public boolean bSupport;
        public long nColor1;
        public long nColor2;
        public long nColor3;
    }
}
