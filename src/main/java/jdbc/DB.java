package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One shared connection with its current statement and result set, for the DAOs that work
 * through static calls.
 */
public class DB {

    private static Connection conn;
    /**
     * Public so DAOs read them after the calls; each executeSqlPs or executeSQLQuery replaces
     * both.
     */
    public static PreparedStatement stmt;
    public static ResultSet resultset;

    public static void conecta() throws SQLException {
        conn = Conexion.conectar();
    }

    public static void executeSqlPs(String sql) throws SQLException {
        stmt = conn.prepareStatement(sql);
    }

    /**
     * Read resultset before the next call, which replaces it.
     */
    public static void executeSQLQuery(String sql) throws SQLException {
        executeSqlPs(sql);
        resultset = stmt.executeQuery();
    }

    /**
     * A close error is printed and dropped.
     */
    public static void desconecta() {
        try {
            if (conn != null) {
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
