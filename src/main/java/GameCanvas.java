/*
 * Runs a full-screen vertical shooter on the FullCanvas base class. A timer thread ticks every 150
 * ms: while gameState is 4 it advances play through UpdateGame, and on every tick it requests a
 * repaint. paint dispatches on gameState to draw the title, a menu, help, controls, high score,
 * settings, about or a game frame, and keyPressed changes gameState, the menu selection or the
 * player ship's move and shooting flags. InitLevel sets per-level spawn limits, DeployEShips picks
 * a formation and CreateFormation adds its ships to eships. The constructor sets medialoaded only
 * after all images and text are loaded, and the timer makes this canvas current only once that
 * flag is true. Much of the game and menu state is held in static fields.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GameCanvas extends FullCanvas
{
    /**
     * Screen selector read by paint, keyPressed and the timer: 0 title, 1 main menu, 2 help, 3
     * controls, 4 play, 5 high score, 25 in-game menu, 88 about, 1001 settings. UpdateGame only
     * runs while it is 4, so any other value pauses play.
     */
    public static int   gameState               = 0;
    /**
     * Device key codes for the game actions, looked up once in the constructor. keyPressed
     * compares incoming codes against these as well as against fixed number keys and raw negative
     * codes.
     */
    protected int fireKey,leftKey,rightKey;
    protected int upKey,downKey;
    public int   WIDTH,HEIGHT;
    Image       offscreen;
    GameTimer   timer;
    /**
     * Owning MIDlet. This class uses it to switch the display to the canvas, to show its form
     * after a recorded game over and to exit from the menus.
     */
    public JetAttack parent;
    static final int TOTAL_MENU_ITEM = 6;
    /**
     * Index of the highlighted row in whichever menu is showing: 0..6 in the main menu, 0..7 in
     * the in-game menu and 0..2 in settings. Each screen change resets it or restores it to the
     * row that opened the screen.
     */
    public static int   selRectPos              = 0;

    /**
     * Level counts up from 1 through InitLevel and also sets how far distance must run before the
     * level ends. Score is drawn by the scoreboard and compared with rscore at game over. Wave is
     * only reset by newGame.
     */
    static int Level                        = 0;
    static int Wave                         = 0;
    static int Score                        = 0;
    /**
     * Set when a game starts from either menu. Help, controls, about, high score and settings read
     * it to decide whether to return to the in-game menu (25) or the main menu (1).
     */
    boolean    ingame                           = false;
    static Random   random                              = null;
    static PlayerShip pShip                            = null;
    public EShipVector eships = null;
    /**
     * Spawn limits set by InitLevel. DeployEShips adds a formation only when the field is empty,
     * or when fewer than MaxEShipsOnScreen ships exist and DelayBetweenEShips, counted up once per
     * tick, has passed MaxDelayBetweenEShips.
     */
    public int MaxEShipsOnScreen;
    public int MaxEShipsOnThisLevel;
    public int NumEShipsKilled;
    public int NumEShipsToBeDeployedAtATime;
    public int DelayBetweenEShips;
    public int MaxDelayBetweenEShips;
    /**
     * Added to every formation's base vertical speed of 2 or 3. InitLevel caps it at 4.
     */
    public int eShipYSpeed=0;
    public EWeaponVector eweapons;
    public int MaxEWeaponsOnScreen=50;
    /**
     * Pick-ups. DrawGame draws and moves each one while its state is 1 and sets it to null when
     * the state changes. newGame clears both.
     */
    public PowerUp PUP=null;
    public PowerUp  oneUP=null;
    /**
     * Upper end for the random formation choice in DeployEShips. The chosen index can equal this
     * value when the repeat-avoiding bump pushes it up by one.
     */
    public static int maxFormType=0;
    public int MaxExplosions;
    public int LastExplosion;
    SoundPlayer gamesnds;
    /**
     * Sound switch. Every play call in this class checks it first, and each toggle is stored
     * through gdm.saveSettings(0, 1 or 0).
     */
    public static boolean sndEnable=true;

    
    /**
     * Row offset shared by every scrolling screen. A list row is drawn at its base y plus 10*(row
     * - scroll), and each screen's key handler clamps the value to its own range.
     */
    int scroll                              = 0;
    Image        Select;
    Image        Exit;
    Image        menu;
    Image        india;
    /**
     * Digit images used by DrawDigit to draw the score and lives count.
     */
    private Image Zero,One,Two,Three,Four,Five,Six,
                  Seven,Eight,Nine;
    static GameDataManager gdm=null;
    /**
     * High-score name and score. DrawHighScore shows "No records" when rname is null. The
     * game-over handler compares Score against rscore and overwrites rscore when the new score is
     * taken.
     */
    static String rname=new String();
    static int rscore=0;
    /**
     * Set after a game over whose score is taken as a record. While it is true, DrawGame calls
     * parent.ShowForm() on every frame and the play key handling ignores keys.
     */
    boolean keyboardmode=false;
    boolean first=false;
    /**
     * Allows the oneUP pick-up to appear at most once per level. newGame and InitLevel clear it,
     * and DrawGame sets it when it spawns oneUP.
     */
    static boolean LevelOneUpCreated=false;
    /**
     * Phase flags for play. UpdateGame skips ship logic while EnterLevel or levelComplete is set.
     * DrawGame clears EnterLevel after the banner and clears levelComplete when the next level
     * starts. gameover is cleared only by newGame or the game-over key handler.
     */
    public static boolean gameover=false;
    public static boolean EnterLevel=false;
    public static boolean levelComplete = false;

    boolean sPP=false;
    boolean fPP=false;


    boolean bannerVisible;
    int enterLevelCounter=0;

    /**
     * Vertical offset of the scrolling background. It starts at -65, grows by 3 each game frame
     * and wraps back to -65 once it reaches 0.
     */
    int bgY = -65;
    /**
     * Timer ticks since newGame, counted even during the banner and the level-end fly-out.
     * InitLevel does not reset it, so the level-end threshold Level*200 rises by 200 each level.
     */
    static int distance = 0;
    /**
     * Toggled on every game-over frame, so "Press Key 5" shows on alternate frames.
     */
    boolean gameOverBlink =false;
    boolean finalShip = true;
    /**
     * Formation index deployed most recently. InitLevel resets it to 0, so a first pick of 0 on a
     * new level is bumped to 1.
     */
    static int LastFormation=0;
    int fortype=0;
    int adrst=0;
    /**
     * Key latch. keyPressed acts only while it is 0 and then sets it to 1, and keyReleased clears
     * it. As a result, only one press is handled per release.
     */
    static int keyLatch=0;
    int cpage=0;
    int helppage=0;
    /**
     * Text entries read from /about.txt and /help.txt, one entry per '~'-terminated segment. The
     * drawing loops stop at the first null slot or at the array length of 30 or 40.
     */
    String abtTextarr[] = new String[30];
    String helpTextarr[] = new String[40];

    /**
     * Value that LoadMedia finally gives loadedMedia, whether or not every image loaded.
     */
    public static int totalMedia=48;


    public static int loadedMedia=0;
    /**
     * Set at the end of the constructor. The timer keeps this canvas off the display until it
     * becomes true.
     */
    public static boolean medialoaded=false;
