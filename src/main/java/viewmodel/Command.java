/*
 * Carries one command identified by kind. The annotation constructor fixes kind at 3 and the
 * document constructor at 8. The int constructor leaves document and annotation null and flagged
 * false.
 */
package viewmodel;

import app.richtext.RichTextStyle;

public final class Command {
    public com.soldebex.pdf.model.c_2 document;
    public RichTextStyle annotation;
    public final int kind;
    public boolean flagged;

    public Command(int kind) {
        this.kind = kind;
    }

    public Command(RichTextStyle richTextStyle, boolean flag) {
        kind = 3;
        annotation = richTextStyle;
        flagged = flag;
    }

    public Command(com.soldebex.pdf.model.c_2 document) {
        kind = 8;
        this.document = document;
    }
}
