/*
 * Stand-in for the Nokia phone UI API (a device API no registry serves): a Canvas that takes the
 * whole screen, with no title or soft-key bar, so getWidth and getHeight give the full screen.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
