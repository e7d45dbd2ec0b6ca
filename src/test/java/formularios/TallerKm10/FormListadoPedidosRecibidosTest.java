/*
 * Exercises the list of pending part orders. The setup seeds areas, two products and six orders,
 * only three of them pending, then opens the form and keeps its table. Tests filter, sort, cancel,
 * print and receive orders. They check the table, read on the Swing thread, and the rows left in
 * the database.
 */
package formularios.TallerKm10;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.assertj.swing.data.TableCell.row;

import Util.PruebaSwing;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.toedter.calendar.JDateChooser;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.assertj.swing.core.MouseClickInfo;
import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.fixture.JComboBoxFixture;
import org.assertj.swing.fixture.JButtonFixture;
import org.assertj.swing.fixture.JFileChooserFixture;
import org.assertj.swing.fixture.JListFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.assertj.swing.fixture.JTableFixture;
import org.assertj.swing.fixture.JTextComponentFixture;
import org.assertj.swing.timing.Condition;
import org.assertj.swing.timing.Pause;
import org.junit.Test;

public class FormListadoPedidosRecibidosTest extends PruebaSwing {

    private DialogFixture ventana;
    private JTableFixture tabla;

    @Override
    protected void onSetUp() throws Exception {
        super.onSetUp();
        // Area VIEJA is deleted, so the combo lists two areas. Orders 1, 2 and 10 are pending.
        // Order 4 is cancelled, 5 has state 0 and 6 is already received, so none of those may
        // show.
        ejecutar("INSERT INTO area_tallerkm10 (at_nombre, at_borrado) VALUES ('MECANICA', 0), ('CHAPERIA', 0), ('VIEJA', 1)",
                "INSERT INTO productos_tallerkm10 (prt_descripcion, prt_stock, prt_id_area) VALUES ('FILTRO ACEITE', 5, 1), ('PARAGOLPE', 1, 2)",
                "INSERT INTO pedidoskm10 (pd_id, pd_id_producto, pd_cantidad, pd_chasis, pd_vehiculo, pd_fecha_pedido, pd_estado, pd_borrado, pd_recibido) VALUES "
                + "(1, 1, 3, 'NZE1200001', 'COROLLA 2008', '10/12/2026 09:30:00', 1, 0, 0),"
                + "(2, 2, 4, 'KGC100002', 'PASSO 2010', '01/11/2026 10:00:00', 1, 0, 0),"
                + "(10, 1, 2, 'ACV300003', 'CAMRY 2007', '12/12/2025 11:00:00', 1, 0, 0),"
                + "(4, 1, 9, 'ANULADO04', 'X', '10/12/2026 11:00:00', 1, 1, 0),"
                + "(5, 1, 9, 'SINESTADO05', 'X', '10/12/2026 11:00:00', 0, 0, 0),"
                + "(6, 1, 9, 'RECIBIDO06', 'X', '10/12/2026 11:00:00', 1, 0, 1)");
        FormListadoPedidosRecibidos.main(new String[0]);
        ventana = ventana(FormListadoPedidosRecibidos.class);
        tabla = ventana.table();
    }

    private String[] columna(int c) {
        // Cells are read on the event thread and turned into text with String.valueOf, so a null
        // cell reads as "null".
        return GuiActionRunner.execute(() -> {
            String[] valores = new String[tabla.target().getRowCount()];
            for (int f = 0; f < valores.length; f++) {
                valores[f] = String.valueOf(tabla.target().getValueAt(f, c));
            }
            return valores;
        });
    }

    private void esperarFilas(int filas) {
        // Polls the row count for up to five seconds, since the table changes only after the typed
        // text or filter is handled.
        Pause.pause(new Condition("tabla con " + filas + " filas") {
            @Override
            public boolean test() {
                return tabla.target().getRowCount() == filas;
            }
        }, 5000);
    }

    @Test
    public void abreConLosPedidosPendientesSusProductosYLaCantidad() throws Exception {
        JComboBoxFixture area = new JComboBoxFixture(robot(), FormListadoPedidosRecibidos.cmbArea);
        assertThat(area.contents()).containsExactly("SELECCIONE AREA", "MECANICA", "CHAPERIA");
        area.requireSelection(0);
        // Pending orders list as 1, 2, 10, with product names taken from the products table and
        // dates cut to day/month/year. The count label shows the three rows.
        assertThat(columna(0)).containsExactly("1", "2", "10");
        assertThat(columna(1)).containsExactly("NZE1200001", "KGC100002", "ACV300003");
        assertThat(columna(2)).containsExactly("COROLLA 2008", "PASSO 2010", "CAMRY 2007");
        assertThat(columna(3)).containsExactly("FILTRO ACEITE", "PARAGOLPE", "FILTRO ACEITE");
        assertThat(columna(4)).containsExactly("10/12/2026", "01/11/2026", "12/12/2025");
        JLabel cantidad = campo(ventana.target(), "txtCantidad");
        assertThat(cantidad.getText()).isEqualTo("3");
    }

