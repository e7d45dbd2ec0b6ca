/*
 * A modal lookup dialog that loads one code table into a read-only two-column grid, filters it as
 * the user types, and sends the chosen code back. The constructor builds the widgets and then
 * loads the rows for tipo. The caller sets the static origen before opening the dialog, so pasarID
 * knows where the code belongs. Each key release rebuilds the row filter on the sorter. A double
 * click or Enter calls elegir, which passes the code and closes the dialog.
 */
package formularios.CompraVehiculo;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.regex.Pattern;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.WindowConstants;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Lists the codes and descriptions of marca (1), modelo (2), anfabricacion (3) or color (4). The
 * row chosen with a double click or Enter goes back through FormModificarDetalleChile.pasarID.
 */
public class FormBuscadorCombo extends javax.swing.JDialog {

    /**
     * Which combo of FormModificarDetalleChile gets the choice; set by its search buttons.
     */
    public static int origen = 0;
    /**
     * The same tables and filters as the add* loaders of FormModificarDetalleChile, by type.
     */
    private static final String[] CONSULTAS = {
        "",
        "select mar_cod, mar_descripcion from marca where mar_borrado = 0 order by mar_cod",
        "select mo_cod, mo_descripcion from modelo order by mo_cod",
        "select anfa_cod, anfa_descripcion from anfabricacion WHERE anfa_borrado = 0 order by anfa_cod",
        "select co_cod, co_descripcion from color order by co_cod"};
    /**
     * The non-editable model means a double click selects a row instead of starting a cell edit.
     */
    private final TableModel modelo = new TableModel();
    /**
     * The sorter wraps the same model, so filtering hides rows without removing them.
     */
    private final TableRowSorter<TableModel> sorter = new TableRowSorter<>(modelo);
    private final utGen ut = new utGen();
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane;
    private JTable tabla;
    private JTextField txtBuscar;

    public FormBuscadorCombo(java.awt.Frame parent, boolean modal, int tipo) {
        super(parent, modal);
        initComponents();
        // cargar runs after initComponents, so the table is already bound to modelo and shows the
        // columns and rows as they are added.
        cargar(tipo);
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        txtBuscar = new JTextField();
        jScrollPane = new JScrollPane();
        tabla = new JTable();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("BUSCAR");

        jPanel1.setLayout(new AbsoluteLayout());

        jLabel1.setText("BUSCAR:");
        jPanel1.add(jLabel1, new AbsoluteConstraints(10, 10, 70, 25));

        txtBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscar, new AbsoluteConstraints(80, 10, 330, 25));

        tabla.setModel(modelo);
        tabla.setRowSorter(sorter);
        // With reordering off, view column 0 is always the code that elegir reads.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    elegir();
                }
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consuming Enter in keyPressed stops the table's own Enter binding from
                    // moving the selection down before elegir reads it.
                    evt.consume();
                    elegir();
                }
            }
        });
        jScrollPane.setViewportView(tabla);
        jPanel1.add(jScrollPane, new AbsoluteConstraints(10, 45, 400, 300));

        getContentPane().setLayout(new AbsoluteLayout());
        getContentPane().add(jPanel1, new AbsoluteConstraints(0, 0, 420, 355));
        pack();
        setLocationRelativeTo(null);
    }

    private void cargar(int tipo) {
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION"});
        try (Connection con = Conexion.conectar();
             ResultSet rs = con.prepareStatement(CONSULTAS[tipo]).executeQuery()) {
            while (rs.next()) {
                // The code is stored as an Integer. A null description becomes "" through trim.
                modelo.addRow(new Object[]{rs.getInt(1), ut.trim(rs.getString(2))});
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar!");
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the rows whose code or description contains the typed text, in any case.
     */
    private void txtBuscarKeyReleased(KeyEvent evt) {
        // Pattern.quote makes the typed text literal, so characters such as "." or "(" are not
        // treated as regex. With no column indexes the filter checks every column, and an empty
        // text shows every row.
        sorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(txtBuscar.getText().trim())));
    }

    private void elegir() {
        // Both getSelectedRow and JTable.getValueAt use view indexes, so a filtered or sorted
        // table still yields the right code.
        int fila = tabla.getSelectedRow();
        if (fila > -1) {
            // The code goes back to FormModificarDetalleChile together with the current origen.
            FormModificarDetalleChile.pasarID(Integer.parseInt(tabla.getValueAt(fila, 0).toString()), origen);
            // The dialog closes only after a row was passed. With nothing selected, Enter or a
            // double click does nothing.
            dispose();
        }
    }
}
