/*
 * Declares an abstract video API extending ObjectAPI with a repeat setter and getter, and lazily
 * creates one shared VideoImpl through double-checked locking on a volatile field.
 */
package com.privenex.engine.api.property;

public abstract class VideoAPI extends ObjectAPI {
    
    private static volatile VideoAPI  mInstance    = null;
    
    VideoAPI(){}

    public static VideoAPI getInstance() {
        if(mInstance == null) {
            synchronized(VideoAPI.class) {
                if(mInstance == null) {
                    mInstance = new VideoImpl();
                }
            }
            return mInstance;
        } else {
            return mInstance;
        }
    }
    
    public abstract void setVideoRepeat(boolean isRepeat);

    public abstract boolean getVideoRepeatValue();
}
