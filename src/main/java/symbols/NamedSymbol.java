package symbols;

/** A unique marker value known by its name (kotlinx-coroutines' internal Symbol); kind tells R8-merged uses apart. */
public final class NamedSymbol {
    public final String symbol;
    public final int kind;

    public NamedSymbol(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }
}
