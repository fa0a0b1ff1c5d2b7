/*
 * Wraps the shared EvInterface engine handle to answer questions about the open document.
 * getDocType turns the engine's numeric document code into an APIDef editor kind. checkWord2007
 * combines that same code with the engine's compatibility mode. getDocExtensionType classifies a
 * file name by its suffix alone, without calling the engine. An object type value is stored by
 * setObjectType and read by getObjectType; the field is static, so every instance and both
 * singletons see the same value.
 */
package com.privenex.engine.api;

import com.privenex.engine.api.APIDef.UI_EDITOR_EXTENSION_TYPE;
import com.privenex.engine.api.APIDef.UI_EDITOR_TYPE;
import com.privenex.office.evengine.EvInterface;

import static com.privenex.engine.api.APIDef.UI_EDITOR_EXTENSION_TYPE.*;

public class BaseEngineAPI {

    /**
     * Set in the constructor, so each subclass instance, such as ExternalImpl, reaches the engine
     * through this handle.
     */
    protected EvInterface mEvInterface;
    /**
     * Stays 0 until setObjectType is first called; a write from any caller replaces the value for
     * all readers.
     */
    private static int m_nObjectType = 0;

    public BaseEngineAPI(){
        mEvInterface = EvInterface.getInterface();
    }

    /**
     * @brief : get document type
     */
    protected int getDocType() {
        // The -1 is never returned, because every branch, including default, assigns a value.
        int nDocType = -1;
        int nDocExtType = mEvInterface.IGetDocType();
        // Example: engine code 15 gives EDITOR_WORD (1), 12 gives EDITOR_PDF (5), and an unlisted
        // code such as 8 falls to default and gives 0, the EDITOR_VIEWMODE value.
        switch ( nDocExtType ) {
            case 3:
            case 15:
            case 27:
                nDocType = UI_EDITOR_TYPE.EDITOR_WORD;
                break;

            case 10:
            case 19:
                nDocType = UI_EDITOR_TYPE.EDITOR_SHEET;
                break;

            case 11:
            case 20:
                nDocType = UI_EDITOR_TYPE.EDITOR_PPT;
                break;

            case 12:
                nDocType = UI_EDITOR_TYPE.EDITOR_PDF;
                break;

            case 2:
                nDocType = UI_EDITOR_TYPE.EDITOR_HWP;
                break;

            case 7:
                nDocType = UI_EDITOR_TYPE.EDITOR_RTF;
                break;
            default:
                nDocType = 0;
        }

        return nDocType;
    }

    /**
     * @brief : set object type
     */
    public static void setObjectType(int nObjectType) {
        m_nObjectType = nObjectType;
    }

    /**
     * @brief : get object type
     */
    protected int getObjectType() {
        return m_nObjectType;
    }
    /**
     * @brief : is word 2007?
     */
    protected boolean checkWord2007() {
        // Only engine code 15 qualifies, the same code getDocType counts as Word.
        if ( 15 != mEvInterface.IGetDocType() ) {    // Only Word
            return false;
        }

        // Mode 0 or 12 passes; any other mode, for example 14, makes the method return false.
        int mode = EvInterface.getInterface().IGetCompatibilityModeVersion();
        if (mode != 0 && 12 != mode ) {
            return false;
        }

        return true;
    }

    public int getDocExtensionType(String szFileName) {
        int nReturnValue = UI_EDITOR_EXTENSION_TYPE.NONE;
        // lastIndexOf picks the final suffix, so "a.b.docx" is classed by ".docx"; a name with no
        // dot returns NONE, and a null name throws NullPointerException.
        int dotIndex = szFileName.lastIndexOf('.');
        if (dotIndex >= 0) {
            // The substring keeps the dot and is lower-cased, so "Report.DOCX" matches ".docx".
            String szExtension = szFileName.substring(dotIndex).toLowerCase();
            if (szExtension.compareTo(".doc") == 0) {
                nReturnValue = DOC;
            } else if (szExtension.compareTo(".docx") == 0) {
                nReturnValue = DOCX;
            } else if (szExtension.compareTo(".xls") == 0) {
                nReturnValue = XLS;
            } else if (szExtension.compareTo(".xlsx") == 0) {
                nReturnValue = XLSX;
            } else if (szExtension.compareTo(".ppt") == 0) {
                nReturnValue = PPT;
            } else if (szExtension.compareTo(".pptx") == 0) {
                nReturnValue = PPTX;
            } else if (szExtension.compareTo(".dot") == 0) {
                nReturnValue = DOT;
            } else if (szExtension.compareTo(".dotx") == 0) {
                nReturnValue = DOTX;
            } else if (szExtension.compareTo(".xlt") == 0) {
                nReturnValue = XLT;
            } else if (szExtension.compareTo(".xltx") == 0) {
                nReturnValue = XLTX;
            } else if (szExtension.compareTo(".pot") == 0) {
                nReturnValue = POT;
            } else if (szExtension.compareTo(".potx") == 0) {
                nReturnValue = POTX;
            } else if (szExtension.compareTo(".pps") == 0) {
                nReturnValue = PPS;
            }else if (szExtension.compareTo(".ppsx") == 0) {
                nReturnValue = PPSX;
            }else if (szExtension.compareTo(".pdf") == 0) {
                nReturnValue = PDF;
            }else if (szExtension.compareTo(".hwp") == 0) {
                nReturnValue = HWP;
            }
            else if (szExtension.compareTo(".csv") == 0) {
                nReturnValue = CSV;
            }
            else if (szExtension.compareTo(".rtf") == 0) {
                nReturnValue = RTF;
            }
            else if (szExtension.compareTo(".txt") == 0 || szExtension.compareTo(".text") == 0) {
                nReturnValue = TXT;
            }
            else if (szExtension.compareTo(".odt") == 0) {
                nReturnValue = ODT;
            }
            else if (szExtension.compareTo(".xlsm") == 0) {
                nReturnValue = XLSM;
            }
            else if (szExtension.compareTo(".pptm") == 0) {
                nReturnValue = PPTM;
            }
            else if (szExtension.compareTo(".docm") == 0) {
                nReturnValue = DOCM;
            }
        }
        return nReturnValue;
    }
}
