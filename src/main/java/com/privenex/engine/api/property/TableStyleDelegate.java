/*
 * Applies or resets a table's style. Non-sheet documents set the style through ISetTableStyleInfo.
 * Sheets and resets first read the current table's ID and name, then write them back through
 * ISetTableInfo with the chosen style values.
 */
package com.privenex.engine.api.property;

import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;
import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;

public class TableStyleDelegate extends BaseEngineAPI
{
	public void setTableStyle(int nTableStyleMask, int nTableStyleID, int nTableStyleAtt)
	{
        // On the sheet branch, nTableStyleMask is not passed to the engine.
        if (getDocType() != UI_EDITOR_TYPE.EDITOR_SHEET) {
            // Sheet 외 문서는 ISetTableStyleInfo API를 사용한다.
            EvInterface.getInterface().ISetTableStyleInfo(nTableStyleMask, nTableStyleID, nTableStyleAtt);
        } else {
            // Sheet는 ISetTableInfo API를 사용한다.
        	
        	EV.TABLE_INFO pTableInfo = EvInterface.getInterface().EV().getTableInfo();
        	EvInterface.getInterface().IGetTableInfo(pTableInfo);    
        	
        	EvInterface.getInterface().ISetTableInfo(pTableInfo.nID, pTableInfo.szTableName, nTableStyleID, nTableStyleAtt);     
        }
	}
	
	public void resetTableStyle()
	{
		EV.TABLE_INFO pTableInfo = EvInterface.getInterface().EV().getTableInfo();
		EvInterface.getInterface().IGetTableInfo(pTableInfo);    
		
		// The reset keeps the current style attribute and name and sends 0 as the style ID.
		EvInterface.getInterface().ISetTableInfo(pTableInfo.nID, pTableInfo.szTableName, 0, pTableInfo.nTableStyleAtt);    
	}	
}
