package jalb.riz9came.destinee.ListenQuranMP3.utils;

/**
 * The player's sliding panel; only declared by the reading screen, never shown.
 */
public class SlidingPanel {
}
