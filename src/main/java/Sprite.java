/**
 * Base for game objects, holding position, size and state, with box collision against the ship
 * only while its state is 1, and against bullets.
 */
public class Sprite {
    int x, y, width, height;
    int state;

    boolean checkCollision(PlayerShip s) {
        if (s.state == 1) {
            return (((s.x + s.width > x) && (s.y + s.height > y) && (s.x < x + width) && (s.y < y + height)));
        } else {
            return false;
        }
    }

    boolean checkCollision(Bullet b) {
        if (b.y < y) {
            return false;
        }
        return ((b.x > x && b.x + b.width < x + width && b.y < y + height));
    }
}