//LOAD MEDIA

    public Image title;
    public Image gameOverImg;
    
    public Image[] expImgsType1;
    public Image[] expImgsType2;
    public Image[] expImgsType3;

    /**
     * Nine enemy sprites loaded from /eship/dr1.png to dr9.png into indices 0 to 8, one for each
     * sprite type that CreateFormation uses.
     */
    public Image eshipimgs[];
    public Image bulletImg;
    public Image weapon1Imgs[];
    public Image weapon2Imgs[];

    public Image lifeImg;
    public Image life1Img;

    public Image powerImgs[];
    public Image lifeImgs[];
    Image targImg ;
    Image bg;

    /**
     * Plays the explosion sound only when sndEnable is true.
     */
    public void playExpSnd()
    {
        if(sndEnable)
            gamesnds.playExpo();
        
    }
    /**
     * Sets the owner and starts the timer first, so ticks and repaints run while the media loads.
     * Screen size and key codes are read before LoadMedia because the off-screen buffer is sized
     * from WIDTH and HEIGHT. medialoaded is set last, and the timer waits for it before switching
     * the display.
     */
    public GameCanvas(JetAttack parent)
    {
        this.parent = parent;
        timer = new GameTimer(this);
        timer.start();
        random=new Random();
        WIDTH=this.getWidth();
        HEIGHT=this.getHeight();
        // getKeyCode turns each abstract game action into this device's key code. keyPressed
        // checks these alongside fixed number keys.
        fireKey=this.getKeyCode(FIRE);
        leftKey=this.getKeyCode(LEFT);
        rightKey=this.getKeyCode(RIGHT);
        upKey=this.getKeyCode(UP);
        downKey=this.getKeyCode(DOWN);

        LoadMedia();
          InitGameVariable();
          // Set only after both loading and InitGameVariable have returned, so the timer never
          // shows the canvas with these objects still missing.
          medialoaded=true;

    }


    public void InitGameVariable()
    {
            // Creates the record manager and reads stored records and settings. It then creates
            // the sound player, the enemy list, the player ship and the enemy weapon list. The
            // constructor calls this once, after LoadMedia.
            gdm=new GameDataManager(this);
            gdm.GetRecords();
            gdm.getSettings();
            gamesnds=new SoundPlayer(parent);

            eships=new EShipVector(this);

            pShip=new PlayerShip(this);
            eweapons=new EWeaponVector(this);
    }



    public void newGame()
    {
        // Resets the run's counters and flags, hides the player's bullets and drops both pick-ups.
        // InitLevel then raises Level from 0 to 1, and EnterLevel starts the level banner.
        Level=0;
        distance=0;
        Wave=0;
        Score=0;
        LevelOneUpCreated = false;
        gameover=false;
        pShip.Reset();
        Bullet.reset();
        removeAllBullets();
        removeAllExplosions();
        PUP=null;
        oneUP=null;
        InitLevel();
        EnterLevel=true;
    }

    public void InitLevel()
    {
        
        // Raises Level, then loads its spawn settings. Example for level 2: 12 ships on screen,
        // formations 0..3, a new formation every 65 ticks and vertical speed +1. Levels above 10
        // use the default row, which matches levels 9 and 10.
        Level++;
        LastFormation=0;
        LevelOneUpCreated = false;
        fPP = sPP = false;
        switch(Level)
        {
            case 1: eShipYSpeed=0;MaxEShipsOnScreen=8;maxFormType=2;
                    MaxDelayBetweenEShips =60;
                    break;
            case 2: eShipYSpeed=1;MaxEShipsOnScreen=8 + 4;maxFormType=3;
                    MaxDelayBetweenEShips = 65;
                    break;
            case 3: eShipYSpeed=0;MaxEShipsOnScreen=8 + 4 + 4;maxFormType=4;
                    MaxDelayBetweenEShips = 60;
                    break;
            case 4: eShipYSpeed=0;MaxEShipsOnScreen=8 + 4 + 4;maxFormType=5;
                    MaxDelayBetweenEShips = 50;
                    break;
            case 5: eShipYSpeed=0;MaxEShipsOnScreen=8 + 4 + 4 + 4;maxFormType=6;
                    MaxDelayBetweenEShips = 50;
                    break;
            case 6: eShipYSpeed=0;MaxEShipsOnScreen=8 + 4 + 4 + 4;maxFormType=6;
                    MaxDelayBetweenEShips = 60;
                    break;
            case 7: eShipYSpeed=0;MaxEShipsOnScreen=8 + 4 + 4 + 4;maxFormType=6;
                    MaxDelayBetweenEShips = 55;
                    break;
            case 8: eShipYSpeed=0;MaxEShipsOnScreen=8 + 4 + 4 + 4;maxFormType=6;
                    MaxDelayBetweenEShips = 55;
                    break;
            case 9: eShipYSpeed=0;MaxEShipsOnScreen=8 + 4 + 4 + 4;maxFormType=6;
                    MaxDelayBetweenEShips = 50;
                    break;
            case 10:eShipYSpeed=0;MaxEShipsOnScreen=8 + 4 + 4 + 4;maxFormType=6;
                    MaxDelayBetweenEShips = 50;
                    break;
            default:eShipYSpeed=0;MaxEShipsOnScreen=8 + 4 + 4 + 4;maxFormType=6;
                    MaxDelayBetweenEShips = 50;
                    break;
        }

        // Keeps the spawn gap at 20 ticks or more and the extra vertical speed at 4 or less,
        // whatever the table sets.
        if(MaxDelayBetweenEShips < 20)
            MaxDelayBetweenEShips=20;
        // Starting the counter at the maximum means the first DeployEShips call already passes it.
        // Enemies and their weapons are then cleared so the new level starts empty.
        DelayBetweenEShips=MaxDelayBetweenEShips;
        NumEShipsKilled=0;
        if(eShipYSpeed> 4)
            eShipYSpeed= 4;
        eships.clear();
        eweapons.clear();
        LastExplosion=0;
        System.gc();
    }

    protected void hideNotify()
    {
        // When the canvas is hidden during play or the in-game menu, the game stops on the in-game
        // menu. From any other screen it falls back to the main menu. serviceRepaints makes that
        // screen paint before the method returns.
        if(gameState==4 || gameState==25)
            gameState = 25;
        else
            gameState = 1;
        repaint();
        serviceRepaints();
    }

// PAINT & DRAW
    public void paint(Graphics g)
    {
        // Keeps the real Graphics. When an off-screen image exists, all drawing goes into it and
        // is copied to the screen at the end. The clip is reset to the whole screen first. Each
        // gameState value picks one draw method, and other values draw nothing.
        Graphics dbg = g;

        if (offscreen != null) //draw into the offscreen buffer if one was created
            g = offscreen.getGraphics();
        g.setClip(0,0,WIDTH,HEIGHT);

        switch(gameState)
        {
            case 0:
                   // The background music call is repeated on every repaint of the title screen
                   // while sound is enabled.
                   if(sndEnable)
                            gamesnds.playBg();
                   DrawTitle(g);
                   break;
            case 1: drawMenu(g);break;
            case 2: DrawHelp(g);break;
            case 3: DrawControls(g);break;
            case 4: DrawGame(g);break;
            case 5: DrawHighScore(g);break;
            case 25:DrawSubMenu(g);break;
            case 88:DrawCredits(g);break;
            case 1001: DrawSettings(g);break;
        }
        g.setColor(0xFFFFFF);

        if(g != dbg) //copy from offscreen to real graphics obj
            dbg.drawImage(offscreen,0,0,Graphics.LEFT | Graphics.TOP);
    }



    /**
     * Draws one play frame and also advances state that moves once per paint rather than once per
     * tick: background scroll, pick-up movement, the banner countdown and the level-end fly-out
     * with its move to the next level. Ship and enemy logic runs in UpdateGame. Drawing order puts
     * the background first, then pick-ups, the player, the banner, enemies and enemy weapons, with
     * the level and game-over overlays and the scoreboard on top.
     */
    private void DrawGame(Graphics g)
    {
        // SKY
        g.setColor(102,102,102);
        g.fillRect(0, 0, WIDTH, HEIGHT );

        //BG draws
        g.drawImage(bg, 0, bgY, Graphics.LEFT|Graphics.TOP);
        // Two copies of the background are drawn 65 pixels apart. bgY runs -65, -62, ... -2, and
        // the next step to 1 resets it to -65, so the strip moves down 3 pixels per frame without
        // a gap.
        g.drawImage(bg, 0, bgY+65, Graphics.LEFT|Graphics.TOP);
        bgY += 3;
        if (bgY >= 0) {
            bgY = -65;
        }

        if(this.oneUP!=null)
        {
            // State 1 means the pick-up is active. Any other state drops the reference so the
            // object can be collected.
            if(oneUP.state == 1)
            {
                oneUP.Draw(g);
                 oneUP.Move();
            }
            else
                oneUP=null;

            System.gc();
        }


        if(this.PUP!=null)
        {
            if(PUP.state==1)
            {
                    PUP.Draw(g);
                    PUP.Move();
            }
            else
                PUP=null;

            System.gc();
        }


        pShip.Draw(g);

        // The banner text is drawn only on alternate frames. enterLevelCounter is tested before it
        // is incremented, so the banner ends on the frame where it was already 11, which is the
        // twelfth painted frame.
        if(EnterLevel)
        {
            g.setColor(255, 255, 255);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
            if(bannerVisible)
            g.drawString("Entering Level "+Level,WIDTH/2,HEIGHT/2,Graphics.HCENTER | Graphics.TOP);
            bannerVisible=!bannerVisible;
            if(enterLevelCounter++>10)
                   {
                    EnterLevel=false;
                    enterLevelCounter=0;
                   }
        }
        eships.draw(g);
        eweapons.draw(g);

        // Spawns the oneUP pick-up on a painted frame where distance is a multiple of 150, at most
        // once per level. Example: level 1 can get it at distance 150. Level 2 begins after
        // distance passes 200, so its chance comes at 300.
        if (distance % 150 == 0 && this.oneUP == null && LevelOneUpCreated == false) {
            oneUP = new PowerUp(25, 0, 2, this);
            oneUP.state = 1;
            oneUP.ID = 1;
            LevelOneUpCreated = true;
        }


        if(levelComplete)
        {
            g.setColor(255, 255, 255);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
            g.drawString("Level Completed",WIDTH/2,HEIGHT/2,Graphics.HCENTER | Graphics.TOP);
            // Level-end fly-out: the ship climbs by its speed each frame until y is -50 or less.
            // The next level is then set up, its banner restarted and the ship put back at its
            // start position.
            if(pShip.y > -50)
                    pShip.y -= pShip.speed;
            else
                   {
                    levelComplete=false;
                    InitLevel();
                    EnterLevel=true;
                    pShip.resetPos();
                    enterLevelCounter = 0;
                   }
            System.gc();
        }


        if(gameover)
        {
            // Game-over image centred on the screen, with a blinking prompt 15 pixels below the
            // centre.
            g.drawImage(gameOverImg,WIDTH/2 - gameOverImg.getWidth()/2,
                        HEIGHT/2 - gameOverImg.getHeight()/2,Graphics.LEFT|Graphics.TOP);
            g.setColor(255,255,255);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
            if(gameOverBlink)
                g.drawString("Press Key 5",WIDTH/2,HEIGHT/2+15,Graphics.HCENTER | Graphics.TOP);
            gameOverBlink = !gameOverBlink;
        }

            // After a recorded game over, the owner's form is requested on every frame while
            // keyboardmode stays set.
            if(keyboardmode)
            {
                if(first)
                {
                    first=false;

                }
                parent.ShowForm();
            }

            DrawScoreBoard(g);
    }
