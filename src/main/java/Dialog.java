/*
 * Base for the game's dialogs: holds the Display it shows on and the listener that gets the index
 * of the chosen option, and shows its screen through display.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public abstract class Dialog {
    protected Display display;
    protected Displayable screen;
    private DialogListener listener;

    Dialog(Display display) {
        this.display = display;
    }

    public void setDialogListener(DialogListener l) {
        listener = l;
    }

    public void display() {
        display.setCurrent(screen);
    }

    protected void dismiss(int choice) {
        if (listener != null) listener.dialogDismissed(this, choice);
    }
}
