package jalb.riz9came.destinee.ListenQuranMP3.utils;

/** Placeholder (issue 7 owns it): the player's sliding panel. */
public class SlidingPanel {
}
