/*
 * Receives the answer of a Dialog: the dialog itself and the index of the chosen option.
 */
public interface DialogListener {
    void dialogDismissed(Dialog d, int c);
}
