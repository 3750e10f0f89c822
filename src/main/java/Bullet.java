/*
 * A player shot parked off-screen at -999 with state 0 until fire() sets its position and
 * per-frame step; each handle() then moves it by speed times the stored cos and sin values, draws
 * it, and parks it again once it leaves the 0 to 96 column range or crosses the top.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Bullet extends Sprite  {
	int mDirection = 3;
	int mSin;
	int mCos;
	GameCanvas parent;
	static int speed=0;
	static Image image = null;
	static void Setup(Image img){
		image = img;
	}
	public static void reset() {
		speed = 5;
	}

	Bullet(GameCanvas parent1){
		parent = parent1;
		speed  = 5;
		hide();
	}

	void draw(Graphics g)
	{

		g.drawImage(parent.bulletImg, x, y, Graphics.LEFT | Graphics.TOP);
	}

	public void hide(){
		x=-999;
		y=-999;
		state=0;
	}

	void handle(Graphics g){
		if (state == 0) return;
		 move();
		 draw(g);
	}

	public void fire(int startx, int starty, int cosval, int sinval, int direction){
		mDirection = direction;
		x = startx;
		y = starty;
		mSin = sinval;
		mCos = cosval;

		state = 1;
	}

	void move()
	{
		// With speed 5 and mCos -1, each move takes 5 pixels off x.
		x += speed*mCos;
		y += speed*mSin;

		if (x < 0 || x > 96 || y < 0) hide();
	}

}
