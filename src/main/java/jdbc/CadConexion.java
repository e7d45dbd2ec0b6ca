package jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * One connection used as a transaction: conectar, autocommit(false), the work on getConn(), then
 * commit, or rollback on an error, and close in every case.
 */
public class CadConexion {

    /**
     * Static: every caller shares this one connection, and each conectar replaces it.
     */
    private static Connection conn;

    public static void conectar() throws SQLException {
        conn = Conexion.conectar();
    }

    public static void autocommit(boolean valor) throws SQLException {
        conn.setAutoCommit(valor);
    }

    public static Connection getConn() {
        return conn;
    }

    public static void commit() throws SQLException {
        conn.commit();
    }

    /**
     * Does nothing before conectar and only prints a failure, so it can run inside a catch block.
     */
    public static void rollback() {
        try {
            if (conn != null) {
                conn.rollback();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like rollback, so it can run in a finally block even when conectar failed.
     */
    public static void close() {
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
