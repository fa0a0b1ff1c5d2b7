// Stand-in for the office suite's native document engine (not rebuilt here): hands out and takes back
// the shape format structures that EvInterface holds, keyed by selector bit; computes nothing.
package com.privenex.office.evengine;

import java.util.Hashtable;

public class EvShapeInterfaceUtil {

    // 1 quick style, 2 fill, 4 line colour, 8 line style, 16 shadow, 32 reflection, 64 glow,
    // 256 3-D format, 512 3-D rotation, 1024 picture correction, 16384 size, 131072 shape edit
    private static final int[] SELECTOR_BITS = { 1, 2, 4, 8, 16, 32, 64, 256, 512, 1024, 16384, 131072 };

    public static Hashtable<Integer, Object> getShapeInfo(int nSelector) {
        EvInterface oEngine = EvInterface.getInterface();
        oEngine.record("getShapeInfo", nSelector);

        Hashtable<Integer, Object> oInfo = new Hashtable<Integer, Object>();
        for (int nBit : SELECTOR_BITS) {
            if ((nSelector & nBit) != 0) {
                oInfo.put(nBit, getHeldStructure(oEngine, nBit));
            }
        }
        return oInfo;
    }

    public static void setShapeInfo(Hashtable<Integer, Object> oInfo, boolean bUndo) {
        EvInterface oEngine = EvInterface.getInterface();
        oEngine.record("setShapeInfo", oInfo, bUndo);

        if (oInfo == null) {
            return;
        }
        for (Integer nBit : oInfo.keySet()) {
            EvInterface.copy(oInfo.get(nBit), getHeldStructure(oEngine, nBit));
        }
    }

    /** Only records the preset in the shadow: the real engine fills in the preset's details. */
    public static EV.SHAPE_SHADOW getShadowInfo(EV.SHAPE_SHADOW oShadow, int nPreset) {
        EvInterface.getInterface().record("getShadowInfo", oShadow, nPreset);

        if (oShadow != null) {
            oShadow.nPreset = nPreset;
        }
        return oShadow;
    }

    /** Only records the preset in the 3-D format: the real engine fills in the preset's details. */
    public static EV.SHAPE_3D_FORMAT getDefault3DFormat(EV.SHAPE_3D_FORMAT o3DFormat, int nPreset) {
        EvInterface.getInterface().record("getDefault3DFormat", o3DFormat, nPreset);

        if (o3DFormat != null) {
            o3DFormat.nBevelTopType = nPreset;
        }
        return o3DFormat;
    }

    private static Object getHeldStructure(EvInterface oEngine, int nBit) {
        switch (nBit) {
            case 1:      return oEngine.mShapeQuickStyle;
            case 2:      return oEngine.mShapeFill;
            case 4:      return oEngine.mShapeLineColor;
            case 8:      return oEngine.mShapeLineStyle;
            case 16:     return oEngine.mShapeShadow;
            case 32:     return oEngine.mShapeReflection;
            case 64:     return oEngine.mShapeGlow;
            case 256:    return oEngine.mShape3DFormat;
            case 512:    return oEngine.mShape3DRotation;
            case 1024:   return oEngine.mShapePictureCorrection;
            case 16384:  return oEngine.mShapeSize;
            case 131072: return oEngine.mShapeEdit;
            default:     return null;
        }
    }
}
