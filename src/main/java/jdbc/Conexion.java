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

    public static Connection conectar() throws SQLException {
        Properties datos = new Properties();
        try (InputStream in = Conexion.class.getResourceAsStream("/conexion.properties")) {
            if (in != null) {
                datos.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DriverManager.getConnection(valor(datos, "conexion.url"), valor(datos, "conexion.usuario"),
                valor(datos, "conexion.clave"));
    }

    private static String valor(Properties datos, String nombre) {
        return System.getProperty(nombre, datos.getProperty(nombre));
    }
}
