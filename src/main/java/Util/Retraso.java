package Util;

import javax.swing.Timer;

/**
 * Runs a task once, on the Swing thread, the given milliseconds after the last call.
 */
public class Retraso {

    private Timer timer;

    public void ejecutarConRetraso(Runnable tarea, int milisegundos) {
        // Stopping the pending timer drops its task, so a burst of calls runs only the last one.
        if (timer != null) {
            timer.stop();
        }
        timer = new Timer(milisegundos, e -> tarea.run());
        timer.setRepeats(false);
        timer.start();
    }
}
