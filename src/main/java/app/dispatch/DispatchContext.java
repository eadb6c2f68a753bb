package app.dispatch;

/**
 * The dispatch context.
 */
public class DispatchContext {

    /**
     * The settings a request carries to every stage.
     */
    public static class Settings {
    }
}
