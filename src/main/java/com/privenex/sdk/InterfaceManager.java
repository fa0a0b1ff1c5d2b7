/*
 * Process-wide singleton, created lazily under a class lock with a second null check inside it,
 * holding one SdkInterface made with it and handed out by getSdkInterface.
 */
package com.privenex.sdk;

public class InterfaceManager {

    private static InterfaceManager mInstance;
    private final SdkInterface mSdkInterface = new SdkInterface();

    public static InterfaceManager getInstance() {
        if (mInstance == null) {
            synchronized (InterfaceManager.class) {
                if (mInstance == null) {
                    mInstance = new InterfaceManager();
                }
            }
        }
        return mInstance;
    }

    public SdkInterface getSdkInterface() {
        return mSdkInterface;
    }
}
