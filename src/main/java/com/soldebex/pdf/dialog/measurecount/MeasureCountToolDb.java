package com.soldebex.pdf.dialog.measurecount;

import k1.x_2;

/**
 * The Room database of the measure count tools (table measure_count_tool).
 */
public abstract class MeasureCountToolDb extends x_2 {
}
