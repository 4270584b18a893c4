/*
 * Reports a selected rubber stamp path, optionally with a signature dictionary.
 */
package app.listeners;

import com.soldebex.sdf.Obj;

public interface RubberStampListener {
    void onRubberStampSelected(String currentPath);

    void onRubberStampSelected(String currentPath, Obj annotSigDict);
}
