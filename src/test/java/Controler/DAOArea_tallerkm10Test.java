/*
 * Runs the area DAO through its confirmation messages and then its lookups. Each insert, modify
 * and cancel call is queued on the Swing thread so this thread can check and close the message it
 * shows. Ids follow insertion order because the base setup restarts identities.
 */
package Controler;

import static org.assertj.core.api.Assertions.assertThat;

import Model.Area_tallerkm10VO;

import Util.PruebaSwing;

import java.awt.EventQueue;
import java.util.List;

import org.junit.Test;

public class DAOArea_tallerkm10Test extends PruebaSwing {

    private static Area_tallerkm10VO area(int id, String nombre) {
        Area_tallerkm10VO area = new Area_tallerkm10VO();
        area.setId_taller(id);
        area.setAt_nombre(nombre);
        return area;
    }

    @Test
    public void registraModificaAnulaYRecuperaAreas() throws Exception {
        // Queued with invokeLater rather than called here, since the call waits on a modal message
        // that only aceptar, running on this thread, can close.
        EventQueue.invokeLater(() -> DAOArea_tallerkm10.insert(area(0, "MECANICA")));
        aceptar("AREA REGISTRADA CON EXITO");
        EventQueue.invokeLater(() -> DAOArea_tallerkm10.insert(area(0, "CHAPERIA")));
        aceptar("AREA REGISTRADA CON EXITO");
        EventQueue.invokeLater(() -> DAOArea_tallerkm10.modificar(area(2, "PINTURA")));
        aceptar("MODIFICADO CON EXITO");
        EventQueue.invokeLater(() -> DAOArea_tallerkm10.anular(1));
        aceptar("ANULADO CON EXITO");

        // After id 1 is cancelled only PINTURA is listed, yet both lookups still find MECANICA. An
        // unknown name gives 0 and an unknown id an empty string.
        List<Area_tallerkm10VO> areas = DAOArea_tallerkm10.cargararea();
        assertThat(areas).extracting(Area_tallerkm10VO::getAt_nombre).containsExactly("PINTURA");
        assertThat(areas.get(0).getId_taller()).isEqualTo(2);
        assertThat(DAOArea_tallerkm10.recuperarId("PINTURA")).isEqualTo(2);
        assertThat(DAOArea_tallerkm10.recuperarId("MECANICA")).isEqualTo(1);
        assertThat(DAOArea_tallerkm10.recuperarId("NO EXISTE")).isZero();
        assertThat(DAOArea_tallerkm10.recuperarnombre(1)).isEqualTo("MECANICA");
        assertThat(DAOArea_tallerkm10.recuperarnombre(99)).isEmpty();
    }
}
