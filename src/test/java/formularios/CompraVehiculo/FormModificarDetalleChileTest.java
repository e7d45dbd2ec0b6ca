/*
 * Drives the dialog that edits one purchased vehicle line. The setup seeds the catalogues, one
 * purchase and one detail row. Each test opens the form for that detail, reaches its private
 * fields by reflection, and checks the totals on screen or the rows saved. The seeded costs trace
 * simply: FOB 5000, freight 300 and other costs 200 give 5500, and the 30 percent paid is 1650.
 */
package formularios.CompraVehiculo;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.swing.core.matcher.JButtonMatcher.withText;
import static org.assertj.swing.data.TableCell.row;

import Util.PruebaSwing;

import com.toedter.calendar.JDateChooser;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.text.JTextComponent;

import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.fixture.JButtonFixture;
import org.assertj.swing.fixture.JComboBoxFixture;
import org.assertj.swing.fixture.JFileChooserFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.assertj.swing.fixture.JRadioButtonFixture;
import org.assertj.swing.fixture.JTableFixture;
import org.assertj.swing.fixture.JTextComponentFixture;
import org.junit.Test;

public class FormModificarDetalleChileTest extends PruebaSwing {

    private DialogFixture ventana;

    @Override
    protected void onSetUp() throws Exception {
        super.onSetUp();
        // SUBARU is marked deleted, so the brand combo holds only three items. The detail row
        // points at brand 2, model 3, year 2, colour 3, type 2, origin 1 and importer 2, which
        // come back as "id - name" items.
        ejecutar("INSERT INTO marca (mar_descripcion, mar_borrado) VALUES ('TOYOTA', 0), ('NISSAN', 0), ('HONDA', 0), ('SUBARU', 1)",
                "INSERT INTO modelo (mo_descripcion) VALUES ('COROLLA'), ('MARCH'), ('FIT')",
                "INSERT INTO anfabricacion (anfa_descripcion) VALUES ('2008'), ('2010'), ('2012')",
                "INSERT INTO color (co_descripcion) VALUES ('BLANCO'), ('NEGRO'), ('PLATA')",
                "INSERT INTO tipvehiculo (tip_descripcion) VALUES ('SEDAN'), ('HATCHBACK')",
                "INSERT INTO procedencia (prc_descri) VALUES ('JAPON'), ('CHILE')",
                "INSERT INTO importador (imp_razon) VALUES ('IMPORTADORA SA'), ('AUTOS SRL')",
                "INSERT INTO compras (com_fecha, com_moneda, com_cotizacion, com_contenedor, com_bl) VALUES ('05/12/2026', 2, 0, 'CONT-1', 'BL-1')",
                "INSERT INTO detalle_compra (dc_id_compra, dc_chasis, dc_marca, dc_modelo, dc_anio, dc_color, dc_tipo, dc_procedencia, "
                + "dc_importador, dc_precio_compra, dc_fob, dc_flete, dc_otrosgastos, dc_porcentaje, dc_totalus, dc_entregaus, dc_saldous, "
                + "dc_totalgeneral, dc_fechaentrega, dc_tipoentrega) "
                + "VALUES (1, 'NZE1200001', 2, 3, 2, 3, 2, 1, 2, 1000, 5000, 300, 200, 30, 5500, 1650, 3850, 5500, '20/12/2026', 0)");
    }

    private void abrir(String... args) {
        // On the Swing thread: loading the class creates its static quotation field.
        GuiActionRunner.execute(() -> FormModificarDetalleChile.main(args));
        // Every helper below reads from this fixture, so abrir comes first in each test; opening
        // again replaces it.
        ventana = ventana(FormModificarDetalleChile.class);
    }

    private JTextComponentFixture texto(String nombre) throws Exception {
        // Components are found by their declared field name, so renaming one in the form breaks
        // these tests at run time, not at compile time.
        return new JTextComponentFixture(robot(), (JTextComponent) campo(ventana.target(), nombre));
    }

