package Controler;

import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.CadConexion;
import jdbc.DB;

public class DAOPedidoskm10 {

    /**
     * Soft delete: sets pd_borrado to 1 and keeps the reason and the user who cancelled the order.
     */
    public static void anular(int id, String motivo, int usuario) {
        try {
            // Parameters go on DB.stmt after executeSqlPs, in the order of the placeholders.
            DB.conecta();
            String modify = "UPDATE pedidoskm10 SET pd_borrado=1, pd_motivo=?, pd_usu_anulacion=? "
                    + "WHERE pd_id = ?";
            DB.executeSqlPs(modify);
            DB.stmt.setString(1, motivo);
            DB.stmt.setInt(2, usuario);
            DB.stmt.setInt(3, id);
            // An id that matches no row still gets the success dialog.
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "ANULADO CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL ANULAR PEDIDO");
        } finally {
            // Runs on success and on failure alike.
            DB.desconecta();
        }
    }

    /**
     * In one transaction marks the order received at the given price and adds its quantity to the
     * product's stock. Returns false, after the error dialog, when nothing was saved.
     */
    public static boolean recibir(int id, double precio, int id_producto) {
        try {
            CadConexion.conectar();
            // With autocommit off, the two updates below are stored together or not at all.
            CadConexion.autocommit(false);
            try (PreparedStatement ps = CadConexion.getConn().prepareStatement(
                    "UPDATE pedidoskm10 SET pd_recibido=1, pd_precio_recibido=? WHERE pd_id = ?")) {
                ps.setDouble(1, precio);
                ps.setInt(2, id);
                ps.executeUpdate();
            }
            // The quantity is read from the order inside the same transaction.
            try (PreparedStatement ps = CadConexion.getConn().prepareStatement(
                    "UPDATE productos_tallerkm10 SET prt_stock = prt_stock "
                    + "+ (SELECT pd_cantidad FROM pedidoskm10 WHERE pd_id = ?) WHERE prt_id_producto = ?")) {
                ps.setInt(1, id);
                ps.setInt(2, id_producto);
                ps.executeUpdate();
            }
            // The success dialog follows the commit, so it shows only once both updates are
            // stored.
            CadConexion.commit();
            JOptionPane.showMessageDialog(null, "PEDIDO RECIBIDO CON EXITO");
            return true;
        } catch (Exception e) {
            // Undoes the first update when the stock update fails.
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL RECIBIR PEDIDO");
            return false;
        } finally {
            // Runs after either the commit or the rollback.
            CadConexion.close();
        }
    }
}
