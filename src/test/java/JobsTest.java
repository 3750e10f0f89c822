/*
 * One test per job of the game, each started from the screen a player reaches it from.
 */
import static org.junit.jupiter.api.Assertions.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.jupiter.api.Test;

/**
 * Emulator starts the game once per JVM, so all tests share one canvas and its static fields; each
 * test first sets the state, row and flags it relies on.
 */
public class JobsTest {

    @Test
    void startShowsTitleAfterLoadingThenFireOpensMenu() throws Exception {
        GameCanvas c = Emulator.start();
        assertEquals(GameCanvas.totalMedia, GameCanvas.loadedMedia);
        assertNotNull(c.bulletImg, "every image loaded");
        assertSame(c, Emulator.current());
        // Forces the title screen, as an earlier test may have left any state.
        GameCanvas.gameState = 0;
        GameCanvas.sndEnable = true;
        // With the background sound stopped, a title frame with sound on is expected to start it
        // again, which the Sound stub prints.
        SoundPlayer.bgSound.stop();
        assertTrue(Emulator.output(Emulator::frame).contains("Sound: playing"));
        // On the title 5 is ignored; only fire moves on to the main menu, state 1.
        Emulator.press(Canvas.KEY_NUM5);
        assertEquals(0, GameCanvas.gameState, "only fire leaves the title");
        Emulator.press(c.fireKey);
        assertEquals(1, GameCanvas.gameState);
    }

