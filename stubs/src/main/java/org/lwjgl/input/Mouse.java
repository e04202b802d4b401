package org.lwjgl.input;

/** Stand-in for LWJGL 2's Mouse: the event state that the stand-in host sets before a screen reads it. */
public class Mouse {
    public static int eventButton = -1;
    public static boolean eventButtonState;
    public static int eventDWheel;
    /** Position of the event in the screen's coordinates. */
    public static int x;
    public static int y;

    public static int getEventButton() { return eventButton; }
    public static boolean getEventButtonState() { return eventButtonState; }
    public static int getEventDWheel() { return eventDWheel; }
}
