package app.dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * A session made of stages that each request runs through in order.
 */
public class Pipeline {

    /**
     * The stages list starts empty; its order is the order requests run through it.
     */
    public static class PipelineImpl implements Session {
        public final List<Stage> stages = new ArrayList<>();

        /**
         * The stage id and settings go into the token unchanged.
         */
        public Stage.StageToken createToken(int stage, DispatchContext.Settings settings) {
            return new Stage.StageToken(stage, settings);
        }
    }

    public interface Stage {
        void onDispatch(StageToken token, Session.Callback callback, Session.State state);

        /**
         * The stage id and the settings of the request being run.
         */
        class StageToken extends Session.Request {
            /**
             * A StageToken is a Request, so stage and settings are read the same way.
             */
            public StageToken(int stage, DispatchContext.Settings settings) {
                super(stage, settings);
            }
        }
    }
}
