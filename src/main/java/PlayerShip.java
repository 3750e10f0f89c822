/*
 * Controls the player's jet: its position, its two-frame image, a small pool of reusable bullets,
 * and the lives, health and weapon level. Those last three are static so that other classes such
 * as PowerUp can change them. Update moves the ship by the current move code, fires when shooting
 * is set and respawns the ship. Draw paints the ship and every bullet. State 1 is normal, 2 is a
 * blinking phase after respawn, and 0 triggers a respawn while lives remain.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PlayerShip extends Sprite {

    GameCanvas parent;
    int totalFrames = 2;
    Image[] shipImgs, shipFireImgs;
    int currentFrame = 1, currentFFrame = 0;
    int speed;
    int move = 0;
    boolean shooting = false;
    int MaxBullets;
    int LastBullet;
    Bullet[] Bullets;
    static int Lives = 3;
    static int health = 0;
    static int weaponPower = 0;

    boolean blinkVisible = false;
    int count = 0, blinkFrames = 0;

    PlayerShip(GameCanvas gameCanvas) {
        parent = gameCanvas;

        try {
            speed = 10;
            shipImgs = new Image[totalFrames];
            shipImgs[0] = Image.createImage("/pship/jet0.png");
            shipImgs[1] = Image.createImage("/pship/jet2.png");



        } catch (Exception e) {
            System.out.println("ERROR" + e);
            System.out.println("ERROR LOADING PlayerSHIP Image");
        }

        // Size is measured from the first frame only.
        width = shipImgs[0].getWidth();

        height = shipImgs[0].getHeight();

        MaxBullets = 5;

        Bullets = new Bullet[MaxBullets];

        for (int i = 0; i < MaxBullets; i++) {
            Bullets[i] = new Bullet(parent);
        }

        Reset();
    }

    public void Reset() {
        Lives = 3;
        health = 10;
        weaponPower = 0;

        resetPos();
    }

    public void resetPos() {
        currentFrame = 1;
        currentFFrame = 0;
        move = 0;
        LastBullet = 0;
        shooting = false;
        x = parent.WIDTH / 2 - width / 2;
        // Centres the ship horizontally and puts it 15 pixels above the bottom edge; with a
        // 128-pixel-wide screen and a 16-pixel ship, x is 56.
        y = parent.HEIGHT - 15 - shipImgs[0].getHeight();
        state = 1;
    }

    public void Draw(Graphics g) {
        if (state == 1) {
            g.drawImage(shipImgs[currentFrame], x, y, Graphics.TOP | Graphics.LEFT);
            for (int i = 0; i < MaxBullets; i++) {
                Bullets[i].handle(g);
            }
        } else if (state == 2) {
            // blink after respawn
            if (blinkVisible) {
                g.drawImage(shipImgs[currentFrame], x, y, Graphics.TOP | Graphics.LEFT);
            }
            for (int i = 0; i < MaxBullets; i++) {
                Bullets[i].handle(g);
            }
            // Toggling on each draw shows the ship on every other frame; after 21 draws in state 2
            // it returns to state 1, where Sprite.checkCollision can hit it again.
            blinkVisible = !blinkVisible;
            blinkFrames++;
            if (blinkFrames > 20) {
                state = 1;
                blinkFrames = 0;
            }
        }

    }

    public void Update() {
        if (move > 0 && count < 5) {
            // Move codes are 1 up, 2 down, 3 right and 4 left, each by speed / 2, which is 5
            // pixels at speed 10; the bounds checks keep the ship within the screen margins.
            switch (move) {
                case 1:
                    currentFrame = 1;
                    if (y > 0) {
                        y -= (speed / 2);
                    }
                    break;
                case 2:
                    currentFrame = 1;

                    if (y < parent.HEIGHT - (height + 10)) {
                        y += (speed / 2);
                    }
                    break;
                case 3:
                    currentFrame = 0;

                    if (x < parent.WIDTH - (width + 5)) {
                        x += (speed / 2);
                    }

                    break;
                case 4:
                    currentFrame = 0;
                    if (x > 0) {
                        x -= (speed / 2);
                    }
                    if (x < 0) {
                        x = 0;
                    }
                    break;
            }
        } else if (count >= 5) {
            count = 0;
            currentFrame = 1;
        }
        if (shooting) {
            try {
                move = 0;
                // Bullets works as a ring: LastBullet wraps to slot 0 once it passes the last of
                // the MaxBullets slots.
                if (LastBullet >= MaxBullets) {
                    LastBullet = 0;
                }
                // Weapon level 0 fires a centre bullet if its slot is free, level 1 fires two
                // bullets from the ship's left and right edges, and level 2 fires all three.
                if ((weaponPower == 0 || weaponPower == 2)) // middle bullet
                {
                    if (Bullets[LastBullet].state == 0) {
                        Bullets[LastBullet].fire(x + width / 2, y, 0, -1, 0);
                        LastBullet = (LastBullet + 1) % MaxBullets;
                    }
                }
                if (weaponPower == 1 || weaponPower == 2) { // first power up, 2 cannons
                    Bullets[LastBullet].fire(x, y - 5, 0, -1, 0);
                    LastBullet = (LastBullet + 1) % MaxBullets;

                    Bullets[LastBullet].fire(x + width, y - 5, 0, -1, 0);
                    LastBullet = (LastBullet + 1) % MaxBullets;
                }
                shooting = false;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The ship re-enters in the blinking state 2.
        if (state == 0 && Lives > 0) {
            resetPos();
            state = 2;

        }
    }
}
