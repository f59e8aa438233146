package jalb.riz9came.destinee.ListenQuranMP3;

/**
 * The surah list's action menu; only declared by the reading screen, never shown.
 */
public class QuickAction {
}