// MOVE & UPDATE
    private void UpdateGame()
    {
        // Runs once per timer tick in play. Ship update, spawning, movement and hit checks are
        // skipped during the banner and the fly-out, but distance still counts. Enemy ships are
        // moved before their hits against the player's bullets are checked, and enemy weapons are
        // handled the same way.
        System.gc();
        if(!EnterLevel && !levelComplete)
            {
             pShip.Update();
             DeployEShips();
             eships.move();
             eweapons.move();
            //CHECK BULLET HITS FOR EACH EFORM
            eships.checkBulletHits(pShip.Bullets,pShip.MaxBullets);

            //CHECK BULLET HITS FOR EACH EWEAPON
            eweapons.checkBulletHits(pShip.Bullets,pShip.MaxBullets);
            }

        distance++;

        // Ends the level once distance passes Level*200, for example at distance 601 on level 3.
        // Bullets, enemies and enemy weapons are cleared for the fly-out. With no lives left this
        // branch never fires, so the level does not complete.
        if(distance > Level*200)
        {
                if(PlayerShip.Lives>0)
                {
                	levelComplete = true;
                    removeAllBullets();
                    eships.clear();
                    eweapons.clear();
                }
        }
    }



    /**
     * Counts the spawn delay each tick and deploys when the field is empty, or when the delay has
     * passed the level maximum and there is room on screen. The index is random in
     * 0..maxFormType-1, bumped by one if it equals the last formation, and reset to 0 only if it
     * then exceeds maxFormType. Level 1 example: picks are 0 or 1, and after formation 1 a pick of
     * 1 becomes 2, so formations 0, 1 and 2 can all appear.
     */
    private void DeployEShips()
    {
        int formation=0;
        DelayBetweenEShips++;
        if(eships.size() == 0 || (DelayBetweenEShips > MaxDelayBetweenEShips &&
                                  eships.size() < MaxEShipsOnScreen))
                {
                        DelayBetweenEShips = 0;
                        // The unsigned shift clears the sign bit, so the remainder is in
                        // 0..maxFormType-1.
                        formation= (random.nextInt() >>> 1) %  maxFormType  ;
                        if(formation < 0)
                            formation *= -1;
                        if(formation == LastFormation)
                            formation++;
                        if(formation > maxFormType)
                            formation = 0;
                        LastFormation = formation;
                       CreateFormation(formation);

                }
    }

//FORMATION FUNCTIONS
    private void CreateFormation(int formType) {
        // Adds the ships of one formation to eships. Every ship starts at or above the top edge (y
        // at most 0) and is placed by formType. Each EShip receives a sprite type, start x and y,
        // a vertical speed of 2 or 3 plus eShipYSpeed, a shifting flag, the formation id and its
        // index within the formation. Example: formation 1 on level 2 moves at 3 + 1 = 4.
        int i = 0, type = 0;
        int shifting = 0;
        switch (formType) {
            // One ship at x WIDTH/2 - 20, y -32.
            case 12://SINGLE SHIP
                {
                    i = 0;
                    type = 0;
                    int count = 1;
                    int yspeed = 2 + eShipYSpeed;
                    shifting=0;
                    int ex = WIDTH/2 -20;
                    int ey = -32;

                    for (i = 0; i < count; i++) {
                        eships.add(new EShip(this, type, null, ex, ey, yspeed,
                                shifting, formType, i));
                        ey -= 15;
                        if(i == 0 || i == 2 || i==4)
                            ex += 20;
                        else
                            ex -= 20;
                    }

                }
                break;

            // Three sprite-type-1 ships in a zigzag from the top left: x 6, 31, 11 at y 0, -15,
            // -30.
            case 11://Side Skirmish
                {
                    i = 0;
                    type = 0;
                    int count = 3;
                    int yspeed = 2 + eShipYSpeed;
                    shifting=0;
                    int ex = 6;
                    int ey = 0;

                    for (i = 0; i < count; i++) {
                        eships.add(new EShip(this, 1, null, ex, ey, yspeed,
                                shifting, formType, i));
                        ey -= 15;
                        if(i == 0 || i == 2 || i==4)
                            ex += 25;
                        else
                            ex -= 20;
                    }

                }
                break;

            // Row of four ships 25 pixels apart at x 6, 31, 56, 81, all at y -25.
            case 0:
            case 7: {
                i = 0;
                type = 1;
                int count = 4;
                int yspeed = 2 + eShipYSpeed;
                shifting=0;
                int ex = 6;
                int ey = -25;

                for (i = 0; i < count; i++) {
                    eships.add(new EShip(this, type, null, ex, ey, yspeed,
                            shifting, formType, i));
                    ex += 25;
                }

            }
            break;

            // Diagonal of four: x 6 to 81, each ship 25 pixels higher, y -25 to -100. From level 5
            // each ship is built with shifting 1.
            case 1: { //HORIZONTAL
                i = 0;
                type=2;
                int count=4;
                shifting=0;
                int yspeed = 3 + eShipYSpeed;

                int ex = 6;
                int ey = -25;

                for (i = 0; i < count; i++) {
                    if(Level > 4)
                        shifting=1;
                    eships.add(new EShip(this, type, null, ex, ey, yspeed,
                                         shifting,formType,i));
                    ex += 25;
                    ey -= 25;
                }
            }
            break;

            // Four ships stepping down to the right: x 6 to 81 at y -60, -40, -20, 0.
            case 2: { //GULL WING i
                i = 0;
                type=3;
                int count=4;
                shifting=0;
                int yspeed = 3 + eShipYSpeed;

                int ex = 6;
                int ey = -60;

                for (i = 0; i < count; i++) {
                    eships.add(new EShip(this, type, null, ex, ey, yspeed,
                                         shifting,formType,i));
                    ex += 25;
                    ey += 20;
                }
            }break;

            // Column of four at one random x in 0..WIDTH-1, 20 pixels apart from y -20 to -80.
            case 3:
            case 8: { //VLST
                i = 0;
                type = 4;
                int count = 4;
                int yspeed = 2 + eShipYSpeed;
                shifting=0;
                int ex = (random.nextInt() >>> 1) % WIDTH;
                int ey = -20;

                for (i = 0; i < count; i++) {
                    eships.add(new EShip(this, type, null, ex, ey, yspeed,
                            shifting, formType,i));
                    ey -= 20;
               }
            }
            break;

        // Three ships forming a peak: x 10, 35, 60 at y -40, -20, -40. The middle ship leads, and
        // shifting is 1 from level 5.
        case 4: { //"<> i
                i = 0;
                type = 5;
                int count = 3;
                int yspeed = 2 + eShipYSpeed;
                shifting = 0;
                int ex = 10;
                int ey = -40;

                for (i = 0; i < count; i++) {
                    shifting = 0;
                    if (Level > 4)
                        shifting = 1;
                    eships.add(new EShip(this, type, null, ex, ey, yspeed,
                            shifting, formType, i));
                    if (i < 1) {
                        ey += 20;
                    }else
                        ey -= 20;

                    ex += 25;
                }
            }break;

         // Row of four at y -20, x 6 to 81, with shifting 1 from level 5.
         case 5: { //GULL WING ii
                i = 0;
                type=6;
                int count = 4;
                int yspeed = 3 + eShipYSpeed;
                shifting = 0;
                int ex = 6;
                int ey = -20;

                for (i = 0; i < count; i++) {
                    shifting = 0;
                    if (Level > 4)
                        shifting = 1;
                    eships.add(new EShip(this, type, null, ex, ey, yspeed,
                            shifting, formType, i));
                    ex += 25;
                }
            }
            break;

            // Column of four at the horizontal centre, y -20 to -80, with shifting 1 from level 5.
            case 6: { //STRAIGHTLINE
                i = 0;
                type=7;
                int count = 4;
                int yspeed = 2 + eShipYSpeed;
                shifting = 0;
                int ex = WIDTH/2;
                int ey = -20;

                for (i = 0; i < count; i++) {
                    shifting = 0;
                    if (Level > 4)
                        shifting = 1;
                    eships.add(new EShip(this, type, null, ex, ey, yspeed,
                            shifting, formType, i));
                    ey -= 20;
                }
            }
            break;

            // Four ships on a line going up and to the left, 20 pixels per step in each direction.
            // The start x is a random value minus 40, raised to at least WIDTH/2. Each ship is
            // built with shifting 0.
            case 9: { //SIX
                i = 0;
                type=5;
                int count = 4;
                int yspeed = 2 + eShipYSpeed;
                shifting = 1;
                int ex = (random.nextInt() >>> 1) % WIDTH - 40;
                if(ex < WIDTH/2)
                    ex = WIDTH/2;
                int ey = -20;

                for (i = 0; i < count; i++) {
                    shifting = 0;
                    eships.add(new EShip(this, type, null, ex, ey, yspeed,
                            shifting, formType, i));
                    ey -= 20;
                    ex-=20;
                }
            }
            break;

            // Three ships rising to the right: x 6, 31, 56 at y -20, -40, -60.
            case 10: { //"<"
                i = 0;
                type=8;
                int count = 3;
                int yspeed = 2 + eShipYSpeed;
                shifting = 0;
                int ex = 6;
                int ey = -20;

                for (i = 0; i < count; i++) {
                    eships.add(new EShip(this, type, null, ex, ey, yspeed,
                            shifting, formType, i));
                    if (i < 2) {
                        ey -= 20;
                    }else
                        ey += 20;

                    ex += 25;
                }
            }
            break;
        }
    }


