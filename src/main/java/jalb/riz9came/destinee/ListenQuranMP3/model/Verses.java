package jalb.riz9came.destinee.ListenQuranMP3.model;

/**
 * A surah of the list: its number, name, ayah count and place.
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
