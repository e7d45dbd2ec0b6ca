package Util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * A text field for decimal amounts: only the keys that utGen.soloDecimales lets through are typed.
 */
public class jTextFieldDouble extends JTextField {

    private final utGen ut = new utGen();

    public jTextFieldDouble() {
        // Only typed keys are filtered. Pasted text and setText are not checked, so readers still
        // parse the text.
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
    }
}
