/*
 * A Vector of EShip objects that the canvas drives as a group: move calls each ship's Update, draw
 * paints each ship, and checkBulletHits tests every live player shot against every ship and then
 * drops ships whose state is 0. DeadEShips is static, so the kill count is shared by all instances
 * and is reset only by clear.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

class EShipVector extends Vector{
    static int DeadEShips = 0;
    GameCanvas parent;

    EShipVector(GameCanvas parent) {
       this.parent = parent;
    }

    public void checkBulletHits(Bullet[] shots, int totalBullets ){
         try{
            for(int j=0; j<size(); j++){
                for (int i = 0; i<totalBullets; i++){
                    EShip shp = (EShip)elementAt(j);
		             if ((shots[i].state == 1 && shp.checkCollision(shots[i]))){
		               	  // A ship at health 0 dies for 100 points, and otherwise loses one health
		               	  // for 50 points, so a formation-12 ship starting at 10 dies on the
		               	  // eleventh hit.
		               	  if (shp.health == 0)  {
		               	  	GameCanvas.Score += 100;
		               	  	parent.addExplosion(shp.x+shp.width/2, shp.y+shp.height, 0);
		                      shp.state = 0;
		                      DeadEShips++;
		               	      parent.playExpSnd();

		               	  }
		               	  else{
                               parent.addExplosion(shots[i].x, shots[i].y, 0);
		               	  	shp.health--;
		               	  	 GameCanvas.Score += 50;
		               	 	parent.playExpSnd();
		               	  }
		                  // Hiding the shot sets its state to 0, so it is skipped for the
		                  // remaining ships.
		                  shots[i].hide();
		                  System.gc();
		             }
                }
            }
            }catch(Exception e){e.printStackTrace();}

             try{
		       for (int j=0;j<size(); j++){
		            if (((EShip)elementAt(j)).state == 0) {
		               removeElementAt(j--);
		               System.gc();
		            }
		       }
		   }catch(Exception e){e.printStackTrace();}
	}

	public void draw(Graphics g){
		for (int i = 0; i<size(); i++) ((EShip)elementAt(i)).Draw(g);
	}

	public void add(EShip b){
		addElement(b);
	}

	public void clear(){
		removeAllElements();
		DeadEShips = 0;
	}
	public void delete(EShip b){
		removeElement(b);
		System.gc();
	}

	 public void move(){
		for (int i = 0; i<size(); i++) ((EShip)elementAt(i)).Update();
	 }

  }
