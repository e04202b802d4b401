package org.lwjgl.input;

/** Stand-in for LWJGL 2's Keyboard: the event state that the stand-in host sets before a screen reads it. */
public class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static char eventCharacter;
    public static int eventKey;
    public static boolean eventKeyState;

    public static char getEventCharacter() { return eventCharacter; }
    public static int getEventKey() { return eventKey; }
    public static boolean getEventKeyState() { return eventKeyState; }
}
