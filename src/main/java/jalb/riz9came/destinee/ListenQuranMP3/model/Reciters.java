package jalb.riz9came.destinee.ListenQuranMP3.model;

/** Placeholder (issue 7 owns it): a reciter. */
public class Reciters {
    private int id;
    private String name = "";
    private String image = "";
    private String audioBasePath = "";

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAudioBasePath() {
        return audioBasePath;
    }
}
