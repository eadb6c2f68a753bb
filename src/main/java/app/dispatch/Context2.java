package app.dispatch;

/**
 * The dispatch context.
 */
public class Context2 {

    /**
     * The settings a request carries to every stage.
     */
    public static class Settings {
    }
}
