/*
 * Plain holder for every column of one detalle_compra row, plus the container and BL taken from
 * the joined compras row. The purchase's own id, currency, rate and date live in the nested
 * ComprasVO, which is created with the detail and cannot be replaced, so callers fill and read it
 * through getCompra. There is no logic beyond getters and setters: values are stored exactly as
 * given, and unset fields keep their Java defaults.
 */
package Model;

/**
 * One vehicle of a purchase (a detalle_compra row). Container and BL come from its compras row,
 * which getCompra holds; getCompra is never null.
 */
public class DetalleCompraVO {

    /**
     * DAODetalleCompra leaves this at 0 when no row matched its code, so callers can test it to
     * tell a loaded detail from an empty one.
     */
    private int dc_id;
    /**
     * Stored under the plain name chasis, though it is filled from the dc_chasis column.
     */
    private String chasis;
    /**
     * This field and the int fields after it through dc_importador are read with getInt. They hold
     * integer codes, not descriptions.
     */
    private int dc_marca;
    private int dc_modelo;
    /**
     * An int read from dc_anio, stored the same way as the other codes.
     */
    private int dc_anio;
    private int dc_color;
    private int dc_tipo;
    private int dc_procedencia;
    private int dc_importador;
    /**
     * The double fields from here through dc_totalgeneral are read with getDouble from the dc_
     * column of the same name. A SQL NULL in any of them arrives as 0.0.
     */
    private double dc_costoflete;
    private double dc_desconsolidada;
    private double dc_garantia;
    private double dc_docpagajapon;
    private double dc_comihansa;
    private double dc_cominestor;
    private double dc_comicontenedor;
    private double dc_comijose;
    private double dc_fob;
    private double dc_flete;
    /**
     * Filled from the dc_otrosgastos column; the field and accessor names differ from the column
     * name by one letter.
     */
    private double dc_otrosgatos;
    private double dc_porcentaje;
    private double dc_totalus;
    private double dc_entregaus;
    private double dc_saldous;
    private double dc_totalgeneral;
    /**
     * Filled from the dc_asingnado column through setDc_asig.
     */
    private int dc_asig;
    /**
     * An int code read from dc_tipoentrega.
     */
    private int dc_tipoentrega;
    /**
     * Kept as the text read from dc_fechaentrega; no date type or format is applied here.
     */
    private String dc_fechaentrega;
    /**
     * Filled from the dc_precio_compra column, even though the field name has no dc_ prefix.
     */
    private double precioCompra;
    /**
     * This field and bl come from the compras columns com_contenedor and com_bl. They are copied
     * onto the detail rather than into compra.
     */
    private String contenedor;
    private String bl;
    /**
     * Being final and created here, compra is never null and is the same object for the detail's
     * whole life.
     */
    private final ComprasVO compra = new ComprasVO();

    public DetalleCompraVO() {
    }

    public int getDc_id() {
        return dc_id;
    }

