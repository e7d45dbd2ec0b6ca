/*
 * Shared helpers for the forms: number text in the 1.234,56 style, key filters for numeric fields,
 * dd/MM/yyyy dates, PDF export of a JTable, and storing a chassis image. cambDecimal and
 * cambNumero are inverse directions of the same format. mascaraDecimal regroups text while it is
 * typed. soloDecimales and soloEnteros are called from keyTyped listeners, as jTextFieldDouble
 * does. The two file-based methods each open a chooser, stop quietly on cancel, and report success
 * or failure in a dialog.
 */
package Util;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;

import jdbc.Conexion;

/**
 * General helpers of the forms. Amounts are written as "1.234,56": comma for decimals, dot for
 * thousands. Dates are written as dd/MM/yyyy.
 */
public class utGen {

    /**
     * The separators are set explicitly, so the output does not follow the default locale. The
     * pattern always gives two decimals and at least one whole digit: 1234.5 becomes "1.234,50"
     * and 0.004 becomes "0,00".
     */
    public String cambDecimal(double valor) {
        DecimalFormatSymbols simbolos = new DecimalFormatSymbols();
        simbolos.setDecimalSeparator(',');
        simbolos.setGroupingSeparator('.');
        return new DecimalFormat("#,##0.00", simbolos).format(valor);
    }

    /**
     * Reads back an amount written by cambDecimal; an empty text gives 0.
     */
    public double cambNumero(String texto) {
        // The dots are removed before the comma becomes a point. "1.234,56" turns into "1234,56"
        // and then "1234.56". Doing the comma first would create a dot that the next replace
        // deletes. Non-numeric text throws NumberFormatException to the caller.
        String numero = trim(texto).replace(".", "").replace(",", ".");
        return numero.isEmpty() ? 0 : Double.parseDouble(numero);
    }

    /**
     * Regroups the whole part of the text with dots as it is typed; what follows the comma stays.
     */
    public String mascaraDecimal(String texto) {
        // All existing dots are dropped first, so text that is already grouped can be regrouped.
        String numero = trim(texto).replace(".", "");
        int coma = numero.indexOf(',');
        StringBuilder entero = new StringBuilder(coma < 0 ? numero : numero.substring(0, coma));
        // The loop walks leftward in steps of three, so earlier insertions never shift later
        // positions. "1234567,8" gets a dot at 4 and then at 1, giving "1.234.567,8". The digit
        // check stops a dot from landing right after a leading sign: "-123" stays "-123".
        for (int i = entero.length() - 3; i > 0 && Character.isDigit(entero.charAt(i - 1)); i -= 3) {
            entero.insert(i, '.');
        }
        return entero + (coma < 0 ? "" : numero.substring(coma));
    }

    public void soloDecimales(KeyEvent evt) {
        char c = evt.getKeyChar();
        // Consuming the event in keyTyped drops the character. Letters, dots and minus signs are
        // rejected, while Backspace and other control keys still pass.
        if (!Character.isDigit(c) && c != ',' && !Character.isISOControl(c)) {
            evt.consume();
        }
    }

    public void soloEnteros(KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!Character.isDigit(c) && !Character.isISOControl(c)) {
            evt.consume();
        }
    }

    public String trim(String texto) {
        return texto == null ? "" : texto.trim();
    }

    public Date stringData(String fecha) throws ParseException {
        // A new formatter per call means no SimpleDateFormat state is shared between calls. Text
        // that does not start with the pattern throws ParseException.
        return new SimpleDateFormat("dd/MM/yyyy").parse(fecha);
    }

    public String dataString(Date fecha) {
        // A null date gives null, not an empty string.
        return fecha == null ? null : new SimpleDateFormat("dd/MM/yyyy").format(fecha);
    }

    /**
     * Writes the table as the user sees it (the columns with a width, the rows in view order) to
     * a PDF file chosen by the user, under the given title.
     */
    public void exportarTablaAPDF(JTable tabla, Component padre, String titulo) {
        JFileChooser selector = new JFileChooser();
        // The title is offered as the default file name.
        selector.setSelectedFile(new File(titulo.trim() + ".pdf"));
        if (selector.showSaveDialog(padre) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File archivo = selector.getSelectedFile();
        // ".pdf" is added when missing. The check ignores case, so "x.PDF" is kept as it is.
        if (!archivo.getName().toLowerCase().endsWith(".pdf")) {
            archivo = new File(archivo.getPath() + ".pdf");
        }
        List<Integer> columnas = new ArrayList<>();
        for (int c = 0; c < tabla.getColumnCount(); c++) {
            // Columns hidden by a zero width are left out of the PDF.
            if (tabla.getColumnModel().getColumn(c).getWidth() > 0) {
                columnas.add(c);
            }
        }
        try (FileOutputStream salida = new FileOutputStream(archivo)) {
            Document documento = new Document(PageSize.A4.rotate());
            PdfWriter.getInstance(documento, salida);
            documento.open();
            documento.add(new Paragraph(titulo.trim()));
            PdfPTable tablaPdf = new PdfPTable(columnas.size());
            for (int c : columnas) {
                tablaPdf.addCell(tabla.getColumnName(c));
            }
            // JTable.getValueAt takes view indexes, so the PDF keeps the table's current sort and
            // filter.
            for (int f = 0; f < tabla.getRowCount(); f++) {
                for (int c : columnas) {
                    Object valor = tabla.getValueAt(f, c);
                    tablaPdf.addCell(valor == null ? "" : valor.toString());
                }
            }
            documento.add(tablaPdf);
            // Closing the document writes the end of the PDF, so it must happen before
            // try-with-resources closes the stream.
            documento.close();
            JOptionPane.showMessageDialog(padre, "PDF GUARDADO EN " + archivo.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(padre, "ERROR AL EXPORTAR PDF");
        }
    }

    /**
     * Stores the bytes of an image file chosen by the user for the chassis.
     */
    public static void aGGImagenPorChasisEnApp(String chasis) {
        JFileChooser selector = new JFileChooser();
        selector.setFileFilter(new FileNameExtensionFilter("IMAGENES", "jpg", "jpeg", "png", "gif", "bmp"));
        if (selector.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        // Each confirmed choice inserts a new row for the chassis.
        try (Connection con = Conexion.conectar();
             PreparedStatement ps = con.prepareStatement("INSERT INTO imagen_chasis (ic_chasis, ic_imagen) VALUES (?, ?)")) {
            ps.setString(1, chasis);
            // The whole file is read into memory and bound as bytes.
            ps.setBytes(2, Files.readAllBytes(selector.getSelectedFile().toPath()));
            ps.executeUpdate();
            JOptionPane.showMessageDialog(null, "IMAGEN AGREGADA CON EXITO");
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "ERROR AL AGREGAR IMAGEN");
        }
    }
}
