/*
 * Yes on the exit question ends the MIDlet; it runs in its own JVM (see the pom) since the game
 * cannot be used after it.
 */
import static org.junit.jupiter.api.Assertions.*;

import javax.microedition.lcdui.Form;

import org.junit.jupiter.api.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

    @Test
    void yesFromTheInGameMenuEndsTheMidlet() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        Emulator.press(c.fireKey, -7, c.upKey);
        assertEquals(7, GameCanvas.selRectPos);
        Emulator.press(c.fireKey);
        Emulator.waitFor(() -> Emulator.current() instanceof Form);
        Emulator.choose("Yes");
        Emulator.waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof JetAttack));
    }
}
