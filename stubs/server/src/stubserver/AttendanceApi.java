package stubserver;

/**
 * Part of the server stand-in (see StubServer): attendance time in/out and report (issue 5).
 */
class AttendanceApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
    }
}