    @Test
    void mainMenuMovesAndOpensRow() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        // Two downs from row 0 reach row 2, one up returns to row 1; there 5 acts as fire and
        // opens help, state 2.
        Emulator.press(c.downKey, c.downKey);
        assertEquals(2, GameCanvas.selRectPos);
        Emulator.press(c.upKey);
        assertEquals(1, GameCanvas.selRectPos);
        Emulator.press(Canvas.KEY_NUM5);
        assertEquals(2, GameCanvas.gameState);
    }

    @Test
    void playMovesFiresMeetsFormationsAndPauses() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        GameCanvas.sndEnable = true;
        // Fire on row 0 starts a game in state 4, at level 1 with three lives.
        Emulator.press(c.fireKey);
        assertEquals(4, GameCanvas.gameState);
        assertEquals(1, GameCanvas.Level);
        assertEquals(3, PlayerShip.Lives);
        Emulator.skipBanner();
        int x = c.pShip.x;
        Emulator.press(Canvas.KEY_NUM6);
        Emulator.tick();
        assertTrue(c.pShip.x > x, "6 moves right");
        c.pShip.move = 0;
        String out = Emulator.output(() -> Emulator.press(Canvas.KEY_NUM5));
        assertTrue(out.contains("Sound: playing"), "shot sound");
        // The shot sound prints on the key press, but bullet slot 0 is in flight, state 1, only
        // after the next tick.
        Emulator.tick();
        assertEquals(1, c.pShip.Bullets[0].state, "a shot is in the air");
        for (int i = 0; i < 30; i++) {
            Emulator.tick();
            Emulator.frame();
        }
        assertTrue(c.eships.size() > 0, "a formation entered");
        // 0 toggles sound off and on; # pauses into the in-game menu, state 25.
        Emulator.press(Canvas.KEY_NUM0);
        assertFalse(GameCanvas.sndEnable);
        Emulator.press(Canvas.KEY_NUM0);
        assertTrue(GameCanvas.sndEnable);
        Emulator.press(Canvas.KEY_POUND);
        assertEquals(25, GameCanvas.gameState);
    }

    @Test
    void inGameMenuContinuesTheSameGame() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        Emulator.press(c.fireKey);
        GameCanvas.Score = 150;
        // The -7 key also opens the in-game menu, where row 0 resumes with the score of 150 kept
        // and row 1 starts over at 0.
        Emulator.press(-7);
        assertEquals(25, GameCanvas.gameState);
        GameCanvas.selRectPos = 0;
        Emulator.press(c.fireKey);
        assertEquals(4, GameCanvas.gameState);
        assertEquals(150, GameCanvas.Score);
        Emulator.press(Canvas.KEY_POUND);
        Emulator.press(c.downKey, c.fireKey);
        assertEquals(4, GameCanvas.gameState);
        assertEquals(0, GameCanvas.Score, "New game starts over");
    }

    @Test
    void gameOverRecordAsksForNameAndSaves() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        GameCanvas.gdm.clearHighScore();
        Emulator.press(c.fireKey);
        Emulator.skipBanner();
        GameCanvas.Score = 700;
        PlayerShip.Lives = 1;
        // With one life and an enemy on the ship's own position, one tick ends the game; clearing
        // the stored record first makes 700 a new best.
        c.eships.add(new EShip(c, 0, null, c.pShip.x, c.pShip.y, 0, 0, 3, 0));
        Emulator.tick();
        assertTrue(GameCanvas.gameover);
        // On game over 5 plays the high-score sound; the next frame shows a Form whose item 1 is
        // the name field.
        String out = Emulator.output(() -> Emulator.press(Canvas.KEY_NUM5));
        assertTrue(out.contains("Sound: playing"), "high-score sound");
        Emulator.frame();
        Emulator.waitFor(() -> Emulator.current() instanceof Form);
        ((TextField) ((Form) Emulator.current()).get(1)).setString("Ace");
        Emulator.choose("Save");
        assertEquals(5, GameCanvas.gameState);
        // Save leads to the high-score screen, state 5; nulling the name first shows GetRecords
        // read 'Ace' and 700 back from the store.
        GameCanvas.rname = null;
        GameCanvas.gdm.GetRecords();
        assertEquals("Ace", GameCanvas.rname);
        assertEquals(700, GameCanvas.rscore);
    }

    @Test
    void helpShowsTextAndScrolls() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        // Row 1 opens help; each 8 scrolls one line down and each 2 one up, so 8 8 2 leaves scroll
        // 1.
        Emulator.press(c.downKey, c.fireKey);
        assertEquals(2, GameCanvas.gameState);
        assertEquals("JetAttack", c.helpTextarr[0]);
        Emulator.press(Canvas.KEY_NUM8, Canvas.KEY_NUM8, Canvas.KEY_NUM2);
        assertEquals(1, c.scroll);
        Emulator.press(c.fireKey);
        assertEquals(1, GameCanvas.gameState);
        assertEquals(1, GameCanvas.selRectPos);
    }

    @Test
    void controlsScrollWithinTheList() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        Emulator.press(c.downKey, c.downKey, c.fireKey);
        assertEquals(3, GameCanvas.gameState);
        // Nine presses of 8 stop at scroll 6, the end of the controls list; fire returns on row 2.
        for (int i = 0; i < 9; i++) Emulator.press(Canvas.KEY_NUM8);
        assertEquals(6, c.scroll);
        Emulator.press(c.fireKey);
        assertEquals(1, GameCanvas.gameState);
        assertEquals(2, GameCanvas.selRectPos);
    }

    @Test
    void highScoresReadTheStore() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        GameCanvas.gdm.clearHighScore();
        GameCanvas.rname = "stale";
        Emulator.press(c.downKey, c.downKey, c.downKey, c.fireKey);
        assertEquals(5, GameCanvas.gameState);
        assertNull(GameCanvas.rname, "No records");
        Emulator.press(c.fireKey);
        assertEquals(1, GameCanvas.gameState);
        assertEquals(3, GameCanvas.selRectPos);
    }

    @Test
    void settingsToggleSoundResetScoresAndGoBack() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        GameCanvas.sndEnable = true;
        GameCanvas.rscore = 900;
        GameCanvas.gdm.nameStr = "Max";
        GameCanvas.gdm.saveRecords();
        GameCanvas.selRectPos = 4;
        // Row 4 opens settings, state 1001, where fire on row 0 turns sound off; getSettings reads
        // it back from the store.
        Emulator.press(c.fireKey);
        assertEquals(1001, GameCanvas.gameState);
        Emulator.press(c.fireKey);
        assertFalse(GameCanvas.sndEnable);
        GameCanvas.gdm.getSettings();
        assertFalse(GameCanvas.sndEnable, "stored off");
        Emulator.press(c.fireKey);
        // Down and fire reset the scores and show the high-score screen with no record; settings
        // row 2 goes back to the main menu on row 4.
        Emulator.press(c.downKey, c.fireKey);
        assertEquals(5, GameCanvas.gameState);
        assertNull(GameCanvas.rname);
        assertEquals(0, GameCanvas.rscore);
        GameCanvas.gameState = 1001;
        GameCanvas.selRectPos = 2;
        Emulator.press(c.fireKey);
        assertEquals(1, GameCanvas.gameState);
        assertEquals(4, GameCanvas.selRectPos);
    }

    @Test
    void aboutShowsTextAndScrolls() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        GameCanvas.selRectPos = 5;
        Emulator.press(c.fireKey);
        assertEquals(88, GameCanvas.gameState);
        assertEquals("A vertical", c.abtTextarr[1]);
        for (int i = 0; i < 10; i++) Emulator.press(c.downKey);
        assertEquals(8, c.scroll);
        Emulator.press(c.fireKey);
        assertEquals(1, GameCanvas.gameState);
        assertEquals(5, GameCanvas.selRectPos);
    }

    @Test
    void exitAsksAndNoGoesBack() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        // Up from row 0 wraps to row 6, the exit row, whose question Form holds the text as item
        // 0; No shows the canvas again.
        Emulator.press(c.upKey);
        assertEquals(6, GameCanvas.selRectPos);
        Emulator.press(c.fireKey);
        Emulator.waitFor(() -> Emulator.current() instanceof Form);
        assertEquals("Do you want to exit?", ((javax.microedition.lcdui.StringItem) ((Form) Emulator.current()).get(0)).getText());
        Emulator.choose("No");
        Emulator.waitFor(() -> Emulator.current() == c);
    }

    @Test
    void hidingThePlayingCanvasPausesIntoTheMenu() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        Emulator.press(c.fireKey);
        assertEquals(4, GameCanvas.gameState);
        // Another screen over a running game is expected to pause it; the test waits for state 25,
        // then restores the canvas.
        Emulator.midlet.display.setCurrent(new Form("other"));
        Emulator.waitFor(() -> GameCanvas.gameState == 25);
        Emulator.midlet.display.setCurrent(c);
    }

    @Test
    void soundAndScoresSurviveARestart() throws Exception {
        GameCanvas c = Emulator.mainMenu();
        GameCanvas.sndEnable = false;
        // Sound off and a record are stored, then changed in memory, so InitGameVariable must read
        // them back from the stores.
        GameCanvas.gdm.saveSettings(0, 0);
        GameCanvas.rscore = 1200;
        GameCanvas.gdm.nameStr = "Kim";
        GameCanvas.gdm.saveRecords();
        GameCanvas.sndEnable = true;
        GameCanvas.rname = null;
        GameCanvas.rscore = 0;
        c.InitGameVariable();
        assertFalse(GameCanvas.sndEnable);
        assertEquals("Kim", GameCanvas.rname);
        assertEquals(1200, GameCanvas.rscore);
        GameCanvas.sndEnable = true;
        // Stores sound on again, with 1 as the second argument, for later tests.
        GameCanvas.gdm.saveSettings(0, 1);
    }
}
