package jalb.riz9came.destinee.SyamAlarm;

/**
 * Marker interface shared by the fasting alarm classes.
 */
public interface Constants2 {
}
