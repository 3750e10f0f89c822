/*
 * Test helper: starts JetAttack once per test JVM in MicroEmulator's headless host (record stores
 * in memory), waits for the logo canvas to hand over to the game canvas, then stops the game's
 * timer so each test drives the ticks, frames and keys itself.
 */
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Emulator {
    static GameCanvas canvas;
    static JetAttack midlet;
    private static Graphics screen;

    static synchronized GameCanvas start() throws Exception {
        if (canvas == null) {
            org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "JetAttack"});
            waitFor(() -> GameCanvas.gdm != null && GameCanvas.medialoaded && GameCanvas.gdm.owner.parent.lg == null);
            canvas = GameCanvas.gdm.owner;
            midlet = canvas.parent;
            canvas.timer.interrupt();
            canvas.timer.join(5000);
            waitFor(() -> midlet.display.getCurrent() == canvas);
            screen = Image.createImage(canvas.WIDTH, canvas.HEIGHT).getGraphics();
        }
        return canvas;
    }

    /** Puts the game on the main menu's first row, as after leaving the title screen. */
    static GameCanvas mainMenu() throws Exception {
        start();
        if (current() != canvas) midlet.display.setCurrent(canvas);
        waitFor(() -> current() == canvas);
        GameCanvas.gameState = 1;
        GameCanvas.selRectPos = 0;
        GameCanvas.gameover = false;
        canvas.scroll = 0;
        canvas.ingame = false;
        canvas.keyboardmode = false;
        return canvas;
    }

    static void press(int... keys) {
        for (int k : keys) {
            canvas.keyPressed(k);
            canvas.keyReleased(k);
        }
    }

    /** One timer tick of play. */
    static void tick() throws Exception {
        Method m = GameCanvas.class.getDeclaredMethod("UpdateGame");
        m.setAccessible(true);
        m.invoke(canvas);
    }

    static void frame() {
        canvas.paint(screen);
    }

    /** Ticks and paints until the banner of a new level is gone. */
    static void skipBanner() throws Exception {
        for (int i = 0; i < 20 && GameCanvas.EnterLevel; i++) frame();
    }

    static String output(Runnable r) {
        PrintStream old = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        System.setOut(new PrintStream(b, true));
        try {
            r.run();
        } finally {
            System.setOut(old);
        }
        return b.toString();
    }

    static Displayable current() {
        return midlet.display.getCurrent();
    }

    /** Chooses the command with this label on the current screen, as the soft key does. */
    static void choose(String label) throws Exception {
        waitFor(() -> current() != canvas);
        Displayable d = current();
        Method cmds = Displayable.class.getDeclaredMethod("getCommands");
        Method lis = Displayable.class.getDeclaredMethod("getCommandListener");
        cmds.setAccessible(true);
        lis.setAccessible(true);
        for (Object c : (Vector) cmds.invoke(d)) {
            if (((Command) c).getLabel().equals(label)) {
                ((CommandListener) lis.invoke(d)).commandAction((Command) c, d);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + d);
    }

    interface Condition { boolean holds() throws Exception; }

    static void waitFor(Condition c) throws Exception {
        for (int i = 0; i < 300 && !c.holds(); i++) Thread.sleep(100);
        if (!c.holds()) throw new AssertionError("condition not reached in 30 s");
    }
}