    private Object elegido(String combo) throws Exception {
        return ((JComboBox<?>) campo(ventana.target(), combo)).getSelectedItem();
    }

    /** Types an amount into the field and presses Enter, which moves the focus on. */
    private void importe(String campo, String valor) throws Exception {
        texto(campo).deleteText().enterText(valor).pressAndReleaseKeys(KeyEvent.VK_ENTER);
    }

    private void requireTotales(String total, String totalUs, String entrega, String saldo, String general) throws Exception {
        texto("txtTotal").requireText(total);
        texto("txtTotalUs").requireText(totalUs);
        texto("txtEntregaUs").requireText(entrega);
        texto("txtSaldoUs").requireText(saldo);
        texto("txtotalgeneral").requireText(general);
    }

    @Test
    public void cargaElVehiculoConSusCombosYSuCompra() throws Exception {
        abrir("1");
        texto("txtid_detalle").requireText("1");
        texto("txtchasis").requireText("NZE1200001");
        texto("txtCompras").requireText("1");
        assertThat(elegido("jcmarca")).isEqualTo("2 - NISSAN");
        assertThat(elegido("jCmodelo")).isEqualTo("3 - FIT");
        assertThat(elegido("jcfabricacion")).isEqualTo("2 - 2010");
        assertThat(elegido("cmbColor")).isEqualTo("3 - PLATA");
        assertThat(elegido("jctipo")).isEqualTo("2 - HATCHBACK");
        assertThat(elegido("jcprocedencia")).isEqualTo("1 - JAPON");
        assertThat(elegido("jcimportador")).isEqualTo("2 - AUTOS SRL");
        assertThat(((JComboBox<?>) campo(ventana.target(), "jcmarca")).getItemCount()).isEqualTo(3);
        // Currency code 2 loads as the dollar item, and amounts come back with comma decimals, the
        // zero quotation as "0,00".
        assertThat(elegido("cmbMoneda")).isEqualTo("2 -  DOLARES");
        texto("txtCotizacion").requireText("0,00");
        texto("txtFob").requireText("5.000,00");
        texto("txtporcentaje").requireText("30,00");
        texto("txtotalgeneral").requireText("5.500,00");
        texto("txtContenedor").requireText("CONT-1");
        texto("txtBl").requireText("BL-1");
        JDateChooser entrega = campo(ventana.target(), "txtFechaEntrega");
        assertThat(new SimpleDateFormat("dd/MM/yyyy").format(entrega.getDate())).isEqualTo("20/12/2026");
        // Delivery type 0 in the row selects the percentage radio, matching 1650 being 30 percent
        // of 5500.
        assertThat(((JRadioButton) campo(ventana.target(), "radioPorcentaje")).isSelected()).isTrue();
    }

    @Test
    public void losTotalesSiguenLosImportesEnDolaresYEnYen() throws Exception {
        abrir("1");
        // FOB 6000 plus 300 and 200 gives 6500; at 30 percent the delivery is 1950 and the balance
        // 4550.
        importe("txtFob", "6000");
        requireTotales("6.500,00", "6.500,00", "1.950,00", "4.550,00", "6.500,00");
        // "1a00" counts as 100 here. Only the general total moves, from 6500 to 6600, so the
        // warranty stays outside the dollar total.
        importe("txtDc_garantia", "1a00");
        requireTotales("6.500,00", "6.500,00", "1.950,00", "4.550,00", "6.600,00");

        // With a fixed delivery the typed 1000 is kept and the balance is 6500 minus 1000. Focus
        // is moved to FOB so the form takes the typed value.
        new JRadioButtonFixture(robot(), (JRadioButton) campo(ventana.target(), "radioFijo")).click();
        texto("txtEntregaUs").deleteText().enterText("1000");
        texto("txtFob").focus();
        requireTotales("6.500,00", "6.500,00", "1.000,00", "5.500,00", "6.600,00");

        new JRadioButtonFixture(robot(), (JRadioButton) campo(ventana.target(), "radioPorcentaje")).click();
        // Index 1 is the yen case. With quotation 100 the dollar total is 6500 / 100 = 65, 30
        // percent is 19,50 and the balance 45,50. The general total is 65 plus the 100 warranty,
        // 165.
        GuiActionRunner.execute(() -> FormModificarDetalleChile.cmbMoneda.setSelectedIndex(1));
        importe("txtCotizacion", "100");
        requireTotales("6.500,00", "65,00", "19,50", "45,50", "165,00");
        // Fixed delivery in yen: 20 paid leaves 65 minus 20, 45.
        new JRadioButtonFixture(robot(), (JRadioButton) campo(ventana.target(), "radioFijo")).click();
        texto("txtEntregaUs").deleteText().enterText("20");
        texto("txtFob").focus();
        requireTotales("6.500,00", "65,00", "20,00", "45,00", "165,00");
    }

