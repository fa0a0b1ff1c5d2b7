/*
 * Supplies one process-wide BaseAPI, built as a BaseImpl on the first getInstance call, that
 * inherits its engine queries from BaseEngineAPI.
 */
package com.privenex.engine.api;

public abstract class BaseAPI extends BaseEngineAPI {

    private static volatile BaseAPI mInstance = null;

    BaseAPI() {}

    /**
     * Returns the lazily created shared instance.
     */
    public static BaseAPI getInstance() {

        if ( mInstance == null ) {

            synchronized (BaseAPI.class) {
                // The second check under the lock stops two racing first callers from each
                // building an instance.
                if ( mInstance == null ) {
                    mInstance = new BaseImpl();
                }
            }
        }

        return mInstance;
    }

    @Override
    public int getDocType() {
        return super.getDocType();
    }

}
