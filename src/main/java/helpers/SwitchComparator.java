package helpers;

import java.util.Comparator;

import signaturefiles.SignatureFile;

/**
 * Comparator whose order is chosen by kind. Kind 3: saved signatures, oldest first, then by path.
 */
public final class SwitchComparator implements Comparator<Object> {

    public final Object host;
    public final int kind;

    public SwitchComparator(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        SignatureFile a = (SignatureFile) first;
        SignatureFile b = (SignatureFile) second;
        int byTime = Long.compare(a.lastModified, b.lastModified);
        return byTime != 0 ? byTime : a.path.compareTo(b.path);
    }
}
