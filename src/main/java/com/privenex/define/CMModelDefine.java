/*
 * Fixed feature switches written as static methods returning constants: group B turns hyperlink,
 * EXIF info and animation component on, and IS_CANE returns false.
 */
package com.privenex.define;

/**
 * Build flags of the standard build.
 */
public class CMModelDefine {

    public static class B {
        public static boolean USE_HYPERLINK() {
            return true;
        }

        public static boolean USE_EXIF_INFO() {
            return true;
        }

        public static boolean USE_ANIMATION_COMPONENT() {
            return true;
        }
    }

    public static class SAMSUNG {
        public static boolean IS_CANE() {
            return false;
        }
    }
}
