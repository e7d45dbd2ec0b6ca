/*
 * Plain holder for one purchase's id, currency code, exchange rate and date, filled by
 * DAODetalleCompra from the com_* columns of the joined row.
 */
package Model;

/**
 * One purchase (a compras row). The date is kept as a dd/MM/yyyy string.
 */
public class ComprasVO {

    private int codigo;
    /**
     * Kept as the integer code read from com_moneda, not as a currency name.
     */
    private int moneda;
    private double cotizacion;
    /**
     * Stored as read with getString; nothing here checks the format.
     */
    private String fecha;

    public ComprasVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public double getCotizacion() {
        return cotizacion;
    }

    public void setCotizacion(double cotizacion) {
        this.cotizacion = cotizacion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
