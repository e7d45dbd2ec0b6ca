/*
 * Shows a searchable list of orders from pedidoskm10 that are active, not deleted and not yet
 * received, each joined to its workshop product, and lets the user receive, cancel or print them.
 * The constructor builds the widgets, fills the area combo, installs the shared table model with
 * its sorter, and runs a first search. Every later search clears that model and refills it from
 * the database, using the chassis text, the optional date range and the selected area as filters.
 * The table, its model, the area combo and the search button are static, so every open instance of
 * this dialog shares them.
 */
package formularios.TallerKm10;

import Controler.DAOArea_tallerkm10;
import Controler.DAOPedidoskm10;
import Controler.DAOProductos_tallerkm10;

import Model.Area_tallerkm10VO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.Retraso;
import Util.TableModel;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

public class FormListadoPedidosRecibidos extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * One instance per dialog. Every key release in the chassis field hands its search to this
     * object instead of calling buscar directly.
     */
    private Retraso retraso = new Retraso();
    private JButton btnAnular;
    /**
     * Public and static, so it is reachable without an instance of this dialog.
     */
    public static JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JCheckBox chkFechaCarga;
    /**
     * Static so the static cargararea can refill it. Index 0 always holds the "SELECCIONE AREA"
     * entry, which buscar reads as "no area filter".
     */
    public static JComboBox<String> cmbArea;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabelCANTIDAD;
    private JPanel jPanel1;
    private JScrollPane jScrollPane;
    private JLabel lblListado;
    /**
     * Static and shared with modelo. calculoTabla counts the rows shown here, after any filter.
     */
    private static JTable tabla;
    private JLabel txtCantidad;
    private JDateChooser txtDesdeFecha;
    private JDateChooser txtHastaFecha;
    private JTextField txtbuscar;

    /**
     * The order matters. cargararea must fill the combo before buscar reads it, and tabPopular
     * must install modelo before buscar adds rows to it.
     */
    public FormListadoPedidosRecibidos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargararea(0);
        tabPopular();
        buscar();
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        btnAnular = new JButton();
        btnImprimir = new JButton();
        btnSalir = new JButton();
        jLabelCANTIDAD = new JLabel();
        txtCantidad = new JLabel();
        jScrollPane = new JScrollPane();
        tabla = new JTable();
        chkFechaCarga = new JCheckBox();
        // Dates are typed through a dd/MM/yyyy mask with blank placeholders. getDate returns null
        // when the field is cleared.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new JButton();
        txtbuscar = new JTextField();
        cmbArea = new JComboBox<>();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        lblListado = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new AbsoluteLayout());

        btnAnular.setIcon(new ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F8 ANULAR");
        btnAnular.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        jPanel1.add(btnAnular, new AbsoluteConstraints(360, 490, -1, -1));

        btnImprimir.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new AbsoluteConstraints(500, 490, -1, -1));

        btnSalir.setFont(new Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new AbsoluteConstraints(650, 490, -1, -1));

        jLabelCANTIDAD.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        jPanel1.add(jLabelCANTIDAD, new AbsoluteConstraints(853, 457, -1, -1));

        txtCantidad.setBackground(new Color(204, 204, 204));
        txtCantidad.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCantidad.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        jPanel1.add(txtCantidad, new AbsoluteConstraints(937, 457, 130, 20));

        // This four-column placeholder model only lasts until tabPopular swaps in modelo. Setting
        // a new model rebuilds the table's columns, so the resizable settings below apply only to
        // the placeholder.
        tabla.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }

            @Override
            public void mouseEntered(MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane, new AbsoluteConstraints(10, 103, 1057, 350));

        chkFechaCarga.setBackground(new Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new AbsoluteConstraints(677, 35, 252, -1));

        // Both date fields start at today's date. They only affect the query while the date filter
        // box is ticked.
        txtDesdeFecha.setDate(new Date());
        jPanel1.add(txtDesdeFecha, new AbsoluteConstraints(675, 68, 122, 25));
        txtDesdeFecha.getDateEditor().getUiComponent().addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
                // Enter moves focus to the "hasta" field. The key is still passed to botonGen
                // afterwards, so the function-key shortcuts also work from here.
                if (e.getKeyChar() == '\n') {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
            	botonGen(e);
            }
        });
        
        txtHastaFecha.setDate(new Date());
        jPanel1.add(txtHastaFecha, new AbsoluteConstraints(803, 68, 124, 25));
        txtHastaFecha.getDateEditor().getUiComponent().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                }
            	botonGen(e);
            }
        });
        
        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new AbsoluteConstraints(939, 48, 128, 45));
        
        // Fires on release, so the text already includes the typed character when the search reads
        // it.
        txtbuscar.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent evt) {
				txtbuscarKeyReleased(evt);
			}
		});
		jPanel1.add(txtbuscar, new AbsoluteConstraints(10, 67, 312, -1));

        // Placeholder items. cargararea replaces them from the constructor.
        cmbArea.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        jPanel1.add(cmbArea, new AbsoluteConstraints(509, 67, 160, -1));

        jLabel1.setText("AREA");
        jPanel1.add(jLabel1, new AbsoluteConstraints(408, 72, 68, -1));

        jLabel2.setText("BUSCAR POR CHASIS");
        jPanel1.add(jLabel2, new AbsoluteConstraints(16, 37, 306, -1));

        lblListado.setFont(new Font("Arial", 1, 14)); // NOI18N
        lblListado.setForeground(new Color(0, 0, 153));
        lblListado.setHorizontalAlignment(SwingConstants.CENTER);
        lblListado.setText(" LISTADO PRODUCTOS RECIBIDOS");
        jPanel1.add(lblListado, new AbsoluteConstraints(20, 10, 1082, 20));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 585, Short.MAX_VALUE)
                .addContainerGap())
        );

        setSize(new Dimension(1124, 604));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(WindowEvent evt) {

    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        // DISPOSE_ON_CLOSE and this button both just dispose the dialog. Only the standalone main
        // exits the JVM.
        dispose();
    }

    /**
     * A double click on a selected row opens Form_recibir as a modal dialog for that order. Its
     * product id is resolved from the shown product name. The list is reloaded after a double
     * click, so a row received in that dialog disappears once it closes; a single click only
     * selects the row.
     */
    private void tablaMouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            if (tabla.getSelectedRow() > -1) {
                try {
                    String id = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
                    String chasis = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim();
                    String detalles = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim();
                    String producto = tabla.getValueAt(tabla.getSelectedRow(), 3).toString().trim();
                    int id_producto = DAOProductos_tallerkm10.recuperarId(producto);
                    Form_recibir reci = new Form_recibir(null, true);
                    Form_recibir.pasarProducto(id, chasis, detalles, id_producto, producto);
                    reci.setVisible(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                JOptionPane.showMessageDialog(null, "SELECCIONE UNA FILA", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
            // Runs on every double click, including after the "select a row" warning. For a modal
            // dialog, setVisible above blocks until it closes, so the reload sees the received
            // state.
            buscar();
        }
    }

    private void tablaMouseEntered(MouseEvent evt) {

    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        buscar();
    }

    private void chkFechaCargaActionPerformed(ActionEvent evt) {

    }

    private void btnAnularActionPerformed(ActionEvent evt) {
        // Only the first selected row is cancelled, because getSelectedRow returns the lowest
        // selected view index even when several rows are selected.
        if (tabla.getSelectedRowCount()>0) {
            boolean valor = false;        
            String textoIngresado = "";
            // Keeps asking until a long enough reason is given or the dialog is dismissed. Cancel
            // or closing the window returns at once, so nothing is cancelled and the print below
            // is skipped.
            while (!valor) {
                // Crea un campo de texto para ingresar el motivo
                JTextField campoTexto = new JTextField(20);

                // Muestra el cuadro de diálogo
                int opcion = JOptionPane.showConfirmDialog(null,
                        campoTexto,
                        "MOTIVO DE LA ANULACIÓN",
                        JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.PLAIN_MESSAGE);

                // Procesa la respuesta del usuario
                if (opcion == JOptionPane.OK_OPTION) {
                    textoIngresado = campoTexto.getText().trim();
                    // The reason must be more than five characters after trimming. For example,
                    // "roto" (4) shows the warning and asks again, while "dañado" (6) is accepted.
                    if (textoIngresado.length() > 5) {
                        String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
                        // Column 0 holds pd_id as text, so it is parsed back to an int. usu is 0
                        // unless Login was called before.
                        DAOPedidoskm10.anular(Integer.parseInt(codigo), textoIngresado, usu);
                        buscar();
                        valor = true;
                    } else {
                        JOptionPane.showMessageDialog(null, "EL TEXTO DEBE TENER MAS DE 5 CARACTERES", "Advertencia", JOptionPane.WARNING_MESSAGE);
                    }
                } else {
                    // No se confirmó el diálogo
                    return; // Sale del método sin continuar
                }
            }
            System.out.println("Texto ingresado: " + textoIngresado);
        } else {
            JOptionPane.showMessageDialog(null, "SELECCIONE UNA FILA", "Advertencia", JOptionPane.WARNING_MESSAGE);
        }
    }

    private void tablaKeyPressed(KeyEvent evt) {

    }

    private void btnImprimirActionPerformed(ActionEvent evt) {
        // An empty table prints nothing. The header label text becomes the PDF title.
        if (tabla.getRowCount()>0) {
            ut.exportarTablaAPDF(tabla, this, lblListado.getText());
        }
    }

    private void txtbuscarKeyReleased(KeyEvent evt) {
        // Searches from typing go through retraso with the value 500. The BUSCAR button and the
        // other callers search at once.
        retraso.ejecutarConRetraso(() -> {
		    buscar();
		}, 500);
    }

    /**
     * Standalone entry point. Unlike normal use, closing this window ends the whole JVM.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormListadoPedidosRecibidos dialog = new FormListadoPedidosRecibidos(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Rebuilds the whole list. It clears modelo, adds the optional filters to a fixed query, and
     * adds one row per order. It then refreshes the row count, even when the query fails.
     */
    public void buscar() {
        // Removes rows from last to first, so each removeRow index is still valid when it is used.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        Date fechaDesde = txtDesdeFecha.getDate();
        Date fechaHasta = txtHastaFecha.getDate();
        SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        // A cleared date field gives null; it is only read when the date filter is ticked.
        String desde = fechaDesde == null ? "" : formatoFecha.format(fechaDesde);
        String hasta = fechaHasta == null ? "" : formatoFecha.format(fechaHasta);

        String nombre = String.valueOf(cmbArea.getSelectedItem());
        // The id is looked up even when the placeholder entry is selected, but it is only used
        // when a real area is chosen.
        int id_area = DAOArea_tallerkm10.recuperarId(nombre);

        // Only orders with pd_borrado=0, pd_estado=1 and pd_recibido=0 are listed. The join gives
        // each order its product's area for the area filter and the hidden column.
        String buscar = "SELECT pd_id, pd_chasis,pd_vehiculo, pd_id_producto, pd_cantidad ,pd_precio,LEFT(pd_fecha_pedido,10 )AS fecha,t.prt_id_area FROM pedidoskm10 P " + " INNER JOIN productos_tallerkm10 t ON t.prt_id_producto = p.pd_id_producto" + " WHERE p.pd_borrado=0 " + " AND pd_estado=1 " + " AND pd_recibido=0";

        // El chasis se pasa como parámetro del PreparedStatement
        String chasisFiltro = txtbuscar.getText().trim().toUpperCase();
        // The chassis text is the only bound parameter, so when present it is always parameter 1.
        if (!chasisFiltro.isEmpty()) {
            buscar += " AND trim(upper(pd_chasis)) ilike ? ";
        }

        // The checkbox is only read here. Ticking it does not search again; the filter takes
        // effect on the next search.
        if (chkFechaCarga.isSelected()) {
            buscar += " AND TO_DATE(LEFT(pd_fecha_pedido, 10), 'DD/MM/YYYY') BETWEEN TO_DATE('" + desde + "', 'DD/MM/YYYY') AND TO_DATE('" + hasta + "', 'DD/MM/YYYY') ";
        }

        // Index 0 is the "SELECCIONE AREA" entry, so the area clause is added only when a real
        // area is picked. The id is written straight into the SQL as a number.
        if (!(cmbArea.getSelectedIndex() == 0)) {
            buscar += " AND t.prt_id_area = " + id_area + " ";
        }

        buscar += " ORDER BY pd_id";

        // The connection and statement are closed when this block ends, whether or not the query
        // succeeds.
        try (Connection conn = Conexion.conectar(); PreparedStatement ps = conn.prepareStatement(buscar);) {
            if (!chasisFiltro.isEmpty()) {
                // The trimmed, upper-cased text is wrapped for a contains-match. For example,
                // typing " ab12 " binds "%AB12%".
                ps.setString(1, "%" + chasisFiltro + "%");
            }
            System.out.println("sql " + buscar);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    // There are seven values, in the column order set by tabPopular. The fetched
                    // quantity and price are not copied into the row.
                    Object[] dat = new Object[7];
                    dat[0] = rs.getString("pd_id");
                    dat[1] = rs.getString("pd_chasis");
                    dat[2] = rs.getString("pd_vehiculo");
                    
                    int id = rs.getInt("pd_id_producto");
                    // The product name is looked up with one DAO call per row. dat[6] keeps the
                    // raw product id next to the shown name.
                    String nom = DAOProductos_tallerkm10.recuperarnombre(id);
                    dat[3] = nom;
                    
                    // This is the alias for the first ten characters of pd_fecha_pedido, as
                    // computed in the query.
                    dat[4] = rs.getString("fecha");
                    // Columns 5 and 6 are zero width in tabPopular, so the area id and product id
                    // ride along in the model without being seen.
                    dat[5] = rs.getInt("prt_id_area");
                    dat[6] = id;

                    modelo.addRow(dat);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the table stays empty or only partly filled, and calculoTabla below still
            // shows that count.
            JOptionPane.showMessageDialog(null, "ERROR AL BUSCAR: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
        calculoTabla();
    }

    /**
     * Fills the combo with the placeholder, then one entry per area in DAO order, and selects the
     * area whose id equals codigo. If nothing matches, index 0 stays selected. If several match,
     * the last one wins, because mostrar is overwritten.
     */
    public static void cargararea(int codigo) {
        cmbArea.removeAllItems();
        cmbArea.addItem("SELECCIONE AREA");
        List<Area_tallerkm10VO> area = DAOArea_tallerkm10.cargararea();
        int mostrar = 0;
        for (int i = 0; i < area.size(); i++) {
            Area_tallerkm10VO ar = area.get(i);
            if (codigo==ar.getId_taller()) {
                // The item index is i+1 because the placeholder sits at index 0.
                mostrar = i+1;
            }
            cmbArea.addItem(ar.getAt_nombre());
        }
        cmbArea.setSelectedIndex(mostrar);
    }

    /**
     * Static and final, so every instance of the dialog reads and clears the same rows.
     */
    private static final TableModel modelo = new TableModel();
	private final utGen ut = new utGen();
	/**
	 * The logged-in user's id. It starts at 0 and only Login sets it.
	 */
	private int usu=0;

    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"ID", "CHASIS", "DETALLES", "PRODUCTO", "FECHA PEDIDO", "ID AREA", "PRODUCTO"};
        // A null data vector leaves the model with no rows but with these seven columns. The
        // columns must exist before indexes 5 and 6 are fetched below.
        modelo.setDataVector(null, col);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());

        // Setting min, max and preferred width to 0, with resizing off, hides the area id column
        // while its values stay in the model.
        int columnIndex = 5;
        TableColumn column = tabla.getColumnModel().getColumn(columnIndex);
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column.setPreferredWidth(0);
        column.setResizable(false);
        
        columnIndex = 6;
        column = tabla.getColumnModel().getColumn(columnIndex);
        column.setMinWidth(0);
        column.setMaxWidth(0);
        column.setPreferredWidth(0);
        column.setResizable(false);

        // Must run after the model has its final columns, because the sorter gets one comparator
        // per column that exists now.
        aplicarSorter();
    }

	@Override
	public void Login(int usuario, boolean login, UsuarioVO usua) {
		// Only the user id is kept. The login flag and the user object are not read.
		usu = usuario;
	}
	
	/**
	 * Called only from the two date fields' key listeners. F8, F10 and F11 click the matching
	 * buttons, so the same handlers run as with the mouse.
	 */
	private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnAnular.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }
	
	private void aplicarSorter() {
        // Adds the swingbits searchable header filter with right-click support. The returned
        // table's model is the one the sorter below is built on.
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).enableRightClick(true).apply();
        TableRowSorter sorter = new TableRowSorter<>(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            // Every column compares with Comparador, not the default string ordering.
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                // Sorting or filtering changes how many rows are visible, so the count label is
                // refreshed each time.
                calculoTabla();
            }
        });
        tb.setRowSorter(sorter);
    }
	
	/**
	 * This counts the rows the table shows, the ones left visible after filtering.
	 */
	private void calculoTabla() {
        // Besides sorter changes, this is called at the end of each buscar, so the label follows
        // every reload.
        txtCantidad.setText(String.valueOf(tabla.getRowCount()));
    }
}