    @Test
    public void actualizarGuardaElDetalleYLaCompra() throws Exception {
        abrir("1");
        importe("txtDc_costoflete", "50");
        importe("txtDc_garantia", "20");
        texto("txtContenedor").deleteText().enterText("CONT-9");
        texto("txtBl").deleteText().enterText("BL-9");
        GuiActionRunner.execute(() -> FormModificarDetalleChile.cmbMoneda.setSelectedIndex(1));
        importe("txtCotizacion", "150");
        ventana.button(withText("ACTUALIZAR")).click();
        aceptar("MODIFICADO CORRECTAMENTE");

        // The price saved, 1070, is the stored 1000 plus 50 freight and 20 warranty, and
        // dc_asingnado becomes 1. dc_totalus is 5500 / 150 = 36.666…, kept as 36.67. Brand,
        // colour, delivery date and delivery type are written back as loaded.
        assertThat(valor("SELECT dc_precio_compra || ' ' || dc_costoflete || ' ' || dc_garantia || ' ' || dc_marca || ' ' || dc_color "
                + "|| ' ' || dc_asingnado || ' ' || dc_fechaentrega || ' ' || dc_tipoentrega || ' ' || dc_totalus FROM detalle_compra"))
                .isEqualTo("1070 50 20 2 3 1 20/12/2026 0 36.67");
        assertThat(valor("SELECT com_cotizacion || ' ' || com_contenedor || ' ' || com_bl FROM compras")).isEqualTo("150 CONT-9 BL-9");

        // Saved again unchanged, the stored costs are not added a second time.
        abrir("1");
        ventana.button(withText("ACTUALIZAR")).click();
        aceptar("MODIFICADO CORRECTAMENTE");
        assertThat(valor("SELECT dc_precio_compra FROM detalle_compra")).isEqualTo("1070");
    }

    @Test
    public void actualizarQueFallaNoGuardaNadaYLoDice() throws Exception {
        // The check constraint makes only the purchase header update fail, which shows whether the
        // detail changes of the same save survive.
        ejecutar("ALTER TABLE compras ADD CONSTRAINT bl_prueba CHECK (com_bl <> 'BL-ROTO')");
        try {
            abrir("1");
            importe("txtDc_costoflete", "50");
            texto("txtBl").deleteText().enterText("BL-ROTO");
            ventana.button(withText("ACTUALIZAR")).click();
            JOptionPaneFixture error = dialogo();
            assertThat(error.target().getMessage().toString()).startsWith("<html>ERROR!<br>");
            error.okButton().click();

            ventana.requireVisible();
            // The static flag stays 0, the detail keeps price 1000, freight 0 and dc_asingnado 0,
            // and the header keeps BL-1. So the detail and header changes are undone together.
            assertThat(FormModificarDetalleChile.actualizar).isEqualTo(0);
            assertThat(valor("SELECT dc_precio_compra || ' ' || dc_costoflete || ' ' || dc_asingnado FROM detalle_compra")).isEqualTo("1000 0 0");
            assertThat(valor("SELECT com_bl FROM compras")).isEqualTo("BL-1");
        } finally {
            // Dropped in finally because the base setup only truncates tables and would leave the
            // constraint in place for later tests.
            ejecutar("ALTER TABLE compras DROP CONSTRAINT bl_prueba");
        }
    }

