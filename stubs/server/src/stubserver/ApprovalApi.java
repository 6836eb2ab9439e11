package stubserver;

/**
 * Part of the server stand-in (see StubServer): dashboard count, DP approval list, details and approve/reject (issue 4).
 */
class ApprovalApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
    }
}
