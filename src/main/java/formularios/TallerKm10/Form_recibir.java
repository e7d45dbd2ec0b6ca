/*
 * A modal dialog that confirms receipt of one workshop order. The listing constructs the dialog
 * and then calls the static pasarProducto to fill its read-only fields and the product id. Confirm
 * parses the order id, converts the price text with utGen.cambNumero, and hands both, with the
 * product id, to DAOPedidoskm10.recibir. That call saves both updates in one transaction and shows
 * its own success or error dialog. Because the displayed fields are static, filling and reading
 * them always refers to the most recently constructed dialog.
 */
package formularios.TallerKm10;

import Controler.DAOPedidoskm10;

import Util.jTextFieldDouble;
import Util.utGen;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Receives one order of the listing: shows it, takes the price received and, on confirm, marks it
 * received and adds its quantity to the product's stock.
 */
public class Form_recibir extends javax.swing.JDialog {

    private JButton btnConfirmar;
    private JButton btnSalir;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel lblTitulo;
    private JPanel jPanel1;
    /**
     * The static text fields are reassigned by each new dialog's initComponents. pasarProducto
     * therefore writes into the latest instance, and calling it before any dialog exists fails on
     * null.
     */
    private static JTextField txtChasis;
    private static JTextField txtDetalles;
    private static JTextField txtId;
    /**
     * Not static: only digits, comma and control keys can be typed here.
     */
    private jTextFieldDouble txtPrecio;
    private static JTextField txtProducto;
    /**
     * Set by pasarProducto, as the listing resolved it from the product name.
     */
    private static int id_producto;
    private final utGen ut = new utGen();

    public Form_recibir(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        lblTitulo = new JLabel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        txtId = new JTextField();
        txtChasis = new JTextField();
        txtDetalles = new JTextField();
        txtProducto = new JTextField();
        txtPrecio = new jTextFieldDouble();
        btnConfirmar = new JButton();
        btnSalir = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("RECIBIR PEDIDO");

        jPanel1.setLayout(new AbsoluteLayout());

        lblTitulo.setFont(new Font("Arial", 1, 14)); // NOI18N
        lblTitulo.setText("RECIBIR PEDIDO");
        jPanel1.add(lblTitulo, new AbsoluteConstraints(160, 10, -1, -1));

        jLabel1.setText("ID PEDIDO:");
        jPanel1.add(jLabel1, new AbsoluteConstraints(20, 45, 130, 20));
        // The order fields are read-only, so the id parsed on confirm is the one passed by
        // pasarProducto.
        txtId.setEditable(false);
        jPanel1.add(txtId, new AbsoluteConstraints(160, 45, 100, -1));

        jLabel2.setText("CHASIS:");
        jPanel1.add(jLabel2, new AbsoluteConstraints(20, 75, 130, 20));
        txtChasis.setEditable(false);
        jPanel1.add(txtChasis, new AbsoluteConstraints(160, 75, 260, -1));

        jLabel3.setText("DETALLES:");
        jPanel1.add(jLabel3, new AbsoluteConstraints(20, 105, 130, 20));
        txtDetalles.setEditable(false);
        jPanel1.add(txtDetalles, new AbsoluteConstraints(160, 105, 260, -1));

        jLabel4.setText("PRODUCTO:");
        jPanel1.add(jLabel4, new AbsoluteConstraints(20, 135, 130, 20));
        txtProducto.setEditable(false);
        jPanel1.add(txtProducto, new AbsoluteConstraints(160, 135, 260, -1));

        jLabel5.setText("PRECIO RECIBIDO:");
        jPanel1.add(jLabel5, new AbsoluteConstraints(20, 165, 130, 20));
        // cambNumero reads "0,00" as 0.0, and an emptied field also gives 0.
        txtPrecio.setText("0,00");
        jPanel1.add(txtPrecio, new AbsoluteConstraints(160, 165, 120, -1));

        // The icon is loaded from the classpath. If the resource is absent, getResource gives null
        // and ImageIcon throws, so the dialog cannot be built.
        btnConfirmar.setIcon(new ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnConfirmar.setText("CONFIRMAR");
        btnConfirmar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnConfirmarActionPerformed(evt);
            }
        });
        jPanel1.add(btnConfirmar, new AbsoluteConstraints(70, 205, 150, 40));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new AbsoluteConstraints(240, 205, 150, 40));

        getContentPane().setLayout(new AbsoluteLayout());
        getContentPane().add(jPanel1, new AbsoluteConstraints(0, 0, 450, 265));
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * Fills the dialog with the order the listing double clicked. Called after the constructor and
     * before setVisible.
     */
    public static void pasarProducto(String id, String chasis, String detalles, int id_producto, String producto) {
        txtId.setText(id);
        txtChasis.setText(chasis);
        txtDetalles.setText(detalles);
        txtProducto.setText(producto);
        Form_recibir.id_producto = id_producto;
    }

    /**
     * The dialog closes only when the order was saved as received.
     */
    private void btnConfirmarActionPerformed(ActionEvent evt) {
        // For example, an id of "12" and a price of "1.500,25" send 12 and 1500.25. txtId must
        // hold an integer, or Integer.parseInt throws before anything is saved.
        if (DAOPedidoskm10.recibir(Integer.parseInt(txtId.getText()), ut.cambNumero(txtPrecio.getText()), id_producto)) {
            // On false the dialog stays open with the entered price, so the user can correct it
            // and confirm again. recibir has already shown the error.
            dispose();
        }
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        // Closes without saving anything.
        dispose();
    }
}
