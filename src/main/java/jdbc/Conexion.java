package jdbc;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Opens a new connection to the database named in conexion.properties. A system property of the
 * same name (conexion.url, conexion.usuario, conexion.clave) wins over the file.
 */
public class Conexion {

    private static final Properties DATOS = new Properties();

    static {
        // Without the file DATOS stays empty and every value must come from a system property; a
        // load error is only printed.
        try (InputStream in = Conexion.class.getResourceAsStream("/conexion.properties")) {
            if (in != null) {
                DATOS.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Connection conectar() throws SQLException {
        return DriverManager.getConnection(valor("conexion.url"), valor("conexion.usuario"), valor("conexion.clave"));
    }

    private static String valor(String nombre) {
        // System property first, the file's value as default; null when neither has it.
        return System.getProperty(nombre, DATOS.getProperty(nombre));
    }
}
