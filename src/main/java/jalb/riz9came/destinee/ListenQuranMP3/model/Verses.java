package jalb.riz9came.destinee.ListenQuranMP3.model;

/**
 * One surah of the list: its number, name, verse count and place (1 meccan, 2 medinan).
 */
public class Verses {

    private int id;
    private String name;
    private int ayahCount;
    private int placeId;

    public Verses(int id, String name, int ayahCount, int placeId) {
        this.id = id;
        this.name = name;
        this.ayahCount = ayahCount;
        this.placeId = placeId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAyahCount() {
        return ayahCount;
    }

    public int getPlaceId() {
        return placeId;
    }
}
