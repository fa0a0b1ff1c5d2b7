/*
 * Groups three empty interfaces for sheet, draw and view listeners.
 */
package com.privenex.engine;

public class EngineListener {

    public interface EngineSheetListener {
    }

    public interface EngineDrawListener {
    }

    public interface EngineViewListener {
    }
}