    @Test
    public void actualizarRechazaYenSinCotizacionYSinVehiculo() throws Exception {
        abrir("1");
        // Yen is picked while the quotation is still 0,00 from the seeded purchase, so saving is
        // refused and nothing is marked as assigned.
        GuiActionRunner.execute(() -> FormModificarDetalleChile.cmbMoneda.setSelectedIndex(1));
        ventana.button(withText("ACTUALIZAR")).click();
        aceptar("COTIZACION NO PUEDE ESTAR VACIO");
        assertThat(valor("SELECT dc_asingnado FROM detalle_compra")).isEqualTo("0");
        // Disposed on the Swing thread so only the new dialog is showing when abrir looks it up
        // again.
        GuiActionRunner.execute(() -> ventana.target().dispose());

        // Opened without arguments, no detail is loaded and saving is refused.
        abrir();
        ventana.button(withText("ACTUALIZAR")).click();
        aceptar("SELECCIONE UN VEHICULO!!");
    }

    @Test
    public void losBuscadoresEligenElItemDelCombo() throws Exception {
        abrir("1");
        new JButtonFixture(robot(), (JButton) campo(ventana.target(), "btnBuscarMarca")).click();
        // The brand search lists the three undeleted brands, and "hon" narrows it to HONDA
        // regardless of case.
        DialogFixture buscador = ventana(FormBuscadorCombo.class);
        JTableFixture lista = buscador.table();
        lista.requireRowCount(3);
        buscador.textBox().enterText("hon");
        lista.requireRowCount(1);
        // A final copy for the lambda, since buscador is reassigned for the colour search below.
        // The double click counts as done once the search dialog has closed.
        DialogFixture elegido = buscador;
        dobleClic(lista.cell(row(0).column(1)), () -> !elegido.target().isShowing());
        assertThat(elegido("jcmarca")).isEqualTo("3 - HONDA");

        new JButtonFixture(robot(), (JButton) campo(ventana.target(), "btnColor")).click();
        buscador = ventana(FormBuscadorCombo.class);
        // Selecting row 1 and pressing Enter chooses like a double click; that row is NEGRO, the
        // second colour seeded.
        buscador.table().cell(row(1).column(1)).click();
        buscador.table().pressAndReleaseKeys(KeyEvent.VK_ENTER);
        assertThat(elegido("cmbColor")).isEqualTo("2 - NEGRO");
    }

    @Test
    public void escribirEnElComboEligeElItemQueLoContiene() throws Exception {
        abrir("1");
        new JComboBoxFixture(robot(), (JComboBox<?>) campo(ventana.target(), "jcmarca")).focus();
        // Typing only the digit 3 and Enter selects the item containing it, "3 - HONDA".
        robot().pressAndReleaseKey(KeyEvent.VK_3);
        robot().pressAndReleaseKey(KeyEvent.VK_ENTER);
        assertThat(elegido("jcmarca")).isEqualTo("3 - HONDA");
    }

    @Test
    public void aggImagenGuardaElArchivoParaElChasis() throws Exception {
        abrir("1");
        File imagen = Files.createTempFile("foto", ".png").toFile();
        // The saved hex 010203fa shows these four bytes stored unchanged under the loaded chassis,
        // with 250 written as fa.
        Files.write(imagen.toPath(), new byte[]{1, 2, 3, (byte) 250});
        ventana.button(withText("AGG IMAGEN")).click();
        JFileChooserFixture selector = selector();
        selector.selectFile(imagen);
        selector.approve();
        aceptar("IMAGEN AGREGADA CON EXITO");
        assertThat(valor("SELECT ic_chasis || ' ' || encode(ic_imagen, 'hex') FROM imagen_chasis")).isEqualTo("NZE1200001 010203fa");
    }
}
