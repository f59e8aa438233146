package jalb.riz9came.destinee.ListenQuranMP3;

/** Placeholder (issue 7 owns it): the surah rows' action popup. */
public class QuickAction {
}