    public void setDc_id(int dc_id) {
        this.dc_id = dc_id;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public int getDc_marca() {
        return dc_marca;
    }

    public void setDc_marca(int dc_marca) {
        this.dc_marca = dc_marca;
    }

    public int getDc_modelo() {
        return dc_modelo;
    }

    public void setDc_modelo(int dc_modelo) {
        this.dc_modelo = dc_modelo;
    }

    public int getDc_anio() {
        return dc_anio;
    }

    public void setDc_anio(int dc_anio) {
        this.dc_anio = dc_anio;
    }

    public int getDc_color() {
        return dc_color;
    }

    public void setDc_color(int dc_color) {
        this.dc_color = dc_color;
    }

    public int getDc_tipo() {
        return dc_tipo;
    }

    public void setDc_tipo(int dc_tipo) {
        this.dc_tipo = dc_tipo;
    }

    public int getDc_procedencia() {
        return dc_procedencia;
    }

    public void setDc_procedencia(int dc_procedencia) {
        this.dc_procedencia = dc_procedencia;
    }

    public int getDc_importador() {
        return dc_importador;
    }

    public void setDc_importador(int dc_importador) {
        this.dc_importador = dc_importador;
    }

    public double getDc_costoflete() {
        return dc_costoflete;
    }

    public void setDc_costoflete(double dc_costoflete) {
        this.dc_costoflete = dc_costoflete;
    }

    public double getDc_desconsolidada() {
        return dc_desconsolidada;
    }

    public void setDc_desconsolidada(double dc_desconsolidada) {
        this.dc_desconsolidada = dc_desconsolidada;
    }

    public double getDc_garantia() {
        return dc_garantia;
    }

    public void setDc_garantia(double dc_garantia) {
        this.dc_garantia = dc_garantia;
    }

    public double getDc_docpagajapon() {
        return dc_docpagajapon;
    }

    public void setDc_docpagajapon(double dc_docpagajapon) {
        this.dc_docpagajapon = dc_docpagajapon;
    }

    public double getDc_comihansa() {
        return dc_comihansa;
    }

    public void setDc_comihansa(double dc_comihansa) {
        this.dc_comihansa = dc_comihansa;
    }

    public double getDc_cominestor() {
        return dc_cominestor;
    }

    public void setDc_cominestor(double dc_cominestor) {
        this.dc_cominestor = dc_cominestor;
    }

    public double getDc_comicontenedor() {
        return dc_comicontenedor;
    }

    public void setDc_comicontenedor(double dc_comicontenedor) {
        this.dc_comicontenedor = dc_comicontenedor;
    }

    public double getDc_comijose() {
        return dc_comijose;
    }

    public void setDc_comijose(double dc_comijose) {
        this.dc_comijose = dc_comijose;
    }

    public double getDc_fob() {
        return dc_fob;
    }

    public void setDc_fob(double dc_fob) {
        this.dc_fob = dc_fob;
    }

    public double getDc_flete() {
        return dc_flete;
    }

    public void setDc_flete(double dc_flete) {
        this.dc_flete = dc_flete;
    }

    public double getDc_otrosgatos() {
        return dc_otrosgatos;
    }

    public void setDc_otrosgatos(double dc_otrosgatos) {
        this.dc_otrosgatos = dc_otrosgatos;
    }

    public double getDc_porcentaje() {
        return dc_porcentaje;
    }

    public void setDc_porcentaje(double dc_porcentaje) {
        this.dc_porcentaje = dc_porcentaje;
    }

    public double getDc_totalus() {
        return dc_totalus;
    }

    public void setDc_totalus(double dc_totalus) {
        this.dc_totalus = dc_totalus;
    }

    public double getDc_entregaus() {
        return dc_entregaus;
    }

    public void setDc_entregaus(double dc_entregaus) {
        this.dc_entregaus = dc_entregaus;
    }

    public double getDc_saldous() {
        return dc_saldous;
    }

    public void setDc_saldous(double dc_saldous) {
        this.dc_saldous = dc_saldous;
    }

    public double getDc_totalgeneral() {
        return dc_totalgeneral;
    }

    public void setDc_totalgeneral(double dc_totalgeneral) {
        this.dc_totalgeneral = dc_totalgeneral;
    }

    public int getDc_asig() {
        return dc_asig;
    }

    public void setDc_asig(int dc_asig) {
        this.dc_asig = dc_asig;
    }

    public int getDc_tipoentrega() {
        return dc_tipoentrega;
    }

    public void setDc_tipoentrega(int dc_tipoentrega) {
        this.dc_tipoentrega = dc_tipoentrega;
    }

    public String getDc_fechaentrega() {
        return dc_fechaentrega;
    }

    public void setDc_fechaentrega(String dc_fechaentrega) {
        this.dc_fechaentrega = dc_fechaentrega;
    }

    public double getPrecioCompra() {
        return precioCompra;
    }

    public void setPrecioCompra(double precioCompra) {
        this.precioCompra = precioCompra;
    }

    public String getContenedor() {
        return contenedor;
    }

    public void setContenedor(String contenedor) {
        this.contenedor = contenedor;
    }

    public String getBl() {
        return bl;
    }

    public void setBl(String bl) {
        this.bl = bl;
    }

    /**
     * Every call returns the same instance, so a change made through the returned object is a
     * change to this detail.
     */
    public ComprasVO getCompra() {
        return compra;
    }
}
