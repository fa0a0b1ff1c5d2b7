/*
 * A java.io.File subclass that only adds a constructor passing a path string to File.
 */
package com.privenex.porting;

import java.io.File;

public class PLFile extends File {

    public PLFile(String szPath) {
        super(szPath);
    }
}
