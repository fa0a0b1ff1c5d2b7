// Stand-in for the office suite's native document engine (not rebuilt here): the engine's constant
// interfaces, left empty because the library uses none of their constants.
package com.privenex.office.evengine;

public interface E {

    interface EV_SHAPE_FORMAT_SELECTOR {
    }

    interface EV_SHAPE_GRADIENT_DIRECTION {
    }

    interface EV_SHEET_CHART_SERIES {
    }

    interface EV_EDIT_CURSOR_MODE {
    }

    interface EV_TTS_REQUEST_TYPE {
    }
}
