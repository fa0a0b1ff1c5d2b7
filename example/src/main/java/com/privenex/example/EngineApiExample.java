/*
 * Runs a short script of engine API calls and prints the results. It sets mDocType on the shared
 * EvInterface object first, then calls the BaseAPI, MemoAPI, TraceAPI and FindReplaceAPI
 * singletons. It then switches mDocType, sets the sheet names and calls SheetAPI and
 * FindReplaceAPI again. Finally it lists the strings collected in mCalls.
 */
package com.privenex.example;

import com.privenex.engine.api.BaseAPI;
import com.privenex.engine.api.findreplace.FindReplaceAPI;
import com.privenex.engine.api.memo.MemoAPI;
import com.privenex.engine.api.sheet.SheetAPI;
import com.privenex.engine.api.trace.TraceAPI;
import com.privenex.office.evengine.EvInterface;

/**
 * Drives a few jobs of the engine API against the engine stand-in, on a plain JVM,
 * and prints what came back and what the engine was asked.
 */
public class EngineApiExample {

    public static void main(String[] args) {
        EvInterface oEngine = EvInterface.getInterface();

        // a Word 2007+ document
        oEngine.mDocType = 15;
        System.out.println("doc type: " + BaseAPI.getInstance().getDocType()
                + ", extension type of report.DOCX: " + BaseAPI.getInstance().getDocExtensionType("report.DOCX"));

        MemoAPI.getInstance().insertMemo("Check the figures");
        // The memo id is read after insertMemo and passed straight to getActiveMemo, and the
        // author comes from a separate getMemoAuthor call.
        System.out.println("memo: " + MemoAPI.getInstance().getActiveMemo(MemoAPI.getInstance().getMemoId()) + " by " + MemoAPI.getInstance().getMemoAuthor());

        TraceAPI.getInstance().setTraceOnOff(true);
        System.out.println("track changes on: " + TraceAPI.getInstance().isTraceEnabled());

        FindReplaceAPI.getInstance().setMatchCase(true);
        FindReplaceAPI.getInstance().doFind("figures", false);

        // a spreadsheet
        oEngine.mDocType = 19;
        oEngine.mSheetNames = new String[] { "Budget", "Summary" };
        SheetAPI.getInstance().sheetGoToCell("B12", false);
        FindReplaceAPI.getInstance().doReplace("2025", "2026", true);
        System.out.println("sheets: " + String.join(", ", SheetAPI.getInstance().getSheetNameList()));

        System.out.println("the engine was asked:");
        // Prints each recorded string in list order, covering every call made above on both
        // document types.
        for (String szCall : oEngine.mCalls) {
            System.out.println("  " + szCall);
        }
    }
}
