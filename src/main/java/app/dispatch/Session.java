package app.dispatch;

/**
 * A session that requests are dispatched in.
 */
public interface Session {

    /**
     * What to run: the stage id and the settings.
     */
    class Request {
        /**
         * Both fields are final: a request's stage and settings stay fixed once built.
         */
        public final int stage;
        public final DispatchContext.Settings settings;

        /**
         * Nothing is checked; a null settings is stored as given.
         */
        public Request(int stage, DispatchContext.Settings settings) {
            this.stage = stage;
            this.settings = settings;
        }
    }

    /**
     * Told of a dispatch's outcome by the stages.
     */
    interface Callback {
    }

    /**
     * The state that the stages share during one dispatch.
     */
    class State {
    }
}
