package Util;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * The renderer of the listings' tables; it shows each value as text.
 */
public class RenderGenerico extends DefaultTableCellRenderer {
}
