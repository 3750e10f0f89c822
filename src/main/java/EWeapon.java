/*
 * An enemy shot that falls straight down by speed pixels on each move and is drawn from the parent
 * canvas's image array for type 0 or 1. fire places it and takes its size from the first type-0
 * image, so that image must exist before any shot is built. move tests for a hit on the player
 * ship first, then advances the shot or retires it below the bottom edge.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class EWeapon extends Sprite{
	int type = 0;
	static Image[] wpnType1Imgs;
	static Image[] wpnType2Imgs;
	static int wpn1TotalFrames = 0;
	static int wpn2TotalFrames = 0;
	int fcounter = 0;
	GameCanvas parent;
	int speed;
	EWeapon(GameCanvas parent){
		this.parent = parent;
		type = 0;
		fire(0,0, 0);
		speed = 0;
		state = 0;
	}

	EWeapon(GameCanvas parent,int weaponType, int startX, int startY, int fallSpeed){
		this.parent = parent;
        speed = fallSpeed;
		fire(startX,startY,weaponType);
	}
	static void Setup( Image[] i1, Image[] i2){
	  wpnType1Imgs = i1;
	  wpnType2Imgs = i2 ;
	  wpn1TotalFrames = 1;
	  wpn2TotalFrames = 1;
	}

	public void fire(int startX, int startY, int weaponType){
		x = startX;
		y = startY;
	 	state = 1;
	 	type = weaponType;
	 	width = parent.weapon1Imgs[0].getWidth();
	 	height = parent.weapon1Imgs[0].getHeight();
	 	fcounter = 0;
	 }

	 void Draw(Graphics g) {
	 		if (state == 0 ) return;
	 		if (type == 0) {
	 			g.drawImage(parent.weapon1Imgs[fcounter], x,y, Graphics.LEFT|Graphics.TOP);
	 		}else if (type == 1) {
	 			g.drawImage(parent.weapon2Imgs[fcounter], x,y, Graphics.LEFT|Graphics.TOP);
	 			}
	 	}

	 	public void move(){
			if (state != 1) return;
			try{
			if (checkCollision(parent.pShip)){
				// Each hit takes one health; only at zero does the player lose a life, and health
				// is refilled to 10 unless no lives remain.
				PlayerShip.health--;
				if (PlayerShip.health <= 0){
					parent.removeAllBullets();
					parent.pShip.state = 0;
					PlayerShip.Lives--;
					PlayerShip.weaponPower = 0;
					parent.playExpSnd();
					if (PlayerShip.Lives == 0) {
							GameCanvas.gameover = true;
					}else{
						PlayerShip.health = 10;
					}
				}
				parent.playExpSnd();
				state = 0;
			}
			if (y < parent.HEIGHT){
				y += speed;
			}else state = 0;
			}catch(Exception e){e.printStackTrace();}
		}
}
