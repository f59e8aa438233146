package jalb.riz9came.destinee.ListenQuranMP3.model;

import jalb.riz9came.destinee.ListenQuranMP3.controllers.AudioListManager;

/**
 * A reciter: the folder holding his files under the audio server set in AudioListManager.
 */
public class Reciters {
    private int id;
    private String name;
    private int image;
    private String folder;

    public Reciters(int id, String name, int image, String folder) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.folder = folder;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public String getFolder() {
        return folder;
    }

    /** Ends with "/", so the file name from Utils.getAudioMp3Name can be joined to it directly. */
    public String getAudioBasePath() {
        return AudioListManager.audioServer + folder + "/";
    }
}
