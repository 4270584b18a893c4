/*
 * Shows a password prompt whose OK press checks the typed text against doc through
 * PDFDoc.InitSecurityHandler. If it passes, the document goes to the view; if not, the prompt is
 * shown again. doc must be set before OK is pressed, because the handler reads doc.w.
 */
package com.soldebex.pdf;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/** Asks for the password of an encrypted document and opens it in the view. */
public class PasswordDialog {
    public final Context context;
    public final PDFViewCtrl view;
    public PDFDoc doc;
    public int attempts;

    public PasswordDialog(Context context, PDFViewCtrl view) {
        this.context = context;
        this.view = view;
    }

    public void show() {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(context).setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    // Counts every OK press, whether the password is right or wrong.
                    attempts++;
                    if (PDFDoc.InitSecurityHandler(doc.w, input.getText().toString())) {
                        try {
                            view.setDoc(doc);
                        } catch (Exception e) {
                            new AlertDialog.Builder(context).setMessage(e.toString())
                                    .setPositiveButton(android.R.string.ok, null).show();
                        }
                    } else {
                        // A wrong password opens a new, empty prompt, and Cancel on any prompt
                        // ends the loop.
                        show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