    @Test
    public void filtraPorChasisAreaYFechasYOrdenaLosNumerosComoNumeros() throws Exception {
        JTextComponentFixture chasis = new JTextComponentFixture(robot(), (JTextField) campo(ventana.target(), "txtbuscar"));
        // Chassis search ignores case: "kgc" keeps only KGC100002, and clearing the text brings
        // back all three rows.
        chasis.enterText("kgc");
        esperarFilas(1);
        assertThat(columna(1)).containsExactly("KGC100002");
        chasis.deleteText();
        esperarFilas(3);

        // CHAPERIA is area 2, whose only product PARAGOLPE belongs to order 2.
        new JComboBoxFixture(robot(), FormListadoPedidosRecibidos.cmbArea).selectItem("CHAPERIA");
        ventana.button(withText("BUSCAR")).click();
        assertThat(columna(1)).containsExactly("KGC100002");
        new JComboBoxFixture(robot(), FormListadoPedidosRecibidos.cmbArea).selectItem(0);

        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        JDateChooser desde = campo(ventana.target(), "txtDesdeFecha");
        JDateChooser hasta = campo(ventana.target(), "txtHastaFecha");
        GuiActionRunner.execute(() -> {
            desde.setDate(formato.parse("01/11/2026"));
            hasta.setDate(formato.parse("30/11/2026"));
        });
        // Dates filter only while the box is ticked. November 2026 holds only order 2. Ending at
        // 10/12/2026 adds order 1, placed at 09:30 that day, so the end date covers the whole day;
        // order 10 from 2025 stays out.
        ventana.checkBox().check();
        ventana.button(withText("BUSCAR")).click();
        assertThat(columna(1)).containsExactly("KGC100002");
        GuiActionRunner.execute(() -> hasta.setDate(formato.parse("10/12/2026")));
        ventana.button(withText("BUSCAR")).click();
        assertThat(columna(1)).containsExactly("NZE1200001", "KGC100002");
        // A cleared date field is not read while the filter is unticked.
        new JTextComponentFixture(robot(), (JTextField) hasta.getDateEditor().getUiComponent()).deleteText();
        ventana.checkBox().uncheck();
        ventana.button(withText("BUSCAR")).click();

        tabla.tableHeader().clickColumn(0);
        // The pause keeps the two header clicks from counting as one double click. The second
        // click sorts descending, giving 10, 2, 1 as numbers, where text order would give 2, 10,
        // 1.
        Pause.pause(1000);
        tabla.tableHeader().clickColumn(0);
        assertThat(columna(0)).containsExactly("10", "2", "1");
    }

    @Test
    public void elFiltroDeColumnaAbreConClicDerechoYCantidadCuentaLasFilasQueQuedan() throws Exception {
        // Right-clicking the chassis header opens a value list. Clicking KGC100002 and applying
        // hides its row, and the count label follows the two left.
        tabla.tableHeader().clickColumn(1, MouseClickInfo.rightButton());
        JListFixture chasis = new JListFixture(robot(), robot().finder().findByType(JList.class, true));
        chasis.clickItem("KGC100002");
        new JButtonFixture(robot(), robot().finder().find(withText("Apply").andShowing())).click();

        esperarFilas(2);
        assertThat(columna(1)).containsExactly("NZE1200001", "ACV300003");
        JLabel cantidad = campo(ventana.target(), "txtCantidad");
        assertThat(cantidad.getText()).isEqualTo("2");
    }

