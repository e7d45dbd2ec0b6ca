/*
 * Reads and writes the area_tallerkm10 table through Area_tallerkm10VO objects. insert, anular,
 * modificar and cargararea share the static DB helper: each calls conecta, runs SQL through
 * DB.stmt or DB.resultset, and calls desconecta in finally, and the three writers report the
 * outcome in a Swing dialog. recuperarId and recuperarnombre open their own Conexion connection
 * and show no dialog. anular sets at_borrado=1 instead of deleting, and cargararea lists only rows
 * with at_borrado=0.
 */
package Controler;

import Model.Area_tallerkm10VO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOArea_tallerkm10 {

    /**
     * Only at_nombre is bound; id_taller in the argument is not sent. Any exception, a null
     * argument included, is printed and shown in the error dialog.
     */
    public static void insert(Area_tallerkm10VO area_tallerkm10) {
        try {
            DB.conecta();
            String insert = "INSERT INTO area_tallerkm10 (at_nombre )"
                    + "values( ?)";
            // Parameter 1 is set on DB.stmt after executeSqlPs, so that call must come first.
            DB.executeSqlPs(insert);
            DB.stmt.setString(1, area_tallerkm10.getAt_nombre());
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "AREA REGISTRADA CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL REGISTRAR AREA");
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The id is concatenated into the SQL, so id 7 gives WHERE id_taller = 7. The update count is
     * not checked, so an id with no row still shows the success dialog.
     */
    public static void anular(int id) {
        try {
            DB.conecta();
            String modify = "UPDATE area_tallerkm10 SET at_borrado=1 "
                    + "WHERE id_taller = " + id;
            DB.executeSqlPs(modify);
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "ANULADO CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL ANULAR AREA");
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The name is bound as a parameter but the id is concatenated; zero updated rows still report
     * success.
     */
    public static void modificar(Area_tallerkm10VO taller) {
        try {
            DB.conecta();
            String modify = "UPDATE area_tallerkm10 SET at_nombre=? "
                    + "WHERE id_taller = " + taller.getId_taller();
            DB.executeSqlPs(modify);
            DB.stmt.setString(1, taller.getAt_nombre());
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(null, "MODIFICADO CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL MODIIFCAR AREA");
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns an empty list, not null, when no active row exists or the query fails, and the
     * exception text goes into the dialog.
     */
    public static List<Area_tallerkm10VO> cargararea() {
        String busca = null;
        PreparedStatement ps = null;
        List<Area_tallerkm10VO> area = new ArrayList<>();
        try {
            DB.conecta();
            busca = "SELECT * FROM area_tallerkm10 "
                    + "WHERE  at_borrado=0 "
                    + "ORDER BY id_taller";
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                Area_tallerkm10VO taller = new Area_tallerkm10VO();
                taller.setId_taller(DB.resultset.getInt("id_taller"));
                taller.setAt_nombre(DB.resultset.getString("at_nombre"));
                area.add(taller);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar area!! " + e);
        } finally {
            DB.desconecta();
        }
        return area;
    }

    /**
     * Gives id_taller of the first exact name match, or 0 when none matches or an exception is
     * printed, so a miss and an error look alike. Rows with at_borrado=1 also match.
     */
    public static int recuperarId(String nombre) {
        
        int id = 0;
        String busca = "SELECT id_taller FROM area_tallerkm10 WHERE at_nombre = ?";

        // try-with-resources closes the connection and the statement even on failure, apart from
        // the static DB state.
        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(busca)) {

            ps.setString(1, nombre);

            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    id = rs.getInt("id_taller");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;

    }

    /**
     * Returns the name for the id, or an empty string when no row matches or an error occurs; rows
     * with at_borrado=1 are included.
     */
    public static String recuperarnombre(int id) {

        String nombre = "";
        String busca = "SELECT at_nombre FROM area_tallerkm10 WHERE id_taller = ?";

        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(busca)) {

            ps.setInt(1, id);

            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    nombre = rs.getString("at_nombre");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nombre;

    }
    
}
