/*
 * Holds one area row, its id_taller number and its at_nombre name, which DAOArea_tallerkm10 reads
 * from and writes to area_tallerkm10.
 */
package Model;

public class Area_tallerkm10VO {

    private int id_taller; //contador 
    private String at_nombre; //nombre del area de trabajo

    public Area_tallerkm10VO() {
    }

   
    public int getId_taller() {
        return id_taller;
    }

    public void setId_taller(int id_taller) {
        this.id_taller = id_taller;
    }

    public String getAt_nombre() {
        return at_nombre;
    }

    public void setAt_nombre(String at_nombre) {
        this.at_nombre = at_nombre;
    }

    
  

}
