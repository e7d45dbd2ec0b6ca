/*
 * Loads one purchase detail and its parent purchase into a single DetalleCompraVO. One query joins
 * detalle_compra to compras, so the detail's own columns, the container and BL, and the purchase's
 * id, currency, rate and date all arrive in one row. The purchase values go into the ComprasVO
 * that the detail already holds. Try-with-resources closes the connection and statement, and any
 * failure is printed, shown in a dialog, and the detail is returned as filled so far.
 */
package Controler;

import Model.ComprasVO;
import Model.DetalleCompraVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

public class DAODetalleCompra {

    /**
     * Loads one detalle_compra row by its dc_id, with its compras row. An unknown code gives an
     * empty detail (dc_id 0).
     */
    public static DetalleCompraVO buscaDetalle_compra(String cod) {
        // The result is created before the query, so the found, not-found and failed paths all
        // return an object rather than null.
        DetalleCompraVO detalle = new DetalleCompraVO();
        // Because of the INNER JOIN, a detail with no matching compras row comes back empty, the
        // same as an unknown code.
        String busca = "SELECT * FROM detalle_compra d INNER JOIN compras c ON c.com_id = d.dc_id_compra "
                + "WHERE d.dc_id = ?";
        try (Connection conn = Conexion.conectar();
             PreparedStatement ps = conn.prepareStatement(busca)) {
            // The code is trimmed and then parsed, so " 15 " binds 15. A non-numeric or null code
            // throws before the query runs and ends in the error dialog.
            ps.setInt(1, Integer.parseInt(cod.trim()));
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first row is read. With no row, every field keeps its Java default: 0,
                // 0.0 or null.
                if (rs.next()) {
                    detalle.setDc_id(rs.getInt("dc_id"));
                    detalle.setChasis(rs.getString("dc_chasis"));
                    detalle.setDc_marca(rs.getInt("dc_marca"));
                    detalle.setDc_modelo(rs.getInt("dc_modelo"));
                    detalle.setDc_anio(rs.getInt("dc_anio"));
                    detalle.setDc_color(rs.getInt("dc_color"));
                    detalle.setDc_tipo(rs.getInt("dc_tipo"));
                    detalle.setDc_procedencia(rs.getInt("dc_procedencia"));
                    detalle.setDc_importador(rs.getInt("dc_importador"));
                    detalle.setPrecioCompra(rs.getDouble("dc_precio_compra"));
                    detalle.setDc_costoflete(rs.getDouble("dc_costoflete"));
                    detalle.setDc_desconsolidada(rs.getDouble("dc_desconsolidada"));
                    detalle.setDc_garantia(rs.getDouble("dc_garantia"));
                    detalle.setDc_docpagajapon(rs.getDouble("dc_docpagajapon"));
                    detalle.setDc_comihansa(rs.getDouble("dc_comihansa"));
                    detalle.setDc_cominestor(rs.getDouble("dc_cominestor"));
                    detalle.setDc_comicontenedor(rs.getDouble("dc_comicontenedor"));
                    detalle.setDc_comijose(rs.getDouble("dc_comijose"));
                    detalle.setDc_fob(rs.getDouble("dc_fob"));
                    detalle.setDc_flete(rs.getDouble("dc_flete"));
                    detalle.setDc_otrosgatos(rs.getDouble("dc_otrosgastos"));
                    detalle.setDc_porcentaje(rs.getDouble("dc_porcentaje"));
                    detalle.setDc_totalus(rs.getDouble("dc_totalus"));
                    detalle.setDc_entregaus(rs.getDouble("dc_entregaus"));
                    detalle.setDc_saldous(rs.getDouble("dc_saldous"));
                    detalle.setDc_totalgeneral(rs.getDouble("dc_totalgeneral"));
                    detalle.setDc_asig(rs.getInt("dc_asingnado"));
                    detalle.setDc_fechaentrega(rs.getString("dc_fechaentrega"));
                    detalle.setDc_tipoentrega(rs.getInt("dc_tipoentrega"));
                    // Container and BL are compras columns, but they are stored on the detail
                    // itself, not on its ComprasVO.
                    detalle.setContenedor(rs.getString("com_contenedor"));
                    detalle.setBl(rs.getString("com_bl"));
                    // getCompra returns the detail's own ComprasVO, so these setters fill it in
                    // place.
                    ComprasVO compra = detalle.getCompra();
                    compra.setCodigo(rs.getInt("com_id"));
                    compra.setMoneda(rs.getInt("com_moneda"));
                    compra.setCotizacion(rs.getDouble("com_cotizacion"));
                    compra.setFecha(rs.getString("com_fecha"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The dialog shows the exception's text. After it the method still returns detalle,
            // possibly partly filled if reading failed midway.
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de compra!! " + e);
        }
        return detalle;
    }
}
