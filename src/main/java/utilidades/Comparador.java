package utilidades;

import java.util.Comparator;

/**
 * Orders two cells as numbers when both are numbers, otherwise as text.
 */
public class Comparador implements Comparator<Object> {

    @Override
    public int compare(Object a, Object b) {
        String x = a == null ? "" : a.toString().trim();
        String y = b == null ? "" : b.toString().trim();
        try {
            // Numbers only when both cells parse: "10" and "9" give 10 > 9, where text would put
            // "10" first. A null cell counts as empty text.
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }
}