//DRAW SCOREBOARD
    private void DrawScoreBoard(Graphics g)
    {
            // Scoreboard with lives at the bottom right, a health bar at the bottom left and the
            // score at the top left. Digits are drawn as images, so the colours set here only
            // affect the " : " text and the health segments. livesX holds the x where the lives
            // digits start.
            int livesX=0;
            g.setColor(255,255,0);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));

            g.drawImage(lifeImgs[1],WIDTH - 39,HEIGHT - 8,Graphics.LEFT|Graphics.TOP);
            g.drawImage(life1Img,0 ,HEIGHT - 8,Graphics.LEFT|Graphics.TOP);
            livesX = WIDTH - 18;

            if(PlayerShip.Lives>0)
                {
                    g.drawString(" : ",WIDTH - 30,HEIGHT - 10,Graphics.LEFT|Graphics.TOP);
                    livesX = DrawNumber(PlayerShip.Lives,livesX,HEIGHT - 10,g);

                    // Health colour is green above 5, yellow for 3 to 5 and red for 2 or less.
                    if(PlayerShip.health > 5)
                        g.setColor(0,255,0);
                    else if (PlayerShip.health<= 5 && PlayerShip.health> 2)
                        g.setColor(255,252,0);
                    else
                        g.setColor(255,0,0);


                    int x = life1Img.getWidth() + 3;
                    int yone = HEIGHT - 5;
                    int inc = 2;
                    int hw  = 4;
                    // One 2-by-4 segment per health point, 4 pixels apart, starting 3 pixels right
                    // of the health icon. For example, health 3 draws at x, x+4 and x+8.
                    for(int i=0;i<PlayerShip.health;i++)
                            {
                                g.fillRect(x,yone,inc,hw);
                                x += inc + 2;
                            }
               }
               else
               {
                   g.setColor(255,0,0);
                   g.drawString(" : ",WIDTH - 30,HEIGHT - 10,Graphics.LEFT|Graphics.TOP);
                   livesX = DrawNumber(0,livesX,HEIGHT - 10,g);
                }

                g.setColor(255,0,0);
                g.drawImage(targImg, 0, 0, Graphics.LEFT|Graphics.TOP);
                // The score digits follow the target icon 1 pixel to its right, on the top row.
                DrawNumber(Score,targImg.getWidth() + 1,1,g);

                g.setColor(255, 255, 255);
    }


    /**
     * Handles one key per press-release pair through keyLatch, then branches on gameState.
     * Codes from getKeyCode, number keys and raw negative codes are all matched, and one raw code
     * can mean different things per screen: -1 moves left in play but moves up in menus.
     */
    protected void keyPressed(int keyCode)
    {
        if(keyLatch==0)
        {
            keyLatch=1;
                if(gameState==4)
                {
                    if(keyboardmode==false && gameover==false)
                    {
                        // Movement keys apply only while the ship's state is non-zero. They set
                        // pShip.move to 1 up, 2 down, 4 left or 3 right. Fire clears movement,
                        // starts shooting and returns at once.
                        if(pShip.state!=0)
                        {
                            if((keyCode==upKey)||(keyCode==Canvas.KEY_NUM2))
                                       {
                                        pShip.move=1;
                                       }
                            else if((keyCode==downKey)||(keyCode==Canvas.KEY_NUM8))
                                        {
                                        pShip.move=2;
                                        }
                            else if((keyCode==-1)||(keyCode==Canvas.KEY_NUM1)||
                                    (keyCode==leftKey)||(keyCode==Canvas.KEY_NUM4))
                                        {
                                        pShip.move=4;
                                        }
                            else if((keyCode==-2)||(keyCode==Canvas.KEY_NUM3)||
                                    (keyCode==rightKey)||(keyCode==Canvas.KEY_NUM6))
                                        {
                                        pShip.move=3;
                                        }
                            else if((keyCode==-6)||(keyCode==Canvas.KEY_NUM5)
                                    ||(keyCode==fireKey))
                                        {
                                            pShip.move=0;
                                            pShip.shooting=true;
                                                if(sndEnable)
                                                    gamesnds.playShoot();

                                            return;
                                        }
                        }


                        // Raw codes -22 and -7, or the # key, switch to the in-game menu, which
                        // stops UpdateGame. Key 0 toggles sound and stores the setting.
                        if(keyCode==-22||keyCode==-7)
                        {
                            gameState=25;
                            return;
                        }
                        else if(keyCode==Canvas.KEY_POUND)
                        {
                            gameState=25;
                            return;
                        }
                        if(keyCode==Canvas.KEY_NUM0)
                            {
                                sndEnable=!sndEnable;
                                int s=sndEnable?1:0;
                                gdm.saveSettings(0, s);
                            }

                    }
                    else
                    {
                        if(gameover)
                            {
                                // Fire on the game-over screen either goes back to the main menu
                                // or starts record entry. Entry happens when there is no record
                                // yet (rscore 0) or the score beats it. With rscore 500, a score
                                // of 300 or 500 returns to the menu, while 600 sets rscore to 600
                                // and turns on keyboardmode.
                                if((keyCode==-6)||(keyCode==Canvas.KEY_NUM5)
                                    || (keyCode==fireKey))
                                            {

                                                
                                                if(rscore!=0 && (Score<=rscore || Score<=0))
                                                {
                                                    // newGame already leaves Level at 1. Setting Level
                                                    // to 0 and calling InitLevel again leaves it at 1
                                                    // with fresh spawn settings.
                                                    newGame();
                                                    Level=0;
                                                    InitLevel();
                                                    gameState=1;
                                                    return;
                                                }


                                                rscore=Score;

                                                if(gdm!=null)
                                                {

                                                    // Record path: gameover is cleared and keyboardmode
                                                    // set, so DrawGame starts requesting the owner's
                                                    // form and further play keys are ignored.
                                                    if(sndEnable)
                                                        gamesnds.playHighScore();

                                                    gameover=false;
                                                    keyboardmode=true;
                                                    first=true;
                                                    return;
                                                }

                                            }
                            }
                    }

                }
                else if(gameState==0)
                    {
                     // Only fire or raw code -6 leaves the title. It drops the title image, stops
                     // sounds and opens the main menu.
                     if((keyCode==-6)||(keyCode==fireKey))
                      {
                        title = null;
                        System.gc();
                        gamesnds.stopSounds();
                        gameState=1;
                      }

                    }
                    else
                  if(gameState==2)
                    {
                        // Fire-type keys or -7 return to the row that opened help, with scroll 0:
                        // main menu row 1, or in-game menu row 2. Raw -1 or key 2 scrolls up, and
                        // raw -2 or key 8 scrolls down, within 0..13.
                        if((keyCode==-6)||(keyCode==Canvas.KEY_NUM5) ||
                            (keyCode==-21) || (keyCode==fireKey))
                            {
                                helppage=1;
                                if(ingame==false)
                                {
                                    scroll=0;
                                    selRectPos=1;
                                    gameState=1;
                                }
                                else
                                {
                                    scroll=0;
                                    selRectPos=2;
                                    gameState=25;
                                }


                                return;
                            }



                        if(keyCode==-7)
                        {
                            if(ingame==false)
                            {
                                scroll=0;
                                selRectPos=1;
                                gameState=1;
                            }
                            else
                            {
                                scroll=0;
                                selRectPos=2;
                                gameState=25;
                            }
                        }

                        if((keyCode==-1) || (keyCode==Canvas.KEY_NUM2))
                        {
                            scroll--;
                            if(scroll<=0)
                                scroll=0;


                        }
                        if((keyCode==-2) || (keyCode==Canvas.KEY_NUM8))
                        {
                            scroll++;
                            if(scroll>=13)
                                scroll=13;
                        }
                    }
                else
                    if(gameState==88)
                    {
                        if((keyCode==-6)||(keyCode==Canvas.KEY_NUM5) ||
                            (keyCode==-21) || (keyCode==fireKey))
                            {

                                // About returns to its own row with the scroll that shows it: main
                                // menu row 5 at scroll 2, or in-game row 6 at scroll 3. Scrolling
                                // is clamped to 0..8.
                                if(ingame==false)
                                {
                                    scroll=2;
                                    gameState=1;
                                    selRectPos=5;
                                }
                                else
                                {
                                    scroll=3;
                                    selRectPos=6;
                                    gameState=25;
                                }
                            }

                        if(keyCode==-7)
                        {
                            if(ingame==false)
                            {
                                scroll=2;
                                gameState=1;
                                selRectPos=5;
                            }
                            else
                            {
                                scroll=3;
                                selRectPos=6;
                                gameState=25;
                            }
                        }

                        if((keyCode==-1) || (keyCode==Canvas.KEY_NUM2))
                        {
                            scroll--;
                            if(scroll<=0)
                                scroll=0;

                        }
                        if((keyCode==-2) || (keyCode==Canvas.KEY_NUM8))
                        {
                            scroll++;
                            if(scroll>=8)
                                scroll=8;
                        }
                    }
                     else
                   if(gameState==3)
                    {
                        if((keyCode==-6)||(keyCode==Canvas.KEY_NUM5) ||
                            (keyCode==-21) || (keyCode==fireKey))
                            {
                                // Controls returns to main menu row 2 or in-game row 3 with scroll
                                // 0. Scrolling is clamped to 0..6.
                                if(ingame==false)
                                {
                                    scroll=0;
                                    gameState=1;
                                    selRectPos=2;
                                }
                                else
                                {
                                    scroll=0;
                                    selRectPos=3;
                                    gameState=25;
                                }
                            }

                        if(keyCode==-7)
                        {
                            if(ingame==false)
                                {
                                    scroll=0;
                                    gameState=1;
                                    selRectPos=2;
                                }
                                else
                                {
                                    scroll=0;
                                    selRectPos=3;
                                    gameState=25;
                                }
                        }

                        if((keyCode==-1) || (keyCode==Canvas.KEY_NUM2))
                        {
                            scroll--;
                            if(scroll<=0)
                                scroll=0;


                        }
                        if((keyCode==-2) || (keyCode==Canvas.KEY_NUM8))
                        {
                            scroll++;
                            if(scroll>=6)
                                scroll=6;
                        }
                    }
                   else
                   if(gameState==5)
                   {
                       if((keyCode==-6)||(keyCode==Canvas.KEY_NUM5) ||
                            (keyCode==-21) || (keyCode==fireKey))
                            {
                                // High score returns to main menu row 3 at scroll 0 or in-game row
                                // 4 at scroll 1, then stops handling the key.
                                if(ingame==false)
                                {
                                    scroll=0;
                                    gameState=1;
                                    selRectPos=3;
                                }
                                else
                                {
                                    scroll=1;
                                    selRectPos=4;
                                    gameState=25;
                                }
                                return;
                            }
                       if(keyCode==-7)
                       {
                            if(ingame==false)
                            {
                                scroll=0;
                                gameState=1;
                                selRectPos=3;
                            }
                            else
                            {
                                scroll=1;
                                selRectPos=4;
                                gameState=25;
                            }

                           return;
                       }
                   }
                   else
                   if(gameState==1)
                    {

                     // Fire-type keys run the selected row. Row 0 starts a new game and sets
                     // ingame, so later screens return to the in-game menu.
                     if((keyCode==-6)||(keyCode==Canvas.KEY_NUM5) ||
                            (keyCode==-21) || (keyCode==fireKey))
                        switch(selRectPos)
                        {
                            case 0: newGame();
                                    ingame = true;
                                    System.gc();
                                    gameState=4;//PLAY
                                    break;
                            case 1: scroll=0;
                                    helppage=0;
                                    gameState = 2;
                                    break;
                            case 2: scroll=0;
                                    gameState=3;
                                    break;

                            // The stored records are read again before the high-score screen is
                            // shown.
                            case 3: if(sndEnable)
                                        gamesnds.playHall();
                                    gdm.GetRecords();
                                    gameState = 5;
                                    break;

                            case 4: scroll=0;
                                    selRectPos=0;
                                    gameState = 1001;
                                    break;

                            case 5: scroll=0;
                                    gameState  = 88;
                                    break;

                            case 6: parent.exitMIDlet();

                                    break;
                       }
                     else if((keyCode==-10)||(keyCode==-1)
                              ||(keyCode==upKey))
                             {selRectPos--;if(selRectPos<3)scroll--;if(selRectPos<0){selRectPos=6;
                             scroll=3;}
                                if(scroll<0)scroll=0;}
                     else if((keyCode==-11)||(keyCode==-2)
                              ||(keyCode==downKey))
                              {selRectPos++;
                              // Moving down raises scroll from row 4 onward, capped at 3, so rows
                              // 3 to 6 show at the bottom. Passing row 6 wraps to row 0 with
                              // scroll 0.
                              if(selRectPos>=4)scroll++;
                              if(selRectPos>=7){selRectPos=0;scroll=0;}
                              if(scroll>=3)scroll=3;
                              }
                    }
               else if(gameState==25)
                    {

                     // Same actions as the main menu, with Continue added as row 0 and every other
                     // row moved down by one. Continue resumes play without resetting anything.
                     if((keyCode==-6)||(keyCode==Canvas.KEY_NUM5)
                             || (keyCode==-21)
                             || (keyCode==fireKey))
                        switch(selRectPos)
                        {
                            case 0: gameState  = 4;
                                break;
                            case 1:  newGame();
                                    System.gc();
                                    gameState=4;//PLAY
                                    ingame = true;
                                    break;
                            case 2: scroll=0;
                                    helppage=0;
                                    gameState=2;
                                     break;
                            case 3: scroll=0;
                                gameState=3;
                                     break;

                            case 4: if(sndEnable)
                                        gamesnds.playHall();

                                    scroll=0;
                                    gdm.GetRecords();
                                    gameState = 5;
                                     break;

                            case 5:
                                    scroll=0;
                                    selRectPos=0;
                                    gameState = 1001;
                                    break;
                            case 6: scroll=0;
                                    gameState  = 88;
                                    break;

                            case 7: parent.exitMIDlet();
                                break;
                       }
                     else if((keyCode==-10)||(keyCode==-1)
                              ||(keyCode==upKey))
                             {selRectPos--;
                             // Eight rows: moving up lowers scroll when the new row is below 4,
                             // and moving up from row 0 wraps to row 7 with scroll 4, which shows
                             // rows 4 to 7.
                             if(selRectPos<4)scroll--;
                             if(selRectPos<0){selRectPos=7;
                             scroll=4;}
                             if(scroll<0)scroll=0;
                             }
                     else if((keyCode==-11)||(keyCode==-2)
                              ||(keyCode==downKey))
                              {
                             // Moving down raises scroll from row 4 onward, reaching 4 at row 7.
                             // Passing row 7 wraps to row 0 with scroll 0.
                             selRectPos++;
                             if(selRectPos>=4)scroll++;
                             if(selRectPos>=8){selRectPos=0;scroll=0;}
                             }
                    }
                 else if(gameState == 1001)
                 {

                     if((keyCode==-6)||(keyCode==Canvas.KEY_NUM5)
                             || (keyCode==-21)
                             || (keyCode==fireKey))
                        switch(selRectPos)
                        {
                            // Row 0 toggles sound and stores it, and row 1 clears the stored high
                            // score and shows the high-score screen. Row 2 returns to the Settings
                            // row of the menu it came from, with matching scroll. Up and down wrap
                            // over the three rows.
                            case 0:
                                sndEnable=!sndEnable;
                                int s=sndEnable?1:0;
                                gdm.saveSettings(0, s);
                                break;
                            case 1: gdm.clearHighScore();
                                    gameState = 5;
                                    break;
                            case 2: if(ingame==false)
                                        {
                                         scroll=1;
                                         gameState=1;
                                         selRectPos=4;
                                        }
                                        else
                                        {
                                         scroll=2;
                                         selRectPos=5;
                                         gameState=25;
                                        }

                                     break;
                       }
                     else if((keyCode==-10)||(keyCode==-1)
                              ||(keyCode==upKey))
                             {if(selRectPos>0)selRectPos--;else selRectPos = 2;}
                     else if((keyCode==-11)||(keyCode==-2)
                              ||(keyCode==downKey))
                              {
                              if(selRectPos<2)selRectPos++;
                              else selRectPos=0;
                              }
                 }
        }
    }

    protected void keyReleased(int keyCode)
    {

        // Releasing any key reopens the latch, so the next press is handled.
        if(keyLatch==1)
            keyLatch=0;
    }



    void addExplosion(int x,int y,int explodeType)
    {

    }


    void startAfterExploding()
    {

        // Puts the player back at its start position and clears bullets and every enemy ship and
        // weapon. Level, score and distance are left unchanged.
        pShip.resetPos();
        removeAllBullets();
        removeAllBombs();
        removeAllExplosions();
        eships.removeAllElements();
        eweapons.removeAllElements();
    }
    private void removeAllExplosions()
    {

    }

    public void removeAllBullets()
    {
        // Hides each of the player's MaxBullets bullets. The Bullets array must hold at least that
        // many entries.
        for(int i = 0; i<pShip.MaxBullets; i++)
                     {
                            pShip.Bullets[i].hide();
                     }
    }

    public void removeAllBombs()
    {

    }


