/*
 * BaseModel holding one FeedDestination, which stays null until setResponse is called.
 */
package unnamed;

public final class FeedResponseHolder extends BaseModel {
    private FeedDestination response;

    public final FeedDestination getResponse() {
        return this.response;
    }

    public final void setResponse(FeedDestination feedDestination) {
        this.response = feedDestination;
    }
}
