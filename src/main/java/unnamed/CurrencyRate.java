/*
 * Serializable holder of a currency's ISO code, symbol and numeric value, with plain getters and
 * setters and no validation; the fields start as null and 0.0.
 */
package unnamed;

import java.io.Serializable;

public final class CurrencyRate implements Serializable {

    private String iso;
    private String symbol;
    private double value;

    public final String getIso() {
        return iso;
    }

    public final String getSymbol() {
        return symbol;
    }

    public final double getValue() {
        return value;
    }

    public final void setIso(final String str) {
        iso = str;
    }

    public final void setSymbol(final String str) {
        symbol = str;
    }

    public final void setValue(final double d) {
        value = d;
    }
}
