/*
 * Holds one playable entry built by the surah list: the surah's number, name, verse count and
 * place, plus the reciter's id, image and name, and the full audio address. Only the surah name,
 * reciter name and path have getters here; the other fields are only set.
 */
package jalb.riz9came.destinee.ListenQuranMP3.model;

/**
 * One recitation to play: a surah read by a reciter, and where its file is.
 */
public class AudioClass {
    private int verseId;
    private String verseName;
    private int ayahCount;
    private int placeId;
    private int reciterId;
    private int image;
    private String reciterName;
    /**
     * The reciter's base path joined with the three-digit file name, for example base + "001.mp3"
     * for surah 1.
     */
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

    public void setImage(int image) {
        this.image = image;
    }

    public String getReciterName() {
        return reciterName;
    }

    public void setReciterName(String reciterName) {
        this.reciterName = reciterName;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }
}
