package Controler;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jdbc.Conexion;

public class DAOProductos_tallerkm10 {

    /**
     * Returns 0 when no product has that name or the query fails. Deleted products are matched too.
     */
    public static int recuperarId(String nombre) {
        int id = 0;
        // The description must match exactly.
        String busca = "SELECT prt_id_producto FROM productos_tallerkm10 WHERE prt_descripcion = ?";
        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(busca)) {
            ps.setString(1, nombre);
            try (ResultSet rs = ps.executeQuery()) {
                // When names repeat, whichever row comes first wins; no order is set.
                if (rs.next()) {
                    id = rs.getInt("prt_id_producto");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Returns an empty string when the id is not found or the query fails.
     */
    public static String recuperarnombre(int id) {
        String nombre = "";
        String busca = "SELECT prt_descripcion FROM productos_tallerkm10 WHERE prt_id_producto = ?";
        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(busca)) {
            ps.setInt(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    // A NULL description comes back as null, not as the empty string.
                    nombre = rs.getString("prt_descripcion");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nombre;
    }
}
