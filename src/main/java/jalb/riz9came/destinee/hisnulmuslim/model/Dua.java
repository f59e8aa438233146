package jalb.riz9came.destinee.hisnulmuslim.model;

/**
 * A dua group (reference and title) or a single dua (reference, source and Arabic text).
 */
public class Dua {
    private int reference;
    private String title;
    private String arabic;

    public Dua(int reference, String title) {
        this.reference = reference;
        this.title = title;
    }

    public Dua(int reference, String title, String arabic) {
        this(reference, title);
        this.arabic = arabic;
    }

    public int getReference() {
        return reference;
    }

    public String getTitle() {
        return title;
    }

    public String getArabic() {
        return arabic;
    }
}
