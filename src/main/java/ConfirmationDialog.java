/*
 * Asks a yes/no question on a Form: Yes reports choice 0 and No reports choice 1.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class ConfirmationDialog extends Dialog implements CommandListener {
    private Command cmdYes = new Command("Yes", Command.OK, 1);
    private Command cmdNo = new Command("No", Command.BACK, 1);

    ConfirmationDialog(Display display, String question) {
        super(display);
        // The title is always 'Exit', whatever question is passed; screen, set last, is what
        // Dialog.display shows.
        Form form = new Form("Exit");
        form.append(question);
        form.addCommand(cmdYes);
        form.addCommand(cmdNo);
        form.setCommandListener(this);
        screen = form;
    }

    public void commandAction(Command c, Displayable d) {
        // Any command but Yes, which here means No, reports 1; dismiss hands the choice on only
        // when a listener is set.
        dismiss(c == cmdYes ? 0 : 1);
    }
}
