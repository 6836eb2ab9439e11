package stubserver;

/**
 * Part of the server stand-in (see StubServer): material masters, open tickets, pick-ups and dispatches (issue 11).
 */
class MaterialApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
    }
}
