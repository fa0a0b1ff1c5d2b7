/*
 * Declares actions that hand content to other Android apps: image and text sharing, web and
 * Wikipedia lookup, SMS, calls, e-mail and adding a contact. It also declares a spelling query.
 * getInstance creates a single ExternalImpl on first use under double-checked locking.
 */
package com.privenex.engine.api;

import android.content.Context;

public abstract class ExternalAPI extends BaseEngineAPI {
    private static volatile ExternalAPI mInstance = null;

    ExternalAPI() {}

    public static ExternalAPI getInstance () {

        if ( mInstance == null ) {

            synchronized (ExternalAPI.class) {
                if ( mInstance == null ) {
                    mInstance = new ExternalImpl();
                }
            }
        }

        return mInstance;
    }
    public abstract void runImageShare( Context oConText );
    public abstract void runGoogleSearch( Context oConText, String szKeyword );
    public abstract void runWikipediaSearch( Context oConText, String szKeyword );
    public abstract void runShare( Context oConText, String szKeyword );
    public abstract void runSMS( Context oConText, String szKeyword );
    public abstract void runCall( Context oConText, String szKeyword );
    public abstract void runEmail( Context oConText, String szKeyword );
    public abstract void addContact( Context oConText, String szKeyword );
    /**
     * Passes the coordinates straight to the engine and returns its string.
     */
    public abstract String getWrongSpell(int nLeftPos, int nTopPos);
}
