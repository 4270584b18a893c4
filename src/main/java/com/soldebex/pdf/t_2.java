package com.soldebex.pdf;

/**
 * A step that runs on its own (TaggedWrapper, ToolbarController).
 */
public interface t_2 {
    void run();
}
