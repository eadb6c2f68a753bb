package app.dispatch;

/**
 * Runnable that hands one request to every stage of a session's pipeline, holding its four inputs
 * in final fields set by the constructor.
 */
public final class PipelineRunner implements Runnable {

    public final Session.Request request;
    public final Session session;
    public final Session.Callback callback;
    public final Session.State state;

    public PipelineRunner(Session.Request request, Session session,
                   Session.Callback callback, Session.State state) {

        this.request = request;
        this.session = session;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final void run() {
        // The session must be a Pipeline.PipelineImpl; any other type throws ClassCastException
        // here.
        Pipeline.PipelineImpl pipeline = (Pipeline.PipelineImpl) session;
        // One token per run, shared by every stage below.
        Pipeline.Stage.StageToken token = pipeline.createToken(request.stage, request.settings);
        // Stages receive the same token, callback and state, in the order the stages collection
        // yields them.
        for (Pipeline.Stage stage : pipeline.stages) {
            stage.onDispatch(token, callback, state);
        }
    }
}