//TITLE DRAW FUNCTIONS
    private void DrawTitle(Graphics g)
        {
                // The title image is drawn over black from the top-left corner.
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, WIDTH, HEIGHT);
                g.drawImage(title,0,0, Graphics.TOP|Graphics.LEFT);
           
        }

    public void DrawBGS(Graphics g)
        {
                // The background image is drawn once, unscrolled, over black.
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, WIDTH, HEIGHT);
                g.drawImage(bg, 0, 0, Graphics.TOP|Graphics.LEFT);
        }

    public void DrawCredits(Graphics g)
        {

            // About panel: a red frame, a black box offset behind a white panel, and one text
            // entry per row at y 13 + 10*(row - scroll). Rows at 13, 23, 33 and 43 are visible and
            // lower rows are moved away by calculateYCorrection, so entries scroll through
            // scroll+3 are shown. The scroll thumb moves 3 pixels per step.
            g.setColor(255,0,0);
            g.fillRect(0,0,WIDTH,HEIGHT);
            g.setColor(0,0,0);
            g.fillRect(5,14,WIDTH - 6,HEIGHT - 24);

            g.setColor(0XFFFFFF);
            g.fillRect(2,2 + 9,WIDTH - 6,HEIGHT - 24);
            g.setColor(0,0,0);
            g.drawRect(2,2 + 9,WIDTH - 6,HEIGHT - 24);
            Font f1=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
            g.setFont(f1);
            g.setColor(0);
            int h=10;

                for(int i=0;i<abtTextarr.length && abtTextarr[i]!=null;i++)
                        g.drawString(abtTextarr[i], 2 + 2, calculateYCorrection(2 + 11 + h*(i-scroll)), Graphics.LEFT|Graphics.TOP);

                        g.drawRect(WIDTH - 10, 2+13, 3, HEIGHT - 30);
                        g.fillRect(WIDTH - 10, 2+13+3*scroll, 3, 7);
                        g.drawString("About",35,2,Graphics.TOP|Graphics.LEFT);
                        g.drawImage(Exit,WIDTH-12,HEIGHT-9,Graphics.TOP|Graphics.LEFT);
        }
    public void DrawHighScore(Graphics g)
        {
            g.setColor(255,0,0);
            g.fillRect(0,0,WIDTH,HEIGHT);
            g.setColor(0,0,0);
            g.fillRect(5,14,WIDTH - 6,HEIGHT - 24);
            g.setColor(0XFFFFFF);
            g.fillRect(2,2 + 9,WIDTH - 6,HEIGHT - 24);
            g.setColor(0,0,0);
            g.drawRect(2,2 + 9,WIDTH - 6,HEIGHT - 24);
            Font f1=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
            g.setFont(f1);
            g.setColor(0);
            int h=10;
            int k=0;
            // Shows "No records" when no name is held, otherwise the name and score on two rows.
            // The screen has no scrolling, since its key handler never changes scroll.
            if(rname==null)
                {
                  g.drawString("No records",2 + 10,calculateYCorrection(2 + 11 + h*(k-scroll)),Graphics.LEFT|Graphics.TOP);
                  k++;
                }
                else
                {
                    g.drawString("Name  : "+rname,2 + 10,calculateYCorrection(2 + 11 + h*(k-scroll)),Graphics.LEFT|Graphics.TOP);
                    k++;
                    g.drawString("Score : "+rscore,2 + 10,calculateYCorrection(2 + 11 + h*(k-scroll)),Graphics.LEFT|Graphics.TOP);
                }
            g.drawString("High score ",20,2,Graphics.TOP|Graphics.LEFT);
            g.drawImage(Exit,WIDTH-12,HEIGHT-9,Graphics.TOP|Graphics.LEFT);
        }

    public void DrawSubMenu(Graphics g)
    {
            // Draws the eight in-game menu rows through calculateYCorrection, then redraws the
            // selected row in black over a red rounded bar. The bar and its text use the
            // unadjusted y, which the key handler keeps inside the visible window.
            g.setColor(255,0,0);
            g.fillRect(0,0,WIDTH,HEIGHT);

            g.setColor(0,0,0);
            g.fillRect(7,7,WIDTH - 8,HEIGHT - 18);
            g.drawRect(4,4,WIDTH -8,HEIGHT - 18);
            g.setColor(0XFFFFFF);
            g.fillRect(4,4,WIDTH - 8,HEIGHT - 18);
            g.setColor(0);
            g.drawRect(4,4,WIDTH - 8,HEIGHT - 18);

            Font f1=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
            g.setFont(f1);
            g.setColor(0);
            
            int x =  6;
            int y = 04 + 4;
            int h = 10;

            g.drawString(" Continue",x,calculateYCorrection(y+h*(0-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" New game",x,calculateYCorrection(y+h*(1-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" Help",x,calculateYCorrection(y+h*(2-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" Game controls",x,calculateYCorrection(y+h*(3-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" High scores",x,calculateYCorrection(y+h*(4-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" Settings",x,calculateYCorrection(y+h*(5-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" About",x,calculateYCorrection(y+h*(6-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" Exit",x,calculateYCorrection(y+h*(7-scroll)),Graphics.LEFT|Graphics.TOP);

            switch(selRectPos)
            {
                case 0: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(0-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" Continue",x,y+h*(0-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 1: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(1-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" New game",x,y+h*(1-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 2: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(2-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" Help",x,y+h*(2-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 3: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(3-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" Game controls",x,y+h*(3-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 4: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(4-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" High scores",x,y+h*(4-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 5: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(5-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" Settings",x,y+h*(5-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 6: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(6-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" About",x,y+h*(6-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 7: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(7-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" Exit",x,y+h*(7-scroll),Graphics.LEFT|Graphics.TOP);
                        break;

            }
            g.setColor(0,0,0);
            g.drawRect(WIDTH - 12, 2 + 4, 3, HEIGHT -4 -18);
            // The position marker moves 6 pixels per row: y = 6*(row + 1), from 6 for Continue to
            // 48 for Exit.
            g.fillRect(WIDTH - 12, (2 + 4)*(1+selRectPos), 3, 2);

            g.drawImage(Select,2,HEIGHT-9,Graphics.TOP|Graphics.LEFT);
    
    }

    public void DrawSettings(Graphics g)
{
            // Settings rows are fixed at y 14, 24 and 34 (4 + 10*n), with no scrolling. The sound
            // row shows ON or OFF from sndEnable, and the selected row is redrawn on a red bar 89
            // pixels wide.
            g.setColor(255,0,0);
            g.fillRect(0,0,WIDTH,HEIGHT);
            g.setColor(0,0,0);
            g.fillRect(5,14,WIDTH - 6,HEIGHT - 24);
            g.setColor(0XFFFFFF);
            g.fillRect(2,2 + 9,WIDTH - 6,HEIGHT - 23);
            g.setColor(0,0,0);
            g.drawRect(2,2 + 9,WIDTH - 6,HEIGHT - 23);
            Font f1=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
            g.setFont(f1);
            g.setColor(0);
            int h=10;
            int x = 6+6+3;
            int y = 04 ;
            String sound = null;
            if(sndEnable)
                sound="Sound   <ON >";
            else
                sound="Sound   <OFF>";

            g.drawString(sound,x-10,calculateYCorrection(y+h*1),Graphics.LEFT|Graphics.TOP);
            g.drawString("Reset high scores",x-10,calculateYCorrection(y+h*2),Graphics.LEFT|Graphics.TOP);
            g.drawString("Menu",x-10,calculateYCorrection(y+h*3),Graphics.LEFT|Graphics.TOP);

            g.setColor(255,0,0);
            if(selRectPos <= 2)
                g.fillRoundRect(x-12,calculateYCorrection(y +h*(selRectPos+1)),89,10,2,2);
            g.setColor(0,0,0);
             switch(selRectPos)
            {
                case 0: g.drawString(sound,x-10,calculateYCorrection(y+h*1),Graphics.LEFT|Graphics.TOP);
                        break;
                case 1: g.drawString("Reset high scores",x-10,calculateYCorrection(y+h*2),Graphics.LEFT|Graphics.TOP);
                        break;
                case 2: g.drawString("Menu",x-10,calculateYCorrection(y+h*3),Graphics.LEFT|Graphics.TOP);
                        break;
            }

            g.drawString("Settings",30,2,Graphics.TOP|Graphics.LEFT);
            g.drawImage(Select,2,HEIGHT-9,Graphics.TOP|Graphics.LEFT);

 }

    public void DrawHelp(Graphics g)
    {
            // Help text uses the same layout as About, but the thumb moves 1 pixel per step over
            // scroll 0..13.
            g.setColor(255,0,0);
            g.fillRect(0,0,WIDTH,HEIGHT);
            g.setColor(0,0,0);
            g.fillRect(5,14,WIDTH - 6,HEIGHT - 24);
            g.setColor(0XFFFFFF);
            g.fillRect(2,2 + 9,WIDTH - 6,HEIGHT - 24);
            g.setColor(0,0,0);
            g.drawRect(2,2 + 9,WIDTH - 6,HEIGHT - 24);
            Font f1=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
            g.setFont(f1);
            g.setColor(0);
            int h=10;

            for(int i=0;i<helpTextarr.length && helpTextarr[i]!=null;i++)
                        g.drawString(helpTextarr[i], 2 + 2, calculateYCorrection(2 + 11 + h*(i-scroll)), Graphics.LEFT|Graphics.TOP);
            
                        g.drawRect(WIDTH - 10, 2+13, 3, HEIGHT - 30);
                        g.fillRect(WIDTH - 10, 2+13+1*scroll, 3, 8);
                        g.drawString("Help",35,2,Graphics.TOP|Graphics.LEFT);
                        g.drawImage(Exit,WIDTH-12,HEIGHT-9,Graphics.TOP|Graphics.LEFT);
    }

    /**
     * Key list rows are drawn at y 25 + 10*(k - scroll). Some rows use the two-argument check,
     * which hides them below y 13 instead of 8. The "Keys"/"Actions" header strip (y 10 to 22) is
     * drawn last, covering any rows that scroll under it.
     */
    public void DrawControls(Graphics g)
    {
            g.setColor(255,0,0);
            g.fillRect(0,0,WIDTH,HEIGHT);

            g.setColor(0,0,0);
            g.fillRect(5,14,WIDTH - 6,HEIGHT - 24);
            g.setColor(0XFFFFFF);
            g.fillRect(2,2 + 9,WIDTH - 6,HEIGHT - 21);
            g.setColor(0,0,0);
            g.drawRect(2,2 + 9,WIDTH - 6,HEIGHT - 21);
            Font f1=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
            g.setFont(f1);
            g.setColor(0);
            int h=10;
            int k=0;


            g.drawString("2",2+ 10,calculateYCorrection( 12 + 13 + h*(k-scroll) ),Graphics.LEFT|Graphics.TOP);
            g.drawString("Move Nian",30,calculateYCorrection( 12 + 13 + h*(k-scroll) , 5),Graphics.LEFT|Graphics.TOP);
            k++;

            g.drawString("up",30,calculateYCorrection( 12 + 13 + h*(k-scroll) , 5),Graphics.LEFT|Graphics.TOP);
            k++;
            g.drawString("4",2+ 10,calculateYCorrection(12 + 13 + h*(k-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString("Move Nian",30,calculateYCorrection( 12 + 13 + h*(k-scroll),5),Graphics.LEFT|Graphics.TOP);
            k++;
            g.drawString("left",30,calculateYCorrection(12 + 13 + h*(k-scroll), 5),Graphics.LEFT|Graphics.TOP);
            k++;

            g.drawString("6",2+10,calculateYCorrection( 12 + 13 + h*(k-scroll) ),Graphics.LEFT|Graphics.TOP);
            g.drawString("Move Nian",30,calculateYCorrection(12 + 13 + h*(k-scroll)),Graphics.LEFT|Graphics.TOP);
            k++;
            g.drawString("right",30,calculateYCorrection(12 + 13 + h*(k-scroll)),Graphics.LEFT|Graphics.TOP);
            k++;
            g.drawString("8",2+10,calculateYCorrection(12 + 13 + h*(k-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString("Move Nian",30,calculateYCorrection(12 + 13 + h*(k-scroll)),Graphics.LEFT|Graphics.TOP);
            k++;
            g.drawString("down",30,calculateYCorrection( 12 + 13 + h*(k-scroll)),Graphics.LEFT|Graphics.TOP);
            k++;
            g.drawString("5",2+ 10,calculateYCorrection(12 + 13 + h*(k-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString("Shoot ",30,calculateYCorrection(12 + 13 + h*(k-scroll)),Graphics.LEFT|Graphics.TOP);


            k++;

            g.drawRect(WIDTH - 10, 24, 3, HEIGHT - 37);
            g.fillRect(WIDTH - 10, 24 + 4*scroll, 3, 5);
            g.drawString("Game controls",10,1,Graphics.TOP|Graphics.LEFT);
            g.drawImage(Exit,WIDTH-12,HEIGHT-9,Graphics.TOP|Graphics.LEFT);


            g.setColor(0XFFFFFF);
            g.fillRect(2,2 + 8,WIDTH - 6,12);
            g.setColor(0,0,0);
            g.drawRect(2,2 + 8,WIDTH - 6,12);

            g.drawString("Actions",37,5+8,Graphics.TOP|Graphics.LEFT);
            g.drawString("Keys",7,5+8,Graphics.TOP|Graphics.LEFT);
            
    }

    /**
     * Draws the seven main menu rows and highlights the selected one the same way as the in-game
     * menu. The marker at y = 6*(row + 1) runs from 6 for New game to 42 for Exit.
     */
    public void drawMenu(Graphics g)
    {
            g.setColor(255,0,0);
            g.fillRect(0,0,WIDTH,HEIGHT);

            g.setColor(0,0,0);
            g.fillRect(7,7,WIDTH - 8,HEIGHT - 18);
            g.drawRect(4,4,WIDTH -8,HEIGHT - 18);
            g.setColor(0XFFFFFF);
            g.fillRect(4,4,WIDTH - 8,HEIGHT - 18);
            g.setColor(0);
            g.drawRect(4,4,WIDTH - 8,HEIGHT - 18);

            Font f1=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
            g.setFont(f1);
            g.setColor(0);
            
            int x =  6;
            int y = 04 + 4;
            int h = 10;

            g.drawString(" New game",x,calculateYCorrection(y+h*(0-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" Help",x,calculateYCorrection(y+h*(1-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" Game controls",x,calculateYCorrection(y+h*(2-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" High scores",x,calculateYCorrection(y+h*(3-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" Settings",x,calculateYCorrection(y+h*(4-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" About",x,calculateYCorrection(y+h*(5-scroll)),Graphics.LEFT|Graphics.TOP);
            g.drawString(" Exit",x,calculateYCorrection(y+h*(6-scroll)),Graphics.LEFT|Graphics.TOP);

            switch(selRectPos)
            {
                case 0: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(0-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" New game",x,y+h*(0-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 1: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(1-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" Help",x,y+h*(1-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 2: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(2-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" Game controls",x,y+h*(2-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 3: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(3-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" High scores",x,y+h*(3-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 4: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(4-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" Settings",x,y+h*(4-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 5: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(5-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" About",x,y+h*(5-scroll),Graphics.LEFT|Graphics.TOP);
                        break;
                case 6: g.setColor(255,0,0);
                        g.fillRoundRect(x,(y+h*(6-scroll)),76,10,2,2);
                        g.setColor(0,0,0);
                        g.drawString(" Exit",x,y+h*(6-scroll),Graphics.LEFT|Graphics.TOP);
                        break;

            }
            g.setColor(0,0,0);
            g.drawRect(WIDTH - 12, 2 + 4, 3, HEIGHT - 22);
            g.fillRect(WIDTH - 12, (2 + 4)*(1 + selRectPos), 3, 5);
            g.drawImage(Select,2,HEIGHT-9,Graphics.TOP|Graphics.LEFT);
    }

    private void LoadMedia()
    {
        // Loads every image and the about and help text in a fixed order, raising loadedMedia and
        // calling parent.lg.repaint() between steps. An exception stops loading where it happens
        // and leaves the later images null. loadedMedia is still set to totalMedia afterwards.
        try
        {
        	loadedMedia=1;
        	parent.lg.repaint();

            /****BG IMAGES*****/
        	bg = Image.createImage("/back.png");//SKY 1 BG image
        	gameOverImg = Image.createImage("/gameover.png");
        	loadedMedia=2;
        	parent.lg.repaint();

        	loadedMedia=3;
        	parent.lg.repaint();

        	title=Image.createImage("/title1.png");
			loadedMedia=4;
			parent.lg.repaint();
			// Help and about text are read here, inside the image loading sequence, so they are
			// ready before the menus can be shown.
			readAbout();
			readHelp();
			loadedMedia=5;
			parent.lg.repaint();

			/*******SCORE BOARD IMG*********/
			targImg = Image.createImage("/target.png");

        	 eshipimgs =new Image[9];
        	 for(int j=1;j<10;j++)
        	 {
	        	 eshipimgs[j-1]=Image.createImage("/eship/dr"+j+".png");
	        	 loadedMedia++;
	        	 parent.lg.repaint();
        	 }


        	 
        	expImgsType2 = new Image[3];
        	 for (int i=0;i<3;i++)
             {
                expImgsType2[i] = Image.createImage("/exp/top-exp"+(i+1)+".png");
                loadedMedia++;
                parent.lg.repaint();
             }
        	 
        	 weapon1Imgs = new Image[1];
        	 weapon1Imgs[0] = Image.createImage("/weapon1.png");
        	 loadedMedia++;
        	 parent.lg.repaint();

        	 weapon2Imgs = new Image[1];
        	 weapon2Imgs[0] = Image.createImage("/d1.png");
        	 loadedMedia++;
        	 parent.lg.repaint();

        	 life1Img = Image.createImage("/health.png");
        	 Select = Image.createImage("/select.png");
             Exit = Image.createImage("/menu.png");
             menu = Image.createImage("/menu1.png");

             Zero  = Image.createImage("/0.png");
             One   = Image.createImage("/1.png");
             Two   = Image.createImage("/2.png");
             Three = Image.createImage("/3.png");
             Four  = Image.createImage("/4.png");
             Five  = Image.createImage("/5.png");
             Six   = Image.createImage("/6.png");
             Seven = Image.createImage("/7.png");
             Eight = Image.createImage("/8.png");
             Nine  = Image.createImage("/9.png");

             loadedMedia++;
             parent.lg.repaint();
             loadedMedia++;
             parent.lg.repaint();


             lifeImgs = new Image[2];
             lifeImgs[0] = Image.createImage("/powers/life1.png");
             lifeImgs[1] = Image.createImage("/powers/life2.png");
             

             bulletImg=Image.createImage("/missile0.png");
             loadedMedia++;
             parent.lg.repaint();

            // An off-screen buffer is created only when the platform does not double-buffer. paint
            // draws into it when it exists.
            if(!isDoubleBuffered())
                offscreen = Image.createImage(WIDTH, HEIGHT);
            loadedMedia++;
            parent.lg.repaint();
       }
        catch(Exception e)
		{

			System.out.println("ERROR LOADING IMAGES"+e);
		}
        loadedMedia=totalMedia;
        parent.lg.repaint();
    }

//TEXT FILE READER FUNCTIONS
    public void readAbout()
    {
            // Reads /about.txt one byte at a time, turning each byte into a String with the
            // platform default encoding. Each '~' stores the text collected since the previous '~'
            // as the next entry. Text after the last '~' is not stored, so "A~B~C" yields entries
            // "A" and "B".
            String entry="";

        int c=0;
        try
        {
            InputStream is = this.getClass().getResourceAsStream("/about.txt");
            String v="";
            byte[] b=new byte[1] ;
            while(is.read(b)!=-1)
            {
            	v=new String(b);
                if(v.equals("~"))
                    {
                        abtTextarr[c]=entry;
                        entry="";
                        c=c+1;
                    }
                else
                    {
                        entry=entry+new String(b) ;
                    }
            }
            is.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
}
    public void readHelp()
{
    // Same as readAbout, but reads /help.txt into helpTextarr.
    String entry="";

        int c=0;
        try
        {
            InputStream is = this.getClass().getResourceAsStream("/help.txt");
            String v="";
            byte[] b=new byte[1] ;
            while(is.read(b)!=-1)
            {
                v=new String(b);

                if(v.equals("~"))
                    {

                        helpTextarr[c]=entry;
                        entry="";
                        c=c+1;
                    }
                else
                    {
                        entry=entry+new String(b) ;
                    }
            }
            is.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }


 }

//MISC
    private int calculateYCorrection(int y) {
                    // Keeps list rows inside the panel: any y below 8 or above 45 becomes -20,
                    // above the top edge. Example: with scroll 1, row 0 at 8 + 10*(0 - 1) = -2 is
                    // moved off screen, and row 5 at 48 is too.
                    if (y < 8) {
                        return -20;

                    } else if (y > 45) {
                        return -20;
                    }
                return y;
                    }


    /**
     * Same rule with the lower bound raised by k. The controls screen passes 5, so rows stay
     * visible only from y 13 down.
     */
    private int calculateYCorrection(int y,int k) {

                    if (y < (8+k)) {
                        return -20;

                    } else if (y > 45) {
                        return -20;
                    }
                return y;

            }

//DRAW NUMBER
    public void DrawDigit(char c, int x, int y, Graphics g)
    {
            // Draws the image for digit c with its top-left corner at (x, y). Any other character
            // draws nothing.
            switch (c)
                    {
                       case '0': g.drawImage(Zero,x,y,Graphics.TOP|Graphics.LEFT); break;
                       case '1': g.drawImage(One,x,y,Graphics.TOP|Graphics.LEFT); break;
                       case '2': g.drawImage(Two,x,y,Graphics.TOP|Graphics.LEFT); break;
                       case '3': g.drawImage(Three,x,y,Graphics.TOP|Graphics.LEFT); break;
                       case '4': g.drawImage(Four,x,y,Graphics.TOP|Graphics.LEFT); break;
                       case '5': g.drawImage(Five,x,y,Graphics.TOP|Graphics.LEFT); break;
                       case '6': g.drawImage(Six,x,y,Graphics.TOP|Graphics.LEFT); break;
                       case '7': g.drawImage(Seven,x,y,Graphics.TOP|Graphics.LEFT); break;
                       case '8': g.drawImage(Eight,x,y,Graphics.TOP|Graphics.LEFT); break;
                       case '9': g.drawImage(Nine,x,y,Graphics.TOP|Graphics.LEFT); break;
                       default: break;
                }
    }

    public int DrawNumber(int score, int x, int y, Graphics g)
    {
            // Draws score in base 10, one digit image per character, 7 pixels apart, and returns
            // the x just past the last digit. Example: 120 at x 10 draws at 10, 17 and 24 and
            // returns 31. A minus sign draws nothing but still takes 7 pixels.
            int xx = x;
            String s = Integer.toString(score, 10);
            char[] str = s.toCharArray();
            char c;

            for(int i = 0; i<s.length(); i++)
            {
                c = str[i];
                DrawDigit(c, xx, y, g);
                xx = xx+7;

            }
            return xx;
        }


//TIMER
     static class GameTimer extends Thread {
        /**
         * Drives the game with a 150 ms tick. While parent.lg is set it only waits for
         * medialoaded, then makes the canvas current, clears parent.lg and selects the title
         * screen. After that, each tick runs UpdateGame during play and requests a repaint.
         */
        public GameTimer(GameCanvas _canvas)
        {
            canvas = _canvas;
        }

        public final void run()
        {
            long sleepTime = 150L;
            while(true){
            try{
                // An interrupt or any other exception while sleeping ends the loop, and the thread
                // with it.
                sleep(sleepTime);
                }
            catch(Exception e)
            {
                break;
            }
            if( canvas.parent.lg != null )
    		{

			//CHECK IF LOADING COMPLETE
            	if(medialoaded)
            	{
            		canvas.parent.display.setCurrent(canvas);
            		canvas.parent.lg = null;
            		GameCanvas.gameState=0;
           		}
    		}
    		else
    		{
                if (GameCanvas.gameState == 4)
                    {
                        try
                        {
                            // An exception from one update is printed and the next tick runs as
                            // usual.
                            canvas.UpdateGame();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            try{
                // repaint only queues a paint, so the platform draws later, after this tick's
                // update has finished.
                canvas.repaint();

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            }
        }

        private GameCanvas canvas;
    }
}
