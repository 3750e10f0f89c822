/*
 * Runs the game as a MIDlet: startup shows the logo canvas, whose timer thread later asks for the
 * single GameCanvas, and the name-entry form and exit dialog both hand control back to that
 * canvas. Saving a name writes it through GameCanvas.gdm, reloads the records and switches the
 * shared static gameState to the high-score screen. Exiting goes through a confirmation dialog
 * whose answer arrives in dialogDismissed.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class JetAttack extends MIDlet implements CommandListener, DialogListener {

    private Form nameEntry_FORM;
    TextField highScoreName_TF;
    public Display display;
    public GameCanvas canvas;
    public LogoCanvas lg = null;

    private Command cmdSave;
    private ConfirmationDialog confirm;

    public JetAttack() {
        display = Display.getDisplay(this);
        lg = new LogoCanvas(this);
        nameEntry_FORM = new Form("    High Score    ");
        nameEntry_FORM.append("Please Enter Name");
        // Accepts at most 10 characters of any kind; its text is read only when Save is pressed.
        highScoreName_TF = new TextField("", "", 10, TextField.ANY);
        nameEntry_FORM.append(highScoreName_TF);
        // Save has the BACK type because commandAction reacts only to BACK commands.
        cmdSave = new Command("Save", Command.BACK, 1);
        nameEntry_FORM.addCommand(cmdSave);
        nameEntry_FORM.setCommandListener(this);
    }

    public void ShowForm() {
        display.setCurrent(nameEntry_FORM);
    }

    public void commandAction(Command c, Displayable d) {

        if (c.getCommandType() == Command.BACK) {
            // state 5 is the high score screen, state 1 the main menu
            if (GameCanvas.gameState == 5) {
                GameCanvas.selRectPos = 0;
                GameCanvas.gameState = 1;
                canvas.keyboardmode = false;
            } else {
                // From any other state, Save stores the typed name, writes the records, reloads
                // them and shows the high-score screen.
                GameCanvas.gdm.nameStr = highScoreName_TF.getString();
                GameCanvas.gdm.saveRecords();
                GameCanvas.gdm.GetRecords();
                GameCanvas.gameState = 5;
                canvas.ingame = false;
                canvas.keyboardmode = false;
                GameCanvas.selRectPos = 0;
            }
        }
        display.setCurrent(canvas);
        System.gc();
    }

    public void dialogDismissed(Dialog d, int c) {
        if (d == confirm) {
            // Choice 0 means yes, so the MIDlet ends; any other choice returns to the game canvas.
            if (c == 0) {
                destroyApp(true);
                notifyDestroyed();
            } else {
                display.setCurrent(canvas);
            }
        }
    }

    protected void startApp() {
        display.setCurrent(lg);
    }

    public void CreateGameCanvas() {
        // The logo timer calls this repeatedly; the null check keeps it to one GameCanvas.
        if (canvas == null) {
            canvas = new GameCanvas(this);
        }
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        System.gc();
        display.setCurrent(null);
    }

    public void exitMIDlet() {
        confirm = new ConfirmationDialog(display, "Do you want to exit?");
        confirm.setDialogListener(this);
        confirm.display();
    }
}
