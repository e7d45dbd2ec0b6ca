/*
 * Checks utGen's amount and date conversions: amounts use a dot for thousands and a comma for
 * decimals, and dates read and print as day/month/year.
 */
package Util;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.Test;

public class utGenTest {

    private final utGen ut = new utGen();

    @Test
    public void losImportesUsanComaDecimalYPuntoDeMiles() {
        // 1234567.891 is cut to two decimals as 1.234.567,89. mascaraDecimal drops typed dots and
        // regroups the digits, so "1.2345" becomes 12.345, while the part after the comma is kept.
        assertThat(ut.cambDecimal(1234567.891)).isEqualTo("1.234.567,89");
        assertThat(ut.cambNumero("1.234.567,89")).isEqualTo(1234567.89);
        assertThat(ut.cambNumero(ut.cambDecimal(0.5))).isEqualTo(0.5);
        assertThat(ut.cambNumero("")).isZero();
        assertThat(ut.cambNumero(null)).isZero();
        assertThat(ut.mascaraDecimal("1234567,5")).isEqualTo("1.234.567,5");
        assertThat(ut.mascaraDecimal("1.2345")).isEqualTo("12.345");
        assertThat(ut.mascaraDecimal("123")).isEqualTo("123");
    }

    @Test
    public void lasFechasVanComoDiaMesAnio() throws Exception {
        assertThat(ut.dataString(ut.stringData("05/12/2026"))).isEqualTo("05/12/2026");
        assertThat(ut.dataString(null)).isNull();
    }
}
