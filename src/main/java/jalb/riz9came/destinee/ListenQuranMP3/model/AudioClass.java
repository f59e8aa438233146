package jalb.riz9came.destinee.ListenQuranMP3.model;

/** Placeholder (issue 7 owns it): a surah to play with its reciter. */
public class AudioClass {
    private int verseId;
    private String verseName;
    private int ayahCount;
    private int placeId;
    private int reciterId;
    private String image;
    private String reciterName;
    private String audioPath;

    public void setVerseId(int verseId) {
        this.verseId = verseId;
    }

    public String getVerseName() {
        return verseName;
    }

    public void setVerseName(String verseName) {
        this.verseName = verseName;
    }

    public void setAyahCount(int ayahCount) {
        this.ayahCount = ayahCount;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public void setReciterId(int reciterId) {
        this.reciterId = reciterId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setReciterName(String reciterName) {
        this.reciterName = reciterName;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }
}
