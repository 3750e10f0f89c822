/*
 * An enemy ship whose behaviour is chosen by its formation number. The constructor copies the
 * spawn position, speed and weapon, takes its size from the parent canvas image for its type, and
 * SetFormVars sets the flags for that formation. Each frame, Update moves the ship down or hovers
 * it, applies dispersal, zigzag and rebound steering, fires through frame counters and tests for a
 * crash into the player ship. Shots go into the parent's shared eweapons list, which is capped by
 * MaxEWeaponsOnScreen.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class EShip extends Sprite{
	GameCanvas parent;
	int shipType;
	int totalFrames=1;
	Image shipImg;
	Image[] shipImgs;
	Image[] shipFireImgs = null;
	int currentFrame = 0;
	int currentFFrame = 0;
	int speed = 0;
	int weapon = 0;
	int wspeed = 0;
	int formationType;
	boolean zigzag = false;
	boolean repos = false;
	boolean xrebounce = false;
	boolean yrebounce = false;
	boolean fireEnable = false;
	boolean disperse = false;
	boolean finalShip = false;
	int health = 0;
	int bulletHitCount = 0;
	int formMemNo = 0;
	int reboundFrames = 0;
	boolean blinkOn = false;

	int dx=1;
	int dy=1;

	int hoverFrames = 0;
	int holdfire = 0;
	int DelayBetweenFires = 0;
	int MaxDelayBetweenFires = 5;

	EShip(GameCanvas parent,int type, Image[] fImgs, int sx,int sy, int s, int wp, int ft, int fmno){
		this.parent = parent;
		x = sx;
		y = sy;
		speed = s;
		weapon = wp;
		shipType = type;
		shipFireImgs = fImgs;
		formMemNo = fmno;
		width = parent.eshipimgs[shipType].getWidth();
        height = parent.eshipimgs[shipType].getHeight();
        wspeed = 7 + GameCanvas.Level;
		state = 1;
		MaxDelayBetweenFires = 10;
		formationType = ft;
		SetFormVars();
	}

	/**
	 * Formation 0 starts firing only from level 3, and formations 1 and 2 from level 2; a number
	 * with no case keeps the constructor's MaxDelayBetweenFires of 10 and no flags.
	 */
	public void SetFormVars(){
		switch(formationType){
			case 0:
				if (GameCanvas.Level > 2) fireEnable = true;
				MaxDelayBetweenFires = 5;
				break;
			case 1:
				if (GameCanvas.Level > 1) fireEnable = true;
				MaxDelayBetweenFires = 5;
				break;
			case 2:
				if (GameCanvas.Level > 1) fireEnable = true;
				MaxDelayBetweenFires = 5;
				break;
			case 3:
				MaxDelayBetweenFires = 5;
			break;
			case 4:
				fireEnable = true;
				MaxDelayBetweenFires = 5;
			break;
			case 5:
				zigzag = true;
				fireEnable = true;
				bulletHitCount = 0;
				MaxDelayBetweenFires = 6;
				wspeed = 5;
			break;
			case 6:
				disperse = true;
				MaxDelayBetweenFires = 5;
				wspeed = 5;
				break;
			case 7:
				fireEnable = true;
				yrebounce = true;
				MaxDelayBetweenFires = 5;
				break;
			case 8:
				yrebounce = true;
				MaxDelayBetweenFires = 5;
				break;
			case 9:
				MaxDelayBetweenFires = 5;
				xrebounce = true;
			break;
			case 10:
				fireEnable = true;
				MaxDelayBetweenFires = 4;
				break;
			case 11:
				MaxDelayBetweenFires = 4;
				xrebounce = true;
				reboundFrames = 0;
			break;
			case 12:
				finalShip = true;
				health = 10;
				bulletHitCount = 0;
				MaxDelayBetweenFires = 0;
				wspeed = 5;
			break;
		}
	}

	public void Draw(Graphics g){
		if (state != 1) return;
		if (health == 5){
			// blink the ship every other frame
			blinkOn = !blinkOn;
		    if (blinkOn)	g.drawImage(parent.eshipimgs[shipType],x,y,Graphics.LEFT|Graphics.TOP);
		}else{
			g.drawImage(parent.eshipimgs[shipType],x,y,Graphics.LEFT|Graphics.TOP);
		}
		g.setColor(0x00FFFC00);
	}

	public void Update(){
		if (state != 1) return;
		// Formation 12 drops to y 10 and then hovers: hoverFrames counts frames and its 36th frame
		// sets holdfire to 30, so Fire is called on 5 of every 36 frames; the early return also
		// skips the player collision test.
		if (formationType == 12){
			if (y < 10) y += speed;
			else{
				hoverFrames++;
				holdfire--;
				if (hoverFrames > 35){
					holdfire = 30;
					hoverFrames = 0;
				}
				if (holdfire < 0){
					Fire();
				}
			}
			return;
		}
		// Formation 4 ignores dy and keeps falling; the others multiply by dy, which the zigzag
		// and rebound steps can flip to move them up.
		if (y < parent.HEIGHT){
			if (formationType == 4){
				y += speed;
			}else
				y += dy*speed;
		}else{
			if (repos) {
				y = -height + (-GameCanvas.Level * parent.HEIGHT/2);
				// The unsigned shift clears the sign bit, so the remainder is a column from 0 to
				// WIDTH-1.
				x = ((GameCanvas.random.nextInt()>>>1)%parent.WIDTH);
			}else
				state = 0;
		}
		// Past a third of the screen less 15 pixels, members 0 and 1 slide to a sixth of the width
		// either side of centre, and members 2 and 3 head diagonally to a sixth from either edge;
		// each clamps there and only then enables firing.
		if (disperse) {
			if (y > (parent.HEIGHT/3)-15){
				switch(formMemNo){
					case 0: //I
						if (x < parent.WIDTH/2+parent.WIDTH/6)
							x += speed/2;
						else{
							x = parent.WIDTH/2+parent.WIDTH/6;
							fireEnable = true;
						}
					break;
					case 1: //I
						if (x > parent.WIDTH/2 - parent.WIDTH/6)
							x -= speed/2;
						else{
							x = parent.WIDTH/2 - parent.WIDTH/6;
							fireEnable = true;
						}
					break;

					case 2: //diagonal
						if (x < parent.WIDTH - parent.WIDTH/6) {
							x += 3*speed;
						    y += speed;
						}
						else {
							x = parent.WIDTH - parent.WIDTH/6;
							fireEnable = true;
						}
					break;
					case 3: //diagonal
						if (x > parent.WIDTH/6) {
						x -= 3*speed;
					    y += speed+speed/2;
						}
						else {
							x = parent.WIDTH/6;
							fireEnable = true;
								}
					break;
				}
			}
		}
		if (zigzag){
			x += speed*dx;
			if (x >= parent.WIDTH - width || x <= 0) dx *= -1;
			if (y >= parent.HEIGHT-height) dy *= -1;
			if (y <= 0 && dy < 0) dy *= -1;
		}
		if (xrebounce){
			x += speed*dx;
			// Formation 11 reverses on every sixth frame whatever its position, swinging in place;
			// the other x-rebounding formations reverse at the side walls.
			if (formationType == 11){
				if (reboundFrames > 4) {
					reboundFrames = 0;
					dx *= -1;
				}else reboundFrames++;
			}else{
				if (x >= parent.WIDTH - width || x <= 0) dx *= -1;
			}
		}
		if (yrebounce){
			if (y >= parent.HEIGHT - height) dy = -1;
			if (y < 0 && dy < 0) dy = 1;
		}
		if (y > 0 && fireEnable) Fire();

		//collision with the player ship
		try{
		// A crash destroys this ship, clears the player's shots, costs a life and resets
		// weaponPower; health is refilled to 10 unless that was the last life, which sets
		// gameover.
		if (checkCollision(parent.pShip)){
			parent.addExplosion(parent.pShip.x+parent.pShip.width/2, parent.pShip.y+parent.pShip.height/2,1);
			parent.addExplosion(x,y,0);
			parent.playExpSnd();
			parent.removeAllBullets();
			parent.pShip.state = 0;
			PlayerShip.Lives--;
			PlayerShip.weaponPower = 0;
			if (PlayerShip.Lives == 0) {
					System.gc();
					GameCanvas.gameover = true;
			}else{
				PlayerShip.health = 10;
			}
			this.state = 0;
    }
    }catch(Exception e){e.printStackTrace();}
    }

    private void Fire(){
    DelayBetweenFires++;
    // With a limit of 5, a shot goes out on every sixth call; the counter resets only when the
    // shared list has room, so after a full list the next free slot is taken at once.
    if (DelayBetweenFires > MaxDelayBetweenFires) {
        if (parent.eweapons.size()<parent.MaxEWeaponsOnScreen){
			DelayBetweenFires = 0;
			if (weapon == 0){
				parent.eweapons.add(new EWeapon(parent,weapon,x+width/2, y+height-5, wspeed));
			}else
			if (weapon == 1){
				parent.eweapons.add(new EWeapon(parent,weapon,x+width/2, y+height-5, wspeed));
			}
		}
    }
    }
}
