package jalb.riz9came.destinee.HeureAdanAlarme;

/**
 * Marker interface shared by the alarm classes.
 */
public interface Constants {
}
