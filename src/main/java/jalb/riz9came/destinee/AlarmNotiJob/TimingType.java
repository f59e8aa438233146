package jalb.riz9came.destinee.AlarmNotiJob;

/**
 * The types of prayer timings.
 */
public enum TimingType {
    STANDARD,
    /**
     * In ReminderReceiver, only this type routes to a dedicated adhkar screen.
     */
    COMPLEMENTARY,
    AFTERADHAN,
    BEFOREADHAN,
}
