/*
 * Lazily creates one shared InfraPenImpl behind the InfraPenAPI type, using double-checked locking
 * on a volatile field, and declares the two pen draw frame show toggles.
 */
package com.privenex.engine.api.infrapen;

import com.privenex.engine.api.BaseEngineAPI;

public abstract class InfraPenAPI extends BaseEngineAPI{
    private static volatile InfraPenAPI mInstance;
    
    InfraPenAPI()
    {
    }
    
	public static InfraPenAPI getInstance()
	{
		if(mInstance == null)
		{
			synchronized(InfraPenAPI.class)
			{
				if(mInstance == null)
				{
					mInstance = new InfraPenImpl();
				}
			}
		}
		return mInstance;
	}
	
	public abstract void setInfraPenShow( boolean bShow );
	public abstract void setInfraPenShow( boolean bShow, boolean bForcedOnly );
}
