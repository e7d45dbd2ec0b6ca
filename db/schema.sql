-- Tables and columns that the dialogs and DAOs read and write (PostgreSQL).
-- Dates kept as strings by the code are text: 'dd/MM/yyyy', and 'dd/MM/yyyy HH:mm:ss' for pd_fecha_pedido.

CREATE TABLE area_tallerkm10 (
    id_taller serial PRIMARY KEY,
    at_nombre text,
    at_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE productos_tallerkm10 (
    prt_id_producto serial PRIMARY KEY,
    prt_codigo_barra text,
    prt_descripcion text,
    prt_stock integer NOT NULL DEFAULT 0,
    prt_stock_minimo integer NOT NULL DEFAULT 0,
    prt_precio_compra double precision NOT NULL DEFAULT 0,
    prt_precio_venta double precision NOT NULL DEFAULT 0,
    prt_id_area integer REFERENCES area_tallerkm10 (id_taller),
    prt_borrado integer NOT NULL DEFAULT 0,
    prt_fecha_registro text,
    prt_maquina text,
    prt_usuario integer
);

CREATE TABLE pedidoskm10 (
    pd_id serial PRIMARY KEY,
    pd_id_producto integer REFERENCES productos_tallerkm10 (prt_id_producto),
    pd_cantidad integer NOT NULL DEFAULT 0,
    pd_chasis text,
    pd_usuario integer,
    pd_maquina text,
    pd_fecha_pedido text,
    pd_borrado integer NOT NULL DEFAULT 0,
    pd_estado integer NOT NULL DEFAULT 0,
    pd_motivo text,
    pd_usu_anulacion integer,
    pd_vehiculo text,
    pd_precio double precision NOT NULL DEFAULT 0,
    pd_recibido integer NOT NULL DEFAULT 0,
    pd_precio_recibido double precision NOT NULL DEFAULT 0
);

CREATE TABLE marca (
    mar_cod serial PRIMARY KEY,
    mar_descripcion text,
    mar_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE modelo (
    mo_cod serial PRIMARY KEY,
    mo_descripcion text
);

CREATE TABLE anfabricacion (
    anfa_cod serial PRIMARY KEY,
    anfa_descripcion text,
    anfa_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE color (
    co_cod serial PRIMARY KEY,
    co_descripcion text
);

CREATE TABLE tipvehiculo (
    tip_cod serial PRIMARY KEY,
    tip_descripcion text
);

CREATE TABLE procedencia (
    prc_cod serial PRIMARY KEY,
    prc_descri text
);

CREATE TABLE importador (
    imp_cod serial PRIMARY KEY,
    imp_razon text
);

-- com_moneda: 2 dollars, 3 yen (the codes of the MONEDA combo).
CREATE TABLE compras (
    com_id serial PRIMARY KEY,
    com_fecha text,
    com_moneda integer NOT NULL DEFAULT 2,
    com_cotizacion double precision NOT NULL DEFAULT 0,
    com_contenedor text,
    com_bl text
);

-- dc_tipoentrega: 0 percent, 1 fixed amount.
CREATE TABLE detalle_compra (
    dc_id serial PRIMARY KEY,
    dc_id_compra integer NOT NULL REFERENCES compras (com_id),
    dc_chasis text,
    dc_marca integer,
    dc_modelo integer,
    dc_anio integer,
    dc_color integer,
    dc_tipo integer,
    dc_procedencia integer,
    dc_importador integer,
    dc_precio_compra double precision NOT NULL DEFAULT 0,
    dc_costoflete double precision NOT NULL DEFAULT 0,
    dc_desconsolidada double precision NOT NULL DEFAULT 0,
    dc_garantia double precision NOT NULL DEFAULT 0,
    dc_docpagajapon double precision NOT NULL DEFAULT 0,
    dc_comihansa double precision NOT NULL DEFAULT 0,
    dc_cominestor double precision NOT NULL DEFAULT 0,
    dc_comicontenedor double precision NOT NULL DEFAULT 0,
    dc_comijose double precision NOT NULL DEFAULT 0,
    dc_fob double precision NOT NULL DEFAULT 0,
    dc_flete double precision NOT NULL DEFAULT 0,
    dc_otrosgastos double precision NOT NULL DEFAULT 0,
    dc_porcentaje double precision NOT NULL DEFAULT 0,
    dc_totalus double precision NOT NULL DEFAULT 0,
    dc_entregaus double precision NOT NULL DEFAULT 0,
    dc_saldous double precision NOT NULL DEFAULT 0,
    dc_totalgeneral double precision NOT NULL DEFAULT 0,
    dc_asingnado integer NOT NULL DEFAULT 0,
    dc_fechaentrega text,
    dc_tipoentrega integer NOT NULL DEFAULT 0
);

-- Images added with AGG IMAGEN, by chassis.
CREATE TABLE imagen_chasis (
    ic_id serial PRIMARY KEY,
    ic_chasis text NOT NULL,
    ic_imagen bytea NOT NULL
);
