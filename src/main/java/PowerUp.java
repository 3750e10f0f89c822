/*
 * Moves a collectable item down the screen in a looping path and applies its effect when the
 * player's ship touches it. ID picks the effect: 0 raises weapon power, or bullet speed and health
 * once already upgraded, and 1 adds a life; each also adds score scaled by the level. Once
 * collected, the item goes inactive and moves back to the top.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PowerUp extends Sprite {

    Image[] imgs;
    int dx = 1, dy = 1, speed, rspeed;
    GameCanvas parent;
    int frame = 0, count = 0;
    int ID = 0;

    PowerUp(int startX, int startY, int startSpeed, GameCanvas gameCanvas) {
        x = startX;
        y = startY;
        parent = gameCanvas;
        speed = startSpeed;
        width = parent.lifeImgs[0].getWidth();
        height = parent.lifeImgs[0].getHeight();

        if (x > parent.WIDTH / 2) {
            dx = 1;
        } else {
            dx = -1;
        }
        dy = 1;
        state = 0;
        rspeed = 2;
        resetpos();
    }

    public void resetpos() {
        // The unsigned shift makes the random value non-negative before the modulo; with WIDTH
        // 128, width 10 and 300 drawn, x is 300 % 128 - 10 = 34, and any x not past one width
        // becomes twice the width.
        x = (GameCanvas.random.nextInt() >>> 1) % parent.WIDTH - width;
        if (x <= width) {
            x = 2 * width;
        }
        y = 20;
    }

    public void Draw(Graphics g) {
        if (state == 1) {
            frame = (frame == 0) ? 1 : 0;
            g.drawImage(parent.lifeImgs[frame], x, y, Graphics.TOP | Graphics.LEFT);
        }
    }

    public void Move() {

        // Each 60-step cycle traces a loop: x returns to its start and y gains 30 pixels with
        // rspeed 2, then the reset step drops it a further speed + 1 and retires it below the
        // screen.
        if (count < 15) {
            x = x + rspeed;
            y = y + rspeed;
            count++;
        } else if (count >= 15 && count < 30) {
            x = x - rspeed;
            y = y + rspeed;
            count++;
        } else if (count >= 30 && count < 45) {
            x = x - rspeed;
            y = y - rspeed / 2;
            count++;
        } else if (count >= 45 && count < 60) {
            x = x + rspeed;
            y = y - rspeed / 2;
            count++;
        } else if (count >= 60) {
            count = 0;
            y = y + speed + 1;
            if (y > parent.HEIGHT) {
                state = 0;
            }
        }
        try {
            if (checkCollision(GameCanvas.pShip)) {
                state = 0;
                if (ID == 0) {
                    if (PlayerShip.weaponPower < 1) {
                        PlayerShip.weaponPower++;
                    } else {
                        Bullet.speed = Bullet.speed + 2;
                        PlayerShip.health = 10;
                    }
                    GameCanvas.Score = GameCanvas.Score + 50 * GameCanvas.Level;
                }
                if (ID == 1) {
                    //extra life
                    PlayerShip.Lives++;
                    GameCanvas.Score = GameCanvas.Score + 100 * GameCanvas.Level;
                }
                resetpos();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean checkCollision(PlayerShip s) {
        if (s.state != 0 && state != 0) {
            if (x > s.x && x + width < s.x + s.width && y + height > s.y && y < s.y + s.height)
            {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }
}
