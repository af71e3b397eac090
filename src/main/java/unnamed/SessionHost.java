/*
 * Contract for an object that carries an id, a name and a count, named boolean flags, visibility,
 * muting and a title. It registers and looks up Booking listeners and Receipt items by name, and
 * applies or saves ReceiveMessageEvent messages for a given id.
 */
package unnamed;

public interface SessionHost {
    String getId();

    void setMuted(boolean isMuted);

    void setTitle(String title);

    void attachListener(Booking conn);

    void putFlag(String flag, boolean value);

    PaxConfig getRenderer();

    void clearState();

    boolean hasListener(Booking conn);

    void registerItem(Receipt item);

    boolean isActive();

    void saveFlag(String flag, boolean value);

    boolean updateCount(String name, int value);

    Receipt findItem(String name);

    Booking findListener(String name);

    AppSettings.Voip getSession();

    boolean isReady();

    void updateFlag(String name, boolean value);

    void applyState(ReceiveMessageEvent event, String meetingSpaceId);

    String getName();

    int getCount();

    void setVisible(boolean value);

    void saveMessage(ReceiveMessageEvent message, String bookId);

    /** Whether times show on a 24-hour clock. */
    boolean is24h();

}
