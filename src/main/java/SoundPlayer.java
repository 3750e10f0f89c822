/*
 * Loads five tone sequences from resources into static Nokia Sound objects and plays them on
 * demand. Every play method except playBg first stops all sounds, so the background tune lasts
 * only until another effect starts. play leaves a sound alone if it is already playing.
 */
import com.nokia.mid.sound.Sound;

import java.io.DataInputStream;

import javax.microedition.midlet.MIDlet;

public class SoundPlayer {
	
	 static Sound bombSound;
	 static Sound shootSound;
	 static Sound  bgSound;
	 static Sound hallSound;	
	 static Sound highscoreSound;
	 
	 
    int pickAlive = 0;
    int placeAlive = 0;

    public SoundPlayer(MIDlet m) {
        try {
            byte[] b = new byte[1000];

            bombSound = GameSound(m, "/bomb.ott", b);
            shootSound = GameSound(m, "/shoot.ott", b);
            bgSound = GameSound(m, "/bg.ott", b);
            hallSound = GameSound(m, "/hall.ott", b);
            highscoreSound = GameSound(m, "/hiscore.ott", b);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Sound GameSound(MIDlet m, String path, byte[] buffer) throws Exception {
        DataInputStream dis = new DataInputStream(m.getClass().getResourceAsStream(path));
        // One read fills the shared 1000-byte buffer and the returned count sizes an exact copy,
        // so anything past that single read is not loaded.
        byte[] data = new byte[dis.read(buffer)];
        System.arraycopy(buffer, 0, data, 0, data.length);

        Sound sound = new Sound(data, Sound.FORMAT_TONE);
        dis.close();
        return sound;
    }

    public void stopSounds() {
        bombSound.stop();
        shootSound.stop();
        bgSound.stop();
        hallSound.stop();
        highscoreSound.stop();
    }

    public void playExpo() {
        stopSounds();
        play(bombSound);
    }

    public void playHall() {
        stopSounds();
        play(hallSound);
    }

    public void playHighScore() {
        stopSounds();
        play(highscoreSound);
    }

    public void playBg() {        
    	play(bgSound);
    }

    public void playShoot() {
        stopSounds();
        play(shootSound);
    }

    public void play(Sound s) {
        if (s.getState() != Sound.SOUND_PLAYING) {
            // Plays the sound once.
            s.play(1);
        }
    }
}
