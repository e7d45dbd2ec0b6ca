package Util;

import javax.swing.table.DefaultTableModel;

/**
 * The shared table model of the listings: no cell can be edited.
 */
public class TableModel extends DefaultTableModel {

    @Override
    public boolean isCellEditable(int row, int column) {
        // With no editor to start, a double click goes to the tables' own mouse listeners.
        return false;
    }
}
