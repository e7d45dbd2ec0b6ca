package Util;

import static java.util.concurrent.TimeUnit.SECONDS;

import java.awt.Dialog;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.function.BooleanSupplier;

import org.assertj.swing.exception.WaitTimedOutError;
import org.assertj.swing.finder.JFileChooserFinder;
import org.assertj.swing.finder.JOptionPaneFinder;
import org.assertj.swing.finder.WindowFinder;
import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.fixture.JFileChooserFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.assertj.swing.fixture.JTableCellFixture;
import org.assertj.swing.junit.testcase.AssertJSwingJUnitTestCase;
import org.assertj.swing.timing.Condition;
import org.assertj.swing.timing.Pause;

import jdbc.Conexion;

/**
 * Base of the tests: an empty test database (the conexion.url system property) before each test,
 * a robot for the dialogs, and the answers a user gives to their messages.
 */
public abstract class PruebaSwing extends AssertJSwingJUnitTestCase {

    @Override
    protected void onSetUp() throws Exception {
        robot().settings().delayBetweenEvents(20);
        // RESTART IDENTITY makes ids start at 1 in every test, which the seeded foreign keys and
        // expected ids count on. CASCADE lets the truncate pass foreign keys.
        ejecutar("TRUNCATE imagen_chasis, detalle_compra, compras, importador, procedencia, tipvehiculo, color, "
                + "anfabricacion, modelo, marca, pedidoskm10, productos_tallerkm10, area_tallerkm10 RESTART IDENTITY CASCADE");
    }

    protected static void ejecutar(String... sentencias) throws Exception {
        // A connection of its own, in JDBC's default auto-commit, so each statement is stored
        // before the form reads it.
        try (Connection con = Conexion.conectar(); Statement st = con.createStatement()) {
            for (String sentencia : sentencias) {
                st.execute(sentencia);
            }
        }
    }

    /** The first column of the first row of the query, as text. */
    protected static String valor(String consulta) throws Exception {
        try (Connection con = Conexion.conectar(); Statement st = con.createStatement();
             ResultSet rs = st.executeQuery(consulta)) {
            // null when the query returns no row.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** The dialog of that type, once it shows and has the focus that the window manager gives it. */
    protected DialogFixture ventana(Class<? extends Dialog> tipo) {
        // Waits up to ten seconds for the dialog to show before the test fails.
        DialogFixture ventana = WindowFinder.findDialog(tipo).withTimeout(10, SECONDS).using(robot());
        // Focus first, so the keys the robot types go to this dialog.
        ventana.focus();
        return ventana;
    }

    protected JOptionPaneFixture dialogo() {
        return JOptionPaneFinder.findOptionPane().withTimeout(10, SECONDS).using(robot());
    }

    protected JFileChooserFixture selector() {
        return JFileChooserFinder.findFileChooser().withTimeout(10, SECONDS).using(robot());
    }

    /**
     * Double-clicks the cell. Now and then Xvfb drops one of the two clicks; a double click whose
     * effect has not come within two seconds is given once more.
     */
    protected void dobleClic(JTableCellFixture celda, BooleanSupplier hecho) {
        // hecho must turn true once the double click has done its work, and stay true.
        celda.doubleClick();
        try {
            Pause.pause(new Condition("doble clic") {
                @Override
                public boolean test() {
                    return hecho.getAsBoolean();
                }
            }, 2000);
        } catch (WaitTimedOutError e) {
            // One retry only; its effect is left for the caller's next check.
            celda.doubleClick();
        }
    }

    /** Checks the message shown and closes it with OK. */
    protected void aceptar(String mensaje) {
        JOptionPaneFixture dialogo = dialogo();
        // Fails on any other text before OK is pressed, so a wrong message is never closed
        // silently.
        dialogo.requireMessage(mensaje);
        dialogo.okButton().click();
    }

    /** A private component of a form (a Class for a static one). */
    @SuppressWarnings("unchecked")
    protected static <T> T campo(Object dueno, String nombre) throws Exception {
        // getDeclaredField finds only fields declared on this exact class, not inherited ones.
        Class<?> clase = dueno instanceof Class ? (Class<?>) dueno : dueno.getClass();
        Field f = clase.getDeclaredField(nombre);
        f.setAccessible(true);
        // A static field is read with a null instance.
        return (T) f.get(dueno instanceof Class ? null : dueno);
    }
}
