/*
 * Value-style state holding an error message. Equality passes the two messages to p0_2.c, a null
 * message hashes to 0, and toString gives text such as Error(msg=disk full).
 */
package app.files;

import com.soldebex.pdf.utils.p0_2;

import strings.StringBuilders;

public final class ErrorState extends FilesState {
    public final String message;

    public ErrorState(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return StringBuilders.build(new StringBuilder("Error(msg="), this.message, ")");
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof ErrorState) && p0_2.c(this.message, ((ErrorState) other).message));
    }

    @Override
    public int hashCode() {
        String str = this.message;
        return str == null ? 0 : str.hashCode();
    }
}
