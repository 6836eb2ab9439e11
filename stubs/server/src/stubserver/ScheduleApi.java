package stubserver;

/**
 * Part of the server stand-in (see StubServer): installation and recee schedules by SGC number, FE codes, submitted installations and recees with their photos, ticket documents (issues 6 and 7).
 */
class ScheduleApi implements StubServer.Api {

    @Override
    public void register(StubServer s) {
    }
}
