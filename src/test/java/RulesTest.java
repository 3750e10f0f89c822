/*
 * The rules the jobs rest on: menu wrapping, scoring, health and lives, level change, the 1UP,
 * the record check at game over, the record stores and the '~' text split.
 */
import static org.junit.jupiter.api.Assertions.*;

import javax.microedition.lcdui.Canvas;

import org.junit.jupiter.api.Test;

public class RulesTest {

    @Test
    void menusWrapAtBothEnds() throws Exception {
        // Up from row 0 wraps to row 6 with scroll 3, and down from 6 back to row 0, scroll 0.
        GameCanvas c = Emulator.mainMenu();
        Emulator.press(c.upKey);
        assertEquals(6, GameCanvas.selRectPos);
        assertEquals(3, c.scroll);
        Emulator.press(c.downKey);
        assertEquals(0, GameCanvas.selRectPos);
        assertEquals(0, c.scroll);
        // The in-game menu, state 25, wraps from 0 to 7 with scroll 4, again three below the row;
        // settings, state 1001, wraps at row 2.
        GameCanvas.gameState = 25;
        Emulator.press(c.upKey);
        assertEquals(7, GameCanvas.selRectPos);
        assertEquals(4, c.scroll);
        Emulator.press(c.downKey);
        assertEquals(0, GameCanvas.selRectPos);
        GameCanvas.gameState = 1001;
        Emulator.press(c.upKey);
        assertEquals(2, GameCanvas.selRectPos);
        Emulator.press(c.downKey);
        assertEquals(0, GameCanvas.selRectPos);
    }

