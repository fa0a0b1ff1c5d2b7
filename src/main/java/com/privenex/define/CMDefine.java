package com.privenex.define;

public class CMDefine {

    /**
     * Names of default folders. These are relative paths that callers resolve against a base
     * directory.
     */
    public static class OfficeDefaultPath {
        // folder for shared images, under the app's own storage
        public static final String IMAGE_SHARE_PATH = "share";
    }
}
