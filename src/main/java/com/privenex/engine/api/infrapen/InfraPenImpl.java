/*
 * Shows or hides the pen draw frame through the engine interface, and the one-argument form passes
 * bForcedOnly as false.
 */
package com.privenex.engine.api.infrapen;

public class InfraPenImpl extends InfraPenAPI{

    @Override
    public void setInfraPenShow( boolean bShow )
    {
        setInfraPenShow(bShow, false);
    }
    
    @Override
    public void setInfraPenShow(boolean bShow, boolean bForcedOnly)
    {
        // The command is sent only when the frame's current state differs from bShow, so repeating
        // a call with the same bShow does nothing; bForcedOnly travels as 1 or 0.
        if(bShow)
        {
            if(!mEvInterface.IsPenDrawFrameShow())
            {
                mEvInterface.ISetInfraPenShow(1,(bForcedOnly ? 1:0));
            }
        }
        else
        {
            if(mEvInterface.IsPenDrawFrameShow())
            {
                mEvInterface.ISetInfraPenShow(0,(bForcedOnly ? 1:0));
            }
        }
    }

}
