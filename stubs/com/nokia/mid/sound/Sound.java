/*
 * Stand-in for the Nokia phone sound API (the phone's speaker, a device): it keeps the tone data
 * and its state, and play writes one line naming the sound's length in bytes instead of sounding.
 */
package com.nokia.mid.sound;

public class Sound {
    public static final int FORMAT_TONE = 1;
    public static final int SOUND_PLAYING = 0;
    public static final int SOUND_STOPPED = 1;

    private final byte[] data;
    private int state = SOUND_STOPPED;

    public Sound(byte[] data, int type) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void play(int loop) {
        state = SOUND_PLAYING;
        System.out.println("Sound: playing " + data.length + " bytes");
    }

    public void stop() {
        state = SOUND_STOPPED;
    }
}