    private GameCanvas play() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        Emulator.press(c.fireKey);
        Emulator.skipBanner();
        c.DelayBetweenEShips = -100000;
        return c;
    }

    /**
     * Places an enemy of the given formation 1 right of and 20 above the ship, fires, and ticks up
     * to ten times until the score changes; returns the points gained, 0 on a miss.
     */
    private int shootAt(GameCanvas c, int formation) throws Exception {
        EShip e = new EShip(c, 0, null, c.pShip.x + 1, c.pShip.y - 20, 0, 0, formation, 0);
        c.eships.add(e);
        int score = GameCanvas.Score;
        Emulator.press(Canvas.KEY_NUM5);
        for (int i = 0; i < 10 && GameCanvas.Score == score; i++) {
            Emulator.tick();
            Emulator.frame();
        }
        return GameCanvas.Score - score;
    }

    @Test
    void hitScoresFiftyAndKillScoresHundred() throws Exception {
        GameCanvas c = play();
        // Formation 0 dies from one shot for 100 and is removed; formation 12 survives with health
        // 9 for 50.
        assertEquals(100, shootAt(c, 0));
        assertEquals(0, c.eships.size(), "killed ship removed");
        assertEquals(50, shootAt(c, 12));
        assertEquals(9, ((EShip) c.eships.elementAt(0)).health);
    }

    @Test
    void twinCannonsWrapAroundTheBulletRing() throws Exception {
        GameCanvas c = play();
        // After three twin-cannon shots the right cannon's bullet lands in slot 0 again, at the
        // ship's right edge; weapon power is static, so it is reset.
        PlayerShip.weaponPower = 1;
        for (int i = 0; i < 3; i++) {
            Emulator.press(Canvas.KEY_NUM5);
            Emulator.tick();
        }
        assertFalse(c.pShip.shooting, "third shot fired");
        assertEquals(c.pShip.x + c.pShip.width, c.pShip.Bullets[0].x, "right cannon reuses slot 0");
        PlayerShip.weaponPower = 0;
    }

    @Test
    void enemyShotsCostHealthThenALife() throws Exception {
        GameCanvas c = play();
        // A shot on the ship costs one health, 10 to 9; at health 1 it costs a life and health
        // refills to 10, without game over.
        c.eweapons.add(new EWeapon(c, 0, c.pShip.x + 2, c.pShip.y + 1, 0));
        Emulator.tick();
        assertEquals(9, PlayerShip.health);
        assertEquals(3, PlayerShip.Lives);
        PlayerShip.health = 1;
        c.eweapons.add(new EWeapon(c, 0, c.pShip.x + 2, c.pShip.y + 1, 0));
        Emulator.tick();
        assertEquals(2, PlayerShip.Lives);
        assertEquals(10, PlayerShip.health);
        assertFalse(GameCanvas.gameover);
    }

    @Test
    void levelEndsOnlyPastItsDistanceWithLivesLeft() throws Exception {
        GameCanvas c = play();
        // From distance 199 one tick does not end the level but a second does; frames then bring
        // level 2 and its banner.
        GameCanvas.distance = 199;
        Emulator.tick();
        assertFalse(GameCanvas.levelComplete);
        Emulator.tick();
        assertTrue(GameCanvas.levelComplete);
        for (int i = 0; i < 40 && GameCanvas.levelComplete; i++) Emulator.frame();
        assertEquals(2, GameCanvas.Level);
        assertTrue(GameCanvas.EnterLevel, "Entering Level 2");
        // With no lives left, even distance 500 does not end the level.
        PlayerShip.Lives = 0;
        GameCanvas.distance = 500;
        Emulator.tick();
        assertFalse(GameCanvas.levelComplete);
    }

    @Test
    void oneUpComesOncePerLevelAndAddsALife() throws Exception {
        GameCanvas c = play();
        // At distance 150 a frame puts out the 1UP; met by the ship it adds a life and 100 points,
        // and at 300 no second one appears.
        GameCanvas.distance = 150;
        Emulator.frame();
        assertNotNull(c.oneUP);
        c.oneUP.x = c.pShip.x + 2;
        c.oneUP.y = c.pShip.y;
        Emulator.frame();
        assertEquals(4, PlayerShip.Lives);
        assertEquals(100, GameCanvas.Score);
        c.oneUP = null;
        GameCanvas.distance = 300;
        Emulator.frame();
        assertNull(c.oneUP, "only one per level");
    }

    @Test
    void gameOverKeepsOnlyARecordScore() throws Exception {
        GameCanvas c = play();
        // A score equal to the record is not a new one: 5 returns to the menu and rscore stays
        // 500; 600 sets keyboard mode and becomes the record.
        GameCanvas.rscore = 500;
        GameCanvas.Score = 500;
        GameCanvas.gameover = true;
        Emulator.press(Canvas.KEY_NUM5);
        assertEquals(1, GameCanvas.gameState);
        assertFalse(c.keyboardmode);
        assertEquals(500, GameCanvas.rscore);
        play();
        GameCanvas.rscore = 500;
        GameCanvas.Score = 600;
        GameCanvas.gameover = true;
        Emulator.press(Canvas.KEY_NUM5);
        assertTrue(c.keyboardmode);
        assertEquals(600, GameCanvas.rscore);
        c.keyboardmode = false;
    }

    @Test
    void recordStoreKeepsTheLatestScoreAndResets() throws Exception {
        Emulator.start();
        GameDataManager gdm = GameCanvas.gdm;
        // Of two saves, 'One' at 300 then 'Two' at 800, GetRecords reads the second;
        // clearHighScore also clears name and score in memory.
        gdm.clearHighScore();
        GameCanvas.rscore = 300;
        gdm.nameStr = "One";
        gdm.saveRecords();
        gdm.saveSettings(0, 1);
        GameCanvas.rscore = 800;
        gdm.nameStr = "Two";
        gdm.saveRecords();
        GameCanvas.rscore = 0;
        gdm.GetRecords();
        assertEquals("Two", GameCanvas.rname);
        assertEquals(800, GameCanvas.rscore);
        gdm.clearHighScore();
        assertNull(GameCanvas.rname);
        assertEquals(0, GameCanvas.rscore);
    }

    @Test
    void textFilesSplitAtEachTilde() throws Exception {
        GameCanvas c = Emulator.start();
        // readAbout and readHelp fill entries from index 0, one per '~'-separated piece; about has
        // twelve, so entry 12 stays null.
        c.abtTextarr = new String[30];
        c.readAbout();
        assertEquals("JetAttack", c.abtTextarr[0]);
        assertEquals("Good luck!", c.abtTextarr[11]);
        assertNull(c.abtTextarr[12]);
        c.helpTextarr = new String[40];
        c.readHelp();
        assertEquals("2 4 6 8: move", c.helpTextarr[5]);
        assertEquals("an extra life.", c.helpTextarr[16]);
    }

    @Test
    void hidingAMenuScreenFallsBackToTheMainMenu() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        // hideNotify sends the about screen, state 88, back to the main menu but leaves the
        // in-game menu, state 25, as it is.
        GameCanvas.gameState = 88;
        c.hideNotify();
        assertEquals(1, GameCanvas.gameState);
        GameCanvas.gameState = 25;
        c.hideNotify();
        assertEquals(25, GameCanvas.gameState);
    }
}
