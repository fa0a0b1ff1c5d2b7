/*
 * Declares the conditional-formatting calls the UI makes on the spreadsheet engine, along with the
 * plain data classes that carry rules across them. A caller takes the single instance from
 * getInstance and sends a new rule as a SheetCFData with a target CellRange. It reads the current
 * rules as a ConditionalFormatInfo and sends an edited SheetEditCF array back through
 * replaceConditionalFormat. Each SheetEditCF keeps one property object per rule family beside its
 * nRuleType, and CF_CELL_VALUE_BASE groups the colour scale, data bar and icon set settings.
 */
package com.privenex.engine.api.conditionalfomat;

import com.privenex.engine.api.BaseEngineAPI;
import com.privenex.engine.api.sheet.CellRange;

public abstract class ConditionalFormatAPI extends BaseEngineAPI {

	/**
	 * Volatile, so the double-checked read in getInstance never sees a half-built instance made by
	 * another thread.
	 */
	private static volatile ConditionalFormatAPI mInstance;
	
	/**
	 * One new-rule request: nType and nIndex pick the rule, and the two ints and strTimePeriod
	 * fill it in. It is a non-static inner class, so it needs an enclosing instance and is built
	 * as getInstance().new SheetCFData(...).
	 */
	public class SheetCFData {
		private int nType;
		private int nIndex;
		private int nValue1;
		private int nValue2;
		private String strTimePeriod;
		
		public SheetCFData(int nType, int nIndex, int nValue1, int nValue2, String strTimePeriod) {
			this.nType = nType;
			this.nIndex = nIndex;
			this.nValue1 = nValue1;
			this.nValue2 = nValue2;
			this.strTimePeriod = strTimePeriod;
		}
		
		public int getType() { return nType; }
		public int getIndex() { return nIndex; }
		public int getValue1() { return nValue1; }
		public int getValue2() { return nValue2; }
		public String getTimePeriod() { return strTimePeriod; }
	}
	
	/**
	 * nCfListSize is stored apart from pCFList and is not derived from the array's length.
	 */
	public class ConditionalFormatInfo {
		public int nCfListSize;
		public int nEditOption;
		public int nAverageValue;
		public int nDeleteRuleIndex;
		public boolean bDisplayRuleInfoByWholeSheet;
		public SheetEditCF[] pCFList;
	}
	
	/**
	 * Its reference fields have no initialisers and start null, so a reader can't assume a
	 * property object is present.
	 */
	public class SheetEditCF {
		public CellRange tCFtargetRuleRange;
		public int nRuleType;
		public boolean bStopIfTrue;
		public String strRangeText;
		public CF_CELL_VALUE_BASE cellValueBaseProperty;
		public CF_CONTAIN_FORMAT_OPTION containFormatOptionProperty;
		public CF_DUP_UNIQUE_VAL_FORMAT dupUniqueProperty;
		public CF_TOP10 top10Property;
		public CF_ABOVE_AVERAGE aboveAverageProperty;
		public CF_EXPRESSION expressionProperty;
	}
	
	public class CF_CELL_VALUE_BASE {
		public CF_COLORSCALE colorScaleCustomAttr;
		public CF_DATABAR databarCustomAttr;
		public CF_ICONSET iconsetCustomAttr;
	}
	
	public class CF_COLORSCALE {
		public int nCfvoMinType;
		public int nCfvoMidType;
		public int nCfvoMaxType;
		public int nMinColor;
		public int nMidColor;
		public int nMaxColor;
		public String szCFRuleValueMin;
		public String szCFRuleValueMid;
		public String szCFRuleValueMax;
	}
	
	public class CF_DATABAR {
		public boolean bDrawBorder;
		public boolean bGradiant;
		public boolean bRTL;
		public boolean bShowValue;
		public boolean bSameAsPositiveFill;
		public boolean bSameAsPositiveBorder;
		public int nCfvoMinType;
		public int nCfvoMaxType;
		public int nFillColor;
		public int nBorderColor;
		public int nNegativeFillColor;
		public int nNegativeBorderColor;
		public int nNegativeAxisColor;
		public int nAxisColor;
		public int nAxisType;
		public String szCFRuleValueMin;
		public String szCFRuleValueMax;
	}
	
	public class CF_ICONSET {
		public int nIconType;
		public int nCfvoType1;
		public int nCfvoType2;
		public int nCfvoType3;
		public int nCfvoType4;
		public boolean bIconsetGte1;
		public boolean bIconsetGte2;
		public boolean bIconsetGte3;
		public boolean bIconsetGte4;
		public boolean bIconsetReverse;
		public boolean bShowValue;
		public String szCFRuleValue1;
		public String szCFRuleValue2;
		public String szCFRuleValue3;
		public String szCFRuleValue4;
	}
	
	public class CF_CONTAIN_FORMAT_OPTION {
		public int nOperatorType;
		public int nBorderColor;
		public int nFillColor;
		public int nTextColor;
		public String szCFRuleFormula1;
		public String szCFRuleFormula2;
		public String szCFRuleTimePeriod;
	}
	
	public class CF_TOP10 {
		public int nRank;
		public int nBorderColor;
		public int nFillColor;
		public int nTextColor;
		public boolean bBottom;
		public boolean bPercent;
	}
	
	public class CF_ABOVE_AVERAGE {
		public int nStdDev;
		public int nBorderColor;
		public int nFillColor;
		public int nTextColor;
		public boolean bAboveAverage;
		public boolean bEqualAverage;
	}
	
	public class CF_DUP_UNIQUE_VAL_FORMAT {
		public int nBorderColor;
		public int nFillColor;
		public int nTextColor;
	}
	
	public class CF_EXPRESSION {
		public int nBorderColor;
		public int nFillColor;
		public int nTextColor;
		public String szCFRuleExpression;
	}
	
	/**
	 * Package-private, so only classes in this package can create or subclass the API; getInstance
	 * is the way in.
	 */
	ConditionalFormatAPI(){}
	
	public static ConditionalFormatAPI getInstance() {
		// The outer check skips the lock once the instance exists. The inner check, under the
		// class lock, stops two threads that both saw null from creating two instances.
		if(mInstance == null) {
			synchronized (ConditionalFormatAPI.class) {
				if(mInstance == null) {
					mInstance = new ConditionalFormatImpl();
				}
			}
		}
		return mInstance;
	}
	
	public abstract void setConditionalFormat(SheetCFData oCFData, CellRange oSelectedRange);
	public abstract int getAppliedRuleCount();
	public abstract ConditionalFormatInfo getConditionalFormatInfo();
	public abstract void replaceConditionalFormat(SheetEditCF[] uiCFs);
	
}