    @Test
    public void anularPideUnaFilaYUnMotivoDeMasDeCincoCaracteres() throws Exception {
        // Cancelling needs a selected row before it asks for a reason.
        ventana.button(withText("F8 ANULAR")).click();
        aceptar("SELECCIONE UNA FILA");

        FormListadoPedidosRecibidos dialogo = (FormListadoPedidosRecibidos) ventana.target();
        // Login on the Swing thread gives the form user 7, later saved as the cancelling user.
        GuiActionRunner.execute(() -> dialogo.Login(7, true, null));
        tabla.cell(row(1).column(1)).click();
        ventana.button(withText("F8 ANULAR")).click();
        JOptionPaneFixture motivo = dialogo();
        // "corto" has exactly five characters and is refused; the prompt comes back and a longer
        // reason is accepted.
        motivo.textBox().enterText("corto");
        motivo.okButton().click();
        aceptar("EL TEXTO DEBE TENER MAS DE 5 CARACTERES");
        motivo = dialogo();
        motivo.textBox().enterText("PEDIDO DUPLICADO");
        motivo.okButton().click();
        aceptar("ANULADO CON EXITO");

        // Order 2 leaves the table, and with order 4 already cancelled two rows now carry
        // pd_borrado 1.
        assertThat(columna(1)).containsExactly("NZE1200001", "ACV300003");
        assertThat(valor("SELECT pd_borrado || ' ' || pd_motivo || ' ' || pd_usu_anulacion FROM pedidoskm10 WHERE pd_id = 2"))
                .isEqualTo("1 PEDIDO DUPLICADO 7");
        assertThat(valor("SELECT count(*) FROM pedidoskm10 WHERE pd_borrado = 1")).isEqualTo("2");
    }

    @Test
    public void lasTeclasDeFuncionFuncionanDesdeLasFechasYF11Cierra() throws Exception {
        JDateChooser desde = campo(ventana.target(), "txtDesdeFecha");
        JTextComponentFixture fecha = new JTextComponentFixture(robot(), (JTextField) desde.getDateEditor().getUiComponent());
        // Function keys still act while the date editor has focus: F8 tries to cancel with no row
        // selected, and F11 closes the window.
        fecha.focus().pressAndReleaseKeys(KeyEvent.VK_F8);
        aceptar("SELECCIONE UNA FILA");
        fecha.focus().pressAndReleaseKeys(KeyEvent.VK_F11);
        ventana.requireNotVisible();
    }

    @Test
    public void imprimirGuardaLaTablaEnUnPdf() throws Exception {
        File pdf = new File(Files.createTempDirectory("listado").toFile(), "pedidos.pdf");
        ventana.button(withText("F10 IMPRIMIR")).click();
        JFileChooserFixture selector = selector();
        // The full path is typed into the chooser, and the confirmation repeats it.
        selector.fileNameTextBox().setText(pdf.getAbsolutePath());
        selector.approve();
        aceptar("PDF GUARDADO EN " + pdf.getAbsolutePath());

        PdfReader lector = new PdfReader(pdf.getAbsolutePath());
        String texto = new PdfTextExtractor(lector).getTextFromPage(1);
        lector.close();
        // The page holds the title, the headings and all three pending orders, including the 2025
        // date, but no ID AREA heading.
        assertThat(texto).contains("LISTADO PRODUCTOS RECIBIDOS", "FECHA PEDIDO", "NZE1200001", "KGC100002", "ACV300003",
                "PARAGOLPE", "12/12/2025").doesNotContain("ID AREA");
    }

    @Test
    public void dobleClicAbreRecibirYAlConfirmarSumaElStock() throws Exception {
        // Row 1 is order 2; the click counts as done once a receive dialog is showing.
        dobleClic(tabla.cell(row(1).column(1)),
                () -> Arrays.stream(Window.getWindows()).anyMatch(v -> v instanceof Form_recibir && v.isShowing()));
        DialogFixture recibir = ventana(Form_recibir.class);
        // The receive form's fields are static, so they are read from the class. They show the
        // chassis and product of order 2.
        assertThat(((JTextField) campo(Form_recibir.class, "txtChasis")).getText()).isEqualTo("KGC100002");
        assertThat(((JTextField) campo(Form_recibir.class, "txtProducto")).getText()).isEqualTo("PARAGOLPE");
        // The price is typed with a comma decimal, 25,5, and stored as 25.5.
        new JTextComponentFixture(robot(), (JTextField) campo(recibir.target(), "txtPrecio")).deleteText().enterText("25,5");
        recibir.button(withText("CONFIRMAR")).click();
        aceptar("PEDIDO RECIBIDO CON EXITO");

        // The received order leaves the pending list, and PARAGOLPE stock goes from 1 to 5 with
        // the four units ordered.
        esperarFilas(2);
        assertThat(columna(1)).containsExactly("NZE1200001", "ACV300003");
        assertThat(valor("SELECT pd_recibido || ' ' || pd_precio_recibido FROM pedidoskm10 WHERE pd_id = 2")).isEqualTo("1 25.5");
        assertThat(valor("SELECT prt_stock FROM productos_tallerkm10 WHERE prt_descripcion = 'PARAGOLPE'")).isEqualTo("5");
    }
}
