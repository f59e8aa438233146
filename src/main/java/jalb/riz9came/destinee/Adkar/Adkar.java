package jalb.riz9came.destinee.Adkar;

/**
 * One thikr: its text and how many times it is said.
 */
public class Adkar {
    private final String thikr;
    private final String times;

    public Adkar(String thikr, String times) {
        this.thikr = thikr;
        this.times = times;
    }

    public String getThikr() {
        return thikr;
    }

    public String getTimes() {
        return times;
    }
}
