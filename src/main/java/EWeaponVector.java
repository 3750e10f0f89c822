/*
 * A Vector of enemy shots that the canvas updates as a group: move advances each shot and removes
 * those whose state fell to 0, and checkBulletHits lets a live player shot destroy an enemy shot
 * it overlaps, hiding the shot, removing the enemy shot and drawing an explosion.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

class EWeaponVector extends Vector{
    GameCanvas parent;

    EWeaponVector(GameCanvas parent) {
       this.parent = parent;
    }

    public void checkBulletHits(Bullet[] shots, int totalBullets){
       try{
           for(int j=0; j<size(); j++){
                for (int i = 0; i<totalBullets; i++){
                     EWeapon wp = (EWeapon)elementAt(j);
                   if ((shots[i].state == 1 && wp.checkCollision(shots[i]))){
                      // The explosion is centred across the shot and placed one shot height above
                      // its top edge.
                      parent.addExplosion(wp.x+wp.width/2, wp.y-wp.height,0);
                      shots[i].hide();
                      wp.state = 0;
                      removeElementAt(j--);
                      break;
                 }
                }
           }
       }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void draw(Graphics g){
        for (int i = 0; i<size(); i++) ((EWeapon)elementAt(i)).Draw(g);
    }

    public void add(EWeapon b){
        addElement(b);
    }

    public void clear(){
        removeAllElements();
        System.gc();
    }
    public void delete(EWeapon b){
        removeElement(b);
    }

    public void setZigZag(boolean p){
    }

   public void move(){
        for (int i = 0; i<size(); i++){
            ((EWeapon)elementAt(i)).move();
            //remove the ones that left the screen or hit the player
            if (((EWeapon)elementAt(i)).state == 0) {
                removeElementAt(i--);
            }
        }
    }

}
