package stubserver;

/**
 * Part of the server stand-in (see StubServer): HUL complaints and their checklists and images (issue 8).
 */
class ComplaintApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
    }
}
