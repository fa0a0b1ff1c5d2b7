package com.privenex.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /**
     * @brief : folder szParent/szName under the app's own storage, created if missing; null when it can't be made
     */
    public static String createCustomPath(String szParent, String szName, String szDefaultPath, Context oContext) {
        File oFolder = new File(new File(oContext.getFilesDir(), szParent), szName);
        if (!oFolder.isDirectory() && !oFolder.mkdirs()) {
            return null;
        }
        return oFolder.getAbsolutePath();
    }
}
