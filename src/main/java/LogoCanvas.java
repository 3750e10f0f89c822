/*
 * Shows the title image with a loading bar while the game loads. A background thread wakes every
 * 150 ms. Once the title image has loaded, it creates the game canvas through the MIDlet and
 * repaints, so each frame redraws the bar from GameCanvas.loadedMedia and totalMedia. Painting
 * goes to an offscreen image first and is then copied to the screen in one step.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class LogoCanvas extends FullCanvas {

    Image offscreen, iglogo;
    int width;
    int height;
    boolean loaded = false;
    JetAttack parent;

    TimeTick timer;

    LogoCanvas(JetAttack parent) {
        width = getWidth();
        height = getHeight();

        this.parent = parent;
        timer = new TimeTick(this);
        timer.start();

        offscreen = Image.createImage(width, height);
        try {

            iglogo = Image.createImage( "/title1.png");

            // Set only after the image loads; while it is false, paint draws nothing into the
            // buffer and the timer never creates the game canvas.
            loaded = true;

        } catch (Exception e) {
            System.out.println("" + e);
        }
    }

    protected void paint(Graphics g) {
        Graphics original = g;
        if (offscreen != null) {
            g = offscreen.getGraphics();
        }

        if (loaded == true) {
            g.setColor(0, 0, 0);
            g.fillRect(0, 0, width, height);
            g.setClip(0, 0, width, height);

            g.drawImage(iglogo, 0, 0, Graphics.TOP | Graphics.LEFT);

            //Progress Bar

            g.setColor(255, 255, 255);
            g.fillRect(1, 58, 94, 5);
            g.setColor(255, 0, 0);
            // The red fill grows in steps of 94 / totalMedia pixels with integer division: with 10
            // media each loaded item adds 9 pixels, so 5 loaded gives 45.
            g.fillRect(1, 58, (94 / GameCanvas.totalMedia) * GameCanvas.loadedMedia, 5);

            g.setColor(0xfc, 0xff, 0x00);
            g.drawRect(1, 58, 94, 5);

        }

        if (g != original) {
            original.drawImage(offscreen, 0, 0, Graphics.TOP | Graphics.LEFT);
        }

    }

    private static class TimeTick extends Thread {

        private final LogoCanvas logo;

        public final void run() {
            // Loops until sleep is interrupted; nothing else ends the thread.
            do {
                try {
                    Thread.sleep(150L);
                } catch (Exception e) {
                    break;
                }
                if (logo.loaded == true) {
                    if (logo.parent.canvas == null) {
                        logo.parent.CreateGameCanvas();
                    }
                    logo.repaint();
                }

                logo.repaint();
            } while (true);
        }

        public TimeTick(LogoCanvas logoCanvas) {
            logo = logoCanvas;
        }
    }

    public void destroy() {
        System.gc();
    }
}
