package com.privenex.porting;

/**
 * B2B settings: a standard build leaves them off; an embedding B2B app switches them on.
 */
public class B2BConfig {

    public static String sMemoAuthor = null;
    public static boolean sUseExternalBrowser = false;
    public static boolean sUseUserCustomGallery = false;
    public static boolean sUseGalleryInWorkProfile = false;

    public static String USE_SetMemoAuthor() {
        return sMemoAuthor;
    }

    public static boolean USE_ExternalBrowser() {
        return sUseExternalBrowser;
    }

    public static boolean USE_UserCustomGallery() {
        return sUseUserCustomGallery;
    }

    public static boolean USE_GalleryInWorkProfile() {
        return sUseGalleryInWorkProfile;
    }
}
