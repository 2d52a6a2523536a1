package app.brewing.project;

/** Accepts a timestamp value. */
public interface Timestamped {

    /** Records the timestamp. */
    void setTimestamp(Long timestamp);
}
